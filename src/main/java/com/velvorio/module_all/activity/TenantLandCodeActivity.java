/*
 * Shows the deposit-payment QR code for the receipt named by the "receiptId" intent extra and
 * opens dialogs that send it to the tenant. initView binds the views, registers click handling on
 * both send buttons, reads receiptId, and calls payEarnest. payEarnest posts the receiptId and
 * loads the image address from the response into ivQrCode. Tapping tv_send opens
 * TenantLandCodeDialog with this activity as its TenantLandCodeListener. When that dialog calls
 * setSend with "dzyj", an email dialog opens for the same receipt.
 */
package com.velvorio.module_all.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.TenantLandCodeListener;
import com.velvorio.module_all.dialog.TenantLandCodeDialog;
import com.velvorio.module_all.dialog.TenantLandCodeEmailDialog;
import com.velvorio.module_all.listeners.TenantLandCodeActivityController;
import com.velvorio.module_zz.model.PayEarnestModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GlideUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

/**
 * 租客扫码
 * */
public class TenantLandCodeActivity extends BaseActivity implements TenantLandCodeActivityController, View.OnClickListener, TenantLandCodeListener {

    private LinearLayout commenBackBtn;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private ImageView ivQrCode;
    private RoundTextView tvSend;
    /**
     * Read once in initView. It is used for the QR request and passed to both dialogs, so all
     * three refer to the same receipt.
     */
    private String receiptId;
    private RoundTextView tvSendWx;
    /**
     * Starts empty and is set from the response data's code field only when the request succeeds
     * with non-null data.
     */
    private String pictureUrl = "" ;

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);

        setTitle("租客扫码");

        commenBackBtn = findViewById(R.id.commen_back_btn);
        activityTitle = findViewById(R.id.activity_title);
        llRightButton = findViewById(R.id.ll_right_button);
        ivRightBotton = findViewById(R.id.iv_right_botton);
        tvRightButton = findViewById(R.id.tv_right_button);
        ivQrCode = findViewById(R.id.iv_qr_code);
        tvSend = findViewById(R.id.tv_send);
        tvSendWx = findViewById(R.id.tv_send_wx);

        // Both buttons report to onClick, which acts only on tv_send.
        setOnclickListeners(this,tvSend,tvSendWx);

        receiptId = getIntent().getStringExtra("receiptId");

        payEarnest();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_send:
                // Passing this activity as the listener is how the method the user picks in the
                // dialog reaches setSend.
                new TenantLandCodeDialog(TenantLandCodeActivity.this, receiptId,this).show(getSupportFragmentManager(),"TenantLandCodeDialog");
                break;
            default:
                break;
        }
    }

    /**
     *获取定金支付的二维码接口
     * */
    @Override
    public void payEarnest() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // The receipt id is sent as a form parameter, not as JSON.
        httpParams.put("receiptId", receiptId);
        httpParams.put("type", 1);

        HttpUtils.post(this, HttpUrlW.payEarnest(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("获取定金支付的二维码接口 = " + result);

                PayEarnestModel payEarnestModel = GsonUtils.parseFromJson(result, PayEarnestModel.class);
                // A null result means the body could not be parsed. The QR image stays empty and a
                // generic failure message is shown.
                if(payEarnestModel == null){
                    ToasterUtils.show("网络访问失败");
                }else{
                    if(!("200".equals(payEarnestModel.getCode()))){
                        ToasterUtils.show(payEarnestModel.getMessage());
                    }else{
                        // A success response without data leaves the image unset and shows no
                        // message.
                        if(payEarnestModel.getData() != null){
                            pictureUrl = payEarnestModel.getData().getCode();
                            // The data's code field is loaded as an image source, so the server
                            // returns the QR code as a picture address rather than raw text.
                            GlideUtils.loadCommonImage(TenantLandCodeActivity.this,payEarnestModel.getData().getCode(),ivQrCode);
                        }
                    }
                }
            }

            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     *发送消息给租客
     * */
    @Override
    public void setSend(String methodType) {
        // methodType must be non-null. Only "dzyj" opens the email dialog; any other value does
        // nothing here.
        if(methodType.equals("dzyj")){
            new TenantLandCodeEmailDialog(TenantLandCodeActivity.this, receiptId).show(getSupportFragmentManager(),"TenantLandCodeEmailDialog");
        }
    }


    /**
     * Layout used by BaseActivity to build this screen.
     */
    @Override
    public int getLayoutResource() {
        return R.layout.activity_tenant_land_code;
    }
}
