/*
 * Checks the launcher for a returning user. With the internet capability set on the active network
 * and the onboarding flag set, the launcher activity must go on to start an activity other than
 * itself. When offline, the LauncherScreen composable, rendered on its own, must show the
 * no-internet text and not the welcome title. Text is read by walking the view tree down to the
 * Compose root and collecting the Text semantics of its nodes.
 */
package com.obmefen.blocker.launcher_screen

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.blocking.sites.R
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.utils.BlockerTheme
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class LauncherScreenTest {

    /**
     * Stops Koin after each test, so the next one starts a new graph.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun returningUserGoesOnThroughHelperPastTheLauncher() {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(ConnectivityManager::class.java)
        // Marks the active network as having internet, so the launcher treats the device as
        // online.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        val activity = start()
        var next: Intent? = null
        // Up to 160 rounds of a 50 ms sleep and a 100 ms looper idle, stopping at the first
        // recorded intent.
        for (i in 0 until 160) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            next = shadowOf(activity).nextStartedActivity ?: continue
            break
        }
        assertNotNull(next)
        // The next screen must not be the launcher itself.
        assertNotEquals(BlockerLauncherActivity::class.java.name, next!!.component!!.className)
    }

    private fun start(): BlockerLauncherActivity {
        // Set before the activity is built, so the launcher sees a returning user from the start.
        AppPreferenceUseCase.isRiveOnBoardingCompleted = true
        val app = RuntimeEnvironment.getApplication()
        // Built with the app's own launch intent, as it would be when opened from the home screen.
        return Robolectric.buildActivity(
            BlockerLauncherActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)
        ).setup().get()
    }

    @Test
    fun returningUserOfflineGetsTheDogSplashWithRetry() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The composable is given isInternetAvailable = false directly, with no connectivity
        // setup.
        activity.setContent { BlockerTheme { LauncherScreen(isOnboardingCompleted = true, isInternetAvailable = false) } }
        ShadowLooper.idleMainLooper()

        val texts = texts(activity.window.decorView)
        assertTrue(texts.toString(), activity.getString(R.string.launcher_screen_no_internet_connection) in texts)
        assertFalse(texts.toString(), activity.getString(R.string.launcher_screen_welcome_title) in texts)
    }

    /**
     * Compose roots switch to the semantics tree, view groups recurse into every child, and any
     * other view, TextView included, contributes nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Reads the unmerged tree: a node's own Text values first, then each child's, in order.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

}
