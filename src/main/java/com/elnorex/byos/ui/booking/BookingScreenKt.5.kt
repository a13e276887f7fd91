package com.elnorex.byos.ui.booking

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.elnorex.byos.domain.model.Occupation
import com.elnorex.byos.ui.components.PercentCounter
import com.elnorex.byos.ui.theme.ByosTheme
import java.time.LocalDate

@Composable
fun BookingScreenPreview() {
    ByosTheme {
        BookingScreen(
            Modifier,
            BookingUIState(
                occupationList = listOf(
                    Occupation(3, 10, LocalDate.parse("2024-09-11")),
                    Occupation(6, 10, LocalDate.parse("2024-09-12")),
                    Occupation(4, 10, LocalDate.parse("2024-09-13")),
                    Occupation(10, 10, LocalDate.parse("2024-09-16")),
                    Occupation(10, 10, LocalDate.parse("2024-09-17")),
                    Occupation(10, 10, LocalDate.parse("2024-09-18")),
                    Occupation(10, 10, LocalDate.parse("2024-09-19")),
                    Occupation(10, 10, LocalDate.parse("2024-09-20")),
                    Occupation(10, 10, LocalDate.parse("2024-09-21")),
                ),
                officeAllocationOnSelectedDate = mock.getOccupation(LocalDate.parse("2024-09-11"))
            )
        )  {}
    }
}

@Preview(showBackground = true)
@Composable
fun HotDeskContentPreview() {
    ByosTheme {
        HotDeskContent(
            HotDeskUIState(
                availableBookingDays = 10,
                date = LocalDate.parse("2024-09-11"),
                user = User(),
                isLoading = false
            )
        ) {}
    }
}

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
            PercentCounter(
                percent = percent,
                date = occupation.date,
                selected = occupation.date == state.selectedDate,
                enabled = occupation.bookingAtThisDate.not()
            ) {
                onOccupationSelected(occupation)
            }
        }
    }

    // Read here because a CompositionLocal can't be read inside the LaunchedEffect coroutine.
    val density = LocalDensity.current
    // Automatic scroll
    if (state.scrollToSelectedDate) {
        // Runs only while scrollToSelectedDate is set, and restarts whenever selectedDate changes.
        LaunchedEffect(state.selectedDate) {
            val index = state.occupationList.indexOfFirst { it.date == state.selectedDate }
            // A selected date missing from the list gives -1, so nothing scrolls and
            // onScrollComplete is not called.
            if (index >= 0) {
                // 68 dp per calendar item, in pixels
                val sizeX = with(density) {
                    68.dp.toPx()
                }
                // The offset is the item index times the pixel width. For example, at density 2.0
                // each item is 136 px, so index 3 scrolls to 408 px.
                scrollState.scrollTo((sizeX * index).toInt())
                // Reported only after a scroll has actually been made.
                onScrollComplete()
            }
        }
    }
}

@Composable
private fun SectionHeader(text: String) {
    Text(
        text = text.uppercase(),
        modifier = Modifier.padding(horizontal = ByosTheme.spacing.l),
        color = ByosTheme.colors.neutral.textTitle,
        style = ByosTheme.typography.primary.headingL
    )
}
