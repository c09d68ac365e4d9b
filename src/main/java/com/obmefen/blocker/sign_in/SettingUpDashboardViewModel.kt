/*
 * Copies a signed-in user's settings from the server into local preferences, then tells the screen
 * that setup has finished. startSetup launches one coroutine that waits briefly on the
 * subscription state and then reads three things in order: the user status, the blocker bot
 * settings and, for subscribers only, the accountability partner. Each result is written into
 * AppPreferenceUseCase. setupComplete becomes true after these steps end, whether the calls
 * succeeded, failed or timed out.
 */
package com.obmefen.blocker.sign_in

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obmefen.blocker.OnBlockerService
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.blocker_bot.domain.use_cases.GetBotPlatformsUseCase
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.rest_api.data.model.UidModal
import com.obmefen.blocker.rest_api.data.server.ApiResponse
import com.obmefen.blocker.subscription_helper.SubscriptionHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import org.koin.java.KoinJavaComponent

class SettingUpDashboardViewModel : ViewModel() {

    private val apiResponse: ApiResponse by KoinJavaComponent.inject(ApiResponse::class.java)
    private val getBotPlatformsUseCase: GetBotPlatformsUseCase by KoinJavaComponent.inject(GetBotPlatformsUseCase::class.java)

    private val _setupComplete = MutableStateFlow(false)
    val setupComplete: StateFlow<Boolean> = _setupComplete

    fun startSetup() {
        viewModelScope.launch {
            // Wait up to 10 seconds for a subscription state whose lastUpdated is 0
            withTimeoutOrNull(10000L) {
                // withTimeoutOrNull returns null instead of throwing when time runs out, and the
                // result is ignored, so setup goes on even if no matching state ever arrives.
                SubscriptionHelper.subscriptionState.first { it.lastUpdated == 0L }
            }

            val prefs = AppPreferenceUseCase

            try {
                // 1. Tutorial shown status
                val userId = FirebaseUtils.getUserUid() ?: ""
                val userStatusResponse =
                    apiResponse.checkUserStatus(userId, "android")
                // Comparing with true treats a null response or any missing level as not seen,
                // which leaves the tutorial and setup flags as they were.
                if (userStatusResponse?.platforms?.android?.seen == true) {
                    prefs.isTutorialShown = true
                    prefs.setIsSetupConfirmed(true)
                }

                // 2. Blocker bot settings: character name and enabled state
                try {
                    // This inner try keeps a bot failure from skipping the partner step, because
                    // the outer catch would abort everything after it.
                    val mascotResponse = getBotPlatformsUseCase.execute(userId)
                    val mascotData = mascotResponse.data
                    if (mascotResponse.success && mascotData != null) {
                        val mascotName = mascotData.mascotName
                        // A null or empty name leaves the stored character name unchanged.
                        if (mascotName?.isNotEmpty() == true) {
                            prefs.setCharacterNameWhileOnBoarding(mascotName)
                        }
                        val androidEnabled = mascotData.platforms?.android?.enabled == true

                        // The enabled state is always written, so a missing platforms or android
                        // entry stores false.
                        prefs.setBlockerBotEnabled(androidEnabled)

                        // 3. Mascot delay duration
                        val delayInMinutes = mascotData.waitMinutes?.toInt()
                        // A null, zero or negative wait keeps whatever delay was already stored.
                        if (delayInMinutes != null && delayInMinutes > 0) {
                            prefs.setBlockerBotDelayMinutes(delayInMinutes)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // 4. Accountability partner email + password protection
                if (SubscriptionHelper.isSubscribed()) {
                    val partnerResponse =
                        apiResponse.getAccountabilityPartnerEmail(
                            UidModal(userId)
                        )
                    if (partnerResponse.status == 200L) {
                        if (partnerResponse.isEnabled == "true" && !partnerResponse.email.isNullOrEmpty()) {
                            val deviceType = partnerResponse.setFrom?.deviceType ?: ""
                            val isFromAndroid = deviceType.equals("android", ignoreCase = true)

                            // The partner settings are applied only if they were set from Android;
                            // for example, "Android" matches, while a null device type becomes ""
                            // and does not.
                            if (isFromAndroid) {
                                prefs.partnerEmailId = partnerResponse.email
                                prefs.passwordProtection = true
                                OnBlockerService.setPasswordProtectionEnabled(true)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // An exception in the status or partner step skips the remaining steps here but
                // does not stop completion below.
                e.printStackTrace()
            }

            // This is set outside both try blocks, so observers move on even after an error.
            _setupComplete.value = true
        }
    }
}
