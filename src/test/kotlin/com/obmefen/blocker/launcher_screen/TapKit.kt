package com.obmefen.blocker.launcher_screen

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.obmefen.blocker.premium_screen.roots
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Every placed Compose element of the activity's window, with the view that holds it. */
private fun placed(activity: Activity): List<Pair<View, SemanticsNode>> {
    fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::walk)
    return roots(activity.window.decorView).flatMap { r ->
        walk(r.semanticsOwner.rootSemanticsNode).filter { it.layoutInfo.isPlaced && it.size.width > 0 }.map { (r as View) to it }
    }
}

private fun node(activity: Activity, match: (SemanticsNode) -> Boolean) = placed(activity).firstOrNull { match(it.second) }

private fun shows(n: SemanticsNode, text: String) =
    n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text } ||
        text in n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

private fun texts(activity: Activity) =
    placed(activity).flatMap { it.second.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

/**
 * Lets the clock and frames run until [check] holds, for [timeoutMs] both of the looper's time and of
 * real time (Compose effects delay in real time, the main dispatcher in looper time).
 */
@OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
internal fun waitFor(activity: Activity, timeoutMs: Long = 8_000, check: () -> Boolean) {
    var left = timeoutMs
    val end = System.currentTimeMillis() + timeoutMs
    while (!check()) {
        check(left > 0 || System.currentTimeMillis() < end) { "timed out on ${activity.javaClass.simpleName}: " + texts(activity) }
        left -= 50
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        roots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
        Thread.sleep(10)
    }
}

internal fun await(activity: Activity, text: String, timeoutMs: Long = 8_000) =
    waitFor(activity, timeoutMs) { node(activity) { shows(it, text) } != null }

/**
 * A finger down and up on the middle of what shows [text] (some buttons read raw pointer input);
 * [end] ACTION_CANCEL ends it as a parent scroll taking the gesture would.
 */
internal fun tap(activity: Activity, text: String, end: Int = MotionEvent.ACTION_UP) {
    await(activity, text)
    val (root, target) = node(activity) { shows(it, text) }!!
    val center = target.boundsInRoot.center
    gesture(root, listOf(center.x to center.y, center.x to center.y), end)
}

/** Taps the round Next button and waits until the screen changes. */
internal fun tapNext(activity: Activity) {
    await(activity, "Next")
    val before = texts(activity)
    tap(activity, "Next")
    waitFor(activity) { node(activity) { shows(it, "Next") } == null || texts(activity) != before }
}

/** Types [text] into the screen's text field, as the keyboard would. */
internal fun type(activity: Activity, text: String) {
    waitFor(activity) { node(activity) { it.config.getOrNull(SemanticsActions.SetText) != null } != null }
    node(activity) { it.config.getOrNull(SemanticsActions.SetText) != null }!!.second
        .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
}

/** A finger drag from right to left across the middle of the screen. */
internal fun swipeLeft(activity: Activity) {
    val root = roots(activity.window.decorView).first() as View
    val y = root.height / 2f
    gesture(root, (0..10).map { root.width * (0.9f - it * 0.08f) to y })
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
}

private fun gesture(view: View, points: List<Pair<Float, Float>>, end: Int = MotionEvent.ACTION_UP) {
    val start = SystemClock.uptimeMillis()
    points.forEachIndexed { i, (x, y) ->
        val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; points.lastIndex -> end; else -> MotionEvent.ACTION_MOVE }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10L, action, x, y, 0))
    }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}

/** The activity the app started last, started as the system would start it. */
internal fun follow(from: Activity): ActivityController<out Activity> {
    var intent: Intent? = null
    waitFor(from, 20_000) { intent = shadowOf(from).nextStartedActivity; intent != null }
    while (intent!!.component == null) intent = shadowOf(from).nextStartedActivity
    return Robolectric.buildActivity(Class.forName(intent!!.component!!.className).asSubclass(Activity::class.java), intent).setup()
}
