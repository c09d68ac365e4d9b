/*
 * Holds immutable screen state for typing out a generated long sentence line by line, with an
 * error position, a remaining count and a completion flag.
 */
package com.obmefen.blocker.presenter.dialog.long_sentence_password_protection

data class LongSentenceUiState(
    val generatedText: String = "",
    val allLines: List<String> = emptyList(),
    val currentLineIndex: Int = 0,
    val userInput: String = "",
    val isError: Boolean = false,
    val firstErrorIndex: Int = -1,
    val remainingCount: Int = 0,
    val isCompleted: Boolean = false
)
