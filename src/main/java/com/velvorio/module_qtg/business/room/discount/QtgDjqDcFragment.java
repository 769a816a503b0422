/*
 * Lets the user set the face value of a single-use voucher, either as a plain amount (typed in or
 * taken from a preset tile) or from a discount tile worked out against the lease price, and then
 * posts it. newInstance stores the reply data in fields and also as JSON in the arguments. A
 * fragment the system recreates has empty fields, so initView reads the data back from the
 * arguments and takes the listener from its activity. posMsg holds the current mode and is shared
 * by setRoundTextView, the tile click handler and vouchersAdd. When the post succeeds, an EventBus
 * event is posted and the host activity is asked to finish.
 */
package com.velvorio.module_qtg.business.room.discount;

import android.graphics.Color;
import android.os.Bundle;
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
import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.listeners.AddDjqListener;
import com.velvorio.listeners.MoneyTextWatcher;
import com.velvorio.module_all.adapter.DjqDcAdapter;
import com.velvorio.module_all.listeners.DjqDcFragmentController;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.DjqDcModel;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.TextColorPair;
import com.velvorio.module_zz.model.VouchersBeforeVO;
import com.velvorio.module_zz.model.VouchersDTO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName : QtgDjqDcFragment
 * @Description : 单次优惠券
 */

public class QtgDjqDcFragment extends BaseFragment implements DjqDcFragmentController, View.OnClickListener {
    /**
     * Mode: 0 is amount, 1 is discount. It decides which tile list is shown, whether the field can
     * be typed in, and which deductionType is sent.
     */
    private int posMsg = 0;
    private VouchersBeforeVO beforeVoModel;
    private RoundTextView typeJeRt;
    private RoundTextView typeZkRt;
    private EditText etMzPrice;
    private RecyclerView dcRv;
    private TextView textDec;
    private ImageView ivSelect;
    private RoundTextView rtTj;
    private List<RoundTextView> roundTextViewList;
    private DjqDcAdapter djqDcAdapter;
    /**
     * Both tile lists are built once in initData and reused on every mode switch; their selection
     * flags are reset each time the mode changes.
     */
    private List<DjqDcModel> mPriceList;
    private List<DjqDcModel> mZqList;
    private AddDjqListener addDjqListener;
    private String msgResult;


    /**
     * Values are held in fields; newInstance also keeps them in arguments, from which a fragment
     * recreated by the system reads them back in initView.
     */
    public void setRoomDecData(VouchersBeforeVO beforeVoModel, AddDjqListener addDjqListener, String msgResult) {
        this.beforeVoModel = beforeVoModel;
        this.addDjqListener = addDjqListener;
        this.msgResult = msgResult;
    }

    public static QtgDjqDcFragment newInstance(VouchersBeforeVO beforeVoModel, AddDjqListener addDjqListener, String msgResult) {
        QtgDjqDcFragment homeVoucherFragment = new QtgDjqDcFragment();
        homeVoucherFragment.setRoomDecData(beforeVoModel, addDjqListener, msgResult);
        Bundle args = new Bundle();
        // Only the data and msgResult go into the arguments; the listener cannot be put into a
        // Bundle, so initView gets it again from the activity.
        args.putString("beforeVoModel", new Gson().toJson(beforeVoModel));
        args.putString("msgResult", msgResult);
        homeVoucherFragment.setArguments(args);
        return homeVoucherFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_djq_dc;
    }

