/*
 * Inflates or wraps the white list screen and exposes its header, search box, empty text, list,
 * progress bar and add button. inflate goes through bind, which casts the root and looks up each
 * id, and bind can also wrap a view inflated elsewhere.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blocking.sites.R;

/** View binding for layout/fragment_white_list, written by hand (no binding generator runs in this build). */
public final class FragmentWhiteListBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.LinearLayout headerView;
    public final android.widget.EditText searchEditText;
    public final android.widget.TextView emptyView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.ImageButton addButton;

    private FragmentWhiteListBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.LinearLayout headerView, android.widget.EditText searchEditText, android.widget.TextView emptyView, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.ProgressBar progressBar, android.widget.ImageButton addButton) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.searchEditText = searchEditText;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.addButton = addButton;
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent nothing is attached, and the root's parent-dependent layout attributes
     * are not resolved.
     */
    public static FragmentWhiteListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent lends layout params without attaching, and addView then attaches on request, so
     * attachToParent true requires a non-null parent.
     */
    public static FragmentWhiteListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_white_list, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * The view must be a ConstraintLayout or the cast throws. search_edit_text, empty_view,
     * recycler_view and progress_bar are the same ids the block list binding uses, and each
     * binding searches only its own root, so both screens can use them. findViewById returns null
     * for any id it doesn't find.
     */
    public static FragmentWhiteListBinding bind(View view) {
        androidx.constraintlayout.widget.ConstraintLayout root = (androidx.constraintlayout.widget.ConstraintLayout) view;
        android.widget.LinearLayout headerView = root.findViewById(R.id.header_view);
        android.widget.EditText searchEditText = root.findViewById(R.id.search_edit_text);
        android.widget.TextView emptyView = root.findViewById(R.id.empty_view);
        androidx.recyclerview.widget.RecyclerView recyclerView = root.findViewById(R.id.recycler_view);
        android.widget.ProgressBar progressBar = root.findViewById(R.id.progress_bar);
        android.widget.ImageButton addButton = root.findViewById(R.id.add_button);
        return new FragmentWhiteListBinding(root, headerView, searchEditText, emptyView, recyclerView, progressBar, addButton);
    }
}
