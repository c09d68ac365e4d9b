package com.obmefen.blocker.presenter.activity

import com.obmefen.blocker.ComposeSemantics.click
import com.obmefen.blocker.ComposeSemantics.texts
import org.junit.After
import com.obmefen.blocker.dashboard.DashFragment
import com.obmefen.blocker.forum_screen.CommunityForumFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun eachTabOpensItsScreen() {
        val activity = Robolectric.setupActivity(MainActivity::class.java)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("dashboard") is DashFragment)

        click(activity, "Community")
        assertTrue(activity.supportFragmentManager.findFragmentByTag("community") is CommunityForumFragment)
        assertNull(activity.supportFragmentManager.findFragmentByTag("dashboard"))

        click(activity, "Focus")
        // The bar's label and the tab's placeholder screen.
        assertEquals(2, texts(activity).count { it == "Focus" })
    }
}
