/*
 * Takes LongSentencePasswordProtectionDialog from Koin, shows it, and types into its Compose text
 * field by invoking the SetText semantics action, since the field has no Android view to type
 * into. The dialog's view model holds the generated text. A copy with its last character changed
 * must set the error flag, keep the dialog added and report nothing. The exact text must report
 * one dismissal with isPasswordVerified true.
 */
package com.obmefen.blocker.presenter.dialog

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.obmefen.blocker.presenter.dialog.long_sentence_password_protection.LongPasswordDialogInterface
import com.obmefen.blocker.presenter.dialog.long_sentence_password_protection.LongSentencePasswordProtectionDialog
import com.obmefen.blocker.presenter.dialog.long_sentence_password_protection.LongSentenceProtectionViewModel
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The long-sentence guard from the app's Koin graph: the whole text must be typed without a slip. */
@RunWith(RobolectricTestRunner::class)
class LongSentenceGuardTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * Finds the Compose root with a depth-first search of the dialog window's views for the first
     * ViewRootForTest. It collects every node of the unmerged semantics tree and sets the text on
     * the first node, in tree order, that has a SetText action. The 500 ms idle lets delayed
     * checks and recomposition run before the caller asserts.
     */
    private fun type(dialog: LongSentencePasswordProtectionDialog, text: String) {
        fun find(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val nodes = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { nodes += n; n.children.forEach(::walk) }
        walk(find(dialog.requireDialog().window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        nodes.first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    @Test
    fun longSentenceGuardLetsTheActionRunOnlyWhenTheWholeTextIsTyped() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = KoinJavaComponent.get<LongSentencePasswordProtectionDialog>(LongSentencePasswordProtectionDialog::class.java)
        val results = mutableListOf<Boolean>()
        dialog.show(activity.supportFragmentManager, "LongPasswordProtectionDialog")
        // The listener is attached after show but before the looper is idled, so no dismissal can
        // happen before it is in place.
        dialog.setOnDismissListener(object : LongPasswordDialogInterface {
            override fun onDismiss(isCancelled: Boolean, isPasswordNotCorrect: Boolean, isPasswordVerified: Boolean) {
                results += isPasswordVerified
            }
        })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val state = ViewModelProvider(dialog)[LongSentenceProtectionViewModel::class.java].uiState
        val text = state.value.generatedText
        assertEquals(200, text.length)

        // Only the last character differs: a text ending in a gets b, any other ending gets a. The
        // typed text therefore has the full length but never matches.
        type(dialog, text.dropLast(1) + if (text.last() == 'a') 'b' else 'a')
        assertTrue(state.value.isError)
        assertTrue(dialog.isAdded)
        assertEquals(emptyList<Boolean>(), results)

        type(dialog, text)
        assertEquals(listOf(true), results)
    }
}
