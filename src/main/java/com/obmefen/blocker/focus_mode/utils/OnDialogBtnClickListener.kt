package com.obmefen.blocker.focus_mode.utils

/** Tells a focus-mode dialog's caller whether its confirm button was pressed. */
interface OnDialogBtnClickListener {
    fun onClicked(isClicked: Boolean)
}
