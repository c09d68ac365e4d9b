/*
 * Answers the launcher screen's permission checks. Overlay permission goes through an injected use
 * case, battery optimization through BatteryOptimizationUtil, and a combined check needs both the
 * accessibility service and the overlay permission. Each call queries the current state again, and
 * the view model caches no result.
 */
package com.obmefen.blocker.launcher_screen;

import android.content.Context;

import com.obmefen.blocker.permission_screen.domain.usage_stats.IsOverlayPermissionGrantedUseCase;
import com.obmefen.blocker.utils.AccessibilityServiceUtils;
import com.obmefen.blocker.utils.BatteryOptimizationUtil;

import androidx.lifecycle.ViewModel;
import kotlin.Lazy;
import org.koin.java.KoinJavaComponent;

public final class LauncherViewModel extends ViewModel {
    public static final int $stable = 8;
    /**
     * Koin resolves the use case lazily on the first getValue, and later calls reuse that same
     * instance.
     */
    private final Lazy isOverlayPermissionGrantedUseCaseDelegate = KoinJavaComponent.inject(IsOverlayPermissionGrantedUseCase.class);

    private final IsOverlayPermissionGrantedUseCase isOverlayPermissionGrantedUseCase() {
        return (IsOverlayPermissionGrantedUseCase) isOverlayPermissionGrantedUseCaseDelegate.getValue();
    }

    public final boolean getOverlayPermission() {
        return isOverlayPermissionGrantedUseCase().execute();
    }

    public final boolean hasBatteryPermission(Context context) {
        context.getClass();
        return BatteryOptimizationUtil.Companion.isSatisfiedOrSkippable(context);
    }
    
    public final boolean hasPermissionOfOverLayAndAccessibility() {
        // The && stops at a disabled accessibility service, so in that case the overlay use case
        // is neither resolved nor run.
        return AccessibilityServiceUtils.Companion.isAccessibilityServiceEnabled() && getOverlayPermission();
    }
}
