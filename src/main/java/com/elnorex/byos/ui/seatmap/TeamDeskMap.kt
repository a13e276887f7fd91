/*
 * Links each team desk office map to its drawable resource.
 */
package com.elnorex.byos.ui.seatmap

import com.elnorex.byos.R

enum class TeamDeskMap(val drawable: Int) {
    BCN(R.drawable.team_desk_bcn),
    ZGZ(R.drawable.team_desk_zgz)
}
