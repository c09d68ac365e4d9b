/*
 * Shows a countdown timer as a draggable accessibility overlay window whose Compose content reads
 * four state holders: time text, progress, visibility and expanded. The public show and hide calls
 * post onto the main looper. On the first show, showTimerImpl builds the ComposeView, gives it a
 * started lifecycle owner and adds it to the WindowManager. A touch listener either drags the
 * window or, on a short tap, toggles the expanded state. After 3000 ms, the collapseRunnable
 * queued on becoming visible or on a tap-expand runs. Hiding clears visibility at once and posts a
 * further action 550 ms later.
 */
package com.obmefen.blocker.block_screen;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.compose.ui.platform.ComposeView;

import com.blocking.sites.R;
import com.obmefen.blocker.utils.AccessibilityServiceUtils;

import unnamed.al1;
import unnamed.bq0;
import unnamed.by1;
import unnamed.ca5;
import unnamed.d93;
import unnamed.fa5;
import unnamed.fg3;
import unnamed.gg3;
import unnamed.gy0;
import unnamed.i31;
import unnamed.ik4;
import unnamed.jc5;
import unnamed.jk4;
import unnamed.lk;
import unnamed.lp;
import unnamed.m05;
import unnamed.nn0;
import unnamed.uy5;
import unnamed.wl0;
import unnamed.y32;
import unnamed.zf2;
import unnamed.TimerAction;
import unnamed.TimerContentLambda;
import unnamed.OverlayContentLambda;
import unnamed.ShowTimerAction;

public final class TimerOverlay {

   public static final int $stable = 8;
   private final String TAG;
   /**
    * State holders written only on the main thread; overlayContentImpl reads each one through
    * jc5.m so the content follows their current values.
    */
   private final gg3 timeLeftFlow;
   private final gg3 progressFlow;
   private final gg3 visibilityFlow;
   private final gg3 isExpandedFlow;
   private final Handler mainHandler;
   /**
    * Stays null until initOverlay's addView succeeds, which is how showTimerImpl knows whether to
    * build the window.
    */
   private ComposeView composeView;
   private WindowManager cachedWM;
   private final by1 blocker_bold;
   /**
    * Last window position. It seeds the layout params when the view is built and is overwritten on
    * every drag move.
    */
   private int currentX;
   private int currentY;
   private final Runnable collapseRunnable;

   public TimerOverlay() {
      this.TAG = "TimerOverlay";
      this.timeLeftFlow = m05.e("");
      this.progressFlow = m05.e(0.0F);
      this.visibilityFlow = m05.e(Boolean.FALSE);
      this.isExpandedFlow = m05.e(Boolean.TRUE);
      this.mainHandler = new Handler(Looper.getMainLooper());
      this.blocker_bold = wl0.b(lp.a(R.font.blocker_bold, null, 14));
      this.currentX = 400;
      this.currentY = 120;
      this.collapseRunnable = new TimerAction(this, 2);
   }

   public static uy5 overlayContent(TimerOverlay overlay, bq0 composer, int changed) {
      return overlayContentImpl(overlay, composer, changed);
   }

   public static void hideComposeView(TimerOverlay overlay) {
      hideComposeViewImpl(overlay);
   }

   public static uy5 timerContent(TimerOverlay overlay, ca5 timeLeftState, ca5 progressState, ca5 expandedState, lk scope, bq0 composer, int changed) {
      return timerContentImpl(overlay, timeLeftState, progressState, expandedState, scope, composer, changed);
   }

   public static void showTimer(TimerOverlay overlay, String timeLeft, float progress) {
      showTimerImpl(overlay, timeLeft, progress);
   }

   public static void collapseTimer(TimerOverlay overlay) {
      collapseTimerImpl(overlay);
   }

   public static void hideTimer(TimerOverlay overlay) {
      hideTimerImpl(overlay);
   }

   /**
    * Looks up the window service from the app context on first use and caches it, so later calls
    * skip the lookup.
    */
   private final WindowManager wm() {
      WindowManager cached = this.cachedWM;
      WindowManager manager = cached;
      if(cached == null) {
         Object service = BlockScreenUtil.Companion.getAppContext().getSystemService("window");
         // Throws NullPointerException if the service lookup returned null, before the cast.
         service.getClass();
         manager = (WindowManager)service;
         this.cachedWM = (WindowManager)service;
      }

      return (WindowManager)manager;
   }

