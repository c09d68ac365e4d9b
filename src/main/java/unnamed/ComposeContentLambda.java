/*
 * Captures every argument of one styled-text composable call so the call can be replayed later as
 * a two-argument callback given a composer. On invoke it recomputes the two change-flag words,
 * calls Text.styled with the stored values in the same order, and returns the unit value. Each
 * field is final, so every replay passes identical text, modifier and styling.
 */
package unnamed;

import java.util.Map;

public final class ComposeContentLambda implements CoroutineFunction2 {
    public final StyledText text;
    public final ViewModifier modifier;
    public final long color;
    public final long fontSize;
    public final FontStyleSpec fontStyle;
    public final FontWeightSpec fontWeight;
    public final long letterSpacing;
    public final TextDecorationSpec decoration;
    public final long lineHeight;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final Map inlineContent;
    public final UnaryFunction onTextLayout;
    public final TextStyleSpec style;
    /**
     * Bit flags for the composable call; adjustFlags recomputes both change words before each
     * replay.
     */
    public final int changedFlags;
    public final int changedFlags1;
    /**
     * Passed to the call unchanged, unlike the two change-flag words.
     */
    public final int defaultFlags;

    public ComposeContentLambda(StyledText text, ViewModifier modifier, long color, long fontSize, FontStyleSpec fontStyle,
            FontWeightSpec fontWeight, long letterSpacing, TextDecorationSpec decoration, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Map inlineContent, UnaryFunction onTextLayout,
            TextStyleSpec style, int changedFlags, int changedFlags1, int defaultFlags) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.fontStyle = fontStyle;
        this.fontWeight = fontWeight;
        this.letterSpacing = letterSpacing;
        this.decoration = decoration;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.inlineContent = inlineContent;
        this.onTextLayout = onTextLayout;
        this.style = style;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The caller's integer argument is ignored; all flags come from the captured fields.
        ComposerContext composer = (ComposerContext) obj;
        // Bit 0 is forced on in the first word before adjustment, while the second word is
        // adjusted as is; for example changedFlags 6 becomes 7 before adjustFlags runs.
        int flags = BitUtils.adjustFlags(this.changedFlags | 1);
        int flags1 = BitUtils.adjustFlags(this.changedFlags1);
        Text.styled(this.text, this.modifier, this.color, this.fontSize, this.fontStyle, this.fontWeight,
                this.letterSpacing, this.decoration, this.lineHeight, this.overflow, this.softWrap, this.maxLines,
                this.minLines, this.inlineContent, this.onTextLayout, this.style, composer, flags, flags1,
                this.defaultFlags);
        // The callback yields the shared unit value, so callers get no data back from it.
        return UnitValue.INSTANCE;
    }
}
