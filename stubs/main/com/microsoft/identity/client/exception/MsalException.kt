// Stand-in for Microsoft's MSAL client (com.microsoft.identity.client:msal), not served here:
// the exception type its callbacks report.
package com.microsoft.identity.client.exception

open class MsalException(val errorCode: String, message: String?) : Exception(message)
