/*
 * Models a zone with header and footer rows, and exposes it as a drop-down item named by zoneName,
 * keyed by zoneId, whose value is the zone itself.
 */
package com.elnorex.byos.domain.model

import com.elnorex.byos.ui.model.DropDownItem

data class Zone(
    val zoneId: String,
    val zoneName: String,
    val verticalHeaders: List<VerticalElement>,
    val verticalFooters: List<VerticalElement>,
    var office: Office? = null,
    var floor: Floor? = null
): DropDownItem {

    override val dropDownName: String get() {
        return zoneName
    }

    override val dropDownId: String get() {
        return zoneId
    }

    override val value: Any get() {
        return this
    }
}
