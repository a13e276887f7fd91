/*
 * Shows a full-screen prompt whose only action opens an external link, using text that the preview
 * shows as asking the user to install a newer build. UpdateScreen gets UpdateViewModel from Hilt,
 * collects its uiState and passes each UpdateUIState to a stateless content composable. That
 * composable draws a title, subtitle and message, plus a button that opens state.actionGoToUrl.
 * Keeping the content separate lets the preview render it with no view model.
 */
package com.elnorex.byos.ui.update

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elnorex.byos.ui.components.buttons.DSPrimaryButton
import com.elnorex.byos.ui.theme.ByosTheme

@Composable
internal fun UpdateScreen(
    model: UpdateViewModel = hiltViewModel(),
) {
    // Collection runs only while the lifecycle is at least STARTED, so the screen recomposes only
    // while it is visible.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    UpdateScreenContent(uiState)
}

@Composable
private fun UpdateScreenContent(state: UpdateUIState) {
    Box(
        modifier =
        Modifier
            .fillMaxSize()
            .background(ByosTheme.colors.neutral.backgroundExtraWeak)
            .padding(ByosTheme.spacing.xl),
        contentAlignment = Alignment.Center,
    ) {
        // SpaceBetween keeps the title at the top and the button at the bottom, with the weighted
        // column between them.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = state.title.uppercase(),
                style = ByosTheme.typography.primary.headingL,
                modifier = Modifier.padding(top = ByosTheme.spacing.xxl),
                textAlign = TextAlign.Center,
            )
            // weight(1f) gives this column only the height left after the title and button are
            // measured, so long text cannot push the button off screen.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(
                    modifier = Modifier.height(ByosTheme.spacing.xxxxxl),
                )
                Text(
                    text = state.subTitle,
                    style = ByosTheme.typography.secondary.semiBold.bodyXL,
                    textAlign = TextAlign.Center,
                )
                Spacer(
                    modifier = Modifier.height(ByosTheme.spacing.m),
                )
                Text(
                    text = state.message,
                    style = ByosTheme.typography.secondary.regular.bodyL,
                    textAlign = TextAlign.Center,
                )
                Spacer(
                    modifier = Modifier.height(ByosTheme.spacing.xxxxl),
                )
            }
            // The handler is read here in composition because a CompositionLocal cannot be read
            // inside the plain onClick lambda.
            val uriHandler = LocalUriHandler.current
            DSPrimaryButton(
                text = state.buttonText,
                onClick = {
                    uriHandler.openUri(state.actionGoToUrl)
                },
            )
        }
    }
}

@Preview
@Composable
private fun UpdateScreenPreview() {
    // No actionGoToUrl is passed, so the preview relies on that property's default in
    // UpdateUIState.
    UpdateScreenContent(
        UpdateUIState(
            title = "Actualización obligatoria",
            subTitle = "Se debe descargar una nueva versión de la aplicación para continuar",
            message = "Para un correcto funcionamiento de la aplicación," +
                " es necesario descargar la última versión disponible en la tienda de aplicaciones",
            buttonText = "Actualizar la App",
        ),
    )
}
