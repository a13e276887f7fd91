package com.elnorex.byos.ui.booking

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.elnorex.byos.R
import com.elnorex.byos.domain.model.User
import com.elnorex.byos.ui.common.utils.getInitials
import com.elnorex.byos.ui.theme.ByosTheme
import com.elnorex.byos.ui.theme.black

// Clickable row listing the team desk members: stacked initials avatars, a member count,
// a single-line list of names and an edit icon.
@Composable
private fun TeamDeskMembersList(
    members: List<User>,
    onAddMembers: () -> Unit
) {

    // Remembered so the same interaction source survives recomposition and the ripple state isn't
    // reset.
    val interactionSource = remember { MutableInteractionSource() }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = rememberRipple(color = ByosTheme.colors.neutral.backgroundStrong),
                onClick = onAddMembers
            )
            .padding(vertical = ByosTheme.spacing.s),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Spacer(modifier = Modifier.width(ByosTheme.spacing.l))

        Box {

            for (member in members) {

                // indexOf matches by equality, so members that compare equal share the first
                // match's index and sit at the same offset.
                val index = members.indexOf(member)

                // Each avatar is offset by 3dp per index inside one Box, so later members draw on
                // top of earlier ones; with 40dp circles, the third member (index 2) starts at 6dp
                // and covers 34dp of the one before it.
                Box(
                    modifier = Modifier
                        .padding(start = (index * 3).dp)
                        .size(40.dp)
                        .border(
                            width = 0.5.dp,
                            color = ByosTheme.colors.neutral.borderMedium,
                            shape = CircleShape
                        )
                        .clip(CircleShape)
                        .background(ByosTheme.colors.primary.backgroundDefault)
                ) {

                    // Falls back to the single name field when givenName is empty; otherwise
                    // initials come from given name and surname.
                    val memberInitials = if (member.givenName.isEmpty()) {
                        getInitials(member.name)
                    } else {
                        getInitials(member.givenName, member.surName)
                    }

                    Text(
                        text = memberInitials,
                        modifier = Modifier.align(Alignment.Center),
                        color = ByosTheme.colors.neutral.textTitle,
                        style = ByosTheme.typography.primary.headingXS
                    )
                }
            }
        }

        Spacer(modifier = Modifier.width(ByosTheme.spacing.m))

        // weight(1f) gives the text column all remaining width, which keeps the edit icon at the
        // end and lets the names line ellipsize.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = stringResource(R.string.booking_screen_current_members, members.size),
                color = black,
                style = ByosTheme.typography.secondary.semiBold.bodyL
            )

            // The summary always uses name, even when initials were built from given name and
            // surname; an empty list gives an empty string.
            val text = members.joinToString(
                separator = ", ",
                transform = { member -> member.name }
            )

            Text(
                text = text,
                color = black,
                style = ByosTheme.typography.secondary.regular.bodyS,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        Icon(
            painter = rememberVectorPainter(image = Icons.Outlined.Edit),
            contentDescription = null
        )

        Spacer(modifier = Modifier.width(ByosTheme.spacing.m))
    }

}
