/*
 * Holds rounded shapes for corner sizes from 4 to 48 dp and a zero DpValue, all created once when
 * the class initializes.
 */
package unnamed;

/**
 * Shared shape sizes, in dp.
 */
public abstract class IconSizes {

    /**
     * Each shape is built a single time at class load and the same instance is shared by every
     * user.
     */
    public static final RoundedShape dp48 = RoundedShapes.of(48f);
    public static final RoundedShape dp28 = RoundedShapes.of(28f);
    public static final RoundedShape dp32 = RoundedShapes.of(32f);
    public static final RoundedShape dp4 = RoundedShapes.of(4f);
    public static final RoundedShape dp16 = RoundedShapes.of(16f);
    public static final RoundedShape dp20 = RoundedShapes.of(20f);
    public static final RoundedShape dp12 = RoundedShapes.of(12f);
    public static final RoundedShape dp8 = RoundedShapes.of(8f);

    /**
     * The only DpValue the class exposes; it is assigned in the static block below.
     */
    public static final DpValue dpZero;

    static {
        new DpValue(48f);
        new DpValue(28f);
        new DpValue(32f);
        new DpValue(4f);
        new DpValue(16f);
        new DpValue(20f);
        new DpValue(12f);
        dpZero = new DpValue(0f);
        new DpValue(8f);
    }
}
