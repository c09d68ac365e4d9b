/*
 * Binds R.layout.chrome_extension_email_dialog, a LinearLayout holding a title, a description and
 * two buttons. Creation flows from the one-argument inflate, which passes a null parent, to the
 * three-argument inflate, which may attach the tree, and then to bind, which casts the root and
 * resolves each child by id.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blocking.sites.R;

/** View binding for layout/chrome_extension_email_dialog, written by hand (no binding generator runs in this build). */
public final class ChromeExtensionEmailDialogBinding {
    private final android.widget.LinearLayout rootView;
    public final android.widget.TextView title;
    public final android.widget.TextView description;
    public final android.widget.Button dismissButton;
    public final android.widget.Button openStoreButton;

    /**
     * The private constructor only stores references, and bind is the one place lookups happen, so
     * adding a view means a new field, a new parameter here and a new lookup in bind.
     */
    private ChromeExtensionEmailDialogBinding(android.widget.LinearLayout rootView, android.widget.TextView title, android.widget.TextView description, android.widget.Button dismissButton, android.widget.Button openStoreButton) {
        this.rootView = rootView;
        this.title = title;
        this.description = description;
        this.dismissButton = dismissButton;
        this.openStoreButton = openStoreButton;
    }

    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static ChromeExtensionEmailDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChromeExtensionEmailDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies LayoutParams here; addView runs only when
        // attachToParent is true, and a null parent in that case throws.
        View root = inflater.inflate(R.layout.chrome_extension_email_dialog, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ChromeExtensionEmailDialogBinding bind(View view) {
        // Casting throws ClassCastException unless the root is a LinearLayout; ids not found leave
        // their arguments null.
        android.widget.LinearLayout root = (android.widget.LinearLayout) view;
        android.widget.TextView title = root.findViewById(R.id.title);
        android.widget.TextView description = root.findViewById(R.id.description);
        android.widget.Button dismissButton = root.findViewById(R.id.dismissButton);
        android.widget.Button openStoreButton = root.findViewById(R.id.openStoreButton);
        return new ChromeExtensionEmailDialogBinding(root, title, description, dismissButton, openStoreButton);
    }
}
