/*
 * Shows the home screen for desk booking: a header with the user's name and avatar, a day
 * calendar, a card for the selected day's booking, and occupation figures, all drawn from one
 * HomeUIState flow exposed by HomeViewModel. HomeScreen collects that state and reads values that
 * other destinations left in the back stack entry's saved state handle. It hands the state to
 * ProcessActions, which turns one-shot flags into navigation, dialogs and loading overlays, and to
 * HomeScreenContent, which renders the layout. User events go back to the view model as callbacks,
 * and each flag is reset through updateUIState with a copy of the current state.
 */
package com.elnorex.byos.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.elnorex.byos.R
import com.elnorex.byos.domain.model.Booking
import com.elnorex.byos.ui.booking.ARG_BOOKING_DATE
import com.elnorex.byos.ui.booking.ARG_RELOAD_DATA
import com.elnorex.byos.ui.common.formatToDay
import com.elnorex.byos.ui.common.isToday
import com.elnorex.byos.ui.components.Alert
import com.elnorex.byos.ui.components.GenericErrorAlert
import com.elnorex.byos.ui.components.LoadingAlert
import com.elnorex.byos.ui.home.components.Calendar
import com.elnorex.byos.ui.home.components.CheckInCard
import com.elnorex.byos.ui.home.components.CheckedCard
import com.elnorex.byos.ui.home.components.OccupationCard
import com.elnorex.byos.ui.home.components.WelcomeCard
import com.elnorex.byos.ui.main.Screens
import com.elnorex.byos.ui.seatmap.ARG_DATE
import com.elnorex.byos.ui.seatmap.ARG_TEAM_DESK_ID
import com.elnorex.byos.ui.seatmap.ARG_ZONE_ID
import com.elnorex.byos.ui.theme.ByosTheme
import com.elnorex.byos.ui.theme.yellow500
import java.time.LocalDate

/**
 * Wires the view model to the stateless content; navController is nullable, so every navigation
 * and saved-state access below quietly does nothing when it is absent, as in the preview.
 */
@Composable
fun HomeScreen(
    navController: NavController? = null,
    viewModel: HomeViewModel = hiltViewModel(),
    contentPadding: PaddingValues = PaddingValues(0.dp)
) {
    // Collection is tied to the lifecycle, so the state stops updating while the screen is not at
    // least started.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // The handle belongs to this screen's own back stack entry, so it holds values that a
    // destination popped back to here has written into it.
    val navBackStackEntry = navController?.currentBackStackEntry
    val savedStateHandle = navBackStackEntry?.savedStateHandle
    // Consume the values left in the saved state handle by the previous destination
    LaunchedEffect(savedStateHandle) {
        // A missing reload flag counts as false, so a plain first visit does nothing here.
        val shouldReload = savedStateHandle?.get<Boolean>(ARG_RELOAD_DATA) ?: false
        val bookingDate = savedStateHandle?.get<LocalDate>(ARG_BOOKING_DATE)
        // Both keys are removed right after being read, so later launches of this effect for the
        // same handle do not reload again.
        savedStateHandle?.remove<Boolean>(ARG_RELOAD_DATA)
        savedStateHandle?.remove<LocalDate>(ARG_BOOKING_DATE)
        if (shouldReload) {
            // The reload is requested first, then the matching day is looked up in the calendar
            // list held in state when this effect started; indexOfFirst gives -1 when no entry has
            // that date.
            viewModel.onReloadCalendar()
            if (bookingDate != null) {
                val index = state.calendarDataList.indexOfFirst {
                    it.date == bookingDate
                }
                viewModel.onSelectedCalendar(index)
            }
        }
    }

    // Runs before the content so the overlay dialogs and navigation effects follow the same state
    // snapshot as the layout.
    ProcessActions(navController, state, viewModel)

    HomeScreenContent(
        state = state,
        contentPadding = contentPadding,
        onSelectedCalendar = viewModel::onSelectedCalendar,
        onRandomDesk = viewModel::onRandomDesk,
        onBookADesk = viewModel::onBookADesk,
        onRefresh = viewModel::onRefresh,
        onCancelBooking = viewModel::onCancelBooking,
        onCheckIn = viewModel::onCheckIn,
        onViewMap = viewModel::onViewMap,
        onDismissMap = { viewModel.updateUIState(state.copy(showMap = false)) },
    )
}

