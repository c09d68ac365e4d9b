package com.obmefen.blocker.affirmations.presentation.activity

import android.content.Intent
import android.speech.SpeechRecognizer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Handles auto-restart after an error: delay, then start listening again only if the user is
 * still holding and not already matched.
 */
internal suspend fun onErrorRestartListening(
    isUserStillHolding: MutableState<Boolean>,
    isMatch: MutableState<Boolean>,
    speechRecognizer: SpeechRecognizer?,
    isSessionComplete: MutableState<Boolean>,
    isStartingListening: MutableState<Boolean>,
    recognizerIntent: Intent,
    isProcessingResult: MutableState<Boolean>,
    restartListeningRequired: MutableState<Boolean>,
    spokenText: MutableState<String>,
    debugStatus: MutableState<String>,
    isListening: MutableState<Boolean>,
) {
    // State is read only after the 500 ms wait, so a release or match during the wait is seen.
    delay(500)
    // No restart once the hold has ended or a match was found.
    if (!readUserStillHolding(isUserStillHolding) || readIsMatch(isMatch)) return
    // Passes all flags through so the start routine can update them.
    safeStartListening(speechRecognizer, isMatch, isSessionComplete, isStartingListening, recognizerIntent, isProcessingResult, restartListeningRequired, spokenText, debugStatus, isListening)
}
