/*
 * Checks the More bottom sheet on MainActivity under Robolectric: each entry opens its child
 * dialog by tag or starts its screen, and with password protection on, the sign-in entry asks for
 * the password before anything else happens. Starts are read from the activity's queue and then
 * from the application's, and each test signs out or is signed out so the account state is known.
 */
package com.obmefen.blocker.more_options_bottom_dialog

import android.content.Intent
import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import com.obmefen.blocker.ComposeSemantics.click
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.check_password_dialog.CheckPasswordDialog
import com.obmefen.blocker.alternate_contact_details_bottom_sheet.AlternateContactDetailsBottomDialog
import com.obmefen.blocker.info_screen.InfoActivity
import com.obmefen.blocker.more_options_bottom_dialog.language.ChangeLanguageDialog
import com.obmefen.blocker.presenter.RatingBottomDialog.RatingBottomDialog
import com.obmefen.blocker.presenter.activity.MainActivity
import com.obmefen.blocker.presenter.activity.ProfileActivity
import com.obmefen.blocker.sign_in.SignInActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MoreBottomDialogTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun entriesOpenTheirScreens() {
        // Signed out, the sign-in entry has to start SignInActivity.
        FirebaseAuth.getInstance().signOut()
        val activity = Robolectric.setupActivity(MainActivity::class.java)
        click(activity, "More")
        // Opening More adds the sheet under this tag to the activity's fragment manager.
        val sheet = activity.supportFragmentManager.findFragmentByTag("MoreBottomDialog") as MoreBottomDialog
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // A click and then a looper idle, so fragment transactions and starts have happened before
        // the check.
        fun tap(item: com.blocking.sites.databinding.MoreOptionItemBinding) {
            item.root.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // A start may go through the activity or the application context, so both queues are
        // checked.
        fun started() = (shadowOf(activity).nextStartedActivity ?: app.nextStartedActivity)

        tap(sheet.binding.languageItem)
        // Child dialogs sit in the sheet's own fragment manager, not the activity's.
        assertTrue(sheet.childFragmentManager.findFragmentByTag("languageDialog") is ChangeLanguageDialog)
        tap(sheet.binding.contactItem)
        assertTrue(sheet.childFragmentManager.findFragmentByTag("AlternateContactDetailsBottomDialog") is AlternateContactDetailsBottomDialog)
        tap(sheet.binding.rateItem)
        assertTrue(sheet.childFragmentManager.findFragmentByTag("RatingBottomDialog") is RatingBottomDialog)
        tap(sheet.binding.faqItem)
        assertEquals(InfoActivity::class.java.name, started().component?.className)
        tap(sheet.binding.profileItem)
        assertEquals(ProfileActivity::class.java.name, started().component?.className)
        tap(sheet.binding.signInItem)
        assertEquals(SignInActivity::class.java.name, started().component?.className)
        tap(sheet.binding.shareItem)
        // Share is checked by its action, since it sends a chooser-style intent with no fixed
        // component.
        assertEquals(Intent.ACTION_SEND, started().action)
    }

    @Test
    fun signOutAsksThePasswordWhenProtected() {
        FirebaseAuth.getInstance().signInAnonymously()
        AppPreferenceUseCase.passwordProtection = true
        val end = System.currentTimeMillis() + 5000
        // Waits up to five seconds for the stored flag to read back true before the screen is
        // built.
        while (!AppPreferenceUseCase.passwordProtection && System.currentTimeMillis() < end) Thread.sleep(20)
        val activity = Robolectric.setupActivity(MainActivity::class.java)
        click(activity, "More")
        val sheet = activity.supportFragmentManager.findFragmentByTag("MoreBottomDialog") as MoreBottomDialog
        // With a user signed in, this entry is the sign-out one.
        sheet.binding.signInItem.root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The password dialog is added to the activity's fragment manager under its tag.
        assertTrue(activity.supportFragmentManager.findFragmentByTag(CheckPasswordDialog.TAG) is CheckPasswordDialog)
        // Asking for the password must not have signed the user out yet.
        assertTrue(FirebaseAuth.getInstance().currentUser != null)
        // Signing out leaves no user behind for the next test.
        FirebaseAuth.getInstance().signOut()
    }
}
