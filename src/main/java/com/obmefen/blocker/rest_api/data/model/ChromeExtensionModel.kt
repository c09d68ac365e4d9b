/*
 * Wraps the single required string to; as a data class it gets value equality and copy.
 */
package com.obmefen.blocker.rest_api.data.model

data class ChromeExtensionModel(
    val to: String
)
