/*
 * Dialog that lists the apps passed to its constructor in a vertical RecyclerView, or shows a
 * placeholder layout when that list is empty. onCreateView inflates the layout and builds the
 * binding by hand, failing at once if a required view is absent. onViewCreated reads that binding,
 * so it depends on onCreateView having run first. The constructor's list is held by reference and
 * handed to the adapter.
 */
package com.obmefen.blocker.presenter.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.blocking.sites.R;
import com.obmefen.blocker.model.AppsInfo;
import com.obmefen.blocker.presenter.adapter.AllowedAppsFocusProfileAdapter;

import java.util.ArrayList;

import androidx.fragment.app.DialogFragment;

import com.blocking.sites.databinding.AllowedAppsFocusProfileDialogBinding;

public final class AllowedAppsFocusProfileDialog extends DialogFragment {
    public static final int $stable = 8;

    /**
     * Set only in onCreateView; read through getBinding, which throws until then.
     */
    public AllowedAppsFocusProfileDialogBinding binding;
    /**
     * Decides both the adapter's data and which of the two views is shown.
     */
    private final ArrayList<AppsInfo> appsSelectedList;

    public AllowedAppsFocusProfileDialog(ArrayList<AppsInfo> appsSelectedList) {
        this.appsSelectedList = appsSelectedList;
    }

    /**
     * Throws IllegalStateException instead of returning null, so any use before onCreateView fails
     * at once.
     */
    public final AllowedAppsFocusProfileDialogBinding getBinding() {
        AllowedAppsFocusProfileDialogBinding currentBinding = this.binding;
        if (currentBinding != null) {
            return currentBinding;
        }
        throw new IllegalStateException("lateinit property binding has not been initialized");
    }

    public final void setBinding(AllowedAppsFocusProfileDialogBinding binding) {
        this.binding = binding;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without a parent; the inflater and container passed in are not used.
        View rootView = getLayoutInflater().inflate(R.layout.allowed_apps_focus_profie_dialog_layout, null, false);
        // Holds the id of the view being looked up, for the error message
        int missingId = R.id.allowed_apps_focus_profile_dialog_header_text_view;

        TextView headerTextView = (TextView) ViewBindings.findChildViewById(rootView, missingId);
        LinearLayout noDataLayout;
        RecyclerView recyclerView;
        // Lookups stop at the first missing view, so missingId holds that view's id for the error below.
        // The header must exist but is not kept in the binding.
        if (headerTextView != null && (noDataLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, missingId = R.id.allowed_apps_focus_profile_dialog_no_data_layout)) != null && (recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, missingId = R.id.allowed_apps_focus_profile_dialog_recycler_view)) != null) {
            // The root is cast to ConstraintLayout, so a layout with another root type throws
            // ClassCastException here.
            setBinding(new AllowedAppsFocusProfileDialogBinding((ConstraintLayout) rootView, noDataLayout, recyclerView));
            return getBinding().root;
        }
        // Reached only when a lookup returned null; the message names that view's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        AllowedAppsFocusProfileAdapter allowedAppsFocusProfileAdapter = new AllowedAppsFocusProfileAdapter(this.appsSelectedList);
        getBinding().recyclerView.setAdapter(allowedAppsFocusProfileAdapter);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().recyclerView.setAdapter(allowedAppsFocusProfileAdapter);
        // Exactly one of the two views is visible: an empty list shows the placeholder and sets
        // the list to GONE, and a non-empty list does the reverse.
        if (this.appsSelectedList.isEmpty()) {
            try {
                getBinding().noDataLayout.setVisibility(View.VISIBLE);
                getBinding().recyclerView.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            getBinding().noDataLayout.setVisibility(View.GONE);
            getBinding().recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
