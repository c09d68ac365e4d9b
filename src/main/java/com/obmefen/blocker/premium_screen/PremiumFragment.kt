/*
 * Builds the premium purchase screen: it reads the store's product details from Profile, files
 * each one into a per-plan field by product id, shows prices and a charge description made by
 * filling placeholders in string templates, and starts a purchase through SubscriptionHelper when
 * a signed-in user taps a plan. choosenSub is the shared selection: changeTilesOnSub writes it and
 * redraws the tiles, and performSubscribtion reads it right after. onViewCreated must fill the
 * plan fields before it shows the default lifetime charge text, and onResume reapplies the
 * subscriber layout each time the screen returns. The rest is decoration: an animated background,
 * sliding icons and a reviews carousel with page dots.
 */
package com.obmefen.blocker.premium_screen

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.ContentValues.TAG
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.ProductDetails
import com.blankj.utilcode.util.ToastUtils
import com.blocking.sites.R
import com.blocking.sites.databinding.FragmentPremiumBinding
import com.obmefen.blocker.analytics.AnalyticsScreen
import com.obmefen.blocker.analytics.AnalyticsUtils
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.model.Profile
import com.obmefen.blocker.premium_screen.adapters.PremiumFragmentUserPreviewAdapter
import com.obmefen.blocker.premium_screen.adapters.UserPreviewData
import com.obmefen.blocker.subscription_helper.SubscriptionHelper
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PremiumFragment : Fragment() {
    /**
     * Set only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPremiumBinding

    /**
     * Selected plan code: 0 monthly, 1 three-month, 2 six-month, 3 annual, 4 lifetime. The default
     * of 4 matches the lifetime charge text shown at the end of onViewCreated. Any other value is
     * ignored by both when blocks.
     */
    private var choosenSub = 4
    /**
     * Created and attached to the reviews list in userReviews.
     */
    private lateinit var adapter: PremiumFragmentUserPreviewAdapter

    /**
     * Each plan field stays null until a product with its id turns up in Profile.productDetails. A
     * null field makes that plan's purchase do nothing and leaves the charge text unchanged.
     */
    var monthlySku: ProductDetails? = null
    var halfYearSku: ProductDetails? = null
    var annualSku: ProductDetails? = null
    var lifetimeSku: ProductDetails? = null
    var threeMonthSku: ProductDetails? = null
    var lifetimeDiscountSku: ProductDetails? = null

    /**
     * Slides the view from startX to -startX at constant speed over 8 s and then jumps back to the
     * start forever. With a 1080 px screen it crosses 2160 px, which is 270 px per second.
     */
    private fun animateIcon(imageView: View, startX: Float, delay: Long) {
        ObjectAnimator.ofFloat(imageView, "translationX", startX, -startX).apply {
            duration = 8000 // Total time to move
            startDelay = delay // Staggered delay
            interpolator = LinearInterpolator() // Constant speed
            repeatMode = ObjectAnimator.RESTART
            repeatCount = ObjectAnimator.INFINITE
            start()
        }
    }

    /**
     * A null sku does nothing. Lifetime ids get the lifetime template and the one-time price;
     * every other id gets the subscription template and the price and period of its first pricing
     * phase. For example, a P1M product priced "4.99" has _price replaced by "4.99" and its
     * duration placeholders replaced by the monthly, month and "1" strings.
     */
    private fun changeTextForChargeDesc(sku: ProductDetails?) {
        sku?.let {
            var text = ""
            text = if (it.productId.equals(getString(R.string.lifetime_product_id), true) || it.productId.equals(
                    getString(R.string.lifetime_product_id_discounted), true)
            ) {
                getString(R.string.premium_fragment_charge_lifetime_desc_text)
            } else {
                getString(R.string.premium_fragment_charge_desc_text)
            }
            if (it.productId.equals(getString(R.string.lifetime_product_id), true) || it.productId.equals(
                    getString(R.string.lifetime_product_id_discounted), true)
            ) {
                // Null for products that have no one-time offer; the template then keeps its raw
                // _price and _durationtype placeholders.
                val lifetimeOffer = it.oneTimePurchaseOfferDetails
                if (lifetimeOffer != null) {
                    val price = lifetimeOffer.formattedPrice
                    text = text.replace("_price", price)
                    text = text.replace("_durationtype", getString(R.string.premium_frag_lifetime_text))
                }
            } else {
                val subscriptionOffers = it.subscriptionOfferDetails
                if (subscriptionOffers != null) {
                    // Takes the first offer's first phase, so an empty offer list or phase list
                    // throws IndexOutOfBoundsException.
                    val pricingPhase = subscriptionOffers[0].pricingPhases.pricingPhaseList[0]
                    text = text.replace("_price", pricingPhase.formattedPrice)
                    // billingPeriod is an ISO 8601 duration compared case-insensitively. A period
                    // not listed here, such as P1W, leaves the duration placeholders in the text.
                    if (pricingPhase.billingPeriod.equals("P1M", true)) {
                        text = updateText(
                            text, getString(R.string.premium_frag_monthly_text),
                            getString(R.string.premium_frag_month_text), "1"
                        )
                    } else if (pricingPhase.billingPeriod.equals("P3M", true)) {
                        text = updateText(
                            text, getString(R.string.premium_frag_three_month_text),
                            getString(R.string.premium_frag_months_text), "3"
                        )

                    } else if (pricingPhase.billingPeriod.equals("P6M", true)) {
                        updateText(
                            text, getString(R.string.premium_frag_six_month_text),
                            getString(R.string.premium_frag_months_text), "6").also { text = it }

                    } else if (pricingPhase.billingPeriod.equals("P1Y", true)) {
                        // The annual case passes an empty duration, so _duration is removed
                        // instead of becoming a number.
                        text = updateText(
                            text, getString(R.string.premium_frag_annual_text),
                            getString(R.string.premium_frag_annually_text), ""
                        )
                    }
                }
            }
            // Overwrites whatever an earlier plan selection wrote.
            binding.chargeDescText.text = text

        }
    }

    /**
     * Formats epoch milliseconds in the default locale and time zone. Timestamp 0 in UTC gives
     * "1970-01-01 00:00". A new SimpleDateFormat is built on every call.
     */
    private fun getFormattedDateFromTimestamp(timestamp: Long): String {
        // Create a Date object from the timestamp
        val date = Date(timestamp)

        // Define the format you want for the date
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

        // Format the Date object using the SimpleDateFormat
        val formattedDate = dateFormat.format(date)

        return formattedDate
    }

    /**
     * Reads only its parameter, not the field; callers pass choosenSub right after
     * changeTilesOnSub sets it. activity is null when the fragment is detached, and the
     * WeakReference does not by itself keep the activity reachable. The third argument is true
     * only for the two lifetime products.
     */
    private fun performSubscribtion(choosenSub: Int) {
        val weakReferenceActivity = WeakReference<Activity?>(activity)
        when (choosenSub) {
            0 -> {
                monthlySku?.let { SubscriptionHelper.makeSubscription(it, weakReferenceActivity, false) }
            }

            1 -> {
                threeMonthSku?.let { SubscriptionHelper.makeSubscription(it, weakReferenceActivity, false) }
            }

            2 -> {
                halfYearSku?.let { SubscriptionHelper.makeSubscription(it, weakReferenceActivity, false) }
            }
            3 -> {
                annualSku?.let { SubscriptionHelper.makeSubscription(it, weakReferenceActivity, false) }

            }
            4 -> {
                // A non-subscriber buys full-price lifetime, while an existing subscriber is
                // offered the discounted lifetime product, the same split setPriceText uses.
                if (!Profile.isSubscribed()) {
                    lifetimeSku?.let { SubscriptionHelper.makeSubscription(it, weakReferenceActivity, true) }
                } else {
                    lifetimeDiscountSku?.let { SubscriptionHelper.makeSubscription(it, weakReferenceActivity, true) }
                }

            }
        }
    }

    /**
     * Rebuilds every dot on each call. Size and margins are raw pixels, not dp. A selectedPosition
     * of -1 (RecyclerView.NO_POSITION) matches no index, so all dots show as unselected.
     */
    private fun setupDots(dotsLayout: LinearLayout, size: Int, selectedPosition: Int) {
        dotsLayout.removeAllViews()
        for (i in 0 until size) {
            val dot = ImageView(context)
            dot.setImageResource(
                if (i == selectedPosition) R.drawable.ic_dot_selected
                else R.drawable.ic_dot_unselected
            )

            val params = LinearLayout.LayoutParams(15, 15)
            params.setMargins(6, 0, 6, 0)
            dot.layoutParams = params
            dotsLayout.addView(dot)
        }
    }

    /**
     * Same id-to-field mapping as onViewCreated. An empty list leaves the fields as they were, ids
     * that match no plan are skipped, and a repeated id keeps the last product seen.
     */
    private fun update() {
        val skus = Profile.productDetails
        if (skus.isNotEmpty()) {
            for (sku in skus) {
                Log.i(TAG, "onViewCreated: $sku")
                if (sku.productId.equals(getString(R.string.monthly_subscribtion_id), true))
                    monthlySku = sku
                else if (sku.productId.equals(getString(R.string.three_months_subscription_id), true))
                    threeMonthSku = sku
                else if (sku.productId.equals(getString(R.string.six_months_subscription_id), true))
                    halfYearSku = sku
                else if (sku.productId.equals(getString(R.string.annual_subscription_id), true))
                    annualSku = sku
                else if (sku.productId.equals(getString(R.string.lifetime_product_id), true))
                    lifetimeSku = sku
                else if (sku.productId.equals(getString(R.string.lifetime_product_id_discounted), true))
                    lifetimeDiscountSku = sku
            }
        }
    }

    /**
     * The order matters: "_duration" is a prefix of both "_durationtype" and "_durationlevel".
     * Replacing it first would turn "_durationtype" into "1type" when the duration is "1".
     */
    private fun updateText(
        mainText: String, durationType: String,
        durationLevel: String, duration: String
    ): String {
        var text = mainText.replace("_durationtype", durationType)
        text = text.replace("_durationlevel", durationLevel)
        text = text.replace("_duration", duration)
        return text
    }


    private fun updateUiIfUserSubscribed() {
        // Runs only when Profile reports a subscription and a user is signed in; otherwise the
        // full plan choice is restored. A subscriber whose order id is null gets no change at all.
        if (Profile.isSubscribed() && FirebaseUtils.userUid != null) {
            val subscribedPackage = Profile.subscribedOrderId
            if (subscribedPackage != null) {
                Log.i("TAG", "updateUiIfUserSubscribed: $subscribedPackage")
                // Every known subscribed product changes the title to the upgrade wording.
                binding.planTitle.text = requireContext().getString(R.string.premium_fragment_upgrade_plan_text)
                // Monthly and three-month subscribers get the same short-plan indicator and keep
                // every tile visible.
                if (subscribedPackage.equals(requireContext().getString(R.string.monthly_subscribtion_id), true)) {
                    binding.shortPlanIndicator.visibility = View.VISIBLE
                    binding.sixMonthIndicator.visibility = View.GONE
                    binding.annualIndicator.visibility = View.GONE
                } else if (subscribedPackage.equals(
                        requireContext().getString(R.string.three_months_subscription_id), true)) {
                    binding.shortPlanIndicator.visibility = View.VISIBLE
                    binding.sixMonthIndicator.visibility = View.GONE
                    binding.annualIndicator.visibility = View.GONE
                } else if (subscribedPackage.equals(
                        requireContext().getString(R.string.six_months_subscription_id), true)) {
                    binding.shortPlanIndicator.visibility = View.GONE
                    binding.sixMonthIndicator.visibility = View.VISIBLE
                    binding.annualIndicator.visibility = View.GONE
                    // Six-month subscribers lose the monthly tile and its extra text, so only
                    // longer plans stay on offer.
                    binding.monthlyPlanLayout.visibility = View.GONE
                    binding.sixMonthExtra.visibility = View.GONE

                } else if (subscribedPackage.equals(
                        requireContext().getString(R.string.annual_subscription_id), true)) {
                    binding.shortPlanIndicator.visibility = View.GONE
                    binding.sixMonthIndicator.visibility = View.GONE
                    binding.annualIndicator.visibility = View.VISIBLE
                    // Annual subscribers lose the monthly and six-month tiles and the annual tag,
                    // which leaves lifetime as the only upgrade.
                    binding.monthlyPlanLayout.visibility = View.GONE
                    binding.sixMonthPlanLayout.visibility = View.GONE
                    binding.annualPlanTag.visibility = View.GONE
                } else if (subscribedPackage.equals(requireContext().getString(R.string.lifetime_product_id), true)) {
                    // For lifetime owners, hideOrShowSubLayout(true) hides the annual tile and the
                    // lifetime button, while the lifetime layout stays visible without its tag or
                    // extra text.
                    hideOrShowSubLayout(true)
                    binding.lifetimeLayout.visibility = View.VISIBLE
                    binding.lifetimeTag.visibility = View.GONE
                    binding.lifetimeExtra.visibility = View.GONE

                } else if (subscribedPackage.equals(requireContext().getString(
                        R.string.lifetime_product_id_discounted), true)) {
                    // The discounted lifetime product gets the same layout as full-price lifetime,
                    // with the two steps done in the opposite order.
                    binding.lifetimeLayout.visibility = View.VISIBLE
                    binding.lifetimeTag.visibility = View.GONE
                    binding.lifetimeExtra.visibility = View.GONE
                    this.hideOrShowSubLayout(true)
                }

            }


        } else {
            // Shows the annual tile and lifetime button again; tiles hidden by earlier branches
            // are not restored here.
            hideOrShowSubLayout(false)
        }
    }

    /**
     * Fills the carousel with four fixed reviews, then draws one dot per review with the first one
     * selected.
     */
    private fun userReviews() {

        val dataList = ArrayList<UserPreviewData>()

        val userPreviewData1 = UserPreviewData(
           "Alex Morgan",
            "FINALLY, A BLOCKER THAT ACTUALLY WORKS. After trying all the existing blockers on Play Store, this one is the real deal. It's easy to configure, and it makes nearly impossible to uninstall it or change the settings. I tested many many others and they are all flawed. As soon as I type a blocked keyword or website the app blocks it and prevent you from going further. Amazing! Pair this with a specific app for limiting screen/apps time and you're set to be best version of yourself. Thanks!!!",

            )

        val userPreviewData2 = UserPreviewData(
           "Sam Carter",
            "Just purchased the subscription a few days ago. I had questions and contacted customer support, they replied quickly and answered all of my questions. The app, even before the subscription, has been helping me for quite awhile. It is easy to navigate through and is very effective in blocking content and websites. I don't normally write reviews, however this app does an excellent job, and judging by other porn-blocking apps, it is definitely the more affordable choice.",

        )

        val userPreviewData3 = UserPreviewData(
           "Robin Hale",
            "Blocker is really a great app, I have just installed it in my phone. It's really life saving app. Thanks for great invention. But I have two doubts though, what is mean by 'admin cancelled' it reflects when I click yes or ok. And why doesn't 'Back' message appear from Blocker app when I test again for whether the app is working or not. Have doubt for this. Actually I have blocked porn and related sites in Google and browser settings too. So I am getting page not available messages from them.",

        )

        val userPreviewData4 = UserPreviewData(
           "Taylor Brooks",
            "The app is excellent and the customer support is even better. I purchased a lifetime subscription after doing my research but then found a way through their filter. I emailed the issue and within 2 days not only had they responded they created an entirely new feature to patch the problem. A problem other protection apps like qustodio fall short on. I highly recommend them they are a company that CARES. THATS RARE.",
        )

        dataList.add(userPreviewData1)
        dataList.add(userPreviewData2)
        dataList.add(userPreviewData3)
        dataList.add(userPreviewData4)
        adapter = PremiumFragmentUserPreviewAdapter(dataList)
        binding.reviewsRecycler.adapter = adapter
        setupDots(binding.dotsContainer, dataList.size, 0)
        binding.dotsContainer.visibility = View.VISIBLE


        // On each scroll callback the dots are redrawn from the first visible item. The cast
        // requires a LinearLayoutManager on reviewsRecycler, or onScrolled throws.
        binding.reviewsRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val manager = recyclerView.layoutManager as LinearLayoutManager
                val currentPos = manager.findFirstVisibleItemPosition()
                setupDots(binding.dotsContainer, dataList.size, currentPos)
            }
        })


    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentPremiumBinding.inflate(inflater, container, false)


        return binding.root
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Logs a page view on every resume. It also reapplies the subscriber layout, so a change in
     * Profile's subscription state shows when the screen comes back.
     */
    override fun onResume() {
        super.onResume()

        AnalyticsUtils.logEvent(AnalyticsScreen.PREMIUM, "premium_fragment_page_view")
        Log.d("TAG", "onResume: PremiumFragment")
        updateUiIfUserSubscribed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All setup below runs only while the fragment is attached; the icon animations and
        // reviews after this block run either way.
        if (isAdded) {
            // The background must be an AnimationDrawable, or the cast throws ClassCastException.
            // It fades in over 500 ms and out over 1000 ms between frames.
            val animationDrawable = binding.animatedBackground
                .background as AnimationDrawable
            animationDrawable.setEnterFadeDuration(500)
            animationDrawable.setExitFadeDuration(1000)
            animationDrawable.start()
            val fullText = getString(R.string.premium_fragment_trusted_users_text)
            val spannableString = SpannableString(fullText)


            // Find the substring you want to make bold
            val boldText = "1M+ users"
            // If a translated string lacks this exact phrase, indexOf returns -1, and setSpan then
            // throws IndexOutOfBoundsException for the negative start.
            val start = fullText.indexOf(boldText)
            val end = start + boldText.length

            // Apply different styles
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // A factor of 1f keeps the phrase at its normal size; only bold and dark gray change
            // its look.
            spannableString.setSpan(
                RelativeSizeSpan(1f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(Color.DKGRAY), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Apply the styled text to the TextView
            binding.trustedUsersText.text = spannableString
            // Must run before changeTextForChargeDesc(lifetimeSku) below and before any tap,
            // because both read these fields.
            val skus = Profile.productDetails
            if (skus.isNotEmpty()) {
                for (sku in skus) {
                    Log.i(TAG, "onViewCreated: $sku")
                    if (sku.productId.equals(getString(R.string.monthly_subscribtion_id), true))
                        monthlySku = sku
                    else if (sku.productId.equals(getString(R.string.three_months_subscription_id), true))
                        threeMonthSku = sku
                    else if (sku.productId.equals(getString(R.string.six_months_subscription_id), true))
                        halfYearSku = sku
                    else if (sku.productId.equals(getString(R.string.annual_subscription_id), true))
                        annualSku = sku
                    else if (sku.productId.equals(getString(R.string.lifetime_product_id), true))
                        lifetimeSku = sku
                    else if (sku.productId.equals(getString(R.string.lifetime_product_id_discounted), true))
                        lifetimeDiscountSku = sku
                }
            }

            // Reads prices from Profile's own detail fields, not from the plan fields set just
            // above.
            setPriceText()

            setIconsAndTextsToCards()

            // Each tile logs its tap first, then stops with a sign-in toast if there is no user.
            // Otherwise changeTilesOnSub must run before performSubscribtion, since it sets the
            // choosenSub value passed in.
            binding.monthlyPlanLayout.setOnClickListener {
                AnalyticsUtils.logEvent(AnalyticsScreen.PREMIUM, "premium_fragment_month_subscription_clicked")
                if (FirebaseUtils.userUid == null) {
                    ToastUtils.showShort(R.string.common_message_Please_sign_in_in_order_to_continue)
                } else {
                    changeTilesOnSub(0, binding.monthlyPlanLayout, false)
                    performSubscribtion(choosenSub)

                }


            }

            binding.sixMonthPlanLayout.setOnClickListener {
                AnalyticsUtils.logEvent(AnalyticsScreen.PREMIUM, "premium_fragment_6_month_subscription_clicked")

                if (FirebaseUtils.userUid == null) {
                    ToastUtils.showShort(R.string.common_message_Please_sign_in_in_order_to_continue)
                } else {
                    changeTilesOnSub(2, binding.sixMonthPlanLayout, false)
                    performSubscribtion(choosenSub)


                }


            }
            binding.annuallyPlanLayout.setOnClickListener {
                AnalyticsUtils.logEvent(AnalyticsScreen.PREMIUM, "premium_fragment_annual_subscription_clicked")
                if (FirebaseUtils.userUid == null) {
                    ToastUtils.showShort(R.string.common_message_Please_sign_in_in_order_to_continue)
                } else {
                    changeTilesOnSub(3, binding.annuallyPlanLayout, false)
                    performSubscribtion(choosenSub)

                }


            }
            // The lifetime button follows the same rule with code 4; performSubscribtion then
            // picks full or discounted lifetime from the subscription state.
            binding.lifeTimeAccessSubscribeNowBtn.setOnClickListener {
                AnalyticsUtils.logEvent(AnalyticsScreen.PREMIUM, "premium_fragment_life_time_subscription_clicked")

                if (FirebaseUtils.userUid == null) {
                    ToastUtils.showShort(R.string.common_message_Please_sign_in_in_order_to_continue)
                } else {
                    changeTilesOnSub(4, binding.lifeTimeAccessSubscribeNowBtn, true)

                    performSubscribtion(choosenSub)


                }


            }
            // The subscriber layout is applied first, then the selection is reset to lifetime and
            // its charge text shown. Tile backgrounds are left as the layout sets them.
            updateUiIfUserSubscribed()
            choosenSub = 4
            changeTextForChargeDesc(lifetimeSku)

        } else {
            Log.i("TAG", "onViewCreated: Fragment not added")
        }

        // Width in pixels. Each icon starts one screen width to the right and slides to one width
        // to the left, each starting 200 ms after the one before.
        val screenWidth =
            requireActivity().resources.displayMetrics.widthPixels.toFloat() // Get screen width dynamically

        animateIcon(binding.iconOne, screenWidth, 0) // First icon, starts instantly
        animateIcon(binding.iconTwo, screenWidth, 200) // Starts 0.2s later
        animateIcon(binding.iconThree, screenWidth, 400) // Starts 0.4s later
        animateIcon(binding.iconFour, screenWidth, 600) // Starts 0.6s later
        animateIcon(binding.iconFive, screenWidth, 800) // Starts 0.8s later
        userReviews()

    }

    /**
     * Fills the five feature cards, which share the same icon, title and description child views,
     * from drawables and string resources.
     */
    fun setIconsAndTextsToCards(){
        binding.noAdsCard.icon.setBackgroundResource(R.drawable.ad_icon)
        binding.noAdsCard.title.text = requireContext().getString(R.string.premium_fragment_no_ads_title)
        binding.noAdsCard.description.text = requireContext().getString(R.string.premium_fragment_no_ads_desc)

        binding.preventUninstallCard.icon.setBackgroundResource(R.drawable.uninstall_icon)
        binding.preventUninstallCard.title.text = requireContext().getString(R.string.premium_fragment_prevent_uninstall_title)
        binding.preventUninstallCard.description.text = requireContext().getString(R.string.premium_fragment_prevent_uninstall_desc)

        binding.unlimitedDeviceCard.icon.setBackgroundResource(R.drawable.device_icon)
        binding.unlimitedDeviceCard.title.text = requireContext().getString(R.string.premium_fragment_unlimited_device_title)
        binding.unlimitedDeviceCard.description.text = requireContext().getString(R.string.premium_fragment_unlimited_device_desc)

        binding.passwordCard.icon.setBackgroundResource(R.drawable.lock_icon)
        binding.passwordCard.title.text = requireContext().getString(R.string.premium_fragment_password_protection_title)
        binding.passwordCard.description.text = requireContext().getString(R.string.premium_fragment_password_protection_desc)

        binding.blockProductsCard.icon.setBackgroundResource(R.drawable.access_icon)
        binding.blockProductsCard.title.text = requireContext().getString(R.string.premium_fragment_blockp_products_title)
        binding.blockProductsCard.description.text = requireContext().getString(R.string.premium_fragment_blockp_products_desc)
    }

    /**
     * Stores the choice, rewrites the charge text from the matching plan field, and highlights the
     * chosen tile with its badge. Code 1 only changes the text, since no three-month tile is
     * touched here. Code 4 sets all three tiles back to the light background and hides every
     * badge.
     */
    fun changeTilesOnSub(choosenSub: Int, view: View, isLifetime: Boolean) {
        this.choosenSub = choosenSub
        when (choosenSub) {
            0 -> {
                changeTextForChargeDesc(monthlySku)
                binding.monthlyPlanLayout.setBackgroundResource(R.drawable.premium_plan_select_green_background)
                binding.sixMonthPlanLayout.setBackgroundResource(R.drawable.premium_plan_select_light_background)
                binding.annuallyPlanLayout.setBackgroundResource(R.drawable.premium_plan_select_light_background)
                binding.monthlyBadge.visibility = View.VISIBLE
                binding.halfYearBadge.visibility = View.GONE
                binding.annualSavingBadge.visibility = View.GONE
            }

            1 -> {
                changeTextForChargeDesc(threeMonthSku)

            }

            2 -> {
                changeTextForChargeDesc(halfYearSku)
                binding.monthlyPlanLayout.setBackgroundResource(R.drawable.premium_plan_select_light_background)
                binding.sixMonthPlanLayout.setBackgroundResource(R.drawable.premium_plan_select_green_background)
                binding.annuallyPlanLayout.setBackgroundResource(R.drawable.premium_plan_select_light_background)
                binding.monthlyBadge.visibility = View.GONE
                binding.halfYearBadge.visibility = View.VISIBLE
                binding.annualSavingBadge.visibility = View.GONE

            }
            3 -> {
                changeTextForChargeDesc(annualSku)
                binding.monthlyPlanLayout.setBackgroundResource(R.drawable.premium_plan_select_light_background)
                binding.sixMonthPlanLayout.setBackgroundResource(R.drawable.premium_plan_select_light_background)
                binding.annuallyPlanLayout.setBackgroundResource(R.drawable.premium_plan_select_green_background)
                binding.monthlyBadge.visibility = View.GONE
                binding.halfYearBadge.visibility = View.GONE
                binding.annualSavingBadge.visibility = View.VISIBLE

            }
            4 -> {
                changeTextForChargeDesc(lifetimeSku)
                binding.monthlyPlanLayout.setBackgroundResource(R.drawable.premium_plan_select_light_background)
                binding.sixMonthPlanLayout.setBackgroundResource(R.drawable.premium_plan_select_light_background)
                binding.annuallyPlanLayout.setBackgroundResource(R.drawable.premium_plan_select_light_background)
                binding.monthlyBadge.visibility = View.GONE
                binding.halfYearBadge.visibility = View.GONE
                binding.annualSavingBadge.visibility = View.GONE

            }
        }
    }

    /**
     * true gives the subscriber view, with the upgrade title and the annual tile and lifetime
     * button hidden. false restores the select-plan title and shows both again. No other tiles are
     * touched.
     */
    fun hideOrShowSubLayout(isVisible: Boolean) {
        if (isVisible) {
            binding.planTitle.text = requireContext().getString(R.string.premium_fragment_upgrade_plan_text)
            binding.annuallyPlanLayout.visibility = View.GONE
            binding.lifeTimeAccessSubscribeNowBtn.visibility = View.GONE
        } else {
            binding.planTitle.text = requireContext().getString(R.string.premium_fragment_select_plan_title)
            binding.annuallyPlanLayout.visibility = View.VISIBLE
            binding.lifeTimeAccessSubscribeNowBtn.visibility = View.VISIBLE
        }
    }


    /**
     * Subscribers see the discounted lifetime price next to the full price, which is struck
     * through at half opacity; the OR keeps the text's other paint flags. Non-subscribers see only
     * the full price, with the discounted text hidden. Nothing here brings the hidden view back or
     * clears the strike-through.
     */
    fun setPriceText() {
        binding.monthlyPriceText.text = Profile.getPriceText(Profile.monthlySkuDetails)
        binding.halfYearPriceText.text = Profile.getPriceText(Profile.halfYearSkuDetails)
        binding.annualPriceText.text = Profile.getPriceText(Profile.annualSkuDetails)
        if (Profile.isSubscribed()) {
            binding.lifetimeDiscountedPriceText.text = Profile.getPriceText(Profile.lifetimeDiscountedSkuDetails)
            binding.lifetimePriceText.text = Profile.getPriceText(Profile.lifeTimeSkuDetails)
            binding.lifetimePriceText.apply {
                paintFlags = binding.lifetimePriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                alpha = 0.5f
            }
        } else {
            binding.lifetimePriceText.text = Profile.getPriceText(Profile.lifeTimeSkuDetails)
            binding.lifetimeDiscountedPriceText.visibility = View.GONE
        }
    }

}
