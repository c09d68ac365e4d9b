/*
 * Binds the first-post prompt dialog: a title, a description, a close image and a post button
 * under a LinearLayout root. inflate produces the root, and bind looks up the four children and
 * passes them to the private constructor. bind can also wrap a root that was inflated elsewhere,
 * as long as it is that LinearLayout.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blocking.sites.R;

/** View binding for layout/dialog_ask_first_post, written by hand (no binding generator runs in this build). */
public final class DialogAskFirstPostBinding {
    private final android.widget.LinearLayout rootView;
    public final android.widget.TextView title;
    public final android.widget.TextView description;
    public final android.widget.ImageView closeButton;
    public final android.widget.Button postButton;

    private DialogAskFirstPostBinding(android.widget.LinearLayout rootView, android.widget.TextView title, android.widget.TextView description, android.widget.ImageView closeButton, android.widget.Button postButton) {
        this.rootView = rootView;
        this.title = title;
        this.description = description;
        this.closeButton = closeButton;
        this.postButton = postButton;
    }

    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static DialogAskFirstPostBinding inflate(LayoutInflater inflater) {
        // Detached inflate: no parent and no attach, so the caller places the returned root.
        return inflate(inflater, null, false);
    }

    public static DialogAskFirstPostBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the inflater returns the layout's own root, not the
        // parent, and bind gets the LinearLayout it casts to.
        View root = inflater.inflate(R.layout.dialog_ask_first_post, parent, false);
        // A true attachToParent with a null parent throws a NullPointerException at addView.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogAskFirstPostBinding bind(View view) {
        // A view of any other type throws ClassCastException; children that are not found become
        // null fields.
        android.widget.LinearLayout root = (android.widget.LinearLayout) view;
        android.widget.TextView title = root.findViewById(R.id.title);
        android.widget.TextView description = root.findViewById(R.id.description);
        android.widget.ImageView closeButton = root.findViewById(R.id.closeButton);
        android.widget.Button postButton = root.findViewById(R.id.postButton);
        return new DialogAskFirstPostBinding(root, title, description, closeButton, postButton);
    }
}
