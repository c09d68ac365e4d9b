/*
 * Binds the focus-profile block screen: a close control and two LinearLayout placement slots under
 * a RelativeLayout root. inflate inflates the layout and passes its root to bind. bind looks up
 * the three children inline while calling the private constructor.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blocking.sites.R;

/** View binding for layout focus_profile_block_screen, written by hand (no binding generator runs here). */
public final class FocusProfileBlockScreenBinding {
    private final RelativeLayout rootView;
    /**
     * Typed as plain View, so any widget under this id fits and only View methods are available
     * through this field.
     */
    public final View focusProfileBlockScreenCloseButton;
    public final LinearLayout bannerPlacementBlockFocusProfileScreen;
    public final LinearLayout mediumPlacementBlockScreen;

    private FocusProfileBlockScreenBinding(RelativeLayout rootView, View focusProfileBlockScreenCloseButton,
                                           LinearLayout bannerPlacementBlockFocusProfileScreen,
                                           LinearLayout mediumPlacementBlockScreen) {
        this.rootView = rootView;
        this.focusProfileBlockScreenCloseButton = focusProfileBlockScreenCloseButton;
        this.bannerPlacementBlockFocusProfileScreen = bannerPlacementBlockFocusProfileScreen;
        this.mediumPlacementBlockScreen = mediumPlacementBlockScreen;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FocusProfileBlockScreenBinding inflate(LayoutInflater inflater) {
        // No parent and no attach; the caller is responsible for placing the returned root.
        return inflate(inflater, null, false);
    }

    public static FocusProfileBlockScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the returned view is the layout's RelativeLayout root, not the
        // parent.
        View root = inflater.inflate(R.layout.focus_profile_block_screen, parent, false);
        // A true flag with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FocusProfileBlockScreenBinding bind(View rootView) {
        // findViewById is generic, so each result's type is inferred from the constructor
        // parameter it fills. A view of the wrong type under an id throws a ClassCastException
        // here, and a root that is not a RelativeLayout fails the cast. The argument order must
        // match the constructor, because the two placement slots share a type.
        return new FocusProfileBlockScreenBinding((RelativeLayout) rootView,
                rootView.findViewById(R.id.focus_profile_block_screen_close_button),
                rootView.findViewById(R.id.banner_placement_block_focus_profile_screen),
                rootView.findViewById(R.id.medium_placement_block_screen));
    }
}
