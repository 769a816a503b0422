/*
 * Collects a rejection reason for an approval: the user types into an edit field, and Save either
 * refuses empty text with a toast or dismisses and hands the text to the listener, while Cancel
 * only dismisses. A helper can show the soft keyboard after a delay through a Handler, and
 * onDestroy clears that handler's queue so a pending request cannot run after teardown.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.listeners.SpBhyyListener;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CustomToBeDialog;
import com.flyco.roundview.RoundTextView;

/**
 * @PackageName: com.velvorio.module_all.dialog
 * @ClassName: SpBhyyDialog
 * @Description: 审批驳回原因
 */
public class SpBhyyDialog extends CustomToBeDialog implements View.OnClickListener {
    /**
     * Used only to reach the input method service in showKeyboard.
     */
    private Context context;
    private SpBhyyListener listener;
    /**
     * Stays null until showSoftInputFromWindow runs, which is why onDestroy checks it before
     * clearing.
     */
    private Handler handler;
    private boolean isShow = true;

    public SpBhyyDialog(Context context, SpBhyyListener listener) {
        this.context = context;
        this.listener = listener;
    }

    private TextView titleTv;
    private EditText bhMsgEt;
    private RelativeLayout decLl;
    private TextView textDec;
    private ImageView ivSelect;
    private RoundTextView cancelRt;
    private RoundTextView saveRt;

    @Override
    protected void initView(View view) {
        titleTv = view.findViewById(R.id.title_tv);
        bhMsgEt = view.findViewById(R.id.bh_msg_et);
        decLl = view.findViewById(R.id.dec_ll);
        textDec = view.findViewById(R.id.text_dec);
        ivSelect = view.findViewById(R.id.iv_select);
        cancelRt = view.findViewById(R.id.cancel_rt);
        saveRt = view.findViewById(R.id.save_rt);
        // Only the cancel and save buttons receive clicks; the other views are just looked up.
        setOnclickListeners(this, cancelRt, saveRt);
    }

    /**
     * A new Handler, bound to the calling thread's looper, runs showKeyboard after 300 ms; it is
     * kept in the field so onDestroy can cancel the post.
     */
    public void showSoftInputFromWindow(EditText editText) {
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(editText);
            }
        }, 300);
    }

    /**
     * The field is made focusable and given focus first, since showSoftInput works on the focused
     * view; a null field does nothing.
     */
    public void showKeyboard(EditText editText) {
        if (editText != null) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // A null token removes every pending callback and message, so a delayed keyboard
            // request never fires on a destroyed dialog.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_rt:
                dismiss();
                break;
            case R.id.save_rt:
                // Only zero-length text is blocked; whitespace such as "  " passes because isEmpty
                // does not trim.
                if (TextUtils.isEmpty(bhMsgEt.getText().toString())) {
                    ToasterUtils.show("请输入驳回原因");
                    return;
                }
                // The dialog is dismissed before the listener runs, and the text is read again
                // from the field for the callback.
                dismiss();
                listener.endSave(bhMsgEt.getText().toString());
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_sp_bhyy;
    }
}
