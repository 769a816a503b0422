/*
 * Checks whether the three map apps named by the PN_ constants are installed, converts coordinates
 * back and forth between two map systems, and opens each app with a driving-route URI.
 * openGaoDeNavi and openTencentMap run their Baidu-style inputs through bdToGaoDe first, while
 * openBaiDuNavi sends them unchanged. Each launcher sets the intent's package, so only that app
 * can resolve the URI. calLocationByDistanceAndLocationAndDirection stands apart: it projects a
 * point a given distance along a bearing on a sphere of radius R.
 */
package com.velvorio.tools;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;
import com.velvorio.net.callback.LoggerUtil;

import java.io.File;
import java.text.DecimalFormat;

public class MapUtil {

    /**
     * Distances are divided by this value, so they must be in metres to give an angle in radians.
     */
    private static final double R = 6371000;//地球半径
    /**
     * Results always carry exactly six decimals, e.g. 1.5 prints as "1.500000".
     */
    private static final DecimalFormat df = new DecimalFormat("0.000000");




    // 高德地图包名
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    // 百度地图包名
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    // 腾讯地图包名
    public static final String PN_TENCENT_MAP = "com.tencent.map";
    /**
     * 分别判断地图是否安装
     *
     * @param context 上下文
     * @return isInstall
     */
    public static boolean isGdMapInstalled(Context context) {
        return isAppInstalled(context, PN_GAODE_MAP);
    }

    /**
     * 是否安装百度地图
     *
     * @param context 上下文
     * @return isInstall
     */
    public static boolean isBaiduMapInstalled(Context context) {
        return isAppInstalled(context, PN_BAIDU_MAP);
    }

    /**
     * 是否安装腾讯地图
     *
     * @param context 上下文
     * @return isInstall
     */
    public static boolean isTencentMapInstalled(Context context) {
        return isAppInstalled(context, PN_TENCENT_MAP);
    }

    /**
     * 判断目录是否存在（安装状态）
     *
     * @param packagename 包名
     * @return isInstall
     */
    private static boolean isInstallPackage(String packagename) {
        // Tests only whether the app's data directory exists; no PackageManager lookup is made.
        File file = new File("/data/data/" + packagename);
        return file.exists();
    }

    /**
     * 方式二:判断是否安装目标应用
     *
     * @param context     上下文
     * @param packageName 包名
     * @return true 表示已安装
     */
    private static boolean isAppInstalled(Context context, String packageName) {
        PackageInfo packageInfo;
        try {
            // A missing package throws here instead of returning null, so the catch is what turns
            // an absent app into false.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        return packageInfo != null;
    }



    //百度转高德
    public static double[] bdToGaoDe(double bd_lat, double bd_lon) {
        // Index 0 gets the value built from the longitude (z·cos θ) and index 1 the one built from
        // the latitude (z·sin θ), so callers read [1] as latitude and [0] as longitude.
        double[] gd_lat_lon = new double[2];
        // This is π scaled by 3000/180, about 52.36, and it sets the frequency of the small sine
        // and cosine corrections below.
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        // The offsets come off first; the point is then treated as a radius z and angle θ, each
        // nudged by a small correction, and turned back into x and y.
        double x = bd_lon - 0.0065;
        double y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * PI);
        gd_lat_lon[0] = z * Math.cos(theta);
        gd_lat_lon[1] = z * Math.sin(theta);
        return gd_lat_lon;
    }
    /**
     * Runs bdToGaoDe's steps in reverse: the radius and angle corrections are added, and the
     * offsets are put back last.
     */
    private static double[] gaoDeToBaidu(double gd_lon, double gd_lat) {
        double[] bd_lat_lon = new double[2];
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        double z = Math.sqrt(gd_lon * gd_lon + gd_lat * gd_lat) + 0.00002 * Math.sin(gd_lat * PI);
        double theta = Math.atan2(gd_lat, gd_lon) + 0.000003 * Math.cos(gd_lon * PI);
        bd_lat_lon[0] = z * Math.cos(theta) + 0.0065;
        bd_lat_lon[1] = z * Math.sin(theta) + 0.006;
        return bd_lat_lon;
    }




