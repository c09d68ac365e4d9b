/*
 * A log-out confirmation dialog that fills in its title, description and two button labels from
 * string resources. It reports the answer to an optional OnDismissListener as a boolean. Each
 * button sets choiceReported, calls the listener with its answer and then dismisses. onDismiss
 * sends false only when no button has reported yet, so a back press or an outside tap counts as
 * declining, and each dismissal produces at most one callback. The flag is reset after every
 * dismissal, so the same instance can be shown again.
 */
package com.obmefen.blocker.sign_in;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.blocking.sites.R;

import java.util.Objects;

import com.blocking.sites.databinding.LogOutConfirmationDialogBinding;

public final class LogOutConfirmDialog extends DialogFragment {
    private OnDismissListener onDismissListener;
    /**
     * Set by a button click just before dismiss. onDismiss reads it to avoid a second report and
     * then clears it.
     */
    private boolean choiceReported;
    private LogOutConfirmationDialogBinding _binding;
    private final LogOutConfirmationDialogBinding getBinding() {
        LogOutConfirmationDialogBinding logOutConfirmationDialogBinding = this._binding;
        Objects.requireNonNull(logOutConfirmationDialogBinding);
        return logOutConfirmationDialogBinding;
    }

    @Override
    public int getTheme() {
        return R.style.CenteredFadeInOutDialogTheme;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the window title bar. The theme matches the one returned by
        // getTheme.
        setStyle(STYLE_NO_TITLE, R.style.CenteredFadeInOutDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this._binding = LogOutConfirmationDialogBinding.inflate(inflater, container);
        return getBinding().rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._binding = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        OnDismissListener listener = this.onDismissListener;
        // Example: the user taps outside the dialog, choiceReported is false, and the listener
        // receives false. After a tap on btnLogOut the flag is true, so nothing more is sent.
        if (listener != null && !this.choiceReported) {
            listener.onDismiss(false);
        }
        // Cleared so the next time this instance is shown, the dialog starts without a reported
        // choice.
        this.choiceReported = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().tvTitle.setText(getString(R.string.confirm_logout));
        getBinding().tvDescription.setText(getString(R.string.you_are_about_to_log_out_from_your_account_do_you_wish_to_proceed));
        getBinding().btnLogOut.setText(getString(R.string.log_out_dialog_logout_text));
        getBinding().btnStayLoggedIn.setText(getString(R.string.log_out_dialog_stay_logged_text));
        getBinding().btnLogOut.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                LogOutConfirmDialog dialog = LogOutConfirmDialog.this;
                LogOutConfirmDialog.OnDismissListener onDismissListener = dialog.onDismissListener;
                if (onDismissListener != null) {
                    // Reported before dismiss; onDismiss then skips its own report.
                    dialog.choiceReported = true;
                    onDismissListener.onDismiss(true);
                }
                dialog.dismiss();
            }
        });
        getBinding().btnStayLoggedIn.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                LogOutConfirmDialog dialog = LogOutConfirmDialog.this;
                LogOutConfirmDialog.OnDismissListener onDismissListener = dialog.onDismissListener;
                if (onDismissListener != null) {
                    // The stay button reports false itself. onDismiss then skips its default
                    // false, so the listener is called once rather than twice.
                    dialog.choiceReported = true;
                    onDismissListener.onDismiss(false);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * May be replaced or set to null at any time. With null, neither the buttons nor onDismiss
     * report anything, and choiceReported stays false.
     */
    public final void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final LogOutConfirmDialog newInstance() {
            return new LogOutConfirmDialog();
        }
    }

    public static interface OnDismissListener {
        /**
         * confirmed is true only for btnLogOut. The stay button and every other way of dismissing
         * the dialog deliver false.
         */
        void onDismiss(boolean confirmed);
    }
}
