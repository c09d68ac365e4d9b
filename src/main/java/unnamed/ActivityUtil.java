/*
 * Finds the ActivityHost for a composition, first from the provided activityKey local and
 * otherwise by walking the base-context chain of the local Context. Each branch opens a replace
 * group with its own key, and the single endGroup call closes whichever one was opened.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public abstract class ActivityUtil {
   public static final ProvidableKey activityKey;

   static {
      DefaultFactory factory = new DefaultFactory(22);
      activityKey = new ProvidableKey(factory);
   }

   public static ActivityHost findActivity(ComposerImpl composer) {
      ActivityHost uActivity = (ActivityHost) composer.consume(activityKey);
      if (uActivity == null) {
         composer.startReplaceGroup(1213380307);
         Context uContext = (Context) composer.consume(LocalConfiguration.contextKey);

         // unwrap ContextWrappers until an ActivityHost turns up
         while (true) {
            // A context that is not a wrapper, null included, ends the search with null. A wrapper
            // that is already an ActivityHost falls through to the cast below.
            if (uContext instanceof ContextWrapper) {
               if (!(uContext instanceof ActivityHost)) {
                  uContext = ((ContextWrapper) uContext).getBaseContext();
                  continue;
               }
            } else {
               uContext = null;
            }

            uActivity = (ActivityHost) uContext;
            break;
         }
      } else {
         composer.startReplaceGroup(1213379439);
      }

      composer.endGroup(false);
      return uActivity;
   }
}
