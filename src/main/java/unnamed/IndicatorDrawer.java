/*
 * Base for an indicator drawn on a NavigationView. Subclasses report whether they are active and
 * attach to the view, and drawIndicator rebuilds path from the shape appearance and bounds.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

import com.google.android.material.navigation.NavigationView;

public abstract class IndicatorDrawer {
    public boolean attached = false;
    public boolean visible = false;
    public RectF bounds = new RectF();
    public ShapeModel shapeAppearance;
    public final Path path = new Path();

    public abstract boolean isActive();

    public abstract void attach(NavigationView view);

    public final void drawIndicator() {
        RectF bounds = this.bounds;
        // Skipped when the bounds are inverted (left > right or top > bottom) or no shape is set;
        // zero-size bounds still pass.
        if (bounds.left <= bounds.right && bounds.top <= bounds.bottom && this.shapeAppearance != null) {
            ShapePathProvider.instance.calculatePath(shapeAppearance, null, 1f, bounds, null, path);
        }
    }
}
