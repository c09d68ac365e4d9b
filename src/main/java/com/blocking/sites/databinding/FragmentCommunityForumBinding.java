/*
 * Inflates or wraps the community forum screen and keeps its posts list and create-post button,
 * with the FrameLayout root returned by getRoot. Both inflate overloads funnel into bind, which
 * performs the cast and the two lookups.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blocking.sites.R;

/** View binding for layout/fragment_community_forum, written by hand (no binding generator runs in this build). */
public final class FragmentCommunityForumBinding {
    private final android.widget.FrameLayout rootView;
    public final androidx.recyclerview.widget.RecyclerView postsRecyclerView;
    public final android.widget.Button createPostButton;

    private FragmentCommunityForumBinding(android.widget.FrameLayout rootView, androidx.recyclerview.widget.RecyclerView postsRecyclerView, android.widget.Button createPostButton) {
        this.rootView = rootView;
        this.postsRecyclerView = postsRecyclerView;
        this.createPostButton = createPostButton;
    }

    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentCommunityForumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent only for layout params, then adds the view itself when
     * attachToParent is true. That case needs a non-null parent.
     */
    public static FragmentCommunityForumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_community_forum, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Throws ClassCastException if view is not a FrameLayout. A missing id yields a null field,
     * not an error.
     */
    public static FragmentCommunityForumBinding bind(View view) {
        android.widget.FrameLayout root = (android.widget.FrameLayout) view;
        androidx.recyclerview.widget.RecyclerView postsRecyclerView = root.findViewById(R.id.postsRecyclerView);
        android.widget.Button createPostButton = root.findViewById(R.id.createPostButton);
        return new FragmentCommunityForumBinding(root, postsRecyclerView, createPostButton);
    }
}
