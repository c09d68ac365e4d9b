/*
 * Releases the speech recognizer when disposed. It cancels the silence-timeout job, detaches the
 * listener, cancels recognition, then destroys the recognizer; an exception silently skips the
 * remaining steps.
 */
package com.obmefen.blocker.affirmations.presentation.activity

import android.speech.SpeechRecognizer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Job

class SpeechRecognizerDisposeResult(
    private val speechRecognizer: SpeechRecognizer?,
    private val silenceTimeoutJobDelegate: MutableState<Job?>
) : DisposableEffectResult {

    override fun dispose() {
        try {
            silenceTimeoutJobDelegate.value?.cancel()
            speechRecognizer?.setRecognitionListener(null)
            speechRecognizer?.cancel()
            speechRecognizer?.destroy()
        } catch (_: Exception) {
        }
    }
}
