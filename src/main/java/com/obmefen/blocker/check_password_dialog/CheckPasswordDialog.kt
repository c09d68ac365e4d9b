/*
 * Shows a bottom-sheet dialog that asks for a one-time code sent to a partner email and reports
 * the outcome to a listener when the dialog is dismissed. onViewCreated connects the view model's
 * LiveData to the render methods. The request button asks the view model to send a code and start
 * a countdown. When the password LiveData turns non-empty, renderForOtp enables PIN entry, and the
 * verify button runs a server check followed by a local fallback check. The fields isPinCorrect,
 * isDismissedByCancelIcon and isPasswordProtectionEnabled carry the result to onDismiss, so the
 * listener must be set before the dialog closes.
 */
package com.obmefen.blocker.check_password_dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.blocking.sites.R
import com.blocking.sites.databinding.CheckPasswordDialogBinding
import com.obmefen.blocker.block_screen.ScreenUtils
import com.obmefen.blocker.blocker_loader_progress.GlobalProgressDialog
import com.obmefen.blocker.presenter.activity.MainActivity
import com.obmefen.blocker.shared_preference.domain.use_cases.SharedPreferenceUseCases
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent.inject
import com.blankj.utilcode.util.ToastUtils

class CheckPasswordDialog : BottomSheetDialogFragment() {

    companion object {
        /**
         * Default tag that both show overloads use when the caller passes null; the
         * FragmentManager overload also uses it to look for a dialog that is already showing.
         */
        const val TAG = "checkPasswordDialog"
    }

    private var _binding: CheckPasswordDialogBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, so code that can run after the view
     * is gone (renderForOtp, onDismiss) reads _binding instead.
     */
    private val binding get() = _binding!!

    /**
     * Cleared in both onDismiss and onDestroy, so it fires at most once and must be set again
     * before each new showing.
     */
    private var onDismissListener: CheckPasswordDialogListener? = null
    /**
     * Stays false until a verification succeeds; onCancelClick also resets it to false.
     */
    private var isPinCorrect = false
    private lateinit var progressDialog: GlobalProgressDialog
    private var featureName = ""
    /**
     * Starts true, so any close that does not come from a verification attempt is reported as a
     * cancel; only the verify paths set it to false.
     */
    private var isDismissedByCancelIcon = true

    private val checkPasswordViewModel: CheckPasswordDialogViewModel by viewModel()

    /**
     * Starts true until the preference read in onViewCreated completes (that read defaults to
     * false), so a dismissal before the read finishes reports true.
     */
    private var isPasswordProtectionEnabled: Boolean = true

    private val sharedPreferenceUseCases: SharedPreferenceUseCases by inject(SharedPreferenceUseCases::class.java)

    override fun getTheme(): Int = R.style.CenteredBottomSheetDialogTheme

    /**
     * Returns -1 when the fragment is already added, resumed or visible, or when super.show
     * throws; otherwise it returns the back-stack id from super.show.
     */
    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        val _tag = tag ?: TAG

        if (isAdded || isResumed || isVisible) {
            return -1
        }

