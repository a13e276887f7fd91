/*
 * Keeps one shared composable lambda that draws the outlined done icon without a content
 * description.
 */
package com.elnorex.byos.ui.seatmap

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Done
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.rememberVectorPainter

@Suppress("ktlint:standard:function-naming")
object ComposableSingletons {
    internal object SeatMapScreenLambdas {
        /**
         * The lambda is built once with the object, so every button reuses it.
         */
        val doneIcon: @Composable () -> Unit = {
            Icon(rememberVectorPainter(Icons.Outlined.Done), contentDescription = null)
        }
    }
}
