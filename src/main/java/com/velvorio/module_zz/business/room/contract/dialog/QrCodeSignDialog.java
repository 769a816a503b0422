/*
 * Centered dialog that shows a QR code image loaded from the URL given at construction, with a
 * cancel button that closes it. The image load starts inside initView, and codeUrl is final and
 * set in the constructor, so it is always available by then.
 */
package com.velvorio.module_zz.business.room.contract.dialog;

import android.view.View;
import android.widget.ImageView;

import com.velvorio.R;
import com.velvorio.tools.GlideUtils;
import com.velvorio.view.CustomDialog;
import com.flyco.roundview.RoundTextView;

public class QrCodeSignDialog extends CustomDialog {


    private ImageView ivQrCode;
    private RoundTextView rtvCancel;
    private RoundTextView rtvSendToWechat;
    private final String codeUrl;

    public QrCodeSignDialog(String codeUrl) {
        this.codeUrl = codeUrl;
    }

    @Override
    protected void initView(View rootView) {
        ivQrCode = rootView.findViewById(R.id.iv_qr_code);
        rtvCancel = rootView.findViewById(R.id.rtv_cancel);
        rtvSendToWechat = rootView.findViewById(R.id.rtv_send_to_wechat);
        // Loads through GlideUtils with the dialog's mContext. Glide fetches the image
        // asynchronously, so it can appear after the dialog is already visible.
        GlideUtils.loadCommonImage(mContext, codeUrl, ivQrCode);

        rtvCancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_qr_code_sign;
    }
}
