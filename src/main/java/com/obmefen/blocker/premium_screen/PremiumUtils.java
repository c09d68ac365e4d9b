/*
 * Turns billing product data and store price strings into localized price texts for the premium
 * screen, all through the static Companion. getPerMonthPriceText takes the first offer's first
 * paid pricing phase and divides its micros price by a month count. getPerMonthText parses an
 * already formatted price, first with the locale's currency format and then with a regex plus
 * separator normalization, and puts the monthly share into a string resource. Both rely on the
 * injected Context, which supplies the locale and the resources, and getChooseLocalLanguage maps a
 * list position to an integer from a fixed table.
 */
package com.obmefen.blocker.premium_screen;

import android.content.Context;

import com.blocking.sites.R;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.BillingOffer;
import unnamed.BillingProduct;
import unnamed.CollectionHelpers;
import unnamed.DefaultConstructorMarker;
import unnamed.Injection;
import unnamed.LazyValue;
import unnamed.MapBuilders;
import unnamed.NumberConversions;
import unnamed.PricingPhase;
import unnamed.PricingPhases;
import unnamed.RegexMatch;
import unnamed.RegexSearch;
import unnamed.StringFunctions;
import unnamed.StringReplacements;
import unnamed.ValuePair;

public final class PremiumUtils {
    public static final int $stable = 0;

    public static final Companion Companion = new Companion(null);

    /**
     * getContext reads this through getValue on every call, so every helper that needs a locale or
     * a resource depends on the injected Context.
     */
    private static final LazyValue context$delegate = Injection.injectLazy(Context.class, null, 6);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private final Locale currentLocale() {
            // Takes the first locale of the current configuration; if get(0) returns null, the
            // getClass() call below throws NullPointerException.
            Locale locale = getContext().getResources().getConfiguration().getLocales().get(0);
            locale.getClass();
            return locale;
        }

        /**
         * Expects millionths of a currency unit: 12990000 with "USD" becomes 12.99, shown as
         * $12.99 in a US default locale. The format follows the default locale, not
         * currentLocale(), and an unknown currency code makes Currency.getInstance throw.
         */
        private final String formatPrice(double priceMicros, String currencyCode) {
            NumberFormat currencyInstance = NumberFormat.getCurrencyInstance();
            currencyInstance.setCurrency(Currency.getInstance(currencyCode));
            String str = currencyInstance.format(priceMicros / 1000000);
            str.getClass();
            return str;
        }

        private final String normalizeNumber(String str) {
            int commaIndex = StringFunctions.indexOfChar(str, ',', 0, 6);
            int dotIndex = StringFunctions.indexOfChar(str, '.', 0, 6);
            // The separator found further right is taken as the decimal separator
            char decimalSeparator = commaIndex > dotIndex ? ',' : '.';
            // Compares the first occurrence of each separator and deletes every copy of the other
            // one as grouping. For "1.234,56" the comma is further right, so the dots go, giving
            // "1234,56", and the comma then becomes a dot, giving "1234.56".
            String withoutGrouping = StringReplacements.replace(str, String.valueOf(decimalSeparator == 44 ? '.' : ','), "", false);
            // With a dot as decimal separator the string is already in Java's parse form once the
            // commas are gone; a string with no separators at all also lands here unchanged.
            if (!(decimalSeparator == 44)) {
                return withoutGrouping;
            }
            String normalized = withoutGrouping.replace(',', '.');
            normalized.getClass();
            return normalized;
        }

        private final Double parsePrice(String priceString, Locale locale) {
            NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(locale);
            try {
                // The locale's currency parser needs the exact currency pattern, symbol included;
                // a ParseException or a null result falls through to the regex route below.
                Number parsedNumber = currencyInstance.parse(priceString);
                Double parsedPrice = parsedNumber != null ? Double.valueOf(parsedNumber.doubleValue()) : null;
                if (parsedPrice != null) {
                    return parsedPrice;
                }
            } catch (ParseException ignored) {
            }
            // Fallback: takes the first run of digits, dots and commas, so "US$ 4,99 per month"
            // yields "4,99", which is normalized to 4.99.
            Pattern pattern = Pattern.compile("[\\d.,]+");
            pattern.getClass();
            priceString.getClass();
            Matcher matcher = pattern.matcher(priceString);
            matcher.getClass();
            RegexMatch match = RegexSearch.find(matcher, 0, priceString);
            if (match == null) {
                return null;
            }
            String matchedText = match.matcher.group();
            matchedText.getClass();
            return NumberConversions.toDoubleOrNull(normalizeNumber(matchedText));
        }

