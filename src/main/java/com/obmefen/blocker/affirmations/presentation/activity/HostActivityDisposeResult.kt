/*
 * Reports the session as "failed" with the text spoken so far when disposed, unless the host
 * activity is only being recreated for a configuration change.
 */
package com.obmefen.blocker.affirmations.presentation.activity

import android.app.Activity
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State

class HostActivityDisposeResult(
    private val hostActivity: Activity?,
    private val reportSession: (String, String) -> Unit,
    private val spokenSoFar: State<String>
) : DisposableEffectResult {

    override fun dispose() {
        // A null activity makes this check false, so the failure is still reported.
        if (hostActivity?.isChangingConfigurations == true) return
        reportSession("failed", spokenSoFar.value)
    }
}
