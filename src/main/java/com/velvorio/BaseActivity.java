/*
 * Base screen for the app's activities. onCreate sets the subclass layout, applies the status bar
 * colour and then calls initView, so a subclass only supplies getLayoutResource and initView and
 * may override setStatusBarColor or translucentStatusBar. The other methods are shared helpers:
 * one lazily built progress dialog that showProgressDialog and removeProgressDialog reuse and
 * onDestroy dismisses, click wiring for several views, toasts, and the common header's back button
 * and title. It also offers permission checks through MdUtils and an empty-list placeholder view.
 */
package com.velvorio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.velvorio.tools.ConnIntegrateUtils;
import com.velvorio.tools.MdUtils;
import com.velvorio.tools.StatusBarUtil;
import com.velvorio.view.SoftKeyBoardListener;

/**
 * 所有页面的基类：设置布局、状态栏颜色，提供进度框、点击监听等公共方法
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate before the layout is set, so code run from initView can
     * already use it.
     */
    protected Activity mContext;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout must be set before initView, which looks up its views; initSystemBarTint runs
        // between them and works on the window's decor view.
        setContentView(getLayoutResource());
        initSystemBarTint();
        initView();
    }

    /**
     * 页面布局
     */
    protected abstract int getLayoutResource();

    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * 状态栏颜色（颜色值），默认白色；透明时页面内容延伸到状态栏下面
     */
    protected int setStatusBarColor() {
        return Color.WHITE;
    }

    /**
     * 状态栏是否透明（页面内容延伸到状态栏下面），默认否
     */
    protected boolean translucentStatusBar() {
        return false;
    }

    /**
     * 按 translucentStatusBar / setStatusBarColor 设置状态栏；切换页面内容后可再次调用
     */
    protected void initSystemBarTint() {
        // A translucent bar wins over any colour; otherwise the subclass colour is used as it is.
        int color = translucentStatusBar() ? Color.TRANSPARENT : setStatusBarColor();
        StatusBarUtil.setColorNoTranslucent(this, color);
        // Any colour with zero alpha counts, not only Color.TRANSPARENT: a subclass returning
        // 0x00FFFFFF also makes the layout draw under the status bar, while opaque white
        // 0xFFFFFFFF leaves the flags untouched.
        if (Color.alpha(color) == 0) {
            View decor = getWindow().getDecorView();
            // The layout flags are added to the existing ones rather than replacing them, so other
            // system UI flags already set stay in place.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * 使用公共标题栏时，返回按钮关闭当前页面；须在布局设置之后调用
     */
    protected void setUseCommonHeadLayout(boolean use) {
        if (!use) {
            return;
        }
        // Layouts without the common header have no commen_back_btn, so a null lookup is skipped
        // instead of failing.
        View back = findViewById(R.id.commen_back_btn);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
    }

    /**
     * 页面标题写在公共标题栏的 activity_title 上
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // super still sets the window title; the header text changes only when activity_title
        // exists and is a TextView.
        View titleView = findViewById(R.id.activity_title);
        if (titleView instanceof TextView) {
            ((TextView) titleView).setText(title);
        }
    }

    /**
     * 给多个控件设置同一个点击监听，null 的控件跳过
     */
    protected void setOnclickListeners(View.OnClickListener listener, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    /**
     * 监听软键盘的弹出与收起
     */
    protected void setSoftKeyBoardListener(SoftKeyBoardListener.OnSoftKeyBoardChangeListener listener) {
        SoftKeyBoardListener.setListener(this, listener);
    }

    /**
     * 短时提示（view 为提示所属的输入框等，可为 null）
     */
    public void showToast(View view, String msg) {
        // Null or empty messages are dropped, so callers can pass a server message without
        // checking it first.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showProgressDialog() {
        showProgressDialog("请稍候");
    }

    public void showProgressDialog(String msg) {
        // Nothing is shown while the activity is finishing, so no dialog is opened on a window
        // that is closing.
        if (isFinishing()) {
            return;
        }
        // One dialog is built per activity and then reused. A call made while it is showing only
        // replaces the message, so nested requests do not stack dialogs.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        mProgressDialog.setMessage(msg);
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void removeProgressDialog() {
        // Any exception from dismissing is printed and swallowed, so callers in request Finished
        // callbacks do not crash.
        try {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 固定页面方向（如签名页横屏）
     */
    protected void setFinalOrientation(int orientation) {
        setRequestedOrientation(orientation);
    }

    /**
     * 当前用户是否有某个操作权限，auth 形如 "|agent_room_price|"
     */
    public boolean checkPermission(String auth) {
        return MdUtils.checkPermission(auth, this);
    }

    /**
     * 页面主要功能的权限，规则同 checkPermission
     */
    public boolean checkMainPermission(String auth) {
        return MdUtils.checkPermission(auth, this);
    }

    /**
     * 从服务器刷新当前用户的权限列表（保存为 "authList"）
     */
    protected void setPermissionInfo() {
        ConnIntegrateUtils.getInstance().findAuth(this, auth -> {
        });
    }

    /**
     * 列表为空时显示的提示
     */
    public View getEmpeyViews(Context context, String msg) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 40 dp is turned into pixels and truncated to an int: on a screen with density 3.0 the
        // padding is 120 px at the top and bottom.
        int padding = (int) (40 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(0, padding, 0, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#999999"));
        // The plain setTextSize takes scaled pixels, so this is 14 sp.
        textView.setTextSize(14);
        textView.setText(msg);
        return textView;
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it is not left attached to the
        // destroyed window.
        removeProgressDialog();
        super.onDestroy();
    }
}
