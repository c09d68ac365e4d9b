/*
 * Drives the accountability-partner setup view model against a local CloudFunctionsServer that the
 * app's Koin graph is pointed at, with an anonymous Firebase user signed in. Each test builds its
 * own view model after setUp has rewired the app, then moves through the setup steps and checks
 * the view model's uiState. The first test goes from the e-mail step to the code step, is refused
 * a wrong code, then verifies a code fetched through PasswordProtectionUseCase and expects the
 * stored partner e-mail. The second checks that mismatched addresses are refused at once.
 */
package com.obmefen.blocker.accountibility_partner

import android.os.Looper
import com.blocking.sites.R
import com.google.firebase.auth.FirebaseAuth
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.dashboard.password_protection.domain.usecases.PasswordProtectionUseCase
import com.obmefen.blocker.pointAppAtServer
import com.obmefen.blocker.presenter.dialog.send_password_protection_dialog.AccountabilityPartnerSetupViewModel
import com.obmefen.blocker.presenter.dialog.send_password_protection_dialog.SetupStep
import com.obmefen.blocker.rest_api.data.model.OtpAndPasswordParameters
import kotlinx.coroutines.runBlocking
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

/** Partner e-mail set with an OTP through the app's Koin graph and the replacement server. */
@RunWith(RobolectricTestRunner::class)
class AccountabilityPartnerTest {
    /**
     * A new server is started before each test and stopped after it, so no mail or code carries
     * over between tests.
     */
    private lateinit var server: CloudFunctionsServer

    @Before
    fun setUp() {
        server = CloudFunctionsServer.start(0)
        // Runs before any view model exists, so the view models the tests build use this server.
        pointAppAtServer(server)
        FirebaseAuth.getInstance().signInAnonymously()
    }

    @After
    fun tearDown() {
        // Stopping Koin last lets the next test start a new graph.
        FirebaseAuth.getInstance().signOut()
        server.stop()
        stopKoin()
    }

    /**
     * Polls at most 200 times, draining the main looper and sleeping 20 ms between checks, so it
     * gives up after about 4 s of wall clock. It returns quietly on timeout and leaves the
     * following assert to report the failure.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun partnerEmailIsSetOnlyWithTheMailedCode() {
        val partner = "partner@example.com"
        val viewModel = AccountabilityPartnerSetupViewModel()
        viewModel.onContinue()
        viewModel.submitEmail(partner, partner)
        // submitEmail finishes asynchronously, so the test waits for the code step, which carries
        // the partner address.
        waitUntil { viewModel.uiState.value.currentStep is SetupStep.OtpEntry }
        assertEquals(SetupStep.OtpEntry(partner), viewModel.uiState.value.currentStep)

        // A made-up code: the view model reports the incorrect-code string resource id in otpError
        // and stays on the code step.
        viewModel.verifyOtp("12345x")
        waitUntil { viewModel.uiState.value.otpError != null }
        assertEquals(R.string.otp_is_incorrect_text, viewModel.uiState.value.otpError)

        // The partner reads the code from the mail the server sent for the same request.
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // The suspend use case is called on the test thread with the signed-in uid and the partner
        // address, and its returned code is fed to verifyOtp.
        val mailed = runBlocking {
            KoinJavaComponent.get<PasswordProtectionUseCase>(PasswordProtectionUseCase::class.java)
                .triggerOTPAndGetOTP(OtpAndPasswordParameters(uid, partner, "", "en", "now", "Enable Password Protection", "phone"))
        }
        viewModel.verifyOtp(mailed)
        waitUntil { viewModel.uiState.value.currentStep == SetupStep.Success }
        assertEquals(SetupStep.Success, viewModel.uiState.value.currentStep)
        // The partner e-mail may be stored after Success is reached, so it gets its own wait.
        waitUntil { AppPreferenceUseCase.partnerEmailId == partner }
        assertEquals(partner, AppPreferenceUseCase.partnerEmailId)
    }

    @Test
    fun mismatchedEmailsAreRefusedBeforeAnyCodeIsSent() {
        val viewModel = AccountabilityPartnerSetupViewModel()
        // No wait is needed: emailError is already set when submitEmail returns, and the step is
        // still Intro because onContinue was never called.
        viewModel.submitEmail("a@example.com", "b@example.com")
        assertEquals(R.string.password_email5, viewModel.uiState.value.emailError)
        assertEquals(SetupStep.Intro, viewModel.uiState.value.currentStep)
    }
}
