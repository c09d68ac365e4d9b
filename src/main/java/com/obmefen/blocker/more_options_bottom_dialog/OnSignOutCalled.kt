package com.obmefen.blocker.more_options_bottom_dialog

/** Told after the "More" sheet has signed the user out. */
fun interface OnSignOutCalled {
    fun onSignOutCalled()
}
