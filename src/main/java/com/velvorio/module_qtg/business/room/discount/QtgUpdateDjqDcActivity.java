/*
 * Lets the user change the face value of an existing single-use rent voucher. initView reads the
 * voucher id from the intent and requests the voucher's current data. Only a 200 reply builds the
 * preset tiles and fills the amount field. Two tabs switch the grid between fixed amounts and
 * discount levels, and a discount tile turns the lease price into an amount. Submitting posts the
 * amount with the voucher and renewal ids, then posts an EventBus event and closes the screen on
 * success.
 */
package com.velvorio.module_qtg.business.room.discount;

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

public class QtgUpdateDjqDcActivity extends BaseActivity implements View.OnClickListener{

    private DjqDcAdapter djqDcAdapter;
    private RoundTextView typeJeRt;
    private RoundTextView typeZkRt;
    private EditText etMzPrice;
    private RecyclerView dcRv;
    private TextView textDec;
    private ImageView ivSelect;
    private RoundTextView rtTj;

    /**
     * Holds the two tab buttons in tab order, so a button's index equals the tab number passed to
     * setRoundTextView (0 amounts, 1 discounts).
     */
    private List<RoundTextView> roundTextViewList;

    /**
     * Both tile lists are created only in initData, after a 200 reply; until then they are null
     * and tab taps are ignored.
     */
    private List<DjqDcModel> mPriceList;
    private List<DjqDcModel> mZqList;