   private static final uy5 overlayContentImpl(TimerOverlay overlay, bq0 composer, int changed) {
      // shouldRun is false only when the low two bits of changed equal 2, for example changed = 6
      // gives 6 & 3 = 2. When composerImpl.S returns false, V is called instead of emitting
      // content.
      boolean shouldRun = (changed & 3) != 2;
      y32 composerImpl = (y32)composer;
      if(composerImpl.S(changed & 1, shouldRun)) {
         fg3 visibleState = jc5.m(overlay.visibilityFlow, composerImpl, 0);
         fg3 timeLeftState = jc5.m(overlay.timeLeftFlow, composerImpl, 0);
         fg3 progressState = jc5.m(overlay.progressFlow, composerImpl, 0);
         fg3 expandedState = jc5.m(overlay.isExpandedFlow, composerImpl, 0);
         // The visibility value goes to i31.d first, with one al1 chain for each direction. The
         // content lambda carries the other three states so timerContentImpl can read them.
         i31.d(readVisibility(visibleState), null, al1.c(gy0.P(500, 0, null, 6), 2).a(al1.e(null, 0.8F, 5)), al1.d(gy0.P(500, 0, null, 6), 2).a(al1.f(null, 0.8F, 0L, 5)), null, zf2.K(1878256780, new TimerContentLambda(overlay, timeLeftState, progressState, expandedState, 9), composerImpl), composerImpl, 200064, 18);
      } else {
         composerImpl.V();
      }

      return uy5.a;
   }

   /**
    * Each reader casts the holder's value to the type it was created with. A value of another type
    * would throw ClassCastException.
    */
   private static final boolean readVisibility(ca5 state) {
      return ((Boolean)state.getValue()).booleanValue();
   }

   private static final String readTimeLeft(ca5 state) {
      return (String)state.getValue();
   }

   private static final float readProgress(ca5 state) {
      return ((Number)state.getValue()).floatValue();
   }

   private static final boolean readExpanded(ca5 state) {
      return ((Boolean)state.getValue()).booleanValue();
   }

   private static final uy5 timerContentImpl(TimerOverlay overlay, ca5 timeLeftState, ca5 progressState, ca5 expandedState, lk scope, bq0 composer, int changed) {
      scope.getClass();
      // Same rule as in overlayContentImpl, but with mask 17. For example, changed = 16 gives 16 &
      // 17 = 16, so the run flag is false.
      boolean shouldRun = (changed & 17) != 16;
      y32 composerImpl = (y32)composer;
      if(composerImpl.S(changed & 1, shouldRun)) {
         ScreenTimerOverlayKt.TimerContent(readTimeLeft(timeLeftState), readProgress(progressState), readExpanded(expandedState), overlay.blocker_bold, composerImpl, 0);
      } else {
         composerImpl.V();
      }

      return uy5.a;
   }

   /**
    * Gives the view a fresh owner that is already RESUMED, stored through m05.E and the two
    * view-tree tags, before initOverlay adds the view to the window.
    */
   private final void setupLifecycle(View view) {
      OverlayLifecycleOwner owner = new OverlayLifecycleOwner();
      owner.start();
      m05.E(view, owner);
      view.setTag(R.id.view_tree_view_model_store_owner, owner);
      view.setTag(R.id.view_tree_saved_state_registry_owner, owner);
   }

   /**
    * Only writes the flag. It does not cancel the pending collapseRunnable.
    */
   private static final void collapseTimerImpl(TimerOverlay overlay) {
      ((fa5)overlay.isExpandedFlow).m(null, Boolean.FALSE);
   }

   /**
    * The boxes persist across the events of one gesture because the listener lambda can only
    * capture effectively final references.
    */
   private static final boolean onOverlayTouch(jk4 startX, WindowManager.LayoutParams params, jk4 startY, ik4 downRawX, ik4 downRawY, ik4 dragDistance, TimerOverlay overlay, View view, MotionEvent event) {
      switch(event.getAction()) {
      // Records the window's start position and the raw press point, and resets the distance.
      // Returning true keeps the following move and up events coming to this listener.
      case 0:
         AccessibilityServiceUtils.Companion.setDraggingTimer(true);
         startX.a = params.x;
         startY.a = params.y;
         downRawX.a = event.getRawX();
         downRawY.a = event.getRawY();
         dragDistance.a = 0.0F;
         return true;
      case 1:
      case 3:
         AccessibilityServiceUtils.Companion.setDraggingTimer(false);
         // Little movement since the press counts as a tap and toggles the expanded state
         if(dragDistance.a < 20.0F) {
            boolean expanded = ((Boolean)((fa5)overlay.isExpandedFlow).getValue()).booleanValue();
            ((fa5)overlay.isExpandedFlow).m(null, Boolean.valueOf(!expanded));
            // The pending collapse is cancelled on every tap. A tap that expands the timer queues
            // a fresh 3000 ms collapse.
            overlay.mainHandler.removeCallbacks(overlay.collapseRunnable);
            if(!expanded) {
               overlay.mainHandler.postDelayed(overlay.collapseRunnable, 3000L);
            }
         }

         return true;
      case 2:
         // Offsets are measured from the press point, not the previous event, yet each one is
         // added to dragDistance. Moves reaching 3 px and then 6 px from the press give 3 + 6 = 9,
         // so a gesture passes the 20 tap limit sooner than its real path length.
         float dx = event.getRawX() - downRawX.a;
         float dy = event.getRawY() - downRawY.a;
         float total = dragDistance.a;
         dragDistance.a = Math.abs(dy) + Math.abs(dx) + total;
         if(((Boolean)((fa5)overlay.isExpandedFlow).getValue()).booleanValue() && (Math.abs(dx) > 10.0F || Math.abs(dy) > 10.0F)) {
            ((fa5)overlay.isExpandedFlow).m(null, Boolean.FALSE);
            overlay.mainHandler.removeCallbacks(overlay.collapseRunnable);
         }

         // The window follows the finger from its press-time position, using d93.U to turn each
         // float offset into an int.
         params.x = startX.a + d93.U(dx);
         params.y = startY.a + d93.U(dy);
         overlay.currentX = params.x;
         overlay.currentY = params.y;

         // A failed layout update is swallowed and its message dropped, so the drag continues on
         // the next move.
         try {
            overlay.wm().updateViewLayout(view, params);
         } catch (Exception e) {
            e.getMessage();
         }

         return true;
      default:
         // Actions other than down, up, move and cancel are not consumed.
         return false;
      }
   }

