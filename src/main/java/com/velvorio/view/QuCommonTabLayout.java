/*
 * A row of tabs kept in step with fragments. setTabData stores the tab entries and builds a
 * FragmentChangeManager. It then rebuilds the tab views and shows the fragment at mCurrentTab.
 * Every change of tab, whether tapped or set from code, goes through setCurrentTab, which switches
 * the fragment and then lets the listener restyle all the tab views. The listener must be set
 * before setTabData, or no views are built.
 */
package com.velvorio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.utils.FragmentChangeManager;
import com.velvorio.listeners.CancelActionListener;
import com.velvorio.listeners.NewTabLisener;

import java.util.ArrayList;

/**
 * A row of equal-width tabs whose views the caller builds (NewTabLisener.newTab) and redraws
 * (NewTabLisener.loadTab, after every switch). Each tab shows one fragment in the container given
 * to setTabData. A tapped tab is first offered to the CancelActionListener, which can keep the
 * current tab; tabs switched from code are not offered.
 */
public class QuCommonTabLayout extends LinearLayout {

    /**
     * Only the size of this list is used here: it sets the tab count and the valid range for
     * setCurrentTab.
     */
    private final ArrayList<CustomTabEntity> mTabEntitys = new ArrayList<>();
    /**
     * Kept parallel to the child views, so a view's index is its tab position.
     */
    private final ArrayList<View> tabViews = new ArrayList<>();
    /**
     * Kept across setTabData calls and reset to 0 only when it falls outside the new list.
     */
    private int mCurrentTab;
    private NewTabLisener newTabLisener;
    private CancelActionListener cancelActionListener;
    private OnTabSelectListener onTabSelectListener;
    private FragmentChangeManager fragmentChangeManager;

    public QuCommonTabLayout(Context context) {
        this(context, null);
    }

    public QuCommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuCommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public void setNewTabLisener(NewTabLisener newTabLisener) {
        this.newTabLisener = newTabLisener;
    }

    public void setCancelActionListener(CancelActionListener cancelActionListener) {
        this.cancelActionListener = cancelActionListener;
    }

    public void setOnTabSelectListener(OnTabSelectListener onTabSelectListener) {
        this.onTabSelectListener = onTabSelectListener;
    }

    public ArrayList<CustomTabEntity> getmTabEntitys() {
        // Returns the live list; after changing it, callers need notifyDataSetChanged to rebuild
        // the views.
        return mTabEntitys;
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys, FragmentActivity fa, int containerViewId,
                           ArrayList<Fragment> fragments) {
        mTabEntitys.clear();
        if (tabEntitys != null) {
            mTabEntitys.addAll(tabEntitys);
        }
        // Example: if tab 3 is current and the new data has 2 tabs, the index becomes 0. With an
        // empty list it also becomes 0, and setFragments(0) is still called.
        if (mCurrentTab >= mTabEntitys.size()) {
            mCurrentTab = 0;
        }
        // The fragment list must match the tab entries by index, because setFragments(index) shows
        // the fragment at that index.
        fragmentChangeManager = new FragmentChangeManager(fa.getSupportFragmentManager(), containerViewId, fragments);
        // The views are rebuilt before the fragment is shown; loadTabs already sees the corrected
        // mCurrentTab.
        notifyDataSetChanged();
        fragmentChangeManager.setFragments(mCurrentTab);
    }

    /**
     * Builds the tab views again from the tab data and redraws them.
     */
    public void notifyDataSetChanged() {
        removeAllViews();
        tabViews.clear();
        if (newTabLisener == null) {
            return;
        }
        for (int i = 0; i < mTabEntitys.size(); i++) {
            View tab = newTabLisener.newTab(i, getContext());
            // Each listener captures its own position, not the loop variable.
            final int position = i;
            tab.setOnClickListener(v -> onTabClick(position));
            // Zero width with weight 1 gives every tab an equal share of the row.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            tabViews.add(tab);
        }
        loadTabs();
    }

    public void setCurrentTab(int currentTab) {
        // Indexes outside the range are ignored. Before setTabData the list is empty, so every
        // call is ignored.
        if (currentTab < 0 || currentTab >= mTabEntitys.size()) {
            return;
        }
        mCurrentTab = currentTab;
        if (fragmentChangeManager != null) {
            // Before setTabData there is no manager, so only the index and the styling would
            // change.
            fragmentChangeManager.setFragments(currentTab);
        }
        loadTabs();
    }

    private void onTabClick(int position) {
        // Tapping the current tab reports a reselect and never asks the CancelActionListener.
        if (position == mCurrentTab) {
            if (onTabSelectListener != null) {
                onTabSelectListener.onTabReselect(position);
            }
            return;
        }
        // Only a tap asks the CancelActionListener; setCurrentTab called from code is never
        // vetoed.
        if (cancelActionListener != null && cancelActionListener.isCancelAction(position)) {
            return;
        }
        // The switch happens before onTabSelect, so the callback already sees the new tab in
        // getCurrentTab().
        setCurrentTab(position);
        if (onTabSelectListener != null) {
            onTabSelectListener.onTabSelect(position);
        }
    }

    private void loadTabs() {
        if (newTabLisener == null) {
            return;
        }
        for (int i = 0; i < tabViews.size(); i++) {
            // Every tab is redrawn, not only the old and new ones, so loadTab must style each view
            // from getCurrentTab().
            newTabLisener.loadTab(i, tabViews.get(i));
        }
    }
}
