package com.obmefen.blocker.stats_analytics

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.blocking.sites.R
import com.obmefen.blocker.stats_analytics.dashboard.presentation.viewmodel.StatsAnalyticsViewModel
import com.obmefen.blocker.stats_analytics.presentation.activity.StatsAnalyticsActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale

/** An unpaid user's older days and weekly tab open the upsell and stay unselected. */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class StatsPremiumLockTest {
    // The upsell's and the dashboard's endless animations ask for a frame in every frame: frames
    // run only as the clock moves, so idling ends.
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    @After
    fun tearDown() = stopKoin()

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    private fun nodes(root: View): List<SemanticsNode> {
        fun find(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::walk)
        // Nothing draws here, so the content is measured (lazy rows composed) by hand.
        val owner = find(root)!!
        owner.measureAndLayoutForTest()
        return walk(owner.semanticsOwner.rootSemanticsNode)
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun clickWhere(root: View, test: (List<String>) -> Boolean) {
        nodes(root).first { it.config.getOrNull(SemanticsActions.OnClick) != null && test(it.texts()) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** The upsell dialog is up; it is closed again for the next tap. */
    private fun assertUpsellShownThenClose(title: String) {
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog != null && dialog.isShowing)
        // The card animates in once the dialog has drawn a frame.
        var texts = emptyList<String>()
        repeat(10) { if (title !in texts) { settle(); texts = nodes(dialog.window!!.decorView).flatMap { it.texts() } } }
        assertTrue(texts.toString(), title in texts)
        // A tap outside the card (the dimmed backdrop) dismisses it.
        clickWhere(dialog.window!!.decorView) { true }
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun olderDayAndWeeklyTabOpenTheUpsellForAnUnpaidUser() {
        val activity = Robolectric.buildActivity(StatsAnalyticsActivity::class.java).setup().get()
        repeat(5) { settle() }
        val title = activity.getString(R.string.stats_premium_dialog_title)
        val yesterday = SimpleDateFormat("d", Locale.getDefault())
            .format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }.time)

        // Landing: yesterday's chip.
        val root = activity.window.decorView
        clickWhere(root) { it.firstOrNull() == yesterday }
        assertUpsellShownThenClose(title)

        // Dashboard: the weekly tab.
        clickWhere(root) { activity.getString(R.string.stats_see_all_apps) in it }
        repeat(3) { settle() }
        clickWhere(root) { activity.getString(R.string.stats_toggle_weekly) in it }
        assertUpsellShownThenClose(title)
        val state = activityViewModel(activity).uiState.value
        assertEquals(false to 0, state.isWeeklyTab to state.selectedDayIndex)
    }

    /** The activity's own view model (its `by viewModel()` delegate). */
    private fun activityViewModel(activity: StatsAnalyticsActivity): StatsAnalyticsViewModel =
        (StatsAnalyticsActivity::class.java.getDeclaredField("viewModel\$delegate")
            .apply { isAccessible = true }.get(activity) as Lazy<*>).value as StatsAnalyticsViewModel
}
