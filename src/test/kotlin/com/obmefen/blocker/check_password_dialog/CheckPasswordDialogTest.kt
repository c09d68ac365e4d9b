/*
 * Shows the CheckPasswordDialog from the Koin graph against a local CloudFunctionsServer and
 * drives its PinView. Password protection is first turned on for the anonymous user by requesting
 * and confirming an OTP for a partner address. The dialog's resend button then makes the server
 * mail a password, which the test reads from sentMails(). A wrong PIN must leave the dialog
 * showing with no dismiss callback. The mailed PIN must dismiss the dialog with isPinCorrect set
 * to true.
 */
package com.obmefen.blocker.check_password_dialog

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.blocking.sites.R
import com.chaos.view.PinView
import com.google.firebase.auth.FirebaseAuth
import com.obmefen.blocker.dashboard.password_protection.domain.usecases.PasswordProtectionUseCase
import com.obmefen.blocker.pointAppAtServer
import com.obmefen.blocker.rest_api.data.model.OtpAndPasswordParameters
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.CloudFunctionsServer

/** The password guard from the app's Koin graph, asking the replacement server for the code. */
@RunWith(RobolectricTestRunner::class)
class CheckPasswordDialogTest {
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

    private fun waitUntil(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun guardMailsThePartnerRefusesAWrongPasswordAndRunsTheActionOnTheMailedOne() {
        val partner = "partner@example.com"
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        runBlocking {
            val useCase = KoinJavaComponent.get<PasswordProtectionUseCase>(PasswordProtectionUseCase::class.java)
            // The OTP returned by the trigger call is confirmed straight away, which turns on
            // protection without reading any mail.
            useCase.confirmOTP(uid, useCase.triggerOTPAndGetOTP(OtpAndPasswordParameters(uid, partner, "", "en", "now", "Enable Password Protection", "phone")))
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The dialog takes the protected action's name as its Koin parameter.
        val dialog = KoinJavaComponent.get<CheckPasswordDialog>(CheckPasswordDialog::class.java, null) {
            parametersOf("Prevent uninstall")
        }
        val results = mutableListOf<Boolean>()
        // Only isPinCorrect is recorded, one entry per dismissal.
        dialog.setOnDismissListener(object : CheckPasswordDialog.CheckPasswordDialogListener {
            override fun onDismiss(isPinCorrect: Boolean, isPasswordProtectionEnabled: Boolean, isDismissedByCancelIcon: Boolean) {
                results += isPinCorrect
            }
        })
        dialog.show(activity.supportFragmentManager, null)
        // The view exists only after the fragment transaction has run on the looper.
        waitUntil { dialog.view != null }
        val root = dialog.requireView()
        val pin = root.findViewById<PinView>(R.id.check_password_dialog_pin_view)
        val submit = root.findViewById<android.view.View>(R.id.check_password_dialog_submit_button)

        root.findViewById<android.view.View>(R.id.check_password_dialog_resend_button).performClick()
        // The PIN field becomes enabled once the password request has returned.
        waitUntil { pin.isEnabled }
        assertTrue(pin.isEnabled)
        assertTrue(server.sentMails().last().startsWith("$partner: password "))
        // The mail reads as "<address>: password <value> ...", so the password is the word that
        // follows "password ".
        val mailed = server.sentMails().last().substringAfter("password ").substringBefore(" ")

        pin.setText("000000")
        submit.performClick()
        // The full-screen progress bar going away marks the end of the check.
        waitUntil { root.findViewById<android.view.View>(R.id.check_password_dialog_progress_bar_full_screen).visibility == android.view.View.GONE }
        // A wrong PIN leaves the dialog open and fires no callback.
        assertTrue(dialog.isShowing())
        assertEquals(emptyList<Boolean>(), results)

        pin.setText(mailed)
        submit.performClick()
        waitUntil { results.isNotEmpty() }
        assertEquals(listOf(true), results)
    }
}
