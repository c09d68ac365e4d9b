package com.obmefen.blocker.custom_app_browser.data.webview;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.ProfileBoundaryInterface;
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;

import unnamed.ApiGate;
import unnamed.FloatingButton;
import unnamed.ProfileBinder;
import unnamed.TaggedHolder;
import unnamed.WebViewFeatures;

/**
 * Wraps WebView multi-profile support. Every call does nothing when profile is null or the feature
 * is missing.
 */
public final class CustomAppWebViewProfiles {
    public static final int $stable = 0;
    public static final CustomAppWebViewProfiles INSTANCE = new CustomAppWebViewProfiles();
    private static final String TAG = "CustomAppProfiles";

    private CustomAppWebViewProfiles() {
    }

    public final boolean isSupported() {
        return WebViewFeatures.isSupported("MULTI_PROFILE");
    }

    public final void apply(WebView view, String profile) {
        if (profile == null || !isSupported()) {
            return;
        }
        try {
            TaggedHolder taggedHolderInstance = TaggedHolder.getInstance();
            // A failed second check throws and is caught below, so it also ends with nothing done.
            if (!ApiGate.MULTI_PROFILE.isSupported()) {
                throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
            }
            // Ensures the profile exists before binding the view to it.
            ((ProfileBoundaryInterface) FloatingButton.createProxy(ProfileBoundaryInterface.class, ((ProfileStoreBoundaryInterface) taggedHolderInstance.value).getOrCreateProfile(profile))).getName();
            // Errors are swallowed, so the caller gets no signal when binding fails.
            ProfileBinder.bind(view, profile);
        } catch (Throwable unused) {
        }
    }

    public final void delete(String profile) {
        if (profile == null || !isSupported()) {
            return;
        }
        try {
            // Any error from the profile store is swallowed, so the caller cannot tell whether the
            // profile was removed.
            TaggedHolder taggedHolderInstance = TaggedHolder.getInstance();
            if (!ApiGate.MULTI_PROFILE.isSupported()) {
                throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
            }
            ((ProfileStoreBoundaryInterface) taggedHolderInstance.value).deleteProfile(profile);
        } catch (Throwable unused) {
        }
    }
}
