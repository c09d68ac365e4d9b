/*
 * Builds Aho-Corasick tries over word lists so callers can test text against adult-content
 * keywords, subreddit names, whitelist words, and user-supplied block and allow lists. All logic
 * lives in the nested Companion, whose single instance is created in the static initializer; the
 * static methods on the outer class forward to it. Language-specific tries pick their word list
 * from the system locale and fall back to English. Nothing is cached: every getter builds a new
 * trie from its source list on each call, so callers that match often should keep the returned
 * trie. isAdultContent is the only method that matches text itself, and it combines two of the
 * tries.
 */
package com.obmefen.blocker.utils;

import android.content.res.Configuration;
import android.content.res.Resources;

import org.ahocorasick.trie.Trie;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class AhoCorasickTrieHelper {
    /**
     * Public and final, so Java callers can reach the Companion methods directly; it is assigned
     * in the static block at the end of the class.
     */
    public static final Companion Companion;
    public static final int $stable = 0;


    public static final class Companion {

        /**
         * Private, so the instance created in the outer class's static initializer is the only
         * one.
         */
        private Companion() {
        }
        
        /**
         * Uses the English list whatever the system language, through
         * TrieWordUtils.wholeWordsBuilder with the list loaded by passing true. The result matches
         * what getTrieRegional(true) returns on a system whose language has no branch there.
         */
        public final Trie getTrieForWholeWords() {
            final Trie.TrieBuilder builder = TrieWordUtils.wholeWordsBuilder();
            builder.addKeywords(LoadLanguageHelper.getEnglishLangAdultList(true));
            // getClass() on the built trie throws NullPointerException if build() ever returned
            // null, so a null trie never reaches the caller; the same guard follows every build()
            // in this class.
            Trie trie = builder.build();
            trie.getClass();
            return trie;
        }

        /**
         * Passes true, so the regional list is loaded the same way as the English one in
         * getTrieForWholeWords, and the two tries can be used side by side, as isAdultContent
         * does.
         */
        public final Trie getRegionalLanguageTrieForWholeWords() {
            return getTrieRegional(true);
        }


        // Picks the adult word list for the system language; English is the fallback.
        private final Trie getTrieRegional(boolean addIgnoreCase) {
            // Resources.getSystem() carries the device-wide configuration, so the branch follows
            // the system language rather than any locale set on this app's own resources.
            Configuration config = Resources.getSystem().getConfiguration();

            // getLanguage() gives only the language part of the primary locale: both a de_AT and a
            // de_DE system give "de" and reach the German branch.
            String language = config.locale.getLanguage();
            // Every branch has the same shape: addIgnoreCase true pairs
            // TrieWordUtils.wholeWordsBuilder with the list loaded by passing true, and false
            // pairs TrieWordUtils.builder with the list loaded by passing false. The third
            // argument true makes the code comparison ignore letter case. All the codes differ, so
            // at most one branch can match, and the order of the chain does not change the result.
            if (StringsKt.equals(language, "de", true)) {
                // This side is reached through getRegionalLanguageTrieForWholeWords, and through
                // it by isAdultContent.
                if (addIgnoreCase) {
                    final Trie.TrieBuilder builder = TrieWordUtils.wholeWordsBuilder();
                    builder.addKeywords(LoadLanguageHelper.getGermanLangAdultList(true));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                } else {
                    // Only getRegionalLanguageTrieForNonWholeWords passes false, so the else side
                    // of each branch serves that method alone.
                    final Trie.TrieBuilder builder = TrieWordUtils.builder();
                    builder.addKeywords(LoadLanguageHelper.getGermanLangAdultList(false));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                }
            } else if (StringsKt.equals(language, "it", true)) {
                if (addIgnoreCase) {
                    final Trie.TrieBuilder builder = TrieWordUtils.wholeWordsBuilder();
                    builder.addKeywords(LoadLanguageHelper.getItalianLangAdultList(true));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                } else {
                    final Trie.TrieBuilder builder = TrieWordUtils.builder();
                    builder.addKeywords(LoadLanguageHelper.getItalianLangAdultList(false));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                }
            } else if (StringsKt.equals(language, "pt", true)) {
                if (addIgnoreCase) {
                    final Trie.TrieBuilder builder = TrieWordUtils.wholeWordsBuilder();
                    builder.addKeywords(LoadLanguageHelper.getPortLangAdultList(true));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                } else {
                    final Trie.TrieBuilder builder = TrieWordUtils.builder();
                    builder.addKeywords(LoadLanguageHelper.getPortLangAdultList(false));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                }
            } else if (StringsKt.equals(language, "fr", true)){
                if (addIgnoreCase) {
                    final Trie.TrieBuilder builder = TrieWordUtils.wholeWordsBuilder();
                    builder.addKeywords(LoadLanguageHelper.getFrenchLangAdultList(true));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                } else {
                    final Trie.TrieBuilder builder = TrieWordUtils.builder();
                    builder.addKeywords(LoadLanguageHelper.getFrenchLangAdultList(false));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                }
            } else if (StringsKt.equals(language, "es", true)) {
                if (addIgnoreCase) {
                    final Trie.TrieBuilder builder = TrieWordUtils.wholeWordsBuilder();
                    builder.addKeywords(LoadLanguageHelper.getSpanichLangAdultList(true));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                } else {
                    final Trie.TrieBuilder builder = TrieWordUtils.builder();
                    builder.addKeywords(LoadLanguageHelper.getSpanichLangAdultList(false));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                }
            } else if (StringsKt.equals(language, "ru", true)) {
                if (addIgnoreCase) {
                    final Trie.TrieBuilder builder = TrieWordUtils.wholeWordsBuilder();
                    builder.addKeywords(LoadLanguageHelper.getRussianLangAdultList(true));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                } else {
                    final Trie.TrieBuilder builder = TrieWordUtils.builder();
                    builder.addKeywords(LoadLanguageHelper.getRussianLangAdultList(false));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                }
            } else if (StringsKt.equals(language, "ar", true)) {
                if (addIgnoreCase) {
                    final Trie.TrieBuilder builder = TrieWordUtils.wholeWordsBuilder();
                    builder.addKeywords(LoadLanguageHelper.getArabicLangAdultList(true));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                } else {
                    final Trie.TrieBuilder builder = TrieWordUtils.builder();
                    builder.addKeywords(LoadLanguageHelper.getArabicLangAdultList(false));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                }
            } else if (StringsKt.equals(language, "sk", true)) {
                if (addIgnoreCase) {
                    final Trie.TrieBuilder builder = TrieWordUtils.wholeWordsBuilder();
                    builder.addKeywords(LoadLanguageHelper.getSlovakLangAdultList(true));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                } else {
                    final Trie.TrieBuilder builder = TrieWordUtils.builder();
                    builder.addKeywords(LoadLanguageHelper.getSlovakLangAdultList(false));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                }
            } else if (StringsKt.equals(language, "nl", true)) {
                if (addIgnoreCase) {
                    final Trie.TrieBuilder builder = TrieWordUtils.wholeWordsBuilder();
                    builder.addKeywords(LoadLanguageHelper.getDutchLangAdultList(true));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                } else {
                    final Trie.TrieBuilder builder = TrieWordUtils.builder();
                    builder.addKeywords(LoadLanguageHelper.getDutchLangAdultList(false));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                }
            } else if (StringsKt.equals(language, "ja", true)) {
                if (addIgnoreCase) {
                    final Trie.TrieBuilder builder = TrieWordUtils.wholeWordsBuilder();
                    builder.addKeywords(LoadLanguageHelper.getJapaneseLangAdultList(true));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                } else {
                    final Trie.TrieBuilder builder = TrieWordUtils.builder();
                    builder.addKeywords(LoadLanguageHelper.getJapaneseLangAdultList(false));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                }
            } else if (StringsKt.equals(language, "be", true)) {
                if (addIgnoreCase) {
                    final Trie.TrieBuilder builder = TrieWordUtils.wholeWordsBuilder();
                    builder.addKeywords(LoadLanguageHelper.getBelarusimLangAdultList(true));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                } else {
                    final Trie.TrieBuilder builder = TrieWordUtils.builder();
                    builder.addKeywords(LoadLanguageHelper.getBelarusimLangAdultList(false));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                }
            } else if (StringsKt.equals(language, "bg", true)) {
                if (addIgnoreCase) {
                    final Trie.TrieBuilder builder = TrieWordUtils.wholeWordsBuilder();
                    builder.addKeywords(LoadLanguageHelper.getBulgariumLangAdultList(true));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                } else {
                    final Trie.TrieBuilder builder = TrieWordUtils.builder();
                    builder.addKeywords(LoadLanguageHelper.getBulgariumLangAdultList(false));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                }
            } else if (StringsKt.equals(language, "cs", true)) {
                if (addIgnoreCase) {
                    final Trie.TrieBuilder builder = TrieWordUtils.wholeWordsBuilder();
                    builder.addKeywords(LoadLanguageHelper.getCzechLangAdultList(true));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                } else {
                    final Trie.TrieBuilder builder = TrieWordUtils.builder();
                    builder.addKeywords(LoadLanguageHelper.getCzechLangAdultList(false));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                }
            } else if (StringsKt.equals(language, "da", true)) {
                if (addIgnoreCase) {
                    final Trie.TrieBuilder builder = TrieWordUtils.wholeWordsBuilder();
                    builder.addKeywords(LoadLanguageHelper.getDanishLangAdultList(true));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                } else {
                    final Trie.TrieBuilder builder = TrieWordUtils.builder();
                    builder.addKeywords(LoadLanguageHelper.getDanishLangAdultList(false));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                }
            } else if (StringsKt.equals(language, "et", true)) {
                if (addIgnoreCase) {
                    final Trie.TrieBuilder builder = TrieWordUtils.wholeWordsBuilder();
                    builder.addKeywords(LoadLanguageHelper.getEstonianLangAdultList(true));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                } else {
                    final Trie.TrieBuilder builder = TrieWordUtils.builder();
                    builder.addKeywords(LoadLanguageHelper.getEstonianLangAdultList(false));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                }
            } else if (StringsKt.equals(language, "fi", true)) {
                if (addIgnoreCase) {
                    final Trie.TrieBuilder builder = TrieWordUtils.wholeWordsBuilder();
                    builder.addKeywords(LoadLanguageHelper.getFinnishLangAdultList(true));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                } else {
                    final Trie.TrieBuilder builder = TrieWordUtils.builder();
                    builder.addKeywords(LoadLanguageHelper.getFinnishLangAdultList(false));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                }
            } else if (StringsKt.equals(language, "fa", true)) {
                if (addIgnoreCase) {
                    final Trie.TrieBuilder builder = TrieWordUtils.wholeWordsBuilder();
                    builder.addKeywords(LoadLanguageHelper.getPersianLangAdultList(true));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                } else {
                    final Trie.TrieBuilder builder = TrieWordUtils.builder();
                    builder.addKeywords(LoadLanguageHelper.getPersianLangAdultList(false));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                }
            } else if (StringsKt.equals(language, "ga", true)) {
                if (addIgnoreCase) {
                    final Trie.TrieBuilder builder = TrieWordUtils.wholeWordsBuilder();
                    builder.addKeywords(LoadLanguageHelper.getIrishLangAdultList(true));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                } else {
                    final Trie.TrieBuilder builder = TrieWordUtils.builder();
                    builder.addKeywords(LoadLanguageHelper.getIrishLangAdultList(false));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                }
            } else if (StringsKt.equals(language, "hu", true)) {
                if (addIgnoreCase) {
                    final Trie.TrieBuilder builder = TrieWordUtils.wholeWordsBuilder();
                    builder.addKeywords(LoadLanguageHelper.getHungaryLangAdultList(true));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                } else {
                    final Trie.TrieBuilder builder = TrieWordUtils.builder();
                    builder.addKeywords(LoadLanguageHelper.getHungaryLangAdultList(false));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                }
            } else if (StringsKt.equals(language, "is", true)) {
                if (addIgnoreCase) {
                    final Trie.TrieBuilder builder = TrieWordUtils.wholeWordsBuilder();
                    builder.addKeywords(LoadLanguageHelper.getIcelandicLangAdultList(true));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                } else {
                    final Trie.TrieBuilder builder = TrieWordUtils.builder();
                    builder.addKeywords(LoadLanguageHelper.getIcelandicLangAdultList(false));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                }
            } else if (StringsKt.equals(language, "ka", true)) {
                if (addIgnoreCase) {
                    final Trie.TrieBuilder builder = TrieWordUtils.wholeWordsBuilder();
                    builder.addKeywords(LoadLanguageHelper.getGeorgianLangAdultList(true));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                } else {
                    final Trie.TrieBuilder builder = TrieWordUtils.builder();
                    builder.addKeywords(LoadLanguageHelper.getGeorgianLangAdultList(false));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                }
            } else if (StringsKt.equals(language, "pl", true)) {
                if (addIgnoreCase) {
                    final Trie.TrieBuilder builder = TrieWordUtils.wholeWordsBuilder();
                    builder.addKeywords(LoadLanguageHelper.getPolandLangAdultList(true));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                } else {
                    final Trie.TrieBuilder builder = TrieWordUtils.builder();
                    builder.addKeywords(LoadLanguageHelper.getPolandLangAdultList(false));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                }
            } else if (StringsKt.equals(language, "ro", true)) {
                if (addIgnoreCase) {
                    final Trie.TrieBuilder builder = TrieWordUtils.wholeWordsBuilder();
                    builder.addKeywords(LoadLanguageHelper.getRomanianLangAdultList(true));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                } else {
                    final Trie.TrieBuilder builder = TrieWordUtils.builder();
                    builder.addKeywords(LoadLanguageHelper.getRomanianLangAdultList(false));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                }
            } else if (StringsKt.equals(language, "tr", true)) {
                if (addIgnoreCase) {
                    final Trie.TrieBuilder builder = TrieWordUtils.wholeWordsBuilder();
                    builder.addKeywords(LoadLanguageHelper.getTurkeyLangAdultList(true));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                } else {
                    final Trie.TrieBuilder builder = TrieWordUtils.builder();
                    builder.addKeywords(LoadLanguageHelper.getTurkeyLangAdultList(false));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                }
            } else if (StringsKt.equals(language, "uk", true)) {
                if (addIgnoreCase) {
                    final Trie.TrieBuilder builder = TrieWordUtils.wholeWordsBuilder();
                    builder.addKeywords(LoadLanguageHelper.getUkraineLangAdultList(true));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                } else {
                    final Trie.TrieBuilder builder = TrieWordUtils.builder();
                    builder.addKeywords(LoadLanguageHelper.getUkraineLangAdultList(false));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                }
            } else if (StringsKt.equals(language, "vi", true)) {
                if (addIgnoreCase) {
                    final Trie.TrieBuilder builder = TrieWordUtils.wholeWordsBuilder();
                    builder.addKeywords(LoadLanguageHelper.getVietnamLangAdultList(true));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                } else {
                    final Trie.TrieBuilder builder = TrieWordUtils.builder();
                    builder.addKeywords(LoadLanguageHelper.getVietnamLangAdultList(false));
                    Trie trie = builder.build();
                    trie.getClass();
                    return trie;
                }
            }
            // Reached for "en" and for every code without a branch above, such as "zh" or "ko".
            // The English list is then loaded with the same true/false pairing as the regional
            // lists.
            if (addIgnoreCase) {
                final Trie.TrieBuilder builder = TrieWordUtils.wholeWordsBuilder();
                builder.addKeywords(LoadLanguageHelper.getEnglishLangAdultList(true));
                Trie trie = builder.build();
                trie.getClass();
                return trie;
            } else {
                final Trie.TrieBuilder builder = TrieWordUtils.builder();
                builder.addKeywords(LoadLanguageHelper.getEnglishLangAdultList(false));
                Trie trie = builder.build();
                trie.getClass();
                return trie;
            }
        }

        /**
         * Unlike the others, this trie is configured directly rather than through TrieWordUtils.
         * ignoreCase matches regardless of letter case, onlyWholeWords rejects hits inside longer
         * words, and stopOnHit ends a scan at the first match, which suits yes/no checks rather
         * than collecting every hit.
         */
        public final Trie getTrieRedditList() {
            final Trie.TrieBuilder builder = Trie.builder().ignoreCase().onlyWholeWords().stopOnHit();
            builder.addKeywords(LoadSubRedditsHelper.adultSubReddits());
            Trie trie = builder.build();
            trie.getClass();
            return trie;
        }



        /**
         * Loads the English list with false into the plain TrieWordUtils.builder, the same pairing
         * as the false side of getTrieRegional's English fallback.
         */
        public final Trie getTrieForNonWholeWords() {
            final Trie.TrieBuilder builder = TrieWordUtils.builder();
            builder.addKeywords(LoadLanguageHelper.getEnglishLangAdultList(false));
            Trie trie = builder.build();
            trie.getClass();
            return trie;
        }

        /**
         * Passes false, so the branch chosen in getTrieRegional takes its plain-builder side.
         */
        public final Trie getRegionalLanguageTrieForNonWholeWords() {
            return getTrieRegional(false);
        }

        /**
         * The || is evaluated left to right: when the English whole-word trie already finds a
         * match, the regional trie is never built. Both tries are rebuilt on every call. On an
         * English or unlisted system language, the second trie is built from the same English
         * list, so text with no English hit is scanned a second time over the same keywords.
         */
        public final boolean isAdultContent(String text) {
            return getTrieForWholeWords().containsMatch(text) || getRegionalLanguageTrieForWholeWords().containsMatch(text);
        }

        /**
         * Puts the English whitelist words into the plain TrieWordUtils.builder, whatever the
         * system language.
         */
        public final Trie getReCheckWhiteListEnglish() {
            final Trie.TrieBuilder builder = TrieWordUtils.builder();
            builder.addKeywords(WhiteListWordsHelper.Companion.getEnglishLangWhiteList());
            Trie trie = builder.build();
            trie.getClass();
            return trie;
        }

        /**
         * Covers six languages (German, Spanish, French, Italian, Dutch and Portuguese) and
         * returns the English whitelist for every other code. The language comes from
         * LanguageUtils rather than the Resources lookup used by getTrieRegional, and the equals
         * checks here are case-sensitive.
         */
        public final Trie getReCheckWhiteListWordsRegional() {
            String systemLanguage = LanguageUtils.Companion.getSystemLanguage();

            // The hash selects a case, and the equals check inside it confirms the match, because
            // distinct strings can share a hash. For a two-letter code the hash is
            // first*31+second: "de" gives 100*31+101 = 3201, and "es" gives 101*31+115 = 3246.
            switch (systemLanguage.hashCode()) {
                case 3201:
                    if (systemLanguage.equals("de")) {
                        final Trie.TrieBuilder builder = TrieWordUtils.builder();
                        builder.addKeywords(WhiteListWordsHelper.Companion.getGerLangWhiteListWords());
                        Trie trie = builder.build();
                        trie.getClass();
                        return trie;
                    }
                    // A hash match with a different string breaks out to the English fallback
                    // below, as does the default case.
                    break;
                case 3246:
                    if (systemLanguage.equals("es")) {
                        final Trie.TrieBuilder builder = TrieWordUtils.builder();
                        builder.addKeywords(WhiteListWordsHelper.Companion.getSpanishLangWhiteListWords());
                        Trie trie = builder.build();
                        trie.getClass();
                        return trie;
                    }
                    break;
                case 3276:
                    if (systemLanguage.equals("fr")) {
                        final Trie.TrieBuilder builder = TrieWordUtils.builder();
                        builder.addKeywords(WhiteListWordsHelper.Companion.getFrenchWhiteListWords());
                        Trie trie = builder.build();
                        trie.getClass();
                        return trie;
                    }
                    break;
                case 3371:
                    if (systemLanguage.equals("it")) {
                        final Trie.TrieBuilder builder = TrieWordUtils.builder();
                        builder.addKeywords(WhiteListWordsHelper.Companion.getItalianLangWhiteListWords());
                        Trie trie = builder.build();
                        trie.getClass();
                        return trie;
                    }
                    break;
                case 3518:
                    if (systemLanguage.equals("nl")) {
                        final Trie.TrieBuilder builder = TrieWordUtils.builder();
                        builder.addKeywords(WhiteListWordsHelper.Companion.getDutchLangWhiteListWords());
                        Trie trie = builder.build();
                        trie.getClass();
                        return trie;
                    }
                    break;
                case 3588:
                    if (systemLanguage.equals("pt")) {
                        final Trie.TrieBuilder builder = TrieWordUtils.builder();
                        builder.addKeywords(WhiteListWordsHelper.Companion.getPortuLangWhiteListWords());
                        Trie trie = builder.build();
                        trie.getClass();
                        return trie;
                    }
                    break;
                default:
                    break;
            }
            // Fallback for every language without a case above, English included.
            final Trie.TrieBuilder builder = TrieWordUtils.builder();
            builder.addKeywords(WhiteListWordsHelper.Companion.getEnglishLangWhiteList());
            Trie trie = builder.build();
            trie.getClass();
            return trie;
        }

        /**
         * Each non-empty entry becomes a keyword of a trie built by TrieWordUtils.builder. A null
         * list throws NullPointerException when it is copied. An empty list, or one holding only
         * null or empty strings, yields a trie with no keywords.
         */
        public final Trie getTrieForUserBlockList(List<String> userBlocklist) {
            final Trie.TrieBuilder builder = TrieWordUtils.builder();
            // Iterates over a copy, so the loop walks a snapshot taken when the copy is made
            // rather than the caller's list.
            for (String keyword : new ArrayList<>(userBlocklist)) {
                // Drops null and zero-length entries: for ["abc", "", null], only "abc" is added.
                if (keyword != null && keyword.length() != 0) {
                    builder.addKeywords(keyword);
                }
            }
            Trie build = builder.build();
            build.getClass();
            return build;
        }

        /**
         * Unlike the block list, entries are added as given, with no null or empty filtering. The
         * trie is also configured directly with ignoreCase and stopOnHit but without
         * onlyWholeWords, so an entry can match inside a longer word.
         */
        public final Trie getTrieForUserWhitelist(List<String> userWhitelist) {
            final Trie.TrieBuilder builder = Trie.builder().ignoreCase().stopOnHit();
            builder.addKeywords(userWhitelist);
            Trie build = builder.build();
            build.getClass();
            return build;
        }
    }


    // Kotlin callers call these on the class, as they would a Kotlin companion's @JvmStatic members.
    public static Trie getTrieForWholeWords() {
        return Companion.getTrieForWholeWords();
    }

    public static Trie getRegionalLanguageTrieForWholeWords() {
        return Companion.getRegionalLanguageTrieForWholeWords();
    }

    public static Trie getTrieRedditList() {
        return Companion.getTrieRedditList();
    }

    public static Trie getTrieForNonWholeWords() {
        return Companion.getTrieForNonWholeWords();
    }

    public static Trie getRegionalLanguageTrieForNonWholeWords() {
        return Companion.getRegionalLanguageTrieForNonWholeWords();
    }

    /**
     * Has the same short-circuit and per-call rebuilding as Companion.isAdultContent, since it
     * only forwards.
     */
    public static boolean isAdultContent(String text) {
        return Companion.isAdultContent(text);
    }

    public static Trie getReCheckWhiteListEnglish() {
        return Companion.getReCheckWhiteListEnglish();
    }

    public static Trie getReCheckWhiteListWordsRegional() {
        return Companion.getReCheckWhiteListWordsRegional();
    }

    public static Trie getTrieForUserBlockList(List<String> userBlocklist) {
        return Companion.getTrieForUserBlockList(userBlocklist);
    }

    public static Trie getTrieForUserWhitelist(List<String> userWhitelist) {
        return Companion.getTrieForUserWhitelist(userWhitelist);
    }

    static {
        // The single Companion instance is set when the class initializes, before any static
        // wrapper can run.
        Companion = new Companion();
    }
}
