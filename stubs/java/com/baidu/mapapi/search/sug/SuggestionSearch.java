// Stand-in for Baidu Map SDK (BaiduMapSDK_Search): place-name suggestions. Without Baidu's place
// data the only suggestion is the typed name itself, in the city asked about (district and
// address empty), placed at the device position (the system properties velvorio.lat /
// velvorio.lng, default 0/0); an empty keyword finds nothing.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Delivery;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;
    private boolean destroyed;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    private static double property(String name) {
        try {
            String value = System.getProperty(name);
            return value == null ? 0d : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (destroyed || option == null) return false;
        final SuggestionResult result;
        String keyword = option.keyword == null ? "" : option.keyword.trim();
        if (keyword.isEmpty()) {
            result = new SuggestionResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null);
        } else {
            SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
            info.key = keyword;
            info.city = option.city == null ? "" : option.city;
            info.district = "";
            info.address = "";
            info.uid = "";
            info.pt = new LatLng(property("velvorio.lat"), property("velvorio.lng"));
            List<SuggestionResult.SuggestionInfo> list = new ArrayList<>();
            list.add(info);
            result = new SuggestionResult(SearchResult.ERRORNO.NO_ERROR, list);
        }
        final OnGetSuggestionResultListener l = listener;
        Delivery.post(() -> {
            if (l != null && !destroyed) l.onGetSuggestionResult(result);
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
