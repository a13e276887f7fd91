/*
 * Draws the desk booking form from the BookingUIState that BookingViewModel exposes, and sends
 * every user action back to the view model as a callback. One-shot flags in the state (alerts,
 * navigation requests) are handled in ProcessActions, and each is cleared through updateUIState
 * once it has acted, so it does not fire again on recomposition. Data crosses screens through
 * SavedStateHandle: seat map arguments are written on the current back stack entry, and a seat
 * picked there is read back from that entry. The booking result is written on the previous entry
 * before popping. The form appears once initial data has loaded, and a tab switches between hot
 * desk and team desk content.
 */
package com.elnorex.byos.ui.booking

import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ripple
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.elnorex.byos.R
import com.elnorex.byos.domain.model.Availability
import com.elnorex.byos.domain.model.Occupation
import com.elnorex.byos.domain.model.User
import com.elnorex.byos.ui.booking.components.SeatSelector
import com.elnorex.byos.ui.booking.components.SeatSelectorType
import com.elnorex.byos.ui.common.utils.getInitials
import com.elnorex.byos.ui.components.Alert
import com.elnorex.byos.ui.components.AppBar
import com.elnorex.byos.ui.components.DropDownField
import com.elnorex.byos.ui.components.GenericErrorAlert
import com.elnorex.byos.ui.components.LoadingAlert
import com.elnorex.byos.ui.components.PercentCounter
import com.elnorex.byos.ui.components.TabSelector
import com.elnorex.byos.ui.components.buttons.DSPrimaryButton
import com.elnorex.byos.ui.main.Screens
import com.elnorex.byos.ui.seatmap.ARG_DATE
import com.elnorex.byos.ui.seatmap.ARG_SEAT_MAP_TYPE
import com.elnorex.byos.ui.seatmap.ARG_SEAT_SELECTED
import com.elnorex.byos.ui.seatmap.ARG_TEAM_DESK_ID
import com.elnorex.byos.ui.seatmap.ARG_ZONE_ID
import com.elnorex.byos.ui.seatmap.SeatMapType
import com.elnorex.byos.ui.theme.ByosTheme
import com.elnorex.byos.ui.theme.black
import java.time.LocalDate

/**
 * Key under which the confirmed booking date is stored on the previous back stack entry when the
 * screen closes after a booking.
 */
const val ARG_BOOKING_DATE = "bookingDate"
/**
 * Key for a true flag stored next to the booking date, so the previous screen can tell it should
 * refresh.
 */
const val ARG_RELOAD_DATA = "reloadData"
/**
 * Tab positions compared against selectorTypeTabSelected; they must match the order of the tab
 * titles built in TypeSelector (zone name first, team desk second).
 */
const val TAB_HOT_DESK = 0
const val TAB_TEAM_DESK = 1

