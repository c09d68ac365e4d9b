/*
 * Drives the dashboard's Advanced settings page and the in-app browser apps dialog in Robolectric,
 * then checks what reaches storage through use cases and the DAO taken from Koin. Compose content
 * is searched by walking every semantics tree under a view. Clicks go through the OnClick
 * semantics action, and each click is followed by an idle of the paused main looper so that sheets
 * and dialogs can appear. The tests that use the View-based apps list poll in bounded rounds of
 * idling plus short real sleeps, because the list and the database writes finish later than the
 * click.
 */
package com.obmefen.blocker.custom_app_browser

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blocking.sites.R
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppSettings
import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppToggle
import com.obmefen.blocker.custom_app_browser.domain.use_cases.GetCustomAppSettingsUseCase
import com.obmefen.blocker.custom_app_browser.domain.use_cases.SaveCustomAppSettingsUseCase
import com.obmefen.blocker.dashboard.block_in_browser.data.BlockInAppBrowserDao
import com.obmefen.blocker.dashboard.block_in_browser.presenter.BlockInAppBrowserAdapter
import com.obmefen.blocker.dashboard.block_in_browser.presenter.BlockInAppBrowserViewModel
import com.obmefen.blocker.dashboard.block_in_browser.presenter.InAppBrowserAppsDialog
import com.obmefen.blocker.dashboard.container.DashboardContainerFragment
import com.obmefen.blocker.utils.AppPackageUtils
import com.obmefen.blocker.presenter.root.installLaunchableApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The "Customize social media" section on Advanced settings, its change guard, and the in-app browser apps dialog. */
@RunWith(RobolectricTestRunner::class)
class CustomizeSocialMediaSectionTest {
    /**
     * Resolves T from the global Koin context, using the reified type as the class key.
     */
    private inline fun <reified T : Any> koin(): T = get(T::class.java)

    /**
     * Stops the global Koin context so that the next test starts with no definitions left over
     * from this one.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Advances the paused main looper's clock by ms and runs everything that falls due in that
     * time; the default is 100 ms.
     */
    private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Every Compose root under [v] (the dashboard page also holds its own cards). */
    private fun roots(v: View): List<ViewRootForTest> = (v as? ViewRootForTest)?.let { listOf(it) }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()

