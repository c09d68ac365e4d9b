package com.obmefen.blocker.pass_word_lock

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwner
import com.blocking.sites.R
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppPasscodeLockTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun returningToTheAppAsksForThePasscodeAndOnlyTheRightOneUnlocks() {
        val app = RuntimeEnvironment.getApplication()
        AppPreferenceUseCase.setAppLockWithPassCodeValueTo(true)
        AppPreferenceUseCase.savePassCodePin("1234")
        repeat(100) { if (AppPreferenceUseCase.getPassCodePin() != "1234") Thread.sleep(10) }

        val observer = AppLockLifecycleObserver(app)
        val owner = ProcessLifecycleOwner.get()
        observer.onStart(owner) // the launch itself is not locked
        assertEquals(null, shadowOf(app).nextStartedActivity)
        observer.onStop(owner)
        observer.onStart(owner)
        val lockIntent = shadowOf(app).nextStartedActivity
        assertEquals(PasswordLockActivity::class.java.name, lockIntent.component!!.className)
        assertTrue(lockIntent.getBooleanExtra(PassWordConstants.IS_RESUME_LOCK, false))

        val lock = Robolectric.buildActivity(PasswordLockActivity::class.java, lockIntent).setup().get()
        lock.findViewById<EditText>(R.id.pinEditText).setText("0000")
        lock.findViewById<Button>(R.id.unlockButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(lock.isFinishing)
        assertEquals(View.VISIBLE, lock.findViewById<TextView>(R.id.wrongPinText).visibility)

        lock.findViewById<EditText>(R.id.pinEditText).setText("1234")
        lock.findViewById<Button>(R.id.unlockButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(lock.isFinishing)
    }
}
