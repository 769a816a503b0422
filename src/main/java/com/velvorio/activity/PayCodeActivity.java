/*
 * Shows a payment QR code: the "url" extra is encoded by ZxingUtils into a square bitmap sized by
 * the dp_300_0 dimension and set on the image view. The activity registers with EventBus in
 * initView and unregisters in onDestroy. Leaving through either the header back view or the system
 * back key posts two QrCodeEvents, "finish" then "refresh".
 */
package com.velvorio.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.module_all.event.QrCodeEvent;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.ZxingUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PayCodeActivity extends BaseActivity {

    private ImageView ImgPayCode;
    private LinearLayout backView;//返回按钮

    @Override
    public int getLayoutResource() {
        return R.layout.act_pay_code;
    }

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("");
        // EventBus registration needs at least one @Subscribe method in this class, which
        // sentParsms supplies; onDestroy checks isRegistered before unregistering.
        EventBus.getDefault().register(this);
        backView = findViewById(R.id.commen_back_btn);
        ImgPayCode = findViewById(R.id.img_pay_code);

        String url = getIntent().getStringExtra("url");
        // A null or empty url skips QR generation and leaves the image view as the layout defines
        // it.
        if (!TextUtils.isEmpty(url)) {
            int width = (int) getResources().getDimension(R.dimen.dp_300_0);
            int height = (int) getResources().getDimension(R.dimen.dp_300_0);
            Bitmap bitmap = ZxingUtils.createQRImage(url, width, height, null);
            if (bitmap == null) {
                ToasterUtils.show("生成二维码失败");
                return;
            }
            ImgPayCode.setImageBitmap(bitmap);
        }
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same pair of events is posted in the same order here and in onBackPressed,
                // so listeners get identical signals whichever way the page is left.
                EventBus.getDefault().post(new QrCodeEvent("finish"));
                EventBus.getDefault().post(new QrCodeEvent("refresh"));
                PayCodeActivity.this.finish();
            }
        });

    }

    @Subscribe
    public void sentParsms(QrCodeEvent event) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBus.getDefault().post(new QrCodeEvent("finish"));
        EventBus.getDefault().post(new QrCodeEvent("refresh"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
