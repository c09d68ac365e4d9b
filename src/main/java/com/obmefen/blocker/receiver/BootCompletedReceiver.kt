/*
 * Queues one background job when the system boot broadcast arrives, leaving the work itself to
 * StartUpWorker rather than the receiver.
 */
package com.obmefen.blocker.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

/** After a reboot, hands the restore of alarms and services to [StartUpWorker]. */
class BootCompletedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_BOOT_COMPLETED) return
        // REPLACE cancels a still-pending start_up_worker and queues a fresh one, so a repeated
        // boot broadcast never leaves two copies waiting.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "start_up_worker", ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.from(StartUpWorker::class.java),
        )
    }
}
