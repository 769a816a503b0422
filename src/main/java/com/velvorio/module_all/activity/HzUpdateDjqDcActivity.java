/*
 * Edits an existing voucher, either as a fixed amount or as a discount on the rent. The screen
 * first fetches the voucher's current data using the "vid" intent extra. Only after that call
 * succeeds does it build the preset tiles, pre-fill the face value and enable the type buttons,
 * since the mode switch returns early while the lists are null. The posMsg field tells the tile
 * click handler which list is shown and how to turn a tapped tile into a face value. Submitting
 * posts the face value, vid and renewal id. On code "200" it broadcasts the submitted data on the
 * default EventBus and closes.
 */
package com.velvorio.module_all.activity;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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

/*
 * 修改代金券（分成 面值 和 折扣）
 */
public class HzUpdateDjqDcActivity extends BaseActivity implements View.OnClickListener {
    //选金额 选折扣的容器组件
    private RecyclerView dcRv;
    //选金额 选折扣 提交的按钮
    private RoundTextView typeJeRt, typeZkRt, rtTj;
    //功能说明文字
    private TextView textDec;

    private ImageView ivSelect;
    private EditText etMzPrice;

    /**
     * Each button's index here equals the pos that setRoundTextView compares against, so typeJeRt
     * must stay first (amount, 0) and typeZkRt second (discount, 1).
     */
    private List<RoundTextView> roundTextViewList;
    /**
     * Both lists are built once in initData and reused on every mode switch, with only their
     * selection flags reset. They stay null until the pre-query succeeds.
     */
    private List<DjqDcModel> mPriceList, mZqList;
    private DjqDcAdapter djqDcAdapter;

