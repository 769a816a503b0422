package com.velvorio.tools;

import android.widget.ImageView;

import com.velvorio.BaseActivity;
import com.velvorio.R;

/**
 * 维修工单说明
 * Help page of the repair orders (RepairActivity's help icon): a fixed layout; the back image
 * closes it.
 */
public class WxExplainActivity extends BaseActivity {

    private ImageView imgExpainBack;

    @Override
    protected void initView() {
        // The page keeps no state; tapping the back image only finishes it.
        imgExpainBack = findViewById(R.id.imgExpainBack);
        imgExpainBack.setOnClickListener((v) -> finish());
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_explain_wx;
    }
}
