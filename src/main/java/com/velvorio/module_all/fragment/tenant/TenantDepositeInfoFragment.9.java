package com.velvorio.module_all.fragment.tenant;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.module_all.adapter.HousePictureAdapter;
import com.velvorio.module_all.adapter.WriteTenantOtherDepositAdapter;
import com.velvorio.module_all.bean.AddTenantSetting;
import com.velvorio.module_all.dialog.DayDialog;
import com.velvorio.module_all.listeners.TenantDepositeInfoFragmentController;
import com.velvorio.module_all.model.AddTenantCollectJjModel;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.ContractTime;
import com.velvorio.module_zz.model.TenantDefaultOptionParam;
import com.velvorio.module_zz.model.TenantIncreasingModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.PatternUtils;
import com.velvorio.tools.StringUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import java.util.ArrayList;
import java.util.List;

public class TenantDepositeInfoFragment extends BaseFragment implements View.OnClickListener, TenantDepositeInfoFragmentController {
    private AddTenantSetting.DataBean dataDTO;
    private WriteTenantOtherDepositAdapter otherDepositAdapter;
    private HousePictureAdapter housePictureAdapter;


    private TextView tvStartTime;//合同开始时间
    private TextView tvTimeLong;//合同期限
    private TextView tvTimeStop;//合同至
    private EditText etDanyuan;//单元
    private TextView tvCardType;//证件类型
    private TextView tvPayType;//付租方式
    private TextView tvOrder;//订单日期
    private EditText etYajin;//房屋押金
    private TextView tv_bank;//银行
    private EditText etBankOpen;//银行开户行
    private EditText et_bank_number;//银行卡号
    private EditText et_rent_price;//出租价格
    private EditText tvFwfContent;//服务费
    private EditText etFdZjf;//房东中介费
    private EditText etZkZjf;//租客中介费
    private EditText etPhone;//房东手机号
    private EditText etCqbh;//产权证编号
    private EditText etPropertyName;//房本地址
    private EditText etLandlordAddress;//通信地址
    private EditText etSkName;//收款人
    private EditText etName;//房东姓名
    private EditText etCard;//证件号码
    private LinearLayout llFdInfo;//房东信息
    private LinearLayout llZjf;//中介费

    private List<TextView> orderViewList;

    private int businessType;
    private List<TenantIncreasingModel.DataDTO> increaseDetails = new ArrayList<>();//租金递增list


    private int orderType = -1;//预定费类型
    private ContractTime contractTime = null;//合同期限
    private boolean isZfb = false;//是否支付宝信用免押
    private AddTenantCollectJjModel result = null;
    private int mDepositMode = 1;//押金模式
    private double minAgencyFee = -1;//最低服务费
    private String idCard1 = "";
    private String idCard2 = "";
    private Boolean isShowSave = true;


