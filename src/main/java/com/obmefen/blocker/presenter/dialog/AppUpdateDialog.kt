package com.obmefen.blocker.presenter.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import com.blocking.sites.R
import com.obmefen.blocker.utils.BlockerTheme
import unnamed.CompositionStrategies

class AppUpdateDialog : DialogFragment() {

    private var title: String? = null
    private var description: String? = null
    private var updateButtonText: String? = null
    private var laterButtonText: String? = null
    private var isForceUpdate: Boolean = false

    /**
     * Listeners are plain fields, not arguments, so a recreated dialog starts with both null; the
     * safe calls below then only dismiss.
     */
    private var onUpdateClickListener: (() -> Unit)? = null
    private var onLaterClickListener: (() -> Unit)? = null

    override fun getTheme(): Int = R.style.CenteredDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments come back after recreation, so the texts and force flag survive; absent keys
        // give null and false.
        arguments?.let {
            title = it.getString(ARG_TITLE)
            description = it.getString(ARG_DESCRIPTION)
            updateButtonText = it.getString(ARG_UPDATE_BTN)
            laterButtonText = it.getString(ARG_LATER_BTN)
            isForceUpdate = it.getBoolean(ARG_IS_FORCE)
        }
    }

    private fun handleUpdateClick() {
        // The listener runs before dismiss() so it still sees the fragment attached.
        onUpdateClickListener?.invoke()
        dismiss()
    }

    private fun handleLaterClick() {
        onLaterClickListener?.invoke()
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(CompositionStrategies.dialogStrategy)
            setContent { renderThemedContent() }
        }
    }

    @Composable
    private fun renderThemedContent() {
        BlockerTheme {
            renderContent()
        }
    }

    @Composable
    private fun renderContent() {
        AppUpdateDialogContent(
            title,
            description,
            updateButtonText,
            laterButtonText,
            isForceUpdate,
            { handleUpdateClick() },
            { handleLaterClick() }
        )
    }

    override fun onStart() {
        super.onStart()
        // Window settings go in onStart because the dialog's window is shown by then; setLayout
        // made earlier would be replaced.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            // A transparent window background leaves only the composable's own shape visible.
            setBackgroundDrawableResource(android.R.color.transparent)
            setWindowAnimations(android.R.style.Animation_InputMethod)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back and outside taps never dismiss, whatever isForceUpdate says; only the two buttons
        // close the dialog.
        isCancelable = false
    }

    fun setOnLaterClickListener(action: () -> Unit) {
        onLaterClickListener = action
    }

    fun setOnUpdateClickListener(action: () -> Unit) {
        onUpdateClickListener = action
    }

    companion object {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_DESCRIPTION = "arg_description"
        private const val ARG_UPDATE_BTN = "arg_update_btn"
        private const val ARG_LATER_BTN = "arg_later_btn"
        private const val ARG_IS_FORCE = "arg_is_force"

        fun newInstance(
            title: String? = null,
            description: String? = null,
            updateText: String? = null,
            laterText: String? = null,
            isForceUpdate: Boolean = false,
        ): AppUpdateDialog {
            return AppUpdateDialog().apply {
                // Null texts are stored as given.
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_DESCRIPTION, description)
                    putString(ARG_UPDATE_BTN, updateText)
                    putString(ARG_LATER_BTN, laterText)
                    putBoolean(ARG_IS_FORCE, isForceUpdate)
                }
            }
        }
    }
}
