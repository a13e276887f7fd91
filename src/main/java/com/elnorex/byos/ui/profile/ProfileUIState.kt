/*
 * Holds everything the profile screen shows, namely user data, avatar, the office list with the
 * selected index, and one-shot flags for navigation, sign-out and errors.
 */
package com.elnorex.byos.ui.profile

import android.graphics.Bitmap
import com.elnorex.byos.domain.model.Office
import com.elnorex.byos.domain.model.UserData

data class ProfileUIState(
    val userData: UserData? = null,
    val avatar: Bitmap? = null,
    val offices: List<Office>,
    val selectedOffice: Int = 0,
    val isEditingProfileFromMenu: Boolean = true,
    val actionGoToHome: Boolean = false,
    val actionExitAfterSignOut: Boolean = false,
    val genericError: Boolean = false
)
