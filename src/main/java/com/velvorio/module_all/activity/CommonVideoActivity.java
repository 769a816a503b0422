/*
 * Plays one video whose address comes from the videoUrl intent extra and lets the user save it to
 * the album. initView wires the header back and download buttons, then starts the player with a
 * standard controller. The download button first requests storage read and write permission; once
 * both are granted, FileDownloader writes the file into the app file directory and the completed
 * callback copies it to the album. The lifecycle overrides pause, resume and release the player
 * along with the activity, and back presses go to the player first.
 */
package com.velvorio.module_all.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.tools.FileUtils;
import com.velvorio.tools.SaveUtils;
import com.velvorio.tools.ToasterUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.orhanobut.logger.Logger;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 通用的视频播放
 */
public class CommonVideoActivity extends BaseActivity {
    private VideoView videoPlayer;
    /**
     * Read once in initView; it is both the playback source and the download source that also
     * supplies the saved file name.
     */
    private String videoUrl;
    private TextView tvRight;
    private static final String TAG = "CommonVideoActivity";

    @Override
    public int getLayoutResource() {
        return R.layout.activity_common_video;
    }

    @Override
    protected void initView() {

        Intent intent = getIntent();
        if (intent != null) {
            videoUrl = intent.getStringExtra("videoUrl");// 获取传递的参数
        }
        videoPlayer = findViewById(R.id.video_player);

        LinearLayout comenBackBtn = findViewById(R.id.commen_back_btn);
        TextView activityTitle = findViewById(R.id.activity_title);
        LinearLayout linearLayout = findViewById(R.id.ll_right_button);
        // The right-hand header slot is made visible and turned into the download button.
        linearLayout.setVisibility(View.VISIBLE);
        tvRight = findViewById(R.id.tv_right_button);
        tvRight.setText("下载");
        tvRight.setTextColor(Color.parseColor("#3665C0"));
        tvRight.setVisibility(View.VISIBLE);
        comenBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        activityTitle.setText("视频播放");

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both storage permissions must be granted; any refusal only shows a toast and
                // nothing is downloaded.
                SoulPermission
                        .getInstance()
                        .checkAndRequestPermissions(
                                Permissions.build(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                                new CheckRequestPermissionsListener() {
                                    @Override
                                    public void onAllPermissionOk(Permission[] allPermissions) {
                                        // Target path is the app file directory plus the name
                                        // extracted from the URL, so downloading the same URL
                                        // again targets the same file.
                                        String path = FileUtils.getFileDirPath(mContext) + FileUtils.extractFileNameFromURL(videoUrl);
                                        // setup is called right before getImpl on every click, so
                                        // this activity never uses the downloader before setting
                                        // it up.
                                        FileDownloader.setup(CommonVideoActivity.this);
                                        FileDownloader.getImpl().create(videoUrl)
                                                .setPath(path)
                                                .setCallbackProgressTimes(100)
                                                .setListener(new FileDownloadListener() {
                                                    @Override
                                                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                                    }

                                                    @Override
                                                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                                        // The float cast avoids integer division, e.g. 512
                                                        // of 2048 bytes logs 25.0 instead of 0.
                                                        Logger.d("========================= progress " + (((float) soFarBytes / totalBytes) * 100));
                                                    }

                                                    @Override
                                                    protected void completed(BaseDownloadTask task) {
                                                        Logger.d("========================= completed " + path);
                                                        // Only a completed download is copied to the album
                                                        // and announced; errors are only logged, with no
                                                        // message to the user.
                                                        SaveUtils.saveVideoToAlbum(mContext, path);
                                                        ToasterUtils.show("视频已保存到相册");
                                                    }

                                                    @Override
                                                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                                    }

                                                    @Override
                                                    protected void error(BaseDownloadTask task, Throwable e) {
                                                        Logger.d("========================= error " + e.getMessage());
                                                    }

                                                    @Override
                                                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

                                                    }

                                                    @Override
                                                    protected void blockComplete(BaseDownloadTask task) {

                                                    }

                                                    @Override
                                                    protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {

                                                    }

                                                    @Override
                                                    protected void warn(BaseDownloadTask task) {

                                                    }
                                                }).start();
                                    }

                                    @Override
                                    public void onPermissionDenied(Permission[] refusedPermissions) {
                                        ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                                    }
                                });
            }
        });

        // Playback starts immediately, with the default controller components attached before
        // start.
        videoPlayer.setUrl(videoUrl);
        StandardVideoController controller = new StandardVideoController(this);
        controller.addDefaultControlComponent("", false);
        videoPlayer.setVideoController(controller); //设置控制器
        videoPlayer.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing and resuming with the activity keeps the video from playing while the screen is
        // hidden.
        videoPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player once the activity is destroyed.
        videoPlayer.release();
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first; the activity closes only when the player reports
        // it did not consume it.
        if (!videoPlayer.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
