/*
 * Singleton of ARGB colour constants and a builder for glass-look layered drawables. Each pane
 * stacks a gradient fill with a rim stroke, a top sheen, a bottom inner shade and an inner
 * specular ring. All layers are shaped as an oval or a rounded rectangle with the same radius. The
 * blurred variant swaps in its own fill and rim colours, and the second overload lays that pane
 * over a given base drawable. No state is kept between calls.
 */
package com.obmefen.blocker.custom_app_browser.presentation.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CustomBrowserGlass {
    public static final int $stable = 0;
    private static final int BLURRED_BOTTOM = Color.parseColor("#1FE8F0FA");
    private static final int SHADOW = Color.parseColor("#59002954");
    private static final int DIVIDER = Color.parseColor("#1F002954");
    private static final int RIPPLE = Color.parseColor("#33002954");
    private static final int GLASS_TOP = Color.parseColor("#F0FFFFFF");
    private static final int GLASS_BOTTOM = Color.parseColor("#D6E4EDF7");
    private static final int GLASS_RIM = Color.parseColor("#2E002954");
    private static final int GLASS_SHEEN = Color.parseColor("#73FFFFFF");
    private static final int GLASS_SPECULAR = Color.parseColor("#80FFFFFF");
    private static final int GLASS_INNER_SHADE = Color.parseColor("#14002954");
    private static final int BLURRED_TOP = Color.parseColor("#38FFFFFF");
    private static final int BLURRED_RIM = Color.parseColor("#59FFFFFF");

    public static final CustomBrowserGlass INSTANCE;

    private CustomBrowserGlass() {
    }

    static {
        CustomBrowserGlass customBrowserGlass = new CustomBrowserGlass();
        INSTANCE = customBrowserGlass;
    }

    public final int getSHADOW() {
        return SHADOW;
    }

    public final int getDIVIDER() {
        return DIVIDER;
    }

    public final int getRIPPLE() {
        return RIPPLE;
    }

    /**
     * Converts dp to pixels: cornerDp 12 at density 2.75 gives radius 33 px and stroke 2 px. The
     * stroke is truncated, so it becomes 0 below density 1.
     */
    public final Drawable pane(Context context, float cornerDp, boolean circle, boolean blurred) {
        float density = context.getResources().getDisplayMetrics().density;
        float radius = cornerDp * density;
        int stroke = (int) (1.0f * density);
        int[] fillColors = new int[2];
        fillColors[0] = blurred ? BLURRED_TOP : GLASS_TOP;
        fillColors[1] = blurred ? BLURRED_BOTTOM : GLASS_BOTTOM;
        GradientDrawable fill = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, fillColors);
        // The corner radius applies only to rectangles.
        fill.setShape(circle ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        if (!circle) {
            fill.setCornerRadius(radius);
        }
        fill.setStroke(stroke, blurred ? BLURRED_RIM : GLASS_RIM);
        int[] sheenColors = new int[3];
        sheenColors[0] = GLASS_SHEEN;
        sheenColors[1] = Color.TRANSPARENT;
        sheenColors[2] = Color.TRANSPARENT;
        // Three stops put the sheen colour at the top, fading to transparent by the middle and
        // staying clear below.
        GradientDrawable sheen = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, sheenColors);
        sheen.setShape(circle ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        if (!circle) {
            sheen.setCornerRadius(radius);
        }
        int[] shadeColors = new int[3];
        shadeColors[0] = Color.TRANSPARENT;
        shadeColors[1] = Color.TRANSPARENT;
        shadeColors[2] = GLASS_INNER_SHADE;
        // Mirror of the sheen: transparent through the middle, shading only toward the bottom.
        GradientDrawable shade = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, shadeColors);
        shade.setShape(circle ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        if (!circle) {
            shade.setCornerRadius(radius);
        }
        // Fill is drawn first and the specular ring last, so later layers sit on top.
        GradientDrawable[] layers = new GradientDrawable[4];
        layers[0] = fill;
        layers[1] = sheen;
        layers[2] = shade;
        layers[3] = paneShape(circle, radius, specular -> styleSpecular(stroke, specular));
        LayerDrawable pane = new LayerDrawable(layers);
        // Insets keep the sheen and shade inside the rim stroke, and set the specular ring one
        // more stroke width further in. The corner radius is not reduced for the smaller layers.
        pane.setLayerInset(1, stroke, stroke, stroke, stroke);
        pane.setLayerInset(2, stroke, stroke, stroke, stroke);
        pane.setLayerInset(3, stroke * 2, stroke * 2, stroke * 2, stroke * 2);
        return pane;
    }

    /**
     * Transparent fill leaves only the stroke ring visible.
     */
    private static final Unit styleSpecular(int stroke, GradientDrawable specular) {
        specular.setColor(Color.TRANSPARENT);
        specular.setStroke(stroke, GLASS_SPECULAR);
        return Unit.INSTANCE;
    }

    /**
     * Creates a shape matching the pane's outline, then lets the block style it.
     */
    private static final GradientDrawable paneShape(boolean circle, float radius, Function1<GradientDrawable, Unit> block) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(circle ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        if (!circle) {
            shape.setCornerRadius(radius);
        }
        block.invoke(shape);
        return shape;
    }

    /**
     * The base is drawn beneath a blurred-style pane; blurred is always true here.
     */
    public final Drawable pane(Context context, float cornerDp, boolean circle, Drawable base) {
        return new LayerDrawable(new Drawable[]{base, pane(context, cornerDp, circle, true)});
    }
}
