/*
 * Holds the too_easy_disable_feature screen: a FrameLayout root with a disable button, a
 * ComposeView and two included feature rows. Each row is wrapped in a FeatureRow that finds its
 * own icon, title, description, switch, arrow and info icon. Only inflate creates an instance, and
 * the views are found once, when it is built.
 */
package com.blocking.sites.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding
import com.blocking.sites.R
import com.obmefen.blocker.utils.IosSwitch

/**
 * View binding of layout too_easy_disable_feature, written by hand. In Kotlin, not Java, because
 * its callers read a view named `switch`, a Java keyword.
 */
class TooEasyDisableFeatureBinding private constructor(private val rootView: FrameLayout) : ViewBinding {
    val disableFeatureBtn: Button = rootView.findViewById(R.id.disableFeatureBtn)
    val composeView: ComposeView = rootView.findViewById(R.id.composeView)
    /**
     * Each FeatureRow searches only its own include, so the two rows can reuse the same child ids
     * without clashing.
     */
    val includePasswordProtection = FeatureRow(rootView.findViewById(R.id.includePasswordProtection))
    val includeLongSentence = FeatureRow(rootView.findViewById(R.id.includeLongSentence))

    override fun getRoot(): FrameLayout = rootView

    /** One included too_easy_feature_row. */
    class FeatureRow(val root: View) {
        val icon: ImageView = root.findViewById(R.id.icon)
        val title: TextView = root.findViewById(R.id.title)
        val description: TextView = root.findViewById(R.id.description)
        val switch: IosSwitch = root.findViewById(R.id.switchButton)
        val arrow: ImageView = root.findViewById(R.id.arrow)
        val infoIcon: ImageView = root.findViewById(R.id.infoIcon)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): TooEasyDisableFeatureBinding {
            val root = inflater.inflate(R.layout.too_easy_disable_feature, parent, false) as FrameLayout
            if (attachToParent) parent?.addView(root)
            return TooEasyDisableFeatureBinding(root)
        }
    }
}
