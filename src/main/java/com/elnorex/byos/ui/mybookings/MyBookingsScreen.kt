/*
 * Shows the user's bookings as cards under a title, with pull-to-refresh, all driven by the single
 * MyBookingsUIState flow from MyBookingsViewModel. The screen calls init once, collects state in a
 * lifecycle-aware way, and passes each snapshot to ProcessActions. ProcessActions turns boolean
 * flags in that state into confirmation alerts, loading dialogs and a one-shot navigation to the
 * seat map. Tapping a card's options button hands that card's BookingCardData to the model, and
 * the options sheet is shown whenever showBottomSheet is set. Closing any dialog or the sheet
 * writes back a copy of the current snapshot with that flag cleared through updateUIState, so the
 * state decides what is on screen.
 */
package com.elnorex.byos.ui.mybookings

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ripple
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.elnorex.byos.R
import com.elnorex.byos.ui.common.formatToWeekDayMonth
import com.elnorex.byos.ui.components.Alert
import com.elnorex.byos.ui.components.GenericErrorAlert
import com.elnorex.byos.ui.components.LoadingAlert
import com.elnorex.byos.ui.main.Screens
import com.elnorex.byos.ui.seatmap.ARG_DATE
import com.elnorex.byos.ui.seatmap.ARG_TEAM_DESK_ID
import com.elnorex.byos.ui.seatmap.ARG_ZONE_ID
import com.elnorex.byos.ui.theme.ByosTheme
import com.elnorex.byos.ui.theme.yellow500

/**
 * With a null controller, every navigation in ProcessActions is skipped through its safe calls.
 * The values padding is applied to the scrolling column only, so the refresh indicator is not
 * inset by it.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterialApi::class)
@Composable
fun MyBookingsScreen(
    controller: NavController? = null,
    model: MyBookingsViewModel = hiltViewModel(),
    values: PaddingValues = PaddingValues(0.dp)
) {
    // Keyed on Unit, init runs when the screen enters composition, not on each recomposition. It
    // runs again if the screen leaves composition and comes back.
    LaunchedEffect(Unit) {
        model.init()
    }
    // Collection pauses while the lifecycle is below STARTED. Every copy() passed to updateUIState
    // on this screen is built from the snapshot read here.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    // Runs before the layout, so its dialogs and navigation effect react to the same snapshot that
    // the list is drawn from.
    ProcessActions(controller, uiState, model)

    val sheetState = rememberModalBottomSheetState()
    // The indicator shows only while uiState.refreshing is true. onRefresh only calls the model,
    // so the model has to set refreshing and later clear it.
    val pullRefreshState = rememberPullRefreshState(refreshing = uiState.refreshing, onRefresh = model::onRefresh)

    // pullRefresh reacts to drags that the scrolling child passes up as nested scroll, so the
    // gesture starts from the verticalScroll column inside.
    Box(modifier = Modifier
        .fillMaxSize()
        .pullRefresh(pullRefreshState)) {

        // The outer and horizontal padding come before verticalScroll, so they stay fixed while
        // the content inside them scrolls.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(values)
                .padding(horizontal = ByosTheme.spacing.l)
                .verticalScroll(rememberScrollState()),
        ) {
            //region Header
            Spacer(modifier = Modifier.height(ByosTheme.spacing.l))

            // uppercase() with no argument uses the device's default locale.
            val title = stringResource(R.string.menu_my_bookings).uppercase()

            Text(
                text = title,
                modifier = Modifier.
                padding(top = ByosTheme.spacing.m),
                style = ByosTheme.typography.primary.headingL,
                color = ByosTheme.colors.neutral.textTitle
            )
            //endregion

            //region bookings
            Spacer(modifier = Modifier.height(ByosTheme.spacing.l))

            // loading and refreshing are separate flags. While loading, the list is replaced by a
            // spinner. While refreshing, the list stays and only the pull indicator appears.
            if (uiState.loading) {
                Box(modifier = Modifier.fillMaxSize()) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(50.dp),
                        color = yellow500,
                    )
                }
            } else {
                // The empty-list message appears only after loading has finished, never while the
                // spinner is up.
                if (uiState.bookings.isEmpty()) {
                    Text(
                        text = stringResource(R.string.my_bookings_no_bookings),
                        modifier = Modifier.padding(vertical = ByosTheme.spacing.l),
                        style = ByosTheme.typography.secondary.regular.bodyL,
                        color = ByosTheme.colors.neutral.textStrong
                    )
                } else {

                    // The tapped card's data goes to the model, which then knows which booking the
                    // sheet's options act on.
                    BookingsList(uiState.bookings) {
                        model.onBookingOptionsSelected(it)
                    }

                }
            }
            //endregion

            Spacer(modifier = Modifier.height(ByosTheme.spacing.l))

        }

        // Placed after the column in the Box, so it draws above the content at the top centre.
        PullRefreshIndicator(refreshing = uiState.refreshing, state = pullRefreshState, modifier = Modifier.align(Alignment.TopCenter))
    }

    //region Bottom sheet
    if (uiState.showBottomSheet) {
        // Composed only while showBottomSheet is true. Swiping the sheet down or tapping the scrim
        // calls onDismissRequest, which clears the flag.
        ModalBottomSheet(
            onDismissRequest = {
                model.updateUIState(uiState.copy(showBottomSheet = false))
            },
            sheetState = sheetState,
            containerColor = ByosTheme.colors.neutral.backgroundExtraWeak
        ) {
            // The arguments are positional pairs: each Boolean flag is followed by its action, in
            // BottomSheetContent's parameter order. uiState.optionMap feeds optionViewMap. Nothing
            // here clears showBottomSheet when an option is tapped.
            BottomSheetContent(
                uiState.optionCheckIn, actionCheckIn = model::onCheckIn,
                uiState.optionMap, actionViewMap = model::onViewMap,
                uiState.optionCancel, actionCancel = model::onCancel
            )
        }
    }
    //endregion

}

/**
 * Emits no layout of its own. Each flag is checked on its own, so several dialogs can be composed
 * at once if several flags are true.
 */
