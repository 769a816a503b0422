/*
 * Lets the user edit the reference values used when a tenant renewal is approved: five text fields
 * plus two picker-backed values, jfValue for the payment cycle and htValue. initView binds the
 * views and calls initData, which fills both option lists before getApproveInfo loads the saved
 * settings. checkData then copies the texts into the fields and matches the two server values
 * against the lists. The jf and ht buttons open a QtgApproveDialog positioned at the current
 * value, and the select listeners write the choice back. The confirm button posts all seven values
 * as JSON and closes the screen on a "200" reply.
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
import com.velvorio.module_qtg.approve.mode.QtgTenantRenewalApproval;
import com.velvorio.module_qtg.approve.mode.QtgTenantRenewalApprovalModel;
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

//租客续约审批
public class QtgTenantRenewalApprovalActivity extends BaseActivity implements View.OnClickListener{
    private TextView back_btn,sure_btn,gnsmTv,jf_btn,ht_btn;
    private EditText et1, et2, et3, et4, et5;
    private ImageView  gnsm_arrows;
    private RelativeLayout gnsm_open;
    private QtgApproveDialog jfeDialog = null,htDialog = null;
    /**
     * Option lists shown by the two pickers; initData rebuilds them, and checkData looks up server
     * values only among their entries.
     */
    private List<QtgApproveType> jfList = new ArrayList<>();
    private List<QtgApproveType> htList = new ArrayList<>();
    /**
     * True means the explanation text is shown in full with the up arrow; false means one
     * ellipsized line with the down arrow.
     */
    private boolean isFlag = true;
    /**
     * Defaults are used until the server answers. They are jfValue 1 ("月付") and htValue 0. 0 is
     * not in htList, so the ht picker opens at its first entry until a value has been loaded or chosen.
     */
    private int jfValue = 1, htValue = 0;
    /**
     * Holds the loaded model until a save replaces it with a new model built from the fields and
     * the two picker values.
     */
    private QtgTenantRenewalApproval modelData = null;

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("租客续约审批");
        et1 = (EditText) findViewById(R.id.et1);
        et2 = (EditText) findViewById(R.id.et2);
        et3 = (EditText) findViewById(R.id.et3);
        et4 = (EditText) findViewById(R.id.et4);
        et5 = (EditText) findViewById(R.id.et5);
        gnsmTv = (TextView) findViewById(R.id.gnsm_tv);
        jf_btn = (TextView) findViewById(R.id.jf_btn);
        back_btn= (TextView) findViewById(R.id.back_btn);
        ht_btn = (TextView) findViewById(R.id.ht_btn);
        sure_btn= (TextView) findViewById(R.id.sure_btn);
        gnsm_arrows= (ImageView) findViewById(R.id.gnsm_arrows);
        gnsm_open= (RelativeLayout) findViewById(R.id.gnsm_open);
        jf_btn.setOnClickListener(this);
        ht_btn.setOnClickListener(this);
        back_btn.setOnClickListener(this);
        sure_btn.setOnClickListener(this);
        gnsm_arrows.setOnClickListener(this);
        gnsm_open.setOnClickListener(this);
        gnsmTv.setText(Html.fromHtml("<font color='#00332C'>功能说明：</font>很多公司的审核流于形式，走过场，审核人根本没有仔细检查核对。但是在这里设置好参考值后，在员工审核时只需点击审核扫描按钮，系统会自动将被审核关键数据与此处设置的值进行比对，对发现有异常的会清楚展示出来，这样即使员工不仔细审核也能被动检查出问题。"));
        // Runs after all views are bound, since the load started by initData ends in checkData,
        // which writes into the fields and both buttons.
        initData();
    }

    /**
     * The lists are filled before getApproveInfo is called because checkData can only match a
     * server value that is already in a list.
     */
    private void initData() {
        jfList = new ArrayList<>();
        // Each entry pairs the value saved to the server with the label shown; list order, not the
        // value, sets the wheel position, so 0 (全额支付) sits last at index 9.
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

        htList = new ArrayList<>();
        // For ht the label is the value written as digits, 2 through 6.
        htList.add(new QtgApproveType(2, "2"));
        htList.add(new QtgApproveType(3, "3"));
        htList.add(new QtgApproveType(4, "4"));
        htList.add(new QtgApproveType(5, "5"));
        htList.add(new QtgApproveType(6, "6"));

        getApproveInfo();
    }

    /**
     * Updates the button label and jfValue together, so the next save sends the chosen value and
     * the next open of the picker starts at it.
     */
    WheelSelectOneDialog.OnSelectListener<QtgApproveType> jfSelectListener = new WheelSelectOneDialog.OnSelectListener<QtgApproveType>() {
        @Override
        public void selected(QtgApproveType jf) {
            jf_btn.setText(jf.getName());
            jfValue = jf.getType();
        }
    };

    /**
     * Same pairing for ht: the label and htValue change together and feed the next save and the
     * next picker position.
     */
    WheelSelectOneDialog.OnSelectListener<QtgApproveType> htSelectListener = new WheelSelectOneDialog.OnSelectListener<QtgApproveType>() {
        @Override
        public void selected(QtgApproveType ht) {
            ht_btn.setText(ht.getName());
            htValue = ht.getType();
        }
    };

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.sure_btn) {
            if (isEmpty()){
                saveTenantRenewalApprovalInfo();
            }
        } else if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.gnsm_arrows) {
            // Each arrow tap flips the state: true restores unlimited lines, false cuts the text
            // to one ellipsized line.
            isFlag = (!isFlag);
            if (isFlag){
                checkTxt(Integer.MAX_VALUE,null,R.mipmap.ic_approve_top);
            }else {
                checkTxt(1,TextUtils.TruncateAt.END,R.mipmap.ic_approve_down);
            }
        } else if (id == R.id.gnsm_open) {
            // The row flips the same flag but only applies the expanded style; when the flip
            // leaves isFlag false, the text and arrow keep their current look.
            isFlag = (!isFlag);
            if (isFlag){
                checkTxt(Integer.MAX_VALUE,null,R.mipmap.ic_approve_top);
            }
        } else if (id == R.id.jf_btn) {
            // Finds the current jfValue in jfList and opens the picker at that index, e.g. jfValue
            // 6 opens at index 4 (半年付). If nothing matches, the loop ends without opening a
            // dialog; the default 1 and values copied from jfList in checkData always match.
            for (int i = 0; i < jfList.size(); i++) {
                if (jfList.get(i).getType() == jfValue) {
                    // A new dialog is created on each tap, replacing the earlier reference.
                    jfeDialog = new QtgApproveDialog(jfSelectListener, "请选择缴费方式");
                    jfeDialog.show(getSupportFragmentManager(), "jfeDialog");
                    jfeDialog.setData(jfList, i);
                    return;
                }
            }
        } else if (id == R.id.ht_btn) {
            // The same rule applies here, except that when no entry matches, such as with the
            // default htValue of 0, the dialog opens at the first entry.
            for (int i = 0; i < htList.size(); i++) {
                if (htList.get(i).getType() == htValue) {
                    htDialog = new QtgApproveDialog(htSelectListener, "请选择");
                    htDialog.show(getSupportFragmentManager(), "htDialog");
                    htDialog.setData(htList, i);
                    return;
                }
            }
            htDialog = new QtgApproveDialog(htSelectListener, "请选择");
            htDialog.show(getSupportFragmentManager(), "htDialog");
            htDialog.setData(htList, 0);
        }
    }

    /**
     * MAX_VALUE lines with a null ellipsize shows all text; 1 line with TruncateAt.END shows one
     * line ending in an ellipsis; img is the matching arrow.
     */
    private void checkTxt(int lines, TextUtils.TruncateAt at,int img){
        gnsmTv.setMaxLines(lines);
        gnsmTv.setEllipsize(at);
        gnsm_arrows.setImageResource(img);
    }

    //保存租客续约审批设置
    private void saveTenantRenewalApprovalInfo(){
        modelData = new QtgTenantRenewalApproval();
        // Texts are trimmed, so a field of spaces is sent as an empty string, with no number
        // parsing or range check.
        modelData.setRenewalRentUpLt(et1.getText().toString().trim());
        modelData.setRenewalLimtDateLt(et2.getText().toString().trim());
        modelData.setRenewalTdateLtHdate(et3.getText().toString().trim());
        modelData.setRenewalTdateGtHdate(et4.getText().toString().trim());
        modelData.setRenewalAdvanceDay(et5.getText().toString().trim());
        // The picker values go out as decimal strings, e.g. 12 becomes "12"; if nothing was loaded
        // or chosen for ht, "0" is sent.
        modelData.setRenewalPaymentLt(jfValue + "");
        modelData.setRenewalLimtDateGtNotAdd(htValue + "");

        HttpUtils.post(this, HttpUrlQtg.saveTenantRenewalApprovalInfo(), new Gson().toJson(modelData), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d("获取租客续约审批设置数据 = " + data);
                CommonDataResult result = GsonUtils.parseFromJson(data, CommonDataResult.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                // Only the string code "200" counts as success and closes the screen; otherwise
                // the server message is shown and the inputs stay for another try.
                if ("200".equals(result.getCode())){
                    ToasterUtils.show(result.getMessage());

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
        return R.layout.activity_qtg_tenant_renewal_approval;
    }

    private void getApproveInfo() {
        HttpParams params = new HttpParams();
        // Same endpoint as the check-out screen; this screen asks with type 3.
        params.put("type", 3);

        HttpUtils.get(this, HttpUrlQtg.getApproveInfo(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d("获取租客续约审批设置数据 = " + data);
                QtgTenantRenewalApprovalModel model = GsonUtils.parseFromJson(data, QtgTenantRenewalApprovalModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                // Only a "200" reply with non-null data updates the screen; any other code leaves
                // every field and both values unchanged without a message.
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
     * The five texts are copied in the same et1 to et5 order the save reads them, so the two
     * mappings must change together.
     */
    private void checkData(QtgTenantRenewalApproval data){
        et1.setText(data.getRenewalRentUpLt());
        et2.setText(data.getRenewalLimtDateLt());
        et3.setText(data.getRenewalTdateLtHdate());
        et4.setText(data.getRenewalTdateGtHdate());
        et5.setText(data.getRenewalAdvanceDay());

        // Server values are strings, so each ht value is turned into text with String.valueOf and
        // compared exactly; the first match sets both htValue and the label, and break stops the
        // search.
        for (QtgApproveType type: htList){
            if (String.valueOf(type.getType()).equals(data.getRenewalLimtDateGtNotAdd())){
                htValue = type.getType();
                ht_btn.setText(type.getName());
                break;
            }
        }

        // Same match for the payment cycle, e.g. "12" selects 年付 and sets jfValue to 12; a null,
        // "12.0" or an unlisted string matches nothing, so jfValue and the label stay as they
        // were.
        for (QtgApproveType doorType: jfList){
            if (String.valueOf(doorType.getType()).equals(data.getRenewalPaymentLt())){
                jfValue = doorType.getType();
                jf_btn.setText(doorType.getName());
                break;
            }
        }
    }

    private boolean isEmpty(){
        return true;
    }
}
