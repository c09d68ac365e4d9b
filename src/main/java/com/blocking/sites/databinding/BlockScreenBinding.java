/*
 * Inflates R.layout.block_screen and binds its RelativeLayout root, a dismiss view and two
 * LinearLayout containers. The static methods chain from the parentless inflate through the
 * three-argument inflate to bind, where each child is found once.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blocking.sites.R;

/** View binding for layout block_screen, written by hand (no binding generator runs here). */
public final class BlockScreenBinding {
    private final RelativeLayout rootView;
    public final LinearLayout bannerContainer;
    public final View dismissView;
    public final LinearLayout mediumAdContainer;

    private BlockScreenBinding(RelativeLayout rootView, LinearLayout bannerContainer, View dismissView,
                               LinearLayout mediumAdContainer) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.dismissView = dismissView;
        this.mediumAdContainer = mediumAdContainer;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static BlockScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A given parent supplies LayoutParams for the root; addView runs only when attachToParent is
     * true and then needs a non-null parent.
     */
    public static BlockScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.block_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BlockScreenBinding bind(View rootView) {
        // The cast needs a RelativeLayout root; an id missing from the tree leaves its field null.
        return new BlockScreenBinding((RelativeLayout) rootView,
                rootView.findViewById(R.id.banner_container),
                rootView.findViewById(R.id.dismiss_view),
                rootView.findViewById(R.id.medium_ad_container));
    }
}
