/*
 * Checks, and starts requests for, usage stats, overlay, notifications, exact alarms, full-screen
 * intents, microphone and the accessibility service, through use cases Koin resolves lazily. Each
 * check queries its use case, posts the result to its own LiveData and returns a boolean; several
 * return a second query rather than the value posted. Composite checks chain single checks with
 * &&, so they stop at the first false and leave the later LiveData untouched. Request methods only
 * start a use case's request and return nothing, so results appear only when the checks run again.
 */
package com.obmefen.blocker.permission_screen.ui.viewmodel;

import android.content.Context;
import android.content.pm.PackageManager;

import com.obmefen.blocker.permission_screen.domain.usage_stats.CanUseFullScreenIntentUseCase;
import com.obmefen.blocker.permission_screen.domain.usage_stats.GetPushNotificationPermissionUseCase;
import com.obmefen.blocker.permission_screen.domain.usage_stats.IsNotificationPermissionGrantedPostNotificationUseCase;
import com.obmefen.blocker.permission_screen.domain.usage_stats.IsNotificationPermissionGrantedUseCase;
import com.obmefen.blocker.permission_screen.domain.usage_stats.IsOverlayPermissionGrantedUseCase;
import com.obmefen.blocker.permission_screen.domain.usage_stats.IsUsageStatsPermissionGrantedUseCase;
import com.obmefen.blocker.permission_screen.domain.usage_stats.RequestFullScreenIntentPermissionUseCase;
import com.obmefen.blocker.permission_screen.domain.usage_stats.RequestOverlayPermissionUseCase;
import com.obmefen.blocker.permission_screen.domain.usage_stats.RequestUsageStatsPermissionUseCase;
import com.obmefen.blocker.permission_screen.domain.usage_stats.ScheduleExactAlarmUseCase;
import com.obmefen.blocker.utils.AccessibilityServiceUtils;

import org.koin.java.KoinJavaComponent;
import kotlin.Lazy;
import androidx.lifecycle.MutableLiveData;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;

public final class UsageStatPermissionViewModel extends ViewModel {

    public static final int $stable = 8;

    /**
     * Holds the last usage-stats result; like the other LiveData fields here, it has no value
     * until its check method runs.
     */
    private final MutableLiveData usageStatPermission;

    private final MutableLiveData isOverlayPermission;

    private final MutableLiveData isPushNotificationPermission;

    private final MutableLiveData isMicrophonePermission;

    /**
     * Written only by hasAllPermission, not by hasAffirmationPermissions.
     */
    private final MutableLiveData hasAllPermission;

    private final MutableLiveData canUseFullScreenIntent;

    private final MutableLiveData hasPermissionOfOverLayAndAccessibility;

    private final MutableLiveData canScheduleExactAlarm;

    private final Lazy canUseFullScreenIntentUseCase$delegate;

    private final Lazy requestFullScreenIntentPermissionUseCase$delegate;

    private final Lazy requestOverlayPermissionUseCase$delegate;

    private final Lazy getPushNotificationPermissionUseCase$delegate;

    private final Lazy scheduleExactAlarmUseCase$delegate;

    private final Lazy isUsageStatsPermissionGrantedUseCase$delegate;

    private final Lazy requestUsageStatsPermissionUseCase$delegate;

    private final Lazy isNotificationPermissionGrantedUseCase$delegate;

    private final Lazy isOverlayPermissionGrantedUseCase$delegate;

    /**
     * Named for push notifications but resolves
     * IsNotificationPermissionGrantedPostNotificationUseCase, which
     * isPushNotificationPermissionGiven uses.
     */
    private final Lazy isPushNotificationPermissionGrantedUseCase$delegate;

    public UsageStatPermissionViewModel() {
        super();
        this.usageStatPermission = new MutableLiveData();
        this.isOverlayPermission = new MutableLiveData();
        this.isPushNotificationPermission = new MutableLiveData();
        this.isMicrophonePermission = new MutableLiveData();
        this.canScheduleExactAlarm = new MutableLiveData();
        this.canUseFullScreenIntent = new MutableLiveData();
        this.hasAllPermission = new MutableLiveData();
        this.hasPermissionOfOverLayAndAccessibility = new MutableLiveData();
        this.isUsageStatsPermissionGrantedUseCase$delegate = KoinJavaComponent.inject(IsUsageStatsPermissionGrantedUseCase.class);
        this.requestUsageStatsPermissionUseCase$delegate = KoinJavaComponent.inject(RequestUsageStatsPermissionUseCase.class);
        this.isNotificationPermissionGrantedUseCase$delegate = KoinJavaComponent.inject(IsNotificationPermissionGrantedUseCase.class);
        this.isOverlayPermissionGrantedUseCase$delegate = KoinJavaComponent.inject(IsOverlayPermissionGrantedUseCase.class);
        this.requestOverlayPermissionUseCase$delegate = KoinJavaComponent.inject(RequestOverlayPermissionUseCase.class);
        this.isPushNotificationPermissionGrantedUseCase$delegate = KoinJavaComponent.inject(IsNotificationPermissionGrantedPostNotificationUseCase.class);
        this.getPushNotificationPermissionUseCase$delegate = KoinJavaComponent.inject(GetPushNotificationPermissionUseCase.class);
        this.scheduleExactAlarmUseCase$delegate = KoinJavaComponent.inject(ScheduleExactAlarmUseCase.class);
        this.canUseFullScreenIntentUseCase$delegate = KoinJavaComponent.inject(CanUseFullScreenIntentUseCase.class);
        this.requestFullScreenIntentPermissionUseCase$delegate = KoinJavaComponent.inject(RequestFullScreenIntentPermissionUseCase.class);
    }

