package com.obmefen.blocker.custom_list

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.obmefen.blocker.blocklist.presenter.BlockListUiState
import com.obmefen.blocker.model.AppsInfo
import com.obmefen.blocker.whitelist.ui.WhiteListUiState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Block list tab shows the block list, and its add button reports the tab it is on. */
@RunWith(RobolectricTestRunner::class)
class FeaturesScreenTest {
    @After
    fun tearDown() = stopKoin()

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun blockListTabShowsItemsAndAddsToTheSelectedList() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val added = mutableListOf<Int>()
        activity.setContent {
            FeaturesScreen(
                true, false,
                BlockListUiState.Success(listOf(AppsInfo(null, "example.com", "", false, "Web", "w1"))),
                WhiteListUiState.Success(emptyList()),
                false, false, 0, false,
                { added += it }, {}, {}, {}, { _, _ -> }, {}, { _, _, _ -> }, { _, _ -> }, { _, _, _ -> },
                {}, {}, {}, {}, {}, {},
            )
        }
        shadowOf(Looper.getMainLooper()).idle()
        val root = composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        val shown = texts(root)
        assertTrue(shown.containsAll(listOf("Block list", "Whitelist", "example.com", "Website", "Add items")))

        fun click(label: String, node: SemanticsNode = root): Boolean =
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true) {
                var n: SemanticsNode? = node
                while (n != null && n.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick) == null) n = n.parent
                n!!.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke(); true
            } else node.children.any { click(label, it) }
        click("Add items")
        click("Whitelist")
        shadowOf(Looper.getMainLooper()).idle()
        click("Add items")
        assertEquals(listOf(0, 1), added)
    }
}
