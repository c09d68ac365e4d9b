/*
 * init makes a new text of the configured length and cuts it into lines of 30. onInputChange
 * compares the input with that text and replaces the whole state, so the UI reads everything from
 * uiState. Until init runs, the text is empty and input is ignored.
 */
package com.obmefen.blocker.presenter.dialog.long_sentence_password_protection

import androidx.lifecycle.ViewModel
import com.obmefen.blocker.accountibility_partner.generatePreviewText
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Holds the text to type (as long as the character limit) and checks the input against it. */
class LongSentenceProtectionViewModel : ViewModel() {

    private val _uiState = MutableStateFlow(LongSentenceUiState())
    val uiState: StateFlow<LongSentenceUiState> = _uiState.asStateFlow()

    /** Starts a new text each time the dialog content is shown. */
    fun init() {
        val text = generatePreviewText(AppPreferenceUseCase.longPasswordCharacterLimit)
        _uiState.value = LongSentenceUiState(
            generatedText = text,
            allLines = text.chunked(LINE_LENGTH),
            remainingCount = text.length
        )
    }

    fun onInputChange(input: String) {
        val state = _uiState.value
        val text = state.generatedText
        if (state.isCompleted || text.isEmpty()) return
        // Extra characters are cut off, so remainingCount never goes below zero.
        val typed = input.take(text.length)
        val firstErrorIndex = typed.indices.firstOrNull { typed[it] != text[it] } ?: -1
        _uiState.value = state.copy(
            userInput = typed,
            isError = firstErrorIndex != -1,
            firstErrorIndex = firstErrorIndex,
            currentLineIndex = (typed.length / LINE_LENGTH).coerceAtMost(state.allLines.lastIndex),
            remainingCount = text.length - typed.length,
            isCompleted = typed == text
        )
    }

    private companion object {
        const val LINE_LENGTH = 30
    }
}
