// Stand-in for Microsoft's MSAL client (com.microsoft.identity.client:msal), not served here:
// the result of a sign-in or a silent token request.
package com.microsoft.identity.client

interface IAuthenticationResult {
    val accessToken: String
    val account: IAccount
}
