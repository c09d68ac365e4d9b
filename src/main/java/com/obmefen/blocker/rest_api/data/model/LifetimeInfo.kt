/*
 * Single-flag holder whose isActive defaults to false when not given.
 */
package com.obmefen.blocker.rest_api.data.model

data class LifetimeInfo(
    val isActive: Boolean = false
)
