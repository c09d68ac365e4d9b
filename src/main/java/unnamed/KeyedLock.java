/*
 * Gives every instance made with the same string key the same ReentrantLock, kept in a shared map
 * guarded by MUTEX, and optionally a LockTracker for that key.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class KeyedLock {
    public static final SyncMonitor MUTEX = new SyncMonitor(9);
    public static final LinkedHashMap LOCKS = new LinkedHashMap<>();
    public final ReentrantLock lock;
    public final LockTracker tracker;

    public KeyedLock(String str, boolean z) {
        Object obj;
        // Lookup and insert happen under one lock, so two threads with a new key get the same
        // lock.
        synchronized (MUTEX) {
            LinkedHashMap linkedHashMap = LOCKS;
            obj = linkedHashMap.get(str);
            if (obj == null) {
                obj = new ReentrantLock();
                linkedHashMap.put(str, obj);
            }
        }
        this.lock = (ReentrantLock) obj;
        // A tracker exists only when z is true; otherwise the field is null.
        this.tracker = z ? new LockTracker(str) : null;
    }
}
