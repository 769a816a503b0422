// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): the chart's description text.
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;
    /**
     * The text starts empty, so no description is drawn by default. MPAndroidChart starts with
     * "Description Label".
     */
    private String text = "";

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
