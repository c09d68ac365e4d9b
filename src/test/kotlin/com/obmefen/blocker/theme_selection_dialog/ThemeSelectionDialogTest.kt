package com.obmefen.blocker.theme_selection_dialog

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.utils.BlockerTheme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ThemeSelectionDialogTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun savingAChoiceStoresAndAppliesIt() {
        var selected = -1
        var closed = false
        Robolectric.setupActivity(ComponentActivity::class.java).setContent {
            BlockerTheme { ThemeSelectionDialog(onClose = { closed = true }, onSelect = { selected = it }) }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val root = find(ShadowDialog.getLatestDialog().window!!.decorView)!!
        fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::walk)
        fun clickText(label: String) {
            walk(root.semanticsOwner.rootSemanticsNode).first {
                it.config.getOrNull(SemanticsActions.OnClick) != null &&
                    it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == label }
            }.config[SemanticsActions.OnClick].action!!.invoke()
            shadowOf(Looper.getMainLooper()).idle()
        }
        clickText("Dark")
        assertEquals(-1, selected)
        clickText("Save")
        assertEquals(2, selected)
        assertEquals(true, closed)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        val end = System.currentTimeMillis() + 5000
        while (AppPreferenceUseCase.appTheme != 2 && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(2, AppPreferenceUseCase.appTheme)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    private fun find(v: View): ViewRootForTest? = v as? ViewRootForTest
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
}
