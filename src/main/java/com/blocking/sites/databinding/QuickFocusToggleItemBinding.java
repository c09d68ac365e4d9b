/*
 * Holds the icon, title, description and IosSwitch toggle of one quick_focus_toggle_item row,
 * looked up by id under a root that the caller has already inflated. There is no inflate method,
 * so bind is the only way to build it.
 */
package com.blocking.sites.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.blocking.sites.R;
import com.obmefen.blocker.utils.IosSwitch;

/** View binding of layout quick_focus_toggle_item (the Do-Not-Disturb row), written by hand. */
public final class QuickFocusToggleItemBinding implements ViewBinding {
    private final View rootView;
    public final ImageView icon;
    public final TextView title;
    public final TextView description;
    public final IosSwitch toggle;

    private QuickFocusToggleItemBinding(View rootView) {
        this.rootView = rootView;
        // findViewById searches the whole subtree, so these ids may sit at any depth; a missing id
        // leaves its field null.
        this.icon = rootView.findViewById(R.id.icon);
        this.title = rootView.findViewById(R.id.title);
        this.description = rootView.findViewById(R.id.description);
        this.toggle = rootView.findViewById(R.id.toggle);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static QuickFocusToggleItemBinding bind(View view) {
        return new QuickFocusToggleItemBinding(view);
    }
}
