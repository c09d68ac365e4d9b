/*
 * Immutable value of text, package, class, description and view-ID strings for one UI element.
 */
package com.obmefen.blocker.model

data class AccessEvents(
    val text: String,
    val packageName: String,
    val className: String,
    val contentDescription: String,
    val viewIdResourceName: String,
)
