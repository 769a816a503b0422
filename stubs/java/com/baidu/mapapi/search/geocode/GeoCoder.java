// Stand-in for Baidu Map SDK (BaiduMapSDK_Search): geocoding. Without Baidu's address service a
// reverse geocode finds nothing: the listener gets RESULT_NOT_FOUND (empty address and business
// circle).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.Delivery;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null || option.location == null) return false;
        final OnGetGeoCoderResultListener l = listener;
        Delivery.post(() -> {
            if (l != null && !destroyed) l.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND));
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
