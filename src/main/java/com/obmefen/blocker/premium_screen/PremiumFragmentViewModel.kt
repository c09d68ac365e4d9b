/*
 * Backs a premium screen by calling cloud-function and login use cases on background coroutines
 * and exposing their results to the UI. Purchase checks and purchase details reach observers
 * through LiveData filled with postValue, because that work runs on the IO dispatcher. The
 * download-link request moves a StateFlow from Idle to Loading and then to Success or Error.
 * Subscription display state is a separate LiveData that callers set directly, either from a flag
 * plus message or from stored subscription details.
 */
package com.obmefen.blocker.premium_screen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obmefen.blocker.onboarding_screen.premium_free_trail_screens.DownloadLinksUiState
import com.obmefen.blocker.rest_api.data.model.AllPlatformLinksRequest
import com.obmefen.blocker.rest_api.data.model.ApplePurchaseModel
import com.obmefen.blocker.rest_api.domain.use_cases.CloudFunctionsUseCase
import com.obmefen.blocker.rest_api.domain.use_cases.LoginUseCase
import com.obmefen.blocker.subscription_helper.SubscriptionResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject

class PremiumFragmentViewModel : ViewModel() {

    private val cloudFunctionsUseCase: CloudFunctionsUseCase by inject(CloudFunctionsUseCase::class.java)
    private val loginUseCase: LoginUseCase by inject(LoginUseCase::class.java)

    private val _downloadLinksUiState = MutableStateFlow<DownloadLinksUiState>(DownloadLinksUiState.Idle)
    val downloadLinksUiState: StateFlow<DownloadLinksUiState> = _downloadLinksUiState.asStateFlow()

    /**
     * Receives only the message part of the purchase-details result. It is typed as Any?, so
     * observers must cast it.
     */
    val getPurchaseDetailsLiveData = MutableLiveData<Any?>()

    private val _subscriptionUiState = MutableLiveData<SubscriptionUiState>()
    val subscriptionUiState: LiveData<SubscriptionUiState> = _subscriptionUiState

    private val _appleSubscriptionLiveData = MutableLiveData<SubscriptionResponse>()
    val appleSubscriptionLiveData: LiveData<SubscriptionResponse> = _appleSubscriptionLiveData

    /**
     * Posts the whole response from the Apple purchase check, whatever its content, to observers
     * of appleSubscriptionLiveData.
     */
    fun checkApplePurchase(purchaseModel: ApplePurchaseModel) {
        CoroutineScope(Dispatchers.IO).launch {

            val subscriptionResponse = cloudFunctionsUseCase.checkApplePurchase(purchaseModel)

            subscriptionResponse.message
            _appleSubscriptionLiveData.postValue(subscriptionResponse)
        }
    }

    fun getPurchaseDetails() {
        CoroutineScope(Dispatchers.IO).launch {

            val model = cloudFunctionsUseCase.getPurchaseDetails()

            model.message.purchaseAmount
            model.message.purchaseDate
            getPurchaseDetailsLiveData.postValue(model.message)
        }
    }

    fun sendDownloadLinks(email: String, name: String) {
        CoroutineScope(Dispatchers.IO).launch {
            _downloadLinksUiState.value = DownloadLinksUiState.Loading

            try {
                val allPlatformLinksRequest = AllPlatformLinksRequest(
                    email,
                    name
                )

                val response = loginUseCase.sendAllPlatformLinks(allPlatformLinksRequest)

                // Only a status of exactly 200 counts as success; for example, 201 goes to Error
                // carrying the response message.
                if (response.status == 200L) {
                    _downloadLinksUiState.value = DownloadLinksUiState.Success
                } else {
                    _downloadLinksUiState.value = DownloadLinksUiState.Error(response.message)
                }
            } catch (e: Exception) {
                // Exceptions from building or sending the request also end in Error, using a fixed
                // text when the exception has no message.
                _downloadLinksUiState.value =
                    DownloadLinksUiState.Error(e.message ?: "An error occurred")
            }
        }
    }

    /**
     * Uses postValue, so it can be called from any thread, and observers see the update later on
     * the main thread.
     */
    fun updateSubscriptionState(isSubscribed: Boolean, message: String) {
        _subscriptionUiState.postValue(SubscriptionUiState(isSubscribed, message))
    }

    fun updateUiIfUserSubscribed(
        isUserSubscribed: Boolean,
        subscriptionId: String?,
        subscriptionType: String?
    ) {
        // Counts as subscribed only with a true flag and a non-empty id, so (true, "", "monthly")
        // falls to the unsubscribed branch. Both branches set the value directly, so this must run
        // on the main thread.
        if (isUserSubscribed && subscriptionId != null && subscriptionId.isNotEmpty()) {
            _subscriptionUiState.value = SubscriptionUiState(true, subscriptionType)
        } else {
            _subscriptionUiState.value = SubscriptionUiState(false)
        }
    }

}
