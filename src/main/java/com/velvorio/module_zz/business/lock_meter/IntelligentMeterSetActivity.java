/*
 * Shows and saves a smart electricity meter's pricing settings: payment mode, overdraft quota
 * (postpaid only), unit price, and the range of rooms the setting applies to. initView binds the
 * views and calls initData, which reads the intent extras, wires the click listeners and fills the
 * scope-chip list before wattSetInfo loads the current settings. On success, initWattSetInfo shows
 * those settings through setFf and setBc. The selection state lives in two places: posFf and the
 * scope label in szfwTv. wattSetSave reads both back into request parameters, but only after
 * checkRequired passes, and on a 200 response it posts an EventBus event and closes the screen.
 */
package com.velvorio.module_zz.business.lock_meter;

import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.MoneyTextWatcher;
import com.velvorio.module_zz.model.CommonDataResult;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.TextColorPair;
import com.velvorio.module_zz.model.WattSetVO;
import com.velvorio.module_zz.model.WattSetVOModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundTextView;
import com.flyco.roundview.RoundViewDelegate;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 智能电表设置界面
 */
public class IntelligentMeterSetActivity extends BaseActivity implements View.OnClickListener {

    //common start
    private RelativeLayout commendTitle;
    private LinearLayout commenBackBtn;
    private ImageView commenBackIv;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    //common end

    //自定义控件
    private RelativeLayout yffRl;
    private ImageView yffIv;
    private RelativeLayout hffRl;
    private ImageView hffIv;
    private LinearLayout tzedLl;
    private EditText tzedEt;
    private View tvedView;
    private EditText djszEt;
    private TextView szfwTv;
    private RoundTextView bcbtRt;
    private RoundTextView bcbwRt;
    private RoundTextView bcqbRt;
    private TextView textDec;
    private ImageView ivSelect;
    private LinearLayout saveLl;

    //参数
    private int businessType;
    private String housingId;
    private int lockBrand; //3: Yd, 4: Fd
    private String roomId;
    private String tenantsId;
    private String lockType;

    private List<RoundTextView> bcList = new ArrayList<>();
    /**
     * Stays -1 until setFf runs; while it is -1, wattSetSave sends no payType or quotaSet at all.
     */
    private int posFf = -1;//0预付费1后付费

