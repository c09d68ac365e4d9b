/*
 * Checks the app passcode lock. With the lock on and a pin saved, the main screen's first launch
 * is not locked, but bringing it back from the background starts the lock screen. On that screen a
 * wrong pin shows an error and keeps the screen open, back does not close it, and the right pin
 * finishes it.
 */
package com.obmefen.blocker.pass_word_lock

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.startup.InitializationProvider
import com.blocking.sites.R
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.presenter.activity.MainActivity
import java.time.Duration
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
    fun returningToTheAppAsksForThePasscode_wrongPinAndBackDoNotPass_rightPinDoes() {
        val app = RuntimeEnvironment.getApplication()
        AppPreferenceUseCase.setAppLockWithPassCodeValueTo(true)
        AppPreferenceUseCase.savePassCodePin("1234")
        // Polls up to 100 times, 10 ms apart, until the saved pin reads back, so the lock sees it.
        repeat(100) { if (AppPreferenceUseCase.getPassCodePin() != "1234") Thread.sleep(10) }
        // The process start creates the manifest's providers (Robolectric creates none itself).
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")

        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(null, shadowOf(app).nextStartedActivity) // the launch itself is not locked
        // Sends the main screen to the background and lets a second pass before bringing it back.
        main.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        main.restart().start().resume()
        val lockIntent = shadowOf(app).nextStartedActivity
        assertEquals(PasswordLockActivity::class.java.name, lockIntent.component!!.className)
        // The extra marks this lock as one raised on return rather than at launch.
        assertTrue(lockIntent.getBooleanExtra(PassWordConstants.IS_RESUME_LOCK, false))

        // The lock screen is built from the very intent the main screen sent, extras included.
        val lock = Robolectric.buildActivity(PasswordLockActivity::class.java, lockIntent).setup().get()
        lock.findViewById<EditText>(R.id.pinEditText).setText("0000")
        lock.findViewById<Button>(R.id.unlockButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(lock.isFinishing)
        assertEquals(View.VISIBLE, lock.findViewById<TextView>(R.id.wrongPinText).visibility)
        // Back must not let the user past the lock.
        lock.onBackPressedDispatcher.onBackPressed()
        assertFalse(lock.isFinishing)

        lock.findViewById<EditText>(R.id.pinEditText).setText("1234")
        lock.findViewById<Button>(R.id.unlockButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(lock.isFinishing)
    }
}
