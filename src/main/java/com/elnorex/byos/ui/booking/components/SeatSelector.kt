package com.elnorex.byos.ui.booking.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.elnorex.byos.R
import com.elnorex.byos.ui.theme.ByosTheme
import com.elnorex.byos.ui.theme.red500

/**
 * A horizontal seat selector component that displays available seats in a row.
 *
 * Features:
 * - Horizontal scrolling carousel of seat options
 * - Single-select model (only one seat can be selected at a time)
 * - Selected seat: solid primary background and primary border
 * - Unselected seat: light background with default neutral border
 * - Optional availability badge per seat
 * - Graceful handling of empty seat list (displays "No seats available" message)
 *
 * Note: The id of a seat is the same as the label, e.g. "01", "02", etc.
 *
 * @param modifier Optional modifier for the component
 * @param contentPadding Padding for the content inside the LazyRow
 * @param seatsList List of available seats to display
 * @param availability Optional badge values, matched to seats by index
 * @param selectedSeatIndex Currently selected seat index (0-based)
 * @param onSeatClick Callback invoked when a seat is clicked
 * @param type Kind of desk, which selects the icon and label height
 */
@Composable
fun SeatSelector(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    seatsList: List<String>,
    availability: List<Int>? = null,
    selectedSeatIndex: Int,
    onSeatClick: (String) -> Unit,
    type: SeatSelectorType = SeatSelectorType.HOT_DESK,

    ) {
    // With no seats, selectedSeatIndex and availability are ignored, and the caller's modifier
    // goes to this Box instead of the LazyRow.
    if (seatsList.isEmpty()) {
        // Empty state: display "No seats available" message
        Box(
            modifier = modifier.padding(
                horizontal = ByosTheme.spacing.l,
                vertical = ByosTheme.spacing.m
            ),
            contentAlignment = Alignment.Center,

            ) {
            Text(
                text = stringResource(R.string.booking_screen_no_seats_available),
                color = ByosTheme.colors.neutral.textMedium,
                style = ByosTheme.typography.secondary.regular.bodyL
            )
        }
    } else {
        // This state is remembered only inside the non-empty branch, so if the list becomes empty
        // and then fills again, the scroll position restarts from the first item.
        val seatsListState: LazyListState = rememberLazyListState()

        // Scroll to the selected seat index whenever it changes
        // This is keyed on the index alone. Replacing seatsList while the index stays the same
        // does not scroll again. A negative or out-of-range index means nothing is highlighted and
        // nothing scrolls.
        LaunchedEffect(selectedSeatIndex) {
            // Scroll only if the selected index is valid
            if (selectedSeatIndex >= 0 && selectedSeatIndex < seatsList.size) {
                // Check if the selected item is already visible in the viewport
                val visibleItems = seatsListState.layoutInfo.visibleItemsInfo
                // visibleItemsInfo also lists partly visible items, so a seat clipped at the edge
                // counts as visible and is not scrolled to. Before the first layout the list can
                // be empty, in which case the code always scrolls.
                val isSelectedItemVisible = visibleItems.any { it.index == selectedSeatIndex }

                // Only scroll if the selected item is not currently visible
                if (!isSelectedItemVisible) {
                    // scrollToItem jumps without animation and puts the item at the start of the
                    // viewport, after contentPadding.
                    seatsListState.scrollToItem(selectedSeatIndex)
                }
            }
        }

        LazyRow(
            modifier = modifier,
            state = seatsListState,
            contentPadding = contentPadding,
            horizontalArrangement = Arrangement.spacedBy(ByosTheme.spacing.s),
        ) {
            // Badges are matched by position. If availability is shorter than seatsList, the
            // trailing seats get no badge, and extra values are ignored. Only the seat whose
            // position equals selectedSeatIndex is drawn selected.
            items(count = seatsList.size) { index ->
                SeatSelectorItem(
                    seat = seatsList[index],
                    availability = availability?.getOrNull(index),
                    selected = index == selectedSeatIndex,
                    onSeatClick = onSeatClick,
                    type = type
                )
            }
        }
    }
}

