/*
 * Backs a dialog that unlocks a feature with a password: it asks the backend to issue a password
 * for a named feature, keeps the returned value in password and compares entered text against it
 * locally. A 30-second CountDownTimer drives the resend text through counterValue and
 * resendPassword, and cancelTimer only has an effect once triggerCounter has created the timer.
 * Secondary password checks and updates, and the partner email refresh, run on IO coroutines and
 * hand results back with postValue. The timer callbacks use setValue instead, so they rely on
 * running on the main thread.
 */
package com.obmefen.blocker.check_password_dialog

import android.content.Context
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blocking.sites.R
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.dashboard.password_protection.domain.usecases.PasswordProtectionUseCase
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.rest_api.data.model.CheckSecondaryPasswordParameters
import com.obmefen.blocker.rest_api.data.model.OtpAndPasswordParameters
import com.obmefen.blocker.rest_api.data.model.UidModal
import com.obmefen.blocker.rest_api.data.server.ApiResponse
import com.obmefen.blocker.utils.DateTimeUtils
import com.obmefen.blocker.utils.LanguageUtils
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject

class CheckPasswordDialogViewModel : ViewModel() {
    /**
     * These injected fields are resolved through Koin the first time they are accessed.
     */
    val passwordProtectionUseCase: PasswordProtectionUseCase by inject(PasswordProtectionUseCase::class.java)
    private val context: Context by inject(Context::class.java)
    private val apiResponse: ApiResponse by inject(ApiResponse::class.java)
    val password = MutableLiveData<String?>()
    /**
     * This only exists after triggerCounter, so every use checks isInitialized first.
     */
    lateinit var timer: CountDownTimer
    private var isTimerRunning = false
    val counterValue = MutableLiveData<String?>()
    val resendPassword = MutableLiveData<Boolean>()

    //this is just used to verify the  previously entered secondary password through apis
    val secondaryPasswordValue = MutableLiveData<Boolean?>()
    val blockUI = MutableLiveData<Boolean>()
    private var passwordReceived = blockUI.value ?:false
    val isSecondaryPasswordUpdated: MutableLiveData<Boolean?> =
        MutableLiveData()
    /**
     * Seeded from the stored preference, so the dialog shows the last known email until
     * refreshPartnerEmail delivers a newer one.
     */
    val partnerEmail = MutableLiveData(AppPreferenceUseCase.partnerEmailId)

    fun cancelTimer() {
        // If the countdown was never started, this does nothing, and the label is not reset.
        if(::timer.isInitialized){
            timer.cancel()
            isTimerRunning = false //just to check if timer is running
            counterValue.value = context.getString(R.string.request_otp_text)
        }

    }



    fun checkPassword(enteredText: String): Boolean {
        // While password is still null, before a response arrives or after a failed request, no
        // entered text matches.
        return password.value == enteredText
    }

    fun checkSecondaryPassword(enteredText: String) {
        // Without a user uid, no request is made and secondaryPasswordValue keeps its previous
        // value.
        FirebaseUtils.getUserUid()?.let { userUid ->
            val checkSecondaryPasswordParameters: CheckSecondaryPasswordParameters =
                CheckSecondaryPasswordParameters(userUid, enteredText)
            CoroutineScope(Dispatchers.IO).launch {
                secondaryPasswordValue.postValue(
                    passwordProtectionUseCase.checkSecondaryPassword(
                        checkSecondaryPasswordParameters
                    )
                )
            }
        }
    }

     fun convertMillisToMinutesAndSeconds(millis: Long): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
        // The whole minutes are subtracted, so only the remaining seconds are left: for example,
        // 75_000 ms gives 1 minute and 75 - 60 = 15 seconds, which formats as "01:15".
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(minutes)
        return String.format("%02d:%02d", minutes, seconds)
    }

    fun setTimerRunning(running: Boolean) {
        this.isTimerRunning = running
    }

    fun isTimerRunning(): Boolean {
        return this.isTimerRunning
    }

    /*
   * This function refreshes the partner's email from the backend,
   * so an updated email is used even if it wasn't updated in the local storage yet.
   * */
    fun refreshPartnerEmail() {
        val userUid = FirebaseUtils.getUserUid()
        if (!userUid.isNullOrEmpty()) {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val userModal = UidModal(uid = userUid)
                    val response = apiResponse.getAccountabilityPartnerEmail(userModal)
                    val partnerEmailId = response.email
                    // Only a status of 200 with a non-empty email replaces the stored value, and
                    // anything else leaves the preference and the LiveData untouched.
                    if (response.status == 200L && !partnerEmailId.isNullOrEmpty()) {
                        AppPreferenceUseCase.partnerEmailId = partnerEmailId //just update the email in app preference
                        partnerEmail.postValue(partnerEmailId)
                    }
                } catch (e: Exception) {

                }
            }
        }
    }

    override fun onCleared() {
        // This stops the countdown so its callbacks no longer write to LiveData after the view
        // model is cleared.
        if (::timer.isInitialized) timer.cancel()
        super.onCleared()
    }

    fun triggerCounter(){
        // Cancelling the old timer first prevents two countdowns from writing to the same LiveData
        // when this is called again.
        if (::timer.isInitialized) timer.cancel()
        counterValue.value = context.getString(R.string.request_otp_text)
        // The countdown lasts 30 seconds and ticks once per second, so the label shows values from
        // "00:29" downwards.
        timer = object : CountDownTimer(30_000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // CountDownTimer delivers its callbacks on the looper of the thread that created
                // it, so setValue here needs triggerCounter to be called from the main thread.
                resendPassword.value = false
                counterValue.value =
                    convertMillisToMinutesAndSeconds(
                        millisUntilFinished
                    )
                setTimerRunning(true)
            }

            override fun onFinish() {
                resendPassword.value = true
                counterValue.value = context.getString(R.string.resend_otp_text)
                setTimerRunning(false)
            }
        }
        timer.start()
    }

    //requests a password for the given feature and stores it in password
    fun triggerPasswordAndGetPassword(featureName:String){
        CoroutineScope(Dispatchers.IO).launch {
            // With no uid, the coroutine exits before blockUI is reset to false.
            val userUid = FirebaseUtils.getUserUid() ?: return@launch
            try {
                // If there is no email, an empty string is sent in its place.
                val emailId = FirebaseUtils.getEmailId() ?: ""
                val systemLanguage = LanguageUtils.getSystemLanguage()

                val otpAndPasswordParameters = OtpAndPasswordParameters(
                    userUid,
                    "contact@company.example",
                    emailId,
                    systemLanguage,
                    DateTimeUtils.getReadableDateTime(System.currentTimeMillis()),
                    featureName,
                    "BlockP Android",
                )
                val response =
                    passwordProtectionUseCase.triggerPasswordAndGetPassword(
                        otpAndPasswordParameters
                    )
                // The posted value becomes what checkPassword compares against.
                password.postValue(response)

            } catch (e: Exception) {
            }
            // This runs after both success and a caught failure, so the UI block is always lifted
            // once a uid exists.
            blockUI.postValue(false)
        }
    }


    fun updateSecondaryPassword() {
        FirebaseUtils.getUserUid()?.let { userUid ->
            val checkSecondaryPasswordParameters = CheckSecondaryPasswordParameters(userUid, "")
            CoroutineScope(Dispatchers.IO).launch {
                val isUpdated =
                    passwordProtectionUseCase.updateSecondaryPassword(checkSecondaryPasswordParameters)
                // The result is posted because this code runs off the main thread.
                isSecondaryPasswordUpdated.postValue(isUpdated)
            }
        }
    }


}
