/*
 * Per-index lookup that reads the element at the index from the captured list and returns null for
 * every index; the read still throws IndexOutOfBoundsException for an index outside the list.
 */
package com.obmefen.blocker.stats_analytics.common;

import java.util.List;

import unnamed.OneArgFunction;

public final class UsageListScreenKt$UsageListScreen$lambda$0$0$$inlined$itemsIndexed$default$2 implements OneArgFunction {
    final List $items;

    public final Object invoke(int index) {
        $items.get(index);
        return null;
    }

    public UsageListScreenKt$UsageListScreen$lambda$0$0$$inlined$itemsIndexed$default$2(List items) {
        $items = items;
    }

    @Override
    public Object invoke(Object index) {
        return invoke(((Number) index).intValue());
    }
}
