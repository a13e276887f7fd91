/*
 * Shows a modal dialog with a message, a primary confirm button and an optional outlined cancel
 * button, all styled from ByosTheme. GenericErrorAlert fills it with the shared generic error text
 * and an OK label, so the caller supplies only the confirm callback.
 */
package com.elnorex.byos.ui.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.elnorex.byos.R
import com.elnorex.byos.ui.components.buttons.DSOutlineSecondaryButton
import com.elnorex.byos.ui.components.buttons.DSPrimaryButton
import com.elnorex.byos.ui.theme.ByosTheme
import com.elnorex.design_system.components.buttons.ButtonSize

/**
 * The confirm button is always shown; the cancel button appears only when cancelText is non-null.
 */
@Composable
fun Alert(
    message: String,
    confirmText: String,
    confirmAction: () -> Unit,
    cancelText: String? = null,
    cancelAction: (() -> Unit)? = null
) {
    AlertDialog(confirmButton = {
        DSPrimaryButton(text = confirmText, size = ButtonSize.SMALL, onClick = confirmAction)
    },
        text = {
            Text(
                text = message,
                style = ByosTheme.typography.secondary.regular.bodyM
            )
        },
        dismissButton = {
            if (cancelText != null) {
                // Requires cancelAction whenever cancelText is given, or the !! throws when the
                // dialog is composed.
                DSOutlineSecondaryButton(text = cancelText, size = ButtonSize.SMALL, onClick = cancelAction!!)
            }
        },
        // The dialog can only be closed through its buttons
        onDismissRequest = {},
        containerColor = ByosTheme.colors.neutral.backgroundExtraWeak,
        shape = RoundedCornerShape(ByosTheme.border.radius.l)
    )
}

/**
 * No cancel text is passed, so this dialog has a single button.
 */
@Composable
fun GenericErrorAlert(confirmAction: () -> Unit) {
    Alert(
        stringResource(R.string.generic_error_message),
        stringResource(R.string.button_ok),
        confirmAction
    )
}
