/*
 * Calls onGoToTeamSelection when a view model is present, and otherwise does nothing.
 */
package com.elnorex.byos.ui.booking

internal class GoToTeamSelectionFirstAction(
    private val viewModel: BookingViewModel?
) : () -> Unit {
    override fun invoke() = viewModel?.onGoToTeamSelection() ?: Unit
}
