package com.obmefen.blocker.custom_list

/** One-off events from FocusModeViewModel to the focus screens. */
sealed class FocusUiEvent {
    object ShowDialogForEnterFocus : FocusUiEvent()
    data class StartTimerIfFocusModeOn(val duration: String) : FocusUiEvent()
}
