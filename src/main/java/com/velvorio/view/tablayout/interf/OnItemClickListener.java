/*
 * Turns a plain View click into a tab click: it stores the TabView and its index when built, then
 * passes that Tab and index to onTabClick.
 */
package com.velvorio.view.tablayout.interf;

import android.view.View;

import com.velvorio.view.tablayout.TabView;
import com.velvorio.view.tablayout.bean.Tab;

public abstract class OnItemClickListener implements View.OnClickListener {

    private TabView tabView;
    private int position;

    public OnItemClickListener(TabView tabView, int position) {
        this.tabView = tabView;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        onTabClick(tabView.getTab(),position);
    }

    protected abstract void onTabClick(Tab tab,int position);
}
