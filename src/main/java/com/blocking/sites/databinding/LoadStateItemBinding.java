/*
 * Inflates or wraps load_state_item, whose LinearLayout root holds error text, end text, a
 * progress bar and a retry button. Both inflate overloads end in bind, which does all the lookups,
 * so every path yields the same kind of object; choosing which views to show is left to the
 * caller.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blocking.sites.R;

/** View binding for layout/load_state_item, written by hand (no binding generator runs in this build). */
public final class LoadStateItemBinding {
    private final android.widget.LinearLayout rootView;
    public final android.widget.TextView errorText;
    public final android.widget.TextView endText;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.Button retryButton;

    private LoadStateItemBinding(android.widget.LinearLayout rootView, android.widget.TextView errorText, android.widget.TextView endText, android.widget.ProgressBar progressBar, android.widget.Button retryButton) {
        this.rootView = rootView;
        this.errorText = errorText;
        this.endText = endText;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
    }

    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * This is a shortcut for a detached view, the same as inflate(inflater, null, false).
     */
    public static LoadStateItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoadStateItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // It always inflates unattached, so the root picks up layout params from parent when one
        // is given, and it adds the view afterwards only on request.
        View root = inflater.inflate(R.layout.load_state_item, parent, false);
        // attachToParent true needs a non-null parent, otherwise addView is called on null.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static LoadStateItemBinding bind(View view) {
        // The layout root must be a LinearLayout, or this cast throws ClassCastException.
        android.widget.LinearLayout root = (android.widget.LinearLayout) view;
        android.widget.TextView errorText = root.findViewById(R.id.errorText);
        android.widget.TextView endText = root.findViewById(R.id.endText);
        android.widget.ProgressBar progressBar = root.findViewById(R.id.progressBar);
        android.widget.Button retryButton = root.findViewById(R.id.retryButton);
        return new LoadStateItemBinding(root, errorText, endText, progressBar, retryButton);
    }
}
