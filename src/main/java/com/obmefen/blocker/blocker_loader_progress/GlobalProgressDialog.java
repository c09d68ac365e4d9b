/*
 * Shows a full-window, cancellable progress dialog with an optional title and description on top
 * of an Activity. show() has no effect unless the context is an Activity that is neither finishing
 * nor destroyed, and it does nothing while its last dialog is still showing. Otherwise it inflates
 * the layout, checks that four child views exist, builds the binding and a new Dialog, and keeps
 * both in fields. dismiss() closes that dialog and clears both fields, and isShowing() reports
 * only on the stored dialog.
 */
package com.obmefen.blocker.blocker_loader_progress;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.blocking.sites.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.blocking.sites.databinding.DialogProgressBinding;

public final class GlobalProgressDialog {
    public static final int $stable = 8;
    /**
     * binding and dialog are both null until show() builds them, and null again after dismiss().
     */
    private DialogProgressBinding binding;
    private final Context context;
    private Dialog dialog;
    private final String progressDescText;
    private final String progressTitleText;

    /**
     * Bits 2 and 4 of defaultsMask default the title and description to empty strings.
     */
    public GlobalProgressDialog(Context context, String progressTitleText, String progressDescText, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, a mask of 6 makes both texts empty, so show() hides both text views.
        this(context, (defaultsMask & 2) != 0 ? "" : progressTitleText, (defaultsMask & 4) != 0 ? "" : progressDescText);
    }

    public final void changeProgressStyle(int style) {
    }

    /**
     * Both texts must be non-null, because show() reads their length.
     */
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
        // A dialog the user has cancelled is no longer showing, so the next call builds a fresh
        // one instead of reusing it.
        if (dialog == null || !dialog.isShowing()) {
            View root = LayoutInflater.from(this.context).inflate(R.layout.dialog_progress_layout, null, false);
            // Tracks the view id to report if a required child view is missing
            int missingId = R.id.progress_desc;
            // The four lookups run in a fixed order (desc, layout, title, animation), so the
            // exception names the first view that is absent.
            TextView descView = ViewBindings.findChildViewById(root, R.id.progress_desc);
            if (descView != null) {
                missingId = R.id.progress_layout;
                if (ViewBindings.findChildViewById(root, R.id.progress_layout) != null) {
                    missingId = R.id.progress_title;
                    TextView titleView = ViewBindings.findChildViewById(root, R.id.progress_title);
                    if (titleView != null) {
                        missingId = R.id.rive_animation;
                        if (ViewBindings.findChildViewById(root, R.id.rive_animation) != null) {
                            // The root is cast to ConstraintLayout, so the layout's root element
                            // must be one; only the desc and title views are kept in the binding.
                            this.binding = new DialogProgressBinding((ConstraintLayout) root, descView, titleView);
                            Dialog newDialog = new Dialog(activity);
                            newDialog.setContentView(this.binding.rootLayout);
                            // The Back action can cancel the dialog, but a touch outside it
                            // cannot.
                            newDialog.setCancelable(true);
                            newDialog.setCanceledOnTouchOutside(false);
                            Window window = newDialog.getWindow();
                            if (window != null) {
                                window.setBackgroundDrawableResource(R.color.progress_dialog_scrim);
                            }
                            Window layoutWindow = newDialog.getWindow();
                            if (layoutWindow != null) {
                                // The dialog fills the window over the scrim colour.
                                layoutWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            }
                            DialogProgressBinding progressBinding = this.binding;
                            if (progressBinding != null) {
                                TextView progressDesc = progressBinding.progressDesc;
                                TextView progressTitle = progressBinding.progressTitle;
                                // An empty text hides its view. Otherwise the text is set and the
                                // view made visible.
                                if (this.progressTitleText.length() == 0) {
                                    progressTitle.setVisibility(View.GONE);
                                } else {
                                    progressTitle.setText(this.progressTitleText);
                                    progressTitle.setVisibility(View.VISIBLE);
                                }
                                if (this.progressDescText.length() == 0) {
                                    progressDesc.setVisibility(View.GONE);
                                } else {
                                    progressDesc.setText(this.progressDescText);
                                    progressDesc.setVisibility(View.VISIBLE);
                                }
                            }
                            try {
                                // The activity state is checked again just before showing, and any
                                // exception from show() is printed rather than thrown.
                                if (!activity.isFinishing() && !activity.isDestroyed()) {
                                    newDialog.show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The dialog is stored even when it was not shown; isShowing() then
                            // returns false, and a later show() builds another one.
                            this.dialog = newDialog;
                            return;
                        }
                    }
                }
            }
            // Reached only when one of the four child views is absent, and missingId names the one
            // that was missing.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
    }

    /**
     * Can be called when no dialog exists. The finally block clears dialog and binding even if
     * dismissing throws, so the next show() builds new views.
     */
    public final void dismiss() {
        try {
            Dialog dialog = this.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.dialog = null;
            this.binding = null;
        }
    }

    public final boolean isShowing() {
        Dialog dialog = this.dialog;
        return dialog != null && dialog.isShowing();
    }
}
