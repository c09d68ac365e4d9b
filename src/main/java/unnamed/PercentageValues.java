/*
 * Re-exposes the corner shapes and the zero shape from IconSizes under the same names. A static
 * block checks a percent of 100 against the range [0, 100] when the class loads.
 */
package unnamed;

public abstract class PercentageValues {
    public static final CornerShape dp4 = IconSizes.dp4;
    public static final CornerShape dp8 = IconSizes.dp8;
    public static final CornerShape dp12 = IconSizes.dp12;
    public static final CornerShape dp16 = IconSizes.dp16;
    public static final CornerShape dp20 = IconSizes.dp20;
    public static final CornerShape dp28 = IconSizes.dp28;
    public static final CornerShape dp32 = IconSizes.dp32;
    public static final CornerShape dp48 = IconSizes.dp48;
    public static final ShapeSpec dpZero = IconSizes.dpZero;

    static {
        // With the fixed value 100, both bounds hold, so class loading does not fail here.
        if (100.0F < 0.0F || 100.0F > 100.0F) {
            Preconditions.fail("The percent should be in the range of [0, 100]");
        }
    }
}
