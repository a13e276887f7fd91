/*
 * Draws a horizontally scrolling strip of day cards, one per CalendarData, and reports the
 * position that was tapped. Calendar gives each Day a selected flag and a callback that turns the
 * tapped CalendarData back into its list index. Day picks its card, border and dot colours from
 * that flag and shows the day number, the first three letters of the weekday in upper case and,
 * when hasBooking is set, a dot. Two previews render a short list of days and one day in both
 * states.
 */
package com.elnorex.byos.ui.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.elnorex.byos.ui.common.formatToDay
import com.elnorex.byos.ui.theme.ByosTheme
import java.time.LocalDate

@Composable
fun Calendar(
    dates: List<CalendarData> = emptyList(),
    selected: Int = 0,
    onDateSelected: (position: Int) -> Unit = {}
){
    // The horizontal scroll lets days beyond the screen width be reached; the remembered scroll
    // state keeps the position across recompositions.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = ByosTheme.spacing.l),
        horizontalArrangement = Arrangement.spacedBy(ByosTheme.spacing.s),
        verticalAlignment = Alignment.Top
    ) {
        // A selected value outside the list's range highlights no day. With the default of 0, the
        // first day is highlighted.
        for (data in dates){
            // indexOf returns the first equal element, so entries that compare equal share that
            // index: both highlight together, and tapping either reports the first. Each indexOf
            // also scans the list, so n days cost about n² comparisons. Example: selected = 2 with
            // three distinct days highlights the third.
            Day(
                data = data,
                selected = selected == dates.indexOf(data),
                onDateSelected = { onDateSelected(dates.indexOf(it)) }
            )
        }

    }
}

@Composable
internal fun Day(
    data: CalendarData,
    selected: Boolean,
    onDateSelected: (data: CalendarData) -> Unit = {}
){
    // The day-of-month number from the date, shown as the card's large text.
    val dayOfMonth = data.date.dayOfMonth
    // Assumes the formatted day name has at least three characters; a shorter one throws here.
    val day = data.date.formatToDay().substring(0,3)
    val containerColor = if (selected){
        ByosTheme.colors.primary.backgroundDefault
    } else{
        ByosTheme.colors.neutral.backgroundExtraWeak
    }
    // When selected, the border matches the container colour so no outline stands out; otherwise a
    // neutral border outlines the card.
    val borderColor = if(selected){
        ByosTheme.colors.primary.backgroundDefault
    } else {
        ByosTheme.colors.neutral.borderDefault
    }
    // The dot colour is the inverse of the card colour, so the dot stays visible on the selected
    // (primary) background.
    val dotColor = if (selected){
        ByosTheme.colors.neutral.borderExtraWeak
    } else {
        ByosTheme.colors.primary.backgroundDefault
    }
    // Fixed 70 by 60 dp card; background and border use the same 12 dp corner radius so their
    // edges line up.
    Card(
        modifier = Modifier
            .width(70.dp)
            .height(60.dp)
            .background(ByosTheme.colors.neutral.backgroundExtraWeak, RoundedCornerShape(12.dp))
            .border(1.dp, borderColor, RoundedCornerShape(12.dp)),
        colors = CardDefaults.cardColors(
            containerColor = containerColor,
        ),
        onClick = remember(onDateSelected, data){
            { onDateSelected(data) }
        }
    ) {
        // The Box lets the booking dot overlay the centred text column and sit at the bottom
        // centre.
        Box(contentAlignment = Alignment.TopStart){
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = 4.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ){
                Text(
                    text = dayOfMonth.toString(),
                    style = ByosTheme.typography.primary.headingS.copy(
                        color = ByosTheme.colors.neutral.textTitle
                    )
                )
                Text(
                    text = day.uppercase(),
                    style = ByosTheme.typography.primary.headingXXS.copy(
                        color = ByosTheme.colors.neutral.textTitle
                    )
                )
            }
            // No dot is drawn for days without a booking, so nothing takes up space there.
            if(data.hasBooking){
                Box(
                    modifier = Modifier
                        .padding(bottom = 4.dp)
                        .size(8.dp)
                        .align(Alignment.BottomCenter)
                        .background(dotColor, RoundedCornerShape(5.dp))
                )
            }
        }
    }
}

@Preview
@Composable
private fun CalendarPreview(){
    ByosTheme {
        val dates = listOf(
            CalendarData(LocalDate.parse("2024-02-26"), hasBooking = true),
            CalendarData(LocalDate.parse("2024-02-27"), hasBooking = false),
            CalendarData(LocalDate.parse("2024-02-28"), hasBooking = true),
            CalendarData(LocalDate.parse("2024-02-29"), hasBooking = false)
        )
        Calendar(dates)
    }
}


@Preview
@Composable
private fun DayPreview(){
    ByosTheme {
        // hasBooking is false, so neither rendered card shows a dot.
        val data = CalendarData(LocalDate.parse("2024-02-26"), hasBooking = false)
        Row {
            // Renders the same day selected and unselected side by side.
            Day(data = data,true)
            Day(data = data, false)
        }
    }
}
