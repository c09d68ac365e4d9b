/*
 * Shows a bottom sheet that first asks for a star rating and then routes by its value. The rating
 * bar listener writes each change into ratingValue, and the submit button reads it back. Below 4,
 * the rating panel is hidden and the feedback panel is shown; otherwise
 * AppPackageUtils.Companion.takeToBlockerAppPageInPlayStore() is called. The feedback panel's send
 * button passes non-blank text to EmailUtils.contactSupport or shows a toast asking for text, and
 * its back button restores the rating panel. onCreateView must run before onViewCreated, because
 * it stores the binding that every listener reads.
 */
package com.obmefen.blocker.presenter.RatingBottomDialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blocking.sites.R;
import com.obmefen.blocker.utils.AppPackageUtils;
import com.obmefen.blocker.utils.EmailUtils;
import com.obmefen.blocker.utils.ToastHelper;
import com.blocking.sites.databinding.RatingBottomDialogBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;


public final class RatingBottomDialog extends BottomSheetDialogFragment {
    /**
     * View binding created in onCreateView; every use re-reads this field and throws
     * UninitializedPropertyAccessException if it is still null.
     */
    private RatingBottomDialogBinding binding;
    /**
     * Last value reported by the rating bar. It starts at 0, so pressing submit without touching
     * the bar counts as below 4 and opens the feedback panel.
     */
    private float ratingValue;

    /**
     * Calls dismiss() only while the fragment reports visible, then also dismisses the underlying
     * Dialog when one exists, so a dialog not yet reported visible is still closed.
     */
    public final void dismissDialog() {
        if (isVisible()) {
            dismiss();
        }
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
    public final float getRatingValue() {
        return this.ratingValue;
    }
    /**
     * Reports the underlying Dialog's state, and returns false when the fragment has no Dialog,
     * for example before it is shown.
     */
    public final boolean isShowing() {
        Dialog dialog = getDialog();
        return dialog != null ? dialog.isShowing() : false;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        RatingBottomDialogBinding inflated = RatingBottomDialogBinding.inflate(inflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        // A null binding throws here; the same check precedes each binding read below.
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflated = null;
        }
        ConstraintLayout root = inflated.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // When the fragment already reports visible, setup is skipped and the panels and listeners
        // are left as they are.
        if (isVisible()) {
            return;
        }

        RatingBottomDialogBinding ratingLayoutBinding = this.binding;
        if (ratingLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            ratingLayoutBinding = null;
        }
        // Initial state is the rating panel shown and the feedback panel hidden; the feedback back
        // button restores this same pair.
        ratingLayoutBinding.ratingPanel.setVisibility(View.VISIBLE);

        RatingBottomDialogBinding feedbackLayoutBinding = this.binding;
        if (feedbackLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            feedbackLayoutBinding = null;
        }
        feedbackLayoutBinding.feedbackPanel.setVisibility(View.GONE);

        RatingBottomDialogBinding ratingBarBinding = this.binding;
        if (ratingBarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            ratingBarBinding = null;
        }
        // Stores every change whether fromUser is true or false; fromUser is only written to the
        // log.
        ratingBarBinding.ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {

            // Handle the case when the user changes the rating bar value
            Intrinsics.checkNotNullParameter(this, "this$0");
            this.setRatingValue(rating);
            Log.d("ContentValues", "rating chnage: " + rating + " boolean: " + fromUser);
        });

        RatingBottomDialogBinding closeBinding = this.binding;
        if (closeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            closeBinding = null;
        }
        closeBinding.ratingCloseButton.setOnClickListener(clickedView -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            dismiss();
        });

        RatingBottomDialogBinding submitBinding = this.binding;
        if (submitBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            submitBinding = null;
        }
        submitBinding.ratingSubmitButton.setOnClickListener(clickedView -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            // The threshold is strict: a rating of 3.5 opens the feedback panel, while exactly 4.0
            // falls to the else branch.
            if (this.getRatingValue() < 4.0f) {
                RatingBottomDialogBinding hideRatingBinding = this.binding;
                if (hideRatingBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    hideRatingBinding = null;
                }
                hideRatingBinding.ratingPanel.setVisibility(View.GONE);

                RatingBottomDialogBinding showFeedbackBinding = this.binding;
                if (showFeedbackBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    showFeedbackBinding = null;
                }
                showFeedbackBinding.feedbackPanel.setVisibility(View.VISIBLE);
            } else {
                // No dismiss follows this call, so the sheet stays as it is until it is closed.
                AppPackageUtils.Companion.takeToBlockerAppPageInPlayStore();
            }
        });

        RatingBottomDialogBinding backBinding = this.binding;
        if (backBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            backBinding = null;
        }
        // Undoes the submit branch for low ratings by showing the rating panel again and hiding
        // the feedback panel; the typed feedback text is left in place.
        backBinding.feedbackBackButton.setOnClickListener(clickedView -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            RatingBottomDialogBinding showRatingBinding = this.binding;
            if (showRatingBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                showRatingBinding = null;
            }
            showRatingBinding.ratingPanel.setVisibility(View.VISIBLE);

            RatingBottomDialogBinding hideFeedbackBinding = this.binding;
            if (hideFeedbackBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                hideFeedbackBinding = null;
            }
            hideFeedbackBinding.feedbackPanel.setVisibility(View.GONE);
        });

        RatingBottomDialogBinding sendBinding = this.binding;
        if (sendBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            sendBinding = null;
        }
        sendBinding.feedbackSendButton.setOnClickListener(clickedView -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            RatingBottomDialogBinding feedbackInputBinding = this.binding;
            if (feedbackInputBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                feedbackInputBinding = null;
            }
            String feedback = feedbackInputBinding.feedbackEditText.getText().toString();
            // Trim whitespace from both ends before checking for empty feedback
            int end = feedback.length() - 1;
            // start and end move inward, and any char with code 32 or below (space, tab, newline
            // and other control chars) counts as whitespace. For example, "  hi \n" (length 6)
            // ends with start 2 and end 3, giving "hi".
            int start = 0;
            boolean startFound = false;
            while (start <= end) {
                boolean isWhitespace = Intrinsics.compare(feedback.charAt(!startFound ? start : end), 32) <= 0;
                if (!startFound) {
                    if (!isWhitespace) {
                        startFound = true;
                    } else {
                        start++;
                    }
                } else if (!isWhitespace) {
                    break;
                } else {
                    end--;
                }
            }

            // Only the trimmed length decides the branch. All-blank text like "   " leaves start
            // at 3 and end at 2, giving an empty subsequence; an empty field gives end -1 and
            // subSequence(0, 0).
            if (feedback.subSequence(start, end + 1).toString().length() > 0) {
                Context requireContext = this.requireContext();
                RatingBottomDialogBinding contactBinding = this.binding;
                if (contactBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    contactBinding = null;
                }
                // Sends the text as typed, re-read from the field, not the trimmed copy.
                EmailUtils.contactSupport(requireContext, R.string.contact_support_feedback, contactBinding.feedbackEditText.getText().toString());
            } else {
                // Blank or empty feedback only shows a toast, and the feedback panel stays open.
                ToastHelper.Companion.getInstance().showToast(this.requireContext(), this.requireContext().getString(R.string.rating_bottom_dialog_enter_feedback_text));
            }
        });
    }

    /**
     * Also called by the rating bar listener; the submit button reads the value back through
     * getRatingValue.
     */
    public final void setRatingValue(float ratingValue) {
        this.ratingValue = ratingValue;
    }
}
