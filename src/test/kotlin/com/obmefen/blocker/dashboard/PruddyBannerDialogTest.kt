/*
 * Shows the PruddyProductBannerDialog provided by Koin in a bare activity and checks three things
 * in order. Its video view must play a file from a temporary storage directory, ticking never-show
 * must store show_banner_pruddy_value, and the download button must start an intent to a store
 * page. The directory is handed over through the system property named by
 * FirebaseStorage.DIR_PROPERTY and cleared at the end.
 */
package com.obmefen.blocker.dashboard

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.blocking.sites.R
import com.obmefen.blocker.dashboard.pruddy_banner_dialog.PruddyProductBannerDialog
import com.obmefen.blocker.shared_preference.domain.use_cases.SharedPreferenceUseCases
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Its own class (own JVM): AppPreferenceUseCase keeps the first test's preferences in a static. */
@RunWith(RobolectricTestRunner::class)
class PruddyBannerDialogTest {
    @After
    fun tearDown() = stopKoin()

    private fun waitUntil(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun partnerBannerPlaysTheStoredVideoLinksToTheStoreAndSavesNeverShow() {
        val storage = java.nio.file.Files.createTempDirectory("storage").toFile()
        System.setProperty(com.google.firebase.storage.FirebaseStorage.DIR_PROPERTY, storage.path)
        // The video is placed under other_product_banners before the dialog opens. Four bytes are
        // enough because only its path is checked.
        val video = java.io.File(storage, "other_product_banners/pruddy_download.mp4").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(4)) }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val banner = KoinJavaComponent.get<PruddyProductBannerDialog>(PruddyProductBannerDialog::class.java)
        banner.show(activity.supportFragmentManager, "pruddyBanner")
        val videoView = { banner.view?.findViewById<android.widget.VideoView>(R.id.bannerVideo) }
        // The path is set after the dialog finds the file, so the wait runs until the shadow video
        // view reports a path.
        waitUntil { videoView()?.let { shadowOf(it).videoPath } != null }
        // The path played must be the file URI of that local file.
        assertEquals(android.net.Uri.fromFile(video).toString(), shadowOf(videoView()!!).videoPath)

        val neverShow = banner.requireView().findViewById<android.widget.CheckBox>(R.id.neverShowCheckBox)
        // The box is marked as pressed before the click, as a user's touch would leave it.
        neverShow.isPressed = true
        neverShow.performClick()
        val prefs = KoinJavaComponent.get<SharedPreferenceUseCases>(SharedPreferenceUseCases::class.java)
        waitUntil { prefs.getBooleanSync("show_banner_pruddy_value", false) }
        assertTrue(prefs.getBooleanSync("show_banner_pruddy_value", false))

        banner.requireView().findViewById<View>(R.id.downloadNowButton).performClick()
        // The store page is read from the data of the started intent.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.partner_app", shadowOf(activity).nextStartedActivity.dataString)
        System.clearProperty(com.google.firebase.storage.FirebaseStorage.DIR_PROPERTY)
    }
}
