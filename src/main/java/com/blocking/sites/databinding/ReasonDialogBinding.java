/*
 * Holds the reason_dialog layout's EditText and submit Button under a LinearLayout root. Both
 * inflate overloads end in bind, which finds the two children by id. The one-argument form
 * inflates with no parent, so the root's layout attributes get no parent to resolve against.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blocking.sites.R;

/** View binding for layout/reason_dialog, written by hand (no binding generator runs in this build). */
public final class ReasonDialogBinding {
    private final android.widget.LinearLayout rootView;
    public final android.widget.EditText reasonInput;
    public final android.widget.Button submitButton;

    private ReasonDialogBinding(android.widget.LinearLayout rootView, android.widget.EditText reasonInput, android.widget.Button submitButton) {
        this.rootView = rootView;
        this.reasonInput = reasonInput;
        this.submitButton = submitButton;
    }

    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static ReasonDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ReasonDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.reason_dialog, parent, false);
        // parent must be non-null here, because attachToParent true with a null parent throws
        // NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ReasonDialogBinding bind(View view) {
        // Throws ClassCastException if the view is not a LinearLayout.
        android.widget.LinearLayout root = (android.widget.LinearLayout) view;
        android.widget.EditText reasonInput = root.findViewById(R.id.reasonInput);
        android.widget.Button submitButton = root.findViewById(R.id.submitButton);
        return new ReasonDialogBinding(root, reasonInput, submitButton);
    }
}
