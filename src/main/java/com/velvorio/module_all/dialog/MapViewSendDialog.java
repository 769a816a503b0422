/*
 * Bottom sheet that hands a route to an installed third-party map app. Each of the three app
 * options shows only when its package is installed. Tapping one passes the stored coordinate pairs
 * and the destination name to MapUtil.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.tools.MapUtil;
import com.velvorio.tools.PackageUtil;
import com.velvorio.view.CustomBottomDialog;

public class MapViewSendDialog extends CustomBottomDialog implements View.OnClickListener {

    private TextView tvSendBd;
    private TextView tvSendGd;
    private TextView tvSendTx;
    private TextView tvCancel;

    private Context context;
    private double toLatitude;
    private double toLongitude;
    private double latitude;
    private double longitude;
    private String dName;

    /**
     * In every MapUtil call the plain latitude and longitude come before an empty name, and the to
     * pair and dName come after it.
     */
    public MapViewSendDialog(Context context, double toLatitude, double toLongitude, double latitude, double longitude, String dName) {
        this.context = context;
        this.toLatitude = toLatitude;
        this.toLongitude = toLongitude;
        this.latitude = latitude;
        this.longitude = longitude;
        this.dName = dName;
    }

    @Override
    public void bindView(View v) {
        tvSendBd = v.findViewById(R.id.tv_send_bd);
        tvSendGd = v.findViewById(R.id.tv_send_gd);
        tvSendTx = v.findViewById(R.id.tv_send_tx);
        tvCancel = v.findViewById(R.id.tv_cancel);

        // Listeners are set on all four rows before visibility is decided, so hiding a row only
        // removes it from view.
        setOnclickListeners(this, tvSendBd, tvSendGd, tvSendTx, tvCancel);
        if (PackageUtil.isInstallApk(context, "com.baidu.BaiduMap")) {
            tvSendBd.setVisibility(View.VISIBLE);
        } else {
            tvSendBd.setVisibility(View.GONE);
        }
        if (PackageUtil.isInstallApk(context, "com.autonavi.minimap")) {
            tvSendGd.setVisibility(View.VISIBLE);
        } else {
            tvSendGd.setVisibility(View.GONE);
        }
        if (PackageUtil.isInstallApk(context, "com.tencent.map")) {
            tvSendTx.setVisibility(View.VISIBLE);
        } else {
            tvSendTx.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send_bd:
                // The fourth argument is always an empty string. None of the map rows dismisses
                // the sheet; only cancel does.
                MapUtil.openBaiDuNavi(context, latitude, longitude, "", toLatitude, toLongitude, dName);
                break;
            case R.id.tv_send_gd:
                MapUtil.openGaoDeNavi(context, latitude, longitude, "", toLatitude, toLongitude, dName);
                break;
            case R.id.tv_send_tx:
                MapUtil.openTencentMap(context, latitude, longitude, "", toLatitude, toLongitude, dName);
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_map_view_send;
    }
}
