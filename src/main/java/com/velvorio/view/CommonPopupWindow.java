/*
 * Extends PopupWindow with a builder. Builder collects options into PopupController.PopupParams,
 * and create() or createWithData() makes the window, applies the params to its controller, lets a
 * listener bind the content view, and then calls CommonUtils.measureWidthAndHeight on it. getWidth
 * and getHeight report the content view's measured size. On API 24 and above, the drop-down
 * helpers set the height to the space below the anchor before showing. dismiss() sets the
 * background level back to 1.0 after closing.
 */
package com.velvorio.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

import com.velvorio.tools.BarUtils;
import com.velvorio.tools.CommonUtils;
import com.velvorio.tools.WindowDispaly;
import com.orhanobut.logger.Logger;

/**
 * description：自定义弹出框
 * <p>
 * 1、设置布局
 * 2、设置宽高
 * 3、设置背景
 * 4、设置动画
 * 5、setOutsideTouchable
 *
 * 使用方法
 * CommonPopupWindow popupWindow = new CommonPopupWindow
 * .Builder(this)
 * .setView(RUI.getLayout("popwindow_bottom"))
 * .setWidthAndHeight(DensityUtil.screenWidth,DensityUtil.dp2px(200))
 * .setBackGroundLevel(0.5f)
 * .setViewOnclickListener(CommonActivitySetting.this)
 * .setOutsideTouchable(false)
 * .setAnimationStyle(RUI.getStyle("timerTaskAS"))
 * .create();
 * popupWindow.showAtLocation(RUI.getView("llBase"),Gravity.BOTTOM,0,0);
 */
public class CommonPopupWindow extends PopupWindow {
    /**
     * Owns the content view mPopupView and the applied options. The only constructor is private,
     * so every instance comes from Builder.
     */
    final PopupController controller;

    @Override
    public int getWidth() {
        // Returns the measured size, so it is meaningful only after the measure call that create()
        // or createWithData() makes.
        return controller.mPopupView.getMeasuredWidth();
    }

    @Override
    public int getHeight() {
        return controller.mPopupView.getMeasuredHeight();
    }

    private CommonPopupWindow(Context context) {
        controller = new PopupController(context, this);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and above, the height becomes the display height minus the anchor's visible
        // bottom edge, e.g. 2000 − 300 = 1700. That height stays set after the popup is shown.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            //need adjust height for show complete
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        //还原背景透明度
        controller.setBackGroundLevel(1.0f);
    }

