package com.obmefen.blocker.tutorial

import com.obmefen.blocker.ComposeSemantics.click
import com.obmefen.blocker.ComposeSemantics.texts
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.presenter.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TutorialActivityTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun tutorialRunsItsStepsAndEndsAtMainActivity() {
        val activity = Robolectric.setupActivity(TutorialActivity::class.java)
        assertTrue("AI blocking" in texts(activity))
        click(activity, "Next")
        assertTrue("App blocking" in texts(activity))
        click(activity, "Next")
        assertTrue("Website blocking" in texts(activity))
        assertFalse(AppPreferenceUseCase.isTutorialShown)

        click(activity, "Finish")
        assertTrue(AppPreferenceUseCase.isTutorialShown)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }
}
