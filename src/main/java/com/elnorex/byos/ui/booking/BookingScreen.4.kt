package com.elnorex.byos.ui.booking

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.elnorex.byos.R
import com.elnorex.byos.ui.components.DropDownField
import com.elnorex.byos.ui.theme.ByosTheme

// Office dropdown, followed by floor and zone dropdowns that are shown only
// when the UI state asks for them.
@Composable
private fun LocationSelector(
    uiState: BookingUIState,
    model: BookingViewModel
) {
    // spacedBy puts gaps only between composed children, so a hidden floor or zone dropdown leaves
    // no empty gap.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = ByosTheme.spacing.l),
        verticalArrangement = Arrangement.spacedBy(ByosTheme.spacing.m),
        horizontalAlignment = Alignment.Start
    ) {
        // The view model gets only the index, so offices and officeIndex must describe the same
        // list.
        DropDownField(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(id = R.string.office),
            elementsList = uiState.offices,
            selectedIndex = uiState.officeIndex,
            enabled = true,
            onSelect = { position -> model.onOfficeSelected(position) }
        )
        // AnimatedVisibility drops the dropdown from composition once its exit animation ends, so
        // any state held inside DropDownField is lost while the floor is hidden.
        AnimatedVisibility(visible = uiState.showFloorSelection) {
            DropDownField(
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(id = R.string.floor),
                elementsList = uiState.floors,
                selectedIndex = uiState.floorIndex,
                enabled = true,
                onSelect = { index -> model.onFloorSelected(index) }
            )
        }
        // Zone visibility depends only on its own flag, not on the floor selection.
        AnimatedVisibility(visible = uiState.showZoneSelection) {
            DropDownField(
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(id = R.string.zone),
                elementsList = uiState.zones,
                selectedIndex = uiState.zoneIndex,
                enabled = true,
                onSelect = { index -> model.onZoneSelected(index) }
            )
        }
    }
}
