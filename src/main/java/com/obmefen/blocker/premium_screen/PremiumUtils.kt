package com.obmefen.blocker.premium_screen

import com.android.billingclient.api.ProductDetails
import java.text.NumberFormat
import java.util.Currency

/** Price helpers of the premium screens (the members the screens call). */
class PremiumUtils {
    companion object {

        /**
         * priceMicros is in millionths of a currency unit, so 4990000 formats as 4.99. The format
         * uses the default locale.
         */
        private fun formatPrice(priceMicros: Double, currencyCode: String): String {
            val currencyInstance = NumberFormat.getCurrencyInstance()
            currencyInstance.currency = Currency.getInstance(currencyCode)
            return currencyInstance.format(priceMicros / 1000000)
        }

        /**
         * Uses the first offer and its first phase with a nonzero price, which skips free phases,
         * and falls back to the first phase. Returns "" when there is no product, offer or phase.
         * months must be positive and is not checked here.
         */
        fun getPerMonthPriceText(productDetails: ProductDetails?, months: Int): String {
            val phases = productDetails?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList
                ?: return ""
            val phase = phases.firstOrNull { it.priceAmountMicros > 0 } ?: phases.firstOrNull() ?: return ""
            // 59990000 micros over 12 months is 4.999 per month, which a two-decimal currency
            // rounds to 5.00. Multiplied back into micros because formatPrice divides by 1000000.
            val monthlyPrice = phase.priceAmountMicros / 1000000.0 / months
            return formatPrice(monthlyPrice * 1000000.0, phase.priceCurrencyCode)
        }
    }
}
