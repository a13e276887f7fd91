/*
 * Sealed set of navigation route strings, one object per destination. BottomNavItem uses Home,
 * MyBookings and Profile.
 */
package com.elnorex.byos.ui.main

sealed class Screens(val route: String) {
    data object Home : Screens("home")
    data object MyBookings : Screens("my_bookings")
    data object Profile : Screens("profile")
    data object Booking : Screens("booking")
    data object SeatMap : Screens("seat_map")
    data object TeamSelection : Screens("team_selection")
    data object GodMode : Screens("god_mode")
    data object Confirmation : Screens("confirmation")
}
