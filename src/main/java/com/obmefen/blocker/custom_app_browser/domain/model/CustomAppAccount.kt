package com.obmefen.blocker.custom_app_browser.domain.model

/**
 * One account profile for a sign-in-wall site.
 *
 * [DEFAULT_ID] maps to the shared default WebView profile; every other [id] gets its own profile.
 */
data class CustomAppAccount(
    val id: String,
    val label: String,
    /** Set once this profile has completed a login. */
    val signedIn: Boolean = false,
) {
    /**
     * The WebView storage-profile name backing this account, or null for the shared default profile.
     * The default profile ignores [siteKey].
     */
    fun profileName(siteKey: String): String? =
        if (id == DEFAULT_ID) null else "blockp_${siteKey}_$id"

    companion object {
        /**
         * profileName returns null for this id, so it maps to the shared profile whatever the site
         * key.
         */
        const val DEFAULT_ID = "default"
    }
}