        public final int getChooseLocalLanguage(int position) {
            // The table is rebuilt on every call. Position 5 returns 12, many listed positions map
            // to 0, and any unlisted position such as 30 falls through to the default 0.
            Map languageMap = MapBuilders.mapOf(new ValuePair(0, 0), new ValuePair(1, 1), new ValuePair(2, 0), new ValuePair(3, 0), new ValuePair(4, 0), new ValuePair(5, 12), new ValuePair(6, 6), new ValuePair(7, 7), new ValuePair(8, 0), new ValuePair(9, 0), new ValuePair(10, 0), new ValuePair(11, 5), new ValuePair(12, 0), new ValuePair(13, 0), new ValuePair(14, 0), new ValuePair(15, 11), new ValuePair(16, 3), new ValuePair(17, 0), new ValuePair(18, 0), new ValuePair(19, 4), new ValuePair(20, 10), new ValuePair(21, 9), new ValuePair(22, 0), new ValuePair(23, 8), new ValuePair(24, 0), new ValuePair(25, 2), new ValuePair(26, 0), new ValuePair(27, 0), new ValuePair(28, 0));
            Integer language = (Integer) languageMap.get(position);
            if (language != null) {
                return language;
            }
            return 0;
        }

        public final Context getContext() {
            return (Context) PremiumUtils.context$delegate.getValue();
        }

        public final String getPerMonthPriceText(BillingProduct productDetails, int months) {
            Object next;
            BillingOffer offer;
            PricingPhases pricingPhases;
            ArrayList phases = null;
            // Returns "" when the product is null or has no offers, when the first offer has no
            // pricing phases, or when its phase list is empty.
            ArrayList offers = productDetails != null ? productDetails.offers : null;
            if (offers != null && (offer = (BillingOffer) CollectionHelpers.firstOrNull(offers)) != null
                    && (pricingPhases = offer.pricingPhases) != null) {
                phases = (ArrayList) pricingPhases.phases;
            }
            if (phases != null) {
                Iterator iterator = phases.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        next = null;
                        break;
                    }
                    next = iterator.next();
                    // Picks the first phase with a positive price, skipping any priced at 0 or
                    // less. If none qualifies, the first phase is used, so an all-zero product
                    // formats a zero price.
                    if (((PricingPhase) next).priceAmountMicros > 0) {
                        break;
                    }
                }
                PricingPhase phase = (PricingPhase) next;
                if (phase == null) {
                    phase = (PricingPhase) CollectionHelpers.firstOrNull(phases);
                }
                if (phase != null) {
                    // Converts to whole units, splits the amount over the months, and scales back
                    // to micros because formatPrice divides by a million again. For example,
                    // 59990000 micros over 12 months gives 4.9991..., which a two-digit currency
                    // format shows as 5.00.
                    double monthlyPrice = phase.priceAmountMicros / 1000000.0d / months;
                    PremiumUtils.Companion companion = PremiumUtils.Companion;
                    String currencyCode = phase.currencyCode;
                    currencyCode.getClass();
                    return companion.formatPrice(monthlyPrice * 1000000.0d, currencyCode);
                }
            }
            return "";
        }

        /**
         * Works from a price string that is already formatted rather than from product data, so
         * its result depends on that text fitting the current locale's pattern or the regex
         * fallback.
         */
        public final String getPerMonthText(String price, int months) {
            price.getClass();
            // Blank prices and month counts of zero or less return "" at once, which also keeps
            // the division below away from zero.
            if (StringFunctions.isBlank(price) || months <= 0) {
                return "";
            }
            Locale locale = currentLocale();
            NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(locale);
            Double parsedPrice = parsePrice(price, locale);
            if (parsedPrice == null) {
                return "";
            }
            // Formats the share with the current locale's own currency, not the one in the input.
            // In a German locale "€12,00" fails the locale pattern, the regex reads 12.0, and 3
            // months give 4,00 €.
            Object[] formatArgs = {currencyInstance.format(parsedPrice.doubleValue() / months)};
            String string = getContext().getString(R.string.premium_onboarding_fifth_screen_per_month_text, formatArgs);
            string.getClass();
            return string;
        }

        public final String getPriceText(BillingProduct productDetails) {
            return "Error";
        }
    }
}
