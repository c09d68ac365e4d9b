/*
 * Lists the four ways a blocklist entry can block and turns stored text back into one of them,
 * using the enum name as the text form in both directions.
 */
package com.obmefen.blocker.blocklist.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum BlockingType {
    ALWAYS,
    BLOCK_WINDOW,
    ALLOW_WINDOW,
    SCREEN_TIME;

    /**
     * Each string constant spells its enum constant's name exactly, so it is accepted by
     * fromString and equals what toString returns.
     */
    public static final String STR_ALLOW_WINDOW = "ALLOW_WINDOW";
    public static final String STR_ALWAYS = "ALWAYS";
    public static final String STR_BLOCK_WINDOW = "BLOCK_WINDOW";
    public static final String STR_SCREEN_TIME = "SCREEN_TIME";
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @Override
    public String toString() {
        // Returns the name, so fromString(type.toString()) gives back the same constant.
        return name();
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * A null input becomes ALWAYS. Text that names no constant makes valueOf throw, and the
         * catch turns that into ALWAYS too. The match is case-sensitive: "SCREEN_TIME" gives
         * SCREEN_TIME, but "screen_time" gives ALWAYS.
         */
        public final BlockingType fromString(String blockingType) {
            try {
                return BlockingType.valueOf(blockingType == null ? "ALWAYS" : blockingType);
            } catch (Exception e) {
                return BlockingType.ALWAYS;
            }
        }
    }
}
