/*
 * Forwards the chosen Occupation to onOccupationSelected as an (Occupation) -> Unit callback.
 */
package com.elnorex.byos.ui.booking

import com.elnorex.byos.domain.model.Occupation

internal class OccupationSelectedHandler(
    private val viewModel: BookingViewModel
) : (Occupation) -> Unit {
    override fun invoke(occupation: Occupation) = viewModel.onOccupationSelected(occupation)
}
