/*
 * Exercises the block list end to end. Entries are added through BlockListUseCase and
 * AppsDialogViewModel, and a listener is told of each add and update. App entries are synced to a
 * local CloudFunctionsServer. BlockListViewModel deletes with undo, and the data must survive a
 * rebuilt Koin graph. Before each test a fake app package is installed in Robolectric's package
 * manager, so an app entry can point at it. names() and synced() query the database and the server
 * afresh on every call, and waitUntil bridges the writes that land in the background.
 */
package com.obmefen.blocker.blocklist

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import com.obmefen.blocker.BlockerApplication
import com.obmefen.blocker.blocklist.data.database.BlockList
import com.obmefen.blocker.blocklist.domain.usecases.BlockListUseCase
import com.obmefen.blocker.blocklist.presenter.BlockListUiState
import com.obmefen.blocker.blocklist.presenter.BlockListViewModel
import com.obmefen.blocker.data.database.BlockerDatabase
import com.obmefen.blocker.pointAppAtServer
import com.obmefen.blocker.presenter.dialog.apps_dialog.AppsDialogViewModel
import com.obmefen.blocker.rest_api.data.model.SyncItemBodyParameters
import com.obmefen.blocker.rest_api.domain.use_cases.SyncItemToServerUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.CloudFunctionsServer
import java.util.concurrent.TimeUnit

/** The block-list job through the app's Koin graph, synced to the replacement server. */
@RunWith(RobolectricTestRunner::class)
class BlockListTest {
    private lateinit var server: CloudFunctionsServer
    /**
     * A getter, so each use reads the current Robolectric application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val GAME = "com.example.game"

    @Before
    fun setUp() {
        server = CloudFunctionsServer.start(0)
        pointAppAtServer(server)
        FirebaseAuth.getInstance().signInAnonymously()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = GAME
            applicationInfo = ApplicationInfo().apply { packageName = GAME; name = "Game" }
        })
        shadowOf(app.packageManager).setApplicationIcon(GAME, ColorDrawable())
    }

    @After
    fun tearDown() {
        FirebaseAuth.getInstance().signOut()
        server.stop()
        stopKoin()
    }

    private fun waitUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!check()) {
            // Unlike the helpers in other tests, this one throws "timed out" after 5 seconds, so a
            // wait that never holds fails right here.
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Names come straight from the block-list database, so the count includes any row written in
     * the background.
     */
    private fun names(): List<String> = runBlocking { get<BlockListUseCase>(BlockListUseCase::class.java).getDataFromBlocklistDb().map { it.appName } }

    /**
     * Asks the server for this user's items with isBlockList "true". The result is a map keyed by
     * list name.
     */
    private fun synced() = runBlocking {
        get<SyncItemToServerUseCase>(SyncItemToServerUseCase::class.java)
            .getItemsFromServer(SyncItemBodyParameters(FirebaseAuth.getInstance().currentUser!!.uid, isBlockList = "true"))
    }

    @Test
    fun itemsAreAddedEditedDeletedWithUndoAndSurviveRestart() {
        val useCase = get<BlockListUseCase>(BlockListUseCase::class.java)
        val heard = mutableListOf<String>()
        // Records each callback as a short string in arrival order; clear-all is ignored.
        val service = object : BlockListListener {
            override fun onBlockListDataAdded(id: String, value: Boolean) { heard += "add $id" }
            override fun onBlockListDataRemoved(id: String, value: Boolean) { heard += "remove $id" }
            override fun onBlockListDataUpdated(id: String, value: Boolean) { heard += "update $id" }
            override fun onAllDataCleared() {}
        }
        // Registered before any add, so every notification below is heard.
        BlockListProducer.setBlockListListener(service)
        runBlocking {
            useCase.addWebsiteOrkeyword("example.com", "w1")
            useCase.addWebsiteOrkeyword("casino", "k1")
        }
        val apps = get<AppsDialogViewModel>(AppsDialogViewModel::class.java)
        // Saves a 22:00 to 06:00 block window for the app under id a1 before adding the app row,
        // which names the same id and the blocking type BLOCK_WINDOW.
        apps.saveBlockDuringWindow(GAME, "a1", """[{"startTime":"22:00","endTime":"06:00"}]""") {}
        apps.addBlockListAppToServer(BlockList("Blocker", GAME, true, "App", "a1", "BLOCK_WINDOW"))
        // Three rows are expected: the website, the keyword and the app.
        waitUntil { names().size == 3 }
        runBlocking { useCase.editWebsite("example.com", "example.org") }
        // The listener is removed before the check, so later steps do not add to the heard list.
        BlockListProducer.removeListener(service)
        // The order matters: the two adds, then the app, then the edit, which is reported under
        // the old name.
        assertEquals(listOf("add example.com", "add casino", "add ${GAME}", "update example.com"), heard)
        // The edited entry is found by its new name and has type Web.
        assertEquals("Web", runBlocking { useCase.getAppByAppName("example.org") }!!.type)
        assertEquals("BLOCK_WINDOW", runBlocking { useCase.getAppByPackageName(GAME) }!!.blockingType)

        // Only the app entry is expected on the server; the website and the keyword are not
        // synced.
        waitUntil { synced()["blocklist"]?.map { it.name } == listOf(GAME) }

        val viewModel = BlockListViewModel(app)
        var shown = emptyList<String>()
        // observeForever lets the LiveData deliver without a lifecycle. Only Success states change
        // the shown list.
        viewModel.uiState.observeForever { if (it is BlockListUiState.Success) shown = it.list.map { item -> item.appName } }
        viewModel.getBlockList()
        waitUntil { shown.size == 3 }
        val appItem = (viewModel.uiState.value as BlockListUiState.Success).list.first { it.isApp }
        // Removal hides the item at once; the idle below runs only the work already queued on the
        // main looper.
        viewModel.removeBlockList(appItem)
        shadowOf(Looper.getMainLooper()).idle()
        // The shown list drops to 2 before any delay has passed.
        assertEquals(2, shown.size)
        viewModel.undoDeletion(appItem.id)
        // Four seconds of looper time pass after the undo, so any delete still pending would have
        // run. The row count must still be 3.
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS)
        assertEquals(3, names().size)
        viewModel.removeBlockList(appItem)
        // Without an undo, three seconds of looper time let the delayed delete run; the row then
        // leaves both the database and the server.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        waitUntil { names().size == 2 }
        // Null, not an empty list, is expected once the last synced item is deleted.
        assertEquals(null, synced()["blocklist"])

        // Restart: the database is closed and the app's Koin graph built again.
        get<BlockerDatabase>(BlockerDatabase::class.java).close()
        // The database is closed before Koin stops, so the rebuilt graph has to open it again from
        // storage.
        stopKoin()
        (app as BlockerApplication).onCreate()
        // The renamed website and the keyword survive; the deleted app does not.
        assertEquals(setOf("example.org", "casino"), names().toSet())
    }
}
