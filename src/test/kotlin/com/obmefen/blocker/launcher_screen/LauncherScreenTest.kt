package com.obmefen.blocker.launcher_screen

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.blocking.sites.R
import com.obmefen.blocker.utils.BlockerTheme
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LauncherScreenTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun newUserSplashShowsItsWelcomeAndStartButton() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { BlockerTheme { LauncherScreen() } }
        val welcome = activity.getString(R.string.launcher_screen_welcome_title)
        // The splash reveals its text after a real-time delay (2.6 s); the looper is idled meanwhile.
        var texts = emptyList<String>()
        for (i in 0 until 120) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            texts = texts(activity.window.decorView)
            if (welcome in texts) break
        }
        assertTrue(texts.toString(), welcome in texts)
        assertTrue(texts.toString(), activity.getString(R.string.launcher_screen_get_started) in texts)
    }

    @Test
    fun returningUserOfflineGetsTheDogSplashWithRetry() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { BlockerTheme { LauncherScreen(isOnboardingCompleted = true, isInternetAvailable = false) } }
        ShadowLooper.idleMainLooper()

        val texts = texts(activity.window.decorView)
        assertTrue(texts.toString(), activity.getString(R.string.launcher_screen_no_internet_connection) in texts)
        assertFalse(texts.toString(), activity.getString(R.string.launcher_screen_welcome_title) in texts)
    }

    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
