/*
 * Inflates one row of the focus-mode app list and exposes its checkbox, icon and title. Only the
 * three-argument inflate exists, so every caller states the parent and whether to attach; the
 * views are resolved once and passed straight to the private constructor.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.blocking.sites.R;

/** View binding for layout apps_dialog_item_list_focus_mode, written by hand (no binding generator runs here). */
public final class AppsDialogItemListFocusModeBinding {
    /**
     * Typed as plain View, so no cast is made and the layout's root can be any view class, unlike
     * the casting bindings in this package.
     */
    private final View rootView;
    public final CheckBox appsDialogItemListCheckbox;
    public final ImageView appsDialogItemListIcon;
    public final TextView appsDialogItemListTitle;

    private AppsDialogItemListFocusModeBinding(View rootView, CheckBox appsDialogItemListCheckbox,
                                               ImageView appsDialogItemListIcon, TextView appsDialogItemListTitle) {
        this.rootView = rootView;
        this.appsDialogItemListCheckbox = appsDialogItemListCheckbox;
        this.appsDialogItemListIcon = appsDialogItemListIcon;
        this.appsDialogItemListTitle = appsDialogItemListTitle;
    }

    public View getRoot() {
        return rootView;
    }

    public static AppsDialogItemListFocusModeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the parent only supplies LayoutParams; with true the row is
        // added at once, and the parent must then be non-null or addView throws.
        View root = inflater.inflate(R.layout.apps_dialog_item_list_focus_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new AppsDialogItemListFocusModeBinding(root,
                root.findViewById(R.id.apps_dialog_item_list_checkbox),
                root.findViewById(R.id.apps_dialog_item_list_icon),
                root.findViewById(R.id.apps_dialog_item_list_title));
    }
}
