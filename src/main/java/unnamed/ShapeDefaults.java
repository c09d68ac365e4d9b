/*
 * Factory methods for rounded shapes built from four corners, either one shared corner by percent
 * or by size, or four sized corners given one by one, plus a shared default shape.
 */
package unnamed;

public abstract class ShapeDefaults {
    /**
     * Fifty percent on every corner; it is created once when the class loads and is what
     * getDefaultShape returns.
     */
    public static final RoundedShape DEFAULT_SHAPE = percentCorners(50);

    public static final RoundedShape percentCorners(int percent) {
        PercentCorner corner = new PercentCorner(percent);
        return new RoundedShape(corner, corner, corner, corner);
    }

    public static final RoundedShape sizeCorners(float size) {
        SizeCorner corner = new SizeCorner(size);
        return new RoundedShape(corner, corner, corner, corner);
    }

    public static final RoundedShape cornersOf(float topStart, float topEnd, float bottomEnd, float bottomStart) {
        // Arguments keep the order top-start, top-end, bottom-end, bottom-start, and that order is
        // passed unchanged to the shape.
        return new RoundedShape(new SizeCorner(topStart), new SizeCorner(topEnd), new SizeCorner(bottomEnd), new SizeCorner(bottomStart));
    }

    // Each set bit of mask replaces the matching corner with zero.
    public static RoundedShape cornersOfDefault(float topStart, float topEnd, float bottomEnd, float bottomStart, int mask) {
        // Example: mask 5 sets bits 1 and 4, so top-start and bottom-end become 0 while top-end
        // and bottom-start keep their sizes.
        return cornersOf((mask & 1) != 0 ? 0.0F : topStart, (mask & 2) != 0 ? 0.0F : topEnd, (mask & 4) != 0 ? 0.0F : bottomEnd, (mask & 8) != 0 ? 0.0F : bottomStart);
    }

    public static final RoundedShape getDefaultShape() {
        return DEFAULT_SHAPE;
    }
}
