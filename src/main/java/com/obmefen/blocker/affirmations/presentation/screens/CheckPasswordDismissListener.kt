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
 * Applies the password check result to the toggle. wasDismissed is ignored here.
 */
internal class CheckPasswordDismissListener(
    private val scope: CoroutineScope,
    private val isEnabled: MutableState<Boolean>,
    private val viewModel: AffirmationsViewModel,
    private val uiState: State<AffirmationsUiState>
) : CheckPasswordDialog.CheckPasswordDialogListener {

    override fun onDismiss(
        wasCancelled: Boolean,
        isVerified: Boolean,
        wasDismissed: Boolean
    ) {
        // Only a verified, non-cancelled check keeps the feature on
        if (wasCancelled || !isVerified) {
            // The switch is reverted at once. The stored flag and analytics follow later in scope.
            isEnabled.value = false
            scope.launch {
                viewModel.setDailyBlockEnabled(false)
                BlockPAnalytics.dailyAffirmationsToggled(
                    enabled = false,
                    affirmationsCount = uiState.value.userAffirmations.size
                )
            }
        } else {
            // On success only the switch is set. The stored flag is not written by this listener.
            isEnabled.value = true
        }
    }
}
