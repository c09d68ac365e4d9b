/*
 * Holds string keys for the passcode lock feature. AppLockLifecycleObserver puts IS_RESUME_LOCK on
 * the lock screen intent as a boolean extra. The Companion object has no members of its own.
 */
package com.obmefen.blocker.pass_word_lock;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PassWordConstants {
    public static final int $stable = 0;
    public static final String APP_LOCK_SWITCH_OFF_KEY = "isAppLockSwitchOff";
    public static final Companion Companion = new Companion(null);
    public static final String FROM_DASHBOARD_KEY = "isFromDashBoard";
    public static final String IS_FROM_PERMISSIONS_SCREEN = "isFromPermissionsScreen";
    public static final String IS_PIN_VERIFIED = "is_pin_verified";
    /**
     * Its value is the extra name that the lock activity must read with the same literal. Changing
     * it here changes both ends only if every reader uses this constant.
     */
    public static final String IS_RESUME_LOCK = "isResumeLock";
    public static final String IS_UNLOCK_HANDLED = "isUnlockHandled";

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
