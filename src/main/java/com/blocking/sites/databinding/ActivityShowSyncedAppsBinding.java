/*
 * Binds the synced apps screen: a ConstraintLayout root holding a back button, a search row with
 * its EditText, an empty-state text, the list RecyclerView and an add text button. bind does all
 * lookups once, and the private constructor stores the results. Inflating with or without a parent
 * also ends in bind.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blocking.sites.R;

/** View binding for layout/activity_show_synced_apps, written by hand (no binding generator runs in this build). */
public final class ActivityShowSyncedAppsBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.ImageView backButton;
    public final android.widget.LinearLayout searchLayout;
    public final android.widget.EditText searchEditText;
    /**
     * emptyView and recyclerView are separate views with no link here. This binding toggles
     * neither, so which one shows is up to the caller.
     */
    public final android.widget.TextView emptyView;
    /**
     * Needs an adapter and a layout manager from the caller, because this binding sets neither.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView addButton;

    private ActivityShowSyncedAppsBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView backButton, android.widget.LinearLayout searchLayout, android.widget.EditText searchEditText, android.widget.TextView emptyView, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView addButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.searchLayout = searchLayout;
        this.searchEditText = searchEditText;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.addButton = addButton;
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityShowSyncedAppsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityShowSyncedAppsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_show_synced_apps, parent, false);
        // Attached by hand only when asked, after inflating with false. That lets the parent
        // supply LayoutParams while bind still receives the inflated root. A null parent with true
        // fails here with NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityShowSyncedAppsBinding bind(View view) {
        // Throws ClassCastException when the view is not a ConstraintLayout.
        androidx.constraintlayout.widget.ConstraintLayout root = (androidx.constraintlayout.widget.ConstraintLayout) view;
        android.widget.ImageView backButton = root.findViewById(R.id.back_button);
        android.widget.LinearLayout searchLayout = root.findViewById(R.id.search_layout);
        android.widget.EditText searchEditText = root.findViewById(R.id.search_edit_text);
        android.widget.TextView emptyView = root.findViewById(R.id.empty_view);
        androidx.recyclerview.widget.RecyclerView recyclerView = root.findViewById(R.id.recycler_view);
        android.widget.TextView addButton = root.findViewById(R.id.add_button);
        return new ActivityShowSyncedAppsBinding(root, backButton, searchLayout, searchEditText, emptyView, recyclerView, addButton);
    }
}