@Composable
private fun ProcessActions(
    controller: NavController?,
    uiState: MyBookingsUIState,
    model: MyBookingsViewModel
) {
    //region actionShowCancelBooking
    if (uiState.actionShowCancelBooking) {
        // Confirm clears the flag before calling onCancelBookingAccepted, so the question closes
        // as the cancellation starts. Cancel only clears the flag.
        Alert(
            message = stringResource(R.string.home_cancel_booking_alert_message),
            confirmText = stringResource(R.string.button_confirm),
            confirmAction = {
                model.updateUIState(uiState.copy(actionShowCancelBooking = false))
                model.onCancelBookingAccepted()
            },
            cancelText = stringResource(R.string.cancel),
            cancelAction = {
                model.updateUIState(uiState.copy(actionShowCancelBooking = false))
            }
        )
    }
    //endregion

    //region actionShowCheckIn
    if (uiState.actionShowCheckIn) {
        // Same order as the cancel alert: the flag is cleared first, then onCheckInAccepted is
        // called.
        Alert(
            message = stringResource(R.string.home_check_in_alert_message),
            confirmText = stringResource(R.string.button_confirm),
            confirmAction = {
                model.updateUIState(uiState.copy(actionShowCheckIn = false))
                model.onCheckInAccepted()
            },
            cancelText = stringResource(R.string.cancel),
            cancelAction = {
                model.updateUIState(uiState.copy(actionShowCheckIn = false))
            }
        )
    }
    //endregion

    //region genericError
    if (uiState.genericError) {
        // The only action clears genericError. Nothing else is asked of the model.
        GenericErrorAlert(
            confirmAction = {
                model.updateUIState(uiState.copy(genericError = false))
            }
        )
    }
    //endregion

    //region actionShowCheckInDateError
    if (uiState.actionShowCheckInDateError) {
        // No cancel action is passed, so OK is the only way out, and it just clears the flag.
        Alert(
            message = stringResource(R.string.home_check_in_alert_error_date_message),
            confirmText = stringResource(R.string.button_ok),
            confirmAction = {
                model.updateUIState(uiState.copy(actionShowCheckInDateError = false))
            }
        )
    }
    //endregion

    if (uiState.cancelingBooking) {
        // Neither loading dialog has an action. Each stays up until the model clears
        // cancelingBooking or doingCheckIn.
        LoadingAlert(stringResource(R.string.home_cancel_booking_loading))
    }
    if (uiState.doingCheckIn) {
        LoadingAlert(stringResource(R.string.home_check_in_loading))
    }

    //region navigate to seat map
    LaunchedEffect(uiState.actionGoToSeatMap) {
        if (uiState.actionGoToSeatMap) {
            // currentBooking is read from this snapshot before the flag is cleared, so the booking
            // used is the one shown when navigation was requested.
            val booking = uiState.currentBooking
            model.updateUIState(uiState.copy(actionGoToSeatMap = false))

            // A seat takes precedence over a team desk. A seat booking passes zone id and date,
            // and a team desk booking passes only the team desk id. With neither, or no current
            // booking, the flag is cleared and nothing happens. Arguments go into the entry that
            // is current before navigate, which becomes the previous entry once the seat map is
            // pushed.
            if (booking?.seat != null) {
                controller?.currentBackStackEntry?.savedStateHandle?.set(ARG_ZONE_ID, booking.zoneId)
                controller?.currentBackStackEntry?.savedStateHandle?.set(ARG_DATE, booking.date)
                controller?.navigate(Screens.SeatMap.route)
            } else if (booking?.teamDesk != null) {
                controller?.currentBackStackEntry?.savedStateHandle?.set(ARG_TEAM_DESK_ID, booking.teamDesk.teamDeskId)
                controller?.navigate(Screens.SeatMap.route)
            }
        }
    }
    //endregion
}