   private final void initOverlay() {
      Context appContext = BlockScreenUtil.Companion.getAppContext();
      ComposeView view = new ComposeView(appContext, null, 0);
      OverlayContentLambda content = new OverlayContentLambda(this, 14);
      view.setContent(new nn0(-958244252, true, content));
      this.setupLifecycle((View)view);
      // Accessibility overlay that takes no focus and may be placed anywhere on screen
      WindowManager.LayoutParams params = new WindowManager.LayoutParams(-2, -2, 2032, 808, -3);
      // Gravity TOP | START, so x and y are measured from the screen's top-left corner.
      params.gravity = 8388659;
      params.x = this.currentX;
      params.y = this.currentY;
      // Fresh boxes for each built view, shared only with that view's touch listener.
      jk4 startX = new jk4();
      jk4 startY = new jk4();
      ik4 downRawX = new ik4();
      ik4 downRawY = new ik4();
      ik4 dragDistance = new ik4();
      TimerOverlay overlay = this;
      view.setOnTouchListener((touchedView, event) -> onOverlayTouch(startX, params, startY, downRawX, downRawY, dragDistance, overlay, touchedView, event));
      WindowManager.LayoutParams addParams = params;

      // If addView throws, composeView stays null and the next show tries initOverlay again.
      try {
         this.wm().addView((View)view, addParams);
         this.composeView = view;
      } catch (Exception e) {
         e.getMessage();
      }

   }

   public final void show(String timeLeft, float progress) {
      // Fails fast on a null string on the calling thread. The posted action then does the work on
      // the main thread.
      timeLeft.getClass();
      this.mainHandler.post(new ShowTimerAction(this, timeLeft, progress));
   }

   private static final void showTimerImpl(TimerOverlay overlay, String timeLeft, float progress) {
      // Visibility is read before any update, so only a hidden-to-shown change forces the expanded
      // state and restarts the 3000 ms collapse. Repeated updates while visible change only the
      // text and progress.
      boolean wasVisible = ((Boolean)((fa5)overlay.visibilityFlow).getValue()).booleanValue();
      ((fa5)overlay.timeLeftFlow).l(timeLeft);
      ((fa5)overlay.progressFlow).m(null, Float.valueOf(progress));
      if(!wasVisible) {
         ((fa5)overlay.isExpandedFlow).m(null, Boolean.TRUE);
         overlay.mainHandler.removeCallbacks(overlay.collapseRunnable);
         overlay.mainHandler.postDelayed(overlay.collapseRunnable, 3000L);
      }

      if(overlay.composeView == null) {
         overlay.initOverlay();
      }

      // Sets the flag so i31.d runs its enter transition, and makes the view VISIBLE again in case
      // a previous hide set it GONE.
      if(!((Boolean)((fa5)overlay.visibilityFlow).getValue()).booleanValue()) {
         ((fa5)overlay.visibilityFlow).m(null, Boolean.TRUE);
         ComposeView view = overlay.composeView;
         if(view != null) {
            view.setVisibility(0);
         }
      }

   }

   public final void hide() {
      this.mainHandler.post(new TimerAction(this, 1));
   }

   private static final void hideTimerImpl(TimerOverlay overlay) {
      // Does nothing when already hidden. Otherwise it clears the flag so the content can run its
      // exit transition, cancels any pending collapse, and posts TimerAction(overlay, 0) after 550
      // ms.
      if(((Boolean)((fa5)overlay.visibilityFlow).getValue()).booleanValue()) {
         ((fa5)overlay.visibilityFlow).m(null, Boolean.FALSE);
         overlay.mainHandler.removeCallbacks(overlay.collapseRunnable);
         overlay.mainHandler.postDelayed(new TimerAction(overlay, 0), 550L);
      }

   }

   private static final void hideComposeViewImpl(TimerOverlay overlay) {
      // Sets the view GONE only if visibility is still false, so a show arriving within those 550
      // ms keeps the window on screen.
      if(!((Boolean)((fa5)overlay.visibilityFlow).getValue()).booleanValue()) {
         ComposeView view = overlay.composeView;
         if(view != null) {
            view.setVisibility(8);
         }
      }

   }
}
