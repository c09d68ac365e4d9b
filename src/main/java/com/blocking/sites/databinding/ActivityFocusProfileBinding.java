/*
 * Inflates the focus profile screen and resolves its back button, profile RecyclerView and add
 * button once. The root is exposed through the ViewBinding interface.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blocking.sites.R;

/** View binding of layout activity_focus_profile, written by hand. */
public final class ActivityFocusProfileBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView btnBack;
    public final RecyclerView rvFocusProfile;
    public final Button btnAddProfile;

    private ActivityFocusProfileBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.btnBack = rootView.findViewById(R.id.btn_back);
        this.rvFocusProfile = rootView.findViewById(R.id.rv_focus_profile);
        this.btnAddProfile = rootView.findViewById(R.id.btn_add_profile);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityFocusProfileBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, then delegates to bind, so both entry points share the same
        // cast and lookups.
        return bind(inflater.inflate(R.layout.activity_focus_profile, null, false));
    }

    /**
     * The view must be the layout's LinearLayout root. Any other type throws ClassCastException at
     * the cast, and missing ids leave their fields null.
     */
    public static ActivityFocusProfileBinding bind(View view) {
        return new ActivityFocusProfileBinding((LinearLayout) view);
    }
}
