/*
 * A drawable constant state that wraps a platform state and produces compat vector drawables.
 * Theme and configuration queries are forwarded to the wrapped state. Every newDrawable overload
 * builds a CompatVectorDrawable and stores the drawable created by the wrapped state in its
 * delegate field.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

public final class VectorDrawableConstantState extends Drawable.ConstantState {
    public final Drawable.ConstantState wrapped;

    public VectorDrawableConstantState(Drawable.ConstantState constantState) {
        this.wrapped = constantState;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final boolean canApplyTheme() {
        return this.wrapped.canApplyTheme();
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public int getChangingConfigurations() {
        return this.wrapped.getChangingConfigurations();
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        VectorDrawableBase drawable = new CompatVectorDrawable();
        // The wrapped state must produce a VectorDrawable, or this cast throws ClassCastException.
        drawable.delegate = (VectorDrawable) this.wrapped.newDrawable();
        return drawable;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources resources) {
        VectorDrawableBase drawable = new CompatVectorDrawable();
        drawable.delegate = (VectorDrawable) this.wrapped.newDrawable(resources);
        return drawable;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources resources, Resources.Theme theme) {
        VectorDrawableBase drawable = new CompatVectorDrawable();
        // The resources and theme go to the wrapped state unchanged, and only the resulting
        // drawable is wrapped.
        drawable.delegate = (VectorDrawable) this.wrapped.newDrawable(resources, theme);
        return drawable;
    }
}
