// Stand-in for Baidu Map SDK (BaiduMapSDK_Map): the map view. It draws a plain grid map (no
// tiles), the markers of its BaiduMap at their points, the device position when enabled, and the
// info window's view; dragging pans, pinching zooms (as UiSettings allow) and a tap on a marker
// goes to the marker click listeners.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private final BaiduMap map;
    private final Paint gridPaint = new Paint();
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint locationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private final int touchSlop;
    private float downX, downY, lastX, lastY;
    private boolean dragging;
    private boolean scaling;
    private boolean zoomControls = true;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        map = new BaiduMap(this);
        gridPaint.setColor(0xFFDDE3EA);
        gridPaint.setStrokeWidth(1f);
        locationPaint.setColor(0xFF2A6EEB);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                if (!map.getUiSettings().zoomGesturesEnabled) return false;
                scaling = true;
                map.gestureStatus(map.getMapStatus().target, map.getMapStatus().zoom, false, true);
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float zoom = map.getMapStatus().zoom + (float) (Math.log(detector.getScaleFactor()) / Math.log(2));
                map.gestureStatus(map.getMapStatus().target, zoom, false, false);
                return true;
            }
        });
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * This does nothing in this stub, unlike the SDK, where onResume must be called with the
     * activity's onResume to resume map rendering.
     */
    public void onResume() {
    }

    /**
     * This does nothing in this stub, unlike the SDK, where onPause must be called with the
     * activity's onPause to pause map rendering.
     */
    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    /**
     * The flag is only stored and this stub never draws zoom buttons, unlike the SDK, whose map
     * view shows zoom controls unless they are hidden here.
     */
    public void showZoomControls(boolean show) {
        zoomControls = show;
    }

    void showInfoWindow(InfoWindow infoWindow) {
        if (infoWindow.view.getParent() instanceof ViewGroup) ((ViewGroup) infoWindow.view.getParent()).removeView(infoWindow.view);
        addView(infoWindow.view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    void hideInfoWindow(InfoWindow infoWindow) {
        removeView(infoWindow.view);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        InfoWindow info = map.infoWindow;
        if (info != null && info.view.getParent() == this) {
            float[] xy = map.toScreen(info.position);
            int w = info.view.getMeasuredWidth(), h = info.view.getMeasuredHeight();
            int l = Math.round(xy[0] - w / 2f);
            int t = Math.round(xy[1] - h + info.yOffset);
            info.view.layout(l, t, l + w, t + h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(0xFFF3F1EC);
        float step = 128 * getResources().getDisplayMetrics().density;
        float[] origin = map.toScreen(new LatLng(0, 0));
        float ox = ((origin[0] % step) + step) % step, oy = ((origin[1] % step) + step) % step;
        for (float x = ox; x < getWidth(); x += step) canvas.drawLine(x, 0, x, getHeight(), gridPaint);
        for (float y = oy; y < getHeight(); y += step) canvas.drawLine(0, y, getWidth(), y, gridPaint);
        for (Overlay overlay : map.overlays) {
            if (!(overlay instanceof Marker)) continue;
            Marker marker = (Marker) overlay;
            Bitmap bitmap = marker.icon.getBitmap();
            float[] xy = map.toScreen(marker.position);
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, xy[0] - bitmap.getWidth() / 2f, xy[1] - bitmap.getHeight(), markerPaint);
            } else {
                markerPaint.setColor(Color.RED);
                canvas.drawCircle(xy[0], xy[1], 6 * getResources().getDisplayMetrics().density, markerPaint);
            }
        }
        MyLocationData me = map.myLocationData;
        if (map.isMyLocationEnabled() && me != null) {
            float[] xy = map.toScreen(new LatLng(me.latitude, me.longitude));
            float r = 6 * getResources().getDisplayMetrics().density;
            locationPaint.setAlpha(60);
            canvas.drawCircle(xy[0], xy[1], r * 2.5f, locationPaint);
            locationPaint.setAlpha(255);
            canvas.drawCircle(xy[0], xy[1], r, locationPaint);
        }
    }

    /** The topmost marker whose image covers the point. */
    private Marker markerAt(float x, float y) {
        for (int i = map.overlays.size() - 1; i >= 0; i--) {
            Overlay overlay = map.overlays.get(i);
            if (!(overlay instanceof Marker)) continue;
            Marker marker = (Marker) overlay;
            float[] xy = map.toScreen(marker.position);
            Bitmap bitmap = marker.icon.getBitmap();
            float halfW = bitmap == null ? 12 : bitmap.getWidth() / 2f;
            float h = bitmap == null ? 12 : bitmap.getHeight();
            if (x >= xy[0] - halfW && x <= xy[0] + halfW && y >= xy[1] - h && y <= xy[1] + (bitmap == null ? 12 : 0)) {
                return marker;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                scaling = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE: {
                if (scaling || event.getPointerCount() > 1) {
                    lastX = event.getX();
                    lastY = event.getY();
                    return true;
                }
                boolean started = false;
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop
                        && map.getUiSettings().scrollGesturesEnabled) {
                    dragging = true;
                    started = true;
                }
                if (dragging) {
                    LatLng target = map.fromScreen(getWidth() / 2f - (event.getX() - lastX), getHeight() / 2f - (event.getY() - lastY));
                    map.gestureStatus(target, map.getMapStatus().zoom, false, started);
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (dragging || scaling) {
                    map.gestureStatus(map.getMapStatus().target, map.getMapStatus().zoom, true, false);
                } else {
                    Marker marker = markerAt(event.getX(), event.getY());
                    if (marker != null) map.dispatchMarkerClick(marker);
                    performClick();
                }
                dragging = false;
                scaling = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging || scaling) map.gestureStatus(map.getMapStatus().target, map.getMapStatus().zoom, true, false);
                dragging = false;
                scaling = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
