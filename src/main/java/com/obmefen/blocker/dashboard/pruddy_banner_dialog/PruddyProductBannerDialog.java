package com.obmefen.blocker.dashboard.pruddy_banner_dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;

import androidx.fragment.app.DialogFragment;

import com.blocking.sites.R;
import com.blocking.sites.databinding.DialogPruddyBannerBinding;
import com.obmefen.blocker.analytics.AnalyticsLogger;
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase;
import com.obmefen.blocker.firebase.FirebaseUtils;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.StorageReference;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Non-cancelable dialog promoting another app. It shows a looping video fetched from Firebase
 * Storage, links to the app's Play Store page, and has a never-show checkbox saved to app
 * preferences.
 */
public final class PruddyProductBannerDialog extends DialogFragment {
    private DialogPruddyBannerBinding binding;
    private OnDismissListener onDismissListener;

    public interface OnDismissListener {
        void onDismiss(boolean dismissed);
    }

    /**
     * Starts the view intent through the hosting activity. requireActivity throws if the fragment
     * is not attached, so call this only from live UI events.
     */
    private final void openPlayStoreFromPruddyBanner() {
        Intent playStoreIntent;
        try {
            playStoreIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + BannerVideoConstants.PRUDDY_APP_PACKAGE_NAME));
            requireActivity().startActivity(playStoreIntent);
        } catch (ActivityNotFoundException e) {
            playStoreIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://partner-app.example/"));
            requireActivity().startActivity(playStoreIntent);
        }
    }

    /**
     * Fetches the banner video's download URL asynchronously. Playback starts only when the URL
     * arrives. On failure only a log line is written, and the video view stays empty.
     */
    private final void pruddyBannerURLFromFirebase() {
        StorageReference videoStorageRef = FirebaseUtils.Companion.getStorageReference().getReference();
        Intrinsics.checkNotNullExpressionValue(videoStorageRef, "getReference(...)");
        StorageReference videoStorageRef2 = videoStorageRef.child("other_product_banners/pruddy_download.mp4");
        Intrinsics.checkNotNullExpressionValue(videoStorageRef2, "child(...)");
        ObjectRef<String> downloadUrlRef = new ObjectRef<>();
        downloadUrlRef.element = "";
        Task<Uri> downloadUrl = videoStorageRef2.getDownloadUrl();
        Function1<Uri, ?> onUrlReceived = new PruddyProductBannerDialog$pruddyBannerURLFromFirebase$1(downloadUrlRef, this);
        downloadUrl.addOnSuccessListener(o -> pruddyBannerURLFromFirebase$lambda$4(onUrlReceived, o)).addOnFailureListener(e -> pruddyBannerURLFromFirebase$lambda$5(e));
    }

    private static final void pruddyBannerURLFromFirebase$lambda$4(Function1<Uri, ?> tmp0, Uri p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    private static final void pruddyBannerURLFromFirebase$lambda$5(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        Log.e("MY_TAG", "pruddyBannerURLFromFirebase: Error getting download URL: " + exception);
    }

    /**
     * Called from the URL callback. It throws if the binding was never assigned in onCreateView.
     */
    final void setVideoBanner(String path) {
        DialogPruddyBannerBinding dialogPruddyBannerBinding = null;
        DialogPruddyBannerBinding dialogPruddyBannerBinding2 = this.binding;
        if (dialogPruddyBannerBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogPruddyBannerBinding2 = null;
        }
        dialogPruddyBannerBinding2.bannerVideo.setVideoPath(path);
        DialogPruddyBannerBinding dialogPruddyBannerBinding3 = this.binding;
        if (dialogPruddyBannerBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogPruddyBannerBinding3 = null;
        }
        dialogPruddyBannerBinding3.bannerVideo.start();
        DialogPruddyBannerBinding dialogPruddyBannerBinding4 = this.binding;
        if (dialogPruddyBannerBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            dialogPruddyBannerBinding = dialogPruddyBannerBinding4;
        }
        // Restart the video whenever it finishes so it loops
        dialogPruddyBannerBinding.bannerVideo.setOnCompletionListener(player -> setVideoBanner$lambda$6(this, player));
    }

    private static final void setVideoBanner$lambda$6(PruddyProductBannerDialog this$0, MediaPlayer mediaPlayer) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        DialogPruddyBannerBinding dialogPruddyBannerBinding = this$0.binding;
        if (dialogPruddyBannerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogPruddyBannerBinding = null;
        }
        dialogPruddyBannerBinding.bannerVideo.start();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        // Back presses and outside taps cannot dismiss the dialog, so the close button is the only
        // way out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Window.FEATURE_NO_TITLE
        dialog.requestWindowFeature(1);
        Window window = dialog.getWindow();
        if (window != null) {
            // android.R.color.transparent
            window.setBackgroundDrawableResource(17170445);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent, so the root's size comes from the window layout applied in
        // onStart.
        DialogPruddyBannerBinding inflate = DialogPruddyBannerBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        DialogPruddyBannerBinding dialogPruddyBannerBinding = null;
        DialogPruddyBannerBinding dialogPruddyBannerBinding2 = this.binding;
        if (dialogPruddyBannerBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogPruddyBannerBinding2 = null;
        }
        if (dialogPruddyBannerBinding2.bannerVideo.isPlaying()) {
            DialogPruddyBannerBinding dialogPruddyBannerBinding3 = this.binding;
            if (dialogPruddyBannerBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                dialogPruddyBannerBinding = dialogPruddyBannerBinding3;
            }
            dialogPruddyBannerBinding.bannerVideo.stopPlayback();
        }
        if (this.onDismissListener != null) {
            this.onDismissListener.onDismiss(true);
        }
    }

    @Override
    public void onStart() {
        // Sizing is applied here, once the dialog has been created and its window exists.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // MATCH_PARENT width, WRAP_CONTENT height
                window.setLayout(-1, -2);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        DialogPruddyBannerBinding dialogPruddyBannerBinding = this.binding;
        DialogPruddyBannerBinding dialogPruddyBannerBinding2 = null;
        if (dialogPruddyBannerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogPruddyBannerBinding = null;
        }
        dialogPruddyBannerBinding.titleText.setText(getString(R.string.pruddy_banner_title));
        DialogPruddyBannerBinding dialogPruddyBannerBinding3 = this.binding;
        if (dialogPruddyBannerBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogPruddyBannerBinding3 = null;
        }
        // The two description strings are joined before HTML parsing, so markup may span both
        // parts.
        dialogPruddyBannerBinding3.descriptionText.setText(Html.fromHtml(getString(R.string.prudy_banner_desc) + getString(R.string.prudy_banner_desc_two)));
        // Called after the texts are set; the video fills in later, only if the URL request
        // succeeds.
        pruddyBannerURLFromFirebase();
        DialogPruddyBannerBinding dialogPruddyBannerBinding4 = this.binding;
        if (dialogPruddyBannerBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogPruddyBannerBinding4 = null;
        }
        // The video tap and the download button each log their own event, then open the same store
        // page.
        dialogPruddyBannerBinding4.bannerVideo.setOnClickListener(clicked -> onViewCreated$lambda$0(this, clicked));
        DialogPruddyBannerBinding dialogPruddyBannerBinding5 = this.binding;
        if (dialogPruddyBannerBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogPruddyBannerBinding5 = null;
        }
        dialogPruddyBannerBinding5.downloadNowButton.setOnClickListener(clicked -> onViewCreated$lambda$1(this, clicked));
        DialogPruddyBannerBinding dialogPruddyBannerBinding6 = this.binding;
        if (dialogPruddyBannerBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogPruddyBannerBinding6 = null;
        }
        // Close only dismisses; the never-show choice is already saved when the checkbox changes.
        dialogPruddyBannerBinding6.closeButton.setOnClickListener(clicked -> onViewCreated$lambda$2(this, clicked));
        DialogPruddyBannerBinding dialogPruddyBannerBinding7 = this.binding;
        if (dialogPruddyBannerBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            dialogPruddyBannerBinding2 = dialogPruddyBannerBinding7;
        }
        dialogPruddyBannerBinding2.neverShowCheckBox.setOnCheckedChangeListener((button, isChecked) -> onViewCreated$lambda$3(button, isChecked));
    }

    private static final void onViewCreated$lambda$0(PruddyProductBannerDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AnalyticsLogger.Companion.getInstance().logEvent("pruddy_product_banner_dialog_banner_clicked");
        this$0.openPlayStoreFromPruddyBanner();
    }

    private static final void onViewCreated$lambda$1(PruddyProductBannerDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AnalyticsLogger.Companion.getInstance().logEvent("pruddy_product_banner_dialog_download_now_btn_clicked");
        this$0.openPlayStoreFromPruddyBanner();
    }

    private static final void onViewCreated$lambda$2(PruddyProductBannerDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    /**
     * Each user toggle logs an event and writes the never-show preference at once, not on dismiss.
     */
    private static final void onViewCreated$lambda$3(CompoundButton button, boolean isChecked) {
        // Only react to changes made by the user, not programmatic ones
        if (button.isPressed()) {
            if (isChecked) {
                AnalyticsLogger.Companion.getInstance().logEvent("pruddy_product_banner_dialog_never_show_checkbox_checked");
                AppPreferenceUseCase.Companion.setNeverShowPrudyBannerValue(true);
                return;
            }
            AnalyticsLogger.Companion.getInstance().logEvent("pruddy_product_banner_dialog_never_show_checkbox_unchecked");
            AppPreferenceUseCase.Companion.setNeverShowPrudyBannerValue(false);
        }
    }

    /**
     * Keeps a single listener, replacing any earlier one; null is rejected.
     */
    public final void setOnDismisListener(OnDismissListener onDismissListener2) {
        Intrinsics.checkNotNullParameter(onDismissListener2, "onDismissListener");
        this.onDismissListener = onDismissListener2;
    }
}
