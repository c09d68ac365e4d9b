/*
 * Checks that after connect(), choosing a tutorial target makes the service add one guidance
 * overlay window carrying the given message. It also checks that guidance published while tutorial
 * mode is off hides the overlay again. Windows are counted through Robolectric's window-manager
 * shadow. resetTutorial clears the tutorial-mode flag and TutorialManager after each test, because
 * both are object state that would otherwise carry into the next test.
 */
package com.obmefen.blocker.service

import android.content.Context
import android.view.WindowManager
import com.obmefen.blocker.tutorial.TutorialGuidanceOverlay
import com.obmefen.blocker.tutorial.TutorialManager
import com.obmefen.blocker.tutorial.TutorialViewModel
import com.obmefen.blocker.utils.AccessibilityServiceUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

class TutorialGuidanceTest : ServiceTestBase() {

    @After
    fun resetTutorial() {
        AccessibilityServiceUtils.isTutorialMode = false
        TutorialManager.reset()
    }

    /**
     * Counts the views added to the service's window manager. The test compares the count before
     * and after, so windows added during connect() do not matter.
     */
    private fun overlayViews() =
        Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(Context.WINDOW_SERVICE) as WindowManager).views.size

    @Test
    fun serviceShowsTheGuidanceTheTutorialAsksFor() {
        connect()
        val before = overlayViews()
        // The overlay appears through posted work, so the test waits on isVisibleInternal before
        // it asserts.
        TutorialViewModel().selectTarget("example.com", "Search for example.com in your browser")
        settle { TutorialGuidanceOverlay.isVisibleInternal.value }
        assertTrue(TutorialGuidanceOverlay.isVisibleInternal.value)
        assertEquals("Search for example.com in your browser", TutorialGuidanceOverlay.messageInternal.value)
        assertEquals(before + 1, overlayViews())

        // Outside tutorial mode the same guidance hides the overlay.
        AccessibilityServiceUtils.isTutorialMode = false
        TutorialManager.guidanceState.value = TutorialManager.Guidance("Open chat", false)
        settle { !TutorialGuidanceOverlay.isVisibleInternal.value }
        assertFalse(TutorialGuidanceOverlay.isVisibleInternal.value)
    }
}
