/*
 * Holds a map from Int keys to Boolean flags, kept from shrinking.
 */
package com.obmefen.blocker.streak_screen.data.model

import androidx.annotation.Keep

@Keep
data class Day(
    val day: Map<Int,Boolean>
)
