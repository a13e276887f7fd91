/*
 * Holds a preview lambda that renders LoginScreen with its default arguments.
 */
package com.elnorex.byos.ui.login

import androidx.compose.runtime.Composable

internal val loginScreenPreview: @Composable () -> Unit = { LoginScreen() }
