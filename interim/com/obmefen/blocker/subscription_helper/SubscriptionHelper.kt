// Interim (branch dashboard): the member of subscription_helper/SubscriptionHelper.kt (premium part)
// that the dashboard reads; here only the stored flag (billing answers unpaid). The real one replaces it.
package com.obmefen.blocker.subscription_helper

import com.obmefen.blocker.app_preferences.AppPreferenceUseCase

object SubscriptionHelper {
    fun isSubscribed(): Boolean = AppPreferenceUseCase.getIsUserSubscribed()
}
