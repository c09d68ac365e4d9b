/*
 * Draws a two-state toggle from two child views: a pill-shaped track filled and outlined by a
 * GradientDrawable, and a round thumb that slides along it through translationX. The checked flag
 * is the one shared state. setChecked either snaps the thumb and colors into place or runs
 * animateTo, which moves the thumb and blends the track colors over the same duration. Layout,
 * size changes, restore and jumpDrawablesToCurrentState recompute the two thumb offsets and place
 * the thumb from the flag. Clicks on the container reach toggle through performClick, and the
 * listener hears every change except those made through setCheckedProgrammatically.
 */
package com.obmefen.blocker.utils;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Checkable;
import android.widget.FrameLayout;

import com.blocking.sites.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.math.MathKt;

/**
 * IosSwitch
 *
 * Animated iOS-like switch with a gradient track and border, ripple feedback,
 * accessibility support and state save/restore.
 */
public final class IosSwitch extends FrameLayout implements Checkable {
   /**
    * Current state, read by every placement and color step; only setChecked and
    * onRestoreInstanceState change it.
    */
   private boolean checked;
   private final View trackView;
   private final View thumbView;
   private final GradientDrawable trackDrawable;
   private final GradientDrawable thumbDrawable;
   /**
    * The running thumb and color animators are kept so that a new change, a jump or a detach can
    * stop them; they are null before any animation and after a detach.
    */
   private ObjectAnimator thumbAnimator;
   private ValueAnimator colorAnimator;
   private final long animDuration;
   /**
    * False only while setCheckedProgrammatically runs, which hides that change from the listener.
    */
   private boolean notifyUser;
   /**
    * Receives the switch and its new state after each change made while notifyUser is true.
    */
   private Function2<? super IosSwitch, ? super Boolean, Unit> listener;
   /**
    * Resource colors: the gradient ends fill the track while the on or off color is still its
    * default, the gradient starts serve as animation fallbacks, and the border starts color the
    * stroke.
    */
   private final int onGradientStart;
   private final int onGradientEnd;
   private final int offGradientStart;
   private final int offGradientEnd;
   private final int onBorderGradientStart;
   private final int onBorderGradientEnd;
   private final int offBorderGradientStart;
   private final int offBorderGradientEnd;
   /**
    * trackEndColor compares against these defaults by value, so a custom color that equals a
    * default still gets the resource gradient.
    */
   private final int defaultOnColor;
   private final int defaultOffColor;
   private final int defaultThumbColor;
   private int onColor;
   private int offColor;
   private int thumbColor;
   /**
    * Sizes in pixels, taken from attributes or from dp defaults of 36 by 22 for the track and 15
    * for the thumb.
    */
   private int trackWidthPx;
   private int trackHeightPx;
   private int thumbSizePx;
   /**
    * Thumb translationX for each state, measured from the track's left edge and set by
    * computePositions.
    */
   private float thumbXOff;
   private float thumbXOn;
   public static final int $stable = 8;

   public IosSwitch(Context context, AttributeSet attrs) {
      // Mask 4 in the bridging constructor replaces defStyleAttr with 0, so XML inflation applies
      // no default style attribute.
      this(context, attrs, 0, 4, null);
   }

