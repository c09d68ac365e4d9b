package com.obmefen.blocker.whitelist.data.database;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Suspending data access for the whiteList table. Each method returns either its result or the
 * coroutine suspension marker, and the real result arrives through the continuation. Write methods
 * report how many rows changed.
 */
public interface WhiteListDao {

    Object addApp(WhiteList list, Continuation<? super Unit> $completion);

    Object deleteAll(Continuation<? super Integer> $completion);

    Object deleteByAppName(String appName, Continuation<? super Integer> $completion);

    Object deleteById(String id, Continuation<? super Integer> $completion);

    Object deleteByPackageName(String packageName, Continuation<? super Integer> $completion);

    Object getAllApps(Continuation<? super List<WhiteList>> $completion);

    Object getItemById(String id, Continuation<? super WhiteList> $completion);

    Object getTotalCount(Continuation<? super Integer> $completion);

    Object isAppExistByAppName(String appName, Continuation<? super WhiteList> $completion);

    Object isAppExistByPackageName(String packageName, Continuation<? super WhiteList> $completion);

    Object updateRow(String oldAppName, String appName, Continuation<? super Integer> $completion);

    Object updateRowWithType(String oldAppName, String appName, String type, Continuation<? super Integer> $completion);
}
