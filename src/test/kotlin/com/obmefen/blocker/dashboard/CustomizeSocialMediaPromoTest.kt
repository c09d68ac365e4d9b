package com.obmefen.blocker.dashboard

import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.blocking.sites.R
import com.obmefen.blocker.ComposeSemantics
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.custom_list.AllWindows
import com.obmefen.blocker.presenter.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The customize-social-media promo over MainActivity's Dashboard tab. */
@RunWith(RobolectricTestRunner::class)
class CustomizeSocialMediaPromoTest {
    private val app = RuntimeEnvironment.getApplication()
    private val later = app.getString(R.string.customize_social_media_promo_later)

    @After
    fun tearDown() = stopKoin()

    /** The promo's dialog window while it shows, else null. */
    private fun promo(): View? = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .map { it.window!!.decorView }.firstOrNull { later in ComposeSemantics.texts(it) }

    /** Lets frames run until [done] holds (about 3 s of app time at most). */
    private fun frames(done: () -> Boolean) {
        repeat(200) { if (done()) return; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
    }

    /** Waits for the promo and lets its sheet arrive, as a user's tap comes after it has. */
    private fun arrivedPromo(): View {
        frames { promo() != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return promo()!!
    }

    @Test
    fun promoShowsUntilAnsweredAndTryOpensTheCustomizeSection() {
        val first = Robolectric.setupActivity(MainActivity::class.java)
        ComposeSemantics.click(arrivedPromo(), later)
        frames { promo() == null }
        assertNull(promo())
        // A switch turned on lays the dashboard out again; the answered promo stays gone.
        first.findViewById<View>(R.id.blockYoutubeShortsSwitch).performClick()
        frames { later in AllWindows.texts() }
        assertNull(promo())

        // Later closes it for good: the dashboard opened again shows no promo.
        Robolectric.setupActivity(MainActivity::class.java)
        frames { promo() != null }
        assertNull(promo())

        // The debug screen's "Show again" clears the flag; Try then opens the section on Advanced settings.
        AppPreferenceUseCase.customizeSocialMediaPromoSeen = false
        val activity = Robolectric.setupActivity(MainActivity::class.java)
        ComposeSemantics.click(arrivedPromo(), app.getString(R.string.customize_social_media_promo_try))
        frames { promo() == null }
        assertTrue(AppPreferenceUseCase.customizeSocialMediaPromoSeen)
        assertEquals(1, activity.findViewById<ViewPager2>(R.id.viewPager).currentItem)
        assertTrue("YouTube" in ComposeSemantics.texts(activity.findViewById<View>(R.id.customizeSocialMediaComposeView)))
    }
}
