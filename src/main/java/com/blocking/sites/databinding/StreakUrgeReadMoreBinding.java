/*
 * Wraps one streak_urge_read_more row: a LinearLayout root and a text view found by id inside it.
 */
package com.blocking.sites.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blocking.sites.R;

/** View binding for layout streak_urge_read_more, written by hand (no binding generator runs here). */
public final class StreakUrgeReadMoreBinding {
    private final LinearLayout rootView;
    public final LinearLayout clickable;
    public final TextView text;

    private StreakUrgeReadMoreBinding(LinearLayout rootView, TextView text) {
        this.rootView = rootView;
        // clickable is the root itself, not a separate child, so a listener set on it covers the
        // whole row.
        this.clickable = rootView;
        this.text = text;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static StreakUrgeReadMoreBinding bind(View rootView) {
        return new StreakUrgeReadMoreBinding((LinearLayout) rootView, rootView.findViewById(R.id.text));
    }
}
