/*
 * Read-only row with a channel string, a count and a percent. All three are strings, so any
 * arithmetic needs parsing first.
 */
package com.velvorio.module_zz.model;

public class ChannelTotalVO {
    private String channelStr;
    private String count;
    private String percent;

    public String getChannelStr() {
        return channelStr;
    }

    public String getCount() {
        return count;
    }

    public String getPercent() {
        return percent;
    }
}
