/*
 * Inflates or wraps the block list screen and exposes its search bar, warning and empty texts,
 * list, progress spinner and add button as final fields. Control runs from inflate to bind to the
 * private constructor. bind does every cast and lookup, so a view inflated elsewhere can be
 * wrapped by calling bind directly.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blocking.sites.R;

/** View binding for layout/fragment_block_list, written by hand (no binding generator runs in this build). */
public final class FragmentBlockListBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.LinearLayout searchLayout;
    public final android.widget.EditText searchEditText;
    public final android.widget.TextView warningText;
    public final android.widget.TextView emptyView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.ImageButton floatingActionButton;

    private FragmentBlockListBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.LinearLayout searchLayout, android.widget.EditText searchEditText, android.widget.TextView warningText, android.widget.TextView emptyView, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.ProgressBar progressBar, android.widget.ImageButton floatingActionButton) {
        this.rootView = rootView;
        this.searchLayout = searchLayout;
        this.searchEditText = searchEditText;
        this.warningText = warningText;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.floatingActionButton = floatingActionButton;
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so nothing is attached and layout attributes on the root that need
     * a parent container are not applied.
     */
    public static FragmentBlockListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only for layout params. Attaching happens through
     * addView when asked, which needs a non-null parent.
     */
    public static FragmentBlockListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_block_list, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * The view must be the layout's ConstraintLayout root or the cast throws. Lookups use this
     * layout's snake_case ids, and findViewById returns null for an id it can't find, so a field
     * can be null if the layout drops that id.
     */
    public static FragmentBlockListBinding bind(View view) {
        androidx.constraintlayout.widget.ConstraintLayout root = (androidx.constraintlayout.widget.ConstraintLayout) view;
        android.widget.LinearLayout searchLayout = root.findViewById(R.id.search_layout);
        android.widget.EditText searchEditText = root.findViewById(R.id.search_edit_text);
        android.widget.TextView warningText = root.findViewById(R.id.warning_text);
        android.widget.TextView emptyView = root.findViewById(R.id.empty_view);
        androidx.recyclerview.widget.RecyclerView recyclerView = root.findViewById(R.id.recycler_view);
        android.widget.ProgressBar progressBar = root.findViewById(R.id.progress_bar);
        android.widget.ImageButton floatingActionButton = root.findViewById(R.id.floating_action_button);
        return new FragmentBlockListBinding(root, searchLayout, searchEditText, warningText, emptyView, recyclerView, progressBar, floatingActionButton);
    }
}
