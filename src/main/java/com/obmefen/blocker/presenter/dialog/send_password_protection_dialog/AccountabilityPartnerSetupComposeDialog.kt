/*
 * The dialog shows Compose content with a Koin view model scoped to it. The content reports its
 * end through onDismiss, and handleSetupResult passes that result to the listener and then
 * dismisses.
 */
package com.obmefen.blocker.presenter.dialog.send_password_protection_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import com.blocking.sites.R
import com.obmefen.blocker.utils.BlockerTheme
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts the accountability-partner setup steps (intro, partner e-mail, mailed code, success).
 * When the steps close, the result (true once the partner's code was accepted) goes to the
 * listener and the dialog is dismissed.
 */
class AccountabilityPartnerSetupComposeDialog : DialogFragment() {

    private val model: AccountabilityPartnerSetupViewModel by viewModel()
    /**
     * Without a listener the result is dropped, but the dialog still closes.
     */
    private var onSetupResult: ((Boolean) -> Unit)? = null

    companion object {
        const val TAG = "AccountabilityPartnerSetupComposeDialog"

        fun newInstance(): AccountabilityPartnerSetupComposeDialog = AccountabilityPartnerSetupComposeDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog window is created, so the style applies to it.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The content calls this once its steps close, with true only after the partner's
                // code was accepted.
                BlockerTheme { AccountabilityPartnerSetupContent(model = model, onDismiss = ::handleSetupResult) }
            }
        }
    }

    fun setOnSetupResultListener(listener: (Boolean) -> Unit) {
        onSetupResult = listener
    }

    private fun handleSetupResult(isSuccess: Boolean) {
        // The listener runs before dismiss, while the fragment is still attached.
        onSetupResult?.invoke(isSuccess)
        dismiss()
    }
}
