/*
 * Builds a long-duration Snackbar attached to the given view and strips its own background,
 * padding and elevation. It then fills the Snackbar with an inflated title-and-tip layout pinned
 * near the top of the screen. The Snackbar is shown only when the device manufacturer is vivo or
 * huawei; on other devices the view is built and then dropped. Any exception while building or
 * showing is caught and discarded, so callers get no signal of failure.
 */
package com.velvorio.tools;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velvorio.R;
import com.google.android.material.snackbar.Snackbar;

// Snackbar PopUpWindow浮窗
public class SnackBarUtil {

    public static void show(Activity pActivity,View pAttachView,String pTitle, String pTips){
        try {
            // The empty text leaves the default message slot blank; all visible content comes from
            // the custom view added below.
            final Snackbar snackbar = Snackbar.make(pAttachView, "", Snackbar.LENGTH_LONG);
            if (Build.VERSION.SDK_INT>=21) {          //如果 API level 是大于等于 21(Android5.0) 时
                // just set elevation
                snackbar.getView().setElevation(0);
            }
            // A transparent background and zero padding let the custom layout's own styling define
            // the look.
            snackbar.getView().setBackgroundColor(Color.TRANSPARENT);
            snackbar.getView().setPadding(0, 0, 0, 0);
            // The cast relies on the Snackbar root being a SnackbarLayout; otherwise the
            // ClassCastException is swallowed by the catch.
            Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();

            // Full width and wrapped height, placed at the top with a 35dp offset converted to
            // pixels, instead of the default bottom position.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            int margin = CommonUtils.dip2px(pActivity, 35f);
            layoutParams.topMargin = margin;
            snackbarLayout.setLayoutParams(layoutParams);

            //用来定义自定义View的
            LayoutInflater inflater = LayoutInflater.from(pActivity);
            //定义好的View
            View customView = inflater.inflate(R.layout.snack_bar_layout, null);
            //自定义View中的内容
            TextView tvTitle =  customView.findViewById(R.id.snacl_bar_title);
            tvTitle.setText(pTitle);

            TextView tvTip =  customView.findViewById(R.id.snacl_bar_tip);
            tvTip.setText(pTips);

            //添加进去
            snackbarLayout.addView(customView);
            // 只在 vivo 和华为机型上显示
            if(Build.MANUFACTURER!=null&&Build.MANUFACTURER.toLowerCase().equals("vivo")){
                snackbar.show();
            }else if(Build.MANUFACTURER!=null&&Build.MANUFACTURER.toLowerCase().equals("huawei")){
                snackbar.show();
            }
        }catch (Exception e){
        }
    }
}
