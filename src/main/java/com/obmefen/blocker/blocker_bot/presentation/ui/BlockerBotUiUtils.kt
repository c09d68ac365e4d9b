package com.obmefen.blocker.blocker_bot.presentation.ui

import android.text.Html
import android.text.style.StyleSpan
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.blocking.sites.R

/**
 * Font families are built once, at class load, and shared by every caller.
 */
val blocker_bold = FontFamily(Font(R.font.blocker_bold))

val blocker_semibold = FontFamily(Font(R.font.blocker_semibold))

val blocker_medium = FontFamily(Font(R.font.blocker_medium))

fun parseHtml(raw: String): AnnotatedString {
    // Escaped angle brackets are turned back into tags before parsing. For example,
    // "&lt;b&gt;Hi&lt;/b&gt; there" becomes the text "Hi there" with one bold range 0..2.
    // Escaped brackets meant as literal text are therefore parsed as markup too.
    val spanned = Html.fromHtml(raw.replace("&lt;", "<").replace("&gt;", ">"), Html.FROM_HTML_MODE_LEGACY)
    val builder = AnnotatedString.Builder(spanned.toString())
    for (span in spanned.getSpans(0, spanned.length, StyleSpan::class.java)) {
        // style 1 is Typeface.BOLD
        if (span.style == 1) {
            builder.addStyle(SpanStyle(fontFamily = blocker_semibold), spanned.getSpanStart(span), spanned.getSpanEnd(span))
        }
    }
    return builder.toAnnotatedString()
}
