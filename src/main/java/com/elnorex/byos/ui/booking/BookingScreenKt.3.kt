package com.elnorex.byos.ui.booking

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.elnorex.byos.R
import com.elnorex.byos.ui.booking.components.SeatSelector
import com.elnorex.byos.ui.booking.components.SeatSelectorType
import com.elnorex.byos.ui.theme.ByosTheme

// Available seats section: a header with a link to the seat map, and either a
// loading placeholder or the seat selector.
@Composable
private fun AvailabilitySeatsSelector(
    loading: Boolean,
    seats: List<String>,
    availability: List<Int>? = null,
    selectedIndex: Int,
    type: SeatSelectorType,
    onSeatSelected: (Int) -> Unit,
    onGoToSeatMap: () -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            SectionHeader(stringResource(R.string.available))

            // The seat map link appears only when there are seats to show.
            if (seats.isNotEmpty()) {
                TextButton(
                    onClick = onGoToSeatMap,
                    modifier = Modifier.padding(end = ByosTheme.spacing.l)
                ) {
                    Text(text = stringResource(R.string.viewVisualMap), style = MaterialTheme.typography.labelSmall, maxLines = 1)
                }
            }
        }

        Spacer(Modifier.height(ByosTheme.spacing.m))

        // Both animated blocks share this Box, so during the cross-fade the placeholder and the
        // selector overlap at the top start instead of stacking vertically.
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
            // Visibility is tied to loading and its negation, so exactly one of the two blocks is
            // shown once the fade finishes.
            AnimatedVisibility(
                modifier = Modifier.padding(horizontal = ByosTheme.spacing.l),
                visible = loading,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                Column {
                    // Two skeleton rows act as the loading placeholder.
                    repeat (2) { _ ->
                        SkeletonLoading(Modifier.fillMaxWidth()
                            .padding(ByosTheme.spacing.l)
                        )
                    }

                }
            }

            AnimatedVisibility(
                visible = !loading,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // SeatSelector reports the chosen seat value, which is mapped back to its position
                // in seats; a duplicated seat resolves to its first index, and a value missing
                // from the list gives -1.
                SeatSelector(
                    contentPadding = PaddingValues(horizontal = ByosTheme.spacing.l),
                    seats = seats,
                    availability = availability,
                    selectedIndex = selectedIndex,
                    onSeatSelected = { onSeatSelected(seats.indexOf(it)) },
                    type = type
                )
            }
        }
    }
}
