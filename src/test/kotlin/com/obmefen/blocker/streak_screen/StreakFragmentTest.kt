package com.obmefen.blocker.streak_screen

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blocking.sites.R
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import com.obmefen.blocker.pointAppAtServer
import com.obmefen.blocker.streak_screen.domain.usecases.StreakUseCases
import com.obmefen.blocker.streak_screen.ui.StreakFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.CloudFunctionsServer
import java.io.File
import java.nio.file.Files

/** The legacy streak screen shows the completed days and lists the wallpapers from storage. */
@RunWith(RobolectricTestRunner::class)
class StreakFragmentTest {
    private val server = CloudFunctionsServer.start(0)
    private val bucket = Files.createTempDirectory("bucket").toFile()

    @After
    fun tearDown() {
        FirebaseAuth.getInstance().signOut()
        System.clearProperty(FirebaseStorage.DIR_PROPERTY)
        server.stop()
        stopKoin()
    }

    @Test
    fun showsCompletedDaysAndTheWallpapers() {
        pointAppAtServer(server)
        val names = listOf("1", "2", "3", "4", "5.5", "6.6", "7.7", "8.8", "9.9", "10.1", "11.1", "12.1", "13.1", "14.1", "15.1")
        File(bucket, "streak_wallpaper").apply { mkdirs() }.let { dir -> names.forEach { File(dir, "$it.png").writeBytes(byteArrayOf(1)) } }
        System.setProperty(FirebaseStorage.DIR_PROPERTY, bucket.path)
        FirebaseAuth.getInstance().signInAnonymously()
        val useCases = KoinJavaComponent.get<StreakUseCases>(StreakUseCases::class.java)
        runBlocking { useCases.setStreakCompletedDaysUseCase(4) }
        repeat(500) { if (runBlocking { useCases.getStreakCompletedDaysUseCase() } != 4) Thread.sleep(10) }

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = StreakFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.streakWallPaperRecyclerview)
        repeat(500) { if (list.adapter == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }

        val days = fragment.requireView().findViewById<TextView>(R.id.completedDaysTextView)
        assertEquals("4", days.text.toString())
        assertEquals(15, list.adapter!!.itemCount)
    }
}
