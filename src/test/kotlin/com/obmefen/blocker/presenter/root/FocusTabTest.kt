/*
 * Exercises the Focus tab of MainActivity, which draws its content with Compose inside
 * focus_compose_view, so the helpers walk its semantics tree to read texts and invoke click
 * actions by label. The main test installs fake launchable apps, grants the focus permissions,
 * saves one allowed app and starts focus. It then drives FocusModeService directly and feeds usage
 * events, expecting the block screen to stay hidden for the allowed app and appear for another,
 * and finally stops focus. The second test leaves permissions ungranted and expects the
 * usage-stats permission screen. The two top-level helpers are internal, so other tests in the
 * module can call them.
 */
package com.obmefen.blocker.presenter.root

import android.Manifest
import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.os.Looper
import android.os.Process
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.blocking.sites.R
import com.obmefen.blocker.ComposeSemantics
import com.obmefen.blocker.custom_list.AllWindows.waitUntil
import com.obmefen.blocker.focus_mode.ui.FocusModeViewModel
import com.obmefen.blocker.focus_mode.ui.FocusState
import com.obmefen.blocker.focus_mode.ui.dialogs.FocusModeConfirmationDialog
import com.obmefen.blocker.focus_mode.ui.service.FocusModeService
import com.obmefen.blocker.focus_profile.ui.FocusProfileBlockScreen
import com.obmefen.blocker.permission_screen.ui.activity.UsageStatPermissionActivity
import com.obmefen.blocker.presenter.activity.MainActivity
import com.obmefen.blocker.presenter.dialog.allow_apps_for_focus_mode_dialog.AllowedAppsForFocusModeDialog
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowUsageStatsManager

@RunWith(RobolectricTestRunner::class)
class FocusTabTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * Idles first so pending recomposition settles. It then takes the first child of
     * focus_compose_view as the Compose root and flattens the merged semantics tree depth first,
     * parents before children.
     */
    private fun nodes(fragment: FocusActivityFragment): List<SemanticsNode> {
        shadowOf(Looper.getMainLooper()).idle()
        val root = (fragment.requireView().findViewById<ViewGroup>(R.id.focus_compose_view)).getChildAt(0) as ViewRootForTest
        val all = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { all += n; n.children.forEach(::walk) }
        walk(root.semanticsOwner.rootSemanticsNode)
        return all
    }

    /**
     * Nodes without a Text property contribute nothing; a node with several text parts contributes
     * each part.
     */
    private fun texts(fragment: FocusActivityFragment) =
        nodes(fragment).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * Clicks the first node in tree order that has a click action and shows exactly the label.
     * first throws NoSuchElementException when nothing matches, which is how a missing button
     * shows up.
     */
    private fun click(fragment: FocusActivityFragment, label: String) {
        nodes(fragment).first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Sets usage-stats access, overlay drawing, notification posting and exact alarms to allowed.
     * The second test skips this and is sent to UsageStatPermissionActivity instead.
     */
    private fun grantFocusPermissions() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
    }

    /**
     * The tab is reached by clicking its Focus label, and the fragment is then looked up by the
     * tag focus, so the tab must have been committed under that tag.
     */
    private fun openFocusTab(): Pair<MainActivity, FocusActivityFragment> {
        val activity = Robolectric.setupActivity(MainActivity::class.java)
        ComposeSemantics.click(activity, "Focus")
        return activity to activity.supportFragmentManager.findFragmentByTag("focus") as FocusActivityFragment
    }

    @Test
    fun quickFocusStartsTheServiceThatBlocksAppsNotAllowed_andStops() {
        // The app is installed before the dialog opens so that it is among the listed rows.
        installLaunchableApp("com.example.notes")
        grantFocusPermissions()
        val (activity, fragment) = openFocusTab()

        // Pick the allowed app in the dialog and save it.
        click(fragment, "Choose allowed apps")
        val dialog = fragment.childFragmentManager.findFragmentByTag("AllowedAppsForFocusModeDialog") as AllowedAppsForFocusModeDialog
        shadowOf(Looper.getMainLooper()).idle()
        dialog.saveAppAllowed("com.example.notes", allowed = true)
        // The view model is scoped to the activity, and getAllowedApps is a suspend call, hence
        // runBlocking.
        val viewModel = fragment.let { androidx.lifecycle.ViewModelProvider(activity)[FocusModeViewModel::class.java] }
        assertTrue("com.example.notes" in runBlocking { viewModel.getAllowedApps() })

        // Enter focus for the selected minutes and confirm.
        click(fragment, "Enter focus")
        val confirm = activity.supportFragmentManager.findFragmentByTag("FocusModeConfirmationDialog") as FocusModeConfirmationDialog
        confirm.requireView().findViewById<android.view.View>(R.id.dialogConfirmButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedService pops the start intent. It is reused below to build the service by
        // hand, because Robolectric does not run started services itself.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(FocusModeService::class.java.name, started.component!!.className)
        assertEquals(FocusState.FOCUSING, viewModel.focusState.value)
        assertTrue(texts(fragment).any { it.startsWith("Time left") })

        // While it runs, an app that is not allowed is blocked and an allowed one opens.
        installLaunchableApp("com.example.game")
        // startCommand(0, 1) passes flags 0 and start id 1 with the same intent the fragment
        // started.
        Robolectric.buildService(FocusModeService::class.java, started).create().startCommand(0, 1)
        val blockScreen = get<FocusProfileBlockScreen>(FocusProfileBlockScreen::class.java)
        // Adds an ACTIVITY_RESUMED usage event for pkg, stamped now. It then gives the service up
        // to 40 rounds of 250 ms of looper time plus a 25 ms sleep, skipping a round once until is
        // true. For the allowed app until is always false, so all 40 rounds run, which gives the
        // block screen about 10 simulated seconds to appear.
        fun inFront(pkg: String, until: () -> Boolean) {
            val usage = RuntimeEnvironment.getApplication().getSystemService(UsageStatsManager::class.java)
            shadowOf(usage).addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage(pkg)
                .setTimeStamp(System.currentTimeMillis()).setEventType(UsageEvents.Event.ACTIVITY_RESUMED).build())
            repeat(40) { if (!until()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); Thread.sleep(25) } }
        }
        inFront("com.example.notes") { false }
        // The block screen is still hidden after the full wait, so the allowed app was let
        // through.
        assertEquals(View.GONE, blockScreen.binding.root.visibility)
        inFront("com.example.game") { blockScreen.binding.root.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, blockScreen.binding.root.visibility)

        click(fragment, "Stop focus")
        assertEquals(false, viewModel.getIsFocusModeOnUseCase())
        // By the time the looper has idled, the state may be either ENDING or SUMMARY, so both are
        // accepted.
        assertTrue(viewModel.focusState.value == FocusState.ENDING || viewModel.focusState.value == FocusState.SUMMARY)
    }

    @Test
    fun enterFocusWithoutPermissionsOpensThePermissionScreen() {
        val (activity, fragment) = openFocusTab()
        click(fragment, "Enter focus")
        val opened = shadowOf(activity).nextStartedActivity
        // With nothing granted, Enter focus opens UsageStatPermissionActivity instead of the
        // confirmation dialog.
        assertEquals(ComponentName(activity, UsageStatPermissionActivity::class.java), opened.component)
    }
}

