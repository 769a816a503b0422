/*
 * Dialog built on CustomDialog that shows the image at the URL given at construction and closes
 * when the close icon is tapped. getLayoutResource supplies dialog_qr_code, and initView binds the
 * two ImageViews and hands mContext and codeUrl to GlideUtils. downLoadImage fetches a URL on a
 * new thread through AndroidDownloadManager and, on success, passes the saved path to
 * MdFileUtils.saveImage.
 */
package com.velvorio.module_zz.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.velvorio.R;
import com.velvorio.tools.GlideUtils;
import com.velvorio.tools.MdFileUtils;
import com.velvorio.tools.download.AndroidDownloadManager;
import com.velvorio.tools.download.AndroidDownloadManagerListener;
import com.velvorio.view.CustomDialog;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileNotFoundException;

public class QrCodeDialog extends CustomDialog {
    private ImageView ivXx;
    private ImageView ivQrCode;
    private String codeUrl;

    /**
     * codeUrl is stored as given; a null or malformed value goes straight to GlideUtils when the
     * view is set up.
     */
    public QrCodeDialog(String codeUrl) {
        this.codeUrl = codeUrl;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_qr_code;
    }

    @Override
    protected void initView(View view) {
        ivXx = (ImageView)view.findViewById(R.id.iv_xx);
        ivQrCode = (ImageView) view.findViewById(R.id.iv_qr_code);
        GlideUtils.loadCommonImage(mContext,codeUrl,ivQrCode);
        ivXx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


    }

    private void downLoadImage(String url) {
        Toast.makeText(mContext, "开始下载...", Toast.LENGTH_SHORT).show();
        // The download runs on a separate thread so the caller does not wait; the outcome is
        // reported only through the listener callbacks.
        new Thread(() -> {
            new AndroidDownloadManager(mContext, url)
                    .setListener(new AndroidDownloadManagerListener() {
                        @Override
                        public void onPrepare() {
                            Logger.d("downLoadImage", "onPrepare");
                        }

                        @Override
                        public void onSuccess(String path) {
                            Toast.makeText(mContext, "图片已保存到相册", Toast.LENGTH_SHORT).show();
                            try {
                                // The success toast is shown before saving; a
                                // FileNotFoundException from saveImage is printed and not
                                // rethrown.
                                MdFileUtils.saveImage(mContext, new File(path));
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            Logger.d("downLoadImage", "onSuccess >>>>" + path);
                        }

                        @Override
                        public void onFailed(Throwable t) {
                            Toast.makeText(mContext, "图片下载失败，请重新下载！", Toast.LENGTH_SHORT).show();
                            Logger.d("downLoadImage", "onFailed", t);

                        }
                    }).download();

        }).start();

    }
}
