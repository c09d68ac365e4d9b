/*
 * Placement callback: when invoked with a placement scope, it places the captured node inside a
 * width-by-height box through n90.b, using the alignment, the fitter's a and the layout direction.
 */
package unnamed;

public final class LayoutMeasureLambda implements m22 {
    public final n24 node;
    public final f93 alignment;
    public final m93 density;
    public final int width;
    public final int height;
    public final q90 fitter;

    public LayoutMeasureLambda(n24 node, f93 alignment,
                               m93 density, int width,
                               int height, q90 fitter) {
        this.node = node;
        this.alignment = alignment;
        this.density = density;
        this.width = width;
        this.height = height;
        this.fitter = fitter;
    }

    @Override
    public final Object invoke(Object obj) {
        m24 placementScope = (m24) obj;
        // The direction is read from density on each call rather than captured at construction.
        kr2 layoutDirection = this.density.getLayoutDirection();
        da boxAlignment = this.fitter.a;
        n90.b(placementScope, this.node, this.alignment, layoutDirection, this.width, this.height, boxAlignment);
        return uy5.a;
    }
}
