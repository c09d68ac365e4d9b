/*
 * Lets tests find Compose content in every open window, including dialogs that are not under the
 * activity's views. It reads the window list from WindowManagerGlobal by reflection, takes the
 * first Compose root of each window, and flattens their semantics trees, newest window first.
 * click, type and waitForFocusedField wait for a matching node under a 15 s real-time limit, and
 * waitUntil polls any condition for up to 30 s. Every read idles the main looper first, so pending
 * frames and dialog shows have run.
 */
package com.obmefen.blocker.custom_list

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Compose content of every open window (activity, dialogs, Compose dialogs), newest window first. */
object AllWindows {
    /**
     * mViews is a hidden field and is reached by reflection; it lists windows oldest first, so
     * reversing it puts the newest dialog first.
     */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        return views.reversed()
    }

    /**
     * Depth-first search that stops at the first Compose root, so only one root per window is
     * read.
     */
    private fun composeRoot(v: View): ViewRootForTest? = v as? ViewRootForTest
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    @OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun nodes(): List<SemanticsNode> {
        // Runs 16 ms of looper time before every read, so frames due since the last action are
        // composed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::walk)
        return windows().mapNotNull(::composeRoot).flatMap { root ->
            root.measureAndLayoutForTest()
            walk(root.semanticsOwner.rootSemanticsNode)
        }
    }

    /**
     * Includes content descriptions, so icon buttons with no text can be matched by their
     * description too.
     */
    private fun labels(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    fun texts(): List<String> = nodes().flatMap(::labels)

    /**
     * Polls for up to 15 s of real time; on timeout, check throws IllegalStateException with the
     * texts then on screen.
     */
    private fun find(what: String, test: (SemanticsNode) -> Boolean): SemanticsNode {
        val end = System.currentTimeMillis() + 15000
        while (true) {
            nodes().firstOrNull(test)?.let { return it }
            check(System.currentTimeMillis() < end) { "no $what in " + texts() }
            Thread.sleep(10)
        }
    }

    /** Waits until an element showing [label] can be clicked, then clicks it. */
    fun click(label: String) {
        find(label) { it.config.getOrNull(SemanticsActions.OnClick) != null && label in labels(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Waits until a text field has the input focus. */
    fun waitForFocusedField() {
        find("focused text field") { it.config.getOrNull(SemanticsActions.SetText) != null && it.config.getOrNull(SemanticsProperties.Focused) == true }
    }

    /** Types [texts] into the text fields in order, the first into the first field. */
    fun type(vararg texts: String) {
        find("text field") { it.config.getOrNull(SemanticsActions.SetText) != null }
        nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }.zip(texts) { field, text ->
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * Each round runs 16 ms of looper time and sleeps 10 ms of real time for background threads,
     * and throws "timed out" after 30 s.
     */
    fun waitUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 30000
        while (!check()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(10)
        }
    }
}
