/*
 * On every broadcast it receives, this posts the fixed daily streak notification. For a
 * boot-completed broadcast it first schedules the daily alarm again through the streak use cases.
 * The work runs in a coroutine, and goAsync keeps the broadcast open until the work finishes.
 */
package com.obmefen.blocker.streak_screen.ui.receviers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.obmefen.blocker.permission_screen.domain.usage_stats.PostNotificationUseCase
import com.obmefen.blocker.streak_screen.domain.usecases.StreakUseCases
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject

class StreakEveryDayNotificationAlarmReceiver : BroadcastReceiver() {

    private val postNotificationUseCase: PostNotificationUseCase by inject(PostNotificationUseCase::class.java)

    private val streakUpUseCases: StreakUseCases by inject(StreakUseCases::class.java)

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later broadcasts can
     * still launch. Main.immediate runs the block at once when the receiver is already on the main
     * thread.
     */
    private val receiverScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)


    private fun showStreakNotification() {

        // Every value is a constant, so each call posts the same channel, id and text.
        postNotificationUseCase.execute(
            "every_day_channel_id",
            72251,
            "every_day_channel_name",
            "every_day_channel_desc",
            "\uD83D\uDD25 Your Streak Continues!",
            "Keep it up! You've completed another day of your streak.",
            "every_day_notification",
            "",
        )
    }


    override fun onReceive(context: Context, intent: Intent?) {

        // The broadcast stays pending until finish() is called. The finally block makes sure
        // finish() runs on success and on failure.
        goAsync().also { pendingResult ->

            receiverScope.launch {

                try {

                    // After a reboot the daily alarm has to be scheduled again
                    if (intent?.action == Intent.ACTION_BOOT_COMPLETED) {

                        // Scheduling runs before the notification on boot. For any other action,
                        // only the notification is posted.
                        streakUpUseCases.scheduleStreakEveryDayNotificationUseCase()
                    }
                    showStreakNotification()

                } catch (ex: Exception) {

                    // Errors are only printed. No retry happens and the notification may be
                    // skipped.
                    ex.printStackTrace()

                } finally {

                    pendingResult.finish()
                }
            }
        }
    }
}
