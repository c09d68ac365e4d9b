package com.obmefen.blocker.onboarding_screen

import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.model.Profile
import com.obmefen.blocker.onboarding_screen.premium_free_trail_screens.PremiumFreeTrailActivity
import com.obmefen.blocker.premium_screen.annualProduct
import com.obmefen.blocker.premium_screen.click
import com.obmefen.blocker.premium_screen.texts
import com.obmefen.blocker.premium_screen.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PremiumFreeTrailActivityTest {

    @After
    fun tearDown() {
        AppPreferenceUseCase.isOneAppComparisonShown = false
        Profile.annualSkuDetails = null
        stopKoin()
    }

    @Test
    fun paywallShowsThePlansAndSkipGoesOnToThePermissionStep() {
        AppPreferenceUseCase.isOneAppComparisonShown = true
        val activity = Robolectric.setupActivity(PremiumFreeTrailActivity::class.java)
        waitUntil(activity) { texts(activity).containsAll(listOf("Annual plan", "Monthly plan", "Start trial")) }

        click(activity, "Skip")

        assertTrue(AppPreferenceUseCase.blockPFreePremiumScreenShown())
        assertEquals(
            "com.obmefen.blocker.permission_screen.ui.activity.PermissionsForEnableAccessibilityActivity",
            shadowOf(activity).nextStartedActivity.component!!.className
        )
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anAnnualPlanWithAFreeTrialShowsTheTrialReminderBeforeThePurchase() {
        Profile.annualSkuDetails = annualProduct(trial = true)
        val activity = Robolectric.setupActivity(PremiumFreeTrailActivity::class.java)
        waitUntil(activity) { "Free 3-day trial" in texts(activity) }

        click(activity, "Start trial")

        waitUntil(activity) { "Try premium free for 3 days" in texts(activity) }
    }
}
