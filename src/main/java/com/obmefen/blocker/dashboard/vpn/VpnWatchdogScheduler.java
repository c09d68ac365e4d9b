/*
 * Keeps one periodic background check, named by WORK_NAME, registered with WorkManager. schedule
 * enqueues VpnWatchdogWorker every 15 minutes, to run only while a network is connected, and
 * cancel removes the work by the same name.
 */
package com.obmefen.blocker.dashboard.vpn;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;


public final class VpnWatchdogScheduler {

    public static final int $stable = 0;

    private static final String WORK_NAME = "vpn_watchdog_periodic";

    public static final VpnWatchdogScheduler INSTANCE = new VpnWatchdogScheduler();

    private VpnWatchdogScheduler() {
    }

    public final void cancel(Context context) {
        WorkManager workManager = WorkManager.getInstance(context);
        // Cancelled by WORK_NAME, so it stays matched with the name schedule enqueues under.
        workManager.cancelUniqueWork(WORK_NAME);
    }

    public final void schedule(Context context) {
        // 15-minute interval; the flex window spans the whole 15-minute interval.
        PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(VpnWatchdogWorker.class, 900000L, TimeUnit.MILLISECONDS);
        // With this constraint a due run waits until a network connection is present.
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        builder.setConstraints(constraints);
        PeriodicWorkRequest workRequest = builder.build();
        WorkManager workManager = WorkManager.getInstance(context);
        // KEEP leaves an already-enqueued request under this name in place and drops the new one,
        // so repeated schedule calls neither duplicate the work nor reset its timer.
        workManager.enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, workRequest);
    }
}
