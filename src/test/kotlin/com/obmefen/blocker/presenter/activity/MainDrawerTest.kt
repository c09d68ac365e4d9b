/*
 * Checks that the drawer header, opened from the Menu button, shows the stored user name, the
 * single letter A and the Free label.
 */
package com.obmefen.blocker.presenter.activity

import com.obmefen.blocker.ComposeSemantics.click
import com.obmefen.blocker.ComposeSemantics.texts
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainDrawerTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun drawerHeaderShowsTheUser() {
        AppPreferenceUseCase.userName = "Alex Doe"
        val end = System.currentTimeMillis() + 5000
        // Polls for up to five seconds until the stored name reads back, before the screen is
        // built.
        while (AppPreferenceUseCase.userName != "Alex Doe" && System.currentTimeMillis() < end) Thread.sleep(20)
        val shown = Robolectric.setupActivity(MainActivity::class.java)
        click(shown, "Menu")
        val texts = texts(shown)
        // On failure, the message lists every text found.
        assertTrue(texts.toString(), "Alex Doe" in texts && "A" in texts && "Free" in texts)
    }
}
