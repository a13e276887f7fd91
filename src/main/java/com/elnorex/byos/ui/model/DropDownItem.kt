/*
 * Contract for drop-down entries: an id, a display name and a nullable, untyped value.
 */
package com.elnorex.byos.ui.model

interface DropDownItem {
    val dropDownId: String
    val dropDownName: String
    val value: Any?
}
