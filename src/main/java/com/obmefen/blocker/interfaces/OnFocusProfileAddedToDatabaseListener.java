/*
 * Callback that reports through one boolean whether a profile was added.
 */
package com.obmefen.blocker.interfaces;

public interface OnFocusProfileAddedToDatabaseListener {
    void onFocusProfileAdded(boolean isProfileAdded);
}
