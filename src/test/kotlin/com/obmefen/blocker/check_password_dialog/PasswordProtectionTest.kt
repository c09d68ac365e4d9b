/*
 * Checks CheckPasswordDialogViewModel on its own. It asks the server to mail a password for a
 * named action and exposes that password in its password LiveData. checkPassword answers at once,
 * while checkSecondaryPassword answers through secondaryPasswordValue, so awaitValue polls that
 * LiveData.
 */
package com.obmefen.blocker.check_password_dialog

import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import com.obmefen.blocker.pointAppAtServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.CloudFunctionsServer

/** Password protection through the app's Koin graph and the replacement server on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class PasswordProtectionTest {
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
     * Returns the first non-null value read within about 4 seconds, idling the main looper before
     * each read, or null on timeout.
     */
    private fun <T> awaitValue(read: () -> T?): T? {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun mailedPasswordUnlocksAndAWrongOneIsRefused() {
        val viewModel = CheckPasswordDialogViewModel()
        viewModel.triggerPasswordAndGetPassword("Prevent uninstall")
        val mailed = awaitValue { viewModel.password.value }!!

        // The local check against the mailed password returns its verdict directly.
        assertFalse(viewModel.checkPassword("wrong"))
        viewModel.checkSecondaryPassword("wrong")
        assertEquals(false, awaitValue { viewModel.secondaryPasswordValue.value })
        // Reset to null, so the next wait sees the new answer rather than the earlier false.
        viewModel.secondaryPasswordValue.value = null
        viewModel.checkSecondaryPassword(mailed)
        assertEquals(true, awaitValue { viewModel.secondaryPasswordValue.value })
    }
}
