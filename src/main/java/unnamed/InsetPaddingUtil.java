/*
 * Maps single-bit inset flags to inset side types and writes packed inset padding into rulers.
 * Static setup fills gravityMap with one type for each key from 1 to 128. It then builds
 * sortedEntries in a separate order that also includes UNMASKED, which has no bit key.
 */
package unnamed;

public abstract class InsetPaddingUtil {
    public static final IntObjectTable gravityMap;
    public static final InsetSide[] sortedEntries;

    static {
        IntObjectTable idx = new IntObjectTable(8);
        InsetSide.Companion.getClass();
        InsetSideType statusBars = InsetSides.STATUS_BARS;
        idx.put(1, statusBars);
        InsetSideType navigationBars = InsetSides.NAVIGATION_BARS;
        idx.put(2, navigationBars);
        InsetSideType captionBar = InsetSides.CAPTION_BAR;
        idx.put(4, captionBar);
        InsetSideType ime = InsetSides.IME;
        idx.put(8, ime);
        InsetSideType systemGestures = InsetSides.SYSTEM_GESTURES;
        idx.put(16, systemGestures);
        InsetSideType mandatorySystemGestures = InsetSides.MANDATORY_SYSTEM_GESTURES;
        idx.put(32, mandatorySystemGestures);
        InsetSideType tappableElement = InsetSides.TAPPABLE_ELEMENT;
        idx.put(64, tappableElement);
        InsetSideType displayCutout = InsetSides.DISPLAY_CUTOUT;
        idx.put(128, displayCutout);
        gravityMap = idx;
        sortedEntries = new InsetSide[]{statusBars, navigationBars, captionBar, tappableElement, systemGestures,
                mandatorySystemGestures, ime, InsetSides.UNMASKED, displayCutout};
    }

    // The packed value holds four 16-bit insets: left, top, right and bottom, from the high bits down.
    public static final void applyPadding(RulerSink sink, RulerGroup rulers, long packed, int width, int height) {
        // A packed value of -1, all bits set, leaves the rulers untouched; right and bottom are
        // measured from the far edges, so left 10 and right 20 on width 100 put the right ruler at
        // 80.
        if (!PackedValues.isSame(packed, -1L)) {
            sink.set(rulers.left(), (int) (packed >>> 48 & 0xffffL));
            sink.set(rulers.top(), (int) (packed >>> 32 & 0xffffL));
            sink.set(rulers.right(), width - (int) (packed >>> 16 & 0xffffL));
            sink.set(rulers.bottom(), height - (int) (packed & 0xffffL));
        }
    }
}
