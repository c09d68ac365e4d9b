/*
 * Binds the custom-redirect dialog: URL and app text views, an input field, a confirm button, and
 * a frame holding the selected app icon. inflate, which takes a parent, inflates the layout
 * detached, optionally adds it to the parent, and then builds the binding. The private constructor
 * resolves every child by id from the LinearLayout root.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.blocking.sites.R;

/** View binding of layout dialog_chose_custom_redirect (ChoseCustomRedirectionDialog), written by hand. */
public final class DialogChoseCustomRedirectBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView customUrlTv;
    public final TextView customAppTv;
    public final EditText editTextDialog;
    public final Button confirmBtn;
    /**
     * The frame that contains the icon is kept separately from selectedIcon, so the icon area as a
     * whole can be toggled through this field.
     */
    public final FrameLayout appSelectedIconLayout;
    public final ImageView selectedIcon;

    private DialogChoseCustomRedirectBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.customUrlTv = rootView.findViewById(R.id.customUrlTv);
        this.customAppTv = rootView.findViewById(R.id.customAppTv);
        this.editTextDialog = rootView.findViewById(R.id.editTextDialog);
        this.confirmBtn = rootView.findViewById(R.id.confirmBtn);
        this.appSelectedIconLayout = rootView.findViewById(R.id.appSelectedIconLayout);
        this.selectedIcon = rootView.findViewById(R.id.selectedIcon);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogChoseCustomRedirectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false, so the inflater returns the layout root itself and not the parent,
        // which the cast on the return line relies on.
        View root = inflater.inflate(R.layout.dialog_chose_custom_redirect, parent, false);
        // Requires a non-null parent when true; addView on null throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout's root must be a LinearLayout, otherwise a ClassCastException is thrown here.
        return new DialogChoseCustomRedirectBinding((LinearLayout) root);
    }
}
