/*
 * Wraps the streak_urge_toolbar include: a LinearLayout root with a back button and a title, both
 * found by id inside that root.
 */
package com.blocking.sites.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blocking.sites.R;

/** View binding for layout streak_urge_toolbar, written by hand (no binding generator runs here). */
public final class StreakUrgeToolbarBinding {
    private final LinearLayout rootView;
    public final ImageView backButton;
    public final TextView titleText;
    public final LinearLayout toolbarView;

    private StreakUrgeToolbarBinding(LinearLayout rootView, ImageView backButton, TextView titleText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
        // toolbarView is the root itself, so setting its visibility or background acts on the
        // whole toolbar, back button included.
        this.toolbarView = rootView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static StreakUrgeToolbarBinding bind(View rootView) {
        // Throws ClassCastException unless the include's root is a LinearLayout.
        return new StreakUrgeToolbarBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.back_button),
                rootView.findViewById(R.id.title_text));
    }
}
