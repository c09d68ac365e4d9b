/*
 * Immutable state for the block screen, and because it is a data class each change produces a new
 * instance through copy(), with unchanged fields carried over.
 */
package com.obmefen.blocker.block_screen

/**
 * Defaults give a starting state with no type, the back button disabled, and the reason and
 * statistics shown.
 */
data class BlockScreenUiState(
	val type: BlockScreenType? = null,
	val sessionId: Long = 0,
	val blockedReason: String = "",
	val blockedReasonExplainText: CharSequence = "",
	val highlightTexts: List<String> = listOf(),
	val backgroundHighlightTexts: List<String> = listOf(),
	val todaysBlocks: Long = 0,
	val backButtonText: String = "4",
	val isBackButtonEnabled: Boolean = false,
	val showRatingCard: Boolean = false,
	val showReasonLayout: Boolean = true,
	val showEditBlockList: Boolean = false,
	val showStatistics: Boolean = true,
	val customMessage: String = "",
	val packageName: String = "",
	val blockingFeatureName: String = ""
)
