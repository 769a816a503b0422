/*
 * Shows a QR code image, loaded from a URL passed in the launching intent, under one of two titles
 * and with one of two description texts, chosen by an int "type" extra. initView reads both
 * extras, turns on the common header and sets the title. It then binds the views and calls
 * setCode, which loads the image through GlideUtils and builds a two-colour description through
 * TextStringUtils.
 */
package com.velvorio.module_zz.business.landlord.lord_Qr;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.module_all.listeners.QrAddActivityController;
import com.velvorio.module_zz.model.TextColorPair;
import com.velvorio.tools.GlideUtils;
import com.velvorio.tools.TextStringUtils;

//房东、租客 添加扫码

public class QrAddActivity extends BaseActivity implements QrAddActivityController {

    private LinearLayout commenBackBtn;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private ImageView ivCode;
    private TextView tvDescribe;


    /**
     * A value of 1 selects the first title and description variant; any other value selects the
     * second, including the default 0 used when the extra is absent.
     */
    private int type;
    /**
     * Handed unchanged to GlideUtils.loadCommonImage; it is null when the intent carries no
     * "codeUrl" extra.
     */
    private String codeUrl;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_qr_add;
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type",0);
        codeUrl = getIntent().getStringExtra("codeUrl");

        setUseCommonHeadLayout(true);
        setTitle( type ==1 ? "房东扫码" : "租客扫码");


        // Must run before setCode, because setCode writes into ivCode and tvDescribe, which stay
        // null until they are bound here.
        findViews();

        setCode();
    }


    @Override
    public void findViews() {
        commenBackBtn = (LinearLayout)findViewById(R.id.commen_back_btn);
        activityTitle = (TextView)findViewById(R.id.activity_title);
        llRightButton = (LinearLayout)findViewById(R.id.ll_right_button);
        ivRightBotton = (ImageView)findViewById(R.id.iv_right_botton);
        tvRightButton = (TextView)findViewById(R.id.tv_right_button);
        ivCode = (ImageView)findViewById(R.id.iv_code);
        tvDescribe = (TextView)findViewById(R.id.tv_describe);

    }

    @Override
    public void setCode() {
        GlideUtils.loadCommonImage(this, codeUrl, ivCode);
        // The description is two TextColorPair segments joined by getForegroundColorSpan: a fixed
        // label in #00332E, then the type-dependent body text in #5C6665.
        tvDescribe.setText(TextStringUtils.getForegroundColorSpan(
                        new TextColorPair("功能说明：","#00332E"),
                        new TextColorPair(
                                type == 1 ? "让房东用微信扫码录入自己的身份信息和转账银行卡信息，然后员工再添加房源信息录入房东姓名的时候，只需输入名字的2个关键字，即可自动带出房东刚刚填写的所有信息，这样更加方便快捷。" :
                                        "让租客用微扫码录入自己的身份信息和转账银行卡信息，然后员工再添加租客信息录入租客姓名的时候，只需输入名字的2个关键字，即可自动带出租客刚刚填写的所有信息，这样更加方便快捷。"

                                ,"#5C6665"
                        )

                )
        );

    }
}
