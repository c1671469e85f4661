package com.biz.adlibs

import com.obbetix.bmi.exercise.home.R

/**
 * The profile avatars, numbered from 1 (the stored "avatar_index"); an unknown index gives the first.
 */
object AvatarResolver {
    private val avatars = intArrayOf(
        R.drawable.profile_avatar_1, R.drawable.profile_avatar_2, R.drawable.profile_avatar_3,
        R.drawable.profile_avatar_4, R.drawable.profile_avatar_5, R.drawable.profile_avatar_6
    )

    val count: Int get() = avatars.size

    fun getAvatarResId(index: Int): Int = avatars[if (index in 1..avatars.size) index - 1 else 0]
}
