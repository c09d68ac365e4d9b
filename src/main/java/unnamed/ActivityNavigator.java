/*
 * Finds the first Activity in the given context's chain when built and keeps it, or null if there
 * is none. Its destinations are k6 instances bound to this navigator. Navigating with c always
 * throws IllegalStateException naming the destination. f finishes the found Activity and reports
 * whether one existed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.Iterator;

@wj3("activity")
public class ActivityNavigator extends xj3 {
    /**
     * Null when no Context in the walked chain is an Activity; f relies on that case.
     */
    public final Activity activity;

    public ActivityNavigator(Context context) {
        super();
        Object obj;
        // Walks the context chain to the first Activity.
        Iterator it = ny4.c0(new v1(6), context).iterator();
        while (true) {
            if (!it.hasNext()) {
                // When the chain runs out without an Activity, null is stored instead of the last
                // Context seen.
                obj = null;
                break;
            } else {
                obj = it.next();
                if (((Context) obj) instanceof Activity) {
                    break;
                }
            }
        }
        this.activity = (Activity) obj;
    }

    @Override
    public final vh3 a() {
        return new k6(this);
    }

    @Override
    public final vh3 c(vh3 destination) {
        k6 activityDestination = (k6) destination;
        // Every call throws, whatever the destination holds; a destination that is not a k6 fails
        // earlier with ClassCastException.
        throw new IllegalStateException(("Destination " + activityDestination.b.a + " does not have an Intent set.").toString());
    }

    @Override
    public final boolean f() {
        // Returns true only after finishing an Activity; with no Activity, nothing happens and
        // false is returned.
        Activity activity = this.activity;
        if (activity != null) {
            activity.finish();
            return true;
        }
        return false;
    }
}
