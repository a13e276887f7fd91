/*
 * One row or column of a seat map, with id, optional name and integer order.
 */
package com.elnorex.byos.data.api.model

data class SeatMapAxisDTO(
    val id: String,
    val name: String?,
    val order: Int
)
