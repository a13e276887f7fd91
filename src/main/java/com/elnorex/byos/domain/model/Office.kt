package com.elnorex.byos.domain.model

import com.elnorex.byos.ui.model.DropDownItem

/**
 * Offered as a dropdown entry. The whole office is the selected value, not just its id.
 */
data class Office(
    val officeId: String,
    val officeName: String,
    val floors: List<Floor>,
    val defaultFloorId: String = ""
) : DropDownItem {
    override fun getDropDownName(): String = officeName
    override fun getDropDownId(): String = officeId
    /**
     * Callers get the full Office back from a selection.
     */
    override fun getValue(): Any = this
}
