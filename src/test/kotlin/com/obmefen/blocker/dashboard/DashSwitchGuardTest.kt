/*
 * Runs MainActivity against a local CloudFunctionsServer. Once a protection is set up, turning a
 * dashboard switch off must be held back until its guard is met: the partner's mailed code, a
 * typed long sentence, or the blocker bot's timer followed by its mailed code. setUp starts the
 * server, points the app at it, signs in and turns every protection off. dashSwitch sets a
 * protection up through the partner screens and returns MainActivity's switch once that switch
 * shows its stored value. The dialog helpers read Compose semantics from the latest dialog, both
 * to check its text and to type into it.
 */
package com.obmefen.blocker.dashboard

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import com.blocking.sites.R
import com.chaos.view.PinView
import com.google.firebase.auth.FirebaseAuth
import com.obmefen.blocker.ComposeSemantics
import com.obmefen.blocker.DialogSemantics
import com.obmefen.blocker.accountibility_partner.AccountabilityPartnerActivity
import com.obmefen.blocker.accountibility_partner.enrolBlockerBot
import com.obmefen.blocker.accountibility_partner.openDashboard
import com.obmefen.blocker.accountibility_partner.openProtections
import com.obmefen.blocker.accountibility_partner.turnAllProtectionsOff
import com.obmefen.blocker.accountibility_partner.turnOnLongSentence
import com.obmefen.blocker.accountibility_partner.turnOnPasswordProtection
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.custom_list.AllWindows
import com.obmefen.blocker.pointAppAtServer
import com.obmefen.blocker.presenter.activity.MainActivity
import com.obmefen.blocker.presenter.dialog.long_sentence_password_protection.LongSentencePasswordProtectionDialog
import com.obmefen.blocker.presenter.dialog.long_sentence_password_protection.LongSentenceProtectionViewModel
import com.obmefen.blocker.shared_preference.domain.use_cases.SharedPreferenceUseCases
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import server.CloudFunctionsServer

