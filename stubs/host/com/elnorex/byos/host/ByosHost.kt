// The Robolectric host set-up that tests and RunApp share, as a device and its network would give:
// installs the stand-in "AndroidKeyStore" provider (once per JVM), starts the local server (ByosServer) on
// 127.0.0.1, and points the app at it through the system property byos.server.url.
//
// The app reads byos.server.url when its Application starts (BaseUrlProvider) and keeps Graph's
// Retrofit for the life of the class loader, so the URL must be set before the first Application
// and stay the same for the whole JVM: ByosTestRunner sets it (a free port) before any test runs,
// and every start binds that same port again.
package com.elnorex.byos.host

import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URI
import java.security.Security
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner

object ByosHost {
    const val URL_PROPERTY = "byos.server.url"
    /** The seed file: -Dbyos.seed=PATH, else stubs/data/seed.json. */
    val defaultSeed: String get() = System.getProperty("byos.seed") ?: "stubs/data/seed.json"

    var server: ByosServer? = null
        private set

    /** The server URL, e.g. "http://127.0.0.1:PORT/": the property if set, else a free port, now set. */
    @Synchronized
    fun reserveUrl(): String = System.getProperty(URL_PROPERTY) ?: run {
        val port = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        "http://127.0.0.1:$port/".also { System.setProperty(URL_PROPERTY, it) }
    }

    @Synchronized
    fun start(seed: String = defaultSeed): ByosServer {
        stop()
        if (Security.getProvider(AndroidKeyStoreStandIn.NAME) == null) Security.addProvider(AndroidKeyStoreStandIn())
        val port = URI(reserveUrl()).port
        return ByosServer(File(seed)).start(port).also { server = it }
    }

    @Synchronized
    fun stop() {
        server?.stop()
        server = null
    }
}

/**
 * Starts the host around a test and stops it after; [setup] changes the server's state before the
 * activity starts. Chain it outside the Compose rule:
 * `RuleChain.outerRule(ByosHostRule()).around(createAndroidComposeRule<MainActivity>())`.
 */
class ByosHostRule(
    private val seed: String = ByosHost.defaultSeed,
    private val setup: (ByosServer) -> Unit = {}
) : TestRule {
    lateinit var server: ByosServer
        private set

    override fun apply(base: Statement, description: Description) = object : Statement() {
        override fun evaluate() {
            server = ByosHost.start(seed)
            try {
                setup(server)
                base.evaluate()
            } finally {
                ByosHost.stop()
            }
        }
    }
}

/** RobolectricTestRunner that sets byos.server.url before any Application of the run starts. */
class ByosTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        ByosHost.reserveUrl()
    }
}
