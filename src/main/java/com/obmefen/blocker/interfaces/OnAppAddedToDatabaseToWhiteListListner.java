/*
 * Callback that reports through one boolean whether an add succeeded.
 */
package com.obmefen.blocker.interfaces;

public interface OnAppAddedToDatabaseToWhiteListListner {
    public void onAppAdded(boolean isSuccess);
}
