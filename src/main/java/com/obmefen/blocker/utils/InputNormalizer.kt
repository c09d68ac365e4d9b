package com.obmefen.blocker.utils

import java.util.Locale

/**
 * Cleans what the user types into the website / keyword dialogs: a site is reduced to its host
 * (no scheme, "www.", port, path, query or trailing dot) and checked against the host-name form.
 */
object InputNormalizer {

    private val HOST = Regex("^([a-z0-9]([a-z0-9-]*[a-z0-9])?\\.)+[a-z][a-z0-9-]*[a-z0-9]$")

    private const val MIN_WEBSITE_LENGTH = 4
    private const val MIN_KEYWORD_LENGTH = 3

    fun normalizeWebsiteInput(input: String): String {
        var text = input.trim().lowercase(Locale.ROOT)
        text = text.substringAfter("://")
        text = text.substringBefore('/').substringBefore('?').substringBefore('#')
        text = text.substringAfter('@').substringBefore(':')
        if (text.startsWith("www.")) text = text.removePrefix("www.")
        return text.trimEnd('.')
    }

    fun isValidWebsiteInput(input: String): Boolean = HOST.matches(input)

    /** A site (anything with a dot) needs 4 characters, a keyword 3. */
    fun minLength(input: String): Int = if (input.contains('.')) MIN_WEBSITE_LENGTH else MIN_KEYWORD_LENGTH
}
