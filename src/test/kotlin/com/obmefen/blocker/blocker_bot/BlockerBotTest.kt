/*
 * Runs the time-delay bot through view models and use cases taken from the app's Koin graph,
 * against a CloudFunctionsServer started fresh for each test. Enrolment must store the bot as
 * enabled with the chosen delay. Asking for an unlock code puts the OTP view model into Waiting.
 * Once the server clock is moved past the delay, loading the status moves it to Verify. The code
 * is read from the server's sent mails. A wrong code must leave Verify holding an "Invalid code"
 * error, and the right code must give Success. A second use of the same code through
 * VerifyUnlockCodeUseCase must then fail.
 */
package com.obmefen.blocker.blocker_bot

import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.blocker_bot.domain.use_cases.VerifyUnlockCodeUseCase
import com.obmefen.blocker.blocker_bot.presentation.viewmodel.BlockerBotEnrollmentViewModel
import com.obmefen.blocker.blocker_bot.presentation.viewmodel.BlockerBotOtpViewModel
import com.obmefen.blocker.blocker_bot.presentation.viewmodel.OtpUiState
import com.obmefen.blocker.pointAppAtServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.CloudFunctionsServer

/** Time-delay bot: enrolment, an unlock code requested, mailed after the wait and accepted once. */
@RunWith(RobolectricTestRunner::class)
class BlockerBotTest {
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
        // Makes up to 200 tries 20 ms apart (about 4 seconds), idling the main looper each time.
        // It returns quietly on timeout, so the assertion after each call reports the failure.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun enrolRequestAndVerifyTheMailedCodeOnce() {
        val enrollment = KoinJavaComponent.get<BlockerBotEnrollmentViewModel>(BlockerBotEnrollmentViewModel::class.java)
        enrollment.updateBotName("Rex")
        // The value given to onHoursChanged is read back below as a delay of 30 minutes.
        enrollment.onHoursChanged(30)
        var enrolled = false
        enrollment.completeEnrollment(onSuccess = { enrolled = true }, onError = {})
        waitUntil { enrolled && AppPreferenceUseCase.getBlockerBotEnabled() }
        assertTrue(AppPreferenceUseCase.getBlockerBotEnabled())
        assertEquals(30, AppPreferenceUseCase.getBlockerBotDelayMinutes())

        val otp = KoinJavaComponent.get<BlockerBotOtpViewModel>(BlockerBotOtpViewModel::class.java)
        otp.startTimer("Block list")
        waitUntil { otp.uiState.value is OtpUiState.Waiting }
        assertTrue(otp.uiState.value is OtpUiState.Waiting)

        // The wait passes on the server; the code is mailed and the screen asks for it.
        server.advanceClock(31 * 60_000L)
        otp.loadStatus("Block list")
        waitUntil { otp.uiState.value is OtpUiState.Verify }
        // Takes the last mail that mentions this list's unlock code; its final 6 characters are
        // the code.
        val code = server.sentMails().last { it.contains("unlock code for Block list") }.takeLast(6)
        otp.verifyCode("Block list", "000000")
        // Waits for an error to appear on the Verify state rather than for the state to change.
        waitUntil { (otp.uiState.value as? OtpUiState.Verify)?.serverError != null }
        assertEquals("Invalid code", (otp.uiState.value as OtpUiState.Verify).serverError)
        otp.verifyCode("Block list", code)
        waitUntil { otp.uiState.value == OtpUiState.Success }
        assertEquals(OtpUiState.Success, otp.uiState.value)

        // The anonymous user's uid is the key the use case checks the code against.
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val again = runBlocking {
            // Calls the use case directly with the same code, bypassing the view model, to show
            // that a used code cannot be verified again.
            KoinJavaComponent.get<VerifyUnlockCodeUseCase>(VerifyUnlockCodeUseCase::class.java).execute(uid, "Block list", code)
        }
        assertFalse(again.success)
    }
}
