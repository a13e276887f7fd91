/*
 * Capacity figures for one date; bookingAtThisDate defaults to false and can be changed
 * afterwards.
 */
package com.elnorex.byos.domain.model

import java.time.LocalDate

data class Occupation(
    val date: LocalDate,
    val maximum: Int,
    val current: Int,
    val available: Int,
    var bookingAtThisDate: Boolean = false
)
