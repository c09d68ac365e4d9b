/*
 * Shows a centered confirm/cancel dialog about long sentences. onCreateView inflates the layout,
 * checks that each required child exists and builds the binding; onViewCreated then fills in the
 * four texts and attaches the click handlers. Confirm reports true and cancel reports false to the
 * optional OnDismissListener, and both then dismiss. The binding exists only between onCreateView
 * and onDestroyView, so getBinding must not be called outside that window.
 */
package com.obmefen.blocker.accountibility_partner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.blocking.sites.R;

import com.blocking.sites.databinding.LongSentenceDialogBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LongSentenceConfirmationDialog extends DialogFragment {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    /**
     * Optional; when it is null the buttons still dismiss. Only the two button handlers call it,
     * so closing the dialog any other way does not reach it from this class.
     */
    private OnDismissListener onDismissListener;
    /**
     * Non-null only from the end of a successful onCreateView until onDestroyView.
     */
    private LongSentenceDialogBinding _binding;

    /**
     * Throws NullPointerException when no binding exists, for example after onDestroyView, so a
     * late call fails here and not on a stale view.
     */
    private final LongSentenceDialogBinding getBinding() {
        LongSentenceDialogBinding binding = _binding;
        binding.getClass();
        return binding;
    }

    public static void onConfirmClick(LongSentenceConfirmationDialog longSentenceConfirmationDialog, View view) {
        confirmAndDismiss(longSentenceConfirmationDialog, view);
    }

    public static void onCancelClick(LongSentenceConfirmationDialog longSentenceConfirmationDialog, View view) {
        cancelAndDismiss(longSentenceConfirmationDialog, view);
    }

    /**
     * The listener is told true before dismiss() runs; the clicked view is not used.
     */
    private static final void confirmAndDismiss(LongSentenceConfirmationDialog longSentenceConfirmationDialog, View view) {
        OnDismissListener onDismissListener = longSentenceConfirmationDialog.onDismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss(true);
        }
        longSentenceConfirmationDialog.dismiss();
    }

    /**
     * Same order as confirm, but reports false.
     */
    private static final void cancelAndDismiss(LongSentenceConfirmationDialog longSentenceConfirmationDialog, View view) {
        OnDismissListener onDismissListener = longSentenceConfirmationDialog.onDismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss(false);
        }
        longSentenceConfirmationDialog.dismiss();
    }

    @Override // androidx.fragment.app.DialogFragment
    public int getTheme() {
        // DialogFragment reads this when it builds the Dialog, so every instance uses the centered
        // theme.
        return R.style.CenteredDialogTheme;
    }

    @Override // androidx.fragment.app.DialogFragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.getClass();
        View view = inflater.inflate(R.layout.long_sentence_confirmation_dialog, container, false);
        // Required children are checked one at a time. id always holds the ID being checked, so the
        // error message names the first missing view.
        int id = R.id.disable_tv;
        TextView disableTv = ViewBindings.findChildViewById(view, R.id.disable_tv);
        if (disableTv != null) {
            id = R.id.enable_tv;
            TextView enableTv = ViewBindings.findChildViewById(view, R.id.enable_tv);
            if (enableTv != null) {
                id = R.id.logOutDialogDescription;
                TextView logOutDialogDescription = ViewBindings.findChildViewById(view, R.id.logOutDialogDescription);
                if (logOutDialogDescription != null) {
                    id = R.id.logOutDialogTitle;
                    TextView logOutDialogTitle = ViewBindings.findChildViewById(view, R.id.logOutDialogTitle);
                    if (logOutDialogTitle != null) {
                        id = R.id.loginDialogDivider;
                        View loginDialogDivider = ViewBindings.findChildViewById(view, R.id.loginDialogDivider);
                        if (loginDialogDivider != null) {
                            // The divider is only checked for presence; the binding keeps the root
                            // and the four text views. The root cast throws ClassCastException if
                            // the layout's top view is not a ConstraintLayout.
                            this._binding = new LongSentenceDialogBinding((ConstraintLayout) view, disableTv, enableTv, logOutDialogDescription, logOutDialogTitle);
                            ConstraintLayout root = getBinding().root;
                            root.getClass();
                            return root;
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. getResourceName turns the int id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.fragment.app.DialogFragment
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding after super lets the destroyed view hierarchy be released; any
        // later getBinding call throws.
        this._binding = null;
    }

    @Override // androidx.fragment.app.DialogFragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        super.onViewCreated(view, savedInstanceState);
        // The texts are set here in code, so the strings shown come from these resources, whatever
        // the layout holds.
        getBinding().titleText.setText(getString(R.string.long_sentence_dialog_title));
        getBinding().descriptionText.setText(getString(R.string.long_sentence_dialog_desc_new));
        getBinding().confirmText.setText(getString(R.string.long_sentence_dialog_confirm_text));
        getBinding().cancelText.setText(getString(R.string.long_sentence_dialog_cancel_text));
        // The handlers capture this dialog and go through the static bridges to confirmAndDismiss
        // and cancelAndDismiss.
        getBinding().confirmText.setOnClickListener(v -> onConfirmClick(this, v));
        getBinding().cancelText.setOnClickListener(v -> onCancelClick(this, v));
    }

    public static LongSentenceConfirmationDialog newInstance() {
        return Companion.newInstance();
    }

    /**
     * Rejects null with NullPointerException. As a plain field it is not saved, so a dialog the
     * framework recreates has no listener until one is set again.
     */
    public final void setOnDismissListener(OnDismissListener listener) {
        listener.getClass();
        this.onDismissListener = listener;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final LongSentenceConfirmationDialog newInstance() {
            return new LongSentenceConfirmationDialog();
        }
    }

    /**
     * confirmed is true from the confirm button and false from the cancel button.
     */
    public interface OnDismissListener {
        void onDismiss(boolean confirmed);
    }
}
