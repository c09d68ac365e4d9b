/*
 * Hosts a Compose premium screen that shows annual and monthly plan prices, starts a subscription
 * purchase and reacts to its result. onCreateView builds the ComposeView, and onViewCreated then
 * resolves the two ProductDetails from Profile.productDetails, observes the ViewModel's
 * subscriptionUiState and registers the purchase-result listener with SubscriptionHelper;
 * onDestroyView clears that listener again. A plan tap stores the chosen plan in choosenSub, which
 * a later retry from the cancelled dialog reuses. The tap asks for sign-in first when there is no
 * Firebase user; otherwise it shows the progress dialog and launches billing. The listener's
 * outcome updates preferences and the ViewModel, dismisses the progress dialog and shows a success
 * or cancelled dialog.
 */
package com.obmefen.blocker.premium_screen

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.asFlow
import com.blocking.sites.R
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.blocker_loader_progress.GlobalProgressDialog
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.interfaces.OnPurchaseListener
import com.obmefen.blocker.model.Profile
import com.obmefen.blocker.onboarding_screen.premium_free_trail_screens.DownloadLinksDialog
import com.obmefen.blocker.sign_in.dialog.LoginBottomDialog
import com.obmefen.blocker.subscription_helper.SubscriptionHelper
import com.obmefen.blocker.utils.BlockerTheme
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.ref.WeakReference
import java.util.Locale
import android.app.Activity
import com.android.billingclient.api.ProductDetails
import com.blocking.sites.databinding.PremiumFragmentBinding
import timber.log.Timber

class BlockPPremiumFragment : Fragment() {

    private val TAG = "BlockPPremiumFragment_TAG"
    private val premiumFragmentViewModel: PremiumFragmentViewModel by viewModel()

    private var _binding: PremiumFragmentBinding? = null

    private val binding: PremiumFragmentBinding
        get() = throw NullPointerException()

    /**
     * Filled in onViewCreated by matching product ids. These are plain properties, not Compose
     * state, so assigning them does not by itself recompose the screen.
     */
    var annualSku: ProductDetails? = null
    var monthlySku: ProductDetails? = null
    private var choosenSub = 4
    private var progressDialog: GlobalProgressDialog? = null
    private var onScrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null
    /**
     * Captured at plan selection, before billing starts, so the success handler can tell a
     * monthly-to-annual switch from a fresh purchase.
     */
    private var isMonthlySubscriberBeforePurchase: Boolean = false