/**
 * Reacts to one-shot flags in the state; every flag is set back through updateUIState before or
 * while acting on it, so returning to this screen does not repeat the action.
 */
@Composable
private fun ProcessActions(
    controller: NavController?,
    state: HomeUIState,
    viewModel: HomeViewModel
) {
    // Keyed on the flag, so it runs again only when the value changes; clearing it to null before
    // navigating stops a second jump to the booking screen.
    LaunchedEffect(state.actionBookADesk) {
        if (state.actionBookADesk != null) {
            viewModel.updateUIState(state.copy(actionBookADesk = null))
            controller?.navigate(Screens.Booking.route)
        }
    }
    // Clears showMap first, then chooses what the map screen receives: a seat booking passes its
    // zone id and the selected day, a team desk booking passes only the team desk id.
    LaunchedEffect(state.showMap) {
        if (state.showMap) {
            viewModel.updateUIState(state.copy(showMap = false))
            // Uses selectedCalendarIndex directly, so it must point into calendarDataList whenever
            // showMap becomes true.
            val calendarData = state.calendarDataList[state.selectedCalendarIndex]
            if (state.booking?.seat != null) {
                // Arguments go into this entry's saved state handle, not the route, so the map
                // screen reads them from its previous back stack entry.
                controller?.currentBackStackEntry?.savedStateHandle?.set(ARG_ZONE_ID, state.booking.zoneId)
                controller?.currentBackStackEntry?.savedStateHandle?.set(ARG_DATE, calendarData.date)
                controller?.navigate(Screens.SeatMap.route)
            } else if (state.booking?.teamDesk != null) {
                controller?.currentBackStackEntry?.savedStateHandle?.set(ARG_TEAM_DESK_ID, state.booking.teamDesk.teamDeskId)
                // When the booking has neither a seat nor a team desk, the flag is cleared and no
                // navigation happens.
                controller?.navigate(Screens.SeatMap.route)
            }
        }
    }

    // Each busy flag shows its own blocking loading dialog; more than one can be true at the same
    // time.
    if (state.isBookingDesk) {
        LoadingAlert(info = stringResource(R.string.booking_screen_loading_dates))
    }
    if (state.isReloadingCalendar) {
        LoadingAlert(info = stringResource(R.string.updating_data))
    }
    if (state.isCancelling) {
        LoadingAlert(info = stringResource(R.string.home_cancel_booking_loading))
    }
    // For the random desk offer, confirm and cancel both hide the dialog, and only confirm goes on
    // to acceptRandomBooking.
    if (state.actionShowBookingAlert) {
        Alert(
            message = stringResource(R.string.random_booking_alert_info),
            confirmAction = {
                viewModel.updateUIState(state.copy(actionShowBookingAlert = false))
                viewModel.acceptRandomBooking()
            },
            confirmText = stringResource(R.string.button_confirm),
            cancelAction = { viewModel.updateUIState(state.copy(actionShowBookingAlert = false)) },
            cancelText = stringResource(R.string.cancel)
        )
    }
    // Cancelling a booking takes two steps: onCancelBooking raises this flag, and only the confirm
    // button calls onCancelBookingAccepted.
    if (state.actionShowCancelBooking) {
        Alert(
            message = stringResource(R.string.home_cancel_booking_alert_message),
            confirmAction = {
                viewModel.updateUIState(state.copy(actionShowCancelBooking = false))
                viewModel.onCancelBookingAccepted()
            },
            confirmText = stringResource(R.string.button_confirm),
            cancelAction = { viewModel.updateUIState(state.copy(actionShowCancelBooking = false)) },
            cancelText = stringResource(R.string.cancel)
        )
    }
    // Check-in is confirmed the same way; onCheckInAccepted runs only after the user agrees.
    if (state.actionShowCheckIn) {
        Alert(
            message = stringResource(R.string.home_check_in_alert_message),
            confirmAction = {
                viewModel.updateUIState(state.copy(actionShowCheckIn = false))
                viewModel.onCheckInAccepted()
            },
            confirmText = stringResource(R.string.button_confirm),
            cancelAction = { viewModel.updateUIState(state.copy(actionShowCheckIn = false)) },
            cancelText = stringResource(R.string.cancel)
        )
    }
    // Has only an OK button, which just hides the date error.
    if (state.actionShowCheckInDateError) {
        Alert(
            message = stringResource(R.string.home_check_in_alert_error_date_message),
            confirmAction = { viewModel.updateUIState(state.copy(actionShowCheckInDateError = false)) },
            confirmText = stringResource(R.string.button_ok),
        )
    }
    if (state.isAcceptingRandomBooking) {
        LoadingAlert(info = stringResource(R.string.completing_booking))
    }
    if (state.isCheckingIn) {
        LoadingAlert(info = stringResource(R.string.home_check_in_loading))
    }

    // The generic error dialog only resets hasError; it does not retry anything.
    if (state.hasError) {
        GenericErrorAlert {
            viewModel.updateUIState(state.copy(hasError = false))
        }
    }
}

