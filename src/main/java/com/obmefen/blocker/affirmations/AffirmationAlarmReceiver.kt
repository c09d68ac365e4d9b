package com.obmefen.blocker.affirmations

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.obmefen.blocker.affirmations.domain.usecase.ScheduleAffirmationUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * START alarm of the daily window: the schedule starts the lock service when inside the window and
 * sets the next day's START and STOP alarms.
 */
class AffirmationAlarmReceiver : BroadcastReceiver(), KoinComponent {

    private val scheduleAffirmationUseCase: ScheduleAffirmationUseCase by inject()

    override fun onReceive(context: Context, intent: Intent) {
        val pending = goAsync()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                scheduleAffirmationUseCase(context)
            } finally {
                pending.finish()
            }
        }
    }
}
