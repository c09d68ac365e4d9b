/*
 * Runs the sync and password-protection use cases, taken from the Koin graph, against a local
 * server that each test starts and stops. setUp starts the server before pointAppAtServer, since
 * pointing needs the running instance. tearDown stops the server and then Koin. One test
 * round-trips a block-list item, and one shows that a code confirms once and is refused the second
 * time. The last test stops the server before any call, to see what the use cases return with
 * nothing listening.
 */
package com.obmefen.blocker.rest_api

import com.obmefen.blocker.pointAppAtServer
import com.obmefen.blocker.rest_api.data.model.OtpAndPasswordParameters
import com.obmefen.blocker.rest_api.data.model.SyncItemBodyParameters
import com.obmefen.blocker.rest_api.domain.use_cases.PasswordProtectionApiUseCase
import com.obmefen.blocker.rest_api.domain.use_cases.SyncItemToServerUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import server.CloudFunctionsServer

/** The REST jobs through the app's Koin graph, against the replacement server on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class RestApiTest {
    private lateinit var server: CloudFunctionsServer

    @Before
    fun setUp() {
        server = CloudFunctionsServer.start(0)
        pointAppAtServer(server)
    }

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    /**
     * Only the uid varies between tests; the other fields are fixed sample values.
     */
    private fun otpParameters(uid: String) =
        OtpAndPasswordParameters(uid, "partner@example.com", "me", "en", "now", "uninstall", "phone")

    @Test
    fun syncedItemIsReturnedByGetSyncItems() = runBlocking {
        val sync = get<SyncItemToServerUseCase>(SyncItemToServerUseCase::class.java)
        sync.addItemToServer(SyncItemBodyParameters(uid = "u1", id = "i1", name = "example.com", isBlockList = "true"))

        val items = sync.getItemsFromServer(SyncItemBodyParameters(uid = "u1", isBlockList = "true"))

        // Sync results come keyed by list name. The !! fails the test if the "blocklist" key is
        // absent, and only the item names are compared.
        assertEquals(listOf("example.com"), items["blocklist"]!!.map { it.name })
    }

    @Test
    fun requestedOtpIsAcceptedOnceAndThenRefused() = runBlocking {
        val passwords = get<PasswordProtectionApiUseCase>(PasswordProtectionApiUseCase::class.java)
        val otp = passwords.triggerOTPAndGetOTP(otpParameters("u2"))

        assertEquals(200L, passwords.confirmOTP("u2", otp).status)
        // The server answers HTTP 400 for a used code; ApiResponse turns that into status 500.
        assertEquals(500L, passwords.confirmOTP("u2", otp).status)
    }

    @Test
    fun serverDownGivesEmptySyncListAndLocalOtp() = runBlocking {
        // Stopping here, before any request, means every call below finds no server; tearDown's
        // stop still runs afterwards.
        server.stop()
        val sync = get<SyncItemToServerUseCase>(SyncItemToServerUseCase::class.java)
        val passwords = get<PasswordProtectionApiUseCase>(PasswordProtectionApiUseCase::class.java)

        assertTrue(sync.getItemsFromServer(SyncItemBodyParameters(uid = "u3", isBlockList = "true")).isEmpty())
        val otp = passwords.triggerOTPAndGetOTP(otpParameters("u3"))
        // Without a server a code is still produced and must be exactly six digits, yet that code
        // is not accepted.
        assertTrue(otp.matches(Regex("\\d{6}")))
        assertNotEquals(200L, passwords.confirmOTP("u3", otp).status)
    }
}
