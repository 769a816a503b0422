/*
 * Lets the user waive late fees on one receivable. It shows the current fee, offers full and half
 * presets that fill the amount field, checks the amount and posts a BreakLateDTO. On success it
 * broadcasts the waived amount, rounded, together with the list position pos, tagged
 * "LandRoomZdxxFzxqZnjDialog", and then closes. initView does all the setup, and initData is left
 * empty.
 */
package com.velvorio.module_all.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.listeners.MoneyTextWatcher;
import com.velvorio.module_all.listeners.LandRoomZdxFzxqZnjDialogController;
import com.velvorio.module_zz.model.BreakLateDTO;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.IncomeTableVO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlAll;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CustomToBeDialog;
import com.flyco.roundview.RoundTextView;
import com.flyco.roundview.RoundViewDelegate;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LandRoomZdxxFzxqZnjDialog extends CustomToBeDialog implements LandRoomZdxFzxqZnjDialogController, View.OnClickListener {

    private TextView titleTv;
    private TextView znjPriceTv;
    private RoundTextView tvAllJm;
    private RoundTextView tvYbJm;
    private EditText priceEt;
    private TextView textDec;
    private ImageView ivSelect;
    private RoundTextView cancelRt;
    private RoundTextView saveRt;
    private List<RoundTextView> roundTextViews;
    private Context context;
    private String incomeId;
    /**
     * Boxed Double; it is unboxed in the comparison and the arithmetic in onClick and
     * setRoundTextView.
     */
    private Double znjMoney;
    private int businessType;

    /**
     * The caller's list position, sent back in the success event; it is separate from the index
     * parameter of setRoundTextView.
     */
    private int pos;

    public LandRoomZdxxFzxqZnjDialog(Context context, String incomeId, Double znjMoney, int pos, int businessType) {
        super();
        this.context = context;
        this.incomeId = incomeId;
        this.znjMoney = znjMoney;
        this.pos = pos;
        this.businessType = businessType;
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_zdxx_fzxq_znj;
    }
    @Override
    public void initData() {
    }
    @Override
    protected void initView(View v) {
        titleTv = v.findViewById(R.id.title_tv);
        znjPriceTv = v.findViewById(R.id.znj_price_tv);
        tvAllJm = v.findViewById(R.id.tv_all_jm);
        tvYbJm = v.findViewById(R.id.tv_yb_jm);
        priceEt = v.findViewById(R.id.price_et);
        textDec = v.findViewById(R.id.text_dec);
        ivSelect = v.findViewById(R.id.iv_select);
        cancelRt = v.findViewById(R.id.cancel_rt);
        saveRt = v.findViewById(R.id.save_rt);

        // The header shows the fee as given, formatted by ConvertUtil.roundOne with 2.
        znjPriceTv.setText("当前滞纳金：" + ConvertUtil.roundOne(znjMoney, 2) + "元");
        // The order here sets the indexes setRoundTextView uses: 0 is full waiver and 1 is half.
        roundTextViews = new ArrayList<>();
        roundTextViews.add(tvAllJm);
        roundTextViews.add(tvYbJm);

        setOnclickListeners(LandRoomZdxxFzxqZnjDialog.this, tvAllJm, tvYbJm, cancelRt, saveRt);
        priceEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The 9-character cap includes the decimal point.
        InputFilter[] filters = {new InputFilter.LengthFilter(9)};
        priceEt.setFilters(filters);
        priceEt.addTextChangedListener(textWatcher);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_yb_jm:
                setRoundTextView(1);
                break;
            case R.id.tv_all_jm:
                setRoundTextView(0);
                break;
            case R.id.cancel_rt:
                dismiss();
                break;
            case R.id.save_rt:
                // A zero late fee stops the save before the input is read.
                if (znjMoney == 0) {
                    ToasterUtils.show("没有滞纳金");
                    return;
                }
                // Example: with a fee of 10, an input of 12 gives 10 - 12 < 0, so it is rejected
                // and the field is cleared; 10 passes as a full waiver.
                double priceZnj = ConvertUtil.convertToDouble(priceEt.getText().toString(), 0);
                if (znjMoney - priceZnj < 0) {
                    ToasterUtils.show("减免的滞纳金不能大于当前滞纳金");
                    priceEt.setText("");
                    return;
                }
                // Empty input parses to 0 and passes the check above, so breaklateIncome rejects
                // empty text on its own.
                breaklateIncome();
                break;
            default:
                break;
        }
    }
    @Override
    public void setRoundTextView(int pos) {//0 全额减免  1半额
        if (pos == 0) {
            // Full preset: the field gets the whole fee, for example 15.5.
            priceEt.setText(ConvertUtil.roundOne(znjMoney, 2));
        } else {
            // Half preset: a fee of 15.5 gives 7.75.
            priceEt.setText(ConvertUtil.roundOne(Double.valueOf(znjMoney / 2), 2));
        }
        for (int i = 0; i < roundTextViews.size(); i++) {
            // The chosen preset gets a blue background and white text, and the other gets white
            // with grey text; typing by hand does not change the highlight.
            roundTextViews.get(i).getDelegate().setBackgroundColor(pos == i ? Color.parseColor("#3665C0") : Color.parseColor("#FFFFFF"));
            roundTextViews.get(i).setTextColor(i == pos ? Color.parseColor("#FFFFFF") : Color.parseColor("#526663"));
        }
    }
    /**
     * Every override is empty, so whatever the watcher does comes from MoneyTextWatcher itself.
     */
    MoneyTextWatcher textWatcher = new MoneyTextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void onTextReady(String text) {
        }
    };

    @Override
    public void breaklateIncome() {
        if (TextUtils.isEmpty(priceEt.getText().toString())) {
            ToasterUtils.show("请输入减免金额");
            return;
        }
        BreakLateDTO dto = new BreakLateDTO();
        dto.setBusinessType(businessType);
        dto.setIncomeId(incomeId);
        // The waived amount is parsed from the field, with 0 as the fallback.
        dto.setBreakLateFeeMoney(ConvertUtil.convertToDouble(priceEt.getText().toString(), 0));

        String tenantsRoomAdd = HttpUrlAll.breaklateIncome();
        HttpUtils.post(context, tenantsRoomAdd, new Gson().toJson(dto),
                new HttpCallBack() {
                    @Override
                    public void Before() {
                        showProgressDialog();
                    }

                    @Override
                    public void OnSucceess(String result) {
                        Logger.d("减免滞纳金 = " + result);
                        IncomeTableVO model = GsonUtils.parseFromJson(result, IncomeTableVO.class);
                        if (model == null) {
                            ToasterUtils.show("网络访问失败");
                            return;
                        }
                        ToasterUtils.show(model.getMessage());
                        if ("200".equals(model.getCode())) {
                            // Reads the field again when the response arrives and posts it as a
                            // string formatted with two decimal places alongside pos.
                            double yuanPrice=ConvertUtil.convertToDouble(priceEt.getText().toString(), 0);
                            double langPrice=znjMoney;
                            EventBus.getDefault().post(new EventBusModel(ConvertUtil.roundOne(Double.valueOf(yuanPrice), 2), "LandRoomZdxxFzxqZnjDialog", pos));
                            dismiss();
                        }
                    }

                    @Override
                    public void OnFailed() {
                        ToasterUtils.show("网络连接出错");

                    }

                    @Override
                    public void Finished() {
                        removeProgressDialog();
                    }
                });
    }
}
