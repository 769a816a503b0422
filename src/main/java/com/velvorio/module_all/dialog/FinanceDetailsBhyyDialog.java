/*
 * Dialog that collects a rejection reason for a finance record. initView binds the views, shows
 * the explanatory text and schedules the keyboard to open 300 ms later on a Handler that onDestroy
 * clears. Tapping iv_select swaps between a longer and a shorter explanation. Save runs
 * financeExamine, which checks the reason and sends a GET request. On code "200" it posts an
 * EventBusModel to the default EventBus and closes the dialog.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_all.listeners.FinanceDetailsBhyyDialogController;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.TextColorPair;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CustomToBeDialog;
import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

public class FinanceDetailsBhyyDialog extends CustomToBeDialog implements FinanceDetailsBhyyDialogController, View.OnClickListener {

    private EditText bhMsgEt;
    private RelativeLayout decLl;
    private TextView textDec;
    /**
     * Decides which text and icon the next iv_select tap applies; it starts true while
     * getContent() is already shown.
     */
    private boolean isShow = true;
    private ImageView ivSelect;
    private RoundTextView cancelRt,saveRt;
    private Context context;
    private String financeId;
    private String type;
    private TextView titleTv;
    /**
     * Created in showSoftInputFromWindow and kept so onDestroy can cancel the pending keyboard
     * request.
     */
    private Handler handler;

    public FinanceDetailsBhyyDialog(Context context, String financeId, String type) {
        this.context = context;
        this.financeId = financeId;
        this.type = type;
    }


    @Override
    protected void initView(View v) {
        titleTv=v.findViewById(R.id.title_tv);
        bhMsgEt = v.findViewById(R.id.bh_msg_et);
        decLl = v.findViewById(R.id.dec_ll);
        textDec = v.findViewById(R.id.text_dec);
        ivSelect = v.findViewById(R.id.iv_select);
        cancelRt = v.findViewById(R.id.cancel_rt);
        saveRt = v.findViewById(R.id.save_rt);

        setOnclickListeners(this,ivSelect,cancelRt,saveRt);

        textDec.setText(getContent());
        showSoftInputFromWindow(bhMsgEt);
    }

    public void showSoftInputFromWindow(EditText editText) {
        handler = new Handler();
        // The focus and keyboard request runs 300 ms after initView returns rather than during it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(editText);
            }
        }, 300);
    }

    public void showKeyboard(EditText editText) {
        // Focusable flags are set before requestFocus so the field can take focus in touch mode;
        // showSoftInput is called with flags 0.
        if (editText != null) {
            //设置可获得焦点
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            //请求获得焦点
            editText.requestFocus();
            //调用系统输入法
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(editText, 0);
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending runnable on this handler, so a delayed showKeyboard
        // does not run after the dialog is destroyed.
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_select:
                if (isShow) {
                    textDec.setText(getContent());
                    ivSelect.setImageResource(R.mipmap.tenant_deposit_choose_up);
                    isShow = false;
                } else {
                    textDec.setText(getContentT());
                    ivSelect.setImageResource(R.mipmap.tenant_deposit_choose_down);
                    isShow = true;
                }
                break;
            case R.id.cancel_rt:
                dismiss();
            break;
            case R.id.save_rt:
                financeExamine();
            break;
        }
    }

    /**
     * Builds a grey label followed by the longer description in a lighter colour; each
     * TextColorPair gives its own foreground colour span.
     */
    private SpannableStringBuilder getContent() {
        return TextStringUtils.getForegroundColorSpan(
                new TextColorPair("功能说明:", "#5C6665"),
                new TextColorPair("驳回后，录入人会收条一条本条信息被驳回的提醒信息。\n", "#8A9997"));
    }

    /**
     * Shorter variant with the same label and colours, used when iv_select switches the text.
     */
    private SpannableStringBuilder getContentT() {
        return TextStringUtils.getForegroundColorSpan(
                new TextColorPair("功能说明:", "#5C6665"),
                new TextColorPair("驳回后，录入人会收条一条\n", "#8A9997"));
    }


    //财务审核
    @Override
    public void financeExamine() {
        // Validation uses the trimmed text, but the request and event send the untrimmed field, so
        // " abc " passes and is sent with its spaces.
        String bhyy = bhMsgEt.getText().toString().trim();
        if (TextUtils.isEmpty(bhyy)) {
            ToasterUtils.show("请输入驳回原因");
            return;
        }
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("financeId", financeId);
        httpParams.put("remark", bhMsgEt.getText().toString());
        // Status is always 2 from this dialog; financeId and type come from the constructor
        // unchanged.
        httpParams.put("status", 2);
        httpParams.put("type", type);
        // Unlike the contract dialog's requests, this one goes out as a GET.
        HttpUtils.get(context, HttpUrlW.financeExamine(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                // A failed request only shows a network error toast; the reason stays in the field
                // for another try.
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("财务审核功能 = " + s);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                ToasterUtils.show(commonWorkResult.getMessage());
                if ("200".equals(commonWorkResult.getCode())) {
                    // The event carries type, the tag "FinanceDetailsActivity", 2 and the reason
                    // text. It is posted before dismiss, while bhMsgEt can still be read.
                    EventBus.getDefault().post(new EventBusModel(type, "FinanceDetailsActivity", 2, bhMsgEt.getText().toString()));
                    dismiss();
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

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_finance_details_bhyy;
    }
}
