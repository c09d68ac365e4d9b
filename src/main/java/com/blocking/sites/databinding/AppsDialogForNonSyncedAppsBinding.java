/*
 * Binds R.layout.apps_dialog_for_non_synced_apps: a ConstraintLayout root, a search field and a
 * RecyclerView. The one-argument inflate passes a null parent into the three-argument inflate,
 * which may attach the tree and then calls bind, where each child is looked up once and handed to
 * the private constructor.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blocking.sites.R;

/** View binding for layout/apps_dialog_for_non_synced_apps, written by hand (no binding generator runs in this build). */
public final class AppsDialogForNonSyncedAppsBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.EditText searchEditText;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    private AppsDialogForNonSyncedAppsBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.EditText searchEditText, androidx.recyclerview.widget.RecyclerView recyclerView) {
        this.rootView = rootView;
        this.searchEditText = searchEditText;
        this.recyclerView = recyclerView;
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static AppsDialogForNonSyncedAppsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only so that LayoutParams for the root can be generated from
     * it; the tree is added with addView only when attachToParent is true, and then the parent
     * must not be null.
     */
    public static AppsDialogForNonSyncedAppsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.apps_dialog_for_non_synced_apps, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * bind also accepts a tree inflated elsewhere, as long as its root is a ConstraintLayout; a
     * child id not found leaves the matching field null.
     */
    public static AppsDialogForNonSyncedAppsBinding bind(View view) {
        androidx.constraintlayout.widget.ConstraintLayout root = (androidx.constraintlayout.widget.ConstraintLayout) view;
        android.widget.EditText searchEditText = root.findViewById(R.id.search_edit_text);
        androidx.recyclerview.widget.RecyclerView recyclerView = root.findViewById(R.id.recycler_view);
        return new AppsDialogForNonSyncedAppsBinding(root, searchEditText, recyclerView);
    }
}
