/*
 * Exercises the connected service end to end. It covers app rules with and without time windows,
 * the search-block switch alongside an app rule, prevent-uninstall on a Settings page, and the
 * violation ladder of warning then phone lock. It also covers the block screen's countdown and
 * redirect, and the per-feature switches. Tests drive the service by fed accessibility events or
 * by calling showBlockWithPunishment and pullView directly. They then read the shown flag, the
 * block-screen state or the overlays' visibility flows, taking the last view of BlockScreenUtil's
 * WindowManager shadow as the window just added.
 */
package com.obmefen.blocker.service

import android.accessibilityservice.AccessibilityService
import android.content.Intent
import android.os.Looper
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import com.blocking.sites.R
import com.obmefen.blocker.ComposeSemantics.click
import com.obmefen.blocker.ComposeSemantics.texts
import com.obmefen.blocker.OnBlockerService
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.block_screen.BlockScreenUtil
import com.obmefen.blocker.blocklist.blocking_options.always.AlwaysBlockUseCase
import com.obmefen.blocker.blocklist.domain.usecases.BlockListUseCase
import com.obmefen.blocker.dashboard.installLaunchable
import com.obmefen.blocker.punishment.domain.repository.PunishmentRepository
import com.obmefen.blocker.punishment.presentation.ui.PhoneBlockOverlay
import com.obmefen.blocker.punishment.presentation.ui.ViolationWarningOverlay
import java.time.Duration
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

/** The blocking jobs: app rules, prevent uninstall, punishment, the block screen. */
class MyAccessibilityServiceTest : ServiceTestBase() {
    @Test
    fun appRuleSavedAfterConnectBlocks_windowRuleOutsideItsWindowDoesNot() {
        val now = Calendar.getInstance()
        // Two hours ahead of now, wrapping past midnight: at 14:10 the window is 16:00 to 16:30,
        // and at 23:10 it is 01:00 to 01:30. The current time therefore never falls inside it.
        val later = (now.get(Calendar.HOUR_OF_DAY) + 2) % 24
        val windows = """[{"startTime":"%02d:00","endTime":"%02d:30"}]""".format(later, later)
        runBlocking {
            val useCase = get<BlockListUseCase>(BlockListUseCase::class.java)
            useCase.addApp(CHAT, "Chat", "BLOCK_WINDOW", windows)
            // Waits until the row is stored, before connect().
            settle { runBlocking { useCase.getDataFromBlocklistDb().size } == 1 }
        }
        connect()
        // A rule saved while the service runs applies at once.
        runBlocking { get<AlwaysBlockUseCase>(AlwaysBlockUseCase::class.java).save(GAME, "a1") }

        feed(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, node(CHAT, "hello"))
        // The windowed rule is outside its window, so the chat app passes.
        assertFalse(shown)

        feed(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, node(GAME, "play"))
        settle { shown }
        assertTrue(shown)
        assertEquals("app_in_block_list_blocking", state.blockingFeatureName)
        // Blocking also sends the user home through the global home action.
        assertTrue(AccessibilityService.GLOBAL_ACTION_HOME in shadowOf(service).globalActionsPerformed)
    }

    @Test
    fun telegramAppRuleStillBlocksWhileTelegramSearchBlockIsOn() {
        connect()
        OnBlockerService.setBlockTeleSearch(true)
        // The app rule is saved while the search block is on. The reported feature must be the app
        // rule's, not a search block.
        runBlocking { get<AlwaysBlockUseCase>(AlwaysBlockUseCase::class.java).save("org.telegram.messenger", "a1") }

        feed(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, node("org.telegram.messenger", "Chats"))
        settle { shown }
        assertTrue(shown)
        assertEquals("app_in_block_list_blocking", state.blockingFeatureName)
    }

    @Test
    fun uninstallPageBlockedWhenPreventUninstallIsOn() {
        connect()
        val appName = service.getString(com.blocking.sites.R.string.app_name)
        // A Settings window whose children show this app's name and an Uninstall label; the event
        // text is the app name too.
        val settingsPage = node(SETTINGS, null, null, node(SETTINGS, appName), node(SETTINGS, "Uninstall"))

        feed(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, settingsPage, appName)
        // With prevent-uninstall still off, the same page passes.
        assertFalse(shown)

        OnBlockerService.setPreventUninstallEnabled(true)
        feed(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, settingsPage, appName)
        settle { shown }
        assertEquals("block_screen_prevent_uninstall", state.blockingFeatureName)
    }

    @Test
    fun settingsOpenedAfterAChatSayingAddUserIsNotBlocked() {
        connect()
        OnBlockerService.setPreventUninstallEnabled(true)
        // Checked right after the chat event, with no settle.
        feed(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, node(CHAT, "Add user"), "Add user")
        assertFalse(shown)

        // The Settings window sends no text of its own.
        feed(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, node(SETTINGS, "Network"))
        // settle gives a block screen time to appear, and the assert below requires that none
        // does, so the earlier chat text must not carry over to Settings.
        settle { shown }
        assertFalse(shown)
    }