/**
 * Each enabled option is drawn with a divider above it, and one closing divider follows. With all
 * three flags false, only the title and a single divider remain.
 */
@Composable
internal fun BottomSheetContent(
    optionCheckIn: Boolean, actionCheckIn: () -> Unit,
    optionViewMap: Boolean, actionViewMap: () -> Unit,
    optionCancel: Boolean, actionCancel: () -> Unit
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.my_bookings_options_title),
            modifier = Modifier.padding(ByosTheme.spacing.m),
            style = ByosTheme.typography.secondary.semiBold.bodyL.copy(color = ByosTheme.colors.neutral.textTitle)
        )

        Spacer(modifier = Modifier.height(ByosTheme.spacing.m))

        if (optionCheckIn) {
            HorizontalDivider(
                color = ByosTheme.colors.neutral.backgroundWeak02
            )

            OptionItem(stringResource(R.string.checkin), R.drawable.ic_ok, actionCheckIn)
        }
        if (optionViewMap) {
            HorizontalDivider(
                color = ByosTheme.colors.neutral.backgroundWeak02
            )

            OptionItem(stringResource(R.string.view_map), R.drawable.ic_compass, actionViewMap)
        }
        if (optionCancel) {
            HorizontalDivider(
                color = ByosTheme.colors.neutral.backgroundWeak02
            )

            OptionItem(stringResource(R.string.cancel_booking), R.drawable.ic_cancel, actionCancel)
        }

        HorizontalDivider(
            color = ByosTheme.colors.neutral.backgroundWeak02
        )

        // Extra bottom space keeps the last option clear of the sheet's lower edge.
        Spacer(modifier = Modifier.height(ByosTheme.spacing.xxxl))
    }
}

@Composable
private fun OptionItem(text: String, @DrawableRes icon: Int, onClick: () -> Unit) {
    // clickable comes before fillMaxWidth and padding, so the whole padded row is the touch
    // target. The remembered interaction source keeps press state across recompositions.
    Row(
        modifier = Modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication =
                ripple(
                    color = ByosTheme.colors.neutral.backgroundStrong
                ),
                onClick = onClick
            )
            .fillMaxWidth()
            .padding(horizontal = ByosTheme.spacing.l, vertical = ByosTheme.spacing.m),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // The icon is decorative, so it has no content description. The text next to it carries
        // the meaning.
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(ByosTheme.colors.neutral.iconStrong)
        )
        Spacer(modifier = Modifier.width(ByosTheme.spacing.s))

        Text(
            text = text,
            style = ByosTheme.typography.secondary.semiBold.bodyM.copy(color = ByosTheme.colors.neutral.textStrong)
        )
    }
}

@Composable
private fun BookingsList(bookings: List<BookingCardData>, onOptionSelected: (BookingCardData) -> Unit) {
    // A plain Column inside the already scrolling parent, so every card is composed at once rather
    // than lazily.
    Column(
        verticalArrangement = Arrangement.spacedBy(ByosTheme.spacing.l),
        horizontalAlignment = Alignment.Start,
    ) {
        bookings.forEach {
            // Wraps the callback so each card's parameterless handler reports its own
            // BookingCardData.
            BookingCard(it, onOptionSelected = { onOptionSelected(it) })
        }
    }
}