    /**
     * @description 在api24及以上按锚点位置重新计算弹窗高度后显示
     * anchor：popWindow 的显示依赖锚点view
     */
    public static void adapterApiV24ForShowAsDropDown(PopupWindow popupWindow, View anchor, int yoff) {
        // Returns without showing anything if either the popup or the anchor is null.
        if (popupWindow == null) {
            return;
        }
        if (anchor == null) {
            return;
        }
        /**
         * api24属性 显示高度没有生效 —— 作用区间为【anchor下方,底部】
         */
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = 0;
            // With the navigation bar shown, the display metrics height is used; otherwise
            // WindowDispaly.getRealHeight() is used. Either way |yoff| is added, so yoff −50 with
            // anchor bottom 300 on a 2000 px display gives 1750.
            if (BarUtils.isShowNavBar(popupWindow.getContentView().getContext())) {
                h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom + Math.abs(yoff);
            } else {
                h = WindowDispaly.getRealHeight() - rect.bottom + Math.abs(yoff);
            }
            popupWindow.setHeight(h);
        }
        popupWindow.showAsDropDown(anchor, 0, yoff);
    }
    /**
     * @description 在api24及以上按锚点位置重新计算弹窗高度后显示
     * anchor：popWindow 的显示依赖锚点view
     */
    public static void adapterApiV24ForShowAsDropDown(PopupWindow popupWindow, View anchor, View try1,View rt, int yoff) {
        if (popupWindow == null) {
            return;
        }
        if (anchor == null) {
            return;
        }
        /**
         * api24属性 显示高度没有生效 —— 作用区间为【anchor下方,底部】
         */
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            Rect rect2 = new Rect();
            // try1 and rt are not null-checked, so a null in either throws here on API 24 and
            // above.
            try1.getGlobalVisibleRect(rect2);
            Rect rect3 = new Rect();
            rt.getGlobalVisibleRect(rect3);
            Logger.i("CommonPopup ","============00标题栏的Bottom "+rect.bottom);
            Logger.i("CommonPopup ","============11banner的Bottom "+rect2.bottom);
            Logger.i("CommonPopup ","============22 "+(rect.bottom - rect2.bottom));
            Logger.i("CommonPopup ","============33tool的Bottom "+rect3.bottom);
            int h = 0;
            if (BarUtils.isShowNavBar(popupWindow.getContentView().getContext())) {
                // With the navigation bar shown, the subtracted offset is anchor.bottom −
                // try1.bottom + rt.bottom; bottoms of 200, 150 and 400 on a 2000 px display with
                // yoff 0 give 2000 − 450 = 1550. Otherwise try1 and rt are only logged.
                h =  anchor.getResources().getDisplayMetrics().heightPixels -(rect.bottom - rect2.bottom +rect3.bottom)+ Math.abs(yoff);
                Logger.e("CommonPopup ","你的height = "+anchor.getResources().getDisplayMetrics().heightPixels+" 你的bottom = "+rect.bottom);
            } else {
                h = WindowDispaly.getRealHeight() - rect.bottom + Math.abs(yoff);
            }
            popupWindow.setHeight(h);
        }
        popupWindow.showAsDropDown(anchor, 0, yoff);
    }
    /**
     * @description 链式调用 + 选项参数存储
     */
    public static class Builder {
        /**
         * Every option lands here and is applied to the controller when a window is created.
         */
        private final PopupController.PopupParams params;
        /**
         * 视图绑定事件监听
         */
        private CommonPopupWindow.ViewInterface listener;
        private CommonPopupWindow.ViewInterfaceData listenerData;
        /**
         * 适配器数据加载
         */
        public String data;
        public int viewId;

        public Builder(Context context) {
            params = new PopupController.PopupParams(context);
        }
        public Builder(Context context,String data) {
            // data is passed on only by createWithData(); create() ignores it.
            this.data =data;
            params = new PopupController.PopupParams(context);
        }

        /**
         * 选项参数
         */
        public Builder setView(int layoutResId) {
            // The two setView overloads exclude each other: a layout id clears any View, and a
            // View resets the layout id to 0.
            params.mView = null;
            params.layoutResId = layoutResId;
            return this;
        }

        public Builder setView(View view) {
            params.mView = view;
            params.layoutResId = 0;
            return this;
        }

        public Builder setViewOnclickListener(CommonPopupWindow.ViewInterface listener) {
            this.listener = listener;
            return this;
        }

        public Builder setViewOnclickListenerForData(CommonPopupWindow.ViewInterfaceData listener) {
            this.listenerData = listener;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            params.mWidth = width;
            params.mHeight = height;
            return this;
        }

        public Builder setBackGroundLevel(float bg_level) {
            // Setting a level also turns on isShowBg, and no setter turns it off again.
            params.isShowBg = true;
            params.bg_level = bg_level;
            return this;
        }

        public Builder setOutsideTouchable(boolean isTouchable) {
            params.isTouchable = isTouchable;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            params.isShowAnim = true;
            params.animationStyle = animationStyle;
            return this;
        }

        /**
         * 链接Controller
         */
        public CommonPopupWindow create() {
            //创建PopupWindow实体
            CommonPopupWindow popupWindow = new CommonPopupWindow(params.mContext);
            //应用Controller
            params.apply(popupWindow.controller);
            // The listener runs only for layout-id content. After setView(View), layoutResId is 0
            // and the listener is skipped, so the caller must bind a view it passes directly.
            if (listener != null && params.layoutResId != 0) {
                listener.getChildView(popupWindow.controller.mPopupView, params.layoutResId);
            }
            //测量View
            CommonUtils.measureWidthAndHeight(popupWindow.controller.mPopupView);
            return popupWindow;
        }


        /**
         * Works like create(), except that it calls the ViewInterfaceData listener with data; the
         * ViewInterface listener is not called.
         */
        public CommonPopupWindow createWithData() {
            //创建PopupWindow实体
            CommonPopupWindow popupWindow = new CommonPopupWindow(params.mContext);
            //应用Controller
            params.apply(popupWindow.controller);

            if (listenerData != null && params.layoutResId != 0) {
                listenerData.getChildView(popupWindow.controller.mPopupView, data);
            }
            //测量View
            CommonUtils.measureWidthAndHeight(popupWindow.controller.mPopupView);
            return popupWindow;
        }
    }

    /**
     * Receives the content view together with its layout id, so one listener can serve several
     * layouts.
     */
    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    public interface ViewInterfaceData {
        void getChildView(View view, String data);
    }

}
