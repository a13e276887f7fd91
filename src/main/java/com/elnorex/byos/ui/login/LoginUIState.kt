/*
 * A single snapshot of login screen state: every flag starts false, and the view model changes
 * flags by copying.
 */
package com.elnorex.byos.ui.login

data class LoginUIState(
    val signInResult: Boolean = false,
    val loading: Boolean = false,
    val actionGoToHome: Boolean = false,
    val actionGoToProfile: Boolean = false,
    val actionGoToProfileError: Boolean = false,
    val genericError: Boolean = false
)
