/*
 * Covers the premium screens with a signed-in anonymous user. The main screen's Premium tab shows
 * both plans from the seeded annual product and starts a purchase that never completes. The
 * standalone premium screen stays locked until the stored subscription flags are set. Texts and
 * taps go through the Compose helpers in this package, and tearDown clears the user, the shared
 * product data and Koin.
 */
package com.obmefen.blocker.premium_screen

import com.google.firebase.auth.FirebaseAuth
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.blocking.sites.R
import com.obmefen.blocker.model.Profile
import com.obmefen.blocker.presenter.activity.MainActivity
import com.obmefen.blocker.subscription_helper.SubscriptionHelper
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PremiumScreenTest {

    @After
    fun tearDown() {
        FirebaseAuth.getInstance().signOut()
        (Profile.productDetails as MutableList).clear()
        Profile.annualSkuDetails = null
        stopKoin()
    }

    @Test
    fun premiumTabShowsThePlansAndAChosenPlanStartsThePurchaseWhileTheUserStaysLocked() {
        FirebaseAuth.getInstance().signInAnonymously()
        Profile.addProductDetailsToList(annualProduct())
        // Connects the billing helper before the screen asks for plans.
        SubscriptionHelper.startConnection()
        val activity = Robolectric.setupActivity(MainActivity::class.java)

        click(activity, "Premium")
        assertTrue(activity.supportFragmentManager.findFragmentByTag("premium") is BlockPPremiumFragment)
        // The billed text comes from the seeded product's $39.99 price.
        waitUntil(activity) { "(Billed at $39.99/yr)" in texts(activity) }
        assertTrue(texts(activity).containsAll(listOf("Annual plan", "Monthly plan")))

        click(activity, "Start trial")
        // The purchase progress dialog opens while the billing flow is asked for.
        val progress = ShadowDialog.getLatestDialog()
        assertTrue(progress.isShowing && progress.findViewById<android.view.View>(R.id.progress_desc) != null)
        // No store answers here: the purchase never completes and the user stays unpaid.
        assertFalse(SubscriptionHelper.isSubscribed())
        assertFalse("Your plan" in texts(activity))
    }

    @Test
    fun premiumScreenStaysLockedForAnUnpaidUserAndShowsThePlanOfAPaidOne() {
        FirebaseAuth.getInstance().signInAnonymously()
        val locked = Robolectric.setupActivity(BlockerPremiumActivity::class.java)
        waitUntil(locked) { "Start trial" in texts(locked) }
        assertFalse("Your plan" in texts(locked))

        // Paid, set by this test alone.
        AppPreferenceUseCase.setIsUserSubscribed(true)
        // The saved id matches the product id used by annualProduct.
        AppPreferenceUseCase.saveCurrentSubscriptionId("yearly_blocker_premium_subscription")
        val paid = Robolectric.setupActivity(BlockerPremiumActivity::class.java)
        waitUntil(paid) { "Your plan" in texts(paid) }
        // The trailing space is part of the shown text, which must match exactly.
        assertTrue("Annual " in texts(paid))
        // Resets the paid flag so later tests start unpaid.
        AppPreferenceUseCase.setIsUserSubscribed(false)
    }
}