/**
 * The click hands back the seat label, not its index, so the caller has to map it back. If two
 * seats share a label, the label alone can't tell them apart.
 */
@Composable
private fun SeatSelectorItem(
    seat: String,
    availability: Int? = null,
    selected: Boolean,
    onSeatClick: (String) -> Unit,
    type: SeatSelectorType
) {
    val containerColor = if (selected)
        ByosTheme.colors.primary.backgroundDefault
    else ByosTheme.colors.neutral.backgroundExtraWeak
    // When selected, the border matches the fill, so no separate outline shows.
    val borderColor = if (selected)
        ByosTheme.colors.primary.backgroundDefault
    else
        ByosTheme.colors.neutral.borderDefault

    // This background is always the neutral colour and sits behind the Card. The selected fill
    // comes from containerColor in cardColors.
    val cardModifier = Modifier
        .width(75.dp)
        .background(
            shape = RoundedCornerShape(12.dp),
            color = ByosTheme.colors.neutral.backgroundExtraWeak
        )
        .border(
            width = 1.dp,
            shape = RoundedCornerShape(12.dp),
            color = borderColor
        )

    val cardColors = CardDefaults.cardColors(
        containerColor = containerColor
    )

    Card(
        onClick = {
            onSeatClick(seat)
        },
        modifier = cardModifier,
        colors = cardColors,
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(
                    modifier = Modifier.height(ByosTheme.spacing.xs),
                )
                val iconRes = if (type == SeatSelectorType.HOT_DESK)
                    R.drawable.ic_hot_desk
                else
                    R.drawable.ic_team_desk
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(30.dp),
                )
                // HOT_DESK labels get 20.dp and every other type gets 30.dp. The xxs padding is
                // taken out of that height.
                val seatLabelHeight = if (type == SeatSelectorType.HOT_DESK) 20.dp else 30.dp
                Box(
                    modifier = Modifier
                        .height(seatLabelHeight)
                        .padding(ByosTheme.spacing.xxs),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        seat.uppercase(),
                        textAlign = TextAlign.Center,
                        modifier = Modifier.align(Alignment.Center),
                        style = TextStyle(
                            fontSize = 10.sp,
                            fontWeight = FontWeight(500),
                            color = ByosTheme.colors.neutral.textTitle
                        )
                    )
                }
            }
            // The badge is declared after the Column, so it draws on top of the icon in the card's
            // top-end corner. Zero is still shown; only null hides it.
            if (availability != null) {
                // Availability badge
                Box(
                    modifier = Modifier
                        .padding(3.dp)
                        .size(20.dp)
                        .align(Alignment.TopEnd)
                        .background(shape = CircleShape, color = red500),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        availability.toString(),
                        modifier = Modifier.align(Alignment.Center),
                        style = TextStyle(
                            fontSize = 10.sp,
                            color = ByosTheme.colors.neutral.textExtraWeak
                        )
                    )
                }
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
fun HotDeskSelectorHotDeskPreview() {
    ByosTheme {
        SeatSelector(
            seatsList = listOf("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"),
            selectedSeatIndex = 0,
            onSeatClick = {},
            type = SeatSelectorType.HOT_DESK
        )
    }
}

@Composable
@Preview(showBackground = true)
fun HotDeskSelectorTeamDeskPreview() {
    ByosTheme {
        SeatSelector(
            seatsList = listOf("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"),
            selectedSeatIndex = 0,
            onSeatClick = {},
            type = SeatSelectorType.TEAM_DESK

        )
    }
}

@Composable
@Preview(showBackground = true)
fun HotDeskSelectorEmptyPreview() {
    ByosTheme {
        // selectedSeatIndex must still be supplied here even though the empty branch never reads
        // it.
        SeatSelector(
            seatsList = emptyList(),
            selectedSeatIndex = 0,
            onSeatClick = {},
            type = SeatSelectorType.HOT_DESK

        )
    }
}
