/*
 * Callback that receives a view and its window insets snapshot and returns an insets snapshot in
 * their place.
 */
package unnamed;

import android.view.View;

public interface InsetsListener {
    InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets);
}
