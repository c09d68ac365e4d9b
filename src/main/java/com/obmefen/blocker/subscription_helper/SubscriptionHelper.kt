/*
 * Keeps the app's premium status in step with Play Billing and the server. initSubscribtion
 * registers the product ids and builds the BillingClient. Once the client is ready,
 * startConnection loads product details into productDetailsById and looks for an owned
 * subscription; when none is found, or after repeated checks, the status comes from the server
 * through getSubscriptionPremiumStatus. makeSubscription records the chosen plan's pricing and
 * launches the billing flow, and its results return through initSubscribtionResult, which
 * acknowledges, consumes or completes each purchase. Nearly every outcome ends in
 * changeProfileValuesForPremiumContent, which updates subscriptionState, saved preferences,
 * Profile and the blocker service flag, all held in this singleton and shared by billing callbacks
 * and IO coroutines.
 */
package com.obmefen.blocker.subscription_helper

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsResult
import com.android.billingclient.api.QueryPurchasesParams
import com.blocking.sites.R
import com.obmefen.blocker.OnBlockerService
import com.obmefen.blocker.analytics.BlockPAnalytics
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.interfaces.OnPurchaseListener
import com.obmefen.blocker.model.Profile
import com.obmefen.blocker.rest_api.data.model.ApplePurchaseModel
import com.obmefen.blocker.rest_api.data.model.SubscriptionPremiumResponse
import com.obmefen.blocker.rest_api.domain.use_cases.CloudFunctionsUseCase
import com.obmefen.blocker.utils.Constants
import com.obmefen.blocker.utils.Helper
import com.obmefen.blocker.utils.NetworkConnectivityUtil
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent.inject
import com.blankj.utilcode.util.ToastUtils
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The signed-in user's premium status from the server, built the way
 * fetchLifetimeSubscriptionStatus asks for it; emits nothing without a signed-in user.
 */
internal fun CloudFunctionsUseCase.getSubscriptionPremiumStatus(): Flow<SubscriptionPremiumResponse> = flow {
    val uid = FirebaseUtils.getUserUid() ?: return@flow
    // One request is made per collection, so the flow emits at most one response.
    emit(getFullUserSubscriptionInfo(ApplePurchaseModel(uid, false, "Android", BlockPAnalytics.commonPropertiesForRequest())))
}

/**
 * As a singleton, every caller shares the one billing client, the listeners and the cached state
 * for the life of the process.
 */
object SubscriptionHelper {
    /**
     * Created by initSubscribtion; startConnection and makeSubscription check isInitialized and
     * start initialization when it is not set.
     */
    private lateinit var mBillingClient: BillingClient
    private var subscriptionList: ArrayList<String>? = null
    private var productList: ArrayList<String>? = null
    /**
     * Counts calls to checkIfLifetimeSubscriptionPurchased since the last initSubscribtion. The
     * first five calls query Play, and from the sixth call on that method asks the server instead.
     */
    private var count = 0
    private var TAG: String = "subscribeHelper"
    /**
     * Both query lists stay empty until initSubscribtion fills them.
     */
    private var subscriptionProductObjectList: ArrayList<QueryProductDetailsParams.Product> = ArrayList()
    private var productObjectList: ArrayList<QueryProductDetailsParams.Product> = ArrayList()
    /**
     * Caps initSubscribtion at five runs: runs happen while this is 0 through 4, and the sixth
     * call returns at once.
     */
    private var initCount = 0
    /**
     * Told about billing-flow failures by initSubscribtionResult and dropped right after, so each
     * listener hears at most one failure.
     */
    internal var onPurchaseListener1: OnPurchaseListener? = null
    private lateinit var purchasesUpdatedListener: PurchasesUpdatedListener
    private var onBlockerService: OnBlockerService? = null
    private var isSub = false

    /**
     * Starts from SubscriptionState.initial() and is written by
     * changeProfileValuesForPremiumContent, initialize and clearSubscriptionState; isSubscribed
     * and currentBillingPeriod read it back.
     */
    private val _subscriptionState = MutableStateFlow(SubscriptionState.initial())
    val subscriptionState: StateFlow<SubscriptionState> = _subscriptionState.asStateFlow()
    private var hasTriggeredPremiumFlowThisSession = false

    /**
     * Resolved lazily from Koin on first use, so the Koin graph must be started before any billing
     * call touches the context.
     */
    private val appContext: Context by inject(Context::class.java)
    internal val cloudFunctionsUseCase: CloudFunctionsUseCase by inject(CloudFunctionsUseCase::class.java)

    /**
     * Filled by both product-detail queries and keyed by product id. resolveCurrencyAndAmount
     * reads it, so a purchase logged before the queries return reports no price.
     */
    internal val productDetailsById = mutableMapOf<String, ProductDetails>()
    /**
     * Pricing of the plan last passed to makeSubscription. pricingOf sets it and
     * reportSubscriptionFinished reads it when the flow ends; the defaults apply until a plan is
     * chosen.
     */
    private var pendingPeriod: String = "monthly"
    private var pendingPrice: Double? = null
    private var pendingCurrency: String? = null

    /**
     * Set while a billing flow is on screen. makeSubscription refuses a second launch until
     * initSubscribtionResult, a failed launch or a failed connection clears it.
     */
    internal var isLaunchInProgress = false
    /**
     * Stops getLifetimeSubscriptionStatus from starting a second server request while one is
     * running.
     */
    internal var isSyncingSubscription = false

