/*
 * Lifts a per-item span lambda to the grid's (scope, index) form, passing the scope through
 * unchanged and looking the item up in items.
 */
package com.obmefen.blocker.focus_mode.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class IndexedItemSpan(
    private val span: (LazyGridItemSpanScope, AllowedAppInfo?) -> GridItemSpan,
    private val items: List<AllowedAppInfo?>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan by { s, i -> span(s, items[i]) }
