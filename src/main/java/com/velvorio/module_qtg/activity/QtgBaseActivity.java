/*
 * Gives module screens a shared title bar: common header turned on, an opaque white status bar, a
 * back button that finishes the screen, and the given title.
 */
package com.velvorio.module_qtg.activity;

import android.graphics.Color;
import android.widget.TextView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.tools.StatusBarUtil;

public abstract class QtgBaseActivity extends BaseActivity {
    protected void setTitleBar(String title) {
        setUseCommonHeadLayout(true);
        StatusBarUtil.setColorNoTranslucent(this, Color.parseColor("#ffffff"));

        // The layout must already contain the common head views, otherwise the lookup returns null
        // and this call throws.
        findViewById(R.id.commen_back_btn).setOnClickListener(v -> finish());

        TextView activityTitle = findViewById(R.id.activity_title);
        activityTitle.setText(title);
    }
}
