/*
 * Each test starts the local CloudFunctionsServer, signs out, opens SignInActivity and taps the
 * e-mail button, which opens the Compose sign-in dialog. The helpers reach the dialogs' Compose
 * trees directly. top() picks the last shown dialog that is still open, and nodes() walks every
 * semantics node under it. fill(), press() and texts() act on those nodes or read them by test tag
 * or visible text. settle() polls the looper until a condition holds, and when it never does it
 * fails and prints the visible texts.
 */
package com.obmefen.blocker.sign_in

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.blocking.sites.R
import com.google.firebase.auth.FirebaseAuth
import com.obmefen.blocker.ComposeSemantics
import com.obmefen.blocker.firebase.FirebaseUtils
import com.obmefen.blocker.onboarding_screen.premium_free_trail_screens.OneAppReplaceAllActivity
import com.obmefen.blocker.pointAppAtServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.CloudFunctionsServer

/** E-mail sign-up, sign-in and reset from the sign-in screen's button, against the replacement server on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class SignInWithEmailTest {
    private lateinit var server: CloudFunctionsServer
    private lateinit var activity: SignInActivity

    @Before
    fun setUp() {
        server = CloudFunctionsServer.start(0)
        pointAppAtServer(server)
        FirebaseAuth.getInstance().signOut()
        activity = Robolectric.setupActivity(SignInActivity::class.java)
        ComposeSemantics.tap(activity, activity.getString(R.string.sign_in_continue_with_email_text))
    }

    @After
    fun tearDown() {
        server.stop()
        FirebaseAuth.getInstance().signOut()
        stopKoin()
    }

    @Test
    fun signUpThenSignInSignsTheUserIn() {
        // Taken before signUp, so it still refers to the sign-in dialog after sign-up opens a
        // second dialog on top.
        val signInDialog = top()
        signUp()
        // Sign-up leaves a user signed in; the sign-out that follows makes the later sign-in start
        // from no user.
        assertTrue(!FirebaseUtils.getUserUid().isNullOrEmpty())
        FirebaseAuth.getInstance().signOut()

        fill("email", "ann@example.com")
        fill("password", "password1")
        press(R.string.signin_with_email_button)
        settle { !signInDialog.isShowing }
        assertTrue(!FirebaseUtils.getUserUid().isNullOrEmpty())
        // A successful sign-in must close the sign-in dialog and start OneAppReplaceAllActivity.
        assertEquals(OneAppReplaceAllActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun wrongPasswordIsRefusedAndSignsNobodyIn() {
        signUp()
        FirebaseAuth.getInstance().signOut()

        fill("email", "ann@example.com")
        fill("password", "wrong-pass")
        press(R.string.signin_with_email_button)
        // The refusal shows as a text in the still-open dialog, and no uid may remain afterwards.
        settle { activity.getString(R.string.signup_screen_login_failed_text) in texts() }
        assertEquals(null, FirebaseUtils.getUserUid())
    }

    @Test
    fun forgottenPasswordMailsTheReset() {
        signUp()
        // signUp's dialog has closed by now, so press acts on the sign-in dialog again and opens
        // the reset form from it.
        press(R.string.signin_with_email_forgot_link)
        fill("email", "ann@example.com")
        press(R.string.forgot_password_button)
        settle { activity.getString(R.string.signup_screen_email_sent_success_text) in texts() }
        assertTrue(server.sentMails().toString(), "ann@example.com: resetPassword" in server.sentMails())
    }

    @Test
    fun emptyFieldsAreRefusedWithoutACall() {
        // The warning is checked right after the press, with no settle. It must therefore appear
        // through main-looper work alone, without waiting on the server.
        press(R.string.signin_with_email_button)

        assertTrue(activity.getString(R.string.signup_screen_please_fill_all_text) in texts())
    }

    /** Opens sign-up from the sign-in dialog and creates Ann's account there. */
    private fun signUp() {
        press(R.string.signin_with_email_sign_up_link)
        val dialog = top()
        fill("username", "Annie")
        fill("email", "ann@example.com")
        fill("password", "password1")
        press(R.string.signup_with_email_button)
        settle { !dialog.isShowing }
    }

    /**
     * Runs up to 500 rounds of idle, check and 10 ms sleep, about five seconds. If done never
     * held, the final assertion reports the top dialog's texts.
     */
    private fun settle(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        assertTrue(texts().toString(), done())
    }

    /** The dialog shown last that is still open. */
    private fun top(): Dialog {
        shadowOf(Looper.getMainLooper()).idle()
        // last throws NoSuchElementException when no shown dialog is still open.
        return ShadowDialog.getShownDialogs().last { it.isShowing }
    }

    private fun nodes(): List<SemanticsNode> {
        // Searches depth-first for the first view in the dialog's window that is a Compose
        // ViewRootForTest.
        fun find(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Lists each node before its children, so nodes() returns the whole tree from the root in
        // pre-order.
        fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::walk)
        return walk(find(top().window!!.decorView)!!.semanticsOwner.rootSemanticsNode)
    }

    /**
     * Each node's Text entry is a list of AnnotatedString; they are flattened to plain strings,
     * and nodes without Text add nothing.
     */
    private fun texts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun fill(tag: String, text: String) {
        // Calls SetText on the first node with this test tag. It throws if no node carries the tag
        // or that node has no SetText action.
        nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun press(label: Int) {
        val text = activity.getString(label)
        // Matches the first clickable node whose own Text list holds the label as one whole entry.
        // For example, a node reading only part of the label would not match.
        nodes().first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && text in n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
