/*
 * Lets the user edit an existing voucher: it loads the voucher's current data by id, fills the
 * form, and posts the edited values back. initView reads the id from the intent extra "vid" and
 * starts a GET request. A reply with code "200" is stored in updateBeforeVO, and initData copies
 * it into the views and into the option lists behind the two picker dialogs. The pickers write
 * their choices into the shared fields dicPos and payCount, and the submit button sends these with
 * the typed amount in a VouchersUpdateDTO. On a "200" reply the result is broadcast over EventBus
 * and the screen closes.
 */
package com.velvorio.module_all.activity;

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

public class HzUpdateDjqDcMActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout commendTitle;
    private LinearLayout commenBackBtn;
    private ImageView commenBackIv;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private EditText etMzPrice;
    private TextView textDec;
    private ImageView ivSelect;
    private LinearLayout llStartTime;
    private TextView tvStartTime;
    private RoundTextView rtTj;
    private LinearLayout dyjNameLl;
    private TextView dyjNameTv;
    private TextView dkPriceTv;
    /**
     * Server data for the voucher being edited; it stays null until the load succeeds with code
     * "200", and updateVouchers checks it before submitting.
     */
    private VouchersUpdateBeforeVO updateBeforeVO = null;
    /**
     * Dictionary groups from the load; setDicList searches them for the coupon-name group.
     */
    private List<DicVO> dicVOSList = new ArrayList<>();
    /**
     * Id of the selected coupon name; it starts as the loaded vouchersId, is replaced by the name
     * picker, and is sent as vouchersId.
     */
    private String dicPos = "";
    private String vid;
    /**
     * Pay counts offered by the effect-time picker, one per income entry, in load order.
     */
    private List<Integer> payCountList = new ArrayList<>();
    /**
     * Payment number from which the voucher takes effect; it stays 1 until the load or the picker
     * replaces it.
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
        // The id must be read before the load below, because it is the vouchersId request
        // parameter and is also sent back as vid on submit.
        vid = getIntent().getStringExtra("vid");
        setOnclickListeners(this, dyjNameLl, llStartTime, rtTj);
        updateBeforeVouchers();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dyj_name_ll:
                showDicDialog();// 优惠券名称
                break;
            case R.id.ll_start_time:
                showIncomeDialog();// 生效时间
                break;
            case R.id.rt_tj:
                // Only emptiness is checked here; the text itself is converted when the DTO is
                // built.
                if (TextUtils.isEmpty(etMzPrice.getText().toString())) {
                    ToasterUtils.show("请输入抵扣金额");
                } else {
                    updateVouchers();
                }
                break;
        }
    }


    //修改抵扣券前获取基础信息
    private void updateBeforeVouchers() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("vouchersId", vid);
        HttpUtils.get(this, HttpUrlW.updateBeforeVouchers(), httpParams, new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog("请稍候");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("修改代金券获取相关数据 = " + s);
                // A null parse result and a non-"200" code are handled differently: the first
                // shows a toast, the second leaves the form unfilled with no message.
                VouchersUpdateBeforeVOModel model = GsonUtils.parseFromJson(s, VouchersUpdateBeforeVOModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if ("200".equals(model.getCode())) {
                    updateBeforeVO = model.getData();
                    initData();
                }
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }
        });
    }

    private void initData() {
        if (updateBeforeVO != null) {
            dicPos = updateBeforeVO.getVouchersId();
            if (updateBeforeVO.getDicList().size() > 0) {
                dicVOSList.clear();
                dicVOSList.addAll(updateBeforeVO.getDicList());
                List<DicNameVO> list = setDicList();
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        // The loop has no break, so if several entries share the id, the last
                        // one's name is shown.
                        if (list.get(i).getId().equals(dicPos)) {
                            dyjNameTv.setText(list.get(i).getName());
                        }
                    }
                }
            }
            // The effect time also sets the picker's starting pay count; for example, 2 shows as
            // the second payment and opens the wheel at index 1.
            payCount = updateBeforeVO.getEffectTime();
            tvStartTime.setText("第" + updateBeforeVO.getEffectTime() + "次缴费");
            dkPriceTv.setText(ConvertUtil.roundOne(Double.valueOf(updateBeforeVO.getLeasePrice()), 2));
            etMzPrice.setText(ConvertUtil.roundOne(Double.valueOf(updateBeforeVO.getFaceValue()), 2));
            if (updateBeforeVO.getIncomeList() != null && updateBeforeVO.getIncomeList().size() > 0) {
                payCountList.clear();
                for (int i = 0; i < updateBeforeVO.getIncomeList().size(); i++) {

                    payCountList.add(updateBeforeVO.getIncomeList().get(i).getPayCount());
                }
            }
        }
        etMzPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // LengthFilter counts characters, so the decimal point uses one of the nine; for example,
        // 1234567.8 fills it.
        etMzPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        // The three overrides here add no behaviour of their own.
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
        // The help text is set here, and initData is only called after a "200" load, so the text
        // stays blank until then.
        textDec.setText(getContent());
    }

    /**
     * Returns the entries of the first group named "coupon_name", or an empty list when no such
     * group exists.
     */
    private List<DicNameVO> setDicList() {
        List<DicNameVO> list = new ArrayList<>();
        for (int i = 0; i < dicVOSList.size(); i++) {
            if (dicVOSList.get(i).getName().equals("coupon_name")) {
                list = dicVOSList.get(i).getDicList();
                break;
            }
        }
        return list;
    }

    /**
     * 显示优惠券名称对话框
     */
    private void showDicDialog() {
        ChannelDialog dialog = new ChannelDialog(channelOnSelectListener, "请选择抵扣券");
        // The dialog is shown before setData is called, so it receives its entries after it has
        // been shown.
        dialog.show(getSupportFragmentManager(), "DayDialog");
        List<DicNameVO> list = setDicList();
        if (list != null && list.size() > 0) {

            // With no current id, the wheel starts at the first entry; with an id that is not in
            // the list, setData is not called.
            if (!dicPos.equals("")) {
                int index = -1;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getId().equals(dicPos)) {
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    dialog.setData(list, index);
                }
            }else {
                dialog.setData(list, 0);
            }
        }

    }

    WheelSelectOneDialog.OnSelectListener<DicNameVO> channelOnSelectListener = new WheelSelectOneDialog.OnSelectListener<DicNameVO>() {
        @Override
        public void selected(DicNameVO selected) {
            // Stores the id rather than the position; showDicDialog searches the list for this id
            // to set the starting position next time.
            dicPos = selected.getId();
            dyjNameTv.setText(selected.getName());
        }

    };

    /**
     * 选择首次生效时间
     */
    private void showIncomeDialog() {
        IncomeListDialog dialog = new IncomeListDialog(incomeVOOnSelectListener, "请选择首次生效时间");
        dialog.show(getSupportFragmentManager(), "DayDialog");
        // payCount - 1 is the start index: with payCount 3 the wheel opens at position 2, which
        // holds pay count 3 only when payCountList starts at 1 and rises by one.
        dialog.setData(payCountList, payCount - 1);
    }

    WheelSelectOneDialog.OnSelectListener<Integer> incomeVOOnSelectListener = new WheelSelectOneDialog.OnSelectListener<Integer>() {
        @Override
        public void selected(Integer selected) {
            payCount = selected;
            tvStartTime.setText("第" + selected + "次缴费");
        }

    };

    /**
     * Builds two-part text: the label coloured #00332C, followed by the explanation coloured
     * #5C6665.
     */
    private SpannableStringBuilder getContent() {
        return TextStringUtils.getForegroundColorSpan(new TextColorPair("功能说明：", "#00332C"),
                new TextColorPair("抵扣券在生效后的任意一期均可抵扣，如第一期租客忘记了抵扣，第二期即会出现2张可抵扣券。",
                        "#5C6665"));
    }

    private void updateVouchers() {
        if (updateBeforeVO == null) {
            ToasterUtils.show("网络连接出错");
            return;
        }
        VouchersUpdateDTO vouchersDTO = new VouchersUpdateDTO();
        vouchersDTO.setFaceValue(ConvertUtil.convertToDouble(etMzPrice.getText().toString(), 0));
        vouchersDTO.setVid(vid);
        // dicPos goes out as vouchersId while the intent id goes as vid, so the chosen coupon name
        // and the voucher record travel in separate fields.
        vouchersDTO.setVouchersId(dicPos);
        // updateBeforeVO is only set by a successful load; submit returns early above until that
        // load returns "200".
        vouchersDTO.setRenewalId(updateBeforeVO.getRenewalId());
        vouchersDTO.setEffectTime(payCount);

        // The DTO is sent as a JSON body built with Gson, not as form parameters like the load
        // request.
        HttpUtils.post(this, HttpUrlW.updateVouchers(), new Gson().toJson(vouchersDTO), new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog("请稍候");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("修改代金券 = " + s);
                CommonWorkResult result = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server message is shown for every parsed reply, success or not; only code
                // "200" closes the screen.
                ToasterUtils.show(result.getMessage());
                if ("200".equals(result.getCode())) {
                    // Subscribers receive the tag "finish", the source name, the submitted DTO and
                    // the coupon name as currently displayed.
                    EventBus.getDefault().post(new EventBusModel("finish", "UpdateDjqDcMActivity", vouchersDTO, dyjNameTv.getText().toString()));
                    finish();
                }
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_update_djq_dc_m;
    }
}
