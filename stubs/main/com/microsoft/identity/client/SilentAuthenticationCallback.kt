// Stand-in for Microsoft's MSAL client (com.microsoft.identity.client:msal), not served here:
// the callback of a silent token request.
package com.microsoft.identity.client

import com.microsoft.identity.client.exception.MsalException

interface SilentAuthenticationCallback {
    fun onSuccess(authenticationResult: IAuthenticationResult)
    fun onError(exception: MsalException)
}
