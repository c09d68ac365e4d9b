package com.obmefen.blocker

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Clicks in the Compose content of the dialog shown last (a Compose Dialog has its own window). */
object DialogSemantics {

    private fun find(v: View): ViewRootForTest? = v as? ViewRootForTest
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    /** Clicks the clickable element that shows [label] as text or content description. */
    fun click(label: String) {
        shadowOf(Looper.getMainLooper()).idle()
        val root = find(ShadowDialog.getLatestDialog().window!!.decorView)!!
        fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::walk)
        walk(root.semanticsOwner.rootSemanticsNode).first {
            it.config.getOrNull(SemanticsActions.OnClick) != null &&
                (it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == label } ||
                    label in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty())
        }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
