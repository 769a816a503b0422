/*
 * Pager adapter whose page keys are the views themselves. instantiateItem adds the view at a
 * position to the container and returns it, destroyItem removes it, and isViewFromObject compares
 * by identity.
 */
package com.velvorio.module_all.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages a fixed list of ready-made views (e.g. one ImageView per photo) in a ViewPager.
 */
public class ViewPageAdapter extends PagerAdapter {

    private final List<View> views;

    public ViewPageAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A view can have only one parent, so a page must be removed by destroyItem before it is
        // added again.
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