/**
 * Stateless layout for the home screen: it gets everything from state and reports user actions
 * through the callbacks, which lets it run with a fake state.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
@Composable
internal fun HomeScreenContent(
    state: HomeUIState,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    onSelectedCalendar: (index: Int) -> Unit,
    onRandomDesk: () -> Unit,
    onBookADesk: () -> Unit,
    onRefresh: () -> Unit,
    onCancelBooking: () -> Unit,
    onCheckIn: () -> Unit,
    onViewMap: () -> Unit,
    onDismissMap: () -> Unit,
) {
    // Pull-to-refresh calls onRefresh, and the spinner follows state.refreshing rather than its
    // own flag, so the view model decides when it stops.
    val pullRefreshState = rememberPullRefreshState(refreshing = state.refreshing, onRefresh = onRefresh)
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // The outer Box carries the pull gesture and lets the indicator overlay the scrolling column.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
    ) {
        Column(
            modifier = Modifier
                .padding(contentPadding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
        ) {
            // The header stays visible while loading so the name and avatar show at once.
            Header(modifier = Modifier.padding(ByosTheme.spacing.l), state = state)
            // While loading, only a centred progress spinner follows the header; the calendar and
            // cards are left out.
            if (state.loading) {
                Box(modifier = Modifier.fillMaxSize()) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(50.dp),
                        color = yellow500
                    )
                }
            } else {
                // An empty calendar list shows nothing below the header, which also keeps the
                // index lookup below from running on an empty list.
                if (state.calendarDataList.isNotEmpty()) {
                    Column(modifier = Modifier) {
                        Calendar(state.calendarDataList, state.selectedCalendarIndex, { onSelectedCalendar(it) })

                        Column(modifier = Modifier.padding(horizontal = ByosTheme.spacing.l)) {
                            // Reads the date of the selected day, so selectedCalendarIndex must be
                            // in range of calendarDataList.
                            DayHeader(date = state.calendarDataList[state.selectedCalendarIndex].date)

                            HomeCardDetail(
                                booking = state.booking,
                                bookingSeatInfo = state.bookingSeatInfo,
                                headerData = state.headerData,
                                onRandomDesk = onRandomDesk,
                                onBookADesk = onBookADesk,
                                onCancelBooking = onCancelBooking,
                                onCheckIn = onCheckIn,
                                onSeeMap = onViewMap,
                            )
                            Spacer(modifier = Modifier.height(ByosTheme.spacing.xl))
                            // headerInfo is a ready-made string from the state and is shown above
                            // the occupation card.
                            LocationHeader(state.headerInfo)
                            Spacer(modifier = Modifier.height(ByosTheme.spacing.l))
                            OccupationCard(
                                zoneOccupation = state.zoneOccupation,
                                teamDeskOccupation = state.teamDeskOccupation
                            )
                            Spacer(modifier = Modifier.height(ByosTheme.spacing.l))
                        }
                    }
                }
            }
        }

        // Placed after the column so it draws on top, pinned to the top centre.
        PullRefreshIndicator(
            refreshing = state.refreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

/**
 * Chooses one of three cards: with no booking, WelcomeCard offers a random or manual booking; a
 * checked-in booking shows CheckedCard with the map link; any other booking shows CheckInCard with
 * check-in and cancel.
 */
