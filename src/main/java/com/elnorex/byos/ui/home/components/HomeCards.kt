/*
 * Draws the home screen's booking status cards with Jetpack Compose. Three variants, for no
 * booking, a booking awaiting check-in and a checked-in booking, only choose pictures, strings and
 * callbacks, then hand them to the private HomeCard. HomeCard lays out a centred header (picture,
 * title, optional subtitle) above a fixed-height row holding two equal tappable action areas. Each
 * action area draws its icon and label through HomeCardLeftAction. The previews wrap each variant
 * in ByosTheme with sample data.
 */
package com.elnorex.byos.ui.home.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.elnorex.byos.R
import com.elnorex.byos.ui.theme.ByosTheme
import com.elnorex.byos.ui.theme.PhoneAndTabletPreview
import com.elnorex.byos.ui.theme.black

/**
 * Card shown when there is no reservation
 */
@Composable
internal fun WelcomeCard(
    modifier: Modifier = Modifier,
    onRandomDesk: () -> Unit = { },
    onBookADesk: () -> Unit = { },
) {
    // No subtitle is passed, so the header shows only the picture and title. The left action calls
    // onRandomDesk and the right calls onBookADesk. Both callbacks default to empty lambdas, so
    // the card can render, as in WelcomeCardPreview, without handlers.
    HomeCard(
        modifier = modifier,
        headerIcon = R.drawable.picto_calendar,
        title = stringResource(R.string.home_booking_card_title_no_booking),
        leftActionText = stringResource(R.string.home_booking_card_no_booking_action_desk),
        rightActionText = stringResource(R.string.home_booking_card_no_booking_action_book),
        iconLeftAction = R.drawable.ic_suffle,
        iconRightAction = R.drawable.ic_calendar,
        onLeftAction = onRandomDesk,
        onRightAction = onBookADesk,
    )
}

/**
 * Reservation pending check in
 */
@Composable
internal fun CheckInCard(
    modifier: Modifier = Modifier,
    userName: String,
    bookingInfo: String, // Ej: "This afternoon | Desk 035"
    onCheckIn: () -> Unit = { },
    onCancelBooking: () -> Unit = { },
) {
    // bookingInfo is passed as the format argument of the subtitle string resource. For example,
    // "This afternoon | Desk 035" is inserted wherever that resource places its argument.
    HomeCard(
        modifier = modifier,
        headerIcon = R.drawable.picto_check,
        title = stringResource(R.string.home_booking_card_title_with_booking),
        subtitle = stringResource(R.string.home_booking_card_subtitle_no_checking, bookingInfo),
        leftActionText = stringResource(R.string.home_booking_card_title_with_booking_action_checkin),
        rightActionText = stringResource(R.string.home_booking_card_title_with_booking_action_edit),
        iconLeftAction = R.drawable.ic_check_in,
        iconRightAction = R.drawable.ic_cancel,
        onLeftAction = onCheckIn,
        onRightAction = onCancelBooking,
    )
}

/**
 * Reservation already checked in
 */
@Composable
internal fun CheckedCard(
    modifier: Modifier = Modifier,
    userName: String,
    bookingInfo: String, // Ej: "This afternoon | Desk 035"
    onChecked: () -> Unit = { },
    onSeeMap: () -> Unit = { },
) {
    // This has the same structure as CheckInCard with a different set of resources. onChecked is
    // wired to the left action and onSeeMap to the right.
    HomeCard(
        modifier = modifier,
        headerIcon = R.drawable.picto_check_in,
        title = stringResource(R.string.home_booking_card_checked_title),
        subtitle = stringResource(R.string.home_booking_card_checked_subtitle, bookingInfo),
        leftActionText = stringResource(R.string.home_booking_card_checked_action_checked),
        rightActionText = stringResource(R.string.home_booking_card_checked_action_officemap),
        iconLeftAction = R.drawable.ic_ok,
        iconRightAction = R.drawable.ic_compass,
        onLeftAction = onChecked,
        onRightAction = onSeeMap,
    )
}

/**
 * Card donde pones el header, subtitle y dos botones de acción
 */
