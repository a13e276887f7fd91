// Stand-in for Microsoft's MSAL client (com.microsoft.identity.client:msal), not served here:
// the client application and the listener that receives the single-account one.
package com.microsoft.identity.client

import com.microsoft.identity.client.exception.MsalException

interface IPublicClientApplication {
    val configuration: PublicClientApplicationConfiguration

    interface ISingleAccountApplicationCreatedListener {
        fun onCreated(application: ISingleAccountPublicClientApplication)
        fun onError(exception: MsalException)
    }
}

/** The parts of msal_config that the app reads: its authorities (as URLs). */
class PublicClientApplicationConfiguration(val clientId: String, val authorities: List<String>)
