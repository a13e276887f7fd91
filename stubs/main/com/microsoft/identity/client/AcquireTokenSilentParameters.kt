// Stand-in for Microsoft's MSAL client (com.microsoft.identity.client:msal), not served here:
// the parameters of a silent token request, shaped as the real ones
// (Builder().withScopes(..).forAccount(..).fromAuthority(..).withCallback(..).build()).
package com.microsoft.identity.client

class AcquireTokenSilentParameters(builder: Builder) {
    val scopes: List<String> = builder.scopes
    val account: IAccount? = builder.account
    val authority: String? = builder.authority
    val callback: SilentAuthenticationCallback? = builder.callback

    class Builder {
        internal var scopes: List<String> = emptyList()
        internal var account: IAccount? = null
        internal var authority: String? = null
        internal var callback: SilentAuthenticationCallback? = null

        fun withScopes(scopes: List<String>) = apply { this.scopes = scopes }
        fun forAccount(account: IAccount?) = apply { this.account = account }
        fun fromAuthority(authority: String) = apply { this.authority = authority }
        fun withCallback(callback: SilentAuthenticationCallback) = apply { this.callback = callback }
        fun build(): AcquireTokenSilentParameters = AcquireTokenSilentParameters(this)
    }
}