@Composable
private fun HomeCardDetail(
    booking: Booking?,
    bookingSeatInfo: String = "",
    headerData: HeaderData,
    onRandomDesk: () -> Unit,
    onBookADesk: () -> Unit,
    onCancelBooking: () -> Unit,
    onCheckIn: () -> Unit,
    onSeeMap: () -> Unit,
) {

    if (booking == null) {
        WelcomeCard(
            onRandomDesk = onRandomDesk,
            onBookADesk = onBookADesk
        )
    } else if (booking.isCheckedIn) {
        // Both booking cards take the user name from headerData and the seat text from
        // bookingSeatInfo, which defaults to an empty string.
        CheckedCard(
            userName = headerData.name,
            bookingInfo = bookingSeatInfo,
            onSeeMap = onSeeMap,
        )
    } else {
        CheckInCard (
            userName = headerData.name,
            bookingInfo = bookingSeatInfo,
            onCheckIn = onCheckIn,
            onCancelBooking = onCancelBooking
        )
    }
}

/**
 * One-line row with the location text filling the space left of a fixed 32 dp building icon.
 */
@Composable
private fun LocationHeader(info: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 lets the text take the width the icon does not use.
        Text(
            modifier = Modifier
                .weight(1.0f),
            text = info,
            color = ByosTheme.colors.neutral.textTitle,
            style = ByosTheme.typography.secondary.semiBold.bodyXL,
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_building),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
                tint = ByosTheme.colors.neutral.iconHeavy
        )
    }
}

/**
 * Shows "today" from resources for the current date and otherwise the formatted day, centred
 * between two divider lines.
 */
@Composable
private fun DayHeader(date: LocalDate) {
    val text = if (date.isToday()) {
        stringResource(R.string.today)
    } else {
        date.formatToDay()
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = ByosTheme.spacing.l),
        horizontalArrangement = Arrangement.spacedBy(ByosTheme.spacing.s),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both divider boxes have weight 1 and split the width that the text leaves, which keeps
        // the label centred.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(color = ByosTheme.colors.neutral.textMedium)
                .weight(1.0f)
        )
        Text(
            text = text,
            color = ByosTheme.colors.neutral.textMedium,
            style = ByosTheme.typography.secondary.regular.bodyL
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(color = ByosTheme.colors.neutral.textMedium)
                .weight(1.0f)
        )
    }
}

/**
 * Greeting row: the title and the upper-cased user name on the left, and a 50 dp round avatar on
 * the right.
 */
@Composable
private fun Header(modifier: Modifier = Modifier, state: HomeUIState) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = modifier
    ) {
        // Weight 1 on this column lets the name shrink and end with an ellipsis instead of pushing
        // the avatar out of the row.
        Column(
            modifier = Modifier
                .padding(top = ByosTheme.spacing.m)
                .weight(1.0f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row (
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(R.string.home_header_title).uppercase(),
                    color = ByosTheme.colors.neutral.textTitle,
                    style = ByosTheme.typography.primary.headingL
                )
                Spacer(modifier = Modifier.width(ByosTheme.spacing.xs))
                // softWrap is off and maxLines is 1, so a long name stays on one line and is cut
                // with an ellipsis.
                Text(
                    text = state.headerData.name.uppercase(),
                    color = ByosTheme.colors.neutral.textTitle,
                    style = ByosTheme.typography.primary.headingL,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                )
            }
        }
        Spacer(modifier = Modifier.width(ByosTheme.spacing.m))
        // With no avatar bitmap, a placeholder user icon is tinted and drawn at the same size and
        // shape.
        if (state.headerData.avatar == null) {
            Image(
                painter = painterResource(R.drawable.ic_user),
                contentDescription = null,
                modifier = Modifier
                    .size(50.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(ByosTheme.colors.neutral.iconStrong)
            )
        } else {
            // Converts the avatar bitmap to an ImageBitmap on each recomposition and crops it into
            // the circle.
            Image(
                bitmap = state.headerData.avatar.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier
                    .size(50.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop,
            )
        }
    }
}

/**
 * Renders the full HomeScreen with its default arguments, so the view model comes from
 * hiltViewModel and there is no navController.
 */
@Preview
@Composable
fun HomeScreenPreview() {
    ByosTheme {
        HomeScreen()
    }
}
