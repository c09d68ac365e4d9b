/*
 * Holds the screen state for password protection, long-password protection, the character limit,
 * the blocker bot and overlay permission, each exposed as LiveData. Most getters and setters
 * launch on viewModelScope, read or write AppPreferenceUseCase, and then publish the value.
 * Turning password protection on or off also updates OnBlockerService and reports the new state to
 * the server for the signed-in Firebase user. Other methods cancel unlock requests, check the
 * overlay and exact-alarm permissions, and fetch the partner's email on the IO dispatcher.
 */
package com.obmefen.blocker.accountibility_partner

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obmefen.blocker.OnBlockerService
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.blocker_bot.domain.use_cases.CancelAllUnlockRequestsUseCase
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.permission_screen.domain.usage_stats.IsOverlayPermissionGrantedUseCase
import com.obmefen.blocker.permission_screen.domain.usage_stats.ScheduleExactAlarmUseCase
import com.obmefen.blocker.rest_api.data.model.AccountabilityPartnerStatusBody
import com.obmefen.blocker.rest_api.data.model.PartnerEmailResponse
import com.obmefen.blocker.rest_api.data.model.UidModal
import com.obmefen.blocker.rest_api.data.server.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject

class AccountabilityPartnerViewModel : ViewModel() {

    /**
     * Koin's inject returns a lazy delegate, so each dependency is resolved on first use, not when
     * the ViewModel is built.
     */
    private val apiResponse: ApiResponse by inject(ApiResponse::class.java)
    private val cancelAllUnlockRequestsUseCase: CancelAllUnlockRequestsUseCase by inject(CancelAllUnlockRequestsUseCase::class.java)
    private val isOverlayPermissionGrantedUseCase: IsOverlayPermissionGrantedUseCase by inject(IsOverlayPermissionGrantedUseCase::class.java)
    private val scheduleExactAlarmUseCase: ScheduleExactAlarmUseCase by inject(ScheduleExactAlarmUseCase::class.java)

    /**
     * These fields hold no value until the matching get or set method has run, so observers see
     * nothing before then.
     */
    val passwordProtection = MutableLiveData<Boolean>()
    val longPasswordProtection = MutableLiveData<Boolean>()
    val characterLimit = MutableLiveData<Int>()
    val blockerBotEnabled = MutableLiveData<Boolean>()
    val isOverlayPermission = MutableLiveData<Boolean>()




    fun getPasswordProtection() {
        viewModelScope.launch {
            val enabled = AppPreferenceUseCase.passwordProtection
            passwordProtection.value = enabled
        }
    }

    fun getLongPasswordsProtection() {
        viewModelScope.launch {
            val longEnabled = AppPreferenceUseCase.longPasswordProtection
            longPasswordProtection.value = longEnabled
        }
    }

    fun getCharacterLimit() {
        viewModelScope.launch {
            val count = AppPreferenceUseCase.longPasswordCharacterLimit
            characterLimit.value = count
        }
    }

    fun getBlockerBotEnabled() {
        viewModelScope.launch {
            val enabled = AppPreferenceUseCase.getBlockerBotEnabled()
            blockerBotEnabled.value = enabled
        }
    }

    fun setBlockerBotEnabled(enabled: Boolean) {
        viewModelScope.launch {
            AppPreferenceUseCase.setBlockerBotEnabled(enabled)
            blockerBotEnabled.value = enabled
        }
    }

    /**
     * The preference is saved before the service is told and before the LiveData changes. The
     * server report runs in its own coroutine, so the UI update does not wait for the network.
     */
    fun setPasswordProtection(enabled: Boolean) {
        viewModelScope.launch {
            AppPreferenceUseCase.passwordProtection = enabled
            OnBlockerService.setPasswordProtectionEnabled(enabled)
            passwordProtection.value = enabled
            updateAccountabilityPartnerStatus(enabled)
        }
    }

    /**
     * Does nothing when no user is signed in. The flag is sent as the string "true" or "false"
     * with the platform "android", and the response is not read.
     */
    private fun updateAccountabilityPartnerStatus(enabled: Boolean) {
        viewModelScope.launch {
            val uid = FirebaseUtils.getUserUid()
            if (uid != null) {
                apiResponse.setAccountabilityPartnerStatus(
                    AccountabilityPartnerStatusBody(
                        uid,
                        if (enabled) "true" else "false",
                        "android",
                        ""
                    )
                )
            }
        }
    }

    fun setLongPasswordProtection(enabled: Boolean) {
        viewModelScope.launch {
            AppPreferenceUseCase.longPasswordProtection = enabled
            // Sends the service the stored main password-protection flag, not enabled, so the
            // service's on or off state follows the main switch.
            OnBlockerService.setPasswordProtectionEnabled(AppPreferenceUseCase.passwordProtection)
            longPasswordProtection.value = enabled
        }
    }

    fun add(): Boolean{

        return false
    }

    /**
     * Runs synchronously and calls LiveData's value setter, so it must be called on the main
     * thread. It returns the result and also publishes it.
     */
    fun getOverlayPermission(): Boolean {
        val isOverlayPermission = isOverlayPermissionGrantedUseCase.execute()
        this.isOverlayPermission.value = isOverlayPermission
        return isOverlayPermission
    }

    fun cancelAllTimers() {
        viewModelScope.launch {
            try {
                // With no signed-in user the coroutine ends quietly. Any exception from the cancel
                // call is swallowed, so the caller gets no failure signal.
                val uid = FirebaseUtils.getUserUid() ?: return@launch
                cancelAllUnlockRequestsUseCase.execute(uid)
            } catch (e: Exception) {
                // Failures are ignored
            }
        }
    }

    fun canScheduleExactAlarm(): Boolean{
        return scheduleExactAlarmUseCase.canScheduleExactAlarm()
    }

    suspend fun fetchAccountabilityPartnerEmail(): PartnerEmailResponse {
        return withContext(Dispatchers.IO) {
            // Unlike the status update, a missing uid does not skip the request. The call is sent
            // with an empty string instead.
            val uid = FirebaseUtils.getUserUid() ?: ""
            apiResponse.getAccountabilityPartnerEmail(
                UidModal(uid)
            )
        }
    }

}
