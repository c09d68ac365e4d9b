/*
 * Success callback for the banner video's download URL. It turns the Uri into text and stores it
 * in the ObjectRef shared with the dialog method that created it. It then passes the text to
 * setVideoBanner so the video starts. The untyped invoke casts its argument to Uri and returns
 * Unit.
 */
package com.obmefen.blocker.dashboard.pruddy_banner_dialog;

import android.net.Uri;
import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

final class PruddyProductBannerDialog$pruddyBannerURLFromFirebase$1 extends Lambda implements Function1 {
    final ObjectRef<String> downloadUrlRef;
    final PruddyProductBannerDialog dialog;

    @Override
    public Object invoke(Object o) {
        invoke((Uri) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Uri uri) {
        String url = uri.toString();
        Intrinsics.checkNotNullExpressionValue(url, "toString(...)");
        // The ObjectRef is the holder the creating method made, so this write is visible there
        // too.
        downloadUrlRef.element = url;
        dialog.setVideoBanner(downloadUrlRef.element);
        Log.e("MY_TAG", "pruddyBannerURLFromFirebase: Download URL received");
    }

    PruddyProductBannerDialog$pruddyBannerURLFromFirebase$1(ObjectRef<String> downloadUrl, PruddyProductBannerDialog dialog) {
        super(1);
        this.downloadUrlRef = downloadUrl;
        this.dialog = dialog;
    }
}
