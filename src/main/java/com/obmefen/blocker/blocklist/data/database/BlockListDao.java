/*
 * Declares the operations on the blocklist table in the form Kotlin suspend functions take from
 * Java: each receives a Continuation and returns Object, which is either the result or the
 * suspension marker, as BlockListDao_Impl shows.
 */
package com.obmefen.blocker.blocklist.data.database;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

public interface BlockListDao {

    Object addApp(BlockList blockList, Continuation<? super Unit> $completion);

    Object getAllApps(Continuation<? super List<BlockList>> $completion);

    /**
     * Changes only the rule columns of rows with that package name and yields the changed-row
     * count.
     */
    Object updateRules(String packageName, String blockingType, String windowsJson, int dailyLimit, Continuation<? super Integer> $completion);

    Object updateRow(String oldAppName, String appName, Continuation<? super Integer> $completion);

    Object updateRowWithType(String oldAppName, String appName, String type, Continuation<? super Integer> $completion);

    Object getTotalCount(Continuation<? super Integer> $completion);

    Object isAppExistByAppName(String appName, Continuation<? super BlockList> $completion);

    Object deleteByAppName(String appName, Continuation<? super Integer> $completion);

    Object deleteByPackageName(String packageName, Continuation<? super Integer> $completion);

    Object isAppExistByPackageName(String appPackagename, Continuation<? super BlockList> $completion);

    Object deleteById(String id, Continuation<? super Integer> $completion);

    Object deleteAll(Continuation<? super Integer> $completion);

    Object resetAllUsage(String todayDate, Continuation<? super Integer> $completion);

    /**
     * Adds the delta to the stored usage of rows with that package name.
     */
    Object incrementUsage(String packageName, long usageDeltaMs, Continuation<? super Integer> $completion);

    /**
     * Removes rows matching the id, the non-empty package name or the app name.
     */
    Object deleteItemFully(String id, String appPackageName, String appName, Continuation<? super Integer> $completion);
}
