/*
 * Shows a time string as the title, with cancel and stop buttons that forward to a
 * QtgAddProgressDialogOnClickListener. setTime can push the text before or after the views exist,
 * because mTime holds the latest value and initView applies it.
 */
package com.velvorio.module_qtg.dialog;

import android.view.View;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.view.CustomDialog;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;

public class QtgAddProgressDialog extends CustomDialog {

    private TextView mTvTitle;
    private RoundTextView mRtCancel;
    private RoundLinearLayout mRtConfirm;
    private QtgAddProgressDialogOnClickListener onClickListener;
    /**
     * Latest value from setTime, shown when the views are created; the default is a zero time.
     */
    private String mTime = "00:00:00";

    public QtgAddProgressDialog() {
    }

    public QtgAddProgressDialog(QtgAddProgressDialogOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Before initView, mTvTitle is null, so only mTime changes; after it, the title updates at
     * once.
     */
    public void setTime(String time) {
        mTime = time;
        if (mTvTitle != null) {
            mTvTitle.setText(mTime);
        }
    }

    @Override
    protected void initView(View contentView) {
        mTvTitle = contentView.findViewById(R.id.tv_title);
        mRtCancel = contentView.findViewById(R.id.rt_cancel);
        mRtConfirm = contentView.findViewById(R.id.rt_confirm);

        // Both lambdas call the listener directly, so it must be set through the constructor or
        // setOnClickListener before a button is tapped.
        mRtCancel.setOnClickListener(view -> onClickListener.cancel());
        mRtConfirm.setOnClickListener(view -> onClickListener.stop());
        mTvTitle.setText(mTime);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_qtg_add_progress;
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
    }

    public void setOnClickListener(QtgAddProgressDialogOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface QtgAddProgressDialogOnClickListener {
        void cancel();

        void stop();
    }
}
