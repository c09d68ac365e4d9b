package com.obmefen.blocker.custom_list

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import com.blocking.sites.R
import com.obmefen.blocker.blocklist.BlockListListener
import com.obmefen.blocker.blocklist.BlockListProducer
import com.obmefen.blocker.blocklist.domain.usecases.BlockListUseCase
import com.obmefen.blocker.presenter.activity.MainActivity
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
import java.time.Duration

/** The Block list tab's "Add items" (app picker with a rule) and the edit dialog, from MainActivity. */
@RunWith(RobolectricTestRunner::class)
class AddAndEditItemsTest {
    private val game = "com.example.game"

    @After
    fun tearDown() = stopKoin()

    private fun useCase() = get<BlockListUseCase>(BlockListUseCase::class.java)

    private fun composeRoot(v: View): ViewRootForTest? = v as? ViewRootForTest
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    @OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun nodes(v: View): List<SemanticsNode> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        val root = composeRoot(v)!!.also { it.measureAndLayoutForTest() }
        fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::walk)
        return walk(root.semanticsOwner.rootSemanticsNode)
    }

    private fun labels(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** Waits until an element showing [label] can be clicked, then clicks it. */
    private fun click(v: View, label: String) {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            val node = nodes(v).firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && label in labels(it) }
            if (node != null) { node.config[SemanticsActions.OnClick].action!!.invoke(); break }
            check(System.currentTimeMillis() < end) { "no $label in " + nodes(v).flatMap(::labels) }
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun waitUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!check()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(10)
        }
    }

    private fun dialogView(activity: MainActivity, tag: String): View {
        waitUntil { activity.supportFragmentManager.findFragmentByTag(tag) != null }
        return (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireDialog().window!!.decorView
    }

    @Test
    fun appPickerAddsAnAppWithItsRuleAndTheServiceHearsIt() {
        val app = RuntimeEnvironment.getApplication()
        val info = ApplicationInfo().apply { packageName = game; name = "Game" }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = game; applicationInfo = info })
        shadowOf(app.packageManager).setApplicationIcon(game, BitmapDrawable(app.resources, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = game; name = "Main"; applicationInfo = info } },
        )
        val heard = mutableListOf<String>()
        val service = object : BlockListListener {
            override fun onBlockListDataAdded(id: String, value: Boolean) { heard += id }
            override fun onBlockListDataRemoved(id: String, value: Boolean) {}
            override fun onBlockListDataUpdated(id: String, value: Boolean) {}
            override fun onAllDataCleared() {}
        }
        BlockListProducer.setBlockListListener(service)

        val activity = Robolectric.setupActivity(MainActivity::class.java)
        val root = activity.window.decorView
        click(root, "Block list")
        click(root, "Add items")
        val dialog = dialogView(activity, "AddItemsToCustomListDialog")
        click(dialog, "App")
        click(dialog, app.packageManager.getApplicationLabel(info).toString())
        click(dialog, "Always block")
        click(dialog, "Save")
        click(dialog, "Save 1 App")

        waitUntil { runBlocking { useCase().getAppByPackageName(game) }?.blockingType == "ALWAYS" }
        BlockListProducer.removeListener(service)
        assertEquals(listOf(game), heard)
    }

    @Test
    fun editDialogRenamesAWebsite() {
        runBlocking { get<BlockListUseCase>(BlockListUseCase::class.java).addWebsiteOrkeyword("example.com", "w1") }
        val activity = Robolectric.setupActivity(MainActivity::class.java)
        click(activity.window.decorView, "Block list")
        click(activity.window.decorView, "Edit")
        val dialog = dialogView(activity, "EditWebsiteOrKeywordDialog")
        dialog.findViewById<EditText>(R.id.edit_website_or_keyword_dialog_edit_text).setText("https://www.Example.org/page")
        dialog.findViewById<View>(R.id.save_button).performClick()

        waitUntil { runBlocking { useCase().getAppByAppName("example.org") } != null }
        assertTrue(runBlocking { useCase().getAppByAppName("example.com") } == null)
    }
}
