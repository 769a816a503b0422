/*
 * TabLayout calls this with the chosen Tab and its index.
 */
package com.velvorio.view.tablayout.interf;

import com.velvorio.view.tablayout.bean.Tab;

public abstract class OnTabClickListener {

    public abstract void onTabClick(Tab tab,int position);
}
