/*
 * Binds the full-screen post image layout: a FrameLayout root holding two ImageViews, the image
 * and a close control. bind finds both once, and the private constructor stores them.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blocking.sites.R;

/** View binding for layout/activity_full_screen_post_image, written by hand (no binding generator runs in this build). */
public final class ActivityFullScreenPostImageBinding {
    private final android.widget.FrameLayout rootView;
    public final android.widget.ImageView postImageView;
    public final android.widget.ImageView closeButton;

    private ActivityFullScreenPostImageBinding(android.widget.FrameLayout rootView, android.widget.ImageView postImageView, android.widget.ImageView closeButton) {
        this.rootView = rootView;
        this.postImageView = postImageView;
        this.closeButton = closeButton;
    }

    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityFullScreenPostImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only to build LayoutParams, with false for attaching.
     * The root is then added by hand when asked, so parent must not be null if attachToParent is
     * true.
     */
    public static ActivityFullScreenPostImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_full_screen_post_image, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityFullScreenPostImageBinding bind(View view) {
        // Throws ClassCastException if the view is not a FrameLayout, for instance when called on
        // a child instead of the root.
        android.widget.FrameLayout root = (android.widget.FrameLayout) view;
        android.widget.ImageView postImageView = root.findViewById(R.id.postImageView);
        android.widget.ImageView closeButton = root.findViewById(R.id.closeButton);
        return new ActivityFullScreenPostImageBinding(root, postImageView, closeButton);
    }
}
