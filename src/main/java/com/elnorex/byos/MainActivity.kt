package com.elnorex.byos

/**
 * Route keys matched by exact string, so each must stay unique.
 */
const val SCREEN_SPLASH = "splash"
const val SCREEN_LOGIN = "login"
const val SCREEN_MAIN = "main"
const val SCREEN_PROFILE_ERROR = "profile_error"
const val SCREEN_PROFILE = "profile"
const val SCREEN_UPDATE = "update"
