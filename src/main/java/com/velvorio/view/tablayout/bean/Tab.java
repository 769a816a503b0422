/*
 * Holds the content and style values for one tab, which TabView reads when it lays out, selects
 * and draws the tab. It has no logic of its own beyond defaults: white text, a 20px interval, and
 * a 9x4 indicator with color 0.
 */
package com.velvorio.view.tablayout.bean;

import android.graphics.drawable.Drawable;

public class Tab {
    /**
     * SelBg is used while the tab is selected and bg otherwise. Null leaves the current background
     * in place.
     */
    private Drawable bg,SelBg;

    /**
     * TabView sets fake bold from the selection state, not from these flags.
     */
    private boolean isBold,isSelBold;

    private String text;

    /**
     * These are ARGB ints, and both default to opaque white.
     */
    private int textColor=0xFFFFFFFF,selTextColor=0xFFFFFFFF;

    /**
     * Zero means TabView keeps the current text size. TabView passes these values to setTextSize,
     * which reads them as sp.
     */
    private int textSize;
    private int selTextSize;

    /**
     * A value above zero makes TabView use fixed-height layout params with margins. Zero keeps the
     * default params and uses padding instead.
     */
    private int height;

    /**
     * Sets the gap between neighbouring tabs. TabView puts half of it on each side, as margins or
     * as padding.
     */
    private int tabInterval=20;

    /**
     * indicateColor starts at 0, which keeps TabView from drawing the indicator.
     */
    private int indicateHeight=4,indicateWidth=9,indicateColor;

    /**
     * This padding is always applied when height is above zero. When height is zero, it is applied
     * only if isPadding is true.
     */
    private int paddingLeftAndRight=0;
    private boolean isPadding=false;

    public Drawable getBg() {
        return bg;
    }

    public void setBg(Drawable bg) {
        this.bg = bg;
    }

    public Drawable getSelBg() {
        return SelBg;
    }

    public void setSelBg(Drawable selBg) {
        SelBg = selBg;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getPaddingLeftAndRight() {
        return paddingLeftAndRight;
    }

    public void setPaddingLeftAndRight(int paddingLeftAndRight) {
        this.paddingLeftAndRight = paddingLeftAndRight;
    }

    public boolean isSelBold() {
        return isSelBold;
    }

    public int getSelTextSize() {
        return selTextSize;
    }

    public void setSelTextSize(int selTextSize) {
        this.selTextSize = selTextSize;
    }

    public void setSelBold(boolean selBold) {
        isSelBold = selBold;
    }

    public boolean isBold() {
        return isBold;
    }

    public void setBold(boolean bold) {
        isBold = bold;
    }

    public int getIndicateHeight() {
        return indicateHeight;
    }

    public int getIndicateWidth() {
        return indicateWidth;
    }

    public void setIndicateWidth(int indicateWidth) {
        this.indicateWidth = indicateWidth;
    }

    public void setIndicateHeight(int indicateHeight) {
        this.indicateHeight = indicateHeight;
    }

    public int getIndicateColor() {
        return indicateColor;
    }

    public void setIndicateColor(int indicateColor) {
        this.indicateColor = indicateColor;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getSelTextColor() {
        return selTextColor;
    }

    public void setSelTextColor(int selTextColor) {
        this.selTextColor = selTextColor;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getTabInterval() {
        return tabInterval;
    }

    public void setTabInterval(int tabInterval) {
        this.tabInterval = tabInterval;
    }

    public boolean isPadding() {
        return isPadding;
    }

    /**
     * Sets the flag read by TabView; this is not View padding.
     */
    public void setPadding(boolean padding) {
        isPadding = padding;
    }
}
