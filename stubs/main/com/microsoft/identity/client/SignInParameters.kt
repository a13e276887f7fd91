// Stand-in for Microsoft's MSAL client (com.microsoft.identity.client:msal), not served here:
// the parameters of ISingleAccountPublicClientApplication.signIn, built as the real ones are.
package com.microsoft.identity.client

import android.app.Activity

class SignInParameters private constructor(builder: SignInParametersBuilder) {
    val scopes: List<String> = builder.scopes
    val activity: Activity? = builder.activity
    val callback: AuthenticationCallback? = builder.callback
    val prompt: Prompt? = builder.prompt

    class SignInParametersBuilder internal constructor() {
        internal var scopes: List<String> = emptyList()
        internal var activity: Activity? = null
        internal var callback: AuthenticationCallback? = null
        internal var prompt: Prompt? = null

        fun withScopes(scopes: List<String>) = apply { this.scopes = scopes }
        fun withActivity(activity: Activity) = apply { this.activity = activity }
        fun withCallback(callback: AuthenticationCallback) = apply { this.callback = callback }
        fun withPrompt(prompt: Prompt) = apply { this.prompt = prompt }
        fun build(): SignInParameters = SignInParameters(this)
    }

    companion object {
        @JvmStatic
        fun builder(): SignInParametersBuilder = SignInParametersBuilder()
    }
}
