/*
 * Adds a website and a keyword through WhiteListUseCase, then has WhiteListFragmentViewModel load
 * and remove entries. Meanwhile, a forever observer copies the app names of each Success state
 * into shown. waitUntil polls with main-looper idling because both the store and the view model
 * finish their work later.
 */
package com.obmefen.blocker.whitelist

import android.os.Looper
import com.obmefen.blocker.whitelist.domain.usecase.WhiteListUseCase
import com.obmefen.blocker.whitelist.ui.WhiteListFragmentViewModel
import com.obmefen.blocker.whitelist.ui.WhiteListUiState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WhiteListTest {
    @After
    fun tearDown() = stopKoin()

    /**
     * Unlike the other polls in these tests, this one fails with IllegalStateException ("timed
     * out") after 5 s.
     */
    private fun waitUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!check()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun itemsAreAddedListedAndRemoved() {
        val useCase = get<WhiteListUseCase>(WhiteListUseCase::class.java)
        runBlocking {
            useCase.addWebsite("docs.example.com", "w1")
            useCase.addKeyword("homework", "w2")
        }
        val viewModel = WhiteListFragmentViewModel(RuntimeEnvironment.getApplication())
        var shown = emptyList<String>()
        viewModel.uiState.observeForever { if (it is WhiteListUiState.Success) shown = it.list.map { item -> item.appName } }
        // Loading starts only once both rows are counted in the store, so the shown list can reach
        // two entries.
        waitUntil { runBlocking { useCase.getTotalCount() } == 2 }
        viewModel.getWhiteList()
        waitUntil { shown.size == 2 }

        // Picks the keyword entry by name from the current state; the cast throws
        // ClassCastException if that state is not Success.
        viewModel.removeWhiteList((viewModel.uiState.value as WhiteListUiState.Success).list.first { it.appName == "homework" }, false)
        waitUntil { shown == listOf("docs.example.com") }
        // The store itself must also hold only the website afterwards, not just the shown list.
        assertEquals(listOf("docs.example.com"), runBlocking { useCase.getWhiteList() }.map { it.appName })
    }
}
