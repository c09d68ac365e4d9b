package com.obmefen.blocker.interfaces;

/**
 * Called when the add-apps dialog closes; tells whether it served the block screen.
 */
public interface OnAddDialogDismissedCustomListener {
    void onDismissed(boolean isBlockScreen);
}