// Entry composable of the booking screen. It wires the view model state, the one-off
// side effects (initialisation, seat pick from the back stack, team desk refresh) and
// lays out the app bar, the scrollable form and the confirm button.
@Composable
fun BookingScreen(
    controller: NavController? = null,
    model: BookingViewModel = hiltViewModel()
) {
    // Lifecycle-aware collection stops reading the flow while the screen is below the started
    // state, and every emission recomposes the whole tree below.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    // Saveable, so the flag survives configuration changes and process recreation, and init does
    // not run a second time when the effect below restarts.
    var isInitialized by rememberSaveable { mutableStateOf(false) }

    // Keyed on Unit, the effect runs on each entry into composition, for example when coming back
    // from the seat map; the flag limits model.init to the first entry.
    LaunchedEffect(Unit) {
        if(!isInitialized) {
            model.init()
            isInitialized = true
        }
    }

    // The handle belongs to this screen's own entry, which is where the seat map arguments are
    // written before navigating, so the key read here is the one ProcessActions stored.
    val savedStateHandle = controller?.currentBackStackEntry?.savedStateHandle
    LaunchedEffect(savedStateHandle) {
        // The key is removed as soon as it is read, so one stored seat is applied once even if the
        // effect restarts.
        savedStateHandle?.get<String>(ARG_SEAT_SELECTED)?.let { seatId ->
            savedStateHandle.remove<String>(ARG_SEAT_SELECTED)
            // Index is null when availableSeats is null; a seatId with no matching seat leaves the
            // selection as it is.
            val index = uiState.availability.availableSeats?.indexOfFirst { it.seatId == seatId }
            // When availableSeats is null, index is null, which is not -1, so the selection is
            // reset to null; a missing seatId gives -1 and changes nothing.
            if (index != -1) model.updateUIState(uiState.copy(availableSeatSelectedIndex = index))
            Log.d("BookingScreen","Seat selected: $seatId")
        }
    }

    // Restarts whenever the selected members list changes by equality, and also runs on first
    // composition, so the view model is told about the current list at least once.
    LaunchedEffect(uiState.teamDeskMembersSelected) {
        model.onUpdateTeamMembers()
    }

    // Called before Scaffold so that loading dialogs, alerts and navigation effects are tied to
    // the same state snapshot as the form.
    ProcessActions(controller, uiState, model)

    Scaffold(
        topBar = {
            AppBar(controller = controller, title = stringResource(id = R.string.booking_screen_title))
        },
        bottomBar = {
            Box(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ByosTheme.spacing.l, vertical = ByosTheme.spacing.m)
            ) {
                // The button only reads enableConfirmButton; whether a booking can be confirmed is
                // decided entirely in the view model.
                DSPrimaryButton(
                    text = stringResource(id = R.string.button_confirm),
                    modifier = Modifier.fillMaxWidth(),
                    enabled = uiState.enableConfirmButton,
                    onClick = model::onConfirmBooking
                )
            }
        },
        containerColor = ByosTheme.colors.neutral.backgroundExtraWeak,
    ) { innerPadding ->
        if(!uiState.loadingInitialData) {
            // The app bar and confirm button stay visible during the initial load; only the form
            // body waits for loadingInitialData to turn false.
            Box(modifier = Modifier
                .padding(innerPadding)
            ) {
                // The whole form scrolls vertically inside the Scaffold padding, so the bottom bar
                // never covers the last section.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(vertical = ByosTheme.spacing.l),
                    verticalArrangement = Arrangement.Top
                ) {
                    SectionHeader(text = stringResource(id = R.string.reserve_a_space))
                    Spacer(Modifier.height(ByosTheme.spacing.xs))
                    Text(
                        text = stringResource(id = R.string.booking_screen_reserve_info),
                        style = ByosTheme.typography.secondary.regular.bodyL,
                        modifier = Modifier
                            .padding(horizontal = ByosTheme.spacing.l)
                    )
                    Spacer(Modifier.height(ByosTheme.spacing.l))
                    SectionHeader(text = stringResource(id = R.string.occupation))
                    Spacer(Modifier.height(ByosTheme.spacing.m))
                    // Method references are passed instead of the model, so the calendar only
                    // knows how to report a picked day and a finished auto-scroll.
                    OccupationCalendar(uiState, model::onOccupationSelected, model::onScrollComplete)
                    Spacer(Modifier.height(ByosTheme.spacing.l))
                    LocationSelector(uiState, model)
                    Spacer(Modifier.height(ByosTheme.spacing.xl))
                    // TypeSelector indexes zones by zoneIndex, so it must only be composed once
                    // the zones list has been loaded.
                    TypeSelector(uiState, model)
                }
            }
        }
    }
}

/**
 * Turns flags in the state into dialogs and navigation. Each navigation or alert flag is reset by
 * copying the uiState captured at that moment, so the reset replaces the whole state with that
 * snapshot plus the cleared flag.
 */
