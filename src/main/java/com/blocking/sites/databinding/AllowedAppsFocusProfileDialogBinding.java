/*
 * A plain holder for a dialog root, an empty-state LinearLayout and a RecyclerView, all supplied
 * through the public constructor; it inflates and looks up nothing.
 */
package com.blocking.sites.databinding;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout allowed_apps_focus_profie_dialog_layout, written by hand; AllowedAppsFocusProfileDialog finds the views itself. */
public final class AllowedAppsFocusProfileDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout noDataLayout;
    public final RecyclerView recyclerView;

    public AllowedAppsFocusProfileDialogBinding(ConstraintLayout root, LinearLayout noDataLayout, RecyclerView recyclerView) {
        this.root = root;
        this.noDataLayout = noDataLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the same ConstraintLayout passed to the constructor, typed narrowly so callers need
     * no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
