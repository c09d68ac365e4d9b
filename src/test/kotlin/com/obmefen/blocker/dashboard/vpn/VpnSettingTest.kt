/*
 * Drives VPNSettingActivity under Robolectric to check that the notification-text dialog and the
 * DNS radio buttons save what the user picks. Each test builds the activity and opens the message
 * dialog through openMessageDialog. Saving finishes after the click returns, so results are polled
 * with waitUntil before they are asserted. Stored values are read back from the Koin-provided
 * VPNUseCases and from AppPreferenceUseCase, and stopKoin after each test lets the next one start
 * a fresh Koin graph.
 */
package com.obmefen.blocker.dashboard.vpn

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.blocking.sites.R
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.dashboard.vpn.domain.usecases.VPNUseCases
import com.obmefen.blocker.dashboard.vpn.ui.activity.VPNSettingActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class VpnSettingTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * Polls up to 200 times, draining the main looper before each check and sleeping 20 ms after
     * each miss, so it waits about 4 seconds at most. On timeout it returns without throwing, so
     * the assertion that follows is what reports the failure.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    /** Taps the notification text's edit button and returns the dialog it opens. */
    private fun openMessageDialog(activity: VPNSettingActivity): android.app.Dialog {
        activity.findViewById<TextView>(R.id.editMessageButton).performClick()
        // The dialog can appear after performClick returns, so the latest dialog is polled until
        // it contains the message field.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<EditText>(R.id.custom_message_edittext) != null }
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun notificationTextAndDnsFilterAreEditedAndStored() {
        val activity = Robolectric.setupActivity(VPNSettingActivity::class.java)
        val dialog = openMessageDialog(activity)
        dialog.findViewById<EditText>(R.id.custom_message_edittext).setText("Filtering is on")
        dialog.findViewById<TextView>(R.id.dialogSubmitButton).performClick()
        val vpnUseCases = KoinJavaComponent.get<VPNUseCases>(VPNUseCases::class.java)
        // Polls the stored value rather than the label, because the save completes asynchronously.
        // If the wait times out, the next assertion shows the value that was actually stored.
        waitUntil { runBlocking { vpnUseCases.getCustomVPNNotification() } == "Filtering is on" }
        assertEquals("Filtering is on", runBlocking { vpnUseCases.getCustomVPNNotification() })
        assertEquals("Filtering is on", activity.findViewById<TextView>(R.id.customMessageText).text.toString())

        activity.findViewById<android.widget.RadioButton>(R.id.dnsServerThree).performClick()
        // Choosing the third server button must store that server's address as the first server of
        // the VPN DNS setting.
        waitUntil { AppPreferenceUseCase.getDNSServerForVPNSync().firstServer == "185.228.168.168" }
        assertEquals("185.228.168.168", AppPreferenceUseCase.getDNSServerForVPNSync().firstServer)
    }

    @Test
    fun anEmptyMessageLeavesTheFieldOpenForTyping() {
        val activity = Robolectric.setupActivity(VPNSettingActivity::class.java)
        val dialog = openMessageDialog(activity)
        val field = dialog.findViewById<EditText>(R.id.custom_message_edittext)
        field.setText("")
        dialog.findViewById<TextView>(R.id.dialogSubmitButton).performClick()
        // Submitting an empty message must leave the field enabled, so the user can still type
        // into it.
        assertTrue(field.isEnabled)
    }
}
