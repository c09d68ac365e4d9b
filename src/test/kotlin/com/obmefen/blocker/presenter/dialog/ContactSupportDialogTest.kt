/*
 * Shows ContactSupportDialog in a bare FragmentActivity and checks that its submit view starts
 * nothing until a category radio button is chosen. After that, submit starts an ACTION_SENDTO
 * intent whose subject is the chosen category's text.
 */
package com.obmefen.blocker.presenter.dialog

import android.content.Intent
import android.os.Looper
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blocking.sites.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContactSupportDialogTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun chosenCategoryOpensAMailToSupportAndNoChoiceOpensNone() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = ContactSupportDialog()
        dialog.show(activity.supportFragmentManager, "contact")
        // The dialog's view exists only after the fragment transaction has run on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        val root = dialog.requireView()
        val submit = root.findViewById<TextView>(R.id.contact_support_email)

        submit.performClick()
        // With no category picked, the submit click starts no activity at all.
        assertNull(shadowOf(activity.application).nextStartedActivity)

        root.findViewById<RadioButton>(R.id.contact_support_issue).performClick()
        submit.performClick()
        val mail = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("Issue", mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }
}
