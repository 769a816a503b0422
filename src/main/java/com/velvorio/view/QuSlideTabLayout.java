package com.velvorio.view;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * The app's sliding tab strip over a ViewPager: Flyco's SlidingTabLayout as it is.
 */
public class QuSlideTabLayout extends SlidingTabLayout {

    public QuSlideTabLayout(Context context) {
        super(context);
    }

    /**
     * Layout inflation uses this two-argument constructor, which is what lets XML name the class.
     */
    public QuSlideTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuSlideTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
