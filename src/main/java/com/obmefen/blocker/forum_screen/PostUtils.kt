package com.obmefen.blocker.forum_screen

/** Helpers for how a forum post shows its author. */
object PostUtils {
    /** Up to two capital letters from the first two words of a user name: "jane doe" -> "JD". */
    @JvmStatic
    fun getInitials(name: String?): String =
        name.orEmpty().trim().split(Regex("\\s+")).filter { it.isNotEmpty() }.take(2)
            .joinToString("") { it.first().uppercase() }
}
