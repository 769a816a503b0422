/*
 * Screen that hosts a ChaoqiFragment in the chaoqiFra container, built from the dayType carried by
 * the launching Intent, with a back image that closes the activity.
 */
package com.velvorio.module_zz.business.landlord.daiban_list;

import android.widget.ImageView;

import com.blankj.utilcode.util.FragmentUtils;
import com.velvorio.BaseActivity;
import com.velvorio.R;

public class ChaoqiActivity extends BaseActivity {
    private  ImageView backImg;
    private ChaoqiFragment chaoqiFragment;
    private int dayType=0;
    @Override
    protected void initView() {
        // A missing extra falls back to 0, the same as the field's initial value.
        dayType=getIntent().getIntExtra("dayType",0);
        backImg=findViewById(R.id.backImg);
        backImg.setOnClickListener(v -> {
            finish();

        });
        chaoqiFragment=ChaoqiFragment.newInstance(dayType);
        FragmentUtils.add(getSupportFragmentManager(),chaoqiFragment,R.id.chaoqiFra);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_newchaoqi;
    }
}
