/*
 * Shows a horizontally scrolling strip of text tabs. setNewData replaces the container's children
 * with one TabView per Tab and gives each a click handler. A click deselects every tab, selects
 * and scrolls to the clicked one, then notifies the registered OnTabClickListener.
 * select(position, doCallback) changes the selection from code without scrolling. Both paths
 * record selectPosition, which getSelectPosition returns. The listener is read when a click
 * happens, so it can be set before or after setNewData.
 */
package com.velvorio.view.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.velvorio.view.tablayout.bean.Tab;
import com.velvorio.view.tablayout.interf.OnItemClickListener;
import com.velvorio.view.tablayout.interf.OnTabClickListener;

import java.util.List;

public class TabLayout extends HorizontalScrollView {
    /**
     * A HorizontalScrollView takes a single direct child, so every TabView goes into this
     * LinearLayout.
     */
    private LinearLayout tabContainer;
    private List<Tab> tabList;

    private OnTabClickListener onTabClickListener;
    private int selectPosition=0;

    public TabLayout(Context context) {
        super(context);
        initUI(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUI(context);
    }

    private void initUI(Context context) {
        tabContainer = new LinearLayout(context);
        addView(tabContainer);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setNewData(List<Tab> tabList){
        this.tabList =tabList;
        clearLast();
        // size is final so the click handler below can loop over the same number of children that
        // this call adds.
        final int size=tabList.size();
        for(int index=0;index<size;++index) {
            Tab tab= tabList.get(index);
            TabView tabView =new TabView(getContext(),tab);
            // getHeight() is zero if this runs before the first layout pass, so the height is only
            // pinned once the layout has been measured.
            if(getHeight()>0){
                tabView.setHeight(getHeight());
            }
            tabContainer.addView(tabView);
            tabView.setUI();
            // The handler captures index as its position, so clicking the third tab reports
            // position 2.
            tabView.setOnClickListener(new OnItemClickListener(tabView,index) {
                @Override
                protected void onTabClick(Tab tab,int position) {
                    for(int index2=0;index2<size;++index2){
                        TabView t=(TabView)tabContainer.getChildAt(index2);
                        t.select(false);
                    }
                    moveTab(position);
                    if(onTabClickListener!=null){
                        onTabClickListener.onTabClick(tab,position);
                    }
                }
            });

        }
    }

    private void clearLast(){
        tabContainer.removeAllViews();
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    /**
     * Marks the tab as selected and scrolls so it is in view. Callers clear the other tabs first.
     */
    private void moveTab(int position){
        selectPosition=position;
        TabView tabView=(TabView)tabContainer.getChildAt(position);
        tabView.select(true);

        // Scroll to the start when the tab already fits in the visible width
        int x=(int)tabView.getX();
        // Example: in a 300px-wide layout, a tab at x=100 that is 80px wide ends at 180, which is
        // under 300, so the strip scrolls to 0. A tab at x=400 scrolls to 400, which puts its left
        // edge at the view's left edge.
        if(tabView.getWidth()+x<getWidth()){
            x=0;
        }
        int y=(int)getY();
        smoothScrollTo(x,y);
    }

    public void select(int position,boolean doCallback){
        // selectPosition is stored before the range check, so an out-of-range value is still
        // recorded.
        selectPosition=position;
        int size=tabContainer.getChildCount();
        // A position at or past the child count leaves every tab's look unchanged. Unlike a click,
        // this method never scrolls.
        if(position>=size){
            return;
        }
        for(int index2=0;index2<size;++index2){
            TabView t=(TabView)tabContainer.getChildAt(index2);
            t.select(false);
        }
        TabView tabView=(TabView)tabContainer.getChildAt(position);
        tabView.select(true);
        if(doCallback){
            if(onTabClickListener!=null){
                onTabClickListener.onTabClick(tabView.getTab(),position);
            }
        }

    }

    public int getCount(){
        // Counts the list last passed to setNewData, or 0 if it has not been called.
        return tabList==null?0:tabList.size();
    }

    public int getSelectPosition() {
        return selectPosition;
    }
}
