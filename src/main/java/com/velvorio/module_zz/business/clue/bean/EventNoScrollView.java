package com.velvorio.module_zz.business.clue.bean;

/**
 * Carries the flag that ClueMainActivity hands to its pager's setNoScroll.
 */
public class EventNoScrollView {
    public boolean isScroll;

    /**
     * The flag is stored unchanged and nothing here inverts it, so pass exactly the value
     * setNoScroll should get.
     */
    public EventNoScrollView(boolean isScroll) {
        this.isScroll = isScroll;
    }
}
