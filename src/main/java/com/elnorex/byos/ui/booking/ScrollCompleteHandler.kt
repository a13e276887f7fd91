/*
 * No-argument callback that reports finished scrolling through onScrollComplete.
 */
package com.elnorex.byos.ui.booking

internal class ScrollCompleteHandler(private val viewModel: BookingViewModel) : () -> Unit {
    override fun invoke() = viewModel.onScrollComplete()
}
