/*
 * Covers the older intro flow: the onboarding slides that lead to sign-in, the launcher screen's
 * delayed skip button, and the premium fragment's plans for a user who is first signed out and
 * then signed in. Product data is put into the shared Profile object before the screens are built,
 * and tearDown clears it again along with the user and Koin. The premium test never gets a billing
 * answer, so it only checks what the screen shows and that the user stays unpaid.
 */
package com.obmefen.blocker.onboarding_screen

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.blocking.sites.R
import com.google.firebase.auth.FirebaseAuth
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.launcher_screen.LauncherActivity
import com.obmefen.blocker.model.Profile
import com.obmefen.blocker.premium_screen.PremiumFragment
import com.obmefen.blocker.premium_screen.annualProduct
import com.obmefen.blocker.sign_in.SignInActivity
import com.obmefen.blocker.subscription_helper.SubscriptionHelper
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class LegacyIntroScreensTest {

    @After
    fun tearDown() {
        // Profile is a shared object whose product list and annual product outlive a test, so they
        // are reset here along with the signed-in user. The cast works only while productDetails
        // is backed by a mutable list.
        FirebaseAuth.getInstance().signOut()
        (Profile.productDetails as MutableList).clear()
        Profile.annualSkuDetails = null
        // Clears the global Koin context so the next test's application can start it again.
        stopKoin()
    }

    @Test
    fun introSlidesGoOnToSignInAfterTheLastSlide() {
        val activity = Robolectric.setupActivity(OnboardingActivity::class.java)
        val next = activity.findViewById<View>(R.id.btn_next)
        // The first two Next taps only move between slides: no activity is started, and the skip
        // button is hidden on the slide reached.
        repeat(2) { next.performClick() }
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btn_skip).visibility)

        next.performClick()
        // The next tap leaves for sign-in and records that the intro was shown.
        assertEquals(SignInActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(AppPreferenceUseCase.isIntroScreenShown)
    }

    @Test
    fun legacyLauncherOffersSkipAfterTwentySecondsAndGoesOn() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Gives the active network the internet capability before the launcher starts.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        val activity = Robolectric.setupActivity(LauncherActivity::class.java)
        val skip = activity.findViewById<View>(R.id.skipButton)
        assertEquals(View.GONE, skip.visibility)

        // Twenty-one seconds of main-looper time is just past the twenty-second delay in the
        // test's name.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))
        assertEquals(View.VISIBLE, skip.visibility)
        skip.performClick()
        // Skipping starts another activity; the test only checks that it is not the launcher
        // itself.
        assertNotEquals(LauncherActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun legacyPremiumFragmentShowsThePlansAndStaysLockedForAnUnpaidUser() {
        // The same annual product is both added to the plan list and set as the annual one. Its
        // 39990000 micros are shown as $39.99.
        Profile.addProductDetailsToList(annualProduct())
        Profile.annualSkuDetails = annualProduct()
        val activity = Robolectric.setupActivity(FragmentActivity::class.java)
        // commitNow attaches the fragment at once, and the idle that follows lets posted work run.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, PremiumFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("$39.99", activity.findViewById<android.widget.TextView>(R.id.annualPriceText).text.toString())
        assertEquals("Select a plan", activity.findViewById<android.widget.TextView>(R.id.planTitle).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.lifeTimeAccessSubscribeNowBtn).visibility)

        // Without a signed-in user a plan is neither chosen nor bought.
        activity.findViewById<View>(R.id.annuallyPlanLayout).performClick()
        // The savings badge marks the chosen plan, so its staying hidden shows that no plan was
        // chosen.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.annualSavingBadge).visibility)

        // Signed in, the plan is chosen and its purchase asked for; no store answers, so the user stays unpaid.
        FirebaseAuth.getInstance().signInAnonymously()
        activity.findViewById<View>(R.id.annuallyPlanLayout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.annualSavingBadge).visibility)
        // The charge text is built from the same product's formatted price.
        assertTrue(activity.findViewById<android.widget.TextView>(R.id.chargeDescText).text.startsWith("You are charged $39.99 annually"))
        // No store connection answers, so the subscription state stays unpaid.
        assertFalse(SubscriptionHelper.isSubscribed())
    }
}
