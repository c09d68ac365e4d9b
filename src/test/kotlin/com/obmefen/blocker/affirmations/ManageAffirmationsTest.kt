/*
 * Drives ManageAffirmationsScreen, hosted in a bare ComponentActivity, through Compose semantics
 * rather than views. nodes() reads every window's root view from WindowManagerGlobal by
 * reflection, finds each Compose owner and flattens its semantics tree. click and type call the
 * nodes' OnClick and SetText actions directly. saved polls the stored list, because writes reach
 * it asynchronously. The tests cover adding a custom affirmation, the free-user limit of one, and
 * editing then deleting through a row's menu.
 */
package com.obmefen.blocker.affirmations

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.obmefen.blocker.affirmations.presentation.screens.ManageAffirmationsScreen
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.utils.BlockerTheme
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ManageAffirmationsTest {

    @After
    fun tearDown() {
        // A frame asked for while paused must still run, or the next test's activity never draws.
        ShadowChoreographer.setPaused(false)
        // Unpausing alone does not run the pending frame; the 100 ms idle lets it run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        stopKoin()
    }

    /** Semantics nodes of every window (activity, dialogs, popup menus), in tree order. */
    private fun nodes(): List<SemanticsNode> {
        // 300 ms of looper time first, so recomposition and any window that is opening have
        // settled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // WindowManagerGlobal.mViews lists the root view of each window added in the process.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        // Depth-first search for the first Compose root view in a window; windows without one are
        // skipped.
        fun find(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val all = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { all += n; n.children.forEach(::walk) }
        // Windows come in the order they were added and nodes in pre-order. So last { } picks the
        // newest window's match, for example a dialog's Save over the screen's.
        views.filterIsInstance<View>().mapNotNull(::find).forEach { walk(it.semanticsOwner.rootSemanticsNode) }
        return all
    }

    /**
     * An empty list when the node has no Text property.
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun click(node: SemanticsNode) { node.config[SemanticsActions.OnClick].action!!.invoke() }

    /**
     * Only clickable nodes whose texts include the label count; the last match wins.
     */
    private fun click(label: String) =
        click(nodes().last { it.config.getOrNull(SemanticsActions.OnClick) != null && label in it.texts() })

    /**
     * The last node with SetText is the newest text field, such as the one in the open dialog.
     */
    private fun type(text: String) =
        nodes().last { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))

    /**
     * Polls up to 100 times, 20 ms apart. It returns the final read even if it differs, so
     * assertEquals shows the actual list.
     */
    private fun saved(expected: List<String>): List<String> {
        for (i in 0 until 100) {
            val list = runBlocking { AppPreferenceUseCase.getUserAffirmations() }
            if (list == expected) return list
            Thread.sleep(20)
        }
        return runBlocking { AppPreferenceUseCase.getUserAffirmations() }
    }

    /**
     * The back and save callbacks do nothing; the tests check only the stored list.
     */
    private fun openScreen() = Robolectric.buildActivity(ComponentActivity::class.java).setup().get().apply {
        setContent { BlockerTheme { ManageAffirmationsScreen(onBack = {}, onSave = {}) } }
    }

    /** Opens the row menu of a saved affirmation: the icon button right after its text. */
    private fun openRowMenu(affirmation: String) {
        var all = nodes()
        // Each nodes() call idles 300 ms, so this gives the list up to 20 more reads for the text
        // to appear.
        repeat(20) { if (all.none { affirmation in it.texts() }) all = nodes() }
        // In pre-order the node right after the row's text is its menu icon button.
        click(all[all.indexOfFirst { affirmation in it.texts() } + 1])
    }

    @Test
    fun aCustomAffirmationAddedThroughTheDialogIsPersisted() {
        AppPreferenceUseCase.setUserAffirmations(emptyList())
        // Waits for the reset to read back before the screen opens.
        saved(emptyList())
        openScreen()
        click("Custom affirmation")
        type("I am calm")
        click("Save")
        assertEquals(listOf("I am calm"), saved(listOf("I am calm")))
    }

    @Test
    fun aFreeUserWithOneAffirmationGetsThePremiumDialogInsteadOfAddingAnother() {
        AppPreferenceUseCase.setUserAffirmations(listOf("I am calm"))
        saved(listOf("I am calm"))
        openScreen()
        click("Custom affirmation")
        // No text field appears, so no add dialog was opened.
        assertFalse(nodes().any { it.config.getOrNull(SemanticsActions.SetText) != null })
        assertTrue(nodes().any { "View plans" in it.texts() })
        assertEquals(listOf("I am calm"), saved(listOf("I am calm")))
    }

    @Test
    fun theRowMenuEditsAndDeletesASavedAffirmation() {
        AppPreferenceUseCase.setUserAffirmations(listOf("I am calm"))
        saved(listOf("I am calm"))
        // The menu's popup asks for a new frame in every frame: frames come only as the clock moves.
        ShadowChoreographer.setPaused(true)
        // With frames paused, each 16 ms of looper time releases one frame.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        openScreen()
        openRowMenu("I am calm")
        click("Edit")
        type("I am steady")
        click("Save")
        assertEquals(listOf("I am steady"), saved(listOf("I am steady")))
        openRowMenu("I am steady")
        click("Delete")
        assertEquals(emptyList<String>(), saved(emptyList()))
    }
}
