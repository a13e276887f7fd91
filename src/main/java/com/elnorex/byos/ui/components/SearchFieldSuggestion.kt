/*
 * Holds one search suggestion's title, subtitle and selectable flag.
 */
package com.elnorex.byos.ui.components

data class SearchFieldSuggestion(
    val title: String,
    val subtitle: String,
    val selectable: Boolean
)
