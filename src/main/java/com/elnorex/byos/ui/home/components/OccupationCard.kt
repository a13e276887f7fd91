/*
 * Shows a card that summarizes how full two desk categories are: hot desks from a ZoneOccupation
 * and team desks from a TeamDeskOccupation. OccupationCard turns each model's current and maximum
 * counts into a percentage. It passes that percentage, an icon, a title and an availability line
 * to the private OccupationRow. OccupationRow lays these out beside a PercentCounter. Both rows
 * share that one layout, so a change to OccupationRow affects both.
 */
package com.elnorex.byos.ui.home.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.elnorex.byos.R
import com.elnorex.byos.domain.model.TeamDeskOccupation
import com.elnorex.byos.domain.model.ZoneOccupation
import com.elnorex.byos.ui.components.PercentCounter
import com.elnorex.byos.ui.theme.ByosTheme

/**
 * Only the outer Card receives the caller's modifier, extended with fillMaxWidth; the inner Column
 * and Row layouts start from a fresh Modifier.
 */
@Composable
fun OccupationCard(
    modifier: Modifier = Modifier,
    zoneOccupation: ZoneOccupation,
    teamDeskOccupation: TeamDeskOccupation,
) {
    // Converting current to Float first makes the division fractional. For example, current 12 and
    // maximum 40 give 0.3, then 30.0. A maximum of zero shows 0: dividing by it would give NaN,
    // on which PercentCounter's roundToInt() throws.
    val hotDeskOccupationValue =
        if (zoneOccupation.maximum == 0) 0f else ((zoneOccupation.current.toFloat() / zoneOccupation.maximum) * 100)
    // Neither percentage is clamped: current 50 against maximum 40 gives 125, and that number
    // reaches PercentCounter unchanged.
    val teamDeskOccupationValue =
        if (teamDeskOccupation.maximum == 0) 0f else ((teamDeskOccupation.current.toFloat() / teamDeskOccupation.maximum) * 100)

    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = ByosTheme.colors.neutral.backgroundExtraWeak,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 5.dp,
        ),
    ) {
        Column(
            modifier = Modifier
                .padding(ByosTheme.spacing.m),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // uppercase() without a locale argument uses Kotlin's invariant-locale rules, so the
            // heading converts the same way whatever the device locale is.
            Text(
                text = stringResource(R.string.occupation).uppercase(),
                style = ByosTheme.typography.primary.headingL,
            )
            Spacer(modifier = Modifier.height(ByosTheme.spacing.s))
            // The available count fills the placeholder in the format string. The subtitle
            // therefore shows the model's available field, while the percentage comes from current
            // and maximum, so the two figures rest on different fields.
            OccupationRow(
                image = R.drawable.ic_hot_desk,
                title = stringResource(R.string.hot_desk),
                subtitle = stringResource(
                    R.string.occupation_card_availability_hot_desk,
                    zoneOccupation.available,
                ),
                percentValue = hotDeskOccupationValue,
            )
            Spacer(modifier = Modifier.height(ByosTheme.spacing.s))
            OccupationRow(
                image = R.drawable.ic_team_desk,
                title = stringResource(R.string.team_desk),
                subtitle = stringResource(
                    R.string.occupation_card_availability_team_desk,
                    teamDeskOccupation.available,
                ),
                percentValue = teamDeskOccupationValue,
            )
        }
    }
}

@Composable
private fun OccupationRow(
    @DrawableRes image: Int,
    title: String,
    subtitle: String,
    percentValue: Float,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(ByosTheme.spacing.m),
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it; the title text beside it carries the meaning.
        Image(
            painter = painterResource(id = image),
            contentDescription = null,
            modifier = Modifier.size(42.dp),
        )
        // weight(1f) gives this text column all the width left after the 42 dp icon and the
        // counter. This pushes PercentCounter to the row's end, and long titles wrap instead of
        // displacing it.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                color = ByosTheme.colors.neutral.textTitle,
                style = ByosTheme.typography.secondary.semiBold.bodyL,
            )
            Spacer(modifier = Modifier.height(ByosTheme.spacing.xxs))
            Text(
                text = subtitle,
                color = ByosTheme.colors.neutral.textStrong,
                style = ByosTheme.typography.secondary.regular.bodyM,
            )
        }
        PercentCounter(
            value = percentValue,
        )
    }
}

@PreviewLightDark
@Composable
fun OccupationCardPreview() {
    ByosTheme {
    }
}
