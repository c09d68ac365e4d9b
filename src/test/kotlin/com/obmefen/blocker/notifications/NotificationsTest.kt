package com.obmefen.blocker.notifications

import android.Manifest
import android.content.Context
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import com.blocking.sites.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The notifications screen's two cards: notification permission and battery optimisation. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    @After
    fun tearDown() = stopKoin()

    private fun open(): NotificationsActivity = Robolectric.buildActivity(NotificationsActivity::class.java).setup().get()

    private fun NotificationsActivity.card(id: Int) = requireViewById<View>(id).requireViewById<View>(R.id.card)

    @Test
    fun cardsOpenTheirSettingsAndHideOnceGranted() {
        val activity = open()
        assertEquals(View.VISIBLE, activity.card(R.id.enableNotification).visibility)
        activity.requireViewById<View>(R.id.enableNotification).requireViewById<View>(R.id.button).performClick()
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.action)
        assertEquals("package:" + activity.packageName, details.dataString)

        assertEquals(View.VISIBLE, activity.card(R.id.disableBattery).visibility)
        activity.requireViewById<View>(R.id.disableBattery).requireViewById<View>(R.id.button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.supportFragmentManager.findFragmentByTag("disableBatteryOptimizationDialog")!!
            .requireView().requireViewById<View>(R.id.goToSettingsButton).performClick()
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager).setIgnoringBatteryOptimizations(app.packageName, true)
        val again = open()
        assertEquals(View.GONE, again.card(R.id.enableNotification).visibility)
        assertEquals(View.GONE, again.card(R.id.disableBattery).visibility)
    }
}
