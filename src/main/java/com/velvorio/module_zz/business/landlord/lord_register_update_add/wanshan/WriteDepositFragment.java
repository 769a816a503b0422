/*
 * Shows a landlord's stored lease, rent, deposit, increase and free-rent terms as a read-only
 * page, and lets the user step back or forward. initView binds every view and fills the fixed
 * option lists (orderTypes, payTypeList, increseTypeList). It then calls initData through
 * controller, which is this fragment. initData reads a LandlordDetail from paramsListener and
 * editorVO, writes it into greyed-out, disabled views, and hands off to setOrderSpinner,
 * chuliDizeng and showVacancy. Those methods rebuild the inflated row views together with the
 * parallel lists increaseDetails/increaseViewHolders and vacancyDTOS/vacancyViewHolders, which are
 * kept index-aligned.
 */
package com.velvorio.module_zz.business.landlord.lord_register_update_add.wanshan;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.listeners.WriteLandlordParamsListener;
import com.velvorio.module_all.adapter.IncreaseDetailAdapter;
import com.velvorio.module_all.dialog.RespairDescribeDialog;
import com.velvorio.module_all.listeners.WriteDepositFragmentController;
import com.velvorio.module_zz.model.IncreaseDetail;
import com.velvorio.module_zz.model.IncreaseViewHolder;
import com.velvorio.module_zz.model.IncreseType;
import com.velvorio.module_zz.model.LandlordDetail;
import com.velvorio.module_zz.model.LanlordVacancyDTO;
import com.velvorio.module_zz.model.OrderType;
import com.velvorio.module_zz.model.PayType;
import com.velvorio.module_zz.model.VacancyVO;
import com.velvorio.module_zz.model.VacancyViewHolder;
import com.velvorio.module_zz.model.WholeEditorVO;
import com.velvorio.tools.CommonUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.TextStringUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements WriteDepositFragmentController itself; initView stores this in controller, so
 * initData and setOrderSpinner run on this same instance.
 */
public class WriteDepositFragment extends BaseFragment implements View.OnClickListener, WriteDepositFragmentController {


    /**
     * Supplies the LandlordDetail through getDetail and receives the previous/next navigation
     * callbacks. onClick and initData use it without a null check, so it must be set through
     * newInstance before initView runs.
     */
    private WriteLandlordParamsListener paramsListener;

    public void setParamsListener(WriteLandlordParamsListener paramsListener) {
        this.paramsListener = paramsListener;
    }

    //================控件================
    private TextView years1, years2, years3, years4, payType0, payType1, payType2, payType3, tvYajin0, tvYajin1, tvYajin2, tvYajin3, tvStart1, tvStart2, tvStart3, tvStart4, tvStart5, tvStart6;
    private LinearLayout llContain, llNotContain, llPropertyPrice, llIncreseDetail, llOrderTime;
    private ImageView ivContain, ivNotContain, ivPayTimeDescribe;
    private EditText etPrpertyPrice, etRespair, etPrice, etYajin;
    private TextView tvStartTime, tvTimeLong, tvOrderTime0, tvOrderTime1, tvOrderTime2, tvOrderTime3, tvOrderDescribe, tvPayType, tvOrderDate;
    private TextView tvOrder;
    //================增常================
    private TextView tvIncreseType0, tvIncreseType1, tvIncreseType2, tvIncreaseType;
    private String[] increaseArray, freeTitleArray;
    private RecyclerView rvIncrease;
    /**
     * Row i of llIncreseDetail corresponds to index i here and in increaseViewHolders; both are
     * cleared and appended together in chuliDizeng, and setIncreaseDetails reads index 0 as the
     * first-year row.
     */
    private List<IncreaseDetail> increaseDetails = new ArrayList<>();
    private List<IncreaseViewHolder> increaseViewHolders = new ArrayList<>();
    //================免租期================
    private LinearLayout llVacancy, llFreeTenant, llFreeDetail, llTimeLong, llStartTime, llTimeStop;
    /**
     * Indexed by VacancyViewHolder position: each spinner listener writes its count into
     * vacancyDTOS.get(position), so this list must be appended in the same order as
     * vacancyViewHolders.
     */
    private List<LanlordVacancyDTO> vacancyDTOS = new ArrayList<>();
    private List<VacancyViewHolder> vacancyViewHolders = new ArrayList<>();
    private TextView tvFree1, tvFree2, tvFreeTenant, tvTimeStop;
    //================退租================
    private TextView tvRepair, tvRepairDanwei;
    private Spinner spOrder;
    /**
     * Filled in initView with codes 0, 1 and 2, in the same order as the spinner items in
     * setOrderSpinner; the end of initData matches getBeforePostpone against these codes to label
     * tvOrderDate.
     */
    private List<OrderType> orderTypes = new ArrayList<>();
    private IncreaseDetailAdapter increaseAdapter;
    private RelativeLayout rlRepair;
    private List<PayType> payTypeList = new ArrayList<>();
    private ArrayList<Integer> yearList = new ArrayList<>();
    private ArrayList<Integer> dayList = new ArrayList<>();
    private ArrayList<Integer> mongthList = new ArrayList<>();
    /**
     * Codes 0, 1 and 2 here are matched against getAddAppoint in chuliDizeng to pick the increase
     * display.
     */
    private List<IncreseType> increseTypeList = new ArrayList<>();

