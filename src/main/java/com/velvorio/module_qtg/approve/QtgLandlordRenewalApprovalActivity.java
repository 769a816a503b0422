/*
 * Edits the reference values used when scanning landlord renewal approvals. initView binds views
 * and click handlers, then initData fills three option lists and requests the saved settings from
 * the server. checkData copies a successful response into the text fields and the selected option
 * codes, matched against those lists. Each picker button opens a wheel dialog preselected at the
 * current code, and its listener writes the chosen label and code back. The confirm button builds
 * a new model from the fields and codes, posts it as JSON, and closes the screen when the server
 * answers code "200".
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
import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_qtg.approve.dialog.QtgApproveDialog;
import com.velvorio.module_qtg.approve.mode.QtgApproveType;
import com.velvorio.module_qtg.approve.mode.QtgLandlordRenewalApproval;
import com.velvorio.module_qtg.approve.mode.QtgLandlordRenewalApprovalModel;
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
 *  @描述: 房东续约审批
 *
 */

public class QtgLandlordRenewalApprovalActivity extends BaseActivity implements View.OnClickListener {
    private TextView back_btn;
    private TextView sure_btn;
    private RelativeLayout gnsm_open;
    private ImageView gnsm_arrows;
    private TextView gnsmTv;
    private TextView zq_btn;
    private TextView zqb_btn;
    private TextView jf_btn;
    private EditText glf_et1,glf_et2,et1,et2,et3,et4;

    /**
     * Each picker tap creates a new dialog; these fields only keep the most recent instance.
     */
    private QtgApproveDialog zqeDialog = null;
    private QtgApproveDialog zqebDialog = null;
    private QtgApproveDialog jfeDialog = null;

    /**
     * Each list holds (code, label) pairs: the code is stored, compared and sent, and the label is
     * shown on the matching button.
     */
    private List<QtgApproveType> zqList = new ArrayList<>();
    private List<QtgApproveType> zqbList = new ArrayList<>();
    private List<QtgApproveType> jfList = new ArrayList<>();

    /**
     * True means the description text is fully expanded; it starts true, so the first arrow tap
     * collapses it.
     */
    private boolean isFlag = true;

    /**
     * Currently selected codes, sent on save. The defaults 0, 0 and 6 apply until server data or a
     * user choice replaces them; 6 is the code of an entry in jfList.
     */
    private int zqValue = 0;
    private int zqbValue = 0;
    private int jfValue = 6;

