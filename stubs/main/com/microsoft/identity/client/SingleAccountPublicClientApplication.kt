// Stand-in for Microsoft's MSAL client (com.microsoft.identity.client:msal), not served here.
// Signs in at once with a local account (system property byos.msal.account, else "user@local"),
// keeps it in the app's SharedPreferences so the next start finds it, gives a fresh random access
// token on sign-in and on silent requests for that account, and forgets it on sign-out.
// Callbacks come back on the main thread, later, as from the real client.
package com.microsoft.identity.client

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.microsoft.identity.client.exception.MsalException
import java.util.UUID

class SingleAccountPublicClientApplication internal constructor(
    context: Context,
    override val configuration: PublicClientApplicationConfiguration
) : ISingleAccountPublicClientApplication {
    private val preferences = context.getSharedPreferences("msal_standin_account", Context.MODE_PRIVATE)
    private val main = Handler(Looper.getMainLooper())

    private data class LocalAccount(override val username: String) : IAccount

    private class LocalResult(override val account: IAccount) : IAuthenticationResult {
        override val accessToken: String = UUID.randomUUID().toString()
    }

    private fun storedAccount(): IAccount? = preferences.getString(KEY_USERNAME, null)?.let { LocalAccount(it) }

    override fun signIn(signInParameters: SignInParameters) {
        val account = LocalAccount(System.getProperty("byos.msal.account") ?: "user@local")
        preferences.edit().putString(KEY_USERNAME, account.username).commit()
        main.post { signInParameters.callback?.onSuccess(LocalResult(account)) }
    }

    override fun signOut(callback: ISingleAccountPublicClientApplication.SignOutCallback) {
        preferences.edit().remove(KEY_USERNAME).commit()
        main.post { callback.onSignOut() }
    }

    override fun getCurrentAccountAsync(callback: ISingleAccountPublicClientApplication.CurrentAccountCallback) {
        val account = storedAccount()
        main.post { callback.onAccountLoaded(account) }
    }

    override fun acquireTokenSilentAsync(acquireTokenSilentParameters: AcquireTokenSilentParameters) {
        val account = storedAccount()
        val callback = acquireTokenSilentParameters.callback
        main.post {
            if (account != null && account.username == acquireTokenSilentParameters.account?.username) {
                callback?.onSuccess(LocalResult(account))
            } else {
                callback?.onError(MsalException("no_account_found", "No signed-in account for the silent request"))
            }
        }
    }

    private companion object {
        const val KEY_USERNAME = "username"
    }
}
