package com.obmefen.blocker.blocker_loader_progress;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.rive.runtime.kotlin.RiveAnimationView;

import com.blocking.sites.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.blocking.sites.databinding.DialogProgressBinding;

/**
 * Full-window progress dialog with an optional title and description. It appears only when the
 * context is an Activity that is neither finishing nor destroyed.
 */
public final class GlobalProgressDialog {
    public static final int $stable = 8;
    private DialogProgressBinding binding;
    private final Context context;
    private Dialog dialog;
    private final String progressDescText;
    private final String progressTitleText;

    /**
     * Bits 2 and 4 of i default the title and description to empty strings.
     */
    public GlobalProgressDialog(Context context, String str, String str2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i & 2) != 0 ? "" : str, (i & 4) != 0 ? "" : str2);
    }

    public final void changeProgressStyle(int i) {
    }

    public GlobalProgressDialog(Context context, String progressTitleText, String progressDescText) {
        this.context = context;
        this.progressTitleText = progressTitleText;
        this.progressDescText = progressDescText;
    }

    public final void show() {
        Activity activity;
        Context context = this.context;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        Dialog dialog = this.dialog;
        // A dialog that is already showing is left alone. Otherwise the layout is inflated and a
        // new Dialog is built each time.
        if (dialog == null || !dialog.isShowing()) {
            View inflate = LayoutInflater.from(this.context).inflate(R.layout.dialog_progress_layout, null, false);
            // Tracks the view id to report if a required child view is missing
            int i = R.id.progress_desc;
            TextView descView = (TextView) ViewBindings.findChildViewById(inflate, R.id.progress_desc);
            if (descView != null) {
                i = R.id.progress_layout;
                if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.progress_layout)) != null) {
                    i = R.id.progress_title;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(inflate, R.id.progress_title);
                    if (titleView != null) {
                        i = R.id.rive_animation;
                        if (((RiveAnimationView) ViewBindings.findChildViewById(inflate, R.id.rive_animation)) != null) {
                            this.binding = new DialogProgressBinding((ConstraintLayout) inflate, descView, titleView);
                            Dialog dialog2 = new Dialog(activity);
                            DialogProgressBinding dialogProgressBinding2 = this.binding;
                            dialog2.setContentView(dialogProgressBinding2.rootLayout);
                            // Back dismisses the dialog, but touches outside it do not.
                            dialog2.setCancelable(true);
                            dialog2.setCanceledOnTouchOutside(false);
                            Window window = dialog2.getWindow();
                            if (window != null) {
                                window.setBackgroundDrawableResource(R.color.progress_dialog_scrim);
                            }
                            Window window2 = dialog2.getWindow();
                            if (window2 != null) {
                                // -1 is MATCH_PARENT, so the dialog fills the window over the
                                // scrim colour.
                                window2.setLayout(-1, -1);
                            }
                            DialogProgressBinding dialogProgressBinding3 = this.binding;
                            if (dialogProgressBinding3 != null) {
                                TextView progressDesc = dialogProgressBinding3.progressDesc;
                                TextView progressTitle = dialogProgressBinding3.progressTitle;
                                // An empty text hides its view (8 = GONE). Otherwise the text is
                                // set and the view made visible (0).
                                if (this.progressTitleText.length() == 0) {
                                    progressTitle.setVisibility(8);
                                } else {
                                    progressTitle.setText(this.progressTitleText);
                                    progressTitle.setVisibility(0);
                                }
                                if (this.progressDescText.length() == 0) {
                                    progressDesc.setVisibility(8);
                                } else {
                                    progressDesc.setText(this.progressDescText);
                                    progressDesc.setVisibility(0);
                                }
                            }
                            try {
                                // The activity state is checked again just before showing, and an
                                // exception from show() is only printed. The dialog is stored in
                                // either case, so isShowing() reports false if it never appeared.
                                if (!activity.isFinishing() && !activity.isDestroyed()) {
                                    dialog2.show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            this.dialog = dialog2;
                            return;
                        }
                    }
                }
            }
            // Reached only when one of the four child views is absent, and i names the one that
            // was missing.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
    }

    public final void dismiss() {
        try {
            Dialog dialog = this.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The fields are cleared in finally, so even a failing dismiss() lets the next show()
            // build a fresh dialog.
            this.dialog = null;
            this.binding = null;
        }
    }

    public final boolean isShowing() {
        Dialog dialog = this.dialog;
        return dialog != null && dialog.isShowing();
    }
}
