/*
 * Forwards a selected zone id to onZoneSelected.
 */
package com.elnorex.byos.ui.booking

internal class ZoneSelectedHandler(
    private val viewModel: BookingViewModel
) : (Int) -> Unit {
    override fun invoke(zoneId: Int) = viewModel.onZoneSelected(zoneId)
}
