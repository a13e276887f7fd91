/*
 * Holds state for the confirmation screen: one booking, which defaults to null.
 */
package com.elnorex.byos.ui.confirmation

import com.elnorex.byos.domain.model.Booking

data class ConfirmationUIState(
  val booking: Booking? = null,
)
