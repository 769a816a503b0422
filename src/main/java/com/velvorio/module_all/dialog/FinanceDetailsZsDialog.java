/*
 * Runs the final-audit step for one finance record. initView binds the views, shows the auditor
 * name and today's date, and starts with the collapsed help text. The pass and reject buttons go
 * through setStateListTextView, which sets status to 1 or 2, switches between the help panel and
 * the reject-reason panel, and recolors both buttons. Confirm runs checkRequired and then
 * financeExamine, which sends a GET request. On a "200" code it posts an EventBus message with the
 * status and dismisses. Because status starts at 1, confirming without tapping either button
 * submits a pass.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_all.listeners.FinanceDetailsZsDialogController;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.TextColorPair;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CustomToBeDialog;
import com.flyco.roundview.RoundTextView;
import com.flyco.roundview.RoundViewDelegate;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 财务管理 - 详情 - 终审dialog
 */
public class FinanceDetailsZsDialog extends CustomToBeDialog implements FinanceDetailsZsDialogController, View.OnClickListener {
    private Context context;
    private TextView titleTv;//标题
    private TextView shrTv;//审核人
    private TextView zsTimeTv;//终审时间
    private RoundTextView tgRt;//通过
    private RoundTextView bhRt;//驳回
    private RelativeLayout decLl;//描述
    private TextView textDec;//描述栏
    private ImageView ivSelect;//操作说明 折叠展开
    /**
     * True while the short help text is shown, matching what initView sets. Each tap on the arrow
     * swaps the text and the icon and flips this flag.
     */
    private boolean isShow = true;//文字折叠展开
    private LinearLayout bhLl;//驳回详情
    private EditText bhMsgEt;//驳回详情 输入框
    private RoundTextView saveRt;//确定
    /**
     * The order is significant: setStateListTextView matches its index argument against list
     * positions, so position 0 must stay the pass button and position 1 the reject button.
     */
    private List<RoundTextView> shList;//所有状态 view集合
    private String financeId;
    private String finalAuditorName;
    /**
     * 1.通过
     * 2.驳回
     */
    private int status = 1;

    /**
     * financeId is sent as the request parameter on submit. finalAuditorName may be empty, in
     * which case initView falls back to the stored user name.
     */
    public FinanceDetailsZsDialog(Context context, String financeId, String finalAuditorName) {
        this.context = context;
        this.financeId = financeId;
        this.finalAuditorName = finalAuditorName;
    }

