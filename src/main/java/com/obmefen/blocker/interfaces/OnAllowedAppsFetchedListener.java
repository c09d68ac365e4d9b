/*
 * Callback that receives an ArrayList of strings through onAllowedAppsAllowed.
 */
package com.obmefen.blocker.interfaces;

import java.util.ArrayList;

public interface OnAllowedAppsFetchedListener {
    public void onAllowedAppsAllowed(ArrayList<String> allowedApps);
}
