/*
 * Holds shared composable lambdas for the team selection screen: icon contents reused by buttons,
 * and a preview that renders the screen content from a fixed sample state.
 */
package com.elnorex.byos.ui.teamselector

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Done
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import com.elnorex.byos.domain.model.User

internal object ComposableSingletons {
    internal object TeamSelectionScreenLambdas {
        /**
         * Done icon with no content description; ContinueButton passes it as its IconButton
         * content.
         */
        internal val doneIcon: @Composable () -> Unit = {
            Icon(painter = rememberVectorPainter(image = Icons.Outlined.Done), contentDescription = null)
        }
        /**
         * Delete icon, also without a content description.
         */
        internal val deleteIcon: @Composable () -> Unit = {
            Icon(painter = rememberVectorPainter(image = Icons.Outlined.Delete), contentDescription = null)
        }
        // Preview content with sample members
        internal val teamSelectionScreenContentPreview: @Composable () -> Unit = {
            val uiState = TeamSelectionUIState(
                teamDeskMembersSuggestions = listOf(User("1", "John Snow", "John", "Snow", true, "email@email.com")),
                teamDeskMembersSelected = listOf(User("1", "John Snow", "John", "Snow", true, "email@email.com"), User("1","Daenerys Targaryen","Daenerys","Targaryen",true, "email@email.com")),
                teamDeskAddMemberField = "User 4"
            )
            TeamSelectionScreenContent(
                state = uiState
            )
        }
    }
}
