package com.velvorio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.velvorio.listeners.CancelActionListener;

/**
 * Flyco's CommonTabLayout whose tab clicks can be held back: before a tapped tab is selected the
 * CancelActionListener is asked, and when it answers true the current tab stays. Tabs switched
 * from code (setCurrentTab) are not asked.
 */
public class QuOneCommonTabLayout extends CommonTabLayout {

    private CancelActionListener cancelActionListener;
    private OnTabSelectListener tabSelectListener;

    public QuOneCommonTabLayout(Context context) {
        super(context);
    }

    public QuOneCommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuOneCommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCancelActionListener(CancelActionListener cancelActionListener) {
        this.cancelActionListener = cancelActionListener;
    }

    @Override
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.tabSelectListener = listener;
        super.setOnTabSelectListener(listener);
    }

    /**
     * The click listeners are set after super so that they replace the ones the library gives the
     * tabs it has just added.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // The library puts its tabs in the LinearLayout it adds first, each tagged with its position.
        if (getChildCount() == 0 || !(getChildAt(0) instanceof ViewGroup)) {
            return;
        }
        ViewGroup tabsContainer = (ViewGroup) getChildAt(0);
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View tab = tabsContainer.getChildAt(i);
            // Every tab gets this listener, so every tap goes through onTabClick before anything
            // is selected.
            tab.setOnClickListener(this::onTabClick);
        }
    }

    private void onTabClick(View tab) {
        // Each tab must carry its position as an Integer tag, or this cast fails.
        int position = (Integer) tab.getTag();
        // Tapping the current tab is never held back and only reaches onTabReselect.
        if (position == getCurrentTab()) {
            if (tabSelectListener != null) {
                tabSelectListener.onTabReselect(position);
            }
            return;
        }
        // The listener is asked only when the tab would change. On true, nothing moves and
        // onTabSelect is not called.
        if (cancelActionListener != null && cancelActionListener.isCancelAction(position)) {
            return;
        }
        // The tab is selected before the listener hears of it, so getCurrentTab() already equals
        // position there.
        setCurrentTab(position);
        if (tabSelectListener != null) {
            tabSelectListener.onTabSelect(position);
        }
    }
}
