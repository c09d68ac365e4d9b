package com.obmefen.blocker.rest_api.data.model

/**
 * Every field has a default, so a no-argument instance can be built.
 */
data class SubscriptionPremiumResponse(
    val uid: String = "",
    val razorpay: RazorpayInfo = RazorpayInfo(),
    val lifetime: LifetimeInfo = LifetimeInfo(),
    val apple: AppleInfo = AppleInfo(),
    val googlePlay: GooglePlayInfo = GooglePlayInfo()
) {


    /**
     * Returns the name of the first active subscription source, or an empty string if none is active.
     */
    val activeSubscriptionType: String
        get() {
            // This order sets precedence: Lifetime wins over Razorpay, Apple and Google Play when
            // several are active.
            if (lifetime.isActive) return "Lifetime"
            if (razorpay.isActive) return "Razorpay"
            if (apple.isActive) return "Apple"
            if (googlePlay.isActive) return "Google Play"
            return ""
        }


    fun hasPremium(): Boolean {
        return when {
            razorpay.isActive -> true
            lifetime.isActive -> true
            apple.isActive -> true
            googlePlay.isActive -> true
            else -> false
        }

    }

    // Returns the active plan ID based on subscription type
    fun getActivePlanId(): String? {
        // These labels must match activeSubscriptionType exactly, or the lookup falls through to
        // null.
        return when (activeSubscriptionType) {
            "Lifetime" -> null // Lifetime has no plan ID
            "Razorpay" -> razorpay.planId
            "Apple" -> apple.product_id
            "Google Play" -> googlePlay.subscriptionId
            else -> null
        }
    }
}
