/*
 * Zero-argument callback bound to one CustomBrowserGlassWindows instance and an integer selector.
 * invoke dispatches to the static window action that the selector picks and returns that action's
 * result, so one instance per selector serves as a separate callback for each action.
 */
package unnamed;

import com.obmefen.blocker.custom_app_browser.presentation.ui.CustomBrowserGlassWindows;
import com.obmefen.blocker.custom_app_browser.presentation.ui.InAppBrowserActivity;

import kotlin.jvm.functions.Function0;

public final class BrowserWindowsInvoker implements Function0 {
    public final int selector;
    public final CustomBrowserGlassWindows windows;

    public BrowserWindowsInvoker(CustomBrowserGlassWindows windows, int selector) {
        this.selector = selector;
        this.windows = windows;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        CustomBrowserGlassWindows windows = this.windows;
        switch (selector) {
            case 0:
                return CustomBrowserGlassWindows.hideRowIfClosed(windows);
            case 1:
                return CustomBrowserGlassWindows.leaveGlassAfterShow(windows);
            case 2:
                return CustomBrowserGlassWindows.clearSamples(windows);
            case 3:
                return CustomBrowserGlassWindows.enterGlassAfterShow(windows);
            case 4:
                return CustomBrowserGlassWindows.enterGlassCallback(windows);
            case 5:
                return CustomBrowserGlassWindows.leaveGlassCallback(windows);
            // Any selector outside 0 to 5, negative values included, falls through to the row
            // toggle on InAppBrowserActivity.
            default:
                return InAppBrowserActivity.onToggleRow(windows);
        }
    }
}
