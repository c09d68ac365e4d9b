/*
 * Drives BlockerBotDelayDialog, a Compose dialog, under Robolectric with a local
 * CloudFunctionsServer and an anonymous Firebase sign-in. Helpers find the dialog's Compose root
 * in the latest window and flatten its semantics tree. From there they read every text and invoke
 * the slider and click actions directly. Each helper first runs a bounded batch of main-looper
 * tasks, so recompositions land before anything is read. The test starts from a stored delay of 30
 * minutes. It moves the slider past the hour and expects Save to be refused. It then moves the
 * slider to the hour and expects the value saved, the listener called and the dialog gone.
 */
package com.obmefen.blocker.blocker_bot

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.google.firebase.auth.FirebaseAuth
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.blocker_bot.presentation.ui.BlockerBotDelayDialog
import com.obmefen.blocker.pointAppAtServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.CloudFunctionsServer
import java.time.Duration

/** Time-delay choice with billing unpaid: only 60 minutes can be saved; a longer wait shows the premium offer. */
@RunWith(RobolectricTestRunner::class)
class BlockerBotDelayDialogTest {
    /**
     * Port 0 lets the server pick a free port. The server is stopped in tearDown after sign-out.
     */
    private val server = CloudFunctionsServer.start(0)

    @After
    fun tearDown() {
        FirebaseAuth.getInstance().signOut()
        server.stop()
        stopKoin()
    }

    // The premium offer pulses forever, so the looper runs a bounded number of tasks, never until idle.
    private fun run() {
        val looper = shadowOf(Looper.getMainLooper())
        // When nextScheduledTaskTime is Duration.ZERO nothing is queued, so the step is skipped.
        // An endless animation therefore costs at most 500 tasks.
        repeat(500) { if (looper.nextScheduledTaskTime != Duration.ZERO) looper.runOneTask() }
    }

    private fun nodes(): List<SemanticsNode> {
        run()
        // Depth-first search of the view tree for the first view that is a Compose root
        // (ViewRootForTest). It returns null if there is none.
        fun find(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Pre-order flattening: the node itself comes first, then each child's subtree.
        fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::walk)
        // Only the most recently shown dialog is searched. The !! make the test fail at once if
        // that dialog has no window or no Compose root.
        return walk(find(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner.rootSemanticsNode)
    }

    /**
     * Yields one entry per text value of every node, so a string is found only if it equals a
     * whole text value.
     */
    private fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    private fun slideTo(index: Int) {
        // The first node with a SetProgress action is taken as the slider. The index is passed as
        // the progress value, so 1 and 2 are slider positions, not minutes.
        nodes().first { it.config.getOrNull(SemanticsActions.SetProgress) != null }
            .config[SemanticsActions.SetProgress].action!!.invoke(index.toFloat())
        run()
    }

    private fun clickSave() {
        nodes().first { it.config.getOrNull(SemanticsActions.OnClick) != null &&
            it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Save" } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        run()
    }

    @Test
    fun unpaidUserCanSaveOnlyTheOneHourDelay() {
        pointAppAtServer(server)
        FirebaseAuth.getInstance().signInAnonymously()
        // Seeds the stored delay, so the dialog opens on 30 minutes.
        runBlocking { AppPreferenceUseCase.setBlockerBotDelayMinutes(30) }

        // A plain FragmentActivity is enough to host the dialog fragment.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var saved = false
        // The listener only flips a flag, so later checks can tell whether Save went through.
        val dialog = BlockerBotDelayDialog.newInstance().apply { setOnDelaySavedListener { saved = true } }
        dialog.show(activity.supportFragmentManager, BlockerBotDelayDialog.TAG)
        assertTrue("Later (30 min)" in texts())

        // Two hours: the premium offer shows and Save refuses.
        slideTo(2)
        assertTrue("Later (2 hours)" in texts())
        assertTrue("Longer delays are for premium users" in texts())
        clickSave()
        // A real sleep gives any work started by the refused Save time to finish before the flag
        // and the stored value are checked.
        Thread.sleep(300)
        run()
        assertFalse(saved)
        // The stored delay is still the seeded 30 minutes.
        assertEquals(30, AppPreferenceUseCase.getBlockerBotDelayMinutes())

        // One hour: saved through the server, the listener runs and the dialog closes.
        slideTo(1)
        // Back at one hour, the premium offer must be gone from the tree.
        assertFalse("Longer delays are for premium users" in texts())
        clickSave()
        // Polls up to 1000 times, 20 ms apart, running the looper between tries, because this save
        // waits for a server reply.
        repeat(1000) { if (!saved) { Thread.sleep(20); run() } }
        assertTrue(saved)
        assertEquals(60, AppPreferenceUseCase.getBlockerBotDelayMinutes())
        // Either state counts as closed, since the dismissal may still be in progress.
        assertTrue(dialog.isRemoving || !dialog.isAdded)
    }
}