    public final MutableLiveData getUsageStatPermission() {
        return this.usageStatPermission;
    }

    private final CanUseFullScreenIntentUseCase getCanUseFullScreenIntentUseCase() {
        return (CanUseFullScreenIntentUseCase)this.canUseFullScreenIntentUseCase$delegate.getValue();
    }

    private final GetPushNotificationPermissionUseCase getGetPushNotificationPermissionUseCase() {
        return (GetPushNotificationPermissionUseCase)this.getPushNotificationPermissionUseCase$delegate.getValue();
    }

    private final RequestFullScreenIntentPermissionUseCase getRequestFullScreenIntentPermissionUseCase() {
        return (RequestFullScreenIntentPermissionUseCase)this.requestFullScreenIntentPermissionUseCase$delegate.getValue();
    }

    private final RequestOverlayPermissionUseCase getRequestOverlayPermissionUseCase() {
        return (RequestOverlayPermissionUseCase)this.requestOverlayPermissionUseCase$delegate.getValue();
    }

    private final RequestUsageStatsPermissionUseCase getRequestUsageStatsPermissionUseCase() {
        return (RequestUsageStatsPermissionUseCase)this.requestUsageStatsPermissionUseCase$delegate.getValue();
    }

    private final ScheduleExactAlarmUseCase getScheduleExactAlarmUseCase() {
        return (ScheduleExactAlarmUseCase)this.scheduleExactAlarmUseCase$delegate.getValue();
    }

    private final IsNotificationPermissionGrantedUseCase isNotificationPermissionGrantedUseCase() {
        return (IsNotificationPermissionGrantedUseCase)this.isNotificationPermissionGrantedUseCase$delegate.getValue();
    }

    private final IsOverlayPermissionGrantedUseCase isOverlayPermissionGrantedUseCase() {
        return (IsOverlayPermissionGrantedUseCase)this.isOverlayPermissionGrantedUseCase$delegate.getValue();
    }

    private final IsNotificationPermissionGrantedPostNotificationUseCase isPushNotificationPermissionGrantedUseCase() {
        return (IsNotificationPermissionGrantedPostNotificationUseCase)this.isPushNotificationPermissionGrantedUseCase$delegate.getValue();
    }

    private final IsUsageStatsPermissionGrantedUseCase isUsageStatsPermissionGrantedUseCase() {
        return (IsUsageStatsPermissionGrantedUseCase)this.isUsageStatsPermissionGrantedUseCase$delegate.getValue();
    }

    /**
     * Posts one query's answer and returns the answer of a second query; both come from the
     * exact-alarm use case.
     */
    public final boolean canScheduleExactAlarm() {
        boolean canScheduleExactAlarm = getScheduleExactAlarmUseCase().canScheduleExactAlarm();
        this.canScheduleExactAlarm.setValue(Boolean.valueOf(canScheduleExactAlarm));
        return getScheduleExactAlarmUseCase().canScheduleExactAlarm();
    }

    public final boolean canUseFullScreenIntent() {
        boolean canUseFullScreenIntent = getCanUseFullScreenIntentUseCase().execute();
        this.canUseFullScreenIntent.setValue(Boolean.valueOf(canUseFullScreenIntent));
        return canUseFullScreenIntent;
    }

    public final MutableLiveData getCanScheduleExactAlarm() {
        return this.canScheduleExactAlarm;
    }

    public final MutableLiveData getCanUseFullScreenIntent() {
        return this.canUseFullScreenIntent;
    }

    public final MutableLiveData getHasAllPermission() {
        return this.hasAllPermission;
    }

    public final MutableLiveData getHasPermissionOfOverLayAndAccessibility() {
        return this.hasPermissionOfOverLayAndAccessibility;
    }

