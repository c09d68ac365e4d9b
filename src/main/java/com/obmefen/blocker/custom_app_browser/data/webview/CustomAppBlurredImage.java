/*
 * Turns a bitmap into a blurred JPEG placeholder, usually as a data URL. dataUrlOf first shrinks
 * the input so its longer side is at most 256 px. bytesOf then blurs a copy with smudge, draws the
 * hidden-image label on it or, when label declines, the cached logo via stamp, and compresses it
 * as JPEG at quality 60. The caller's bitmap is never drawn on, and only copies made along the way
 * are recycled. The rendered logo lives in a static field shared by all calls and is filled under
 * the instance lock in markFor.
 */
package com.obmefen.blocker.custom_app_browser.data.webview;

import androidx.core.content.ContextCompat;
import kotlin.text.StringsKt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import com.blocking.sites.R;

import java.io.ByteArrayOutputStream;


public final class CustomAppBlurredImage {
    public static final int $stable = 0;
    /**
     * Blur strength: the shorter side is divided by this to get the height of the tiny
     * intermediate bitmap, so a larger value blurs more.
     */
    private static final int BLUR_DIVISOR = 24;
    public static final CustomAppBlurredImage INSTANCE = new CustomAppBlurredImage();
    private static final int LABEL_MIN_PX = 120;
    private static final float LABEL_TEXT_SHARE = 0.11f;
    private static final int LOGO_ALPHA = 220;
    private static final int LOGO_PX = 192;
    private static final float LOGO_SHARE = 0.34f;
    private static final int MAX_SIDE = 256;
    private static final int PLATE_ALPHA = 150;
    private static final int QUALITY = 60;
    private static final String TAG = "CustomAppBlur";
    /**
     * Logo rendered at 192x192 by the first successful markFor call; it stays null after a
     * failure, so the next call tries again.
     */
    private static Bitmap logo;

    private CustomAppBlurredImage() {
    }

