/*
 * Runs the onboarding paywall as a Compose screen that crossfades between two steps: plan
 * selection, and a trial reminder shown only for the annual plan when it has a free trial.
 * Purchases start in performSubscription and go through SubscriptionHelper, and their outcome
 * returns through the listener registered in onCreate and cleared in onDestroy. onPlanSelected
 * stores lastSelectedPlan and isMonthlySubscriberBeforePurchase for the purchase callbacks to read
 * later. Skipping, or dismissing the download links dialog after a successful purchase, hands off
 * to Helper.takeToNextNewActivity.
 */
package com.obmefen.blocker.onboarding_screen.premium_free_trail_screens

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.WindowCompat
import com.android.billingclient.api.ProductDetails
import com.blocking.sites.R
import com.obmefen.blocker.analytics.OnboardingScreens
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.blocker_loader_progress.GlobalProgressDialog
import com.obmefen.blocker.interfaces.OnPurchaseListener
import com.obmefen.blocker.model.Profile
import com.obmefen.blocker.onboarding_screen.PremiumFreeTrailViewModal
import com.obmefen.blocker.premium_screen.NewBlockPPremiumScreen
import com.obmefen.blocker.premium_screen.PremiumFragmentViewModel
import com.obmefen.blocker.premium_screen.PremiumPaymentCancelledDialog
import com.obmefen.blocker.premium_screen.PremiumSelectedPlan
import com.obmefen.blocker.premium_screen.PremiumSuccessBottomDialog
import com.obmefen.blocker.premium_screen.PremiumUtils
import com.obmefen.blocker.subscription_helper.SubscriptionHelper
import com.obmefen.blocker.utils.BlockerTheme
import com.obmefen.blocker.utils.Helper
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.lang.ref.WeakReference
import java.util.Locale

class PremiumFreeTrailActivity : AppCompatActivity() {

    private val viewModel: PremiumFreeTrailViewModal by viewModels()
    private val premiumFragmentViewModel: PremiumFragmentViewModel by viewModel()
    /**
     * Filled by initBilling from Profile.productDetails; they stay null when no product id
     * matches, and performSubscription then falls back to Profile's own details.
     */
    private var monthlySku: ProductDetails? = null
    private var annualSku: ProductDetails? = null

    private lateinit var progressDialog: GlobalProgressDialog

    /**
     * Captured before billing starts because the success callback overwrites the saved
     * subscription id that this flag is derived from.
     */
    private var isMonthlySubscriberBeforePurchase = false
    /**
     * Defaults to ANNUAL and is reused by the retry button of the payment cancelled dialog.
     */
    private var lastSelectedPlan: PremiumSelectedPlan = PremiumSelectedPlan.ANNUAL

    private val TAG = "PremiumFreeTrailActivity"

    override fun onCreate(savedInstanceState: Bundle?) {

        // Lets the window draw edge to edge, so the Compose content is laid out behind the system
        // bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        super.onCreate(savedInstanceState)

        // A non-null bundle means the activity is being recreated, for example after rotation, so
        // the screen is reported only on its first creation.
        if (savedInstanceState == null) {
            OnboardingScreens.report("screen_23_premium_free_trial")
        }

        // Assigned before any purchase can start, because both purchase callbacks read this
        // lateinit field.
        progressDialog = GlobalProgressDialog(
            this,
            this.getString(R.string.loading),
            ""
        )

        // Runs before setContent so that annualSku and monthlySku are resolved before any purchase
        // button can be tapped.
        initBilling()

        val composeView = ComposeView(this).apply {
            // Disposes the composition when the activity's lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PremiumStepContent()
            }
        }
        setContentView(composeView)

