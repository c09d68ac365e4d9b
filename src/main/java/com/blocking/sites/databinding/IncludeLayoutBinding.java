/*
 * Wraps one included permission card and holds its divider, title, description, icon and
 * IosSwitch, each found inside that card's root.
 */
package com.blocking.sites.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blocking.sites.R;
import com.obmefen.blocker.utils.IosSwitch;

/** View binding for an included permission_card_item, written by hand (no binding generator runs here). */
public final class IncludeLayoutBinding {
    public final View root;
    public final View divider;
    public final TextView title;
    public final TextView description;
    public final ImageView icon;
    public final IosSwitch switchView;

    /**
     * Searching from the card root, not the screen, keeps several included cards with the same ids
     * apart, and a null root throws here. Field names differ from the ids: divider reads
     * dividerView, title reads permissionTitle and switchView reads permissionSwitch.
     */
    private IncludeLayoutBinding(View root) {
        this.root = root;
        this.divider = root.findViewById(R.id.dividerView);
        this.title = root.findViewById(R.id.permissionTitle);
        this.description = root.findViewById(R.id.permissionDesc);
        this.icon = root.findViewById(R.id.permissionIcon);
        this.switchView = root.findViewById(R.id.permissionSwitch);
    }

    public static IncludeLayoutBinding bind(View root) {
        return new IncludeLayoutBinding(root);
    }
}
