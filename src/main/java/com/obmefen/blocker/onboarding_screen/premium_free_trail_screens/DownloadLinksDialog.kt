/*
 * Shows the download-links screen as a full-screen dialog. When the view is created it marks the
 * screen as shown, reads the signed-in e-mail, and hosts DownloadLinksScreen with a view model
 * from Koin. The screen's Done and close buttons both call dismiss(). Every dismissal, whether
 * from those buttons or from the system, reaches onDismiss, which calls the listener the caller
 * set.
 */
package com.obmefen.blocker.onboarding_screen.premium_free_trail_screens

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import com.blocking.sites.R
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.premium_screen.PremiumFragmentViewModel
import com.obmefen.blocker.utils.BlockerTheme
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Offers to e-mail the download links for all platforms to the signed-in user; shown once. */
class DownloadLinksDialog : DialogFragment() {
    /**
     * Created lazily, so it first exists when setContent composes the screen, and it is scoped to
     * this fragment.
     */
    private val premiumFragmentViewModel: PremiumFragmentViewModel by viewModel()
    /**
     * Held only in this instance and not in saved state, so it has to be set on the instance that
     * gets shown.
     */
    private var onDismiss: (() -> Unit)? = null

    fun setOnDismissListener(listener: () -> Unit) {
        onDismiss = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate because DialogFragment reads the style when it builds the dialog, which
        // happens after this.
        setStyle(STYLE_NO_TITLE, R.style.PremiumFullScreenDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Set as soon as the view exists, so closing at once still counts as shown; a
            // recreated view sets it again.
            AppPreferenceUseCase.setDownloadLinksScreenShown(true)
            // With no signed-in e-mail the screen shows, and would send, an empty address.
            val email = FirebaseUtils.getEmailId().orEmpty()
            setContent {
                BlockerTheme { DownloadLinksScreen(email, premiumFragmentViewModel) { dismiss() } }
            }
        }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This is the listener field, not the method it sits in.
        onDismiss?.invoke()
    }

    companion object {
        fun newInstance() = DownloadLinksDialog()
    }
}
