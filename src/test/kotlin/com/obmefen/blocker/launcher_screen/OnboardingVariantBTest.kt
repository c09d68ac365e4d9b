package com.obmefen.blocker.launcher_screen

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.blocking.sites.R
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.experiments.OnboardingExperiment
import com.obmefen.blocker.premium_screen.nodes
import com.obmefen.blocker.premium_screen.roots
import com.obmefen.blocker.premium_screen.texts
import com.obmefen.blocker.premium_screen.waitUntil
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OnboardingVariantBTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun newUserAssignedVariantBGoesFromNamingTheDogToTheNewIntro() {
        // A new user whose stored A/B assignment is "b" (what OnboardingExperiment.resolveVariant keeps).
        val activity = nameTheDog(OnboardingExperiment.VARIANT_B)
        waitUntil(activity) { activity.getString(R.string.nob_purpose_title) in texts(activity) }
    }

    private fun nameTheDog(variant: String): BlockerLauncherActivity {
        AppPreferenceUseCase.isRiveOnBoardingCompleted = false
        AppPreferenceUseCase.onboardingVariant = variant
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(
            BlockerLauncherActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)
        ).setup().get()

        val getStarted = activity.getString(R.string.launcher_screen_get_started)
        tap(activity) { getStarted in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        tap(activity) { isNext(it) }
        return activity
    }

    private fun isNext(n: SemanticsNode) = "Next" in n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun node(activity: android.app.Activity, match: (SemanticsNode) -> Boolean) = nodes(activity).firstOrNull(match)

    /** A finger down and up on the middle of the matching element (the onboarding buttons read raw pointer input). */
    private fun tap(activity: android.app.Activity, match: (SemanticsNode) -> Boolean) {
        // Buttons fade in after a delay; they can be hit once laid out.
        waitUntil(activity) { node(activity) { match(it) && it.layoutInfo.isPlaced && it.size.width > 0 } != null }
        val root = roots(activity.window.decorView).first { r -> walk(r.semanticsOwner.rootSemanticsNode).any(match) }
        val center = walk(root.semanticsOwner.rootSemanticsNode).first(match).boundsInRoot.center
        val view = root as View
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, center.x, center.y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, center.x, center.y, 0))
    }

    private fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::walk)
}
