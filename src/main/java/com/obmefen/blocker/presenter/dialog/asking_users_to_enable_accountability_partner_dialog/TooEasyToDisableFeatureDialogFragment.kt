/*
 * Shows a dialog that offers two options, password protection and long-sentence protection, plus a
 * button that just closes it. onCreateView inflates the layout through view binding, onViewCreated
 * attaches the click and switch listeners, and setTexts fills both option rows from stored
 * preferences and subscription state. Turning the long-sentence switch opens a confirmation or
 * verification dialog, and that dialog's dismiss callback writes
 * AppPreferenceUseCase.longPasswordProtection and sets the switch again programmatically. The
 * password row's arrow shows a Compose premium dialog inside the layout's ComposeView, and the
 * close button logs an analytics event that includes isAllowed.
 */
package com.obmefen.blocker.presenter.dialog.asking_users_to_enable_accountability_partner_dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.blocking.sites.R
import com.obmefen.blocker.accountibility_partner.LongSentenceConfirmationDialog
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.mix_panel_events.BlockerAnalytics
import com.obmefen.blocker.premium_screen.BlockerPremiumActivity
import com.obmefen.blocker.premium_screen.dialogs.PremiumSubscriptionDialog
import com.obmefen.blocker.presenter.dialog.long_sentence_password_protection.LongPasswordDialogInterface
import com.obmefen.blocker.presenter.dialog.long_sentence_password_protection.LongSentencePasswordProtectionDialog
import com.obmefen.blocker.subscription_helper.SubscriptionHelper
import com.obmefen.blocker.utils.Helper
import com.obmefen.blocker.utils.IosSwitch
import org.json.JSONObject
import com.blocking.sites.databinding.TooEasyDisableFeatureBinding

class TooEasyToDisableFeatureDialogFragment : DialogFragment() {

    companion object {
        private const val ARG = "arg"
        fun newInstance(): TooEasyToDisableFeatureDialogFragment {
            return TooEasyToDisableFeatureDialogFragment()
        }
    }

    private var _binding: TooEasyDisableFeatureBinding? = null
    /**
     * Throws a NullPointerException if used before onCreateView assigns _binding; every listener
     * and callback below reads views through it.
     */
    private val binding get() = _binding!!
    /**
     * Set from outside through setAllowed and read only when the analytics properties are built,
     * as is_user_asked_do_not_show_again.
     */
    private var isAllowed = false


    fun setAllowed(allowed: Boolean) {
        isAllowed = allowed
    }

    fun isAllowed(): Boolean {
        return isAllowed
    }

    fun isShowing(): Boolean {
        // Reports false before the dialog exists as well as after it is hidden.
        return dialog?.isShowing ?: false
    }

