/*
 * Hosts the app's navigation graph inside a scaffold whose bottom bar appears only on the routes
 * in bottomBarRoutes. One NavController, remembered for this composition, drives both the NavHost
 * and the bar's clicks. Each change of the observed back-stack entry re-runs an effect that maps
 * the current route to a tab index. Tapping a tab sets that index directly before navigating. The
 * scaffold's inner padding is passed to some destinations so their content can sit above the bar.
 */
package com.elnorex.byos.ui.main

import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.elnorex.byos.ui.booking.BookingScreen
import com.elnorex.byos.ui.confirmation.ConfirmationScreen
import com.elnorex.byos.ui.godmode.GodModeScreen
import com.elnorex.byos.ui.home.HomeScreen
import com.elnorex.byos.ui.mybookings.MyBookingsScreen
import com.elnorex.byos.ui.profile.ProfileScreen
import com.elnorex.byos.ui.seatmap.SeatMapScreen
import com.elnorex.byos.ui.teamselector.TeamSelectionScreen
import com.elnorex.byos.ui.theme.ByosTheme
import com.elnorex.byos.ui.theme.neutral200
import com.elnorex.byos.ui.theme.primary500
import com.elnorex.byos.ui.theme.white

/**
 * A route's position here is its tab index, so Home is 0, MyBookings 1 and Profile 2; reordering
 * this list changes which tab each route lights up.
 */
val bottomBarRoutes = listOf(
    Screens.Home.route,
    Screens.MyBookings.route,
    Screens.Profile.route
)

@Composable
fun MainScreen(
    viewModel: MainViewModel = hiltViewModel(),
) {
    // The same controller must feed both the NavHost and the bar's onClick, or tab taps would
    // navigate a graph that is not on screen.
    val navController = rememberNavController()
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // remember keeps the index across recompositions only; it starts at 0, which is Home.
    val navigationSelectedItem = remember { mutableIntStateOf(0) }
    // Held as Compose state, so every navigation recomposes this function and restarts the effect
    // keyed on it.
    val currentBackStackEntry by navController.currentBackStackEntryAsState()

    LaunchedEffect(currentBackStackEntry) {
        // A null entry or route skips the block and leaves the selected index unchanged.
        val currentRoute = currentBackStackEntry?.destination?.route
        currentRoute?.let { route ->
            val index = bottomBarRoutes.indexOf(route)
            if (index != -1) {
                navigationSelectedItem.intValue = index
            } else {
                // Any route outside the bar, such as Booking, sets the index to 0; pressing back
                // to MyBookings makes the effect run again and set it to 1.
                navigationSelectedItem.intValue = 0
            }
        }
    }

    // Read on every recomposition, so bar visibility follows the route that is current at that
    // moment.
    val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route
    // The bar shows only on the three top-level routes; on Booking, SeatMap and the rest, or with a
    // null route, it is hidden.
    val shouldShowBottomBar = bottomBarRoutes.contains(currentRoute)

    Scaffold(
        bottomBar = {
            if (shouldShowBottomBar) {
                NavigationBar(
                    modifier = Modifier.shadow(15.dp),
                    containerColor = white,
                ) {
                    // Items are matched to the selection by position, so their order must be Home,
                    // MyBookings, Profile, the same as bottomBarRoutes, or the wrong tab lights
                    // up.
                    BottomNavItem.bottomNavigationItems().forEachIndexed { index, item ->
                        NavigationBarItem(
                            icon = {
                                Icon(
                                    painter = painterResource(item.icon),
                                    contentDescription = null
                                )
                            },
                            label = { },
                            selected = navigationSelectedItem.intValue == index,
                            onClick = {
                                navigationSelectedItem.intValue = index
                                navController.navigate(item.route) {
                                    // Pops everything above the start destination (Home) before
                                    // pushing the tab, so switching tabs does not keep stacking
                                    // screens.
                                    popUpTo(navController.graph.startDestinationId) {
                                        // The popped screens' state is saved so it can be brought
                                        // back when their tab is chosen again.
                                        saveState = true
                                    }
                                    // Tapping the tab that is already on top does not push a
                                    // second copy of it.
                                    launchSingleTop = true
                                    // Restores the state saved for the target tab, if any, instead
                                    // of opening it fresh.
                                    restoreState = true
                                }
                            },
                            colors = NavigationBarItemDefaults.colors(
                                indicatorColor = primary500,
                                selectedIconColor = white,
                                unselectedIconColor = neutral200
                            ),
                        )
                    }
                }
            }
        },
        containerColor = ByosTheme.colors.neutral.backgroundExtraWeak
    ) { innerPadding ->
        NavHost(
            navController = navController,
            startDestination = Screens.Home.route,
        )
        {
            // Main Screens
            composable(Screens.Home.route) { HomeScreen(navController = navController, contentPadding = innerPadding) }
            // MyBookings and Profile receive the scaffold padding as Home does; Booking, SeatMap,
            // TeamSelection and Confirmation are given none, and the bar is hidden on those
            // routes.
            composable(Screens.MyBookings.route) { MyBookingsScreen(controller = navController, values = innerPadding) }
            composable(Screens.Profile.route) { ProfileScreen(controller = navController, values = innerPadding) }
            composable(Screens.Booking.route) { BookingScreen(controller = navController) }
            composable(Screens.SeatMap.route) { SeatMapScreen(controller = navController) }
            composable(Screens.TeamSelection.route) { TeamSelectionScreen(controller = navController) }
            // GodMode receives the padding even though its route is not in bottomBarRoutes, so no
            // bar is shown there.
            composable(Screens.GodMode.route) { GodModeScreen(navController = navController, contentPadding = innerPadding) }
            composable(Screens.Confirmation.route) { ConfirmationScreen(controller = navController) }
        }
    }
}
