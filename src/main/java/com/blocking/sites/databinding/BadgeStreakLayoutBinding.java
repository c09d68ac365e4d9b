/*
 * Holder for a badge card inside a RelativeLayout root: an image, title, number and description
 * texts, and two line views. Every reference arrives through the public constructor, which
 * inflates nothing and looks nothing up.
 */
package com.blocking.sites.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding for layout badge_streak_layout, written by hand (no binding generator runs here). */
public final class BadgeStreakLayoutBinding {
    public final RelativeLayout root;
    public final ConstraintLayout badgeCard;
    public final TextView badgeDesc;
    public final ImageView badgeImage;
    public final TextView badgeNumber;
    public final TextView badgeTitle;
    public final View bottomLine;
    public final View topLine;

    /**
     * Arguments are stored unchecked in the order given; three TextView parameters and two View
     * parameters share types, so swapping any two of the same type compiles yet wires the wrong
     * view.
     */
    public BadgeStreakLayoutBinding(RelativeLayout root, ConstraintLayout badgeCard, TextView badgeDesc, ImageView badgeImage,
                                    TextView badgeNumber, TextView badgeTitle, View bottomLine, View topLine) {
        this.root = root;
        this.badgeCard = badgeCard;
        this.badgeDesc = badgeDesc;
        this.badgeImage = badgeImage;
        this.badgeNumber = badgeNumber;
        this.badgeTitle = badgeTitle;
        this.bottomLine = bottomLine;
        this.topLine = topLine;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
