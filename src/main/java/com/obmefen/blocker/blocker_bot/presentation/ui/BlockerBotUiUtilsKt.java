/*
 * Supplies three shared font families and turns an HTML string into plain text plus styled ranges
 * for bold spans. The fonts are loaded once, when the class initializes. parseHtml unescapes angle
 * brackets, parses the result with Html.fromHtml, and keeps only the bold StyleSpans, each
 * restyled with the semibold font. It returns a ParsedHtml holding the text and those ranges.
 */
package com.obmefen.blocker.blocker_bot.presentation.ui;

import android.text.Html;
import android.text.Spanned;
import android.text.style.StyleSpan;

import com.blocking.sites.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.AnnotatedSpanRange;
import unnamed.ComposeResources;
import unnamed.CoroutineBuilders;
import unnamed.FontFamily;
import unnamed.ParsedHtml;
import unnamed.StringsKt;
import unnamed.TextSpanStyle;

public final class BlockerBotUiUtilsKt {

    /**
     * Built once at class initialization and shared by every caller through the getters below.
     */
    private static final FontFamily blocker_bold = CoroutineBuilders.fontFamily(ComposeResources.resourceFont(R.font.blocker_bold, null, 14));

    private static final FontFamily blocker_semibold = CoroutineBuilders.fontFamily(ComposeResources.resourceFont(R.font.blocker_semibold, null, 14));

    private static final FontFamily blocker_medium = CoroutineBuilders.fontFamily(ComposeResources.resourceFont(R.font.blocker_medium, null, 14));

    public static final FontFamily getBlocker_bold() {
        return blocker_bold;
    }

    public static final FontFamily getBlocker_medium() {
        return blocker_medium;
    }

    public static final FontFamily getBlocker_semibold() {
        return blocker_semibold;
    }

    /**
     * An empty string yields empty text and no ranges. Italic, underline and other markup add no
     * range; only their text is kept.
     */
    public static final ParsedHtml parseHtml(String raw) {
        List textRangeSpanList;
        // Escaped angle brackets are turned back into tags before parsing. For example,
        // "&lt;b&gt;Hi&lt;/b&gt; there" becomes the text "Hi there" with one bold range 0..2.
        // Escaped brackets meant as literal text are therefore parsed as markup too. Flag 0 is
        // FROM_HTML_MODE_LEGACY.
        Spanned spanned = Html.fromHtml(StringsKt.replace(StringsKt.replace(raw, "&lt;", "<", false), "&gt;", ">", false), 0);
        StringBuilder builder = new StringBuilder();
        List boldRanges = new ArrayList();
        List ranges = new ArrayList();
        List spanList = new ArrayList();
        builder.append(spanned.toString());
        // getSpans covers the whole text, so nested or overlapping bold spans each produce their
        // own range.
        StyleSpan[] spans = (StyleSpan[]) spanned.getSpans(0, spanned.length(), StyleSpan.class);
        StyleSpan[] it = spans;
        for (StyleSpan span : it) {
            // style 1 is Typeface.BOLD
            if (span.getStyle() == 1) {
                int start = spanned.getSpanStart(span);
                int end = spanned.getSpanEnd(span);
                // Bold text is drawn with blocker_semibold, not blocker_bold; the style sets only
                // the font family and leaves the other fields at their defaults.
                boldRanges.add(new AnnotatedSpanRange(new TextSpanStyle(0L, 0L, null, null, null, blocker_semibold, null, 0L, null, null, null, 0L, null, null, 65503), start, end, 8));
            }
        }
        String string = builder.toString();
        List source = boldRanges;
        Collection destination = new ArrayList(source.size());
        for (Object item : source) {
            AnnotatedSpanRange range = (AnnotatedSpanRange) item;
            // Each range is converted with the full text length passed in, so the conversion can
            // check positions against the text bounds.
            destination.add(range.toRange(builder.length()));
        }
        textRangeSpanList = (List) destination;
        // Ranges appear in the order that getSpans returned them, not sorted by start position.
        return new ParsedHtml(string, textRangeSpanList);
    }
}
