/*
 * Activity screen that edits an existing voucher discount. On start it reads the "vid" extra and
 * loads the voucher's current settings with a GET request. A reply with code "200" fills in the
 * coupon name, the payment number it takes effect on, the lease price and the face value. Two
 * picker dialogs change the shared fields dicPos (coupon type id) and payCount (payment number),
 * which are read again on submit. Submitting posts a JSON DTO built from those fields and the
 * entered amount; on a "200" reply it posts an EventBus message and closes the screen.
 */
package com.velvorio.module_zz.business.room.discount;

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
import com.velvorio.module_all.dialog.ChannelDialog;
import com.velvorio.module_all.dialog.IncomeListDialog;
import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.DicNameVO;
import com.velvorio.module_zz.model.DicVO;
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

public class UpdateDjqDcMActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout commendTitle;
    private LinearLayout commenBackBtn;
    private ImageView commenBackIv;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private LinearLayout dyjNameLl;
    private TextView dyjNameTv;
    private LinearLayout llStartTime;
    private TextView tvStartTime;
    private TextView dkPriceTv;
    private EditText etMzPrice;
    private TextView textDec;
    private ImageView ivSelect;
    private RoundTextView rtTj;

    /**
     * Loaded pre-update data. It stays null until a load reply with code "200" arrives, and
     * updateVouchers refuses to submit while it is null.
     */
    private VouchersUpdateBeforeVO updateBeforeVO = null;
    private String vid;
    private List<DicVO> dicVOSList = new ArrayList<>();
    /**
     * Id of the selected coupon type. It starts empty, takes the loaded vouchersId, and is then
     * replaced by the coupon picker. showDicDialog treats an empty value as no selection and
     * preselects the first item.
     */
    private String dicPos ="";
    /**
     * Payment numbers offered by the effective-time picker, filled from the loaded income list.
     */
    private List<Integer> payCountList = new ArrayList<>();
    /**
     * Selected payment number, counted from 1. showIncomeDialog uses payCount-1 as the wheel
     * index, so a value of 3 opens the wheel at position 2.
     */
    private int payCount = 1;

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("修改优惠活动");
        commendTitle = findViewById(R.id.commend_title);
        commenBackBtn = findViewById(R.id.commen_back_btn);
        commenBackIv = findViewById(R.id.commen_back_iv);
        activityTitle = findViewById(R.id.activity_title);
        llRightButton = findViewById(R.id.ll_right_button);
        ivRightBotton = findViewById(R.id.iv_right_botton);
        tvRightButton = findViewById(R.id.tv_right_button);
        dyjNameLl = findViewById(R.id.dyj_name_ll);
        dyjNameTv = findViewById(R.id.dyj_name_tv);
        llStartTime = findViewById(R.id.ll_start_time);
        tvStartTime = findViewById(R.id.tv_start_time);
        dkPriceTv = findViewById(R.id.dk_price_tv);
        etMzPrice = findViewById(R.id.et_mz_price);
        textDec = findViewById(R.id.text_dec);
        ivSelect = findViewById(R.id.iv_select);
        rtTj = findViewById(R.id.rt_tj);

        // Voucher id passed in by the caller. It is sent as vouchersId when loading and as vid
        // when submitting.
        vid = getIntent().getStringExtra("vid");
        setOnclickListeners(this,dyjNameLl,llStartTime,rtTj);
        updateBeforeVouchers();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_update_djq_dc_m;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.dyj_name_ll:
                showDicDialog();
                break;
            case R.id.ll_start_time:
                showIncomeDialog();
                break;
            case R.id.rt_tj:
                // Only emptiness is checked here. The text is converted to a number later, in
                // updateVouchers.
                if(TextUtils.isEmpty(etMzPrice.getText().toString())){
                    ToasterUtils.show("请输入抵扣金额");
                    return;
                }
                updateVouchers();
                break;
        }
    }

    /**
     * Fetches the current settings for voucher vid. Before and Finished show and hide a progress
     * dialog around the request. A reply whose code is not "200" is ignored without a message,
     * which leaves updateBeforeVO null.
     */
    private void updateBeforeVouchers(){
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("vouchersId",vid, new boolean[0]);
        HttpUtils.get(this, HttpUrlW.updateBeforeVouchers(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d("修改代金券获取相关数据 = " + data);
                VouchersUpdateBeforeVOModel vouchersUpdateBeforeVOModel = GsonUtils.parseFromJson(data, VouchersUpdateBeforeVOModel.class);
                if (vouchersUpdateBeforeVOModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if ("200".equals(vouchersUpdateBeforeVOModel.getCode())) {
                    updateBeforeVO = vouchersUpdateBeforeVOModel.getData();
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

    /**
     * Copies the loaded values into the views. The input type, length filter and watcher on the
     * amount field are applied even when updateBeforeVO is null.
     */
    private void initData(){
        if(updateBeforeVO != null){
            // Starts the selection at the voucher's current coupon type id, so the coupon picker
            // later opens on that entry.
            dicPos = updateBeforeVO.getVouchersId();
            if(updateBeforeVO.getDicList().size() > 0){
                dicVOSList.clear();
                dicVOSList.addAll(updateBeforeVO.getDicList());

                List<DicNameVO> couponsList = setDicList();
                if(couponsList != null && couponsList.size() > 0){
                    for (int i = 0;i<couponsList.size();i++){
                        // Shows the name whose id matches dicPos. If no id matches, dyjNameTv
                        // keeps whatever text it already had.
                        if(couponsList.get(i).getId().equals(dicPos)){
                            dyjNameTv.setText(couponsList.get(i).getName());
                        }
                    }
                }
            }


            // The label and the picker index both come from effectTime. For example, an effectTime
            // of 2 shows "第2次缴费" and opens the picker at index 1.
            payCount = updateBeforeVO.getEffectTime();
            tvStartTime.setText("第"+updateBeforeVO.getEffectTime()+"次缴费");
            // Lease price and face value are formatted by ConvertUtil.roundOne with the argument
            // 2.
            dkPriceTv.setText(ConvertUtil.roundOne(updateBeforeVO.getLeasePrice(),2));
            etMzPrice.setText(ConvertUtil.roundOne(updateBeforeVO.getFaceValue(),2));

            // The list is replaced only when the reply carries entries. A null or empty income
            // list keeps the previous contents.
            if(updateBeforeVO.getIncomeList() != null && updateBeforeVO.getIncomeList().size() >0){
                payCountList.clear();
                for (int i = 0;i<updateBeforeVO.getIncomeList().size();i++){
                    payCountList.add(updateBeforeVO.getIncomeList().get(i).getPayCount());
                }
            }

        }
        etMzPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Caps the amount field at 9 characters, and the decimal point counts as one of them.
        etMzPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        // All three overrides are empty, so this screen adds no handling of its own to the
        // watcher.
        etMzPrice.addTextChangedListener(new MoneyTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextReady(String currString) {

            }
        });

        textDec.setText(getContent());
    }

    /**
     * Returns the sub-list of the first dictionary group named "coupon_name". If no group has that
     * name, it returns a new empty list.
     */
    private List<DicNameVO> setDicList(){
        List<DicNameVO> dicNameVOS = new ArrayList<>();

        for (int i = 0;i<dicVOSList.size();i++){
            if(dicVOSList.get(i).getName().equals("coupon_name")){
                dicNameVOS = dicVOSList.get(i).getDicList();
                break;
            }
        }
        return dicNameVOS;
    }

    /**
     * The dialog is shown first and its data is set afterwards. If dicPos is non-empty but matches
     * no id, setData is never called. An empty dicPos preselects index 0.
     */
    private void showDicDialog() {
        ChannelDialog dialog = new ChannelDialog(channelOnSelectListener,"请选择抵扣券");
        dialog.show(getSupportFragmentManager(), "DayDialog");
        List<DicNameVO> list = setDicList();
        if(list != null && list.size()>0){
            if(!dicPos.equals("")){
                int position = -1;
                for (int i = 0;i<list.size();i++){
                    if(list.get(i).getId().equals(dicPos)){
                        position = i;
                        break;
                    }
                }
                if(position != -1){
                    dialog.setData(list, position);
                }
            }else {
                dialog.setData(list, 0);
            }
        }
    }

    /**
     * Picker callback that replaces dicPos with the chosen id and shows the chosen name. Both
     * values are read again on submit.
     */
    WheelSelectOneDialog.OnSelectListener<DicNameVO> channelOnSelectListener = new WheelSelectOneDialog.OnSelectListener<DicNameVO>() {
        @Override
        public void selected(DicNameVO dicListDTOT) {
            dicPos = dicListDTOT.getId();
            dyjNameTv.setText(dicListDTOT.getName());
        }
    };

    /**
     * Opens the payment-number picker at index payCount-1. This index matches only if payCountList
     * holds 1, 2, 3 and so on in order; for example, payCount 1 maps to index 0.
     */
    private void showIncomeDialog() {
        IncomeListDialog dialog = new IncomeListDialog(incomeVOOnSelectListener,"请选择首次生效时间");
        dialog.show(getSupportFragmentManager(), "DayDialog");
        dialog.setData(payCountList, payCount-1);
    }

    /**
     * Stores the chosen number in the activity's field and updates the label. The parameter has
     * the same name as the field, so the assignment needs the qualified name.
     */
    WheelSelectOneDialog.OnSelectListener<Integer> incomeVOOnSelectListener = new WheelSelectOneDialog.OnSelectListener<Integer>() {
        @Override
        public void selected(Integer payCount) {
            UpdateDjqDcMActivity.this.payCount = payCount;
            String payCountStr = "第"+payCount+"次缴费";
            tvStartTime.setText(payCountStr);
        }
    };

    /**
     * Builds the explanation text from two coloured segments: a dark heading and grey body text.
     * The body explains that a voucher can be applied in any period after it takes effect, and
     * that unused vouchers add up.
     */
    private SpannableStringBuilder getContent(){
        return TextStringUtils.getForegroundColorSpan(
                new TextColorPair("功能说明：","#00332C"),
                new TextColorPair("抵扣券在生效后的任意一期均可抵扣，如第一期租客忘记了抵扣，第二期即会出现2张可抵扣券。","#5C6665")
        );
    }

    /**
     * Builds the update from the entered face value, vid, dicPos, the loaded renewalId and
     * payCount.
     */
    private void updateVouchers(){
        if (updateBeforeVO == null) {
            ToasterUtils.show("网络访问失败");
            return;
        }
        final VouchersUpdateDTO vouchersDTO = new VouchersUpdateDTO();
        vouchersDTO.setFaceValue(ConvertUtil.convertToDouble(etMzPrice.getText().toString(),0));
        vouchersDTO.setVid(vid);
        vouchersDTO.setVouchersId(dicPos);
        // updateBeforeVO is set only by a successful load; submit returns early above until that
        // reply arrives with code "200".
        vouchersDTO.setRenewalId(updateBeforeVO.getRenewalId());
        vouchersDTO.setEffectTime(payCount);

        // The DTO is sent as a JSON string in the POST body.
        String dtoStr = new Gson().toJson(vouchersDTO);
        HttpUtils.post(this, HttpUrlW.updateVouchers(),dtoStr, new HttpCallBack() {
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
                // The server's message is shown for every reply that parses, whether or not it
                // succeeded.
                ToasterUtils.show(commonWorkResult.getMessage());
                if ("200".equals(commonWorkResult.getCode())) {
                    // The event carries the "finish" tag, this activity's name, the submitted DTO
                    // and the coupon name as displayed. It is posted before finish() so that
                    // listeners receive it while this screen is closing.
                    EventBus.getDefault().post(new EventBusModel("finish","UpdateDjqDcMActivity",vouchersDTO,dyjNameTv.getText().toString()));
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
