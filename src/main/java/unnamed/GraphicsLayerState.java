/*
 * Mutable set of layer transform values. Fields the constructor skips keep Java's zero defaults,
 * so alpha starts at 0, both scales at 1 and camera distance at 8.
 */
package unnamed;

public final class GraphicsLayerState {
    public float alpha;
    public float cameraDistance;
    public float rotationZ;
    public float scaleX;
    public float scaleY;
    public float shadowElevation;
    public float translationX;
    public float translationY;
    public long transformOrigin;

    public GraphicsLayerState() {
        this.scaleX = 1.0F;
        this.scaleY = 1.0F;
        this.cameraDistance = 8.0F;
        int defaultTransformOrigin = OriginConstants.marker;
        this.transformOrigin = OriginConstants.defaultOrigin;
    }
}
