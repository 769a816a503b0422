/*
 * Screen that shows the activity_explain_sp layout; its only behavior is a back image that closes
 * the activity.
 */
package com.velvorio.tools;

import android.view.View;
import android.widget.ImageView;

import com.velvorio.BaseActivity;
import com.velvorio.R;

public class SpExplainActivity extends BaseActivity {

    private String type = "";
    private ImageView imgExpainBack;

    @Override
    protected void initView() {
        imgExpainBack = (ImageView) findViewById(R.id.imgExpainBack);
        // finish() closes this screen and returns to the previous one on the back stack.
        imgExpainBack.setOnClickListener((View view) -> {
            finish();
        });
    }


    @Override
    public int getLayoutResource() {
        return R.layout.activity_explain_sp;
    }
}
