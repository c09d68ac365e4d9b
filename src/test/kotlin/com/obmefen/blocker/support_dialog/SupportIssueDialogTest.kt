/*
 * Hosts SupportIssueDialog in a bare ComponentActivity and clicks its buttons by label through
 * DialogSemantics.click. It counts onDismiss calls and records the last value passed to
 * onDontShowChange.
 */
package com.obmefen.blocker.support_dialog

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.obmefen.blocker.DialogSemantics.click
import com.obmefen.blocker.utils.BlockerTheme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SupportIssueDialogTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun supportButtonOpensTheChannelAndATickedCloseHidesForGood() {
        var dismissed = 0
        var dontShow: Boolean? = null
        val activity = Robolectric.setupActivity(ComponentActivity::class.java)
        activity.setContent {
            BlockerTheme { SupportIssueDialog(onDismiss = { dismissed++ }, onDontShowChange = { dontShow = it }) }
        }
        click("Open support channel")
        // The support button should start an ACTION_VIEW intent and dismiss exactly once.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        assertEquals(1, dismissed)

        // After "Don't show again" is ticked, Close is expected to report true through
        // onDontShowChange while leaving the dismiss count at 1, so Close does not call onDismiss.
        click("Don't show again")
        click("Close")
        assertEquals(true, dontShow)
        assertEquals(1, dismissed)
    }
}
