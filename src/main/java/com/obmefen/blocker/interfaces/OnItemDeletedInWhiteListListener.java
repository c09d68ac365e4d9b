package com.obmefen.blocker.interfaces;

/**
 * Callback that passes two flags: internet-on and item-deleted state.
 */
public interface OnItemDeletedInWhiteListListener {
    void onItemDeleted(boolean isInternetOn, boolean isItemDeleted);
}
