/*
 * Wraps one streak_urge_tile: a LinearLayout root with an icon and a title found inside it.
 * StreakUrgeModeBinding uses it for each game and motivation tile.
 */
package com.blocking.sites.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blocking.sites.R;

/** View binding for layout streak_urge_tile, written by hand (no binding generator runs here). */
public final class StreakUrgeTileBinding {
    private final LinearLayout rootView;
    public final LinearLayout clickable;
    public final ImageView icon;
    public final TextView title;

    private StreakUrgeTileBinding(LinearLayout rootView, ImageView icon, TextView title) {
        this.rootView = rootView;
        // clickable and rootView are the same view, so a click listener set through either field
        // covers the whole tile.
        this.clickable = rootView;
        this.icon = icon;
        this.title = title;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static StreakUrgeTileBinding bind(View rootView) {
        return new StreakUrgeTileBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.icon),
                rootView.findViewById(R.id.title));
    }
}
