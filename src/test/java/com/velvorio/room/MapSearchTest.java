/*
 * Exercises map search: properties with a map point and free rooms appear as pins, first one per
 * area and, once zoomed in, one per property, and tapping a pin opens a popup listing those rooms.
 * The test seeds properties, houses and rooms in the stub store, grants the location permissions,
 * enables GPS and sets the device position through system properties, which forgetDevicePosition
 * clears afterwards. The decor view is measured and laid out at a fixed 720 by 1280, so the map's
 * projection turns coordinates into screen points that the dispatched taps can hit.
 */
package com.velvorio.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.graphics.Point;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.module_all.activity.AllMapActivity;
import com.velvorio.module_all.activity.HouseDetailsActivity;
import com.velvorio.module_all.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Home > 地图找房 > AllMapActivity: area pins, then the property's pin > its rooms > the room's details; 搜索 a 楼盘 keeps its pins only. */
public class MapSearchTest extends RoomOpsSupport {

    @After
    public void forgetDevicePosition() {
        // System properties belong to the whole JVM, so without this the device position would
        // carry over into later tests.
        System.clearProperty("velvorio.lat");
        System.clearProperty("velvorio.lng");
    }

    /** A 楼盘 as AddPropertyActivity posts it, its point picked on the map. */
    private static String property(String name, String area, String lat, String lng) {
        JsonObject p = new JsonObject();
        p.addProperty("companyId", "1");
        p.addProperty("propertyName", name);
        p.addProperty("city", "杭州市");
        p.addProperty("area", area);
        p.addProperty("address", name + "路1号");
        p.addProperty("latitude", lat);
        p.addProperty("longitude", lng);
        return server.store().insert("properties", p).get("id").getAsString();
    }

    /** A tap where the map shows that point. */
    private static void tap(MapView map, double lat, double lng) {
        // The projection follows the map's current centre and zoom, so the same point lands
        // correctly on screen after the map has zoomed.
        Point at = map.getMap().getProjection().toScreenLocation(new LatLng(lat, lng));
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.x, at.y - 4, 0));
        // Down and up at the same spot 50 ms apart make a click rather than a drag.
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at.x, at.y - 4, 0));
        // settle lets the map's click handling and any request it makes finish before the caller
        // reads the popup.
        settle();
    }

    @Test
    public void theFreeRoomsOfAPropertyAreFoundOnTheMap() {
        String qianjiang = property("钱江花苑", "上城区", "30.2462", "120.2107");
        JsonObject a = house(qianjiang, "5", "1", "802", 2, 1, "11", 2, "102", "2024-03-01 10:00:00");
        room(a, "", "2600", 0);
        JsonObject b = house(qianjiang, "6", "2", "301", 2, 1, "11", 3, "102", "2024-03-02 10:00:00");
        room(b, "", "3100", 0);
        JsonObject let = house(qianjiang, "7", "1", "101", 2, 1, "11", 1, "102", "2024-03-03 10:00:00");
        room(let, "", "2200", 1);                                    // let: not on a map of free rooms
        JsonObject nowhere = house("201", "1", "2", "301", 2, 1, "11", 2, "102", "2024-03-04 10:00:00");
        room(nowhere, "", "2500", 0);                                 // its 楼盘 has no point: off the map
        JsonObject other = house(property("望江家园", "拱墅区", "30.3500", "120.2107"), "1", "1", "601", 2, 1, "11", 2, "102", "2024-03-05 10:00:00");
        room(other, "", "2400", 0);                                   // another 楼盘's free room, due north
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        System.setProperty("velvorio.lat", "30.2741");
        // The device position is put in system properties before the map screen opens.
        System.setProperty("velvorio.lng", "120.1551");

        MainActivity main = login(BOSS, "boss12345");
        tile(home(main), "地图找房").performClick();
        AllMapActivity map = follow(main);
        MapView mapView = map.findViewById(R.id.map_view);
        View root = map.getWindow().getDecorView();
        // Without an explicit measure and layout the map has no size, and projected points would
        // fall outside the view.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        idleFor(2000);
        settle();

        // The area pin: 上城区 with its 2 free rooms (the let room and the house with no point are not counted).
        tap(mapView, 30.2462, 120.2107);
        idleFor(2000);
        settle();
        // The popup's content view is fetched once and read again after later taps, since the same
        // popup is shown for each pin.
        View list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("上城区（2间）", text(list, R.id.bottom_close_title));
        list.findViewById(R.id.bottom_close_iv).performClick();

        // Zoomed in, the property's pin: 钱江花苑 > its free rooms.
        tap(mapView, 30.2462, 120.2107);
        assertEquals("钱江花苑（2间）", text(list, R.id.bottom_close_title));
        RecyclerView rooms = list.findViewById(R.id.clue_bottom_rv);
        waitUntil(() -> rowTexts(rooms, R.id.tv_title).size() == 2);
        // The house added later is listed first, so the rows run newest first.
        assertEquals(java.util.Arrays.asList("钱江花苑6栋2单元301", "钱江花苑5栋1单元802"), rowTexts(rooms, R.id.tv_title));

        row(rooms, R.id.tv_title, "钱江花苑5栋1单元802").findViewById(R.id.rl_detail).performClick();
        // The details screen is started from the map screen, not from the popup, so it is followed
        // from map.
        HouseDetailsActivity details = follow(map);
        waitUntil(() -> !text(details, R.id.tv_title).isEmpty());
        assertEquals("钱江花苑5栋1单元802", text(details, R.id.tv_title));

        // 搜索 > 钱江花苑 > 搜索: the map keeps that 楼盘's pins only; where 望江家园 stood, a tap finds none.
        pickProperty(map, "钱江", "钱江花苑");
        idleFor(2000);
        settle();
        // Nothing is left at the other property's point after the search, so the popup still shows
        // its earlier title.
        tap(mapView, 30.3500, 120.2107);
        assertEquals("钱江花苑（2间）", text(list, R.id.bottom_close_title));
    }

    @Test
    public void theStatusTabOpensItsChoices() {
        MainActivity main = login(BOSS, "boss12345");
        tile(home(main), "地图找房").performClick();
        AllMapActivity map = follow(main);
        settle();

        map.findViewById(R.id.zt_rl).performClick();
        android.widget.PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Only checks that the status tab shows a popup; the choices inside are not read.
        assertTrue("the status tab opens a popup", shown != null && shown.isShowing());
    }
}
