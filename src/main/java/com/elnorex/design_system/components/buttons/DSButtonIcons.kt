/*
 * Groups optional start and end drawable resource ids with their alignment, defaulting to no icons
 * and TEXT alignment.
 */
package com.elnorex.design_system.components.buttons

import androidx.annotation.DrawableRes

data class DSButtonIcons(
    @DrawableRes val iconStart: Int? = null,
    @DrawableRes val iconEnd: Int? = null,
    val iconAlignment: IconAlignment = IconAlignment.TEXT,
)
