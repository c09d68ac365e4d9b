package com.obmefen.blocker.blocker_bot

import android.content.Context
import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.blocker_bot.data.repo.UnlockCodeRepositoryImpl
import com.obmefen.blocker.blocker_bot.domain.use_cases.RequestUnlockCodeUseCase
import com.obmefen.blocker.blocker_bot.domain.use_cases.StartBotUseCase
import com.obmefen.blocker.blocker_bot.domain.use_cases.VerifyUnlockCodeUseCase
import com.obmefen.blocker.blocker_bot.presentation.viewmodel.BlockerBotEnrollmentViewModel
import com.obmefen.blocker.rest_api.data.server.ApiResponse
import com.obmefen.blocker.rest_api.di.CLOUD_FUNCTIONS_BASE_URL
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.CloudFunctionsServer

/** Time-delay bot: enrolment, an unlock code requested, mailed after the wait and accepted once. */
@RunWith(RobolectricTestRunner::class)
class BlockerBotTest {
    private lateinit var server: CloudFunctionsServer

    @Before
    fun setUp() {
        server = CloudFunctionsServer.start(0)
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(CLOUD_FUNCTIONS_BASE_URL, server.baseUrl()).commit()
        FirebaseAuth.getInstance().signInAnonymously()
    }

    @After
    fun tearDown() {
        FirebaseAuth.getInstance().signOut()
        server.stop()
        stopKoin()
    }

    @Test
    fun enrolRequestAndVerifyTheMailedCodeOnce() {
        val repository = UnlockCodeRepositoryImpl(KoinJavaComponent.get(ApiResponse::class.java))
        val enrollment = BlockerBotEnrollmentViewModel(StartBotUseCase(repository))
        enrollment.updateBotName("Rex")
        enrollment.onHoursChanged(30)
        var enrolled = false
        enrollment.completeEnrollment(onSuccess = { enrolled = true }, onError = {})
        repeat(200) { if (!enrolled) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertTrue(enrolled)
        repeat(100) { if (!AppPreferenceUseCase.getBlockerBotEnabled()) Thread.sleep(20) }
        assertTrue(AppPreferenceUseCase.getBlockerBotEnabled())
        assertEquals(30, AppPreferenceUseCase.getBlockerBotDelayMinutes())

        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val requested = runBlocking {
            RequestUnlockCodeUseCase(repository).execute(uid, "Block list", requestTimer = true, emailId = "me@example.com")
        }
        assertEquals("waiting", requested.data!!.status)
        val verify = VerifyUnlockCodeUseCase(repository)
        assertFalse(runBlocking { verify.execute(uid, "Block list", "000000") }.success)

        server.advanceClock(31 * 60_000L)
        val status = runBlocking { RequestUnlockCodeUseCase(repository).execute(uid, "Block list", readOnly = true) }
        assertEquals("delivered", status.data!!.status)
        val code = server.sentMails().last { it.startsWith("me@example.com: unlock code for Block list") }.takeLast(6)

        assertEquals(true, runBlocking { verify.execute(uid, "Block list", code) }.data!!.unlocked)
        assertFalse(runBlocking { verify.execute(uid, "Block list", code) }.success)
    }
}