    // Renders the app logo once and caches it; returns null if it cannot be loaded.
    private final synchronized Bitmap markFor(Context context) {
        Bitmap result;
        if (logo != null) {
            return logo;
        }
        try {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.blockp_logo_normal_on_state);
            if (drawable == null) {
                result = null;
            } else {
                Bitmap bitmap = Bitmap.createBitmap(LOGO_PX, LOGO_PX, Bitmap.Config.ARGB_8888);
                drawable.setBounds(0, 0, LOGO_PX, LOGO_PX);
                drawable.draw(new Canvas(bitmap));
                logo = bitmap;
                result = bitmap;
            }
        } catch (Throwable th) {
            result = null;
        }
        return result;
    }

    /**
     * Returns the input itself when its longer side is already 256 px or less, otherwise a new
     * scaled copy with the same aspect ratio, each side floored and kept at least 1; e.g. 1024x512
     * becomes 256x128, and 4000x10 becomes 256x1 rather than 256x0.
     */
    private final Bitmap cap(Bitmap bm) {
        int longerSide = Math.max(bm.getWidth(), bm.getHeight());
        if (longerSide <= MAX_SIDE) {
            return bm;
        }
        float scale = (float) MAX_SIDE / longerSide;
        int width = (int) (bm.getWidth() * scale);
        if (width < 1) {
            width = 1;
        }
        int height = (int) (bm.getHeight() * scale);
        return Bitmap.createScaledBitmap(bm, width, height >= 1 ? height : 1, true);
    }

    // Blurs by scaling down to a few pixels and back up to the original size.
    private final Bitmap smudge(Bitmap bm) {
        // The tiny bitmap's height is the shorter side divided by 24, at least 1, and its width
        // keeps the aspect ratio: 256x128 gives 10x5, which is then stretched back to 256x128 with
        // filtering.
        int tinyHeight = Math.max(1, Math.min(bm.getWidth(), bm.getHeight()) / BLUR_DIVISOR);
        Bitmap tiny = Bitmap.createScaledBitmap(bm, Math.max(1, (int) (tinyHeight * ((float) bm.getWidth() / bm.getHeight()))), tinyHeight, true);
        Bitmap blurred = Bitmap.createScaledBitmap(tiny, bm.getWidth(), bm.getHeight(), true);
        tiny.recycle();
        return blurred;
    }

    // Draws the "image hidden" text on a dark plate; returns false if the bitmap is too small or no text is available.
    private final boolean label(Context ctx, Bitmap bm) {
        String text;
        // A bitmap whose shorter side is under 120 px gets no label, which makes bytesOf fall back
        // to the logo.
        int shorterSide = Math.min(bm.getWidth(), bm.getHeight());
        if (shorterSide < LABEL_MIN_PX) {
            return false;
        }
        try {
            // A failed lookup is treated like blank text and also ends in false.
            text = ctx.getString(R.string.custom_app_image_hidden);
        } catch (Throwable th) {
            text = null;
        }
        if (text == null || StringsKt.isBlank(text)) {
            return false;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        // Starts at 11% of the shorter side, e.g. 14.08 px for 256x128, then shrinks 1 px at a
        // time until the text fits in 86% of the width or the size is no longer above 8.
        paint.setTextSize(shorterSide * LABEL_TEXT_SHARE);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        float maxTextWidth = bm.getWidth() * 0.86f;
        while (paint.measureText(text) > maxTextWidth && paint.getTextSize() > 8.0f) {
            paint.setTextSize(paint.getTextSize() - 1.0f);
        }
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float lineHeight = fontMetrics.descent - fontMetrics.ascent;
        float centerY = bm.getHeight() / 2.0f;
        float horizontalPadding = paint.getTextSize() * 0.8f;
        float verticalPadding = paint.getTextSize() * 0.5f;
        float halfTextWidth = paint.measureText(text) / 2.0f;
        Canvas canvas = new Canvas(bm);
        float plateLeft = (bm.getWidth() / 2.0f) - halfTextWidth;
        float halfLineHeight = lineHeight / 2.0f;
        Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
        background.setColor(Color.BLACK);
        background.setAlpha(PLATE_ALPHA);
        // The plate covers the text plus 0.8 text sizes on each side and half a text size above
        // and below, with a corner radius equal to the line height, at alpha 150 of 255.
        canvas.drawRoundRect(plateLeft - horizontalPadding, (centerY - halfLineHeight) - verticalPadding, (bm.getWidth() / 2.0f) + halfTextWidth + horizontalPadding, centerY + halfLineHeight + verticalPadding, lineHeight, lineHeight, background);
        // The baseline is shifted by half of ascent plus descent; ascent is negative, so this
        // centres the glyphs on centerY.
        canvas.drawText(text, bm.getWidth() / 2.0f, centerY - ((fontMetrics.ascent + fontMetrics.descent) / 2.0f), paint);
        return true;
    }

    // Draws the semi-transparent logo in the centre of the bitmap.
    private final void stamp(Context ctx, Bitmap bm) {
        Bitmap mark = markFor(ctx);
        if (mark == null) {
            return;
        }
        // The logo side is 34% of the shorter side; under 8 px, which means a shorter side below
        // 24, nothing is drawn.
        int logoSide = (int) (Math.min(bm.getWidth(), bm.getHeight()) * LOGO_SHARE);
        if (logoSide < 8) {
            return;
        }
        Bitmap scaledLogo = Bitmap.createScaledBitmap(mark, logoSide, logoSide, true);
        float left = (bm.getWidth() - logoSide) / 2.0f;
        float top = (bm.getHeight() - logoSide) / 2.0f;
        Canvas canvas = new Canvas(bm);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Alpha 220 of 255 lets a little of the blur show through the logo.
        paint.setAlpha(LOGO_ALPHA);
        canvas.drawBitmap(scaledLogo, left, top, paint);
        scaledLogo.recycle();
    }

    public final byte[] bytesOf(Context ctx, Bitmap bm) {
        Bitmap blurred = smudge(bm);
        // The logo is drawn only when label returns false, so a labelled image never also gets the
        // logo.
        if (!label(ctx, blurred)) {
            stamp(ctx, blurred);
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        blurred.compress(Bitmap.CompressFormat.JPEG, QUALITY, byteArrayOutputStream);
        // The blurred copy is recycled after compression; the bm passed in stays with the caller.
        blurred.recycle();
        return byteArrayOutputStream.toByteArray();
    }

    public final String dataUrlOf(Context ctx, Bitmap bm) {
        Bitmap capped = cap(bm);
        byte[] bytes = bytesOf(ctx, capped);
        // cap returns bm itself when no shrinking was needed, so only a real copy is recycled
        // here.
        if (capped != bm) {
            capped.recycle();
        }
        // NO_WRAP, because line breaks would break the data URL.
        return "data:image/jpeg;base64," + Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
