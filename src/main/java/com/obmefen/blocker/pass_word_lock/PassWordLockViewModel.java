/*
 * Backs the lock screen by checking an entered PIN through PassWordLockUseCases and publishing the
 * result on pinMatchResult. It also reports whether overlay, accessibility and battery
 * optimisation settings are in place. Both dependencies are Koin lazies, so lookup happens on
 * first use rather than when the view model is constructed.
 */
package com.obmefen.blocker.pass_word_lock;

import android.content.Context;

import com.obmefen.blocker.pass_word_lock.domain.use_cases.PassWordLockUseCases;
import com.obmefen.blocker.permission_screen.domain.usage_stats.IsOverlayPermissionGrantedUseCase;
import com.obmefen.blocker.utils.AccessibilityServiceUtils;
import com.obmefen.blocker.utils.BatteryOptimizationUtil;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import org.koin.java.KoinJavaComponent;

public final class PassWordLockViewModel extends ViewModel {
    public static final int $stable = 8;
    /**
     * Koin resolves the use case only when getValue is first called, and the lazy then keeps that
     * instance.
     */
    private final Lazy isOverlayPermissionGrantedUseCase$delegate = KoinJavaComponent.inject(IsOverlayPermissionGrantedUseCase.class);
    private final Lazy passwordUseCase$delegate = KoinJavaComponent.inject(PassWordLockUseCases.class);
    private final MutableLiveData<Boolean> pinMatchResult = new MutableLiveData<>();

    private final IsOverlayPermissionGrantedUseCase isOverlayPermissionGrantedUseCase() {
        return (IsOverlayPermissionGrantedUseCase) this.isOverlayPermissionGrantedUseCase$delegate.getValue();
    }

    public final MutableLiveData<Boolean> getPinMatchResult() {
        return this.pinMatchResult;
    }

    private final PassWordLockUseCases getPasswordUseCase() {
        return (PassWordLockUseCases) this.passwordUseCase$delegate.getValue();
    }

    public final void validatePin(String pin) {
        // LiveData.setValue must run on the main thread. Each call dispatches the true or false
        // answer to observers, even when it matches the previous one.
        this.pinMatchResult.setValue(Boolean.valueOf(getPasswordUseCase().isPinCorrect(pin)));
    }

    public final boolean getOverlayPermission() {
        return isOverlayPermissionGrantedUseCase().execute();
    }

    public final boolean hasPermissionOfOverLayAndAccessibility() {
        // Short-circuits, so the overlay use case runs only when the accessibility service is
        // enabled.
        return AccessibilityServiceUtils.Companion.isAccessibilityServiceEnabled() && getOverlayPermission();
    }

    public final boolean hasBatteryPermission(Context context) {
        return BatteryOptimizationUtil.isSatisfiedOrSkippable(context);
    }
}
