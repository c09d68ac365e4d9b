package com.obmefen.blocker.interfaces;

import java.util.ArrayList;

/**
 * Called when the allowed-apps dialog closes, with the package names picked in it.
 */
public interface AllowAppsDismissListner {
    void onAllowAppsDismissed(ArrayList<String> allowApps);
}
