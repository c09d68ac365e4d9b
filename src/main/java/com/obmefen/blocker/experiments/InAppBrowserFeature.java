/*
 * Turns a PostHog feature flag into a stored "enabled" or "disabled" string and answers queries
 * from that stored string. resolve asks PostHog to reload flags, and the reload callback reads the
 * flag and saves the result. isEnabled and isUnresolved only read the preference, so they change
 * after that callback runs.
 */
package com.obmefen.blocker.experiments;

import com.obmefen.blocker.app_preferences.AppPreferenceUseCase;

import com.posthog.PostHog;
import com.posthog.PostHogOnFeatureFlags;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class InAppBrowserFeature {
    public static final int $stable = 0;
    private static final String DISABLED = "disabled";
    private static final String ENABLED = "enabled";
    public static final String FEATURE_FLAG_KEY = "in-app-browser-feature-android";
    private static final String TAG = "InAppBrowserFeature";
    public static final InAppBrowserFeature INSTANCE = new InAppBrowserFeature();

    private InAppBrowserFeature() {
    }

    public static void handleFlagsLoaded(InAppBrowserFeature feature) {
        onFlagsLoaded(feature);
    }

    private static final void onFlagsLoaded(InAppBrowserFeature feature) {
        Object result;
        try {
            // Boolean true, or any non-empty String, counts as enabled; anything else counts as
            // disabled. Example: "control" is enabled, "" is disabled.
            Object flag = PostHog.Companion.getFeatureFlag(FEATURE_FLAG_KEY, Boolean.FALSE, null);
            if (flag instanceof Boolean) {
                result = ((Boolean) flag).booleanValue();
            } else {
                result = (flag instanceof String ? ((CharSequence) flag).length() > 0 : false);
            }
        } catch (Throwable th) {
            // Any failure while reading the flag is stored as "disabled", so a resolve that
            // completes never leaves the value blank.
            result = Boolean.FALSE;
        }
        AppPreferenceUseCase.Companion.setInAppBrowserFeature(((Boolean) result).booleanValue() ? ENABLED : DISABLED);
    }

    public final boolean isEnabled() {
        return Intrinsics.areEqual(AppPreferenceUseCase.Companion.getInAppBrowserFeature(), ENABLED);
    }

    /**
     * Blank, including the "" that the debug screen can store, means the flag has not been
     * resolved yet.
     */
    public final boolean isUnresolved() {
        return StringsKt.isBlank(AppPreferenceUseCase.Companion.getInAppBrowserFeature());
    }

    public final void resolve() {
        try {
            // The callback runs when PostHog reports that flags have loaded, and it overwrites the
            // stored value.
            PostHogOnFeatureFlags listener = () -> handleFlagsLoaded(this);
            PostHog.Companion.reloadFeatureFlags(listener);
        } catch (Throwable unused) {
            // a failed reload leaves the stored value unchanged
        }
    }
}
