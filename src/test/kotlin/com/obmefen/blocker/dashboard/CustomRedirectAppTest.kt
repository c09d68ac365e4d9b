package com.obmefen.blocker.dashboard

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.blocking.sites.R
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.dashboard.set_custom_url.domain.ChoseCustomRedirectionDialog
import com.obmefen.blocker.dashboard.set_custom_url.domain.CustomAppsRedirectionDialog
import com.obmefen.blocker.shared_preference.domain.use_cases.SharedPreferenceUseCases
import com.obmefen.blocker.utils.AccessibilityServiceUtils
import com.obmefen.blocker.utils.NewBlockScreenUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Its own class (own JVM): AppPreferenceUseCase keeps the first test's preferences in a static. */
@RunWith(RobolectricTestRunner::class)
class CustomRedirectAppTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun customRedirectAppIsChosenAndTheBlockScreenOpensIt() {
        installLaunchable("com.example.focus")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = ChoseCustomRedirectionDialog.newInstance()
        dialog.show(activity.supportFragmentManager, "choseCustomRedirect")
        waitUntil { dialog.isResumed }
        val root = dialog.requireView()
        root.findViewById<View>(R.id.customAppTv).performClick()
        root.findViewById<View>(R.id.editTextDialog).performClick()
        waitUntil { dialog.childFragmentManager.findFragmentByTag("customRedirectionDialog")?.view != null }
        val picker = dialog.childFragmentManager.findFragmentByTag("customRedirectionDialog") as CustomAppsRedirectionDialog
        (picker.requireView() as RecyclerView).clickRow("com.example.focus")

        val prefs = KoinJavaComponent.get<SharedPreferenceUseCases>(SharedPreferenceUseCases::class.java)
        waitUntil { AppPreferenceUseCase.getIsCustomRedirectIsApp() && prefs.getStringSync("set_custom_app", "") == "com.example.focus" }
        assertTrue(AppPreferenceUseCase.getIsCustomRedirectIsApp())

        // The block screen's back button sends a blocked browser to the chosen app.
        AccessibilityServiceUtils.browserList.add("com.android.chrome")
        val blockScreen = NewBlockScreenUtil()
        shadowOf(Looper.getMainLooper()).idle()
        blockScreen.showBlockScreen("Blocked", "Explained", "com.android.chrome")
        blockScreen.binding.dismissView.performClick()
        assertEquals("com.example.focus", shadowOf(app).nextStartedActivity.component!!.packageName)
    }
}
