/*
 * Inflates or wraps the notifications_toolbar, a LinearLayout with a back-button image and a title
 * text. Both inflate overloads end in bind, which finds the two children below the root and builds
 * the binding.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blocking.sites.R;

/** View binding for layout/notifications_toolbar, written by hand (no binding generator runs in this build). */
public final class NotificationsToolbarBinding {
    private final android.widget.LinearLayout rootView;
    public final android.widget.ImageView backButton;
    public final android.widget.TextView title;

    private NotificationsToolbarBinding(android.widget.LinearLayout rootView, android.widget.ImageView backButton, android.widget.TextView title) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.title = title;
    }

    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false), which returns a detached toolbar.
     */
    public static NotificationsToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NotificationsToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.notifications_toolbar, parent, false);
        // Attaching happens only on request and needs a non-null parent; inflation itself never
        // attaches.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static NotificationsToolbarBinding bind(View view) {
        // A root that is not a LinearLayout makes this cast throw; missing ids leave backButton or
        // title null.
        android.widget.LinearLayout root = (android.widget.LinearLayout) view;
        android.widget.ImageView backButton = root.findViewById(R.id.backButton);
        android.widget.TextView title = root.findViewById(R.id.title);
        return new NotificationsToolbarBinding(root, backButton, title);
    }
}
