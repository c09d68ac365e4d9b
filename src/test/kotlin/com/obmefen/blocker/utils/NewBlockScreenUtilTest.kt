/*
 * Saves an 8×8 PNG in the app's files folder and stores its path as the block-screen wallpaper
 * through StreakUseCases. It then shows the block screen with NewBlockScreenUtil and checks that
 * the root is visible and the wallpaper ImageView received a drawable.
 */
package com.obmefen.blocker.utils

import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.blocking.sites.R
import com.obmefen.blocker.streak_screen.domain.usecases.StreakUseCases
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class NewBlockScreenUtilTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun blockScreenShowsTheWallpaperChosenOnTheStreakScreen() = runBlocking {
        val context = KoinJavaComponent.get<Context>(Context::class.java)
        // mkdirs creates the images folder first so that the output stream can open the file.
        val wallpaper = File(context.filesDir, "images/3.png").apply { parentFile!!.mkdirs() }
        wallpaper.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val useCases = KoinJavaComponent.get<StreakUseCases>(StreakUseCases::class.java)
        useCases.setBlockScreenWallPaperUseCase(wallpaper.toString())
        // The stored path may read back later, so it is polled for up to about 5 s before the
        // screen is built.
        repeat(500) { if (useCases.getBlockScreenWallPaperUseCase() != wallpaper.toString()) Thread.sleep(10) }

        val util = NewBlockScreenUtil()
        // Idling after construction runs any main-thread work queued by the setup before
        // showBlockScreen is called.
        shadowOf(Looper.getMainLooper()).idle()
        util.showBlockScreen("Blocked", "Explained", "com.example.app")
        val image = util.binding.root.findViewById<ImageView>(R.id.wallpaper_image)
        // The image may be set after loading, so up to 300 rounds of idle plus 10 ms wait for a
        // drawable; the assertion below fails if none arrives.
        repeat(300) { if (image.drawable == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        assertEquals(View.VISIBLE, util.binding.root.visibility)
        assertNotNull(image.drawable)
    }
}
