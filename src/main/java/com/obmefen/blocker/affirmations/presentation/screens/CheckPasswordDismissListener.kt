package com.obmefen.blocker.affirmations.presentation.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.obmefen.blocker.affirmations.presentation.viewmodel.AffirmationsUiState
import com.obmefen.blocker.affirmations.presentation.viewmodel.AffirmationsViewModel
import com.obmefen.blocker.analytics.BlockPAnalytics
import com.obmefen.blocker.check_password_dialog.CheckPasswordDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Applies the password check result to the toggle. isDismissedByCancelIcon is ignored here.
 */
internal class CheckPasswordDismissListener(
    private val scope: CoroutineScope,
    private val isEnabled: MutableState<Boolean>,
    private val viewModel: AffirmationsViewModel,
    private val uiState: State<AffirmationsUiState>
) : CheckPasswordDialog.CheckPasswordDialogListener {

    override fun onDismiss(
        isPinCorrect: Boolean,
        isPasswordProtectionEnabled: Boolean,
        isDismissedByCancelIcon: Boolean
    ) {
        // A correct pin (or protection switched off meanwhile) turns the feature off
        if (isPinCorrect || !isPasswordProtectionEnabled) {
            // The switch is reverted at once. The stored flag and analytics follow later in scope.
            isEnabled.value = false
            scope.launch {
                viewModel.setDailyBlockEnabled(false)
                BlockPAnalytics.dailyAffirmationsToggled(
                    enabled = false,
                    affirmationCount = uiState.value.userAffirmations.size
                )
            }
        } else {
            // Otherwise the switch goes back on. The stored flag is not written by this listener.
            isEnabled.value = true
        }
    }
}
