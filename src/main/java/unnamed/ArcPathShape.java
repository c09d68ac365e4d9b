/*
 * Appends an elliptical arc to a path that lives in transformed coordinates. The path is mapped
 * back through the inverse of the given matrix, the arc is added in local space, and the path is
 * then mapped forward again.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcPathShape extends PathSegment {
    public static final RectF tempRect = new RectF();
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public float startAngle;
    public float sweepAngle;

    public ArcPathShape(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final void applyToPath(Matrix matrix, Path outPath) {
        matrix.invert(this.inverseMatrix);
        outPath.transform(this.inverseMatrix);
        tempRect.set(this.left, this.top, this.right, this.bottom);
        // With forceMoveTo false, a line joins the path's current point to the arc's start instead
        // of opening a new contour.
        outPath.arcTo(tempRect, this.startAngle, this.sweepAngle, false);
        outPath.transform(matrix);
    }
}
