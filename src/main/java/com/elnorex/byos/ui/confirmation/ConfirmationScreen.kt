/*
 * Renders a confirmation screen with an empty body and a bottom bar holding one full-width button
 * that leads home. Navigation goes through the optional NavController, and Hilt supplies the view
 * model by default.
 */
package com.elnorex.byos.ui.confirmation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import com.elnorex.byos.R
import com.elnorex.byos.ui.components.buttons.DSPrimaryButton
import com.elnorex.byos.ui.main.Screens
import com.elnorex.byos.ui.theme.ByosTheme

@Composable
fun ConfirmationScreen(
  controller: NavController? = null,
  model: ConfirmationViewModel = hiltViewModel<ConfirmationViewModel>(),
) {
  Scaffold(
    bottomBar = {
      Box(
        modifier = Modifier
          .fillMaxWidth()
          .padding(
            horizontal = ByosTheme.spacing.l,
            vertical = ByosTheme.spacing.m,
          ),
        contentAlignment = Alignment.TopStart,
      ) {
        // With a null controller, as in the preview, a click does nothing.
        DSPrimaryButton(
          text = stringResource(R.string.go_to_home),
          modifier = Modifier.fillMaxWidth(),
          onClick = {
            controller?.navigate(Screens.Home.route) {
              // Popping the confirmation entry itself, not just the entries above it, means
              // pressing back from home does not reopen this screen.
              popUpTo(Screens.Confirmation.route) { inclusive = true }
            }
          },
        )
      }
    },
    containerColor = ByosTheme.colors.neutral.backgroundExtraWeak,
  ) { _ ->
  }
}

@Preview
@Composable
fun ConfirmationScreenPreview() {
  ByosTheme {
    // Uses the default arguments, so the preview has no controller and cannot navigate.
    ConfirmationScreen()
  }
}
