package com.obmefen.blocker

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Reads an activity's or a dialog window's Compose content through its semantics tree (merged, as a user sees it). */
object ComposeSemantics {

    /** Every Compose root under [v] (a screen may hold several ComposeViews). */
    private fun roots(v: View): List<ViewRootForTest> = (v as? ViewRootForTest)?.let { listOf(it) }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()

    private fun nodes(window: View): List<SemanticsNode> {
        shadowOf(Looper.getMainLooper()).idle()
        val all = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { all += n; n.children.forEach(::walk) }
        roots(window).forEach { walk(it.semanticsOwner.rootSemanticsNode) }
        return all
    }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** The texts of a window's root view, such as a dialog's. */
    fun texts(window: View): List<String> = nodes(window).flatMap { it.texts() }

    /** Clicks the clickable element that shows [label]. */
    fun click(activity: Activity, label: String) = click(activity.window.decorView, label)

    fun click(window: View, label: String) {
        val node = nodes(window).first { it.config.getOrNull(SemanticsActions.OnClick) != null && label in it.texts() }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
