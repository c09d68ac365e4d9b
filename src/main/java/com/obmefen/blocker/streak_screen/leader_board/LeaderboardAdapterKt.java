/*
 * Builds a flag emoji from a two-letter country code by shifting each letter to a code point and
 * joining the results.
 */
package com.obmefen.blocker.streak_screen.leader_board;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

public final class LeaderboardAdapterKt {
    public static CharSequence codePointToString(int codePoint) {
        return codePointToChars(codePoint);
    }

    public static final String countryCodeToFlag(String code) {
        code.getClass();
        // Codes such as "" or "USA" come back unchanged.
        if (code.length() != 2) return code;

        // Locale.ROOT keeps "us" and "US" equal under any device language.
        String upper = code.toUpperCase(Locale.ROOT);
        upper.getClass();
        ArrayList<Integer> codePoints = new ArrayList<>(upper.length());
        // Shift each letter into the regional indicator symbol range
        for (int i = 0; i < upper.length(); i++) {
            // For example, 'U' (85) becomes 127482.
            codePoints.add(upper.charAt(i) + 127397);
        }
        // An empty separator, prefix and postfix with limit -1 join every converted code point
        // with nothing between them.
        return CollectionsKt.joinToString(codePoints, "", "", "", -1, "...", LeaderboardAdapterKt::codePointToString);
    }

    private static final CharSequence codePointToChars(int codePoint) {
        char[] chars = Character.toChars(codePoint);
        chars.getClass();
        return new String(chars);
    }
}
