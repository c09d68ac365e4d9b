/*
 * Drives the app under Robolectric the way a new user would, from the package's launch intent
 * through onboarding, Google sign-in, set-up, the offers, the permissions and the tutorial, ending
 * on MainActivity. Each test starts a local CloudFunctionsServer and points the app at it before
 * any activity is built, then stops the server and Koin afterwards. Screens are advanced with the
 * tap, await, tapNext, type and swipeLeft helpers, and follow builds each activity a screen starts
 * as the next step. walkFromSignInToMain is shared with OnboardingVariantBTest, so both onboarding
 * paths finish with the same walk. Each permission is granted through Robolectric shadows while
 * the permission screen is paused.
 */
package com.obmefen.blocker.launcher_screen

import android.accessibilityservice.AccessibilityServiceInfo
import android.app.Activity
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.PowerManager
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityManager
import com.blocking.sites.R
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.onboarding_screen.premium_free_trail_screens.OneAppReplaceAllActivity
import com.obmefen.blocker.onboarding_screen.premium_free_trail_screens.PremiumFreeTrailActivity
import com.obmefen.blocker.permission_screen.ui.activity.PermissionsForEnableAccessibilityActivity
import com.obmefen.blocker.pointAppAtServer
import com.obmefen.blocker.presenter.activity.MainActivity
import com.obmefen.blocker.service.MyAccessibilityService
import com.obmefen.blocker.sign_in.SettingUpDashboardActivity
import com.obmefen.blocker.sign_in.SignInActivity
import com.obmefen.blocker.utils.IosSwitch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings
import org.robolectric.util.ReflectionHelpers
import server.CloudFunctionsServer

/** A new user goes from the launcher icon to the main screen, tapping what each screen shows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class NewUserJourneyTest {
    /**
     * A fresh server for each test, created in setUp and stopped in tearDown.
     */
    private lateinit var server: CloudFunctionsServer

    @Before
    fun setUp() {
        // Port 0 lets the system pick any free port, so tests never clash over a fixed one.
        server = CloudFunctionsServer.start(0)
        // This runs before any activity is built, so the first screen already talks to this
        // server.
        pointAppAtServer(server)
    }

    @After
    fun tearDown() {
        server.stop()
        // Koin's context is global and outlives the test, so it is stopped here and the next test
        // can start one afresh.
        stopKoin()
    }

    @Test
    fun newUserOnTheDefaultOnboardingGoesFromTheLauncherToTheMainScreen() {
        // The package's launch intent is what tapping the launcher icon sends, and setup() runs
        // create, start and resume.
        val launcher = Robolectric.buildActivity(
            BlockerLauncherActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)
        ).setup().get()
        // tap waits for the text itself, so no separate await is needed before it.
        tap(launcher, s(R.string.launcher_screen_get_started))
        await(launcher, s(R.string.launcher_screen_hii))
        tapNext(launcher)
        tap(launcher, s(R.string.laucher_screen_quit_adult_content_text))
        tap(launcher, s(R.string.launcher_screen_heard_from_google))
        await(launcher, s(R.string.laucher_screen_great_get_started_text))
        // tapNext only returns once the Next button is gone or the shown texts have changed, so
        // the await after it sees the new screen.
        tapNext(launcher)
        // The five brain screens, one Next each.
        for (title in listOf(R.string.launcher_screen_brain_title_one, R.string.launcher_screen_brain_title_two,
            R.string.launcher_screen_brain_title_three, R.string.launcher_screen_brain_title_three,
            R.string.launcher_screen_brain_title_five_text)) {
            await(launcher, s(title))
            tapNext(launcher)
        }
        await(launcher, s(R.string.launcher_screen_what_will_you_call_me))
        type(launcher, "Rex")
        tapNext(launcher)
        // This screen gets 20 seconds instead of the default 8 before await gives up.
        await(launcher, s(R.string.launcher_screen_ai_blocking_title_onboarding), 20_000)
        // Each swipe is followed by two seconds of looper time, so the pages settle before the
        // next swipe and before the sign-up tap.
        repeat(4) { swipeLeft(launcher) }
        tap(launcher, s(R.string.launcher_screen_sign_up))

        // The cast fails the test if the launcher started anything other than SignInActivity.
        walkFromSignInToMain(follow(launcher).get() as SignInActivity)
        assertTrue(AppPreferenceUseCase.isTutorialShown)
    }

    @Test
    fun aPressThatIsCancelledInsteadOfLiftedDoesNotMoveOn() {
        val launcher = Robolectric.buildActivity(
            BlockerLauncherActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)
        ).setup().get()
        // Ending the press with ACTION_CANCEL, as a parent scroll taking the gesture would, must
        // not count as a tap.
        tap(launcher, s(R.string.launcher_screen_get_started), MotionEvent.ACTION_CANCEL)
        // The check in waitFor throws on timeout, and runCatching turns that into a failure; the
        // 2-second bound keeps the wait short.
        assertTrue(runCatching { await(launcher, s(R.string.launcher_screen_hii), 2_000) }.isFailure)
        tap(launcher, s(R.string.launcher_screen_get_started))
        await(launcher, s(R.string.launcher_screen_hii))
        // "Next" is matched as literal text, the same text tapNext looks for.
        tap(launcher, "Next", MotionEvent.ACTION_CANCEL)
        assertTrue(runCatching { await(launcher, s(R.string.laucher_screen_quit_adult_content_text), 2_000) }.isFailure)
    }
}

