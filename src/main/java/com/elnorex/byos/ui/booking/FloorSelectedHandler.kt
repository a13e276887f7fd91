/*
 * Function object that forwards a selected floor id to onFloorSelected.
 */
package com.elnorex.byos.ui.booking

internal class FloorSelectedHandler(
    private val viewModel: BookingViewModel
) : (Int) -> Unit {
    override fun invoke(floorId: Int) = viewModel.onFloorSelected(floorId)
}
