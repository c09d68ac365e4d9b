/*
 * Two string constants: one built by StringHelpers.repeat from 10 and "H", and one that joins two
 * copies of it around a newline.
 */
package unnamed;

public abstract class LineBreaks {
    public static final String LINE_BREAK = StringHelpers.repeat(10, "H");
    public static final String LINE_BREAK_PAIR = ComposerUtils.join(LineBreaks.LINE_BREAK, "\n", LineBreaks.LINE_BREAK);
}
