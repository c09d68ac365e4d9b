package com.obmefen.blocker.onboarding_screen

import android.content.Context
import androidx.lifecycle.ViewModel
import com.obmefen.blocker.permission_screen.domain.usage_stats.IsOverlayPermissionGrantedUseCase
import com.obmefen.blocker.utils.AccessibilityServiceUtils
import com.obmefen.blocker.utils.BatteryOptimizationUtil
import org.koin.java.KoinJavaComponent.inject

/** Permission checks the paywall screens pass on to the next onboarding step. */
class PremiumFreeTrailViewModal : ViewModel() {

    private val isOverlayPermissionGrantedUseCase: IsOverlayPermissionGrantedUseCase by inject(
        IsOverlayPermissionGrantedUseCase::class.java
    )

    /** True only when the accessibility service is on and the overlay permission is granted. */
    fun hasPermissionOfOverLayAndAccessibility(): Boolean =
        AccessibilityServiceUtils.isAccessibilityServiceEnabled() && isOverlayPermissionGrantedUseCase.execute()

    fun hasBatteryPermission(context: Context): Boolean = BatteryOptimizationUtil.isSatisfiedOrSkippable(context)
}
