package com.obmefen.blocker.presenter.activity

import com.obmefen.blocker.ComposeSemantics.click
import com.obmefen.blocker.ComposeSemantics.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun eachTabOpensItsScreen() {
        val activity = Robolectric.setupActivity(MainActivity::class.java)
        // The bar's label and the open tab's screen.
        assertEquals(2, texts(activity).count { it == "Dashboard" })

        click(activity, "Focus")

        assertEquals(2, texts(activity).count { it == "Focus" })
        assertEquals(1, texts(activity).count { it == "Dashboard" })
    }
}
