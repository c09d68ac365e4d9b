/*
 * Runs an OTP dialog: it asks the password protection use case for an OTP on an IO coroutine and
 * publishes the result in otp, while a 30-second CountDownTimer controls when a resend is allowed.
 * timerToResendOtp either resets to the request state or starts the countdown. Each tick publishes
 * the remaining time to counterValue and sets resendOtp to false. When the countdown finishes, it
 * publishes STATE_RESEND_OTP and sets resendOtp to true. The single timer field is cancelled
 * before every new start, so observers see only one countdown at a time and can tell the state
 * constants apart from the mm:ss text.
 */
package com.obmefen.blocker.presenter.dialog.otp_bottom_dialog

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obmefen.blocker.dashboard.password_protection.domain.usecases.PasswordProtectionUseCase
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.rest_api.data.model.OtpAndPasswordParameters
import com.obmefen.blocker.utils.DateTimeUtils
import com.obmefen.blocker.utils.LanguageUtils
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject

class OtpBottomDialogViewModel : ViewModel() {

    private val passwordProtectionUseCase: PasswordProtectionUseCase by inject(PasswordProtectionUseCase::class.java)
    val otp: MutableLiveData<String> = MutableLiveData()
    val resendOtp: MutableLiveData<Boolean> = MutableLiveData()
    val counterValue: MutableLiveData<String> = MutableLiveData()
    private var timer: CountDownTimer? = null

    /**
     * With true, shows the request state and clears otp without starting a timer; with false,
     * starts a fresh countdown.
     */
    fun timerToResendOtp(isRequestOtp: Boolean) {
        cancelTimer() // Ensure the previous timer is canceled before starting a new one.
        if (isRequestOtp) {
            counterValue.value = STATE_REQUEST_OTP
            otp.value = ""
        } else {
            timer =
                object : CountDownTimer(30000L, 1000L) { // 30-second countdown, ticking every second
                    override fun onFinish() {
                        // resendOtp becomes true only here, once the full 30 seconds have run out.
                        resendOtp.value = true
                        counterValue.value = STATE_RESEND_OTP
                    }

                    override fun onTick(milliUntilFinished: Long) {
                        resendOtp.value = false
                        val minuteAndSeconds: String =
                            convertMillisToMinutesAndSeconds(milliUntilFinished)
                        counterValue.value =
                            minuteAndSeconds // Remaining time shown as mm:ss
                    }
                }
            timer?.start()
        }
    }

    /**
     * Integer division truncates: 95000 ms gives minute 1 and seconds 95 - 60 = 35, so "01:35";
     * 29500 ms gives "00:29".
     */
    fun convertMillisToMinutesAndSeconds(milli: Long): String {
        val minute = milli / (1000 * 60)
        val seconds = (milli / 1000) - TimeUnit.MINUTES.toSeconds(minute)
        return String.format("%02d:%02d", minute, seconds)
    }

    /**
     * Null-safe when no timer has been started yet; the field keeps the cancelled timer.
     */
    fun cancelTimer() {
        timer?.cancel()
    }

    fun clearOtp() {
        otp.value = ""
    }

    fun triggerOtpAndGetOTP(otpType: String) {
        val userId: String? = FirebaseUtils.getUserUid()
        // Without a signed-in user id, nothing is requested and otp keeps its current value.
        if (null != userId) {
            // A missing email falls back to an empty sender string instead of skipping the
            // request.
            val emailId = FirebaseUtils.getEmailId() ?: ""
            val local = LanguageUtils.getSystemLanguage()
            val dateTime = DateTimeUtils.getReadableDateTime(System.currentTimeMillis())
            val otpAndPasswordParameters = OtpAndPasswordParameters(
                uid = userId,
                to = otpType,
                sentFrom = emailId,
                language = local,
                dateTime = dateTime,
                featureName = "Enable Password Protection",
                deviceName = "BlockP Android app"
            )
            // The use case runs off the main thread, so the result is delivered with postValue
            // rather than by setting value.
            CoroutineScope(Dispatchers.IO).launch {
                otp.postValue(
                    passwordProtectionUseCase.triggerOTPAndGetOTP(
                        otpAndPasswordParameters
                    )
                )
            }

        }
    }

    companion object {
        const val STATE_RESEND_OTP = "RESEND_OTP"
        const val STATE_REQUEST_OTP = "REQUEST_OTP"
    }
}
