/*
 * Shows a non-cancelable, full-width dialog that advertises another app with a looping video.
 * onCreateDialog builds a transparent window with no title. onCreateView inflates the view binding
 * and stores it. onViewCreated fills in the texts, starts an asynchronous Firebase Storage lookup
 * for the video URL, and wires the click and checkbox listeners. Every helper reads binding, so
 * each one must run after onCreateView, and each read throws if binding is still null. On
 * dismissal the dialog stops playback and tells an optional OnDismissListener.
 */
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

public final class PruddyProductBannerDialog extends DialogFragment {
    /**
     * Set in onCreateView. Every later read checks it and throws an uninitialized-property error
     * if it is null.
     */
    private DialogPruddyBannerBinding binding;
    /**
     * Stays null unless setOnDismisListener is called, in which case onDismiss skips the callback.
     */
    private OnDismissListener onDismissListener;

    /**
     * Callback run from onDismiss; this class only ever passes true.
     */
    public interface OnDismissListener {
        void onDismiss(boolean dismissed);
    }

    /**
     * Opens the Play Store listing for the promoted package. If no activity can handle that URL,
     * the ActivityNotFoundException is caught and a website URL is opened instead. requireActivity
     * throws if the fragment is not attached to an activity.
     */
    private final void openPlayStoreFromPruddyBanner() {
        Intent playStoreIntent;
        try {
            playStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + BannerVideoConstants.PRUDDY_APP_PACKAGE_NAME));
            requireActivity().startActivity(playStoreIntent);
        } catch (ActivityNotFoundException e) {
            playStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://partner-app.example/"));
            requireActivity().startActivity(playStoreIntent);
        }
    }

    /**
     * Looks up the banner video's download URL in Firebase Storage and returns at once. Later the
     * Task delivers the Uri to the success listener, which passes it through the callback object
     * to setVideoBanner. A failure is only logged, so the dialog stays open with no video.
     */
    private final void pruddyBannerURLFromFirebase() {
        StorageReference rootRef = FirebaseUtils.Companion.getStorageReference().getReference();
        Intrinsics.checkNotNullExpressionValue(rootRef, "getReference(...)");
        StorageReference videoStorageRef = rootRef.child("other_product_banners/pruddy_download.mp4");
        Intrinsics.checkNotNullExpressionValue(videoStorageRef, "child(...)");
        // Mutable holder that the callback object writes the received URL into.
        ObjectRef<String> downloadUrlRef = new ObjectRef<>();
        downloadUrlRef.element = "";
        Task<Uri> downloadUrl = videoStorageRef.getDownloadUrl();
        Function1<Uri, ?> onUrlReceived = new PruddyProductBannerDialog$pruddyBannerURLFromFirebase$1(downloadUrlRef, this);
        // Both listeners are attached to the same Task, and which one fires depends on whether the
        // lookup succeeds.
        downloadUrl.addOnSuccessListener(uri -> onDownloadUrlReceived(onUrlReceived, uri)).addOnFailureListener(e -> onDownloadUrlFailed(e));
    }

    /**
     * Adapter from the Task's success listener to the callback object; it passes the Uri on
     * unchanged.
     */
    private static final void onDownloadUrlReceived(Function1<Uri, ?> onUrlReceived, Uri uri) {
        Intrinsics.checkNotNullParameter(onUrlReceived, "$tmp0");
        onUrlReceived.invoke(uri);
    }

    /**
     * Failure path: it only writes the exception to the log.
     */
    private static final void onDownloadUrlFailed(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        Log.e("MY_TAG", "pruddyBannerURLFromFirebase: Error getting download URL: " + exception);
    }

    /**
     * Sets the VideoView to the given URL, starts it and installs the completion listener. It is
     * called from the URL callback, after onViewCreated has run. Each of the three steps reads
     * binding again and throws if it is null.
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
        dialogPruddyBannerBinding.bannerVideo.setOnCompletionListener(player -> restartBannerVideo(this, player));
    }

    /**
     * Completion handler: calls start again on the same VideoView, restarting the path that is
     * already set.
     */
    private static final void restartBannerVideo(PruddyProductBannerDialog dialog, MediaPlayer mediaPlayer) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        DialogPruddyBannerBinding dialogPruddyBannerBinding = dialog.binding;
        if (dialogPruddyBannerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogPruddyBannerBinding = null;
        }
        dialogPruddyBannerBinding.bannerVideo.start();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        // getWindow can return null, so the transparent background is set only when a window
        // exists.
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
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
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
        // The two description strings are joined before Html.fromHtml, so markup can span both
        // parts.
        dialogPruddyBannerBinding3.descriptionText.setText(Html.fromHtml(getString(R.string.prudy_banner_desc) + getString(R.string.prudy_banner_desc_two)));
        // Returns at once; the video starts later, from the Task callback.
        pruddyBannerURLFromFirebase();
        DialogPruddyBannerBinding dialogPruddyBannerBinding4 = this.binding;
        if (dialogPruddyBannerBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogPruddyBannerBinding4 = null;
        }
        // A tap on the video and a tap on the download button each log their own analytics event,
        // then open the same store listing.
        dialogPruddyBannerBinding4.bannerVideo.setOnClickListener(clicked -> onBannerVideoClicked(this, clicked));
        DialogPruddyBannerBinding dialogPruddyBannerBinding5 = this.binding;
        if (dialogPruddyBannerBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogPruddyBannerBinding5 = null;
        }
        dialogPruddyBannerBinding5.downloadNowButton.setOnClickListener(clicked -> onDownloadNowClicked(this, clicked));
        DialogPruddyBannerBinding dialogPruddyBannerBinding6 = this.binding;
        if (dialogPruddyBannerBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogPruddyBannerBinding6 = null;
        }
        dialogPruddyBannerBinding6.closeButton.setOnClickListener(clicked -> onCloseClicked(this, clicked));
        DialogPruddyBannerBinding dialogPruddyBannerBinding7 = this.binding;
        if (dialogPruddyBannerBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            dialogPruddyBannerBinding2 = dialogPruddyBannerBinding7;
        }
        // This handler does not use the dialog; it writes straight to app preferences.
        dialogPruddyBannerBinding2.neverShowCheckBox.setOnCheckedChangeListener((button, isChecked) -> onNeverShowCheckedChanged(button, isChecked));
    }

    private static final void onBannerVideoClicked(PruddyProductBannerDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        AnalyticsLogger.Companion.getInstance().logEvent("pruddy_product_banner_dialog_banner_clicked");
        dialog.openPlayStoreFromPruddyBanner();
    }

    private static final void onDownloadNowClicked(PruddyProductBannerDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        AnalyticsLogger.Companion.getInstance().logEvent("pruddy_product_banner_dialog_download_now_btn_clicked");
        dialog.openPlayStoreFromPruddyBanner();
    }

    /**
     * dismiss leads to onDismiss, which stops playback and notifies the listener.
     */
    private static final void onCloseClicked(PruddyProductBannerDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }

    /**
     * Logs a checked or unchecked event and stores the matching never-show flag. The early return
     * keeps the checked case from also running the unchecked branch.
     */
    private static final void onNeverShowCheckedChanged(CompoundButton button, boolean isChecked) {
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
     * Stores the callback that onDismiss will run. A null argument fails the parameter check, and
     * a later call replaces the earlier listener.
     */
    public final void setOnDismisListener(OnDismissListener onDismissListener) {
        Intrinsics.checkNotNullParameter(onDismissListener, "onDismissListener");
        this.onDismissListener = onDismissListener;
    }
}
