// Stand-in for Baidu Map SDK (BaiduMapSDK_Map): the map's state behind a MapView: its status
// (centre, zoom), the overlays added to it, the info window, the device position mark and the
// listeners. Status changes, whether from the app or from the user's drag and pinch, are reported
// to the OnMapStatusChangeListener on the main thread after they are made.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    public interface OnMarkerClickListener {
        /** Return true when the click was handled. */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    /** Reason given for a change the user made by gesture. */
    static final int REASON_GESTURE = 1;
    /** Reason given for a change the app asked for. */
    static final int REASON_DEVELOPER_ANIMATION = 3;

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    final List<Overlay> overlays = new ArrayList<>();
    private final List<OnMarkerClickListener> markerClickListeners = new ArrayList<>();
    private OnMapStatusChangeListener statusListener;
    private MapStatus status = new MapStatus(new LatLng(0, 0), 12f, 0f, 0f);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    MyLocationData myLocationData;
    InfoWindow infoWindow;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update == null) return;
        status = update.applyTo(status);
        redraw();
        final MapStatus s = status;
        handler.post(() -> {
            OnMapStatusChangeListener l = statusListener;
            if (l == null) return;
            l.onMapStatusChangeStart(s);
            l.onMapStatusChangeStart(s, REASON_DEVELOPER_ANIMATION);
            l.onMapStatusChange(s);
            l.onMapStatusChangeFinish(s);
        });
    }

    /** The stand-in moves at once; the listener hears of it as for setMapStatus. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public MapStatus getMapStatus() {
        return status;
    }

    /**
     * The type is only stored: this stub draws the same plain grid for MAP_TYPE_SATELLITE, unlike
     * the SDK, which shows satellite imagery for that type.
     */
    public void setMapType(int mapType) {
        this.mapType = mapType;
        redraw();
    }

    public int getMapType() {
        return mapType;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        redraw();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        redraw();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return projection;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay(this);
        overlays.add(overlay);
        redraw();
        return overlay;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        if (options == null) return added;
        for (OverlayOptions o : options) {
            Overlay overlay = o.newOverlay(this);
            overlays.add(overlay);
            added.add(overlay);
        }
        redraw();
        return added;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        redraw();
    }

    /** Removes every overlay and the info window. */
    public void clear() {
        overlays.clear();
        hideInfoWindow();
        redraw();
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        hideInfoWindow();
        this.infoWindow = infoWindow;
        view.showInfoWindow(infoWindow);
    }

    public void hideInfoWindow() {
        if (infoWindow != null) view.hideInfoWindow(infoWindow);
        infoWindow = null;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        if (listener != null && !markerClickListeners.contains(listener)) markerClickListeners.add(listener);
    }

    public void removeMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListeners.remove(listener);
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    // --- used by MapView ---

    void redraw() {
        view.invalidate();
        view.requestLayout();
    }

    /** The side of the world map in pixels at the current zoom. */
    private double worldSize() {
        return 256d * view.getResources().getDisplayMetrics().density * Math.pow(2, status.zoom - 3);
    }

    private static double worldX(double lng) {
        return (lng + 180d) / 360d;
    }

    private static double worldY(double lat) {
        double clamped = Math.max(-85.05112878, Math.min(85.05112878, lat));
        double s = Math.sin(Math.toRadians(clamped));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    float[] toScreen(LatLng p) {
        double w = worldSize();
        double x = (worldX(p.longitude) - worldX(status.target.longitude)) * w + view.getWidth() / 2d;
        double y = (worldY(p.latitude) - worldY(status.target.latitude)) * w + view.getHeight() / 2d;
        return new float[]{(float) x, (float) y};
    }

    LatLng fromScreen(float x, float y) {
        double w = worldSize();
        double wx = worldX(status.target.longitude) + (x - view.getWidth() / 2d) / w;
        double wy = worldY(status.target.latitude) + (y - view.getHeight() / 2d) / w;
        double lng = wx * 360d - 180d;
        double n = Math.PI - 2 * Math.PI * wy;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lng);
    }

    /** A gesture moved the map: centre and zoom as the user left them. */
    void gestureStatus(LatLng target, float zoom, boolean finished, boolean started) {
        status = new MapStatus(target, Math.max(MapStatus.MIN_ZOOM, Math.min(MapStatus.MAX_ZOOM, zoom)), 0f, 0f);
        redraw();
        OnMapStatusChangeListener l = statusListener;
        if (l == null) return;
        if (started) {
            l.onMapStatusChangeStart(status);
            l.onMapStatusChangeStart(status, REASON_GESTURE);
        }
        l.onMapStatusChange(status);
        if (finished) l.onMapStatusChangeFinish(status);
    }

    boolean dispatchMarkerClick(Marker marker) {
        for (OnMarkerClickListener l : new ArrayList<>(markerClickListeners)) {
            if (l.onMarkerClick(marker)) return true;
        }
        return false;
    }
}
