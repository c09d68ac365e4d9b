package com.obmefen.blocker.service

import android.widget.Switch
import com.blocking.sites.R
import com.obmefen.blocker.presenter.activity.MainActivity
import com.obmefen.blocker.shared_preference.domain.use_cases.SharedPreferenceUseCases
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric

/** The dashboard's main switch reaches the connected service at once. */
class DashboardMainSwitchTest : ServiceTestBase() {
    @Test
    fun mainSwitchOffStopsBlockingAndOnResumesIt() {
        // Gambling sites blocked; the porn blocker and the block list are off, so only the main
        // switch keeps the service checking pages.
        val prefs = get<SharedPreferenceUseCases>(SharedPreferenceUseCases::class.java)
        prefs.saveBooleanSync("isBlockerEnabled", false)
        prefs.saveBooleanSync("isAppsAndWebsiteBlockEnable", false)
        prefs.saveBooleanSync("block_gambling_sites", true)
        connect()
        val switch = Robolectric.setupActivity(MainActivity::class.java).findViewById<Switch>(R.id.mainSwitch)!!
        settle { switch.isChecked }

        switch.performClick()
        openUrl("https://stake.com/")
        assertFalse(shown)

        switch.performClick()
        openUrl("https://stake.com/")
        settle { shown }
        assertTrue(shown)
        assertEquals("stake.com", state.blockedReason)
    }
}
