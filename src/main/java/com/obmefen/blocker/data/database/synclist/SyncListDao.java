package com.obmefen.blocker.data.database.synclist;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Suspending data access for the synclist table. Each method returns either its result or the
 * coroutine suspension marker, and the real result arrives through the continuation.
 */
public interface SyncListDao {

    Object addApp(SyncList syncList, Continuation<? super Unit> $completion);

    Object getAllApps(Continuation<? super List<SyncList>> $completion);

    Object deleteAppByPackageName(String packageName, Continuation<? super Integer> $completion);
}
