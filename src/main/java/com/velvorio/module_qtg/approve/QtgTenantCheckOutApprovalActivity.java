/*
 * Lets the user edit the reference thresholds used when a tenant check-out is approved, through
 * eight text fields that map one-to-one onto the fields of QtgTenantCheckOutApproval. initView
 * binds the views and then calls getApproveInfo, whose GET request fills the fields through
 * checkData when the server answers with code "200". The confirm button builds a new model from
 * the trimmed field texts, posts it as JSON, and closes the screen only on a "200" reply. A
 * collapsible explanation text switches between full height and one ellipsized line through isFlag
 * and checkTxt.
 */
package com.velvorio.module_qtg.approve;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.module_qtg.approve.mode.QtgTenantCheckOutApproval;
import com.velvorio.module_qtg.approve.mode.QtgTenantCheckOutApprovalModel;
import com.velvorio.module_zz.model.CommonDataResult;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlQtg;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

//租客退房审批
public class QtgTenantCheckOutApprovalActivity extends BaseActivity implements View.OnClickListener{
    private TextView back_btn,sure_btn,gnsmTv;
    private EditText et1,et2,et3,et4,et5,et6,et7,et8;
    private ImageView gnsm_arrows;
    private RelativeLayout gnsm_open;
    /**
     * True means the explanation text is shown in full with the up arrow; false means it is cut to
     * one ellipsized line with the down arrow.
     */
    private boolean isFlag = true;
    /**
     * Holds the model loaded from the server, but each save replaces it with a new model built
     * only from the field texts, so the save never reads the loaded copy.
     */
    private QtgTenantCheckOutApproval modelData = null;

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("租客退房审批");
        et1= (EditText) findViewById(R.id.et1);
        et2= (EditText) findViewById(R.id.et2);
        et3= (EditText) findViewById(R.id.et3);
        et4= (EditText) findViewById(R.id.et4);
        et5= (EditText) findViewById(R.id.et5);
        et6= (EditText) findViewById(R.id.et6);
        et7= (EditText) findViewById(R.id.et7);
        et8= (EditText) findViewById(R.id.et8);
        gnsmTv = (TextView) findViewById(R.id.gnsm_tv);
        back_btn= (TextView) findViewById(R.id.back_btn);
        sure_btn= (TextView) findViewById(R.id.sure_btn);
        gnsm_arrows= (ImageView) findViewById(R.id.gnsm_arrows);
        gnsm_open= (RelativeLayout) findViewById(R.id.gnsm_open);
        back_btn.setOnClickListener(this);
        sure_btn.setOnClickListener(this);
        gnsm_arrows.setOnClickListener(this);
        gnsm_open.setOnClickListener(this);
        // Html.fromHtml turns the font tag into a colored span, so only the label before the colon
        // is colored and the rest keeps the view's own text color.
        gnsmTv.setText(Html.fromHtml("<font color='#00332C'>功能说明：</font>很多公司的审核流于形式，走过场，审核人根本没有仔细检查核对。但是在这里设置好参考值后，在员工审核时只需点击审核扫描按钮，系统会自动将被审核关键数据与此处设置的值进行比对，对发现有异常的会清楚展示出来，这样即使员工不仔细审核也能被动检查出问题。"));
        // Called last because checkData writes into the fields bound above; until a successful
        // reply arrives, the fields keep whatever the layout gives them.
        getApproveInfo();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.sure_btn) {
            if (isEmpty()){
                saveTenantCheckOutApprovalInfo();
            }
        } else if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.gnsm_arrows) {
            // Each arrow tap flips the state and applies the matching style: true restores
            // unlimited lines with no ellipsis, false cuts the text to one line.
            isFlag = (!isFlag);
            if (isFlag){
                checkTxt(Integer.MAX_VALUE,null,R.mipmap.ic_approve_top);
            }else {
                checkTxt(1,TextUtils.TruncateAt.END,R.mipmap.ic_approve_down);
            }
        } else if (id == R.id.gnsm_open) {
            // Tapping the row flips the same flag, but only the expanding case applies a style
            // here; when the flip leaves isFlag false, the text and arrow keep their current look.
            isFlag = (!isFlag);
            if (isFlag){
                checkTxt(Integer.MAX_VALUE,null,R.mipmap.ic_approve_top);
            }
        }
    }

    /**
     * Integer.MAX_VALUE lines with a null ellipsize shows every line, while 1 line with
     * TruncateAt.END shows a single line ending in an ellipsis; img is the arrow drawable that
     * matches the state.
     */
    private void checkTxt(int lines, TextUtils.TruncateAt at,int img){
        gnsmTv.setMaxLines(lines);
        gnsmTv.setEllipsize(at);
        gnsm_arrows.setImageResource(img);
    }

    //保存租客退房审批设置
    private void saveTenantCheckOutApprovalInfo(){
        modelData = new QtgTenantCheckOutApproval();
        // Each text is trimmed, so a field holding only spaces is sent as an empty string; no
        // number parsing or range check is done before posting.
        modelData.setBackRentGt(et1.getText().toString().trim());
        modelData.setBackOtherGt(et2.getText().toString().trim());
        modelData.setCleaningFeeLt(et3.getText().toString().trim());
        modelData.setEnergyPicLt(et4.getText().toString().trim());
        modelData.setViolateBackDepositGt(et5.getText().toString().trim());
        modelData.setViolateBackRentGt(et6.getText().toString().trim());
        modelData.setViolateBackOtherGt(et7.getText().toString().trim());
        modelData.setCheckOutPicLt(et8.getText().toString().trim());

        // Gson serializes the whole model, and the resulting JSON is posted as the request body.
        HttpUtils.post(this, HttpUrlQtg.saveTenantCheckOutApprovalInfo(), new Gson().toJson(modelData), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d("获取租租客退房审批设置数据 = " + data);
                CommonDataResult result = GsonUtils.parseFromJson(data, CommonDataResult.class);
                // A null parse result is reported as a failure before the code is read.
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                // The code is compared as the string "200"; any other or missing code keeps the
                // screen open and only shows the server message.
                if ("200".equals(result.getCode())){
                    ToasterUtils.show(result.getMessage());

                    // The screen closes only after a successful save, so a failed save leaves the
                    // typed values in place for another try.
                    finish();
                }else {
                    ToasterUtils.show(result.getMessage());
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
    public int getLayoutResource() {
        return R.layout.activity_qtg_tenant_check_out_approval;
    }

    private void getApproveInfo() {
        HttpParams params = new HttpParams();
        // The renewal screen calls the same getApproveInfo endpoint with a different type; this
        // screen asks with 5.
        params.put("type", 5);

        HttpUtils.get(this, HttpUrlQtg.getApproveInfo(), params,new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d("获取租客退房审批设置数据 = " + data);
                QtgTenantCheckOutApprovalModel model = GsonUtils.parseFromJson(data, QtgTenantCheckOutApprovalModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                // Only a "200" reply with non-null data fills the fields; any other code leaves
                // them unchanged and shows no message.
                if ("200".equals(model.getCode())) {
                    modelData = model.getData();
                    if (modelData != null) {
                        checkData(modelData);
                    }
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
     * Copies the values in the same et1 to et8 order that saveTenantCheckOutApprovalInfo reads
     * them back, so the two mappings must be changed together.
     */
    private void checkData(QtgTenantCheckOutApproval data){
        et1.setText(data.getBackRentGt());
        et2.setText(data.getBackOtherGt());
        et3.setText(data.getCleaningFeeLt());
        et4.setText(data.getEnergyPicLt());
        et5.setText(data.getViolateBackDepositGt());
        et6.setText(data.getViolateBackRentGt());
        et7.setText(data.getViolateBackOtherGt());
        et8.setText(data.getCheckOutPicLt());
    }
    private boolean isEmpty(){
        return true;
    }
}
