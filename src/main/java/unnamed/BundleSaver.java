/*
 * Declares a callback that writes state into an Android Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface BundleSaver {
    void saveState(Bundle bundle);
}
