/*
 * Drives AccountabilityPartnerActivity under Robolectric, with the app's Koin graph talking to a
 * local CloudFunctionsServer whose sent mails supply the codes to type. Before any activity is
 * built, each test starts the server, points the app's preferences at it and signs in anonymously;
 * all of this is undone afterwards. Dialog content is read from the latest dialog's unmerged
 * semantics tree through nodes, shows and type, and clicks go through DialogSemantics. waitUntil
 * paces each asynchronous step, and the assertions then check the preferences the screen writes.
 */
package com.obmefen.blocker.accountibility_partner

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.blocking.sites.R
import com.chaos.view.PinView
import com.google.firebase.auth.FirebaseAuth
import com.obmefen.blocker.DialogSemantics
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.blocker_bot.presentation.ui.BlockerBotOtpDialog
import com.obmefen.blocker.check_password_dialog.CheckPasswordDialog
import com.obmefen.blocker.custom_list.AllWindows
import com.obmefen.blocker.dashboard.password_protection.domain.usecases.PasswordProtectionUseCase
import com.obmefen.blocker.pointAppAtServer
import com.obmefen.blocker.presenter.dialog.long_sentence_password_protection.LongSentenceProtectionViewModel
import com.obmefen.blocker.rest_api.data.model.OtpAndPasswordParameters
import com.obmefen.blocker.utils.IosSwitch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.CloudFunctionsServer

