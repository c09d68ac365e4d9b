/*
 * Shows a full-screen, dismissible dialog whose Compose content is the payment-cancelled screen,
 * with optional title, subtitle and button texts. newInstance puts the texts into the fragment
 * arguments bundle. onCreateView reads them back into fields, and ScreenContent hands those fields
 * to PremiumPaymentCancelledScreen unchanged. Each of the two buttons first notifies the listener,
 * if one is set, and then dismisses the dialog. The listener must be attached with
 * setOnItemClickListener before a click for it to hear about it.
 */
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

class PremiumPaymentCancelledDialog : DialogFragment() {

    /**
     * Callbacks for the two buttons; each one is called just before the dialog requests its own
     * dismissal.
     */
    interface ItemClickListener {
        fun onGetPremiumClicked()
        fun onCloseClicked()
    }

    companion object {
        const val KEY_TITLE = "key_title"
        const val KEY_SUBTITLE = "key_subtitle"
        const val KEY_PRIMARY_TEXT = "key_primary_text"
        const val KEY_SECONDARY_TEXT = "key_secondary_text"
        
        // Factory method with default parameter values; only non-null texts are stored
        fun newInstance(
            title: String? = null,
            subtitle: String? = null,
            primaryButtonText: String? = null,
            secondaryButtonText: String? = null
        ): PremiumPaymentCancelledDialog {
            val frag = PremiumPaymentCancelledDialog()
            // A null text leaves its key absent from the bundle, so getString returns null for it
            // later and the screen receives null for that text.
            val args = Bundle().apply {
                title?.let { putString(KEY_TITLE, it) }
                subtitle?.let { putString(KEY_SUBTITLE, it) }
                primaryButtonText?.let { putString(KEY_PRIMARY_TEXT, it) }
                secondaryButtonText?.let { putString(KEY_SECONDARY_TEXT, it) }
            }
            frag.arguments = args
            return frag
        }
    }

    /**
     * Held only in this instance's field, not in the arguments bundle; while it is null, either
     * button still dismisses the dialog.
     */
    var mOnItemClickListener: ItemClickListener? = null
    
    // Custom text parameters (null = default)
    private var customTitle: String? = null
    private var customSubtitle: String? = null
    private var primaryButtonText: String? = null
    private var secondaryButtonText: String? = null

    override fun getTheme(): Int = R.style.PremiumFullScreenDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Get custom parameters from arguments
        customTitle = arguments?.getString(KEY_TITLE)
        customSubtitle = arguments?.getString(KEY_SUBTITLE)
        primaryButtonText = arguments?.getString(KEY_PRIMARY_TEXT)
        secondaryButtonText = arguments?.getString(KEY_SECONDARY_TEXT)
        
        // DisposeOnViewTreeLifecycleDestroyed ties disposal of the composition to the view tree's
        // lifecycle owner rather than to detaching from the window.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { ThemedContent() }
        }
    }

    /**
     * The window exists by now, so it can be resized here: it is stretched to full screen with a
     * transparent background so the composed screen draws its own backdrop. Back press and outside
     * taps both cancel it, unlike PremiumSuccessBottomDialog.
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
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
        PremiumPaymentCancelledScreen(
            title = customTitle,
            subtitle = customSubtitle,
            primaryActionText = primaryButtonText,
            secondaryActionText = secondaryButtonText,
            onPrimaryAction = { handleGetPremium() },
            onSecondaryAction = { handleClose() }
        )
    }

    /**
     * Listener first, then dismiss, so the callback runs before the dismissal is requested.
     */
    private fun handleGetPremium() {
        mOnItemClickListener?.onGetPremiumClicked()
        dismiss()
    }

    private fun handleClose() {
        mOnItemClickListener?.onCloseClicked()
        dismiss()
    }

    fun setOnItemClickListener(listener: ItemClickListener?) {
        mOnItemClickListener = listener
    }

    /**
     * False whenever the fragment holds no dialog, as well as when the dialog is hidden.
     */
    fun isShowing(): Boolean = dialog?.isShowing ?: false
}
