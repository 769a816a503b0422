// Stand-in for Baidu Map SDK (BaiduMapSDK_Search): receives place-name suggestions.
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
