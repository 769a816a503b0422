// Stand-in for Baidu Map SDK (BaiduMapSDK_Search): the answer to a point-to-address search.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    private String address = "";
    private int cityCode;
    private String businessCircle = "";

    public ReverseGeoCodeResult(ERRORNO error) {
        super(error);
    }

    public String getAddress() {
        return address;
    }

    public int getCityCode() {
        return cityCode;
    }

    /** The business district the point lies in, "" when unknown. */
    public String getBusinessCircle() {
        return businessCircle;
    }
}
