/*
 * Helpers for the block screen: downsampled bitmap loading from a file path or a Uri, dp-to-pixel
 * conversion, a vertical gradient on a TextView's text, and a SpannableString that restyles every
 * occurrence of given substrings. Both bitmap loaders decode bounds only, pick a power-of-two
 * sample size, then decode again. Styled strings are memoised in two parallel LRU caches under one
 * hash key, and CustomTypefaceSpan does the typeface swapping for that styling.
 */
package com.obmefen.blocker.block_screen

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.TypefaceSpan
import android.widget.TextView
import java.io.File

class ScreenUtils {
    companion object {
        @JvmStatic
        fun decodeScaledBitmap(path: String?, maxWidth: Int = 512, maxHeight: Int = 512): Bitmap? = run {
            if (path.isNullOrBlank()) return@run null
            try {
                if (!File(path).exists()) return@run null
                var bitmap: Bitmap? = null
                BitmapFactory.Options().apply {
                    // With inJustDecodeBounds only outWidth and outHeight are filled and no pixels
                    // are allocated, so a huge image is cheap to measure.
                    inJustDecodeBounds = true
                }.also { options ->
                    BitmapFactory.decodeFile(path, options)
                }.also {
                    // A non-positive size means the header was not decoded; leaving the lambda
                    // skips the second decode, and the still-null bitmap is returned.
                    if (it.outHeight <= 0 || it.outWidth <= 0) return@also
                    val halfHeight: Int = it.outHeight / 2
                    val halfWidth: Int = it.outWidth / 2
                    var inSampleSize = 1
                    // Doubles the sample size while both half-dimensions, divided by it, stay at
                    // or above the limits, so sampling never shrinks a side below its limit.
                    // Example: 4000x3000 with 512 limits gives halves 2000 and 1500; at 4 the
                    // width gives 500, so the loop stops and the image decodes at about 1000x750.
                    while ((halfHeight / inSampleSize >= maxHeight)
                        && (halfWidth / inSampleSize >= maxWidth))
                        inSampleSize *= 2
                    BitmapFactory.Options().apply {
                        this.inSampleSize = inSampleSize
                        this.inJustDecodeBounds = false
                    }.also {
                        bitmap = BitmapFactory.decodeFile(path, it)
                    }
                }
                return@run bitmap
            } catch (_: Exception) {
                return@run null
            }
        }

        // Loads a bitmap from a content:// (or any Uri) at reduced resolution.
        // Blocking call.
        @JvmStatic
        fun decodeScaledBitmapFromUri(context: Context, uri: Uri, maxWidth: Int = 512, maxHeight: Int = 512): Bitmap? = run {
            try {
                var bitmap: Bitmap? = null
                BitmapFactory.Options().apply {
                    inJustDecodeBounds = true
                }.also { options ->
                    context.contentResolver.openInputStream(uri)?.use {
                        BitmapFactory.decodeStream(it, null, options)
                    }
                }.also {
                    if (it.outHeight <= 0 || it.outWidth <= 0) return@run null
                    val halfHeight: Int = it.outHeight / 2
                    val halfWidth: Int = it.outWidth / 2
                    var inSampleSize = 1
                    while ((halfHeight / inSampleSize >= maxHeight)
                        && (halfWidth / inSampleSize >= maxWidth))
                        inSampleSize *= 2
                    BitmapFactory.Options().apply {
                        this.inSampleSize = inSampleSize
                        this.inJustDecodeBounds = false
                    }.also {
                        // The stream is opened again because the bounds pass consumed the first
                        // one; a null stream here also ends the call with null.
                        bitmap = context.contentResolver.openInputStream(uri)?.use { stream ->
                            BitmapFactory.decodeStream(stream, null, it)
                        } ?: return@run null
                    }
                }
                return@run bitmap
            } catch (_: Exception) {
                return@run null
            }
        }

        /**
         * Truncates rather than rounds: 10 dp at density 2.625 is 26.25, giving 26 px.
         */
        fun dpToPx(dp: Int, context: Context): Int {
            val density = context.resources.displayMetrics.density
            return (dp * density).toInt()
        }

        /**
         * The gradient runs top to bottom over one text size of height from y 0, and CLAMP extends
         * the end colours beyond it; null positions spread colours evenly. invalidate() redraws
         * the view with the new shader.
         */
        fun setVerticalGradientText(view: TextView, colors: IntArray, positions: FloatArray? = null) {
            val textSize: Float = view.textSize
            val gradient = LinearGradient(
                /* x0 = */ 0f,
                /* y0 = */ 0f,
                /* x1 = */ 0f,
                /* y1 = */ textSize,
                /* colors = */ colors,
                /* positions = */ positions,
                /* tile = */ Shader.TileMode.CLAMP
            )
            view.paint.shader = gradient
            view.invalidate()
        }

        private val styledTextCache = object : android.util.LruCache<Long, SpannableString>(50) {}

        /**
         * Full arguments behind each cached hash, so that equal hashes of different inputs miss.
         */
        private val styledTextKeys = android.util.LruCache<Long, List<Any?>>(50)

        /**
         * Colours each case-sensitive, non-overlapping occurrence of every non-empty item, gives
         * it typeface and optional relativeSize, and covers the whole string with baseTypeface
         * when given.
         */
        fun styleTextMultipleSubstrings(
            s: String, list: List<String>,
            color: Int, typeface: Typeface? = null,
            baseTypeface: Typeface? = null, relativeSize: Float ?= null
        ): SpannableString {
            // Check if the styled text is already in the cache
            var key = s.hashCode().toLong()
            // Folds all arguments into one Long by multiply-by-31 hashing; the float size enters
            // through its raw bits.
            list.forEach { item -> key = key * 31 + item.hashCode() }
            key = ((key * 31 + color) * 31 + (typeface?.hashCode() ?: 0)) * 31 + (baseTypeface?.hashCode() ?: 0)
            key = key * 31 + (relativeSize?.toRawBits() ?: 0)
            // list is copied so later changes to the caller's list don't alter the stored
            // arguments; a hit needs these to equal the stored ones, which guards against hash
            // collisions.
            val args = listOf<Any?>(s, list.toList(), color, typeface, baseTypeface, relativeSize)
            if (styledTextKeys.get(key) == args) styledTextCache.get(key)?.let { return it }

            val spannableString = SpannableString(s)
            val base = baseTypeface != null
            var curSearchIndex = 0
            if (base) spannableString.setSpan(CustomTypefaceSpan(baseTypeface), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            list.forEach { it ->
                if (it.isEmpty()) return@forEach
                curSearchIndex = s.indexOf(string = it, startIndex = 0, ignoreCase = false)
                while (curSearchIndex != -1) {
                    spannableString.setSpan(
                        ForegroundColorSpan(color),
                        curSearchIndex,
                        curSearchIndex + it.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        CustomTypefaceSpan(typeface),
                        curSearchIndex,
                        /* end = */ curSearchIndex + it.length,
                        /* flags = */ Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    if (relativeSize != null) {
                        spannableString.setSpan(
                            RelativeSizeSpan(relativeSize),
                            curSearchIndex,
                            /* end = */ curSearchIndex + it.length,
                            /* flags = */ Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    // Searching resumes after the match, so matches don't overlap: in "aaa", "aa"
                    // is styled only at index 0.
                    curSearchIndex = s.indexOf(
                        string = it,
                        startIndex = curSearchIndex + it.length,
                        ignoreCase = false
                    )
                }
            }
            // Both caches get the same key; eviction from either makes the next identical call
            // rebuild.
            styledTextCache.put(key, spannableString)
            styledTextKeys.put(key, args)
            return spannableString
        }

    }

    /**
     * Sets customTypeface on the paint for both drawing and measuring; these overrides don't call
     * the superclass, so the empty family name is not used by them.
     */
    class CustomTypefaceSpan(private val customTypeface: Typeface? = null) : TypefaceSpan("") {
        private fun applyCustomTypeFace(paint: TextPaint, typeface: Typeface? = null) {
            val oldStyle = paint.typeface?.style ?: 0
            // fake holds style bits the old typeface had and the new one lacks; a null new
            // typeface gives 0. Example: bold-italic over a normal typeface yields BOLD and
            // ITALIC, both simulated below.
            val fake = oldStyle and ((typeface?.style)?.inv() ?: 0)
            if ((fake and Typeface.BOLD) != 0) {
                paint.isFakeBoldText = true
            }
            if ((fake and Typeface.ITALIC) != 0) {
                paint.textSkewX = -0.25f
            }
            paint.typeface = typeface
        }

        override fun updateDrawState(tp: TextPaint) {
            applyCustomTypeFace(tp, customTypeface)
        }

        /**
         * Measuring with the same typeface keeps text widths consistent with what updateDrawState
         * draws.
         */
        override fun updateMeasureState(paint: TextPaint) {
            applyCustomTypeFace(paint, customTypeface)
        }
    }
}