    @Override
    protected void initView(View view) {
        titleTv = view.findViewById(R.id.title_tv);
        shrTv = view.findViewById(R.id.shr_tv);
        zsTimeTv = view.findViewById(R.id.zs_time_tv);
        tgRt = view.findViewById(R.id.tg_rt);
        bhRt = view.findViewById(R.id.bh_rt);
        decLl = view.findViewById(R.id.dec_ll);
        textDec = view.findViewById(R.id.text_dec);
        ivSelect = view.findViewById(R.id.iv_select);
        bhLl = view.findViewById(R.id.bh_ll);
        bhMsgEt = view.findViewById(R.id.bh_msg_et);
        saveRt = view.findViewById(R.id.save_rt);
        setOnclickListeners(this, tgRt, bhRt, ivSelect, saveRt);
        // Begins with the collapsed text so the display agrees with isShow being true.
        textDec.setText(getContentT());
        //状态 集合
        shList = new ArrayList<>();
        shList.add(tgRt);
        shList.add(bhRt);
        // An empty or null name from the caller falls back to the value saved in preferences under
        // "userName".
        if (!TextUtils.isEmpty(finalAuditorName)) {
            shrTv.setText(finalAuditorName);
        } else {
            shrTv.setText(PreferencesUtils.getString(context, "userName"));
        }
        //默认时间
        Calendar calendar = Calendar.getInstance();
        // The audit time is display-only. It is formatted by getTime and never sent with the
        // request.
        zsTimeTv.setText(getTime(calendar.getTime()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tg_rt://通过
                setStateListTextView(0);
                break;
            case R.id.bh_rt://驳回
                setStateListTextView(1);
                break;
            case R.id.iv_select://操作说明 折叠展开
                // When the short text is showing, it is replaced by the full text with the up
                // arrow. Otherwise the short text and the down arrow come back.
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
            case R.id.save_rt://确定
                if (checkRequired()) {
                    financeExamine();
                }
                break;
        }
    }

    /**
     * An index of 0 selects pass (status 1). Any other value selects reject (status 2). The loop
     * highlights only the matching position: with i = 1, bhRt gets a blue background and white
     * text, and tgRt gets a white background and grey-green text.
     */
    @Override
    public void setStateListTextView(int i) {
        if (i == 0) {
            status = 1;
            decLl.setVisibility(View.VISIBLE);
            bhLl.setVisibility(View.GONE);
        } else {
            decLl.setVisibility(View.GONE);
            bhLl.setVisibility(View.VISIBLE);
            status = 2;
        }
        for (int j = 0; j < shList.size(); j++) {
            shList.get(j).getDelegate().setBackgroundColor(j == i ? Color.parseColor("#3665C0") : Color.parseColor("#FFFFFF"));
            shList.get(j).setTextColor(j == i ? Color.parseColor("#FFFFFF") : Color.parseColor("#526663"));

        }
    }

    /**
     * 功能说明 展开
     */
    private SpannableStringBuilder getContent() {
        return TextStringUtils.getForegroundColorSpan(
                new TextColorPair("功能说明：", "#00332C"),
                new TextColorPair("有的公司在钱款实际收支后，还会对一次账，看收支金额和实际转款记录流水是否相符，所以需要再次审核。本功能与其他功能无任何关联，仅做展示，如不需要，可在右上方列表自定义中隐藏即可。", "#8A9997"));
    }

    /**
     * 功能说明 收起
     */
    private SpannableStringBuilder getContentT() {
        return TextStringUtils.getForegroundColorSpan(
                new TextColorPair("功能说明：", "#00332C"),
                new TextColorPair("有的公司在钱款实际收支后，", "#8A9997"));
    }

    /**
     * 检查输入项
     */
    @Override
    public boolean checkRequired() {
        // Only a reject needs input. The reason is trimmed before the check, so a field of only
        // spaces is refused. A pass is never blocked here.
        if (status == 2) {
            if (TextUtils.isEmpty(bhMsgEt.getText().toString().trim())) {
                ToasterUtils.show("请输入驳回原因");
                return false;
            }
        }
        return true;
    }

    /**
     * 终审
     */
    @Override
    public void financeExamine() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("financeId", financeId, new boolean[0]);
        if (status == 2) {
            // The reject reason is added only when status is 2. It is sent as typed, without the
            // trim used in checkRequired.
            httpParams.put("remark", bhMsgEt.getText().toString(), new boolean[0]);
        }
        httpParams.put("status", status, new boolean[0]);//1通过，2驳回
        httpParams.put("type", 4, new boolean[0]);//终审type 传4
        HttpUtils.get(context, HttpUrlW.financeExamine(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("财务审核功能 = " + result);
                CommonWorkResult bean = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                ToasterUtils.show(bean.getMessage());
                // The code is compared as the string "200". On any other code the server message
                // is still shown, but the dialog stays open so the user can submit again.
                if ("200".equals(bean.getCode())) {
                    // The event uses the key "4" and the target name "FinanceDetailsActivity", and
                    // carries the submitted status (1 or 2).
                    EventBus.getDefault().post(new EventBusModel("4", "FinanceDetailsActivity", status));
                    dismiss();
                }
            }

            @Override
            public void Before() {
                // The progress indicator is shown before the request and removed in Finished.
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * 日期格式化为 yyyy-MM-dd
     */
    @Override
    public String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // A new formatter is built on each call, using the default locale. It outputs only year,
        // month and day with zero padding, and no time of day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_finance_details_zs;
    }
}
