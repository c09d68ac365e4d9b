package com.obmefen.blocker.dashboard.vpn;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import unnamed.CancelWorkRunnable;
import unnamed.CollectionHelpers;
import unnamed.ComposeRemember;
import unnamed.Constraints;
import unnamed.ContentTriggers;
import unnamed.ExistingWorkPolicy;
import unnamed.NetworkType;
import unnamed.PeriodicWorkRequestBuilder;
import unnamed.RangeHelper;
import unnamed.TaskExecutor;
import unnamed.TaskExecutorHolder;
import unnamed.UniqueWorkEnqueue;
import unnamed.WorkDatabase;
import unnamed.WorkManagerImpl;
import unnamed.WorkRequest;
import unnamed.WorkSpec;

/**
 * Schedules and cancels a single unique periodic work item that checks on the VPN.
 */
public final class VpnWatchdogScheduler {

    public static final int $stable = 0;

    private static final String WORK_NAME = "vpn_watchdog_periodic";

    public static final VpnWatchdogScheduler INSTANCE = new VpnWatchdogScheduler();

    private VpnWatchdogScheduler() {
    }

    public final void cancel(Context context) {
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);
        WorkDatabase workDatabase = workManager.configuration.workDatabase;
        // The operation name is built from WORK_NAME, so it stays matched with the name schedule
        // enqueues under.
        String operationName = "CancelWorkByName_".concat(WORK_NAME);
        TaskExecutor taskExecutor = ((TaskExecutorHolder) workManager.taskExecutor).executor;
        ComposeRemember.launchOperation(workDatabase, operationName, taskExecutor, new CancelWorkRunnable(workManager, 0));
    }

    public final void schedule(Context context) {
        PeriodicWorkRequestBuilder builder = new PeriodicWorkRequestBuilder(VpnWatchdogWorker.class, 1);
        WorkSpec workSpec = builder.workSpec;
        // 15-minute interval, flex window clamped between 5 and 15 minutes
        workSpec.intervalDuration = 900000L;
        // clamp(900000, 300000, 900000) yields 900000, so the flex window spans the whole
        // 15-minute interval.
        workSpec.flexDuration = RangeHelper.clamp(900000L, 300000L, 900000L);
        int defaultTriggers = ContentTriggers.DEFAULT;
        LinkedHashSet triggers = new LinkedHashSet<>();
        ContentTriggers contentTriggers = new ContentTriggers(null);
        Set triggerSet = CollectionHelpers.toSet(triggers);
        Object noConstraints = Constraints.NONE;
        // The only requirement is a connected network; all four boolean requirements are off.
        Constraints constraints = new Constraints(contentTriggers, NetworkType.CONNECTED, false, false, false, false, -1L, -1L, triggerSet);
        builder.workSpec.constraints = constraints;
        WorkRequest workRequest = (WorkRequest) builder.build();
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);
        // KEEP leaves an already enqueued watchdog in place, so repeated schedule calls don't
        // restart its timer.
        new UniqueWorkEnqueue(workManager, WORK_NAME, ExistingWorkPolicy.KEEP, Collections.singletonList(workRequest), 0).enqueue();
    }
}
