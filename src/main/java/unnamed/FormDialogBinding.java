/*
 * View binding for a form dialog. It holds the root ConstraintLayout and its children: email and
 * password inputs, close, cancel, forgot-password and sign-in text views, a description text, an
 * error text and a progress bar.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FormDialogBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final TextView dialogCloseButton;

    @NonNull
    public final TextView dialogDescriptionPrimaryText;

    @NonNull
    public final TextView dialogCancelButton;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final TextView textViewError;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView forgotPasswordTextView;

    @NonNull
    public final TextView signIn;

    /**
     * All ten views are annotated non-null, but the constructor only stores them and checks
     * nothing; it does no lookup by ID, so the caller must supply every view.
     */
    public FormDialogBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull EditText emailInput,
            @NonNull TextView dialogCloseButton,
            @NonNull TextView dialogDescriptionPrimaryText,
            @NonNull TextView dialogCancelButton,
            @NonNull EditText passwordInput,
            @NonNull TextView textViewError,
            @NonNull ProgressBar progressBar,
            @NonNull TextView forgotPasswordTextView,
            @NonNull TextView signIn
    ) {
        this.rootView = rootView;
        this.emailInput = emailInput;
        this.dialogCloseButton = dialogCloseButton;
        this.dialogDescriptionPrimaryText = dialogDescriptionPrimaryText;
        this.dialogCancelButton = dialogCancelButton;
        this.passwordInput = passwordInput;
        this.textViewError = textViewError;
        this.progressBar = progressBar;
        this.forgotPasswordTextView = forgotPasswordTextView;
        this.signIn = signIn;
    }

    /**
     * Required by ViewBinding; returns the same root that was passed to the constructor.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
