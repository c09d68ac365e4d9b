/*
 * Copies the four layout inputs of a PrecomputedText.Params into an immutable value. Its equality
 * compares the paint's text-shaping attributes field by field rather than the TextPaint instance.
 * equals and hashCode cover the same paint attributes, text direction, break strategy and
 * hyphenation frequency, except that equals also compares font feature settings. toString reports
 * variation settings, which neither of them uses.
 */
package unnamed;

import android.graphics.Paint;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextParams {
    public final TextPaint textPaint;
    public final TextDirectionHeuristic textDirection;
    public final int breakStrategy;
    public final int hyphenationFrequency;

    /**
     * Reads all four values from params once; they are final afterwards.
     */
    public TextParams(PrecomputedText.Params params) {
        textPaint = params.getTextPaint();
        textDirection = params.getTextDirection();
        breakStrategy = params.getBreakStrategy();
        hyphenationFrequency = params.getHyphenationFrequency();
    }

    @Override
    public final boolean equals(Object oth) {
        if (oth == this) {
            return true;
        }
        if (!(oth instanceof TextParams)) {
            return false;
        }
        TextParams other = (TextParams) oth;
        // The cheap int checks run before the longer paint comparison.
        if (breakStrategy != other.breakStrategy) {
            return false;
        }
        if (hyphenationFrequency != other.hyphenationFrequency) {
            return false;
        }
        Paint paint = textPaint;
        Paint otherPaint = other.textPaint;
        // Paint attributes are compared one by one: floats with ==, font feature settings with
        // TextUtils.equals so two nulls match, and the typeface null-safely.
        if (paint.getTextSize() == otherPaint.getTextSize() && paint.getTextScaleX() == otherPaint.getTextScaleX()
                && paint.getTextSkewX() == otherPaint.getTextSkewX() && paint.getLetterSpacing() == otherPaint.getLetterSpacing()
                && TextUtils.equals(paint.getFontFeatureSettings(), otherPaint.getFontFeatureSettings())
                && paint.getFlags() == otherPaint.getFlags() && paint.getTextLocales().equals(otherPaint.getTextLocales())
                && paint.isElegantTextHeight() == otherPaint.isElegantTextHeight()
                && (paint.getTypeface() == null ? otherPaint.getTypeface() == null : paint.getTypeface().equals(otherPaint.getTypeface()))) {
            // Text direction is compared by reference.
            return textDirection == other.textDirection;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same fields that equals checks, except font feature settings, which are left
        // out.
        Object[] values = new Object[11];
        TextPaint paint = textPaint;
        values[0] = paint.getTextSize();
        values[1] = paint.getTextScaleX();
        values[2] = paint.getTextSkewX();
        values[3] = paint.getLetterSpacing();
        values[4] = paint.getFlags();
        values[5] = paint.getTextLocales();
        values[6] = paint.getTypeface();
        values[7] = paint.isElegantTextHeight();
        values[8] = textDirection;
        values[9] = breakStrategy;
        values[10] = hyphenationFrequency;
        return Objects.hash(values);
    }

    @Override
    public final String toString() {
        TextPaint paint = textPaint;

        String textSizePart = "textSize=" + paint.getTextSize();
        String textScaleXPart = ", textScaleX=" + paint.getTextScaleX();
        String textSkewXPart = ", textSkewX=" + paint.getTextSkewX();
        String letterSpacingPart = ", letterSpacing=" + paint.getLetterSpacing();

        String elegantTextHeightPart = ", elegantTextHeight=" + paint.isElegantTextHeight();
        String textLocalePart = ", textLocale=" + paint.getTextLocales();
        String typefacePart = ", typeface=" + paint.getTypeface();
        // Variation settings appear only here, not in equals or hashCode.
        String variationSettingsPart = ", variationSettings=" + paint.getFontVariationSettings();

        String textDirPart = ", textDir=" + textDirection;
        String breakStrategyPart = ", breakStrategy=" + breakStrategy;
        String hyphenationFrequencyPart = ", hyphenationFrequency=" + hyphenationFrequency;
        return "{" + textSizePart + textScaleXPart + textSkewXPart + letterSpacingPart + elegantTextHeightPart +

                textLocalePart + typefacePart + variationSettingsPart + textDirPart + breakStrategyPart +
                hyphenationFrequencyPart +

                "}";
    }

}
