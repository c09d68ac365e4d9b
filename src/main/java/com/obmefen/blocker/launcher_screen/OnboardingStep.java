/*
 * Orders the onboarding steps and lets callers move one step forward or back. Each step carries a
 * state machine name that need not match the constant, e.g. HEARD_FROM holds "MarketAnalysis".
 */
package com.obmefen.blocker.launcher_screen;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OnboardingStep {
    SPLASH("SplashScreen"),
    NAME_DOG("NameDog"),
    PURPOSE("Purpose"),
    HEARD_FROM("MarketAnalysis"),
    CONGRATULATIONS("Congratulations"),
    BRAIN("Brain"),
    AFTER_NAMING("AfterNaming"),
    AI_BLOCKING("AIBlocking"),
    ACC_PARTNER("AccPartner"),
    SOCIAL_MEDIA("SocialMedia"),
    STREAKS("Streaks"),
    PRIVACY("Privacy"),
    NOTIFICATIONS("Notifications");

    private static final EnumEntries<OnboardingStep> ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String stateMachine;

    OnboardingStep(String stateMachine) {
        this.stateMachine = stateMachine;
    }

    public static EnumEntries<OnboardingStep> getEntries() {
        return ENTRIES;
    }

    public final String getStateMachine() {
        return this.stateMachine;
    }

    public final OnboardingStep next() {
        // Looks up by ordinal, so declaration order is the flow order. NOTIFICATIONS (ordinal 12)
        // asks for index 13 and gets null.
        return CollectionsKt.getOrNull(getEntries(), ordinal() + 1);
    }

    public final OnboardingStep previous() {
        // SPLASH asks for index -1, which getOrNull turns into null instead of throwing.
        return CollectionsKt.getOrNull(getEntries(), ordinal() - 1);
    }
}
