/*
 * Shows OtpBottomDialog for a partner address, with an anonymous user and a local
 * CloudFunctionsServer. It walks the code flow: request a code, submit a wrong one, wait out the
 * resend delay, request another, retry the first one, then submit the latest. The mailed code is
 * parsed from the server's last sent mail and compared with the view model's otp, which is reached
 * through the private getOtpViewModel getter. Only the final submit may call the dismiss listener,
 * and it must report success without cancellation.
 */
package com.obmefen.blocker.presenter.dialog

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.blocking.sites.R
import com.chaos.view.PinView
import com.google.firebase.auth.FirebaseAuth
import com.obmefen.blocker.pointAppAtServer
import com.obmefen.blocker.presenter.dialog.otp_bottom_dialog.OtpBottomDialog
import com.obmefen.blocker.presenter.dialog.otp_bottom_dialog.OtpBottomDialogViewModel
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.CloudFunctionsServer

/** The OTP sheet asks the replacement server for a code and accepts only the latest mailed one. */
@RunWith(RobolectricTestRunner::class)
class OtpBottomDialogTest {
    private lateinit var server: CloudFunctionsServer

    @Before
    fun setUp() {
        server = CloudFunctionsServer.start(0)
        pointAppAtServer(server)
        FirebaseAuth.getInstance().signInAnonymously()
    }

    @After
    fun tearDown() {
        FirebaseAuth.getInstance().signOut()
        server.stop()
        stopKoin()
    }

    /**
     * Polls up to 200 times, idling the main looper and sleeping 20 ms between tries, about four
     * seconds in all. It returns silently on timeout, so the assertion that follows reports the
     * failure.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun refusesAWrongOrReplacedCodeAndAcceptsTheLatestMailedOne() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Kotlin reads OtpBottomDialog.Companion as the nested class, so the Java field is read here.
        val companion = OtpBottomDialog::class.java.getField("Companion").get(null) as OtpBottomDialog.Companion
        val dialog = companion.newInstance("partner@example.com")
        val results = mutableListOf<Pair<Boolean, Boolean>>()
        dialog.setOnDismissListener(OtpBottomDialog.OnOtpDialogDismissListener { otpSuccess, isCanceledByUser -> results += otpSuccess to isCanceledByUser })
        dialog.show(activity.supportFragmentManager, OtpBottomDialog.OTP_BOTTOM_DIALOG_INSTANCE)
        waitUntil { dialog.view != null }
        val root = dialog.requireView()
        val pin = root.findViewById<PinView>(R.id.otp_bottom_dialog_pin_view)
        val submit = root.findViewById<View>(R.id.otp_bottom_dialog_submit_button)
        val resend = root.findViewById<View>(R.id.otp_bottom_dialog_resend_button)
        val viewModel = OtpBottomDialog::class.java.getDeclaredMethod("getOtpViewModel").apply { isAccessible = true }.invoke(dialog) as OtpBottomDialogViewModel
        // Takes the word after "OTP " in the newest mail. last() throws on an empty list, so the
        // waits below test the mail count first and && keeps this from running before any mail
        // exists.
        fun mailed() = server.sentMails().last().substringAfter("OTP ").substringBefore(" ")

        resend.performClick()
        // Waiting for both the mail and the view model's otp keeps the test from reading a code
        // the dialog has not stored yet.
        waitUntil { server.sentMails().size == 1 && viewModel.otp.value == mailed() }
        assertTrue(submit.isEnabled)
        val first = mailed()

        pin.setText("000000")
        submit.performClick()
        // A wrong code leaves the sheet open and reports nothing to the listener.
        assertTrue(dialog.isShowing())

        // After the 30 s wait a new code is sent; the first one no longer counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        // The resend button must be enabled again here, or the next click would send no second
        // mail.
        assertTrue(resend.isEnabled)
        resend.performClick()
        waitUntil { server.sentMails().size == 2 && viewModel.otp.value == mailed() }
        // The server may mail the same digits twice; retrying the old code only tests anything
        // when the two codes differ.
        if (first != mailed()) {
            pin.setText(first)
            submit.performClick()
            assertTrue(dialog.isShowing())
        }
        assertEquals(emptyList<Pair<Boolean, Boolean>>(), results)

        pin.setText(mailed())
        submit.performClick()
        waitUntil { results.isNotEmpty() }
        assertEquals(listOf(true to false), results)
    }
}
