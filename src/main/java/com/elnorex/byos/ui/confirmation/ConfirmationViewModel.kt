/*
 * Provides confirmation screen state through BYViewModel, starting from a ConfirmationUIState with
 * no booking, and exposes the injected BookingRepository as a public property.
 */
package com.elnorex.byos.ui.confirmation

import com.elnorex.byos.ui.common.BYViewModel
import com.elnorex.byos.ui.data.BookingRepository
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class ConfirmationViewModel @Inject constructor(
  val bookingRepository: BookingRepository,
): BYViewModel<ConfirmationUIState>() {
  override fun initUIStateValue(): ConfirmationUIState = ConfirmationUIState()
}
