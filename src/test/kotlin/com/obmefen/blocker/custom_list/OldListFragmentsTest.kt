/*
 * Hosts the View-based BlockListFragment and WhiteListFragment over MainActivity and checks their
 * RecyclerView rows against the data stored through the list use cases. rows forces a measure and
 * layout so that the adapter's rows become child views, keyed by their titles. Each check is a
 * polling wait, because the loads, deletes and dialog changes finish after the call that starts
 * them. The password test also runs a local server and reads the mail it sent.
 */
package com.obmefen.blocker.custom_list

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.blocking.sites.R
import com.google.firebase.auth.FirebaseAuth
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.blocklist.domain.usecases.BlockListUseCase
import com.obmefen.blocker.blocklist.presenter.BlockListFragment
import com.obmefen.blocker.custom_list.AllWindows.waitUntil
import com.obmefen.blocker.pointAppAtServer
import com.obmefen.blocker.presenter.activity.MainActivity
import com.obmefen.blocker.whitelist.domain.usecase.WhiteListUseCase
import com.obmefen.blocker.whitelist.ui.WhiteListFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.CloudFunctionsServer

/** The old View-based block list and whitelist fragments list the stored items and remove one from its row. */
@RunWith(RobolectricTestRunner::class)
class OldListFragmentsTest {
    /**
     * Set only by the password test, so that tearDown can stop its server.
     */
    private var server: CloudFunctionsServer? = null

    /**
     * Turns password protection back off and waits until the getter reports false, so the next
     * test does not start with protection on.
     */
    @After
    fun tearDown() {
        server?.stop()
        FirebaseAuth.getInstance().signOut()
        AppPreferenceUseCase.passwordProtection = false
        waitUntil { !AppPreferenceUseCase.passwordProtection }
        stopKoin()
    }

    /**
     * Marks the dashboard promo as seen, adds the fragment over the activity's content with
     * commitNow, and returns its list.
     */
    private fun show(fragment: Fragment): RecyclerView {
        // The host's dashboard is not under test: a user who has answered its promo.
        AppPreferenceUseCase.customizeSocialMediaPromoSeen = true
        val activity = Robolectric.setupActivity(MainActivity::class.java)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.requireView().findViewById(R.id.recycler_view)
    }

    private fun rows(list: RecyclerView): Map<String, View> {
        // Without an explicit measure and layout at 1080 by 1920, the RecyclerView creates no
        // child views in this test. associateBy keeps the last row for a repeated title.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .associateBy { it.findViewById<TextView>(R.id.block_item_list_title).text.toString() }
    }

    @Test
    fun blockListFragmentShowsItemsAndRemovesOne() {
        val useCase = get<BlockListUseCase>(BlockListUseCase::class.java)
        runBlocking {
            // One website and one keyword, so both kinds of rows are listed.
            useCase.addWebsiteOrkeyword("example.com", "w1")
            useCase.addWebsiteOrkeyword("casino", "k1")
        }
        val list = show(BlockListFragment())
        waitUntil { rows(list).keys == setOf("example.com", "casino") }

        // Deletes one row, then waits first for the database and then for the list to show only
        // the item that is left.
        rows(list).getValue("casino").findViewById<View>(R.id.block_list_item_delete).performClick()
        waitUntil { runBlocking { useCase.getDataFromBlocklistDb() }.map { it.appName } == listOf("example.com") }
        waitUntil { rows(list).keys == setOf("example.com") }
    }

    @Test
    fun blockListFragmentWarnsOnceItemsArriveWhileBlockingIsOff() {
        // Turns blocking off and waits until the getter reports false, before the item is stored.
        AppPreferenceUseCase.blockAppsAndWebsitesEnabled = false
        while (AppPreferenceUseCase.blockAppsAndWebsitesEnabled) Thread.sleep(10)
        runBlocking { get<BlockListUseCase>(BlockListUseCase::class.java).addWebsiteOrkeyword("example.com", "w1") }
        val fragment = BlockListFragment()
        // The fragment resumes with its list still empty, which hides the warning; the loaded item brings it back.
        val list = show(fragment)
        waitUntil { rows(list).keys == setOf("example.com") }
        waitUntil { fragment.requireView().findViewById<View>(R.id.warning_text).visibility == View.VISIBLE }
    }

    @Test
    fun passwordAskedToRemoveASecondItemNamesThatItem() {
        // Keeps the server in the field as well, so tearDown stops it if an assertion fails.
        val server = CloudFunctionsServer.start(0).also { pointAppAtServer(it); this.server = it }
        FirebaseAuth.getInstance().signInAnonymously()
        // Waits until the getter reports protection on, before the fragment reads it.
        AppPreferenceUseCase.passwordProtection = true
        waitUntil { AppPreferenceUseCase.passwordProtection }
        val useCase = get<BlockListUseCase>(BlockListUseCase::class.java)
        runBlocking { useCase.addWebsiteOrkeyword("example.com", "w1"); useCase.addWebsiteOrkeyword("casino", "k1") }
        val fragment = BlockListFragment()
        val list = show(fragment)
        waitUntil { rows(list).keys == setOf("example.com", "casino") }
        // Clicks a row's delete button and returns the password dialog's view, which is shown in
        // the fragment's child fragment manager.
        fun askToRemove(name: String): View {
            rows(list).getValue(name).findViewById<View>(R.id.block_list_item_delete).performClick()
            waitUntil { fragment.childFragmentManager.findFragmentByTag("CheckPasswordDialog")?.view != null }
            return fragment.childFragmentManager.findFragmentByTag("CheckPasswordDialog")!!.requireView()
        }
        // Cancels the first request and waits for that dialog to close, so the second dialog is a
        // new one for the other item.
        askToRemove("casino").findViewById<View>(R.id.check_password_dialog_cancel_button).performClick()
        waitUntil { fragment.childFragmentManager.findFragmentByTag("CheckPasswordDialog") == null }
        // Resend sends a mail through the server; its text after " for " must name the second
        // item, not the cancelled one.
        askToRemove("example.com").findViewById<View>(R.id.check_password_dialog_resend_button).performClick()
        waitUntil { server.sentMails().isNotEmpty() }
        assertEquals("example.com " + fragment.getString(R.string.removing_item_from_blocklist), server.sentMails().last().substringAfter(" for "))
    }

    @Test
    fun blockListFragmentAddButtonOpensAddItems() {
        val fragment = BlockListFragment()
        show(fragment)
        // The add button opens AddItemsToCustomListDialog in the fragment's parent manager.
        fragment.requireView().findViewById<View>(R.id.floating_action_button).performClick()
        waitUntil { fragment.parentFragmentManager.findFragmentByTag("AddItemsToCustomListDialog") != null }
    }

    @Test
    fun whiteListFragmentShowsItemsAndRemovesOne() {
        // Sets the active network to report internet capability before the whitelist fragment is
        // shown.
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        val useCase = get<WhiteListUseCase>(WhiteListUseCase::class.java)
        runBlocking {
            // One website and one keyword, added through their separate calls.
            useCase.addWebsite("docs.example.com", "w1")
            useCase.addKeyword("homework", "w2")
        }
        val list = show(WhiteListFragment())
        waitUntil { rows(list).keys == setOf("docs.example.com", "homework") }

        rows(list).getValue("homework").findViewById<View>(R.id.block_list_item_delete).performClick()
        waitUntil { runBlocking { useCase.getWhiteList() }.map { it.appName } == listOf("docs.example.com") }
        waitUntil { rows(list).keys == setOf("docs.example.com") }
    }
}
