/*
 * Supplies a fixed 50dp yellow spinner as reusable content for animated visibility.
 */
package com.elnorex.byos.ui.booking

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elnorex.byos.ui.theme.yellow500

/**
 * The AnimatedVisibilityScope receiver lets this lambda be passed directly as AnimatedVisibility
 * content, even though the body never uses the receiver.
 */
internal val LoadingIndicator: @Composable AnimatedVisibilityScope.() -> Unit = {
    CircularProgressIndicator(
        modifier = Modifier.size(50.dp),
        color = yellow500,
    )
}
