/*
 * Inflates or wraps the forum toolbar layout and keeps direct references to its back button and
 * title, so callers avoid repeated lookups. Both inflate overloads end in bind, which does the
 * cast and the id lookups, and the one-argument form inflates with no parent.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blocking.sites.R;

/** View binding for layout/forum_toolbar, written by hand (no binding generator runs in this build). */
public final class ForumToolbarBinding {
    private final android.widget.LinearLayout rootView;
    public final android.widget.ImageView backBtn;
    public final android.widget.TextView toolbarTitle;

    private ForumToolbarBinding(android.widget.LinearLayout rootView, android.widget.ImageView backBtn, android.widget.TextView toolbarTitle) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.toolbarTitle = toolbarTitle;
    }

    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static ForumToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent only to build the root's layout params and does not attach the
     * view, so attaching is done by hand below. A null parent with attachToParent true throws when
     * addView is called.
     */
    public static ForumToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.forum_toolbar, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ForumToolbarBinding bind(View view) {
        android.widget.LinearLayout root = (android.widget.LinearLayout) view;
        android.widget.ImageView backBtn = root.findViewById(R.id.backBtn);
        android.widget.TextView toolbarTitle = root.findViewById(R.id.toolbarTitle);
        return new ForumToolbarBinding(root, backBtn, toolbarTitle);
    }
}
