// Stand-in for Microsoft's MSAL client (com.microsoft.identity.client:msal), not served here:
// the callback of an interactive sign-in.
package com.microsoft.identity.client

interface AuthenticationCallback : SilentAuthenticationCallback {
    fun onCancel()
}
