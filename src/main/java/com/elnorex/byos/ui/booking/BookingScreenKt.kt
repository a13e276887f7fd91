package com.elnorex.byos.ui.booking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.elnorex.byos.R
import com.elnorex.byos.ui.components.Alert
import com.elnorex.byos.ui.components.GenericErrorAlert
import com.elnorex.byos.ui.components.LoadingAlert
import com.elnorex.byos.ui.main.Screens
import com.elnorex.byos.ui.seatmap.SeatMapType

/**
 * Turns one-shot flags in uiState into alerts or navigation. Each flag is reset through
 * updateUIState once handled, so it fires again only after being set anew.
 */
@Composable
private fun ProcessActions(
    navController: NavController?,
    uiState: BookingUIState,
    model: BookingViewModel
) {

    if (uiState.loadingDates) {
        LoadingAlert(stringResource(R.string.booking_screen_loading_dates))
    }

    if (uiState.loadingDoBooking) {
        LoadingAlert(stringResource(R.string.completing_booking))
    }

    LaunchedEffect(uiState.goToHomeAfterConfirmation) {
        if (uiState.goToHomeAfterConfirmation) {
            // Results go to the previous entry before popping so the screen below can read them on
            // return.
            navController?.previousBackStackEntry?.savedStateHandle?.set("bookingDate",uiState.selectedDate)
            navController?.previousBackStackEntry?.savedStateHandle?.set("reloadData",true)
            navController?.popBackStack()
            model.updateUIState(uiState.copy(goToHomeAfterConfirmation = false))
        }
    }

    LaunchedEffect(uiState.goToSelectTeamMembers) {
        if (uiState.goToSelectTeamMembers) {
            navController?.navigate(Screens.TeamSelection.route)
            model.updateUIState(uiState.copy(goToSelectTeamMembers = false))
        }
    }

    if (uiState.actionShowMinMembersError) {
        Alert(
            message = stringResource(R.string.booking_screen_min_members_error),
            btnText = stringResource(R.string.button_ok),
            onClickBtn = {
                model.updateUIState(uiState.copy(actionShowMinMembersError = false))
            }
        )
    }

    if (uiState.genericError) {
        GenericErrorAlert(
            onClickBtn = {
                model.updateUIState(uiState.copy(genericError = false))
            }
        )
    }

    LaunchedEffect(uiState.goToSeatMap) {
        uiState.goToSeatMap?.let {
            // Cleared before navigating so the event is consumed once. With a null navController
            // the flags are still reset, and nothing navigates.
            model.updateUIState(uiState.copy(goToSeatMap = null))
            // Arguments for the seat map screen are handed over through the current entry's saved state
            if (it.zoneId != null) {
                // Written before navigate, while the current entry is still this screen. zoneId
                // wins over teamDeskId; if both are null, the seat map opens with no arguments.
                navController?.currentBackStackEntry?.savedStateHandle?.set("zoneId", it.zoneId)
                navController?.currentBackStackEntry?.savedStateHandle?.set("date",uiState.selectedDate)
                navController?.currentBackStackEntry?.savedStateHandle?.set("seatSelected", it.currentSeatSelected)
                navController?.currentBackStackEntry?.savedStateHandle?.set("seatMapType",SeatMapType.SELECTION)
            } else if (it.teamDeskId != null) {
                navController?.currentBackStackEntry?.savedStateHandle?.set("teamDeskId", it.teamDeskId)
            }
            navController?.navigate(Screens.SeatMap.route)
        }
    }
}
