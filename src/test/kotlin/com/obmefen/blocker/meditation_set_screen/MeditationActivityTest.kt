/*
 * Renders the Compose meditation session and exit dialog in a bare ComponentActivity under
 * Robolectric and counts how often their finish callbacks fire. The session test mixes short real
 * sleeps with looper time because its countdown runs on both, and the dialog test taps by text
 * with ComposeSemantics.
 */
package com.obmefen.blocker.meditation_set_screen

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.obmefen.blocker.ComposeSemantics
import com.obmefen.blocker.utils.BlockerTheme
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MeditationActivityTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * Moves the main looper's clock on by ms and runs whatever falls due.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun sessionRunsToItsEnd() {
        var finished = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // A 2-second session, whose end callback raises finished.
        activity.setContent { BlockerTheme { MeditationSessionScreen(durationSeconds = 2) { finished++ } } }
        // The countdown's delay runs on real time, so the test waits in short real steps.
        for (i in 0 until 100) { Thread.sleep(50); idle(50); if (finished > 0) break }
        // The end must fire exactly once, not zero or twice.
        assertEquals(1, finished)
    }

    @Test
    fun exitDialogStaysOrLeavesEarly() {
        var finished = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { BlockerTheme { MeditationExitDialog(onStay = {}, onLeave = { finished++ }) } }
        // Lets the dialog compose and lay out before it is clicked.
        idle(100)
        ComposeSemantics.click(activity, "Stay")
        // Stay must not call onLeave.
        assertEquals(0, finished)
        ComposeSemantics.click(activity, "Leave")
        // Leave calls onLeave once.
        assertEquals(1, finished)
    }
}
