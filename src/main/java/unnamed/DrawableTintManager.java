/*
 * Keeps one lazily created process-wide instance that serves drawables from a
 * DrawableResourceCache, plus a static helper that applies tint color filters. getInstance builds
 * the instance on first use and wires a TintHooks object into the cache under the cache's own
 * lock; getDrawable then delegates to that cache while holding the instance's lock. applyTint
 * needs no instance and works only on the drawable and tint spec it is given.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public final class DrawableTintManager {
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;
    public static DrawableTintManager instance;
    public DrawableResourceCache delegate;

    /**
     * Both static methods lock the class, so concurrent first calls still create a single
     * instance.
     */
    public static synchronized DrawableTintManager getInstance() {
        if (instance == null) {
            initialize();
        }
        return instance;
    }

    public static synchronized void initialize() {
        if (instance == null) {
            DrawableTintManager drawableTintManager = new DrawableTintManager();
            // The field is set before its delegate and hooks; getInstance holds the class lock
            // across all of this, so it only returns a fully wired instance.
            instance = drawableTintManager;
            drawableTintManager.delegate = DrawableResourceCache.obtain();
            DrawableResourceCache cache = instance.delegate;
            TintHooks hooks = new TintHooks();
            synchronized (cache) {
                cache.hooks = hooks;
            }
        }
    }

    public static void applyTint(Drawable drawable, TintSpec tintSpec, int[] iArr) {
        ColorStateList colorStateList;
        PorterDuffColorFilter porterDuffColorFilter;
        PorterDuff.Mode mode = DrawableResourceCache.DEFAULT_MODE;
        int[] state = drawable.getState();
        // If mutate returns another object, the method stops and leaves this drawable unchanged.
        if (drawable.mutate() != drawable) {
            return;
        }
        // A stateful layer drawable is set to an empty state and back, so the second setState
        // differs from the current one and is applied again with the saved state.
        if ((drawable instanceof LayerDrawable) && drawable.isStateful()) {
            drawable.setState(new int[0]);
            drawable.setState(state);
        }
        boolean z = tintSpec.hasTintList;
        // With neither a tint list nor a tint mode, any color filter is cleared. Otherwise a
        // filter is built only when both list and mode exist: a list alone uses DEFAULT_MODE, and
        // a mode alone yields a null filter.
        if (z || tintSpec.hasTintMode) {
            if (z) {
                colorStateList = tintSpec.tintList;
            } else {
                colorStateList = null;
            }
            if (tintSpec.hasTintMode) {
                mode = tintSpec.tintMode;
            }
            if (colorStateList == null || mode == null) {
                porterDuffColorFilter = null;
            } else {
                // The color is taken for the given state array, falling back to 0 when the list
                // has no entry for it.
                porterDuffColorFilter = DrawableResourceCache.createTintFilter(colorStateList.getColorForState(iArr, 0), mode);
            }
            drawable.setColorFilter(porterDuffColorFilter);
            return;
        }
        drawable.clearColorFilter();
    }

    public final synchronized Drawable getDrawable(Context context, int i) {
        return this.delegate.getDrawable(context, i);
    }
}
