package com.obmefen.blocker.affirmations.presentation.activity

import android.speech.SpeechRecognizer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * After onReadyForSpeech: wait 2s; if no audio was received, still listening and not matched, switch to cloud and stop on-device.
 */
internal suspend fun onReadyForSpeechCloudFallback(
    speechRecognizer: SpeechRecognizer?,
    gotAudioAfterReady: MutableState<Boolean>,
    isListening: MutableState<Boolean>,
    isMatch: MutableState<Boolean>,
    debugStatus: MutableState<String>,
    isProcessingResult: MutableState<Boolean>,
    useCloudFallback: MutableState<Boolean>,
) {
    delay(2000)
    // Any of these means no fallback is needed.
    if (readGotAudioAfterReady(gotAudioAfterReady) || !readIsListening(isListening) || readIsMatch(isMatch)) return
    writeDebugStatus(debugStatus, "Switching to cloud...")
    // A failure while cancelling or destroying does not skip the state reset below.
    try {
        speechRecognizer?.cancel()
        speechRecognizer?.destroy()
    } catch (_: Exception) { }
    isListening.value = false
    isProcessingResult.value = false
    // Set only after listening and processing flags are cleared.
    writeUseCloudFallback(useCloudFallback, true)
}
