/*
 * Serves a fixed set of fragment pages to a ViewPager2 and labels the linked TabLayout's tabs with
 * matching titles. Fragments and titles live in two lists that addFragment keeps parallel, so
 * index n of one matches index n of the other. Add every page before calling attach, which
 * installs this adapter first and then the tab mediator.
 */
package com.obmefen.blocker.custom_list;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TabAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {

    private final TabLayout tabLayout;
    private final ViewPager2 viewPager2;

    private final List<Fragment> mFragmentList;
    private final List<String> mFragmentTitleList;

    public TabAdapter(Fragment fragment, TabLayout tabLayout, ViewPager2 viewPager2) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(tabLayout, "tabLayout");
        Intrinsics.checkNotNullParameter(viewPager2, "viewPager2");
        this.tabLayout = tabLayout;
        this.viewPager2 = viewPager2;
        this.mFragmentList = new ArrayList<>();
        this.mFragmentTitleList = new ArrayList<>();
    }


    private final void setTabLayoutMediator() {
        // The mediator calls this once per page position, and the tab text comes from the title at
        // the same index.
        new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> {
            Intrinsics.checkNotNullParameter(tab, "tab");
            tab.setText(mFragmentTitleList.get(position));
        }).attach();
    }

    public final void addFragment(Fragment fragment, String title) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(title, "title");
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    public final void attach() {
        viewPager2.setAdapter(this);
        setTabLayoutMediator();
    }

    /**
     * Hands back the stored instance instead of building a new fragment, so each position maps to
     * the object passed to addFragment.
     */
    @Override
    public Fragment createFragment(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragmentList.size();
    }

    public final CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }
}
