/*
 * Drives SignInActivity's Compose texts and buttons through the guest path and the Google path.
 * The guest test checks that the terms and privacy texts open their pages, and that continuing as
 * a guest opens the accessibility permission screen with nobody signed in. The Google test answers
 * the sign-in picker with a token from idToken and waits for the download-links sheet. It then
 * presses through the sheet and checks the mails the local CloudFunctionsServer recorded and the
 * move to SettingUpDashboardActivity. Finally it runs the RestoreDataService the sign-in started,
 * which must copy a website synced on the server into the local block list.
 */
package com.obmefen.blocker.sign_in

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.firebase.auth.FirebaseAuth
import com.obmefen.blocker.ComposeSemantics.click
import com.obmefen.blocker.ComposeSemantics.tap
import com.obmefen.blocker.blocklist.domain.usecases.BlockListUseCase
import com.obmefen.blocker.custom_list.AllWindows
import com.obmefen.blocker.permission_screen.ui.activity.PermissionsForEnableAccessibilityActivity
import com.obmefen.blocker.pointAppAtServer
import com.obmefen.blocker.presenter.activity.PrivacyPolicyActivity
import com.obmefen.blocker.presenter.activity.TermsOfUseActivity
import com.obmefen.blocker.restore_sync_data_service.RestoreDataService
import com.obmefen.blocker.rest_api.data.model.SyncItemBodyParameters
import com.obmefen.blocker.rest_api.domain.use_cases.SyncItemToServerUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.CloudFunctionsServer
import java.time.Duration
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class SignInActivityTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun termsAndPrivacyLinksOpenTheirPages_guestGoesOnWithoutSigningIn() {
        FirebaseAuth.getInstance().signOut()
        val activity = Robolectric.setupActivity(SignInActivity::class.java)

        tap(activity, "Terms of Use")
        // nextStartedActivity removes the intent it returns, so the second check sees only the
        // start caused by the second tap.
        assertEquals(TermsOfUseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        tap(activity, "Privacy Policy")
        assertEquals(PrivacyPolicyActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        click(activity, "Continue as a guest")

        assertEquals(
            PermissionsForEnableAccessibilityActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className
        )
        // The test signed out first, and the guest path must not sign anyone in.
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun googleAccountSignsInMailsTheDownloadLinksGoesOnToTheSetUpScreenAndRestoresTheSyncedBlockList() {
        val server = CloudFunctionsServer.start(0)
        pointAppAtServer(server)
        FirebaseAuth.getInstance().signOut()
        val activity = Robolectric.setupActivity(SignInActivity::class.java)

        tap(activity, "Continue with Google")
        // nextStartedActivityForResult holds the picker's intent and request code. receiveResult
        // answers it as if the picker returned RESULT_OK with the token under
        // SignInHubActivity.EXTRA_ID_TOKEN.
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putExtra(SignInHubActivity.EXTRA_ID_TOKEN, idToken("ana@example.com")))
        // The login waits up to 8 s for the billing state, then offers the download links.
        repeat(300) {
            // While the sheet's tag is not yet found, each of the 300 rounds moves the looper
            // clock 100 ms and sleeps 10 ms. That allows up to 30 s of looper time, well past the
            // 8 s wait. Once the sheet is there, the remaining rounds do nothing.
            if (activity.supportFragmentManager.findFragmentByTag("DownloadLinksDialog") == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(10)
            }
        }
        assertNotNull(FirebaseAuth.getInstance().currentUser)
        // The sheet mails the links through the replacement server, then offers Done.
        AllWindows.click("Get download links")
        AllWindows.click("Done")
        // The server records each mail as "address: kind" text. The second assertion's message
        // lists every recorded mail if it fails.
        assertTrue(server.sentMails().any { it.startsWith("ana@example.com: platform links") })
        assertTrue(server.sentMails().toString(), "ana@example.com: sendWelcomeEmail" in server.sentMails())
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(SettingUpDashboardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Another device of the same account has synced a website to its block list; the service
        // the sign-in started restores it into the local block list, then stops.
        runBlocking {
            // Adds a website entry for this user's uid on the server, which the restore service
            // must bring down.
            get<SyncItemToServerUseCase>(SyncItemToServerUseCase::class.java).addItemToServer(
                SyncItemBodyParameters(FirebaseAuth.getInstance().currentUser!!.uid, "w9", "false", "example.org", "Web", "true"))
        }
        // Robolectric only records the service start. The service is built from that same intent
        // and started by hand with startId 1.
        val started = shadowOf(activity).nextStartedService
        assertEquals(RestoreDataService::class.java.name, started.component!!.className)
        val restore = Robolectric.buildService(RestoreDataService::class.java, started)
            .create().startCommand(0, 1).get()
        // Waits for the service to stop itself, which follows the restore; the block list is read
        // only after that.
        AllWindows.waitUntil { shadowOf(restore).isStoppedBySelf }
        val blockList = runBlocking { get<BlockListUseCase>(BlockListUseCase::class.java).getDataFromBlocklistDb() }
        // For this restored website entry the appName field holds the site, example.org.
        assertEquals(listOf("example.org"), blockList.map { it.appName })
        server.stop()
    }

    /** A Google ID token (a JWT) whose claims name [email]. */
    private fun idToken(email: String) =
        "e30." + Base64.getUrlEncoder().withoutPadding().encodeToString("{\"email\":\"$email\"}".toByteArray()) + ".sig"
}