        return try {
            super.show(transaction, _tag)
        } catch (e: Exception) {
            e.message
            -1
        }
    }

    fun isShowing(): Boolean {
        // Gives false before onCreateDialog has run, because there is no dialog yet.
        return this.dialog?.isShowing ?: false
    }

    @SuppressLint("GestureBackNavigation")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Turning off cancelable stops outside touches and the default back handling; the callback
        // below takes back presses instead and reports them as a cancel.
        isCancelable = false
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Registering the fragment as lifecycle owner removes the callback when the fragment is
        // destroyed; dismissAllowingStateLoss lets a back press close the dialog even after state
        // is saved.
        dialog.onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                @SuppressLint("GestureBackNavigation")
                override fun handleOnBackPressed() {
                    isDismissedByCancelIcon = true
                    dismissAllowingStateLoss()
                }
            }
        )

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CheckPasswordDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Clears the code and stops the countdown so no stale code or timer is left once the fragment
     * is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        onDismissListener = null
        checkPasswordViewModel.password.value = ""
        checkPasswordViewModel.cancelTimer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // The result reaches the listener only while the host activity is alive and the fragment's
        // state is not saved; otherwise it is dropped, and the cleanup below still runs.
        if (
            activity?.isFinishing != true &&
            activity?.isDestroyed != true &&
            !isStateSaved
        ) {
            onDismissListener?.onDismiss(
                isPinCorrect, isPasswordProtectionEnabled, isDismissedByCancelIcon
            )
        }

        checkPasswordViewModel.cancelTimer()
        checkPasswordViewModel.password.value = ""
        // Uses _binding because the view may already be destroyed when the dismiss callback
        // arrives.
        _binding?.checkPasswordDialogPinView?.text?.clear()
        // Nulling the listener here keeps a second dismiss callback from reporting again.
        onDismissListener = null
    }

    @Suppress("DEPRECATION")
    override fun onStart() {
        super.onStart()

        // Resizes the window for the soft keyboard so the PIN field stays visible.
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )

        // Opens the sheet fully expanded; with skipCollapsed, a drag down goes straight to hidden
        // instead of stopping at the collapsed height.
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.let {
            BottomSheetBehavior.from(it).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Skips setup if the fragment was detached before its view was created.
        if (!isAdded) return

        arguments?.let {
            // An argument value overrides the field; when there are no arguments, the value from
            // setFeatureName stays in the field.
            featureName = it.getString("featureName") ?: ""
        }

        // The lateinit progressDialog must be set here, before the password observer below can
        // call dismiss on it.
        progressDialog = GlobalProgressDialog(
            requireContext(), getString(R.string.check_password_dialog_requesting_otp_text),
            ""
        )

        binding.calmModeTitleText.text =
            requireContext().getString(R.string.cool_down_with_the_new_calm_mode_text)

        val calm_mode_title_desc = requireContext().getString(
            R.string.calm_mode_our_users_found_this_helpful_text
        )
        // Searches the localized string for this literal; if a translation lacks it, indexOf gives
        // -1 and plain text is shown. Example: for a description "ab 76.3% c", startIndex is 3 and
        // both spans cover characters 3 to 8.
        val boldText = "76.3%"
        val startIndex = calm_mode_title_desc.indexOf(boldText)
        val calm_mode_title_desc_textView = binding.calmModeTitleDesc

        if (startIndex != -1) {
            val spannableString = SpannableStringBuilder(calm_mode_title_desc).apply {

                setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex,
                    startIndex + boldText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                setSpan(
                    ForegroundColorSpan(requireContext().getColor(R.color.blocker_button_color)),
                    startIndex,
                    startIndex + boldText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            calm_mode_title_desc_textView.text = spannableString
        } else {
            calm_mode_title_desc_textView.text = calm_mode_title_desc
        }

        binding.calmModeLayout.setOnClickListener { redirectToMainActivity(it) }

        // postValue delivers asynchronously, so the resend button becomes enabled on a later
        // main-thread pass; clearing the password makes the first render show the request-code
        // state.
        checkPasswordViewModel.resendPassword.postValue(true)
        checkPasswordViewModel.password.value = ""

        // Submit and the PIN field stay disabled until a code arrives; renderForOtp enables them
        // again.
        binding.checkPasswordDialogSubmitButton.apply {
            isEnabled = false
            alpha = 0.5f
        }

        binding.checkPasswordDialogPinView.isEnabled = false


        checkPasswordViewModel.blockUI.observe(viewLifecycleOwner, ::onLoadingChanged)

        // The partnerEmail observer re-renders with the current password value, so the email in
        // the description updates once the refresh delivers.
        checkPasswordViewModel.refreshPartnerEmail()

        checkPasswordViewModel.partnerEmail.observe(viewLifecycleOwner, ::onPasswordChanged)

        checkPasswordViewModel.password.observe(viewLifecycleOwner, ::onOtpSent)

        checkPasswordViewModel.resendPassword.observe(viewLifecycleOwner, ::updateResendButton)

        // The countdown text from triggerCounter replaces the resend button label.
        checkPasswordViewModel.counterValue.observe(
            viewLifecycleOwner,
            ::onResendTextChanged
        )

        // Reads the password-protection preference into isPasswordProtectionEnabled.
        viewLifecycleOwner.lifecycleScope.launch {
            isPasswordProtectionEnabled =
                sharedPreferenceUseCases.getBoolean("isPasswordProtection", false)
        }

        binding.checkPasswordDialogResendButton.setOnClickListener { onRequestOtpClick(it) }
        binding.checkPasswordDialogCancelButton.setOnClickListener { onCancelClick(it) }
        binding.checkPasswordDialogSubmitButton.setOnClickListener { onVerifyOtpClick(it) }
    }

    /**
     * When the fragment has no arguments, the value is kept only in the field.
     */
    fun setFeatureName(value: String) {
        featureName = value
        arguments?.putString("featureName", value)
    }

    fun setOnDismissListener(callback: CheckPasswordDialogListener?) {
        onDismissListener = callback
    }

    override fun show(fragmentManager: FragmentManager, tag: String?) {
        val _tag = tag ?: TAG

        // Does nothing if state is saved, the manager is destroyed, this instance is already
        // shown, or any fragment already holds the tag, which stops duplicate dialogs from
        // stacking.
        if (
            !fragmentManager.isStateSaved && !fragmentManager.isDestroyed &&
            !isAdded && !isResumed && !isVisible &&
            fragmentManager.findFragmentByTag(_tag) == null
        ) {
            try {
                super.show(fragmentManager, _tag)
            }
            catch (e: Exception) {
                e.message
            }
        }
    }

    /**
     * Closes the dialog, then opens MainActivity with the calm-mode extra, clearing activities
     * above it; a host that is not MainActivity is finished.
     */
    private fun redirectToMainActivity(view: View) {
        dismiss()
        val intent = Intent(requireContext(), MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("from_calm_mode_redirection", true)
        startActivity(intent)

        if (requireActivity() !is MainActivity) {
            requireActivity().finish()
        }
    }

    private fun onCancelClick(view: View) {
        // Sets both flags so onDismiss reports a cancel with no verified PIN.
        isDismissedByCancelIcon = true
        isPinCorrect = false
        dismiss()
    }

    private fun onLoadingChanged(blockUI: Boolean) {
        // While the UI is blocked, the full-screen progress is shown and the cancel button is
        // hidden, so the dialog cannot be cancelled mid-request.
        if (blockUI) {
            binding.checkPasswordDialogProgressBarFullScreen.visibility = View.VISIBLE
            binding.checkPasswordDialogCancelButton.visibility = View.GONE

        } else {
            binding.checkPasswordDialogProgressBarFullScreen.visibility = View.GONE
            binding.checkPasswordDialogCancelButton.visibility = View.VISIBLE
        }
    }

    /**
     * The email itself is read from the view model inside renderForOtp, so the argument is
     * ignored.
     */
    private fun onPasswordChanged(@Suppress("UNUSED_PARAMETER") partnerEmail: String?) {
        renderForOtp(checkPasswordViewModel.password.value)
    }

    private fun onOtpSent(otpValue: String?) {
        // A non-empty value means a code was delivered, which closes the request progress dialog
        // and shows a toast; the empty value from a reset only re-renders.
        if (otpValue.isNullOrEmpty().not()) {
            progressDialog.dismiss()
            ToastUtils.showShort(getString(R.string.check_password_dialog_otp_sent_text))
        }
        renderForOtp(otpValue)
    }

    private fun updateResendButton(isResend: Boolean) {
        binding.checkPasswordDialogResendButton.apply {
            this.isEnabled = isResend
            // While resend is disabled during the countdown, the button is kept in its pressed
            // look.
            this.isPressed = !isResend
        }
    }

    private fun onResendTextChanged(resendValue: String?) {
        binding.checkPasswordDialogResendButton.text = resendValue
    }

    /**
     * isVerified comes from the server-side check. When true, the secondary password is updated
     * and the dialog closes only once isSecondaryPasswordUpdated reports true. When false, the
     * entry is checked locally with checkPassword before it is treated as a failure.
     */
    private fun onPinVerificationResult(pinValue: CharSequence, isVerified: Boolean) {
        if (isVerified) {

            viewLifecycleOwner.lifecycleScope.launch {
                checkPasswordViewModel.updateSecondaryPassword()

                // Added inside the coroutine after updateSecondaryPassword returns, on the view
                // lifecycle, so it is removed with the view.
                checkPasswordViewModel.isSecondaryPasswordUpdated.observe(viewLifecycleOwner) {
                    if (it == true) {
                        isPinCorrect = true
                        isDismissedByCancelIcon = false
                        binding.checkPasswordDialogPinView
                            .setCursorColor(resources.getColor(R.color.blocker_red_color, null))

                        binding.checkPasswordDialogProgressBarFullScreen.visibility = View.GONE

                        progressDialog.dismiss()
                        dismiss()
                    }
                }
            }

        } else {
            // Fallback local check; a match has the same effect as the server path except that it
            // closes at once.
            val isCorrectPassword = checkPasswordViewModel.checkPassword(pinValue.toString())
            if (isCorrectPassword) {
                ToastUtils.showShort(getString(R.string.check_password_dialog_toast_verified_text))
                isPinCorrect = true
                isDismissedByCancelIcon = false
                binding.checkPasswordDialogPinView
                    .setCursorColor(resources.getColor(R.color.blocker_red_color, null))

                binding.checkPasswordDialogProgressBarFullScreen.visibility = View.GONE

                progressDialog.dismiss()
                dismiss()

            } else {
                ToastUtils.showShort(getString(R.string.check_password_dialog_toast_verification_failed_text))
                isPinCorrect = false
                // A failed attempt leaves the dialog open with a changed cursor color; a later
                // back press or cancel sets the cancel flag to true again.
                isDismissedByCancelIcon = false

                binding.checkPasswordDialogProgressBarFullScreen.visibility = View.GONE

                binding.checkPasswordDialogPinView
                    .setCursorColor(resources.getColor(R.color.cyan_green, null))
                progressDialog.dismiss()
            }
        }
    }

    private fun onRequestOtpClick(view: View) {
        // Each request builds a new progress dialog, replacing the earlier instance, which
        // onOtpSent later dismisses when the code arrives.
        progressDialog = GlobalProgressDialog(
            requireContext(),
            getString(R.string.check_password_dialog_requesting_otp_text),
            getString(R.string.we_request_you_to_please_wait_don_t_press_back_desc)
        )
        progressDialog.changeProgressStyle(4)
        progressDialog.show()

        // featureName is passed along with the code request; triggerCounter starts the countdown
        // that counterValue reports.
        checkPasswordViewModel.triggerPasswordAndGetPassword(featureName)
        checkPasswordViewModel.triggerCounter()
    }

    private fun onVerifyOtpClick(view: View) {
        progressDialog = GlobalProgressDialog(
            requireContext(),
            getString(R.string.check_password_dialog_verifying_otp_text),
            getString(R.string.check_password_dialog_verifying_otp_text_desc)
        )

        // The progress dialog is shown before validation, so the empty-entry branch has to dismiss
        // it.
        progressDialog.show()
        val pinView = binding.checkPasswordDialogPinView
        val pinValue = pinView.text

        if (pinValue.isNullOrEmpty()) {
            if (progressDialog.isShowing) progressDialog.dismiss()
            ToastUtils.showShort(
                getString(R.string.check_password_dialog_toast_enter_otp_text)
            )
            return
        }
        // Stops the countdown before the server check.
        checkPasswordViewModel.cancelTimer()

        binding.checkPasswordDialogProgressBarFullScreen.visibility = View.VISIBLE

        // Removing earlier observers keeps repeated taps from stacking handlers that would each
        // run onPinVerificationResult.
        checkPasswordViewModel.secondaryPasswordValue.removeObservers(viewLifecycleOwner)
        var isObserving = false
        // With an active owner, observe delivers the current value at once; the flag is still
        // false then, so that stale value is skipped and only the result of the call below is
        // handled.
        checkPasswordViewModel.secondaryPasswordValue.observe(viewLifecycleOwner) { isVerified ->
            if (!isObserving) return@observe
            onPinVerificationResult(pinValue, isVerified == true)
        }
        isObserving = true

        checkPasswordViewModel.checkSecondaryPassword(pinValue.toString())
    }

    @SuppressLint("SetTextI18n")
    private fun renderForOtp(pinValue: CharSequence?) {
        // Returns when the view is already destroyed, because observers can fire during teardown.
        val currentBinding = _binding ?: return

        val pinView = currentBinding.checkPasswordDialogPinView
        val emailDesc = currentBinding.emailSentTextView
        val title = currentBinding.checkPasswordDialogTitle
        val submitButton = currentBinding.checkPasswordDialogSubmitButton
        // Falls back to an empty email while partnerEmail has no value.
        val email = checkPasswordViewModel.partnerEmail.value ?: ""
        // A non-empty code switches the title, description and enabled states to the code-entry
        // form; otherwise the request-code form is shown.
        val hasOtpSent = pinValue.isNullOrEmpty().not()

        if (hasOtpSent) {
            title.text = getString(R.string.check_password_dialog_enter_otp_text)
            val rawDesc = getString(R.string.check_password_dialog_partner_email_text)
            setFormattedDescription(rawDesc, email)
            emailDesc.visibility = View.VISIBLE
            submitButton.isEnabled = true
            submitButton.alpha = 1f
            pinView.isEnabled = true
        } else {
            title.text = getString(R.string.check_password_dialog_request_otp_text)
            val rawDesc = getString(R.string.check_password_dialog_request_otp_text_desc)
            setFormattedDescription(rawDesc, email)
            emailDesc.visibility = View.VISIBLE
            submitButton.isEnabled = false
            submitButton.alpha = 0.5f
            pinView.isEnabled = false
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setFormattedDescription(rawDesc: String, email: String) {
        // When the text has the %1$s placeholder, the email is formatted into the partner-email
        // string; otherwise it is appended on a new line.
        val desc = if (rawDesc.contains("%1\$s")) {
            getString(R.string.check_password_dialog_partner_email_text, email)
        }
        else {
            "$rawDesc\n$email"
        }

        val spannable = SpannableStringBuilder(desc)
        // The spans cover the first place the email appears in the final text.
        val emailStart = desc.indexOf(email)
        val emailEnd = emailStart + email.length

        // The semibold font span is added only when the font resource loads; the bold style span
        // is added either way.
        ResourcesCompat.getFont(requireContext(), R.font.blocker_semibold)?.let {
            spannable.setSpan(
                ScreenUtils.CustomTypefaceSpan(it), emailStart,
                emailEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        spannable.setSpan(
            StyleSpan(Typeface.BOLD), emailStart, emailEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.emailSentTextView.text = spannable
    }

    /**
     * Gets three flags on dismissal, so the receiver can tell a verified PIN from a cancel or a
     * failed attempt.
     */
    interface CheckPasswordDialogListener {
        fun onDismiss(isPinCorrect: Boolean, isPasswordProtectionEnabled: Boolean, isDismissedByCancelIcon: Boolean)
    }
}
