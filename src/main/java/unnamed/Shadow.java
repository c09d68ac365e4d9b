/*
 * Immutable shadow value made of a packed color, a packed offset and a blur radius, with value
 * equality, hashing and a readable toString.
 */
package unnamed;

public final class Shadow {
    /**
     * Shared default with the color built from the given constant, a zero offset and no blur.
     */
    public static final Shadow DEFAULT = new Shadow(NavGraphBuilderExt.colorOf(4278190080L), 0, 0.0f);
    public final float blurRadius;
    public final long color;
    public final long offset;

    public Shadow(long color, long offset, float blurRadius) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Shadow)) {
            return false;
        }
        Shadow reference = (Shadow) other;
        // Color and offset are compared through their helpers and blur with ==, so a NaN radius
        // never matches and -0.0f equals 0.0f.
        return ComposerUtils.colorEquals(this.color, reference.color) && OffsetUtils.offsetEquals(this.offset, reference.offset) && this.blurRadius == reference.blurRadius;
    }

    @Override
    public final int hashCode() {
        int marker = ComposerUtils.marker;
        // The hash is the color hash times 31, mixed with the offset, plus the blur hash, which
        // keeps it consistent with equals for equal field values.
        return Float.hashCode(this.blurRadius) + RememberHelper.mixHash(this.offset, Long.hashCode(this.color) * 31, 31);
    }

    @Override
    public final String toString() {
        // Produces a string of the form Shadow(color=..., offset=..., blurRadius=...), with color
        // and offset formatted by their helpers.
        return InlineHelpers.builderOf("Shadow(color=", ComposerUtils.colorToString(this.color), ", offset=", OffsetUtils.offsetToString(this.offset), ", blurRadius=").append(this.blurRadius).append(")").toString();
    }
}
