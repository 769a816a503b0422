package com.velvorio.module_all.fragment.tenant;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import com.velvorio.BaseActivity;
import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.activity.ScanIdActivity;
import com.velvorio.listeners.UpLoadImageListener;
import com.velvorio.module_all.adapter.WriteTenantOtherDepositAdapter;
import com.velvorio.module_all.bean.AddTenantSetting;
import com.velvorio.module_all.dialog.CardTypeDialog;
import com.velvorio.module_all.dialog.PayPickDialog;
import com.velvorio.module_all.event.IdCardLandlordImageEvent;
import com.velvorio.module_all.event.IdResultLandlordEvent;
import com.velvorio.module_all.listeners.TenantDepositeInfoFragmentController;
import com.velvorio.module_all.model.AddTenantLease;
import com.velvorio.module_all.model.ComputMoneyVOModel;
import com.velvorio.module_all.model.PayMethod;
import com.velvorio.module_zz.model.CardType;
import com.velvorio.module_zz.model.ContractTime;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlInter;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.DateUtils;
import com.velvorio.tools.GlideUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.OssUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TenantDepositeInfoFragment extends BaseFragment implements View.OnClickListener, TenantDepositeInfoFragmentController {
    private TextView tvFwfType;
    private EditText tvFwfContent;
    private EditText etYajin;

    private LinearLayout llPayInfo;
    private Spinner spOrderDate;
    private TextView tvOrder;
    private TextView tvStartTime;
    private TextView tv_pay_mode;
    private EditText et_rent_price;
    private LinearLayout llZjf;
    private Spinner spOrderFwf;
    private TextView tvTimeLong;

    private TextView years4;
    private TextView yearsEmpty;

    private TextView tvTimeStop;
    private LinearLayout orderLl;
    private LinearLayout orderLlOuter;
    private TextView payType0;
    private TextView payType1;
    private TextView payType2;
    private TextView payType3;
    private View payTypeView;
    private LinearLayout payTypeLl;
    private WriteTenantOtherDepositAdapter otherDepositAdapter;

    private CardType card;
    private EditText etName;
    private EditText etCard;
    private EditText etLandlordAddress;
    private ImageView ivIdCard1;
    private ImageView ivIdCard2;
    private ImageView ivIdCardDelete1;
    private ImageView ivIdCardDelete2;
    private TextView tvPayType;
    private List<TextView> yearViewList;
    private List<RoundTextView> dayRtList = new ArrayList<>();
    private ImageView ivBankCard1;
    private ImageView ivBankCardDelete1;
    private String startTime = "";//起租时间
    private int businessType;// 业务类型

    private int typePay = 0;//付款方式
    private ContractTime contractTime = null;
    private AddTenantSetting.DataBean dataDTO;//数据
    private boolean isZfb = false;//是否是支付宝进来的

    private int mDepositMode = 1;//有无押金 0没有 1有
    private int mPayMode = 1;//交租方式
    private double maxAgencyFee = -1;//服务费 最大值
    private double minAgencyFee = -1;//服务费 最小值
    private List<AddTenantSetting.DataBean.OtherDepositListBean> otherDepositData = new ArrayList<>();
    private List<PayMethod> mIsOnlinePayList;
    private List<CardType> cardTypes = new ArrayList<>();
    private String idCard1 = "";
    private String idCard2 = "";
    private String idCardId1 = "";
    private String idCardId2 = "";
    private String bankCard1 = "";
    private String bankCardId1 = "";
    boolean isShowOrder = false;

    /**
     * The upload result is not applied here. Each callback posts an IdCardLandlordImageEvent, and
     * setIdImage handles it on the main thread. The position passed in decides which image slot
     * the URL fills.
     */
    public void uploadIdImg(final int position, String path) {

        OssUtils.upLoadImage((BaseActivity) getActivity(),
                "",
                path, new UpLoadImageListener() {
                    @Override
                    public void onFinish() {
                        EventBus.getDefault().post(new IdCardLandlordImageEvent(2));
                    }

                    @Override
                    public void onBefore() {
                        EventBus.getDefault().post(new IdCardLandlordImageEvent(1));
                    }

                    @Override
                    public void onSucceess(String url) {
                        Logger.d(" =========证件照片 " + url);
                        EventBus.getDefault().post(new IdCardLandlordImageEvent(3, position, url));

                    }

                    @Override
                    public void onFailed() {
                        EventBus.getDefault().post(new IdCardLandlordImageEvent(4));

                    }


                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIdImage(IdCardLandlordImageEvent event) {
        if (event.getType() == 1) {
            showProgressDialog();
        } else if (event.getType() == 2) {
            removeProgressDialog();
        } else if (event.getType() == 3) {
            if (event.getPosition() == 1) {
                // A fresh upload clears the matching stored id, so a new URL replaces whatever
                // image was recorded before.
                idCard1 = event.getUrl();
                idCardId1 = "";
                ivIdCardDelete1.setVisibility(View.VISIBLE);
                GlideUtils.loadCommonImage(proConText, event.getUrl(), ivIdCard1);
            } else if (event.getPosition() == 2) {
                idCard2 = event.getUrl();
                idCardId2 = "";
                ivIdCardDelete2.setVisibility(View.VISIBLE);
                GlideUtils.loadCommonImage(proConText, event.getUrl(), ivIdCard2);
            } else {
                bankCard1 = event.getUrl();
                bankCardId1 = "";
                ivBankCardDelete1.setVisibility(View.VISIBLE);
                GlideUtils.loadCommonImage(proConText, event.getUrl(), ivBankCard1);
            }


        } else if (event.getType() == 4) {

            ToasterUtils.show("上传图片失败");
        }
    }


    public void scanIdCard() {
        startActivity(new Intent(proConText, ScanIdActivity.class)
                .putExtra("mode", 0)
                .putExtra("location", "tenant_landlord"));
    }


    /**
     * This subscriber has no thread mode, so it runs on the posting thread. It sets EditText
     * values, so the event must be posted from the main thread.
     */
    @Subscribe
    public void getIdCard(IdResultLandlordEvent evetn) {
        etName.setText(evetn.getName());
        etCard.setText(evetn.getNumber());
        etLandlordAddress.setText(evetn.getAddress());
    }


 public void showCardTypes() {


        // The loop only breaks on a reference match and keeps no index, so the dialog is still
        // opened with index 0 whatever card is set.
        if (card != null) {
            for (int i = 0; i < cardTypes.size(); i++) {

                if (cardTypes.get(i) == card) {
                    break;
                }
            }
        }

        CardTypeDialog dialog = new CardTypeDialog(cardTypeOnSelectListener,"请选择证件类型");
        dialog.show(getFragmentManager(), "CardTypeDialog");
        dialog.setData(cardTypes, 0);
    }

    /**
     * Resets the form, then applies defaults that depend on the entry path. The Alipay entry
     * (isZfb) and businessType 10 both lock the screen to monthly payment with no pay-period
     * chooser. businessType 12 shows the agency-fee row and picks offline rent payment. dataDTO
     * and mIsOnlinePayList must be non-null before this runs.
     */
    private void clearData() {
        tvTimeLong.setText("");
        for (int i = 0; i < yearViewList.size(); i++) {
            yearViewList.get(i).setBackgroundResource(R.drawable.empty_f2f2f2_4dp);
            yearViewList.get(i).setTextColor(Color.parseColor("#FF323233"));
        }
        tvTimeStop.setText("");
        typePay = 0;
        tvPayType.setText("");
        payType0.setBackgroundResource(R.drawable.empty_f2f2f2_4dp);
        payType1.setBackgroundResource(R.drawable.empty_f2f2f2_4dp);
        payType2.setBackgroundResource(R.drawable.empty_f2f2f2_4dp);
        payType3.setBackgroundResource(R.drawable.empty_f2f2f2_4dp);
        payType0.setTextColor(Color.parseColor("#FF323233"));
        payType1.setTextColor(Color.parseColor("#FF323233"));
        payType2.setTextColor(Color.parseColor("#FF323233"));
        payType3.setTextColor(Color.parseColor("#FF323233"));
        et_rent_price.setText("");
        mPayMode = 1;
        tv_pay_mode.setText("线上交租");
        spOrderDate.setSelection(0);
        tvFwfType.setText("随房租支付");
        tvFwfContent.setText("");
        isShowOrder = false;
        etYajin.setText("0");
        // -1 selects no contract-length chip, which matches tvTimeLong being cleared above.
        clickSelectOrderTime(-1);
        if (isZfb) {
            etYajin.setFocusable(false);
            etYajin.setFocusableInTouchMode(false);
            // The setting is optional on the Alipay path. When it is null the spinner stays at
            // position 0, which was set just above.
            if (dataDTO.getDepositFreeDateSetType() != null) {
                spOrderDate.setSelection(dataDTO.getDepositFreeDateSetType());
            }
            tvOrder.setText(dataDTO.getDepositFreeAdvanceDay() + "");
            llZjf.setVisibility(View.GONE);
            // If no entry is described as "线上交租", the label set above is kept and mPayMode stays
            // at 1.
            for (PayMethod mIsOnlinePay : mIsOnlinePayList) {
                if (mIsOnlinePay.getDesc().equals("线上交租")) {
                    tv_pay_mode.setText(mIsOnlinePay.getDesc());
                    mPayMode = mIsOnlinePay.getCode();
                    break;

                }

            }
            removeClickListeners(llPayInfo);
            years4.setVisibility(View.GONE);
            yearsEmpty.setVisibility(View.VISIBLE);
            orderLl.setVisibility(View.GONE);
            orderLlOuter.setVisibility(View.GONE);

            typePay = 1;
            tvPayType.setText("月付");
            payTypeLl.setVisibility(View.GONE);
            payTypeView.setVisibility(View.GONE);
        } else {
            etYajin.setFocusable(true);
            etYajin.setFocusableInTouchMode(true);
                // Unlike the Alipay branch, this path has no null check on the setting.
                spOrderDate.setSelection(dataDTO.getDateSetType());
            tvOrder.setText(dataDTO.getAdvanceDay() + "");
            if (businessType == 10) {
                removeClickListeners(llPayInfo);
                years4.setVisibility(View.GONE);
                yearsEmpty.setVisibility(View.VISIBLE);
                orderLl.setVisibility(View.GONE);
                orderLlOuter.setVisibility(View.GONE);

                typePay = 1;
                tvPayType.setText("月付");
                payTypeLl.setVisibility(View.GONE);
                payTypeView.setVisibility(View.GONE);
            } else {
                addClickListeners(llPayInfo);
                years4.setVisibility(View.VISIBLE);
                yearsEmpty.setVisibility(View.GONE);
                orderLl.setVisibility(View.VISIBLE);
                orderLlOuter.setVisibility(View.VISIBLE);


                typePay = 0;
                tvPayType.setText("");
                payTypeLl.setVisibility(View.VISIBLE);
                payTypeView.setVisibility(View.VISIBLE);
            }
            if (businessType == 12) {
                llZjf.setVisibility(View.VISIBLE);
                tvFwfContent.setText("0");
                for (PayMethod mIsOnlinePay : mIsOnlinePayList) {
                    if (mIsOnlinePay.getDesc().equals("线下交租")) {
                        tv_pay_mode.setText(mIsOnlinePay.getDesc());
                        mPayMode = mIsOnlinePay.getCode();
                        break;

                    }

                }
            } else {
                llZjf.setVisibility(View.GONE);
                for (PayMethod mIsOnlinePay : mIsOnlinePayList) {
                    if (mIsOnlinePay.getDesc().equals("线上交租")) {
                        tv_pay_mode.setText(mIsOnlinePay.getDesc());
                        mPayMode = mIsOnlinePay.getCode();
                        break;

                    }

                }
            }

        }
        // The agency-fee spinner is locked whenever monthly payment is forced, which covers the
        // same two cases as the layout branches above.
        if (businessType == 10 || isZfb) {
            spOrderFwf.setFocusable(false);
            spOrderFwf.setEnabled(false);
        } else {
            spOrderFwf.setFocusable(true);
            spOrderFwf.setEnabled(true);
        }
        // Data from an existing lease takes priority over the company defaults. In either source,
        // the first "meishuidian_deposit" entry is preset to a cost of 500 before the list is
        // shown.
        if (dataDTO.getData() != null) {
            AddTenantLease tenantsLeaseInfo = dataDTO.getData().getTenantsLeaseInfo();
            if (tenantsLeaseInfo.getOtherDepositList() != null && !tenantsLeaseInfo.getOtherDepositList().isEmpty()) {
                for (int i = 0; i < tenantsLeaseInfo.getOtherDepositList().size(); i++) {
                    if (tenantsLeaseInfo.getOtherDepositList().get(i).getDicCode().equals("meishuidian_deposit")) {
                        tenantsLeaseInfo.getOtherDepositList().get(i).setCost("500");
                        break;
                    }
                }
                // otherDepositData is rebuilt as a separate list of cost/dicId pairs built from
                // the same source. The source beans are passed to the adapter itself, while this
                // list gets new beans.
                otherDepositData.clear();
                otherDepositAdapter.setData(tenantsLeaseInfo.getOtherDepositList());

                for (int i = 0; i < tenantsLeaseInfo.getOtherDepositList().size(); i++) {
                    AddTenantSetting.DataBean.OtherDepositListBean bean = new AddTenantSetting.DataBean.OtherDepositListBean();
                    bean.setCost(tenantsLeaseInfo.getOtherDepositList().get(i).getCost());
                    bean.setDicId(tenantsLeaseInfo.getOtherDepositList().get(i).getDicId());
                    otherDepositData.add(bean);
                }
            }

        } else {
            if (dataDTO.getOtherDepositList() != null && !dataDTO.getOtherDepositList().isEmpty()) {
                for (int i = 0; i < dataDTO.getOtherDepositList().size(); i++) {
                    if (dataDTO.getOtherDepositList().get(i).getDicCode().equals("meishuidian_deposit")) {
                        dataDTO.getOtherDepositList().get(i).setCost("500");
                        break;
                    }
                }
                otherDepositData.clear();
                otherDepositAdapter.setData(dataDTO.getOtherDepositList());

                for (int i = 0; i < dataDTO.getOtherDepositList().size(); i++) {
                    AddTenantSetting.DataBean.OtherDepositListBean bean = new AddTenantSetting.DataBean.OtherDepositListBean();
                    bean.setCost(dataDTO.getOtherDepositList().get(i).getCost());
                    bean.setDicId(dataDTO.getOtherDepositList().get(i).getDicId());
                    otherDepositData.add(bean);
                }
            }
        }
        otherDepositAdapter.setZfb(isZfb);
    }


    private void showPayModeDialog() {
        if (mIsOnlinePayList == null || mIsOnlinePayList.size() == 0) {
            ToasterUtils.show("暂无可选交租方式");
            return;
        }
        PayPickDialog wheelSelectOneDialog = new PayPickDialog(isOnlinePayListener,"请选择交租方式");

        wheelSelectOneDialog.show(getFragmentManager(), "PropertyPickDialog");
        // The wheel starts on the current mode. If the label matches no entry, setData is never
        // called.
        if (tv_pay_mode.getText().toString().equals("")) {
            wheelSelectOneDialog.setData(mIsOnlinePayList, 0);
        } else {
            for (int i = 0; i < mIsOnlinePayList.size(); i++) {
                if (mIsOnlinePayList.get(i).getDesc().equals(tv_pay_mode.getText().toString().trim())) {
                    wheelSelectOneDialog.setData(mIsOnlinePayList, i);
                    break;
                }
            }

        }
    }

    /**
     * The fee is only requested once both a rent price and a contract length exist. Otherwise the
     * call returns quietly without changing maxAgencyFee or minAgencyFee.
     */
    private void getNetServiceMoney() {
        if (TextUtils.isEmpty(et_rent_price.getText().toString().trim())) {
            return;
        }
        if (contractTime == null) {
            return;
        }
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("companyId", PreferencesUtils.getString(proConText, "companyId"));
        httpParams.put("rentingPrice", et_rent_price.getText().toString().trim());
        httpParams.put("limitYear", contractTime.getYear());
        httpParams.put("limitMonth", contractTime.getMonth());
        httpParams.put("limitDay", contractTime.getDay());

        httpParams.put("hasDeposit", mDepositMode);

        HttpUtils.get(proConText, HttpUrlInter.computeMoney(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.e("getNetServiceMoney = " + result);
                ComputMoneyVOModel computMoneyVOModel = GsonUtils.parseFromJson(result, ComputMoneyVOModel.class);
                if (computMoneyVOModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The response code is compared as a string. Any value other than "200" shows the
                // server message and keeps the previous fee bounds.
                if (!"200".equals(computMoneyVOModel.getCode())) {
                    ToasterUtils.show(computMoneyVOModel.getMessage());
                    return;
                }
                tvFwfContent.setText(computMoneyVOModel.getData().getAgencyFee() + "");
                // A positive agency fee switches rent payment to online.
                if (computMoneyVOModel.getData().getAgencyFee() > 0) {
                    for (PayMethod mIsOnlinePay : mIsOnlinePayList) {
                        if (mIsOnlinePay.getDesc().equals("线上交租")) {
                            tv_pay_mode.setText(mIsOnlinePay.getDesc());
                            mPayMode = mIsOnlinePay.getCode();
                            break;

                        }

                    }
                }
                // The returned agency fee becomes the upper bound and agencyFeeMin the lower
                // bound. Both start at -1 until the first successful response.
                maxAgencyFee = computMoneyVOModel.getData().getAgencyFee();
                minAgencyFee = computMoneyVOModel.getData().getAgencyFeeMin();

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
     * Works out which start-day chip matches the date shown. Each candidate is startTime shifted
     * by the chip's offset. If none match, the chips are left unchanged.
     */
    private void setTimeStartCompare() {


        try {
            int selectDay = -1;
            String oldDate = DateUtils.getOldDateNew(startTime, 1, "yyyy-MM-dd");
            String oldDate2 = DateUtils.getOldDateNew(startTime, 2, "yyyy-MM-dd");
            String oldDate3 = DateUtils.getOldDateNew(startTime, 3, "yyyy-MM-dd");
            String oldDate5 = DateUtils.getOldDateNew(startTime, 5, "yyyy-MM-dd");
            String oldDate7 = DateUtils.getOldDateNew(startTime, 7, "yyyy-MM-dd");
            String oldDate9 = DateUtils.getOldDateNew(startTime, DateUtils.getWeek(startTime), "yyyy-MM-dd");
            // later matches take precedence over earlier ones
            if (tvStartTime.getText().toString().equals(oldDate)) {
                selectDay = 0;
            }
            if (tvStartTime.getText().toString().equals(oldDate2)) {
                selectDay = 1;
            }
            if (tvStartTime.getText().toString().equals(oldDate3)) {
                selectDay = 2;
            }
            if (tvStartTime.getText().toString().equals(oldDate5)) {
                selectDay = 3;
            }
            if (tvStartTime.getText().toString().equals(oldDate7)) {
                selectDay = 4;
            }
            if (tvStartTime.getText().toString().equals(oldDate9)) {
                selectDay = 5;
            }
            if (selectDay != -1) {
                for (int i = 0; i < dayRtList.size(); i++) {
                    dayRtList.get(i).getDelegate().setBackgroundColor(Color.parseColor(i == selectDay ? "#FF3665C0" : "#FFF2F2F2"));
                    dayRtList.get(i).setTextColor(Color.parseColor(i == selectDay ? "#ffffff" : "#FF333333"));
                }


            }


        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void setStartDay(int pos) {
        for (int i = 0; i < dayRtList.size(); i++) {
            // This resets unselected chips to white, while setTimeStartCompare resets them to
            // #FFF2F2F2. The two methods therefore leave different colours on the chips that are
            // not selected.
            dayRtList.get(i).getDelegate().setBackgroundColor(i == pos ? Color.parseColor("#FF3665C0") : Color.parseColor("#ffffff"));
            dayRtList.get(i).setTextColor(Color.parseColor(i == pos ? "#ffffff" : "#FF323233"));
        }

        // Maps the chip position to a day offset added to startTime: 0→1, 1→2, 2→3, 3→5, 4→7 and
        // 5→DateUtils.getWeek(startTime). Any other position leaves i at 0 and returns without
        // changing the date. setTimeStartCompare uses the same mapping in reverse, so the two must
        // be kept in step.
        int i = 0;
        if (pos == 0) {
            i = 1;
        } else if (pos == 1) {
            i = 2;
        } else if (pos == 2) {
            i = 3;
        } else if (pos == 3) {
            i = 5;
        } else if (pos == 4) {
            i = 7;
        } else if (pos == 5) {
            i = DateUtils.getWeek(startTime);
        }
        if (i == 0) return;

        addStartDays(i);

    }

    private void addStartDays(int i) {
        // With no base date there is nothing to offset, so tvStartTime stays unchanged.
        if (TextUtils.isEmpty(startTime)) return;
        Calendar instance = Calendar.getInstance();
        instance.setTime(DateUtils.string2Date(startTime, "yyyy-MM-dd"));


        instance.add(Calendar.DATE, i);
        tvStartTime.setText(getTime(instance.getTime()));
        // Called after tvStartTime changes so that the derived end time is recomputed from the new
        // start.
        setTimeLd();

    }

}