    private fun openSubscriptionsPage() {
        try {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/account/subscriptions")
            )
            startActivity(intent)
        } catch (_: Exception) {
            // ignore
        }
    }

    @Composable
    private fun composeWithTheme() {
        BlockerTheme {
            PremiumScreenContent()
        }
    }

    @Composable
    private fun PremiumScreenContent() {
        // Prefer the details this fragment matched, falling back to the copies cached on Profile.
        val annualProductDetails = annualSku ?: Profile.annualSkuDetails
        val monthlyProductDetails = monthlySku ?: Profile.monthlySkuDetails
        val annualPerMonthPrice = annualProductDetails?.let { details ->
            PremiumUtils.getPerMonthPriceText(
                details,
                12,
            )
        } ?: ""
        val annualPriceText = annualProductDetails?.let(Profile::getPriceText) ?: ""
        val monthlyPriceText = monthlyProductDetails?.let(Profile::getPriceText) ?: ""

        // Trial days win over the per-month text. With 7 days the line reads "Free 7-day trial".
        // With 0 days and a non-empty per-month price it reads that price plus the per-month
        // suffix. Otherwise it is empty, and an "Error" price text also counts as empty.
        val freeTrialDays = Profile.getFreeTrialDays(annualProductDetails)
        val annualFreeTrials =
            if (freeTrialDays > 0) {
                "Free $freeTrialDays-day trial"
            } else if (annualPerMonthPrice.isNotEmpty() && annualPerMonthPrice != "Error") {
                "$annualPerMonthPrice ${getString(R.string.premium_screen_per_month_suffix)}"
            } else {
                ""
            }

        val annualPrice =
            if (annualPriceText.isNotEmpty() && annualPriceText != "Error") {
                getString(R.string.premium_screen_annually_price_text, annualPriceText)
            } else {
                ""
            }

        val monthleyPrice =
            if (monthlyPriceText.isNotEmpty() && monthlyPriceText != "Error") {
                "$monthlyPriceText ${getString(R.string.premium_screen_per_month_suffix)}"
            } else {
                ""
            }

        // Held in remembered state so that a sign-in finished in the login dialog recomposes the
        // screen on the next resume.
        val uidState = remember { mutableStateOf(FirebaseUtils.getUserUid()) }
        // Refresh the signed-in user and subscription state whenever the view resumes
        DisposableEffect(viewLifecycleOwner) {
            // An observer added to an already-resumed lifecycle is replayed up to ON_RESUME, so
            // this also runs once right after first composition. It only refreshes the ViewModel
            // when a uid exists.
            val observer = LifecycleEventObserver { _, event ->
                if (event == Event.ON_RESUME) {
                    uidState.value = FirebaseUtils.getUserUid()
                    uidState.value?.let { uid ->
                        val defaultPlan = getString(R.string.main_screen_no_plan_text)
                        // A stored id that is blank or equals the "no plan" label is ignored in
                        // favour of Profile.subscribedOrderId.
                        val updatedId =
                            AppPreferenceUseCase.currentSubscriptionId
                                .takeIf { it.isNotBlank() && it != defaultPlan } ?: Profile.subscribedOrderId
                        val localSubscribed = SubscriptionHelper.isSubscribed() || AppPreferenceUseCase.getIsUserSubscribed()
                        premiumFragmentViewModel.updateUiIfUserSubscribed(
                            localSubscribed,
                            uid,
                            updatedId
                        )
                    }
                }
            }
            viewLifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                // Removal on dispose keeps a stale composition from reacting to later resumes.
                viewLifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
        // Starts as null until the LiveData emits, which is why the lines below fall back to local
        // flags.
        val uiState by remember { premiumFragmentViewModel.subscriptionUiState.asFlow() }.collectAsState(null)
        val hasUser = uidState.value != null
        // Without a signed-in user the screen always shows as not subscribed. Otherwise the
        // ViewModel state decides, and the local flags are used only while that state is still
        // null.
        val isSubscribed = when {
            !hasUser -> false
            else -> uiState?.isSubscribed ?: (SubscriptionHelper.isSubscribed() || AppPreferenceUseCase.getIsUserSubscribed())
        }
        // The whole elvis chain is the else branch, so no user gives null. Otherwise the order is
        // ViewModel product id, then stored subscription id unless blank or the "no plan" label,
        // then Profile.subscribedOrderId.
        val subscriptionId = if (!hasUser) null else uiState?.productId?.takeIf { it.isNotBlank() }
            ?: AppPreferenceUseCase.currentSubscriptionId
                .takeIf { it.isNotBlank() && it != getString(R.string.main_screen_no_plan_text) }
            ?: Profile.subscribedOrderId

        NewBlockPPremiumScreen(
            isPremium = isSubscribed,
            activeProductId = subscriptionId,
            annualMonthlyPrice = annualFreeTrials,
            annualBilledText = annualPrice,
            monthlyPrice = monthleyPrice,
            onPurchaseClick = ::onPlanSelected,
            onSkipClick = ::finishActivity,
        )
    }

    private fun finishActivity() {
        activity?.finish()
    }

    private fun onPlanSelected(selectedPlan: PremiumSelectedPlan) {
        // The codes 1 for annual and 0 for monthly are the ones performSubscription switches on.
        choosenSub =
            if (selectedPlan == PremiumSelectedPlan.ANNUAL) 1 else 0

        val currentSubscriptionId = AppPreferenceUseCase.currentSubscriptionId.lowercase()
        // Example: a subscribed user whose stored id is "premium_monthly" gives true; an id
        // holding both "month" and "annual" gives false.
        isMonthlySubscriberBeforePurchase =
            AppPreferenceUseCase.getIsUserSubscribed() &&
                currentSubscriptionId.contains("month") &&
                !currentSubscriptionId.contains("annual")

        // Without a user, only the login dialog opens; the user must tap a plan again after
        // signing in.
        if (FirebaseUtils.getUserUid() == null) {
            showLoginDialog()
        } else {
            changeTilesOnSub(choosenSub)
            performSubscription(choosenSub)
        }
    }

    private fun onSubscriptionStateChanged(newState: SubscriptionUiState) {
        val firebaseCurrentStatus = Profile.subscribedOrderId

        // Only a subscribed state closes the progress dialog here; failures are handled by the
        // purchase listener.
        if (newState.isSubscribed) {
            if (progressDialog?.isShowing == true) {
                progressDialog?.dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A first progress dialog is created here; onViewCreated replaces it with a fresh one.
        if (isAdded) {
            this.progressDialog =
                GlobalProgressDialog(
                    requireContext(),
                    getString(R.string.loading),
                    "",
                )
        }

        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so it is released
            // with the fragment's view rather than with the fragment.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                composeWithTheme()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing both listeners stops SubscriptionHelper from calling back into this fragment
        // once its view is gone.
        SubscriptionHelper.setOnPurchaseListener1(null)
        SubscriptionHelper.setonPurchaseSuccessListener(null)
    }

    override fun onResume() {
        super.onResume()
        val defaultPlan = getString(R.string.main_screen_no_plan_text)
        val updatedId =
            AppPreferenceUseCase.currentSubscriptionId.takeIf { it.isNotBlank() && it != defaultPlan }
                ?: Profile.subscribedOrderId
        val subscribed = SubscriptionHelper.isSubscribed() || AppPreferenceUseCase.getIsUserSubscribed()
        // Unlike the composable's observer, this runs without a signed-in user and passes "user"
        // as the uid. With a user, both paths fire on resume.
        premiumFragmentViewModel.updateUiIfUserSubscribed(
            subscribed,
            FirebaseUtils.getUserUid() ?: "user",
            updatedId
        )
    }

    private fun performSubscription(choosenSub: Int) {
        // Recreates the dialog only if it is missing and the fragment is attached, since
        // requireContext would throw otherwise.
        if (this.progressDialog == null && isAdded) {
            this.progressDialog =
                GlobalProgressDialog(
                    requireContext(),
                    getString(R.string.loading),
                    "",
                )
        }

        // Lets SubscriptionHelper reach the activity without keeping it alive.
        val weakReference = WeakReference<Activity?>(activity)

        this.progressDialog?.let { dialog ->
            dialog.changeProgressStyle(3)
            if (!dialog.isShowing) {
                dialog.show()
            }
        }

        // Codes other than 0 and 1 launch nothing, and a null matching ProductDetails also
        // launches nothing.
        when (choosenSub) {
            0 ->
                monthlySku?.let {
                    SubscriptionHelper.makeSubscription(
                        it,
                        weakReference,
                        false,
                    )
                }

            1 ->
                annualSku?.let {
                    SubscriptionHelper.makeSubscription(
                        it,
                        weakReference,
                        false,
                    )
                }
        }
    }

    private fun showDownloadLinksDialog() {
        if (!isAdded) return
        DownloadLinksDialog.newInstance()
            .show(parentFragmentManager, "DownloadLinksDialog")
    }

    private fun showLoginDialog() {
        if (!isAdded) return
        LoginBottomDialog().show(parentFragmentManager, "LoginBottomDialog")
    }

    private fun showPaymentCancelledDialog() {
        if (!isAdded) return
        // Showing a DialogFragment after state is saved would throw, so the dialog is silently
        // skipped.
        if (parentFragmentManager.isStateSaved) return
        val dialog = PremiumPaymentCancelledDialog.newInstance()
        dialog.setOnItemClickListener(
            object : PremiumPaymentCancelledDialog.ItemClickListener {
                override fun onCloseClicked() {
                }

                override fun onGetPremiumClicked() {
                    // Retries with the plan from the last selection.
                    performSubscription(choosenSub)
                }
            },
        )
        if (!dialog.isShowing()) {
            dialog.show(parentFragmentManager, "PaymentCancelledDialog")
        }
    }

    private fun showPremiumSuccessBottomDialog(
        isSwitchingFromMonthly: Boolean = false,
        selectedPlan: PremiumSelectedPlan = PremiumSelectedPlan.ANNUAL,
    ) {
        if (!isAdded) return
        // Same guards as the cancelled dialog, plus a tag lookup so a repeated success callback
        // does not stack a second dialog.
        if (parentFragmentManager.isStateSaved) return

        val existingDialog =
            parentFragmentManager.findFragmentByTag("PremiumSuccessDialog") as? PremiumSuccessBottomDialog
        if (existingDialog?.isShowing() == true) return

        val dialog =
            PremiumSuccessBottomDialog.newInstance(
                isSwitchingFromMonthly,
                selectedPlan,
            )
        dialog.setOnItemClickListener(
            object : PremiumSuccessBottomDialog.ItemClickListener {
                override fun onItemClicked(goNext: Boolean) {
                    // Only a positive choice moves on to the download-links dialog.
                    if (goNext) {
                        showDownloadLinksDialog()
                    }
                }
            },
        )

        try {
            dialog.show(parentFragmentManager, "PremiumSuccessDialog")
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun changeTilesOnSub(choosenSub: Int) {
        this.choosenSub = choosenSub
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isAdded) {
            this.progressDialog =
                GlobalProgressDialog(
                    requireContext(),
                    getString(R.string.loading),
                    "",
                )

            // Matching is case-insensitive on both sides. A product whose id cannot be read
            // becomes an empty id and matches neither resource.
            Profile.productDetails.mapNotNull { it }.forEach { details ->
                val skuId = runCatching { details.productId }.getOrNull()?.lowercase().orEmpty()
                when (skuId) {
                    getString(R.string.monthly_subscribtion_id).lowercase(Locale.getDefault()) -> monthlySku = details
                    getString(R.string.annual_subscription_id).lowercase(Locale.getDefault()) -> annualSku = details
                }
            }

            val liveData = premiumFragmentViewModel.subscriptionUiState
            // Bound to the view lifecycle so updates stop when the view is destroyed.
            liveData.observe(viewLifecycleOwner) { newState -> onSubscriptionStateChanged(newState) }

            SubscriptionHelper.setonPurchaseSuccessListener(
                object : OnPurchaseListener {
                    // A failure closes the progress dialog and offers a retry through the
                    // cancelled dialog.
                    override fun onPurchaseFailureListener(orderID: String?) {
                        val dialog = progressDialog
                        if (dialog?.isShowing == true) dialog.dismiss()
                        showPaymentCancelledDialog()
                    }

                    override fun onPurchaseSuccessListener(orderID: String?) {
                        val normalizedOrderId = orderID?.lowercase().orEmpty()
                        // The plan is inferred from the order id text. Example:
                        // "blocker_yearly_sub" gives ANNUAL, and any id without "annual" or
                        // "yearly", including null, gives MONTHLY.
                        val selectedPlan =
                            if (normalizedOrderId.contains("annual") || normalizedOrderId.contains("yearly")) {
                                PremiumSelectedPlan.ANNUAL
                            } else {
                                PremiumSelectedPlan.MONTHLY
                            }
                        val shouldShowAnnualUpgradeDialogue = selectedPlan == PremiumSelectedPlan.ANNUAL && isMonthlySubscriberBeforePurchase
                        // The local flag is set unconditionally, but the stored id is only
                        // overwritten when an order id was actually returned.
                        AppPreferenceUseCase.setIsUserSubscribed(true)
                        if (!orderID.isNullOrEmpty()) {
                            AppPreferenceUseCase.saveCurrentSubscriptionId(orderID)
                        }
                        // A null orderID is passed as the text "null" by the string template.
                        premiumFragmentViewModel.updateSubscriptionState(true, "$orderID")
                        val dialog = progressDialog
                        if (dialog?.isShowing == true) dialog.dismiss()
                        showPremiumSuccessBottomDialog(shouldShowAnnualUpgradeDialogue, selectedPlan)
                    }
                },
            )
        }
    }
}
