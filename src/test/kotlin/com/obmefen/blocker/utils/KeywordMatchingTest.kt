package com.obmefen.blocker.utils

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The keyword rules the blocking jobs rest on, through AhoCorasickTrieHelper and its word lists. */
@RunWith(RobolectricTestRunner::class)
class KeywordMatchingTest {

    @After
    fun stopApp() = stopKoin()

    @Test
    fun keywordMatchesAsWholeWordInTextButInsideAUrl() {
        // Page text: a keyword only counts as a whole word, so "analysis" is not adult content.
        assertTrue(AhoCorasickTrieHelper.isAdultContent("free anal videos"))
        assertFalse(AhoCorasickTrieHelper.isAdultContent("data analysis report"))
        // URL: the non-whole-word trie finds the keyword inside the host name.
        assertEquals("porn", AhoCorasickTrieHelper.getTrieForNonWholeWords().firstMatch("https://www.pornhub.com/x")?.keyword)
    }

    @Test
    fun whitelistWordCoversTheKeywordItContains() {
        assertEquals("analysis", AhoCorasickTrieHelper.getReCheckWhiteListEnglish().firstMatch("data analysis report")?.keyword)
    }

    @Test
    fun userListsIgnoreCaseAndSkipEmptyEntries() {
        val blockList = AhoCorasickTrieHelper.getTrieForUserBlockList(listOf("", "Facebook"))
        assertEquals("Facebook", blockList.firstMatch("m.facebook.com/home")?.keyword)
        assertTrue(AhoCorasickTrieHelper.getTrieForUserWhitelist(listOf("Wikipedia")).containsMatch("en.wikipedia.org"))
    }

    @Test
    @Config(qualifiers = "de")
    fun regionalListFollowsTheSystemLanguage() {
        assertTrue(AhoCorasickTrieHelper.getRegionalLanguageTrieForWholeWords().containsMatch("Titten"))
        assertFalse(AhoCorasickTrieHelper.getTrieForWholeWords().containsMatch("Titten"))
    }
}
