/*
 * Wraps a view's animation so that the parent ends its view transition only after the animation
 * has stopped or frames have stopped arriving. Every getTransformation call marks that a frame was
 * drawn; when the wrapped animation reports completion, it sets ended and registers itself as a
 * one-shot pre-draw listener. run is posted to the parent at construction and reposts itself while
 * frames keep arriving. Once the animation has ended, or no frame came between two posts, run
 * calls endViewTransition and sets finished.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

public final class ViewTransitionAnimation extends AnimationSet implements Runnable {

   public final ViewGroup parent;
   public boolean ended;
   public boolean finished;
   /**
    * Starts true so that the first posted run reposts instead of ending the transition straight
    * away.
    */
   public boolean redrawPending = true;
   public final View view;


   public ViewTransitionAnimation(Animation animation, ViewGroup parent, View view) {
      // false means the added animation keeps its own interpolator.
      super(false);
      this.parent = parent;
      this.view = view;
      this.addAnimation(animation);
      this.parent.post(this);
   }

   @Override
   public final boolean getTransformation(long currentTime, Transformation t, float scale) {
      this.redrawPending = true;
      if(this.ended) {
         // After the animation has ended, more frames are reported until run has finished the
         // transition.
         return !this.finished;
      }
      if(!super.getTransformation(currentTime, t, scale)) {
         this.ended = true;
         OneShotPreDrawListener.add(this.parent, this);
      }

      // Returns true even on the frame where the animation ends, so one more frame is requested.
      return true;
   }

   @Override
   public final boolean getTransformation(long currentTime, Transformation outTransformation) {
      this.redrawPending = true;
      if(this.ended) {
         return !this.finished;
      }
      if(!super.getTransformation(currentTime, outTransformation)) {
         this.ended = true;
         OneShotPreDrawListener.add(this.parent, this);
      }

      return true;
   }

   @Override
   public final void run() {
      // If no frame was drawn between two posts, the transition is ended even though the animation
      // has not reported completion.
      if(!this.ended && this.redrawPending) {
         this.redrawPending = false;
         this.parent.post(this);
      } else {
         this.parent.endViewTransition(this.view);
         this.finished = true;
      }

   }
}