@Composable
private fun ProcessActions(
    navController: NavController?,
    uiState: BookingUIState,
    model: BookingViewModel
) {

    // The two loading dialogs are plain conditionals, so they stay on screen exactly as long as
    // their flags are true, and both can show at once.
    if (uiState.loadingDates) {
        LoadingAlert(stringResource(R.string.booking_screen_loading_dates))
    }

    if (uiState.loadingDoBooking) {
        LoadingAlert(stringResource(R.string.completing_booking))
    }

    // Keyed on the flag, so the effect runs again when it flips to true and does nothing when it
    // returns to false.
    LaunchedEffect(uiState.goToHomeAfterConfirmation) {
        if (uiState.goToHomeAfterConfirmation) {
            // Results must be written before popBackStack, because after the pop
            // previousBackStackEntry no longer points to the screen that should receive them.
            navController?.previousBackStackEntry?.savedStateHandle?.set(ARG_BOOKING_DATE, uiState.selectedDate)
            navController?.previousBackStackEntry?.savedStateHandle?.set(ARG_RELOAD_DATA, true)
            navController?.popBackStack()
            model.updateUIState(uiState.copy(goToHomeAfterConfirmation = false))
        }
    }

    // Navigation happens first and the flag is cleared afterwards; clearing it keeps a later
    // restart of this effect from opening team selection twice.
    LaunchedEffect(uiState.goToSelectTeamMembers) {
        if (uiState.goToSelectTeamMembers) {
            navController?.navigate(Screens.TeamSelection.route)
            model.updateUIState(uiState.copy(goToSelectTeamMembers = false))
        }
    }

    // The alert stays up until its confirm action copies the state with the flag set to false.
    if (uiState.actionShowMinMembersError) {
        Alert(
            message = stringResource(R.string.booking_screen_min_members_error),
            confirmText = stringResource(R.string.button_ok),
            confirmAction = {
                model.updateUIState(uiState.copy(actionShowMinMembersError = false))
            }
        )
    }

    if (uiState.genericError) {
        GenericErrorAlert(
            confirmAction = {
                model.updateUIState(uiState.copy(genericError = false))
            }
        )
    }

    // goToSeatMap works as a one-shot request object: it is set to null before navigating, so
    // returning to this screen does not reopen the map.
    LaunchedEffect(uiState.goToSeatMap) {
        uiState.goToSeatMap?.let {
            model.updateUIState(uiState.copy(goToSeatMap = null))
            // Arguments for the seat map screen are handed over through the current entry's saved state
            if (it.zoneId != null) {
                navController?.currentBackStackEntry?.savedStateHandle?.set(ARG_ZONE_ID, it.zoneId)
                navController?.currentBackStackEntry?.savedStateHandle?.set(ARG_DATE, uiState.selectedDate)
                // The current seat is stored under the same key that BookingScreen reads and
                // removes on return, so the seat map can both receive and return a selection
                // through it.
                navController?.currentBackStackEntry?.savedStateHandle?.set(ARG_SEAT_SELECTED, it.currentSeatSelected)
                navController?.currentBackStackEntry?.savedStateHandle?.set(ARG_SEAT_MAP_TYPE, SeatMapType.SELECTION)
            } else if (it.teamDeskId != null) {
                navController?.currentBackStackEntry?.savedStateHandle?.set(ARG_TEAM_DESK_ID, it.teamDeskId)
            }
            navController?.navigate(Screens.SeatMap.route)
        }
    }
}

// Office dropdown, followed by floor and zone dropdowns that are shown only
// when the UI state asks for them.
@Composable
private fun LocationSelector(
    uiState: BookingUIState,
    model: BookingViewModel
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = ByosTheme.spacing.l),
        verticalArrangement = Arrangement.spacedBy(ByosTheme.spacing.m),
        horizontalAlignment = Alignment.Start
    ) {
        // The lambda forwards the picked position unchanged; the view model is expected to treat
        // it as an index into offices.
        DropDownField(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(id = R.string.office),
            items = uiState.offices,
            selectedItem = uiState.officeIndex,
            enableEdition = true,
            selectedEvent = { position -> model.onOfficeSelected(position) }
        )
        // The floor and zone fields are kept in the tree and only animated in and out, so their
        // flags can change without rebuilding the column.
        AnimatedVisibility(visible = uiState.showFloorSelection) {
            DropDownField(
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(id = R.string.floor),
                items = uiState.floors,
                selectedItem = uiState.floorIndex,
                enableEdition = true,
                selectedEvent = { index -> model.onFloorSelected(index) }
            )
        }
        AnimatedVisibility(visible = uiState.showZoneSelection) {
            DropDownField(
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(id = R.string.zone),
                items = uiState.zones,
                selectedItem = uiState.zoneIndex,
                enableEdition = true,
                selectedEvent = { index -> model.onZoneSelected(index) }
            )
        }
    }
}

