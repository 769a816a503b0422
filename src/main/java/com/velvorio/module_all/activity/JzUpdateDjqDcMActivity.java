/*
 * Edits an existing voucher discount. On start it reads the voucher id from the launching intent,
 * fetches the current settings with a GET request and fills the name, effective-payment, rent and
 * face-value views. The user can then pick a coupon name in a wheel dialog and an effective
 * payment count in a list dialog, and enter a new face value. Submitting posts the edited fields
 * as JSON; on a "200" code it posts a finish event on the default EventBus and closes. Submission
 * needs the prefetched data to have arrived, because the renewal id is taken from it.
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

/**
 * 修改代金券优惠活动
 */

public class JzUpdateDjqDcMActivity extends BaseActivity implements View.OnClickListener {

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
     * Voucher id from the "vid" intent extra, sent as vouchersId in the prefetch and as vid in the
     * update.
     */
    private String vid;
    /**
     * Stays null until the prefetch returns code "200"; while null, updateVouchers refuses to
     * submit.
     */
    private VouchersUpdateBeforeVO updateBeforeVO = null;
    /**
     * Dictionary groups from the prefetch; setDicList looks for the group named "coupon_name"
     * among them.
     */
    private List<DicVO> dicVOSList = new ArrayList<>();//字典表数据
    /**
     * Id of the chosen coupon name. It is seeded from the prefetched vouchersId, replaced by a
     * dialog selection, and submitted as vouchersId; the empty default makes the name dialog
     * preselect its first entry.
     */
    private String dicPos = "";//选中的字典项id
    /**
     * Payment counts offered by the effective-time dialog, built from the prefetched income list.
     */
    private List<Integer> payCountList = new ArrayList<>();//可选的缴费次数列表
    /**
     * Defaults to 1 so that the dialog index payCount - 1 is 0 before data arrives.
     */
    private int payCount = 1;//生效的缴费次数

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("修改优惠活动");

        commendTitle = (RelativeLayout) findViewById(R.id.commend_title);
        commenBackBtn = (LinearLayout) findViewById(R.id.commen_back_btn);
        commenBackIv = (ImageView) findViewById(R.id.commen_back_iv);
        activityTitle = (TextView) findViewById(R.id.activity_title);
        llRightButton = (LinearLayout) findViewById(R.id.ll_right_button);
        ivRightBotton = (ImageView) findViewById(R.id.iv_right_botton);
        tvRightButton = (TextView) findViewById(R.id.tv_right_button);
        dyjNameLl = (LinearLayout) findViewById(R.id.dyj_name_ll);
        dyjNameTv = (TextView) findViewById(R.id.dyj_name_tv);
        llStartTime = (LinearLayout) findViewById(R.id.ll_start_time);
        tvStartTime = (TextView) findViewById(R.id.tv_start_time);
        dkPriceTv = (TextView) findViewById(R.id.dk_price_tv);
        etMzPrice = (EditText) findViewById(R.id.et_mz_price);
        textDec = (TextView) findViewById(R.id.text_dec);
        ivSelect = (ImageView) findViewById(R.id.iv_select);
        rtTj = (RoundTextView) findViewById(R.id.rt_tj);

        vid = getIntent().getStringExtra("vid");

        // Listeners are attached before the data loads, so a tap on the name row before the
        // response finds an empty dictionary and shows the dialog without data.
        setOnclickListeners(this, dyjNameLl, llStartTime, rtTj);
        updateBeforeVouchers();//修改代金券优惠之前获取相关数据的接口
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dyj_name_ll:
                showDicDialog(); //优惠券名称选择
                break;
            case R.id.ll_start_time://选择生效时间
                showIncomeDialog();
                break;
            case R.id.rt_tj:
                // Only emptiness is checked here; the entered text is converted when the DTO is
                // built.
                if (TextUtils.isEmpty(etMzPrice.getText().toString())) {
                    ToasterUtils.show("请输入抵扣金额");
                    return;
                }

