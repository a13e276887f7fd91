// The README's run command (mvn -B test -Dtest=RunApp): under Robolectric, the app's host here,
// starts the local server and the stand-in keystore (ByosHost), launches MainActivity through
// ByosApplication, waits until the splash has routed and the screen has settled, prints the texts
// on the screen and writes a PNG of it (-Dbyos.screen=PATH, default target/run-screen.png).
// -Dbyos.seed=PATH runs on another seed file.
package com.elnorex.byos.host

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.elnorex.byos.MainActivity
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(ByosTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class RunApp {
    private val host = ByosHostRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(host).around(compose)

    @Test
    fun run() {
        // The splash shows only a logo: the first text means it has routed. Then wait until the
        // texts stop changing (the screens load their data from the server on other threads).
        compose.waitUntil(30_000) { screenTexts().isNotEmpty() }
        var last = screenTexts()
        var stableSince = System.currentTimeMillis()
        val deadline = stableSince + 20_000
        while (System.currentTimeMillis() - stableSince < 1_500 && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            compose.waitForIdle()
            val now = screenTexts()
            if (now != last) {
                last = now
                stableSince = System.currentTimeMillis()
            }
        }

        println("---- BYOS screen texts ----")
        last.forEach { println(it) }
        println("---- end of screen ----")

        val file = File(System.getProperty("byos.screen") ?: "target/run-screen.png").absoluteFile
        file.parentFile.mkdirs()
        val view = compose.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        compose.runOnUiThread { view.draw(Canvas(bitmap)) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to $file")
    }

    /** The texts of every root (screen and dialogs), in semantics-tree order. */
    private fun screenTexts(): List<String> {
        fun collect(node: SemanticsNode, into: MutableList<String>) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { into += it.text }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { into += it.text }
            node.children.forEach { collect(it, into) }
        }
        return compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes()
            .flatMap { root -> mutableListOf<String>().also { collect(root, it) } }
    }
}
