package com.velvorio.module_all.fragment.tenant;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.module_all.adapter.WriteTenantOtherDepositAdapter;
import com.velvorio.module_all.bean.AddTenantSetting;
import com.velvorio.module_all.bean.DetailsBean;
import com.velvorio.module_all.listeners.TenantDepositeInfoFragmentController;
import com.velvorio.module_all.model.AddTenantLease;
import com.velvorio.module_all.model.PayMethod;
import com.velvorio.module_zz.model.OrderType;
import com.velvorio.tools.BigDecimalUtils;
import com.velvorio.tools.GlideUtils;
import com.orhanobut.logger.Logger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TenantDepositeInfoFragment extends BaseFragment implements View.OnClickListener, TenantDepositeInfoFragmentController {

    private ImageView imgZfb,ivDepositW,iv_order_right;
    private TextView tvStartTime,tvTimeStop,tvPayType,
            tvOrder,tvOrderDescripe,tvFixPrice,tvLowPrice,tv_pay_mode,yearsEmpty,years4;
    private EditText etYajin,et_rent_price,etFdZjf,etZkZjf;
    private EditText tvFwfContent;
    private LinearLayout payTypeLl, llOrder,llZjf,orderLlOuter;
    private LinearLayout orderLl;

    private Spinner spOrderDate,spOrderFwf;
    private View payTypeView;

    private int orderType = -1,fwfType=-1;

    private String startTime = "";

    private int typePay = 0,businessType;

    private String msgType;

    private boolean isZfb = false;

    private int mPayMode = 1;
    private List<PayMethod> mIsOnlinePayList;

    private AddTenantSetting.DataBean dataDTO;

    private List<OrderType> fwfTypes=new ArrayList<>();
    private List<OrderType> orderTypes=new ArrayList<>();

    private List<TextView> orderViewList;

    private WriteTenantOtherDepositAdapter otherDepositAdapter;

    /** 编辑进来时为true，此时切换服务费方式不重新计算服务费*/
    private boolean isSet = false;

    private boolean isFwf = false;

    public void setOrderSpinnerData() {
        String[] spinnerItems = new String[3];
        spinnerItems[0] = "账单前提前付租";
        spinnerItems[1] = "账单后延后付租";
        spinnerItems[2] = "固定缴费时间";

        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(proConText, R.layout.spinner_add_landroom, spinnerItems);
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_add_landlord_item);
        spOrderDate.setAdapter(spinnerAdapter);
        spOrderDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The listener also fires for programmatic setSelection calls, so it only
                // reapplies the layout when the chosen type differs from the one already applied.
                // -1 means no type has been applied yet.
                if(orderType==-1||orderType!=orderTypes.get(i).getType()){
                    // isShowOrder is false only on the first pass. That pass fills tvOrder with
                    // the stored advance days. Later passes clear tvOrder and reset every option
                    // view to the unselected style.
                    if(isShowOrder){
                        Logger.d("================= 你的记录 "+isShowOrder);
                        tvOrder.setText("");
                        for (int j = 0; j < orderViewList.size(); j++) {
                            orderViewList.get(j).setBackgroundResource(R.drawable.empty_e6f0ef_3dp);
                            orderViewList.get(j).setTextColor(Color.parseColor("#526663"));
                        }
                    }else {
                        if (isZfb) {
                            //芝麻
                            if (dataDTO.getDepositFreeAdvanceDay() != null) {
                                tvOrder.setText(String.valueOf(dataDTO.getDepositFreeAdvanceDay()));
                            }
                        } else {
                            if (dataDTO.getAdvanceDay() != null) {
                                tvOrder.setText(String.valueOf(dataDTO.getAdvanceDay()));
                            }
                        }
                        // Lease info is checked after the settings values, so when lease data
                        // exists its advance day wins over both settings values. A non-null
                        // getData() is dereferenced here without checking getTenantsLeaseInfo(),
                        // so it must carry lease info.
                        if (dataDTO.getData() != null) {
                            if (dataDTO.getData().getTenantsLeaseInfo().getAdvanceDay() != null) {
                                tvOrder.setText("" + dataDTO.getData().getTenantsLeaseInfo().getAdvanceDay());

                            }else {
                                tvOrder.setText("");
                            }

                        }
                        isShowOrder=true;
                    }

                    // orderTypes is indexed by spinner position, so it must hold at least three
                    // entries in the same order as spinnerItems.
                    orderType = orderTypes.get(i).getType();
                    // Type 0 shows the day input with the plain day suffix. Type 2 hides orderLl
                    // and shows the day-of-month suffix. Type 3 hides both rows. Any other type
                    // shows the day input with the pay-by-days suffix. ivDepositW is visible only
                    // for types 2 and 3.
                    if (orderType == 0) {
                        orderLl.setVisibility(View.VISIBLE);
                        iv_order_right.setVisibility(View.GONE);
                        llOrder.setVisibility(View.VISIBLE);

                        tvOrderDescripe.setText("天");
                        ivDepositW.setVisibility(View.GONE);

                    } else if (orderType == 2) {
                        tvOrderDescripe.setText("号付租");
                        orderLl.setVisibility(View.GONE);
                        llOrder.setVisibility(View.VISIBLE);
                        ivDepositW.setVisibility(View.VISIBLE);

                    } else if (orderType == 3) {
                        llOrder.setVisibility(View.GONE);
                        orderLl.setVisibility(View.GONE);
                        ivDepositW.setVisibility(View.VISIBLE);

                    } else {
                        orderLl.setVisibility(View.VISIBLE);

                        llOrder.setVisibility(View.VISIBLE);
                        tvOrderDescripe.setText("天付租");
                        ivDepositW.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The configured date set type is used directly as the spinner position, so its value must
        // be a valid index into spinnerItems.
        if (dataDTO.getDateSetType() != null) {
            if (dataDTO.getDateSetType() == 0) {
                orderLl.setVisibility(View.VISIBLE);
                iv_order_right.setVisibility(View.GONE);

                llOrder.setVisibility(View.VISIBLE);
                tvOrderDescripe.setText("天");
            } else if (dataDTO.getDateSetType() == 2) {
                tvOrderDescripe.setText("号付租");
                orderLl.setVisibility(View.GONE);
                llOrder.setVisibility(View.VISIBLE);

            } else if (dataDTO.getDateSetType() == 3) {
                llOrder.setVisibility(View.GONE);
                orderLl.setVisibility(View.GONE);
            } else {
                orderLl.setVisibility(View.VISIBLE);

                llOrder.setVisibility(View.VISIBLE);
                tvOrderDescripe.setText("天付租");
            }
            spOrderDate.setSelection(dataDTO.getDateSetType());
        } else {
            spOrderDate.setSelection(0);
        }
        // This block runs after the settings block, so an existing lease's date set type overrides
        // the settings default.
        if(dataDTO.getData()!=null){
            DetailsBean.DataBean.TenantsBean dataDTO = this.dataDTO.getData();
            if(dataDTO.getTenantsLeaseInfo()!=null &&dataDTO.getTenantsLeaseInfo().getDateSetType()!=null){
                spOrderDate.setSelection(dataDTO.getTenantsLeaseInfo().getDateSetType());
                if (dataDTO.getTenantsLeaseInfo().getDateSetType() == 0) {
                    orderLl.setVisibility(View.VISIBLE);
                    iv_order_right.setVisibility(View.GONE);

                    llOrder.setVisibility(View.VISIBLE);
                    tvOrderDescripe.setText("天");
                } else if (dataDTO.getTenantsLeaseInfo().getDateSetType() == 2) {
                    tvOrderDescripe.setText("号付租");
                    orderLl.setVisibility(View.GONE);
                    llOrder.setVisibility(View.VISIBLE);

                } else if (dataDTO.getTenantsLeaseInfo().getDateSetType() == 3) {
                    llOrder.setVisibility(View.GONE);
                    orderLl.setVisibility(View.GONE);
                } else {
                    orderLl.setVisibility(View.VISIBLE);

                    llOrder.setVisibility(View.VISIBLE);
                    tvOrderDescripe.setText("天付租");
                }
            }
        }
    }

    private void setFwfSpinner() {
        String[] spinnerItems = new String[2];
        spinnerItems[0] = "首次全支付";
        spinnerItems[1] = "随房租支付";

        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(proConText, R.layout.spinner_add_landroom, spinnerItems);
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_add_landlord_item);
        spOrderFwf.setAdapter(spinnerAdapter);

        spOrderFwf.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Like the date spinner, this only reacts when the service-fee mode actually
                // changes. fwfTypes must line up with spinnerItems by position.
                if (fwfType == -1 ||  fwfType!=fwfTypes.get(i).getType()){
                    fwfType = fwfTypes.get(i).getType();

                    // When businessType is 10 or isZfb is set, and while isSet is true during edit
                    // loading, the selection only records fwfType and leaves the fee text alone.
                    if (businessType == 10 || isZfb) {

                    } else if (isSet) {


                    } else {

                        // isFwf is set just before the edit-mode setSelection. It lets the first
                        // callback skip recalculation so the stored service fee is kept, then it
                        // is consumed so later user changes recalculate.
                        if(isFwf){
                            isFwf=false;
                        }else {
                            //切换支付方式时，服务费也根据配置变化
                            if (dataDTO.getServiceConfigList() != null && !dataDTO.getServiceConfigList().isEmpty()) {
                                for (int j = 0; j < dataDTO.getServiceConfigList().size(); j++) {
                                    if (fwfType == dataDTO.getServiceConfigList().get(j).getServiceMode()) {
                                        if (!TextUtils.isEmpty(et_rent_price.getText().toString())) {
                                            if (businessType != 12) {
                                                // The config point is a percentage. For example, a
                                                // point of "5" gives 0.05, and a rent of 3000 gives
                                                // a fee of 150.00. Both steps round to 2 decimals.
                                                // When businessType is 12, the fee field is never
                                                // written here.
                                                String b = BigDecimalUtils.div(dataDTO.getServiceConfigList().get(j).getPoint(), "100", 2);
                                                String totaFd = BigDecimalUtils.mul(et_rent_price.getText().toString(), b, 2);
                                                tvFwfContent.setText(totaFd);
                                            }
                                        } else {
                                            if (businessType != 12) {
                                                tvFwfContent.setText("");
                                            }
                                        }
                                        // Only the first config entry whose service mode matches
                                        // is applied.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }



            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        if (dataDTO.getData() != null) {
            // This marks the selection made below as loading, so the listener does not overwrite
            // the saved fee.
            isFwf=true;
            if(dataDTO.getData().getTenantsLeaseInfo()!=null){
                if (dataDTO.getData().getTenantsLeaseInfo().getServiceMode() != null) {
                    spOrderFwf.setSelection(dataDTO.getData().getTenantsLeaseInfo().getServiceMode());
                } else {
                    // Position 1 is the default when the lease has no service mode.
                    spOrderFwf.setSelection(1);
                }
                // In the convert-to-contract flow the mode is forced to position 1 in every
                // branch, overriding the stored mode.
                if (msgType.equals("转为签约")) {
                    if (businessType == 10 || isZfb) {


                        if(dataDTO.getData().getTenantsLeaseInfo().getLimitYear()>=1){
                            spOrderFwf.setSelection(1);
                        }else {
                            spOrderFwf.setSelection(1);
                        }

                    } else {
                        spOrderFwf.setSelection(1);
                    }
                }

            }

        } else {
            // With no lease data, the first selection callback recalculates the fee from
            // configuration.
            isFwf=false;
            spOrderFwf.setSelection(1);
        }

        // When businessType is 10 or isZfb is set, the mode stays fixed at its selection and
        // cannot be changed by the user.
        if (businessType == 10 || isZfb) {
            spOrderFwf.setFocusable(false);
            spOrderFwf.setEnabled(false);
        } else {
            spOrderFwf.setFocusable(true);
            spOrderFwf.setEnabled(true);
        }
    }

    @Override
    public void initData() {

        // These values from the settings are defaults; lease values further down replace them when
        // lease data exists.
        tvFixPrice.setText(dataDTO.getPricingMoney());
        tvLowPrice.setText(dataDTO.getLowprice());
        etFdZjf.setText(TextUtils.isEmpty(dataDTO.getLandlordBrokerageFee()) ? "" : dataDTO.getLandlordBrokerageFee());

        setTimeStartCompare();

        if(dataDTO.getData() != null){
            // isSet stays true while an existing lease is loaded for editing, so spinner callbacks
            // do not recompute the service fee. For the convert-to-contract flow it is false, so
            // fees follow the configuration.
            if (msgType.equals("转为签约")) {
                isSet = false;
            } else {
                isSet = true;
            }

            DetailsBean.DataBean.TenantsBean infoBean = this.dataDTO.getData();
            if(infoBean.getTenantsLeaseInfo() !=null) {
            AddTenantLease tenantsLeaseInfo = infoBean.getTenantsLeaseInfo();
            // If the flag is null, isZfb keeps its previous value and the icon is not reloaded.
            if (tenantsLeaseInfo.getIsAlipayDepositFree() != null) {
                if (tenantsLeaseInfo.getIsAlipayDepositFree() == 1) {
                    isZfb = true;
                    GlideUtils.loadCommonImage(getContext(), R.mipmap.icon_select, imgZfb);
                } else {
                    isZfb = false;
                    GlideUtils.loadCommonImage(getContext(), R.mipmap.icon_unselect_all, imgZfb);
                }
            }
            if (isZfb) {
                llZjf.setVisibility(View.GONE);
            } else {
                if (businessType == 12) {
                    llZjf.setVisibility(View.VISIBLE);
                } else {
                    llZjf.setVisibility(View.GONE);
                }
            }
            // When businessType is 10 or isZfb is set, the years option, the billing-day rows and
            // the payment-type row are hidden.
            if (businessType == 10 || isZfb) {
                years4.setVisibility(View.GONE);
                yearsEmpty.setVisibility(View.VISIBLE);

                orderLl.setVisibility(View.GONE);
                orderLlOuter.setVisibility(View.GONE);
                payTypeLl.setVisibility(View.GONE);
                payTypeView.setVisibility(View.GONE);

            } else {
                years4.setVisibility(View.VISIBLE);
                yearsEmpty.setVisibility(View.GONE);

                orderLl.setVisibility(View.VISIBLE);
                orderLlOuter.setVisibility(View.VISIBLE);
                payTypeLl.setVisibility(View.VISIBLE);
                payTypeView.setVisibility(View.VISIBLE);
            }
            otherDepositAdapter.setZfb(isZfb);
            tvStartTime.setText(tenantsLeaseInfo.getLeaseStartTime());
            startTime = tenantsLeaseInfo.getLeaseStartTime();
            // The lease length is set only when year, month and day are all present.
            if (tenantsLeaseInfo.getLimitYear() != null && tenantsLeaseInfo.getLimitMonth() != null && tenantsLeaseInfo.getLimitDay() != null) {
                setTimeLong(tenantsLeaseInfo.getLimitYear(), tenantsLeaseInfo.getLimitMonth(), tenantsLeaseInfo.getLimitDay());
            }
            tvTimeStop.setText(TextUtils.isEmpty(tenantsLeaseInfo.getLeaseEndTime()) ? "合同结束时间" : tenantsLeaseInfo.getLeaseEndTime());
            // In the convert-to-contract flow with businessType 10 or isZfb, payment is forced to
            // monthly (typePay 1) instead of the lease's stored method.
            if (msgType.equals("转为签约")) {
                if (businessType == 10 || isZfb) {
                    typePay = 1;
                    tvPayType.setText("月付");
                } else {
                    tvPayType.setText(tenantsLeaseInfo.getPaymentMethodName());
                    typePay = tenantsLeaseInfo.getPaymentMethod();
                }
            } else {

                tvPayType.setText(tenantsLeaseInfo.getPaymentMethodName());
                typePay = tenantsLeaseInfo.getPaymentMethod();

            }
            et_rent_price.setText(TextUtils.isEmpty(tenantsLeaseInfo.getLeasePrice()) ? "" : tenantsLeaseInfo.getLeasePrice());
            tvFixPrice.setText(TextUtils.isEmpty(tenantsLeaseInfo.getLeasePricingMoney()) ? "" : tenantsLeaseInfo.getLeasePricingMoney());
            tvLowPrice.setText(TextUtils.isEmpty(tenantsLeaseInfo.getLeasePriceLow()) ? "" : tenantsLeaseInfo.getLeasePriceLow());
            etFdZjf.setText(TextUtils.isEmpty(tenantsLeaseInfo.getLandlordBrokerageFee()) ? "" : tenantsLeaseInfo.getLandlordBrokerageFee());
            etZkZjf.setText(TextUtils.isEmpty(tenantsLeaseInfo.getTenantsBrokerageFee()) ? "" : tenantsLeaseInfo.getTenantsBrokerageFee());

            // mPayMode keeps its default of 1 when no pay method in mIsOnlinePayList matches the
            // lease value.
            if (tenantsLeaseInfo.getIsOnlinePay() != null) {

                Iterator<PayMethod> iterator = mIsOnlinePayList.iterator();
                while (iterator.hasNext()) {
                    PayMethod methodData = iterator.next();
                    if (tenantsLeaseInfo.getIsOnlinePay() == methodData.getCode()) {
                        tv_pay_mode.setText(methodData.getDesc());
                        mPayMode = methodData.getCode();
                        break;
                    }
                }

            }
            // With isZfb set, the deposit field cannot take focus, so the user cannot edit it.
            if (isZfb) {
                etYajin.setFocusable(false);//使之不能获得焦点
                etYajin.setFocusableInTouchMode(false);//默认是true
            } else {
                etYajin.setFocusable(true);
                etYajin.setFocusableInTouchMode(true);//默认是true
            }
            // An empty deposit is shown as "0" rather than blank.
            etYajin.setText(TextUtils.isEmpty(tenantsLeaseInfo.getDepositMoney()) ? "0" : tenantsLeaseInfo.getDepositMoney());

            // A stored service fee is used as is. Only when it is empty does the
            // convert-to-contract flow derive the fee from the first config entry's percentage of
            // the rent already filled in above.
            if (!TextUtils.isEmpty(tenantsLeaseInfo.getServiceMoney())) {
                tvFwfContent.setText(tenantsLeaseInfo.getServiceMoney());
            } else {
                if (msgType.equals("转为签约")) {
                    if (dataDTO.getServiceConfigList() != null && !dataDTO.getServiceConfigList().isEmpty()) {
                        if (businessType != 12) {
                            String b = BigDecimalUtils.div(dataDTO.getServiceConfigList().get(0).getPoint(), "100", 2);
                            String totaFd = BigDecimalUtils.mul(et_rent_price.getText().toString(), b, 2);
                            tvFwfContent.setText(totaFd);
                        }
                    } else {
                        if (businessType != 12) {
                            tvFwfContent.setText("");
                        }
                    }
                } else {
                    if (businessType != 12) {
                        tvFwfContent.setText("");
                    }
                }
            }


            // isSet is cleared once loading finishes, so later user changes to the service mode
            // recalculate the fee.
            isSet = false;
            }

            // This repeats the spinner lock with the final isZfb value, since isZfb may have
            // changed during loading.
            if (businessType == 10 || isZfb) {
                spOrderFwf.setFocusable(false);
                spOrderFwf.setEnabled(false);
            } else {
                spOrderFwf.setFocusable(true);
                spOrderFwf.setEnabled(true);
            }

        }


    }

  
    /**
     * This starts false so the first date-type selection fills tvOrder from stored data instead of
     * clearing it.
     */
    boolean isShowOrder = false;



}
