// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): the chart's legend (a row of
// colour keys with the data set labels under the chart).
package com.github.mikephil.charting.components;

public class Legend {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
