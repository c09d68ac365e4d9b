/*
 * Mirrors Android SpeechRecognizer callbacks into Compose state objects that it shares with the
 * speaking screen, and passes recognized text to checkMatch. On each attempt, onReadyForSpeech
 * resets the per-attempt state and, until the cloud fallback is on, starts a 3.5 s watchdog that
 * is stored in silenceTimeoutJob. Audio callbacks cancel that watchdog. Partial and final results
 * are sent to checkMatch. onEndOfSpeech, onError and onResults set restartListeningRequired, so
 * the caller can start listening again while the user keeps holding. isProcessingResult stops one
 * final result from being handled twice and blocks partial results while a final result is being
 * handled.
 */
package com.obmefen.blocker.affirmations.presentation.activity

import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.blankj.utilcode.util.ToastUtils

/**
 * Speech recognition callbacks that drive the state of the affirmation speaking screen.
 */
internal class SpeechRecognitionListener(
    val isStartingListening: MutableState<Boolean>,
    val isListening: MutableState<Boolean>,
    val isMatch: MutableState<Boolean>,
    val spokenText: MutableState<String>,
    val isProcessingResult: MutableState<Boolean>,
    val lastPartialResultTime: MutableLongState,
    val gotAudioAfterReady: MutableState<Boolean>,
    val debugStatus: MutableState<String>,
    val useCloudFallback: MutableState<Boolean>,
    val silenceTimeoutJob: MutableState<Job?>,
    val speechRecognizer: SpeechRecognizer,
    val micVolume: MutableFloatState,
    val isUserStillHolding: MutableState<Boolean>,
    val restartListeningRequired: MutableState<Boolean>,
    val networkIssueText: String,
    val pleaseReadSentenceText: String,
    val isSessionComplete: MutableState<Boolean>,
    val recognizerIntent: Intent,
    val currentAffirmation: String,
    val view: View,
    val shouldAdvance: MutableState<Boolean>,
) : RecognitionListener {
    /**
     * The first two assignments always run. Everything after them is skipped once a match exists,
     * so the matched spoken text is not cleared by a late ready callback.
     */
    override fun onReadyForSpeech(params: Bundle?) {
        isStartingListening.value = false
        isListening.value = true
        if (!isMatch.value) {
            spokenText.value = ""
            isProcessingResult.value = false
            lastPartialResultTime.longValue = System.currentTimeMillis()
            gotAudioAfterReady.value = false
            debugStatus.value = "Ready for speech"
            // The watchdog starts only while useCloudFallback is false. After it switches the
            // fallback on, later ready callbacks start no new watchdog.
            if (!useCloudFallback.value) {
                // Any earlier watchdog is cancelled first, so silenceTimeoutJob holds at most the
                // one launched here.
                silenceTimeoutJob.value?.cancel()
                silenceTimeoutJob.value = CoroutineScope(Dispatchers.Main).launch {
                    val noSpeechMs = 3500
                    // The loop polls every 50 ms and yields true once audio arrives, listening
                    // stops or a match is set. If 3500 ms pass first, withTimeoutOrNull returns
                    // null, which becomes false. A stop in listening also counts as true, so it
                    // never triggers the switch.
                    val gotSpeech = withTimeoutOrNull(noSpeechMs.toLong()) {
                        while (!gotAudioAfterReady.value && isListening.value && !isMatch.value) {
                            delay(50)
                        }
                        true
                    } ?: false
                    if (!gotSpeech && !isMatch.value) {
                        debugStatus.value = "Switching to cloud model"
                        // The recognizer is stopped and cancelled, and the listening flags are
                        // cleared. Restarting with the cloud model is left to whoever watches
                        // useCloudFallback.
                        useCloudFallback.value = true
                        try {
                            speechRecognizer.stopListening()
                        } catch (_: Exception) {
                        }
                        try { speechRecognizer.cancel() } catch (_: Exception) {}
                        isListening.value = false
                        isProcessingResult.value = false
                        delay(300)
                    }
                }
            }
        }
    }

    override fun onBeginningOfSpeech() {
        // Marking audio as received ends the watchdog's polling condition, and the watchdog is
        // also cancelled directly.
        gotAudioAfterReady.value = true
        silenceTimeoutJob.value?.cancel()
        lastPartialResultTime.longValue = System.currentTimeMillis()
        debugStatus.value = "Speaking..."
    }

    override fun onRmsChanged(rmsdB: Float) {
        if (isListening.value && !isMatch.value) {
            // Rising sound levels count as speech even before onBeginningOfSpeech, so the watchdog
            // is cancelled here as well.
            if (!gotAudioAfterReady.value) {
                gotAudioAfterReady.value = true
                silenceTimeoutJob.value?.cancel()
            }
            // Maps the level into 0 to 5. For example, -2 dB gives 0, 4 dB gives 6/2.4 = 2.5, and
            // 10 dB or more is capped at 5.
            val scale = ((rmsdB + 2f) / 2.4f).coerceIn(0f, 5f)
            micVolume.floatValue = scale
        }
    }

    override fun onBufferReceived(buffer: ByteArray?) {}

    override fun onEndOfSpeech() {
        micVolume.floatValue = 0f
        silenceTimeoutJob.value?.cancel()
        // A restart is requested only while the user holds, nothing has matched, and no final
        // result is being handled. Otherwise a pending onResults decides what happens next.
        restartListeningRequired.value =
            isUserStillHolding.value && !isMatch.value && !isProcessingResult.value
        debugStatus.value = "End of speech"
    }

    override fun onError(error: Int) {
        // All listening state is reset first. Then the error code decides between a restart
        // request, a delayed retry, a toast, or nothing.
        var errorText: String? = null
        silenceTimeoutJob.value?.cancel()
        isListening.value = false
        isStartingListening.value = false
        isProcessingResult.value = false
        micVolume.floatValue = 0f
        restartListeningRequired.value = false
        debugStatus.value = "Error $error: ${getErrorText(error)}"

        when (error) {
            // These codes quietly ask for a restart while the user is still holding without a
            // match.
            SpeechRecognizer.ERROR_NO_MATCH, SpeechRecognizer.ERROR_LANGUAGE_UNAVAILABLE -> {
                if (isUserStillHolding.value && !isMatch.value) {
                    restartListeningRequired.value = true
                }
            }
            SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> {
                if (isUserStillHolding.value && !isMatch.value) {
                    // Retry starting the recognizer once it is no longer busy
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(500)
                        if (!isUserStillHolding.value || isMatch.value) return@launch
                        var retries = 0
                        while (
                            retries < 3 &&
                            !isSessionComplete.value &&
                            isUserStillHolding.value
                        ) {
                            try {
                                try {
                                    speechRecognizer.cancel()
                                } catch (_: Exception) { }
                                delay(100)
                                if (isSessionComplete.value || !isUserStillHolding.value) {
                                    break
                                }
                                isStartingListening.value = true
                                isProcessingResult.value = false
                                restartListeningRequired.value = false
                                speechRecognizer.startListening(recognizerIntent)
                                return@launch
                            } catch (e: Exception) {
                                retries++
                                delay(if (retries == 1) 500 else 1000)
                            }
                        }
                        // This point is reached only when every attempt failed or the loop broke
                        // off, so the starting flag is cleared.
                        isStartingListening.value = false
                    }
                    // Returning here skips the toast step, because the retry coroutine handles
                    // this case.
                    return
                }
            }
            SpeechRecognizer.ERROR_NETWORK -> errorText = networkIssueText
            // With the user still holding, a client error becomes a restart. Otherwise a prompt to
            // read the sentence is shown only if nothing was heard at all.
            SpeechRecognizer.ERROR_CLIENT -> {
                if (isUserStillHolding.value && !isMatch.value) {
                    restartListeningRequired.value = true
                } else if (spokenText.value.isEmpty()) {
                    errorText = pleaseReadSentenceText
                }
            }
        }
        errorText?.let { ToastUtils.showShort(it) }
    }

    override fun onResults(results: Bundle?) {
        silenceTimeoutJob.value?.cancel()
        // isProcessingResult is set before checkMatch, so repeated onResults calls and the
        // partial-result handler ignore input until it is cleared below.
        if (!isMatch.value && !isProcessingResult.value) {
            isProcessingResult.value = true
            results?.let { bundle ->
                val matches = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                // Only the first hypothesis is checked. A missing bundle or an empty list skips
                // checkMatch, but the restart logic below still runs.
                val recognizedText = matches?.firstOrNull()
                recognizedText?.let {
                    spokenText.value = it
                    debugStatus.value = "Result: $it"
                    checkMatch(
                        recognizedWord = it,
                        currentAffirmation = currentAffirmation,
                        isMatch = isMatch,
                        view = view,
                        restartListeningRequired = restartListeningRequired,
                        isListening = isListening,
                        silenceTimeoutJob = silenceTimeoutJob,
                        micVolume = micVolume,
                        isProcessingResult = isProcessingResult,
                        isSessionComplete = isSessionComplete,
                        speechRecognizer = speechRecognizer,
                        isUserStillHolding = isUserStillHolding,
                        shouldAdvance = shouldAdvance,
                        debugStatus = debugStatus
                    )
                }
            }
            // isMatch is read after checkMatch, which may have set it. A miss while still holding
            // requests a new listening round.
            if (isUserStillHolding.value && !isMatch.value) {
                restartListeningRequired.value = true
                isProcessingResult.value = false
            } else {
                isListening.value = false
                isProcessingResult.value = false
            }
        }
    }

    override fun onPartialResults(partialResults: Bundle?) {
        val now = System.currentTimeMillis()
        // Handle partial results at most every 180 ms
        if (now - lastPartialResultTime.longValue < 180L) return
        lastPartialResultTime.longValue = now
        // The timestamp is updated before this check, so partial results skipped during a match or
        // while processing still start a new 180 ms window.
        if (isMatch.value || isProcessingResult.value) return
        partialResults?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
            ?.firstOrNull()
            ?.takeIf { it.isNotEmpty() }
            ?.let { partialText ->
                spokenText.value = partialText
                debugStatus.value = "Partial: $partialText"
                // Partial text is matched at once, so a correct sentence can be accepted before
                // the recognizer delivers its final result.
                checkMatch(
                    recognizedWord = partialText,
                    currentAffirmation = currentAffirmation,
                    isMatch = isMatch,
                    view = view,
                    restartListeningRequired = restartListeningRequired,
                    isListening = isListening,
                    silenceTimeoutJob = silenceTimeoutJob,
                    micVolume = micVolume,
                    isProcessingResult = isProcessingResult,
                    isSessionComplete = isSessionComplete,
                    speechRecognizer = speechRecognizer,
                    isUserStillHolding = isUserStillHolding,
                    shouldAdvance = shouldAdvance,
                    debugStatus = debugStatus
                )
            }
    }

    override fun onEvent(eventType: Int, params: Bundle?) {}
}
