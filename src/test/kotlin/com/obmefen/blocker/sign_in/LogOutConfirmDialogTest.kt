/*
 * Shows LogOutConfirmDialog in a bare FragmentActivity, presses its yes button and checks that the
 * dismiss listener receives true. The listener is set before show(), so every answer lands in
 * answers. The looper is idled after show() so that requireView() has a view to return.
 */
package com.obmefen.blocker.sign_in

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blocking.sites.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LogOutConfirmDialogTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun logOutButtonConfirms() {
        val activity = Robolectric.setupActivity(FragmentActivity::class.java)
        val answers = mutableListOf<Boolean>()
        val dialog = LogOutConfirmDialog()
        dialog.setOnDismissListener(LogOutConfirmDialog.OnDismissListener { answers += it })
        dialog.show(activity.supportFragmentManager, "logOut")
        shadowOf(Looper.getMainLooper()).idle()
        val logOut = dialog.requireView().findViewById<TextView>(R.id.yes)
        // The label is checked before the click, so a layout that puts R.id.yes on a different
        // text fails here.
        assertEquals("Log out", logOut.text.toString())
        logOut.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // first() throws NoSuchElementException if the listener was never called.
        assertTrue(answers.first())
    }
}
