/*
 * Lets the user change the face value of an existing single-use rent voucher. On creation it reads
 * the voucher id from the intent and fetches the voucher's current data; only after that fetch
 * succeeds does it build the preset amount and discount tiles and fill the amount field. The two
 * mode buttons swap the grid between fixed amounts and discount levels, and tapping a tile writes
 * an amount, or a discount computed from the lease price, into the field. Submitting posts that
 * value with the voucher id and renewal id, then on success broadcasts an EventBus event and
 * closes.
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
import com.flyco.roundview.RoundViewDelegate;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//修改优惠券
public class JzUpdateDjqDcActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView dcRv;
    private RoundTextView typeJeRt, typeZkRt;//金额、折扣
    private ImageView ivSelect;
    private EditText etMzPrice;//面值金额
    private TextView textDec;
    private DjqDcAdapter djqDcAdapter;
    /**
     * Index order matches the mode numbers used by setRoundTextView: position 0 is the amount
     * button, position 1 the discount button.
     */
    private List<RoundTextView> roundTextViewList;
    /**
     * Stays null until initData runs after a successful fetch; setRoundTextView checks for that.
     */
    private List<DjqDcModel> mPriceList;
    private List<DjqDcModel> mZqList;
    /**
     * Read by the tile click handler to decide whether a tile's name is copied as an amount (0) or
     * turned into a discount (1).
     */
    private int posMsg = 0;//默认选中的是金额
    private RoundTextView rtTj;//提交按钮
    private String vid;
    /**
     * Set only when the fetch returns code "200"; submit and the discount calculation read it.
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
        typeJeRt = (RoundTextView) findViewById(R.id.type_je_rt);
        typeZkRt = (RoundTextView) findViewById(R.id.type_zk_rt);
        etMzPrice = (EditText) findViewById(R.id.et_mz_price);
        dcRv = (RecyclerView) findViewById(R.id.dc_rv);
        textDec = (TextView) findViewById(R.id.text_dec);
        ivSelect = (ImageView) findViewById(R.id.iv_select);
        rtTj = (RoundTextView) findViewById(R.id.rt_tj);
        // The same id is sent to the fetch as "vouchersId" and to the update as vid.
        vid = getIntent().getStringExtra("vid");

        roundTextViewList = new ArrayList<>();
        roundTextViewList.add(typeJeRt);
        roundTextViewList.add(typeZkRt);
        setOnclickListeners(JzUpdateDjqDcActivity.this, typeJeRt, typeZkRt, rtTj);
        textDec.setText(getContent());

        dcRv.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter starts empty; initDataResult fills it once the voucher data has arrived.
        djqDcAdapter = new DjqDcAdapter(R.layout.adapter_fragment_djq_dc_item, new ArrayList<>());
        dcRv.setAdapter(djqDcAdapter);

        // Called last so the adapter exists when the callback fills it.
        updateBeforeVouchers();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.type_je_rt://金额
                setRoundTextView(0);
                break;
            case R.id.type_zk_rt://折扣
                setRoundTextView(1);
                break;
            case R.id.rt_tj://提交
                // Only emptiness is checked here; the text is parsed to a number later, in
                // updateVouchers.
                if (TextUtils.isEmpty(etMzPrice.getText().toString())) {
                    ToasterUtils.show("请输入面值金额");
                    return;
                }

                updateVouchers();
                break;
        }
    }

    private void updateBeforeVouchers() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("vouchersId", vid, new boolean[0]);
        HttpUtils.get(this, HttpUrlW.updateBeforeVouchers(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d("修改代金券获取相关数据 = " + data);
                VouchersUpdateBeforeVOModel model = GsonUtils.parseFromJson(data, VouchersUpdateBeforeVOModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                // Any other code leaves updateBeforeVO null and skips initData, so the grid stays
                // empty, the mode buttons do nothing and submit shows a failure toast.
                if ("200".equals(model.getCode())) {
                    updateBeforeVO = model.getData();
                    initData();
                }
            }

            @Override
            public void Before() {
                JzUpdateDjqDcActivity.this.showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                JzUpdateDjqDcActivity.this.removeProgressDialog();
            }
        });
    }

    /**
     * Runs once per successful fetch: it configures the amount field, builds both tile lists and
     * attaches the tile click handler before showing the saved value.
     */
    private void initData() {
        // The input is restricted to decimal numbers of at most 9 characters, room for an amount
        // below one million with two decimals (999999.99), as a tile or the saved face value sets it.
        etMzPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etMzPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        etMzPrice.addTextChangedListener(new MoneyTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextReady(String text) {

            }
        });

        mPriceList = new ArrayList<>();
        // Tile names are compared as text with the formatted face value in initDataResult, so
        // their exact spelling matters.
        mPriceList.add(new DjqDcModel("100", false));
        mPriceList.add(new DjqDcModel("200", false));
        mPriceList.add(new DjqDcModel("300", false));
        mPriceList.add(new DjqDcModel("400", false));
        mPriceList.add(new DjqDcModel("500", false));
        mPriceList.add(new DjqDcModel("600", false));
        mPriceList.add(new DjqDcModel("800", false));
        mPriceList.add(new DjqDcModel("1000", false));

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
        // This last discount tile has no number; the click handler checks for this exact text and
        // uses the full lease price for it.
        mZqList.add(new DjqDcModel("全免费", false));

        initAdapterClick();
        initDataResult();
    }

    private void initDataResult() {
        if (updateBeforeVO != null) {
            // The saved face value is formatted through ConvertUtil.roundOne with 2, and that same
            // text is reused below for matching.
            etMzPrice.setText(ConvertUtil.roundOne(updateBeforeVO.getFaceValue(), 2));

            //匹配面值金额，高亮选中
            for (int i = 0; i < mPriceList.size(); i++) {
                // Matching is plain string equality, so a tile is highlighted only when its name
                // and the formatted value are identical; "100" and "100.00" would not match.
                if (mPriceList.get(i).getName().equals(ConvertUtil.roundOne(updateBeforeVO.getFaceValue(), 2))) {
                    mPriceList.get(i).setShow(true);
                }
            }
            //刷新适配器
            djqDcAdapter.setList(mPriceList);
            etMzPrice.setEnabled(true);
            // Opens in amount mode to match the default posMsg of 0, with the saved amount's tile
            // ticked if one matched.
            djqDcAdapter.setMsg(0);
        }
    }

    /*设置金额、折扣*/
    private void setRoundTextView(int i) {
        // Guards taps made before the fetch finished, because both lists are built only in
        // initData.
        if (mPriceList == null || mZqList == null) {
            return;
        }
        posMsg = i;//记录选中的是金额还是折扣，刷新使用
        for (int j = 0; j < roundTextViewList.size(); j++) {
            RoundViewDelegate delegate = roundTextViewList.get(j).getDelegate();
            // The button whose index equals the chosen mode gets the highlight colours and the
            // other gets the plain ones.
            delegate.setBackgroundColor(j == i ? Color.parseColor("#3665C0") : Color.parseColor("#FFFFFF"));
            roundTextViewList.get(j).setTextColor(j == i ? Color.parseColor("#FFFFFF") : Color.parseColor("#526663"));
        }
        //重置，对号选中情况
        if (i == 0) {
            //重置金额选中
            for (int j = 0; j < mPriceList.size(); j++) {
                mPriceList.get(j).setShow(false);
            }
            djqDcAdapter.setList(mPriceList);
            etMzPrice.setEnabled(true);
        } else {
            //重置折扣选中
            for (int j = 0; j < mZqList.size(); j++) {
                mZqList.get(j).setShow(false);
            }
            djqDcAdapter.setList(mZqList);
            // In discount mode the field can't be typed into, so only a discount tile can fill it.
            etMzPrice.setEnabled(false);
        }

        djqDcAdapter.setMsg(posMsg);
        // Switching modes always clears the field, since the ticks on the newly shown list were
        // just reset too.
        etMzPrice.setText("");
    }

    private void initAdapterClick() {
        djqDcAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Keeps at most one tile ticked: the tapped tile toggles and every other tile is
                // cleared in the same pass.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (i == position) {//选中
                        djqDcAdapter.getData().get(position).setShow(!djqDcAdapter.getData().get(i).getShow());
                        if (djqDcAdapter.getData().get(i).getShow()) {
                            if (posMsg == 0) {//金额
                                // In amount mode the tile's name is used directly as the face
                                // value.
                                etMzPrice.setText(djqDcAdapter.getData().get(i).getName());
                            } else {//折扣
                                //全免费
                                if (djqDcAdapter.getData().get(i).getName().equals("全免费")) {
                                    // The free tile makes the face value equal to the whole lease
                                    // price.
                                    etMzPrice.setText(ConvertUtil.roundOne(updateBeforeVO.getLeasePrice(), 2));
                                } else {
                                    //普通折扣计算方式
                                    double zkMz = 1 - ConvertUtil.convertToDouble(djqDcAdapter.getData().get(i).getName(), 0) / 10d;
                                    double finalZkMz = zkMz * updateBeforeVO.getLeasePrice();
                                    etMzPrice.setText(ConvertUtil.roundOne((finalZkMz), 2));
                                }
                            }
                        } else {
                            // Un-ticking the tapped tile clears the field, so no value remains
                            // from a tile that is no longer selected.
                            etMzPrice.setText("");
                        }
                    } else {//其他
                        djqDcAdapter.getData().get(i).setShow(false);
                    }
                }

                // The whole list is refreshed because the loop may have changed the tick on any
                // tile, not just the tapped one.
                djqDcAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds the description from two segments, a label and the usage text, each with its own
     * colour.
     */
    private SpannableStringBuilder getContent() {
        return TextStringUtils.getForegroundColorSpan(
                new TextColorPair("功能说明：", "#00332C"),
                new TextColorPair("房租单次优惠券默认为一旦保存成功，租客可在任意一期房租账单中使用，不受限制。", "#8A9997"));
    }

    //发送修改代金券的接口
    private void updateVouchers() {
        // Without the fetched data there is no renewal id to send, so the update is not attempted.
        if (updateBeforeVO == null) {
            ToasterUtils.show("网络访问失败");
            return;
        }
        VouchersUpdateDTO vouchersDTO = new VouchersUpdateDTO();
        // Only the face value, voucher id and renewal id go into the request; the chosen mode and
        // tile are not sent.
        vouchersDTO.setFaceValue(ConvertUtil.convertToDouble(etMzPrice.getText().toString(), 0));
        vouchersDTO.setVid(vid);
        vouchersDTO.setRenewalId(updateBeforeVO.getRenewalId());
        String updateVouchers = new Gson().toJson(vouchersDTO);
        HttpUtils.post(this, HttpUrlW.updateVouchers(), updateVouchers, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d("修改代金券 = " + data);
                CommonWorkResult result = GsonUtils.parseFromJson(data, CommonWorkResult.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                // The server's message is shown for every parsed reply, whether or not the update
                // succeeded.
                ToasterUtils.show(result.getMessage());
                if ("200".equals(result.getCode())) {
                    // The event carries the "finish" and "UpdateDjqDcActivity" tags and the sent
                    // DTO so a listening screen can recognise the update and read the new value;
                    // the screen closes only on code "200".
                    EventBus.getDefault().post(new EventBusModel("finish", "UpdateDjqDcActivity", vouchersDTO));
                    JzUpdateDjqDcActivity.this.finish();
                }
            }

            @Override
            public void Before() {
                JzUpdateDjqDcActivity.this.showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                JzUpdateDjqDcActivity.this.removeProgressDialog();
            }
        });
    }
}
