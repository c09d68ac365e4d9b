package com.obmefen.blocker.interfaces;

/**
 * Reports whether the delete ran without error and whether it actually removed a row.
 */
public interface OnItemDeletedListener {
    void onItemDeleted(boolean isDeleted, boolean isReallyDeleted);
}
