package com.blocking.sites.databinding;

import android.view.View;
import android.widget.TextView;

import com.blocking.sites.R;

/** View binding of layout more_option_item (written by hand: no binding generator runs here). */
public final class MoreOptionItemBinding {
    public final View root;
    public final TextView title;

    private MoreOptionItemBinding(View root) {
        this.root = root;
        this.title = root.findViewById(R.id.title);
    }

    public static MoreOptionItemBinding bind(View root) {
        return new MoreOptionItemBinding(root);
    }
}
