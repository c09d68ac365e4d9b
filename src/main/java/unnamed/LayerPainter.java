/*
 * Declares a painting step that draws into a dg target at a given alpha and packed size.
 */
package unnamed;

public abstract class LayerPainter {
    public abstract void paint(float alpha, long size, dg target);
}
