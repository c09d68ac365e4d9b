/*
 * Four shared callbacks for a time picker, told apart by variant: an empty row slot, the PM and AM
 * labels, and a ring drawn as a filled circle. The first three are row content that read the
 * composer's change flags and either compose or skip; the last draws on a canvas at a given point
 * in a given color. Since variant is the only state, the four constants can be shared by all
 * callers.
 */
package unnamed;

import com.blocking.sites.R;

public final class TimePickerContent implements StateSetter {
    public static final TimePickerContent SPACER = new TimePickerContent(0);
    public static final TimePickerContent PM_LABEL = new TimePickerContent(1);
    public static final TimePickerContent AM_LABEL = new TimePickerContent(2);
    public static final TimePickerContent DRAW_RING = new TimePickerContent(3);
    public final int variant;

    public TimePickerContent(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        UnitValue unit = UnitValue.INSTANCE;
        int i = this.variant;
        // Variants 0 to 2 expect a row scope, a composer and a number; every other variant expects
        // a canvas, a point and a color, so wrong argument types throw ClassCastException.
        switch (i) {
            case 0: {
                RowContentScope scope = (RowContentScope) obj;
                ComposerContext composer = (ComposerContext) obj2;
                int intValue = ((Number) obj3).intValue();
                // Only bits 0 and 4 matter: changed is false just when bit 4 is set and bit 0
                // clear, so 16 gives false while 17, 1 and 0 give true; shouldExecute then decides
                // whether to compose.
                boolean changed = (intValue & 17) != 16;
                ComposerContextImpl composerImpl = (ComposerContextImpl) composer;
                // The slot composes nothing; its only effect is skipping when the composer says
                // to.
                if (!composerImpl.shouldExecute(intValue & 1, changed)) {
                    composerImpl.skipRemaining();
                }
                return unit;
            }
            case 1: {
                RowContentScope scope2 = (RowContentScope) obj;
                ComposerContext composer2 = (ComposerContext) obj2;
                int intValue2 = ((Number) obj3).intValue();
                boolean changed2 = (intValue2 & 17) != 16;
                ComposerContextImpl composerImpl2 = (ComposerContextImpl) composer2;
                if (composerImpl2.shouldExecute(intValue2 & 1, changed2)) {
                    // The label comes from the string resource m3c_time_picker_pm read through the
                    // composer, with zero or null for every other text argument.
                    Text.plain(LazyFactory.getString(composerImpl2, R.string.m3c_time_picker_pm), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl2, 0, 0, 262142);
                } else {
                    composerImpl2.skipRemaining();
                }
                return unit;
            }
            case 2: {
                RowContentScope scope3 = (RowContentScope) obj;
                ComposerContext composer3 = (ComposerContext) obj2;
                int intValue3 = ((Number) obj3).intValue();
                boolean changed3 = (intValue3 & 17) != 16;
                ComposerContextImpl composerImpl3 = (ComposerContextImpl) composer3;
                if (composerImpl3.shouldExecute(intValue3 & 1, changed3)) {
                    // Same steps as the PM label, reading m3c_time_picker_am instead.
                    Text.plain(LazyFactory.getString(composerImpl3, R.string.m3c_time_picker_am), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl3, 0, 0, 262142);
                } else {
                    composerImpl3.skipRemaining();
                }
                return unit;
            }
            default: {
                CanvasScope canvasScope = (CanvasScope) obj;
                // The point and color arrive boxed, and their packed long values are unwrapped
                // before drawing.
                long j = ((PointValue) obj2).packed;
                long j2 = ((ColorUtils) obj3).value;
                PickerDimensions dimensions = PickerDimensions.INSTANCE;
                // The radius is half of selectorSize in pixels, so the diameter equals
                // selectorSize; 48 dp at density 2 gives 96 px and a radius of 48 px, centred on
                // the given point.
                CanvasScope.drawCircle(canvasScope, j2, canvasScope.toPx(PickerDimensions.selectorSize) / 2.0f, j, null, 0, 120);
                return unit;
            }
        }
    }
}
