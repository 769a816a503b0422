// Stand-in for Baidu Map SDK (BaiduMapSDK_Map): converts between screen pixels and points (Web
// Mercator around the map's centre at its zoom level).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    public LatLng fromScreenLocation(Point point) {
        return map.fromScreen(point.x, point.y);
    }

    public Point toScreenLocation(LatLng latLng) {
        float[] xy = map.toScreen(latLng);
        return new Point(Math.round(xy[0]), Math.round(xy[1]));
    }
}
