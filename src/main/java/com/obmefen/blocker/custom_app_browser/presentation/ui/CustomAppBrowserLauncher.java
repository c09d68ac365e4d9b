/*
 * Opens the in-app browser activity for one site id. It passes the id as the "site" extra and adds
 * fade animations when they can be built, and neither step lets an exception reach the caller.
 */
package com.obmefen.blocker.custom_app_browser.presentation.ui;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blocking.sites.R;

import kotlin.jvm.internal.Intrinsics;


public final class CustomAppBrowserLauncher {

    public static final int $stable = 0;

    private static final String TAG = "CustomAppBrowser";

    public static final CustomAppBrowserLauncher INSTANCE = new CustomAppBrowserLauncher();

    private CustomAppBrowserLauncher() {
    }

    /**
     * Both parameters fail the Kotlin null check before any intent is built.
     */
    public final void open(Context context, String siteId) {
        Bundle options;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(siteId, "siteId");
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity, such as
        // an application context.
        Intent intent = new Intent(context, InAppBrowserActivity.class).putExtra("site", siteId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intrinsics.checkNotNullExpressionValue(intent, "addFlags(...)");
        try {
            // If building the animation bundle throws, the catch sets options to null.
            options = ActivityOptions.makeCustomAnimation(context, R.anim.fade_in, R.anim.fade_out).toBundle();
        } catch (Throwable th) {
            options = null;
        }
        // Without animation options the activity is started with defaults.
        try {
            context.startActivity(intent, options);
        } catch (Throwable th2) {
            // Launch failures are ignored.
        }
    }
}
