/*
 * Receives product details query results and caches each returned product. Every product goes into
 * SubscriptionHelper.productDetailsById under its productId and is added to Profile's list. Known
 * ids also fill one dedicated Profile field. A non-OK response or an empty list returns without
 * changing anything.
 */
package com.obmefen.blocker.subscription_helper

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsResult
import com.obmefen.blocker.model.Profile

class QueryPurchaseForSubscriptionListener : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsResult: QueryProductDetailsResult
    ) {
        // The list is read before the response code is checked, but it is only used once the code
        // is OK.
        val productDetailsList: List<ProductDetails> = productDetailsResult.productDetailsList
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            // If there's an error fetching ProductDetails
            return
        }
        if (productDetailsList.isEmpty()) {
            // No products were found
            return
        }

        if (productDetailsList.isNotEmpty()) {
            for (productDetails in productDetailsList) {
                val skuId = productDetails.productId

                // Every product is stored in the map, whether or not its id matches a branch
                // below, and a later response with the same id replaces the entry.
                SubscriptionHelper.productDetailsById.put(productDetails.productId, productDetails)
                // Ids are compared ignoring case, so "1_Month_Blocker_Subscription" would also
                // fill the monthly field.
                if (skuId.equals("1_month_blocker_subscription", ignoreCase = true)) {
                    // Unlike the map, each Profile field keeps the first product it received,
                    // because it is assigned only while still null; later queries do not replace
                    // it.
                    if (Profile.monthlySkuDetails == null) {
                        Profile.monthlySkuDetails = productDetails
                    }
                } else if (skuId.equals("3_month_blocker_subscription", ignoreCase = true)) {
                    if (Profile.quarterlySkuDetails == null) {
                        Profile.quarterlySkuDetails = productDetails
                    }
                } else if (skuId.equals("6_months_blocker_subscription", ignoreCase = true)) {
                    if (Profile.halfYearSkuDetails == null) {
                        Profile.halfYearSkuDetails = productDetails
                    }
                } else if (skuId.equals("yearly_blocker_premium_subscription", ignoreCase = true)) {
                    if (Profile.annualSkuDetails == null) {
                        Profile.annualSkuDetails = productDetails
                    }
                } else if (skuId.equals(
                        "annual_special_offer",
                        ignoreCase = true
                    )
                ) {
                    if (Profile.annualSpecialOfferSkuDetails == null) {
                        Profile.annualSpecialOfferSkuDetails = productDetails
                    }
                } else if (skuId.equals("lifetime_access", ignoreCase = true)) {
                    if (Profile.lifeTimeSkuDetails == null) {
                        Profile.lifeTimeSkuDetails = productDetails
                    }
                } else if (skuId.equals(
                        "blockp_premium_lifetime_access_2",
                        ignoreCase = true
                    )
                ) {
                    // An id that matches none of these branches only reaches the map and the list
                    // below.
                    if (Profile.lifetimeDiscountedSkuDetails == null) {
                        Profile.lifetimeDiscountedSkuDetails = productDetails
                    }
                }


                // Called once for each product in the response, matched or not.
                Profile.addProductDetailsToList(productDetails);

            }
        }
    }
}