                updateVouchers();//修改代金券优惠
                break;
        }
    }

    /**
     * 修改代金券优惠之前获取相关数据的接口
     */
    private void updateBeforeVouchers() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("vouchersId", vid);
        // Before shows the progress dialog and Finished removes it, so the dialog wraps the whole
        // request.
        HttpUtils.get(this, HttpUrlW.updateBeforeVouchers(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("修改代金券获取相关数据 = " + s);
                VouchersUpdateBeforeVOModel model = GsonUtils.parseFromJson(s, VouchersUpdateBeforeVOModel.class);
                // A null model means the body could not be parsed; a non-200 code leaves the
                // fields unfilled and updateBeforeVO null, so a later submit shows the failure
                // toast.
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if ("200".equals(model.getCode())) {
                    updateBeforeVO = model.getData();
                    initData();//初始化布局数据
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
     * 初始化布局数据
     */
    private void initData() {
        // Even without data, the face-value field still gets its input type, length filter and
        // explanation text below.
        if (updateBeforeVO != null) {
            dicPos = updateBeforeVO.getVouchersId();
            if (updateBeforeVO.getDicList().size() > 0) {
                dicVOSList.clear();
                dicVOSList.addAll(updateBeforeVO.getDicList());
                List<DicNameVO> li = setDicList();
                if (li != null && li.size() > 0) {
                    // The loop does not stop at the first hit, so if ids repeat, the name of the
                    // last match is shown.
                    for (int i = 0; i < li.size(); i++) {
                        if (li.get(i).getId().equals(dicPos)) {
                            dyjNameTv.setText(li.get(i).getName());
                        }
                    }
                }
            }
            // The stored count also picks the dialog's preselected index: an effectTime of 3
            // preselects the third entry of payCountList.
            payCount = updateBeforeVO.getEffectTime();
            tvStartTime.setText("第" + updateBeforeVO.getEffectTime() + "次缴费");
            dkPriceTv.setText(ConvertUtil.roundOne(Double.valueOf(updateBeforeVO.getLeasePrice()), 2));
            etMzPrice.setText(ConvertUtil.roundOne(Double.valueOf(updateBeforeVO.getFaceValue()), 2));
            if (updateBeforeVO.getIncomeList() != null && updateBeforeVO.getIncomeList().size() > 0) {
                payCountList.clear();
                for (int i = 0; i < updateBeforeVO.getIncomeList().size(); i++) {
                    // Each income entry's payCount is parsed with Integer.valueOf, which throws
                    // NumberFormatException on non-numeric text.
                    payCountList.add(Integer.valueOf(updateBeforeVO.getIncomeList().get(i).getPayCount()));
                }
            }
        }
        // Brings up a numeric keyboard that allows a decimal point; the length filter caps input
        // at 9 characters, such as "123456.78".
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
            public void onTextReady(String inputNum) {
            }
        });
        textDec.setText(getContent());

    }

    //从字典表数据中取出优惠券名称列表
    private List<DicNameVO> setDicList() {
        List<DicNameVO> li = new ArrayList<>();
        for (int i = 0; i < dicVOSList.size(); i++) {
            if (dicVOSList.get(i).getName().equals("coupon_name")) {
                li = dicVOSList.get(i).getDicList();
                break;
            }
        }
        return li;
    }

    /**
     * 优惠券名称选择
     */
    private void showDicDialog() {
        // The dialog is shown before any data is set, so with no names it opens empty.
        ChannelDialog dialog = new ChannelDialog(channelOnSelectListener, "请选择抵扣券");
        dialog.show(getSupportFragmentManager(), "DayDialog");
        List<DicNameVO> li = setDicList();
        if (li == null || li.size() <= 0) {
            return;
        }
        // With no chosen id the first name is preselected. If the id is absent from the list,
        // setData is never called and the dialog stays empty.
        if (dicPos.equals("")) {
            dialog.setData(li, 0);
        } else {
            int pos = -1;
            for (int i = 0; i < li.size(); i++) {
                if (li.get(i).getId().equals(dicPos)) {
                    pos = i;
                    break;
                }
            }
            if (pos != -1) {
                dialog.setData(li, pos);
            }
        }
    }

    /**
     * A selection only updates the id and label; nothing is sent until the submit button is
     * pressed.
     */
    WheelSelectOneDialog.OnSelectListener<DicNameVO> channelOnSelectListener = new WheelSelectOneDialog.OnSelectListener<DicNameVO>() {
        @Override
        public void selected(DicNameVO dicNameVO) {
            dicPos = dicNameVO.getId();
            dyjNameTv.setText(dicNameVO.getName());
        }
    };

    /**
     * 选择生效时间选择
     */
    private void showIncomeDialog() {
        IncomeListDialog dialog = new IncomeListDialog(incomeVOOnSelectListener, "请选择首次生效时间");
        dialog.show(getSupportFragmentManager(), "DayDialog");
        // The stored count is turned into a zero-based index, e.g. payCount 2 selects position 1.
        dialog.setData(payCountList, payCount - 1);
    }

    WheelSelectOneDialog.OnSelectListener<Integer> incomeVOOnSelectListener = new WheelSelectOneDialog.OnSelectListener<Integer>() {
        @Override
        public void selected(Integer payCount) {
            // The qualified this is needed because the parameter has the same name as the field.
            JzUpdateDjqDcMActivity.this.payCount = payCount;
            tvStartTime.setText("第" + payCount + "次缴费");
        }
    };


    /**
     * Builds the explanation text as a dark "功能说明：" label followed by the description in a lighter
     * grey-green.
     */
    private SpannableStringBuilder getContent() {
        return TextStringUtils.getForegroundColorSpan(
                new TextColorPair("功能说明：", "#00332C"),
                new TextColorPair("抵扣券在生效后的任意一期均可抵扣，如第一期租客忘记了抵扣，第二期即会出现2张可抵扣券。", "#5C6665")
        );
    }


    /**
     * 修改代金券优惠
     */
    private void updateVouchers() {
        // The DTO is filled from the current input and selections before the null check, so a
        // failed prefetch still blocks submission below.
        final VouchersUpdateDTO vouchersDTO = new VouchersUpdateDTO();
        vouchersDTO.setFaceValue(ConvertUtil.convertToDouble(etMzPrice.getText().toString(), 0));
        vouchersDTO.setVid(vid);
        vouchersDTO.setVouchersId(dicPos);
        if (updateBeforeVO == null) {
            ToasterUtils.show("网络访问失败");
            return;
        }
        // The renewal id exists only in the prefetched data, which is why a null updateBeforeVO
        // stops the request.
        vouchersDTO.setRenewalId(updateBeforeVO.getRenewalId());
        vouchersDTO.setEffectTime(payCount);
        HttpUtils.post(this, HttpUrlW.updateVouchers(), new Gson().toJson(vouchersDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("修改代金券 = " + s);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server message is shown whatever the code, so failures also reach the user.
                ToasterUtils.show(commonWorkResult.getMessage());
                if ("200".equals(commonWorkResult.getCode())) {
                    // Subscribers on the default bus receive the "finish" tag, the source name,
                    // the submitted DTO and the displayed coupon name, so they can reflect the
                    // change without fetching it again.
                    EventBus.getDefault().post(new EventBusModel("finish", "UpdateDjqDcMActivity", vouchersDTO, dyjNameTv.getText().toString()));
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

    @Override
    public int getLayoutResource() {
        // Layout inflated by BaseActivity; it must contain every view id looked up in initView.
        return R.layout.activity_update_djq_dc_m;
    }

}
