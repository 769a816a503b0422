/*
 * Full-screen image pager. It reads a list of image paths and a start index from the intent
 * extras, builds one PhotoView per path loaded through GlideEngine, and pages them in a ViewPager
 * with an "n/total" counter. The page listener keeps currItem in step with the visible page. The
 * left arrow uses currItem to pick which path to download once storage permissions are granted.
 * Downloads run on a new thread through AndroidDownloadManager, whose listener passes the saved
 * file to MdFileUtils.saveImage.
 */
package com.velvorio.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.module_all.adapter.ViewPageAdapter;
import com.velvorio.tools.GlideEngine;
import com.velvorio.tools.MdFileUtils;
import com.velvorio.tools.StatusBarUtil;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.download.AndroidDownloadManager;
import com.velvorio.tools.download.AndroidDownloadManagerListener;
import com.luck.picture.lib.photoview.PhotoView;
import com.orhanobut.logger.Logger;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

//相册查看器
public class LookPhotoAcitivity extends BaseActivity  {
    private LinearLayout tips;
    private ViewPager vp;
    private TextView pageText;
    private ImageView arrLeft;
    private ImageView arrRight;
    private Button btnBack;
    private ViewPageAdapter viewPageAdapter;
    List<String> pathList;
    /**
     * Index into pathList of the visible page; it is written by onPageSelected and at the end of
     * initView, and read when the left arrow starts a download.
     */
    int currItem = 0;//当前所在图片的 下标
    private boolean flag = true;// 下载完成之后置为 true
    private int picIndex = 0; // 初始显示的图片下标

    @Override
    protected void initView() {
        StatusBarUtil.setColor(this, Color.parseColor("#1f1f1f"));   //设置状态栏颜色
        pageText = findViewById(R.id.lookPhText);
        vp = findViewById(R.id.lookPhotoVp);
        tips = findViewById(R.id.tips);
        // The "pathList" extra is required, because its size drives both the view count and the
        // counter; picIndex defaults to 0 when absent.
        Bundle param = getIntent().getExtras();
        pathList = param.getStringArrayList("pathList");
        picIndex = param.getInt("picIndex",0);
        // Views are built eagerly, one per path, so every image starts loading as soon as the page
        // opens.
        List<View> viewList = new ArrayList<>();
        for (int i=0; i<pathList.size(); i++){
            PhotoView image = new PhotoView(this);
            GlideEngine.createGlideEngine().loadImage(this, pathList.get(i), image);
            viewList.add(image);
        }
        viewPageAdapter = new ViewPageAdapter(viewList);
        vp.setAdapter(viewPageAdapter);
        arrLeft = findViewById(R.id.upArr);
        arrRight = findViewById(R.id.nextArr);
        btnBack = findViewById(R.id.lookback);
        // The counter starts at page one; when picIndex is non-zero, the later setCurrentItem call
        // fires onPageSelected, which overwrites it.
        pageText.setText(1 + "/" + pathList.size());
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }
            @Override
            public void onPageSelected(int i) {
                currItem = i;
                // i + 1 is evaluated as integer addition before string concatenation, so page
                // index 2 of 5 shows "3/5" rather than "21/5".
                pageText.setText( i + 1 + "/" + pathList.size());
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        arrLeft.setOnClickListener(v -> {//检测权限
            // Both storage permissions must be granted before the current page's path is
            // downloaded; a refusal leaves the screen unchanged.
            SoulPermission.getInstance().checkAndRequestPermissions(
                    Permissions.build("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"),
                    new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] allPermissions) {
                            downLoadImage(pathList.get(currItem));    //开启线程下载
                        }

                        @Override
                        public void onPermissionDenied(Permission[] refusedPermissions) {

                        }
                    });
        });
        // Only shows a toast; no image is passed anywhere.
        arrRight.setOnClickListener(v -> {    //分享功能
            ToasterUtils.show("分享图片正在进行中，请稍候");
        });
        //监听返回按钮 关闭当前页面
        btnBack.setOnClickListener(v -> {
            finish();
        });
        // Runs after the page listener is registered so that setCurrentItem's page change reaches
        // onPageSelected; with picIndex 0 the pager already shows page 0, so the call is skipped.
        currItem = picIndex;
        if (picIndex != 0) { //图片滑动
            vp.setCurrentItem(currItem);
        }
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_look_photo;
    }

    //开启线程异步下载
    final void downLoadImage(String path) {
           // The toast is shown on the calling thread before the worker starts; the manager is
           // created and run on the new thread.
           Toast.makeText(mContext, "开始下载...", Toast.LENGTH_SHORT).show();
            new Thread(() -> {
                AndroidDownloadManager manager = new AndroidDownloadManager(mContext, path);
                manager.setListener(new AndroidDownloadManagerListener() {
                    @Override
                    public void onPrepare() {
                        Logger.d("downLoadImage", "onPrepare");
                    }

                    @Override
                    public void onSuccess(String savePath) {
                        Toast.makeText(mContext, "图片已保存到相册", Toast.LENGTH_SHORT).show();
                        try {
                            // savePath from the download manager is wrapped in a File and handed
                            // on; a FileNotFoundException is only printed, and by then the success
                            // toast has already been shown.
                            MdFileUtils.saveImage(mContext, new File(savePath));
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        flag = true;
                        Logger.d("downLoadImage", "onSuccess >>>>" + savePath);
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        Toast.makeText(mContext, "图片下载失败，请重新下载！", Toast.LENGTH_SHORT).show();
                        Logger.d("downLoadImage", "onFailed", throwable);
                        flag = true;
                    }
                });
                manager.download();
            }).start();
    }


}
