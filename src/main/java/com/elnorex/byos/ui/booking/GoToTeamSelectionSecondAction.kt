/*
 * Same as the First variant: it calls onGoToTeamSelection only when the view model is non-null.
 */
package com.elnorex.byos.ui.booking

internal class GoToTeamSelectionSecondAction(
    private val viewModel: BookingViewModel?
) : () -> Unit {
    override fun invoke() = viewModel?.onGoToTeamSelection() ?: Unit
}
