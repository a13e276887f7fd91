/*
 * Defines two fixed string constants, one for zone bookings and one for team-desk bookings.
 */
package com.elnorex.byos.data.api.model

const val BOOKING_TYPE_ZONE = "Zone"
const val BOOKING_TYPE_TEAM_DESK = "TeamDesk"
