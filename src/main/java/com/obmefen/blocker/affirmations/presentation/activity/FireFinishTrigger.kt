package com.obmefen.blocker.affirmations.presentation.activity

import app.rive.ViewModelInstance
import androidx.compose.runtime.MutableState

/**
 * Fires the Rive "finish" trigger once the spoken text matches.
 */
internal suspend fun fireFinishTrigger(
    vmiInstance: ViewModelInstance,
    isMatch: MutableState<Boolean>
) {
    // Only a confirmed match fires it; trigger errors must not break the speaking flow.
    if (isMatch.value) {
        try {
            vmiInstance.fireTrigger("finish")
        } catch (_: Exception) {
            // Failures to fire the trigger are ignored.
        }
    }
}