    /**
     * Holds the server data after a successful load, but saving builds a new object from the views
     * rather than reading this one.
     */
    private QtgLandlordRenewalApproval modelData = null;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_qtg_landlord_renewal_approval;
    }

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("房东续约审批");

        gnsmTv = (TextView) findViewById(R.id.gnsm_tv);
        zq_btn = (TextView) findViewById(R.id.zq_btn);
        zqb_btn = (TextView) findViewById(R.id.zqb_btn);
        glf_et1 = findViewById(R.id.glf_et1);
        glf_et2 = findViewById(R.id.glf_et2);
        jf_btn = (TextView) findViewById(R.id.jf_btn);
        back_btn = (TextView) findViewById(R.id.back_btn);
        sure_btn = (TextView) findViewById(R.id.sure_btn);
        gnsm_arrows = (ImageView) findViewById(R.id.gnsm_arrows);
        gnsm_open = (RelativeLayout) findViewById(R.id.gnsm_open);
        et1 = findViewById(R.id.et1);
        et2 = findViewById(R.id.et2);
        et3 = findViewById(R.id.et3);
        et4 = findViewById(R.id.et4);
        zq_btn.setOnClickListener(this);
        zqb_btn.setOnClickListener(this);
        jf_btn.setOnClickListener(this);
        back_btn.setOnClickListener(this);
        sure_btn.setOnClickListener(this);
        gnsm_arrows.setOnClickListener(this);
        gnsm_open.setOnClickListener(this);

        // Must run after all findViewById calls, because initData writes to gnsmTv and its network
        // callback fills the edit fields and buttons.
        initData();
    }

    private void initData() {
        //option1
        zqList = new ArrayList<>();
        zqList.add(new QtgApproveType(0, "无免租期"));
        zqList.add(new QtgApproveType(1, "仅第一年有"));
        zqList.add(new QtgApproveType(2, "每年都有"));

        //option2
        zqbList = new ArrayList<>();
        zqbList.add(new QtgApproveType(0, "内置"));
        zqbList.add(new QtgApproveType(1, "外置"));

        //option3
        jfList = new ArrayList<>();
        // Each code is the number of months covered by one payment, so 3 is quarterly and 12
        // yearly; 0 marks full payment.
        jfList.add(new QtgApproveType(1, "月付"));
        jfList.add(new QtgApproveType(2, "二月付"));
        jfList.add(new QtgApproveType(3, "季度付"));
        jfList.add(new QtgApproveType(4, "四月付"));
        jfList.add(new QtgApproveType(6, "半年付"));
        jfList.add(new QtgApproveType(12, "年付"));
        jfList.add(new QtgApproveType(24, "二年付"));
        jfList.add(new QtgApproveType(36, "三年付"));
        jfList.add(new QtgApproveType(48, "四年付"));
        jfList.add(new QtgApproveType(0, "全额支付"));

        // Html.fromHtml colours only the prefix label; the rest of the explanation keeps the
        // TextView's default colour.
        gnsmTv.setText(Html.fromHtml("<font color='#00332C'>功能说明：</font>"
                + "很多公司的审核流于形式，走过场，审核人根本没有仔细检查核对。但是在这里设置好参考值后，在员工审核时只需点击审核扫描按钮，系统会自动将被审核关键数据与此处设置的值进行比对，对发现有异常的会清楚展示出来，这样即使员工不仔细审核也能被动检查出问题。"));

        // Called last so the three option lists already exist when checkData matches server values
        // against them.
        getApproveInfo();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The save request goes out only if isEmpty returns true, which it always does.
        if (id == R.id.sure_btn) {
            if (isEmpty()) {
                saveLandlordRenewalApprovalInfo();
            }
        } else if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.gnsm_arrows) {
            // The arrow toggles in both directions: expanded shows all lines, collapsed shows one
            // line ending in an ellipsis.
            isFlag = !isFlag;
            if (isFlag) {
                gnsmTv.setMaxLines(Integer.MAX_VALUE);
                gnsmTv.setEllipsize(null);
                gnsm_arrows.setImageResource(R.mipmap.ic_approve_top);
            } else {
                gnsmTv.setMaxLines(1);
                gnsmTv.setEllipsize(TextUtils.TruncateAt.END);
                gnsm_arrows.setImageResource(R.mipmap.ic_approve_down);
            }
        } else if (id == R.id.gnsm_open) {
            // The header row only ever expands. If it is tapped while expanded, isFlag still flips
            // to false with no visual change, so the next arrow tap sets it true again and the
            // text stays expanded.
            isFlag = !isFlag;
            if (isFlag) {
                gnsmTv.setMaxLines(Integer.MAX_VALUE);
                gnsmTv.setEllipsize(null);
                gnsm_arrows.setImageResource(R.mipmap.ic_approve_top);
            }
        } else if (id == R.id.jf_btn) {
            // Finds the list index of the current code so the dialog opens preselected. For
            // example, jfValue 6 gives index 4. If no entry matches, no dialog is shown.
            for (int i = 0; i < jfList.size(); i++) {
                if (jfList.get(i).getType() == jfValue) {
                    jfeDialog = new QtgApproveDialog(jfSelectListener, "请选择缴费方式");
                    jfeDialog.show(getSupportFragmentManager(), "jfeDialog");
                    jfeDialog.setData(jfList, i);
                    break;
                }
            }
        } else if (id == R.id.zq_btn) {
            for (int i = 0; i < zqList.size(); i++) {
                if (zqList.get(i).getType() == zqValue) {
                    zqeDialog = new QtgApproveDialog(zqSelectListener, "请选择租期");
                    zqeDialog.show(getSupportFragmentManager(), "zqeDialog");
                    zqeDialog.setData(zqList, i);
                    break;
                }
            }
        } else if (id == R.id.zqb_btn) {
            for (int i = 0; i < zqbList.size(); i++) {
                if (zqbList.get(i).getType() == zqbValue) {
                    zqebDialog = new QtgApproveDialog(zqbSelectListener, "请选择免租期模式");
                    zqebDialog.show(getSupportFragmentManager(), "zqeDialog");
                    zqebDialog.setData(zqbList, i);
                    break;
                }
            }
        }
    }

    /**
     * Each selection listener updates the button label and the matching code field, which
     * saveLandlordRenewalApprovalInfo later reads.
     */
    WheelSelectOneDialog.OnSelectListener<QtgApproveType> zqSelectListener = new WheelSelectOneDialog.OnSelectListener<QtgApproveType>() {
        @Override
        public void selected(QtgApproveType data) {
            zq_btn.setText(data.getName());
            zqValue = data.getType();
        }
    };

    WheelSelectOneDialog.OnSelectListener<QtgApproveType> jfSelectListener = new WheelSelectOneDialog.OnSelectListener<QtgApproveType>() {
        @Override
        public void selected(QtgApproveType data) {
            jf_btn.setText(data.getName());
            jfValue = data.getType();
        }
    };

    WheelSelectOneDialog.OnSelectListener<QtgApproveType> zqbSelectListener = new WheelSelectOneDialog.OnSelectListener<QtgApproveType>() {
        @Override
        public void selected(QtgApproveType data) {
            zqb_btn.setText(data.getName());
            zqbValue = data.getType();
        }
    };

    /**
     * Builds the request from the current edit text, trimmed, and the three selected codes. The
     * codes are converted to strings, so jfValue 12 is sent as "12".
     */
    private void saveLandlordRenewalApprovalInfo() {
        modelData = new QtgLandlordRenewalApproval();
        modelData.setRenewalLimitDateLt(et1.getText().toString().trim());
        modelData.setRenewalTotalVacancyLt(et2.getText().toString().trim());
        modelData.setRenewalJoepriceUpGt(et4.getText().toString().trim());
        modelData.setManageLow(glf_et1.getText().toString().trim());
        modelData.setManageHigh(glf_et2.getText().toString().trim());
        modelData.setVacancyValue(zqValue+"");
        modelData.setVacancyMode(zqbValue+"");
        modelData.setRenewalPaymentGt(jfValue+"");

        Gson gson = new Gson();
        String json = gson.toJson(modelData);
        // Before and Finished wrap the request with the progress dialog. A failed request shows a
        // network error toast.
        HttpUtils.post(this, HttpUrlQtg.saveLandlordRenewalApprovalInfo(), json, new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("获取房东续约审批设置数据 = " + json);

                // A response that cannot be parsed gives null and a generic failure toast; the
                // screen stays open.
                CommonDataResult result = GsonUtils.parseFromJson(json, CommonDataResult.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // On "200" the server message is shown and the screen closes; any other code shows
                // the message and keeps the user's input for another try.
                if ("200".equals(result.getCode())) {
                    ToasterUtils.show(result.getMessage());
                    finish();
                } else {
                    ToasterUtils.show(result.getMessage());
                }
            }
        });
    }

    private void getApproveInfo() {
        HttpParams httpParams = new HttpParams();
        // The query always sends the fixed type value 4.
        httpParams.put("type", 4);
        HttpUtils.get(this, HttpUrlQtg.getApproveInfo(), httpParams, new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d("获取房东续约审批设置数据 = " + json);

                QtgLandlordRenewalApprovalModel qtgLandlordRenewalApprovalModel = GsonUtils.parseFromJson(json, QtgLandlordRenewalApprovalModel.class);
                if (qtgLandlordRenewalApprovalModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if ("200".equals(qtgLandlordRenewalApprovalModel.getCode())) {
                    // The form is filled only when the code is "200" and data is present. Other
                    // codes, or missing data, leave the defaults in place without any message.
                    modelData = qtgLandlordRenewalApprovalModel.getData();
                    if (modelData != null) {
                        checkData(modelData);
                    }
                }
            }
        });

    }

    /**
     * Fills the form from server data. Option codes are matched by their string form, so a server
     * value "12" selects the entry with code 12. A value with no match, such as null or "5",
     * leaves that code and its button text unchanged.
     */
    private void checkData(QtgLandlordRenewalApproval modelData) {
        //续约到期还剩X天值设置
        et1.setText(modelData.getRenewalLimitDateLt());

        //累计空置期到当前时间X天值
        et2.setText(modelData.getRenewalTotalVacancyLt());


        //租金上浮参考值
        et4.setText(modelData.getRenewalJoepriceUpGt());
        //物业费
        glf_et1.setText(modelData.getManageLow());
        glf_et2.setText(modelData.getManageHigh());
        //免租期字段
        for (QtgApproveType aZqList : zqList) {
            if (String.valueOf(aZqList.getType()).equals(modelData.getVacancyValue())) {
                zqValue = aZqList.getType();
                zq_btn.setText(aZqList.getName());
                break;
            }
        }
        //免租期模式字段
        for (QtgApproveType aZqbList : zqbList) {
            if (String.valueOf(aZqbList.getType()).equals(modelData.getVacancyMode())) {
                zqbValue = aZqbList.getType();
                zqb_btn.setText(aZqbList.getName());
                break;
            }
        }
        //缴费方式字段
        for (QtgApproveType aJfList : jfList) {
            if (String.valueOf(aJfList.getType()).equals(modelData.getRenewalPaymentGt())) {
                jfValue = aJfList.getType();
                jf_btn.setText(aJfList.getName());
                break;
            }
        }
    }

    /**
     * Acts as the check before saving; it returns true unconditionally.
     */
    private boolean isEmpty() {
        return true;
    }
}
