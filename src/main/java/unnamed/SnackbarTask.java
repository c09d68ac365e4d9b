/*
 * Runs one of three snackbar steps on the host, chosen by kind. Kind 0 checks the bottom inset,
 * kind 1 shows the view, and any other kind starts the entrance animation. The inset and animation
 * steps return at once when the host has no view.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarTask implements Runnable {
   public final int kind;
   public final SnackbarHost host;

   public SnackbarTask(SnackbarHost host, int kind) {
      this.kind = kind;
      this.host = host;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      SnackbarHost host = this.host;
      switch(kind) {
         case 0:
            if (host.view == null) {
               return;
            }

            View view = host.view;
            int windowHeight = WindowMetricsUtil.getCurrentBounds(host.context).height();
            int[] location = new int[2];
            view.getLocationInWindow(location);
            // space left between the bottom of the view and the bottom of the window
            int gap = windowHeight - (view.getHeight() + location[1]) + (int)view.getTranslationY();
            int required = host.requiredInset;
            // For example, a window height of 2000 and a view of height 100 at y 1850 with no
            // translation give a gap of 50. With requiredInset 80, the bottom margin grows by 80 −
            // 50 = 30.
            if (gap < required) {
               ViewGroup.LayoutParams params = view.getLayoutParams();
               if (params instanceof ViewGroup.MarginLayoutParams) {
                  // appliedInset records the inset in use, both here and in the else branch where
                  // the gap is already large enough.
                  int inset = host.appliedInset = host.requiredInset;
                  ((ViewGroup.MarginLayoutParams)params).bottomMargin = ((ViewGroup.MarginLayoutParams)params).bottomMargin + inset - gap;
                  view.requestLayout();
                  return;
               }

               // When the layout params carry no margins, nothing is moved and appliedInset is
               // left unchanged.
               SharedHandler handler = SnackbarHost.sharedHandler;
               return;
            } else {
               host.appliedInset = required;
               return;
            }
         case 1:
            host.showView();
            return;
         default:
            if (host.view == null) {
               return;
            }

            BaseTransientBottomBar.SnackbarBaseLayout layout = host.view;
            if (layout.getParent() != null) {
               // 0 is View.VISIBLE, and the view is made visible only when it has a parent.
               layout.setVisibility(0);
            }

            // Mode 1 is the fade mode of Material's BaseTransientBottomBar. Alpha 0→1 and scale
            // 0.8→1 run together for fadeDuration.
            if (layout.getAnimationMode() == 1) {
               ValueAnimator fade = ValueAnimator.ofFloat(0.0F, 1.0F);
               fade.setInterpolator(host.fadeInterpolator);
               fade.addUpdateListener(new SnackbarUpdateListener(host, 0));
               ValueAnimator scale = ValueAnimator.ofFloat(0.8F, 1.0F);
               scale.setInterpolator(host.scaleInterpolator);
               scale.addUpdateListener(new SnackbarUpdateListener(host, 1));
               AnimatorSet set = new AnimatorSet();
               set.playTogether(fade, scale);
               set.setDuration(host.fadeDuration);
               set.addListener(new SnackbarAnimatorListener(host, 3));
               set.start();
               return;
            }

            // Otherwise the view slides up from just below its place. It starts offset by its
            // height plus its bottom margin, for example 120 + 16 = 136, and the integer animator
            // runs that offset down to 0 over slideDuration.
            int height = layout.getHeight();
            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
            int offset = height;
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
               offset = height + ((ViewGroup.MarginLayoutParams)layoutParams).bottomMargin;
            }

            layout.setTranslationY(offset);
            ValueAnimator slide = new ValueAnimator();
            slide.setIntValues(offset, 0);
            slide.setInterpolator(host.slideInterpolator);
            slide.setDuration(host.slideDuration);
            slide.addListener(new SnackbarAnimatorListener(host, 1));
            slide.addUpdateListener(new SnackbarUpdateListener(host, 2));
            slide.start();
      }
   }
}