    /**
     * 0 means the amount list is shown and the field is editable; 1 means the discount list is
     * shown and the field is filled only by tapping tiles.
     */
    private int posMsg = 0;
    private String vid;
    /**
     * Holds the pre-query result; it stays null until that request returns code "200". Its lease
     * price drives the discount arithmetic and its renewal id goes into the update request.
     */
    private VouchersUpdateBeforeVO updateBeforeVO = null;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_update_djq_dc;
    }

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("修改优惠活动");
        typeJeRt = findViewById(R.id.type_je_rt);
        typeZkRt = findViewById(R.id.type_zk_rt);
        etMzPrice = findViewById(R.id.et_mz_price);
        dcRv = findViewById(R.id.dc_rv);
        textDec = findViewById(R.id.text_dec);
        ivSelect = findViewById(R.id.iv_select);
        rtTj = findViewById(R.id.rt_tj);

        vid = getIntent().getStringExtra("vid");

        roundTextViewList = new ArrayList<>();
        roundTextViewList.add(typeJeRt);
        roundTextViewList.add(typeZkRt);

        setOnclickListeners(this, typeJeRt, typeZkRt, rtTj);

        textDec.setText(getContent());
        // Preset tiles are laid out three per row; the adapter starts empty and gets a list only
        // in initDataResult or setRoundTextView.
        dcRv.setLayoutManager(new GridLayoutManager(this, 3));

        djqDcAdapter = new DjqDcAdapter(R.layout.adapter_fragment_djq_dc_item, new ArrayList<>());
        dcRv.setAdapter(djqDcAdapter);

        //获取代金券相关数据接口
        updateBeforeVouchers();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.type_je_rt:
                //金额类型
                setRoundTextView(0);
                break;
            case R.id.type_zk_rt:
                //折扣类型
                setRoundTextView(1);

                break;
            case R.id.rt_tj:
                //提交
                if (TextUtils.isEmpty(etMzPrice.getText().toString())) {
                    ToasterUtils.show("请输入面值金额");
                    return;
                }
                updateVouchers();
                break;

        }
    }

    /**
     * 修改前的前置数据查询
     */
    private void updateBeforeVouchers() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("vouchersId", vid);
        // Before and Finished bracket the request with the progress dialog; OnFailed only shows a
        // toast.
        HttpUtils.get(this, HttpUrlW.updateBeforeVouchers(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("修改代金券获取相关数据 = " + result);
                VouchersUpdateBeforeVOModel updateBeforeVOModel = GsonUtils.parseFromJson(result, VouchersUpdateBeforeVOModel.class);
                if (updateBeforeVOModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // For any other code nothing is filled, so the lists stay null and both type
                // buttons do nothing.
                if ("200".equals(updateBeforeVOModel.getCode())) {
                    updateBeforeVO = updateBeforeVOModel.getData();
                    initData();
                }
            }

            @Override
            public void Before() {
                showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }


    private void initData() {
        etMzPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Caps input at 9 characters, room for an amount below one million with two decimals
        // (999999.99), as a tile or the saved face value sets it.
        etMzPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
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

        // Preset amounts; tapping one copies its name straight into the face value field.
        mPriceList = new ArrayList<>();
        mPriceList.add(new DjqDcModel("100", false));
        mPriceList.add(new DjqDcModel("200", false));
        mPriceList.add(new DjqDcModel("300", false));
        mPriceList.add(new DjqDcModel("400", false));
        mPriceList.add(new DjqDcModel("500", false));
        mPriceList.add(new DjqDcModel("600", false));
        mPriceList.add(new DjqDcModel("800", false));
        mPriceList.add(new DjqDcModel("1000", false));

        // Discount levels in tenths of the rent, where a tile of n leaves the tenant paying n/10
        // of the rent. "全免费" is handled by name in the click listener because it is not a number.
        mZqList = new ArrayList<>();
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

        initAdapterClick();

        //根据前置接口返回添加默认数据展示
        initDataResult();

    }


    /**
     * 通过接口查询到的修改前置数据 对页面进行填充
     */
    private void initDataResult() {
        if (updateBeforeVO != null) {
            // The face value is written into the field even if no preset tile matches it.
            etMzPrice.setText(ConvertUtil.roundOne(updateBeforeVO.getFaceValue(), 2));
            for (int i = 0; i < mPriceList.size(); i++) {
                // A tile is marked selected only if its name equals this rounded text exactly. The
                // value does not depend on i, so at most the one matching tile is marked.
                String itemPrice = ConvertUtil.roundOne(updateBeforeVO.getFaceValue(), 2);
                if (mPriceList.get(i).getName().equals(itemPrice)) {
                    mPriceList.get(i).setShow(true);
                }
            }

            djqDcAdapter.setList(mPriceList);
            etMzPrice.setEnabled(true);
            //金额类型是默认
            djqDcAdapter.setMsg(0);
        }

    }

    /**
     * Switches between amount (0) and discount (1) mode. It recolors both buttons so only the
     * chosen one is highlighted, then clears every selection in the chosen list. In amount mode
     * the field is editable; in discount mode it is locked because its value is derived. The field
     * is cleared last so a value from the other mode is never submitted.
     */
    private void setRoundTextView(int pos) {
        if (mPriceList == null || mZqList == null) {
            return;
        }
        posMsg = pos;
        for (int i = 0; i < roundTextViewList.size(); i++) {
            roundTextViewList.get(i).getDelegate().setBackgroundColor(i == pos ? Color.parseColor("#3665C0") : Color.parseColor("#FFFFFF"));
            roundTextViewList.get(i).setTextColor(i == pos ? Color.parseColor("#FFFFFF") : Color.parseColor("#526663"));
        }
        if (pos == 0) {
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
        etMzPrice.setText("");
    }

    private void initAdapterClick() {
        //单选逻辑
        djqDcAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Single-choice toggle: the tapped tile flips its flag and every other tile is
                // cleared. Tapping the already selected tile deselects it and empties the field.
                for (int j = 0; j < baseQuickAdapter.getData().size(); j++) {
                    if (j == i) {
                        djqDcAdapter.getData().get(i).setShow(!djqDcAdapter.getData().get(i).getShow());
                        if (djqDcAdapter.getData().get(j).getShow()) {
                            // posMsg rather than the list's contents decides how the name is read,
                            // so it must match the list passed to the adapter.
                            if (posMsg == 0) {
                                //金额
                                etMzPrice.setText(djqDcAdapter.getData().get(j).getName());
                            } else {

                                if (djqDcAdapter.getData().get(j).getName().equals("全免费")) {
                                    // Free means the voucher covers the whole lease price, so the
                                    // face value is the lease price itself.
                                    etMzPrice.setText(ConvertUtil.roundOne(updateBeforeVO.getLeasePrice(), 2));
                                } else {
                                    // Face value is the part of the lease price the discount
                                    // removes. For tile "8" and a lease price of 1500: (1 − 8/10)
                                    // × 1500 = 300, written as 300 rounded to two decimals. This
                                    // runs only once updateBeforeVO is set, because the lists
                                    // exist only after the pre-query succeeds.
                                    double mPrieStr = (1 - ConvertUtil.convertToDouble(djqDcAdapter.getData().get(j).getName(), 0.0) / 10) * updateBeforeVO.getLeasePrice();
                                    etMzPrice.setText(ConvertUtil.roundOne(mPrieStr, 2));
                                }


                            }

                        } else {
                            etMzPrice.setText("");
                        }
                    } else {
                        djqDcAdapter.getData().get(j).setShow(false);
                    }
                }
                // A full refresh is needed because several items' flags may have changed in one
                // tap.
                djqDcAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Builds the help text as two colored spans: a short label followed by the explanation that
     * the voucher can be used on any single rent bill.
     */
    private SpannableStringBuilder getContent() {
        return TextStringUtils.getForegroundColorSpan(
                new TextColorPair("功能说明：", "#00332C"),
                new TextColorPair("房租单次优惠券默认为一旦保存成功，租客可在任意一期房租账单中使用，不受限制。", "#8A9997")
        );
    }

    /**
     * 修改代金券流程
     */
    private void updateVouchers() {
        if (updateBeforeVO == null) {
            ToasterUtils.show("网络访问失败");
            return;
        }
        VouchersUpdateDTO updateDTO = new VouchersUpdateDTO();
        // The field's text is the face value in both modes; 0.0 is passed as the fallback if it
        // does not convert.
        updateDTO.setFaceValue(ConvertUtil.convertToDouble(etMzPrice.getText().toString(), 0.0));
        updateDTO.setVid(vid);
        // updateBeforeVO is checked above; submitting is refused until the pre-query has filled it.
        updateDTO.setRenewalId(updateBeforeVO.getRenewalId());
        HttpUtils.post(this, HttpUrlW.updateVouchers(), new Gson().toJson(updateDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("修改代金券 = " + result);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server's message is shown whatever the result code; only "200" closes the
                // screen.
                ToasterUtils.show(commonWorkResult.getMessage());

                if ("200".equals(commonWorkResult.getCode())) {
                    // Subscribers on the default bus receive the submitted DTO before this
                    // activity finishes, so they can react to the change without another query.
                    EventBus.getDefault().post(new EventBusModel("finish", "UpdateDjqDcActivity", updateDTO));

                    finish();
                }

            }

            @Override
            public void Before() {
                showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

}