// Tabs switching between hot desk booking for the current zone and team desk booking.
@Composable
private fun TypeSelector(state: BookingUIState, model: BookingViewModel) {
    // The first tab title follows the currently selected zone; zoneIndex must be a valid position
    // in zones, so it will not work with an empty list.
    val tabs = listOf(state.zones[state.zoneIndex].zoneName, stringResource(R.string.team_desk))
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TabSelector(
            Modifier.padding(
                horizontal = ByosTheme.spacing.l,
                vertical = 0.dp
            ), state.selectorTypeTabSelected, tabs,
        ) { index ->
            if (index != state.selectorTypeTabSelected) {
                model.onSelectorTypeTabSelected(index)
            }
        }
        Spacer(modifier = Modifier.height(ByosTheme.spacing.l))
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // The fully qualified call selects the top-level AnimatedVisibility instead of the
            // ColumnScope extension that the outer Column would otherwise supply. Both contents
            // share one Box, so they overlap while one fades out and the other fades in.
            androidx.compose.animation.AnimatedVisibility(
                visible = state.selectorTypeTabSelected == TAB_HOT_DESK,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                HotDeskContent(state, model::onSeatSelected, model::onGoToSeatMap)
            }
            androidx.compose.animation.AnimatedVisibility(
                visible = state.selectorTypeTabSelected == TAB_TEAM_DESK,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                TeamDeskContent(state, model, model::onGoToSeatMap)
            }
        }
    }
}

/**
 * Hot desk tab content. A null availableSeatSelectedIndex is passed on as -1, and missing seat
 * data becomes an empty list, which also hides the seat map link.
 */
@Composable
internal fun HotDeskContent(
    state: BookingUIState,
    onSeatSelected: (Int) -> Unit,
    onGoToSeatMap: () -> Unit,
) {
    // Seat names are derived in the same order as availableSeats, so the index that SeatSelector
    // reports lines up with the index the view model keeps for that list.
    AvailabilitySeatsSelector(
        state.loadingAvailability,
        state.availability.availableSeats?.map { it.seatName } ?: emptyList(),
        selectedIndex = state.availableSeatSelectedIndex ?: -1,
        type = SeatSelectorType.HOT_DESK,
        onSeatSelected = onSeatSelected,
        onGoToSeatMap = { onGoToSeatMap() }
    )
}

// Team desk section: a summary card, the members chosen so far and the seat selector for available desks.
@Composable
private fun TeamDeskContent(
    state: BookingUIState,
    model: BookingViewModel? = null,
    onGoToSeatMap: () -> Unit,
) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        Card(
            modifier = Modifier
                .padding(horizontal = ByosTheme.spacing.l)
                .fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = ByosTheme.colors.neutral.backgroundExtraWeak),
            elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
        ) {
            Column {
                Column(
                    modifier = Modifier
                        .padding(ByosTheme.spacing.l)
                        .align(Alignment.CenterHorizontally),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(R.string.booking_screen_team_desk_card_title),
                        color = ByosTheme.colors.neutral.textBody,
                        style = ByosTheme.typography.secondary.semiBold.bodyL
                    )
                    Spacer(modifier = Modifier.height(ByosTheme.spacing.xs))
                    Text(
                        text = stringResource(R.string.booking_screen_team_desk_card_subtitle),
                        color = ByosTheme.colors.neutral.textMedium,
                        style = ByosTheme.typography.secondary.regular.bodyM
                    )
                }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(color = ByosTheme.colors.neutral.backgroundMedium)
                )
                // Fewer than two members, including exactly one, shows the add-members row instead
                // of the list.
                if(state.teamDeskMembersSelected.size < 2) {
                    // With a null model, as in previews, tapping the row does nothing.
                    TeamDeskMembersEmpty({ model?.onGoToTeamSelection() })
                } else {
                    TeamDeskMembersList(state.teamDeskMembersSelected, { model?.onGoToTeamSelection() })
                }
            }
        }

        Spacer(modifier = Modifier.height(ByosTheme.spacing.xl))
        // Place counts are mapped from the same list as the names below, so position i of each
        // refers to the same team desk; both are null when there are no team desks.
        val teamDeskPlaces = state.availability.availableTeamDesks?.map { it.teamDeskPlaces }
        AvailabilitySeatsSelector(
            loading = state.loadingAvailability,
            seats = state.availability.availableTeamDesks?.map { it.teamDeskName } ?: emptyList(),
            availability = teamDeskPlaces,
            selectedIndex = state.availableTeamDeskIndex ?: -1,
            type = SeatSelectorType.TEAM_DESK,
            onSeatSelected = { model?.onTeamDeskSelected(it) },
            onGoToSeatMap = { onGoToSeatMap() }
        )
    }
}

