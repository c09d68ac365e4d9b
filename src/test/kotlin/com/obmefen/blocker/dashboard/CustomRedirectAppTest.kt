package com.obmefen.blocker.dashboard

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.blocking.sites.R
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.dashboard.set_custom_url.domain.ChoseCustomRedirectionDialog
import com.obmefen.blocker.dashboard.set_custom_url.domain.CustomAppsRedirectionDialog
import com.obmefen.blocker.shared_preference.domain.use_cases.SharedPreferenceUseCases
import com.obmefen.blocker.utils.AccessibilityServiceUtils
import com.obmefen.blocker.utils.AppPackageUtils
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

    private fun waitUntil(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    private fun installLaunchable(packageName: String) {
        val main = ComponentName(packageName, "$packageName.Main")
        shadowOf(app.packageManager).apply {
            installPackage(PackageInfo().apply {
                this.packageName = packageName
                applicationInfo = ApplicationInfo().apply { this.packageName = packageName }
            })
            addActivityIfNotPresent(main)
            addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        AppPackageUtils.invalidateAppInfoCache()
    }

    private fun RecyclerView.clickRow(packageName: String) {
        waitUntil { childCount > 0 }
        (0 until childCount).map { getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.apps_dialog_item_list_title).text.toString() == AppPackageUtils.getAppName(packageName) }
            .performClick()
    }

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
