// Stand-in for Baidu Location SDK (BaiduLBS location): delivers the device location to its
// listeners on the main thread: once after start(), then every scan span (when it is 1000 ms or
// more) until stop(). The position is read from the system properties velvorio.lat and
// velvorio.lng (decimal degrees, default 0/0) at each fix.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable deliver = this::deliver;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void start() {
        if (started) return;
        started = true;
        handler.post(deliver);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    public boolean isStarted() {
        return started;
    }

    private static double property(String name) {
        try {
            String value = System.getProperty(name);
            return value == null ? 0d : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    /** The current fix. */
    static BDLocation currentLocation(String coorType) {
        BDLocation location = new BDLocation();
        location.setLatitude(property("velvorio.lat"));
        location.setLongitude(property("velvorio.lng"));
        location.setLocType(BDLocation.TypeGpsLocation);
        location.setCoorType(coorType);
        return location;
    }

    private void deliver() {
        if (!started) return;
        BDLocation location = currentLocation(option.getCoorType());
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            if (!started) break;
            listener.onReceiveLocation(location);
        }
        if (started) {
            if (option.getScanSpan() >= 1000) {
                handler.postDelayed(deliver, option.getScanSpan());
            }
        }
    }
}
