package com.velvorio.module_all.fragment.tenant;

import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.listeners.MoneyTextWatcher;
import com.velvorio.listeners.PickTimeSetListener;
import com.velvorio.module_all.adapter.WriteTenantOtherDepositAdapter;
import com.velvorio.module_all.bean.AddTenantSetting;
import com.velvorio.module_all.dialog.PaytypeDialog;
import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_all.listeners.TenantDepositeInfoFragmentController;
import com.velvorio.module_all.model.AddTenantLease;
import com.velvorio.module_all.model.PayMethod;
import com.velvorio.module_zz.model.ContractTime;
import com.velvorio.module_zz.model.PayType;
import com.velvorio.tools.BigDecimalUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.DateUtils;
import com.velvorio.tools.ToasterUtils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class TenantDepositeInfoFragment extends BaseFragment implements View.OnClickListener,TenantDepositeInfoFragmentController {
    private WriteTenantOtherDepositAdapter otherDepositAdapter;//其他押金适配器
    private RecyclerView tenantDepositRv;//租客押金其他押金列表
private AddTenantSetting.DataBean dataDTO;//记录并展示数据

    private TextView tvStartTime;//起始日期
    private TextView tvTimeLong;//合同时长
     private TextView tvTimeStop;//截止日期
    private EditText et_rent_price;//月租金
    private EditText etYajin;//支付押金
    private EditText etFdZjf;//线上录入-服务费-房东
    private EditText etZkZjf;//线上录入-服务费-租客
   private EditText tvFwfContent;//服务费
    private TextView tv_pay_mode;//支付方式
    private boolean isZfb = false;//是否是支付宝进入
    private int businessType;//业务类型
    private String msgType;//从哪个页面进入
    private int mPayMode = 1;//支付方式
    private List<PayMethod> mIsOnlinePayList;//支付方式列表
    private boolean isSet = false;//是否是自定义费率
    private int mDepositMode = 1;//押金方式
    private int defaultDeposit = 1;//默认押金方式
    private TextView payType0, payType1, payType2, payType3;//付租方式选项

    private List<TextView> yearViewList;//合同时长选项

    private TextView tvPayType;//付租方式
    private ArrayList<String> mongthList =new ArrayList<>();//月数
    private ArrayList<String> dayList =new ArrayList<>();//日数
    private ArrayList<String> yearList =new ArrayList<>() ;//年数
    private List<PayType> payTypeList=new ArrayList<>();
    private int fwfType = -1;//服务费类型
    private List<AddTenantSetting.DataBean.OtherDepositListBean> otherDepositData = new ArrayList<>();//其他押金List
    private int typePay = 0;//所选付租方式对应的月数
    private int typePayResult = 0;//合同时长对应选择的支付方式月数
    private ContractTime contractTime=null;//界面上的时长
    private String timeLong = "";//截止日期


    @Override
    public TimePickerView initCustomTimePicker(PickTimeSetListener pickTimeSetListener) {//日期选择器
        Calendar calendar = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // One day in milliseconds, so the picker opens on the same time tomorrow.
        int inday = 86400000;//默认选中明天
        calendar.setTimeInMillis(calendar.getTimeInMillis()+(long)inday);

        int startyear = endDate.get(Calendar.YEAR);
        // The selectable range runs from January 1 of the current year to December 31 twenty years
        // on; Calendar months start at 0, so 0 is January and 11 is December.
        startDate.set(startyear,0,1);
        int yearadd = 20;//设置最大的年份
        endDate.set(startyear+yearadd,11,31);
        TimePickerView pvCustomTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                pickTimeSetListener.onTimeSelect(date,v);
            }
        }).setDate(calendar)
                .setLayoutRes(R.layout.dialog_date_select, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        pickTimeSetListener.customLayout(v);
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.8f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .setDecorView((ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        return pvCustomTime;
    }

    @Override
    public OptionsPickerView initCustomOptionPicker(PickTimeSetListener pickTimeSetListener) {//合同时长
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                pickTimeSetListener.onOptionsSelect(options1,options2,options3,v);

            }
        }).setLayoutRes(R.layout.dialog_options_select, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_complete);
                final TextView ivCancel = (TextView)  v.findViewById(R.id.tv_clear);
                tvSubmit.setText("确定");
                ivCancel.setText("取消");
                pickTimeSetListener.customLayout(v);

            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .setLineSpacingMultiplier(1.8f)
                .setLabels("年", "月", "天")
                .setDecorView((ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        // The three lists must be filled before this picker is built, since they are handed over
        // here and the selection is reset to the first entry of each.
        pvCustomOptions.setNPicker(yearList,mongthList,dayList);
        pvCustomOptions.setSelectOptions(0,0,0);
        return  pvCustomOptions;
    }



    @Override
    public String getTime(Date date) {//格式化为 yyyy-MM-dd
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // A new formatter is created on each call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void setTimeLong(int year, int month, int day) {//设置时长对应界面显示
        // A zero length is refused with a toast and leaves contractTime, the length label and the
        // end date as they were.
        if (year==0&&month==0&&day==0){
            ToasterUtils.show("请选择有效的合同时长");
            return;
        }
        contractTime=new ContractTime(year,month,day);
        tvTimeLong.setText(year+"年"+month+"月"+day+"天");
        // For business type 10 or entry from Alipay the service fee comes from the network, but
        // only while no custom rate is set (isSet false).
        if (isZfb||businessType==10){
            if (!isSet)getNetServiceMoney();
        }
        // The end date has to be recalculated before showTipA so that both read the new
        // contractTime.
        setTimeLd();
        showTipA();

    }
    private void setTimeLd() {//设置截至时间（根据起始日期和合同时长计算截至日期）
        // getText() on a TextView is not null in practice, so an empty start date still reaches
        // string2Date; the end date is computed only once a contract length has been chosen.
        if (contractTime != null&&tvStartTime.getText()!=null) {
            Calendar ld = Calendar.getInstance();
            ld.setTime(DateUtils.string2Date(tvStartTime.getText().toString(),"yyyy-MM-dd"));
            // Each part is added only when positive; Calendar.add rolls month and year over, so
            // 2024-01-31 plus 1 month lands on 2024-02-29 before the one-day step back.
            if (contractTime.getYear() > 0) {
                ld.add(Calendar.YEAR, contractTime.getYear());
            }
            if (contractTime.getMonth() > 0) {
                ld.add(Calendar.MONTH, contractTime.getMonth());
            }
            if (contractTime.getDay() > 0) {
                ld.add(Calendar.DAY_OF_MONTH, contractTime.getDay());
            }
            // The end date is inclusive: after adding the contract length one day is taken back,
            // so a start of 2024-01-15 with 1 year gives 2025-01-14.
            ld.add(Calendar.DAY_OF_MONTH, -1);
            timeLong = getTime(ld.getTime());
            tvTimeStop.setText(getTime(ld.getTime()));


        }
    }

    @Override
    public void clickSelectTime(int x) {
        // Buttons 0 to 3 set 1 year, 6 months, 3 months and 1 month; any other index sets no
        // length but still clears the highlight on every button.
        if (x==0){
            setTimeLong(1,0,0);
        }else if (x==1){
            setTimeLong(0,6,0);

        }else if (x==2){
            setTimeLong(0,3,0);
        }else if (x==3){
            setTimeLong(0,1,0);
        }
        // Only the button at index x is highlighted, so x must match the order of yearViewList.
        for (int i = 0; i < yearViewList.size(); i++) {
            yearViewList.get(i).setBackgroundResource(i == x ? R.drawable.fill_blue_button_4dp :R.drawable.empty_f2f2f2_4dp);
            yearViewList.get(i).setTextColor(Color.parseColor(i ==x ? "#ffffff" : "#FF323233"));
        }
    }

    @Override
    public void showPayTypeSelect() {
        PaytypeDialog payTypeDialog = new PaytypeDialog(payTypeOnSelectListener,"请选择付租方式");
        payTypeDialog.show(getChildFragmentManager(),"PaytypeDialog");
        int typeRes =0;
        if (!TextUtils.isEmpty(tvPayType.getText().toString())){
            // The dialog opens on the entry whose name matches the text shown now; with no match
            // or no text it starts at index 0.
            for (int i = 0; i <payTypeList.size() ; i++) {
                if (payTypeList.get(i).getName().equals(tvPayType.getText().toString())){
                    typeRes = i;
                    break;
                }
            }
        }
        payTypeDialog.setData(payTypeList,typeRes);
    }

    @Override
    public void clickSelectPayType(int x) {//选择支付方式
        int res = 0;
        // Button positions map to indexes in payTypeList: 0 to 0, 1 to 5, 2 to 2, anything else to
        // 4. The list must therefore hold at least six entries in that order, or get() throws.
        if (x==0){
            res = 0;
        }else if (x==1){
            res = 5;
        }else if (x==2){
            res = 2;
        }else {
            res = 4;
        }
        payTypeOnSelectListener.selected(payTypeList.get(res));

    }

    @Override
    public void showTipA() {//显示温馨提示A
        if (contractTime!=null&&typePay!=0){
            // The contract is counted in whole months and the day part is ignored, so 1 year 2
            // months 20 days counts as 14 months.
            int all = contractTime.getMonth()+contractTime.getYear()*12;
            // A rent period longer than the contract (for example 6-month payments on a 3-month
            // contract) clears the chosen pay type and resets all four option buttons to
            // unselected.
            if (typePay>all&&!TextUtils.isEmpty(tvPayType.getText().toString())){
                tvPayType.setText("");
                payType0.setBackgroundResource( R.drawable.empty_f2f2f2_4dp);
                payType1.setBackgroundResource( R.drawable.empty_f2f2f2_4dp);
                payType2.setBackgroundResource( R.drawable.empty_f2f2f2_4dp);
                payType3.setBackgroundResource( R.drawable.empty_f2f2f2_4dp);
                payType0.setTextColor(Color.parseColor("#FF333333"));
                payType1.setTextColor(Color.parseColor("#FF333333"));
                payType2.setTextColor(Color.parseColor("#FF333333"));
                payType3.setTextColor(Color.parseColor("#FF333333"));
                ToasterUtils.show("付租方式不能大于合同期限");
            }else {
                // typePayResult only takes the new period when it fits the contract or no pay type
                // is shown, so it keeps the last accepted value after a rejection.
                typePayResult = typePay;
            }
        }
    }

    @Override
    public void setEditTextChanged() {//设置文本输入监听
        et_rent_price.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
       et_rent_price.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        et_rent_price.addTextChangedListener(setEditTextWatcher(et_rent_price));
        etYajin.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etYajin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        etYajin.addTextChangedListener(setEditTextWatcher(etYajin));
        tvFwfContent.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        tvFwfContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        tvFwfContent.addTextChangedListener(setEditTextWatcher(tvFwfContent));
    }

    @Override
    public TextWatcher setEditTextWatcher(EditText editText) {
        return new MoneyTextWatcher(){
            @Override
            public void onTextReady(String text) {
                if (editText.getId() == R.id.et_price) {
                    //单价输入无需处理
                } else if (editText.getId() == R.id.et_rent_price) {//月租金变化时更新押金
                    // The deposit follows the monthly rent only in the default deposit mode; any
                    // other mode forces it to 0.
                    if (mDepositMode == 1) {//默认方式
                        // defaultDeposit 1 sets the deposit equal to one month's rent; for example
                        // rent 2500 gives a deposit of 2500.00.
                        if (defaultDeposit == 1) {
                            // msgType must not be null here, or equals throws.
                            if (!msgType.equals("租客续约")) {//非租客续约
                                if (TextUtils.isEmpty(et_rent_price.getText().toString().trim())) {
                                    etYajin.setText("0");

                                } else {
                                    if (businessType != 12) {//业务类型12不自动计算押金
                                        double yajin = ConvertUtil.convertToDouble(et_rent_price.getText().toString().trim(), 0.00);
                                        etYajin.setText(ConvertUtil.roundOne(yajin, 2));
                                    }
                                }
                            } else {//租客续约
                                // On renewal the deposit is recalculated only when the user did
                                // not come in from Alipay.
                                if (!isZfb) {//支付宝进入时不自动计算押金
                                    if (TextUtils.isEmpty(et_rent_price.getText().toString().trim())) {
                                        etYajin.setText("0");
                                    } else {
                                        if (businessType != 12) {//业务类型12不自动计算押金
                                            double yajin = ConvertUtil.convertToDouble(et_rent_price.getText().toString().trim(), 0.00);
                                            etYajin.setText(ConvertUtil.roundOne(yajin, 2));
                                        }
                                    }
                                }
                            }
                        } else if (defaultDeposit == 2) {//押金为月租金两倍
                            if (TextUtils.isEmpty(et_rent_price.getText().toString().trim())) {
                                etYajin.setText("0");
                            } else {
                                // Mode 2 doubles the rent, so 1234.5 gives 2469.00.
                                double yajin = ConvertUtil.convertToDouble(et_rent_price.getText().toString().trim(), 0.00) * 2;
                                etYajin.setText(ConvertUtil.roundOne(yajin, 2));
                            }
                        }
                    } else {//押金无
                        etYajin.setText("0");
                    }
                    if (businessType == 10||isZfb) {//根据月租金重新获取服务费
                        if (!isSet)getNetServiceMoney();
                    } else {
                        if (businessType == 12){
                            if (!isSet){
                                if (!TextUtils.isEmpty(et_rent_price.getText().toString())){
                                    // Type 12 splits the rent evenly, giving half to the landlord
                                    // fee and half to the tenant fee; for example rent 3000 gives
                                    // 1500.00 each. An empty rent leaves both fees unchanged.
                                    String zjf  = BigDecimalUtils.mul(et_rent_price.getText().toString(),"0.5",2);
                                    etFdZjf.setText(zjf);
                                    etZkZjf.setText(zjf);
                                }
                            }
                        }else {
                            if (TextUtils.isEmpty(et_rent_price.getText().toString())) {//服务费
                                tvFwfContent.setText("");
                            } else {//计算服务费
                                // The fee is the rent times the matching service mode's
                                // percentage, which is first rounded to two places. A point of 5
                                // gives 0.05, and rent 3000 then gives a fee of 150.00. With no
                                // matching mode the old fee stays.
                                if (fwfType != -1) {
                                    if (dataDTO.getServiceConfigList() != null && !dataDTO.getServiceConfigList().isEmpty()) {
                                        for (int i = 0; i < dataDTO.getServiceConfigList().size(); i++) {
                                            if (fwfType == dataDTO.getServiceConfigList().get(i).getServiceMode()) {
                                                if (businessType != 12) {//单租金类型不显示服务费
                                                    String fwf = BigDecimalUtils.div(dataDTO.getServiceConfigList().get(i).getPoint(), "100", 2);
                                                    String fwfPrice = BigDecimalUtils.mul(et_rent_price.getText().toString(), fwf, 2);
                                                    tvFwfContent.setText(fwfPrice);
                                                }
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            //设置为线上交租
                            if (businessType != 12) //单租金类型
                                switch (businessType) {
                                    case 10:
                                    case 11:
                                        // mIsOnlinePayList must not be null by the time rent is
                                        // typed, or this loop throws.
                                        for (PayMethod bean : mIsOnlinePayList) {
                                            if (bean.getDesc().equals("线上交租")) {
                                                tv_pay_mode.setText(bean.getDesc());
                                                mPayMode = bean.getCode();
                                                break;
                                            }
                                        }
                                        break;
                                    default:
                                        for (PayMethod bean : mIsOnlinePayList) {
                                            if (bean.getDesc().equals("线上交租")) {
                                                tv_pay_mode.setText(bean.getDesc());
                                                mPayMode = bean.getCode();
                                                break;
                                            }
                                        }
                                        break;
                                }
                        }
                    }
                }else if (editText.getId() ==  R.id.tv_fwf_content){
                    //设置为线上交租
                    if (businessType != 10 && !isZfb) {
                        if (businessType != 12) {//单租金类型
                            for (PayMethod bean : mIsOnlinePayList) {
                                if (bean.getDesc().equals("线上交租")) {
                                    tv_pay_mode.setText(bean.getDesc());
                                    mPayMode = bean.getCode();
                                    break;
                                }
                            }
                        }
                    } else if (!TextUtils.isEmpty(text)&&Double.parseDouble(text)>0) {
                        for (PayMethod bean : mIsOnlinePayList) {
                            if (bean.getDesc().equals("线上交租")) {
                                tv_pay_mode.setText(bean.getDesc());
                                mPayMode = bean.getCode();
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

        };
    }

    @Override
    public Boolean showTipPrice(String money,String type) {
        return true;
    }

    @Override
    public void setAdapterList() {//设置其他押金适配器列表
        // The adapter starts out empty and gets its rows through setData only when one of the
        // sources below has entries.
        otherDepositAdapter = new WriteTenantOtherDepositAdapter(new ArrayList<>(),proConText,R.layout.adapter_tenant_other_all_info,"update",businessType,isZfb,msgType);
        tenantDepositRv.setLayoutManager(new LinearLayoutManager(proConText));
        otherDepositAdapter.setAttentionClickListener(attentionClickListener);
        tenantDepositRv.setAdapter(otherDepositAdapter);
        // Existing other-deposit entries fill the adapter, and only their cost and dictionary id
        // are copied into otherDepositData.
        if (dataDTO.getOtherDepositList() != null && (!dataDTO.getOtherDepositList().isEmpty())) {//若已选有
            otherDepositData.clear();
            otherDepositAdapter.setData(dataDTO.getOtherDepositList());
            for (int i = 0; i < dataDTO.getOtherDepositList().size(); i++) {
                AddTenantSetting.DataBean.OtherDepositListBean otherDeposit = new AddTenantSetting.DataBean.OtherDepositListBean();
                otherDeposit.setCost(dataDTO.getOtherDepositList().get(i).getCost());
                otherDeposit.setDicId(dataDTO.getOtherDepositList().get(i).getDicId());
                otherDepositData.add(otherDeposit);
            }
        }
        // Renewal data is loaded second, so when it has other deposits it replaces whatever was
        // loaded from dataDTO just above. getTenantsLeaseInfo() must not return null here.
        if (dataDTO.getData() != null) {//租客续约已选
            AddTenantLease tenantsLeaseInfo = dataDTO.getData().getTenantsLeaseInfo();
            if (tenantsLeaseInfo.getOtherDepositList() != null && !tenantsLeaseInfo.getOtherDepositList().isEmpty()) {
                otherDepositData.clear();
                otherDepositAdapter.setData(tenantsLeaseInfo.getOtherDepositList());
                for (int i = 0; i < tenantsLeaseInfo.getOtherDepositList().size(); i++) {
                    AddTenantSetting.DataBean.OtherDepositListBean otherDeposit = new AddTenantSetting.DataBean.OtherDepositListBean();
                    otherDeposit.setCost(tenantsLeaseInfo.getOtherDepositList().get(i).getCost());
                    otherDeposit.setDicId(tenantsLeaseInfo.getOtherDepositList().get(i).getDicId());
                    otherDepositData.add(otherDeposit);
                }
            }
        }
    }

}
