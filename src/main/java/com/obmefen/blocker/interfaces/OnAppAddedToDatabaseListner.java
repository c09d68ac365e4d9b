package com.obmefen.blocker.interfaces;

/**
 * Reports whether adding an app to the local store succeeded.
 */
public interface OnAppAddedToDatabaseListner {
    void onAppAdded(boolean isAdded);
}
