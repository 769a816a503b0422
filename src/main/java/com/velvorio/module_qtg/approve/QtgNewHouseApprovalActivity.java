/*
 * Activity screen that loads a stored set of new-house approval reference values from the server,
 * shows them in a form, lets the user change them and posts them back. initView binds views and
 * click listeners, then initData builds the option lists and calls getApproveInfo, whose success
 * callback runs checkData to copy server values into the form. checkData and the picker callbacks
 * share state through zqValue, jfValue, lowMiniValue, heightMiniValue and isFdsfz.
 * saveNewHouseApprovalInfo reads that state and the text fields into a new QtgNewHouseApproval and
 * posts it as JSON, closing the screen on code "200".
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
import com.velvorio.module_all.dialog.WheelTabEntityDialog;
import com.velvorio.module_qtg.approve.dialog.QtgApproveDialog;
import com.velvorio.module_qtg.approve.mode.QtgApproveType;
import com.velvorio.module_qtg.approve.mode.QtgNewHouseApproval;
import com.velvorio.module_qtg.approve.mode.QtgNewHouseApprovalModel;
import com.velvorio.module_zz.model.CommonDataResult;
import com.velvorio.module_zz.model.TabEntity;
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
 * Handles every clickable view itself through onClick, which branches on the view id.
 */
public class QtgNewHouseApprovalActivity extends BaseActivity implements View.OnClickListener {

    private TextView back_btn, sure_btn, zq_btn, jf_btn, bd1_btn, bd2_btn;
    private EditText htqx_et, mzq_et, tjfzsj_et, glf_et1, glf_et2, yj_et, zj_et;
    private ImageView gnsm_arrows, wsfz_img;
    private TextView gnsmTv;
    private LinearLayout wsfz_ll;// 未上房照片
    private QtgApproveDialog zqeDialog = null, jfeDialog = null;
    private List<QtgApproveType> zqList = new ArrayList<>();
    private List<QtgApproveType> jfList = new ArrayList<>();
    private List<QtgApproveType> timeListA = new ArrayList<>();
    private RelativeLayout gnsm_open;
    /**
     * True while the description text is expanded; flipped by the arrow and the description row,
     * and read to choose the arguments passed to checkTxt.
     */
    private boolean isFlag = true;
    private String companyId = "";
    private QtgNewHouseApproval modelData = null;
    /**
     * The defaults match entries in zqList (type 0) and jfList (type 6), so the picker dialogs can
     * find a preselected row before any server data arrives.
     */
    private int zqValue = 0, jfValue = 6;
    /**
     * Month counts kept as strings because they are TabEntity contents; both bd pickers and the
     * upper-bound check parse them with Integer.parseInt, so they must stay numeric.
     */
    private String lowMiniValue = "0", heightMiniValue = "0";
    /**
     * Sent to the server as "1" when true and "0" when false, and set from the same two strings in
     * checkData.
     */
    private boolean isFdsfz = true;

    /**
     * Shared by both bd pickers, so the lower and upper values always come from the same range.
     */
    private List<TabEntity> baoDiOptionList = new ArrayList<>();//保底选项

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("新收房审批");
        // 获取控件
        glf_et1 = (EditText) findViewById(R.id.glf_et1);
        glf_et2 = (EditText) findViewById(R.id.glf_et2);
        gnsmTv = (TextView) findViewById(R.id.gnsm_tv);
        // btn
        zq_btn = (TextView) findViewById(R.id.zq_btn);
        bd1_btn = (TextView) findViewById(R.id.bd1_btn);
        bd2_btn = (TextView) findViewById(R.id.bd2_btn);
        jf_btn = (TextView) findViewById(R.id.jf_btn);
        back_btn = (TextView) findViewById(R.id.back_btn);
        sure_btn = (TextView) findViewById(R.id.sure_btn);
        gnsm_arrows = (ImageView) findViewById(R.id.gnsm_arrows);
        wsfz_img = (ImageView) findViewById(R.id.wsfz_img);
        wsfz_ll = (LinearLayout) findViewById(R.id.wsfz_ll);
        gnsm_open = (RelativeLayout) findViewById(R.id.gnsm_open);

        // eidt
        htqx_et = (EditText) findViewById(R.id.htqx_et);
        mzq_et = (EditText) findViewById(R.id.mzq_et);
        tjfzsj_et = (EditText) findViewById(R.id.tjfzsj_et);
        yj_et = (EditText) findViewById(R.id.yj_et);
        zj_et = (EditText) findViewById(R.id.zj_et);

        bd1_btn.setOnClickListener(this);
        bd2_btn.setOnClickListener(this);
        zq_btn.setOnClickListener(this);
        jf_btn.setOnClickListener(this);
        back_btn.setOnClickListener(this);
        sure_btn.setOnClickListener(this);
        gnsm_arrows.setOnClickListener(this);
        gnsm_open.setOnClickListener(this);
        wsfz_ll.setOnClickListener(this);

