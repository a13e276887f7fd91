/*
 * Holds composable lambdas that render the welcome, check-in and checked cards, each inset by 16
 * dp of padding. The check-in and checked cards get identical user name and booking text, so the
 * two card states can be compared with the same content.
 */
package com.elnorex.byos.ui.home.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsHomeCards {
    val welcomeCardPreview: @Composable () -> Unit = @Composable {
        WelcomeCard(modifier = Modifier.padding(16.dp))
    }

    val checkInCardPreview: @Composable () -> Unit = @Composable {
        CheckInCard(
            modifier = Modifier.padding(16.dp),
            userName = "John Doe",
            bookingInfo = "Seat 1A",
        )
    }

    val checkedCardPreview: @Composable () -> Unit = @Composable {
        CheckedCard(
            modifier = Modifier.padding(16.dp),
            userName = "John Doe",
            bookingInfo = "Seat 1A",
        )
    }
}
