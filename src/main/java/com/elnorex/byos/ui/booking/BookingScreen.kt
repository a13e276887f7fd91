package com.elnorex.byos.ui.booking

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.elnorex.byos.R
import com.elnorex.byos.ui.components.AppBar
import com.elnorex.byos.ui.components.buttons.DSPrimaryButton
import com.elnorex.byos.ui.theme.ByosTheme

/**
 * Navigation argument keys for this screen's route.
 */
const val ARG_BOOKING_DATE = "bookingDate"
const val ARG_RELOAD_DATA = "reloadData"
/**
 * Tab positions in the type selector: 0 is hot desk, 1 is team desk.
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
    val uiState by model.uiState.collectAsStateWithLifecycle()
    // Saveable flag survives recreation and configuration change, so init() runs once per screen
    // instance, not on every return to composition.
    var isInitialized by rememberSaveable { mutableStateOf(false) }

    // Keyed on Unit, this runs each time the screen enters composition; the flag above makes later
    // runs no-ops.
    LaunchedEffect(Unit) {
        if(!isInitialized) {
            model.init()
            isInitialized = true
        }
    }

    val savedStateHandle = controller?.currentBackStackEntry?.savedStateHandle
    // Restarts only when the current back stack entry, and so its handle, changes.
    LaunchedEffect(savedStateHandle) {
        // A seat id left in this entry's saved state by the seat picker is read once and removed,
        // so it is not applied again when the effect restarts.
        savedStateHandle?.get<String>("seatSelected")?.let { seatId ->
            savedStateHandle.remove<String>("seatSelected")
            // Index is null when availableSeats is null; a seatId with no matching seat makes
            // first throw NoSuchElementException.
            val index = uiState.availability.availableSeats?.indexOf(uiState.availability.availableSeats?.first { it.seatId == seatId })
            model.updateUIState(uiState.copy(selectedSeatIndex = index))
            Log.d("BookingScreen","Seat selected: $seatId")
        }
    }

    // Runs on first composition and again whenever the selected team members change.
    LaunchedEffect(uiState.teamDeskMembersSelected) {
        model.onUpdateTeamMembers()
    }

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
                DSPrimaryButton(
                    text = stringResource(id = R.string.button_confirm),
                    modifier = Modifier.fillMaxWidth(),
                    enabled = uiState.enableConfirmButton,
                    onClick = model::onConfirmClick
                )
            }
        },
        containerColor = ByosTheme.colors.neutral.backgroundExtraWeak,
    ) { innerPadding ->
        if(!uiState.loadingInitialData) {
            // The form is hidden while initial data loads, but the app bar and confirm button
            // still show.
            Box(modifier = Modifier
                .padding(innerPadding)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(vertical = ByosTheme.spacing.l),
                    verticalArrangement = Arrangement.Top
                ) {
                    SectionHeader(s = stringResource(id = R.string.reserve_a_space))
                    Spacer(Modifier.height(ByosTheme.spacing.xs))
                    Text(
                        text = stringResource(id = R.string.booking_screen_reserve_info),
                        style = ByosTheme.typography.secondary.regular.bodyL,
                        modifier = Modifier
                            .padding(horizontal = ByosTheme.spacing.l)
                    )
                    Spacer(Modifier.height(ByosTheme.spacing.l))
                    SectionHeader(s = stringResource(id = R.string.occupation))
                    Spacer(Modifier.height(ByosTheme.spacing.m))
                    OccupationCalendar(uiState, model::occupationSelected, model::occupationCleared)
                    Spacer(Modifier.height(ByosTheme.spacing.l))
                    LocationSelector(uiState, model)
                    Spacer(Modifier.height(ByosTheme.spacing.xl))
                    TypeSelector(uiState, model)
                }
            }
        }
    }
}
