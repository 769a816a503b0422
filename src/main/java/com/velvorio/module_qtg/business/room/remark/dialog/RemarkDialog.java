/*
 * Lets the user type a room remark and saves it to the server, either creating a new remark or
 * editing an existing one. The constructor only stores the ids, the starting text and the
 * callback. initView looks up the views and then runs initData, which wires the clicks, a live
 * character counter and the prefilled text. Save rejects empty input and posts to the add or
 * update endpoint depending on remarkId. On a "200" code it hands the text back through
 * RemarkListener, posts an event for edits, and closes.
 */
package com.velvorio.module_qtg.business.room.remark.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_qtg.business.room.remark.listener.RemarkListener;
import com.velvorio.module_zz.model.CommonDataResult;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlAll;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.StringUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CustomToBeDialog;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

public class RemarkDialog extends CustomToBeDialog implements View.OnClickListener{

    private TextView titleTv;
    private RoundLinearLayout wydzRl;
    private EditText remarkEt;
    private TextView remarkNumTv;
    private RoundTextView cancelRt;
    private RoundTextView saveRt;

    private String housingId;
    private String roomId;
    private String remarkId;
    private String remark;

    /**
     * Receives the saved text after a successful save.
     */
    private RemarkListener remarkListener;

    public RemarkDialog(String housingId, String roomId, String remarkId, String remark, RemarkListener remarkListener) {
        this.housingId=housingId;
        this.roomId=roomId;
        this.remarkId=remarkId;
        this.remark=remark;
        this.remarkListener=remarkListener;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_remark;
    }

    @Override
    protected void initView(View view) {
        titleTv=view.findViewById(R.id.title_tv);
        wydzRl=view.findViewById(R.id.wydz_rl);
        remarkEt=view.findViewById(R.id.remark_et);
        remarkNumTv=view.findViewById(R.id.remark_num_tv);
        cancelRt=view.findViewById(R.id.cancel_rt);
        saveRt=view.findViewById(R.id.save_rt);

        initData();
    }

    private void initData(){
        setOnclickListeners(this,cancelRt,saveRt);

        // Every change rewrites the counter as the current length over 500, so typing 12
        // characters shows "12/500".
        remarkEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                remarkNumTv.setText(s.length()+"/500");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Runs after the watcher is attached, so setting the prefilled remark fires onTextChanged
        // and the counter shows its length right away instead of waiting for the first edit.
        remarkEt.setText(remark);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.cancel_rt:
               dismiss();
                break;
            case R.id.save_rt:
                // Empty input is refused, and the field's hint is reused as the toast message, so
                // the hint doubles as the prompt.
                if(StringUtils.isEmpty(remarkEt.getText().toString())){
                    ToasterUtils.show(remarkEt.getHint().toString());
                    return;
                }
                addRemark();
                break;
        }
    }

    private void addRemark(){
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("housngId",housingId);
        httpParams.put("roomId",roomId);
        httpParams.put("remark",remarkEt.getText().toString());

        // Starts with the add endpoint; a non-empty remarkId switches the call to update and also
        // sends that id.
        String url= HttpUrlAll.addRemark();

        if(StringUtils.isNotEmpty(remarkId)){
            //修改备注
            url=HttpUrlAll.updateRemark();
            httpParams.put("remarkId",remarkId);
        }

        HttpUtils.post(mContext, url, httpParams, new HttpCallBack() {


            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String msg) {
                Logger.d("添加备注 = "+msg);
                CommonDataResult commonDataResult= GsonUtils.parseFromJson(msg,CommonDataResult.class);
                // A null result means the response could not be parsed into CommonDataResult.
                if (commonDataResult==null){
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server's message is shown for every parsed response, whether or not it
                // succeeded.
                ToasterUtils.show(commonDataResult.getMessage());
                // Only the string code "200" counts as success; any other code leaves the dialog
                // open with the typed text so the user can try again.
                if("200".equals(commonDataResult.getCode())){
                    remarkListener.endActivity(remarkEt.getText().toString());

                    // Only edits post the updateRemark event; a new remark is reported through the
                    // listener alone.
                    if(StringUtils.isNotEmpty(remarkId)){
                        //修改备注
                        EventBus.getDefault().post(new EventBusModel("updateRemark", "RemarkDetailActivity"));
                    }

                    dismiss();
                }
            }

            @Override
            public void Before() {
                // The progress dialog opened here is removed in Finished.
                showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }
}
