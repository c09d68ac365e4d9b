/*
 * Drives the unlock-code screen for one blocked item by calling unlock-code use cases with the
 * signed-in user's uid and turning each reply's status into an OtpUiState, which is exposed as a
 * read-only StateFlow. loadStatus or startTimer resolves the item's backend key and stores it in
 * currentItemName. Later verify, resend and cancel calls reuse that stored key in place of their
 * own argument. While a reply's status is "waiting", a single polling coroutine re-queries every
 * 30 seconds until the status changes, and onCleared cancels it.
 */
package com.obmefen.blocker.blocker_bot.presentation.viewmodel

import android.content.Context
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.blocker_bot.domain.use_cases.CancelUnlockRequestUseCase
import com.obmefen.blocker.blocker_bot.domain.use_cases.RequestUnlockCodeUseCase
import com.obmefen.blocker.blocker_bot.domain.use_cases.ResendUnlockCodeUseCase
import com.obmefen.blocker.blocker_bot.domain.use_cases.VerifyUnlockCodeUseCase
import com.obmefen.blocker.check_password_dialog.FeatureNames
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.rest_api.data.model.UnlockCodeData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class BlockerBotOtpViewModel(
    private val requestUnlockCodeUseCase: RequestUnlockCodeUseCase,
    private val verifyUnlockCodeUseCase: VerifyUnlockCodeUseCase,
    private val cancelUnlockRequestUseCase: CancelUnlockRequestUseCase,
    private val resendUnlockCodeUseCase: ResendUnlockCodeUseCase,
    private val context: Context,
) : ViewModel() {

    /**
     * Starts Idle. Each public action sets Loading or Verifying before its request and then sets a
     * result state, unless no user uid is available.
     */
    private val _uiState = MutableStateFlow<OtpUiState>(OtpUiState.Idle)
    val uiState = _uiState.asStateFlow()

    /**
     * Holds at most one poll at a time, because startPolling cancels the previous job before
     * launching a new one.
     */
    private var pollingJob: Job? = null
    /**
     * Holds the mascot name from the last loadStatus or startTimer reply. It is sent as the
     * username in place of the stored character name whenever it is non-null.
     */
    private var lastKnownMascot: String? = null
    /**
     * Once set, this key wins over the itemName passed to verifyCode, resendCode and
     * cancelRequest, so a different name passed later is ignored by those calls.
     */
    private var currentItemName: String? = null

    /**
     * Waits 30 seconds before the first query because the caller has just applied a fresh reply.
     * The loop ends only when the uid is missing, the status leaves "waiting", or the job is
     * cancelled. Unsuccessful replies are retried after the next delay.
     */
    private fun startPolling(key: String) {
        pollingJob?.cancel()
        pollingJob =
            viewModelScope.launch {

                delay(30_000)

                while (true) {

                    val userUid = FirebaseUtils.getUserUid() ?: break

                    val characterName = AppPreferenceUseCase.getCharacterNameWhileOnBoarding()

                    val delayMinutes = AppPreferenceUseCase.getBlockerBotDelayMinutes()

                    // Callers pass a key that is already resolved, so resolving it again here
                    // happens only if currentItemName is null.
                    val itemName =
                        currentItemName ?: if (key.contains(" ")) {
                            key
                        } else {
                            FeatureNames.getBackendKey(context, key)
                        }
                    val res =
                        requestUnlockCodeUseCase.execute(
                            userUid = userUid,
                            itemName = itemName,
                            readOnly = true,
                            username = characterName,
                            delayMinutes = delayMinutes,
                        )

                    if (res.success && res.data != null) {
                        handleStateUpdate(res.data)

                        // For example, a reply of "delivered" moves the UI to Verify and ends the
                        // poll, while "waiting" keeps looping.
                        if (res.data.status != "waiting") break
                    }

                    delay(30_000)
                }
            }
    }

    private fun stopPolling() {
        pollingJob?.cancel()
        pollingJob = null
    }

    /**
     * Maps the status to a screen: "waiting" becomes Waiting, "delivered" becomes Verify, and
     * "expired" or any other value becomes Initial. It does not touch lastKnownMascot.
     */
    private fun handleStateUpdate(data: UnlockCodeData) {

        val status = data.status

        val waitMinutes = data.waitMinutes

        val mascot = data.mascotName

        val key = data.key

        // Runs in its own IO coroutine, so the save may finish after the UI state below has
        // already changed. An empty or null mascot is not saved.
        viewModelScope.launch(Dispatchers.IO) {
            mascot
                ?.let {
                    if (it.isNotEmpty()) AppPreferenceUseCase.setCharacterNameWhileOnBoarding(it)
                }
        }

        _uiState.value =
            when (status) {
                "waiting" -> OtpUiState.Waiting(data)
                "delivered" -> OtpUiState.Verify(data)
                "expired" -> OtpUiState.Initial(data)
                else -> OtpUiState.Initial(data)
            }
    }

    fun loadStatus(
        itemName: String,
        readOnly: Boolean = true,
    ) {

        // A name containing a space is used as it is. Any other name is mapped with
        // FeatureNames.getBackendKey.
        val keyToUse = if (!itemName.contains(" ")) FeatureNames.getBackendKey(context, itemName) else itemName

        // Set before the coroutine launches, so the key is stored even if the uid check below
        // returns early.
        currentItemName = keyToUse

        viewModelScope.launch {

            // With no signed-in user, the state is left unchanged and Loading is never shown.
            val userUid = FirebaseUtils.getUserUid() ?: return@launch

            _uiState.value = OtpUiState.Loading

            val finalName = lastKnownMascot ?: AppPreferenceUseCase.getCharacterNameWhileOnBoarding()

            val emailId = FirebaseUtils.getEmailId()

            val model = Build.MODEL

            val delay = AppPreferenceUseCase.getBlockerBotDelayMinutes()

            val response =
                requestUnlockCodeUseCase.execute(
                    userUid = userUid,
                    itemName = keyToUse,
                    readOnly = readOnly,
                    username = finalName,
                    emailId = emailId,
                    model = model,
                    delayMinutes = delay,
                )

            val responseData = response.data
            if (responseData != null) {
                // Overwritten even when the reply's mascot is null, so the next request falls back
                // to the stored character name.
                lastKnownMascot = responseData.mascotName
                handleStateUpdate(responseData)
                if (responseData.status == "waiting") startPolling(keyToUse)
            } else {
                // The success flag is not checked here, so any reply that carries data is applied.
                _uiState.value = OtpUiState.Error(response.message)
            }
        }
    }

    /**
     * Follows the same flow as loadStatus but sends requestTimer = true in place of readOnly, and
     * it also starts polling when the reply says "waiting".
     */
    fun startTimer(itemName: String) {

        val keyToUse = if (!itemName.contains(" ")) FeatureNames.getBackendKey(context, itemName) else itemName

        currentItemName = keyToUse

        viewModelScope.launch {

            val userUid = FirebaseUtils.getUserUid() ?: return@launch

            _uiState.value = OtpUiState.Loading

            val delay = AppPreferenceUseCase.getBlockerBotDelayMinutes()

            val finalName = lastKnownMascot ?: AppPreferenceUseCase.getCharacterNameWhileOnBoarding()

            val emailId = FirebaseUtils.getEmailId()

            val model = Build.MODEL

            Timber.tag(TAG).d("startTimer")

            val response =
                requestUnlockCodeUseCase.execute(
                    userUid = userUid,
                    itemName = keyToUse,
                    requestTimer = true,
                    username = finalName,
                    emailId = emailId,
                    model = model,
                    delayMinutes = delay ,
                )

            val responseData = response.data
            if (responseData != null) {
                lastKnownMascot = responseData.mascotName
                handleStateUpdate(responseData)
                if (responseData.status == "waiting") startPolling(keyToUse)
            } else {
                _uiState.value = OtpUiState.Error(response.message)
            }
        }
    }

    fun verifyCode(
        itemName: String,
        code: String,
    ) {
        viewModelScope.launch {
            val userUid = FirebaseUtils.getUserUid() ?: return@launch

            // Capture the current verify data before switching to the verifying state
            val currentData = (uiState.value as? OtpUiState.Verify)?.data

            _uiState.value = OtpUiState.Verifying

            // Falls back to resolving itemName only if neither loadStatus nor startTimer has run
            // yet.
            val name = currentItemName ?: if (itemName.contains(" ")) itemName else FeatureNames.getBackendKey(
                context,
                itemName
            )
            
            val response = verifyUnlockCodeUseCase.execute(userUid, name, code)

            // A rejected code returns to Verify with the server message so the user can retry.
            // Error is used only when no Verify data was captured.
            if (response.success && response.data?.unlocked == true) {
                _uiState.value = OtpUiState.Success
            } else if (currentData != null) {
                _uiState.value = OtpUiState.Verify(currentData, response.message)
            } else {
                _uiState.value = OtpUiState.Error(response.message)
            }
        }
    }

    /**
     * Reloads on success through loadStatus with the original itemName, which resolves the key
     * again and overwrites currentItemName.
     */
    fun resendCode(itemName: String) {
        viewModelScope.launch {
            val userUid = FirebaseUtils.getUserUid() ?: return@launch
            _uiState.value = OtpUiState.Loading

            val name = currentItemName ?: if (itemName.contains(" ")) itemName else FeatureNames.getBackendKey(
                context,
                itemName
            )
            val response = resendUnlockCodeUseCase.execute(userUid, name)

            if (response.success) {
                // loadStatus launches its own coroutine and sets its own Loading and result
                // states, so this coroutine ends here.
                loadStatus(itemName,readOnly = true) // Reload the status
            } else {
                _uiState.value = OtpUiState.Error(response.message)
            }
        }
    }

    /**
     * Polling is not stopped here. A running poll ends on its own once a later reply is no longer
     * "waiting".
     */
    fun cancelRequest(itemName: String) {
        viewModelScope.launch {
            val userUid = FirebaseUtils.getUserUid() ?: return@launch
            _uiState.value = OtpUiState.Loading

            val name = currentItemName ?: if (itemName.contains(" ")) itemName else FeatureNames.getBackendKey(
                context,
                itemName
            )
            val response = cancelUnlockRequestUseCase.execute(userUid, name)

            if (response.success) {
                // Applies the returned state directly when the reply includes data, and otherwise
                // reloads through loadStatus with readOnly left at its default of true.
                if (response.data != null) {
                    handleStateUpdate(response.data)
                } else {
                    loadStatus(itemName)
                }
            } else {
                _uiState.value = OtpUiState.Error(response.message)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the poll explicitly, which also clears the job reference, even though
        // viewModelScope is cancelled along with the model.
        stopPolling()
    }

    companion object {
        const val TAG: String = "BlockerBot"
    }
}
