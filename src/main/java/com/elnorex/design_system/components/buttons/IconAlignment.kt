/*
 * Choices for what button icons align against, the text or the whole button; DSButtonIcons
 * defaults to TEXT.
 */
package com.elnorex.design_system.components.buttons

enum class IconAlignment {
    BUTTON,
    TEXT,
}
