/*
 * Shows a centered logo while the view model's state decides where the app goes next. The
 * collected state carries one-shot flags. Each navigation flag sends the user to its screen,
 * removes the splash screen from the back stack, then is reset through the view model callback. A
 * generic error flag shows an alert until it is dismissed.
 */
package com.elnorex.byos.ui.splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.elnorex.byos.R
import com.elnorex.byos.SCREEN_LOGIN
import com.elnorex.byos.SCREEN_MAIN
import com.elnorex.byos.SCREEN_PROFILE_ERROR
import com.elnorex.byos.SCREEN_SPLASH
import com.elnorex.byos.SCREEN_UPDATE
import com.elnorex.byos.ui.components.GenericErrorAlert
import com.elnorex.byos.ui.theme.ByosTheme

@Composable
fun SplashScreen(model: SplashViewModel = hiltViewModel(), controller: NavHostController? = null) {
    // Collection pauses while the lifecycle is below STARTED, and each new state recomposes the
    // screen.
    val uiState by model.uiState.collectAsStateWithLifecycle()

    ProcessActions(uiState, controller, model::updateUIState)

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ByosTheme.colors.neutral.backgroundExtraWeak),
        contentAlignment = Alignment.Center
    ) {
        Image(painter = painterResource(R.drawable.ic_byos_logo), contentDescription = null)
    }
}

@Composable
private fun ProcessActions(
    state: SplashUIState,
    controller: NavHostController?,
    updateUIState: (SplashUIState) -> Unit
) {
    // Keying on the flag reruns the effect only when the flag changes, so resetting it to false
    // restarts the effect as a no-op.
    LaunchedEffect(state.actionGoToLogin) {
        if (state.actionGoToLogin) {
            // With a null controller, as in the preview, navigation is skipped but the flag is
            // still reset.
            controller?.navigate(SCREEN_LOGIN) {
                // Popping inclusively removes the splash screen itself, so Back does not return to
                // it.
                popUpTo(SCREEN_SPLASH) {
                    inclusive = true
                }
            }
            updateUIState(state.copy(actionGoToLogin = false))
        }
    }

    LaunchedEffect(state.actionGoToHome) {
        if (state.actionGoToHome) {
            controller?.navigate(SCREEN_MAIN) {
                popUpTo(SCREEN_SPLASH) {
                    inclusive = true
                }
            }
            updateUIState(state.copy(actionGoToHome = false))
        }
    }

    LaunchedEffect(state.actionGoToProfileError) {
        if (state.actionGoToProfileError) {
            // This branch resets the flag before navigating, which is the reverse order from the
            // other branches.
            updateUIState(state.copy(actionGoToProfileError = false))

            controller?.navigate(SCREEN_PROFILE_ERROR) {
                popUpTo(SCREEN_SPLASH) {
                    inclusive = true
                }
            }
        }
    }

    LaunchedEffect(state.actionGoToUpdateScreen) {
        if (state.actionGoToUpdateScreen) {
            controller?.navigate(SCREEN_UPDATE) {
                popUpTo(SCREEN_SPLASH) {
                    inclusive = true
                }
            }
            updateUIState(state.copy(actionGoToUpdateScreen = false))
        }
    }

    // The alert is recomposed for as long as the flag is true, and dismissing it resets the flag.
    if (state.genericError) {
        GenericErrorAlert {
            updateUIState(state.copy(genericError = false))
        }
    }
}

@Preview
@Composable
fun SplashScreenPreview() {
    ByosTheme {
        // No controller is passed, so any navigation flag only gets reset.
        SplashScreen()
    }
}
