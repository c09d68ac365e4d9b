/*
 * Click callback for one usage row: invoking it passes the captured item to the captured
 * onItemClick function and returns the unit value. The row content in the itemsIndexed adapter
 * creates it, remembers it, and rebuilds it when either captured value changes.
 */
package com.obmefen.blocker.stats_analytics.common;

import com.obmefen.blocker.stats_analytics.dashboard.domain.model.UsageItemEntity;

import kotlin.jvm.functions.Function0;

import unnamed.OneArgFunction;
import unnamed.UnitValue;

final class UsageListScreenKt$UsageListScreen$1$1$4$1$1$1 implements Function0 {
    final OneArgFunction $onItemClick;
    final UsageItemEntity $item;

    @Override
    public Object invoke() {
        invokeClick();
        return UnitValue.INSTANCE;
    }

    public UsageListScreenKt$UsageListScreen$1$1$4$1$1$1(OneArgFunction onItemClick, UsageItemEntity item) {
        $onItemClick = onItemClick;
        $item = item;
    }

    public final void invokeClick() {
        $onItemClick.invoke($item);
    }
}
