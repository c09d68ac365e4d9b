package com.obmefen.blocker.sign_in

import android.content.Context
import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import com.obmefen.blocker.onboarding_screen.premium_free_trail_screens.OneAppReplaceAllActivity
import com.obmefen.blocker.rest_api.di.CLOUD_FUNCTIONS_BASE_URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.CloudFunctionsServer

@RunWith(RobolectricTestRunner::class)
class SettingUpDashboardTest {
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
    fun setUpRunsAndGoesOnToTheNextOnboardingScreen() {
        val activity = Robolectric.setupActivity(SettingUpDashboardActivity::class.java)
        var next: android.content.Intent? = null
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            next = next ?: shadowOf(activity).nextStartedActivity
            if (next != null) return@repeat
            Thread.sleep(20)
        }
        assertEquals(OneAppReplaceAllActivity::class.java.name, next!!.component!!.className)
        assertEquals(true, activity.isFinishing)
    }
}