/** The partner screen from the app's Koin graph, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class AccountabilityPartnerActivityTest {
    private lateinit var server: CloudFunctionsServer
    private val partner = "partner@example.com"

    @Before
    fun setUp() {
        server = CloudFunctionsServer.start(0)
        pointAppAtServer(server)
        FirebaseAuth.getInstance().signInAnonymously()
        turnAllProtectionsOff()
    }

    @After
    fun tearDown() {
        FirebaseAuth.getInstance().signOut()
        server.stop()
        // Koin is global in the JVM and Robolectric starts the Application again for the next
        // test, so Koin is stopped here.
        stopKoin()
    }

    /**
     * Idles the main looper and checks the condition up to 200 times, sleeping 20 ms between
     * checks, about 4 s in all. It returns quietly on timeout, which is why each wait is followed
     * by its own assertion.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    private fun nodes(): List<SemanticsNode> {
        fun find(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::walk)
        shadowOf(Looper.getMainLooper()).idle()
        // Takes the first Compose root found depth-first in the last shown dialog. A dialog
        // without one yields no nodes, so shows and type see nothing instead of failing.
        // getLatestDialog must not be null here, which the wait conditions check first.
        val root = find(ShadowDialog.getLatestDialog().window!!.decorView) ?: return emptyList()
        return walk(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    /**
     * Matches substrings, so shows("Submit") is also true for a text such as "Submit code".
     */
    private fun shows(text: String) = nodes().any { n ->
        n.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text).orEmpty().any { text in it.text }
    }

    /** Types [texts] into the text fields of the latest dialog, in order. */
    private fun type(vararg texts: String) {
        // Text fields are taken in tree order and paired with texts by zip, so surplus fields or
        // texts are ignored. For example, type(partner, partner) fills the first two fields.
        nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }.zip(texts).forEach { (n, t) ->
            n.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(t))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The code is the word after "OTP " in the last mail the server sent, ending at the next
     * space.
     */
    private fun mailedCode() = server.sentMails().last().substringAfter("OTP ").substringBefore(" ")

    @Test
    fun switchSetsANewPartnerWithTheMailedCodeOnly() {
        val activity = Robolectric.buildActivity(AccountabilityPartnerActivity::class.java).setup().get()
        // Turning the switch on opens the partner dialog. Continue leads to the email form, which
        // gets the same address twice.
        activity.findViewById<IosSwitch>(R.id.password_protection_switch).performClick()
        waitUntil { ShadowDialog.getLatestDialog() != null && shows("Continue") }
        DialogSemantics.click("Continue")
        type(partner, partner)
        DialogSemantics.click("Submit")
        waitUntil { server.sentMails().isNotEmpty() && shows(activity.getString(R.string.otp_dialog_enter_otp_here_text)) }

        // A wrong code. The test relies on the mailed code differing from 000000, and protection
        // must stay off.
        type("000000")
        DialogSemantics.click("Submit")
        waitUntil { shows(activity.getString(R.string.otp_is_incorrect_text)) }
        assertTrue(shows(activity.getString(R.string.otp_is_incorrect_text)))
        assertFalse(AppPreferenceUseCase.passwordProtection)

        // The mailed code leads to the verified dialog. Once that dialog is closed, protection
        // turns on and the partner's address is stored.
        type(mailedCode())
        DialogSemantics.click("Submit")
        waitUntil { shows(activity.getString(R.string.acc_partner_verified_title)) }
        DialogSemantics.click(activity.getString(R.string.close))
        waitUntil { AppPreferenceUseCase.passwordProtection }
        assertTrue(AppPreferenceUseCase.passwordProtection)
        assertEquals(partner, AppPreferenceUseCase.partnerEmailId)
    }

    @Test
    fun syncDialogKeepsThePartnerStoredOnTheServer() {
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // Registers the partner on the server beforehand by requesting a code through the use case
        // and confirming it, so the screen offers the stored partner.
        runBlocking {
            val useCase = KoinJavaComponent.get<PasswordProtectionUseCase>(PasswordProtectionUseCase::class.java)
            val code = useCase.triggerOTPAndGetOTP(OtpAndPasswordParameters(uid, partner, "", "en", "now", "Enable Password Protection", "web"))
            useCase.confirmOTP(uid, code)
        }
        val activity = Robolectric.buildActivity(AccountabilityPartnerActivity::class.java).setup().get()
        activity.findViewById<IosSwitch>(R.id.password_protection_switch).performClick()
        waitUntil { ShadowDialog.getLatestDialog() != null && shows(partner) }
        assertTrue(shows(partner))
        DialogSemantics.click("Use same ID")
        waitUntil { AppPreferenceUseCase.passwordProtection }
        assertTrue(AppPreferenceUseCase.passwordProtection)
        assertEquals(partner, AppPreferenceUseCase.partnerEmailId)
    }

    @Test
    fun characterLimitSetsTheLengthOfTheSentenceToType() {
        val activity = Robolectric.buildActivity(AccountabilityPartnerActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.character_limit_button).performClick()
        waitUntil { ShadowDialog.getLatestDialog() != null && shows("Save") }
        // The first node with a SetProgress action is taken as the slider, and 450 is set on it
        // directly.
        nodes().first { it.config.getOrNull(SemanticsActions.SetProgress) != null }
            .config[SemanticsActions.SetProgress].action!!.invoke(450f)
        DialogSemantics.click("Save")
        waitUntil { activity.findViewById<TextView>(R.id.character_limit_text).text == "450" }
        assertEquals("450", activity.findViewById<TextView>(R.id.character_limit_text).text)
        waitUntil { AppPreferenceUseCase.longPasswordCharacterLimit == 450 }
        // A new, initialised view model generates a sentence of exactly 450 characters, so the
        // saved limit reaches the sentence to type.
        assertEquals(450, LongSentenceProtectionViewModel().apply { init() }.uiState.value.generatedText.length)
    }

    @Test
    fun turningProtectionOffNeedsThePartnersCode() {
        AppPreferenceUseCase.passwordProtection = true
        // The preference must read true before the activity is built, so the switch starts
        // checked.
        waitUntil { AppPreferenceUseCase.passwordProtection }
        val activity = Robolectric.buildActivity(AccountabilityPartnerActivity::class.java).setup().get()
        val switch = activity.findViewById<IosSwitch>(R.id.password_protection_switch)
        waitUntil { switch.isChecked }
        switch.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Turning protection off opens CheckPasswordDialog as a fragment with ordinary views, so
        // its parts are reached by id.
        val dialog = activity.supportFragmentManager.findFragmentByTag("CheckPasswordDialog") as CheckPasswordDialog
        waitUntil { dialog.view != null }
        val root = dialog.requireView()
        val pin = root.findViewById<PinView>(R.id.check_password_dialog_pin_view)
        val submit = root.findViewById<View>(R.id.check_password_dialog_submit_button)
        // Resend mails the partner a code; the wait takes the pin field becoming enabled as its
        // signal.
        root.findViewById<View>(R.id.check_password_dialog_resend_button).performClick()
        waitUntil { pin.isEnabled }

        pin.setText("000000")
        submit.performClick()
        // The full-screen progress bar going away marks the wrong pin's check as finished; after
        // that, protection must still be on.
        waitUntil { root.findViewById<View>(R.id.check_password_dialog_progress_bar_full_screen).visibility == View.GONE }
        assertTrue(AppPreferenceUseCase.passwordProtection)

        // The real code follows "password " in the last mail, up to the next space.
        pin.setText(server.sentMails().last().substringAfter("password ").substringBefore(" "))
        submit.performClick()
        waitUntil { !AppPreferenceUseCase.passwordProtection }
        assertFalse(AppPreferenceUseCase.passwordProtection)
        assertFalse(switch.isChecked)
    }

    @Test
    fun dashboardRowShowsTheBotFirstAndItsDelayChangeAsksForTheCode() {
        val dashboard = openDashboard()
        // Starts from Off, before any protection is turned on.
        AllWindows.waitUntil { dashboard.get().findViewById<TextView>(R.id.protectionText)?.text == "Off" }
        val row = dashboard.get().findViewById<TextView>(R.id.protectionText)
        val protections = dashboard.get().openProtections()

        // Each protection turning on by taps, and guarding the dashboard, is DashSwitchGuardTest's.
        AppPreferenceUseCase.passwordProtection = true
        protections.enrolBlockerBot()
        assertEquals("60 min", protections.findViewById<TextView>(R.id.blocker_bot_delay_text).text)

        // Changing the delay asks for the bot's code first (closed at once: its spinner asks for frames forever).
        protections.findViewById<View>(R.id.blocker_bot_delay_button).performClick()
        // Runs the pending fragment transaction now, so findFragmentByTag finds the dialog instead
        // of returning null.
        protections.supportFragmentManager.executePendingTransactions()
        val otp = protections.supportFragmentManager.findFragmentByTag("BlockerBotOtpDialog") as BlockerBotOtpDialog
        otp.dismissNow()

        // Back on the dashboard, the row names the protection asked first.
        dashboard.pause().resume()
        // row is the TextView found before the pause and resume, so this checks that the same view
        // was updated.
        AllWindows.waitUntil { row.text == "Time delay" }
        assertEquals("Time delay", row.text)
    }
}
