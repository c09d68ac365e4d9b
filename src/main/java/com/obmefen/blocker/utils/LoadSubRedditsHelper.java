package com.obmefen.blocker.utils;

import java.util.List;

/**
 * Words that mark an adult subreddit name. No separate subreddit list ships with the app, so this
 * reads the English whole-word adult list.
 */
public class LoadSubRedditsHelper {

    public static List<String> adultSubReddits() {
        return LoadLanguageHelper.getEnglishLangAdultList(true);
    }
}
