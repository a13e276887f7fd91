/*
 * Holds a preview lambda that draws HomeScreenContent from fixed sample values and eight empty
 * callbacks, so the preview needs neither a repository nor a view model. Its calendar entries are
 * built from the current date, so the dates shown change with the day the preview runs.
 */
package com.elnorex.byos.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.PaddingValues

import com.elnorex.byos.domain.model.TeamDeskOccupation
import com.elnorex.byos.domain.model.ZoneOccupation
import com.elnorex.byos.ui.home.components.CalendarData

import java.time.LocalDate

internal object ComposableSingletons {

    object HomeScreenSample {

        /**
         * Renders HomeScreenContent with sample data and no-op callbacks.
         */
        internal val homeScreenContentPreview: @Composable () -> Unit = {
            val calendarDataList = List(4) {
                // Index 0 to 3 gives today through three days ahead, and the flag is true only for
                // index 0.
                CalendarData(
                    LocalDate.now().plusDays(it.toLong()),
                    it == 0
                )
            }
            HomeScreenContent(
                HomeUIState(
                    HeaderData("John Doe", null),
                    calendarDataList,
                    0,
                    ZoneOccupation("Zone 1", 100, 50, 50),
                    TeamDeskOccupation(10, 5, 5),
                    "Example Company",
                    null,
                    ""
                ),
                PaddingValues(),
                { },
                { },
                { },
                { },
                { },
                { },
                { },
                { }
            )
        }
    }
}