@Composable
private fun HomeCard(
    modifier: Modifier = Modifier,
    headerIcon: Int,
    title: String,
    subtitle: String? = null,
    leftActionText: String,
    rightActionText: String,
    iconLeftAction: Int,
    iconRightAction: Int,
    onLeftAction: () -> Unit,
    onRightAction: () -> Unit,
) {
    // The card's 12dp corner radius must match the 12dp bottom corners of the two action Surfaces
    // below. Otherwise their fills would show square corners over the card's rounded bottom edge.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = ByosTheme.colors.neutral.backgroundExtraWeak,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 5.dp),
    ) {

        // Stacks the header above the action row, and both span the full card width.
        Column (modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {


            // --- header: icon + title + subtitle ---
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = ByosTheme.spacing.m, vertical = ByosTheme.spacing.m),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null contentDescription makes accessibility services treat the picture as
                // decorative. The title carries the meaning.
                Image(
                    painter = painterResource(id = headerIcon),
                    contentDescription = null,
                    modifier = Modifier.size(60.dp),
                )

                Spacer(modifier = Modifier.height(ByosTheme.spacing.s))
                Text(
                    text = title,
                    style = ByosTheme.typography.secondary.semiBold.bodyL.copy(
                        color = ByosTheme.colors.neutral.textBody,
                        textAlign = TextAlign.Center,
                    ),
                )
                // When subtitle is null, the spacer is skipped along with the text, so no empty
                // gap is left under the title.
                if (subtitle != null) {
                    Spacer(modifier = Modifier.height(ByosTheme.spacing.s))
                    Text(
                        text = subtitle,
                        style = ByosTheme.typography.secondary.regular.bodyM.copy(
                            color = ByosTheme.colors.neutral.textMedium,
                            textAlign = TextAlign.Center,
                        ),
                    )
                }

            }

            // The row has a fixed 59dp height. Each Surface uses weight(1f), so the two split the
            // width evenly; on a 320dp-wide card each gets 160dp. fillMaxSize then makes each fill
            // the full 59dp height.
            Row( modifier = Modifier
                .fillMaxWidth()
                .height(59.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top) {

                // Because clickable sits on the Surface's modifier, the ripple covers the whole
                // half-width area. The remembered MutableInteractionSource keeps the same source
                // across recompositions. The primary background sets the left action apart from
                // the card body. The 1dp black border at 10% alpha draws the divider lines around
                // the action.
                Surface(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(
                                color = ByosTheme.colors.neutral.backgroundStrong,
                            ),
                            onClick = { onLeftAction() },
                        ),
                    color = ByosTheme.colors.primary.backgroundDefault,
                    shape = RoundedCornerShape(bottomStart = 12.dp),
                    border = BorderStroke(1.dp, black.copy(alpha = 0.1f)),
                ) {
                    // Icon and label are centred inside the Surface, because HomeCardLeftAction
                    // fills the space the Surface gives it.
                    HomeCardLeftAction(
                        icon = iconLeftAction,
                        text = leftActionText,
                    )
                }

                // This mirrors the left action, with only the bottom-end corner rounded. Its
                // background uses the same neutral colour as the card container, so only the
                // translucent border marks its edges.
                Surface(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(
                                color = ByosTheme.colors.neutral.backgroundStrong,
                            ),
                            onClick = { onRightAction() },
                        ),
                    color = ByosTheme.colors.neutral.backgroundExtraWeak,
                    shape = RoundedCornerShape(bottomEnd = 12.dp),
                    border = BorderStroke(1.dp, black.copy(alpha = 0.1f)),
                ) {
                    HomeCardRightAction(
                        icon = iconRightAction,
                        text = rightActionText,
                    )
                }

            }
        }
    }
}

/**
 * Icon and label of a card action, centred in the action's area.
 */
@Composable
private fun HomeCardLeftAction(icon: Int, text: String) {
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Icons are decorative, like the header picture, since the label next to them names the
        // action. The label shares the textTitle tint so icon and text match.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = ByosTheme.colors.neutral.textTitle,
        )
        // The xs spacing sets the gap between the 20dp icon and the label.
        Spacer(modifier = Modifier.width(ByosTheme.spacing.xs))
        Text(
            text = text,
            style = ByosTheme.typography.secondary.semiBold.bodyM,
            color = ByosTheme.colors.neutral.textTitle,
        )
    }
}

/**
 * The right action delegates entirely to HomeCardLeftAction, so both sides render their content
 * the same way. A change to HomeCardLeftAction alters both actions.
 */
@Composable
private fun HomeCardRightAction(icon: Int, text: String) = HomeCardLeftAction(icon, text)

@PhoneAndTabletPreview
@Composable
private fun WelcomeCardPreview() {
    // Wraps the card in ByosTheme, the same theme whose colours, spacing and typography HomeCard
    // reads.
    ByosTheme {
        WelcomeCard()
    }
}

@PhoneAndTabletPreview
@Composable
private fun CheckInCardPreview() {
    ByosTheme {
        // userName and bookingInfo have no defaults, so the preview must supply sample values. The
        // action callbacks keep their empty defaults.
        CheckInCard(
            userName = "Alex",
            bookingInfo = "This afternoon | Desk 035",
        )
    }
}

@PhoneAndTabletPreview
@Composable
private fun CheckedCardPreview() {
    ByosTheme {
        // This uses the same sample booking as CheckInCardPreview, so the two booking states can
        // be compared side by side.
        CheckedCard(
            userName = "Alex",
            bookingInfo = "This afternoon | Desk 035",
        )
    }
}