    @Test
    fun fourthViolationWarns_fifthLocksThePhone() {
        connect()
        val warning = get<ViolationWarningOverlay>(ViolationWarningOverlay::class.java)
        val lock = get<PhoneBlockOverlay>(PhoneBlockOverlay::class.java)
        // Three violations leave both overlays hidden.
        repeat(3) {
            service.showBlockWithPunishment("Game", "blocked", GAME, "app_in_block_list_blocking")
            settle()
        }
        assertFalse(warning.visibilityFlow.value)

        // The fourth violation shows the warning but not the lock.
        service.showBlockWithPunishment("Game", "blocked", GAME, "app_in_block_list_blocking")
        settle { warning.visibilityFlow.value }
        assertTrue(warning.visibilityFlow.value)
        assertFalse(lock.visibilityFlow.value)
        // The warning window shows its card; its button closes it.
        val windows = Shadow.extract<ShadowWindowManagerImpl>(BlockScreenUtil.appContext.getSystemService(WindowManager::class.java))
        assertTrue(service.getString(R.string.violation_dialog_alert_title) in texts(windows.views.last()))
        // Clicks the got-it button by its text, which sets the warning flow back to false.
        click(windows.views.last(), service.getString(R.string.violation_dialog_got_it_text))
        assertFalse(warning.visibilityFlow.value)

        // The fifth violation locks the phone, and the newest window shows the phone-blocked text.
        service.showBlockWithPunishment("Game", "blocked", GAME, "app_in_block_list_blocking")
        settle { lock.visibilityFlow.value }
        assertTrue(lock.visibilityFlow.value)
        assertTrue(service.getString(R.string.violation_screen_phone_blocked_text) in texts(windows.views.last()))
    }

    @Test
    fun phoneLockedAgainRightAfterALockEnds_theEndedLockWindowIsRemoved() {
        connect()
        val lock = get<PhoneBlockOverlay>(PhoneBlockOverlay::class.java)
        val windows = Shadow.extract<ShadowWindowManagerImpl>(BlockScreenUtil.appContext.getSystemService(WindowManager::class.java))
        // Five violations in a row end with the lock shown.
        repeat(5) {
            service.showBlockWithPunishment("Game", "blocked", GAME, "app_in_block_list_blocking")
            settle { lock.visibilityFlow.value }
        }
        // Kept so the test can check below that this window is removed when the next lock comes.
        val endedLock = windows.views.last()
        // The lock runs out (its stored end time is brought forward), and the next five violations
        // come at once.
        runBlocking { get<PunishmentRepository>(PunishmentRepository::class.java).setBlockEndTime(0L) }
        // Steps the fake clock 20 ms at a time until the lock sees its end and hides.
        while (lock.visibilityFlow.value) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        repeat(5) {
            service.showBlockWithPunishment("Game", "blocked", GAME, "app_in_block_list_blocking")
            settle { lock.visibilityFlow.value }
        }
        // One more second lets the removal of the ended window run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertTrue(lock.visibilityFlow.value)
        assertFalse(endedLock in windows.views)
        assertTrue(service.getString(R.string.violation_screen_phone_blocked_text) in texts(windows.views.last()))
    }

    @Test
    fun blockScreenCountsDownThenBackOpensCustomRedirectWithCustomMessage() {
        connect()
        AppPreferenceUseCase.setCustomMessageForBlockScreen("Stay focused")
        AppPreferenceUseCase.setCustomUrlForBlockScreen("example.org")
        // Lets the stored message and URL take effect before the screen is pulled.
        settle()

        BlockScreenUtil.pullView("reddit.com", "in your block list", CHROME, "website_in_block_list_blocking")
        settle { state.customMessage.isNotEmpty() }
        assertEquals("Stay focused", state.customMessage)
        assertFalse(state.isBackButtonEnabled)

        // During the countdown the action button does not close the screen.
        BlockScreenUtil.onActionClick()
        assertTrue(shown)

        // After 5 s of fake time the back button is enabled, and the next click closes the screen
        // and opens the custom URL.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(state.isBackButtonEnabled)
        BlockScreenUtil.onActionClick()
        settle()
        assertFalse(shown)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://example.org", started.dataString)

        // A redirect app chosen on the dashboard wins over the URL.
        installLaunchable("com.example.focus")
        AppPreferenceUseCase.setCustomAppForBlockScreen("com.example.focus")
        AppPreferenceUseCase.setIsCustomRedirectionIsApp(true)
        // Waits until the app flag reads back, so the next screen uses the app redirect.
        settle { AppPreferenceUseCase.getIsCustomRedirectIsApp() }
        BlockScreenUtil.pullView("reddit.com", "in your block list", CHROME, "website_in_block_list_blocking")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        BlockScreenUtil.onActionClick()
        settle()
        assertEquals("com.example.focus", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.packageName)
    }


    @Test
    fun reelsSearchFieldsAndOtherVpnAppsAreBlockedWhenSwitchedOn() {
        connect()
        OnBlockerService.setBlockInstaAndFacebookReels(true)
        OnBlockerService.setBlockTwitterSearch(true)
        OnBlockerService.setBlockSearchInInsta(true)
        // The other VPN package is passed in the map given to the switch.
        OnBlockerService.setBlockVPNOverideByOtherApps(true, mapOf("com.other.vpn" to true))
        // Each case pairs a source node (package, text, view id) with the feature name its block
        // must report. The other VPN app is expected with an empty feature name.
        val cases = listOf(
            node(CHROME, "instagram.com/reel/abc", "$CHROME:id/url_bar") to "block_screen_insta_facebook_reels",
            node("com.twitter.android", "", "com.twitter.android:id/query") to "block_screen_twitter_search",
            node("com.instagram.android", "", "com.instagram.android:id/action_bar_search_edit_text") to "block_screen_insta_search",
            node("com.other.vpn", "Connect") to "",
        )
        for ((source, type) in cases) {
            // The source is wrapped under a root node of its own package and sent as a focus
            // event.
            feed(AccessibilityEvent.TYPE_VIEW_FOCUSED, node(source.packageName.toString(), null, null, source), source = source)
            settle { shown }
            assertEquals(type, state.blockingFeatureName)
            // Hiding after each case makes the next settle wait for a new screen instead of
            // passing on the old one.
            BlockScreenUtil.hide()
        }
    }
}