/** A Dashboard tab switch, or the drawer's enable switch, turned off from MainActivity passes the protection on, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class DashSwitchGuardTest {
    private lateinit var server: CloudFunctionsServer
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        server = CloudFunctionsServer.start(0)
        pointAppAtServer(server)
        FirebaseAuth.getInstance().signInAnonymously()
        // Marked as seen, so the promo neither covers the dashboard nor becomes the latest dialog,
        // which is the one dialogNodes reads.
        AppPreferenceUseCase.customizeSocialMediaPromoSeen = true
        // Each test starts with no protection, so a switch turns on without a guard until the test
        // sets one up.
        turnAllProtectionsOff()
    }

    @After
    fun tearDown() {
        // ShadowChoreographer's paused setting is static, so it is reset here whatever a test or
        // its helpers left behind.
        ShadowChoreographer.setPaused(false)
        FirebaseAuth.getInstance().signOut()
        server.stop()
        stopKoin()
    }

    /** Lets the app's frames and the server's replies come until [condition] holds (about 10 s of app time at most). */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(200) {
            // Each round advances 50 ms of app time and then sleeps 20 ms of real time, so replies
            // from the server can arrive. 200 rounds give 10 s of app time and about 4 s of
            // sleeping, after which the method returns without failing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
    }

    /** Taps the Dashboard tab's protection row, turns a protection on there, and returns the tab's switch [id] shown with its stored value. */
    private fun dashSwitch(id: Int, on: Boolean, turnOn: AccountabilityPartnerActivity.() -> Unit): Switch {
        val dashboard = openDashboard()
        // The protection is turned on from the screen that the dashboard's protection row opens,
        // which is an AccountabilityPartnerActivity receiver.
        dashboard.get().openProtections().turnOn()
        // Pausing and resuming the controller brings MainActivity back to the foreground after the
        // protection screens. Its activity is then taken again from the controller.
        dashboard.pause().resume()
        activity = dashboard.get()
        val switch = activity.findViewById<Switch>(id)
        // The switch is returned only after it shows the value the caller expects. The value is on
        // for the main switch and off for the feature switches.
        waitUntil { switch.isChecked == on }
        return switch
    }

    private fun dialogNodes(): List<SemanticsNode> {
        // A depth-first search through the dialog's window views that returns the first
        // ViewRootForTest, which is Compose's root, or null if there is none.
        fun find(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Flattens the tree, parents first, so that every node is checked and not just merged
        // ones.
        fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::walk)
        // No dialog, or no Compose content in it, gives an empty list, and every check built on
        // that list then fails quietly.
        val root = ShadowDialog.getLatestDialog()?.window?.decorView?.let(::find) ?: return emptyList()
        return walk(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun dialogShows(text: String) =
        dialogNodes().any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    /** Types [text] into the text field of the dialog shown last. */
    private fun type(text: String) {
        // The field may appear only after the dialog composes, so the wait comes first. The first
        // node that offers SetText then receives the text.
        waitUntil { dialogNodes().any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        dialogNodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        // Gives the typed text time to reach the dialog's state before the caller clicks or checks
        // anything.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /**
     * With password protection on, [turnOff] (from MainActivity's Dashboard tab) asks the partner's
     * code: a wrong code keeps blocking on, the mailed one turns it off and the tab's main switch shows off.
     */
    private fun partnersCodeGuardsBlocking(turnOff: () -> Unit) {
        // The stored value outlives one test in this JVM: blocking starts on.
        AppPreferenceUseCase.mainSwitch = true
        // Waits until the stored flag reads true before the dashboard opens, so the main switch
        // opens as on.
        AllWindows.waitUntil { AppPreferenceUseCase.mainSwitch }
        val partner = "partner@example.com"
        // The protection is bound to the partner's address, and the check code is later expected
        // in mail that begins with that address.
        val main = dashSwitch(R.id.mainSwitch, on = true) { turnOnPasswordProtection(server, partner) }
        turnOff()
        // The check dialog is a fragment tagged checkPasswordDialog. Its view must exist before
        // the pin and the buttons can be found in it.
        waitUntil { activity.supportFragmentManager.findFragmentByTag("checkPasswordDialog")?.view != null }
        val root = activity.supportFragmentManager.findFragmentByTag("checkPasswordDialog")!!.requireView()
        val pin = root.findViewById<PinView>(R.id.check_password_dialog_pin_view)
        val submit = root.findViewById<View>(R.id.check_password_dialog_submit_button)
        // Resend asks the server for a code. The pin field becomes enabled after that, and the
        // newest mail holds the code.
        root.findViewById<View>(R.id.check_password_dialog_resend_button).performClick()
        waitUntil { pin.isEnabled }
        val mail = server.sentMails().last()
        // The mail must read as the partner, then ": password ", the code, and then " for Apps and
        // website blocking". The message argument prints the mail when it does not match.
        assertTrue(mail, mail.startsWith("$partner: password ") && mail.endsWith(" for Apps and website blocking"))
        // While the dialog waits for a code, blocking stays on.
        assertTrue(main.isChecked)

        pin.setText("000000")
        submit.performClick()
        // The hidden progress bar marks the end of this submission's check. Both the switch and
        // the stored flag must still be on afterwards.
        waitUntil { root.findViewById<View>(R.id.check_password_dialog_progress_bar_full_screen).visibility == View.GONE }
        assertTrue(main.isChecked && AppPreferenceUseCase.mainSwitch)

        // The code is the word after "password " in the mail. For a mail reading "a: password
        // 482913 for …", the code typed is 482913.
        pin.setText(mail.substringAfter("password ").substringBefore(" "))
        submit.performClick()
        // Only the mailed code turns blocking off, and both the stored flag and the switch must
        // follow.
        waitUntil { !AppPreferenceUseCase.mainSwitch && !main.isChecked }
        assertFalse(main.isChecked || AppPreferenceUseCase.mainSwitch)
    }

    @Test
    fun passwordProtectionAsksThePartnersCodeBeforeTheMainSwitchGoesOff() =
        partnersCodeGuardsBlocking { activity.findViewById<Switch>(R.id.mainSwitch).performClick() }

    @Test
    fun passwordProtectionAsksThePartnersCodeBeforeTheDrawersSwitchGoesOff() = partnersCodeGuardsBlocking {
        // Opens the drawer from its Menu control and lets a second of frames pass so the drawer is
        // open before the tap.
        ComposeSemantics.click(activity, "Menu")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The drawer's enable switch is reached through its label text, with beside = true.
        ComposeSemantics.tap(activity, activity.getString(R.string.blockp_enabled_text), beside = true)
    }

    @Test
    fun longSentenceMustBeTypedBeforeASwitchGoesOff() {
        // The gambling switch starts off. The first click turns it on without a guard, and the
        // second click asks for the sentence.
        val gambling = dashSwitch(R.id.blockGamblingSitesSwitch, on = false) { turnOnLongSentence() }
        gambling.performClick()
        gambling.performClick()
        waitUntil { dialogShows(activity.getString(R.string.long_sentence_dialog_unlock_instruction_text)) }
        // While the sentence dialog shows, the switch stays on.
        assertTrue(gambling.isChecked)
        DialogSemantics.click(activity.getString(R.string.cancel))
        waitUntil { activity.supportFragmentManager.findFragmentByTag("LongPasswordProtectionDialog") == null }
        // Cancelling leaves both the switch and the stored block_gambling_sites value on.
        assertTrue(gambling.isChecked && get<SharedPreferenceUseCases>(SharedPreferenceUseCases::class.java).getBooleanSync("block_gambling_sites", false))

        gambling.performClick()
        waitUntil { activity.supportFragmentManager.findFragmentByTag("LongPasswordProtectionDialog")?.isResumed == true }
        val dialog = activity.supportFragmentManager.findFragmentByTag("LongPasswordProtectionDialog") as LongSentencePasswordProtectionDialog
        // The sentence is read from the generatedText of the LongSentenceProtectionViewModel in
        // the dialog's own store, so the test types whatever the dialog generated and needs no
        // fixed text.
        type(ViewModelProvider(dialog)[LongSentenceProtectionViewModel::class.java].uiState.value.generatedText)
        waitUntil { !gambling.isChecked }
        assertFalse(gambling.isChecked)
    }

    @Test
    fun blockerBotWithADelayAsksForItsCodeBeforeASwitchGoesOff() {
        // Same pattern as the sentence test: the switch starts off, then turns on, and the second
        // click meets the blocker bot's guard.
        val uninstall = dashSwitch(R.id.preventUninstallSwitch, on = false) { enrolBlockerBot() }
        uninstall.performClick()
        uninstall.performClick()
        // With the bot enrolled, turning off first offers a one-hour timer, and the dialog names
        // the protection concerned.
        waitUntil { dialogShows("Start the 1 hour timer") }
        assertTrue(dialogShows("Prevent uninstall") && uninstall.isChecked)
        DialogSemantics.click("Start the 1 hour timer")
        waitUntil { dialogShows(activity.getString(R.string.dash_board_screen_got_it_text)) }
        DialogSemantics.click(activity.getString(R.string.dash_board_screen_got_it_text))
        // Starting the timer does not turn the switch off.
        assertTrue(uninstall.isChecked)

        // The wait passes on the server; turned off again, the switch asks for the code the bot mailed.
        server.advanceClock(61 * 60_000L)
        // The server clock has moved 61 × 60 000 ms, which is 61 minutes and one minute past the
        // hour. This click therefore reaches the code step instead of the timer.
        uninstall.performClick()
        waitUntil { dialogShows(activity.getString(R.string.blocker_bot_please_enter_otp)) && server.sentMails().isNotEmpty() }
        assertTrue(uninstall.isChecked)
        // The code is taken as the last six characters of the newest mail.
        type(server.sentMails().last().takeLast(6))
        DialogSemantics.click(activity.getString(R.string.blocker_bot_submit))
        waitUntil { !uninstall.isChecked }
        assertFalse(uninstall.isChecked)
    }
}
