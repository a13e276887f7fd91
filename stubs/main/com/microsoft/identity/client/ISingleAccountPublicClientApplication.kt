// Stand-in for Microsoft's MSAL client (com.microsoft.identity.client:msal), not served here:
// the single-account client with the members MSALManager calls.
package com.microsoft.identity.client

import com.microsoft.identity.client.exception.MsalException

interface ISingleAccountPublicClientApplication : IPublicClientApplication {
    fun signIn(signInParameters: SignInParameters)
    fun signOut(callback: SignOutCallback)
    fun getCurrentAccountAsync(callback: CurrentAccountCallback)
    fun acquireTokenSilentAsync(acquireTokenSilentParameters: AcquireTokenSilentParameters)

    interface SignOutCallback {
        fun onSignOut()
        fun onError(exception: MsalException)
    }

    interface CurrentAccountCallback {
        fun onAccountLoaded(activeAccount: IAccount?)
        fun onAccountChanged(priorAccount: IAccount?, currentAccount: IAccount?)
        fun onError(exception: MsalException)
    }
}
