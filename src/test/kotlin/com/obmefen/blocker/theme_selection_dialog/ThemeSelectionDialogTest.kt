/*
 * Shows ThemeSelectionDialog in a bare ComponentActivity and picks Dark, checking that nothing is
 * reported before Save. After Save it checks that 2 reaches onSelect, the dialog closes, AppCompat
 * switches to night mode and AppPreferenceUseCase.appTheme becomes 2.
 */
package com.obmefen.blocker.theme_selection_dialog

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatDelegate
import com.obmefen.blocker.DialogSemantics.click
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.utils.BlockerTheme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemeSelectionDialogTest {

    @After
    fun tearDown() {
        // The night mode set by Save is process-wide, so it is set back to follow-system before
        // the next test.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        stopKoin()
    }

    @Test
    fun savingAChoiceStoresAndAppliesIt() {
        // -1 marks that onSelect has not run yet.
        var selected = -1
        var closed = false
        Robolectric.setupActivity(ComponentActivity::class.java).setContent {
            BlockerTheme { ThemeSelectionDialog(onClose = { closed = true }, onSelect = { selected = it }) }
        }
        click("Dark")
        assertEquals(-1, selected)
        click("Save")
        assertEquals(2, selected)
        assertTrue(closed)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The stored theme may land later, so it is polled for up to 5 s in 20 ms steps.
        val end = System.currentTimeMillis() + 5000
        while (AppPreferenceUseCase.appTheme != 2 && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(2, AppPreferenceUseCase.appTheme)
    }
}
