package unnamed;

/**
 * Places a popup so that its aligned point meets the aligned point of the anchor bounds.
 */
public final class OffsetTransformer implements z44 {
    @Override
    public final long transformOffset(tj2 anchorBounds, long windowSize, kr2 layoutDirection, long popupSize) {
        // Packs d() into the high 32 bits and b() into the low 32 bits, the same layout as
        // popupSize.
        long anchorSize = (long) anchorBounds.d() << 32 | (long)anchorBounds.b() & 0xFFFFFFFFL;
        long anchorAlignmentOffset = Alignment2.popupAlignment.a(0L, anchorSize, layoutDirection);
        long popupAlignmentOffset = Alignment2.popupAlignment.a(0L, popupSize, layoutDirection);
        long anchorPos = pj2.d(anchorBounds.c(), anchorAlignmentOffset);
        // Negates each 32-bit half on its own, e.g. (10, 4) becomes (-10, -4).
        long popupAnchorOffset = -(popupAlignmentOffset >> 32) << 32 | -(popupAlignmentOffset & 0xFFFFFFFFL) & 0xFFFFFFFFL;
        return pj2.d(pj2.d(anchorPos, popupAnchorOffset), (long) 0 << 32);
    }
}
