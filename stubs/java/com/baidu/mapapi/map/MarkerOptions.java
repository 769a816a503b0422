// Stand-in for Baidu Map SDK (BaiduMapSDK_Map): a marker to add: its point, image and extra data.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {
    public enum MarkerAnimateType {
        none, drop, grow, jump
    }

    LatLng position;
    BitmapDescriptor icon;
    Bundle extraInfo;
    boolean draggable;
    boolean perspective;
    MarkerAnimateType animateType = MarkerAnimateType.none;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions extraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    /**
     * The flag is only stored: this stub offers no way to drag a marker, unlike the SDK, where a
     * draggable marker can be long-pressed and moved.
     */
    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions perspective(boolean perspective) {
        this.perspective = perspective;
        return this;
    }

    /** Markers appear without animation in the stand-in. */
    public MarkerOptions animateType(MarkerAnimateType animateType) {
        this.animateType = animateType;
        return this;
    }

    @Override
    Overlay newOverlay(BaiduMap map) {
        if (position == null) throw new IllegalArgumentException("when you add marker, you must set the position");
        if (icon == null) throw new IllegalArgumentException("when you add marker, you must set the icon");
        Marker marker = new Marker(map, position, icon);
        marker.extraInfo = extraInfo;
        return marker;
    }
}
