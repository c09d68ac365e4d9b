/*
 * Bundles one check result's four flags and two strings into an immutable value.
 */
package com.obmefen.blocker.presenter.dialog.keyword_web_dialog

/**
 * As a data class, equals, hashCode and copy use all six properties.
 */
data class ItemResultCheck(
    val isAdded: Boolean,
    val isBlockScreen: Boolean,
    val isWebsiteDialog: Boolean,
    val text: String,
    val resultString: String,
    val isSuccessful: Boolean
)
