/*
 * Animator update listener that passes each frame's animator to one of two static methods on
 * CustomBrowserGlassWindows, chosen by kind: 0 updates the row alpha, and any other value updates
 * the glass amount.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.obmefen.blocker.custom_app_browser.presentation.ui.CustomBrowserGlassWindows;

public final class GlassWindowsAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final CustomBrowserGlassWindows windows;

    /**
     * kind is fixed here, so one listener instance always drives the same property.
     */
    public GlassWindowsAnimatorListener(CustomBrowserGlassWindows customBrowserGlassWindows, int i) {
        this.kind = i;
        this.windows = customBrowserGlassWindows;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (this.kind) {
            case 0:
                CustomBrowserGlassWindows.applyRowAlpha(this.windows, animator);
                break;
            default:
                CustomBrowserGlassWindows.applyGlassAmount(this.windows, animator);
                break;
        }
    }
}
