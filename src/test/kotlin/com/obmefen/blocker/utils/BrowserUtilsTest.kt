/*
 * Registers one activity that handles ACTION_VIEW for http and https links with the DEFAULT and
 * BROWSABLE categories. It checks that BrowserUtils.isAppBrowser accepts that package, also
 * accepts one package that is not installed, and rejects another package that is not installed.
 */
package com.obmefen.blocker.utils

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BrowserUtilsTest {
    @After
    fun stopApp() = stopKoin()

    @Test
    fun anAppThatOpensWebLinksIsABrowser() {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val browser = ComponentName("org.example.browser", "org.example.browser.Main")
        pm.addActivityIfNotPresent(browser)
        pm.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
            addDataScheme("https")
        })
        runBlocking {
            assertTrue(BrowserUtils.isAppBrowser("org.example.browser"))
            // Nothing is installed under this package in the test, so it has to be accepted by its
            // name alone.
            assertTrue(BrowserUtils.isAppBrowser("com.google.android.googlequicksearchbox"))
            assertFalse(BrowserUtils.isAppBrowser("org.example.notes"))
        }
    }
}
