/*
 * Wraps a single uid string in its own immutable data class.
 */
package com.obmefen.blocker.rest_api.data.model

data class StoreDataBodyParameters(
 val uid: String
)
