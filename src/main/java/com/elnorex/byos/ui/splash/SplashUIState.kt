/*
 * Holds one-shot flags that tell the splash screen where to navigate or whether to show an error.
 */
package com.elnorex.byos.ui.splash

data class SplashUIState(
    val actionGoToHome: Boolean = false,
    val actionGoToLogin: Boolean = false,
    val actionGoToProfileError: Boolean = false,
    val actionGoToUpdateScreen: Boolean = false,
    val genericError: Boolean = false
)
