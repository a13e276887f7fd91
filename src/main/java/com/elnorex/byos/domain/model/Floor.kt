/*
 * Floor model that doubles as a drop-down entry: floorName is shown, floorId identifies it, and
 * the selected value is the Floor object itself.
 */
package com.elnorex.byos.domain.model

import com.elnorex.byos.ui.model.DropDownItem

data class Floor(
    val floorId: String,
    val floorName: String,
    val zones: List<Zone>,
    val teamDesks: List<TeamDesk>,
    var office: Office? = null
) : DropDownItem {
    override val dropDownName: String
        get() = floorName
    override val dropDownId: String
        get() = floorId
    override val value: Any
        get() = this
}
