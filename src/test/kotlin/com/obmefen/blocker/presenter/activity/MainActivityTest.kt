package com.obmefen.blocker.presenter.activity

import com.obmefen.blocker.ComposeSemantics.click
import org.junit.After
import com.obmefen.blocker.dashboard.DashFragment
import com.obmefen.blocker.forum_screen.CommunityForumFragment
import com.obmefen.blocker.presenter.root.FocusActivityFragment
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
        assertTrue(activity.supportFragmentManager.findFragmentByTag("focus") is FocusActivityFragment)
    }
}