    /**
     * The posted value and the returned value come from two separate overlay queries.
     */
    public final boolean getOverlayPermission() {
        boolean overlayPermissionGranted = isOverlayPermissionGrantedUseCase().execute();
        this.isOverlayPermission.setValue(Boolean.valueOf(overlayPermissionGranted));
        return isOverlayPermissionGrantedUseCase().execute();
    }

    /**
     * Runs GetPushNotificationPermissionUseCase and discards its boolean result; nothing is posted
     * to isPushNotificationPermission.
     */
    public final void getPushNotificationPermission() {
        getGetPushNotificationPermissionUseCase().execute();
    }

    /**
     * Posts one usage-stats query and returns a second one, so each call runs the use case twice.
     */
    public final boolean checkUsageStatPermission() {
        boolean usageStatsPermissionGranted = isUsageStatsPermissionGrantedUseCase().execute();
        this.usageStatPermission.setValue(Boolean.valueOf(usageStatsPermissionGranted));
        return isUsageStatsPermissionGrantedUseCase().execute();
    }

    /**
     * Adds microphone and full-screen intent checks to the four in hasAllPermission but sets no
     * aggregate LiveData. Example: with overlay denied, the push, alarm, microphone and
     * full-screen checks never run, so their LiveData keep older values.
     */
    public final boolean hasAffirmationPermissions(Context context) {
        return checkUsageStatPermission() && getOverlayPermission() && isPushNotificationPermissionGiven() && canScheduleExactAlarm() && isMicrophonePermissionGranted(context) && canUseFullScreenIntent();
    }

    /**
     * The four-check chain is evaluated twice, once to post and once to return. Example: usage
     * stats granted and overlay denied means each of those use cases runs four times (two queries
     * per check, two chains), and the push and alarm checks never run.
     */
    public final boolean hasAllPermission() {
        this.hasAllPermission.setValue(Boolean.valueOf(checkUsageStatPermission() && getOverlayPermission() && isPushNotificationPermissionGiven() && canScheduleExactAlarm()));
        return checkUsageStatPermission() && getOverlayPermission() && isPushNotificationPermissionGiven() && canScheduleExactAlarm();
    }

    /**
     * Accessibility is read through AccessibilityServiceUtils. Overlay is checked, and
     * isOverlayPermission updated, only when accessibility is enabled, since && stops at a false
     * first operand. The whole expression runs twice, once to post and once to return.
     */
    public final boolean hasPermissionOfOverLayAndAccessibility() {
        AccessibilityServiceUtils.Companion companion = AccessibilityServiceUtils.Companion;
        this.hasPermissionOfOverLayAndAccessibility.setValue(Boolean.valueOf(companion.isAccessibilityServiceEnabled() && getOverlayPermission()));
        return companion.isAccessibilityServiceEnabled() && getOverlayPermission();
    }

    public final MutableLiveData isMicrophonePermission() {
        return this.isMicrophonePermission;
    }

    /**
     * This only checks RECORD_AUDIO and never requests it.
     */
    public final boolean isMicrophonePermissionGranted(Context context) {
        // checkSelfPermission reports this app's own grant for RECORD_AUDIO; the result is posted
        // to isMicrophonePermission before it is returned.
        boolean granted = ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED;
        this.isMicrophonePermission.setValue(Boolean.valueOf(granted));
        return granted;
    }

    public final MutableLiveData isOverlayPermission() {
        return this.isOverlayPermission;
    }

    public final MutableLiveData isPushNotificationPermission() {
        return this.isPushNotificationPermission;
    }

    /**
     * Posts one query of the post-notification use case and returns a second, separate query.
     */
    public final boolean isPushNotificationPermissionGiven() {
        boolean pushNotificationPermissionGranted = isPushNotificationPermissionGrantedUseCase().execute();
        this.isPushNotificationPermission.setValue(Boolean.valueOf(pushNotificationPermissionGranted));
        return isPushNotificationPermissionGrantedUseCase().execute();
    }

    /**
     * Only starts the request; canUseFullScreenIntent has to run again before the
     * canUseFullScreenIntent LiveData reflects the outcome.
     */
    public final void requestFullScreenIntentPermission() {
        getRequestFullScreenIntentPermissionUseCase().execute();
    }

    /**
     * Starts the overlay request through the use case and stores nothing here;
     * getOverlayPermission reads the outcome later.
     */
    public final void setOverlayPermission() {
        getRequestOverlayPermissionUseCase().execute();
    }

    /**
     * Starts the usage-stats request through the use case and stores nothing here;
     * checkUsageStatPermission reads the outcome later.
     */
    public final void setUsageStatPermission() {
        getRequestUsageStatsPermissionUseCase().execute();
    }
}
