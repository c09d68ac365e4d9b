/*
 * Wraps a ValueObserver with an active flag and keeps the owning LiveValue's count of active
 * observers in step with it. When that count moves from zero to positive or back, the owner's
 * onFirstActive or onLastInactive hook runs. Once the observer is active, the owner is asked to
 * consider notifying it. Subclasses decide through shouldBeActive when that should be.
 */
package unnamed;

public abstract class ActiveStateObserver {
    public final ValueObserver observer;
    public boolean active;
    public final LiveValue owner;
    public int version;

    public ActiveStateObserver(LiveValue liveData, ValueObserver observer) {
        this.owner = liveData;
        this.version = -1;
        this.observer = observer;
    }


    public void onActive() {
    }

    public boolean acceptsInput(LifecycleSource lifecycleSource) {
        return false;
    }

    public abstract boolean shouldBeActive();

    public final void setActive(boolean active) {
        // An unchanged state returns early, so each observer adds at most one to activeCount.
        if (active == this.active) {
            return;
        }
        this.active = active;
        int delta = active ? 1 : -1;
        LiveValue liveData = this.owner;
        int previousCount = liveData.activeCount;
        liveData.activeCount = delta + previousCount;
        // Nested calls made from inside a hook only adjust the count, and this outer loop handles
        // their changes. For example, the count goes 0 to 1 and onFirstActive runs; if that
        // deactivates an observer, the count drops back to 0 and the next pass calls
        // onLastInactive.
        if (!liveData.dispatchInProgress) {
            liveData.dispatchInProgress = true;
            // Repeats until the active count stops changing during the callbacks.
            while (true) {
                try {
                    int currentCount = liveData.activeCount;
                    if (previousCount != currentCount) {
                        boolean becameInactive = previousCount > 0 && currentCount == 0;
                        boolean becameActive = previousCount == 0 && currentCount > 0;
                        if (becameActive) {
                            liveData.onFirstActive();
                        } else if (becameInactive) {
                            liveData.onLastInactive();
                        }
                        previousCount = currentCount;
                        continue;
                    }
                } catch (Throwable error) {
                    // The flag is cleared before rethrowing, so later calls can still dispatch.
                    liveData.dispatchInProgress = false;
                    throw error;
                }
                liveData.dispatchInProgress = false;
                break;
            }
        }
        if (this.active) {
            liveData.considerNotify(this);
        }
    }
}
