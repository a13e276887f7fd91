/*
 * Describes the bottom navigation tabs. Each tab pairs a Screens route with a localized label and
 * a drawable resource id.
 */
package com.elnorex.byos.ui.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.elnorex.byos.R

/**
 * The label is already-resolved text, and icon holds a resource id rather than a painter.
 */
data class BottomNavItem(
    val route: String,
    val label: String,
    val icon: Int,
) {
    companion object {
        /**
         * This must run inside composition because stringResource reads the current resources, so
         * labels follow locale changes. The list order is Home, My Bookings, Profile.
         */
        @Composable
        fun bottomNavigationItems(): List<BottomNavItem> {
            return listOf(
                BottomNavItem(
                    route = Screens.Home.route,
                    label = stringResource(R.string.menu_home),
                    icon = R.drawable.ic_home
                ),
                BottomNavItem(
                    route = Screens.MyBookings.route,
                    label = stringResource(R.string.menu_my_bookings),
                    icon = R.drawable.ic_my_bookings
                ),
                BottomNavItem(
                    route = Screens.Profile.route,
                    label = stringResource(R.string.menu_profile),
                    icon = R.drawable.ic_profile
                )
            )
        }
    }
}
