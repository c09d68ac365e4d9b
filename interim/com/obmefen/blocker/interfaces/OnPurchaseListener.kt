// Interim (branch launch): interfaces.OnPurchaseListener is missing from the tree; written from
// its callers (SubscriptionHelper, StorePurchaseRecord, BlockPPremiumFragment,
// PremiumFreeTrailActivity). The interfaces part's copy replaces it at merge.
package com.obmefen.blocker.interfaces

interface OnPurchaseListener {
    fun onPurchaseSuccessListener(orderID: String?)
    fun onPurchaseFailureListener(orderID: String?)
}
