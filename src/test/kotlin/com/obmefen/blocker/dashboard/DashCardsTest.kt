/*
 * Builds a bare AppCompatActivity and either attaches DashboardContainerFragment to it or shows
 * AllowVPNAppsDialog in it, then drives both through views, Compose semantics and the shared
 * waitUntil helper. Results are read back from three places: the shadow activity's next started
 * intent, the dialog's binding, and the use cases resolved from Koin, which store the chosen VPN
 * apps and the streak. waitUntil returns without failing when time runs out, so each wait is
 * followed by an assertion that does the failing. Each test ends with stopKoin, so the next one
 * starts on a fresh graph.
 */
package com.obmefen.blocker.dashboard

import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.blocking.sites.R
import com.obmefen.blocker.ComposeSemantics
import com.obmefen.blocker.dashboard.container.DashboardContainerFragment
import com.obmefen.blocker.dashboard.vpn.domain.usecases.VPNUseCases
import com.obmefen.blocker.dashboard.vpn.ui.dialog.AllowVPNAppsDialog
import com.google.firebase.auth.FirebaseAuth
import com.obmefen.blocker.stats_analytics.common.formatDuration
import com.obmefen.blocker.streak_screen.domain.usecases.StreakUseCases
import com.obmefen.blocker.streak_screen.ui.BlockerStreakActivity
import com.obmefen.blocker.stats_analytics.presentation.activity.StatsAnalyticsActivity
import com.obmefen.blocker.stats_analytics.whatsappUsedForAQuarterOfToday
import com.obmefen.blocker.utils.AppPackageUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The dashboard's streak and app-usage cards and the VPN-apps dialog. */
@RunWith(RobolectricTestRunner::class)
class DashCardsTest {
    /**
     * Used for string resources and for formatDuration, so the expected texts match what the app
     * itself formats.
     */
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun usageCardShowsTodaysAppsAndOpensTheStatsScreen() {
        // The duration returned here, once formatted, is the exact text that the usage card must
        // show for today.
        val quarter = whatsappUsedForAQuarterOfToday()

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, DashboardContainerFragment()).commitNow()
        // The wait covers both the fragment's layout (the uninstall switch) and the Compose card
        // text, because the usage card can fill in after the views exist. The assertion below
        // prints every text found, which shows what the card held if the wait ran out.
        waitUntil { activity.findViewById<Switch>(R.id.preventUninstallSwitch) != null && formatDuration(app, quarter) in ComposeSemantics.texts(activity) }
        assertTrue(ComposeSemantics.texts(activity).toString(), formatDuration(app, quarter) in ComposeSemantics.texts(activity))

        ComposeSemantics.click(activity, "See all apps")
        // nextStartedActivity removes the intent it returns from the shadow's queue, so reading it
        // a second time would give a different result.
        assertEquals(StatsAnalyticsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun vpnAppsPickedInTheDialogAreSavedAsTheVpnsAllowedApps() {
        // The package has to be installed before the dialog opens, because the dialog lists the
        // apps that are installed when it loads.
        installLaunchable("com.example.chat")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = AllowVPNAppsDialog()
        dialog.show(activity.supportFragmentManager, "allowVpnApps")
        // The binding is used next, so the dialog's view must already exist. Being resumed implies
        // that it does.
        waitUntil { dialog.isResumed }

        dialog.binding.appsRecyclerView.clickRow("com.example.chat")
        // The count label is the resource string followed directly by the number, so one picked
        // app gives the string with a 1 appended.
        assertEquals(app.getString(R.string.app_selected) + 1, dialog.binding.appSelectedText.text.toString())
        dialog.binding.confirmButton.performClick()

        val vpn = KoinJavaComponent.get<VPNUseCases>(VPNUseCases::class.java)
        // Confirming saves through VPNUseCases, and the save completes after the click returns.
        // The stored list is therefore polled until it equals exactly this one package.
        waitUntil { runBlocking { vpn.getAllowedApps() } == listOf("com.example.chat") }
        assertEquals(listOf("com.example.chat"), runBlocking { vpn.getAllowedApps() })
    }

    @Test
    fun vpnAppsSearchTypedBeforeTheListArrivesShowsTheMatchingApp() {
        installLaunchable("com.example.chat")
        installLaunchable("com.example.maps")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = AllowVPNAppsDialog()
        // showNow commits the dialog at once, so the search text below is set before the app list
        // has loaded. The filter must still apply to the rows that arrive later.
        dialog.showNow(activity.supportFragmentManager, "allowVpnApps")
        dialog.binding.searchEditText.setText(AppPackageUtils.getAppName("com.example.chat"))

        dialog.binding.appsRecyclerView.clickRow("com.example.chat")
        // Two launchable packages are installed, but only the one matching the search stays
        // listed, which gives an item count of 1.
        assertEquals(1, dialog.binding.appsRecyclerView.adapter!!.itemCount)
        assertEquals(app.getString(R.string.app_selected) + 1, dialog.binding.appSelectedText.text.toString())
    }

    @Test
    fun streakCardShowsTheStreakAndOpensTheStreakScreen() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, DashboardContainerFragment()).commitNow()
        // Reads the card title afresh on each call and gives an empty string while the view is not
        // there yet.
        val title = { activity.findViewById<TextView>(R.id.titleText)?.text?.toString().orEmpty() }
        waitUntil { title().isNotEmpty() }
        // With no streak stored, the card invites the user to start one.
        assertEquals(app.getString(R.string.dash_board_card_start_your_streak_title), title())

        // A signed-in user whose streak started 3 days ago sees the day count once the card reloads.
        FirebaseAuth.getInstance().signInAnonymously()
        val useCases = KoinJavaComponent.get<StreakUseCases>(StreakUseCases::class.java)
        runBlocking {
            useCases.setIsUserStartedJourneyUseCase(true)
            // The start time is 3 × 86 400 000 ms plus 60 000 ms in the past, that is, three days
            // and one minute. The whole-day count therefore stays 3 even when some milliseconds
            // pass before the card reads it.
            useCases.setUserStreakStartTimeUseCase(System.currentTimeMillis() - 3 * 24 * 60 * 60 * 1000L - 60_000L)
        }
        activity.findViewById<View>(R.id.streakCard).performClick()
        assertEquals(BlockerStreakActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Replacing the fragment makes the card load again from the stored values. Without this
        // step, the first title would stay on screen.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, DashboardContainerFragment()).commitNow()
        waitUntil { title() == app.getString(R.string.dash_board_card_day_streak_title, 3) }
        assertEquals(app.getString(R.string.dash_board_card_day_streak_title, 3), title())
    }
}