    @Override
    protected void initView() {
        typeJeRt = (RoundTextView) findViewById(R.id.type_je_rt);
        typeZkRt = (RoundTextView) findViewById(R.id.type_zk_rt);
        etMzPrice = (EditText) findViewById(R.id.et_mz_price);
        dcRv = (RecyclerView) findViewById(R.id.dc_rv);
        textDec = (TextView) findViewById(R.id.text_dec);
        ivSelect = (ImageView) findViewById(R.id.iv_select);
        rtTj = (RoundTextView) findViewById(R.id.rt_tj);
        roundTextViewList = new ArrayList<>();
        roundTextViewList.add(typeJeRt);
        roundTextViewList.add(typeZkRt);
        setOnclickListeners(this, typeJeRt, typeZkRt, rtTj);
        // Both fields are restored only when beforeVoModel is null, which is the case when the
        // system built the fragment without going through newInstance.
        if (beforeVoModel == null && getArguments() != null) {
            beforeVoModel = new Gson().fromJson(getArguments().getString("beforeVoModel"), VouchersBeforeVO.class);
            msgResult = getArguments().getString("msgResult");
        }
        if (addDjqListener == null && getActivity() instanceof AddDjqListener) {
            addDjqListener = (AddDjqListener) getActivity();
        }
        textDec.setText(getContent());
        // Three columns, so the eight amount tiles fill rows of 3, 3 and 2, and the ten discount
        // tiles fill 3, 3, 3 and 1.
        dcRv.setLayoutManager(new GridLayoutManager(proConText, 3));
        djqDcAdapter = new DjqDcAdapter(R.layout.adapter_fragment_djq_dc_item, new ArrayList<DjqDcModel>());
        dcRv.setAdapter(djqDcAdapter);

        // Must run after the adapter and button list exist, because initData calls
        // setRoundTextView, which uses both.
        initData();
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
                // Only an empty field is rejected here; vouchersAdd parses the text with a default
                // of 0.0.
                if (TextUtils.isEmpty(etMzPrice.getText().toString())) {
                    ToasterUtils.show("请输入面值金额");
                    return;
                }
                vouchersAdd();
                break;
        }
    }

    @Override
    public void initData() {
        etMzPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);//设置小数类型
        // At most 9 characters, counting the decimal point: room for an amount below one million
        // with two decimals (999999.99), as a discount tile sets it.
        etMzPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        etMzPrice.addTextChangedListener(new MoneyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextReady(String text) {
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
        // Discount tiles count tenths of the lease price to be paid, so tile "8" takes 8/10 of the
        // rent and gives 2/10 as the face value; the last tile gives the whole lease price.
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

        // The screen always opens in amount mode.
        setRoundTextView(0);
        initAdapterClick();
    }

    @Override
    public void setRoundTextView(int pos) {
        this.posMsg = pos;
        for (int i = 0; i < roundTextViewList.size(); i++) {
            // The button at pos gets the highlight background and text colours, and the other one
            // gets the plain colours.
            roundTextViewList.get(i).getDelegate().setBackgroundColor(i == pos ? Color.parseColor("#3665C0") : Color.parseColor("#FFFFFF"));
            roundTextViewList.get(i).setTextColor(i == pos ? Color.parseColor("#FFFFFF") : Color.parseColor("#526663"));
        }
        // Amount mode allows typing. Discount mode disables the field, so its value can only come
        // from a tile, since the amount depends on the lease price.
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
        // The field is emptied on every switch, so a value from the previous mode is never
        // submitted under the new deductionType.
        etMzPrice.setText("");
    }

    @Override
    public void initAdapterClick() {
        djqDcAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The clicked tile is toggled and every other tile is cleared, so at most one tile
                // is selected; clicking a selected tile again deselects it and empties the field.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (i == position) {
                        djqDcAdapter.getData().get(position).setShow(!djqDcAdapter.getData().get(i).getShow());
                        if (djqDcAdapter.getData().get(i).getShow()) {
                            if (posMsg == 0) {
                                etMzPrice.setText(djqDcAdapter.getData().get(i).getName());
                            } else {
                                if (djqDcAdapter.getData().get(i).getName().equals("全免费")) {
                                    // Full exemption sets the whole lease price, passed through
                                    // ConvertUtil.roundOne with 2.
                                    etMzPrice.setText(ConvertUtil.roundOne(beforeVoModel.getLeasePrice(), 2));
                                } else {
                                    // Example: lease price 2000 and tile "8" gives 2000 × (1 −
                                    // 8/10) = 400, which is then passed through roundOne with 2.
                                    double v = beforeVoModel.getLeasePrice() * (1 - ConvertUtil.convertToDouble(djqDcAdapter.getData().get(i).getName(), 0.0) / 10);
                                    etMzPrice.setText(ConvertUtil.roundOne(v, 2));
                                }
                            }
                        } else {
                            etMzPrice.setText("");
                        }
                    } else {
                        djqDcAdapter.getData().get(i).setShow(false);
                    }
                }
                // A full refresh covers both the newly toggled tile and the previously selected
                // tile that was cleared.
                djqDcAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds two-coloured help text: a label in the darker colour, followed by the rule text in
     * the lighter colour.
     */
    private SpannableStringBuilder getContent() {
        return TextStringUtils.getForegroundColorSpan(
                new TextColorPair("功能说明：", "#00332C"),
                new TextColorPair("房租单次优惠券默认为一旦保存成功，租客可在任意一期房租账单中使用，不受限制。", "#8A9997"));
    }

    @Override
    public void vouchersAdd() {
        VouchersDTO dto = new VouchersDTO();
        dto.setBusinessType(7);
        // deductionType 1 marks amount mode and 2 marks discount mode; in both cases faceValue
        // carries the amount shown in the field.
        if (posMsg == 0) {
            dto.setDeductionType(1);
        } else {
            dto.setDeductionType(2);
        }
        dto.setFaceValue(ConvertUtil.convertToDouble(etMzPrice.getText().toString(), 0.0));
        // The IDs come from the server's pre-add reply, not from the activity's Intent extras.
        dto.setHousingId(beforeVoModel.getHousingId());
        dto.setRoomId(beforeVoModel.getRoomId());
        dto.setTenantsId(beforeVoModel.getTenantsId());
        dto.setVouchersType(1);
        HttpUtils.post(proConText, HttpUrlW.vouchersAdd(), new Gson().toJson(dto), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("添加优惠活动 = " + s);
                CommonWorkResult result = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    if ("200".equals(result.getCode())) {
                        // The event, carrying msgResult, is posted before the activity finishes,
                        // so it is sent while the screen still exists.
                        EventBus.getDefault().post(new EventBusModel("finish", "AddDjqActivity", msgResult));
                        addDjqListener.endActivity();
                    } else {
                        ToasterUtils.show(result.getMessage());
                    }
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
