/*
 * Connects the service and feeds a content change whose source is a WebView node inside a chat
 * package. It then finds the block prompt among the windows held by the service's WindowManager.
 * Pressing yes adds the package to blockInAppBrowserList. After that, the next web page in that
 * package brings up the block screen and hides the prompt.
 */
package com.obmefen.blocker.service

import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import com.blocking.sites.R
import com.obmefen.blocker.utils.AccessibilityServiceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

/** An app that opens a web page inside itself is asked about; "yes" blocks its in-app browser. */
class InAppBrowserPromptTest : ServiceTestBase() {

    private fun webPageIn(pkg: String) {
        val page = node(pkg, "Page").apply { className = "android.webkit.WebView" }
        // The WebView node is both a child of the root and the event source, so the event shows a
        // web view inside that package.
        feed(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED, node(pkg, null, null, page), source = page)
    }

    @Test
    fun webViewInAnAppAsksToBlock_yesBlocksItsNextPage() {
        connect()
        webPageIn(CHAT)
        val prompt = Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(WindowManager::class.java))
            .views.first { it.findViewById<View>(R.id.detect_in_app_browser_yes) != null }
        settle { prompt.findViewById<View>(R.id.detect_in_app_browser_yes).isShown }
        assertTrue(prompt.findViewById<View>(R.id.detect_in_app_browser_yes).isShown)
        assertEquals("Yes, block it", prompt.findViewById<android.widget.Button>(R.id.detect_in_app_browser_yes).text.toString())

        prompt.findViewById<View>(R.id.detect_in_app_browser_yes).performClick()
        settle()
        assertTrue(CHAT in AccessibilityServiceUtils.blockInAppBrowserList)
        webPageIn(CHAT)
        settle { shown }
        assertTrue(shown)
        assertEquals(View.GONE, prompt.visibility)
    }
}
