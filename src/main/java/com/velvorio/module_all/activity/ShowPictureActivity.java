/*
 * Displays the single image named by the "url" extra full screen, without a title bar, and capped
 * in height, with a close control that finishes the activity. The image is loaded with Glide, and
 * a missing URL only logs.
 */
package com.velvorio.module_all.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.module_all.listeners.ShowPictureActivityConttroller;
import com.velvorio.tools.WindowUtils;
import com.orhanobut.logger.Logger;

/**
 * 查看图片
 */

public class ShowPictureActivity extends BaseActivity implements ShowPictureActivityConttroller {
    private ImageView ivPicture;
    private String url;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features and flags are applied before super.onCreate, since Android requires them
        // before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //全屏，隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        url = getIntent().getStringExtra("url");
        ivPicture = (ImageView) findViewById(R.id.iv_picture);
        float screenHeight = WindowUtils.getScreenHeight(this);
        float statusBarHeight = getResources().getDimension(R.dimen.dp_23_0);
        float dp2 = getResources().getDimension(R.dimen.dp_20_0);
        float dp3 = getResources().getDimension(R.dimen.dp_10_0);
        // Height cap is the screen height minus three dimensions; for a 1920 px screen with them
        // at 69, 60 and 30 px the cap is 1761 px.
        float tepHeight = screenHeight - statusBarHeight - dp2 - dp3;
        ivPicture.setMaxHeight((int) (tepHeight));
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        showPicture(url);
    }

    @Override
    public void showPicture(String url) {
        // A null or empty URL leaves the image blank.
        if (TextUtils.isEmpty(url)) {
            Logger.d("图片url为空");
            return;
        }
        // Exceptions thrown while starting the load are logged instead of crashing the page.
        try {
            Glide.with(ShowPictureActivity.this)
                    .load(url)
                    .into(ivPicture);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("加载图片出错" + e.getMessage());
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_show_picture;
    }
}
