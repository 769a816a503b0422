/*
 * Shows an update prompt with release notes and, once the start control is tapped, downloads an
 * APK from the stored URL through DownLoadManager while showing its progress. Progress and failure
 * callbacks both write the reported number into the percentage label and the progress bar. On
 * completion the dialog asks DownLoadManager to install and then closes. The setters must run
 * before the view is built for the notes and close-icon choice to take effect.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.velvorio.R;
import com.velvorio.tools.DownLoadManager;
import com.velvorio.tools.LogUtils;
import com.velvorio.view.CustomDialog;

import java.io.File;
import java.util.Objects;

public class UpLoadDialog extends CustomDialog {
    private View dismissView;
    private ProgressBar updatePro;
    private TextView updateBaifen;
    private TextView startUpdate;
    private TextView newVerMsg;
    private ImageView iv_cancel;

    private String remak;
    /**
     * Read only when the download starts, so it can be set any time before the tap.
     */
    private String verSionUrl = "";
    private boolean isCancel;

    /**
     * 设置更新描述
     *
     * @param remak remak
     */
    public void setRemak(String remak) {
        this.remak = remak;
    }

    /**
     * 是否显示取消按钮
     *
     * @param cancel cancel
     */
    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }

    @Override
    protected void initView(View v) {
        startUpdate = (TextView) v.findViewById(R.id.startUpdate);
        newVerMsg = (TextView) v.findViewById(R.id.newVerMsg);
        updateBaifen = (TextView) v.findViewById(R.id.updateBaifen);
        updatePro = (ProgressBar) v.findViewById(R.id.updatePro);
        iv_cancel = (ImageView) v.findViewById(R.id.iv_cancel);
        dismissView=v.findViewById(R.id.c);
        // remak is read once here, so calling setRemak after the view exists does not change the
        // text.
        newVerMsg.setText(remak);
        startUpdate.setOnClickListener(v1 -> {
            // Hiding the start control stops a second tap from starting another download.
            startUpdate.setVisibility(View.GONE);
            updateBaifen.setVisibility(View.VISIBLE);
            updatePro.setVisibility(View.VISIBLE);
            downApk();
        });
        dismissView.setOnClickListener(v1->{
            dismiss();
        });
        // The close icon is only ever made visible here, never hidden, so when isCancel is false
        // its visibility comes from the layout.
        if (isCancel) {
            iv_cancel.setVisibility(View.VISIBLE);
        }
        iv_cancel.setOnClickListener(v1 -> {
            dismiss();
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_update;
    }


    /**
     * 设置下载地址
     *
     * @param url url
     */
    public void setVerSionUrl(String url) {
        verSionUrl = url;
    }


    /**
     * 执行本地下载
     */
    private void downApk() {
        // requireNonNull throws if the dialog is no longer attached to an activity when the tap is
        // handled.
        DownLoadManager.getInstance().DownLoadApk(getContext(), Objects.requireNonNull(getActivity()).getApplication(), verSionUrl, new DownLoadManager.DownCall() {
            @Override
            public void update(int jindu) {
                LogUtils.getInstance().LogShow("当前进度 " + jindu);
                // jindu is treated as a percent: 42 shows "42%" and sets the bar to 42.
                updateBaifen.setText(jindu + "%");
                updatePro.setProgress(jindu);
            }
        }, new DownLoadManager.ApkDownCall() {
            @Override
            public void apkPathDown(File path) {
                //下载完成的文件路径
                DownLoadManager.getInstance().installApk(getContext());
                dismiss();
            }
        }, new DownLoadManager.DownShipCall() {
            @Override
            public void shibai(int cuont) {
                //失败回调
                updateBaifen.setText(cuont + "%");
                updatePro.setProgress(cuont);
            }
        });
    }

    public interface UpdateCall{
        void kaishi();
    }

    public UpdateCall dateCall;

    public void setUpdateCall(UpdateCall dateCall) {
        this.dateCall = dateCall;
    }
}
