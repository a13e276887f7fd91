/*
 * Holds a composable lambda that renders OccupationCard with fixed zone and team-desk occupation
 * values built directly through the model constructors.
 */
package com.elnorex.byos.ui.home.components

import androidx.compose.runtime.Composable
import com.elnorex.byos.domain.model.TeamDeskOccupation
import com.elnorex.byos.domain.model.ZoneOccupation

internal object ComposableSingletonsOccupationCard {
    val occupationCardPreview: @Composable () -> Unit = @Composable {
        OccupationCard(
            zoneOccupation = ZoneOccupation("", 120, 90, 30),
            teamDeskOccupation = TeamDeskOccupation(10, 2, 8),
        )
    }
}
