/*
 * Checks that, under Robolectric, SubscriptionHelper reports not subscribed through both
 * isSubscribed and subscriptionState after initialize, startConnection and a main-looper idle,
 * since no store is present.
 */
package com.obmefen.blocker.subscription_helper

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SubscriptionHelperTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun withoutAStoreTheUserIsNotSubscribed() {
        SubscriptionHelper.initialize()
        SubscriptionHelper.startConnection()
        ShadowLooper.idleMainLooper()

        assertFalse(SubscriptionHelper.isSubscribed())
        assertFalse(SubscriptionHelper.subscriptionState.value.isSubscribed)
    }
}
