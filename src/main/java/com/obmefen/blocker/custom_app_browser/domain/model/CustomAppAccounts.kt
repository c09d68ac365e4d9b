package com.obmefen.blocker.custom_app_browser.domain.model

/**
 * Account profiles for one site: the known accounts and which one is selected.
 */
data class CustomAppAccounts(
    val siteKey: String,
    val accounts: List<CustomAppAccount> = emptyList(),
    /** The account the site's WebView uses; null = the first account. */
    val selectedId: String? = null,
) {
    /** The account in effect for this site — the first one when none matches [selectedId]. */
    val selected: CustomAppAccount?
        get() = accounts.firstOrNull { it.id == selectedId } ?: accounts.firstOrNull()

    /** Whether the site has any account that has ever signed in. */
    val everSignedIn: Boolean get() = accounts.any { it.signedIn }

    fun added(id: String, label: String) = copy(
        accounts = accounts + CustomAppAccount(id = id, label = label),
        selectedId = id,
    )

    /**
     * The id is not checked. If it matches no account, selected falls back to the first account.
     */
    fun selecting(id: String) = copy(selectedId = id)

    /**
     * An id that matches no account leaves the list unchanged.
     */
    fun markSignedIn(id: String) = copy(
        accounts = accounts.map { if (it.id == id) it.copy(signedIn = true) else it },
    )

    fun renamed(id: String, label: String) = copy(
        accounts = accounts.map { if (it.id == id) it.copy(label = label) else it },
    )

    /**
     * Removing the selected account selects the first remaining one, or null when none is left.
     */
    fun removed(id: String) = copy(
        accounts = accounts.filterNot { it.id == id },
        selectedId = if (selectedId == id) accounts.firstOrNull { it.id != id }?.id else selectedId,
    )
}
