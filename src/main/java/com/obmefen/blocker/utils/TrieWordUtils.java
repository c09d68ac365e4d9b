package com.obmefen.blocker.utils;

import org.ahocorasick.trie.Trie;

/**
 * Shared Trie.builder presets for the keyword tries: both ignore case; wholeWordsBuilder also
 * matches whole words only.
 */
public final class TrieWordUtils {

    private TrieWordUtils() {
    }

    public static Trie.TrieBuilder builder() {
        return Trie.builder().ignoreCase();
    }

    public static Trie.TrieBuilder wholeWordsBuilder() {
        return Trie.builder().ignoreCase().onlyWholeWords();
    }
}