    /**
     * Set only when the load response has code "200" and non-null data; initWattSetInfo reads it
     * and assumes it is non-null.
     */
    private WattSetVO wattSetVO = null;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_intelligent_meter_set;
    }

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("电表设置");
        commendTitle = findViewById(R.id.commend_title);
        commenBackBtn = findViewById(R.id.commen_back_btn);
        commenBackIv = findViewById(R.id.commen_back_iv);
        activityTitle = findViewById(R.id.activity_title);
        llRightButton = findViewById(R.id.ll_right_button);
        ivRightBotton = findViewById(R.id.iv_right_botton);
        tvRightButton = findViewById(R.id.tv_right_button);

        yffRl = findViewById(R.id.yff_rl);
        yffIv = findViewById(R.id.yff_iv);
        hffRl = findViewById(R.id.hff_rl);
        hffIv = findViewById(R.id.hff_iv);
        tzedLl = findViewById(R.id.tzed_ll);
        tzedEt = findViewById(R.id.tzed_et);
        tvedView = findViewById(R.id.tved_view);
        djszEt = findViewById(R.id.djsz_et);
        szfwTv = findViewById(R.id.szfw_tv);
        bcbtRt = findViewById(R.id.bcbt_rt);
        bcbwRt = findViewById(R.id.bcbw_rt);
        bcqbRt = findViewById(R.id.bcqb_rt);
        textDec = findViewById(R.id.text_dec);
        ivSelect = findViewById(R.id.iv_select);
        saveLl = findViewById(R.id.save_ll);

        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yff_rl:
                setFf(0);
                break;
            case R.id.hff_rl:
                setFf(1);
                break;
            case R.id.bcbt_rt:
                setBc(0);
                break;
            case R.id.bcbw_rt:
                setBc(1);
                break;
            case R.id.bcqb_rt:
                setBc(2);
                break;
            case R.id.save_ll:
                if (checkRequired()) {
                    wattSetSave();
                }
                break;
            default:
                break;
        }
    }

    private void initData() {
        // Missing extras fall back to businessType 2 and lockBrand 3.
        businessType = getIntent().getIntExtra("businessType", 2);
        housingId = getIntent().getStringExtra("housingId");
        lockBrand = getIntent().getIntExtra("lockBrand", 3);
        roomId = getIntent().getStringExtra("roomId");
        tenantsId = getIntent().getStringExtra("tenantsId");
        lockType = getIntent().getStringExtra("lockType");

        // Covers the two payment-mode rows, the three scope chips and the save row, all dispatched
        // in onClick.
        setOnclickListeners(this, yffRl, hffRl, bcbtRt, bcbwRt, bcqbRt, saveLl);
        initEdit();
        // Clearing before adding keeps the list index equal to the position setBc takes: 0 is
        // bcbt, 1 is bcbw, 2 is bcqb.
        bcList.clear();
        bcList.add(bcbtRt);
        bcList.add(bcbwRt);
        bcList.add(bcqbRt);
        textDec.setText(getContent());
        // Called last because its success path calls setBc, which iterates bcList, and setFf,
        // which touches the bound views.
        wattSetInfo();
    }

    private void wattSetInfo() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessType", businessType);
        httpParams.put("housingId", housingId);
        httpParams.put("lockType", lockType);
        // roomId is always sent, falling back to an empty value, while tenantsId is added only
        // when present.
        if (!TextUtils.isEmpty(roomId)) {
            httpParams.put("roomId", roomId);
        } else {
            httpParams.put("roomId", "");
        }
        if (!TextUtils.isEmpty(tenantsId)) {
            httpParams.put("tenantsId", tenantsId);
        }
        String url = "";
        // The endpoint follows lockBrand; only 3 and 4 are mapped to a URL.
        if (lockBrand == 3) {
            url = HttpUrlW.wattSetInfoYd();
        } else if (lockBrand == 4) {
            url = HttpUrlW.wattSetInfoFd();
        }
        HttpUtils.get(IntelligentMeterSetActivity.this, url, httpParams
                , new HttpCallBack() {
                    @Override
                    public void OnFailed() {
                        ToasterUtils.show("网络连接出错");
                    }

                    @Override
                    public void OnSucceess(String result) {
                        Logger.d("电表设置详情" + " = " + result);
                        // A parsed response with a code other than "200" changes nothing and shows
                        // no message; only an unparsable response shows the failure toast.
                        WattSetVOModel headModel = GsonUtils.parseFromJson(result, WattSetVOModel.class);
                        if (headModel != null) {
                            if ("200".equals(headModel.getCode())) {
                                wattSetVO = headModel.getData();
                                if (wattSetVO != null) {
                                    initWattSetInfo();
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

    private void initWattSetInfo() {
        // Server payType 1 selects prepaid (position 0); any other value, such as 0 or 2, selects
        // postpaid (position 1).
        if (wattSetVO.getPayType() == 1) {
            setFf(0);
        } else {
            setFf(1);
        }
        //透支额度
        if (wattSetVO.getQuotaSet() != null) {
            // The overdraft quota is formatted with ConvertUtil.roundOne at 2 places, and the
            // field is cleared when the server sends none.
            tzedEt.setText(ConvertUtil.roundOne(wattSetVO.getQuotaSet(), 2));
        } else {
            tzedEt.setText("");
        }
        //金额
        djszEt.setText(ConvertUtil.roundOne(Double.valueOf(wattSetVO.getUnitPrice()), 2));
        // setRange 1, 2 and 3 map to chips 0, 1 and 2; any other value leaves no chip highlighted
        // and the scope label unchanged.
        if (wattSetVO.getSetRange() == 1) {
            setBc(0);
        } else if (wattSetVO.getSetRange() == 2) {
            setBc(1);
        } else if (wattSetVO.getSetRange() == 3) {
            setBc(2);
        }
    }

    //自定义EditText改造
    private void initEdit() {
        //数字与小数输入
        tzedEt.setInputType(InputType.TYPE_CLASS_NUMBER
                | InputType.TYPE_NUMBER_FLAG_DECIMAL );
        // The 9-character limit counts the decimal point as well, so a value like 123456.78 just
        // fits.
        tzedEt.setFilters(new InputFilter[]
        {new InputFilter.LengthFilter(9)});
        // Both fields share one watcher instance.
        tzedEt.addTextChangedListener(textWatcher);
        djszEt.setInputType(InputType.TYPE_CLASS_NUMBER
                | InputType.TYPE_NUMBER_FLAG_DECIMAL );
        djszEt.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(9)});
        djszEt.addTextChangedListener(textWatcher);
    }

    private MoneyTextWatcher textWatcher = new MoneyTextWatcher() {
        @Override
        public void onTextReady(String text) {

        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }
    };

    //收费方式选择
    private void setFf(int pos) {
        // Both icons are reset to closed first, so exactly one shows open for 0 or 1. A position
        // outside those stores posFf but leaves both icons closed.
        posFf = pos;
        yffIv.setImageResource(R.mipmap.meter_set_close);
        hffIv.setImageResource(R.mipmap.meter_set_close);
        switch (pos) {
            case 0:
                yffIv.setImageResource(R.mipmap.meter_set_open);
                // Prepaid hides the overdraft row and its divider, and checkRequired then skips
                // the overdraft check.
                tzedLl.setVisibility(View.GONE);
                tvedView.setVisibility(View.GONE);
                break;
            case 1:
                hffIv.setImageResource(R.mipmap.meter_set_open);
                tzedLl.setVisibility(View.VISIBLE);
                tvedView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
    //选择框控制
    private void setBc(int pos) {
        // The selected chip gets a filled blue background with white text, and the others get
        // white with a grey outline.
        for (int i = 0; i < bcList.size(); i++) {
            bcList.get(i).getDelegate().setBackgroundColor(Color.parseColor(i == pos ? "#3665C0" : "#FFFFFF"));
            bcList.get(i).getDelegate().setStrokeColor(Color.parseColor(i == pos ? "#3665C0" : "#DEE0E0"));
            bcList.get(i).setTextColor(Color.parseColor(i == pos ? "#FFFFFF" : "#526663"));
        }
        // The label text itself is the saved scope. wattSetSave matches these exact strings, so
        // any change here must be made there too.
        if (pos == 0) {
            szfwTv.setText("保存到本套");
        } else if (pos == 1) {
            szfwTv.setText("保存到本物业");
        } else if (pos == 2) {
            szfwTv.setText("保存到全部房间");
        }
    }

    //获取帮助说明
    private SpannableStringBuilder getContent() {
        return TextStringUtils.getForegroundColorSpan(
                new TextColorPair("功能说明：", "#00332C"),
                new TextColorPair("1.电价设置功能可以按照不同的房源范围进行单个或统一设置；2.租客预付费充值按照此处设置的电价自动计算为电表的充值电量；3.租客在电价改变之前充值购买的电量计费标准不变。", "#526663")
        );
    }

    //检查必填项
    private boolean checkRequired() {
        // The overdraft is required only in postpaid mode, while the price and scope label are
        // always required. The scope check passes once any text is in szfwTv, such as after setBc.
        if (posFf == 1) {
            if (TextUtils.isEmpty(tzedEt.getText().toString())) {
                ToasterUtils.show("请输入透支额度");
                return false;
            }
        }
        if (TextUtils.isEmpty(djszEt.getText().toString())) {
            ToasterUtils.show("请输入金额");
            return false;
        }
        if (TextUtils.isEmpty(szfwTv.getText().toString())) {
            ToasterUtils.show("请选择设置范围");
            return false;
        }
        return true;
    }
    //保存设置
    private void wattSetSave() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessType", businessType);
        httpParams.put("housingId", housingId);
        if (posFf != -1) {
            // Prepaid sends payType 1 only. The overdraft field shows only for postpaid, so only
            // postpaid sends it.
            if (posFf == 0) {
                httpParams.put("payType", 1);
            } else if (posFf == 1) {
                httpParams.put("quotaSet", tzedEt.getText().toString());
                if (lockBrand == 3) {
                    httpParams.put("payType", 2);
                } else {
                    httpParams.put("payType", 0);
                }
            }
        }
        // Converts the label back to the numeric range, reversing initWattSetInfo: "保存到本物业" goes
        // out as setRange "2".
        if (szfwTv.getText().toString().equals("保存到本套")) {
            httpParams.put("setRange", "1");
        } else if (szfwTv.getText().toString().equals("保存到本物业")) {
            httpParams.put("setRange", "2");
        } else if (szfwTv.getText().toString().equals("保存到全部房间")) {
            httpParams.put("setRange", "3");
        }
        // The price and quota go out as the raw field text, without parsing or rounding.
        httpParams.put("unitPrice", djszEt.getText().toString());
        String url = "";
        if (lockBrand == 3) {
            url = HttpUrlW.wattSetSaveYd();
        } else if (lockBrand == 4) {
            url = HttpUrlW.wattSetSaveFd();
        }
        // The save is sent with the same GET helper as the load, so all parameters travel in the
        // request query.
        HttpUtils.get(IntelligentMeterSetActivity.this, url, httpParams
                , new HttpCallBack() {
                    @Override
                    public void OnFailed() {
                        ToasterUtils.show("网络连接出错");
                    }

                    @Override
                    public void OnSucceess(String result) {
                        Logger.d("电表设置保存" + " = " + result);
                        CommonDataResult commonDataResult = GsonUtils.parseFromJson(result, CommonDataResult.class);
                        if (commonDataResult != null) {
                            // The server message is shown whatever the code. Only "200" posts the
                            // EventBus event, so listeners can refresh, and then closes this
                            // screen.
                            ToasterUtils.show(commonDataResult.getMessage());
                            if ("200".equals(commonDataResult.getCode())) {
                                EventBus.getDefault().post(new EventBusModel("电表设置保存", "IntelligentMeterSetActivity"));
                                finish();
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
}
