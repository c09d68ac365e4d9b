/*
 * Drawable that draws a glass panel from a bitmap sample of what lies behind it. moveTo places the
 * sample under the panel, setSample installs it as a clamped shader, and setGlassAmount blends it
 * in. The sample is clipped to an oval or rounded rectangle and covered with the filmOverSample
 * overlay. Without a sample, or at amount 0, only filmAlone is drawn, at full opacity. Between 0
 * and 1, filmAlone is cross-faded in at the complementary alpha. Each setter invalidates the
 * drawable so the next frame picks up the change.
 */
package com.obmefen.blocker.custom_app_browser.presentation.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import kotlin.ranges.RangesKt;
import android.graphics.PixelFormat;

public final class CustomBrowserBackdropDrawable extends Drawable {
    public static final int $stable = 8;
    private final boolean oval;
    private final Drawable filmAlone;
    private final Paint paint;
    private final Matrix matrix;
    private final Drawable filmOverSample;
    private int sourceLeft;
    /**
     * Factor the matrix uses to scale the sample before it is drawn.
     */
    private final int scale;
    /**
     * Kept in the range 0 to 1 by its setter.
     */
    private float glassAmount;
    private int sourceTop;
    private final float cornerRadiusPx;
    private Bitmap sample;
    private final RectF rect;

    public CustomBrowserBackdropDrawable(float cornerRadiusPx, boolean oval, int scale, Drawable filmOverSample, Drawable filmAlone) {
        this.cornerRadiusPx = cornerRadiusPx;
        this.oval = oval;
        this.scale = scale;
        this.filmOverSample = filmOverSample;
        this.filmAlone = filmAlone;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.matrix = new Matrix();
        this.rect = new RectF();
        this.paint.setFilterBitmap(true);
    }

    public final float getGlassAmount() {
        return this.glassAmount;
    }

    /**
     * Clamps first, so 1.4 is stored as 1. The redraw is skipped when the clamped value equals the
     * current one.
     */
    public final void setGlassAmount(float amount) {
        float clamped = RangesKt.coerceIn(amount, 0.0f, 1.0f);
        if (clamped == this.glassAmount) {
            return;
        }
        this.glassAmount = clamped;
        invalidateSelf();
    }

    /**
     * A null bitmap clears the shader, which makes draw fall back to filmAlone alone.
     */
    public final void setSample(Bitmap bitmap) {
        Shader shader = null;
        this.sample = bitmap;
        Paint paint = this.paint;
        if (bitmap != null) {
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        }
        paint.setShader(shader);
        invalidateSelf();
    }

    /**
     * Source offset in scaled sample space; an unchanged position causes no redraw.
     */
    public final void moveTo(int left, int top) {
        if (left == this.sourceLeft && top == this.sourceTop) {
            return;
        }
        this.sourceLeft = left;
        this.sourceTop = top;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Shader shader = this.paint.getShader();
        if (shader == null || this.glassAmount <= 0.0f) {
            this.filmAlone.setBounds(getBounds());
            this.filmAlone.setAlpha(255);
            this.filmAlone.draw(canvas);
            return;
        }
        // Scale first, then translate: sample pixel x lands at x·scale − sourceLeft + bounds.left.
        // With scale 4, sourceLeft 100 and bounds.left 0, sample pixel 25 lands at 0.
        this.matrix.setScale(this.scale, this.scale);
        this.matrix.postTranslate(-(float) this.sourceLeft + getBounds().left, -(float) this.sourceTop + getBounds().top);
        shader.setLocalMatrix(this.matrix);
        this.rect.set(getBounds());
        // Glass amount 0.5 gives paint alpha 127.
        this.paint.setAlpha((int) (this.glassAmount * 255));
        if (this.oval) {
            canvas.drawOval(this.rect, this.paint);
        } else {
            canvas.drawRoundRect(this.rect, this.cornerRadiusPx, this.cornerRadiusPx, this.paint);
        }
        // filmAlone fills the remaining opacity, for example alpha 127 at amount 0.5; it is
        // skipped at full glass.
        if (this.glassAmount < 1.0f) {
            this.filmAlone.setBounds(getBounds());
            this.filmAlone.setAlpha((int) ((1.0f - this.glassAmount) * 255));
            this.filmAlone.draw(canvas);
        }
        // filmOverSample is drawn last, above the sample, at the same alpha as the glass.
        this.filmOverSample.setBounds(getBounds());
        this.filmOverSample.setAlpha((int) (this.glassAmount * 255));
        this.filmOverSample.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    @PixelFormat.Opacity
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
