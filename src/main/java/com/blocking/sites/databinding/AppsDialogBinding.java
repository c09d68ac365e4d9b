/*
 * Builds a holder for R.layout.apps_dialog. The three-argument inflate produces the tree, adds it
 * to a parent on request, and hands it to bind, which casts the root and resolves the search
 * field, list, count label and save button by id. The one-argument inflate passes no parent, so
 * its tree comes back detached.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blocking.sites.R;

/** View binding for layout/apps_dialog, written by hand (no binding generator runs in this build). */
public final class AppsDialogBinding {
    private final android.widget.LinearLayout rootView;
    public final android.widget.EditText searchEditText;
    public final androidx.recyclerview.widget.RecyclerView appsRecyclerView;
    public final android.widget.TextView selectedCountText;
    public final android.widget.Button saveButton;

    private AppsDialogBinding(android.widget.LinearLayout rootView, android.widget.EditText searchEditText, androidx.recyclerview.widget.RecyclerView appsRecyclerView, android.widget.TextView selectedCountText, android.widget.Button saveButton) {
        this.rootView = rootView;
        this.searchEditText = searchEditText;
        this.appsRecyclerView = appsRecyclerView;
        this.selectedCountText = selectedCountText;
        this.saveButton = saveButton;
    }

    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static AppsDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AppsDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView after inflation, so a given parent still supplies
        // LayoutParams for the root's layout_ attributes; when attachToParent is true the parent
        // must be non-null, or addView on it throws NullPointerException.
        View root = inflater.inflate(R.layout.apps_dialog, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static AppsDialogBinding bind(View view) {
        // The cast throws ClassCastException unless the root is a LinearLayout; a child id not
        // found leaves that argument null.
        android.widget.LinearLayout root = (android.widget.LinearLayout) view;
        return new AppsDialogBinding(root, root.findViewById(R.id.search_edit_text), root.findViewById(R.id.apps_recycler_view),
                root.findViewById(R.id.selected_count_text), root.findViewById(R.id.save_button));
    }
}
