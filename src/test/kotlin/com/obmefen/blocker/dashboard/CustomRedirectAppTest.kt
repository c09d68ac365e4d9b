/*
 * Chooses a redirect app through the dashboard dialogs, then checks that the block screen's back
 * button starts that app. ServiceTestBase supplies the setup and wait helpers, and the state of
 * the block screen.
 */
package com.obmefen.blocker.dashboard

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blocking.sites.R
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.custom_list.AllWindows
import com.obmefen.blocker.presenter.activity.MainActivity
import com.obmefen.blocker.service.ServiceTestBase
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Its own class (own JVM): AppPreferenceUseCase keeps the first test's preferences in a static. */
class CustomRedirectAppTest : ServiceTestBase() {

    @Test
    fun redirectAppChosenOnTheDashboardOpensFromTheBlockScreensBackButton() {
        // Prepares a launchable package and a stored block list entry before the activity starts.
        installLaunchable("com.example.focus")
        storeBlockList("reddit.com")
        connect()
        val activity = Robolectric.setupActivity(MainActivity::class.java)
        activity.findViewById<View>(R.id.customUrlButton)!!.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.customAppTv) != null }
        val dialog = ShadowDialog.getLatestDialog()
        // customAppTv selects the app option, and editTextDialog opens a second dialog; the wait
        // below holds until that dialog is the newest one.
        dialog.findViewById<View>(R.id.customAppTv).performClick()
        dialog.findViewById<View>(R.id.editTextDialog).performClick()
        waitUntil { ShadowDialog.getLatestDialog() !== dialog }
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.customAppsRecyclerView).clickRow("com.example.focus")
        // Waits until the preference records an app as the redirect target, before confirming.
        waitUntil { AppPreferenceUseCase.getIsCustomRedirectIsApp() }
        dialog.findViewById<View>(R.id.confirmBtn).performClick()

        val row = activity.findViewById<TextView>(R.id.customUrlText)!!
        waitUntil { row.text.toString() == "com.example.focus" }
        assertEquals("com.example.focus", row.text.toString())

        // Opening a blocked URL should show the block screen; the 5 s idle lets it finish showing
        // before its back button is clicked by text.
        openUrl("https://www.reddit.com/")
        settle { shown }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        AllWindows.click(state.backButtonText)
        settle()
        // The next activity started by the application must belong to the chosen package.
        assertEquals("com.example.focus", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.packageName)
    }
}