    /**
     * The active tab: 0 for fixed amounts, 1 for discount levels. The tile click handler reads it
     * to decide how to fill the amount field.
     */
    private int posMsg = 0;
    private String vid;
    /**
     * Supplies the saved face value, the lease price used for discount tiles and the renewal id
     * sent on submit.
     */
    private VouchersUpdateBeforeVO updateBeforeVO = null;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_update_djq_dc;
    }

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

        // The same id is sent with the initial request and again as the voucher id on submit.
        vid = getIntent().getStringExtra("vid");

        roundTextViewList = new ArrayList<>();
        roundTextViewList.add(typeJeRt);
        roundTextViewList.add(typeZkRt);
        setOnclickListeners(this, typeJeRt, typeZkRt,rtTj);

        textDec.setText(getContent());
        dcRv.setLayoutManager(new GridLayoutManager(this,3));
        djqDcAdapter = new DjqDcAdapter(R.layout.adapter_fragment_djq_dc_item,new ArrayList<>());
        dcRv.setAdapter(djqDcAdapter);
        // The rest of the setup, meaning the input rules, tiles and click handling, waits for this
        // request's successful response.
        updateBeforeVouchers();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.type_je_rt) {
            setRoundTextView(0);
        } else if (id == R.id.type_zk_rt) {
            setRoundTextView(1);
        } else if (id == R.id.rt_tj) {
            // Only an empty field is refused here; turning the text into a number happens in
            // updateVouchers.
            if (TextUtils.isEmpty(etMzPrice.getText().toString())){
                ToasterUtils.show("请输入面值金额");
                return;
            }
            updateVouchers();
        }
    }

    /**
     * 修改代金券获取相关数据
     */
    private void updateBeforeVouchers() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("vouchersId", vid, new boolean[0]);
        HttpUtils.get(this, HttpUrlW.updateBeforeVouchers(), params, new HttpCallBack() {
            @Override
            public void OnSucceess(String s) {
                Logger.d("修改代金券获取相关数据 = " + s);
                VouchersUpdateBeforeVOModel model = GsonUtils.parseFromJson(s, VouchersUpdateBeforeVOModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // On any other code nothing is shown, and the grid and field stay unset.
                if ("200".equals(model.getCode())) {
                    // The field stays null on a non-200 code or a failed request, and
                    // submitting is refused while it is null.
                    updateBeforeVO = model.getData();
                    initData();
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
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
        // The length filter allows at most nine characters, counting the decimal point: room
        // for an amount below one million with two decimals (999999.99), as a tile or the saved
        // face value sets it.
        etMzPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        etMzPrice.addTextChangedListener(new MoneyTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextReady(String textResult) {

            }
        });
        // Fixed-amount tiles: a tile's name is copied into the amount field as-is when it is
        // picked.
        mPriceList = new ArrayList<>();
        mPriceList.add(new DjqDcModel("100",false));
        mPriceList.add(new DjqDcModel("200",false));
        mPriceList.add(new DjqDcModel("300",false));
        mPriceList.add(new DjqDcModel("400",false));
        mPriceList.add(new DjqDcModel("500",false));
        mPriceList.add(new DjqDcModel("600",false));
        mPriceList.add(new DjqDcModel("800",false));
        mPriceList.add(new DjqDcModel("1000",false));

        // Discount tiles, where a name is the number of tenths the tenant still pays. The amount
        // is worked out from the lease price in the click handler, and the last tile is matched by
        // its text.
        mZqList = new ArrayList<>();
        mZqList.add(new DjqDcModel("9",false));
        mZqList.add(new DjqDcModel("8",false));
        mZqList.add(new DjqDcModel("7",false));
        mZqList.add(new DjqDcModel("6",false));
        mZqList.add(new DjqDcModel("5",false));
        mZqList.add(new DjqDcModel("4",false));
        mZqList.add(new DjqDcModel("3",false));
        mZqList.add(new DjqDcModel("2",false));
        mZqList.add(new DjqDcModel("1",false));
        mZqList.add(new DjqDcModel("全免费",false));
        // The click handler is attached before initDataResult puts the amount tiles into the
        // adapter.
        initAdapterClick();
        initDataResult();
    }

    private void initDataResult(){
        if (updateBeforeVO != null){
            // The saved value is shown rounded to two decimals. The same string is compared with
            // the tile names, so a tile is marked only when its name equals that text exactly.
            etMzPrice.setText(ConvertUtil.roundOne(updateBeforeVO.getFaceValue(), 2));
            for (int i=0;i<mPriceList.size();i++){
                if (mPriceList.get(i).getName().equals(ConvertUtil.roundOne(updateBeforeVO.getFaceValue(), 2))){
                    mPriceList.get(i).setShow(true);
                }
            }
            // The screen always opens on the amount tab with the field editable. posMsg stays 0
            // and the tab button styles are left as the layout draws them.
            djqDcAdapter.setList(mPriceList);
            etMzPrice.setEnabled(true);
            djqDcAdapter.setMsg(0);
        }
    }

    /**
     * 动态更换样式
     */
    private void setRoundTextView(int i){
        // Guards against tab taps that arrive before the fetch has filled both lists.
        if (mPriceList == null || mZqList == null) {
            return;
        }
        posMsg = i;
        // The selected tab gets a blue background with white text; the other gets a white
        // background with grey text.
        for (int j=0;j<roundTextViewList.size();j++){
            roundTextViewList.get(j).getDelegate().setBackgroundColor((j==i)?Color.parseColor("#3665C0"):Color.parseColor("#FFFFFF"));
            roundTextViewList.get(j).setTextColor((j==i)? Color.parseColor("#FFFFFF"):Color.parseColor("#526663"));
        }
        // Switching tabs clears every mark in the list being shown. The amount tab allows typing,
        // while the discount tab disables the field so its value comes only from a tile.
        if (i==0){
            for (int k=0;k<mPriceList.size();k++){
                mPriceList.get(k).setShow(false);
            }
            djqDcAdapter.setList(mPriceList);
            etMzPrice.setEnabled(true);
        } else {
            for (int k=0;k<mZqList.size();k++){
                mZqList.get(k).setShow(false);
            }
            djqDcAdapter.setList(mZqList);
            etMzPrice.setEnabled(false);
        }
        djqDcAdapter.setMsg(posMsg);
        // Any amount entered before the switch is discarded, so submit is refused until a new
        // value is typed or picked.
        etMzPrice.setText("");
    }

    private void initAdapterClick(){
        djqDcAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Works as a single-select toggle. The tapped tile flips its mark and every other
                // tile is unmarked, so tapping a marked tile clears it and empties the field.
                for (int i=0;i<adapter.getData().size();i++){
                    if (i==position){
                        djqDcAdapter.getData().get(position).setShow(!djqDcAdapter.getData().get(i).getShow());
                        if (djqDcAdapter.getData().get(i).getShow()){
                            if (posMsg == 0){
                                // On the amount tab the tile's name becomes the amount.
                                etMzPrice.setText(djqDcAdapter.getData().get(i).getName());
                            } else {
                                if (djqDcAdapter.getData().get(i).getName().equals("全免费")){
                                    // The free tile sets the amount to the whole lease price,
                                    // giving a voucher that covers the full rent.
                                    etMzPrice.setText(ConvertUtil.roundOne(updateBeforeVO.getLeasePrice(), 2));
                                } else{
                                    double price10 = ConvertUtil.convertToDouble(djqDcAdapter.getData().get(i).getName(),0.0);
                                    // The voucher covers the part the tenant no longer pays. For
                                    // example, with a lease price of 1500 the "8" tile gives (1 -
                                    // 0.8) × 1500 = 300.
                                    double afterPrice = (1- (price10/10)) * updateBeforeVO.getLeasePrice();
                                    etMzPrice.setText(ConvertUtil.roundOne(afterPrice,2));
                                }
                            }
                        } else {
                            etMzPrice.setText("");
                        }
                    } else {
                        djqDcAdapter.getData().get(i).setShow(false);
                    }
                }
                // The whole grid is redrawn because the tap can change the marks on two tiles at
                // once.
                djqDcAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds the help text: the label in dark green and the explanation in grey, each colour given
     * as a hex string beside its text.
     */
    private SpannableStringBuilder getContent(){
        return TextStringUtils.getForegroundColorSpan(new TextColorPair("功能说明：","#00332C"),new TextColorPair("房租单次优惠券默认为一旦保存成功，租客可在任意一期房租账单中使用，不受限制。","#8A9997"));
    }

    /**
     * 更新代金券
     */
    private void updateVouchers(){
        // Blocks submitting when the voucher data never arrived, since the renewal id would be
        // missing.
        if (updateBeforeVO == null) {
            ToasterUtils.show("网络访问失败");
            return;
        }
        VouchersUpdateDTO vouchersDTO = new VouchersUpdateDTO();
        // The amount sent is parsed from the field text, not taken from a tile, so a typed value
        // replaces any tile choice.
        Double aDouble = ConvertUtil.convertToDouble(etMzPrice.getText().toString(), 0.0);
        vouchersDTO.setFaceValue(aDouble);
        vouchersDTO.setVid(vid);
        vouchersDTO.setRenewalId(updateBeforeVO.getRenewalId());
        // The request body is the DTO serialized to JSON with Gson.
        HttpUtils.post(this, HttpUrlW.updateVouchers(), new Gson().toJson(vouchersDTO), new HttpCallBack() {
            @Override
            public void OnSucceess(String s) {
                Logger.d("修改代金券 = " + s);
                CommonWorkResult workResult = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                if (workResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server's message is shown for every parsed reply, whether it reports success
                // or failure.
                ToasterUtils.show(workResult.getMessage());
                if ("200".equals(workResult.getCode())) {
                    // Only on code 200 is the event posted, carrying a "finish" action, a screen
                    // tag and the submitted DTO for listeners; the screen then closes.
                    EventBus.getDefault().post(new EventBusModel("finish","UpdateDjqDcActivity",vouchersDTO));
                    finish();
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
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
