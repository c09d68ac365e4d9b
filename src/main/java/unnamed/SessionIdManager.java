/*
 * All session state is static and guarded by LOCK. getOrRenewSessionId checks both timeouts and,
 * on expiry, either starts a fresh UUID or, when isNullSessionEnabled is set, clears to no
 * session; renewSessionIfExpired checks only inactivity and otherwise records activity. Both
 * invoke onSessionChanged after leaving the synchronized block, so the callback never runs while
 * LOCK is held. A non-null clock replaces System.currentTimeMillis as the time source.
 */
package unnamed;

import java.util.UUID;

/**
 * Holds the current session id. A session is renewed after 30 minutes without activity
 * or 24 hours after it started; NULL_UUID stands for "no session".
 */
public abstract class SessionIdManager {
    public static final Object LOCK = new Object();

    /**
     * Millis of the last recorded activity; 0 disables the inactivity check.
     */
    public static long lastActivityTime;

    public static volatile Clock clock;

    public static volatile boolean isNullSessionEnabled;

    public static long sessionStartTime;

    public static volatile boolean isPaused;

    public static final UUID NULL_UUID = new UUID(0L, 0L);

    public static UUID sessionId = NULL_UUID;

    public static volatile ActionRunner onSessionChanged;

    public static UUID getOrRenewSessionId() {
        boolean sessionChanged = false;
        UUID id = null;
        synchronized (LOCK) {
            // With no session, or while paused, nothing expires: a paused live session is returned
            // unchanged, otherwise null.
            if (ObjectsUtil.areEqual(sessionId, NULL_UUID) || isPaused) {
                if (!ObjectsUtil.areEqual(sessionId, NULL_UUID)) {
                    id = sessionId;
                }
            } else {
                Clock currentClock = clock;
                long now = currentClock != null ? currentClock.currentTimeMillis() : System.currentTimeMillis();
                // Example: activity at 1,000,000 ms expires from 2,800,000 ms on, because <= also
                // expires at exactly 30 minutes.
                if (SessionIdManager.lastActivityTime > 0 && SessionIdManager.lastActivityTime + 1800000L <= now) {
                    sessionChanged = true;
                }
                if (sessionStartTime > 0 && sessionStartTime + 86400000L <= now) {
                    sessionChanged = true;
                }

                if (!sessionChanged) {
                    id = sessionId;
                } else {
                    // In null-session mode expiry ends the session and this call returns null
                    // rather than a new id.
                    if (isNullSessionEnabled) {
                        sessionId = NULL_UUID;
                        sessionStartTime = 0;
                        SessionIdManager.lastActivityTime = 0;
                    } else {
                        sessionId = UuidGenerator.generate();
                        id = sessionId;
                        sessionStartTime = now;
                        SessionIdManager.lastActivityTime = now;
                    }
                    sessionChanged = true;
                }
            }
        }

        if (sessionChanged) {
            ActionRunner cb = onSessionChanged;
            if (cb != null) {
                cb.invoke();
            }
        }
        return id;
    }

    /**
     * Returns the id or null, without checking timeouts or recording activity.
     */
    public static UUID peekSessionId() {
        synchronized (LOCK) {
            return ObjectsUtil.areEqual(sessionId, NULL_UUID) ? null : sessionId;
        }
    }

    public static void renewSessionIfExpired() {
        boolean sessionChanged = false;
        synchronized (LOCK) {
            // Paused, null-session mode or no session: nothing changes, not even lastActivityTime.
            if (!isPaused && !isNullSessionEnabled && !ObjectsUtil.areEqual(sessionId, NULL_UUID)) {
                Clock currentClock = clock;
                long now = currentClock != null ? currentClock.currentTimeMillis() : System.currentTimeMillis();

                if (SessionIdManager.lastActivityTime > 0 && SessionIdManager.lastActivityTime + 1800000L <= now) {
                    sessionId = UuidGenerator.generate();
                    sessionStartTime = now;
                    SessionIdManager.lastActivityTime = now;
                    sessionChanged = true;
                } else {
                    // Not expired: moving the activity time to now pushes the 30-minute deadline
                    // forward.
                    SessionIdManager.lastActivityTime = now;
                }
            }
        }

        if (sessionChanged) {
            ActionRunner cb = onSessionChanged;
            if (cb != null) cb.invoke();
        }
    }

}
