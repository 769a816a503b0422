/*
 * Asks for deletion of a receivable or payable bill. The user types a reason while a counter shows
 * its length out of 300, and confirm posts incomeId, businessType and the reason as form
 * parameters. On code "200" it posts an EventBus "delete" event and dismisses. sendDeleteMsg first
 * posts a to-do message as JSON and, on success, chains into the same delete request; within this
 * file the confirm button calls the delete request directly.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_zz.model.AgencyNewsRecordDTO;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.TextColorPair;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CustomToBeDialog;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

/**
 * 删除本条应收或应支账单
 */
public class LandRoomZdxxFzxqDeleteDialog extends CustomToBeDialog implements View.OnClickListener {
    /**
     * Passed to each HTTP post.
     */
    private Context context;

    private ImageView ivTitle;
    private TextView tvTitle;
    private TextView tvContent;
    private EditText deleteMsgEt;
    private TextView tvLength;
    private RoundTextView cancelRt;
    private RoundTextView saveRt;

    private int businessType;//业务类型
    /**
     * Set once in the constructor and sent in both the to-do message and the delete request.
     */
    private String incomeId;//应收、应支id

    public LandRoomZdxxFzxqDeleteDialog(Context context,String incomeId, int businessType) {
        this.context = context;
        this.incomeId = incomeId;
        this.businessType = businessType;
    }

    @Override
    protected void initView(View window) {
        ivTitle = window.findViewById(R.id.iv_title);
        tvTitle = window.findViewById(R.id.tv_title);
        tvContent = window.findViewById(R.id.tv_content);
        deleteMsgEt = window.findViewById(R.id.delete_msg_et);
        tvLength = window.findViewById(R.id.tv_length);
        cancelRt = window.findViewById(R.id.cancel_rt);
        saveRt = window.findViewById(R.id.save_rt);
        // Only cancel and confirm get click handling; onClick switches on their ids.
        setOnclickListeners(this,cancelRt, saveRt);

        tvContent.setText(getContentType());

        // The watcher only displays the count; any limit on typed length would come from the
        // layout.
        deleteMsgEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing 12 characters, for example, shows "12/300". The text before the first
                // change comes from the layout.
                tvLength.setText(s.length()+"/300");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_zdxx_fzxq_delete;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_rt:
                dismiss();
                break;
            case R.id.save_rt:
                // TextUtils.isEmpty only rejects zero length, so a reason of spaces alone still
                // goes through.
                if (TextUtils.isEmpty(deleteMsgEt.getText().toString())){
                    ToasterUtils.show("请输入删除原因");
                    return;
                }
                deleteIncomeToAgency();
                break;
        }
    }

    /**
     * Three coloured segments; the middle one, in red, says the bill is deleted only after an
     * admin agrees.
     */
    private SpannableStringBuilder getContentType() {
        return TextStringUtils.getForegroundColorSpan(new TextColorPair("删除应收或应支房租属于重大删除行为，点击下面“确定”后系统会自动向管理员账号发送待办信息，", "#00332C"),
                new TextColorPair("管理员账号操作同意删除后，本条才会自动删除", "#FF6767"),
                new TextColorPair("如果想越过此步骤，可用管理员账号操作即可。", "#00332C")
        );
    }

    /**
     * 添加代办消息
     */
    public void sendDeleteMsg() {
        //添加代办消息
        AgencyNewsRecordDTO agencyNewsRecordDTO = new AgencyNewsRecordDTO();
        agencyNewsRecordDTO.setBusinessId(incomeId);//业务数据ID
        agencyNewsRecordDTO.setBusinessType(businessType);//业务类型
        // Link type 0 and message type 30 are fixed here; only the id, business type and reason
        // vary.
        agencyNewsRecordDTO.setLinkType(0);//链接类型
        agencyNewsRecordDTO.setNewsContent(deleteMsgEt.getText().toString());//消息内容
        agencyNewsRecordDTO.setNewsType(30);//消息类型


        HttpUtils.post(context, HttpUrl.addNews(), new Gson().toJson(agencyNewsRecordDTO),
                new HttpCallBack() {
                    @Override
                    public void OnFailed() {
                        ToasterUtils.show("网络连接出错");
                    }

                    @Override
                    public void OnSucceess(String str) {
                        Logger.d("添加代办消息 = " + str);
                        CommonWorkResult infoVO = GsonUtils.parseFromJson(str, CommonWorkResult.class);
                        // A reply that cannot be parsed shows a toast and stops; any code other
                        // than "200" shows the server's message and skips the delete.
                        if (infoVO==null){
                            ToasterUtils.show("网络访问失败");
                            return;
                        }

                        if ("200".equals(infoVO.getCode())) {//成功
                            deleteIncomeToAgency();//代办消息成功， 发起 删除本条应收
                        }else {
                            ToasterUtils.show(infoVO.getMessage());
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
     * 删除本条应收账单
     */
    private void deleteIncomeToAgency() {
        // Sends form parameters, unlike sendDeleteMsg, which posts a JSON body.
        HttpParams httpParams=HttpUtils.getHttpParams();
        httpParams.put("incomeId",incomeId);//应收（支）ID
        httpParams.put("businessType",businessType);//业务类型
        httpParams.put("cause",deleteMsgEt.getText().toString());//删除原因

        HttpUtils.post(context, HttpUrlW.deleteIncomeToAgency(),
                httpParams,
                new HttpCallBack() {
                    @Override
                    public void OnFailed() {
                        ToasterUtils.show("网络连接出错");
                    }

                    @Override
                    public void OnSucceess(String str) {
                        Logger.d("删除本条应收账单  = " + str);
                        CommonWorkResult infoVO = GsonUtils.parseFromJson(str, CommonWorkResult.class);
                        if (infoVO==null){
                            ToasterUtils.show("网络访问失败");
                            return;
                        }

                        // The server's message is shown in every parsed outcome; only code "200"
                        // notifies the detail screen and closes the dialog.
                        ToasterUtils.show(infoVO.getMessage());
                        if ("200".equals(infoVO.getCode())) {//成功
                            EventBus.getDefault().post(new EventBusModel("delete","LandRoomDecZdxxFzxqActivity"));//通知详情页面刷新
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
}
