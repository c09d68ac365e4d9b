/*
 * Passes activity pause and resume events on to a shared ForegroundTracker; the other lifecycle
 * callbacks only null-check their arguments and do nothing else.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

   public final ForegroundTracker tracker;


   public ActivityLifecycleTracker(ForegroundTracker tracker) {
      // getClass() dereferences the argument, so a null tracker fails here with a
      // NullPointerException instead of at the first pause.
      tracker.getClass();
      this.tracker = tracker;
   }

   @Override
   public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      activity.getClass();
   }

   @Override
   public final void onActivityDestroyed(Activity activity) {
      activity.getClass();
   }

   @Override
   public final void onActivityPaused(Activity activity) {
      activity.getClass();
      // Each activity's pause and resume reach the tracker, so switching between two activities
      // gives a pause followed by a resume.
      this.tracker.pause();
   }

   @Override
   public final void onActivityResumed(Activity activity) {
      activity.getClass();
      this.tracker.resume();
   }

   @Override
   public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      activity.getClass();
      outState.getClass();
   }

   @Override
   public final void onActivityStarted(Activity activity) {
      activity.getClass();
   }

   @Override
   public final void onActivityStopped(Activity activity) {
      activity.getClass();
   }
}
