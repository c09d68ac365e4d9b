/*
 * Checks the block screen message: with nothing saved it is one of the app's string resources
 * quote_1 to quote_11, and after a save AppPreferenceUseCase returns the saved text.
 */
package com.obmefen.blocker.dashboard

import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.dashboard.set_custom_message_for_block_screen.domain.usecase.SetCustomMessageForBlockScreenUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CustomBlockScreenMessageTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun savedMessageIsWhatTheBlockScreenShows() {
        val useCase = get<SetCustomMessageForBlockScreenUseCase>(SetCustomMessageForBlockScreenUseCase::class.java)
        // Nothing saved yet: one of the app's quotes.
        val app = RuntimeEnvironment.getApplication()
        // Looks up each quote by its resource name, so the test holds whatever text those strings
        // contain.
        val quotes = (1..11).map { app.getString(app.resources.getIdentifier("quote_$it", "string", app.packageName)) }
        assertTrue(runBlocking { useCase.getCustomMessageForBlockScreen() } in quotes)
        useCase.setCustomMessageForBlockScreen("Stay focused")
        // Polls up to 500 times at 20 ms, about 10 s in all, because the save lands some time
        // after the call returns.
        for (i in 0 until 500) {
            if (runBlocking { AppPreferenceUseCase.getCustomMessageForBlockScreen() } == "Stay focused") break
            Thread.sleep(20)
        }
        assertEquals("Stay focused", runBlocking { AppPreferenceUseCase.getCustomMessageForBlockScreen() })
    }
}
