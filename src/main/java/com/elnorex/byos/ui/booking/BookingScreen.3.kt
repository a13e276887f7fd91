package com.elnorex.byos.ui.booking

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.elnorex.byos.R
import com.elnorex.byos.ui.theme.ByosTheme

/**
 * Empty state of the team desk members section: a row that runs
 * [onAddMembers] when tapped.
 */
@Composable
private fun TeamDeskMembersEmpty(onAddMembers: () -> Unit) {
    // The whole 56dp full-width row is the tap target, so tapping the text or the icon runs
    // onAddMembers; the remembered interaction source keeps press state across recompositions.
    val modifier =
        Modifier.height(56.dp).fillMaxWidth().clickable(interactionSource = remember { MutableInteractionSource() }, indication = rememberRipple(color = ByosTheme.colors.neutral.backgroundStrong), onClick = { onAddMembers() })
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Spacer(Modifier.width(ByosTheme.spacing.l))
        Text(stringResource(R.string.booking_screen_add_members), color = ByosTheme.colors.neutral.textTitle, style = ByosTheme.typography.secondary.regular.bodyL)
        // Weighted spacer takes all leftover width, pinning the add icon to the trailing edge
        // whatever the text length.
        Spacer(Modifier.weight(1f))
        // Null description leaves the text as the row's only spoken label.
        Icon(rememberVectorPainter(Icons.Outlined.Add), contentDescription = null)
        Spacer(Modifier.width(ByosTheme.spacing.m))
    }
}
