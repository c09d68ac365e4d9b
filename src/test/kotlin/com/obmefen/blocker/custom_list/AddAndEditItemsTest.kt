/*
 * Runs MainActivity through its Block list tab in Robolectric, using AllWindows to find and click
 * Compose labels across every window and to poll for results. The first test adds an app through
 * the app picker with a rule, then checks three sinks in turn: the stored row through
 * BlockListUseCase, the add event through a BlockListProducer listener, and the synced copy on a
 * local CloudFunctionsServer under the anonymous user's uid. The other tests edit a website
 * through its dialog, and check that each dialog is gone after the activity is recreated.
 */
package com.obmefen.blocker.custom_list

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.blocking.sites.R
import com.google.firebase.auth.FirebaseAuth
import com.obmefen.blocker.blocklist.BlockListListener
import com.obmefen.blocker.blocklist.BlockListProducer
import com.obmefen.blocker.blocklist.domain.usecases.BlockListUseCase
import com.obmefen.blocker.pointAppAtServer
import com.obmefen.blocker.presenter.activity.MainActivity
import com.obmefen.blocker.presenter.dialog.apps_dialog.AppsDialog
import com.obmefen.blocker.rest_api.data.model.SyncItemBodyParameters
import com.obmefen.blocker.rest_api.domain.use_cases.SyncItemToServerUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.obmefen.blocker.custom_list.AllWindows.click
import com.obmefen.blocker.custom_list.AllWindows.waitUntil
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.CloudFunctionsServer

/** The Block list tab's "Add items" app picker with a rule and the edit dialog, from MainActivity. */
@RunWith(RobolectricTestRunner::class)
class AddAndEditItemsTest {
    /**
     * Package name of the app installed and picked in the picker test.
     */
    private val game = "com.example.game"

    /**
     * Set only by the test that starts a server, so tearDown stops it only when one exists.
     */
    private var server: CloudFunctionsServer? = null

    /**
     * Stops the server, signs out of Firebase and stops Koin, so no server, user or Koin context
     * carries over to the next test.
     */
    @After
    fun tearDown() {
        server?.stop()
        FirebaseAuth.getInstance().signOut()
        stopKoin()
    }

    /**
     * Resolves BlockListUseCase from Koin each time it is called.
     */
    private fun useCase() = get<BlockListUseCase>(BlockListUseCase::class.java)

    @Test
    fun appPickerAddsAnAppWithItsRuleAndTheServiceAndServerHearIt() {
        // The server is started and the app is pointed at it before the activity launches, so sync
        // calls reach it.
        server = CloudFunctionsServer.start(0).also { pointAppAtServer(it) }
        // Anonymous sign-in provides the uid that the server-side check below queries.
        FirebaseAuth.getInstance().signInAnonymously()
        val app = RuntimeEnvironment.getApplication()
        // Installs the package with a label, an 8 by 8 icon and a launcher activity, so the picker
        // can list it.
        val info = ApplicationInfo().apply { packageName = game; name = "Game" }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = game; applicationInfo = info })
        shadowOf(app.packageManager).setApplicationIcon(game, BitmapDrawable(app.resources, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = game; name = "Main"; applicationInfo = info } },
        )
        // Collects the ids passed to onBlockListDataAdded; the other callbacks are ignored.
        val heard = mutableListOf<String>()
        val service = object : BlockListListener {
            override fun onBlockListDataAdded(id: String, value: Boolean) { heard += id }
            override fun onBlockListDataRemoved(id: String, value: Boolean) {}
            override fun onBlockListDataUpdated(id: String, value: Boolean) {}
            override fun onAllDataCleared() {}
        }
        BlockListProducer.setBlockListListener(service)

        Robolectric.setupActivity(MainActivity::class.java)
        click("Block list")
        click("Add items")
        click("App")
        // Clicks the label the package manager reports, which is the text the picker shows for the
        // app.
        click(app.packageManager.getApplicationLabel(info).toString())
        click("Always block")
        click("Save")
        click("Save 1 App")

        // Waits until the stored row carries the ALWAYS rule before removing the listener and
        // checking the add events.
        waitUntil { runBlocking { useCase().getAppByPackageName(game) }?.blockingType == "ALWAYS" }
        BlockListProducer.removeListener(service)
        // Exactly one add event, whose id is the package name.
        assertEquals(listOf(game), heard)
        val sync = get<SyncItemToServerUseCase>(SyncItemToServerUseCase::class.java)
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // Polls the server until its blocklist holds exactly this app with the ALWAYS rule.
        waitUntil { runBlocking { sync.getItemsFromServer(SyncItemBodyParameters(uid, isBlockList = "true")) }["blocklist"]
            ?.map { it.name to it.blockingType } == listOf(game to "ALWAYS") }
    }

    @Test
    fun editDialogRenamesAWebsite() {
        // Seeds one website, whose row provides the Edit action clicked below.
        runBlocking { get<BlockListUseCase>(BlockListUseCase::class.java).addWebsiteOrkeyword("example.com", "w1") }
        val activity = Robolectric.setupActivity(MainActivity::class.java)
        click("Block list")
        click("Edit")
        waitUntil { activity.supportFragmentManager.findFragmentByTag("EditWebsiteOrKeywordDialog") != null }
        // A DialogFragment's content lives in its own window, so the fields are looked up under
        // that dialog's decor view.
        val dialog = (activity.supportFragmentManager.findFragmentByTag("EditWebsiteOrKeywordDialog") as DialogFragment).requireDialog().window!!.decorView
        // The entry has a scheme, a www prefix, upper case and a path; the wait below expects only
        // the lower-case domain to be stored.
        dialog.findViewById<EditText>(R.id.edit_website_or_keyword_dialog_edit_text).setText("https://www.Example.org/page")
        dialog.findViewById<View>(R.id.save_button).performClick()

        waitUntil { runBlocking { useCase().getAppByAppName("example.org") } != null }
        // The old name is gone, so the edit renamed the item rather than adding a second one.
        assertTrue(runBlocking { useCase().getAppByAppName("example.com") } == null)
    }

    @Test
    fun editDialogClosesWhenTheScreenTurns() {
        runBlocking { useCase().addWebsiteOrkeyword("example.com", "w1") }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        click("Block list")
        click("Edit")
        waitUntil { controller.get().supportFragmentManager.findFragmentByTag("EditWebsiteOrKeywordDialog") != null }
        // recreate() rebuilds the activity as a configuration change does; the waits look the
        // dialog up on the new instance from controller.get().
        controller.recreate()
        waitUntil { controller.get().supportFragmentManager.findFragmentByTag("EditWebsiteOrKeywordDialog") == null }
    }

    @Test
    fun addItemsClosesWhenTheScreenTurns() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        click("Block list")
        click("Add items")
        waitUntil { controller.get().supportFragmentManager.findFragmentByTag("AddItemsToCustomListDialog") != null }
        controller.recreate()
        waitUntil { controller.get().supportFragmentManager.findFragmentByTag("AddItemsToCustomListDialog") == null }
    }

    @Test
    fun appsDialogClosesWhenTheScreenTurns() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Shows AppsDialog directly, then waits until its view exists so that the recreate happens
        // while it is fully shown.
        AppsDialog(true) { }.show(controller.get().supportFragmentManager, "AppsDialog")
        waitUntil { controller.get().supportFragmentManager.findFragmentByTag("AppsDialog")?.view != null }
        controller.recreate()
        waitUntil { controller.get().supportFragmentManager.findFragmentByTag("AppsDialog") == null }
    }
}
