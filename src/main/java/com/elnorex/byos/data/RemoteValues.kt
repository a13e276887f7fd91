/*
 * Names of the Remote Config parameters read by ConfigRepository; each must match the server-side
 * key exactly.
 */
package com.elnorex.byos.data

object RemoteValues {
    const val UPDATE_FORCE_UPDATE = "ForceUpdate"
    const val UPDATE_VERSION = "BuildVersion"
    const val UPDATE_TITLE = "UpdateTitle"
    const val UPDATE_SUB_TITLE = "UpdateSubtitle"
    const val UPDATE_MESSAGE = "UpdateMessage"
    const val UPDATE_BUTTON_TEXT = "UpdateButtonTitle"
    const val UPDATE_URL = "UpdateURL"
}
