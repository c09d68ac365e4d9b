/*
 * Holds four service test classes on the block screen, each run against a freshly connected
 * service. They drive the service through stored preferences, list entries and fed accessibility
 * events, and use settle to wait until the screen is shown. They then read its state or click its
 * buttons through AllWindows, and check which activity was started. Timing is controlled by
 * advancing the main looper's fake clock rather than by real waiting.
 */
package com.obmefen.blocker.service

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.RatingBar
import com.blocking.sites.R
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.block_screen.BlockScreenType
import com.obmefen.blocker.block_screen.BlockScreenUtil
import com.obmefen.blocker.blocklist.domain.usecases.BlockListUseCase
import com.obmefen.blocker.custom_app_browser.domain.repository.ReplacedAppRepository
import com.obmefen.blocker.custom_app_browser.presentation.ui.InAppBrowserActivity
import com.obmefen.blocker.custom_list.AllWindows
import com.obmefen.blocker.presenter.activity.MainActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** The block screen's branches as the service shows them: reboot, block list. */
class BlockScreenTest : ServiceTestBase() {
    /**
     * A getter, so each use fetches the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun firstConnectAfterARebootShowsTheSettingUpScreen() {
        AppPreferenceUseCase.setLastSystemBootTime(1L)
        // Waits until the stored boot time reads back, so that connect() sees it.
        settle { AppPreferenceUseCase.getLastSystemBootTime() == 1L }
        connect()
        settle { shown }
        assertEquals(BlockScreenType.BLOCK_SCREEN_FRESH_REBOOT_SETTING_UP, state.type)
        assertTrue(app.getString(R.string.block_screen_restoring_protection) in AllWindows.texts())

        // Advances the fake clock 16 seconds before pressing Okay; that press must then close the
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        AllWindows.click(app.getString(R.string.okay))
        assertFalse(shown)
    }

    @Test
    fun editBlockListOpensTheBlockListTab() {
        storeBlockList("example.com")
        // The app rule gives the app event below something to match, and the site entry is what
        // the opened tab must list.
        runBlocking { get<BlockListUseCase>(BlockListUseCase::class.java).addApp(GAME, "Game", "ALWAYS") }
        connect()
        feed(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, node(GAME, "play"))
        settle { shown }

        AllWindows.click(app.getString(R.string.block_screen_edit_block_list_text))
        assertFalse(shown)
        val started = shadowOf(app).nextStartedActivity
        // The intent started by the edit button is replayed into a real MainActivity. The wait
        // passes only if that activity shows the block-list tab with the stored site.
        Robolectric.buildActivity(MainActivity::class.java, started).setup()
        AllWindows.waitUntil { "example.com" in AllWindows.texts() }
    }
}

/** Own JVM: a reboot screen shown before would hold the block screen. */
class BlockScreenCountdownTest : ServiceTestBase() {
    /**
     * Timeline on the fake clock: the first block comes at 0 s and the second at 2 s. At 5 s the
     * back button is still disabled, although 5 s have passed since the first block. At 7 s it is
     * enabled, so the countdown restarted with the second block and ran its own span from 2 s.
     */
    @Test
    fun aSecondBlockWithinTheCountdownKeepsBackOffForItsOwnFourSeconds() {
        storeBlockList("reddit.com")
        connect()
        openUrl("https://www.reddit.com/r/one")
        settle { shown }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        openUrl("https://www.reddit.com/r/two")
        settle { shown }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertFalse(state.isBackButtonEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(state.isBackButtonEnabled)
    }
}

/** Own JVM: the app-name lookup keeps the first app's package manager. */
class CustomAppBlockScreenTest : ServiceTestBase() {
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    @Test
    fun replacedAppShowsItsCustomScreenWhichOpensTheInAppBrowser() {
        val app = RuntimeEnvironment.getApplication()
        // Installs the package with a label because the open button's text is the string resource
        // formatted with that label, and the click below finds the button by that exact text.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = TIKTOK
            applicationInfo = ApplicationInfo().apply { packageName = TIKTOK; nonLocalizedLabel = "TikTok" }
        })
        // Maps the site key to the package; the started in-app browser must carry that same key as
        // its "site" extra.
        get<ReplacedAppRepository>(ReplacedAppRepository::class.java).replace("tiktok", listOf(TIKTOK))
        connect()

        feed(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, node(TIKTOK, "For you"))
        settle { shown }
        AllWindows.click(app.getString(R.string.custom_app_block_open, "TikTok"))
        assertFalse(shown)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(InAppBrowserActivity::class.java.name, started.component!!.className)
        assertEquals("tiktok", started.getStringExtra("site"))
    }

    private companion object {
        const val TIKTOK = "com.zhiliaoapp.musically"
    }
}

/** Own JVM: the count of block screens shown starts at zero. */
class RatingCardTest : ServiceTestBase() {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun everyFifthBlockAsksForARatingAndFiveStarsOpenTheStorePage() {
        storeBlockList("reddit.com")
        connect()
        // Between blocks the previous screen is hidden so that each settle waits for a new screen.
        // The condition also waits for the custom message before showRatingCard is read.
        val cards = (1..5).map { i ->
            if (i > 1) BlockScreenUtil.hide()
            openUrl("https://www.reddit.com/r/page$i")
            settle { shown && state.customMessage.isNotEmpty() }
            state.showRatingCard
        }
        // Of the five blocks, only the fifth asks for a rating.
        assertEquals(listOf(false, false, false, false, true), cards)

        val bar = ratingBar()
        // Moves the bar with right-key presses before submitting. Submit must close the screen,
        // record the rating and open the store page for this package.
        repeat(5) { bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)) }
        AllWindows.click(app.getString(R.string.submit_text))
        assertFalse(shown)
        assertTrue(AppPreferenceUseCase.ratingGiven)
        assertEquals("market://details?id=${app.packageName}", shadowOf(app).nextStartedActivity.dataString)
    }

    /**
     * Finds the rating bar by searching, depth first, every root view that WindowManagerGlobal
     * holds in its private mViews list, which is read by reflection. firstNotNullOf throws if no
     * window contains one.
     */
    private fun ratingBar(): RatingBar {
        fun find(v: View): RatingBar? = v as? RatingBar
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        return views.firstNotNullOf { find(it as View) }
    }
}
