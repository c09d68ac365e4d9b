/*
 * Runs a setup flow that saves a partner email: it checks the address the user entered, asks the
 * backend to send a one-time code to it, checks the code the user types, and stores the address
 * once the code is accepted. All progress is kept in one immutable SetupUiState that is exposed as
 * a StateFlow, and each change replaces it with a modified copy. The usual order of calls is
 * onContinue, then submitEmail, then verifyOtp, and resendOtp and retry are available while on the
 * OTP step. One timerJob runs the countdown that blocks resending and is cancelled when the
 * ViewModel is cleared.
 */
package com.obmefen.blocker.presenter.dialog.send_password_protection_dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blocking.sites.R
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.dashboard.password_protection.domain.usecases.PasswordProtectionUseCase
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.rest_api.data.model.OtpAndPasswordParameters
import com.obmefen.blocker.utils.DateTimeUtils
import com.obmefen.blocker.utils.LanguageUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject
import timber.log.Timber

class AccountabilityPartnerSetupViewModel : ViewModel() {

    /**
     * Koin's inject is lazy, so the use case is resolved on first access.
     */
    private val passwordProtectionUseCase: PasswordProtectionUseCase by inject(PasswordProtectionUseCase::class.java)

    private val _uiState = MutableStateFlow(SetupUiState())
    /**
     * The UI observes this read-only view and never writes the state directly.
     */
    val uiState: StateFlow<SetupUiState> = _uiState.asStateFlow()

    /**
     * Keeps the running countdown so it can be cancelled when a new one starts or in onCleared.
     */
    private var timerJob: Job? = null

    // =========================================================================
    // Navigation
    // =========================================================================

    fun onContinue() {
        // Moves to email entry whatever the current step is.
        _uiState.value = _uiState.value.copy(currentStep = SetupStep.EmailEntry)
    }

    // =========================================================================
    // Email Submission
    // =========================================================================

    fun submitEmail(email: String, confirmEmail: String) {
        // Validate
        if (email.isBlank()) {
            // The checks run in order and stop at the first failure, so only one error is set; a
            // blank email with a different confirmation reports the blank error.
            _uiState.value = _uiState.value.copy(emailError = R.string.password_email1)
            return
        }
        if (email != confirmEmail) {
            _uiState.value = _uiState.value.copy(emailError = R.string.password_email5)
            return
        }
        if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            _uiState.value = _uiState.value.copy(emailError = R.string.password_email3)
            return
        }
        // Rejects the signed-in user's own address; if getEmailId returns null, this check passes.
        if (email == FirebaseUtils.getEmailId()) {
            _uiState.value = _uiState.value.copy(emailError = R.string.password_email6)
            return
        }

        // Send OTP
        _uiState.value = _uiState.value.copy(isLoading = true, emailError = null)
        // isLoading is set synchronously before the coroutine starts.
        viewModelScope.launch {
            try {
                triggerOtp(email)
                // The step advances only if triggerOtp returned without throwing; on any exception
                // the user stays on email entry.
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    currentStep = SetupStep.OtpEntry(email)
                )
                // The countdown starts only after a send has succeeded.
                startResendTimer()
            } catch (e: Exception) {
                Timber.e(e)
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    emailError = R.string.acc_partner_setup_failed_send_otp
                )
            }
        }
    }

    fun resendOtp() {
        val currentStep = _uiState.value.currentStep
        // Captures the step so its email can be read after the smart cast.
        if (currentStep !is SetupStep.OtpEntry) return
        // Ignores the call while the countdown is still running.
        if (!_uiState.value.canResendOtp) return

        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true)
            try {
                triggerOtp(currentStep.email)
                _uiState.value = _uiState.value.copy(isLoading = false, otpError = null)
                startResendTimer()
            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    otpError = R.string.acc_partner_setup_failed_resend_otp
                )
            }
        }
    }

    // =========================================================================
    // OTP Verification
    // =========================================================================

    fun verifyOtp(otp: String) {
        // Input shorter than 6 characters, such as "12345", returns without any state change.
        if (otp.length < 6) return
        val currentStep = _uiState.value.currentStep
        if (currentStep !is SetupStep.OtpEntry) return

        _uiState.value = _uiState.value.copy(isLoading = true, otpError = null)
        viewModelScope.launch {
            try {
                // A missing uid throws inside the try block, so it is shown as the incorrect-code
                // error.
                val userUid = FirebaseUtils.getUserUid()
                    ?: throw IllegalStateException("User not logged in")
                val response = passwordProtectionUseCase.confirmOTP(userUid, otp)
                // Only status 200 counts as success; any other status sets the incorrect-code
                // error.
                if (response.status == 200L) {
                    // on success, save partner email then proceed to success step
                    AppPreferenceUseCase.partnerEmailId = currentStep.email
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        currentStep = SetupStep.Success,
                        otpError = null,
                    )
                } else {
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        otpError = R.string.otp_is_incorrect_text
                    )
                }
            } catch (e: Exception) {
                Timber.e(e)
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    otpError = R.string.otp_is_incorrect_text
                )
            }
        }
    }

    /**
     * Goes back to email entry so another address can be submitted, and clears the OTP error.
     */
    fun retry() {
        _uiState.value = _uiState.value.copy(
            currentStep = SetupStep.EmailEntry,
            otpError = null,
        )
    }

    // =========================================================================
    // Helpers
    // =========================================================================

    private suspend fun triggerOtp(partnerEmail: String) {
        // error() throws IllegalStateException, which the callers' catch blocks turn into an error
        // message.
        val userUid = FirebaseUtils.getUserUid() ?: error("User not logged in")
        // A missing user email does not stop the request from being sent.
        val userEmail = FirebaseUtils.getEmailId() ?: ""
        val requestParams = OtpAndPasswordParameters(
            uid = userUid,
            to = partnerEmail,
            sentFrom = userEmail,
            language = LanguageUtils.getSystemLanguage(),
            dateTime = DateTimeUtils.getReadableDateTime(System.currentTimeMillis()),
            featureName = "Enable Password Protection",
            deviceName = "BlockP Android app",
            deferCommit = true
        )
        // The result is discarded; the callers treat the send as successful when this returns
        // without throwing.
        passwordProtectionUseCase.triggerOTPAndGetOTP(requestParams)
    }

    private fun startResendTimer() {
        // Cancels any running countdown so a resend restarts at 30 and two loops never write
        // resendTimerSeconds at once.
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            _uiState.value = _uiState.value.copy(canResendOtp = false)
            // Shows 30 down to 1, one second each. After about 30 s, resendTimerSeconds is 0 and resend
            // is re-enabled.
            var seconds = 30
            while (seconds > 0) {
                _uiState.value = _uiState.value.copy(resendTimerSeconds = seconds)
                delay(1000)
                seconds--
            }
            // Runs only if the loop finishes, meaning the job was not cancelled by a restart or
            // onCleared.
            _uiState.value = _uiState.value.copy(resendTimerSeconds = 0, canResendOtp = true)
        }
    }

    override fun onCleared() {
        super.onCleared()
        timerJob?.cancel()
    }
}
