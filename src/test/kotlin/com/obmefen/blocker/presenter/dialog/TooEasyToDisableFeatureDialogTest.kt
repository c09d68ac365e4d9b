/*
 * Shows TooEasyToDisableFeatureDialogFragment in a bare FragmentActivity and checks that the
 * password-protection row hides its switch. Tapping the row's arrow must then make composeView
 * visible. The main looper is idled after showing and after the click, so the fragment and click
 * work has run before each check.
 */
package com.obmefen.blocker.presenter.dialog

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.blocking.sites.R
import com.obmefen.blocker.presenter.dialog.asking_users_to_enable_accountability_partner_dialog.TooEasyToDisableFeatureDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** With billing unpaid, the too-easy-to-disable nudge offers premium for password protection. */
@RunWith(RobolectricTestRunner::class)
class TooEasyToDisableFeatureDialogTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun unpaidUserGetsThePremiumOfferForPasswordProtection() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = TooEasyToDisableFeatureDialogFragment.newInstance()
        dialog.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        val root = dialog.requireView()
        val row = root.findViewById<View>(R.id.includePasswordProtection)
        assertEquals(View.GONE, row.findViewById<View>(R.id.switchButton).visibility)

        row.findViewById<View>(R.id.arrow).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The offer appears in the root's composeView, not inside the row.
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.composeView).visibility)
    }
}
