// Stand-in for Baidu Map SDK (BaiduMapSDK_Search): place search. Without Baidu's place data a
// nearby search finds nothing: the listener gets RESULT_NOT_FOUND with no places.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.Delivery;
import com.baidu.mapapi.search.core.SearchResult;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        if (destroyed || option == null) return false;
        final OnGetPoiSearchResultListener l = listener;
        Delivery.post(() -> {
            if (l != null && !destroyed) l.onGetPoiResult(new PoiResult(SearchResult.ERRORNO.RESULT_NOT_FOUND));
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
