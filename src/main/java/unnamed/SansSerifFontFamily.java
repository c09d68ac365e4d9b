/*
 * A GenericFamily whose toString returns the fixed label FontFamily.SansSerif.
 */
package unnamed;

public final class SansSerifFontFamily extends GenericFamily {
    @Override
    public final String toString() {
        return "FontFamily.SansSerif";
    }
}
