/*
 * Opens TermsAndPolicyActivity and checks that its acceptance text carries exactly two clickable
 * spans, one for the terms and one for the privacy policy, each starting its own activity. It also
 * checks that the accept button records consent in AppPreferenceUseCase and moves on to
 * PermissionSettingActivity. nextStartedActivity pops one intent per call, so each click is
 * checked right after it happens.
 */
package com.obmefen.blocker.presenter.activity

import android.text.Spanned
import android.text.style.ClickableSpan
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TermsAndPolicyActivityTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun linksOpenTheTermsAndAcceptingStoresConsent() {
        val activity = Robolectric.setupActivity(TermsAndPolicyActivity::class.java)
        val text = activity.binding.acceptText.text as Spanned
        val spans = text.getSpans(0, text.length, ClickableSpan::class.java)
        // The spans are compared in their getSpans order, so index 0 must be the terms and index 1
        // the policy for the clicks below.
        assertEquals(listOf("Terms of Use", "Privacy Policy"), spans.map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })
        spans[0].onClick(activity.binding.acceptText)
        assertEquals(TermsOfUseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        spans[1].onClick(activity.binding.acceptText)
        assertEquals(PrivacyPolicyActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        activity.binding.acceptButton.performClick()
        assertTrue(AppPreferenceUseCase.isConsentAccepted)
        assertEquals(PermissionSettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
