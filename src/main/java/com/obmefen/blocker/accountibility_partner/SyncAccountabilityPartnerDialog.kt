package com.obmefen.blocker.accountibility_partner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import com.blocking.sites.R

/**
 * Dialog that lets the user keep the same accountability partner id,
 * set a new one, or cancel.
 */
class SyncAccountabilityPartnerDialog : DialogFragment() {

    /**
     * Listeners are plain fields and are not saved, so after the dialog is recreated they stay
     * null until setOnListeners is called again, and buttons only dismiss.
     */
    private var onUseSameId: (() -> Unit)? = null
    private var onSetNewId: (() -> Unit)? = null
    private var onCancel: (() -> Unit)? = null

    companion object {
        const val TAG = "SyncAccountabilityPartnerDialog"
        private const val ARG_EMAIL = "arg_email"
        private const val ARG_PLATFORM = "arg_platform"

        /**
         * Values go into arguments so they survive recreation, unlike the listeners.
         */
        fun newInstance(email: String, platform: String): SyncAccountabilityPartnerDialog {
            val dialog = SyncAccountabilityPartnerDialog()
            val args = Bundle().apply {
                putString(ARG_EMAIL, email)
                putString(ARG_PLATFORM, platform)
            }
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val email = arguments?.getString(ARG_EMAIL).orEmpty()
        // A missing email becomes an empty string and a missing platform falls back to "android".
        val platform = arguments?.getString(ARG_PLATFORM) ?: "android"

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view is destroyed, not when the window
            // detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Each action runs its listener first, then dismisses.
                SyncAccountabilityPartnerContent(
                    email = email,
                    platform = platform,
                    onUseSameId = { onUseSameId?.invoke(); dismiss() },
                    onSetNewId = { onSetNewId?.invoke(); dismiss() },
                    onCancel = { onCancel?.invoke(); dismiss() }
                )
            }
        }
    }

    fun setOnListeners(
        onUseSameId: () -> Unit,
        onSetNewId: () -> Unit,
        onCancel: () -> Unit = {}
    ) {
        this.onUseSameId = onUseSameId
        this.onSetNewId = onSetNewId
        this.onCancel = onCancel
    }
}
