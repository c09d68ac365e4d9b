/*
 * Test helpers for Compose screens under Robolectric. annualProduct builds a billing product from
 * JSON. The other helpers collect every Compose root under an activity's window, flatten its
 * semantics tree, read its texts and tap nodes by label. Every reading helper first idles the main
 * looper so pending work is done before the tree is read, and waitUntil runs frames until a
 * condition holds.
 */
package com.obmefen.blocker.premium_screen

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.android.billingclient.api.ProductDetails
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** The annual plan as a Play Billing product query would return it (with a free phase first when [trial]). */
internal fun annualProduct(trial: Boolean = false): ProductDetails {
    // The free phase ends in a comma so it can sit directly in front of the paid phase. Without a
    // trial it is empty and the paid phase stands alone.
    val free = if (trial) """{"priceAmountMicros":0,"priceCurrencyCode":"USD","formattedPrice":"Free","billingPeriod":"P3D",
        "recurrenceMode":2,"billingCycleCount":1},""" else ""
    // The constructor that takes the JSON string is not public, so it is made accessible and
    // called by reflection. priceAmountMicros 39990000 is 39.99 USD in millionths.
    return ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }.newInstance(
        """{"productId":"yearly_blocker_premium_subscription","type":"subs","title":"Annual","name":"Annual",
        "description":"","subscriptionOfferDetails":[{"offerIdToken":"token","basePlanId":"annual","offerTags":[],
        "pricingPhases":[$free{"priceAmountMicros":39990000,"priceCurrencyCode":"USD","formattedPrice":"$39.99",
        "billingPeriod":"P1Y","recurrenceMode":1,"billingCycleCount":0}]}]}"""
    )
}

/** Every Compose root of the activity, the fragments' nested ones included. */
internal fun roots(v: View): List<ViewRootForTest> =
    listOfNotNull(v as? ViewRootForTest) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())

internal fun nodes(activity: Activity): List<SemanticsNode> {
    shadowOf(Looper.getMainLooper()).idle()
    // Pre-order walk: each node comes before its children.
    fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::walk)
    return roots(activity.window.decorView).flatMap { walk(it.semanticsOwner.rootSemanticsNode) }
}

/**
 * A node may carry several text parts, and each becomes its own entry.
 */
internal fun texts(activity: Activity): List<String> =
    nodes(activity).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

internal fun click(activity: Activity, label: String) {
    // Taps the first node in walk order that is clickable and has a text part equal to the label.
    // If no node matches, it throws NoSuchElementException.
    nodes(activity).first { n ->
        n.config.getOrNull(SemanticsActions.OnClick) != null &&
            label in n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }.config[SemanticsActions.OnClick].action!!.invoke()
    // Gives the tap's effects 100 ms of main-looper time.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}

/** Lets frames run until [check] holds. */
@OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
internal fun waitUntil(activity: Activity, check: () -> Boolean) {
    // Eight-second wall-clock deadline.
    val end = System.currentTimeMillis() + 8000
    while (!check()) {
        // With two arguments this is the standard library's check, not the check parameter. Once
        // the deadline passes, it throws with the current texts.
        check(System.currentTimeMillis() < end) { "timed out: " + texts(activity) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        // Every root is measured and laid out so the next check sees fresh semantics.
        roots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
        Thread.sleep(5)
    }
}
