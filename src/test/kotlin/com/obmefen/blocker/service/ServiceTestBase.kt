/*
 * Gives each service test a running MyAccessibilityService under Robolectric, plus helpers that
 * build node trees, send events to the service and read the block screen's state. setUp turns on
 * the main switch and app-and-website blocking before every test. tearDown hides the block screen
 * and stops Koin, so the next test builds a fresh graph. A test calls connect() before feed() or
 * openUrl(), because both use the service that connect() creates. Each step ends in settle(),
 * which runs posted main-looper work and gives background work time to finish.
 */
package com.obmefen.blocker.service

import android.accessibilityservice.AccessibilityService
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import com.obmefen.blocker.OnBlockerService
import com.obmefen.blocker.block_screen.BlockScreenUtil
import com.obmefen.blocker.blocklist.domain.usecases.BlockListUseCase
import com.obmefen.blocker.utils.AccessibilityServiceUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAccessibilityRecord

/** Starts the app and the service, and feeds the service accessibility events over a node tree. */
@RunWith(RobolectricTestRunner::class)
abstract class ServiceTestBase {
    /**
     * Set only by connect(); reading it before then throws UninitializedPropertyAccessException.
     */
    protected lateinit var service: MyAccessibilityService

    @Before
    fun setUp() {
        OnBlockerService.setMainSwitchBlocker(true)
        OnBlockerService.setAppsAndWebsiteBlockEnabled(true)
        OnBlockerService.setPreventUninstallEnabled(false)
    }

    @After
    fun tearDown() {
        BlockScreenUtil.hide()
        stopKoin()
    }

    /**
     * Each round idles the main looper and then sleeps 20 ms, until [until] holds or five seconds
     * pass. A last idle runs any work posted during the final round. A timeout does not fail, so
     * the caller's assertion decides. With the default { false }, the call is a fixed wait of
     * about five seconds.
     */
    protected fun settle(until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + 5_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (!until() && System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Starts the service the way the system does once the lists are stored; Chrome is installed. */
    protected fun connect() {
        // Gives Chrome an activity with an ACTION_VIEW, BROWSABLE and DEFAULT filter for http and
        // https, so intent queries for web links resolve to it.
        val chrome = ComponentName(CHROME, "$CHROME.Main")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(chrome)
            addIntentFilterForActivity(chrome, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("http")
                addDataScheme("https")
            })
        }
        service = Robolectric.setupService(MyAccessibilityService::class.java)
        // onServiceConnected is protected on AccessibilityService and setupService does not call
        // it, so reflection calls it the way the system does after binding.
        AccessibilityService::class.java.getDeclaredMethod("onServiceConnected")
            .apply { isAccessible = true }.invoke(service)
        // Waits until either the launchable-app list or the block list has entries. The plain
        // settle() after it then waits about five seconds more for the rest of the connection
        // work.
        settle { AccessibilityServiceUtils.allLaunchableAppsList.isNotEmpty() || AccessibilityServiceUtils.blockList.isNotEmpty() }
        settle()
    }

    /**
     * A [viewId] makes the node an EditText with that resource name; without one it is a
     * FrameLayout. Children are attached through the shadow. For example, node(CHROME, url,
     * "$CHROME:id/url_bar") gives an EditText holding url.
     */
    protected fun node(pkg: String, text: String? = null, viewId: String? = null, vararg children: AccessibilityNodeInfo) =
        AccessibilityNodeInfo.obtain().apply {
            packageName = pkg
            className = if (viewId != null) "android.widget.EditText" else "android.widget.FrameLayout"
            this.text = text
            viewId?.let { viewIdResourceName = it }
            children.forEach { shadowOf(this).addChild(it) }
        }

    /** Android's event: the active window's root, and the view that sent it when [source] is given. */
    protected fun feed(type: Int, root: AccessibilityNodeInfo, vararg texts: String, source: AccessibilityNodeInfo? = null) {
        // The root is set before the event is delivered, so code that reads the active window
        // inside onAccessibilityEvent sees this tree.
        shadowOf(service).setRootInActiveWindow(root)
        service.onAccessibilityEvent(AccessibilityEvent(type).apply {
            // The event's package is copied from the root, so the event and the window always name
            // the same app.
            packageName = root.packageName
            texts.forEach { text.add(it) }
            source?.let { Shadow.extract<ShadowAccessibilityRecord>(this).setSourceNode(it) }
        })
        settle()
    }

    /**
     * A content change in Chrome whose root has one EditText child with the url_bar id and the URL
     * as its text.
     */
    protected fun openUrl(url: String) =
        feed(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED,
            node(CHROME, null, null, node(CHROME, url, "$CHROME:id/url_bar")))

    /**
     * Both properties read the current flow value on each access, so each read is a snapshot taken
     * at that moment.
     */
    protected val shown get() = BlockScreenUtil.visibilityFlow.value
    protected val state get() = BlockScreenUtil.uiStateFlow.value

    /**
     * Adds each item through BlockListUseCase with ids b0, b1 and so on. It then waits until the
     * database row count equals the number of items; for "reddit.com" and "poker" it waits for two
     * rows.
     */
    protected fun storeBlockList(vararg items: String) = runBlocking {
        val useCase = get<BlockListUseCase>(BlockListUseCase::class.java)
        items.forEachIndexed { i, item -> useCase.addWebsiteOrkeyword(item, "b$i") }
        settle { runBlocking { useCase.getDataFromBlocklistDb().size } == items.size }
    }

    protected companion object {
        const val CHROME = "com.android.chrome"
        const val GAME = "com.example.game"
        const val CHAT = "com.example.chat"
        const val SETTINGS = "com.android.settings"
    }
}
