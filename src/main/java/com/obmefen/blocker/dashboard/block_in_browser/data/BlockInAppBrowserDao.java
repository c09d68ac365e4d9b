package com.obmefen.blocker.dashboard.block_in_browser.data;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Suspending data access for the block_in_app_browser table. Each method returns either its
 * result or the coroutine suspension marker, and the real result arrives through the continuation.
 */
public interface BlockInAppBrowserDao {

    Object addAppToList(BlockInAppBrowser blockInAppBrowser, Continuation<? super Unit> $completion);

    Object removeAppFromList(String packageName, Continuation<? super Unit> $completion);

    Object getAppsList(Continuation<? super List<BlockInAppBrowser>> $completion);

    Object getTotalCount(Continuation<? super Integer> $completion);

    Object clearDatabase(Continuation<? super Unit> $completion);
}
