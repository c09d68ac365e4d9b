/*
 * Binds the focus options bottom sheet: two text views acting as a focus-mode action and a
 * schedule-focus-profile action under a ConstraintLayout root. inflate inflates the layout and
 * passes its root to bind, which looks up both children and calls the private constructor. bind
 * can also wrap a root that was inflated elsewhere.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blocking.sites.R;

/** View binding for layout/focus_options_bottom_dialog, written by hand (no binding generator runs in this build). */
public final class FocusOptionsBottomDialogBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.TextView focusModeButton;
    public final android.widget.TextView scheduleFocusProfileButton;

    private FocusOptionsBottomDialogBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.TextView focusModeButton, android.widget.TextView scheduleFocusProfileButton) {
        this.rootView = rootView;
        this.focusModeButton = focusModeButton;
        this.scheduleFocusProfileButton = scheduleFocusProfileButton;
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static FocusOptionsBottomDialogBinding inflate(LayoutInflater inflater) {
        // Detached inflate: no parent and no attach, so the caller places the returned root.
        return inflate(inflater, null, false);
    }

    public static FocusOptionsBottomDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false so the inflater returns the layout root, not the parent;
        // attaching, when asked for, happens on the next line.
        View root = inflater.inflate(R.layout.focus_options_bottom_dialog, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FocusOptionsBottomDialogBinding bind(View view) {
        // Any other root type throws a ClassCastException here.
        androidx.constraintlayout.widget.ConstraintLayout root = (androidx.constraintlayout.widget.ConstraintLayout) view;
        // The resource ids use snake_case while the fields are camelCase; a renamed id changes
        // only these lookups, and a missing one yields null.
        android.widget.TextView focusModeButton = root.findViewById(R.id.focus_mode_button);
        android.widget.TextView scheduleFocusProfileButton = root.findViewById(R.id.schedule_focus_profile_button);
        return new FocusOptionsBottomDialogBinding(root, focusModeButton, scheduleFocusProfileButton);
    }
}