/**
 * Empty state of the team desk members section: a row that runs
 * [onAddMembers] when tapped.
 */
@Composable
private fun TeamDeskMembersEmpty(onAddMembers: () -> Unit) {
    // A remembered interaction source together with a ripple in the theme colour gives the row its
    // own pressed feedback; the whole 56 dp high row is the tap target.
    val modifier =
        Modifier.height(56.dp).fillMaxWidth().clickable(interactionSource = remember { MutableInteractionSource() }, indication = ripple(color = ByosTheme.colors.neutral.backgroundStrong), onClick = { onAddMembers() })
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Spacer(Modifier.width(ByosTheme.spacing.l))
        Text(stringResource(R.string.booking_screen_add_members), color = ByosTheme.colors.neutral.textTitle, style = ByosTheme.typography.secondary.regular.bodyL)
        // The weighted spacer takes the free width, which pushes the add icon to the end of the
        // row.
        Spacer(Modifier.weight(1f))
        Icon(rememberVectorPainter(Icons.Outlined.Add), contentDescription = null)
        Spacer(Modifier.width(ByosTheme.spacing.m))
    }
}

// Clickable row listing the team desk members: stacked initials avatars, a member count,
// a single-line list of names and an edit icon.
@Composable
private fun TeamDeskMembersList(
    members: List<User>,
    onAddMembers: () -> Unit
) {

    // Remembered, so the press state survives recompositions of the row.
    val interactionSource = remember { MutableInteractionSource() }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(color = ByosTheme.colors.neutral.backgroundStrong),
                onClick = onAddMembers
            )
            .padding(vertical = ByosTheme.spacing.s),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Spacer(modifier = Modifier.width(ByosTheme.spacing.l))

        Box {

            for (member in members) {

                // With three members, the avatars get start offsets of 0, 3 and 6 dp. Because each
                // circle is 40 dp wide, they overlap almost fully, and the last one is drawn on
                // top.
                val index = members.indexOf(member)

                Box(
                    modifier = Modifier
                        .padding(start = (index * 3).dp)
                        .size(40.dp)
                        .border(
                            width = 0.5.dp,
                            color = ByosTheme.colors.neutral.borderMedium,
                            shape = CircleShape
                        )
                        .clip(CircleShape)
                        .background(ByosTheme.colors.primary.backgroundDefault)
                ) {

                    // Initials come from the full name when givenName is empty; otherwise they are
                    // built from the given name and surname.
                    val memberInitials = if (member.givenName.isEmpty()) {
                        getInitials(member.name)
                    } else {
                        getInitials(member.givenName, member.surName)
                    }

                    Text(
                        text = memberInitials,
                        modifier = Modifier.align(Alignment.Center),
                        color = ByosTheme.colors.neutral.textTitle,
                        style = ByosTheme.typography.primary.headingXS
                    )
                }
            }
        }

        Spacer(modifier = Modifier.width(ByosTheme.spacing.m))

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {

            // The member count is passed as a format argument of the string resource.
            Text(
                text = stringResource(R.string.booking_screen_current_members, members.size),
                color = black,
                style = ByosTheme.typography.secondary.semiBold.bodyL
            )

            // All names are joined, for example "Ana, Luis, Marta", and the text below ellipsizes
            // them to a single line.
            val text = members.joinToString(
                separator = ", ",
                transform = { member -> member.name }
            )

            Text(
                text = text,
                color = black,
                style = ByosTheme.typography.secondary.regular.bodyS,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        // The edit icon is decorative; the tap is handled by the whole row, which runs
        // onAddMembers.
        Icon(
            painter = rememberVectorPainter(image = Icons.Outlined.Edit),
            contentDescription = null
        )

        Spacer(modifier = Modifier.width(ByosTheme.spacing.m))
    }

}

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

            // The seat map link only appears when there is at least one seat or team desk to show.
            if (seats.isNotEmpty()) {
                TextButton(
                    onClick = onGoToSeatMap,
                    modifier = Modifier.padding(end = ByosTheme.spacing.l)
                ) {
                    Text(text = stringResource(R.string.see_map), style = MaterialTheme.typography.labelSmall, maxLines = 1)
                }
            }
        }

        Spacer(Modifier.height(ByosTheme.spacing.m))

        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
            // The loading placeholder and the selector are stacked in one Box and cross-fade on
            // the loading flag; LoadingIndicator is passed directly as the content lambda.
            androidx.compose.animation.AnimatedVisibility(
                modifier = Modifier.padding(horizontal = ByosTheme.spacing.l),
                visible = loading,
                enter = fadeIn(),
                exit = fadeOut(),
                content = LoadingIndicator
            )

            androidx.compose.animation.AnimatedVisibility(
                visible = !loading,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // SeatSelector reports the clicked name, and indexOf turns it back into a
                // position; for example, "Desk B" in ["Desk A", "Desk B"] gives 1.
                SeatSelector(
                    contentPadding = PaddingValues(horizontal = ByosTheme.spacing.l),
                    seatsList = seats,
                    availability = availability,
                    selectedSeatIndex = selectedIndex,
                    onSeatClick = { onSeatSelected(seats.indexOf(it)) },
                    type = type
                )
            }
        }
    }
}

