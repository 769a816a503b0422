/*
 * Base for the app's fragments. onCreateView inflates getLayoutId() into rootView, and
 * onViewCreated then calls initView, so a subclass's findViewById calls resolve against that root.
 * proConText holds the context given in onAttach. Each fragment keeps its own progress dialog,
 * built on the host activity on first use and dismissed in onDestroyView; the click, permission
 * and empty-view helpers mirror BaseActivity.
 */
package com.velvorio;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velvorio.tools.ConnIntegrateUtils;
import com.velvorio.tools.MdUtils;

/**
 * 所有Fragment的基类：加载 getLayoutId() 的布局后调用 initView，提供查找控件、进度框、权限判断等公共方法
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set in onAttach, so it is null until the fragment is attached.
     */
    protected Context proConText;
    protected View rootView;
    private ProgressDialog mProgressDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        proConText = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView is called here rather than in onCreateView so that rootView is already assigned
        // when subclasses look up views.
        initView();
    }

    /**
     * 页面布局
     */
    protected abstract int getLayoutId();

    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * Returns null before onCreateView has run. The result is cast to whatever view type the
     * caller assigns it to, so a wrong type fails with ClassCastException at the call site.
     */
    public <T extends View> T findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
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
     * 当前用户是否有某个操作权限，auth 形如 "|agent_room_price|"
     */
    public boolean checkPermission(String auth) {
        return MdUtils.checkPermission(auth, this);
    }

    /**
     * 从服务器刷新当前用户的权限列表（保存为 "authList"）
     */
    protected void setPermissionInfo() {
        // A detached fragment has no context, so the request is skipped instead of being passed
        // null.
        if (getContext() != null) {
            ConnIntegrateUtils.getInstance().findAuth(getContext(), auth -> {
            });
        }
    }

    /**
     * 列表为空时显示的提示
     */
    public View getEmpeyViews(Context context, String msg) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = (int) (40 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(0, padding, 0, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(14);
        textView.setText(msg);
        return textView;
    }

    public void showProgressDialog() {
        showProgressDialog("请稍候");
    }

    public void showProgressDialog(String msg) {
        // The dialog needs the host activity as its context, so a detached fragment or a finishing
        // host shows nothing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // One dialog is kept per fragment and reused; a second call while it is showing only
        // changes the message.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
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
        try {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed when the view goes, so it does not stay on screen after the
        // fragment's page.
        removeProgressDialog();
        super.onDestroyView();
    }
}
