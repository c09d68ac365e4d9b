/*
 * Connects the service with a chat package installed as a launchable app. It then feeds a click
 * event whose node and event text hold an adult word. The block screen must appear under the
 * adult-content feature even though no block list was stored.
 */
package com.obmefen.blocker.service

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.accessibility.AccessibilityEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 1, the language lists: an adult word in an app's page text is blocked with no list set. */
class AdultKeywordTest : ServiceTestBase() {
    @Test
    fun adultWordInPageTextShowsTheAdultContentBlockScreen() {
        val chat = ComponentName(CHAT, "$CHAT.Main")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            // The launcher intent filter makes the package count as a launchable app for the
            // package manager.
            addActivityIfNotPresent(chat)
            addIntentFilterForActivity(chat, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        connect()

        feed(AccessibilityEvent.TYPE_VIEW_CLICKED, node(CHAT, "free hentai videos"), "free hentai videos")
        settle { shown }
        assertTrue(shown)
        assertEquals("block_screen_adult_content_blocking", state.blockingFeatureName)
    }
}
