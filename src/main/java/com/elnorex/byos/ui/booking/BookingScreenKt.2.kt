package com.elnorex.byos.ui.booking

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.elnorex.byos.R
import com.elnorex.byos.ui.booking.components.SeatSelectorType
import com.elnorex.byos.ui.components.TabSelector
import com.elnorex.byos.ui.theme.ByosTheme

// Tabs switching between hot desk booking for the current zone and team desk booking.
@Composable
private fun TypeSelector(state: BookingUIState, model: BookingViewModel) {
    // zones must be non-empty and zoneIndex in range, or this throws. The tab order fixes index 0
    // as the current zone and index 1 as team desk, matching the visibility checks below.
    val tabs = listOf(state.zones[state.zoneIndex].zoneName, stringResource(R.string.team_desk))
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TabSelector(
            Modifier.Companion.padding(
                horizontal = ByosTheme.spacing.l,
                vertical = 0.dp
            ), state.selectorTypeTabSelected, tabs,
        ) { index ->
            if (index != state.selectorTypeTabSelected) {
                // Tapping the tab that is already selected never reaches the model.
                model.onSelectorTypeTabSelected(index)
            }
        }
        Spacer(modifier = Modifier.Companion.height(ByosTheme.spacing.l))
        // Both panels share this Box at TopStart, so while switching tabs the outgoing and
        // incoming content overlap during the fade.
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.Companion.TopStart,
        ) {
            AnimatedVisibility(
                visible = state.selectorTypeTabSelected == 0,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                HotDeskContent(state, model::onAvailableSeatSelected, model::onGoToSeatMap)
            }
            AnimatedVisibility(
                visible = state.selectorTypeTabSelected == 1,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                TeamDeskContent(state, model, model::onGoToSeatMap)
            }
        }
    }
}

@Composable
internal fun HotDeskContent(
    state: BookingUIState,
    onSeatSelected: (Int) -> Unit,
    onGoToSeatMap: () -> Unit,
) {
    // A null seat list becomes empty, and a null selection is passed as -1.
    AvailabilitySeatsSelector(
        state.loadingAvailability,
        state.availability.availableSeats?.map { it.seatName } ?: emptyList(),
        selectedIndex = state.availableSeatSelectedIndex ?: -1,
        selectorType = SeatSelectorType.HOT_DESK,
        onSeatSelected = onSeatSelected,
        onGoToSeatMap = { onGoToSeatMap() }
    )
}
