/*
 * Renders the screen where the user picks team members for a booking, backed by
 * TeamSelectionViewModel. TeamSelectionScreen collects the view model's UI state, starts it with
 * init, and hands the view model's methods as callbacks to TeamSelectionScreenContent, which only
 * draws state and reports events. ProcessActions reacts to one-shot flags in the state by
 * navigating back or showing a confirmation alert. Each selected member is drawn by MemberItem,
 * which leaves out the remove button for the ID_USER_DEFAULT user.
 */
package com.elnorex.byos.ui.teamselector

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.elnorex.byos.R
import com.elnorex.byos.domain.model.ID_USER_DEFAULT
import com.elnorex.byos.domain.model.User
import com.elnorex.byos.ui.common.utils.getInitials
import com.elnorex.byos.ui.components.Alert
import com.elnorex.byos.ui.components.AppBar
import com.elnorex.byos.ui.components.SearchField
import com.elnorex.byos.ui.components.SearchFieldSuggestion
import com.elnorex.byos.ui.components.buttons.DSPrimaryButton
import com.elnorex.byos.ui.theme.ByosTheme
import com.elnorex.byos.ui.theme.black

@Composable
fun TeamSelectionScreen(
    controller: NavController? = null,
    model: TeamSelectionViewModel = hiltViewModel(),
) {
    // Every new state emitted by uiState recomposes the screen, and collection pauses while the
    // lifecycle is below STARTED.
    val state by model.uiState.collectAsStateWithLifecycle()

    // Keyed on Unit, so init runs once per entry into composition and not on recompositions; it
    // runs again if the screen leaves composition and comes back.
    LaunchedEffect(Unit) {
        model.init()
    }

    ProcessActions(controller, state, model)

    TeamSelectionScreenContent(
        controller = controller,
        state = state,
        onAddMembersFieldChanged = model::onAddMembersFieldChanged,
        onMemberSuggestionSelected = model::onMemberSuggestionSelected,
        onCleanValue = model::onCleanValue,
        onContinue = model::onContinue,
        onRemoveTeamMember = model::onRemoveTeamMember,
        onBackAction = model::onBackAction,
    )
}

/**
 * Handles the return-to-booking and back-alert flags from the UI state; these flags are set by the
 * view model, not by this function.
 */
@Composable
private fun ProcessActions(
    controller: NavController?,
    state: TeamSelectionUIState,
    model: TeamSelectionViewModel,
) {
    // Go back to booking once requested and reset the flag
    LaunchedEffect(state.actionReturnToBooking) {
        // The effect restarts whenever the flag changes, so clearing it to false restarts the
        // effect once more, and this guard makes that pass do nothing.
        if (state.actionReturnToBooking) {
            controller?.popBackStack()
            // The copy is built from the state captured when the effect started, so the whole UI
            // state is replaced by that snapshot with only the flag cleared.
            model.updateUIState(state.copy(actionReturnToBooking = false))
        }
    }

    // Ask for confirmation before leaving the screen
    if (state.actionShowBackAlert) {
        // The alert stays while the flag is true; confirm leaves the decision to
        // onAcceptBackToBooking, while cancel only clears the flag and keeps the user here.
        Alert(
            message = stringResource(R.string.team_selection_back_alert),
            confirmText = stringResource(R.string.button_confirm),
            confirmAction = { model.onAcceptBackToBooking() },
            cancelText = stringResource(R.string.cancel),
            cancelAction = { model.updateUIState(state.copy(actionShowBackAlert = false)) }
        )
    }

}

/**
 * Holds no state of its own; every callback defaults to a no-op, so the preview can call it with a
 * state alone.
 */
