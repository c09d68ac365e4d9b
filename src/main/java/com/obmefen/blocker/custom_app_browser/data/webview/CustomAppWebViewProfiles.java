/*
 * Binds WebViews to named WebView profiles and deletes profiles through the androidx.webkit
 * multi-profile API. Both apply and delete do nothing when the profile name is null or the
 * device's WebView lacks multi-profile support. Any exception they raise is swallowed, so callers
 * get no sign of failure.
 */
package com.obmefen.blocker.custom_app_browser.data.webview;

import android.webkit.WebView;

import androidx.webkit.ProfileStore;
import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewFeature;

public final class CustomAppWebViewProfiles {
    public static final int $stable = 0;
    public static final CustomAppWebViewProfiles INSTANCE = new CustomAppWebViewProfiles();
    private static final String TAG = "CustomAppProfiles";

    private CustomAppWebViewProfiles() {
    }

    public final boolean isSupported() {
        return WebViewFeature.isFeatureSupported(WebViewFeature.MULTI_PROFILE);
    }

    public final void apply(WebView view, String profile) {
        if (profile == null || !isSupported()) {
            return;
        }
        try {
            // Ensures the profile exists before binding the view to it.
            ProfileStore.getInstance().getOrCreateProfile(profile).getName();
            WebViewCompat.setProfile(view, profile);
        } catch (Throwable unused) {
        }
    }

    public final void delete(String profile) {
        if (profile == null || !isSupported()) {
            return;
        }
        try {
            // Any exception from the store is swallowed, so the caller cannot tell whether the
            // profile was removed.
            ProfileStore.getInstance().deleteProfile(profile);
        } catch (Throwable unused) {
        }
    }
}
