package com.elnorex.byos.ui.booking

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.elnorex.byos.R
import com.elnorex.byos.ui.booking.components.SeatSelectorType
import com.elnorex.byos.ui.theme.ByosTheme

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
                // A 1dp line separates the title block from the members area.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(color = ByosTheme.colors.neutral.backgroundMedium)
                )
                // Fewer than two selected members counts as no team yet, so a single member still
                // shows the add prompt rather than the list. Editing is offered only once two or
                // more are chosen.
                if(state.teamDeskMembersSelected.size < 2) {
                    // The model is optional. Without one, these taps and the desk selection below
                    // do nothing.
                    TeamDeskMembersEmpty({ model?.onAddTeamDeskMembers() })
                } else {
                    TeamDeskMembersList(state.teamDeskMembersSelected, { model?.onEditTeamDeskMembers() })
                }
            }
        }

        Spacer(modifier = Modifier.height(ByosTheme.spacing.xl))
        // Names and places come from the same list in the same order, so index i in both refers to
        // the same desk. When there is no desk list, places stay null while names fall back to an
        // empty list.
        val teamDeskPlaces = state.availability.availableTeamDesks?.map { it.teamDeskPlaces }
        AvailabilitySeatsSelector(
            loading = state.loadingAvailability,
            seatNames = state.availability.availableTeamDesks?.map { it.teamDeskName } ?: emptyList(),
            seatPlaces = teamDeskPlaces,
            selectedIndex = state.availableTeamDeskIndex ?: -1,
            type = SeatSelectorType.TEAM_DESK,
            onTeamDeskSelected = { model?.onTeamDeskSelected(it) },
            onGoToSeatMap = { onGoToSeatMap() }
        )
    }
}
