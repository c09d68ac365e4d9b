/*
 * The dialog hosts Compose content that shares its Koin view model. The content's cancel and
 * success callbacks each set one flag and dismiss. onDismiss then turns the two flags into the
 * three values of LongPasswordDialogInterface. Arguments, when present, only supply the
 * instruction and cancel texts read in onCreateView.
 */
package com.obmefen.blocker.presenter.dialog.long_sentence_password_protection

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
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
 * Asks the user to type a long random text before a protected action. newInstance with texts is
 * the try-out shown before the protection is enabled: its description replaces the instruction
 * and the lower button title the cancel text.
 */
class LongSentencePasswordProtectionDialog : DialogFragment() {

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_DESC = "desc"
        private const val KEY_UPPER_BUTTON = "upper_button_title"
        private const val KEY_LOWER_BUTTON = "lower_button_title"

        /**
         * Without arguments, both texts passed to the content are null.
         */
        fun newInstance(): LongSentencePasswordProtectionDialog = LongSentencePasswordProtectionDialog()

        fun newInstance(
            title: String,
            desc: String,
            upperButtonTitle: String,
            lowerButtonTitle: String
        ): LongSentencePasswordProtectionDialog {
            val dialog = LongSentencePasswordProtectionDialog()
            // Stored as arguments, so the texts come back when the system recreates the fragment.
            dialog.arguments = Bundle().apply {
                putString(KEY_TITLE, title)
                putString(KEY_DESC, desc)
                putString(KEY_UPPER_BUTTON, upperButtonTitle)
                putString(KEY_LOWER_BUTTON, lowerButtonTitle)
            }
            return dialog
        }
    }

    /**
     * Resolved through Koin and scoped to this fragment, so the content and the fragment see the
     * same state.
     */
    private val viewModel: LongSentenceProtectionViewModel by viewModel()
    private var onDismissListener: LongPasswordDialogInterface? = null
    /**
     * Set only by the content's onSuccess.
     */
    private var isVerified = false
    /**
     * Set only by the content's cancel button; back and outside taps leave it false.
     */
    private var isCancelled = false

    override fun getTheme(): Int = R.style.CenteredDialogTheme

    fun setOnDismissListener(listener: LongPasswordDialogInterface?) {
        onDismissListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reset whenever the view is built, so a recreated view starts out unverified.
        isVerified = false
        isCancelled = false
        val instructionText = arguments?.getString(KEY_DESC)
        val cancelText = arguments?.getString(KEY_LOWER_BUTTON)
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BlockerTheme {
                    LongSentencePasswordContent(
                        viewModel = viewModel,
                        instructionText = instructionText,
                        cancelText = cancelText,
                        onCancel = {
                            isCancelled = true
                            dismiss()
                        },
                        onSuccess = {
                            isVerified = true
                            dismiss()
                        }
                    )
                }
            }
        }
    }

    /** The content fills the window and moves above the keyboard (imePadding), so the window is full size. */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Transparent window background, so only the content draws.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /** Back or an outside tap counts as a cancel. The listener fires once and is then cleared. */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Success gives (false, false, true). The cancel button gives (true, true, false). Back
        // also gives (true, true, false), because !isVerified is true.
        onDismissListener?.onDismiss(isCancelled || !isVerified, !isVerified, isVerified)
        // Cleared so a later dismiss of the same instance reports nothing.
        onDismissListener = null
    }
}
