/*
 * Inflates the permissions screen and wraps each of its three included permission cards in a
 * PermissionCard. Every card therefore exposes the same switch, divider, icon, title and
 * description fields. The constructor does all lookups once, and rootView and rootLayout hold the
 * same LinearLayout.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blocking.sites.R;
import com.obmefen.blocker.utils.IosSwitch;

/** View binding of layout activity_permissions (written by hand: no binding generator runs here). */
public final class ActivityPermissionsBinding {
    private final LinearLayout rootView;
    public final LinearLayout rootLayout;
    public final View secPermissionLayout;
    public final View skipBtn;
    public final PermissionCard includeEnableAccessibilityPermission;
    public final PermissionCard includeEnableOverlayPermission;
    public final PermissionCard includeDisableBatterPermission;

    /** An included permission_card_item. */
    public static final class PermissionCard {
        /**
         * The include view itself rather than a child, so the whole card is reachable as one view.
         */
        public final View permissionCard;
        /**
         * Each lookup below searches only within this card's root, which keeps the three cards'
         * identically named children apart.
         */
        public final IosSwitch permissionSwitch;
        public final View dividerView;
        public final ImageView trailingIcon;
        public final ImageView permissionIcon;
        public final TextView permissionTitle;
        public final TextView permissionDesc;

        PermissionCard(View root) {
            this.permissionCard = root;
            this.permissionSwitch = root.findViewById(R.id.permissionSwitch);
            this.dividerView = root.findViewById(R.id.dividerView);
            this.trailingIcon = root.findViewById(R.id.trailingIcon);
            this.permissionIcon = root.findViewById(R.id.permissionIcon);
            this.permissionTitle = root.findViewById(R.id.permissionTitle);
            this.permissionDesc = root.findViewById(R.id.permissionDesc);
        }
    }

    private ActivityPermissionsBinding(LinearLayout root) {
        this.rootView = root;
        // A second name for the root view, so both fields refer to one object.
        this.rootLayout = root;
        this.secPermissionLayout = root.findViewById(R.id.secPermissionLayout);
        this.skipBtn = root.findViewById(R.id.skipBtn);
        // The card ids must name the include views. If one is missing, findViewById returns null
        // and the PermissionCard constructor throws NullPointerException on its first lookup.
        this.includeEnableAccessibilityPermission = new PermissionCard(root.findViewById(R.id.includeEnableAccessibilityPermission));
        this.includeEnableOverlayPermission = new PermissionCard(root.findViewById(R.id.includeEnableOverlayPermission));
        this.includeDisableBatterPermission = new PermissionCard(root.findViewById(R.id.includeDisableBatterPermission));
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityPermissionsBinding inflate(LayoutInflater inflater) {
        return new ActivityPermissionsBinding((LinearLayout) inflater.inflate(R.layout.activity_permissions, null, false));
    }
}