/** Installs [pkg] as an app with a launcher entry. */
internal fun installLaunchableApp(pkg: String) {
    val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
    pm.installPackage(PackageInfo().apply {
        packageName = pkg
        applicationInfo = ApplicationInfo().apply { packageName = pkg; name = pkg }
    })
    // Registering a MAIN/LAUNCHER resolve info makes the package appear in launcher-activity
    // queries; each call adds one more entry for that intent.
    pm.addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), ResolveInfo().apply {
        activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main"; applicationInfo = ApplicationInfo().apply { packageName = pkg } }
    })
}

/**
 * Waits for [pkg]'s row in the allowed-apps dialog, which lists the apps once they have loaded in
 * the background, sets its box to [allowed] and saves.
 */
internal fun AllowedAppsForFocusModeDialog.saveAppAllowed(pkg: String, allowed: Boolean) {
    val list = requireView().findViewById<RecyclerView>(R.id.allow_apps_recycler_view)
    // Each call measures and lays out the list again, since Robolectric draws nothing. measure(0,
    // 0) passes UNSPECIFIED specs. Every row view is cast to a CheckBox whose text is the package
    // name.
    fun row(): CheckBox? {
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        return (0 until list.childCount).map { list.getChildAt(it) as CheckBox }.firstOrNull { it.text == pkg }
    }
    waitUntil { row() != null }
    // The box is clicked only when its state differs from allowed, so a box already in the wanted
    // state is left as is.
    row()!!.let { if (it.isChecked != allowed) it.performClick() }
    requireView().findViewById<android.view.View>(R.id.save_button).performClick()
    // Idling after save lets the save's main-thread work finish before the caller reads the
    // allowed apps.
    shadowOf(Looper.getMainLooper()).idle()
}
