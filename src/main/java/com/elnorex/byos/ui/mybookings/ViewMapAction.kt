/*
 * Wraps the view model's map handler as a no-argument function value.
 */
package com.elnorex.byos.ui.mybookings

class ViewMapAction(private val viewModel: MyBookingsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onViewMap()
    }
}
