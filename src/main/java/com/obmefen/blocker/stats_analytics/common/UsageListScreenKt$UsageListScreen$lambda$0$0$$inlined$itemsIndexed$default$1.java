/*
 * Adapts a two-argument key function to the lazy list's per-index key lookup: the boxed index is
 * unboxed, the element at that index is fetched from the captured list, and the key function's
 * result for that index and element is returned.
 */
package com.obmefen.blocker.stats_analytics.common;

import java.util.List;

import unnamed.OneArgFunction;
import unnamed.TwoArgFunction;

public final class UsageListScreenKt$UsageListScreen$lambda$0$0$$inlined$itemsIndexed$default$1 implements OneArgFunction {
    final TwoArgFunction $key;
    final List $items;

    @Override
    public Object invoke(Object index) {
        return invoke(((Number) index).intValue());
    }

    public UsageListScreenKt$UsageListScreen$lambda$0$0$$inlined$itemsIndexed$default$1(TwoArgFunction key, List items) {
        $key = key;
        $items = items;
    }

    public final Object invoke(int index) {
        return $key.invoke(index, $items.get(index));
    }
}
