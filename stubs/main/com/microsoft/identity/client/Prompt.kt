// Stand-in for Microsoft's MSAL client (com.microsoft.identity.client:msal), not served here:
// the prompt behaviour of an interactive sign-in.
package com.microsoft.identity.client

enum class Prompt {
    LOGIN
}
