/*
 * Maps a User to its name, returned as a CharSequence.
 */
package com.elnorex.byos.ui.booking

import com.elnorex.byos.domain.model.User

internal class MemberNameSelector : (User) -> CharSequence {
    override fun invoke(user: User): CharSequence = user.name
}
