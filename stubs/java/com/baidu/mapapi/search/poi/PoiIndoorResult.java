// Stand-in for Baidu Map SDK (BaiduMapSDK_Search): a kind of POI answer the stand-in never gives.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
