/*
 * Serves a fixed list of fragments, supplied by the caller, to a ViewPager2. createFragment
 * returns the instance at that position, and the count is the list size, or 0 for a null list.
 */
package com.velvorio.module_all.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Pages a fixed list of fragments in a ViewPager2.
 */
public class FragmentPagerAdapter extends FragmentStateAdapter {

    private final List<Fragment> fragments;

    public FragmentPagerAdapter(@NonNull FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
