/*
 * Bottom sheet offering three choices: album, capture, or cancel. The choice is reported to a
 * `TenantBillConfirmListener` as a fixed Chinese label string. With the two-argument constructor
 * the capture button reports the photo label. With the `msg` constructor the button shows `msg` as
 * its text and reports the video label instead. `OnItemSelect` lets callers implement only
 * `onSelect`.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.listeners.TenantBillConfirmListener;
import com.velvorio.view.CustomBottomDialog;

/**
 * 选择相册、拍照或拍摄视频
 */
public class CheckOutVideoAndImageDialog extends CustomBottomDialog implements View.OnClickListener {
    private TextView mPictureTv;
    private TextView mTakePictureTv;
    private TextView mTakeCancelTv;
    private Context context;
    private String msg;
    private TenantBillConfirmListener confirmListener;


    public CheckOutVideoAndImageDialog(Context context, TenantBillConfirmListener confirmListener) {
        this.context = context;
        this.confirmListener = confirmListener;
    }

    /**
     * Called with the chosen action's label, as TenantBillConfirmListener.confirm is.
     */
    public interface OnItemSelect extends TenantBillConfirmListener {
        void onSelect(String msg);

        /**
         * The dialog only ever calls `confirm`; this default forwards the label unchanged to
         * `onSelect`.
         */
        @Override
        default void confirm(String result) {
            onSelect(result);
        }
    }

    public CheckOutVideoAndImageDialog(Context context, String msg, TenantBillConfirmListener confirmListener) {
        this.context = context;
        this.msg = msg;
        this.confirmListener = confirmListener;
    }

    @Override
    public void bindView(View view) {
        mPictureTv = view.findViewById(R.id.picture_tv);
        mTakePictureTv = view.findViewById(R.id.take_picture_tv);
        mTakeCancelTv = view.findViewById(R.id.take_cancel_tv);

        mPictureTv.setOnClickListener(this);
        mTakeCancelTv.setOnClickListener(this);
        mTakePictureTv.setOnClickListener(this);

        // A non-null `msg` both relabels the capture button and, in `onClick`, switches its result
        // to the video label.
        if (msg != null) {
            mTakePictureTv.setText(msg);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.picture_tv:
                confirmListener.confirm("相册");
                // Each choice reports its label first and then dismisses the dialog; cancel only
                // dismisses and reports nothing.
                dismiss();
                break;
            case R.id.take_picture_tv:
                if (msg != null) {
                    confirmListener.confirm("拍摄视频");
                } else {
                    confirmListener.confirm("拍照");
                }
                dismiss();
                break;

            case R.id.take_cancel_tv:
                dismiss();
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_check_out_video_and_image;
    }


}
