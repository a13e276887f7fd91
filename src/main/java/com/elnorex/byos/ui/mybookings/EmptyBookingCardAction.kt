/*
 * One shared function object whose call does nothing at all.
 */
package com.elnorex.byos.ui.mybookings

object EmptyBookingCardAction : () -> Unit {
    override fun invoke() {

    }
}
