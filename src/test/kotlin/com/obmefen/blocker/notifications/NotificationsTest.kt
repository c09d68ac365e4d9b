/*
 * Drives the notifications screen under Robolectric. It checks that each card's button starts the
 * right system settings screen and that both cards hide once notification permission and the
 * battery-optimisation exemption are granted. It also checks what the banner does for a signed-out
 * user, a user with an email address and an anonymous user. Each test opens a fresh activity
 * through open(), and the banner test also starts a local CloudFunctionsServer and reads the mails
 * it recorded. tearDown signs out and stops Koin, so the next test starts with no user and a new
 * DI container.
 */
package com.obmefen.blocker.notifications

import android.Manifest
import android.content.Context
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import com.blocking.sites.R
import com.google.firebase.auth.FirebaseAuth
import com.obmefen.blocker.custom_list.AllWindows.waitUntil
import com.obmefen.blocker.pointAppAtServer
import com.obmefen.blocker.sign_in.domain.SignWithEmailUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.CloudFunctionsServer
import java.time.Duration

/** The notifications screen: its two cards (notification permission, battery optimisation) and the banner. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    @After
    fun tearDown() {
        // The signed-in Firebase user outlives a test, so it is cleared here. stopKoin lets the
        // next test's application start Koin again, since starting it twice fails.
        FirebaseAuth.getInstance().signOut()
        stopKoin()
    }

    /**
     * Runs the activity through create, start and resume and returns it. The first test calls it
     * twice, the second time after the grants.
     */
    private fun open(): NotificationsActivity = Robolectric.buildActivity(NotificationsActivity::class.java).setup().get()

    /**
     * Each card is an included layout: the outer id picks the include and R.id.card picks the card
     * inside it. requireViewById throws if either view is missing.
     */
    private fun NotificationsActivity.card(id: Int) = requireViewById<View>(id).requireViewById<View>(R.id.card)

    @Test
    fun cardsOpenTheirSettingsAndHideOnceGranted() {
        val activity = open()
        assertEquals(View.VISIBLE, activity.card(R.id.enableNotification).visibility)
        assertEquals("Open settings", activity.requireViewById<View>(R.id.enableNotification).requireViewById<android.widget.Button>(R.id.button).text.toString())
        activity.requireViewById<View>(R.id.enableNotification).requireViewById<View>(R.id.button).performClick()
        // nextStartedActivity takes the oldest recorded start, so each call consumes one intent.
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.action)
        assertEquals("package:" + activity.packageName, details.dataString)

        assertEquals(View.VISIBLE, activity.card(R.id.disableBattery).visibility)
        activity.requireViewById<View>(R.id.disableBattery).requireViewById<View>(R.id.button).performClick()
        // The click shows a dialog fragment; idling the main looper runs the pending commit so
        // that findFragmentByTag can find it.
        shadowOf(Looper.getMainLooper()).idle()
        activity.supportFragmentManager.findFragmentByTag("disableBatteryOptimizationDialog")!!
            .requireView().requireViewById<View>(R.id.goToSettingsButton).performClick()
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        val app = RuntimeEnvironment.getApplication()
        // Both grants are made before a second activity is opened, and both of that new activity's
        // cards must be gone.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager).setIgnoringBatteryOptimizations(app.packageName, true)
        val again = open()
        assertEquals(View.GONE, again.card(R.id.enableNotification).visibility)
        assertEquals(View.GONE, again.card(R.id.disableBattery).visibility)
    }

    @Test
    fun bannerAsksASignedOutUserToSignInAndMailsASignedInUserTheExtension() {
        // The banner's mail goes through a server, so this test points the app at a local one and
        // stops it before asserting.
        val server = CloudFunctionsServer.start(0)
        pointAppAtServer(server)
        FirebaseAuth.getInstance().signOut()
        val activity = open()
        // While the condition fails, each of at most 300 rounds advances the main looper by 20 ms
        // and sleeps 10 ms. It never throws, so a miss shows up in the assertion that follows.
        fun waitFor(condition: () -> Boolean) = repeat(300) {
            if (!condition()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10) }
        }

        activity.requireViewById<View>(R.id.bannerVideo).performClick()
        // The login sheet counts as shown once its view exists.
        waitFor { activity.supportFragmentManager.findFragmentByTag("LoginBottomDialog")?.view != null }
        assertTrue(activity.supportFragmentManager.findFragmentByTag("LoginBottomDialog")!!.isVisible)

        // runBlocking waits for the sign-in to finish, so the second banner tap sees a signed-in
        // user with an email address.
        runBlocking { get<SignWithEmailUseCase>(SignWithEmailUseCase::class.java)("ana@example.org", "password1", "Ana") }
        activity.requireViewById<View>(R.id.bannerVideo).performClick()
        waitFor { server.sentMails().isNotEmpty() }
        server.stop()
        // A single entry means the first, signed-out tap sent no mail.
        assertEquals(listOf("ana@example.org: triggerChromeExtensionInstallEmail"), server.sentMails())
    }

    @Test
    fun bannerTappedByASignedInUserWithoutAnEmailLeavesTheScreenUsable() {
        // An anonymous user has no email address.
        FirebaseAuth.getInstance().signInAnonymously()
        val activity = open()
        activity.requireViewById<View>(R.id.bannerVideo).performClick()
        // The progress dialog opens, and closes again as there is no address to send to.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == false }
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }
}
