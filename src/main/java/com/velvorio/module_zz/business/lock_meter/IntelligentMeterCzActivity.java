/*
 * Lets the user recharge electricity for a housing or room and shows how many units the amount
 * buys. initData reads the intent extras, fills five preset amounts and asks a lock-brand-specific
 * endpoint for the unit price. That price is stored in dfdjResult, and both the text watcher and
 * the preset taps divide by it to set zhdlResult. electricRechargeSave sends amount, units and
 * price as an offline recharge. On code "200" it posts an EventBus event and closes the screen.
 * Until the price response arrives, dfdjResult stays 0.00 and every converted figure is 0.00.
 */
package com.velvorio.module_zz.business.lock_meter;

import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.MoneyTextWatcher;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_zz.model.CommonDataResult;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.MeterCzDfdjVo;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 电费充值
 */
public class IntelligentMeterCzActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout commendTitle;
    private LinearLayout commenBackBtn;
    private ImageView commenBackIv;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private EditText czMoneyEt;
    private TextView zhdlTv;
    private TextView dfdjTv;
    private RecyclerView dfdjRv;
    private RoundTextView notRt;
    private RoundTextView yesRt;

    /**
     * Holds exactly five preset amounts, rebuilt in initData and shown three per row.
     */
    private List<MeterCzDfdjVo> dfdjList = new ArrayList<>();//充值金额选项
    private RBaseAdapter<MeterCzDfdjVo> czdjAdapter;

    /**
     * Selects the endpoint pair: 3 or 4, defaulting to 3 when the extra is missing.
     */
    private int lockBrand;//锁的品牌

    private int businessType;//业务类型
    private String housingId;//房源id
    private String roomId;//房间id
    private String tenantsId;//租户id
    private String lockType;//锁类型

    /**
     * Written only by a "200" price response that has data. While it is 0 or below, the conversion
     * yields 0.00 instead of dividing.
     */
    private double dfdjResult = 0.00;//当前房源电收费单价
    /**
     * Last converted figure, written by the text watcher and by preset taps. It is read at submit
     * time as degreeNumber.
     */
    private double zhdlResult = 0.00;//折合电量

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("充值");
        commendTitle = findViewById(R.id.commend_title);
        commenBackBtn = findViewById(R.id.commen_back_btn);
        commenBackIv = findViewById(R.id.commen_back_iv);
        activityTitle = findViewById(R.id.activity_title);
        llRightButton = findViewById(R.id.ll_right_button);
        ivRightBotton = findViewById(R.id.iv_right_botton);
        tvRightButton = findViewById(R.id.tv_right_button);
        czMoneyEt = findViewById(R.id.cz_money_et);
        zhdlTv = findViewById(R.id.zhdl_tv);
        dfdjTv = findViewById(R.id.dfdj_tv);
        dfdjRv = findViewById(R.id.dfdj_rv);
        notRt = findViewById(R.id.not_rt);
        yesRt = findViewById(R.id.yes_rt);

        // Must run after the view lookups, because initData uses notRt, yesRt, czMoneyEt and the
        // RecyclerView.
        initData();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_intelligent_meter_cz;
    }

    /**
     * Both buttons submit the same form and differ only in the isFinance value: 0 for not_rt, 1
     * for yes_rt.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.not_rt) {
            electricRechargeSave(0);
        } else if (id == R.id.yes_rt) {
            electricRechargeSave(1);
        }
    }

    private void initData() {
        // Missing extras fall back to businessType 2 and lockBrand 3. Missing string extras stay
        // null.
        businessType = getIntent().getIntExtra("businessType", 2);
        housingId = getIntent().getStringExtra("housingId");
        roomId = getIntent().getStringExtra("roomId");
        tenantsId = getIntent().getStringExtra("tenantsId");
        lockType = getIntent().getStringExtra("lockType");
        lockBrand = getIntent().getIntExtra("lockBrand", 3);

        String userType = PreferencesUtils.getString(mContext, "userType");
        // Only user types "2" and "3" see the not_rt button. Everyone else can submit only through
        // yes_rt.
        if ("2".equals(userType) || "3".equals(userType)) {
            notRt.setVisibility(View.VISIBLE);
        } else {
            notRt.setVisibility(View.GONE);
        }
        setOnclickListeners(this, notRt, yesRt);

        // Clearing first keeps the list at five entries if initData runs again.
        dfdjList.clear();
        dfdjList.add(new MeterCzDfdjVo("10", false));
        dfdjList.add(new MeterCzDfdjVo("30", false));
        dfdjList.add(new MeterCzDfdjVo("50", false));
        dfdjList.add(new MeterCzDfdjVo("100", false));
        dfdjList.add(new MeterCzDfdjVo("200", false));
        // Must come after the list is filled, because initAdapter hands dfdjList to the adapter.
        initAdapter();

        getElectricUnitPrice();

        czMoneyEt.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);/* 数字键盘 */
        // Caps the input at nine characters, counting the decimal point.
        czMoneyEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        czMoneyEt.addTextChangedListener(new MoneyTextWatcher() {
            @Override
            public void onTextReady(String text) {
                // Empty text returns early, so zhdlTv and zhdlResult keep their previous values.
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                // The figure is amount divided by unit price, e.g. price 0.5 and amount 100 give 200.00.
                // Text that cannot be parsed counts as 0.00.
                zhdlResult = dfdjResult > 0 ? ConvertUtil.convertToDouble(text, 0.00) / dfdjResult : 0.00;
                zhdlTv.setText(ConvertUtil.roundOne(zhdlResult, 2));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    private void initAdapter() {
        dfdjRv.setLayoutManager(new GridLayoutManager(this, 3));
        (czdjAdapter = new RBaseAdapter<MeterCzDfdjVo>(R.layout.adapter_intelligent_meter_cz_item, new ArrayList<MeterCzDfdjVo>()) {
            @Override
            protected void convert(BaseViewHolder helper, MeterCzDfdjVo item) {
                RoundTextView djRt = helper.getView(R.id.dj_rt);
                djRt.setText(item.getMoney());
                // Text and background colours switch between two fixed pairs according to the
                // item's isShow flag.
                djRt.setTextColor(Color.parseColor(item.isShow() ? "#FFFFFF" : "#90908F"));
                djRt.getDelegate().setBackgroundColor(Color.parseColor(item.isShow() ? "#3665C0" : "#F7F6FB"));

                djRt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Converts the preset amount the same way as the text watcher. For
                        // example, price 0.5 and preset "30" give 60.00.
                        zhdlResult = dfdjResult > 0 ? ConvertUtil.convertToDouble(item.getMoney(), 0.00) / dfdjResult : 0.00;
                        czMoneyEt.setText(item.getMoney());
                        zhdlTv.setText(ConvertUtil.roundOne(zhdlResult, 2));

                        // Flips only the tapped item's flag. notifyDataSetChanged then rebinds
                        // every cell so the colours follow.
                        item.setShow(!item.isShow());
                        czdjAdapter.notifyDataSetChanged();
                    }
                });
            }
        }).setList(dfdjList);
        dfdjRv.setAdapter(czdjAdapter);
    }

    /**
     * 获取当前房源电收费单价
     */
    private void getElectricUnitPrice() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessType", businessType);
        httpParams.put("housingId", housingId);
        httpParams.put("lockType", lockType);
        // roomId is always sent, as an empty string when absent. tenantsId is left out when empty.
        if (!TextUtils.isEmpty(roomId)) {
            httpParams.put("roomId", roomId);
        } else {
            httpParams.put("roomId", "");
        }
        if (!TextUtils.isEmpty(tenantsId)) {
            httpParams.put("tenantsId", tenantsId);
        }
        String url = "";
        // Brand 3 and brand 4 each use their own price endpoint. Any other brand leaves url as "".
        if (lockBrand == 3) {//云丁
            url = HttpUrlW.getElectricUnitPriceYd();
        } else if (lockBrand == 4) {//飞鼎
            url = HttpUrlW.getElectricUnitPriceFd();
        }
        HttpUtils.get(this, url, httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String responBody) {
                Logger.d("获取当前房源电收费单价 = " + responBody);
                CommonDataResult commonDataResult = GsonUtils.parseFromJson(responBody, CommonDataResult.class);
                if (commonDataResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The price changes only on code "200" with non-null data. The data is parsed with
                // 0.00 as the fallback, and other codes change nothing silently.
                if ("200".equals(commonDataResult.getCode()) && null != commonDataResult.getData()) {
                    dfdjResult = ConvertUtil.convertToDouble(commonDataResult.getData(), 0.00);
                    dfdjTv.setText("电费单价：" + ConvertUtil.roundOne(dfdjResult, 2) + "元/度");
                }
            }

            @Override
            public void Before() {
                // Before shows the progress dialog and Finished removes it, bracketing the
                // request.
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * 线下电费充值
     *
     * @param isFinance 0 或 1，随请求提交
     */
    private void electricRechargeSave(final int isFinance) {
        // The only input check is that the amount text is not empty.
        if (TextUtils.isEmpty(czMoneyEt.getText().toString())) {
            ToasterUtils.show("请输入金额");
            return;
        }
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessType", businessType);
        // Units and unit price are both sent rounded to two decimals. For example, 66.666 becomes
        // 66.67.
        httpParams.put("degreeNumber", ConvertUtil.roundOne(zhdlResult, 2));
        httpParams.put("housingId", housingId);
        httpParams.put("isFinance", isFinance);
        httpParams.put("isLine", 0);//线上：1线上，0线下
        // The money value is the raw field text, not the parsed number.
        httpParams.put("money", czMoneyEt.getText().toString());
        httpParams.put("lockType", lockType);
        if (!TextUtils.isEmpty(roomId)) {
            httpParams.put("roomId", roomId);
        } else {
            httpParams.put("roomId", "");
        }
        if (!TextUtils.isEmpty(tenantsId)) {
            httpParams.put("tenantsId", tenantsId);
        }
        httpParams.put("unitPrice", ConvertUtil.roundOne(dfdjResult, 2));

        String url = "";
        if (lockBrand == 3) {//云丁
            url = HttpUrlW.electricRechargeSaveYd();
        } else if (lockBrand == 4) {//飞鼎
            url = HttpUrlW.electricRechargeSaveFd();
        }

        HttpUtils.get(this, url, httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String responBody) {
                Logger.d("电费充值 = " + responBody);
                CommonDataResult commonDataResult = GsonUtils.parseFromJson(responBody, CommonDataResult.class);
                if (commonDataResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server message is shown whatever the code. Only code "200" triggers the
                // event and closes the screen.
                ToasterUtils.show(commonDataResult.getMessage());
                if ("200".equals(commonDataResult.getCode())) {
                    // The event carries the two strings "电费充值" and the class name.
                    EventBus.getDefault().post(new EventBusModel("电费充值", "IntelligentMeterCzActivity"));
                    finish();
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
