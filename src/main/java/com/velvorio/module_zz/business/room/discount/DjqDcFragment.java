/*
 * Lets the user create a single-use rent voucher, either as a fixed amount or as a discount off
 * the lease price. Two mode buttons switch a three-column grid between amount tiles and discount
 * tiles. Tapping a tile toggles it and writes the resulting face value into the amount field,
 * which is editable only in amount mode. Submitting posts a VouchersDTO built from the mode, that
 * value and the IDs in the pre-add data. On a "200" reply it broadcasts a finish event over
 * EventBus and asks the host to close; posMsg holds the mode shared by the click handlers, the
 * adapter and the request.
 */
package com.velvorio.module_zz.business.room.discount;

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

//单次优惠券
public class DjqDcFragment extends BaseFragment implements DjqDcFragmentController, View.OnClickListener {
    private RoundTextView typeJeRt;
    private RoundTextView typeZkRt;
    private EditText etMzPrice;
    private RecyclerView dcRv;
    private TextView textDec;
    /**
     * Current mode: 0 for amount, 1 for discount. Only setRoundTextView changes it.
     */
    private int posMsg = 0;
    private DjqDcAdapter djqDcAdapter;
    private ImageView ivSelect;
    private RoundTextView rtTj;
    private List<RoundTextView> roundTextViewList;
    /**
     * Tile lists built once in initData. Their show flags mark the one selected tile, if any.
     */
    private List<DjqDcModel> mPriceList;
    private List<DjqDcModel> mZqList;
    private AddDjqListener addDjqListener;
    private VouchersBeforeVO beforeVoModel;
    private String msgResult;

    public void setRoomDecData(VouchersBeforeVO model, AddDjqListener listener, String msgResult) {
        beforeVoModel = model;
        this.addDjqListener = listener;
        this.msgResult = msgResult;
    }

    /**
     * Keeps the model, listener and msgResult as fields, and also puts the model (as JSON) and
     * msgResult in the arguments. This lets initView restore them when the fields are empty, as
     * after the fragment is re-created without this factory.
     */
    public static DjqDcFragment newInstance(VouchersBeforeVO model, AddDjqListener listener, String msgResult) {
        DjqDcFragment dcFragment = new DjqDcFragment();
        dcFragment.setRoomDecData(model, listener, msgResult);
        Bundle args = new Bundle();
        args.putString("beforeVoModel", new Gson().toJson(model));
        args.putString("msgResult", msgResult);
        dcFragment.setArguments(args);
        return dcFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_djq_dc;
    }