    @Override
    public void setDefaultChildOptions(int type, List<String> optionId) {
        String s = "";
        // An empty option list is sent as an empty string.
        if (optionId.size() > 0) {
            s = TextStringUtils.listToString(optionId);
        }

        TenantDefaultOptionParam param = new TenantDefaultOptionParam(type, businessType, s);

        HttpUtils.post(proConText, HttpUrlW.setDefauldChildOptions(), new Gson().toJson(param), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d(data);
                // Any response that parses, including an error message, is shown to the user and
                // triggers a reload of the child options for this type. A response that does not
                // parse only shows a failure toast.
                CommonWorkResult workResult = GsonUtils.parseFromJson(data, CommonWorkResult.class);
                if (workResult == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    ToasterUtils.show(workResult.getMessage());
                    getChildOptions(type);
                }
            }

            @Override
            public void Before() {
                // The progress dialog is opened before the request and closed in Finished.
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }


    @Override
    public void showDayDialog() {
        // orderType 2 picks a day of the month, labelled 号. Any other type picks a number of days,
        // labelled 天.
        DayDialog dialog = new DayDialog(dayOnSelectListener, orderType == 2 ? "请选择日期" : "请选择天数", orderType == 2 ? "号" : "天");
        dialog.show(getChildFragmentManager(), "DayDialog");
        ArrayList<String> list = new ArrayList<>();
        list.clear();
        if (orderType == 2) {
            // Days of the month run from 1 to 30.
            for (int i = 1; i < 31; i++) {
                list.add("" + i);
            }
        } else {
            // Day counts run from 0 to 45.
            for (int i = 0; i < 46; i++) {
                list.add("" + i);
            }
        }
        // The options are set after show(). The list starts at index 0.
        dialog.setData(list, 0);
    }

    @Override
    public void clickSelectOrderTime(int position) {
        // Positions 0 to 3 map to 5, 10, 15 and 30. Any other position leaves the text unchanged
        // but still restyles the buttons.
        if (position == 0) {
            tvOrder.setText(String.valueOf(5));
        } else if (position == 1) {
            tvOrder.setText(String.valueOf(10));
        } else if (position == 2) {
            tvOrder.setText(String.valueOf(15));
        } else if (position == 3) {
            tvOrder.setText(String.valueOf(30));
        }
        // Only the selected button gets the filled blue style and white text. All others are reset
        // to the grey style.
        for (int i = 0; i < orderViewList.size(); i++) {
            if (i == position) {
                orderViewList.get(i).setBackgroundResource(R.drawable.fill_blue_button_4dp);
            } else {
                orderViewList.get(i).setBackgroundResource(R.drawable.empty_f2f2f2_4dp);
            }
            orderViewList.get(i).setTextColor(Color.parseColor(i == position ? "#ffffff" : "#FF323233"));
        }
    }

    @Override
    public void setIncreaseChanged(int position, double baseMoney) {
        increaseDetails.get(position).setBaseMoney(baseMoney);
        // An addLeaseMoney of 0 means addValue is a percentage. For example, a base of 3000 with
        // addValue 5 gives 3000 × 1.05 = 3150.
        if (increaseDetails.get(position).getAddLeaseMoney().intValue() == 0) {
            increaseDetails.get(position).setAddMoney(baseMoney * (Double.valueOf(increaseDetails.get(position).getAddValue().doubleValue()) / 100 + 1));
        } else {
            increaseDetails.get(position).setAddMoney((baseMoney > 0 && increaseDetails.get(position).getAddValue().doubleValue() > 0) ? increaseDetails.get(position).getAddValue().doubleValue() + baseMoney : 0);
        }
        // The index is incremented before the bound check, so the recursion stops after the last
        // element. A position outside the list throws before this point.
        if (++position < increaseDetails.size()) {
            setIncreaseChanged(position, increaseDetails.get(position - 1).getAddMoney());
        }
    }

    /**
     * 校验必填项，msg 非空且允许保存时提交数据
     *
     * @param msg
     * @return
     */
    @Override
    public boolean checkRequired(String msg) {
        //合同开始时间
        if (TextUtils.isEmpty(tvStartTime.getText().toString())) {
            ToasterUtils.show("请选择合同开始时间");
            return false;
        }
        //合同期限
        if (TextUtils.isEmpty(tvTimeLong.getText().toString())) {
            ToasterUtils.show("请选择合同期限");
            return false;
        }
        //合同期限范围
        if (!isZfb && businessType != 10) {
            if (businessType == 12) {
                if (contractTime != null) {
                    if (contractTime.getYear() > 3) {
                        ToasterUtils.show("合同期限最小一个月，最大三年");
                        return false;
                    }
                    if (contractTime.getYear() == 0 && contractTime.getMonth() < 1) {
                        ToasterUtils.show("合同期限最小一个月，最大三年");
                        return false;
                    }
                    // Exactly three years passes, but three years plus any month or day fails.
                    if (contractTime.getYear() == 3 && contractTime.getMonth() > 0) {
                        ToasterUtils.show("合同期限最小一个月，最大三年");
                        return false;
                    }
                    if (contractTime.getYear() == 3 && contractTime.getDay() > 0) {
                        ToasterUtils.show("合同期限最小一个月，最大三年");
                        return false;
                    }
                }
            }
        } else {
            // A null contractTime skips the range check entirely and relies only on the text
            // fields above.
            if (contractTime != null) {
                if (contractTime.getYear() > 1) {
                    ToasterUtils.show("合同期限最小三个月，最大一年");
                    return false;
                }
                if (contractTime.getYear() == 0 && contractTime.getMonth() < 3) {
                    ToasterUtils.show("合同期限最小三个月，最大一年");
                    return false;
                }
                if (contractTime.getYear() == 1 && contractTime.getMonth() > 0) {
                    ToasterUtils.show("合同期限最小三个月，最大一年");
                    return false;
                }
                if (contractTime.getYear() == 1 && contractTime.getDay() > 0) {
                    ToasterUtils.show("合同期限最小三个月，最大一年");
                    return false;
                }
            }
        }


        //合同结束时间
        if (TextUtils.isEmpty(tvTimeStop.getText().toString())) {
            ToasterUtils.show("请输入合同结束时间");
            return false;
        }
        //付租方式
        if (TextUtils.isEmpty(tvPayType.getText().toString())) {
            ToasterUtils.show("请选择付租方式");
            return false;
        }
        //信用免押，支付宝
        if (isZfb && !tvPayType.getText().toString().equals("月付")) {
            ToasterUtils.show("支付宝信用免押只能选择月付");
            return false;
        }
        //出租价格
        if (TextUtils.isEmpty(et_rent_price.getText().toString().trim())) {
            ToasterUtils.show("请输入出租价格");
            return false;
        }
        //出租价格
        if (businessType != 10 && businessType != 12) {
            // When detailed data is present, the floor comes from its lease info. Otherwise it
            // comes from dataDTO's own low price.
            if (dataDTO.getData() != null) {
                if (Double.parseDouble(et_rent_price.getText().toString()) < Double.parseDouble(dataDTO.getData().getTenantsLeaseInfo().getLeasePriceLow())) {
                    ToasterUtils.show("出租价格不能低于底价");
                    return false;
                }
            } else {
                if (Double.parseDouble(et_rent_price.getText().toString()) < Double.parseDouble(dataDTO.getLowprice())) {
                    ToasterUtils.show("出租价格不能低于底价");
                    return false;
                }
            }
        }
        //房屋押金
        if (mDepositMode == 1 && TextUtils.isEmpty(etYajin.getText().toString())) {
            ToasterUtils.show("请输入房屋押金");
            return false;
        }

        //其他费用
        for (int i = 0; i < otherDepositAdapter.getData().size(); i++) {
            if (StringUtils.isEmpty(otherDepositAdapter.getData().get(i).getCost())) {
                ToasterUtils.show("请填写" + otherDepositAdapter.getData().get(i).getDicName());
                return false;
            }
        }
        //没水点押金
        if (isZfb || businessType == 10) {
            for (int i = 0; i < otherDepositAdapter.getData().size(); i++) {
                if (!TextUtils.isEmpty(otherDepositAdapter.getData().get(i).getDicCode()) && otherDepositAdapter.getData().get(i).getDicCode().equals("meishuidian_deposit")) {
                    if (StringUtils.isEmpty(otherDepositAdapter.getData().get(i).getCost()) || ConvertUtil.convertToDouble(otherDepositAdapter.getData().get(i).getCost(), 0) < 500) {
                        ToasterUtils.show("请填写" + otherDepositAdapter.getData().get(i).getDicName()+"且不能低于500元");
                        return false;
                    }
                }
            }

        }

        String serviceCharge = tvFwfContent.getText().toString().trim();

        //服务费
        if (TextUtils.isEmpty(serviceCharge)) {
            ToasterUtils.show("请输入服务费");
            return false;
        }else {
            if(isZfb || businessType == 10) {
                // Unparsable text becomes -1. While minAgencyFee still holds its initial -1, no
                // fee is rejected by this check.
                if(ConvertUtil.convertToDouble(serviceCharge,-1) < minAgencyFee) {
                    ToasterUtils.show("服务费不能小于"+minAgencyFee);
                    return false;
                }
            }
        }

        //中介费
        if (llZjf.getVisibility() == View.VISIBLE) {

            if (TextUtils.isEmpty(etFdZjf.getText().toString())) {
                ToasterUtils.show("请输入房东中介费");
                return false;
            }
            if (TextUtils.isEmpty(etZkZjf.getText().toString())) {
                ToasterUtils.show("请输入租客中介费");
                return false;
            }
        }
        if (llFdInfo.getVisibility() == View.VISIBLE) {
            String type = tvCardType.getText().toString();
            if (businessType == 10) {
                if (etPropertyName.getText() == null || etPropertyName.getText().toString().isEmpty()) {
                    ToasterUtils.show("请输入房本地址");
                    return false;
                }
                if (etCqbh.getText() == null || etCqbh.getText().toString().equals("")) {
                    ToasterUtils.show("请输入产权证编号");
                    return false;
                }
                if (housePictureAdapter.getData().isEmpty()) {
                    ToasterUtils.show("请上传房产证图片");
                    return false;
                } else {
                    // A list holding a single entry without a URL counts as no picture uploaded.
                    if (housePictureAdapter.getData().size() == 1) {
                        if (housePictureAdapter.getData().get(0).getUrl() == null) {
                            ToasterUtils.show("请上传房产证图片");
                            return false;
                        }
                    }
                }
                if (TextUtils.isEmpty(etDanyuan.getText().toString())) {
                    ToasterUtils.show("请输入单元");
                    return false;
                }
            }
            if (businessType == 12) {
                if (housePictureAdapter.getData().isEmpty()) {
                    ToasterUtils.show("请上传房产证图片");
                    return false;
                } else {
                    if (housePictureAdapter.getData().size() == 1) {
                        if (housePictureAdapter.getData().get(0).getUrl() == null) {
                            ToasterUtils.show("请上传房产证图片");
                            return false;
                        }
                    }
                }
            }
            if (TextUtils.isEmpty(type)) {
                ToasterUtils.show("请选择证件类型");
                return false;
            }
            if (TextUtils.isEmpty(etName.getText().toString())) {
                ToasterUtils.show("请输入房东姓名");
                return false;
            }
            String card = etCard.getText().toString();
            if (TextUtils.isEmpty(card)) {
                ToasterUtils.show("请输入证件号码");
                return false;
            }

            // The 18-character length check applies only to the 身份证 type. Other document types
            // accept any non-empty number.
            if ("身份证".equals(type)) {
                if (card.length() != 18) {
                    ToasterUtils.show("请输入正确格式的身份证号码");
                    return false;
                }
            }
            // One uploaded side of the ID card is enough to pass.
            if (TextUtils.isEmpty(idCard1) && TextUtils.isEmpty(idCard2)) {
                ToasterUtils.show("请上传身份证照片");
                return false;
            }
            String phone = etPhone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToasterUtils.show("请输入手机号码");
                return false;
            }
            if (!PatternUtils.isPhoneNumber(phone)) {
                ToasterUtils.show("请输入正确格式的手机号码");
                return false;
            }

            if (businessType == 10) {
                if (TextUtils.isEmpty(etLandlordAddress.getText().toString())) {
                    ToasterUtils.show("请输入通信地址");
                    return false;
                }
                if (TextUtils.isEmpty(tv_bank.getText().toString().trim())) {
                    ToasterUtils.show("请选择银行");
                    return false;
                }
                if (TextUtils.isEmpty(etBankOpen.getText().toString().trim())) {
                    ToasterUtils.show("请输入开户行名称");
                    return false;
                }

                if (TextUtils.isEmpty(et_bank_number.getText().toString().trim())) {
                    ToasterUtils.show("请输入银行账号");
                    return false;
                }
                if (TextUtils.isEmpty(etSkName.getText().toString().trim())) {
                    ToasterUtils.show("请输入收款人");
                    return false;
                } else {
                    // The payee must match the landlord name exactly after trimming. Any
                    // difference in spelling blocks saving.
                    if (!etSkName.getText().toString().trim().equals(etName.getText().toString())) {
                        ToasterUtils.show("银行卡持卡人必须为房东本人！");
                        return false;
                    }
                }
            }
        }

        // An empty msg means validation only. With a non-empty msg, the data is submitted only
        // when isShowSave is true, and a false isShowSave makes an otherwise valid form return
        // false.
        if (!msg.equals("")) {
            if (!isShowSave) return false;
            eventPostData();
        }
        return true;
    }


}
