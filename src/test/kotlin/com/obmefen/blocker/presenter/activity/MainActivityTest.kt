package com.obmefen.blocker.presenter.activity

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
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
        assertTrue(texts(activity).contains("Dashboard"))

        click(activity, "Focus")

        val shown = texts(activity)
        // The bar's label and the Focus tab's screen.
        assertTrue(shown.count { it == "Focus" } == 2)
        assertFalse(shown.count { it == "Dashboard" } == 2)
    }

    private fun root(activity: MainActivity): ViewRootForTest {
        fun find(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(activity.window.decorView)!!
    }

    private fun nodes(activity: MainActivity): List<SemanticsNode> {
        shadowOf(Looper.getMainLooper()).idle()
        val all = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { all += n; n.children.forEach(::walk) }
        walk(root(activity).semanticsOwner.unmergedRootSemanticsNode)
        return all
    }

    private fun texts(activity: MainActivity): List<String> = nodes(activity).flatMap {
        it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text }
    }

    private fun click(activity: MainActivity, label: String) {
        val node = nodes(activity).first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                n.children.any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
    }
}
