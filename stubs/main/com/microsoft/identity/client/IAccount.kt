// Stand-in for Microsoft's MSAL client (com.microsoft.identity.client:msal), not served here:
// the signed-in account, as MSALManager reads it.
package com.microsoft.identity.client

interface IAccount {
    val username: String
}
