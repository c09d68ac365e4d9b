/*
 * Checks that a phone-settings keyword added through BlockSettingsDialogViewModel is stored once
 * in the settings list read by SettingsListUseCase. It also checks that the keyword is put into
 * AccessibilityServiceUtils.settingsKeyWordList in lower case. Adding the same keyword a second
 * time must be refused, so the test polls the stored list before it retries. Koin is stopped after
 * each test, so the graph started here does not carry into the next test.
 */
package com.obmefen.blocker.block_phone_settings_dialog_section

import com.obmefen.blocker.dashboard.block_settings_section.domain.repo.usecases.SettingsListUseCase
import com.obmefen.blocker.utils.AccessibilityServiceUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/** "Always block phone settings" keywords: stored, handed to the blocking service, a second copy refused. */
@RunWith(RobolectricTestRunner::class)
class BlockSettingsKeywordTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun keywordReachesTheServiceOnceAndIsStored() {
        val viewModel = BlockSettingsDialogViewModel()
        val first = runBlocking { viewModel.checkAndAddDataToDB("Developer options") }
        val useCase = get<SettingsListUseCase>(SettingsListUseCase::class.java)
        // The row is written in the background (SettingsListDaoImpl), so the second try waits for it.
        val end = System.currentTimeMillis() + 5000
        // Polls every 20 ms for up to 5 seconds. If the row never appears, the loop just ends and
        // the assertions below report the failure.
        while (runBlocking { useCase.getDataFromSettingsListDb() }.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        val second = runBlocking { viewModel.checkAndAddDataToDB("Developer options") }

        // Both results are compared as one list, so a failure shows which add went wrong: the
        // first add must succeed and the duplicate must fail.
        assertEquals(listOf(true, false), listOf(first.isSuccessful, second.isSuccessful))
        // The service list is checked for the lowered form "developer options", not for the text
        // as typed.
        assertTrue("developer options" in AccessibilityServiceUtils.settingsKeyWordList)
        val stored = runBlocking { useCase.getDataFromSettingsListDb() }
        // Exactly one stored row shows that the refused second add wrote nothing.
        assertEquals(1, stored.size)
    }
}
