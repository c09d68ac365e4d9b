/*
 * Reacts to the long-password dialog closing for the daily affirmations switch. A verified
 * password turns the switch off, then a coroutine clears the stored flag and logs analytics. Any
 * other result puts the switch back on.
 */
package com.obmefen.blocker.affirmations.presentation.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.obmefen.blocker.affirmations.presentation.viewmodel.AffirmationsUiState
import com.obmefen.blocker.affirmations.presentation.viewmodel.AffirmationsViewModel
import com.obmefen.blocker.analytics.BlockPAnalytics
import com.obmefen.blocker.presenter.dialog.long_sentence_password_protection.LongPasswordDialogInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LongPasswordDismissListener(
    private val scope: CoroutineScope,
    private val isEnabled: MutableState<Boolean>,
    private val viewModel: AffirmationsViewModel,
    private val uiState: State<AffirmationsUiState>
) : LongPasswordDialogInterface {

    /**
     * Only isPasswordVerified decides the outcome. A cancelled or unverified result turns the
     * switch back on.
     */
    override fun onDismiss(isCancelled: Boolean, isPasswordNotCorrect: Boolean, isPasswordVerified: Boolean) {
        if (isPasswordVerified) {
            // The visible switch changes at once, before the coroutine writes the stored flag.
            isEnabled.value = false
            scope.launch {
                viewModel.setDailyBlockEnabled(false)
                BlockPAnalytics.dailyAffirmationsToggled(
                    enabled = false,
                    affirmationCount = uiState.value.userAffirmations.size
                )
            }
        } else {
            // Only the visible switch is reset here. This listener leaves the stored flag
            // untouched.
            isEnabled.value = true
        }
    }
}