    @OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun nodes(v: View): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { all += n; n.children.forEach(::walk) }
        roots(v).forEach { r -> r.measureAndLayoutForTest(); walk(r.semanticsOwner.rootSemanticsNode) }
        return all
    }

    /**
     * A node with no Text property gives an empty list, so it never matches a label.
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    /**
     * The !! throws if the OnClick action has no lambda. The 600 ms idle gives the sheet or dialog
     * the click opens time to be shown before the next lookup.
     */
    private fun SemanticsNode.click() { config[SemanticsActions.OnClick].action!!.invoke(); idle(600) }
    /**
     * Picks the first clickable node in pre-order whose own texts include label, and throws
     * NoSuchElementException if there is none.
     */
    private fun clickable(v: View, label: String) =
        nodes(v).first { it.config.getOrNull(SemanticsActions.OnClick) != null && label in it.texts() }

    /** Advanced settings is page 1 of the dashboard pager; the section sits on it. */
    private fun openAdvancedSettings(): AppCompatActivity {
        // setup() takes the activity through create, start and resume, so the fragment can be
        // committed at once.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow adds the fragment synchronously, which is why viewPager can be looked up on
        // the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, DashboardContainerFragment()).commitNow()
        // Switches to page 1; the idle after it lets the page be created and composed.
        activity.findViewById<ViewPager2>(R.id.viewPager)!!.currentItem = 1
        idle()
        return activity
    }

    /** Opens the settings sheet of [label] through its row's edit icon; returns the sheet's window. */
    private fun openSheet(activity: AppCompatActivity, label: String): View {
        // Finds the clickable row by label and clicks its first clickable child, which is the edit
        // icon. The newest dialog is then the sheet, and its decor view is the root searched for
        // the sheet's controls.
        clickable(activity.window.decorView, label).children.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.click()
        return ShadowDialog.getLatestDialog().window!!.decorView
    }

    @Test
    fun sectionOnAdvancedSettingsSavesATurnedOnToggleForTheBrowser() {
        // Checks that the section and two of its rows are shown, then turns one toggle on in the
        // first row's sheet and saves it.
        val activity = openAdvancedSettings()
        val texts = nodes(activity.window.decorView).flatMap { it.texts() }
        // The message lists every text found, so a failure shows what was actually on screen.
        assertTrue(texts.toString(), "Customize social media" in texts && "YouTube" in texts && "Reddit" in texts)

        val sheet = openSheet(activity, "YouTube")
        clickable(sheet, "Hide shorts").click()
        clickable(sheet, "Save preferences").click()

        // Reads the settings back by the app id the row uses; both the enabled flag and the toggle
        // must be stored.
        val saved = koin<GetCustomAppSettingsUseCase>()("youtube")
        assertTrue(saved.enabled && saved.isOn(CustomAppToggle.HIDE_SHORTS))
    }

    @Test
    fun turningAToggleOffAsksForThePasswordWhenProtectionIsOn() {
        // Seeds stored settings that are enabled with the toggle on, so that the click below turns
        // it off.
        koin<SaveCustomAppSettingsUseCase>()(CustomAppSettings("youtube", true).with(CustomAppToggle.HIDE_SHORTS, true))
        // With protection on, turning a toggle off must go through the password check.
        AppPreferenceUseCase.passwordProtection = true
        val activity = openAdvancedSettings()

        clickable(openSheet(activity, "YouTube"), "Hide shorts").click()

        // The password dialog is looked up by tag in the activity's fragment manager.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("checkPasswordDialog") != null)
        // The stored toggle is still on, so nothing was saved before the password was given.
        assertTrue(koin<GetCustomAppSettingsUseCase>()("youtube").isOn(CustomAppToggle.HIDE_SHORTS))
    }

    /** Shows the in-app browser apps dialog and waits for its list of apps. */
    private fun openInAppBrowserAppsDialog(): RecyclerView {
        // Clears the app info cache, so the dialog's list is built after the test's installs
        // rather than from an earlier result.
        AppPackageUtils.invalidateAppInfoCache()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Shows the dialog under its own TAG, which the next lookup uses to find it again.
        InAppBrowserAppsDialog().show(activity.supportFragmentManager, InAppBrowserAppsDialog.TAG)
        idle()

        // The dialog's root view is the RecyclerView itself, hence the direct cast.
        val list = (activity.supportFragmentManager.findFragmentByTag(InAppBrowserAppsDialog.TAG) as InAppBrowserAppsDialog).view as RecyclerView
        // Runs up to 100 rounds of a 100 ms looper idle and a 10 ms sleep while the list has no
        // rows; once rows exist, the remaining rounds do nothing.
        repeat(100) { if (list.childCount == 0) { idle(); Thread.sleep(10) } }
        return list
    }

    @Test
    fun inAppBrowserAppsDialogListsTheAppsAndSavesAPick() {
        // Installs one package, opens the dialog and finds its row by the package name shown in
        // text_view.
        val pkg = "org.example.chat"
        installLaunchableApp(pkg)
        val list = openInAppBrowserAppsDialog()
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.text_view).text.toString() == pkg }
        // The row starts unchecked, so the click below is a pick and not an un-pick.
        assertFalse(row.findViewById<CheckBox>(R.id.checkbox).isChecked)
        row.performClick()

        val dao = koin<BlockInAppBrowserDao>()
        // Waits in the same bounded way until the DAO has stored something, then checks that
        // exactly this one package was saved.
        repeat(100) { if (runBlocking { dao.getAppsList() }.isEmpty()) { idle(); Thread.sleep(10) } }
        assertEquals(listOf(pkg), runBlocking { dao.getAppsList() }.map { it.packageName })
    }

    @Test
    fun inAppBrowserAppsDialogSavesEveryOneOfManyPicks() {
        // Installs 40 packages, enough that the rows do not all fit on screen at once.
        for (n in 1..40) installLaunchableApp("org.example.app$n")
        val list = openInAppBrowserAppsDialog()
        val picked = (list.adapter as BlockInAppBrowserAdapter).dataList.map { it.packageName }
        // RecyclerView only binds the rows it shows, so each position is scrolled to and idled
        // before its view holder is looked up; without this, the !! would fail on positions that
        // were never bound.
        for (position in picked.indices) {
            list.scrollToPosition(position)
            idle()
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }

        val dao = koin<BlockInAppBrowserDao>()
        // Polls until the stored count reaches the number of picks, then compares package sets so
        // that order does not matter.
        repeat(100) { if (runBlocking { dao.getTotalCount() } < picked.size) { idle(); Thread.sleep(10) } }
        assertEquals(picked.toSet(), runBlocking { dao.getAppsList() }.map { it.packageName }.toSet())
        // Confirms the loop covered at least the 40 installed apps, so the set comparison above is
        // not made over a short list.
        assertTrue(picked.size >= 40)
    }

    @Test
    fun appsReadFromTheDatabaseAreOnlyTheStoredOnes() {
        // Two apps are installed but only one is picked; a fresh ViewModel must then load just the
        // stored one.
        installLaunchableApp("org.example.chat")
        installLaunchableApp("org.example.news")
        val list = openInAppBrowserAppsDialog()
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.text_view).text.toString() == "org.example.chat" }.performClick()
        val dao = koin<BlockInAppBrowserDao>()
        repeat(100) { if (runBlocking { dao.getAppsList() }.isEmpty()) { idle(); Thread.sleep(10) } }

        // appListFromDatabase stays null until the load finishes, which is what the poll below
        // waits on.
        val viewModel = BlockInAppBrowserViewModel().apply { getAllAppsFromDatabase() }
        repeat(100) { if (viewModel.appListFromDatabase.value == null) { idle(); Thread.sleep(10) } }
        assertEquals(listOf("org.example.chat"), viewModel.appListFromDatabase.value!!.map { it.packageName })
    }
}
