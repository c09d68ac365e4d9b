/*
 * Wraps platform WindowInsets for t86: consume calls delegate to the platform object and rewrap
 * the insets it returns, while stable insets are built lazily from the platform's four stable
 * edges and cached.
 */
package unnamed;

import android.view.WindowInsets;

/**
 * Insets implementation that adds stable insets and inset consumption.
 */
public class InsetsImpl28 extends InsetsBase {
    /**
     * Null until getStableInsets first runs; the copy constructor carries it over.
     */
    public hi2 stableInsets = null;

    public InsetsImpl28(t86 windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    public InsetsImpl28(t86 windowInsetsCompat, InsetsImpl28 insetsImpl28) {
        super(windowInsetsCompat, insetsImpl28);
        this.stableInsets = insetsImpl28.stableInsets;
    }

    @Override
    public t86 consumeStableInsets() {
        return t86.g(null, this.platformInsets.consumeStableInsets());
    }

    @Override
    public t86 consumeSystemWindowInsets() {
        return t86.g(null, this.platformInsets.consumeSystemWindowInsets());
    }

    /**
     * Reads left, top, right and bottom once, then returns the cached value on later calls.
     */
    @Override
    public final hi2 getStableInsets() {
        if (this.stableInsets == null) {
            stableInsets = hi2.c(this.platformInsets.getStableInsetLeft(), this.platformInsets.getStableInsetTop(), this.platformInsets.getStableInsetRight(), this.platformInsets.getStableInsetBottom());
        }
        return this.stableInsets;
    }

    @Override
    public boolean isConsumed() {
        return this.platformInsets.isConsumed();
    }
}
