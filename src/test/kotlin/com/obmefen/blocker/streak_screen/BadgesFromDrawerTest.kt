package com.obmefen.blocker.streak_screen

import com.blocking.sites.R
import com.obmefen.blocker.ComposeSemantics
import com.obmefen.blocker.presenter.activity.MainActivity
import com.obmefen.blocker.streak_screen.badge.ui.StreakBadgesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BadgesFromDrawerTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun drawerBadgesRowOpensTheBadgesScreen() {
        val main = Robolectric.setupActivity(MainActivity::class.java)
        ComposeSemantics.click(main, "Menu")
        ComposeSemantics.click(main, main.getString(R.string.view_badges_text))
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(StreakBadgesActivity::class.java.name, opened.component!!.className)

        val badges = Robolectric.buildActivity(StreakBadgesActivity::class.java, opened).setup().get()
        assertTrue(main.getString(R.string.badge_screen_my_badges_text) in ComposeSemantics.texts(badges))
    }
}
