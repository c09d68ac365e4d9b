package com.obmefen.blocker

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.toSize
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Reads an activity's or a dialog window's Compose content through its semantics tree (merged, as a user sees it). */
object ComposeSemantics {

    /** Every Compose root in the activity's window (a screen may hold several ComposeViews). */
    private fun roots(activity: Activity): List<ViewRootForTest> = roots(activity.window.decorView)

    /** Every Compose root under [v] (an activity's window, or a window the app added itself). */
    private fun roots(v: View): List<ViewRootForTest> = (v as? ViewRootForTest)?.let { listOf(it) }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()

    private fun nodes(activity: Activity): List<SemanticsNode> = nodes(activity.window.decorView)

    private fun nodes(v: View): List<SemanticsNode> {
        shadowOf(Looper.getMainLooper()).idle()
        val all = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { all += n; n.children.forEach(::walk) }
        roots(v).forEach { walk(it.semanticsOwner.rootSemanticsNode) }
        return all
    }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(v: View): List<String> = nodes(v).flatMap { it.texts() }

    /** Clicks the clickable element that shows [label]. */
    fun click(activity: Activity, label: String) = click(activity.window.decorView, label)

    fun click(v: View, label: String) {
        val node = nodes(v).first { it.config.getOrNull(SemanticsActions.OnClick) != null && label in it.texts() }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * A finger down and up on the middle of [label] where the screen shows it (an element that reads
     * raw pointer input, or a link inside a longer text); an element scrolled out of the window is
     * scrolled into it first. [beside]: the clickable element right of [label] in its row instead (a
     * switch with no text of its own).
     */
    @OptIn(ExperimentalComposeUiApi::class)
    fun tap(activity: Activity, label: String, beside: Boolean = false) {
        fun all(r: ViewRootForTest): List<SemanticsNode> {
            val all = mutableListOf<SemanticsNode>()
            fun walk(n: SemanticsNode) { all += n; n.children.forEach(::walk) }
            walk(r.semanticsOwner.unmergedRootSemanticsNode)
            return all
        }
        fun find() = roots(activity).firstNotNullOf { r -> all(r).firstOrNull { n -> n.texts().any { label in it } }?.let { r to it } }
        shadowOf(Looper.getMainLooper()).idle()
        val root = find().first
        var node = find().second
        fun bounds(n: SemanticsNode) = Rect(n.positionInRoot, n.size.toSize())
        var scroller = node.parent
        while (scroller != null && scroller.config.getOrNull(SemanticsActions.ScrollBy) == null) scroller = scroller.parent
        repeat(5) {
            if (scroller == null || bounds(node).bottom <= scroller!!.boundsInRoot.bottom) return@repeat
            scroller!!.config[SemanticsActions.ScrollBy].action!!.invoke(0f, bounds(node).bottom - scroller!!.boundsInRoot.bottom + 1f)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            root.measureAndLayoutForTest()
            node = find().second
        }
        val text = node.texts().first { label in it }
        val center = if (beside) all(root).first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null &&
            bounds(n).left >= bounds(node).right && bounds(n).center.y in bounds(node).top..bounds(node).bottom }.let(::bounds).center
        else if (text == label) bounds(node).center else {
            val layout = mutableListOf<TextLayoutResult>()
            node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layout)
            layout[0].getPathForRange(text.indexOf(label), text.indexOf(label) + label.length).getBounds().center + node.positionInRoot
        }
        val time = SystemClock.uptimeMillis()
        (root as View).dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, center.x, center.y, 0))
        (root as View).dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, center.x, center.y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
