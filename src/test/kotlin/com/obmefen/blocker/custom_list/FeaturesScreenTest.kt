package com.obmefen.blocker.custom_list

import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import com.obmefen.blocker.custom_list.AllWindows.click
import com.obmefen.blocker.custom_list.AllWindows.texts
import com.obmefen.blocker.custom_list.AllWindows.waitUntil
import com.obmefen.blocker.permission_screen.ui.activity.BlockerPermissionActivity
import com.obmefen.blocker.pointAppAtServer
import com.obmefen.blocker.presenter.activity.MainActivity
import com.obmefen.blocker.rest_api.data.model.SyncItemBodyParameters
import com.obmefen.blocker.rest_api.domain.use_cases.SyncItemToServerUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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

/** The Block list tab of MainActivity: the permissions banner, synced items. */
@RunWith(RobolectricTestRunner::class)
class FeaturesScreenTest {
    @After
    fun tearDown() {
        // Lets the last frames run, so that no Compose dispatch is left pending for the next test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        FirebaseAuth.getInstance().signOut()
        stopKoin()
    }

    @Test
    fun missingPermissionsBannerOpensThePermissionScreen() {
        val activity = Robolectric.setupActivity(MainActivity::class.java)
        click("Block list")
        // The accessibility service is off here, so at least one permission is missing.
        var banner: String? = null
        waitUntil { texts().firstOrNull { it.matches(Regex("Provide [1-9] permissions")) }.also { banner = it } != null }
        click(banner!!)

        assertEquals(BlockerPermissionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun itemsSyncedToTheAccountAreShownOnTheBlockListTab() {
        val server = CloudFunctionsServer.start(0)
        pointAppAtServer(server)
        val uid = FirebaseAuth.getInstance().signInWithCustomToken("e30." + Base64.getUrlEncoder().encodeToString("{\"uid\":\"user-1\"}".toByteArray()) + ".sig").result.user.uid
        // Another device of the same account has synced a website to its block list.
        runBlocking {
            get<SyncItemToServerUseCase>(SyncItemToServerUseCase::class.java)
                .addItemToServer(SyncItemBodyParameters(uid, "w9", "false", "example.org", "Web", "true"))
        }

        Robolectric.setupActivity(MainActivity::class.java)
        click("Block list")

        waitUntil { "example.org" in texts() }
        server.stop()
    }
}