    @Override
    protected void initView() {
        typeJeRt = findViewById(R.id.type_je_rt);
        typeZkRt = findViewById(R.id.type_zk_rt);
        etMzPrice = findViewById(R.id.et_mz_price);
        dcRv = findViewById(R.id.dc_rv);
        textDec = findViewById(R.id.text_dec);
        ivSelect = findViewById(R.id.iv_select);
        rtTj = findViewById(R.id.rt_tj);
        roundTextViewList = new ArrayList<>();
        roundTextViewList.add(typeJeRt);
        roundTextViewList.add(typeZkRt);
        setOnclickListeners(this, typeJeRt, typeZkRt, rtTj);
        // Restores state from the arguments only when the field was never set. The listener cannot
        // travel in a Bundle, so the next step falls back to the host activity.
        if (beforeVoModel == null && getArguments() != null) {
            beforeVoModel = new Gson().fromJson(getArguments().getString("beforeVoModel"), VouchersBeforeVO.class);
            msgResult = getArguments().getString("msgResult");
        }
        if (addDjqListener == null && getActivity() instanceof AddDjqListener) {
            addDjqListener = (AddDjqListener) getActivity();
        }
        textDec.setText(getContent());
        dcRv.setLayoutManager(new GridLayoutManager(proConText, 3));
        djqDcAdapter = new DjqDcAdapter(R.layout.adapter_fragment_djq_dc_item, new ArrayList<>());
        dcRv.setAdapter(djqDcAdapter);
        // initData must run after the adapter is created just above, because setRoundTextView
        // fills that adapter.
        initData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.type_je_rt) {
            setRoundTextView(0);
        } else if (id == R.id.type_zk_rt) {
            setRoundTextView(1);
        } else if (id == R.id.rt_tj) {
            // Only emptiness is checked here. In discount mode the field is disabled, so a tile
            // must be picked first.
            if (TextUtils.isEmpty(etMzPrice.getText().toString())) {
                ToasterUtils.show("请输入面值金额");
                return;
            }
            vouchersAdd();
        }
    }

    @Override
    public void initData() {
        etMzPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // This caps the field at 9 characters, including any decimal point: room for an amount
        // below one million with two decimals (999999.99), as a discount tile sets it.
        etMzPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        etMzPrice.addTextChangedListener(new MoneyTextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextReady(String editString) {

            }
        });
        // Amount tiles. In amount mode a tile's text is copied straight into the field.
        mPriceList = new ArrayList<>();
        mPriceList.add(new DjqDcModel("100", false));
        mPriceList.add(new DjqDcModel("200", false));
        mPriceList.add(new DjqDcModel("300", false));
        mPriceList.add(new DjqDcModel("400", false));
        mPriceList.add(new DjqDcModel("500", false));
        mPriceList.add(new DjqDcModel("600", false));
        mPriceList.add(new DjqDcModel("800", false));
        mPriceList.add(new DjqDcModel("1000", false));

        // Discount tiles. A value n gives a face value of (1 - n/10) times the lease price, and
        // the last tile gives the whole lease price.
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
        // Starts in amount mode, which also loads the amount tiles into the grid.
        setRoundTextView(0);
        initAdapterClick();
    }

    @Override
    public void setRoundTextView(int pos) {
        posMsg = pos;
        for (int i = 0; i < roundTextViewList.size(); i++) {
            roundTextViewList.get(i).getDelegate().setBackgroundColor(pos == i ? Color.parseColor("#3665C0") : Color.parseColor("#FFFFFF"));
            roundTextViewList.get(i).setTextColor(pos == i ? Color.parseColor("#FFFFFF") : Color.parseColor("#526663"));
        }
        // Switching mode clears every selection in the incoming list, so a tile chosen before a
        // switch is not shown as selected after it.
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
        // Tells the adapter which mode is active.
        djqDcAdapter.setMsg(posMsg);
        // Clears the field on every switch, so a typed or tile-derived amount never carries over
        // into the other mode.
        etMzPrice.setText("");
    }

    @Override
    public void initAdapterClick() {
        djqDcAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Toggles the tapped tile and clears every other one, so at most one tile is
                // selected. Tapping the selected tile again deselects it and empties the field.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (i == position) {
                        djqDcAdapter.getData().get(position).setShow(!djqDcAdapter.getData().get(i).getShow());
                        if (djqDcAdapter.getData().get(i).getShow()) {
                            if (posMsg == 0) {//金额
                                etMzPrice.setText(djqDcAdapter.getData().get(i).getName());
                            } else {//折扣
                                if (djqDcAdapter.getData().get(i).getName().equals("全免费")) {
                                    etMzPrice.setText(ConvertUtil.roundOne(beforeVoModel.getLeasePrice(), 2));
                                } else {
                                    // Example: tile "8" gives zk = 1 - 8/10 = 0.2, and with a
                                    // lease price of 1500 the face value is 0.2 * 1500 = 300,
                                    // formatted by ConvertUtil.roundOne with 2. Tile "9" gives 0.1
                                    // of the lease price and tile "1" gives 0.9.
                                    double zk = 1 - ConvertUtil.convertToDouble(djqDcAdapter.getData().get(i).getName(), 0.0) / 10;
                                    double je = zk * beforeVoModel.getLeasePrice();
                                    etMzPrice.setText(ConvertUtil.roundOne(je, 2));
                                }
                            }
                        } else {
                            etMzPrice.setText("");
                        }
                    } else {
                        djqDcAdapter.getData().get(i).setShow(false);
                    }
                }
                // Does a full refresh, since both the tapped tile and any previously selected tile
                // may have changed.
                djqDcAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Builds the two-colour description: a dark label followed by grey body text.
     */
    private SpannableStringBuilder getContent() {
        return TextStringUtils.getForegroundColorSpan(
                new TextColorPair("功能说明：", "#00332C"),
                new TextColorPair("房租单次优惠券默认为一旦保存成功，租客可在任意一期房租账单中使用，不受限制。", "#8A9997")
        );
    }

    @Override
    public void vouchersAdd() {
        VouchersDTO dto = new VouchersDTO();
        // Business type 2 and voucher type 1 match the pre-add request made by AddDjqActivity.
        dto.setBusinessType(2);
        // The deduction type follows the mode: 1 for amount, 2 for discount. In both modes the
        // face value sent is the amount shown in the field.
        if (posMsg == 0) {//金额
            dto.setDeductionType(1);
        } else {//折扣
            dto.setDeductionType(2);
        }
        // Text that fails to parse is sent as the 0.0 fallback passed here.
        dto.setFaceValue(ConvertUtil.convertToDouble(etMzPrice.getText().toString(), 0.0));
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
            public void OnSucceess(String result) {
                Logger.d("添加优惠活动 = " + result);
                CommonWorkResult getModel = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (getModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if ("200".equals(getModel.getCode())) {
                    // The finish event, carrying msgResult back to EventBus subscribers, is posted
                    // before the host is asked to end the activity.
                    EventBus.getDefault().post(new EventBusModel("finish", "AddDjqActivity", msgResult));
                    addDjqListener.endActivity();
                } else {
                    ToasterUtils.show(getModel.getMessage());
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
