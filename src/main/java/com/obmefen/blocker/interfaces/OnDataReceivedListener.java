/*
 * Callback that passes two flags: all-apps-fetched and internet-on state.
 */
package com.obmefen.blocker.interfaces;

public interface OnDataReceivedListener {
    void onDataReceived(boolean isAllAppsFetched, boolean isInternetOn);
}
