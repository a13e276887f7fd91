/*
 * Shows a blocking modal loading dialog: a themed, rounded panel holding a spinner and,
 * optionally, a line of text beneath it. The dialog stays up for as long as the caller keeps
 * composing LoadingAlert, so hiding it means removing the call from composition.
 */
package com.elnorex.byos.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.elnorex.byos.ui.theme.ByosTheme
import com.elnorex.byos.ui.theme.yellow500

@Composable
fun LoadingAlert(info: String? = null) {
    // The empty onDismissRequest and both dismiss flags set to false mean that neither a back
    // press nor a tap outside can close the dialog.
    Dialog(
        onDismissRequest = {
        },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        // Background comes before padding in the modifier chain, so the padded margin is filled
        // with the rounded panel colour too.
        Box(
            modifier = Modifier.background(
                color = ByosTheme.colors.neutral.backgroundExtraWeak,
                shape = RoundedCornerShape(ByosTheme.border.radius.l)
            ).padding(ByosTheme.spacing.m),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(50.dp),
                    color = yellow500,
                )
                // With info null only the spinner shows; any non-null string, even an empty one,
                // also adds the spacer and the text.
                info?.let {
                    Spacer(modifier = Modifier.height(ByosTheme.spacing.m))
                    Text(
                        text = it,
                        color = ByosTheme.colors.neutral.textBody,
                        style = ByosTheme.typography.secondary.regular.bodyS
                    )
                }
            }
        }
    }
}
