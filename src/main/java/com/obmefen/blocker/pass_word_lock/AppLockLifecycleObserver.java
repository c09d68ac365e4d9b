/*
 * Shows the passcode lock screen when the observed lifecycle owner starts again after a stop, but
 * only when the passcode lock preference is on. onStop records a trip to the background in
 * wasInBackground, and the next onStart uses it to launch PasswordLockActivity with IS_RESUME_LOCK
 * set to true. The first onStart after construction is always let through. The static skipNextLock
 * flag, set through Companion, suppresses the lock for one later start.
 */
package com.obmefen.blocker.pass_word_lock;

import android.content.Context;
import android.content.Intent;

import com.obmefen.blocker.app_preferences.AppPreferenceUseCase;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppLockLifecycleObserver implements DefaultLifecycleObserver {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    /**
     * Static, so it is shared by every observer instance. It is cleared at the end of each onStart
     * except the first.
     */
    private static boolean skipNextLock = false;
    private final Context context;
    /**
     * True only until the first onStart, which returns before skipNextLock is touched.
     */
    private boolean isFirstLaunch;
    private boolean wasInBackground;

    public AppLockLifecycleObserver(Context context) {
        this.context = context;
        this.isFirstLaunch = true;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public void onPause(LifecycleOwner owner) {
    }

    @Override
    public void onResume(LifecycleOwner owner) {
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        // The first start after launch never shows the lock screen.
        if (this.isFirstLaunch) {
            this.isFirstLaunch = false;
            this.wasInBackground = false;
            return;
        }
        // The preference is read only after the two flags pass. If the lock is off,
        // wasInBackground stays true, which does no harm because every onStop sets it again.
        if (this.wasInBackground && !skipNextLock && AppPreferenceUseCase.Companion.getAppLockWithPassCodeValue()) {
            this.wasInBackground = false;
            Intent intent = new Intent(this.context, PasswordLockActivity.class);
            // Starting an activity from a non-Activity context needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(PassWordConstants.IS_RESUME_LOCK, true);
            this.context.startActivity(intent);
        }
        // Cleared even when no lock was shown, so one setSkipNextLock(true) covers exactly one
        // return to the foreground.
        skipNextLock = false;
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        this.wasInBackground = true;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final boolean getSkipNextLock() {
            return AppLockLifecycleObserver.skipNextLock;
        }

        public final void setSkipNextLock(boolean skipNextLock) {
            AppLockLifecycleObserver.skipNextLock = skipNextLock;
        }
    }
}
