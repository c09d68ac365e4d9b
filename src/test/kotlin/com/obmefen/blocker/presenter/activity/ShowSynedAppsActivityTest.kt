/*
 * Seeds two rows into the sync table through SynclistRepository, opens ShowSynedAppsActivity and
 * checks the listed titles and the hidden empty view. It then checks that tapping a row's delete
 * button removes that app from both the screen and the table. The repository reports through
 * callbacks, so latches turn its writes and reads into blocking steps. waitUntil polls until the
 * RecyclerView has laid out the expected titles.
 */
package com.obmefen.blocker.presenter.activity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blocking.sites.R
import com.obmefen.blocker.custom_list.AllWindows.waitUntil
import com.obmefen.blocker.data.database.synclist.SyncList
import com.obmefen.blocker.data.database.synclist.SynclistRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The synced-apps screen lists the apps of the sync table and removes one from its row. */
@RunWith(RobolectricTestRunner::class)
class ShowSynedAppsActivityTest {
    @After
    fun tearDown() = stopKoin()

    private fun rows(list: RecyclerView): Map<String, View> {
        // Robolectric draws nothing on its own, so the list is measured and laid out at 1080 by
        // 1920 px by hand; until then it has no child rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Rows are keyed by title, so two rows with the same title would collapse into one map
        // entry.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .associateBy { it.findViewById<TextView>(R.id.block_item_list_title).text.toString() }
    }

    /**
     * Turns the callback-based getAllApps into a blocking call. If the callback has not fired
     * within 5 seconds, await returns false and the empty list is returned.
     */
    private fun synced(): List<String?> {
        val done = CountDownLatch(1)
        var names = emptyList<String?>()
        SynclistRepository.getInstance().getAllApps(RuntimeEnvironment.getApplication()) { names = it.map { row -> row.appName }; done.countDown() }
        done.await(5, TimeUnit.SECONDS)
        return names
    }

    @Test
    fun listsTheSyncedAppsAndRemovesOne() {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Marks the active network as having internet capability before anything is added or
        // shown.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        // The latch counts the two addApp callbacks. The wait ends after 5 seconds even if one
        // callback never fires, and the list assertion below would then fail.
        val added = CountDownLatch(2)
        SynclistRepository.getInstance().addApp(app, SyncList("Chess", "com.example.chess", true, "App")) { added.countDown() }
        SynclistRepository.getInstance().addApp(app, SyncList("Notes", "com.example.notes", true, "App")) { added.countDown() }
        added.await(5, TimeUnit.SECONDS)

        val activity = Robolectric.setupActivity(ShowSynedAppsActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { rows(list).keys == setOf("Chess", "Notes") }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.empty_view).visibility)

        // The row is found by its title, not its position, so the order in which the adapter lists
        // the apps does not matter.
        rows(list).getValue("Chess").findViewById<View>(R.id.block_list_item_delete).performClick()
        waitUntil { rows(list).keys == setOf("Notes") }
        assertEquals(listOf("Notes"), synced())
    }
}
