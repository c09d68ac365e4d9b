package unnamed;

import android.app.Activity;
import android.graphics.Rect;

/**
 * Provides the bounds of an activity's window.
 */
public interface WindowBoundsProvider {
    Rect getVisibleRect(Activity activity);

    /**
     * A Logger2 constant exposed through this interface.
     */
    Logger2 DEFAULT = Logger2.DEFAULT;
}
