package com.elnorex.byos.ui.booking

import androidx.compose.runtime.Composable
import com.elnorex.byos.domain.model.Availability
import java.time.LocalDate

/**
 * All lists are empty, so the zero indices point at nothing. The date comes from LocalDate.now(),
 * so the preview shifts daily. All flags are false and callbacks do nothing.
 */
internal val HotDeskContentPreview: @Composable () -> Unit = {
    HotDeskContent(
        state = BookingUIState(
            buildings = emptyList(),
            floors = emptyList(),
            zones = emptyList(),
            dates = emptyList(),
            date = LocalDate.now(),
            selectedBuildingIndex = 0,
            selectedFloorIndex = 0,
            selectedZoneIndex = 0,
            availability = Availability(
                seats = emptyList(),
                teamDesks = emptyList(),
            ),
            selectedSeatIndex = -1,
            isLoading = false,
            showBookingSuccess = false,
            showBookingError = false,
            showCancelSuccess = false,
            showCancelError = false,
        ),
        onLocationClick = {},
        onSnackBarDismiss = {},
    )
}
