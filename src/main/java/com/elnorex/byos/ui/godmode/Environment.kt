/*
 * Wraps an environment name as a dropdown entry. Its value is the instance itself, and its id
 * comes from toString.
 */
package com.elnorex.byos.ui.godmode

import com.elnorex.byos.ui.model.DropDownItem

class Environment(
    val name: String,
) : DropDownItem {
    override val dropDownName: String
        get() = name
    override val dropDownId: String
        get() = this.toString()
    override val value: Any
        get() = this
}
