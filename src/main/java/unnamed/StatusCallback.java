/*
 * A callback that receives a Play services Status through onStatus.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public interface StatusCallback {
    void onStatus(Status status);
}
