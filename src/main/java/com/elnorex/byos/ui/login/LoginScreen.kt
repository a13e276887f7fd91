/*
 * Renders the login screen and starts the login flow when the button is pressed, passing the
 * hosting Activity to the view model. The screen collects LoginUIState from the view model and
 * hands it to ProcessActions, which shows the loading and error dialogs and navigates when
 * one-shot flags are set. Each handled flag is cleared by sending a copied state back through
 * updateUIState. Every navigation pops the login destination inclusively, so Back does not return
 * to login. When navController is null, navigation is skipped but the flags are still cleared.
 */
package com.elnorex.byos.ui.login

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.elnorex.byos.R
import com.elnorex.byos.SCREEN_LOGIN
import com.elnorex.byos.SCREEN_MAIN
import com.elnorex.byos.SCREEN_PROFILE
import com.elnorex.byos.SCREEN_PROFILE_ERROR
import com.elnorex.byos.ui.common.toHex
import com.elnorex.byos.ui.components.GenericErrorAlert
import com.elnorex.byos.ui.components.LoadingAlert
import com.elnorex.byos.ui.components.buttons.DSPrimaryButton
import com.elnorex.byos.ui.theme.ByosTheme
import de.charlex.compose.material3.HtmlText

@Composable
fun LoginScreen(
    viewModel: LoginViewModel = hiltViewModel(),
    navController: NavHostController? = null
) {
    // Collection pauses while the lifecycle is below STARTED, and each new state triggers
    // recomposition of both the actions and the layout.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    ProcessActions(
        state = uiState,
        controller = navController,
        updateUIState = viewModel::updateUIState
    )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_heart_logo),
            contentDescription = null,
            modifier = Modifier.padding(ByosTheme.spacing.m)
        )

        // weight(1f) gives this box all vertical space left after the top logo and the bottom
        // button box, which keeps the button at the screen bottom.
        Box(
            Modifier
                .fillMaxSize()
                .padding(ByosTheme.spacing.m)
                .weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_byos_logo),
                    contentDescription = null
                )

                Spacer(modifier = Modifier.height(37.dp))

                // The headline is assembled as HTML so HtmlText can colour only the middle phrase,
                // using the theme primary text colour converted by toHex.
                HtmlText(
                    text = "BOOK <span style=\"color: " +
                        ByosTheme.colors.primary.textDefault.toHex() +
                        "\">YOUR OWN</span> SEAT",
                    modifier = Modifier
                        .padding(ByosTheme.spacing.s)
                        .align(Alignment.Start),
                    color = ByosTheme.colors.neutral.textTitle,
                    style = ByosTheme.typography.primary.headingL
                )

                HtmlText(
                    text = stringResource(R.string.login_subtitle),
                    modifier = Modifier
                        .padding(ByosTheme.spacing.s)
                        .align(Alignment.Start),
                    color = ByosTheme.colors.neutral.textTitle,
                    style = ByosTheme.typography.secondary.regular.bodyXL
                )
            }

        }
        // The image and the button overlap in this Box; the button is declared second, so it is
        // drawn above the tail image.
        Box(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_jet_tail),
                contentDescription = null,
                modifier = Modifier
                    .height(160.dp)
                    .align(Alignment.BottomEnd),
                contentScale = ContentScale.FillHeight
            )

            // The cast throws ClassCastException if the composition's context is not an Activity.
            val activity = LocalContext.current as Activity

            DSPrimaryButton(
                text = stringResource(R.string.button_login),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = ByosTheme.spacing.l, vertical = ByosTheme.spacing.xl
                    )
                    .align(Alignment.BottomCenter),
            ) {
                viewModel.actionLoginClick(activity)
            }
        }
    }
}

// Reacts to one-shot flags in the UI state and resets each one after handling it.
@Composable
private fun ProcessActions(
    state: LoginUIState,
    controller: NavHostController?,
    updateUIState: (LoginUIState) -> Unit
) {
    if (state.loading) LoadingAlert()
    // Keyed on the flag, the effect restarts only when the flag changes. Resetting it to false
    // restarts the effect with no action, and a later true value fires again.
    LaunchedEffect(state.actionGoToHome) {
        if (state.actionGoToHome) {
            controller?.navigate(SCREEN_MAIN) {
                // Inclusive popUpTo also removes the login entry, leaving the destination at the
                // back-stack root above whatever preceded login.
                popUpTo(SCREEN_LOGIN) { inclusive = true }
            }
            // The copy comes from the state captured when this effect launched, and only this flag
            // changes in it.
            updateUIState(state.copy(actionGoToHome = false))
        }
    }
    LaunchedEffect(state.actionGoToProfile) {
        if (state.actionGoToProfile) {
            controller?.navigate(SCREEN_PROFILE){
                popUpTo(SCREEN_LOGIN) { inclusive = true }
            }
            updateUIState(state.copy(actionGoToProfile = false))
        }
    }
    // The dialog stays visible while the flag is true; confirming clears the flag, which removes
    // the dialog on the next recomposition.
    if (state.genericError) {
        GenericErrorAlert(confirmAction = {
            updateUIState(state.copy(genericError = false))
        })
    }
    LaunchedEffect(state.actionGoToProfileError) {
        if (state.actionGoToProfileError) {
            // Unlike the two effects above, this one clears the flag before it navigates.
            updateUIState(state.copy(actionGoToProfileError = false))
            controller?.navigate(SCREEN_PROFILE_ERROR) {
                popUpTo(SCREEN_LOGIN) { inclusive = true }
            }
        }
    }
}



/**
 * The preview uses both defaults, a Hilt-provided view model and a null controller, so no
 * navigation can happen here.
 */
@Preview
@Composable
fun LoginScreenPreview() {
    ByosTheme {
        LoginScreen()
    }
}
