package com.obmefen.blocker.premium_screen

import android.content.Context
import com.android.billingclient.api.ProductDetails
import com.blocking.sites.R
import org.koin.java.KoinJavaComponent.inject
import java.text.NumberFormat
import java.text.ParseException
import java.util.Currency
import java.util.Locale

/** Price helpers of the premium screens (the members the screens call). */
class PremiumUtils {
    companion object {

        /** Injected on first use, not when the class loads. */
        val context: Context by inject(Context::class.java)

        private fun currentLocale(): Locale = context.resources.configuration.locales.get(0)

        /**
         * priceMicros is in millionths of a currency unit, so 4990000 formats as 4.99. The format
         * uses the default locale, not currentLocale().
         */
        private fun formatPrice(priceMicros: Double, currencyCode: String): String {
            val currencyInstance = NumberFormat.getCurrencyInstance()
            currencyInstance.currency = Currency.getInstance(currencyCode)
            return currencyInstance.format(priceMicros / 1000000)
        }

        /**
         * The separator found further right is the decimal one; the other is dropped as grouping,
         * so "1,234" alone becomes 1.234.
         */
        private fun normalizeNumber(str: String): String {
            val decimalSeparator = if (str.indexOf(',') > str.indexOf('.')) ',' else '.'
            val withoutGrouping = str.replace(if (decimalSeparator == ',') "." else ",", "")
            return if (decimalSeparator == ',') withoutGrouping.replace(',', '.') else withoutGrouping
        }

        /**
         * The locale-aware parse is tried first. On a ParseException or a null result, the first
         * run of digits, dots and commas is parsed instead. Returns null if there is no such run
         * or it does not convert, such as ".".
         */
        private fun parsePrice(priceString: String, locale: Locale): Double? {
            try {
                NumberFormat.getCurrencyInstance(locale).parse(priceString)?.let { return it.toDouble() }
            } catch (ignored: ParseException) {
            }
            val match = Regex("[\\d.,]+").find(priceString) ?: return null
            return normalizeNumber(match.value).toDoubleOrNull()
        }

        /** Positions missing from this table, including anything outside 0..28, give 0. */
        fun getChooseLocalLanguage(position: Int): Int {
            val languageMap = mapOf(
                0 to 0, 1 to 1, 2 to 0, 3 to 0, 4 to 0, 5 to 12, 6 to 6, 7 to 7, 8 to 0, 9 to 0, 10 to 0,
                11 to 5, 12 to 0, 13 to 0, 14 to 0, 15 to 11, 16 to 3, 17 to 0, 18 to 0, 19 to 4, 20 to 10,
                21 to 9, 22 to 0, 23 to 8, 24 to 0, 25 to 2, 26 to 0, 27 to 0, 28 to 0,
            )
            return languageMap[position] ?: 0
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

        /**
         * A store price such as "$59.99" over [months], as the per-month text. Returns "" for a
         * blank price, months of zero or less, or a price that cannot be parsed. The same locale
         * parses the input and formats the monthly amount.
         */
        fun getPerMonthText(price: String, months: Int): String {
            if (price.isBlank() || months <= 0) return ""
            val locale = currentLocale()
            val parsedPrice = parsePrice(price, locale) ?: return ""
            val monthly = NumberFormat.getCurrencyInstance(locale).format(parsedPrice / months)
            return context.getString(R.string.premium_onboarding_fifth_screen_per_month_text, monthly)
        }

        fun getPriceText(productDetails: ProductDetails?): String {
            return "Error"
        }
    }
}
