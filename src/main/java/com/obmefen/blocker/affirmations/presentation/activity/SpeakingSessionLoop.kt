/*
 * Turns each press and release on the mic into the start and stop of one speech-recognition
 * attempt. Shared Compose state is its only memory between presses. A press starts listening only
 * when there is no match, the session is not complete, the last accepted press is old enough, and
 * nothing is listening or starting. Without audio permission, the press asks for the dialog
 * instead. Every release clears the holding flag, and an active or starting session is then torn
 * down by cancelling or stopping the recognizer, depending on how long the hold lasted.
 */
package com.obmefen.blocker.affirmations.presentation.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.speech.SpeechRecognizer
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Job

/**
 * Minimum gap measured from the last accepted press, not the last release; for example, a press
 * 300 ms after an accepted one is ignored.
 */
private const val DebounceMs = 500L
/**
 * Holds shorter than this call cancel instead of stopListening, so a brief tap discards the
 * attempt rather than ending it for results.
 */
private const val TapThresholdMs = 400L

// Press on the mic starts listening, release stops it; a release right after the press cancels instead.
internal suspend fun AwaitPointerEventScope.speakingSessionLoop(
    context: Context,
    speechRecognizer: SpeechRecognizer?,
    isMatchDelegate: MutableState<Boolean>,
    isSessionCompleteDelegate: MutableState<Boolean>,
    lastMicClickTimeDelegate: MutableLongState,
    isListeningDelegate: MutableState<Boolean>,
    isStartingListeningDelegate: MutableState<Boolean>,
    isUserStillHoldingDelegate: MutableState<Boolean>,
    recognizerIntent: Intent,
    isProcessingResultDelegate: MutableState<Boolean>,
    restartListeningRequiredDelegate: MutableState<Boolean>,
    spokenTextDelegate: MutableState<String>,
    debugStatusDelegate: MutableState<String>,
    showPermissionDialogDelegate: MutableState<Boolean>,
    micVolumeDelegate: MutableFloatState,
    silenceTimeoutJobDelegate: MutableState<Job?>
) {
    // Each iteration handles exactly one press and its release.
    while (true) {
        // requireUnconsumed = false lets the press count even if another handler already consumed
        // the down event.
        awaitFirstDown(requireUnconsumed = false)
        val now = System.currentTimeMillis()
        // A press that fails any condition still falls through to wait for its own release below.
        if (
            !isMatchDelegate.value &&
            !isSessionCompleteDelegate.value &&
            now - lastMicClickTimeDelegate.longValue >= DebounceMs &&
            !isListeningDelegate.value &&
            !isStartingListeningDelegate.value
        ) {
            // Set only for accepted presses, so both the debounce and the tap threshold measure
            // from here.
            lastMicClickTimeDelegate.longValue = now
            isUserStillHoldingDelegate.value = true
            // The holding flag set above stays true until release, whether or not permission was
            // granted.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                safeStartListening(
                    speechRecognizer,
                    isMatchDelegate,
                    isSessionCompleteDelegate,
                    isStartingListeningDelegate,
                    recognizerIntent,
                    isProcessingResultDelegate,
                    restartListeningRequiredDelegate,
                    spokenTextDelegate,
                    debugStatusDelegate,
                    isListeningDelegate
                )
            } else {
                showPermissionDialogDelegate.value = true
                debugStatusDelegate.value = "Permission needed"
            }
        }
        // Returns on release or on gesture cancellation, and both paths run the same teardown.
        waitForUpOrCancellation(PointerEventPass.Main)
        isUserStillHoldingDelegate.value = false
        // An active or starting session is torn down. A release while idle only clears the
        // holding flag.
        val wasStarting = isStartingListeningDelegate.value
        // wasStarting is read before the flags are cleared because the tap decision below needs
        // its old value.
        if (isListeningDelegate.value || wasStarting) {
            isListeningDelegate.value = false
            isStartingListeningDelegate.value = false
            restartListeningRequiredDelegate.value = false
            micVolumeDelegate.floatValue = 0f
            // Stops a pending silence timeout from outliving the released session.
            silenceTimeoutJobDelegate.value?.cancel()
            // Any recognizer exception is swallowed, and "Stopped" is then not shown.
            try {
                val stopNow = System.currentTimeMillis()
                // An accepted press at 1000 ms and a release at 1300 ms give 300 < 400, so cancel;
                // a release at 1500 ms gives 500, so stopListening.
                val tooQuick = wasStarting || stopNow - lastMicClickTimeDelegate.longValue < TapThresholdMs
                if (tooQuick) {
                    speechRecognizer?.cancel()
                } else {
                    speechRecognizer?.stopListening()
                }
                debugStatusDelegate.value = "Stopped"
            } catch (_: Exception) {
            }
        }
    }
}