@Composable
private fun BookingCard(data: BookingCardData, onOptionSelected: () -> Unit = {}) {
    // Checked-in bookings read "checked" and use the primary colours, other bookings read "booked"
    // and use the secondary ones. For the booked state, the label and the side stripe share
    // secondary.backgroundDefault.
    val checkInInfo = if (data.booking.isCheckedIn) stringResource(id = R.string.checked) else stringResource(id = R.string.booked)
    val checkInInfoColor = if (data.booking.isCheckedIn) ByosTheme.colors.primary.textDefault else ByosTheme.colors.secondary.backgroundDefault

    Card(
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = ByosTheme.colors.neutral.backgroundExtraWeak),
        elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
    ) {
        // The Box lets the options button sit on top of the content row at its end.
        Box(
            modifier = Modifier
        ) {
            // Min intrinsic height gives the stripe below the card's height to fill.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // fillMaxHeight works here because the row's intrinsic height is bounded. The
                // coloured stripe repeats the checked or booked state.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(12.dp)
                        .background(if (data.booking.isCheckedIn) ByosTheme.colors.primary.backgroundDefault else ByosTheme.colors.secondary.backgroundDefault)
                )

                Spacer(modifier = Modifier.width(ByosTheme.spacing.m))

                // The choice depends only on teamDesk: a booking without a team desk gets the hot
                // desk icon, whether or not it has a seat.
                val iconRes = if (data.booking.teamDesk == null) R.drawable.ic_hot_desk else R.drawable.ic_team_desk
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(42.dp)
                )

                Spacer(modifier = Modifier.width(ByosTheme.spacing.m))

                Column(
                    modifier = Modifier.padding(
                        start = 0.dp,
                        top = ByosTheme.spacing.s,
                        end = 0.dp,
                        bottom = ByosTheme.spacing.m
                    )
                ) {

                    // fillMaxWidth with end alignment places the status label at the right of the
                    // text column, above the name.
                    Text(
                        text = checkInInfo,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = ByosTheme.spacing.m),
                        style = ByosTheme.typography.secondary.semiBold.bodyM.copy(
                            color = checkInInfoColor,
                            textAlign = TextAlign.End
                        )
                    )

                    Text(
                        text = seatInfo(data),
                        style = ByosTheme.typography.secondary.semiBold.bodyL.copy(
                            color = ByosTheme.colors.neutral.textTitle
                        )
                    )

                    Spacer(modifier = Modifier.height(ByosTheme.spacing.xxs))

                    // A booking shown here needs a non-null date, because the !! throws on null.
                    Text(
                        text = data.booking.date!!.formatToWeekDayMonth(),
                        style = ByosTheme.typography.secondary.regular.bodyM.copy(
                            color = ByosTheme.colors.neutral.textBody
                        )
                    )

                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_location),
                            contentDescription = null,
                            modifier = Modifier.size(12.dp),
                            tint = ByosTheme.colors.neutral.iconStrong
                        )
                        Spacer(modifier = Modifier.width(ByosTheme.spacing.xxs))
                        // locationInfo reads office and floor names without null checks, so every
                        // card needs both.
                        Text(
                            text = locationInfo(data),
                            style = ByosTheme.typography.secondary.regular.bodyM.copy(
                                color = ByosTheme.colors.neutral.textStrong
                            )
                        )

                    }
                }
            }

            // Aligned to CenterEnd over the row. It calls the card's handler, which BookingsList
            // binds to this card's data.
            IconButton(
                onClick = { onOptionSelected() },
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = ByosTheme.spacing.m)
            ) {
                ComposableSingletonsMyBookingsScreen.otherOptionsIcon()
            }
        }
    }
}

@Composable
private fun seatInfo(data: BookingCardData): String {
    // With a seat, the zone name and seat name are joined by a space, e.g. zone "Zone A" and seat
    // "12" give "Zone A 12"; without zone data the seat name stands alone. Without a seat, the team desk name is used, or an empty name if there
    // is none.
    val name = if (data.booking.seat != null)
        listOfNotNull(data.zone?.zoneName, data.booking.seat.seatName).joinToString(" ")
    else
        data.booking.teamDesk?.teamDeskName ?: ""

    // The chosen name is passed as the format argument of the booking_card_seat string.
    return stringResource(R.string.booking_card_seat, name)
}

/**
 * Joins office and floor names with a comma and a space, for example office "North" and floor "3"
 * give "North, 3".
 */
@Composable
private fun locationInfo(data: BookingCardData): String {
    return "${data.office.officeName}, ${data.floor.floorName}"
}

@Preview
@Composable
fun MyBookingsScreenPreview() {
    ByosTheme {
    }
}

@Preview
@Composable
fun BottomSheetContentPreview() {
    ByosTheme {
    }
}
