/*
 * Gives the app-allow dialog typed access to its selected-apps text, app list, confirm button and
 * search field. It implements ViewBinding, so code written against that interface can still reach
 * the root through getRoot, which narrows the return type to LinearLayout. inflate builds the tree
 * detached and the private constructor resolves each child by id.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blocking.sites.R;

/** View binding of layout dialog_allow_vpn_apps (AllowVPNAppsDialog), written by hand. */
public final class DialogAllowVpnAppsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView appSelectedText;
    public final RecyclerView appsRecyclerView;
    public final Button confirmButton;
    public final EditText searchEditText;

    /**
     * Private, so inflate is the only way in; any child whose id is missing stays null.
     */
    private DialogAllowVpnAppsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.appSelectedText = rootView.findViewById(R.id.appSelectedText);
        this.appsRecyclerView = rootView.findViewById(R.id.appsRecyclerView);
        this.confirmButton = rootView.findViewById(R.id.confirmButton);
        this.searchEditText = rootView.findViewById(R.id.searchEditText);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogAllowVpnAppsBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_allow_vpn_apps, null, false);
        // The cast requires the layout's root element to be a LinearLayout; otherwise a
        // ClassCastException is thrown before any lookup.
        return new DialogAllowVpnAppsBinding((LinearLayout) root);
    }
}
