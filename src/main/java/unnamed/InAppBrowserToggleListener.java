/*
 * Passes the changed button and its new checked value straight to onDisableCheckedChanged on the
 * helper's Companion type, adding no filtering or state of its own.
 */
package unnamed;

import android.widget.CompoundButton;

import com.obmefen.blocker.detectInAppBrowser.DetectInAppBrowserHelper;

/**
 * Forwards switch changes to DetectInAppBrowserHelper.
 */
public final class InAppBrowserToggleListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ((DetectInAppBrowserHelper.Companion) null).onDisableCheckedChanged(compoundButton, z);
    }
}
