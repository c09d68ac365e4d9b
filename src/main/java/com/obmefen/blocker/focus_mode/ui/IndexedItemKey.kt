/*
 * Turns a per-item key lambda into a lambda that takes an index into items.
 */
package com.obmefen.blocker.focus_mode.ui

internal class IndexedItemKey(
    private val key: (AllowedAppInfo?) -> Any?,
    private val items: List<AllowedAppInfo?>,
) : (Int) -> Any? by { key(items[it]) }
