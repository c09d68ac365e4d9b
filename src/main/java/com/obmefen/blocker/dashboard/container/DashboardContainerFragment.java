/*
 * Hosts a two-page horizontal pager inside a fragment, with the dashboard first and advanced
 * settings second, and holds the view binding only while the view exists. A back-press callback
 * registered in onCreate takes the user from the second page back to the first and otherwise
 * passes the press on. onViewCreated attaches the adapter and a page transformer that gives swipes
 * a stacked, shrinking look.
 */
package com.obmefen.blocker.dashboard.container;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.blocking.sites.R;
import com.blocking.sites.databinding.FragmentDashboardContainerBinding;
import com.obmefen.blocker.advanced_settings.AdvancedSettingsFragment;
import com.obmefen.blocker.dashboard.DashFragment;

import java.util.Objects;


public final class DashboardContainerFragment extends Fragment {
    public static final int $stable = 8;
    /**
     * Non-null only from onCreateView until onDestroyView; the back callback checks it because the
     * callback outlives the view.
     */
    private FragmentDashboardContainerBinding _binding;

    /**
     * Throws a NullPointerException if called outside that window, for example through
     * getViewPager before the view exists.
     */
    private final FragmentDashboardContainerBinding getBinding() {
        FragmentDashboardContainerBinding binding = this._binding;
        Objects.requireNonNull(binding);
        return binding;
    }

    public final ViewPager2 getViewPager() {
        return getBinding().viewPager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing the fragment as owner ties the callback to its lifecycle, so presses are
        // intercepted only while the fragment is at least started.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Without a view, the press is consumed and nothing happens.
                if (DashboardContainerFragment.this._binding != null) {
                    ViewPager2 viewPager = getViewPager();
                    if (viewPager.getCurrentItem() > 0) {
                        // The only later page is settings, so a back press there returns to the
                        // dashboard instead of leaving.
                        viewPager.setCurrentItem(0);
                        return;
                    }
                    // Reached only on the first page. The callback is disabled only while the
                    // back press is passed on, then enabled again for later back presses.
                    setEnabled(false);
                    DashboardContainerFragment.this.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    setEnabled(true);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dashboard_container, container, false);
        int id = R.id.viewPager;
        ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
        if (viewPager != null) {
            this._binding = new FragmentDashboardContainerBinding((ConstraintLayout) rootView, viewPager);
            return getBinding().root;
        }
        // Reached only when the layout lacks the pager id; the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the fragment no longer references the destroyed view hierarchy.
        this._binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DashboardPagerAdapter dashboardPagerAdapter = new DashboardPagerAdapter(this);
        ViewPager2 viewPager2 = getBinding().viewPager;
        // With saving turned off, the pager does not restore its own state after the view is
        // recreated.
        viewPager2.setSaveEnabled(false);
        viewPager2.setAdapter(dashboardPagerAdapter);
        viewPager2.setUserInputEnabled(true);
        // One offscreen page on each side means that, with two pages, both stay created.
        viewPager2.setOffscreenPageLimit(1);
        getBinding().viewPager.setPageTransformer(DashboardContainerFragment::applyPageTransform);
    }

    public static void applyPageTransform(View page, float position) {
        transformPage(page, position);
    }

    // Pages to the left shrink and fade as they move out; the current page stays in place on top.
    private static final void transformPage(View page, float position) {
        // A page a full width or more to the left is invisible.
        if (position <= -1.0f) {
            page.setAlpha(0.0f);
            return;
        }
        if (position <= 0.0f) {
            // Cancels the pager's own shift so the outgoing page stays put. At position -0.5 it
            // moves right by half its width, offset is 0.5, scale about 0.965 and alpha 0.75.
            page.setTranslationX((-position) * ((float) page.getWidth()));
            float offset = position + 1.0f;
            float scale = 0.06999999f * offset + 0.93f;
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setAlpha((0.5f * offset) + 0.5f);
            return;
        }
        // Pages up to one width to the right keep full opacity and normal sliding, and
        // translationZ draws them above the shrinking page.
        if (position <= 1.0f) {
            page.setAlpha(1.0f);
            page.setTranslationX(0.0f);
            page.setTranslationZ(10.0f);
        } else {
            page.setAlpha(0.0f);
        }
    }

    public static final class DashboardPagerAdapter extends FragmentStateAdapter {
        public DashboardPagerAdapter(Fragment fragment) {
            super(fragment);
        }

        @Override
        public int getItemCount() {
            return 2;
        }

        @Override
        public Fragment createFragment(int position) {
            if (position == 0) {
                // Only positions 0 and 1 are requested because getItemCount returns 2; any other
                // position throws below.
                return new DashFragment();
            }
            if (position == 1) {
                return new AdvancedSettingsFragment();
            }
            throw new IllegalStateException("Invalid position " + position);
        }
    }
}
