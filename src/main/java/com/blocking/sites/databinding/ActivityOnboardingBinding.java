/*
 * Inflates the onboarding layout and finds its ViewPager, dots container, skip button and next
 * button once in the constructor. Both inflate and bind end there.
 */
package com.blocking.sites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.blocking.sites.R;

/** View binding for layout/activity_onboarding, written by hand (no binding generator runs in this build). */
public final class ActivityOnboardingBinding {
    private final RelativeLayout rootView;
    public final ViewPager viewPager;
    /**
     * A plain LinearLayout that is only looked up. This binding adds no dot views to it, so any
     * dots must come from the caller.
     */
    public final LinearLayout layoutDots;
    public final Button btnSkip;
    public final Button btnNext;

    private ActivityOnboardingBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        this.viewPager = rootView.findViewById(R.id.view_pager);
        this.layoutDots = rootView.findViewById(R.id.layoutDots);
        this.btnSkip = rootView.findViewById(R.id.btn_skip);
        this.btnNext = rootView.findViewById(R.id.btn_next);
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityOnboardingBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_onboarding, null, false));
    }

    public static ActivityOnboardingBinding bind(View rootView) {
        // The root must be a RelativeLayout, or the cast throws ClassCastException before any
        // lookup runs.
        return new ActivityOnboardingBinding((RelativeLayout) rootView);
    }
}
