/*
 * Starts the app's launcher activity under Robolectric with native graphics and waits until its
 * first screen shows any text. It prints every text from the screen's Compose semantics trees. It
 * then draws the window's decor view at 1080 by 2280 pixels into target/launcher.png. The two
 * texts helpers walk the view tree for Compose roots and collect the texts of their unmerged
 * semantics nodes.
 */
package com.obmefen.blocker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * Not a test: starts the app from its launcher activity, prints the texts its first screen shows
 * and writes target/launcher.png. Run it with
 * `mvn -q -o test -Dtest=StartAppRun -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppRun {

    /**
     * Koin is global within one JVM and Robolectric starts the Application again for each run, so
     * Koin is stopped afterwards.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Uses the package manager's launch intent when there is one; otherwise it builds a
        // MAIN/LAUNCHER intent restricted to this package.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)

        val root = activity.window.decorView
        // The splash reveals its text after a real-time delay; the looper is idled meanwhile.
        for (i in 0 until 80) {
            // At most 80 rounds, each with 50 ms of real sleep and 50 ms of looper time, so about
            // 4 s before printing whatever is shown.
            if (texts(root).isNotEmpty()) break
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
        println("Started ${activityClass.name}; it shows:")
        texts(root).forEach { println("  $it") }

        // Measures at exactly 1080 by 2280, the bitmap's size, so the drawing fills the image
        // whatever screen is emulated.
        root.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2280, View.MeasureSpec.EXACTLY),
        )
        root.layout(0, 0, 1080, 2280)
        val bitmap = Bitmap.createBitmap(1080, 2280, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/launcher.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Wrote ${png.absolutePath}")
    }

    private fun texts(view: View): List<String> = when {
        // Uses the unmerged tree, so a text inside a button or row is reported as its own entry.
        view is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Adds EditableText, so what text fields hold is printed along with plain texts, each node
     * before its children.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)) +
            node.children.flatMap { texts(it) }
}
