/*
 * Tracks app indexing for one activity. scheduleIndexing wraps the tracker in a task and hands it
 * off for background execution. onIndexingResponse reads the JSON reply, stores the indexing id on
 * success, and copies any is_app_indexing_enabled flag into AppIndexingSettings. Each method first
 * checks CrashGuard.crashingObjects and does nothing, or returns null, when its owner is already
 * in that set. A Throwable goes to CrashGuard.recordFailure instead of propagating.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.RejectedExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppIndexingTracker {
   /**
    * The reference is weak so the tracker does not keep the activity reachable; get() can
    * therefore return null.
    */
   public final WeakReference activityRef;
   public String indexingId;
   /**
    * Bound to the main looper, so anything posted through it runs on the UI thread.
    */
   public final Handler handler;
   public Timer timer;
   public static final String TAG;

   static {
      String canonicalName = AppIndexingTracker.class.getCanonicalName();
      TAG = canonicalName == null ? "" : canonicalName;
   }

   public AppIndexingTracker(final Activity activity) {
      this.activityRef = new WeakReference<>(activity);
      this.indexingId = null;
      this.handler = new Handler(Looper.getMainLooper());
   }

   /**
    * Returns null when the class is already in the crashing set or when reading TAG throws.
    */
   public static final String getTag() {
      String tag;
      if (!CrashGuard.crashingObjects.contains(AppIndexingTracker.class)) {
         try {
            tag = TAG;
         } catch (Throwable error) {
            CrashGuard.recordFailure(AppIndexingTracker.class, error);
            tag = null;
         }
      } else {
         tag = null;
      }

      return tag;
   }

   public final void scheduleIndexing() {
      if (!CrashGuard.crashingObjects.contains(this)) {
         try {
            IndexingTask task = new IndexingTask(this, 2);

            try {
               // A RejectedExecutionException from this hand-off is swallowed, and the call then
               // schedules nothing; any other Throwable reaches the outer catch.
               com.facebook.q.d().execute(new IndexerRunnable(13, this, task));
            } catch (RejectedExecutionException ignored) {
            }
         } catch (Throwable error) {
            CrashGuard.recordFailure(this, error);
         }
      }

   }

   public final void onIndexingResponse(com.facebook.w request, String indexingId) {
      Set crashingObjects = CrashGuard.crashingObjects;
      if (!crashingObjects.contains(this) && request != null) {
         try {
            com.facebook.z response = request.c();
            try {
               JSONObject json = response.b;
               if (json != null) {
                  // optString turns both the string "true" and the boolean true into "true", so
                  // either form stores the id.
                  if ("true".equals(json.optString("success"))) {
                     com.facebook.c sharedValue = com.facebook.internal.b0.c;
                     // acquires and releases the SDK lock before storing the id
                     synchronized(com.facebook.q.b_2) {}
                     this.indexingId = indexingId;
                  }

                  if (json.has("is_app_indexing_enabled")) {
                     // getBoolean throws JSONException for a value it cannot read as a boolean;
                     // that exception is swallowed below, and an id stored just above stays set.
                     boolean enabled = json.getBoolean("is_app_indexing_enabled");
                     if (!crashingObjects.contains(AppIndexingSettings.class)) {
                        try {
                           AppIndexingSettings.indexingEnabled.set(enabled);
                        } catch (Throwable error) {
                           CrashGuard.recordFailure(AppIndexingSettings.class, error);
                        }
                     }
                  }
               } else {
                  Objects.toString(response.c);
               }
            } catch (JSONException ignored) {
            }
         } catch (Throwable error) {
            CrashGuard.recordFailure(this, error);
         }
      }

   }
}
