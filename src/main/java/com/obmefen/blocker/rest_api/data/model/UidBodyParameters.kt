/*
 * Wraps a single required, non-null uid string as its only field.
 */
package com.obmefen.blocker.rest_api.data.model

data class UidBodyParameters(
    val uid: String
)
