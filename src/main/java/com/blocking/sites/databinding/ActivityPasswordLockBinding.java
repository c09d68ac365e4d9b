/*
 * Inflates the password lock screen and resolves its PIN field, wrong-PIN message and unlock
 * button once. The root is exposed through the ViewBinding interface.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.blocking.sites.R;

/** View binding of layout activity_password_lock, written by hand. */
public final class ActivityPasswordLockBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText pinEditText;
    /**
     * Only looked up here. This binding sets neither its text nor its visibility, so the layout's
     * declared state is its initial state.
     */
    public final TextView wrongPinText;
    public final Button unlockButton;

    private ActivityPasswordLockBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.pinEditText = rootView.findViewById(R.id.pinEditText);
        this.wrongPinText = rootView.findViewById(R.id.wrongPinText);
        this.unlockButton = rootView.findViewById(R.id.unlockButton);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityPasswordLockBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root has no LayoutParams until it is attached.
        View root = inflater.inflate(R.layout.activity_password_lock, null, false);
        return new ActivityPasswordLockBinding((LinearLayout) root);
    }
}
