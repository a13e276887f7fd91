/*
 * Office data with its floors, offered to drop-down lists through the DropDownItem contract.
 */
package com.elnorex.byos.domain.model

import com.elnorex.byos.ui.model.DropDownItem

data class Office(
    val officeId: String,
    val officeName: String,
    val floors: List<Floor>,
    val defaultFloorId: String = ""
) : DropDownItem {
    override val dropDownName: String get() = officeName
    override val dropDownId: String get() = officeId
    /**
     * Selecting this entry yields the whole Office object, not just its id.
     */
    override val value: Any get() = this
}
