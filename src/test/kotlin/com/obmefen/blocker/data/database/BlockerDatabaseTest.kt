/*
 * Checks the Room database provided through Koin in three ways. Rows written through the DAOs must
 * survive closing and reopening. A hand-built version 4 file must be migrated with its rows kept.
 * Website-usage rows for the same day, hour and domain must merge into one row. The upgrade test
 * writes its file at blockp_database before asking Koin for the database, expecting the provided
 * database to open that file. Each test closes what it opens.
 */
package com.obmefen.blocker.data.database

import android.database.sqlite.SQLiteDatabase
import com.obmefen.blocker.DatabaseModuleKt
import com.obmefen.blocker.blocklist.data.database.BlockList
import com.obmefen.blocker.data.database.synclist.SyncList
import com.obmefen.blocker.stats_analytics.website_usage.data.database.WebsiteUsageEntity
import com.obmefen.blocker.whitelist.data.database.WhiteList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BlockerDatabaseTest {

    private val context get() = RuntimeEnvironment.getApplication()

    private fun appDatabase(): BlockerDatabase = KoinJavaComponent.get(BlockerDatabase::class.java)

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun rowsWrittenThroughDaosAreReadBackAfterReopen() = runBlocking {
        val db = appDatabase()
        // No blocking type is passed here. The read below expects ALWAYS as the default.
        db.blockListDao().addApp(BlockList("Chrome", "com.android.chrome", true, "App", "b1"))
        db.whiteListDao().addApp(WhiteList("example.com", "", false, "Website", "w1"))
        db.syncListDao().addApp(SyncList("Maps", "com.google.maps", true, "App"))
        db.close()

        // Reopened through provideBlockDatabase rather than Koin, so the reads come from a new
        // instance after the close above.
        val reopened = DatabaseModuleKt.provideBlockDatabase(context)
        val blocked = reopened.blockListDao().getAllApps().single()
        assertEquals("com.android.chrome", blocked.appPackageName)
        assertEquals("ALWAYS", blocked.blockingType)
        assertEquals("example.com", reopened.whiteListDao().getItemById("w1")?.appName)
        assertEquals(listOf("com.google.maps"), reopened.syncListDao().getAllApps().map { it.appPackageName })
        reopened.close()
    }

    @Test
    fun versionFourDatabaseUpgradesToCurrentAndKeepsItsRows() = runBlocking {
        val file = context.getDatabasePath("blockp_database")
        file.parentFile?.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            // These tables follow the version 4 layout the migration starts from. blocklist has no
            // blocking-type or daily-limit column yet.
            execSQL("CREATE TABLE blocklist (id TEXT PRIMARY KEY NOT NULL, app_name TEXT NOT NULL, app_package_name TEXT NOT NULL, is_app INTEGER NOT NULL, type TEXT NOT NULL)")
            execSQL("CREATE TABLE whiteList (id TEXT PRIMARY KEY NOT NULL, app_name_white TEXT NOT NULL, app_package_name_white TEXT NOT NULL, is_app INTEGER NOT NULL, type TEXT NOT NULL)")
            execSQL("CREATE TABLE synclist (id INTEGER PRIMARY KEY NOT NULL, synclist_app_name TEXT, synclist_app_package_name TEXT, synclist_is_app INTEGER NOT NULL, synclist_type TEXT)")
            execSQL("INSERT INTO blocklist VALUES (?, ?, ?, ?, ?)", arrayOf("b1", "YouTube", "com.google.youtube", 1, "App"))
            execSQL("INSERT INTO whiteList VALUES (?, ?, ?, ?, ?)", arrayOf("w1", "docs.com", "", 0, "Website"))
            // Setting the SQLite user_version to 4 makes Room treat the file as version 4 and run
            // its migrations from there on the next open.
            version = 4
            close()
        }

        val db = appDatabase()
        val blocked = db.blockListDao().getAllApps().single()
        assertEquals("YouTube", blocked.appName)
        // A row carried over from version 4 gets ALWAYS and a zero daily limit for the columns it
        // lacked.
        assertEquals("ALWAYS", blocked.blockingType)
        assertEquals(0, blocked.dailyLimitMins)
        assertEquals("docs.com", db.whiteListDao().getItemById("w1")?.appName)
        // An empty result rather than an error shows that the website-usage table exists after the
        // upgrade.
        assertEquals(0, db.websiteUsageDao().hourTotalsForDay("2026-01-01").size)
        db.close()
    }

    @Test
    fun websiteUsageInSameHourBucketAccumulatesIntoOneRow() = runBlocking {
        val dao = appDatabase().websiteUsageDao()
        // Both entries share the day, hour 9 and the domain. Their last arguments, 5000 and 2000,
        // must add up to the asserted 7000 ms, and the earlier 1000 must be kept as the first
        // access instead of 9000.
        dao.accumulate(WebsiteUsageEntity(0, "2026-01-02", 9, "news.com", "com.android.chrome", 1000, 1000, 5000))
        dao.accumulate(WebsiteUsageEntity(0, "2026-01-02", 9, "news.com", "com.android.chrome", 9000, 9000, 2000))
        val total = dao.domainTotalsForDay("2026-01-02").single()
        assertEquals(7000L, total.durationMs)
        assertEquals(1000L, total.firstAccessedAt)
    }
}
