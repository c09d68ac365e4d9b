/*
 * Holds the select_post_type_community layout: a LinearLayout root with two TextViews that act as
 * the poll and post choices. inflate inflates without attaching, adds the root to the parent when
 * asked, and passes it to bind, which looks both children up by id. No listeners are set here;
 * callers attach them to the two fields.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blocking.sites.R;

/** View binding for layout/select_post_type_community, written by hand (no binding generator runs in this build). */
public final class SelectPostTypeCommunityBinding {
    private final android.widget.LinearLayout rootView;
    public final android.widget.TextView pollTypeButton;
    public final android.widget.TextView postTypeButton;

    private SelectPostTypeCommunityBinding(android.widget.LinearLayout rootView, android.widget.TextView pollTypeButton, android.widget.TextView postTypeButton) {
        this.rootView = rootView;
        this.pollTypeButton = pollTypeButton;
        this.postTypeButton = postTypeButton;
    }

    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static SelectPostTypeCommunityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SelectPostTypeCommunityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false makes inflate return the layout's own root instead of the parent,
        // and that root is what bind casts to LinearLayout.
        View root = inflater.inflate(R.layout.select_post_type_community, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static SelectPostTypeCommunityBinding bind(View view) {
        android.widget.LinearLayout root = (android.widget.LinearLayout) view;
        android.widget.TextView pollTypeButton = root.findViewById(R.id.pollTypeButton);
        android.widget.TextView postTypeButton = root.findViewById(R.id.postTypeButton);
        return new SelectPostTypeCommunityBinding(root, pollTypeButton, postTypeButton);
    }
}
