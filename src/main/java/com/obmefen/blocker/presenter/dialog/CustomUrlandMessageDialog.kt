/*
 * A dialog that edits one of two stored strings, a custom message or a custom URL, picked by a
 * boolean passed through newInstance. onCreate reads the flag. onViewCreated loads the stored
 * value on the IO dispatcher and fills the text field on the main thread. The save button writes
 * the trimmed text back, normalizing it first in URL mode, then logs analytics, shows a toast,
 * notifies the listener with isDismiss=false and dismisses. onDismiss separately reports
 * isDismiss=true, so one listener hears both saves and plain closes.
 */
package com.obmefen.blocker.presenter.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.blocking.sites.R
import com.obmefen.blocker.analytics.BlockPAnalytics
import com.obmefen.blocker.mix_panel_events.BlockerAnalytics
import com.obmefen.blocker.shared_preference.domain.use_cases.SharedPreferenceUseCases
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.blankj.utilcode.util.ToastUtils
import com.blocking.sites.databinding.DialogCustomUrlAndMessageBinding
import org.koin.java.KoinJavaComponent.inject

class CustomUrlandMessageDialog : DialogFragment() {

    // ==================================================
    // PROPERTIES
    // ==================================================

    private var _binding: DialogCustomUrlAndMessageBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding: DialogCustomUrlAndMessageBinding
        get() = _binding!!
    private var mOnItemClickListener: OnItemClickListener? = null
    /**
     * False selects URL mode, and that is also the fallback when no arguments were supplied.
     */
    private var isCustomMessage: Boolean = false
    private val sharedPreferenceUseCases: SharedPreferenceUseCases by inject(SharedPreferenceUseCases::class.java)

    // ==================================================
    // INTERFACE
    // ==================================================

    fun interface OnItemClickListener {
        fun onItemClick(isDismiss: Boolean)
    }

    // ==================================================
    // CONFIGURATION CALLBACKS
    // ==================================================

    override fun getTheme(): Int {
        return R.style.CenteredFadeInOutDialogTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCustomMessage = arguments?.getBoolean(ARG_IS_CUSTOM_MESSAGE, false) ?: false
        // Applies the same theme that getTheme returns, with no title bar, before the dialog is
        // built.
        setStyle(STYLE_NO_TITLE, R.style.CenteredFadeInOutDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogCustomUrlAndMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Releases the views so the fragment keeps no reference to them after its view is gone.
        _binding = null
        super.onDestroyView()
        // Once cleared, later dismissals notify nobody.
        mOnItemClickListener = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal, including the one that follows a save.
        mOnItemClickListener?.onItemClick(isDismiss = true)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isCustomMessage) {
            with(binding) {
                title.setText(requireContext().getString(R.string.custom_url_and_message_set_message))
                // The coroutine is tied to the view lifecycle, so it is cancelled if the view is
                // destroyed before the read finishes and the field is filled.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    val message = sharedPreferenceUseCases.getString(
                        "set_custom_quote",
                        getString(R.string.setting_activity_not_set)
                    )
                    withContext(Dispatchers.Main) {
                        binding.editText.setText(message)
                    }
                }
            }
        } else {
            with(binding) {
                title.setText(requireContext().getString(R.string.custom_url_and_message_set_url))
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    val url = sharedPreferenceUseCases.getString(
                        "set_custom_url",
                        "https://www.google.com/"
                    )
                    withContext(Dispatchers.Main) {
                        binding.editText.setText(url)
                    }
                }
            }
        }
        binding.saveButton.setOnClickListener {
            val content = binding.editText.text.toString().trim()
            val contentAsUrl = if (!isCustomMessage) joinHttps(content) else content
            val sharedPrefKey = if (isCustomMessage) {
                "set_custom_quote"
            } else {
                "set_custom_url"
            }
            // Strings are resolved here, while requireContext is still valid, rather than inside
            // the background coroutine.
            val messageToast = if (isCustomMessage) {
                requireContext().getString(R.string.custom_url_and_message_mess_saved)
            } else {
                requireContext().getString(R.string.custom_url_and_message_url_saved)
            }
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                sharedPreferenceUseCases.saveString(sharedPrefKey, contentAsUrl)
                BlockPAnalytics.featureUsed(
                    if (isCustomMessage) "custom_message" else "custom_url"
                )
                // Logs the trimmed input rather than the normalized URL, and uses the same event
                // name in both modes.
                BlockerAnalytics.track("dash_board_custom_message_card") {
                    put("custom_message", "$content")
                }
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort(messageToast)
                    mOnItemClickListener?.onItemClick(isDismiss = false)
                    // Skips dismissal when the fragment is already detached; the state-loss
                    // variant still works after the host has saved its state.
                    if (isAdded) {
                        dismissAllowingStateLoss()
                    }
                }
            }
        }

    }

    // ==================================================
    // LAYOUT PARAMS
    // ==================================================

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Width is 90% of the screen, for example 1080 px gives 972 px; height follows the
            // content.
            setLayout(
                (resources.displayMetrics.widthPixels * 0.9).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.CENTER)
            setDimAmount(0.4f)
            // A transparent window background leaves only the inflated layout visible.
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    // ==================================================
    // PUBLIC FUNCTION
    // ==================================================

    fun isShowing(): Boolean {
        // False when no dialog exists yet or it has been torn down.
        return dialog?.isShowing ?: false
    }

    /**
     * Despite its name, the listener gets both save (isDismiss=false) and dismiss (isDismiss=true)
     * events.
     */
    fun setOnDismissListener(listener: OnItemClickListener) {
        mOnItemClickListener = listener
    }

    // ==================================================
    // COMPANION OBJECT
    // ==================================================

    companion object {

        private const val ARG_IS_CUSTOM_MESSAGE = "arg_is_custom_message"

        /**
         * Keeps the mode in the arguments bundle so a recreated fragment restores it in onCreate.
         */
        fun newInstance(isCustomMessage: Boolean): CustomUrlandMessageDialog {
            return CustomUrlandMessageDialog().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_IS_CUSTOM_MESSAGE, isCustomMessage)
                }
            }
        }

    }

    // ==================================================
    // PRIVATE FUNCTION
    // ==================================================

    // Adds "www." and an https scheme to a bare host name
    private fun joinHttps(content: String): String {
        var url = content
        if (!url.startsWith("www.") && !url.startsWith("http://") && !url.startsWith("https://") &&
            url.substringBefore('/').count { it == '.' } == 1
        ) {
            url = "www.$url"
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "https://$url"
        }
        return url
    }

}
