package com.obmefen.blocker.block_screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.blocking.sites.R

/**
 * The block screen: the reason, its explanation, the custom message, today's count for this
 * block, and the back / open-new-tab button that is enabled when the countdown ends.
 */
@Composable
fun BlockScreenContent(
    state: BlockScreenUiState,
    onActionClick: () -> Unit,
    onLockdownUninstallClick: () -> Unit,
    onRatingUpAction: (Boolean) -> Unit
) {
    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(state.blockedReason, style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center)
            Text(state.blockedReasonExplainText.toString(), textAlign = TextAlign.Center)
            if (state.customMessage.isNotEmpty()) {
                Text(state.customMessage, textAlign = TextAlign.Center)
            }
            if (state.showStatistics && state.todaysBlocks > 0L && state.type?.isTutorial != true) {
                Text(stringResource(R.string.block_screen_sessions_blocked_today_text, state.todaysBlocks))
            }
            if (state.showRatingCard) {
                Button(onClick = { onRatingUpAction(true) }) {
                    Text(stringResource(R.string.block_screen_please_rate_experience))
                }
            }
            Button(onClick = onActionClick, enabled = state.isBackButtonEnabled) {
                Text(state.backButtonText)
            }
        }
    }
}
