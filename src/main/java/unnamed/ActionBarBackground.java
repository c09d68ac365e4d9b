/*
 * Paints an ActionBarContainer's background by delegating to drawables the container holds. When
 * the container's m flag is set, only f is drawn. Otherwise d is drawn first, and then e is drawn
 * over it when n is also set. getOutline makes the same m-based choice, taking f or d and never e.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public final class ActionBarBackground extends Drawable {
    public final ActionBarContainer actionBarContainer;

    public ActionBarBackground(ActionBarContainer actionBarContainer) {
        this.actionBarContainer = actionBarContainer;
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        ActionBarContainer actionBarContainer = this.actionBarContainer;
        // With m set, d and e are skipped entirely, and nothing is painted when f is null.
        if (actionBarContainer.m) {
            Drawable drawable3 = actionBarContainer.f;
            if (drawable3 != null) {
                drawable3.draw(canvas);
                return;
            }
            return;
        }
        Drawable drawable4 = actionBarContainer.d;
        if (drawable4 != null) {
            drawable4.draw(canvas);
        }
        Drawable drawable5 = actionBarContainer.e;
        // e goes after d so it lands on top; it is skipped when it is null or when n is false.
        if (drawable5 == null || !actionBarContainer.n) {
            return;
        }
        drawable5.draw(canvas);
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        return 0;
    }

    @Override // android.graphics.drawable.Drawable
    public final void getOutline(Outline outline) {
        ActionBarContainer actionBarContainer = this.actionBarContainer;
        // Only f or d can supply the outline, so a null choice leaves the outline untouched.
        if (actionBarContainer.m) {
            if (actionBarContainer.f != null) {
                actionBarContainer.f.getOutline(outline);
                return;
            }
            return;
        }
        Drawable drawable = actionBarContainer.d;
        if (drawable != null) {
            drawable.getOutline(outline);
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int i) {
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
