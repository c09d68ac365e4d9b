/*
 * Pairs an option's text with its vote count, both non-null.
 */
package com.obmefen.blocker.rest_api.data.model

data class Option (
    val votes: Int,
    val option: String
)