        // The listener is held by SubscriptionHelper rather than by this activity, so it must be
        // cleared again in onDestroy.
        setupPurchaseListener()
    }

    @Composable
    private fun PremiumStepContent() {
        // 0 = premium plans screen, 1 = trial reminder screen
        var trialStep by remember { mutableIntStateOf(0) }

        // The content lambda receives the step being drawn, which may be the outgoing one during
        // the fade, and passes down a setter for the remembered state.
        Crossfade(
            targetState = trialStep,
            modifier = Modifier.fillMaxSize(),
            label = "PremiumStepTransition"
        ) { step ->
            TrialStepContent(step = step, trialStep = { trialStep = it })
        }
    }

    @Composable
    private fun TrialStepContent(step: Int, trialStep: (Int) -> Unit) {
        // Reads the trial flag from Profile.annualSkuDetails, not from the annualSku field that
        // initBilling resolves.
        val hasFreeTrial = Profile.hasFreeTrialEnabled(Profile.annualSkuDetails)

        when (step) {
            0 -> BlockerTheme {
                PremiumScreenContent(
                    hasFreeTrial = hasFreeTrial,
                    trialStep = trialStep
                )
            }

            // On the reminder step, continuing purchases the annual plan and skipping moves on
            // without buying anything.
            1 -> BlockerTheme {
                val annualSkuDetails = Profile.annualSkuDetails
                val billingCycle = Profile.getZeroPriceText(annualSkuDetails)

                TrialReminderScreen(
                    title = billingCycle,
                    subtitle = Profile.getPriceText(Profile.annualSkuDetails),
                    onContinue = { subscribeAnnual() },
                    onSkip = { onContinueWithoutTrial() },
                )
            }
        }
    }

    @Composable
    private fun PremiumScreenContent(
        hasFreeTrial: Boolean,
        trialStep: (Int) -> Unit
    ) {

        val annualSkuDetails = Profile.annualSkuDetails
        val monthlySkuDetails = Profile.monthlySkuDetails

        val annualPerMonthPriceText = annualSkuDetails?.let {
            PremiumUtils.getPerMonthPriceText(it, 12)
        } ?: ""

        val totalAnnualPriceText = annualSkuDetails?.let {
            Profile.getPriceText(it)
        } ?: ""

        val monthlyPriceText = monthlySkuDetails?.let {
            Profile.getPriceText(it)
        } ?: ""

        val freeTrialDays = Profile.getFreeTrialDays(annualSkuDetails)

        // Label under the annual plan. A trial takes precedence, so 7 trial days gives "Free 7-day
        // trial". Otherwise the per-month price plus suffix is used, unless that text is empty or
        // "Error", in which case the label is empty.
        val monthlyPriceLabel = when {
            freeTrialDays > 0 -> "Free $freeTrialDays-day trial"
            annualPerMonthPriceText.isNotEmpty() && annualPerMonthPriceText != "Error" ->
                "$annualPerMonthPriceText ${getString(R.string.premium_screen_per_month_suffix)}"
            else -> ""
        }

        // Uses the same empty and "Error" checks for the total annual price, which is inserted
        // into a formatted string resource.
        val annualPriceLabel = when {
            totalAnnualPriceText.isNotEmpty() && totalAnnualPriceText != "Error" ->
                getString(R.string.premium_screen_annually_price_text, totalAnnualPriceText)
            else -> ""
        }

        // Label for the monthly plan itself, built from the monthly product's price.
        val monthlyPriceLabel1 = when {
            monthlyPriceText.isNotEmpty() && monthlyPriceText != "Error" ->
                "$monthlyPriceText ${getString(R.string.premium_screen_per_month_suffix)}"
            else -> ""
        }

        // annualMonthlyPrice receives the trial or per-month label that belongs to the annual
        // plan, and monthlyPrice receives the monthly plan's label.
        NewBlockPPremiumScreen(
            annualMonthlyPrice = monthlyPriceLabel,
            annualBilledText = annualPriceLabel,
            monthlyPrice = monthlyPriceLabel1,
            isFromOnboarding = true,
            onPurchaseClick = { selectedPlan ->
                onPlanSelected(hasFreeTrial, trialStep, selectedPlan)
            },
            onSkipClick = {
                onDismissPremium()
            }
        )
    }

    private fun onPlanSelected(
        hasFreeTrial: Boolean,
        trialStep: (Int) -> Unit,
        selectedPlan: PremiumSelectedPlan
    ) {
        // Stored so that a retry from the payment cancelled dialog repeats the same plan.
        lastSelectedPlan = selectedPlan

        // Check if user is already a monthly subscriber before purchase
        val currentSubscriptionId = AppPreferenceUseCase.currentSubscriptionId
        // Matching ignores case: "Monthly_Premium" counts as monthly, but "annual_monthly_x" does
        // not, and an empty id gives false.
        val isMonthlySubscriber = currentSubscriptionId.lowercase(Locale.ROOT).let {
            it.contains("month") && !it.contains("annual")
        }
        // The id alone is not enough; the user must also be flagged as subscribed.
        isMonthlySubscriberBeforePurchase = AppPreferenceUseCase.getIsUserSubscribed() && isMonthlySubscriber

        // Only an annual choice with a free trial goes to the reminder step; every other choice
        // starts the purchase straight away.
        if (hasFreeTrial && selectedPlan == PremiumSelectedPlan.ANNUAL) {
            trialStep(1)
        } else {
            performSubscription(selectedPlan)
        }
    }

    private fun subscribeAnnual() {
        performSubscription(PremiumSelectedPlan.ANNUAL)
    }

    /**
     * Same effect as onDismissPremium: it marks the screen as shown and moves on with
     * isTrialScreenShown set to true.
     */
    private fun onContinueWithoutTrial() {
        AppPreferenceUseCase.setBlockPFreePremiumScreenShown(true)

        moveNextScreens(true)
    }

    private fun onDismissPremium() {
        AppPreferenceUseCase.setBlockPFreePremiumScreenShown(true)

        moveNextScreens(true)
    }

    /**
     * The third argument is true only when the overlay and accessibility check and the battery
     * permission check both pass.
     */
    private fun moveNextScreens(isTrialScreenShown: Boolean) {
        Helper.takeToNextNewActivity(
            this,
            isTrialScreenShown,
            viewModel.hasPermissionOfOverLayAndAccessibility() && viewModel.hasBatteryPermission(this)
        )
    }

    private fun initBilling() {
        // Product ids are compared in lower case. The annual match accepts either the resource id
        // or the literal yearly id, a later match overwrites an earlier one, and unmatched
        // products are ignored.
        Profile.productDetails.filterNotNull().forEach { productDetail ->
            when {
                productDetail.productId.lowercase(Locale.ROOT) == getString(R.string.annual_subscription_id)
                    .lowercase(Locale.ROOT) || productDetail.productId.lowercase(Locale.ROOT) == "yearly_blocker_premium_subscription" -> {
                    annualSku = productDetail
                }

                productDetail.productId.lowercase(Locale.ROOT) == getString(R.string.monthly_subscribtion_id)
                    .lowercase(Locale.ROOT) -> {
                    monthlySku = productDetail
                }

                else -> {
                    // Some other subscription
                }
            }
        }
    }

    /**
     * Prefers the products resolved in initBilling and falls back to Profile. If both are null, no
     * dialog is shown and no purchase starts.
     */
    private fun performSubscription(selectedPlan: PremiumSelectedPlan = PremiumSelectedPlan.ANNUAL) {
        val skuDetails: ProductDetails? = when (selectedPlan) {
            PremiumSelectedPlan.MONTHLY -> monthlySku ?: Profile.monthlySkuDetails
            else -> annualSku ?: Profile.annualSkuDetails
        }
        if (skuDetails != null) {
            // The isShowing check stops a second tap from stacking progress dialogs while one is
            // already showing.
            if (!progressDialog.isShowing) progressDialog.show()
            // The activity is passed through a WeakReference, so the helper does not keep it
            // alive.
            SubscriptionHelper.makeSubscription(
                skuDetails, WeakReference(this), false
            )
        }
    }

    private fun setupPurchaseListener() {
        SubscriptionHelper.setonPurchaseSuccessListener(object : OnPurchaseListener {
            override fun onPurchaseSuccessListener(subscriptionId: String?) {

                Timber.tag(TAG).d("Purchase succeeded")

                // A null id becomes "" and therefore MONTHLY;
                // "yearly_blocker_premium_subscription" contains "yearly" and maps to ANNUAL.
                val id = subscriptionId?.lowercase(Locale.ROOT) ?: ""
                val isAnnual = id.contains("annual") || id.contains("yearly")

                val premiumPlan = if (isAnnual) {
                    PremiumSelectedPlan.ANNUAL
                } else {
                    PremiumSelectedPlan.MONTHLY
                }

                // Determine if user upgraded from monthly to annually
                // Only show upgrade message if both conditions are met:
                // 1. User was already a monthly subscriber before purchase
                // 2. User purchased the annual plan
                val isUpgradeFromMonthlyToAnnually = isAnnual &&
                        isMonthlySubscriberBeforePurchase

                // Persists the subscribed state first; the id is saved only when it is non-empty,
                // so a missing id leaves the previously saved one in place.
                AppPreferenceUseCase.setIsUserSubscribed(true)
                if (!subscriptionId.isNullOrEmpty()) {
                    AppPreferenceUseCase.saveCurrentSubscriptionId(subscriptionId)
                }
                premiumFragmentViewModel.updateSubscriptionState(
                    isSubscribed = true, subscriptionId.toString()
                )

                AppPreferenceUseCase.setBlockPFreePremiumScreenShown(true)

                // Dismissed before the result dialog so the two do not overlap.
                if (progressDialog.isShowing) progressDialog.dismiss()

                showPremiumSuccessDialog(
                    isUpgradeFromMonthlyToAnnually = isUpgradeFromMonthlyToAnnually,
                    selectedPlan = premiumPlan
                )
            }

            override fun onPurchaseFailureListener(subscriptionId: String?) {
                Timber.tag(TAG).d("Purchase failed")
                if (progressDialog.isShowing) progressDialog.dismiss()
                showPaymentCancelledDialog()
            }
        })
    }

    private fun showPaymentCancelledDialog() {
        // FragmentManager throws if a dialog is committed after the state is saved, so this
        // returns silently while the activity is finishing or stopped.
        if (isFinishing || isDestroyed || supportFragmentManager.isStateSaved) {
            return
        }

        val paymentCancelledDialog = PremiumPaymentCancelledDialog.newInstance()
        paymentCancelledDialog.setOnItemClickListener(object :
            PremiumPaymentCancelledDialog.ItemClickListener {
            override fun onCloseClicked() {
                // Optional: Handle close action
            }

            // Restarts billing with the plan the user last picked, which is ANNUAL if no plan has
            // been picked yet.
            override fun onGetPremiumClicked() {
                // Launch premium purchase flow
                performSubscription(lastSelectedPlan)
            }
        })

        // Check if dialog is already showing to prevent duplicate
        if (!paymentCancelledDialog.isShowing()) {
            paymentCancelledDialog.show(supportFragmentManager, "PaymentCancelledDialog")
        }
    }

    private fun showPremiumSuccessDialog(
        isUpgradeFromMonthlyToAnnually: Boolean, selectedPlan: PremiumSelectedPlan
    ) {
        // Check if activity is in valid state before showing dialog
        if (isFinishing || isDestroyed || supportFragmentManager.isStateSaved) {
            Timber.tag(TAG).d("Cannot show premium success dialog in current state")
            return
        }

        // Check if dialog is already showing to prevent duplicate
        val existingDialog =
            supportFragmentManager.findFragmentByTag("PremiumSuccessDialog") as? PremiumSuccessBottomDialog
        if (existingDialog?.isShowing() == true) {
            return
        }

        val premiumSuccessDialog = PremiumSuccessBottomDialog.newInstance(
            isUpgrade = isUpgradeFromMonthlyToAnnually,
            planType = selectedPlan
        )

        premiumSuccessDialog.setOnItemClickListener(object :
            PremiumSuccessBottomDialog.ItemClickListener {
            override fun onItemClicked(confirmed: Boolean) {
                // Only a confirmed click opens the download links; any other click leaves the user
                // on this screen.
                if (confirmed) {
                    showDownloadLinksDialog()
                }
            }
        })

        // A failed show is only logged, and the flow does not move on to the next screens.
        try {
            premiumSuccessDialog.show(supportFragmentManager, "PremiumSuccessDialog")
        } catch (e: Exception) {
            Timber.e("Failed to show premium success dialog")
        }
    }

    /**
     * After a purchase, navigation happens only when this dialog is dismissed, through
     * onDownloadLinksDismissed.
     */
    private fun showDownloadLinksDialog() {
        val downloadLinksDialog = DownloadLinksDialog.newInstance()
        downloadLinksDialog.setOnDismissListener {
            onDownloadLinksDismissed()
        }
        downloadLinksDialog.show(supportFragmentManager, "DownloadLinksDialog")
    }

    /**
     * Passes false, unlike the skip paths, which pass true.
     */
    private fun onDownloadLinksDismissed() {
        // User has dismissed the download links dialog, continue to next screens
        moveNextScreens(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the helper's listener so that a late billing result cannot call back into this
        // destroyed activity.
        SubscriptionHelper.setonPurchaseSuccessListener(null)
    }
}