    /**
     * Returns the back-stack id from super.show, or -1 when the fragment is already added, resumed
     * or visible, or when super.show throws; the exception is caught rather than passed to the
     * caller.
     */
    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        // A null tag falls back to the class's simple name, so the duplicate lookup in the
        // FragmentManager overload always has a key to search.
        val effectiveTag = tag ?: TooEasyToDisableFeatureDialogFragment::class.java.simpleName
        if (!isAdded && !isResumed && !isVisible) {
            try {
                return super.show(transaction, effectiveTag)
            } catch (e: Exception) {
                e.message
            }
        }
        return -1
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val effectiveTag = tag ?: TooEasyToDisableFeatureDialogFragment::class.java.simpleName
        // Skips showing once state is saved, because committing then throws IllegalStateException,
        // or once the manager is destroyed. The tag lookup stops repeated calls from stacking two
        // copies of the dialog.
        if (!manager.isStateSaved && !manager.isDestroyed && !isAdded && !isResumed && !isVisible) {
            if (manager.findFragmentByTag(effectiveTag) == null) {
                try {
                    super.show(manager, effectiveTag)
                } catch (e: Exception) {
                    e.message
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Keeps the binding so later methods can reach the views; the layout is not attached to
        // the container because the dialog window hosts the root view.
        _binding = TooEasyDisableFeatureBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window exists by then; WRAP_CONTENT sizing and a
        // transparent background let the layout's own background show instead of the default
        // dialog frame.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog?.setCancelable(true)
    }

    override fun getTheme(): Int {
        return R.style.CenteredDialogTheme
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the fragment is already detached, no listeners are attached and the rows are never
        // filled.
        if (!isAdded) {
            return
        }

        binding.apply {
            disableFeatureBtn.setOnClickListener {
                onNoThanksClick()
            }

            includePasswordProtection.arrow.setOnClickListener {
                showPremiumDialog()
            }
            includeLongSentence.infoIcon.setOnClickListener {
                showLongSentenceIntroDialog()
            }
            // The listener passes the switch itself so the handler can check isPressed and tell a
            // user tap from setCheckedProgrammatically.
            includeLongSentence.switch.setOnCheckedChangeListener { switch, isChecked ->
                onLongSentenceSwitchChanged(
                    switch,
                    isChecked
                )
            }

            setTexts()
        }
    }

    /**
     * The long-sentence row is hidden here but still configured below, so only the password row is
     * visible when the dialog opens.
     */
    private fun setTexts() {
        binding.includeLongSentence.apply {
            root.visibility = View.GONE
        }

        binding.includePasswordProtection.apply {
            root.visibility = View.VISIBLE
        }

        binding.includeLongSentence.apply {
            infoIcon.visibility = View.VISIBLE
            // Set programmatically so the change-listener's isPressed check ignores it and no
            // dialog opens.
            switch.setCheckedProgrammatically(
                AppPreferenceUseCase.longPasswordProtection
            )
        }

        binding.includePasswordProtection.apply {
            icon.setBackgroundResource(R.drawable.password_protection_icon)
            title.setText(R.string.apps_list_fragment_Enable_password_protection)
            description.setText(R.string.accountability_partner_screen_password_protection_desc_two)
        }
        binding.includeLongSentence.apply {
            icon.setBackgroundResource(R.drawable.long_sentence_icon)
            title.setText(R.string.long_sentence_dialog_title)
            description.setText(R.string.accountability_partner_screen_long_sentence_desc_two)
        }

        // The switch is replaced by the arrow only when both subscription sources say the user is
        // not subscribed; either one reporting a subscription keeps the switch. A non-subscriber's
        // only action on this row is the premium dialog.
        if (!SubscriptionHelper.isSubscribed() && !AppPreferenceUseCase.getIsUserSubscribed()) {
            binding.includePasswordProtection.apply {
                switch.visibility = View.GONE
                arrow.visibility = View.VISIBLE
                switch.isChecked = false
            }

        }
    }


    private fun onNoThanksClick() {
        trackEvents("to_easy_to_disable_dialog_no_thanks_btn_clicked")
        dismiss()
    }

    private fun onLongSentenceSwitchChanged(switch: IosSwitch, isChecked: Boolean) {
        // Only react to changes made by the user, not programmatic ones
        if (!switch.isPressed) {
            return
        }
        // Turning on reverts the switch to off at once, so only the confirmation result can set it
        // on. Example: a tap on opens the confirmation dialog, and a result of true then stores
        // true and shows the switch on, while false leaves both off.
        if (isChecked) {
            switch.setCheckedProgrammatically(false)
            showLongSentenceConfirmationDialog()
        } else {
            showLongSentenceVerificationDialog()
        }
    }

    private fun showLongSentenceConfirmationDialog() {
        val dialogLongSentenceConfirmationDialog = LongSentenceConfirmationDialog.newInstance()
        dialogLongSentenceConfirmationDialog.show(
            parentFragmentManager,
            "longSentenceConfirmationDialog"
        )
        // show only commits a fragment transaction, so attaching the listener right after it still
        // happens before the dialog can be dismissed.
        dialogLongSentenceConfirmationDialog.setOnDismissListener(object :
            LongSentenceConfirmationDialog.OnDismissListener {
            override fun onDismiss(enableLongSentence: Boolean) {
                AppPreferenceUseCase.longPasswordProtection = enableLongSentence
                binding.includeLongSentence.switch.setCheckedProgrammatically(
                    enableLongSentence
                )
            }
        })
    }

    /**
     * This path can only enable the protection: the dismiss callback acts on enableLongSentence
     * alone and ignores the other two flags.
     */
    private fun showLongSentenceIntroDialog() {
        val title = requireContext().getString(R.string.long_sentence_dialog_title)
        val desc = requireContext().getString(R.string.long_sentence_dialog_desc_try_out)
        val upperButtonTitle = requireContext().getString(R.string.enable_long_sentence_text)
        val lowerButtonTitle = requireContext().getString(R.string.block_screen_back_text)
        val dialogLongSentencePasswordProtectionDialog =
            LongSentencePasswordProtectionDialog.newInstance(
                title,
                desc,
                upperButtonTitle,
                lowerButtonTitle
            )
        dialogLongSentencePasswordProtectionDialog.show(
            parentFragmentManager,
            "LongSentencePasswordProtectionDialog"
        )

        dialogLongSentencePasswordProtectionDialog.setOnDismissListener(object :
            LongPasswordDialogInterface {
            override fun onDismiss(
                isTryingForLongSentence: Boolean,
                passwordNotCorrect: Boolean,
                enableLongSentence: Boolean
            ) {
                if (enableLongSentence) {
                    AppPreferenceUseCase.longPasswordProtection = true
                    binding.includeLongSentence.switch.setCheckedProgrammatically(true)
                }
            }
        })
    }

    private fun showLongSentenceVerificationDialog() {
        // Created without texts, unlike the intro dialog, and used here to check the user before
        // the protection is turned off.
        val dialogLongSentencePasswordProtectionDialog = LongSentencePasswordProtectionDialog.newInstance()
        dialogLongSentencePasswordProtectionDialog.show(
            parentFragmentManager,
            "LongSentencePasswordProtectionDialog"
        )

        dialogLongSentencePasswordProtectionDialog.setOnDismissListener(object :
            LongPasswordDialogInterface {
            override fun onDismiss(
                isTryingForLongSentence: Boolean,
                passwordNotCorrect: Boolean,
                enableLongSentence: Boolean
            ) {
                // The flag that enables the protection in the intro dialog is read here as the
                // signal to turn it off. When neither flag is set, the switch stays off as the tap
                // left it, and the preference is not changed.
                if (enableLongSentence) {
                    AppPreferenceUseCase.longPasswordProtection = false
                    binding.includeLongSentence.switch.setCheckedProgrammatically(false)
                } else if (passwordNotCorrect) {
                    // A wrong password puts the switch back on, matching the stored preference
                    // that was never cleared.
                    binding.includeLongSentence.switch.setCheckedProgrammatically(true)
                }
            }
        })
    }

    private fun showPremiumDialog() {
        // Each tap makes the ComposeView visible and sets new content; the strategy disposes the
        // composition when the view tree's lifecycle is destroyed.
        binding.composeView.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            visibility = View.VISIBLE
            setContent {
                composePremiumDialog(this@apply, this@TooEasyToDisableFeatureDialogFragment)
            }
        }
    }


    @Composable
    private fun composePremiumDialog(
        premiumDialog: ComposeView,
        fragment: TooEasyToDisableFeatureDialogFragment
    ) {
        // Both callbacks hide the view, dispose the composition and set empty content, so the next
        // showPremiumDialog starts a fresh composition. The second callback also opens
        // BlockerPremiumActivity.
        PremiumSubscriptionDialog(
            {
                premiumDialog.visibility = View.GONE
                premiumDialog.disposeComposition()
                premiumDialog.setContent {}
            },
            {
                premiumDialog.visibility = View.GONE
                premiumDialog.disposeComposition()
                premiumDialog.setContent {}
                Helper.takeToIntent(fragment.requireActivity(), BlockerPremiumActivity::class.java)
            })
    }


    private fun trackEvents(trackEvent: String) {
        // The lambda's receiver is the event's JSONObject, which is passed on to be filled with
        // the shared properties.
        BlockerAnalytics.track(trackEvent) {
            addTrackingProperties(this)
        }

    }

    private fun addTrackingProperties(props: JSONObject) {
        props.apply {
            put("screen_name", "too_easy_to_disable_dialog")
            // Records the value of isAllowed when the event fires, not when the dialog was
            // created.
            put("is_user_asked_do_not_show_again", isAllowed)
        }
    }

}
