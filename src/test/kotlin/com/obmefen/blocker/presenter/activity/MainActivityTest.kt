/*
 * Drives the main screen's tabs. Each tab label opens its fragment under a tag, replacing the
 * dashboard. The block list tab shows a seeded entry, removes it on delete and brings it back on
 * Undo. Taps and texts go through the shared Compose helpers, while waitUntil and findViewTreeRoot
 * here lay out and search only the first Compose root found under the window.
 */
package com.obmefen.blocker.presenter.activity

import com.obmefen.blocker.ComposeSemantics.click
import com.obmefen.blocker.ComposeSemantics.texts
import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.obmefen.blocker.blocklist.domain.usecases.BlockListUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import com.obmefen.blocker.dashboard.container.DashboardContainerFragment
import com.obmefen.blocker.forum_screen.CommunityForumFragment
import com.obmefen.blocker.presenter.root.FocusActivityFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun eachTabOpensItsScreen() {
        val activity = Robolectric.setupActivity(MainActivity::class.java)
        // The dashboard is shown at launch, before any tap.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("dashboard") is DashboardContainerFragment)

        click(activity, "Community")
        // Over the glass tabs, the selected tab's label is drawn a second time, highlighted.
        assertEquals(2, texts(activity).count { it == "Community" })
        assertEquals(1, texts(activity).count { it == "Dashboard" })
        assertTrue(activity.supportFragmentManager.findFragmentByTag("community") is CommunityForumFragment)
        // Switching tabs removes the dashboard fragment rather than hiding it.
        assertNull(activity.supportFragmentManager.findFragmentByTag("dashboard"))

        click(activity, "Focus")
        assertTrue(activity.supportFragmentManager.findFragmentByTag("focus") is FocusActivityFragment)
    }

    @Test
    fun blockListTabShowsItemsAndUndoesADeletion() {
        // Seeds one website before the screen is built, so the list has a row to delete.
        runBlocking { get<BlockListUseCase>(BlockListUseCase::class.java).addWebsiteOrkeyword("example.com", "w1") }
        val activity = Robolectric.setupActivity(MainActivity::class.java)
        click(activity, "Block list")
        waitUntil(activity) { "example.com" in texts(activity) }

        // The row's delete button (an icon, found by its description).
        fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::walk)
        // Walks only the first Compose root found, which must hold the block list.
        walk(activity.window.decorView.findViewTreeRoot().semanticsOwner.rootSemanticsNode).first {
            it.config.getOrNull(SemanticsActions.OnClick) != null &&
                it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("Delete")
        }.config[SemanticsActions.OnClick].action!!.invoke()
        // The delete tap removes the row, and waitUntil gives the list time to update.
        waitUntil(activity) { "example.com" !in texts(activity) }

        click(activity, "Undo")
        // Undo restores the same entry.
        waitUntil(activity) { "example.com" in texts(activity) }
    }

    /**
     * Depth-first search for the first view that is a Compose root. A leaf that isn't one fails
     * its cast, runCatching turns that into null, and firstNotNullOf skips it. It throws
     * NoSuchElementException only when no child of a group yields a root.
     */
    private fun android.view.View.findViewTreeRoot(): ViewRootForTest =
        this as? ViewRootForTest ?: (this as android.view.ViewGroup).let { g ->
            (0 until g.childCount).firstNotNullOf { runCatching { g.getChildAt(it).findViewTreeRoot() }.getOrNull() }
        }

    /** Lets frames run (and lays the Compose root out) until [check] holds. */
    @OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun waitUntil(activity: android.app.Activity, check: () -> Boolean) {
        // Five-second wall-clock deadline. As in the kit's version, check with two arguments is
        // the standard library's and throws with the current texts.
        val end = System.currentTimeMillis() + 5000
        while (!check()) {
            check(System.currentTimeMillis() < end) { "timed out: " + texts(activity) }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
            // Lays out only the first root, not every one.
            activity.window.decorView.findViewTreeRoot().measureAndLayoutForTest()
            Thread.sleep(5)
        }
    }
}
