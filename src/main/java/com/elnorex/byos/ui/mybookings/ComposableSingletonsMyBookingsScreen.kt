package com.elnorex.byos.ui.mybookings

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.elnorex.byos.R
import com.elnorex.byos.ui.theme.ByosTheme

/**
 * Each lambda is created once and held here, so every use shares one instance;
 * bottomSheetContentPreview passes true for every flag and empty callbacks.
 */
object ComposableSingletonsMyBookingsScreen {
    // Icon shown for the "other" option
    internal val otherOptionsIcon: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(id = R.drawable.ic_other),
            contentDescription = null,
            tint = ByosTheme.colors.neutral.iconStrong
        )
    }

    // Screen with all default arguments
    internal val myBookingsScreenPreview: @Composable (() -> Unit) = {
        MyBookingsScreen()
    }

    // Bottom sheet with every option enabled and no-op actions
    internal val bottomSheetContentPreview: @Composable (() -> Unit) = {
        BottomSheetContent(
            true,
            {},
            true,
            {},
            true,
            {}
        )
    }
}