    /**
     * 百度转化为高德
     **/
    public static LatLng BD09ToGCJ02(LatLng sourceLatLng) {
        // Same math as bdToGaoDe, but it returns a LatLng, so the sine term goes in as latitude
        // and the cosine term as longitude with no array indices to mix up.
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        double x = sourceLatLng.longitude - 0.0065;
        double y = sourceLatLng.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * PI);
        double tempLat = z * Math.sin(theta);
        double tempLog = z * Math.cos(theta);
        LatLng latLng = new LatLng(tempLat, tempLog);
        return latLng;
    }

    /**
     * 高德转化为百度地图
     **/
    public static LatLng GCJ02ToBD09(LatLng sourceLatLng) {
        // Mirror of BD09ToGCJ02: the corrections are added, and 0.006 and 0.0065 go back on after
        // the polar step.
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        double x = sourceLatLng.longitude, y = sourceLatLng.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * PI);
        double tempLat = z * Math.sin(theta) + 0.006;
        double tempLog = z * Math.cos(theta) + 0.0065;
        LatLng latLng = new LatLng(tempLat, tempLog);
        return latLng;
    }
    /**
     * 打开高德地图导航,以百度为终点
     */

    public static void openGaoDeNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {

        // The destination is always converted; dd[1] is its latitude and dd[0] its longitude.
        double  dd[]  =bdToGaoDe(dlat,dlon);
          double gD_dlat =dd[1];
          double  gd_dlon = dd[0];

         StringBuilder stringBuilder = new StringBuilder();
         stringBuilder.append("androidamap://route/plan?sourceApplication=趣管房");
        // A start latitude of exactly 0 means no start point, so slat, slon and sname are left out
        // and only the destination is sent.
        if (slat!=0){
            double  sd[]  = bdToGaoDe(slat,slon);
            double sd_lat  = sd[1];
            double sd_lon = sd[0];
            stringBuilder.append("&slat=");
            stringBuilder.append(sd_lat);
            stringBuilder.append("&slon=");
            stringBuilder.append(sd_lon);
            stringBuilder.append("&sname=");
            stringBuilder.append(sname);

        }
         stringBuilder.append("&dlat=");
         stringBuilder.append(gD_dlat);
         stringBuilder.append("&dlon=");
         stringBuilder.append(gd_dlon);
         stringBuilder.append("&dname=");
         stringBuilder.append(dname);
         stringBuilder.append("&dev=0");
          stringBuilder.append("&t=0");
          String  uri =stringBuilder.toString();

          LoggerUtil.d("你的Uri  高德  "+uri);

        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setPackage(PN_GAODE_MAP);
        intent.setData(Uri.parse(uri));
        // With the package set and the app absent, startActivity throws ActivityNotFoundException,
        // so callers check isGdMapInstalled first.
        context.startActivity(intent); // 启动调用


    }

    /**
     * 打开腾讯地图导航(坐标系统均以百度为准)
     */

    public static void openTencentMap(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {


        double  dd[]  =bdToGaoDe(dlat,dlon);
        double gD_dlat =dd[1];
        double  gd_dlon = dd[0];

        StringBuilder stringBuilder =new StringBuilder();
        // The start and the destination each go in as a name plus a "lat,lon" pair, e.g.
        // tocoord=39.9,116.4.
        stringBuilder.append("qqmap://map/routeplan?type=drive&policy=0&referer=your_app_name");
        // As in openGaoDeNavi, a zero slat leaves out both from and fromcoord.
        if (slat!=0){
            double  sd[]  = bdToGaoDe(slat,slon);
            double sd_lat  = sd[1];
            double sd_lon = sd[0];
            stringBuilder.append("&from=");
            stringBuilder.append(sname);
            stringBuilder.append("&fromcoord=");
            stringBuilder.append(sd_lat);
            stringBuilder.append(",");
            stringBuilder.append(sd_lon);

        }

        stringBuilder.append("&to=");
        stringBuilder.append(dname);
        stringBuilder.append("&tocoord=");
        stringBuilder.append(gD_dlat);
        stringBuilder.append(",");
        stringBuilder.append(gd_dlon);
        String  uri =stringBuilder.toString();

        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage(PN_TENCENT_MAP);
        intent.setData(Uri.parse(uri));
        context.startActivity(intent); // 启动调用



    }

    /**
     * 第三方启动百度地图app
     */
    public static void openBaiDuNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {

        StringBuilder stringBuilder =new StringBuilder();
        // Coordinates are used as given, in the form latlng:lat,lon|name:..., with no bdToGaoDe
        // step.
        stringBuilder.append("baidumap://map/direction?");
        stringBuilder.append("mode=driving&");
        // The origin is added only when slat is nonzero.
        if (slat!=0){
            stringBuilder.append("origin=");
            stringBuilder.append("latlng:");
            stringBuilder.append(slat);
            stringBuilder.append(",");
            stringBuilder.append(slon);
            stringBuilder.append("|name:");
            stringBuilder.append(sname);
        }

        stringBuilder.append("&destination=");
        stringBuilder.append("latlng:");
        stringBuilder.append(dlat);
        stringBuilder.append(",");
        stringBuilder.append(dlon);
        stringBuilder.append("|name:");
        stringBuilder.append(dname);
        String uri =stringBuilder.toString();

        LoggerUtil.d("你的Uri 百度   "+uri);

        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage(PN_BAIDU_MAP);
        intent.setData(Uri.parse(uri));
        context.startActivity(intent); // 启动调用


    }
    /*根据一个经纬度,已知角度,距离,求另一个经纬度
     * @param angle:方向角
     * @param longitude1:经度
     * @param latitude1:纬度
     * @param distance:距离
     * @return 两个元素的字符串数组，[0]为经度，[1]为纬度
     */
    public static String[] calLocationByDistanceAndLocationAndDirection(double angle, double longitude1, double latitude1, double distance) {
        String[] strArr = new String[2];
        // Angular distance in radians; 111195 / 6371000 is about 0.01745, i.e. one degree.
        double dis = distance / R;
        double bearing = Math.toRadians(angle);  //方向角为弧度
        double lon1 = Math.toRadians(longitude1);
        double lat1 = Math.toRadians(latitude1);

        // lat2 comes from the start latitude, the angular distance and the bearing, and lon2 adds
        // the east-west shift found by atan2. With bearing 0 from (0, 0), lat2 equals dis and lon2
        // stays 0, so 111195 m gives about one degree north and longitude "0.000000".
        double lat2 = Math.asin(Math.sin(lat1) * Math.cos(dis) + Math.cos(lat1) * Math.sin(dis) * Math.cos(bearing));
        double lon2 = lon1 + Math.atan2(Math.sin(bearing) * Math.sin(dis) * Math.cos(lat1), Math.cos(dis) - Math.sin(lat1) * Math.sin(lat2));
        lon2 = Math.toDegrees(lon2);
        lat2 = Math.toDegrees(lat2);
        // Longitude goes into [0] and latitude into [1]; longitude is not wrapped, so a value past
        // 180 prints as is.
        strArr[0] = df.format(lon2);
        strArr[1] = df.format(lat2);
        return strArr;
    }


}