   public IosSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.onGradientStart = context.getColor(R.color.ios_switch_on_gradient_start);
      this.onGradientEnd = context.getColor(R.color.ios_switch_on_gradient_end);
      this.offGradientStart = context.getColor(R.color.ios_switch_off_gradient_start);
      this.offGradientEnd = context.getColor(R.color.ios_switch_off_gradient_end);
      this.onBorderGradientStart = context.getColor(R.color.ios_switch_on_border_start);
      this.onBorderGradientEnd = context.getColor(R.color.ios_switch_on_border_end);
      this.offBorderGradientStart = context.getColor(R.color.ios_switch_off_border_start);
      this.offBorderGradientEnd = context.getColor(R.color.ios_switch_off_border_end);
      this.defaultOnColor = context.getColor(R.color.ios_switch_on_color);
      this.defaultOffColor = context.getColor(R.color.ios_switch_off_color);
      this.defaultThumbColor = Color.WHITE;
      this.onColor = this.defaultOnColor;
      this.offColor = this.defaultOffColor;
      this.thumbColor = this.defaultThumbColor;
      this.trackView = new View(context);
      this.thumbView = new View(context);
      this.trackDrawable = new GradientDrawable();
      this.thumbDrawable = new GradientDrawable();
      this.animDuration = 300L;
      this.notifyUser = true;
      TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IosSwitch);

      try {
         // The color setters run while checked is still false, so only the off color redraws here;
         // setupTrackDrawable below then draws the real state.
         this.setOnColor(a.getColor(R.styleable.IosSwitch_onColor, this.defaultOnColor));
         this.setOffColor(a.getColor(R.styleable.IosSwitch_offColor, this.defaultOffColor));
         this.setThumbColor(a.getColor(R.styleable.IosSwitch_thumbColor, Color.WHITE));
         this.trackWidthPx = a.getDimensionPixelSize(R.styleable.IosSwitch_trackWidth, this.dpToPx(36));
         this.trackHeightPx = a.getDimensionPixelSize(R.styleable.IosSwitch_trackHeight, this.dpToPx(22));
         this.thumbSizePx = a.getDimensionPixelSize(R.styleable.IosSwitch_thumbSize, this.dpToPx(15));
         // The state from XML is assigned directly, so it triggers no listener call and no
         // animation.
         this.checked = a.getBoolean(R.styleable.IosSwitch_checked, false);
      } finally {
         a.recycle();
      }

      // Must come after the attributes are read, because the corner radius and colors use
      // trackHeightPx and checked.
      this.setupTrackDrawable();
      // The ripple wraps the track drawable as its content, so the track stays visible and touches
      // add a translucent overlay on top.
      RippleDrawable trackRipple = new RippleDrawable(ColorStateList.valueOf(Color.parseColor("#33000000")), this.trackDrawable, null);
      this.addView(this.trackView, new FrameLayout.LayoutParams(this.trackWidthPx, this.trackHeightPx));
      this.trackView.setBackground(trackRipple);
      GradientDrawable thumb = this.thumbDrawable;
      // Since width equals height, the oval is a circle.
      thumb.setShape(GradientDrawable.OVAL);
      thumb.setColor(this.thumbColor);
      thumb.setStroke(this.dpToPx(1), Color.parseColor("#DDDDDD"));
      this.addView(this.thumbView, new FrameLayout.LayoutParams(this.thumbSizePx, this.thumbSizePx));
      this.thumbView.setBackground(new RippleDrawable(ColorStateList.valueOf(Color.parseColor("#33000000")), this.thumbDrawable, null));
      this.thumbView.setElevation((float)this.dpToPx(2));
      // The thumb is not clickable, so touches reach this container, whose performClick toggles
      // the state.
      this.thumbView.setClickable(false);
      this.setClickable(true);
      this.setFocusable(true);
   }

   /**
    * Bit 2 of mask drops attrs and bit 4 drops defStyleAttr; IosSwitch(context), for example,
    * passes 6, so they become null and 0.
    */
   public IosSwitch(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public IosSwitch(Context context) {
      this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
   }

   public final int getOnColor() {
      return this.onColor;
   }

   /**
    * Redraws only while the on state is showing; otherwise the new color appears the next time the
    * switch turns on.
    */
   public final void setOnColor(int v) {
      this.onColor = v;
      if (this.checked) {
         this.updateTrackGradient(true);
      }

   }

   public final int getOffColor() {
      return this.offColor;
   }

   /**
    * Same rule as setOnColor, applied to the off state.
    */
   public final void setOffColor(int v) {
      this.offColor = v;
      if (!this.checked) {
         this.updateTrackGradient(false);
      }

   }

   public final int getThumbColor() {
      return this.thumbColor;
   }

   public final void setThumbColor(int v) {
      this.thumbColor = v;
      // Applied to the drawable at once, because the thumb color does not depend on the state.
      this.thumbDrawable.setColor(v);
   }

   private final void computePositions() {
      // The thumb is inset by half the height difference. With the defaults at density 2.0, the
      // track is 72 by 44 and the thumb is 30, so pad is 7, thumbXOff is 7 and thumbXOn is 72 - 30
      // - 7 = 35.
      float pad = (this.trackHeightPx - this.thumbSizePx) / 2.0F;
      // A thumb taller than the track would give a negative pad; clamping it keeps the off
      // position at the track's left edge.
      if (pad < 0.0F) {
         pad = 0.0F;
      }

      this.thumbXOff = pad;
      this.thumbXOn = (float)this.trackWidthPx - (float)this.thumbSizePx - pad;
   }

   /**
    * For example, 36 dp at density 2.0 gives 72 px.
    */
   private final int dpToPx(int dp) {
      return MathKt.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)dp, this.getResources().getDisplayMetrics()));
   }

   private final void setupTrackDrawable() {
      // A corner radius of half the height turns the rectangle into a pill.
      this.trackDrawable.setShape(GradientDrawable.RECTANGLE);
      this.trackDrawable.setCornerRadius((float)this.trackHeightPx / 2.0F);
      this.updateTrackGradient(this.checked);
   }

   /**
    * A default color keeps its resource gradient's end color; any other fills the track solid.
    */
   private final int trackEndColor(boolean checked) {
      if (checked) {
         return this.onColor == this.defaultOnColor ? this.onGradientEnd : this.onColor;
      } else {
         return this.offColor == this.defaultOffColor ? this.offGradientEnd : this.offColor;
      }
   }

   /**
    * The border is a solid 1 dp stroke in the border start color only. The fill starts at the on
    * or off color; the default color keeps its resource gradient, any other fills the track solid.
    */
   private final void updateTrackGradient(boolean toChecked) {
      if (toChecked) {
         this.trackDrawable.setColors(new int[]{this.onColor, this.trackEndColor(true)});
         this.trackDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
         this.trackDrawable.setStroke(this.dpToPx(1), this.onBorderGradientStart);
      } else {
         this.trackDrawable.setColors(new int[]{this.offColor, this.trackEndColor(false)});
         this.trackDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
         this.trackDrawable.setStroke(this.dpToPx(1), this.offBorderGradientStart);
      }

   }

   @Override
   public boolean isChecked() {
      return this.checked;
   }

   @Override
   public void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      // Places the thumb for the current state after a resize, without animation.
      this.computePositions();
      this.thumbView.setTranslationX(this.checked ? this.thumbXOn : this.thumbXOff);
   }

   @Override
   public void toggle() {
      this.setChecked(!this.checked);
   }

   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // The switch asks for exactly the track size, but resolveSizeAndState lets the parent's spec
      // override it; a larger box leaves the track centered by onLayout.
      int desiredWidth = this.trackWidthPx;
      int desiredHeight = this.trackHeightPx;
      this.setMeasuredDimension(resolveSizeAndState(desiredWidth, widthMeasureSpec, 0), resolveSizeAndState(desiredHeight, heightMeasureSpec, 0));
      // Children are measured at fixed sizes whatever size the switch itself ends up with.
      this.trackView.measure(MeasureSpec.makeMeasureSpec(this.trackWidthPx, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(this.trackHeightPx, MeasureSpec.EXACTLY));
      this.thumbView.measure(MeasureSpec.makeMeasureSpec(this.thumbSizePx, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(this.thumbSizePx, MeasureSpec.EXACTLY));
   }

   @Override
   public void onLayout(boolean changed, int left, int top, int right, int bottom) {
      int width = this.getMeasuredWidth();
      int height = this.getMeasuredHeight();
      // Centers the track; a box smaller than the track gives a negative offset.
      int l = (width - this.trackWidthPx) / 2;
      int t = (height - this.trackHeightPx) / 2;
      this.trackView.layout(l, t, l + this.trackWidthPx, t + this.trackHeightPx);
      int ts = (height - this.thumbSizePx) / 2;
      // The thumb starts at the track's left edge and is centered vertically; only translationX
      // sets its horizontal place.
      this.thumbView.layout(l, ts, l + this.thumbSizePx, ts + this.thumbSizePx);
      this.computePositions();
      this.thumbView.setTranslationX(this.checked ? this.thumbXOn : this.thumbXOff);
   }

   @Override
   public boolean performClick() {
      // super.performClick runs any OnClickListener before the state flips, so that listener still
      // reads the old isChecked().
      super.performClick();
      this.toggle();
      return true;
   }

   @Override
   public void jumpDrawablesToCurrentState() {
      super.jumpDrawablesToCurrentState();
      // end(), unlike cancel(), pushes each animator to its final value before the snap below.
      if (this.thumbAnimator != null) {
         this.thumbAnimator.end();
      }

      if (this.colorAnimator != null) {
         this.colorAnimator.end();
      }

      this.computePositions();
      this.thumbView.setTranslationX(this.checked ? this.thumbXOn : this.thumbXOff);
      this.updateTrackGradient(this.checked);
   }

   @Override
   public void setChecked(boolean checked) {
      // Setting the current value again does nothing: it starts no animation and makes no listener
      // call.
      if (this.checked != checked) {
         this.checked = checked;
         // Before the first layout the change is applied at once, without animation.
         if (!this.isLaidOut()) {
            this.computePositions();
            this.thumbView.setTranslationX(checked ? this.thumbXOn : this.thumbXOff);
            this.updateTrackGradient(checked);
         } else {
            this.animateTo(checked);
         }

         // The listener runs right after the animation starts, not when it finishes.
         if (this.notifyUser && this.listener != null) {
            this.listener.invoke(this, checked);
         }

         this.refreshDrawableState();
      }
   }

   private final void animateTo(boolean toChecked) {
      // Cancelling leaves the thumb where it is, so a reversal in mid-animation starts from the
      // thumb's current position below.
      if (this.thumbAnimator != null) {
         this.thumbAnimator.cancel();
      }

      if (this.colorAnimator != null) {
         this.colorAnimator.cancel();
      }

      float targetX = toChecked ? this.thumbXOn : this.thumbXOff;
      this.thumbAnimator = ObjectAnimator.ofFloat(this.thumbView, "translationX", new float[]{this.thumbView.getTranslationX(), targetX});
      this.thumbAnimator.setDuration(this.animDuration);
      this.thumbAnimator.start();
      // The fill blends from whatever colors the drawable shows now, so an interrupted blend
      // continues from its midpoint; the resource gradient starts apply only when getColors
      // returns null.
      int[] startColors = this.trackDrawable.getColors();
      int fromStart = startColors != null ? startColors[0] : (toChecked ? this.offGradientStart : this.onGradientStart);
      int[] endColors = this.trackDrawable.getColors();
      int fromEnd = endColors != null ? endColors[1] : (toChecked ? this.offGradientEnd : this.onGradientEnd);
      int toStart = toChecked ? this.onColor : this.offColor;
      int toEnd = this.trackEndColor(toChecked);
      // The border is not read back from the drawable; it always starts from the opposite state's
      // border color.
      int fromBorder = toChecked ? this.offBorderGradientStart : this.onBorderGradientStart;
      int toBorder = toChecked ? this.onBorderGradientStart : this.offBorderGradientStart;
      ValueAnimator colorStart = ValueAnimator.ofObject(new ArgbEvaluator(), fromStart, toStart);
      colorStart.setDuration(this.animDuration);
      // The start color is animated directly; the end color follows the same fraction.
      colorStart.addUpdateListener(animation -> {
         int start = (Integer) animation.getAnimatedValue();
         // The from and to colors are captured when the animation starts, so a color setter called
         // during the animation does not change a running blend.
         int end = (Integer) new ArgbEvaluator().evaluate(animation.getAnimatedFraction(), fromEnd, toEnd);
         this.trackDrawable.setColors(new int[]{start, end});
         int border = (Integer) new ArgbEvaluator().evaluate(animation.getAnimatedFraction(), fromBorder, toBorder);
         this.trackDrawable.setStroke(this.dpToPx(1), border);
      });
      colorStart.start();
      this.colorAnimator = colorStart;
   }

   @Override
   public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
      super.onInitializeAccessibilityEvent(event);
      // The event carries this class's own name, while the node info below reports the platform
      // Switch class.
      event.setClassName("com.obmefen.blocker.utils.IosSwitch");
      event.setChecked(this.isChecked());
   }

   @Override
   public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
      super.onInitializeAccessibilityNodeInfo(info);
      // Exposed as the platform Switch class, marked checkable and carrying the current state.
      info.setClassName("android.widget.Switch");
      info.setCheckable(true);
      info.setChecked(this.isChecked());
   }

   @Override
   public void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      // Animators are cancelled and dropped on detach, and the thumb stays where it was until the
      // next layout places it.
      if (this.thumbAnimator != null) {
         this.thumbAnimator.cancel();
      }

      this.thumbAnimator = null;
      if (this.colorAnimator != null) {
         this.colorAnimator.cancel();
      }

      this.colorAnimator = null;
   }

   public final void setCheckedProgrammatically(boolean checked) {
      // Suppresses only the listener; the animation and the drawable refresh still run.
      this.notifyUser = false;
      this.setChecked(checked);
      this.notifyUser = true;
   }

   /**
    * Holds one listener: a new one replaces the old, and null removes it.
    */
   public final void setOnCheckedChangeListener(Function2<? super IosSwitch, ? super Boolean, Unit> listener) {
      this.listener = listener;
   }

   @Override
   public Parcelable onSaveInstanceState() {
      // Stores the parent's state under "super" next to the checked flag; onRestoreInstanceState
      // unpacks both.
      Bundle bundle = new Bundle();
      bundle.putParcelable("super", super.onSaveInstanceState());
      bundle.putBoolean("checked", this.checked);
      return bundle;
   }

   @Override
   public void onRestoreInstanceState(Parcelable state) {
      if (state instanceof Bundle) {
         Bundle bundle = (Bundle)state;
         // The flag is written directly, bypassing setChecked, so a restore neither animates nor
         // calls the listener.
         this.checked = bundle.getBoolean("checked", false);
         super.onRestoreInstanceState(bundle.getParcelable("super"));
         this.computePositions();
         this.thumbView.setTranslationX(this.checked ? this.thumbXOn : this.thumbXOff);
         this.updateTrackGradient(this.checked);
      } else {
         // Any other Parcelable passes to the parent unchanged.
         super.onRestoreInstanceState(state);
      }

   }
}
