package com.obmefen.blocker.blocker_bot.presentation.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import com.blocking.sites.R
import com.obmefen.blocker.blocker_bot.presentation.viewmodel.BlockerBotOtpViewModel
import com.obmefen.blocker.utils.BlockerTheme
import org.koin.androidx.viewmodel.ext.android.viewModel

class BlockerBotOtpDialog : DialogFragment() {

    companion object {
        const val TAG = "BlockerBotOtpDialog"
        private const val ARG_KEY = "arg_key"
        private const val ARG_ITEM_NAME = "arg_item_name"

        /**
         * A null itemName is stored as is and read back as null in onCreate.
         */
        fun newInstance(key: String, itemName: String? = null): BlockerBotOtpDialog =
            BlockerBotOtpDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_KEY, key)
                    putString(ARG_ITEM_NAME, itemName)
                }
            }
    }

    private val viewModel: BlockerBotOtpViewModel by viewModel()

    private var featureKey: String = ""
    private var itemName: String? = null
    /**
     * Held only in memory, not in arguments, so a recreated dialog has no listener until one is
     * set again.
     */
    private var onVerifiedListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialog)
        // A missing key falls back to an empty string.
        featureKey = arguments?.getString(ARG_KEY) ?: ""
        itemName = arguments?.getString(ARG_ITEM_NAME)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view leaves the window, so it lives no longer than
            // the dialog's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                BlockerTheme {
                    BlockerBotOtpContent(
                        viewModel = viewModel,
                        featureKey = featureKey,
                        itemName = itemName,
                        onDismiss = { dismiss() },
                        onVerified = {
                            onVerifiedListener?.invoke()
                            dismiss()
                        }
                    )
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Done in onStart, once the window exists. It fills the screen with a transparent
            // background, so the content draws its own bottom-anchored sheet over a half-dimmed
            // backdrop.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawableResource(android.R.color.transparent)
            setGravity(Gravity.BOTTOM)
            setDimAmount(0.5f)
        }
    }

    fun setOnVerifiedListener(listener: () -> Unit) {
        onVerifiedListener = listener
    }
}
