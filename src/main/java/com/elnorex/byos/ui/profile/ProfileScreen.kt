/*
 * Renders the profile screen from ProfileViewModel's uiState: a header with a settings button, the
 * user's avatar and details, a read-only office dropdown, and one bottom button. The view model's
 * state is collected in ProfileScreen, and each snapshot is passed down to ProcessActions,
 * UserDataInfo and BottomAction. Action flags in the state (exit, go home, error) are handled by
 * ProcessActions during composition. Each flag is reset through updateUIState, so it is acted on
 * once rather than on every recomposition. Button taps go back to the view model through logout
 * and continueButton.
 */
package com.elnorex.byos.ui.profile

import android.app.Activity
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.elnorex.byos.R
import com.elnorex.byos.SCREEN_MAIN
import com.elnorex.byos.SCREEN_PROFILE
import com.elnorex.byos.domain.model.UserData
import com.elnorex.byos.ui.components.GenericErrorAlert
import com.elnorex.byos.ui.components.ProfileDropDownField
import com.elnorex.byos.ui.components.buttons.DSPrimaryButton
import com.elnorex.byos.ui.main.Screens
import com.elnorex.byos.ui.theme.ByosTheme
import com.elnorex.design_system.components.buttons.DSSecondaryButton

@Composable
fun ProfileScreen(
    controller: NavController? = null,
    model: ProfileViewModel = hiltViewModel(),
    values: PaddingValues = PaddingValues(0.dp)
) {
    // Collection is tied to the lifecycle, so new state values are not collected while the
    // screen's lifecycle is below STARTED.
    val state = model.uiState.collectAsStateWithLifecycle()

    // Runs before the layout is built, on every recomposition, so a flag set by the view model is
    // handled on the first composition that sees it.
    ProcessActions(controller, state.value, model::updateUIState)

    val offices = state.value.offices
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(values)
            .padding(horizontal = ByosTheme.spacing.l)
            .verticalScroll(rememberScrollState())
    ) {

        Spacer(modifier = Modifier.height(ByosTheme.spacing.l))

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                modifier = Modifier.padding(top = ByosTheme.spacing.m),
                text = stringResource(id = R.string.menu_profile).uppercase(),
                style = ByosTheme.typography.primary.headingL,
                color = ByosTheme.colors.neutral.textTitle
            )
            // Navigation uses a safe call, so when no controller is passed, tapping the settings
            // button does nothing.
            IconButton(onClick = { controller?.navigate(Screens.GodMode.route) }, content = settingsIcon)
        }

        Spacer(modifier = Modifier.height(ByosTheme.spacing.xl))

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The avatar and text block is left out entirely until userData is non-null. The
            // avatar bitmap can still be null at that point, and UserDataInfo then draws a
            // placeholder.
            state.value.userData?.let {
                UserDataInfo(
                    userData = it,
                    bitmap = state.value.avatar
                )
            }

            // A fixed 49 dp gap, not a theme spacing token.
            Spacer(modifier = Modifier.size(49.dp))
            // With an empty office list, both the dropdown and its hint text are hidden.
            // enableEdition = false together with the empty selectedEvent makes the field
            // display-only.
            if (state.value.offices.isNotEmpty()) {
                ProfileDropDownField(
                    modifier = Modifier.fillMaxWidth(),
                    icon = R.drawable.ic_location,
                    items = offices,
                    selectedItem = state.value.selectedOffice,
                    enableEdition = false,
                    selectedEvent = {}
                )
                Spacer(modifier = Modifier.size(ByosTheme.spacing.m))
                Text(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = stringResource(id = R.string.profile_screen_zone_info),
                    color = ByosTheme.colors.neutral.textBody,
                    style = ByosTheme.typography.secondary.regular.bodyM
                )
            }
        }

        Spacer(modifier = Modifier.height(ByosTheme.spacing.xxxxl))

        // Takes the same snapshot used above, so the button shown always matches the rest of the
        // rendered state.
        BottomAction(state = state.value, viewModel = model)
    }
}

/**
 * Picks the bottom button from isEditingProfileFromMenu. When it is true, a secondary logout
 * button calls viewModel.logout. When it is false, a primary continue button calls
 * viewModel.continueButton.
 */
