/*
 * Edits an existing voucher. initView binds the views, reads the "vid" extra and requests the
 * pre-update data. On code "200" that response is stored in updateBeforeVO, and initData fills in
 * the coupon name, the first payment it takes effect on, the lease price and the face value, and
 * collects the payment counts. The two wheel dialogs write the chosen coupon-name id into dicPos
 * and the chosen payment number into payCount. Submit posts a VouchersUpdateDTO built from those,
 * the edited face value and the stored renewal id. When that succeeds, it broadcasts an EventBus
 * "finish" event and closes.
 */
package com.velvorio.module_qtg.business.room.discount;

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

/**
 *  @类: QtgUpdateDjqDcMActivity 修改代金券
 */
public class QtgUpdateDjqDcMActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout commenBackBtn;
    private ImageView commenBackIv;
    private RelativeLayout commendTitle;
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
     * Voucher id from the intent; it is sent as "vouchersId" in the pre-update query and as vid in
     * the update.
     */
    private String vid;
    /**
     * Stays null until the pre-update request returns code "200"; updateVouchers refuses to submit
     * while it is null.
     */
    private VouchersUpdateBeforeVO updateBeforeVO = null;
    private List<DicVO> dicVOSList = new ArrayList<>();
    /**
     * Id of the selected coupon_name dictionary entry and the value submitted as vouchersId; empty
     * until loaded or chosen.
     */
    private String dicPos = "";
    /**
     * Payment counts taken from the income list; these are the options offered by the
     * first-effective-time dialog.
     */
    private List<Integer> payCountList = new ArrayList<>();
    /**
     * 1-based payment number the voucher first applies to; the dialog preselects index payCount-1.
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
        vid = getIntent().getStringExtra("vid");
        setOnclickListeners(this, dyjNameLl, llStartTime, rtTj);
        // Issued after every view is bound, because the success callback writes into those views
        // through initData.
        updateBeforeVouchers();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_update_djq_dc_m;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_start_time://首次生效时间
                showIncomeDialog();
                break;
            case R.id.dyj_name_ll://抵扣券名称
                showDicDialog();
                break;
            case R.id.rt_tj://提交
                // Only an empty amount is rejected here; any other text is converted to a double
                // in updateVouchers.
                if (TextUtils.isEmpty(etMzPrice.getText().toString())) {
                    ToasterUtils.show("请输入抵扣金额");
                    return;
                }
                updateVouchers();
                break;
        }
    }

    /**
     * 修改抵扣券获取相关数据
     */
    private void updateBeforeVouchers() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("vouchersId", vid, new boolean[0]);
        HttpUtils.get(this, HttpUrlW.updateBeforeVouchers(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("修改代金券获取相关数据 = " + result);
                VouchersUpdateBeforeVOModel model = GsonUtils.parseFromJson(result, VouchersUpdateBeforeVOModel.class);
                // A null model means the body could not be parsed. A parsed response with a code
                // other than "200" is ignored without a message, leaving the fields blank and
                // updateBeforeVO null.
                if (null == model) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if ("200".equals(model.getCode())) {
                    updateBeforeVO = model.getData();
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
        if (updateBeforeVO != null) {
            // The server's vouchersId is the key into the coupon_name dictionary, not the vid
            // received in the intent.
            dicPos = updateBeforeVO.getVouchersId();//dic key
            if (updateBeforeVO.getDicList().size() > 0) {
                dicVOSList.clear();
                dicVOSList.addAll(updateBeforeVO.getDicList());
                //从dicVOSList中找到字典为coupon_name的dicList
                List<DicNameVO> dicNameVOS = setDicList();
                if (dicNameVOS != null && dicNameVOS.size() > 0) {
                    // The loop does not stop at a match, so if ids repeat, the last matching name
                    // is shown.
                    for (int i = 0; i < dicNameVOS.size(); i++) {
                        if (dicNameVOS.get(i).getId().equals(dicPos)) {
                            //初始化抵扣券名称
                            dyjNameTv.setText(dicNameVOS.get(i).getName());
                        }
                    }
                }
            }
            // Effect time is a payment number, e.g. 3 is shown as "第3次缴费" and preselects index 2
            // in the dialog.
            payCount = updateBeforeVO.getEffectTime();
            tvStartTime.setText("第" + updateBeforeVO.getEffectTime() + "次缴费");
            // Both amounts are rounded to two decimals for display through ConvertUtil.roundOne.
            dkPriceTv.setText(ConvertUtil.roundOne(updateBeforeVO.getLeasePrice(), 2));
            etMzPrice.setText(ConvertUtil.roundOne(updateBeforeVO.getFaceValue(), 2));
            // The list is rebuilt only when the income list is non-empty; otherwise payCountList
            // keeps its earlier contents, which start empty.
            if (null != updateBeforeVO.getIncomeList() && updateBeforeVO.getIncomeList().size() > 0) {
                payCountList.clear();
                for (int i = 0; i < updateBeforeVO.getIncomeList().size(); i++) {
                    payCountList.add(updateBeforeVO.getIncomeList().get(i).getPayCount());
                }
            }
        }
        // Input settings are applied even when updateBeforeVO is null, so the amount field is
        // always configured once the request succeeds.
        etMzPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Nine characters in all, counting the decimal point.
        etMzPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        etMzPrice.addTextChangedListener(new MoneyTextWatcher() {
            @Override
            public void onTextReady(String content) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        textDec.setText(getContent());//功能说明
    }

    /**
     * 获取dicList列表
     */
    private List<DicNameVO> setDicList() {
        // Returns an empty list when no coupon_name dictionary exists; when one is found, its own
        // list is returned, which the callers still null-check.
        List<DicNameVO> dicNameVOS = new ArrayList<>();
        for (int i = 0; i < dicVOSList.size(); i++) {
            if (dicVOSList.get(i).getName().equals("coupon_name")) {//代金券名称
                dicNameVOS = dicVOSList.get(i).getDicList();
                break;
            }
        }
        return dicNameVOS;
    }

    /**
     * 抵扣券名称
     */
    private void showDicDialog() {
        // The dialog is shown first and receives its data right after, from the same list initData
        // used.
        ChannelDialog dialog = new ChannelDialog(channelOnSelectListener, "请选择抵扣券");

        dialog.show(getSupportFragmentManager(), "DayDialog");
        //从dicVOSList中找到字典为coupon_name的dicList
        List<DicNameVO> dicNameVOS = setDicList();
        if (dicNameVOS != null && dicNameVOS.size() > 0) {
            // If dicPos is set but matches no entry, setData is never called and the dialog opens
            // without options.
            if (!dicPos.equals("")) {
                int dicPosition = -1;
                //提前查找选中的选项
                reduceNotSelect:
                for (int i = 0; i < dicNameVOS.size(); i++) {
                    if (dicNameVOS.get(i).getId().equals(dicPos)) {
                        dicPosition = i;
                        break reduceNotSelect;
                    }
                }
                if (dicPosition != -1) {
                    dialog.setData(dicNameVOS, dicPosition);
                }
            } else {
                // With no current selection, the first coupon name is preselected.
                dialog.setData(dicNameVOS, 0);
            }
        }
    }

    /**
     * 设置一个回调接口
     */
    WheelSelectOneDialog.OnSelectListener<DicNameVO> channelOnSelectListener = new WheelSelectOneDialog.OnSelectListener<DicNameVO>() {
        @Override
        public void selected(DicNameVO dicNameVO) {
            // Changing the selection changes what updateVouchers sends as vouchersId.
            dicPos = dicNameVO.getId();
            dyjNameTv.setText(dicNameVO.getName());
        }
    };

    /**
     *  首次生效时间
     */
    private void showIncomeDialog() {
        IncomeListDialog dialog = new IncomeListDialog(incomeVOOnSelectListener, "请选择首次生效时间");
        dialog.show(getSupportFragmentManager(), "DayDialog");
        //默认选中当前缴费次数
        dialog.setData(payCountList, payCount-1);
    }

    /**
     * 设置一个回调接口
     */
    WheelSelectOneDialog.OnSelectListener<Integer> incomeVOOnSelectListener = new WheelSelectOneDialog.OnSelectListener<Integer>() {
        @Override
        public void selected(Integer message) {
            // The selected value is the payment count itself, not its index in the list.
            payCount = message;
            tvStartTime.setText("第"+message+"次缴费");
        }
    };
    /**
     * 功能说明
     */
    private SpannableStringBuilder getContent() {
        // Builds a two-part colored text: a dark label followed by the grey description explaining
        // how unused vouchers accumulate across payments.
        SpannableStringBuilder coupon_Desc = TextStringUtils.getForegroundColorSpan(
                new TextColorPair("功能说明：", "#00332C"),
                new TextColorPair("抵扣券在生效后的任意一期均可抵扣，如第一期租客忘记了抵扣，第二期即会出现2张可抵扣券。" +
                        "", "#5C6665"));
        return coupon_Desc;
    }

    /**
     * 修改代金券
     */
    private void updateVouchers() {
        // Without the pre-update data there is no renewal id, so the submit stops here.
        if (updateBeforeVO == null) {
            ToasterUtils.show("网络访问失败");
            return;
        }
        final VouchersUpdateDTO vouchersDTO = new VouchersUpdateDTO();
        // Text that cannot be converted yields the fallback 0.
        vouchersDTO.setFaceValue(ConvertUtil.convertToDouble(etMzPrice.getText().toString(),0));
        vouchersDTO.setVid(vid);
        // The coupon-name key, either from the loaded data or from the dialog selection.
        vouchersDTO.setVouchersId(dicPos);
        // updateBeforeVO is only set after the pre-update request returns code "200"; submit
        // returns early above until then.
        vouchersDTO.setRenewalId(updateBeforeVO.getRenewalId());
        // The 1-based payment number picked in the dialog, or the loaded effect time.
        vouchersDTO.setEffectTime(payCount);
        HttpUtils.post(this, HttpUrlW.updateVouchers(), new Gson().toJson(vouchersDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("修改代金券 = " + result);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (null == commonWorkResult) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server message is shown for every parsed response, whether it succeeded or
                // failed.
                ToasterUtils.show(commonWorkResult.getMessage());
                if ("200".equals(commonWorkResult.getCode())) {
                    // Listeners receive the submitted DTO and the displayed coupon name, tagged
                    // "UpdateDjqDcMActivity", so they can refresh without reloading.
                    EventBus.getDefault().post(new EventBusModel("finish", "UpdateDjqDcMActivity",vouchersDTO,dyjNameTv.getText().toString()));
                    // The screen closes only on code "200"; on any other code it stays open so the
                    // user can retry.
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
