/*
 * Size choices for design-system buttons; DSSecondaryButton uses DEFAULT unless told otherwise.
 */
package com.elnorex.design_system.components.buttons

enum class ButtonSize {
    DEFAULT,
    SMALL,
}
