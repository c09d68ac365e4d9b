/*
 * Wraps the premium_fragment layout, whose root is a FrameLayout, and exposes no child views.
 * inflate inflates without attaching, adds the root to the parent when asked, then hands it to
 * bind.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blocking.sites.R;

/** View binding for layout/premium_fragment, written by hand (no binding generator runs in this build). */
public final class PremiumFragmentBinding {
    private final FrameLayout rootView;

    private PremiumFragmentBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static PremiumFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PremiumFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.premium_fragment, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static PremiumFragmentBinding bind(View rootView) {
        // Throws ClassCastException if the root view is not a FrameLayout.
        return new PremiumFragmentBinding((FrameLayout) rootView);
    }
}
