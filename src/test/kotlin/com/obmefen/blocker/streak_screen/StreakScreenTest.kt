/*
 * Robolectric tests drive BlockerStreakActivity through its Compose semantics. One test seeds a
 * streak start time through StreakUseCases from Koin and waits for the streak text. It then clicks
 * through the relapse path and waits for the count to fall to zero. The other test clears
 * PostHog.capturedEvents, opens the activity and looks for two events. Text polling reads the
 * activity's semantics, while the reset dialog is reached through ShadowDialog because it lives in
 * a separate window.
 */
package com.obmefen.blocker.streak_screen

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.shadows.ShadowDialog
import com.blocking.sites.R
import com.obmefen.blocker.ComposeSemantics
import com.obmefen.blocker.streak_screen.domain.usecases.StreakUseCases
import com.obmefen.blocker.streak_screen.ui.BlockerStreakActivity
import com.posthog.PostHog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StreakScreenTest {
    @After
    fun tearDown() = stopKoin()

    /**
     * Polls up to 300 times, idling the main looper and sleeping 10 ms between checks (about 3 s
     * plus idle time). It is true as soon as any shown text contains the wanted text as a
     * substring, and false if it never appeared.
     */
    private fun waitFor(activity: BlockerStreakActivity, text: String): Boolean {
        repeat(300) {
            if (ComposeSemantics.texts(activity).any { text in it }) return true
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        return false
    }

    /** The reset confirmation is a Compose Dialog: a window of its own. */
    private fun clickInDialog(label: String) {
        // Depth-first search of the dialog's view tree for the first view that is a Compose root;
        // its semantics owner gives the dialog's own node tree.
        fun find(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // The !! makes the test fail with a NullPointerException if no dialog was shown or the
        // dialog holds no Compose root.
        val root = find(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner.rootSemanticsNode
        fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::walk)
        // Picks the first node in pre-order that has a click action and a Text entry exactly equal
        // to label, so a node whose text only contains the label is skipped; no match throws
        // NoSuchElementException.
        walk(root).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        // Idling runs the work the click posted before the caller looks at the screen again.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun streakScreenShowsTheCurrentStreakAndRelapseResetsIt() = runBlocking {
        val useCases = KoinJavaComponent.get<StreakUseCases>(StreakUseCases::class.java)
        // Four days and one minute back (4 × 86,400,000 ms + 60,000 ms before now), so four whole
        // days have passed and the screen should read "4-Day Streak!".
        val start = System.currentTimeMillis() - 4 * 24 * 60 * 60 * 1000L - 60_000L
        useCases.setIsUserSeenStreakAnimations(true)
        useCases.setIsUserStartedJourneyUseCase(true)
        useCases.setUserStreakStartTimeUseCase(start)
        // The loop sleeps 10 ms only while the stored value still differs, so it waits up to about
        // 5 s for the write to read back and then runs empty.
        repeat(500) { if (useCases.getUserStreakStartTimeUseCase() != start) Thread.sleep(10) }

        val activity = Robolectric.setupActivity(BlockerStreakActivity::class.java)
        val ok = waitFor(activity, "4-Day Streak!")
        assertTrue(ok)

        // Reset button -> reset page -> "relapsed" -> the dialog's confirm.
        ComposeSemantics.click(activity, activity.getString(R.string.streak_relapsed_reset_streak_text))
        ComposeSemantics.click(activity, activity.getString(R.string.streak_panic_dialog_relapsed_text))
        // The confirm button lives in the dialog's own window, so it is clicked through
        // clickInDialog rather than through the activity's semantics.
        clickInDialog(activity.getString(R.string.long_sentence_dialog_confirm_text))
        assertTrue(waitFor(activity, "0-Day Streak!"))
    }

    @Test
    fun openingTheStreakScreenReportsItToAnalytics() {
        PostHog.capturedEvents.clear()
        Robolectric.setupActivity(BlockerStreakActivity::class.java)

        // Pairs each event name with its feature property, or with its screen property when
        // feature is absent. Both expected events can then be matched as simple pairs, and extra
        // events do not affect containsAll.
        val events = PostHog.capturedEvents.map { it.event to (it.properties?.get("feature") ?: it.properties?.get("screen")) }
        assertTrue(events.containsAll(listOf("feature_used" to "streaks", "screen_viewed" to "streak")))
    }
}
