package com.obmefen.blocker.dashboard.pruddy_banner_dialog;

import android.net.Uri;
import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

final class PruddyProductBannerDialog$pruddyBannerURLFromFirebase$1 extends Lambda implements Function1 {
    final ObjectRef<String> $downloadUrl;
    final PruddyProductBannerDialog this$0;

    @Override
    public Object invoke(Object o) {
        invoke((Uri) o);
        return Unit.INSTANCE;
    }

    /**
     * Success callback for the download URL. It stores the URL string, then starts the video from
     * it. Tasks runs listeners added without an executor on the main thread, so the views can be
     * touched here.
     */
    public final void invoke(Uri uri) {
        ObjectRef<String> downloadUrl = $downloadUrl;
        String url = uri.toString();
        Intrinsics.checkNotNullExpressionValue(url, "toString(...)");
        downloadUrl.element = url;
        this$0.setVideoBanner($downloadUrl.element);
        Log.e("MY_TAG", "pruddyBannerURLFromFirebase: Download URL received");
    }

    PruddyProductBannerDialog$pruddyBannerURLFromFirebase$1(ObjectRef<String> downloadUrl, PruddyProductBannerDialog dialog) {
        super(1);
        $downloadUrl = downloadUrl;
        this$0 = dialog;
    }
}
