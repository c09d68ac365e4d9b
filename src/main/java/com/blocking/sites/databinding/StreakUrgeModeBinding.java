/*
 * Holds the streak_urge_mode screen: a ScrollView root with an affirmation text, a toolbar, four
 * game tiles, four motivation tiles and six read-more rows. Each included part is found by its
 * include id and passed to its own binding's bind. The child ids inside each include are therefore
 * resolved within that include only, so the same icon and title ids in eight tiles stay apart.
 * inflate leads to bind, which casts the root, and the constructor builds everything.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blocking.sites.R;

/** View binding for layout streak_urge_mode and its includes, written by hand (no binding generator runs here). */
public final class StreakUrgeModeBinding {
    private final ScrollView rootView;
    public final TextView affirmationText;
    public final StreakUrgeToolbarBinding toolbar;
    public final StreakUrgeTileBinding game1, game2, game3, game4;
    public final StreakUrgeTileBinding motivation1, motivation2, motivation3, motivation4;
    public final StreakUrgeReadMoreBinding readMore1, readMore2, readMore3, readMore4, readMore5, readMore6;

    private StreakUrgeModeBinding(ScrollView rootView) {
        this.rootView = rootView;
        this.affirmationText = rootView.findViewById(R.id.affirmation_text);
        // findViewById on an include id returns the include's root view. If that id were missing,
        // the child bind would get null, and its own findViewById call would throw
        // NullPointerException.
        this.toolbar = StreakUrgeToolbarBinding.bind(rootView.findViewById(R.id.toolbar));
        // The tiles share one binding class, and so do the read-more rows, so game1 to game4 and
        // motivation1 to motivation4 have the same shape and differ only in which include they
        // wrap.
        this.game1 = StreakUrgeTileBinding.bind(rootView.findViewById(R.id.game1));
        this.game2 = StreakUrgeTileBinding.bind(rootView.findViewById(R.id.game2));
        this.game3 = StreakUrgeTileBinding.bind(rootView.findViewById(R.id.game3));
        this.game4 = StreakUrgeTileBinding.bind(rootView.findViewById(R.id.game4));
        this.motivation1 = StreakUrgeTileBinding.bind(rootView.findViewById(R.id.motivation1));
        this.motivation2 = StreakUrgeTileBinding.bind(rootView.findViewById(R.id.motivation2));
        this.motivation3 = StreakUrgeTileBinding.bind(rootView.findViewById(R.id.motivation3));
        this.motivation4 = StreakUrgeTileBinding.bind(rootView.findViewById(R.id.motivation4));
        this.readMore1 = StreakUrgeReadMoreBinding.bind(rootView.findViewById(R.id.read_more1));
        this.readMore2 = StreakUrgeReadMoreBinding.bind(rootView.findViewById(R.id.read_more2));
        this.readMore3 = StreakUrgeReadMoreBinding.bind(rootView.findViewById(R.id.read_more3));
        this.readMore4 = StreakUrgeReadMoreBinding.bind(rootView.findViewById(R.id.read_more4));
        this.readMore5 = StreakUrgeReadMoreBinding.bind(rootView.findViewById(R.id.read_more5));
        this.readMore6 = StreakUrgeReadMoreBinding.bind(rootView.findViewById(R.id.read_more6));
    }

    public ScrollView getRoot() {
        return rootView;
    }

    public static StreakUrgeModeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StreakUrgeModeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.streak_urge_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StreakUrgeModeBinding bind(View rootView) {
        return new StreakUrgeModeBinding((ScrollView) rootView);
    }
}
