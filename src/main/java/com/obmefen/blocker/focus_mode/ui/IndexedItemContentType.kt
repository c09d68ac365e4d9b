/*
 * Turns a per-item content-type lambda into an index lambda over items.
 */
package com.obmefen.blocker.focus_mode.ui

internal class IndexedItemContentType(
    private val contentType: (AllowedAppInfo?) -> Any?,
    private val items: List<AllowedAppInfo?>,
) : (Int) -> Any? by { contentType(items[it]) }
