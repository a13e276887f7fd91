/*
 * Home header values: a name and a nullable avatar bitmap.
 */
package com.elnorex.byos.ui.home

import android.graphics.Bitmap

data class HeaderData(
    val name: String,
    val avatar: Bitmap?,
)
