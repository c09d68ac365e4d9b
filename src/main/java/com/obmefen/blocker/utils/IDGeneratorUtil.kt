package com.obmefen.blocker.utils

import java.security.SecureRandom

/** Random ids for list items and focus profiles, as the server sync keys them. */
object IDGeneratorUtil {
    private const val ALPHANUMERIC = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    private val random = SecureRandom()

    fun getRandomAlphanumericString(): String =
        (1..20).map { ALPHANUMERIC[random.nextInt(ALPHANUMERIC.length)] }.joinToString("")

    val randomAlphanumericString: String
        @JvmName("randomAlphanumericString") get() = getRandomAlphanumericString()
}
