/*
 * Callback that reports a single enabled flag through onBlockEnabled.
 */
package com.obmefen.blocker.interfaces;

public interface OnBlockAppsAndWebsiteListner {
    public void onBlockEnabled(boolean isEnabled);
}
