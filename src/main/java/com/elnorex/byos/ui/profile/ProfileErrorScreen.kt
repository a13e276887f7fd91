/*
 * Shows a full-screen message for the no-zone case, with the app logo, the error text and a single
 * OK button. The public screen and the preview both render the same private content, so the
 * preview matches what runs in the app. The content reads the Context during composition so the
 * button can reach the hosting Activity when tapped.
 */
package com.elnorex.byos.ui.profile

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.elnorex.byos.R
import com.elnorex.byos.ui.components.buttons.DSPrimaryButton
import com.elnorex.byos.ui.theme.ByosTheme

/**
 * Error state of the profile screen; the button closes the app.
 */
@Composable
fun ProfileErrorScreen() {
    ProfileErrorContent()
}

@Composable
private fun ProfileErrorContent() {
    // Read here because LocalContext can only be read inside a composable, not inside the onClick
    // lambda.
    val context = LocalContext.current
    Scaffold(
        containerColor = ByosTheme.colors.neutral.backgroundExtraWeak,
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(ByosTheme.spacing.l),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_byos_logo),
                contentDescription = null,
                modifier = Modifier.size(120.dp)
            )
            // The spacer has no size of its own, so padding on every side gives it twice the
            // spacing value in height.
            Spacer(modifier = Modifier.padding(ByosTheme.spacing.xxl))
            Text(
                text = stringResource(R.string.profile_screen_error_no_zone),
                color = ByosTheme.colors.neutral.textBody,
                style = ByosTheme.typography.secondary.regular.bodyL.copy(
                    textAlign = TextAlign.Center,
                ),
            )
            Spacer(modifier = Modifier.padding(ByosTheme.spacing.xl))

            DSPrimaryButton(
                text = stringResource(R.string.button_ok),
                modifier = Modifier.fillMaxWidth(),
                onClick = { (context as? Activity)?.finishAffinity() }
            )
        }
    }
}

@Preview
@Composable
fun ProfileErrorScreenPreview() {
    ProfileErrorContent()
}