/**
 * Wraps the full screen in ByosTheme with no NavController, so every navigation call inside is
 * skipped by the safe calls.
 */
@Composable
fun BookingScreenPreview() {
    ByosTheme {
        BookingScreen()
    }
}

/**
 * Previews only the hot desk list, with fixed state and no-op callbacks; the empty availability
 * lists give no seats and no map link.
 */
@Preview(showBackground = true)
@Composable
fun HotDeskContentPreview() {
    ByosTheme {
        HotDeskContent(
            BookingUIState(
                occupationList = emptyList(),
                selectedDate = LocalDate.parse("2024-09-11"),
                offices = emptyList(),
                floors = emptyList(),
                zones = emptyList(),
                officeIndex = 0,
                floorIndex = 0,
                zoneIndex = 0,
                availability = Availability(emptyList(), emptyList())
            ), {}
        ) {}
    }
}

/**
 * Horizontal strip with one PercentCounter per occupation day. It can also scroll itself to the
 * selected date once, when the state asks for it.
 */
@Composable
private fun OccupationCalendar(
    state: BookingUIState,
    onOccupationSelected: (Occupation) -> Unit,
    onScrollComplete: () -> Unit,
) {
    val scrollState = rememberScrollState()

    Row(
        modifier = Modifier
            .horizontalScroll(scrollState)
            .padding(horizontal = ByosTheme.spacing.l),
        horizontalArrangement = Arrangement.spacedBy(ByosTheme.spacing.m),
        verticalAlignment = Alignment.Top
    ) {
        state.occupationList.forEach { occupation ->
            val percent = 100 * (occupation.current.toFloat() / occupation.maximum)
            // A day counts as selected when its date equals selectedDate, and it is disabled when
            // there is already a booking on that date.
            PercentCounter(
                value = percent,
                date = occupation.date,
                selected = occupation.date == state.selectedDate,
                enabled = occupation.bookingAtThisDate.not()
            ) {
                onOccupationSelected(occupation)
            }
        }
    }

    // Density is read during composition because the LaunchedEffect block below cannot read
    // composition locals.
    val density = LocalDensity.current
    // Automatic scroll
    if (state.scrollToSelectedDate) {
        // Keyed on selectedDate, so while scrollToSelectedDate is true, each new date triggers one
        // scroll.
        LaunchedEffect(state.selectedDate) {
            val index = state.occupationList.indexOfFirst { it.date == state.selectedDate }
            // When the date is not in the list, the strip does not scroll and onScrollComplete is
            // not called.
            if (index >= 0) {
                // 68 dp per calendar item, in pixels
                val sizeX = with(density) {
                    68.dp.toPx()
                }
                // For index 5 on a density of 2.0, 68 dp is 136 px, so the strip scrolls to 680
                // px; the offset comes from this fixed step, not from measured item widths.
                scrollState.scrollTo((sizeX * index).toInt())
                onScrollComplete()
            }
        }
    }
}

/**
 * Section title in upper case, padded like the rest of the form.
 */
@Composable
private fun SectionHeader(text: String) {
    Text(
        text = text.uppercase(),
        modifier = Modifier.padding(horizontal = ByosTheme.spacing.l),
        color = ByosTheme.colors.neutral.textTitle,
        style = ByosTheme.typography.primary.headingL
    )
}
