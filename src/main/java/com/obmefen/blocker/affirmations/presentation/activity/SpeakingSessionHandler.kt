/*
 * Lets the press-and-release mic session loop run as a suspending pointer-input block. The handler
 * holds the recognizer, the recognizer intent and the shared Compose state holders. It forwards
 * all of them unchanged to speakingSessionLoop inside one awaitPointerEventScope. The loop then
 * reads and writes those same state objects, so any other code holding them sees its changes.
 */
package com.obmefen.blocker.affirmations.presentation.activity

import android.content.Context
import android.content.Intent
import android.speech.SpeechRecognizer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.Job

/**
 * Each state parameter is a holder passed by reference, so writes made by the loop land in the
 * caller's own state objects.
 */
internal class SpeakingSessionHandler(
    private val context: Context,
    private val speechRecognizer: SpeechRecognizer?,
    private val isMatchDelegate: MutableState<Boolean>,
    private val isSessionCompleteDelegate: MutableState<Boolean>,
    private val lastMicClickTimeDelegate: MutableLongState,
    private val isListeningDelegate: MutableState<Boolean>,
    private val isStartingListeningDelegate: MutableState<Boolean>,
    private val isUserStillHoldingDelegate: MutableState<Boolean>,
    private val recognizerIntent: Intent,
    private val isProcessingResultDelegate: MutableState<Boolean>,
    private val restartListeningRequiredDelegate: MutableState<Boolean>,
    private val spokenTextDelegate: MutableState<String>,
    private val debugStatusDelegate: MutableState<String>,
    private val showPermissionDialogDelegate: MutableState<Boolean>,
    private val micVolumeDelegate: MutableFloatState,
    private val silenceTimeoutJobDelegate: MutableState<Job?>
) {
    /**
     * As an extension on PointerInputScope, this can only be called inside that scope, such as a
     * pointerInput block. It suspends until the enclosing coroutine is cancelled, because the loop
     * never returns on its own.
     */
    suspend fun PointerInputScope.invoke() {
        awaitPointerEventScope {
            // The loop takes the same sixteen values, so adding a state means changing the
            // constructor, this call and the loop signature together.
            speakingSessionLoop(
                context = context,
                speechRecognizer = speechRecognizer,
                isMatchDelegate = isMatchDelegate,
                isSessionCompleteDelegate = isSessionCompleteDelegate,
                lastMicClickTimeDelegate = lastMicClickTimeDelegate,
                isListeningDelegate = isListeningDelegate,
                isStartingListeningDelegate = isStartingListeningDelegate,
                isUserStillHoldingDelegate = isUserStillHoldingDelegate,
                recognizerIntent = recognizerIntent,
                isProcessingResultDelegate = isProcessingResultDelegate,
                restartListeningRequiredDelegate = restartListeningRequiredDelegate,
                spokenTextDelegate = spokenTextDelegate,
                debugStatusDelegate = debugStatusDelegate,
                showPermissionDialogDelegate = showPermissionDialogDelegate,
                micVolumeDelegate = micVolumeDelegate,
                silenceTimeoutJobDelegate = silenceTimeoutJobDelegate
            )
        }
    }
}
