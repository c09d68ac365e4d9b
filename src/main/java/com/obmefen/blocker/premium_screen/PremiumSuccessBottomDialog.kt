package com.obmefen.blocker.premium_screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import com.blocking.sites.R
import com.obmefen.blocker.utils.BlockerTheme

class PremiumSuccessBottomDialog : DialogFragment() {

    interface ItemClickListener {
        fun onItemClicked(done: Boolean)
    }

    companion object {
        const val KEY_IS_UPGRADE = "key_is_upgrade"
        const val KEY_PLAN_TYPE = "key_plan_type"
        const val KEY_TITLE = "key_title"
        const val KEY_SUBTITLE = "key_subtitle"
        const val KEY_BUTTON_TEXT = "key_button_text"

        // Factory method with default parameter values
        fun newInstance(
            isUpgrade: Boolean = false,
            planType: PremiumSelectedPlan = PremiumSelectedPlan.ANNUAL,
            title: String? = null,
            subtitle: String? = null,
            buttonText: String? = null
        ): PremiumSuccessBottomDialog {
            val frag = PremiumSuccessBottomDialog()
            val args = Bundle().apply {
                putBoolean(KEY_IS_UPGRADE, isUpgrade)
                // Stored as a String because Bundle has no enum putter. It is read back with
                // valueOf.
                putString(KEY_PLAN_TYPE, planType.name)
                title?.let { putString(KEY_TITLE, it) }
                subtitle?.let { putString(KEY_SUBTITLE, it) }
                buttonText?.let { putString(KEY_BUTTON_TEXT, it) }
            }
            frag.arguments = args
            return frag
        }

        // Overload that ignores its argument and uses all defaults
        fun newInstance(ignored: Float): PremiumSuccessBottomDialog {
            return newInstance(isUpgrade = false, planType = PremiumSelectedPlan.ANNUAL)
        }
    }

    var mOnItemClickListener: ItemClickListener? = null
    private var isUpgrade: Boolean = false
    private var planType: PremiumSelectedPlan = PremiumSelectedPlan.ANNUAL
    
    // Custom text parameters (null = default)
    private var customTitle: String? = null
    private var customSubtitle: String? = null
    private var customButtonText: String? = null

    override fun getTheme(): Int = R.style.PremiumFullScreenDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Get arguments from bundle
        isUpgrade = arguments?.getBoolean(KEY_IS_UPGRADE, false) ?: false
        
        // Parse plan type from string with fallback to ANNUAL if invalid
        val planTypeString = arguments?.getString(KEY_PLAN_TYPE)
        // valueOf throws for an unknown name, and we fall back to ANNUAL. The plan is stored by
        // enum name, so renaming a constant makes stored arguments fall back to ANNUAL.
        planType = try {
            PremiumSelectedPlan.valueOf(planTypeString ?: "ANNUAL")
        } catch (e: Exception) {
            PremiumSelectedPlan.ANNUAL
        }
        
        // Get custom text parameters (null = use defaults)
        customTitle = arguments?.getString(KEY_TITLE)
        customSubtitle = arguments?.getString(KEY_SUBTITLE)
        customButtonText = arguments?.getString(KEY_BUTTON_TEXT)
        
        // The composition is disposed with the fragment's view lifecycle. Values read above stay
        // fixed for this view's lifetime.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { ThemedContent() }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Back press and outside taps do not close this dialog. handleDone is the only dismiss
            // in this class, so onItemClicked(true) is called on every close made here.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.setLayout(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT
            )
            window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
        }
    }

    @Composable
    private fun ThemedContent() {
        BlockerTheme {
            ScreenContent()
        }
    }

    @Composable
    private fun ScreenContent() {
        PremiumSuccessScreen(
            isUpgrade = isUpgrade,
            planType = planType,
            title = customTitle,
            subtitle = customSubtitle,
            buttonText = customButtonText,
            onDoneClicked = { handleDone() }
        )
    }

    private fun handleDone() {
        // Always passes true. No path here reports false.
        mOnItemClickListener?.onItemClicked(true)
        dismiss()
    }

    fun setOnItemClickListener(listener: ItemClickListener?) {
        mOnItemClickListener = listener
    }

    fun isShowing(): Boolean = dialog?.isShowing ?: false
}