@Composable
private fun BottomAction(state: ProfileUIState, viewModel: ProfileViewModel) {
    if (state.isEditingProfileFromMenu) {
        DSSecondaryButton(
            text = stringResource(id = R.string.button_logout),
            modifier = Modifier.fillMaxWidth(),
            enabled = true,
            onClick = { viewModel.logout() }
        )
    } else {
        DSPrimaryButton(
            text = stringResource(id = R.string.button_continue),
            modifier = Modifier.fillMaxWidth(),
            onClick = { viewModel.continueButton() }
        )
    }
}

/**
 * Handles the state's action flags in a fixed order: exit, then home navigation, then the error
 * alert. The exit and home flags are cleared right after acting, by passing a copy of the state to
 * updateUIState. Without that reset, every recomposition would call finishAffinity or navigate
 * again. The error flag stays set for as long as the alert is shown, and is cleared only when the
 * alert's callback runs. finishAffinity is called only when the composition's context is an
 * Activity; otherwise only the flag is reset.
 */
@Composable
private fun ProcessActions(
    controller: NavController?,
    state: ProfileUIState,
    updateUIState: (ProfileUIState) -> Unit
) {
    if (state.actionExitAfterSignOut) {
        (LocalContext.current as? Activity)?.finishAffinity()
        updateUIState(state.copy(actionExitAfterSignOut = false))
    }
    if (state.actionGoToHome) {
        // Popping up to and including SCREEN_PROFILE removes the profile screen from the back
        // stack, so pressing back on the main screen does not return here.
        controller?.navigate(SCREEN_MAIN) {
            popUpTo(SCREEN_PROFILE) { inclusive = true }
        }
        updateUIState(state.copy(actionGoToHome = false))
    }
    if (state.genericError) {
        GenericErrorAlert {
            updateUIState(state.copy(genericError = false))
        }
    }
}

/**
 * Shows a 160 dp circular avatar cropped to fill. It uses bitmap when one is given, and otherwise
 * the ic_user drawable tinted with iconStrong. Display name, job title and mail are centered below
 * it.
 */
@Composable
fun UserDataInfo(userData: UserData, bitmap: Bitmap?) {
    Column(modifier = Modifier) {
        if (bitmap == null) {
            Image(
                modifier = Modifier
                    .size(160.dp)
                    .clip(CircleShape)
                    .align(Alignment.CenterHorizontally),
                painter = painterResource(id = R.drawable.ic_user),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(ByosTheme.colors.neutral.iconStrong)
            )
        } else {
            Image(
                modifier = Modifier
                    .size(160.dp)
                    .clip(CircleShape)
                    .align(Alignment.CenterHorizontally),
                bitmap = bitmap.asImageBitmap(),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
        }
        // The name keeps the bold bodyL style but overrides its size to 20 sp, so it stands out
        // above the job title and mail, which use bodyL unchanged.
        Text(
            modifier = Modifier
                .padding(top = 20.dp)
                .align(Alignment.CenterHorizontally),
            text = userData.displayName,
            style = ByosTheme.typography.secondary.bold.bodyL.copy(
                color = ByosTheme.colors.neutral.textTitle,
                fontSize = 20.sp
            )
        )
        Text(
            modifier = Modifier
                .padding(top = ByosTheme.spacing.xs)
                .align(Alignment.CenterHorizontally),
            text = userData.jobTitle,
            style = ByosTheme.typography.secondary.semiBold.bodyL.copy(color = ByosTheme.colors.neutral.textTitle)
        )
        Text(
            modifier = Modifier
                .padding(top = ByosTheme.spacing.xxs)
                .align(Alignment.CenterHorizontally),
            text = userData.mail,
            style = ByosTheme.typography.secondary.regular.bodyL.copy(color = ByosTheme.colors.neutral.textTitle)
        )
    }
}

/**
 * Wraps only an empty ByosTheme, so the preview draws no profile content.
 */
@Preview(showBackground = true)
@Composable
fun ProfileScreenPreview() {
    ByosTheme {
    }
}
