// Stand-in for Microsoft's MSAL client (com.microsoft.identity.client:msal), not served here:
// creates the single-account client from the app's msal_config raw resource.
package com.microsoft.identity.client

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.microsoft.identity.client.exception.MsalException
import org.json.JSONObject

object PublicClientApplication {
    /** Reads the configuration, then reports the client (or the error) on the main thread. */
    @JvmStatic
    fun createSingleAccountPublicClientApplication(
        context: Context,
        configFileResourceId: Int,
        listener: IPublicClientApplication.ISingleAccountApplicationCreatedListener
    ) {
        val main = Handler(Looper.getMainLooper())
        try {
            val text = context.resources.openRawResource(configFileResourceId).bufferedReader().use { it.readText() }
            val json = JSONObject(text)
            val list = json.optJSONArray("authorities")
            val authorities = (0 until (list?.length() ?: 0)).map { i ->
                val audience = list!!.getJSONObject(i).optJSONObject("audience")
                "https://login.microsoftonline.com/" + (audience?.optString("tenant_id") ?: "common")
            }
            val configuration = PublicClientApplicationConfiguration(json.optString("client_id"), authorities)
            val application = SingleAccountPublicClientApplication(context.applicationContext, configuration)
            main.post { listener.onCreated(application) }
        } catch (e: Exception) {
            main.post { listener.onError(MsalException("invalid_configuration", e.toString())) }
        }
    }
}
