package com.obmefen.blocker.streak_screen.ui.receviers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.icu.util.Calendar
import android.util.Log
import com.obmefen.blocker.permission_screen.domain.usage_stats.PostNotificationUseCase
import com.obmefen.blocker.streak_screen.domain.usecases.StreakUseCases
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The system creates receivers through the no-argument constructor, so dependencies come from Koin
 * instead of constructor parameters.
 */
class MidnightStreakUpdateReceiver : BroadcastReceiver(), KoinComponent {

    private val streakUseCases: StreakUseCases by inject()
    private val postNotificationUseCase: PostNotificationUseCase by inject()

    override fun onReceive(context: Context, intent: Intent) {
        // This notification is posted on every trigger, before the streak check runs.
        postNotificationUseCase.execute("midnight_channel_id", 6372, "midnight_channel_name", "midnight_channel_desc",
            "Midnight Alarm BlockP streak" ,"Midnight Notification is triggered", "midnight_notification", "",)
        // Keeps the broadcast alive until the streak update and the next alarm are done
        val pendingResult = goAsync()
        // Use Coroutine to handle suspend function
        CoroutineScope(Dispatchers.IO).launch {
            // Check if the user has streaked today
            if (streakUseCases.getIsUserStreakedTodayUseCase()) {
                // Each trigger takes exactly one branch: the streak either grows by a day or is
                // reset. A missed or doubled trigger therefore skips or repeats a day's update.
                streakUseCases.incrementStreakCompletedDaysIfStreakedTodayUseCase()
                Log.d("MidnightUpdateReceiver", "Streak update at midnight.")
            } else {
                streakUseCases.resetStreakIfNotStreakedTodayUseCase()
                Log.d("MidnightUpdateReceiver", "Streak reset at midnight.")
            }

            // Reschedule the alarm for the next midnight
            val calendar = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
            }
            // One day in milliseconds after today's midnight
            streakUseCases.setupMidnightAlarmUseCase(calendar.timeInMillis + 86400000L)
        }.invokeOnCompletion { pendingResult.finish() }
    }
}
