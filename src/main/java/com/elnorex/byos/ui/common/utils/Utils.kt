/*
 * Builds uppercase initials from a full name or from a separate name and surname.
 */
package com.elnorex.byos.ui.common.utils

fun getInitials(fullName: String) =
    fullName.trim().split(Regex("\\s+")).let {
        when {
            // One word gives one letter; blank input splits to one empty token, yielding "".
            it.size < 2 -> it.firstOrNull()?.take(1)?.uppercase() ?: ""
            else -> it.first().substring(0, 1).uppercase() +
                it[1].substring(0, 1).uppercase()
        }
    }

fun getInitials(name: String, surName: String) =
    name[0].toString().uppercase() + surName[0].toString().uppercase()
