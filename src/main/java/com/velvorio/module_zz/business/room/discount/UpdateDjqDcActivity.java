/*
 * Edits the face value of an existing voucher. initView reads the voucher id from the launching
 * intent and requests the voucher's current data. Only a response with code "200" stores that data
 * and runs initData, which builds the two tile lists, wires tile clicks and prefills the amount.
 * Two toggles switch the grid between amount tiles, where the amount can be picked or typed, and
 * discount tiles, which compute the amount from the lease price. Submitting posts the amount with
 * the voucher id and renewal id; on code "200" it broadcasts a "finish" event carrying the request
 * and closes.
 */
package com.velvorio.module_zz.business.room.discount;

import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.MoneyTextWatcher;
import com.velvorio.module_all.adapter.DjqDcAdapter;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.DjqDcModel;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.TextColorPair;
import com.velvorio.module_zz.model.VouchersUpdateBeforeVO;
import com.velvorio.module_zz.model.VouchersUpdateBeforeVOModel;
import com.velvorio.module_zz.model.VouchersUpdateDTO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The tile lists and updateBeforeVO stay null until the prefill succeeds; setRoundTextView and
 * updateVouchers check for that before acting.
 */
public class UpdateDjqDcActivity extends BaseActivity implements View.OnClickListener {
    private RoundTextView typeJeRt;
    private RoundTextView typeZkRt;
    private EditText etMzPrice;
    private RecyclerView dcRv;
    private TextView textDec;
    private ImageView ivSelect;
    private RoundTextView rtTj;
    private String vid;
    /**
     * Each view's index in this list is the mode number passed to setRoundTextView, so
     * highlighting only compares index with mode.
     */
    private List<RoundTextView> roundTextViewList;
    private DjqDcAdapter djqDcAdapter;
    private List<DjqDcModel> mPriceList;
    private List<DjqDcModel> mZqList;
    /**
     * Current mode: 0 for amounts, 1 for discounts. It starts at 0 because the prefill shows
     * amount tiles, and the tile click handler reads it to decide how to fill the amount field.
     */
    private int posMsg = 0;
    /**
     * Prefill data, null until the load returns code "200". It is read later for the lease price
     * in discount mode and for the renewal id on submit.
     */
    private VouchersUpdateBeforeVO updateBeforeVO = null;

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("修改优惠活动");
        typeJeRt = (RoundTextView) findViewById(R.id.type_je_rt);
        typeZkRt = (RoundTextView) findViewById(R.id.type_zk_rt);
        etMzPrice = (EditText) findViewById(R.id.et_mz_price);
        dcRv = (RecyclerView) findViewById(R.id.dc_rv);
        textDec = (TextView) findViewById(R.id.text_dec);
        ivSelect = (ImageView) findViewById(R.id.iv_select);
        rtTj = (RoundTextView) findViewById(R.id.rt_tj);
        // Sent both as vouchersId to load the prefill and as vid with the update.
        vid = getIntent().getStringExtra("vid");
        roundTextViewList = new ArrayList<>();
        roundTextViewList.add(typeJeRt);
        roundTextViewList.add(typeZkRt);
        setOnclickListeners(this, typeJeRt, typeZkRt, rtTj);
        textDec.setText(getContent());
        dcRv.setLayoutManager(new GridLayoutManager(this, 3));
        // Starts empty; tiles appear only after the prefill response has built the lists.
        djqDcAdapter = new DjqDcAdapter(R.layout.adapter_fragment_djq_dc_item, new ArrayList<>());
        dcRv.setAdapter(djqDcAdapter);
        updateBeforeVouchers();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_update_djq_dc;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.type_je_rt:
                setRoundTextView(0);
                break;
            case R.id.type_zk_rt:
                setRoundTextView(1);
                break;
            case R.id.rt_tj:
                // Only an empty field is rejected here; text that does not parse as a number is
                // sent as 0.00 by updateVouchers.
                if (TextUtils.isEmpty(etMzPrice.getText().toString())) {
                    ToasterUtils.show("请输入面值金额");
                } else {
                    updateVouchers();
                }
                break;
        }
    }

    private void updateBeforeVouchers() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("vouchersId", vid);
        HttpUtils.get(this, HttpUrlW.updateBeforeVouchers(), httpParams, new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog("请稍候");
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
            public void OnSucceess(String data) {
                Logger.d("修改代金券获取相关数据 = " + data);
                VouchersUpdateBeforeVOModel vouchersUpdateBeforeVOModel = GsonUtils.parseFromJson(data, VouchersUpdateBeforeVOModel.class);
                // A null parse is reported as a failure. A parsed response with any other code
                // than "200" leaves the screen without tiles or prefill data, so toggles do
                // nothing and submit is refused.
                if (vouchersUpdateBeforeVOModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if ("200".equals(vouchersUpdateBeforeVOModel.getCode())) {
                    updateBeforeVO = vouchersUpdateBeforeVOModel.getData();
                    initData();
                }
            }
        });
    }

    private void initData() {
        etMzPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The limit counts every character, the decimal point included. For example, "999999.99",
        // an amount with two decimals as a tile or the saved face value sets it, uses all 9.
        etMzPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        // All three overrides are empty, so any effect of this watcher on the text comes from
        // MoneyTextWatcher itself.
        etMzPrice.addTextChangedListener(new MoneyTextWatcher() {
            @Override
            public void onTextReady(String text) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        mPriceList = new ArrayList<>();
        mPriceList.add(new DjqDcModel("100", false));
        mPriceList.add(new DjqDcModel("200", false));
        mPriceList.add(new DjqDcModel("300", false));
        mPriceList.add(new DjqDcModel("400", false));
        mPriceList.add(new DjqDcModel("500", false));
        mPriceList.add(new DjqDcModel("600", false));
        mPriceList.add(new DjqDcModel("800", false));
        mPriceList.add(new DjqDcModel("1000", false));

        mZqList = new ArrayList<>();
        // Discount tiles count tenths of the lease price that the tenant still pays; the last tile
        // is handled by its name in the click handler.
        mZqList.add(new DjqDcModel("9", false));
        mZqList.add(new DjqDcModel("8", false));
        mZqList.add(new DjqDcModel("7", false));
        mZqList.add(new DjqDcModel("6", false));
        mZqList.add(new DjqDcModel("5", false));
        mZqList.add(new DjqDcModel("4", false));
        mZqList.add(new DjqDcModel("3", false));
        mZqList.add(new DjqDcModel("2", false));
        mZqList.add(new DjqDcModel("1", false));
        mZqList.add(new DjqDcModel("全免费", false));
        //初始化点击事件
        initAdapterClick();
        // Must run after the lists exist, because it marks a tile in mPriceList and hands that
        // list to the adapter.
        initDataResult();
    }

    private void initDataResult() {
        if (updateBeforeVO != null) {
            // The saved face value is written with two decimals. A price tile is marked only when
            // its name equals that exact text.
            etMzPrice.setText(ConvertUtil.roundOne(updateBeforeVO.getFaceValue(), 2));
            for (int i = 0; i < mPriceList.size(); i++) {
                if (mPriceList.get(i).getName().equals(ConvertUtil.roundOne(updateBeforeVO.getFaceValue(), 2))) {
                    mPriceList.get(i).setShow(true);
                }
            }
            djqDcAdapter.setList(mPriceList);
            // Neither toggle view is restyled here and posMsg stays 0, so the screen opens in
            // amount mode with the field editable.
            etMzPrice.setEnabled(true);
            djqDcAdapter.setMsg(0);
        }
    }

    private void setRoundTextView(int pos) {
        // A toggle tap before the prefill has succeeded is ignored.
        if (mPriceList == null || mZqList == null) {
            return;
        }
        int n = pos;
        posMsg = n;
        for (int m = 0; m < roundTextViewList.size(); m++) {
            // The chosen toggle gets a blue fill with white text; the other gets a white fill with
            // grey text.
            roundTextViewList.get(m).getDelegate().setBackgroundColor(m == n ? Color.parseColor("#3665C0") : Color.parseColor("#FFFFFF"));
            roundTextViewList.get(m).setTextColor(m == n ? Color.parseColor("#FFFFFF") : Color.parseColor("#526663"));
        }

        // Amounts can be typed in mode 0. In discount mode the field is locked because a tile
        // computes the value.
        if (n == 0) {
            for (int i = 0; i < mPriceList.size(); i++) {
                mPriceList.get(i).setShow(false);
            }
            djqDcAdapter.setList(mPriceList);
            etMzPrice.setEnabled(true);
        } else {
            for (int i = 0; i < mZqList.size(); i++) {
                mZqList.get(i).setShow(false);
            }
            djqDcAdapter.setList(mZqList);
            etMzPrice.setEnabled(false);
        }
        djqDcAdapter.setMsg(posMsg);
        // Switching modes always empties the amount and clears every tile in the new list, so a
        // value picked in one mode is never submitted under the other.
        etMzPrice.setText("");
    }

    private void initAdapterClick() {
        // Keeps at most one tile selected: the tapped tile flips its state and every other tile is
        // cleared.
        djqDcAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (i == position) {
                    djqDcAdapter.getData().get(position).setShow(!djqDcAdapter.getData().get(i).getShow());
                    if (djqDcAdapter.getData().get(i).getShow()) {
                        if(posMsg == 0){
                            etMzPrice.setText(djqDcAdapter.getData().get(i).getName());
                        }else {
                            if (djqDcAdapter.getData().get(i).getName().equals("全免费")) {
                                // The free tile sets the amount to the full lease price.
                                etMzPrice.setText(ConvertUtil.roundOne(updateBeforeVO.getLeasePrice(), 2));
                            } else {
                                // The voucher covers the part not paid. For example, tile "8" with
                                // a lease price of 2000 gives (1 - 8/10) × 2000 = 400, written
                                // with two decimals.
                                double discountValue = (1 - ConvertUtil.convertToDouble(djqDcAdapter.getData().get(i).getName(), 0.00) / 10) * updateBeforeVO.getLeasePrice();
                                etMzPrice.setText(ConvertUtil.roundOne(discountValue, 2));
                            }
                        }

                    }else {
                        // Tapping the tile that is already selected deselects it and empties the
                        // amount.
                        etMzPrice.setText("");
                    }
                } else {
                    djqDcAdapter.getData().get(i).setShow(false);
                }
            }
            // One full refresh after the loop redraws every tile whose state changed.
            djqDcAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds the note shown under the grid as two colored spans: a dark label followed by a
     * lighter grey description.
     */
    private SpannableStringBuilder getContent() {
        return TextStringUtils.getForegroundColorSpan(new TextColorPair("功能说明：", "#00332C"), new TextColorPair("房租单次优惠券默认为一旦保存成功，租客可在任意一期房租账单中使用，不受限制。", "#8A9997"));
    }

    private void updateVouchers() {
        if (updateBeforeVO == null) {
            ToasterUtils.show("网络访问失败");
            return;
        }
        VouchersUpdateDTO vouchersDTO = new VouchersUpdateDTO();
        // Text that fails to parse becomes 0.00 through the default argument.
        vouchersDTO.setFaceValue(ConvertUtil.convertToDouble(etMzPrice.getText().toString(),0.00));
        vouchersDTO.setVid(vid);
        // The renewal id is copied from the prefill response; submitting is refused above until
        // that load has succeeded.
        vouchersDTO.setRenewalId(updateBeforeVO.getRenewalId());
        HttpUtils.post(this, HttpUrlW.updateVouchers(), new Gson().toJson(vouchersDTO), new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog("请稍候");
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
            public void OnSucceess(String data) {
                Logger.d("修改代金券 = " + data);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(data, CommonWorkResult.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server message is shown for every parsed response, whatever its code.
                ToasterUtils.show(commonWorkResult.getMessage());
                if ("200".equals(commonWorkResult.getCode())) {
                    // On code "200" the event is posted with tag "finish", this activity's name
                    // and the submitted request, and the screen then closes. With any other code
                    // the screen stays open.
                    EventBus.getDefault().post(new EventBusModel("finish", "UpdateDjqDcActivity", vouchersDTO));
                    finish();
                }
            }
        });
    }
}
