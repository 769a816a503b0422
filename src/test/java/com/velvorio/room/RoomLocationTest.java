/*
 * Checks the room's map screen and navigation: the map centres on the property's stored point and
 * labels it, 导航 refuses while the GPS provider is off, and with Baidu Map installed the send
 * dialog offers only that app and launches a driving route from the device position to the
 * property. The property and house are seeded here with a point, replacing the shared fields, and
 * the device position comes from system properties that forgetDevicePosition clears.
 */
package com.velvorio.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.LocationManager;
import android.view.View;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.module_all.activity.HouseDetailsActivity;
import com.velvorio.module_all.activity.LandRoomListMapViewActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Room details > 地址 > LandRoomListMapViewActivity (the house on the map) > 导航 (MapViewSendDialog). */
public class RoomLocationTest extends RoomOpsSupport {

    @After
    public void forgetDevicePosition() {
        // System properties belong to the whole JVM, so the position must not carry over into
        // later tests.
        System.clearProperty("velvorio.lat");
        System.clearProperty("velvorio.lng");
    }

    @Test
    public void theHouseIsShownAtItsPropertyAndBaiduMapNavigatesThere() {
        // A 楼盘 as AddPropertyActivity posts it (its point picked on the map), and a house in it.
        JsonObject property = new JsonObject();
        property.addProperty("companyId", "1");
        property.addProperty("propertyName", "钱江花苑");
        property.addProperty("city", "杭州市");
        property.addProperty("area", "上城区");
        property.addProperty("address", "钱江路58号");
        property.addProperty("latitude", "30.2462");
        property.addProperty("longitude", "120.2107");
        // The store assigns the id, which house then takes as its property key.
        String propertyId = server.store().insert("properties", property).get("id").getAsString();
        // Replacing the shared house and room makes openRoom open this seeded one.
        house = house(propertyId, "5", "1", "802", 2, 1, "11", 2, "102", "2024-03-01 10:00:00");
        room = room(house, "", "2600", 0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        System.setProperty("velvorio.lat", "30.2741");
        System.setProperty("velvorio.lng", "120.1551");

        HouseDetailsActivity details = openRoom(BOSS, "boss12345");
        details.findViewById(R.id.address_ll).performClick();
        LandRoomListMapViewActivity map = follow(details);
        assertEquals("地图", text(map, R.id.activity_title));
        MapView mapView = map.findViewById(R.id.map_view);
        MapStatus status = mapView.getMap().getMapStatus();
        // The 1e-9 tolerance demands the map be centred on the stored coordinates themselves.
        assertEquals(30.2462, status.target.latitude, 1e-9);
        assertEquals(120.2107, status.target.longitude, 1e-9);
        assertEquals("钱江花苑", text(mapView, R.id.dm_address_tv));
        assertEquals("钱江花苑5栋1单元802", text(mapView, R.id.address_tv));

        // 导航 with the GPS off: the screen's own message.
        LocationManager gps = (LocationManager) map.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        mapView.findViewById(R.id.dh_rt).performClick();
        // The toast text, trailing spaces included, is compared exactly.
        assertEquals("Gps定位未打开，请开启位置信息  ", lastToast());

        // With the GPS on and Baidu Map installed: from here to the house.
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        // Only Baidu Map is registered as installed, so the dialog shows its option and hides the
        // other.
        shadowOf(map.getPackageManager()).installPackage(baidu);
        mapView.findViewById(R.id.dh_rt).performClick();
        View send = dialog(map, "MapViewSendDialog");
        assertEquals(View.VISIBLE, send.findViewById(R.id.tv_send_bd).getVisibility());
        assertEquals(View.GONE, send.findViewById(R.id.tv_send_gd).getVisibility());
        send.findViewById(R.id.tv_send_bd).performClick();
        // getNextStartedActivity takes the navigation intent off the queue, since it is only
        // inspected.
        Intent navigate = shadowOf(map).getNextStartedActivity();
        String uri = navigate.getData().toString();
        // The origin is the device position set above and the destination is the property's point
        // and name; startsWith and contains leave the other query parameters unchecked.
        assertTrue(uri, uri.startsWith("baidumap://map/direction?mode=driving&origin=latlng:30.2741,120.1551"));
        assertTrue(uri, uri.contains("destination=latlng:30.2462,120.2107|name:钱江花苑"));
    }
}
