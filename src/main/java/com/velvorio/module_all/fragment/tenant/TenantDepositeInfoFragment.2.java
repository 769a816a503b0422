package com.velvorio.module_all.fragment.tenant;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.listeners.AddTenantParamsListener;
import com.velvorio.listeners.PickTimeSetListener;
import com.velvorio.module_all.bean.AddTenantSetting;
import com.velvorio.module_all.bean.PickBean;
import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_all.listeners.TenantDepositeInfoFragmentController;
import com.velvorio.module_all.model.PayMethod;
import com.velvorio.module_zz.model.PayType;
import com.velvorio.tools.ToasterUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TenantDepositeInfoFragment extends BaseFragment implements View.OnClickListener, TenantDepositeInfoFragmentController {

    private AddTenantParamsListener paramsListener;
    private AddTenantSetting.DataBean dataDTO;
    private String msgType;
    private TextView tvPayType, tvOrder, tvFwfType;
    private String pricingMoney;
    private List<PayMethod> mIsOnlinePayList;
    private List<PickBean> mDepositeList;
    private LinearLayout payTypeLl;
    private TextView payType0, payType1, payType2, payType3;
    private OptionsPickerView timeLongPicker;
    private int businessType;
    private List<TextView> orderViewList;
    private List<TextView> yearViewList;
    private ArrayList<String> yearList = new ArrayList<>();
    private ArrayList<String> mongthList = new ArrayList<>();
    private ArrayList<String> dayList = new ArrayList<>();
    private List<PayType> payTypeList = new ArrayList<>();
    /**
     * -1 means no order time type chosen yet; the day listener compares it against 2.
     */
    private int orderType = -1;
    private int typePay = 0;
    private boolean isZfb = false;


    public void setParamsListener(AddTenantParamsListener paramsListener) {
        this.paramsListener = paramsListener;
    }


    public void setTenantAddBeforeModel(AddTenantSetting.DataBean dataDTO, String pricingMoney, String msgType) {
        this.dataDTO = dataDTO;
        this.pricingMoney = pricingMoney;
        this.msgType = msgType;
        // dataDTO must not be null here; both lists are cached from it for later pickers and stay
        // whatever the getters return.
        mDepositeList = dataDTO.getDepositTypeList();
        mIsOnlinePayList = dataDTO.getIsOnlinePayList();
    }


    PickTimeSetListener longSetListener = new PickTimeSetListener() {
        @Override
        public void onTimeSelect(Date date, View v) {

        }

        @Override
        public void customLayout(View v) {
            TextView tv_complete = (TextView) v.findViewById(R.id.tv_complete);
            TextView tv_clear = (TextView) v.findViewById(R.id.tv_clear);
            tv_complete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The null check covers returnData only; dismiss below still runs on
                    // timeLongPicker and assumes it was created.
                    if (timeLongPicker != null) {
                        timeLongPicker.returnData();
                    }
                    timeLongPicker.dismiss(); // 关闭滚轮
                }
            });
            tv_clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timeLongPicker.dismiss(); // 关闭滚轮
                }
            });
        }

        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
            // When businessType is 10 or isZfb is set, the picked term must lie between 3 months
            // and exactly 1 year; any pick outside that shows a toast and returns before
            // setTimeLong, so the previous term stays in place.
            if (businessType == 10 || isZfb) {
                if (Integer.parseInt(yearList.get(options1)) > 1) {
                    ToasterUtils.show("合同期限最小三个月，最大一年");
                    return;
                }
                // With a year value of 0, months must be at least 3; for example 0 years 2 months
                // 20 days is rejected regardless of the day column.
                if (Integer.parseInt(yearList.get(options1)) == 0 && Integer.parseInt(mongthList.get(options2)) < 3) {
                    ToasterUtils.show("合同期限最小三个月，最大一年");
                    return;
                }
                // A year value of 1 is accepted only with zero months and zero days, so 1 year 0
                // months 5 days is rejected even though the year column alone allows it.
                if (Integer.parseInt(yearList.get(options1)) == 1 && Integer.parseInt(mongthList.get(options2)) > 0) {
                    ToasterUtils.show("合同期限最小三个月，最大一年");
                    return;
                }
                if (Integer.parseInt(yearList.get(options1)) == 1 && Integer.parseInt(dayList.get(options3)) > 0) {
                    ToasterUtils.show("合同期限最小三个月，最大一年");
                    return;
                }
            }
            if (businessType == 10 || isZfb) {
                if (Integer.valueOf(yearList.get(options1)) >= 1) {
                    tvFwfType.setText("随房租支付");
                } else {
                    tvFwfType.setText("随房租支付");
                }
            }
            setTimeLong(Integer.valueOf(yearList.get(options1)), Integer.valueOf(mongthList.get(options2)), Integer.valueOf(dayList.get(options3)));
            // After a term is accepted from the wheel, every year quick button is reset to
            // unselected, because the wheel value may not match any of them.
            for (int i = 0; i < yearViewList.size(); i++) {
                yearViewList.get(i).setBackgroundResource(R.drawable.empty_e6f0ef_3dp);
                yearViewList.get(i).setTextColor(Color.parseColor("#526663"));
            }
        }
    };

    WheelSelectOneDialog.OnSelectListener<PayType> payTypeOnSelectListener = new WheelSelectOneDialog.OnSelectListener<PayType>() {
        @Override
        public void selected(PayType item) {
            typePay = item.getType();
            tvPayType.setText(item.getName());
            // A type of -1 hides the quick-button row and skips showTipA; any other type shows the
            // row and highlights the button whose list entry has the same type.
            if (typePay == -1) {
                payTypeLl.setVisibility(View.GONE);
            } else {
                payTypeLl.setVisibility(View.VISIBLE);
                // The four quick buttons map to payTypeList entries 0, 5, 2 and 4 in that order,
                // so payTypeList must hold at least six entries before a non -1 type is selected,
                // or get(5) throws.
                payType0.setBackgroundResource(payTypeList.get(0).getType() == item.getType() ? R.drawable.fill_blue_button_4dp : R.drawable.empty_f2f2f2_4dp);
                payType1.setBackgroundResource(payTypeList.get(5).getType() == item.getType() ? R.drawable.fill_blue_button_4dp : R.drawable.empty_f2f2f2_4dp);
                payType2.setBackgroundResource(payTypeList.get(2).getType() == item.getType() ? R.drawable.fill_blue_button_4dp : R.drawable.empty_f2f2f2_4dp);
                payType3.setBackgroundResource(payTypeList.get(4).getType() == item.getType() ? R.drawable.fill_blue_button_4dp : R.drawable.empty_f2f2f2_4dp);
                payType0.setTextColor(Color.parseColor(payTypeList.get(0).getType() == item.getType() ? "#ffffff" : "#FF323233"));
                payType1.setTextColor(Color.parseColor(payTypeList.get(5).getType() == item.getType() ? "#ffffff" : "#FF323233"));
                payType2.setTextColor(Color.parseColor(payTypeList.get(2).getType() == item.getType() ? "#ffffff" : "#FF323233"));
                payType3.setTextColor(Color.parseColor(payTypeList.get(4).getType() == item.getType() ? "#ffffff" : "#FF323233"));
                showTipA();
            }
        }
    };

    WheelSelectOneDialog.OnSelectListener<String> dayOnSelectListener = new WheelSelectOneDialog.OnSelectListener<String>() {
        @Override
        public void selected(String item) {
            // When orderType is 2 the quick buttons are left untouched and only the text is
            // updated.
            if (orderType != 2) {
                // 预设天数对应快捷按钮，其他天数取消所有按钮选中
                if (item.equals("5")) {
                    clickSelectOrderTime(0);
                } else if (item.equals("10")) {
                    clickSelectOrderTime(1);
                } else if (item.equals("15")) {
                    clickSelectOrderTime(2);
                } else if (item.equals("30")) {
                    clickSelectOrderTime(3);
                } else {
                    for (int i = 0; i < orderViewList.size(); i++) {
                        orderViewList.get(i).setBackgroundResource(R.drawable.empty_f2f2f2_4dp);
                        orderViewList.get(i).setTextColor(Color.parseColor("#FF323233"));
                    }
                }
            }
            tvOrder.setText(String.valueOf(item));
        }
    };

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    /**
     * Setters run before the fragment is attached, so these values live only in fields and are not
     * restored if the system recreates the fragment.
     */
    public static TenantDepositeInfoFragment newInstance(AddTenantSetting.DataBean tenantAddBeforeModel, AddTenantParamsListener paramsListener, String pricingMoney,
                                                         int businessType, String msgType) {
        TenantDepositeInfoFragment fragment = new TenantDepositeInfoFragment();
        fragment.setParamsListener(paramsListener);
        fragment.setTenantAddBeforeModel(tenantAddBeforeModel, pricingMoney, msgType);
        fragment.setBusinessType(businessType);
        return fragment;
    }
}
