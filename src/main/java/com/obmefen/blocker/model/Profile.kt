/*
 * Process-wide billing state for the app: the current purchase, promotion counters, a deduplicated
 * list of Play Billing product details and named slots for each plan. The pricing helpers read a
 * ProductDetails and look first at its subscription offers, then at its one-time offer. From these
 * they build price strings, detect free trials and count trial days. The list only grows through
 * addProductDetailsToList, and callers read it through the read-only productDetails view.
 */
package com.obmefen.blocker.model

import java.text.NumberFormat
import java.util.Currency
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.obmefen.blocker.subscription_helper.SubscriptionHelper

object Profile {

    var subscribedOrderId: String? = null
    var regularPromotionRemainingDays: Int = 0
    var premiumPromotionRemainingDays: Int = 0
    var isPromotionPremiumClaimed = false
    private var purchase: Purchase? = null
    private val mutableProductDetails = mutableListOf<ProductDetails>()

    private var passwordProtectionValue: String? = null


    /**
     * Returns the backing list itself typed as List, so readers see later additions but cannot add
     * through this type.
     */
    val productDetails: List<ProductDetails>
        get() = mutableProductDetails

    /**
     * Public slots that callers fill per plan; they are separate from the deduplicated list above.
     */
    var monthlySkuDetails: ProductDetails? = null
    var quarterlySkuDetails: ProductDetails? = null
    var halfYearSkuDetails: ProductDetails? = null
    var annualSkuDetails: ProductDetails? = null
    var annualSpecialOfferSkuDetails: ProductDetails? = null
    var lifetimeDiscountedSkuDetails: ProductDetails? = null
    var lifeTimeSkuDetails: ProductDetails? = null

    /** Whether the user has premium now (the billing state, or the flag saved from it). */
    fun isSubscribed(): Boolean = SubscriptionHelper.isSubscribed()

    fun setPurchase(purchase: Purchase?) {
        this.purchase = purchase
    }

    /**
     * Accepts only pure day or week periods: "P7D" gives 7 and "P2W" gives 14. Months, years,
     * mixed forms such as "P1W3D" and digits too large for Int give null.
     */
    private fun parseIso8601PeriodToDays(period: String): Int? {
        // Match 1 or more digits using '\d+'
        val dayRegex = "^P(\\d+)D$".toRegex()
        val dayMatch = dayRegex.matchEntire(period)
        if (dayMatch != null) {
            return dayMatch.groupValues[1].toIntOrNull()
        }

        // Match 1 or more digits using '\d+'
        val weekRegex = "^P(\\d+)W$".toRegex()
        val weekMatch = weekRegex.matchEntire(period)
        if (weekMatch != null) {
            val weeks = weekMatch.groupValues[1].toIntOrNull()
            return if(weeks != null) weeks * 7 else null
        }
        return null
    }

    /**
     * Nulls are ignored, and duplicates are skipped by equals, so calling this again with the same
     * details leaves the list unchanged.
     */
    fun addProductDetailsToList(productDetails: ProductDetails?) {
        productDetails?.let {
            if (!mutableProductDetails.contains(it)) {
                mutableProductDetails.add(it)
            }
        }
    }

    /**
     * Uses the default locale's currency style with the given ISO code; Currency.getInstance
     * throws for an unknown code.
     */
    private fun formatPrice(priceValue: Double, currencyCode: String): String {
        val currencyFormatter = NumberFormat.getCurrencyInstance().apply {
            currency = Currency.getInstance(currencyCode)
        }
        return currencyFormatter.format(priceValue)
    }

    /**
     * Reads only the first phase of the first offer, which can be a zero-priced trial. Example: an
     * annual plan at 59_990_000 micros with months=12 and isPlanPrice gives 59.99/12 ≈ 4.999,
     * formatted as about "$5.00 / month" in a US locale. With months=1 there is no suffix, a
     * one-time offer shows its full price, and anything else gives "Error".
     */
    fun getDisplayPriceText(productDetails: ProductDetails?, months: Int = 1, isPlanPrice: Boolean = false): String {
        productDetails?.subscriptionOfferDetails?.firstOrNull()?.let { offer ->
            offer.pricingPhases?.pricingPhaseList?.firstOrNull()?.let { phase ->
                val priceValue = phase.priceAmountMicros / 1_000_000.0
                val priceToDisplay = if(isPlanPrice) priceValue / months else priceValue
                val basePriceText = formatPrice(priceToDisplay, phase.priceCurrencyCode)
                return if (isPlanPrice && months > 1) basePriceText + " / month" else basePriceText
            }
        }
        productDetails?.oneTimePurchaseOfferDetails?.let { oneTimeOffer ->
            val priceValue = oneTimeOffer.priceAmountMicros / 1_000_000.0
            return formatPrice(priceValue, oneTimeOffer.priceCurrencyCode)
        }
        return "Error"
    }

    // This function returns the pricing phase with a paid price.
    // If all phases are free, it returns free phase.
    fun getPriceText(productDetails: ProductDetails?): String {
        // Check subscription offers first
        productDetails?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.let { phases ->
            val paidPhase = phases.find { it.priceAmountMicros > 0 }
            // Example: phases [free trial at 0, monthly at 4.99] make find pick the monthly phase.
            // If all phases are zero the first is shown, and an empty list gives "Error".
            val priceToDisplay = paidPhase ?: phases.firstOrNull()
            return priceToDisplay?.formattedPrice ?: "Error"
        }

        // Then check one-time offer
        productDetails?.oneTimePurchaseOfferDetails?.let { oneTimeOffer ->
            return oneTimeOffer.formattedPrice
        }

        return "Error"
    }

    /**
     * Scans every offer, unlike the price helpers, and counts a phase as a trial when it is free
     * and its period is not "P0D".
     */
    fun hasFreeTrialEnabled(productDetails: ProductDetails?): Boolean {
        productDetails?.subscriptionOfferDetails?.forEach { offer ->
            val hasFreeTrialPhase = offer.pricingPhases.pricingPhaseList.any { phase ->
                phase.priceAmountMicros == 0L && phase.billingPeriod != "P0D"
            }
            if (hasFreeTrialPhase) {
                return true
            }
        }
        return false
    }

    /**
     * The currency comes from the first subscription phase and falls back to "USD" when there is
     * none, as for one-time products.
     */
    fun getZeroPriceText(productDetails: ProductDetails?): String {
        val currencyCode = productDetails
            ?.subscriptionOfferDetails
            ?.firstOrNull()
            ?.pricingPhases
            ?.pricingPhaseList
            ?.firstOrNull()
            ?.priceCurrencyCode ?: "USD"

        val formattedZeroPrice = formatPrice(0.0, currencyCode)
        // Strips the decimals so "$0.00" becomes "$0" and "0,00 €" becomes "0 €".
        return formattedZeroPrice.replace(".00", "").replace(",00", "")
    }

    /**
     * Returns the days of the first free, non-"P0D" phase in offer order, so "P1W" gives 7. A free
     * phase whose period can't be parsed, such as "P1M", stops the scan and also yields -1.
     */
    fun getFreeTrialDays(productDetails: ProductDetails?): Int {
        productDetails?.subscriptionOfferDetails?.forEach { offer ->
            offer.pricingPhases.pricingPhaseList.forEach { phase ->
                val price = phase.priceAmountMicros
                val billingPeriod = phase.billingPeriod
                if (price == 0L && billingPeriod != "P0D") {
                    return parseIso8601PeriodToDays(billingPeriod) ?: -1
                }
            }
        }
        return -1 // -1 means no free trial phase was found
    }
}
