package com.velvorio.module_zz.business.room.wallet;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.ZxingUtils;

/**
 * 充值支付
 * Opened by WalletMyCzActivity once the recharge order exists; shows the order's payment address
 * (the "myPayUrl" extra, the order's codeUrl) as a QR code for the payer to scan.
 */
public class WalletMyPayActivity extends BaseActivity {

    private ImageView imgPayCode;
    private String myPayUrl = "";

    @Override
    public int getLayoutResource() {
        return R.layout.act_pay_code;
    }

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("扫码支付");
        imgPayCode = findViewById(R.id.img_pay_code);
        // getStringExtra gives null when the extra is absent, and the isEmpty check below treats
        // null and empty alike.
        myPayUrl = getIntent().getStringExtra("myPayUrl");
        if (TextUtils.isEmpty(myPayUrl)) {
            ToasterUtils.show("支付地址为空");
            // Returning here leaves the screen open with an empty image and only the toast as
            // feedback.
            return;
        }
        // getDimension returns pixels as a float. The cast drops the fraction, and the same value
        // is used for both sides, so the code is drawn square.
        int size = (int) getResources().getDimension(R.dimen.dp_300_0);
        Bitmap bitmap = ZxingUtils.createQRImage(myPayUrl, size, size, null);
        if (bitmap == null) {
            ToasterUtils.show("生成二维码失败");
            return;
        }
        imgPayCode.setImageBitmap(bitmap);
    }
}
