/*
 * Checks whether overlay permission, the accessibility service and notifications are enabled,
 * through use cases that Koin resolves lazily on first use. Each check queries afresh, posts the
 * result to its LiveData and returns that same value. Because setValue is used, the checks must
 * run on the main thread.
 */
package com.obmefen.blocker.permission_screen.ui.viewmodel;

import com.obmefen.blocker.permission_screen.domain.usage_stats.GetPushNotificationPermissionUseCase;
import com.obmefen.blocker.permission_screen.domain.usage_stats.IsOverlayPermissionGrantedUseCase;
import com.obmefen.blocker.utils.AccessibilityServiceUtils;

import org.koin.java.KoinJavaComponent;
import kotlin.Lazy;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class EnableAccessibilityActivityViewModel extends ViewModel {

    public static final int $stable = 8;

    private final MutableLiveData<Boolean> isOverlayPermission;
    private final MutableLiveData ifNotificationPermission;

    private final MutableLiveData hasPermissionOfOverLayAndAccessibility;

    /**
     * Koin Lazy: the use case is looked up on the first getValue, not when the view model is
     * built.
     */
    private final Lazy isNotificationPermissionUseCase$delegate;

    private final Lazy isOverlayPermissionGrantedUseCase$delegate;

    public EnableAccessibilityActivityViewModel() {
        super();
        this.isOverlayPermission = new MutableLiveData();
        this.ifNotificationPermission = new MutableLiveData();
        this.hasPermissionOfOverLayAndAccessibility = new MutableLiveData();
        this.isOverlayPermissionGrantedUseCase$delegate = KoinJavaComponent.inject(IsOverlayPermissionGrantedUseCase.class);
        this.isNotificationPermissionUseCase$delegate = KoinJavaComponent.inject(GetPushNotificationPermissionUseCase.class);
    }

    private final GetPushNotificationPermissionUseCase isNotificationPermissionUseCase() {
        return (GetPushNotificationPermissionUseCase)this.isNotificationPermissionUseCase$delegate.getValue();
    }

    private final IsOverlayPermissionGrantedUseCase isOverlayPermissionGrantedUseCase() {
        return (IsOverlayPermissionGrantedUseCase)this.isOverlayPermissionGrantedUseCase$delegate.getValue();
    }

    public final MutableLiveData getHasPermissionOfOverLayAndAccessibility() {
        return this.hasPermissionOfOverLayAndAccessibility;
    }

    public final MutableLiveData getIfNotificationPermission() {
        return this.ifNotificationPermission;
    }

    /**
     * Also updates isOverlayPermission, which only this method writes.
     */
    public final boolean getOverlayPermission() {
        boolean overlayPermissionGranted = isOverlayPermissionGrantedUseCase().execute();
        this.isOverlayPermission.setValue(Boolean.valueOf(overlayPermissionGranted));
        return overlayPermissionGranted;
    }

    /**
     * Both conditions must hold: the accessibility service is enabled and overlay is granted.
     * Overlay is queried before the test, so it runs even when accessibility is off. Example:
     * accessibility on and overlay off gives false.
     */
    public final boolean hasPermissionOfOverLayAndAccessibility() {
        boolean overlayPermissionGranted = isOverlayPermissionGrantedUseCase().execute();
        boolean hasBothPermissions;
        if (AccessibilityServiceUtils.Companion.isAccessibilityServiceEnabled() && overlayPermissionGranted) {
            hasBothPermissions = true;
        } else {
            hasBothPermissions = false;
        }
        this.hasPermissionOfOverLayAndAccessibility.setValue(Boolean.valueOf(hasBothPermissions));
        return hasBothPermissions;
    }

    /**
     * The notification use case's boolean goes to ifNotificationPermission, which only this method
     * writes.
     */
    public final boolean ifNotificationPermissionIsEnabled() {
        boolean notificationPermissionGranted = isNotificationPermissionUseCase().execute();
        this.ifNotificationPermission.setValue(Boolean.valueOf(notificationPermissionGranted));
        return notificationPermissionGranted;
    }

    /**
     * Exposes the LiveData filled by getOverlayPermission; it holds no value until that method
     * runs.
     */
    public final MutableLiveData<Boolean> isOverlayPermission() {
        return this.isOverlayPermission;
    }
}