    private LinearLayout llRepair;

    private List<TextView> payTypeViewList, yearViewList, startViewList, yajinViewList;
    private List<TextView> increaseTypeViewList;

    /**
     * Assigned to this in initView; initData is invoked through this reference.
     */
    private WriteDepositFragmentController controller;

    /**
     * Set only by the two-argument newInstance, so the one-argument factory leaves it null.
     * initData and chuliDizeng call editorVO.getDetail() without a null check whenever a detail
     * exists, while showVacancy checks it before preselecting spinner items.
     */
    private WholeEditorVO editorVO;


    public void setEditorVO(WholeEditorVO editorVO) {
        this.editorVO = editorVO;
    }

    /**
     * Leaves editorVO null; this is enough only while paramsListener.getDetail() returns null,
     * because initData then returns before reading editorVO.
     */
    public static WriteDepositFragment newInstance(WriteLandlordParamsListener paramsListener) {
        WriteDepositFragment fragment = new WriteDepositFragment();
        fragment.setParamsListener(paramsListener);
        return fragment;
    }

    /**
     * Sets both fields needed by initData, so this factory is the one to use when an existing
     * detail is displayed.
     */
    public static WriteDepositFragment newInstance(WholeEditorVO editorVO, WriteLandlordParamsListener paramsListener) {
        WriteDepositFragment fragment = new WriteDepositFragment();
        fragment.setEditorVO(editorVO);
        fragment.setParamsListener(paramsListener);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Runs in a fixed order: load string arrays, bind views, seed orderTypes, attach an empty
     * adapter, group views, fill lists, register clicks, and only then fill the data.
     */
    @Override
    protected void initView() {
        controller = this;

        increaseArray = proConText.getResources().getStringArray(R.array.increase_title);
        freeTitleArray = proConText.getResources().getStringArray(R.array.free_title);

        years1 = (TextView) findViewById(R.id.years_1);
        years2 = (TextView) findViewById(R.id.years_2);
        years3 = (TextView) findViewById(R.id.years_3);
        years4 = (TextView) findViewById(R.id.years_4);
        payType0 = (TextView) findViewById(R.id.pay_type_0);
        payType1 = (TextView) findViewById(R.id.pay_type_1);
        payType2 = (TextView) findViewById(R.id.pay_type_2);
        payType3 = (TextView) findViewById(R.id.pay_type_3);
        tvYajin0 = (TextView) findViewById(R.id.tv_yajin_0);
        tvYajin1 = (TextView) findViewById(R.id.tv_yajin_1);
        tvYajin2 = (TextView) findViewById(R.id.tv_yajin_2);
        tvYajin3 = (TextView) findViewById(R.id.tv_yajin_3);
        tvStart1 = (TextView) findViewById(R.id.tv_start_1);
        tvStart2 = (TextView) findViewById(R.id.tv_start_2);
        tvStart3 = (TextView) findViewById(R.id.tv_start_3);
        tvStart4 = (TextView) findViewById(R.id.tv_start_4);
        tvStart5 = (TextView) findViewById(R.id.tv_start_5);
        tvStart6 = (TextView) findViewById(R.id.tv_start_6);
        llContain = (LinearLayout) findViewById(R.id.ll_contain);
        ivContain = (ImageView) findViewById(R.id.iv_contain);
        llNotContain = (LinearLayout) findViewById(R.id.ll_not_contain);
        ivNotContain = (ImageView) findViewById(R.id.iv_not_contain);
        llPropertyPrice = (LinearLayout) findViewById(R.id.ll_property_price);
        etPrpertyPrice = (EditText) findViewById(R.id.et_prperty_price);
        tvIncreseType0 = (TextView) findViewById(R.id.tv_increse_type_0);
        tvIncreseType1 = (TextView) findViewById(R.id.tv_increse_type_1);
        tvIncreseType2 = (TextView) findViewById(R.id.tv_increse_type_2);
        rvIncrease = (RecyclerView) findViewById(R.id.rv_increase);
        // Positions 0, 1 and 2 equal the codes, so a getBeforePostpone value doubles as both a
        // code lookup and a spinner index.
        orderTypes.add(new OrderType(0, "账单前提前付租"));
        orderTypes.add(new OrderType(1, "账单后延后付租"));
        orderTypes.add(new OrderType(2, "固定缴费时间"));
        rvIncrease.setLayoutManager(new LinearLayoutManager(proConText));
        // Starts with an empty list. The increase rows shown by chuliDizeng are inflated views
        // added to llIncreseDetail; rvIncrease is only shown or hidden there.
        increaseAdapter = new IncreaseDetailAdapter(new ArrayList<>(), proConText, R.layout.adapter_increase_detail);
        rvIncrease.setAdapter(increaseAdapter);
        tvFree1 = (TextView) findViewById(R.id.tv_free_1);
        tvFree2 = (TextView) findViewById(R.id.tv_free_2);


        startViewList = new ArrayList<>();
        startViewList.add(tvStart1);
        startViewList.add(tvStart2);
        startViewList.add(tvStart3);
        startViewList.add(tvStart4);
        startViewList.add(tvStart5);
        startViewList.add(tvStart6);

        yearViewList = new ArrayList<>();
        yearViewList.add(years1);
        yearViewList.add(years2);
        yearViewList.add(years3);
        yearViewList.add(years4);

        payTypeViewList = new ArrayList<>();
        payTypeViewList.add(payType0);
        payTypeViewList.add(payType1);
        payTypeViewList.add(payType2);
        payTypeViewList.add(payType3);

        yajinViewList = new ArrayList<>();
        yajinViewList.add(tvYajin0);
        yajinViewList.add(tvYajin1);
        yajinViewList.add(tvYajin2);
        yajinViewList.add(tvYajin3);
        llOrderTime = (LinearLayout) findViewById(R.id.ll_order_time);
        tvOrderTime0 = (TextView) findViewById(R.id.tv_order_time_0);
        tvOrderTime1 = (TextView) findViewById(R.id.tv_order_time_1);
        tvOrderTime2 = (TextView) findViewById(R.id.tv_order_time_2);
        tvOrderTime3 = (TextView) findViewById(R.id.tv_order_time_3);

        spOrder = (Spinner) findViewById(R.id.sp_order_date);

        tvFreeTenant = (TextView) findViewById(R.id.tv_free_tenant);
        llStartTime = (LinearLayout) findViewById(R.id.ll_start_time);
        tvStartTime = (TextView) findViewById(R.id.tv_start_time);
        llTimeLong = (LinearLayout) findViewById(R.id.ll_time_long);
        tvTimeLong = (TextView) findViewById(R.id.tv_time_long);
        llFreeTenant = (LinearLayout) findViewById(R.id.ll_free_tenant);
        llFreeDetail = (LinearLayout) findViewById(R.id.ll_free_detail);
        llVacancy = (LinearLayout) findViewById(R.id.ll_vacancy);
        llTimeStop = (LinearLayout) findViewById(R.id.ll_time_stop);
        tvTimeStop = (TextView) findViewById(R.id.tv_time_stop);


        tvIncreaseType = (TextView) findViewById(R.id.tv_increse_type);
        tvPayType = (TextView) findViewById(R.id.tv_pay_type);
        etPrice = (EditText) findViewById(R.id.et_price);
        etYajin = (EditText) findViewById(R.id.et_yajin);
        tvOrder = (TextView) findViewById(R.id.tv_order);
        tvOrderDescribe = (TextView) findViewById(R.id.tv_order_descripe);
        llIncreseDetail = (LinearLayout) findViewById(R.id.ll_increse_detail);

        rlRepair = (RelativeLayout) findViewById(R.id.rl_repair);
        tvRepair = (TextView) findViewById(R.id.tv_repair);
        etRespair = (EditText) findViewById(R.id.et_respair);
        tvRepairDanwei = (TextView) findViewById(R.id.tv_repair_danwei);
        ivPayTimeDescribe = (ImageView) findViewById(R.id.iv_pay_time_describe);
        llRepair = (LinearLayout) findViewById(R.id.ll_repair);

        tvOrderDate = (TextView) findViewById(R.id.tv_order_date);
        initList();


        // tv_before and tv_next hand control back to paramsListener through onClick.
        findViewById(R.id.tv_before).setOnClickListener(this);
        findViewById(R.id.rl_order_date).setOnClickListener(this);
        findViewById(R.id.tv_next).setOnClickListener(this);

        // Must run after every findViewById and initList, because initData reads payTypeList
        // and the bound views.
        controller.initData();
    }


    /**
     * Appends to the lists without clearing them, so calling it more than once would duplicate
     * entries; initView calls it once. payTypeList is searched by name in initData, and
     * increseTypeList by code in chuliDizeng.
     */
    private void initList() {
        payTypeList.add(new PayType(1, "月付", true));
        payTypeList.add(new PayType(2, "2月付", true));
        payTypeList.add(new PayType(3, "季付", true));
        payTypeList.add(new PayType(4, "4月付", true));
        payTypeList.add(new PayType(6, "半年付", true));
        payTypeList.add(new PayType(12, "年付", true));
        payTypeList.add(new PayType(24, "2年付", false));
        payTypeList.add(new PayType(36, "3年付", false));
        payTypeList.add(new PayType(48, "4年付", false));
        payTypeList.add(new PayType(0, "全额支付", false));

        increseTypeList.add(new IncreseType(0, "无递增"));
        increseTypeList.add(new IncreseType(1, "按百分比"));
        increseTypeList.add(new IncreseType(2, "按固定金额"));
    }


    @Override
    public void onClick(View v) {
        // Dispatches on view id: the previous and next buttons delegate to paramsListener, and the
        // describe icon opens RespairDescribeDialog under a fixed tag.
        switch (v.getId()) {
            case R.id.tv_before:
                paramsListener.onPropertyReady();

                break;
            case R.id.tv_next:
                paramsListener.onDepositeReady();
                break;
            case R.id.iv_respair://点击什么是租约到期处理方式
                new RespairDescribeDialog().show(getFragmentManager(), "RespairDescribeDialog");
                break;
        }
    }

    /**
     * Returns early when getDetail() yields null, which leaves every view as the layout defines
     * it. Otherwise it fills every section in order and ends by rebuilding the free-rent rows and
     * labelling the billing type.
     */
    @Override
    public void initData() {

        LandlordDetail detail = paramsListener.getDetail();

        if (detail == null) {
            return;
        }

        //================租期================
        tvStartTime.setText(detail.getHostingCreateTime());
        // The grey #A3ADAB is applied to every field filled here, marking it as display-only next
        // to the white-on-green highlighted choices.
        tvStartTime.setTextColor(Color.parseColor("#A3ADAB"));

        tvTimeStop.setText(detail.getHostingEndTime());
        tvTimeStop.setTextColor(Color.parseColor("#A3ADAB"));

        // Joins year, month and day with unit characters; for example year 1, month 6 and day 0
        // display as "1年6月0天".
        tvTimeLong.setText(detail.getContractYear() + "年" + detail.getContractMonth() + "月" + detail.getContractDay() + "天");
        tvTimeLong.setTextColor(Color.parseColor("#A3ADAB"));

        tvPayType.setText(detail.getPaymentMethodName());
        tvPayType.setTextColor(Color.parseColor("#A3ADAB"));

        //修改时租金栏目屏蔽
        etPrice.setText("" + CommonUtils.formatEffectivePrice(detail.getJoePrice() + ""));
        etPrice.setTextColor(Color.parseColor("#A3ADAB"));
        etPrice.setEnabled(false);

        //修改押金金额
        etYajin.setText("" + CommonUtils.formatEffectivePrice(detail.getDepositMoney() + ""));
        etYajin.setTextColor(Color.parseColor("#A3ADAB"));
        etYajin.setEnabled(false);
        //修改 “租约到期处理方式”
        etRespair.setEnabled(false);
        // Extension types 1 and 4 hide the value row. Type 2 uses the unit 天 and every other type
        // uses 元; for example type 2 with value "30" reads "30 天", while type 3 with "500" reads
        // "500 元". A type outside 1–4 leaves tvRepair's text unchanged but the row visible.
        llRepair.setVisibility(detail.getExtendType() == 1 || detail.getExtendType() == 4 ? View.GONE : View.VISIBLE);
        tvRepairDanwei.setText(detail.getExtendType() == 2 ? "天" : "元");

        if (detail.getExtendType() == 1) {
            tvRepair.setText("房东自行承担维修");
        } else if (detail.getExtendType() == 2) {
            tvRepair.setText("合同结束延长时间");
        } else if (detail.getExtendType() == 3) {
            tvRepair.setText("首次房租扣现金");
        } else if (detail.getExtendType() == 4) {
            tvRepair.setText("公司全部承担");
        }
        etRespair.setTextColor(Color.parseColor("#A3ADAB"));
        etRespair.setText(detail.getExtendValue());

        // Fills the billing-schedule spinner, unit text and preset-day chips from the same detail.
        setOrderSpinner(detail);

        //================递增详情================
        if (detail.getAddAppointName() != null) {
            if (detail.getAddAppointName().equals("无递增")) {
                tvIncreseType0.setBackgroundResource(R.drawable.fill_green_3dp);
                tvIncreseType0.setTextColor(Color.parseColor("#ffffff"));
            } else if (detail.getAddAppointName().contains("百分比")) {
                tvIncreseType1.setBackgroundResource(R.drawable.fill_green_3dp);
                tvIncreseType1.setTextColor(Color.parseColor("#ffffff"));
            } else if (detail.getAddAppointName().contains("固定")) {
                tvIncreseType2.setBackgroundResource(R.drawable.fill_green_3dp);
                tvIncreseType2.setTextColor(Color.parseColor("#ffffff"));
            }
        }
        //================免租期================

        tvFreeTenant.setText(detail.getVacancyYear() + "年" + detail.getVacancyMonth() + "月" + detail.getVacancyDay() + "天");
        tvFreeTenant.setTextColor(Color.parseColor("#A3ADAB"));


        // Chooses by substring of the type name; a null name skips this block, so llFreeTenant
        // keeps its layout-defined visibility.
        if (detail.getVacancyTypeName() != null) {
            if (detail.getVacancyTypeName().contains("首次")) {
                tvFree1.setBackgroundResource(R.drawable.fill_green_3dp);
                tvFree1.setTextColor(Color.parseColor("#ffffff"));
                llFreeTenant.setVisibility(View.VISIBLE);
            } else if (detail.getVacancyTypeName().contains("分摊")) {
                tvFree2.setBackgroundResource(R.drawable.fill_green_3dp);
                tvFree2.setTextColor(Color.parseColor("#ffffff"));
                // This branch re-reads year, month and day from editorVO.getDetail() instead of
                // detail, so editorVO must be non-null here. If the two details differ, the
                // editorVO values replace the text set a few lines above.
                tvFreeTenant.setText(editorVO.getDetail().getVacancyYear() + "年"
                        + editorVO.getDetail().getVacancyMonth() + "月"
                        + editorVO.getDetail().getVacancyDay() + "天");
                llFreeTenant.setVisibility(View.VISIBLE);
            } else if (detail.getVacancyTypeName().contains("不规则")) {
                llFreeTenant.setVisibility(View.VISIBLE);
            } else {
                llFreeTenant.setVisibility(View.GONE);
            }
        }

        // Builds rows only when vacancyType is 2 and the list is non-empty. showVacancy, called
        // later in this method, clears llVacancy and both vacancy lists and rebuilds them from
        // detail.getVacancyValues(), so the rows left on screen are the ones showVacancy creates.
        List<VacancyVO> vacancyValues = editorVO.getDetail().getVacancyValues();
        if (editorVO.getDetail().getVacancyType() == 2 && vacancyValues != null && vacancyValues.size() > 0) {
            llVacancy.removeAllViews();
            vacancyViewHolders.clear();
            vacancyDTOS.clear();

            for (int i = 0; i < vacancyValues.size(); i++) {
                VacancyVO vo = vacancyValues.get(i);

                Logger.d("修改房东免租期" + i);
                // Inflated with no parent, so the row's root layout params are not applied until
                // addView attaches it to llVacancy.
                final View viewFindViewById = LayoutInflater.from(proConText).inflate(R.layout.adapter_free_tenant_every_year, null);
                TextView freeYear = (TextView) viewFindViewById.findViewById(R.id.free_year);
                freeYear.setEnabled(false);
                freeYear.setTextColor(Color.parseColor("#A3ADAB"));
                TextView freeDays = (TextView) viewFindViewById.findViewById(R.id.free_days);
                freeDays.setEnabled(false);
                freeDays.setTextColor(Color.parseColor("#A3ADAB"));
                TextView cifuk = (TextView) viewFindViewById.findViewById(R.id.cifuk);
                cifuk.setEnabled(false);
                cifuk.setTextColor(Color.parseColor("#A3ADAB"));
                TextView di = (TextView) viewFindViewById.findViewById(R.id.di);
                di.setEnabled(false);
                di.setTextColor(Color.parseColor("#A3ADAB"));
                Spinner spPayTime = (Spinner) viewFindViewById.findViewById(R.id.sp_pay_time);
                spPayTime.setEnabled(false);

                final VacancyViewHolder vacancyViewHolder = new VacancyViewHolder(i, viewFindViewById);
                vacancyViewHolder.setFreeYear("第" + vo.getYear() + "年免租");
                vacancyViewHolder.setFreeDays(vo.getDay());


                final String[] mItems = vo.getItems();
                ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(proConText, R.layout.spinner_pay_time, mItems);
                spinnerAdapter.setDropDownViewResource(R.layout.spinner_select_vacancy_item);
                vacancyViewHolder.setSp(spinnerAdapter, new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The index comes from the holder's position i, which matches the DTO's
                        // index because vacancyViewHolders and vacancyDTOS are cleared and
                        // appended in step. Integer.valueOf needs each spinner item to be a
                        // numeric string, or it throws NumberFormatException.
                        vacancyDTOS.get(vacancyViewHolder.getPosition()).setCount(Integer.valueOf(mItems[position]));

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                // Maps a stored count to a spinner index by dropping the first payment: count 3
                // selects index 2, and a count of 0 or 1 selects index 0, because the result never
                // goes below zero.
                int count = Math.max(vo.getCount() - 1, 0);//去除首次

                vacancyViewHolder.getSpPayTime().setSelection(count);
                vacancyViewHolder.setSpEnable(false);
                vacancyViewHolders.add(vacancyViewHolder);
                LanlordVacancyDTO vacancyDTO = vo.getDto();
                vacancyDTOS.add(vacancyDTO);
                llVacancy.addView(viewFindViewById);
            }

        }

        //修改点击递增
        chuliDizeng();

        if (detail.getVacancyYear() + detail.getVacancyMonth() + detail.getVacancyDay() > 0) {
            for (int i = 0; i < payTypeList.size(); i++) {
                if (payTypeList.get(i).getName().equals(detail.getPaymentMethodName())) {
                    break;
                }
            }
        }

        // data.size() is read directly, so getVacancyValues() must not return null at this point.
        showVacancy(detail.getVacancyValues());

        // A beforePostpone value that matches no code in orderTypes leaves tvOrderDate's text
        // unchanged.
        int beforePostpone = detail.getBeforePostpone();
        for (OrderType order : orderTypes) {
            if (order.getType() == beforePostpone) {
                tvOrderDate.setText(order.getName());
                break;
            }
        }
    }


    /**
     * 处理递增
     */
    private void chuliDizeng() {
        // Looks for the type whose code equals getAddAppoint. With no match nothing is cleared or
        // hidden, and the increase views keep their previous state.
        for (IncreseType tx : increseTypeList) {
            if (tx.getType() == editorVO.getDetail().getAddAppoint()) {

                // Code 0 hides both increase containers and clears the rows, then returns through
                // the switch below.
                rvIncrease.setVisibility(tx.getType() > 0 ? View.VISIBLE : View.GONE);
                llIncreseDetail.setVisibility(tx.getType() > 0 ? View.VISIBLE : View.GONE);
                llIncreseDetail.removeAllViews();
                increaseDetails.clear();
                increaseViewHolders.clear();

                Logger.d("修改房东递增");


                switch (tx.getType()) {
                    case 0://无递增
                        return;
                    case 1:
                    case 2:

                        // Rows are built only when addVO has entries; an empty or null list leaves
                        // the containers visible but empty.
                        if (tx.getType() > 0 && editorVO.getDetail().getAddVO() != null && editorVO.getDetail().getAddVO().size() > 0) {
                            int length = editorVO.getDetail().getAddVO().size();
                            for (int i = 0; i < length; i++) {


                                View view = LayoutInflater.from(proConText)
                                        .inflate(R.layout.adapter_increase_detail, null);
                                TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                                tvTitle.setEnabled(false);
                                tvTitle.setTextColor(Color.parseColor("#A3ADAB"));
                                EditText etIncrease = (EditText) view.findViewById(R.id.et_increase);
                                etIncrease.setText(editorVO.getDetail().getAddVO().get(i).getOptValue() + "");
                                etIncrease.setEnabled(false);
                                etIncrease.setTextColor(Color.parseColor("#A3ADAB"));
                                TextView tvIncrese = (TextView) view.findViewById(R.id.tv_increse);
                                tvIncrese.setEnabled(false);
                                // This "%" is provisional; setIncreaseDetails later sets the unit
                                // to "%" or "元" from the detail's type and hides it on the first
                                // row.
                                tvIncrese.setText("%");
                                tvIncrese.setTextColor(Color.parseColor("#A3ADAB"));
                                TextView tvMoney = (TextView) view.findViewById(R.id.tv_money);
                                tvMoney.setText(editorVO.getDetail().getAddVO().get(i).getMoney() + "");
                                tvMoney.setEnabled(false);
                                tvMoney.setTextColor(Color.parseColor("#A3ADAB"));
                                TextView tvFinalMoney = (TextView) view.findViewById(R.id.tv_final_money);
                                tvFinalMoney.setEnabled(false);
                                tvFinalMoney.setTextColor(Color.parseColor("#A3ADAB"));

                                IncreaseViewHolder vh = new IncreaseViewHolder(i, view);


                                // The constructor's base is the contract price for the first year
                                // and the previous entry's money after that. For example, with
                                // joePrice 3000 and addVO money values 3000 and 3150, row 1 gets
                                // base 3000.
                                int type = tx.getType();
                                double baseMoney = 0.0;
                                if (i == 0) {
                                    baseMoney = editorVO.getDetail().getJoePrice();
                                } else {
                                    baseMoney = editorVO.getDetail().getAddVO().get(i - 1).getMoney();
                                }

                                IncreaseDetail increaseDetail = new IncreaseDetail(type, baseMoney);
                                // Type 1 stores the value as a percentage and type 2 as a fixed
                                // amount; setIncreaseDetails uses the matching one when the text
                                // is empty.
                                if (tx.getType() == 1) {
                                    increaseDetail.setIncreasePercent(editorVO.getDetail().getAddVO().get(i).getOptValue());
                                } else {
                                    increaseDetail.setIncreaseMoney(editorVO.getDetail().getAddVO().get(i).getOptValue());
                                }
                                //递增文字、基础金额、应缴金额
                                String text = TextStringUtils.subZeroAndDot(editorVO.getDetail().getAddVO().get(i).getOptValue() + "");
                                increaseDetail.setIncreaseText(text);
                                // Overrides the constructor's base: row 0 now uses its own addVO
                                // money instead of joePrice, while later rows still use the
                                // previous entry's money.
                                double baseMon = 0.0;
                                if (i == 0) {
                                    baseMon = editorVO.getDetail().getAddVO().get(i).getMoney();
                                } else {
                                    baseMon = editorVO.getDetail().getAddVO().get(i - 1).getMoney();
                                }
                                increaseDetail.setBaseMoney(baseMon);
                                increaseDetail.setFinalMoney(editorVO.getDetail().getAddVO().get(i).getMoney());
                                // The row is added to increaseDetails only after
                                // setIncreaseDetails runs. At row 0 the text must therefore be
                                // non-empty, because the empty-text branch there reads
                                // increaseDetails.get(0).
                                setIncreaseDetails(vh, increaseDetail, i);
                                increaseViewHolders.add(vh);
                                increaseDetails.add(increaseDetail);

                                llIncreseDetail.addView(view);
                            }
                        }

                        break;
                }
                // Leaves the search loop once the matching type has been handled.
                break;
            }
        }
    }


    /**
     * 把递增详情填入对应的视图
     */
    public void setIncreaseDetails(IncreaseViewHolder vh, IncreaseDetail increaseDetail, int index) {
        // Builds the title from a one-based year: index 0 gives "第1年租金" and index 2 gives "第3年递增".
        // Row 0 hides the increase input and its unit, since the first year has no increase.
        vh.getTvTitle().setText("第" + (index + 1) + "年" + (index == 0 ? "租金" : "递增"));
        vh.getEtIncrease().setVisibility(index == 0 ? View.GONE : View.VISIBLE);
        vh.getTvIncrese().setVisibility(index != 0 ? View.VISIBLE : View.GONE);
        vh.getTvIncrese().setText(increaseDetail.getType() == 1 ? "%" : "元");

        // With no increase text, the money comes from the first row's final amount rounded to two
        // places. Otherwise a positive final amount is shown through subZeroAndDot, and zero or a
        // negative amount shows blank.
        if (increaseDetail.getIncreaseText() == null || increaseDetail.getIncreaseText().equals("")) {
            vh.getTvMoney().setText(ConvertUtil.roundOne(increaseDetails.get(0).getFinalMoney(), 2));
        } else {
            if (increaseDetail.getFinalMoney() > 0) {
                vh.getTvMoney().setText(TextStringUtils.subZeroAndDot(increaseDetail.getFinalMoney() + ""));
            } else {
                vh.getTvMoney().setText("");
            }
        }
        // Uses the increase text when present. Otherwise it shows the percentage for type 1 or the
        // fixed amount for other types, but only if either value is positive; if neither is, it
        // shows an empty string.
        vh.getEtIncrease().setText(TextUtils.isEmpty(increaseDetail.getIncreaseText()) ? ((increaseDetail.getIncreaseMoney() > 0 || increaseDetail.getIncreasePercent() > 0) ? (String.valueOf(increaseDetail.getType() == 1 ? increaseDetail.getIncreasePercent() : increaseDetail.getIncreaseMoney())) : "")
                : increaseDetail.getIncreaseText());
    }

    /**
     * 显示房东要求的付款时间表
     */
    @Override
    public void setOrderSpinner(LandlordDetail detail) {
        // The spinner is disabled and its three items follow the orderTypes codes, so
        // setSelection(getBeforePostpone()) expects a value from 0 to 2.
        spOrder.setEnabled(false);
        String[] mItems = new String[]{"账单前提前付租", "账单后延后付租", "固定缴费时间"};
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(proConText, R.layout.spinner_add_landlord, mItems);
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_add_landlord_item);
        spOrder.setAdapter(spinnerAdapter);
        spOrder.setSelection(detail.getBeforePostpone());
        // Code 2, the fixed pay date, shows the help icon and the unit "号付租" (a day of the month).
        // Other codes show "天付租" (days before or after the bill). For example, code 0 with time 5
        // reads "5 天付租".
        ivPayTimeDescribe.setVisibility(detail.getBeforePostpone() == 2 ? View.VISIBLE : View.GONE);
        if (detail.getBeforePostpone() == 2) {
            tvOrderDescribe.setText("号付租");
        } else {
            tvOrderDescribe.setText("天付租");
        }
        tvOrder.setText(detail.getBefPostpTime() + "");
        tvOrder.setTextColor(Color.parseColor("#A3ADAB"));

        int befPostpTime = detail.getBefPostpTime();
        // Only the preset values 5, 10, 15 and 30 show the chip row, with the matching chip green
        // and white-texted and the others outlined; for example 10 highlights tvOrderTime1. Any
        // other value hides the row.
        if (befPostpTime == 5 || befPostpTime == 10 || befPostpTime == 15 || befPostpTime == 30) {
            tvOrderTime0.setBackgroundResource(befPostpTime == 5 ? R.drawable.fill_green_3dp : R.drawable.empty_e6f0ef_3dp);
            tvOrderTime0.setTextColor(Color.parseColor(befPostpTime == 5 ? "#ffffff" : "#526663"));
            tvOrderTime1.setBackgroundResource(befPostpTime == 10 ? R.drawable.fill_green_3dp : R.drawable.empty_e6f0ef_3dp);
            tvOrderTime1.setTextColor(Color.parseColor(befPostpTime == 10 ? "#ffffff" : "#526663"));
            tvOrderTime2.setBackgroundResource(befPostpTime == 15 ? R.drawable.fill_green_3dp : R.drawable.empty_e6f0ef_3dp);
            tvOrderTime2.setTextColor(Color.parseColor(befPostpTime == 15 ? "#ffffff" : "#526663"));
            tvOrderTime3.setBackgroundResource(befPostpTime == 30 ? R.drawable.fill_green_3dp : R.drawable.empty_e6f0ef_3dp);
            tvOrderTime3.setTextColor(Color.parseColor(befPostpTime == 30 ? "#ffffff" : "#526663"));
            llOrderTime.setVisibility(View.VISIBLE);
        } else {
            llOrderTime.setVisibility(View.GONE);
        }

    }

    /**
     * Clears and rebuilds the free-rent rows and both vacancy lists from data, keeping holder
     * position i equal to the DTO index. data must be non-null. Spinner items are preselected only
     * when editorVO is set, and every spinner ends up disabled.
     */
    public void showVacancy(List<VacancyVO> data) {
        llVacancy.removeAllViews();
        vacancyViewHolders.clear();
        vacancyDTOS.clear();

        Log.d("clickSelectIncrese", "clickSelectIncrese: ====" + etPrice.getText().toString());

        for (int i = 0; i < data.size(); i++) {
            final View viewFindViewById = LayoutInflater.from(proConText).inflate(R.layout.adapter_free_tenant_every_year, null);

            final VacancyViewHolder vacancyViewHolder = new VacancyViewHolder(i, viewFindViewById);
            vacancyViewHolder.setFreeYear("第" + data.get(i).getYear() + "年免租");
            vacancyViewHolder.setFreeDays(data.get(i).getDay());


            final String[] mItems = data.get(i).getItems();
            ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(proConText, R.layout.spinner_pay_time, mItems);
            spinnerAdapter.setDropDownViewResource(R.layout.spinner_select_vacancy_item);
            vacancyViewHolder.setSp(spinnerAdapter, new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    vacancyDTOS.get(vacancyViewHolder.getPosition()).setCount(Integer.valueOf(mItems[position]));

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            if (editorVO != null) {

                // Applies the same count-to-index mapping as initData: count 3 gives index 2, and
                // 0 or 1 gives index 0.
                int count = Math.max(data.get(i).getCount() - 1, 0);//去除首次

                vacancyViewHolder.getSpPayTime().setSelection(count);
            }
            // Disabled whether or not a selection was applied, so the user cannot edit the rows on
            // this page.
            vacancyViewHolder.setSpEnable(false);
            vacancyViewHolders.add(vacancyViewHolder);
            LanlordVacancyDTO vacancyDTO = data.get(i).getDto();
            vacancyDTOS.add(vacancyDTO);
            llVacancy.addView(viewFindViewById);
        }
    }


    /**
     * Supplies the layout whose ids initView binds with findViewById.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_deposit_info;
    }
}
