package com.obmefen.blocker.accountibility_partner

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.blocking.sites.R
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.app_preferences.Enum.DisableSwitchOption
import com.obmefen.blocker.blocker_bot.presentation.ui.BlockerBotEnrollmentDialog
import com.obmefen.blocker.custom_list.AllWindows
import com.obmefen.blocker.presenter.activity.MainActivity
import com.obmefen.blocker.utils.IosSwitch
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import server.CloudFunctionsServer
import java.time.Duration
import kotlinx.coroutines.runBlocking

// Taps that turn each protection on, starting from MainActivity's Dashboard tab (a signed-in user,
// the app pointed at the replacement server).

/** The preference store outlives one test in this JVM: every protection starts off. */
fun turnAllProtectionsOff() {
    AppPreferenceUseCase.passwordProtection = false
    AppPreferenceUseCase.longPasswordProtection = false
    runBlocking { AppPreferenceUseCase.setBlockerBotEnabled(false) }
    AllWindows.waitUntil { AppPreferenceUseCase.disableSwitchOption == DisableSwitchOption.NONE }
}

/** MainActivity on its Dashboard tab, the customize-social-media promo answered before. */
fun openDashboard(): ActivityController<MainActivity> {
    AppPreferenceUseCase.customizeSocialMediaPromoSeen = true
    return Robolectric.buildActivity(MainActivity::class.java).setup()
}

/** Taps the Dashboard's protection row; returns the protections screen it opens. */
fun MainActivity.openProtections(): AccountabilityPartnerActivity {
    AllWindows.waitUntil { findViewById<View>(R.id.protectionButton) != null }
    findViewById<View>(R.id.protectionButton).performClick()
    return Robolectric.buildActivity(AccountabilityPartnerActivity::class.java, shadowOf(this).nextStartedActivity).setup().get()
}

/** Password protection on with a new [partner], who reads the code the server mails. */
fun AccountabilityPartnerActivity.turnOnPasswordProtection(server: CloudFunctionsServer, partner: String) {
    findViewById<IosSwitch>(R.id.password_protection_switch).performClick()
    AllWindows.click("Continue")
    AllWindows.type(partner, partner)
    AllWindows.click("Submit")
    // The code step slides in over the e-mail step; its field is typed into once the e-mail fields are gone.
    AllWindows.waitUntil { getString(R.string.otp_dialog_enter_otp_here_text) in AllWindows.texts() }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    AllWindows.type(server.sentMails().last { it.startsWith("$partner: OTP") }.substringAfter("OTP ").substringBefore(" "))
    AllWindows.click("Submit")
    AllWindows.click(getString(R.string.close))
    AllWindows.waitUntil { AppPreferenceUseCase.passwordProtection }
}

/** The long sentence on, confirmed in its dialog. */
fun AccountabilityPartnerActivity.turnOnLongSentence() {
    findViewById<IosSwitch>(R.id.long_sentence_switch).performClick()
    AllWindows.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.enable_tv) != null }
    ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.enable_tv).performClick()
    AllWindows.waitUntil { AppPreferenceUseCase.longPasswordProtection }
}

/** The blocker bot enrolled as [name] with the one-hour delay (the only one an unpaid user can save). */
fun AccountabilityPartnerActivity.enrolBlockerBot(name: String = "Rex") {
    // The enrolment animates for as long as it shows: frames run only as the clock moves until it
    // has closed and its last frames have run.
    ShadowChoreographer.setPaused(true)
    findViewById<IosSwitch>(R.id.blocker_bot_switch).performClick()
    // Its name field shows a second after the naming step's title and then takes the focus; the
    // name is typed once it has it, as the keyboard is up only then.
    AllWindows.waitUntil { "Give your blocker bot a name" in AllWindows.texts() }
    AllWindows.waitForFocusedField()
    AllWindows.type(name)
    AllWindows.click(getString(R.string.blocker_bot_enroll_continue))
    // The "Amazing" step moves on to the delay step by itself after 3.5 s.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
    AllWindows.click(getString(R.string.blocker_bot_delay_save))
    AllWindows.click(getString(R.string.close))
    AllWindows.waitUntil { AppPreferenceUseCase.getBlockerBotEnabled() && supportFragmentManager.findFragmentByTag(BlockerBotEnrollmentDialog.TAG) == null }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    ShadowChoreographer.setPaused(false)
}
