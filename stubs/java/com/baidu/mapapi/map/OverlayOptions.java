// Stand-in for Baidu Map SDK (BaiduMapSDK_Map): the description of something to draw on the map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay newOverlay(BaiduMap map);
}
