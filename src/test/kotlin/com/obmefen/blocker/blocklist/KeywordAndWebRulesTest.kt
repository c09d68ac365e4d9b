/*
 * Checks the refusals of the keyword and website dialog through KeywordAndWebDialogViewModel from
 * the Koin graph. A site is first added to the whitelist and polled for up to 5 seconds until
 * WhiteListUseCase finds it. Adding the same site again, this time as a block-list entry, must
 * report the whitelist clash. A restricted word must also be refused.
 */
package com.obmefen.blocker.blocklist

import com.obmefen.blocker.presenter.dialog.keyword_web_dialog.KeywordAndWebDialogViewModel
import com.obmefen.blocker.whitelist.domain.usecase.WhiteListUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/** The add dialog's rules: an entry already in either list, or a restricted word, is refused. */
@RunWith(RobolectricTestRunner::class)
class KeywordAndWebRulesTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun duplicateAndRestrictedEntriesAreRefused() = runBlocking {
        val dialog = get<KeywordAndWebDialogViewModel>(KeywordAndWebDialogViewModel::class.java)
        // With false as the first argument the entry goes to the whitelist, as the wait below on
        // WhiteListUseCase shows.
        assertEquals(true, dialog.checkAndAddDataToDB(false, true, "news.example.com").isAdded)
        val whiteList = get<WhiteListUseCase>(WhiteListUseCase::class.java)
        val end = System.currentTimeMillis() + 5000
        while (!whiteList.isAppExistsByAppName("news.example.com") && System.currentTimeMillis() < end) Thread.sleep(10)

        // The same name, now with true as the first argument, is refused because it is already in
        // the whitelist.
        assertEquals("Already present in whitelist", dialog.checkAndAddDataToDB(true, true, "news.example.com").resultString)
        // Here the second argument is false, unlike the calls above, and the word is still refused
        // by its content.
        assertEquals("Can not add restricted words", dialog.checkAndAddDataToDB(true, false, "porn").resultString)
    }
}
