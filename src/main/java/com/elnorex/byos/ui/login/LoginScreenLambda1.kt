package com.elnorex.byos.ui.login

import androidx.compose.runtime.Composable

internal val `LoginScreenLambda1`: @Composable () -> Unit = { LoginScreen() }