        initData();
    }

    private void initData() {
        // Builds seven entries, for example i = 3 gives title "3个月" with content "3"; contents run
        // from "3" to "9".
        for (int i = 3; i <= 9; i++) {
            baoDiOptionList.add(new TabEntity(i + "个月", String.valueOf(i)));
        }
        // 免租期选项
        zqList = new ArrayList<>();
        zqList.add(new QtgApproveType(0, "无免租期"));
        zqList.add(new QtgApproveType(1, "仅第一年有"));
        zqList.add(new QtgApproveType(2, "每年都有"));

        // Each type holds the number that is saved as paymentGt, except the last entry, which uses
        // type 0.
        jfList = new ArrayList<QtgApproveType>();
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

        gnsmTv.setText(Html.fromHtml("<font color='#00332C'>功能说明：</font>很多公司的审核流于形式，走过场，审核人根本没有仔细检查核对。但是在这里设置好参考值后，在员工审核时只需点击审核扫描按钮，系统会自动将被审核关键数据与此处设置的值进行比对，对发现有异常的会清楚展示出来，这样即使员工不仔细审核也能被动检查出问题。"));
        // The request is sent only after the option lists exist, because checkData searches them
        // to map server values back to labels.
        getApproveInfo();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.sure_btn) {
            if (isEmpty()) {
                saveNewHouseApprovalInfo();
            }
        } else if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.gnsm_arrows) {
            // The arrow toggles both ways: MAX_VALUE lines with no ellipsis expands, and one line
            // ending in an ellipsis collapses.
            isFlag = !isFlag;
            if (isFlag) {
                checkTxt(Integer.MAX_VALUE, null, R.mipmap.ic_approve_top);
            } else {
                checkTxt(1, TextUtils.TruncateAt.END, R.mipmap.ic_approve_down);
            }
        } else if (id == R.id.gnsm_open) {
            // The row can only expand the text. When the flip yields false nothing is redrawn, but
            // the flag still changes, so the next tap expands again.
            isFlag = !isFlag;
            if (isFlag) {
                checkTxt(Integer.MAX_VALUE, null, R.mipmap.ic_approve_top);
            }
        } else if (id == R.id.jf_btn) {
            // Finds the row index of the current jfValue so the dialog opens on it. If no entry
            // matches, the loop ends without showing any dialog. setData is called after show,
            // with the list and that index.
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
        } else if (id == R.id.wsfz_ll) {//未上房照片
            isFdsfz = !isFdsfz;
            checkSfzImg();
        } else if (id == R.id.bd1_btn) {
            // The chosen content replaces lowMiniValue without any check against the upper value.
            new WheelTabEntityDialog("", baoDiOptionList, Integer.parseInt(lowMiniValue), tabEntity -> {
                this.lowMiniValue = tabEntity.getContent();
                bd1_btn.setText(tabEntity.getTitle());
            }).show(getSupportFragmentManager());
        } else if (id == R.id.bd2_btn) {
            new WheelTabEntityDialog("", baoDiOptionList, Integer.parseInt(heightMiniValue), tabEntity -> {
                String value = tabEntity.getContent();
                // Rejects an upper value below the lower one. For example, with lowMiniValue "6",
                // picking "4" returns early and leaves heightMiniValue and the button text
                // unchanged, with no message.
                if (Integer.parseInt(lowMiniValue) > Integer.parseInt(value)) return;
                this.heightMiniValue = value;
                bd2_btn.setText(tabEntity.getTitle());
            }).show(getSupportFragmentManager());
        }
    }

    /**
     * Keeps the image in step with isFdsfz; it must be called after every change to that flag.
     */
    private void checkSfzImg() {
        if (isFdsfz) {
            wsfz_img.setImageResource(R.mipmap.deliver_qj_select);
        } else {
            wsfz_img.setImageResource(R.mipmap.deliver_qj_unselect);
        }
    }

    /**
     * 选择租期回调
     */
    WheelSelectOneDialog.OnSelectListener<QtgApproveType> zqSelectListener = new WheelSelectOneDialog.OnSelectListener<QtgApproveType>() {
        @Override
        public void selected(QtgApproveType qtgApproveType) {
            // Only the label and zqValue change here; nothing is sent until the user saves.
            zq_btn.setText(qtgApproveType.getName());
            zqValue = qtgApproveType.getType();
        }
    };

    /**
     * 选择缴费回调
     */
    WheelSelectOneDialog.OnSelectListener<QtgApproveType> jfSelectListener = new WheelSelectOneDialog.OnSelectListener<QtgApproveType>() {
        @Override
        public void selected(QtgApproveType qtgApproveType) {
            // jfValue set here becomes the paymentGt string on the next save.
            jf_btn.setText(qtgApproveType.getName());
            jfValue = qtgApproveType.getType();
        }
    };

    /**
     * lines is the maximum number of visible lines, type is the ellipsis position (null means
     * none) and resid is the arrow icon.
     */
    private void checkTxt(int lines, TextUtils.TruncateAt type, int resid) {
        gnsmTv.setMaxLines(lines);
        gnsmTv.setEllipsize(type);
        gnsm_arrows.setImageResource(resid);
    }


    private void saveNewHouseApprovalInfo() {

        // A fresh object is built on every save, so only the fields set below are sent; tjfzsj_et
        // and zj_et are not part of the payload.
        modelData = new QtgNewHouseApproval();
        modelData.setDepositGt(yj_et.getText().toString().trim());
        modelData.setLimitDateLt(htqx_et.getText().toString().trim());
        modelData.setTotalVacancyLt(mzq_et.getText().toString().trim());
        modelData.setVacancyValue(zqValue + "");
        modelData.setPaymentGt(jfValue + "");
        modelData.setIsNotHousingPic(isFdsfz ? "1" : "0");
        modelData.setMiniHigh(heightMiniValue);
        modelData.setMiniLow(lowMiniValue);
        modelData.setManageLow(glf_et1.getText().toString().trim());
        modelData.setManageHigh(glf_et2.getText().toString().trim());

        // The JSON body comes from modelData. Before and Finished show and remove the progress
        // dialog around the request.
        HttpUtils.post(this, HttpUrlQtg.saveNewHouseApprovalInfo(), new Gson().toJson(modelData), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("获取新收房审批设置数据 = " + result);
                CommonDataResult dataResult = GsonUtils.parseFromJson(result, CommonDataResult.class);
                if (dataResult != null) {
                    // 请求成功
                    if ("200".equals(dataResult.getCode())) {
                        ToasterUtils.show(dataResult.getMessage());
                        finish();
                    } else {
                        // A response that cannot be parsed reaches the else branch below, not this
                        // one.
                        ToasterUtils.show(dataResult.getMessage());
                    }
                } else {
                    ToasterUtils.show("网络访问失败");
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

    private void getApproveInfo() {
        HttpParams params = new HttpParams();
        params.put("type", 2);
        HttpUtils.get(this, HttpUrlQtg.getApproveInfo(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("获取新收房审批设置数据 = " + result);
                QtgNewHouseApprovalModel dataResult = GsonUtils.parseFromJson(result, QtgNewHouseApprovalModel.class);
                if (dataResult != null) {
                    // 请求成功
                    if ("200".equals(dataResult.getCode())) {
                        // The loaded object is kept, but the next save replaces it with a new one.
                        modelData = dataResult.getData();
                        if (null != modelData) {
                            checkData(modelData);
                        }
                    }
                } else {
                    ToasterUtils.show("网络访问失败");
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

    private void checkData(QtgNewHouseApproval data) {
        htqx_et.setText(data.getLimitDateLt());
        mzq_et.setText(data.getTotalVacancyLt());
        glf_et1.setText(data.getManageLow());
        glf_et2.setText(data.getManageHigh());
        yj_et.setText(data.getDepositGt());
        // Only "0" and "1" change the flag; any other string leaves the current value.
        if (data.getIsNotHousingPic().equals("0")) {
            isFdsfz = false;
        } else if (data.getIsNotHousingPic().equals("1")) {
            isFdsfz = true;
        }
        // Matches by comparing the type as a string with the server value, for example type 0
        // against "0". If no entry matches, zqValue and the button text stay as they were.
        for (QtgApproveType bean : zqList) {
            if (String.valueOf(bean.getType()).equals(data.getVacancyValue())) {
                zqValue = bean.getType();
                zq_btn.setText(bean.getName());
                break;
            }
        }
        // Works the same way for jfList: an unmatched paymentGt keeps jfValue at its previous
        // value, 6 by default.
        for (QtgApproveType bean : jfList) {
            if (String.valueOf(bean.getType()).equals(data.getPaymentGt())) {
                jfValue = bean.getType();
                jf_btn.setText(bean.getName());
                break;
            }
        }
        // Only contents "3" to "9" can match. Any other server value leaves lowMiniValue at "0"
        // and the button text unchanged.
        for (TabEntity entity : baoDiOptionList) {
            if (entity.getContent().equals(data.getMiniLow())) {
                lowMiniValue = entity.getContent();
                bd1_btn.setText(entity.getTitle());
                break;
            }
        }
        // Not checked against lowMiniValue here, unlike the upper-bound picker callback in
        // onClick.
        for (TabEntity entity : baoDiOptionList) {
            if (entity.getContent().equals(data.getMiniHigh())) {
                heightMiniValue = entity.getContent();
                bd2_btn.setText(entity.getTitle());
                break;
            }
        }
        // Runs last so the image shows the isFdsfz value set above.
        checkSfzImg();
    }

    /**
     * 这里验证数据 可根据需求自己实现
     */
    private boolean isEmpty() {
        // The sure button saves only when this returns true.
        return true;
    }

    @Override
    public int getLayoutResource() {
        // Returns the layout that holds every view id that initView looks up.
        return R.layout.activity_qtg_new_house_approval;
    }
}
