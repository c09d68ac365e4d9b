package com.blocking.sites.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * View binding of layout fragment_dashboard_container, written by hand; DashboardContainerFragment
 * finds the pager itself and builds this from the root and the pager.
 */
public final class FragmentDashboardContainerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ViewPager2 viewPager;

    public FragmentDashboardContainerBinding(ConstraintLayout root, ViewPager2 viewPager) {
        this.root = root;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