/**
 * A getter, so every use reads the application of the test that is running.
 */
private val app get() = RuntimeEnvironment.getApplication()
private fun s(id: Int) = app.getString(id)

/** From the sign-in screen through set-up, the offers, the permissions and the tutorial to the main screen. */
internal fun walkFromSignInToMain(signIn: SignInActivity) {
    // Tapping Google sign-in starts the account picker for a result.
    tap(signIn, s(R.string.sign_continue_with_google_text))
    val picker = shadowOf(signIn).nextStartedActivityForResult
    // That start also sits in the plain started-activity queue, and taking it out keeps the later
    // follow(signIn) from picking the picker again.
    shadowOf(signIn).nextStartedActivity
    // The account picker answers with the account the user picks.
    val account = Robolectric.buildActivity(
        Class.forName(picker.intent.component!!.className).asSubclass(Activity::class.java), picker.intent
    ).setup().get()
    // The picker's result code and intent go back to the sign-in screen as its activity result.
    shadowOf(signIn).receiveResult(picker.intent, shadowOf(account).resultCode, shadowOf(account).resultIntent)
    // The download links are offered once; back closes the offer.
    waitFor(signIn, 20_000) { ShadowDialog.getLatestDialog()?.isShowing == true && signIn.supportFragmentManager.findFragmentByTag("DownloadLinksDialog") != null }
    ShadowDialog.getLatestDialog().window!!.decorView.let {
        // A back press is a down and then an up key event on the dialog's window.
        it.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        it.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    val settingUp = follow(signIn).get() as SettingUpDashboardActivity
    val oneApp = follow(settingUp).get() as OneAppReplaceAllActivity
    tap(oneApp, s(R.string.launcher_screen_continue_text))
    val trial = follow(oneApp).get() as PremiumFreeTrailActivity
    tap(trial, s(R.string.permission_screen_skip_text))

    // The permission screen: each switch leads to where the user grants it, then back here.
    val permissions = follow(trial)
    // Skipping the trial has to land on the accessibility permission screen.
    assertEquals(PermissionsForEnableAccessibilityActivity::class.java, permissions.get().javaClass)
    touch(permissions.get(), R.id.includeEnableAccessibilityPermission)
    val guide = follow(permissions.get())
    // The permission screen is paused while the user is away in the guide and the settings.
    permissions.pause()
    tap(guide.get(), s(R.string.permission_setting_open_settings))
    // The permission is granted only while the screen is not resumed, so it can only see the
    // change when it comes back.
    grantAccessibility()
    // The guide comes back first and the permission screen under it after, as on returning from
    // the settings.
    guide.pause().resume()
    permissions.resume()
    touch(permissions.get(), R.id.includeEnableOverlayPermission)
    permissions.pause()
    // Overlay permission is granted between pause and resume, just like accessibility.
    ShadowSettings.setCanDrawOverlays(true)
    permissions.resume()
    touch(permissions.get(), R.id.includeDisableBatterPermission)
    permissions.pause()
    shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
    permissions.resume()

    // Once the third permission is granted, the next activity started from the permission screen
    // is the tutorial.
    val tutorial = follow(permissions.get()).get()
    // The first two tutorial steps move on with Next, and the third ends with Finish.
    for (step in listOf(R.string.tutorial_screen_ai_title, R.string.tutorial_screen_app_title)) {
        await(tutorial, s(step))
        tap(tutorial, s(R.string.tutorial_screen_next_button))
    }
    await(tutorial, s(R.string.tutorial_screen_website_title))
    tap(tutorial, s(R.string.tutorial_screen_finish_button))
    assertEquals(MainActivity::class.java, follow(tutorial).get().javaClass)
}

/** The user turns the app's accessibility service on in the system settings. */
private fun grantAccessibility() {
    val info = AccessibilityServiceInfo()
    // The service's identity comes from its resolve info, a field with no public setter, so it is
    // set by reflection to this package and MyAccessibilityService.
    ReflectionHelpers.setField(info, "mResolveInfo", ResolveInfo().apply {
        serviceInfo = ServiceInfo().apply { packageName = app.packageName; name = MyAccessibilityService::class.java.name }
    })
    // The accessibility manager now reports this one service as enabled.
    shadowOf(app.getSystemService(AccessibilityManager::class.java)).setEnabledAccessibilityServiceList(listOf(info))
}

/** A finger down and up on the switch inside the permission card [card]. */
private fun touch(activity: Activity, card: Int) {
    // Each permission card holds its own switch under the same id, so the card is found first.
    val switch = activity.findViewById<View>(card).findViewById<IosSwitch>(R.id.permissionSwitch)
    val time = SystemClock.uptimeMillis()
    // Both events share one down time and the up comes 50 ms later, at (1, 1) in the switch's own
    // coordinates.
    switch.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
    switch.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
    // The main looper is idled so anything the switch posts runs before the caller goes on.
    ShadowLooper.idleMainLooper()
}
