/*
 * Base callback for view attach, detach and change events, where only the attach callback has an
 * empty default.
 */
package unnamed;

import android.view.View;

public abstract class ViewListener {
    public void onViewAttached(View view) {
    }

    public abstract void onViewDetached(View view);

    public abstract void onViewChanged(View view, int change);
}
