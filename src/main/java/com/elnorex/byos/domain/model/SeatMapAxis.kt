/*
 * Describes one seat-map row or column: an id, an optional name and an integer order.
 */
package com.elnorex.byos.domain.model

data class SeatMapAxis(
    val id: String,
    val name: String?,
    val order: Int
)
