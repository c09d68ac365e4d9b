package com.obmefen.blocker.custom_app_browser.domain.model

/**
 * Per-site on/off switch and feature toggles.
 */
data class CustomAppSettings(
    val siteKey: String,
    /** The site's unified on/off. */
    val enabled: Boolean = false,
    /** Per-toggle state; absent counts as off. */
    val toggles: Map<CustomAppToggle, Boolean> = emptyMap(),
) {
    /**
     * A missing toggle and an explicit false both read as off.
     */
    fun isOn(toggle: CustomAppToggle): Boolean = toggles[toggle] == true

    /** Returns a copy with [toggle] recorded as [on]. */
    fun with(toggle: CustomAppToggle, on: Boolean): CustomAppSettings =
        copy(toggles = toggles + (toggle to on))
}
