/*
 * Gets OtpBottomDialogViewModel from Koin and asks it to send a code to a partner address. It
 * checks that the local CloudFunctionsServer's last mail went to that address and carries the same
 * code the view model now holds in otp. For each test the server runs and an anonymous user is
 * signed in.
 */
package com.obmefen.blocker.presenter.dialog

import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import com.obmefen.blocker.pointAppAtServer
import com.obmefen.blocker.presenter.dialog.otp_bottom_dialog.OtpBottomDialogViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.CloudFunctionsServer

/** The OTP that enables password protection goes to the partner's e-mail through the replacement server. */
@RunWith(RobolectricTestRunner::class)
class OtpBottomDialogViewModelTest {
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

    @Test
    fun otpIsMailedToThePartnerAndHeldForTheCheck() {
        val viewModel = KoinJavaComponent.get<OtpBottomDialogViewModel>(OtpBottomDialogViewModel::class.java)
        viewModel.triggerOtpAndGetOTP("partner@example.com")
        // Polls up to 200 times at 20 ms. return@repeat only ends one pass, so once the code has
        // arrived the remaining passes just idle and return without sleeping.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!viewModel.otp.value.isNullOrEmpty()) return@repeat
            Thread.sleep(20)
        }
        val mail = server.sentMails().last()
        // A sent mail reads as the recipient, a colon, then body text that contains "OTP "
        // followed by the code.
        assertEquals("partner@example.com", mail.substringBefore(":"))
        assertEquals(mail.substringAfter("OTP ").substringBefore(" "), viewModel.otp.value)
    }
}