    /**
     * Takes one of three paths. A ready client is queried at once. A missing client is built by
     * initSubscribtion, which calls back here and lands on the third path. An existing but
     * disconnected client reconnects and runs the same three queries only when setup returns OK.
     */
    fun startConnection() {
        if (::mBillingClient.isInitialized && mBillingClient.isReady) {
            queryPurchaseForSubscription()
            queryPurchasesForProduct()
            checkIfLifetimeSubscriptionPurchased()
            return
        }
        if (!::mBillingClient.isInitialized) {
            initSubscribtion()
            return
        }
        mBillingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    queryPurchaseForSubscription()
                    queryPurchasesForProduct()
                    checkIfLifetimeSubscriptionPurchased()
                }
            }

            // A dropped connection is not retried here. The next startConnection call reconnects,
            // whether it comes from launchFlow or from a SERVICE_DISCONNECTED purchase result.
            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * Looks only at SUBS purchases for an active Play subscription;
     * checkIfLifetimeSubscriptionPurchasedResult decides the outcome.
     */
    internal fun checkIfLifetimeSubscriptionPurchased() {
        if (count >= 5) {
            getLifetimeSubscriptionStatus()
            return
        }
        count++
        if (mBillingClient.isReady) {
            val queryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
            mBillingClient.queryPurchasesAsync(queryPurchasesParams) { billingResult, purchaseList ->
                checkIfLifetimeSubscriptionPurchasedResult(billingResult, purchaseList)
            }
        }
    }

    /**
     * Asks the server for premium status on an IO coroutine and passes the response to
     * handleSubscription.
     */
    private fun getLifetimeSubscriptionStatus() {
        if (isSyncingSubscription) {
            return
        }
        isSyncingSubscription = true
        val uid = FirebaseUtils.getUserUid()
        // With no user, the update is unforced, so a subscriber saved earlier keeps their status
        // and only lastUpdated moves.
        if (uid == null) {
            isSyncingSubscription = false
            changeProfileValuesForPremiumContent(
                isSubscribed = false,
                purchase = null,
                isSubscriptionStatusChanged = false,
                isSubscriptionDetailsPresent = true,
                shouldUpdateAnalytics = true,
                subscribedOrderId = "",
                shouldLaunchPremiumSummary = false,
                errorMessage = "error user not logged in",
                forceFirebaseUpdate = false
            )
            return
        }
        // Runs on Dispatchers.IO, so handleSubscription and the state changes it makes happen off
        // the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                cloudFunctionsUseCase.getSubscriptionPremiumStatus()
                    .catch { error -> }
                    .collectLatest { response ->
                        handleSubscription(response)
                    }
            } catch (_: Exception) {
                // Clearing the flag after an exception lets a later call try again.
                isSyncingSubscription = false
            }
        }
    }

    /**
     * Checks the lifetime, razorpay, apple and googlePlay entries in that order and records the
     * first active one; its product or plan id and its expiry date become the saved subscription.
     */
    internal fun handleSubscription(subscriptionPremiumResponse: SubscriptionPremiumResponse) {
        if (subscriptionPremiumResponse.hasPremium()) {
            // Whenever hasPremium() is true this runs, whichever branch below is taken.
            AppPreferenceUseCase.setBlockPFreePremiumScreenShown(true)
        }
        if (subscriptionPremiumResponse.lifetime.isActive) {
            changeProfileValuesForPremiumContent(
                isSubscribed = true,
                purchase = null,
                isSubscriptionStatusChanged = true,
                isSubscriptionDetailsPresent = true,
                shouldUpdateAnalytics = true,
                subscribedOrderId = "lifetime_access",
                shouldLaunchPremiumSummary = false,
                errorMessage = "2"
            )
        } else if (subscriptionPremiumResponse.razorpay.isActive) {
            changeProfileValuesForPremiumContent(
                isSubscribed = true,
                purchase = null,
                isSubscriptionStatusChanged = true,
                isSubscriptionDetailsPresent = true,
                shouldUpdateAnalytics = true,
                subscribedOrderId = subscriptionPremiumResponse.razorpay.planId,
                shouldLaunchPremiumSummary = false,
                errorMessage = "3",
                subscriptionExpiryDate = subscriptionPremiumResponse.razorpay.expiryDate
            )
        } else if (subscriptionPremiumResponse.apple.isActive) {
            changeProfileValuesForPremiumContent(
                isSubscribed = true,
                purchase = null,
                isSubscriptionStatusChanged = true,
                isSubscriptionDetailsPresent = true,
                shouldUpdateAnalytics = true,
                subscribedOrderId = subscriptionPremiumResponse.apple.product_id,
                shouldLaunchPremiumSummary = false,
                errorMessage = "4",
                subscriptionExpiryDate = subscriptionPremiumResponse.apple.expiryDate
            )
        } else if (subscriptionPremiumResponse.googlePlay.isActive) {
            changeProfileValuesForPremiumContent(
                isSubscribed = true,
                purchase = null,
                isSubscriptionStatusChanged = true,
                isSubscriptionDetailsPresent = true,
                shouldUpdateAnalytics = true,
                subscribedOrderId = subscriptionPremiumResponse.googlePlay.subscriptionId,
                shouldLaunchPremiumSummary = false,
                errorMessage = "5",
                subscriptionExpiryDate = subscriptionPremiumResponse.googlePlay.expiryDate
            )
        } else {
            // This call keeps the default forceFirebaseUpdate of true. Unlike the no-user case, it
            // does downgrade a saved subscriber when the server reports nothing active.
            changeProfileValuesForPremiumContent(
                isSubscribed = false,
                purchase = null,
                isSubscriptionStatusChanged = false,
                isSubscriptionDetailsPresent = true,
                shouldUpdateAnalytics = false,
                subscribedOrderId = null,
                shouldLaunchPremiumSummary = false,
                errorMessage = "error user not subscribed."
            )
        }
    }

    /**
     * Reports the flow's end with the period, price and currency that pricingOf stored for the
     * plan last launched. The argument is the outcome label: success, cancelled or failed.
     */
    internal fun reportSubscriptionFinished(subscriptionId: String) {
        BlockPAnalytics.subscriptionFinished(pendingPeriod, pendingPrice, pendingCurrency, subscriptionId)
    }

    /**
     * Consuming is the final step for lifetime products; the result goes to consumePurchaseResult,
     * which grants premium.
     */
    private fun consumePurchase(purchase: Purchase) {
        val consumeParams =
            ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()

        mBillingClient.consumeAsync(consumeParams) { billingResult, outToken ->
            consumePurchaseResult(outToken, billingResult, purchase)
        }
    }

    /**
     * Loads details for the one-time products; queryPurchasesForProductResult caches what comes
     * back.
     */
    internal fun queryPurchasesForProduct() {
        // productObjectList is filled by initSubscribtion before the client exists, so a ready
        // client always has both ids here.
        val productsParams = QueryProductDetailsParams.newBuilder().setProductList(productObjectList).build()
        mBillingClient.queryProductDetailsAsync(productsParams) { billingResult, productsResponse ->
            queryPurchasesForProductResult(billingResult, productsResponse)
        }
    }

    internal fun queryPurchaseForSubscription() {
        // Skips the query while the list is still empty, which is the case before initSubscribtion
        // has run.
        if (subscriptionProductObjectList.isEmpty() || subscriptionProductObjectList.filterNotNull().isEmpty()) {
            return
        }

        val productsParams = QueryProductDetailsParams.newBuilder().setProductList(subscriptionProductObjectList).build()
        mBillingClient.queryProductDetailsAsync(productsParams, object : ProductDetailsResponseListener {
            override fun onProductDetailsResponse(
                billingResult: BillingResult,
                productDetailsResult: QueryProductDetailsResult
            ) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Each subscription's details are cached by id for price lookups and added to
                    // Profile's list.
                    for (productDetails in productDetailsResult.productDetailsList) {
                        productDetailsById[productDetails.productId] = productDetails
                        Profile.addProductDetailsToList(productDetails)
                    }
                }
            }
        })
    }

    /**
     * Starts a purchase of planObject from the activity in weakReference. isPrepaid selects a
     * one-time product sent without an offer token; otherwise the plan's first subscription offer
     * is used.
     */
    fun makeSubscription(planObject: ProductDetails, weakReference: WeakReference<Activity?>, isPrepaid: Boolean) {
        if (isLaunchInProgress) {
            return
        }

        // A cleared reference, or an activity that is finishing or destroyed, ends the call
        // without a launch.
        val activity = weakReference.get() ?: return

        if (activity.isFinishing || activity.isDestroyed) {
            return
        }

        if (!::mBillingClient.isInitialized) {
            // With no client yet, this only starts initialization and returns. The purchase is not
            // launched, so the caller has to ask again.
            initSubscribtion()
        } else {
            val productDetailsParamsList = buildProductDetailsParams(planObject, isPrepaid) ?: return

            val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(
                ArrayList(productDetailsParamsList)
            ).build()

            // pricingOf also stores the pricing that reportSubscriptionFinished reports later, so
            // it must run before the flow launches.
            val pricing = pricingOf(planObject, isPrepaid)
            BlockPAnalytics.subscriptionInitiated(pricing.period, pricing.amount, pricing.currency)
            if (mBillingClient.isReady) {
                launchFlow(activity, params)
                return
            }
            // The connection may finish after the screen is gone, so the activity is read again
            // from the weak reference.
            mBillingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    val currentActivity = weakReference.get()
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && currentActivity != null) {
                        launchFlow(currentActivity, params)
                    } else {
                        // Keeps the flag clear so a later attempt is not refused.
                        isLaunchInProgress = false
                    }
                }

                override fun onBillingServiceDisconnected() {
                    isLaunchInProgress = false
                }
            })
        }
    }

    fun getOnPurchaseListener1(): OnPurchaseListener? {
        return onPurchaseListener1
    }

    fun setOnPurchaseListener1(onPurchaseListener1: OnPurchaseListener?) {
        this.onPurchaseListener1 = onPurchaseListener1
    }

    /**
     * Invoked from changeProfileValuesForPremiumContent, and only when
     * isSubscriptionDetailsPresent is true.
     */
    private var onPurchaseDataFetchedListener: ((Boolean) -> Unit)? = null

    /** Told once purchase details are known, with whether a subscription is active. */
    fun setOnPurchaseDataFetchedListener(listener: (Boolean) -> Unit) {
        onPurchaseDataFetchedListener = listener
    }

    /**
     * Clears only the data-fetched callback; onPurchaseListener1 stays set.
     */
    fun removeListerners() {
        onPurchaseDataFetchedListener = null
    }

    fun setCount(count: Int) {
        this.count = count
    }

    fun getCount(): Int {
        return count
    }

    fun getTAG(): String {
        return TAG
    }

    fun setTAG(TAG: String) {
        this.TAG = TAG
    }

    /**
     * Builds the product lists and a new BillingClient, then connects through startConnection.
     */
    fun initSubscribtion() {
        try {
            if (initCount > 4) {
                return
            }
            initCount++
            count = 0

            if (subscriptionList == null) {
                subscriptionList = ArrayList()
            }

            // The lists are cleared before refilling, so repeated runs do not duplicate ids.
            subscriptionList?.clear()

            if (productList == null) {
                productList = ArrayList()
            }

            productList?.clear()

            // Five subscription ids are queried as SUBS and two one-time ids as INAPP.
            // handlePurchase, periodOfProductId and the expiry calculation match on these same
            // strings.
            subscriptionList?.add("1_month_blocker_subscription")
            subscriptionList?.add("3_month_blocker_subscription")
            subscriptionList?.add("6_months_blocker_subscription")
            subscriptionList?.add("yearly_blocker_premium_subscription")
            subscriptionList?.add("annual_special_offer")

            productList?.add("lifetime_access")
            productList?.add("blockp_premium_lifetime_access_2")

            subscriptionProductObjectList.clear()

            subscriptionList?.let { list ->
                for (item in list) {
                    subscriptionProductObjectList.add(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(item)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
                    )
                }
            }

            productObjectList.clear()

            productList?.let { list ->
                for (item in list) {
                    productObjectList.add(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(item)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
                    )
                }
            }

            if (onBlockerService == null) {
                onBlockerService = OnBlockerService()
            }

            // Every billing-flow result is delivered to initSubscribtionResult through this
            // listener.
            purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
                initSubscribtionResult(billingResult, purchases)
            }
            // Uses the injected application context rather than an activity, and enables pending
            // purchases for one-time products.
            mBillingClient = BillingClient.newBuilder(appContext)
                .enablePendingPurchases(
                    PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
                )
                .setListener(purchasesUpdatedListener)
                .build()

            // The new client is not ready yet, so startConnection takes its reconnect path.
            startConnection()
            return
        } catch (e: Exception) {
            // Any exception is printed and swallowed, and the object keeps whatever state it had
            // reached.
            e.printStackTrace()
        }
    }

    /**
     * Returns a one-item list for the billing flow, or null when a subscription plan has no offer.
     */
    private fun buildProductDetailsParams(
        planObject: ProductDetails,
        isPrepaid: Boolean
    ): ArrayList<BillingFlowParams.ProductDetailsParams>? {
        val productDetailsParamsList = ArrayList<BillingFlowParams.ProductDetailsParams>()
        if (isPrepaid) {
            productDetailsParamsList.add(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(planObject)
                    .build()
            )
        } else {
            // Subscriptions need an offer token; the first offer listed for the plan supplies it.
            val token: String? = planObject.subscriptionOfferDetails?.firstOrNull()?.offerToken
            if (token == null) {
                ToastUtils.showShort("Subscription plan not available. Please try again.")
                // Returning null makes makeSubscription stop before pricing or launch.
                return null
            }

            productDetailsParamsList.add(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(planObject)
                    .setOfferToken(token)
                    .build()
            )
        }

        return productDetailsParamsList
    }

    /**
     * Saves the purchase record for the signed-in user only while the network is up. Without a
     * network it shows a toast and records nothing; without a user it does nothing.
     */
    private fun storeSubscriptionRecordData(purchase: Purchase, isLifetime: Boolean) {
        val allowRuntimePermission = NetworkConnectivityUtil.isNetworkAvailable(appContext)
        if (allowRuntimePermission) {
            val uid = FirebaseUtils.getUserUid()
            if (uid != null) {
                if (isLifetime) {
                    // runBlocking waits for its child coroutine, so for lifetime records the
                    // caller's thread blocks until storeSubscriptionRecord finishes. Subscription
                    // records are saved on an IO coroutine without waiting.
                    runBlocking {
                        launch {
                            storeSubscriptionRecord(uid, isLifetime, purchase)
                        }
                    }
                } else {
                    CoroutineScope(Dispatchers.IO).launch {
                        storeSubscriptionRecord(uid, false, purchase)
                    }
                }
            }
        } else {
            ToastUtils.showShort(R.string.common_message_Please_connect_to_the_internet)
        }
    }

    /**
     * Adds whole calendar months in the default time zone and formats the result as day, short
     * month name and year in the device locale. Calendar.add clamps the day, so a purchase on the
     * 31st plus one month lands on the 30th when the next month has 30 days.
     */
    private fun calculateExpiryDate(startTimeMillis: Long, monthsToAdd: Int): String {
        val dateFormatter = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = startTimeMillis
        calendar.add(Calendar.MONTH, monthsToAdd)
        return dateFormatter.format(calendar.time)
    }

    /**
     * Applies one status decision everywhere. It updates subscriptionState, mirrors it into
     * preferences and Profile, and notifies the data-fetched listener and OnBlockerService. For
     * fresh purchases it also saves a record.
     */
    internal fun changeProfileValuesForPremiumContent(
        isSubscribed: Boolean,
        purchase: Purchase? = null,
        isSubscriptionStatusChanged: Boolean,
        isSubscriptionDetailsPresent: Boolean,
        shouldUpdateAnalytics: Boolean,
        subscribedOrderId: String?,
        shouldLaunchPremiumSummary: Boolean,
        errorMessage: String?,
        subscriptionExpiryDate: String? = null,
        forceFirebaseUpdate: Boolean = true
    ) {
        // An unforced "not subscribed" result never downgrades an already subscribed user
        if (!isSubscribed && !forceFirebaseUpdate) {
            // Both the live state and the saved preference count here, so a subscriber restored by
            // initialize is protected before any live check has run.
            if (_subscriptionState.value.isSubscribed || AppPreferenceUseCase.getIsUserSubscribed()) {
                _subscriptionState.update { it.copy(lastUpdated = System.currentTimeMillis()) }
                return
            }
        }
        // A null order id, purchase or expiry keeps the previous state value. A not-subscribed
        // update therefore leaves the old id in state, while Profile.subscribedOrderId below
        // receives the null.
        _subscriptionState.update { currentState ->
            currentState.copy(
                isSubscribed = isSubscribed,
                subscribedOrderId = subscribedOrderId ?: currentState.subscribedOrderId,
                purchase = purchase ?: currentState.purchase,
                expiryDate = subscriptionExpiryDate ?: currentState.expiryDate,
                lastUpdated = System.currentTimeMillis()
            )
        }
        // The subscribed flag is always written; the id and expiry are saved only when non-null.
        AppPreferenceUseCase.setIsUserSubscribed(isSubscribed)
        if (subscribedOrderId != null) {
            AppPreferenceUseCase.saveCurrentSubscriptionId(subscribedOrderId)
        }
        if (subscriptionExpiryDate != null) {
            AppPreferenceUseCase.saveSubscriptionExpiryDate(subscriptionExpiryDate)
        }

        // Only a positive result marks the premium screens as shown. A negative one leaves those
        // flags for clearSubscriptionState to reset.
        if (isSubscribed) {
            AppPreferenceUseCase.setBlockPFreePremiumScreenShown(true)
            AppPreferenceUseCase.isOnboardingPremiumScreensShown = true
        }
        Profile.subscribedOrderId = subscribedOrderId
        Profile.setPurchase(purchase)
        if (isSubscriptionDetailsPresent) onPurchaseDataFetchedListener?.invoke(isSubscribed)

        // Passed on every time, including false for not-subscribed results.
        OnBlockerService.setSubscriptionStatusChanged(isSubscriptionStatusChanged)

        // Saving a record needs both a purchase and an id, so results built from the server or a
        // Play query never save one. Ids outside the seven listed products also save nothing.
        if (shouldLaunchPremiumSummary && purchase != null && subscribedOrderId != null) {
            when (subscribedOrderId) {
                "1_month_blocker_subscription" -> storeSubscriptionRecordData(purchase, false)
                "3_month_blocker_subscription" -> storeSubscriptionRecordData(purchase, false)
                "6_months_blocker_subscription" -> storeSubscriptionRecordData(purchase, false)
                "yearly_blocker_premium_subscription" -> storeSubscriptionRecordData(
                    purchase,
                    false
                )
                "lifetime_access" -> {
                    storeSubscriptionRecordData(purchase, true)
                }
                "blockp_premium_lifetime_access_2" -> {
                    storeSubscriptionRecordData(purchase, true)
                }
                "annual_special_offer" -> storeSubscriptionRecordData(purchase, false)
            }
        }
    }

    /**
     * Only completed purchases go on; pending ones are left alone here.
     */
    private fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            return
        }
        // Only the first product id is used, lowercased. The map keys are lowercased too, so a
        // difference in case still matches.
        val product: String = purchase.products.firstOrNull()?.lowercase(Locale.ROOT) ?: ""
        if (product.isBlank()) {
            return
        }
        // Maps each known product to the subscription id to save and to whether it is a lifetime
        // product. An unknown product returns at the lookup below without being acknowledged.
        val purchaseConfigs = mapOf(
            "1_month_blocker_subscription".lowercase(Locale.ROOT) to
                PurchaseConfig(Constants.MONTHLY_SUBSCRIPTION_ID!!, false, "monthly"),
            "3_month_blocker_subscription".lowercase(Locale.ROOT) to
                PurchaseConfig(Constants.THREE_MONTH_SUBSCRIPTION_ID!!, false, "quarterly"),
            "6_months_blocker_subscription".lowercase(Locale.ROOT) to
                PurchaseConfig(Constants.HALF_YEARLY_SUBSCRIPTION_ID!!, false, "half year"),
            "yearly_blocker_premium_subscription".lowercase(Locale.ROOT) to
                PurchaseConfig(Constants.ANNUAL_SUBSCRIPTION_ID!!, false, "annual"),
            "annual_special_offer".lowercase(Locale.ROOT) to
                PurchaseConfig(Constants.ANNUAL_SPECIAL_OFFER_SUBSCRIPTION_ID!!, false, "annual special offer"),
            "lifetime_access".lowercase(Locale.ROOT) to
                PurchaseConfig(Constants.LIFETIME_PRODUCT_ID!!, true, "lifetime"),
            "blockp_premium_lifetime_access_2".lowercase(Locale.ROOT) to
                PurchaseConfig(Constants.LIFETIME_PRODUCT_ID_DISCOUNTED!!, true, "lifetime discounted")
        )
        val config = purchaseConfigs[product] ?: return
        // An already acknowledged purchase skips acknowledgement and completes at once. Otherwise
        // completion waits for handlePurchaseResult.
        if (purchase.isAcknowledged) {
            onPurchaseCompleted(purchase, config)
            return
        }
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        mBillingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
            handlePurchaseResult(config, billingResult, purchase)
        }
    }

    /**
     * Receives every result of a billing flow launched on this client.
     */
    private fun initSubscribtionResult(billingResult: BillingResult, purchaseToken: List<Purchase>?) {
        // Cleared first, so any outcome, errors included, lets makeSubscription launch again.
        isLaunchInProgress = false
        when (billingResult.responseCode) {
            // A disconnected service reconnects; the purchase is not retried.
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> startConnection()
            BillingClient.BillingResponseCode.OK -> {
                // An OK result with no purchases is reported as cancelled.
                if (!purchaseToken.isNullOrEmpty()) {
                    for (purchase in purchaseToken) {
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            // Success is reported once for each PURCHASED entry, before that entry
                            // is handled.
                            reportSubscriptionFinished("success")
                            handlePurchase(purchase)
                        }
                    }
                } else {
                    reportSubscriptionFinished("cancelled")
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                reportSubscriptionFinished("cancelled")
                // The failure listener is told once and dropped, so a later flow needs a fresh
                // setOnPurchaseListener1 call.
                onPurchaseListener1?.onPurchaseFailureListener(AppPreferenceUseCase.currentSubscriptionId)
                onPurchaseListener1 = null
            }
            // For an already owned item, reconnecting reruns the purchase and product queries, so
            // ownership is read again from Play or the server.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> startConnection()
            else -> {
                reportSubscriptionFinished("failed")
                onPurchaseListener1?.onPurchaseFailureListener(AppPreferenceUseCase.currentSubscriptionId)
                onPurchaseListener1 = null
            }
        }
    }

    /**
     * Caches one-time product details by id. For each lifetime product, the first details seen are
     * kept in Profile and later ones do not replace them.
     */
    private fun queryPurchasesForProductResult(
        billingResult: BillingResult,
        productDetailsResult: QueryProductDetailsResult
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            for (productDetails in productDetailsResult.productDetailsList) {
                productDetailsById[productDetails.productId] = productDetails
                if (productDetails.productId.equals("lifetime_access", ignoreCase = true)) {
                    if (Profile.lifeTimeSkuDetails == null) {
                        Profile.lifeTimeSkuDetails = productDetails
                    }
                } else if (productDetails.productId.equals("blockp_premium_lifetime_access_2", ignoreCase = true)) {
                    if (Profile.lifetimeDiscountedSkuDetails == null) {
                        Profile.lifetimeDiscountedSkuDetails = productDetails
                    }
                }
                Profile.addProductDetailsToList(productDetails)
            }
        }
    }

    /**
     * Takes the first PURCHASED subscription as the active one. An error, or no active
     * subscription, falls through to the server.
     */
    private fun checkIfLifetimeSubscriptionPurchasedResult(
        billingResult: BillingResult,
        purchaseToken: List<Purchase>
    ) {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            getLifetimeSubscriptionStatus()
            return
        }
        val purchase = purchaseToken.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        if (purchase != null) {
            val productId = purchase.products.firstOrNull()
            // Expiry is estimated as purchase time plus the plan length; for example, the 6-month
            // plan expires six calendar months after purchaseTime. Other ids get null, which keeps
            // the expiry already in state and leaves preferences untouched.
            val expiryDate = when (productId) {
                "annual_special_offer" -> calculateExpiryDate(purchase.purchaseTime, 12)
                "yearly_blocker_premium_subscription" -> calculateExpiryDate(purchase.purchaseTime, 12)
                "6_months_blocker_subscription" -> calculateExpiryDate(purchase.purchaseTime, 6)
                "3_month_blocker_subscription" -> calculateExpiryDate(purchase.purchaseTime, 3)
                "1_month_blocker_subscription" -> calculateExpiryDate(purchase.purchaseTime, 1)
                else -> null
            }
            changeProfileValuesForPremiumContent(
                isSubscribed = true,
                purchase = purchase,
                isSubscriptionStatusChanged = true,
                isSubscriptionDetailsPresent = true,
                shouldUpdateAnalytics = true,
                subscribedOrderId = productId,
                shouldLaunchPremiumSummary = false,
                errorMessage = "google_play_active_subscription",
                subscriptionExpiryDate = expiryDate
            )
            return
        }
        getLifetimeSubscriptionStatus()
    }

    /**
     * Runs after a lifetime product is consumed. On success, the discounted lifetime product,
     * identified from the purchase JSON, saves LIFETIME_PRODUCT_ID_DISCOUNTED; any other product
     * saves LIFETIME_PRODUCT_ID. Both paths request record saving.
     */
    private fun consumePurchaseResult(purchaseToken: String?, billingResult: BillingResult, purchase: Purchase) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            if (Helper.getParticularValueFromJson(purchase.originalJson, "productId")
                    .equals("blockp_premium_lifetime_access_2", ignoreCase = true)
            ) {
                changeProfileValuesForPremiumContent(
                    isSubscribed = true,
                    purchase = purchase,
                    isSubscriptionStatusChanged = true,
                    isSubscriptionDetailsPresent = false,
                    shouldUpdateAnalytics = false,
                    subscribedOrderId = Constants.LIFETIME_PRODUCT_ID_DISCOUNTED,
                    shouldLaunchPremiumSummary = true,
                    errorMessage = "14"
                )
                return
            }
            changeProfileValuesForPremiumContent(
                isSubscribed = true,
                purchase = purchase,
                isSubscriptionStatusChanged = true,
                isSubscriptionDetailsPresent = false,
                shouldUpdateAnalytics = false,
                subscribedOrderId = Constants.LIFETIME_PRODUCT_ID,
                shouldLaunchPremiumSummary = true,
                errorMessage = "15"
            )
            return
        }
        // A failed consume is reported as not subscribed but unforced, so it does not downgrade an
        // existing subscriber.
        changeProfileValuesForPremiumContent(
            isSubscribed = false,
            purchase = null,
            isSubscriptionStatusChanged = false,
            isSubscriptionDetailsPresent = true,
            shouldUpdateAnalytics = false,
            subscribedOrderId = null,
            shouldLaunchPremiumSummary = false,
            errorMessage = "error user not subscribed.",
            forceFirebaseUpdate = false
        )
    }

    /**
     * Only a successful acknowledgement logs the purchase event and completes the purchase; on
     * failure nothing else happens.
     */
    private fun handlePurchaseResult(item: PurchaseConfig, billingResult: BillingResult, purchase: Purchase) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val product: String? = purchase.products.firstOrNull()
            logFirebaseIapPurchaseEvent(purchase, product ?: "")
            onPurchaseCompleted(purchase, item)
        }
    }

    /**
     * Lifetime products are consumed first and granted in consumePurchaseResult. Subscriptions are
     * granted here at once, with a record saved.
     */
    private fun onPurchaseCompleted(purchase: Purchase, config: PurchaseConfig) {
        if (config.isLifetime) {
            consumePurchase(purchase)
            return
        }
        changeProfileValuesForPremiumContent(
            isSubscribed = true,
            purchase = purchase,
            isSubscriptionStatusChanged = true,
            isSubscriptionDetailsPresent = false,
            shouldUpdateAnalytics = false,
            subscribedOrderId = config.subscriptionId,
            shouldLaunchPremiumSummary = true,
            errorMessage = "purchase_completed"
        )
    }

    /**
     * Logs the standard purchase event using the cached price; any error is swallowed, so logging
     * never breaks the purchase path.
     */
    fun logFirebaseIapPurchaseEvent(purchase: Purchase, productId: String) {
        try {
            val analytics = FirebaseAnalytics.getInstance(appContext)
            val currencyAndAmount = resolveCurrencyAndAmount(productId)
            val currency = currencyAndAmount.first
            val amount = currencyAndAmount.second
            val eventParams = Bundle()
            eventParams.putString(FirebaseAnalytics.Param.TRANSACTION_ID, purchase.orderId)
            eventParams.putString(FirebaseAnalytics.Param.ITEM_ID, productId)
            eventParams.putString(FirebaseAnalytics.Param.ITEM_NAME, "purchase")
            eventParams.putString(FirebaseAnalytics.Param.CURRENCY, currency)
            eventParams.putDouble(FirebaseAnalytics.Param.VALUE, amount)
            analytics.logEvent(FirebaseAnalytics.Event.PURCHASE, eventParams)
        } catch (ignored: Throwable) {
        }
    }

    /**
     * Prefers the one-time price, else the first pricing phase of the first offer. Micros are
     * divided by one million, so 4990000 becomes 4.99. Products not yet cached give an empty
     * currency and 0.0.
     */
    private fun resolveCurrencyAndAmount(productId: String): Pair<String, Double> {
        val productDetails = productDetailsById.get(productId)
        if (productDetails == null) {
            return Pair<String, Double>("", 0.0)
        }
        val oneTimeOffer = productDetails.oneTimePurchaseOfferDetails
        if (oneTimeOffer != null) {
            return Pair<String, Double>(oneTimeOffer.priceCurrencyCode ?: "", oneTimeOffer.priceAmountMicros / 1E6)
        }
        val pricingPhase = productDetails.subscriptionOfferDetails?.firstOrNull()
            ?.pricingPhases?.pricingPhaseList?.firstOrNull()
        if (pricingPhase != null) {
            return Pair<String, Double>(pricingPhase.priceCurrencyCode ?: "", pricingPhase.priceAmountMicros / 1E6)
        }
        return Pair<String, Double>("", 0.0)
    }

    /**
     * Maps ISO 8601 periods to labels; P3M gives quarterly, and any other value, null or P2W
     * included, falls back to monthly.
     */
    private fun billingPeriodOf(billingPeriod: String?): String {
        return when (billingPeriod) {
            "P1W" -> "weekly"
            "P1M" -> "monthly"
            "P3M" -> "quarterly"
            "P6M" -> "half_yearly"
            "P1Y" -> "yearly"
            else -> "monthly"
        }
    }

    /**
     * Subscriptions take the last pricing phase of the first offer, which comes after any
     * introductory phases; prepaid plans take the one-time price. Any exception yields monthly
     * with no price.
     */
    private fun pricingOf(planObject: ProductDetails, isPrepaid: Boolean): PurchasePricing {
        val pricing = runCatching {
            if (isPrepaid) {
                val oneTimeOffer = planObject.oneTimePurchaseOfferDetails
                PurchasePricing(
                    "lifetime",
                    oneTimeOffer?.let { it.priceAmountMicros / 1E6 },
                    oneTimeOffer?.priceCurrencyCode
                )
            } else {
                val pricingPhase = planObject.subscriptionOfferDetails?.firstOrNull()
                    ?.pricingPhases?.pricingPhaseList?.lastOrNull()
                PurchasePricing(
                    billingPeriodOf(pricingPhase?.billingPeriod),
                    pricingPhase?.let { it.priceAmountMicros / 1E6 },
                    pricingPhase?.priceCurrencyCode
                )
            }
        }.getOrElse { PurchasePricing("monthly", null, null) }
        // Stored so that reportSubscriptionFinished reports the same pricing when the flow
        // returns.
        pendingPeriod = pricing.period
        pendingPrice = pricing.amount
        pendingCurrency = pricing.currency
        return pricing
    }

    /**
     * True when either the live state or the saved preference says subscribed.
     */
    fun isSubscribed(): Boolean =
        _subscriptionState.value.isSubscribed || AppPreferenceUseCase.getIsUserSubscribed()

    /**
     * Returns the period label of the current plan, or null when not subscribed, when the plan is
     * unknown, or on any error.
     */
    fun currentBillingPeriod(): String? {
        return try {
            if (isSubscribed()) {
                // Prefers the live purchase's product. Otherwise it uses the saved id, skipped
                // when blank or equal to the main_screen_no_plan_text string.
                val productId = _subscriptionState.value.purchase?.products?.firstOrNull()
                    ?.takeIf { it.isNotBlank() }
                    ?: AppPreferenceUseCase.currentSubscriptionId
                        ?.takeIf { it.isNotBlank() && !it.equals(getNoPlanLabel(), ignoreCase = true) }
                if (productId != null) periodOfProductId(productId) else null
            } else {
                null
            }
        } catch (ignored: Throwable) {
            null
        }
    }

    /**
     * Known ids map directly. Other ids are matched by keyword in this order, so lifetime wins
     * over annual, and 6_month and 3_month are tested before month; promo_3month_deal gives
     * quarterly and premium_weekly gives weekly.
     */
    private fun periodOfProductId(productId: String): String? {
        val mapped = when (productId) {
            "1_month_blocker_subscription" -> "monthly"
            "3_month_blocker_subscription" -> "quarterly"
            "6_months_blocker_subscription" -> "half_yearly"
            "yearly_blocker_premium_subscription" -> "yearly"
            "annual_special_offer" -> "yearly"
            "lifetime_access" -> "lifetime"
            "blockp_premium_lifetime_access_2" -> "lifetime"
            else -> null
        }
        if (mapped != null) return mapped

        val p = productId.lowercase(Locale.ROOT)
        return when {
            p.contains("lifetime") -> "lifetime"
            p.contains("annual") || p.contains("yearly") -> "yearly"
            p.contains("6_month") || p.contains("6month") -> "half_yearly"
            p.contains("3_month") || p.contains("3month") -> "quarterly"
            p.contains("1_month") || p.contains("month") -> "monthly"
            p.contains("week") -> "weekly"
            else -> null
        }
    }

    private fun getNoPlanLabel(): String {
        return try {
            val context = appContext
            context.getString(R.string.main_screen_no_plan_text)
        } catch (ignored: Throwable) {
            ""
        }
    }

    /**
     * Per-product result of handlePurchase's lookup. subscriptionId is the id that gets saved, and
     * isLifetime sends the purchase to consumption.
     */
    data class PurchaseConfig(
        val subscriptionId: String,
        val isLifetime: Boolean,
        val logLabel: String
    )

    /**
     * amount and currency are null when the plan has no price data or pricing failed.
     */
    data class PurchasePricing(
        val period: String,
        val amount: Double?,
        val currency: String?
    )

    /**
     * Restores the saved status into subscriptionState, so it is available before any billing or
     * server check returns. lastUpdated is set to 0, while every other update stamps the current
     * time.
     */
    fun initialize() {
        val isUserSubscribed = AppPreferenceUseCase.getIsUserSubscribed()
        val subscribedOrderId = AppPreferenceUseCase.currentSubscriptionId
        val subscriptionExpiryDate = AppPreferenceUseCase.getSubscriptionExpiryDate()

        if (isUserSubscribed) {
            AppPreferenceUseCase.setBlockPFreePremiumScreenShown(true)
        }

        _subscriptionState.update {
            it.copy(
                isSubscribed = isUserSubscribed,
                subscribedOrderId = subscribedOrderId,
                expiryDate = subscriptionExpiryDate,
                lastUpdated = 0L
            )
        }
    }

    /**
     * Resets state, preferences and the session flag on sign-out. The given email is saved as the
     * current subscription id, which currentBillingPeriod reads back when no purchase is present.
     */
    fun clearSubscriptionState(loggedOutEmail: String) {
        _subscriptionState.value = SubscriptionState.initial()
        AppPreferenceUseCase.setIsUserSubscribed(false)
        AppPreferenceUseCase.saveCurrentSubscriptionId(loggedOutEmail)
        AppPreferenceUseCase.setBlockPFreePremiumScreenShown(false)
        AppPreferenceUseCase.isOnboardingPremiumScreensShown = false
        AppPreferenceUseCase.saveSubscriptionExpiryDate("")
        hasTriggeredPremiumFlowThisSession = false
    }

    /**
     * Sets the same field as setOnPurchaseListener1.
     */
    fun setonPurchaseSuccessListener(onPurchaseListener1: OnPurchaseListener?) {
        this.onPurchaseListener1 = onPurchaseListener1
    }

    /**
     * Shows the Play purchase screen. A client that is not ready is reconnected instead, and the
     * purchase screen is not shown.
     */
    internal fun launchFlow(activity: Activity, billingFlowParams: BillingFlowParams) {
        if (!mBillingClient.isReady) {
            isLaunchInProgress = false
            startConnection()
            return
        }
        try {
            // Set before launching; after an OK launch it stays set until initSubscribtionResult
            // clears it.
            isLaunchInProgress = true
            val billingResult = mBillingClient.launchBillingFlow(activity, billingFlowParams)
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                return
            }
            // A launch that returns anything but OK clears the flag, reports failure and shows the
            // library's debug message.
            isLaunchInProgress = false
            reportSubscriptionFinished("failed")
            ToastUtils.showShort("Purchase failed: " + billingResult.debugMessage)
        } catch (e: Exception) {
            isLaunchInProgress = false
        }
    }

}
