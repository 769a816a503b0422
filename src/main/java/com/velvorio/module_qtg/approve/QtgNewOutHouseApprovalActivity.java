/*
 * Loads the saved reference values for new outgoing-house approval from the server, fills the form
 * with them, and posts the edited form back as JSON. initView binds every view and then calls
 * initData, which builds the fixed payment-method list before the fetch, so checkData can match
 * the stored payment value against it. The fields jfValue and yjStatus carry the payment and
 * deposit choices between the dialogs, the radio buttons, the loaded data and the save request. A
 * successful save closes the screen.
 */
package com.velvorio.module_qtg.approve;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_qtg.approve.dialog.QtgApproveDialog;
import com.velvorio.module_qtg.approve.mode.QtgApproveType;
import com.velvorio.module_qtg.approve.mode.QtgNewOutHouseApproval;
import com.velvorio.module_qtg.approve.mode.QtgNewOutHouseApprovalModel;
import com.velvorio.module_zz.model.CommonDataResult;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlQtg;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 新出房审批
 */
public class QtgNewOutHouseApprovalActivity extends BaseActivity implements View.OnClickListener{
    private TextView back_btn,gnsmTv,jf_btn,sure_btn;
    private LinearLayout yja_btn,yjb_btn;
    private ImageView gnsm_arrows,yja_img,yjb_img;
    private RelativeLayout gnsm_open;
    private EditText eta1,eta2,eta3,eta4,eta5;
    private EditText et1,et2,et3,et4,et5,et6,et7,et8,et9,et10,et11,et12,et13;
    /**
     * Payment methods offered in the dialog; each type is the number of months per payment, with 0
     * for full payment, and that number is what gets sent as paymentLt.
     */
    private List<QtgApproveType> jfList = new ArrayList<>();
    private QtgApproveDialog jfeDialog = null;
    /**
     * True while the function description is fully expanded; the text starts unrestricted, so the
     * first arrow tap collapses it.
     */
    private boolean isFlag = true;
    /**
     * Selected payment type, kept in step with the jf_btn label; it starts at 1 so the dialog
     * opens on the first entry until loaded data or a selection changes it.
     */
    private int jfValue = 1;
    /**
     * Holds the loaded settings after a fetch, but saving builds a new object, so loaded fields
     * with no input on this screen are not sent back.
     */
    private QtgNewOutHouseApproval modelData = null;
    /**
     * Deposit mode: 0 uses the single value in et8, 1 uses the four values in et9 to et12; it
     * becomes the leading digit of depositLt.
     */
    private int yjStatus = 1;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_qtg_new_out_house_approval;
    }

    @Override
    protected void initView() {
        //设置使用通用头布局
        setUseCommonHeadLayout(true);
        setTitle("新出房审批");

        eta1 = (EditText) findViewById(R.id.eta1);
        eta2 = (EditText) findViewById(R.id.eta2);
        eta3 = (EditText) findViewById(R.id.eta3);
        eta4 = (EditText) findViewById(R.id.eta4);
        eta5 = (EditText) findViewById(R.id.eta5);
        et1 = (EditText) findViewById(R.id.et1);
        et2 = (EditText) findViewById(R.id.et2);
        et3 = (EditText) findViewById(R.id.et3);
        et4 = (EditText) findViewById(R.id.et4);
        et5 = (EditText) findViewById(R.id.et5);
        et6 = (EditText) findViewById(R.id.et6);
        et7 = (EditText) findViewById(R.id.et7);
        et8 = (EditText) findViewById(R.id.et8);
        et9 = (EditText) findViewById(R.id.et9);
        et10 = (EditText) findViewById(R.id.et10);
        et11 = (EditText) findViewById(R.id.et11);
        et12 = (EditText) findViewById(R.id.et12);
        et13 = (EditText) findViewById(R.id.et13);

        gnsmTv = (TextView) findViewById(R.id.gnsm_tv);
        jf_btn = (TextView) findViewById(R.id.jf_btn);
        back_btn = (TextView) findViewById(R.id.back_btn);
        sure_btn = (TextView) findViewById(R.id.sure_btn);
        gnsm_arrows = (ImageView) findViewById(R.id.gnsm_arrows);
        gnsm_open = (RelativeLayout) findViewById(R.id.gnsm_open);

        yja_btn = (LinearLayout) findViewById(R.id.yja_btn);
        yjb_btn = (LinearLayout) findViewById(R.id.yjb_btn);
        yja_img = (ImageView) findViewById(R.id.yja_img);
        yjb_img = (ImageView) findViewById(R.id.yjb_img);

        yja_btn.setOnClickListener(this);
        yjb_btn.setOnClickListener(this);

        jf_btn.setOnClickListener(this);
        back_btn.setOnClickListener(this);
        sure_btn.setOnClickListener(this);
        gnsm_arrows.setOnClickListener(this);
        gnsm_open.setOnClickListener(this);
        // Html.fromHtml renders the font tag so only the label prefix is coloured and the rest
        // keeps the view's default colour.
        gnsmTv.setText(Html.fromHtml(new StringBuilder()
                .append("<font color='#00332C'>功能说明：</font>")
                .append("很多公司的审核流于形式，走过场，审核人根本没有仔细检查核对。但是在这里设置好参考值后，" +
                        "在员工审核时只需点击审核扫描按钮，系统会自动将被审核关键数据与此处设置的值进行比对，" +
                        "对发现有异常的会清楚展示出来，这样即使员工不仔细审核也能被动检查出问题。")
                .toString()));
        initData();
    }

    private void initData(){
        // The list is rebuilt here before getApproveInfo, so checkData always has the full list to
        // match against.
        jfList = new ArrayList<>();
        jfList.add(new QtgApproveType(1,"月付"));
        jfList.add(new QtgApproveType(2,"二月付"));
        jfList.add(new QtgApproveType(3,"季度付"));
        jfList.add(new QtgApproveType(4,"四月付"));
        jfList.add(new QtgApproveType(6,"半年付"));
        jfList.add(new QtgApproveType(12,"年付"));
        jfList.add(new QtgApproveType(24,"二年付"));
        jfList.add(new QtgApproveType(36,"三年付"));
        jfList.add(new QtgApproveType(48,"四年付"));
        jfList.add(new QtgApproveType(0,"全额支付"));
        getApproveInfo();
    }

    @Override
    public void onClick(View v) {
        // The deposit radio items, the payment button, save, and the two description toggles all
        // share this handler and are told apart by view id.
        switch (v.getId()){
            case R.id.back_btn:
                finish();
                break;
            case R.id.yja_btn:
                yjStatus = 0;
                checkRadioImg(R.mipmap.deliver_qj_select,R.mipmap.deliver_qj_unselect);
                break;
            case R.id.yjb_btn:
                yjStatus = 1;
                checkRadioImg(R.mipmap.deliver_qj_unselect,R.mipmap.deliver_qj_select);
                break;
            case R.id.jf_btn:
                // Finds the position of the current jfValue so the dialog opens preselected on it;
                // if no entry matches, no dialog is shown.
                for (int i = 0; i < jfList.size(); i++) {
                    if (jfList.get(i).getType() == jfValue){
                        jfeDialog = new QtgApproveDialog(jfSelectListener,"请选择缴费方式");
                        jfeDialog.show(getSupportFragmentManager(),"jfeDialog");
                        // setData is called after show, passing the list and the matched index i
                        // as the starting selection.
                        jfeDialog.setData(jfList,i);
                        break;
                    }
                }
                break;
            case R.id.sure_btn:
                if (isEmpty()){
                    saveNewOutHouseApprovalInfo();
                }
                break;
            case R.id.gnsm_arrows:
                // The arrow toggles in both directions: expanded means unlimited lines with no
                // ellipsis, collapsed means one line cut off at the end.
                isFlag = !isFlag;
                if (isFlag){
                    checkTxt(Integer.MAX_VALUE,null,R.mipmap.ic_approve_top);
                }else {
                    checkTxt(1, TextUtils.TruncateAt.END,R.mipmap.ic_approve_down);
                }
                break;
            case R.id.gnsm_open:
                // Tapping the description area flips the flag but only applies the expanded state;
                // when the flag becomes false the layout is left as it is.
                isFlag = !isFlag;
                if (isFlag){
                    checkTxt(Integer.MAX_VALUE,null,R.mipmap.ic_approve_top);
                }

                break;
        }
    }

    /**
     * 缴费方式选择监听
     */
    WheelSelectOneDialog.OnSelectListener<QtgApproveType> jfSelectListener = new WheelSelectOneDialog.OnSelectListener<QtgApproveType>() {
        @Override
        public void selected(QtgApproveType quick) {
            // Updates both the label and jfValue, so the next dialog opens on this choice and the
            // next save sends its type.
            jf_btn.setText(quick.getName());
            jfValue = quick.getType();
        }
    };

    /**
     * 验证数据是否为空
     * @return
     */
    private boolean isEmpty(){
        boolean isData = true;
        return isData;
    }

    /**
     * 切换功能说明布局
     * @param number
     * @param ellipsize
     * @param img
     */
    private void checkTxt(int number, TextUtils.TruncateAt ellipsize,int img){
        gnsmTv.setMaxLines(number);
        gnsmTv.setEllipsize(ellipsize);
        gnsm_arrows.setImageResource(img);
    }

    /**
     * 切换押金选择按钮
     * @param a
     * @param b
     */
    private void checkRadioImg(int a,int b){
        yja_img.setImageResource(a);
        yjb_img.setImageResource(b);
    }

    /**
     * 保存新出房审批设置
     */
    private void saveNewOutHouseApprovalInfo(){
        modelData = new QtgNewOutHouseApproval();
        modelData.setLeaseStarttimeDelay(et1.getText().toString().trim());
        modelData.setRentLt(et2.getText().toString().trim());
        modelData.setAdvanceDay(et3.getText().toString().trim());
        modelData.setTdateGtHdate(et4.getText().toString().trim());
        modelData.setTdateLtHdate(et5.getText().toString().trim());
        modelData.setAgeGt(et6.getText().toString().trim());
        modelData.setLimtDateGtNotAdd(et7.getText().toString().trim());
        modelData.setLimtDateLt(et13.getText().toString().trim());
        // jfValue is sent as its decimal string, for example 6 for half-yearly, which is the same
        // form checkData compares against.
        modelData.setPaymentLt(jfValue+"");
        modelData.setSingleTenants(eta1.getText().toString().trim());
        modelData.setWholeServiceLow(eta2.getText().toString().trim());
        modelData.setWholeServiceHigh(eta3.getText().toString().trim());
        modelData.setJointServiceLow(eta4.getText().toString().trim());
        modelData.setJointServiceHigh(eta5.getText().toString().trim());
        // Builds the same status#values form that checkData parses, for example yjStatus 1 with
        // inputs 100, 20, 20, 30 gives "1#100&20&20&30", and yjStatus 0 with 500 gives "0#500".
        String setYj = "";
        if (yjStatus==0){
            setYj = new StringBuilder().append(yjStatus).append("#").append(et8.getText().toString().trim()).toString().trim();
        }else {
            setYj = new StringBuilder().append(yjStatus).append("#").append(et9.getText().toString().trim()).append("&").append(et10.getText().toString().trim()).append("&").append(et11.getText().toString().trim()).append("&").append(et12.getText().toString().trim()).toString().trim();
        }
        modelData.setDepositLt(setYj);
        // The model is serialized with Gson and posted as the request body; the progress dialog is
        // shown in Before and removed in Finished.
        HttpUtils.post(this, HttpUrlQtg.saveNewOutHouseApprovalInfo(), new Gson().toJson(modelData), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d("获取新收房审批设置数据 = "+data);
                CommonDataResult result = GsonUtils.parseFromJson(data, CommonDataResult.class);
                if (result == null){
                    ToasterUtils.show("网络访问失败");
                }else {
                    // The server's message is shown whatever the code, but the screen closes only
                    // when the code is the string "200".
                    if ("200".equals(result.getCode())) {
                        ToasterUtils.show(result.getMessage());
                        finish();
                    }else {
                        ToasterUtils.show(result.getMessage());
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
     * 获取配置信息
     */
    private void getApproveInfo() {
        HttpParams params = new HttpParams();
        // The type parameter selects which approval configuration to fetch; this screen asks for
        // type 1.
        params.put("type",1);
        HttpUtils.get(this, HttpUrlQtg.getApproveInfo(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d("获取新收房审批设置数据 = "+data);
                // A response that does not parse gives null and shows a failure message; a parsed
                // response with any code other than "200" is ignored without a message.
                QtgNewOutHouseApprovalModel result = GsonUtils.parseFromJson(data, QtgNewOutHouseApprovalModel.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    if ("200".equals(result.getCode())) {
                        // A null data object leaves the form empty and the defaults jfValue 1 and
                        // yjStatus 1 in place.
                        modelData = result.getData();
                        if (modelData != null){
                            checkData(modelData);
                        }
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
     * 实现数据的显示
     * @param data
     */
    private void checkData(QtgNewOutHouseApproval data){
        et1.setText(data.getLeaseStarttimeDelay());
        et2.setText(data.getRentLt());
        et3.setText(data.getAdvanceDay());
        et4.setText(data.getTdateGtHdate());
        et5.setText(data.getTdateLtHdate());
        et6.setText(data.getAgeGt());
        et7.setText(data.getLimtDateGtNotAdd());
        et13.setText(data.getLimtDateLt());
        eta1.setText(data.singleTenants);
        eta2.setText(data.wholeServiceLow);
        eta3.setText(data.wholeServiceHigh);
        eta4.setText(data.jointServiceLow);
        eta5.setText(data.jointServiceHigh);

        // Matches by decimal string, for example paymentLt "12" selects 年付 and sets jfValue to 12;
        // with no match, jfValue and the label keep their earlier values.
        for (QtgApproveType item:jfList) {
            if (String.valueOf(item.getType()).equals(data.getPaymentLt())){
                jfValue = item.getType();
                jf_btn.setText(item.getName());
                break;
            }
        }
        // depositLt has the form "<status>#<values>", e.g. "1#100&20&20&30": status 1 gives four
        // '&'-separated values, status 0 gives one value. A null value leaves the deposit fields
        // as they are.
        String depositLt = data.getDepositLt();//1#100&20&20&30
        // Only the first character is read as the status, so the status must be a single digit and
        // the string at least two characters long; a shorter string leaves the deposit fields as they are.
        if (depositLt == null || depositLt.length() < 2) {
            return;
        }
        String oj = depositLt.substring(0,1);
        // Skips the status digit and the '#' after it, so "0#500" gives "500".
        String subString = depositLt.substring(2);
        // keep empty parts so that blank values still give four entries
        String[] split = subString.split("&", -1);
        // Any status character other than "1" is handled as the single-value mode.
        if (oj.equals("1")){
            yjStatus = 1;
            // Fewer than four parts leaves et9 to et12 unchanged while still selecting the
            // four-value option.
            if (split.length >= 4) {
                et9.setText(split[0]);
                et10.setText(split[1]);
                et11.setText(split[2]);
                et12.setText(split[3]);
            }
            checkRadioImg(R.mipmap.deliver_qj_unselect,R.mipmap.deliver_qj_select);
        }else {
            yjStatus = 0;
            checkRadioImg(R.mipmap.deliver_qj_select,R.mipmap.deliver_qj_unselect);
            // The whole text after the '#' goes into et8, with no splitting on '&'.
            et8.setText(subString);
        }
    }
}