@Suppress("detekt.LongMethod")
@Composable
internal fun TeamSelectionScreenContent(
    controller: NavController? = null,
    state: TeamSelectionUIState,
    onAddMembersFieldChanged: (String) -> Unit = {},
    onMemberSuggestionSelected: (User) -> Unit = {},
    onCleanValue: () -> Unit = {},
    onContinue: () -> Unit = {},
    onRemoveTeamMember: (User) -> Unit = {},
    onBackAction: () -> Unit = {},
) {

    Scaffold(
        topBar = {
            AppBar(
                controller = controller,
                title = stringResource(R.string.booking_screen_title),
                backAction = { onBackAction() },
                actions = {
                    IconButton(onClick = onContinue) {
                        // The check icon, the bottom confirm button and the keyboard Done action
                        // all call the same onContinue.
                        Icon(imageVector = Icons.Default.Check, contentDescription = null)
                    }
                }
            )
        },
        bottomBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = ByosTheme.spacing.l, vertical = ByosTheme.spacing.m)
            ) {
                DSPrimaryButton(
                    text = stringResource(R.string.button_confirm),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onContinue
                )
            }
        },
        containerColor = ByosTheme.colors.neutral.backgroundExtraWeak,
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            Column {
                // A chosen suggestion is reported by its index in the suggestions list.
                SearchField(
                    modifier = Modifier.padding(horizontal = 12.dp),
                    text = state.teamDeskAddMemberField,
                    label = stringResource(R.string.booking_screen_team_desk_card_add_members_label),
                    suggestions = state.teamDeskMembersSuggestions.map {
                        // The mapped list keeps the order of teamDeskMembersSuggestions, which is
                        // what lets onSuggestionClick turn an index back into the matching User.
                        SearchFieldSuggestion(
                            title = it.name,
                            subtitle = it.email,
                            selectable = it.isSelectable
                        )
                    },
                    onValueChange = onAddMembersFieldChanged,
                    onCleanValue = onCleanValue,
                    onSuggestionClick = { index -> onMemberSuggestionSelected(state.teamDeskMembersSuggestions[index]) },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { onContinue() }),
                )
                Spacer(Modifier.height(ByosTheme.spacing.l))
                HorizontalDivider(color = ByosTheme.colors.neutral.backgroundWeak02)
                Column {
                    // Rows follow the order of teamDeskMembersSelected, and each row gets the same
                    // remove callback.
                    state.teamDeskMembersSelected.forEach { user ->
                        MemberItem(user, onRemoveTeamMember)
                    }
                }
            }
        }
    }
}

/**
 * Chooses which row variant to draw for a user, deciding whether a remove button appears.
 */
@Suppress("detekt.MagicNumber")
@Composable
private fun MemberItem(
    user: User,
    onRemoveTeamMember: (User) -> Unit,
) {
    // Members with id ID_USER_DEFAULT can't be removed
    if (user.id == ID_USER_DEFAULT) {
        // With only a user argument, this call resolves to the overload below with both avatar and
        // onRemoveTeamMember left null, so the row has no close button.
        MemberItem(user)
    } else {
        // Naming avatar selects the lower overload; the lambda binds this user, so the row's
        // callback needs no argument.
        MemberItem(
            user = user,
            avatar = null,
            onRemoveTeamMember = { onRemoveTeamMember(user) },
        )
    }
}

/**
 * Draws a 40 dp avatar circle, the name and email, and an optional trailing remove button, with a
 * divider under the row.
 */
@Suppress("detekt.MagicNumber")
@Composable
private fun MemberItem(
    user: User,
    avatar: Bitmap? = null,
    onRemoveTeamMember: (() -> Unit)? = null,
) {

    Column {
        Row(
            modifier = Modifier.padding(vertical = ByosTheme.spacing.s),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(Modifier.width(ByosTheme.spacing.l))
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .background(ByosTheme.colors.primary.backgroundDefault, CircleShape)
            ) {
                // The callers in this file pass a null avatar, so they show initials inside the
                // coloured circle.
                if (avatar == null) {
                    // An empty givenName falls back to initials of the full name; otherwise the
                    // initials come from givenName and surName.
                    val initials = if (user.givenName.isEmpty()) getInitials(user.name) else getInitials(
                        user.givenName,
                        user.surName
                    )
                    Text(
                        modifier = Modifier.align(alignment = Alignment.Center),
                        text = initials,
                        color = ByosTheme.colors.neutral.textTitle,
                        style = ByosTheme.typography.primary.headingXS
                    )
                } else {
                    // Crop scales the bitmap to fill the 40 dp box and clips it to a circle,
                    // trimming any overflow.
                    Image(
                        modifier = Modifier
                            .size(40.dp)
                            .clip(CircleShape),
                        bitmap = avatar.asImageBitmap(),
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                    )
                }
            }
            Spacer(Modifier.width(ByosTheme.spacing.m))
            Column(verticalArrangement = Arrangement.Center) {
                Text(
                    text = user.name,
                    style = ByosTheme.typography.secondary.semiBold.bodyL,
                    color = black
                )
                Text(
                    text = user.email,
                    style = ByosTheme.typography.secondary.regular.bodyS,
                    color = black
                )
            }
            // Takes up the remaining width, pushing the remove button to the end of the row.
            Spacer(modifier = Modifier.weight(1f))
            // The button and its trailing spacer appear only when a callback was supplied, which
            // the default-user row does not get.
            if (onRemoveTeamMember != null) {
                IconButton(onClick = { onRemoveTeamMember() }) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
                Spacer(Modifier.width(ByosTheme.spacing.m))
            }
        }
        // Sits under every row, including the last one.
        HorizontalDivider(color = ByosTheme.colors.neutral.backgroundWeak02)
    }
}

// Preview

@Preview
@Composable
fun TeamSelectionScreenPreview() {
    // Previews the content with a default TeamSelectionUIState and no-op callbacks.
    ByosTheme {
        TeamSelectionScreenContent(state = TeamSelectionUIState())
    }
}
