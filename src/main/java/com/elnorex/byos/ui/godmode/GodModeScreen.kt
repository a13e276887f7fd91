/*
 * Renders the developer options screen. GodModeScreen collects the view model's UI state with
 * lifecycle awareness, starts init once, and passes both the state and the view model to a
 * stateless content composable. The content shows an environment dropdown only when environments
 * exist, and reports a selection to the view model by its index. The preview supplies a default
 * state and no view model.
 */
package com.elnorex.byos.ui.godmode

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.elnorex.byos.ui.components.AppBar
import com.elnorex.byos.ui.components.DropDownField
import com.elnorex.byos.ui.theme.ByosTheme

@Composable
fun GodModeScreen(
    navController: NavController? = null,
    viewModel: GodModeViewModel = hiltViewModel(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
) {
    // Collection pauses while the lifecycle is below STARTED, which is the default. When the
    // screen returns, it recomposes from the latest value.
    val state = viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on Unit, init runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.init()
    }

    GodModeScreenContent(
        navController = navController,
        uiState = state.value,
        viewModel = viewModel,
    )
}

@Composable
fun GodModeScreenContent(
    navController: NavController? = null,
    uiState: GodModeUIState,
    viewModel: GodModeViewModel? = null,
) {
    Scaffold(
        topBar = {
            AppBar(
                controller = navController,
                title = "Opciones de desarrollo",
            )
        },
        containerColor = ByosTheme.colors.neutral.backgroundExtraWeak,
    ) { innerPadding ->
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .padding(ByosTheme.spacing.l),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Hiding the field when the list is empty keeps the index lookup below from running
            // against an empty list.
            if (uiState.environments.isNotEmpty()) {
                DropDownField(
                    Modifier.fillMaxWidth(),
                    label = "Entorno",
                    items = uiState.environments,
                    selectedItem = uiState.selectedEnvironment,
                    true,
                ) {
                    // With no view model, as in previews, selection does nothing.
                    viewModel?.onSelectedEnvironment(uiState.environments[it])
                }
            }
        }
    }
}

@Composable
fun GodModeScreenPreview() {
    GodModeScreenContent(
        uiState = GodModeUIState(),
    )
}
