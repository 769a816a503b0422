/*
 * Builds and keeps up to date the settlement form for ending a sublease. It loads the defaults for
 * one sublease id from the server, then lets the user enter utility readings, a property-fee
 * period, refundable and deductible items, and bank details. Every edit runs through a per-field
 * text watcher into one of the set…Price methods. Each of those writes its own total into a view
 * and then calls setSjPrice, which rebuilds the actual refund from the three totals. Setup must
 * happen in this order: initView, then a successful beforeSettle response, then initDefault, which
 * creates the pickers, watchers and adapters that the click handlers depend on. Save posts the
 * object built by saveData to the server; Next posts the same object on EventBus and notifies the
 * params listener.
 */
package com.velvorio.module_zz.business.room.thz;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.velvorio.activity.ScanIdActivity;
import com.velvorio.listeners.CheckOutOptionsChooseConfirmListener;
import com.velvorio.listeners.MoneyTextWatcher;
import com.velvorio.listeners.PickTimeSetListener;
import com.velvorio.listeners.TenantSubleaseSettlementParamsListener;
import com.velvorio.module_all.adapter.CheckOutOptionsAdapter;
import com.velvorio.module_all.adapter.CheckOutOptionsOtherAdapter;
import com.velvorio.module_all.dialog.CheckOutOptionsChooseDialog;
import com.velvorio.module_all.event.BankResultEvent;
import com.velvorio.module_all.listeners.TenantSubleaseSettlementFragmentController;
import com.velvorio.module_zz.model.CheckOutOptionsModel;
import com.velvorio.module_zz.model.CommonDataResult;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.ContractTime;
import com.velvorio.module_zz.model.EnergyDTODTO;
import com.velvorio.module_zz.model.SaveSettleDTO;
import com.velvorio.module_zz.model.SettleBeforeVO;
import com.velvorio.module_zz.model.TenantsCheckOptionOneVO;
import com.velvorio.module_zz.model.TenantsCheckOptionVO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.DateUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//次承租退租 结算
public class TenantSubleaseSettlementFragment  extends BaseFragment implements TenantSubleaseSettlementFragmentController, View.OnClickListener {

    /**
     * Settlement date, filled with today's date by initDefault, and the creator name, filled from
     * the server defaults.
     */
    private TextView mCheckOutTimeTv//结算日期
            ,mCheckOutCreateTv//制单人
            ;

    private LinearLayout mCheckOutYthLl;
    /**
     * Remaining rent and house deposit feed the refundable sum in setYtPrice. The deposit is
     * filled from the server and disabled, so remaining rent is the only one of the two that
     * changes by typing.
     */
    private EditText mCheckOutSyfzEt//剩余房租
            , mCheckOutFwyjEt//房屋押金
    ;
    /**
     * Tapping this icon opens the dialog that adds refundable items to the refund list.
     */
    private ImageView mCheckOutFwyjIv;

    /**
     * Refund items (costType 1) and other deduction items each render in their own list. Their
     * adapters' data are the lists that setYtPrice and setOtherPrice sum and that saveData copies.
     */
    private RecyclerView mCheckOutYthRv//应退
            ,mCheckOutQtfRv//其它费
    ;
    /**
     * Each fee has a header row that toggles its detail container. The property-fee block also has
     * one row that opens the month picker and one that opens the year/month/day interval picker.
     */
    private LinearLayout mCheckOutSfLl//水费
            ,mCheckOutSfContentLl
            ,mCheckOutDfLl//电费
            ,mCheckOutDfContentLl
            ,mCheckOutQfLl//气费
            ,mCheckOutQfContentLl
            ,mCheckOutWgfLl//物管费
            ,mCheckOutWgfContentLl
            ,mCheckOutWgfTimeLl
            ,mCheckOutWgfHjqjTimeLl;
    /**
     * Arrow icons that setSdfLinearLayout switches between the up and down images.
     */
    private ImageView mCheckOutSfTitleIv
            ,mCheckOutDfTitleIv
            ,mCheckOutQfTitleIv
            ,mCheckOutWgfTitleIv;
    /**
     * Section labels plus the chosen property-fee month (yyyy-MM) and the billing-interval text,
     * for example 1年2月10天.
     */
    private TextView mCheckOutSfTitleTv
            ,mCheckOutDfTitleTv
            ,mCheckOutQfTitleTv
            ,mCheckOutWgfTitleTv
            ,mCheckOutWgfTimeTv
            ,mCheckOutWgfHjqjTimeTv;
    /**
     * Per-fee totals written by setHjPrice or setHjPriceOne. setNyfPrice sums these four values
     * into the energy deduction.
     */
    private EditText mCheckOutSfHjPriceEt
            ,mCheckOutDfHjPriceEt
            ,mCheckOutQfHjPriceEt
            ,mCheckOutWgfHjPriceEt;

    /**
     * Previous reading, current reading, unit price and late fee for water, electricity and gas,
     * plus the property-fee unit price. setEditInput limits each of them to numeric input of at
     * most 9 characters.
     */
    private EditText mCheckOutSfScdsEt
            ,mCheckOutSfBcdsEt
            ,mCheckOutSfDjEt
            ,mCheckOutSfZnjEt
            ,mCheckOutDfScdsEt
            ,mCheckOutDfBcdsEt
            ,mCheckOutDfDjEt
            ,mCheckOutDfZnjEt
            ,mCheckOutQfScdsEt
            ,mCheckOutQfBcdsEt
            ,mCheckOutQfDjEt
            ,mCheckOutQfZnjEt
            ,mCheckOutWgfPriceEt;
    /**
     * Row that opens the other-deduction dialog, and the row that shows the account holder.
     */
    private LinearLayout mCheckOutQtfAddLl,mCheckOutTkxmLl;//添加其他费、户名
    /**
     * Deduction fields summed by setOtherPrice. The overdue amount is also written by setCqPrice
     * from the overdue days.
     */
    private EditText mCheckOutSyfzkcPriceEt//剩余房租扣减
            ,mCheckOutHfsxfEt//回访手续费
            ,mCheckOutCqtsEt//超期天数
            , mCheckOutCqPriceEt//超期金额
            , mCheckOutWyjPriceEt//违约金
            , mCheckOutWsfPriceEt//卫生费
    ;
    /**
     * Computed totals (other deductions, actual refund, refundable amount, energy deduction) and
     * the account holder name. saveData sends their displayed text as the values.
     */
    private TextView mCheckOutQtfTv, mCheckOutStjeTv
            , mCheckOutTkxmTv
            , mCheckOutYtjeTv//应退金额
            ,mCheckOutNyfTv;//抵扣能源费
    /**
     * A bank card number of six or more characters triggers a bank-name lookup. Scanning a card
     * fills both the number and the bank name.
     */
    private EditText mCheckOutYxkhEt//银行卡号
            , mCheckOutYxmcEt//银行名称
            , mCheckOutKhxEt//开户行
            , mCheckOutBzEt//备注
    ;
    private ImageView mCheckOutYxkhIv;//扫银行卡
    /**
     * Shows the remark length out of 300.
     */
    private TextView mCheckOutBzCountTv;//备注数量
    /**
     * Save posts the form to the server; Next hands it on through EventBus.
     */
    private RoundTextView mCheckOutSaveRt, mCheckOutNextRt;//保存,下一步
    /**
     * Receives onZzzpInfoReady when Next goes through. Set by newInstance, or taken from the host
     * activity in initView when it is absent.
     */
    private TenantSubleaseSettlementParamsListener paramsListener;

    /**
     * Both adapters are created in initDefault, so they stay null until the defaults have loaded.
     * The Save and Next handlers stop while either is null.
     */
    private CheckOutOptionsAdapter checkOutOptionsAdapter;
    private CheckOutOptionsOtherAdapter checkOutOtherAdapter;

    //费用详情展开状态
    private boolean isShowSf;
    /**
     * Expand state for each fee panel. When a flag is true, the next header tap shows the detail
     * and clears the flag; when it is false, the tap hides the detail and sets the flag. Water,
     * electricity and gas start false.
     */
    private boolean isShowDf;
    private boolean isShowQf;
    /**
     * Starts true, unlike the other three flags, so the first tap on the property-fee header shows
     * its detail.
     */
    private boolean isShowWgf = true;

    /**
     * Filled from the server defaults together with the three media limits below. The limits 5, 10
     * and 3 only apply until beforeSettle overwrites them with the counts in the response.
     */
    public String checkOutImgUrl = "";
    public int maxTfSdq = 5;
    public int maxTfZt = 10;
    public int maxTfZtSp = 3;

    /**
     * Sets the sublease id used by every server request. newInstance calls this, and initView
     * restores the id from the arguments when it is still null.
     */
    public void setSublease(String sublease) {
        this.subleaseId = sublease;
    }

    public void setParamsListener(TenantSubleaseSettlementParamsListener paramsListener) {
        this.paramsListener = paramsListener;
    }
    /**
     * Sets the id and listener directly and also stores the id in the arguments bundle. Only the
     * arguments survive when the system recreates the fragment.
     */
    public static TenantSubleaseSettlementFragment newInstance(String sublease,
                                                               TenantSubleaseSettlementParamsListener paramsListener) {
        TenantSubleaseSettlementFragment fragment = new TenantSubleaseSettlementFragment();
        fragment.setSublease(sublease);
        fragment.setParamsListener(paramsListener);
        Bundle args = new Bundle();
        args.putString("subleaseId", sublease);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Option values for the three interval wheels. initView fills each list so that every value
     * equals its index, which onOptionsSelect relies on when it uses the indices as years, months
     * and days.
     */
    private ArrayList<Integer> yearList = new ArrayList<>();//0-20年
    private ArrayList<Integer> dayList = new ArrayList<>();//0-30天
    private ArrayList<Integer> mongthList = new ArrayList<>();//0-11月
    /**
     * -1 means no property-fee interval has been chosen, and saveData then leaves these two out.
     * setQjTime or the interval picker sets them.
     */
    private int contentDelayDays = -1;
    private int contentDelayMonths = -1;
    /**
     * Billing length in days, counting a month as 30 days and a year as 360. setHjPriceOne
     * multiplies it by unit price / 30. It stays 0 until an interval is chosen.
     */
    private int delayDays = 0;

    //初始默认数据
    private SettleBeforeVO.DataDTO checkModel = null;
    //次承租id
    private String subleaseId;
    /**
     * Only ever compared with 2. The value 2 blanks the refundable amount and leaves the deposit
     * out of saveData; the field starts at -1.
     */
    private int CheckOutType = -1;

    /**
     * Options that checkoutget loads for the add-refund (1) and add-deduction (2) dialogs. They
     * are refilled in place on each load.
     */
    private List<TenantsCheckOptionOneVO> childOptionsAdd = new ArrayList<>();
    private List<TenantsCheckOptionOneVO> childOptionsOther = new ArrayList<>();

    //添加应退
    private List<String> selectDicId = new ArrayList<>();
    /**
     * Dic ids of the rows currently in each list, passed to the dialogs as pre-checked.
     * initDefault seeds them from saved items, a dialog confirm replaces them with the dialog's
     * list, and a swipe-delete trims them.
     */
    private List<String> selectOtherId = new ArrayList<>();
    //物管费计费区间弹框
    private OptionsPickerView wgfHjqjTimePicker;
    //物管费年月弹框
    private TimePickerView wgfTimePicker;
    /**
     * Every input field, gathered so that setEditTextChanged can give each one the same setup.
     */
    private List<EditText> editTextList;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tenant_sublease_settlement_info;
    }

    /**
     * Binds the views, fills the interval-wheel lists, wires the clicks, restores the id and
     * listener, then starts beforeSettle. Registering with EventBus here lets getBankCard receive
     * scan results, and the isRegistered check avoids a second registration.
     */
    @Override
    protected void initView() {
        //注册eventBus
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        mCheckOutTimeTv = (TextView) findViewById(R.id.check_out_time_tv);
        mCheckOutCreateTv = (TextView) findViewById(R.id.check_out_create_tv);
        mCheckOutYthLl = (LinearLayout) findViewById(R.id.check_out_yth_ll);
        mCheckOutSyfzEt = (EditText) findViewById(R.id.check_out_syfz_et);
        mCheckOutFwyjEt = (EditText) findViewById(R.id.check_out_fwyj_et);
        mCheckOutFwyjIv = (ImageView) findViewById(R.id.check_out_fwyj_iv);
        mCheckOutYthRv = (RecyclerView) findViewById(R.id.check_out_yth_rv);
        mCheckOutSfLl = (LinearLayout) findViewById(R.id.check_out_sf_ll);
        mCheckOutSfTitleTv = (TextView) findViewById(R.id.check_out_sf_title_tv);
        mCheckOutSfHjPriceEt = (EditText) findViewById(R.id.check_out_sf_hj_price_et);
        mCheckOutSfTitleIv = (ImageView) findViewById(R.id.check_out_sf_title_iv);
        mCheckOutSfContentLl = (LinearLayout) findViewById(R.id.check_out_sf_content_ll);
        mCheckOutSfScdsEt = (EditText) findViewById(R.id.check_out_sf_scds_et);
        mCheckOutSfBcdsEt = (EditText) findViewById(R.id.check_out_sf_bcds_et);
        mCheckOutSfDjEt = (EditText) findViewById(R.id.check_out_sf_dj_et);
        mCheckOutSfZnjEt = (EditText) findViewById(R.id.check_out_sf_znj_et);
        mCheckOutDfLl = (LinearLayout) findViewById(R.id.check_out_df_ll);
        mCheckOutDfTitleTv = (TextView) findViewById(R.id.check_out_df_title_tv);
        mCheckOutDfHjPriceEt = (EditText) findViewById(R.id.check_out_df_hj_price_et);
        mCheckOutDfTitleIv = (ImageView) findViewById(R.id.check_out_df_title_iv);
        mCheckOutDfContentLl = (LinearLayout) findViewById(R.id.check_out_df_content_ll);
        mCheckOutDfScdsEt = (EditText) findViewById(R.id.check_out_df_scds_et);
        mCheckOutDfBcdsEt = (EditText) findViewById(R.id.check_out_df_bcds_et);
        mCheckOutDfDjEt = (EditText) findViewById(R.id.check_out_df_dj_et);
        mCheckOutDfZnjEt = (EditText) findViewById(R.id.check_out_df_znj_et);
        mCheckOutQfLl = (LinearLayout) findViewById(R.id.check_out_qf_ll);
        mCheckOutQfTitleTv = (TextView) findViewById(R.id.check_out_qf_title_tv);
        mCheckOutQfHjPriceEt = (EditText) findViewById(R.id.check_out_qf_hj_price_et);
        mCheckOutQfTitleIv = (ImageView) findViewById(R.id.check_out_qf_title_iv);
        mCheckOutQfContentLl = (LinearLayout) findViewById(R.id.check_out_qf_content_ll);
        mCheckOutQfScdsEt = (EditText) findViewById(R.id.check_out_qf_scds_et);
        mCheckOutQfBcdsEt = (EditText) findViewById(R.id.check_out_qf_bcds_et);
        mCheckOutQfDjEt = (EditText) findViewById(R.id.check_out_qf_dj_et);
        mCheckOutQfZnjEt = (EditText) findViewById(R.id.check_out_qf_znj_et);
        mCheckOutWgfLl = (LinearLayout) findViewById(R.id.check_out_wgf_ll);
        mCheckOutWgfTitleTv = (TextView) findViewById(R.id.check_out_wgf_title_tv);
        mCheckOutWgfHjPriceEt = (EditText) findViewById(R.id.check_out_wgf_hj_price_et);
        mCheckOutWgfTitleIv = (ImageView) findViewById(R.id.check_out_wgf_title_iv);
        mCheckOutWgfContentLl = (LinearLayout) findViewById(R.id.check_out_wgf_content_ll);
        mCheckOutWgfTimeLl = (LinearLayout) findViewById(R.id.check_out_wgf_time_ll);
        mCheckOutWgfTimeTv = (TextView) findViewById(R.id.check_out_wgf_time_tv);
        mCheckOutWgfHjqjTimeLl = (LinearLayout) findViewById(R.id.check_out_wgf_hjqj_time_ll);
        mCheckOutWgfHjqjTimeTv = (TextView) findViewById(R.id.check_out_wgf_hjqj_time_tv);
        mCheckOutWgfPriceEt = (EditText) findViewById(R.id.check_out_wgf_price_et);
        mCheckOutQtfAddLl = (LinearLayout) findViewById(R.id.check_out_qtf_add_ll);
        mCheckOutSyfzkcPriceEt = (EditText) findViewById(R.id.check_out_syfzkc_price_et);
        mCheckOutHfsxfEt = (EditText) findViewById(R.id.check_out_hfsxf_et);
        mCheckOutCqtsEt = (EditText) findViewById(R.id.check_out_cqts_et);
        mCheckOutCqPriceEt = (EditText) findViewById(R.id.check_out_cq_price_et);
        mCheckOutWyjPriceEt = (EditText) findViewById(R.id.check_out_wyj_price_et);
        mCheckOutWsfPriceEt = (EditText) findViewById(R.id.check_out_wsf_price_et);
        mCheckOutQtfRv = (RecyclerView) findViewById(R.id.check_out_qtf_rv);
        mCheckOutYtjeTv = (TextView) findViewById(R.id.check_out_ytje_tv);
        mCheckOutNyfTv = (TextView) findViewById(R.id.check_out_nyf_tv);
        mCheckOutQtfTv = (TextView) findViewById(R.id.check_out_qtf_tv);
        mCheckOutStjeTv = (TextView) findViewById(R.id.check_out_stje_tv);
        mCheckOutTkxmLl = (LinearLayout) findViewById(R.id.check_out_tkxm_ll);
        mCheckOutTkxmTv = (TextView) findViewById(R.id.check_out_tkxm_tv);
        mCheckOutYxkhEt = (EditText) findViewById(R.id.check_out_yxkh_et);
        mCheckOutYxkhIv = (ImageView) findViewById(R.id.check_out_yxkh_iv);
        mCheckOutYxmcEt = (EditText) findViewById(R.id.check_out_yxmc_et);
        mCheckOutKhxEt = (EditText) findViewById(R.id.check_out_khx_et);
        mCheckOutBzEt = (EditText) findViewById(R.id.check_out_bz_et);
        mCheckOutBzCountTv = (TextView) findViewById(R.id.check_out_bz_count_tv);
        mCheckOutSaveRt = (RoundTextView) findViewById(R.id.check_out_save_rt);
        mCheckOutNextRt = (RoundTextView) findViewById(R.id.check_out_next_rt);
        //按月时间
        for (int i = 0; i < 21; i++) {
            // Fills 0 to 20 years here, then 0 to 11 months and 0 to 30 days below.
            yearList.add(i);
        }
        for (int i = 0; i < 12; i++) {
            mongthList.add(i);
        }
        //按天
        for (int i = 0; i < 31; i++) {
            dayList.add(i);
        }
        //初始化点击事件
        setOnclickListeners(this, mCheckOutFwyjIv//添加应退款
                , mCheckOutSfLl//水费
                , mCheckOutDfLl//电费
                , mCheckOutQfLl//气费
                , mCheckOutWgfLl//物管费
                , mCheckOutWgfTimeLl//物管费选择时间
                , mCheckOutWgfHjqjTimeLl
                ,mCheckOutQtfAddLl
                , mCheckOutYxkhIv//扫银行卡
                , mCheckOutSaveRt//保存
                , mCheckOutNextRt//下一步
        );
        // A fragment the system rebuilt (after a rotation) has only its arguments: the id
        // comes back from them, and the host activity is the listener.
        if (subleaseId == null && getArguments() != null) {
            subleaseId = getArguments().getString("subleaseId");
        }
        if (paramsListener == null && getActivity() instanceof TenantSubleaseSettlementParamsListener) {
            paramsListener = (TenantSubleaseSettlementParamsListener) getActivity();
        }
        //获取默认数据
        beforeSettle();
    }

    /**
     * Dispatches taps by view id. The two picker cases do nothing until initDefault has built the
     * pickers.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //水费
            case R.id.check_out_sf_ll:
                // Indices 0 to 3 select water, electricity, gas and property fee in
                // setSdfLinearLayout.
                setSdfLinearLayout(0);
                break;
            //电费
            case R.id.check_out_df_ll:
                setSdfLinearLayout(1);
                break;
            //气费
            case R.id.check_out_qf_ll:
                setSdfLinearLayout(2);
                break;
            //物业费
            case R.id.check_out_wgf_ll:
                setSdfLinearLayout(3);
                break;
            //日期
            case R.id.check_out_wgf_time_ll:
                if (wgfTimePicker != null) {
                    wgfTimePicker.show();
                }
                break;
            //计费区间
            case R.id.check_out_wgf_hjqj_time_ll:
                if (wgfHjqjTimePicker != null) {
                    wgfHjqjTimePicker.show();
                }
                break;
            //添加应退
            case R.id.check_out_fwyj_iv:
                // Each tap builds a new dialog from the loaded options, the currently selected ids
                // and the listener that reconciles the list on confirm. If checkoutget returned
                // nothing, the options list is empty.
                new CheckOutOptionsChooseDialog("添加应退还", childOptionsAdd, selectDicId,deliverConfirmListener,"add")
                        .show(getChildFragmentManager(), "ChildOptionDialog");
                break;
            //抵扣项目添加
            case R.id.check_out_qtf_add_ll:
                new CheckOutOptionsChooseDialog("添加应扣其他费", childOptionsOther, selectOtherId,deliverOtherConfirmListener,"add")
                        .show(getChildFragmentManager(), "ChildOptionDialog");
                break;
            //扫银行卡
            case R.id.check_out_yxkh_iv:
                // Type 2 makes checkPhonePermissions open the card scanner once camera and storage
                // access are granted.
                checkPhonePermissions(2);
                break;
            //保存
            case R.id.check_out_save_rt:
                // The adapters exist only after the defaults have loaded, so a tap before that
                // does nothing.
                if (checkOutOptionsAdapter == null || checkOutOtherAdapter == null) {
                    break;
                }
                // saveData reads every field at this moment, including the text of the computed
                // totals.
                SaveSettleDTO.DataDTO saveModel = saveData();
                addSettle(saveModel);
                break;
            //下一步
            case R.id.check_out_next_rt:
                if (checkOutOptionsAdapter == null || checkOutOtherAdapter == null) {
                    break;
                }
                // isNext holds the last silent reading check made by setCheckDsHj. When it is
                // false, this tap runs the full check instead, which toasts and clears a bad
                // reading. The flag is then set back to true, so the following tap builds and
                // posts the data.
                if (isNext){
                    SaveSettleDTO.DataDTO dataDTO = saveData();
                    // The DTO goes out on EventBus to any subscriber of its type, and then the
                    // listener is told that this step is ready.
                    EventBus.getDefault().post(dataDTO);
                    paramsListener.onZzzpInfoReady();
                }else {
                    //底数校验未通过，重新校验
                    setCheckDs("保存");
                    isNext = true;
                }
                break;
            default:
                break;
        }
    }


    //获取结算前默认数据,设置制单人、户名、押金等
    @Override
    public void beforeSettle() {
        // Loads the defaults for subleaseId. Only a "200" code with non-null data stores
        // checkModel, fills the header fields and continues into initDefault, so all later setup
        // depends on this response.
        HttpParams params = new HttpParams();
        params.put("subleaseId", subleaseId);
        HttpUtils.get(proConText, HttpUrlW.beforeSettle(), params,new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String res) {
                Logger.d("获取结算前，默认数据 = "+res);
                // A null parse result and a non-200 code both end with a toast and leave the form
                // without its watchers, pickers or adapters.
                SettleBeforeVO vo = GsonUtils.parseFromJson(res, SettleBeforeVO.class);
                if (vo == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    if ("200".equals(vo.getCode())) {
                        checkModel = vo.getData();
                        if (checkModel != null) {
                            checkOutImgUrl = checkModel.getCheckOutImgUrl();
                            //能源可以拍摄几张
                            maxTfSdq = checkModel.getEnergyPicCount();
                            //租住资料，拍照张数：
                            maxTfZt = checkModel.getCheckOutPicCount();
                            //租住证视频 拍照视频 ：最大为
                            maxTfZtSp = checkModel.getCheckOutVideoCount();
                            //制单人
                            mCheckOutCreateTv.setText(checkModel.getCreaterName());

                            //户名
                            mCheckOutTkxmTv.setText(checkModel.getTenantsName());
                            //房屋押金
                            mCheckOutFwyjEt.setText(ConvertUtil.roundOne(checkModel.getBackDepositMoney(), 2));
                            // The deposit comes from the server and is not editable, so typing can
                            // change the refundable sum only through remaining rent and the refund
                            // items.
                            mCheckOutFwyjEt.setEnabled(false);
                            // Runs only after checkModel is set. setCqPrice and setCqTime rely on
                            // that when they read the lease price and lease end time.
                            initDefault();
                        }
                    } else {
                        ToasterUtils.show(vo.getMessage());
                    }
                }
            }

            @Override
            public void Before() {
                // A progress dialog covers the request and is removed in Finished, whether the
                // request succeeds or fails.
                showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    //初始化一些默认数据
    @Override
    public void initDefault() {

        // changeTime, today's date as yyyy-MM-dd, is set first because setQjTime and setCqTime
        // measure their intervals from it.
        changeTime = getTime(Calendar.getInstance().getTime());
        mCheckOutTimeTv.setText(changeTime);

        //初始化时间选择器  重要
        wgfTimePicker = initCustomTimePickerDay(wgfSetListener);
        wgfHjqjTimePicker = this.initCustomTimePickerMonth(wgfHjqjSetListener);

        //设置编辑文本框输入类型及监听
        setEditTextChanged();

        //应退
        checkoutget(1);
        // The option request is asynchronous, so the adapters start with empty lists. Fetched
        // options only go to the dialogs, never straight into these lists.
        checkOutOptionsAdapter = new CheckOutOptionsAdapter(R.layout.adapter_check_out_options_info, new ArrayList<>());
        checkOutOptionsAdapter.setAttentionClickListener(attentionClickListener);
        mCheckOutYthRv.setLayoutManager(new LinearLayoutManager(proConText));
        mCheckOutYthRv.setAdapter(checkOutOptionsAdapter);

        //其他费
        checkoutget(2);
        checkOutOtherAdapter = new CheckOutOptionsOtherAdapter(R.layout.adapter_check_out_options_info, new ArrayList<>());
        checkOutOtherAdapter.setAttentionClickListener(attentionOtherClickListener);
        mCheckOutQtfRv.setLayoutManager(new LinearLayoutManager(proConText));
        mCheckOutQtfRv.setAdapter(checkOutOtherAdapter);

        // Saved items are split by costType: 1 goes to the refund list and its selection ids and
        // anything else to the deductions list and its ids, so the dialogs open with them pre-checked.
        if (checkModel != null) {

            //如果有其它 数据, 不为空 就 set 数据,add到集合中
            if (checkModel.getOtherDeposit() != null && checkModel.getOtherDeposit().size() > 0) {
                // Example: saved items with costType 1, 2 and 1 put the first and third into the
                // refund list and selectDicId, and the second into the deduction list and
                // selectOtherId.
                for (int i = 0; i < checkModel.getOtherDeposit().size(); i++) {
                    if (checkModel.getOtherDeposit().get(i).getCostType() == 1) {
                        selectDicId.add(String.valueOf(checkModel.getOtherDeposit().get(i).getDicId()));
                        checkOutOptionsAdapter.addData(checkModel.getOtherDeposit().get(i));
                    } else {
                        selectOtherId.add(String.valueOf(checkModel.getOtherDeposit().get(i).getDicId()));
                        checkOutOtherAdapter.addData(checkModel.getOtherDeposit().get(i));
                    }
                }
            }

            //合计
            setYtPrice(mCheckOutSyfzEt.getText().toString(), mCheckOutFwyjEt.getText().toString(), checkOutOptionsAdapter.getData(), mCheckOutYtjeTv);
            // The totals are computed once here because the seeded rows were added through
            // addData, not through the dialog listeners that normally recount.
            setOtherPrice(mCheckOutHfsxfEt.getText().toString(), mCheckOutSyfzkcPriceEt.getText().toString(), mCheckOutCqPriceEt.getText().toString(),
                    mCheckOutWyjPriceEt.getText().toString(), mCheckOutWsfPriceEt.getText().toString(), checkOutOtherAdapter.getData(), mCheckOutQtfTv);
        }

    }

    //打开关闭 费用信息详情
    @Override
    public void setSdfLinearLayout(int i) {
        //水费
        if (i == 0) {
            // Each branch shows or hides one detail panel, swaps its arrow and flips its flag.
            // With i outside 0 to 3, nothing changes.
            if (isShowSf) {
                mCheckOutSfTitleIv.setImageResource(R.mipmap.check_out_tenant_info_up);
                mCheckOutSfContentLl.setVisibility(View.VISIBLE);
                isShowSf = !isShowSf;
            } else {
                mCheckOutSfTitleIv.setImageResource(R.mipmap.check_out_tenant_info_down);
                mCheckOutSfContentLl.setVisibility(View.GONE);
                isShowSf = !isShowSf;
            }
        }
        //电费
        if (i == 1) {
            if (isShowDf) {
                mCheckOutDfTitleIv.setImageResource(R.mipmap.check_out_tenant_info_up);
                mCheckOutDfContentLl.setVisibility(View.VISIBLE);
                isShowDf = !isShowDf;
            } else {
                mCheckOutDfTitleIv.setImageResource(R.mipmap.check_out_tenant_info_down);
                mCheckOutDfContentLl.setVisibility(View.GONE);
                isShowDf = !isShowDf;
            }
        }
        //气费
        if (i == 2) {
            if (isShowQf) {
                mCheckOutQfTitleIv.setImageResource(R.mipmap.check_out_tenant_info_up);
                mCheckOutQfContentLl.setVisibility(View.VISIBLE);
                isShowQf = !isShowQf;
            } else {
                mCheckOutQfTitleIv.setImageResource(R.mipmap.check_out_tenant_info_down);
                mCheckOutQfContentLl.setVisibility(View.GONE);
                isShowQf = !isShowQf;
            }
        }
        //物管费
        if (i == 3) {
            if (isShowWgf) {
                mCheckOutWgfTitleIv.setImageResource(R.mipmap.check_out_tenant_info_up);
                mCheckOutWgfContentLl.setVisibility(View.VISIBLE);
                isShowWgf = !isShowWgf;
            } else {
                mCheckOutWgfTitleIv.setImageResource(R.mipmap.check_out_tenant_info_down);
                mCheckOutWgfContentLl.setVisibility(View.GONE);
                isShowWgf = !isShowWgf;
            }
        }
    }

    //获取其他信息选项
    @Override
    public void checkoutget(int type) {
        // Requests the option list for sublease business (2) with cost type 1 (refund) or 2
        // (deduction). The response fills the matching options list.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessType", 2);//租住:1 次承租 :2
        httpParams.put("costType", type);//应退：1 其他费 2
        HttpUtils.get(proConText, HttpUrlW.checkoutget(), httpParams,new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String res) {
                Logger.d("获取默认其他信息 = " + type + " ==== " + res);
                CheckOutOptionsModel model = GsonUtils.parseFromJson(res, CheckOutOptionsModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    if ("200".equals(model.getCode())) {
                        List<TenantsCheckOptionOneVO> optionModels = model.getData();
                        // An empty list only shows a toast and keeps whatever options were loaded
                        // before.
                        if (optionModels == null || optionModels.size() == 0) {
                            ToasterUtils.show("暂无可选择项");
                        } else {
                            if (type == 1) {
                                // clear followed by addAll keeps the same list object, which is
                                // the one handed to the dialog on each tap.
                                childOptionsAdd.clear();
                                childOptionsAdd.addAll(optionModels);
                            } else {
                                childOptionsOther.clear();
                                childOptionsOther.addAll(optionModels);
                            }
                        }
                    } else {
                        ToasterUtils.show(model.getMessage());
                    }
                }
            }

            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    //获取银行卡
    @Override
    public void getBank(String card) {
        // Looks up the bank name for a card number. Only a non-null, non-empty result overwrites
        // the bank-name field; other failures stay silent apart from the network-error toast.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("card", card);
        HttpUtils.get(proConText, HttpUrlW.getBank(), httpParams,new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String res) {
                Logger.d("获取银行卡接口 = " + res);
                CommonDataResult result = GsonUtils.parseFromJson(res, CommonDataResult.class);
                if (result != null && result.getData() != null && !result.getData().equals("")) {
                    //获取银行卡
                    mCheckOutYxmcEt.setText(result.getData());
                }
            }

            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    @Override
    public void setEditTextChanged() {
        // Called once from initDefault. addTextChangedListener adds rather than replaces, so
        // calling this again would attach a second watcher to each field.
        editTextList = new ArrayList<>();
        editTextList.add(mCheckOutSyfzEt);//剩余房租
        editTextList.add(mCheckOutFwyjEt);//房屋押金
        editTextList.add(mCheckOutSfHjPriceEt);//水费 ->用于抵扣能源费
        editTextList.add(mCheckOutDfHjPriceEt);//电费 ->用于抵扣能源费
        editTextList.add(mCheckOutQfHjPriceEt);//气费 ->用于抵扣能源费
        editTextList.add(mCheckOutWgfHjPriceEt);//物管费 ->用于抵扣能源费
        editTextList.add(mCheckOutSfScdsEt);//水费
        editTextList.add(mCheckOutSfBcdsEt);//水费
        editTextList.add(mCheckOutSfDjEt);//水费
        editTextList.add(mCheckOutSfZnjEt);//水费
        editTextList.add(mCheckOutDfScdsEt);//电费
        editTextList.add(mCheckOutDfBcdsEt);//电费
        editTextList.add(mCheckOutDfDjEt);//电费
        editTextList.add(mCheckOutDfZnjEt);//电费
        editTextList.add(mCheckOutQfScdsEt);//气费
        editTextList.add(mCheckOutQfBcdsEt);//气费
        editTextList.add(mCheckOutQfDjEt);//气费
        editTextList.add(mCheckOutQfZnjEt);//气费
        editTextList.add(mCheckOutWgfPriceEt);//物管费
        editTextList.add(mCheckOutSyfzkcPriceEt);//剩余房租扣减
        editTextList.add(mCheckOutHfsxfEt);//回访手续费
        editTextList.add(mCheckOutCqtsEt);//超期天数
        editTextList.add(mCheckOutCqPriceEt);//超期金额
        editTextList.add(mCheckOutWyjPriceEt);//违约金
        editTextList.add(mCheckOutWsfPriceEt);//卫生费
        editTextList.add(mCheckOutYxkhEt);//银行卡号
        editTextList.add(mCheckOutYxmcEt);//银行名称
        editTextList.add(mCheckOutKhxEt);//开户行
        editTextList.add(mCheckOutBzEt);//备注
        for (int i = 0; i <editTextList.size() ; i++) {
            setEditInput(editTextList.get(i));
        }
    }

    //设置输入类型、长度限制及监听
    @Override
    public void setEditInput(EditText editText) {
        // Bank card gets numeric input with the decimal flag, capped at 25 characters. Bank name,
        // branch and remark keep their layout settings. Every other field is numeric and capped at
        // 9 characters. All fields get their own watcher and the shared focus listener.
        if (editText.getId() == R.id.check_out_yxkh_et) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
        } else if (editText.getId() == R.id.check_out_yxmc_et || editText.getId() == R.id.check_out_khx_et || editText.getId() == R.id.check_out_bz_et) {
        } else {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        }
        //输入改变的事件监听
        editText.addTextChangedListener(setEditTextWatcher(editText));
        editText.setOnFocusChangeListener(focusChangeListener);
    }

    //监听事件
    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // When any field loses focus after a reading has been edited, setCheckDs with an empty
            // argument runs the toasting check. For that utility it only runs when both readings
            // are filled.
            if (!hasFocus) {
                //失去焦点时校验底数
                if (!TextUtils.isEmpty(isShowMsg)) {
                    setCheckDs("");
                }
            }
        }
    };

    //输入以后的回调, 按编辑框分别重新计算
    @Override
    public TextWatcher setEditTextWatcher(EditText editText) {
        // Each field gets its own watcher. The switch on the field's id makes the same code
        // recompute only the total that this field feeds.
        TextWatcher mTextWatcher = new MoneyTextWatcher() {
            @Override
            public void onTextReady(String charSequence) {
                switch (editText.getId()) {
                    case R.id.check_out_fwyj_et:
                    // Refundable sum = remaining rent + deposit + refund item amounts.
                    case R.id.check_out_syfz_et://剩余房租
                        //合计
                        setYtPrice(mCheckOutSyfzEt.getText().toString(), mCheckOutFwyjEt.getText().toString(), checkOutOptionsAdapter.getData(), mCheckOutYtjeTv);
                        break;
                    case R.id.check_out_sf_scds_et:// 上次底数
                        // A reading edit records in isShowMsg which field changed, for example
                        // sfscds. setCheckDsHj then checks silently and recomputes that utility's
                        // total.
                        isShowMsg = "sfscds";
                        setCheckDsHj();
                        break;
                    case R.id.check_out_sf_bcds_et: // 本次底数
                        isShowMsg = "sfbcds";
                        setCheckDsHj();
                        break;
                    case R.id.check_out_sf_dj_et://水费单价

                    case R.id.check_out_sf_znj_et://水费滞纳金
                        // Unit price and late fee need no reading check, so the fee total is
                        // recomputed directly.
                        setHjPrice(mCheckOutSfBcdsEt.getText().toString(), mCheckOutSfScdsEt.getText().toString(), mCheckOutSfDjEt.getText().toString(), mCheckOutSfZnjEt.getText().toString(), mCheckOutSfHjPriceEt);
                        break;
                    case R.id.check_out_df_scds_et:// 上次底数
                        isShowMsg = "dfscds";
                        setCheckDsHj();
                        break;
                    case R.id.check_out_df_bcds_et: // 本次底数
                        isShowMsg = "dfbcds";
                        setCheckDsHj();
                        break;
                    case R.id.check_out_df_dj_et://电费单价

                    case R.id.check_out_df_znj_et://电费滞纳金
                        setHjPrice(mCheckOutDfBcdsEt.getText().toString(), mCheckOutDfScdsEt.getText().toString(), mCheckOutDfDjEt.getText().toString(), mCheckOutDfZnjEt.getText().toString(), mCheckOutDfHjPriceEt);
                        break;
                    case R.id.check_out_qf_scds_et:// 上次底数
                        isShowMsg = "qfscds";
                        setCheckDsHj();
                        break;
                    case R.id.check_out_qf_bcds_et: // 本次底数
                        isShowMsg = "qfbcds";
                        setCheckDsHj();
                        break;
                    case R.id.check_out_qf_dj_et://气费单价

                    case R.id.check_out_qf_znj_et://气费滞纳金
                        setHjPrice(mCheckOutQfBcdsEt.getText().toString(), mCheckOutQfScdsEt.getText().toString(), mCheckOutQfDjEt.getText().toString(), mCheckOutQfZnjEt.getText().toString(), mCheckOutQfHjPriceEt);
                        break;
                    case R.id.check_out_wgf_price_et: // 物管费单价
                        // The property-fee total uses the billing days already stored in
                        // delayDays.
                        setHjPriceOne(mCheckOutWgfHjqjTimeTv.getText().toString(), mCheckOutWgfPriceEt.getText().toString(), mCheckOutWgfHjPriceEt);
                        break;
                    case R.id.check_out_sf_hj_price_et:
                    case R.id.check_out_df_hj_price_et:
                    case R.id.check_out_qf_hj_price_et:
                    case R.id.check_out_wgf_hj_price_et:
                        // Editing any fee total directly re-sums the energy deduction.
                        setNyfPrice(mCheckOutSfHjPriceEt.getText().toString(), mCheckOutDfHjPriceEt.getText().toString(), mCheckOutQfHjPriceEt.getText().toString(), mCheckOutWgfHjPriceEt.getText().toString(), mCheckOutNyfTv);
                        break;
                    case R.id.check_out_cqts_et://超期天数
                        // The overdue amount follows the overdue days through setCqPrice.
                        setCqPrice();
                        break;
                    case R.id.check_out_syfzkc_price_et://剩余房租抵扣

                    case R.id.check_out_hfsxf_et://回访手续费

                    case R.id.check_out_cq_price_et://超期金额

                    case R.id.check_out_wyj_price_et://违约金

                    case R.id.check_out_wsf_price_et:// 卫生费
                        // A change in any of the five deduction fields re-sums the other
                        // deductions together with the deduction rows.
                        setOtherPrice(mCheckOutHfsxfEt.getText().toString()
                                , mCheckOutSyfzkcPriceEt.getText().toString()
                                , mCheckOutCqPriceEt.getText().toString()
                                , mCheckOutWyjPriceEt.getText().toString()
                                , mCheckOutWsfPriceEt.getText().toString()
                                , checkOutOtherAdapter.getData()
                                , mCheckOutQtfTv);
                        break;
                    case R.id.check_out_yxkh_et:// 银行卡号
                        // Once six characters are present, each further change sends another bank
                        // lookup.
                        if (charSequence.length() >= 6) {
                            //获取银行卡接口
                            getBank(charSequence.toString());
                        }
                        break;
                    case R.id.check_out_bz_et:// 备注
                        // Example: a 45-character remark shows 45/300.
                        mCheckOutBzCountTv.setText(charSequence.length() + "/300");
                        break;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
        };
        return mTextWatcher;
    }

    //校验本次/上次底数, 不合法时提示并清空
    @Override
    public Boolean checkDs(String msg, EditText bcds, EditText scds) {
        // Toasting check, used on focus loss, on a retried Next and by mHandler. With "scds"
        // (previous reading edited): if current > 0 and previous > current, previous is cleared.
        // With "bcds": if previous > 0 and current < previous, current is cleared. Example:
        // previous 120, current 100 after editing current clears current and returns false.
        Boolean isShow = false;
        // Text that is empty or cannot be parsed converts to the default 0, so a zero or blank
        // reading on the other side never fails the check.
        double Dsbcds = ConvertUtil.convertToDouble(bcds.getText().toString(),0);
        double Dsscds = ConvertUtil.convertToDouble(scds.getText().toString(),0);
        if (msg.equals("scds")) {//上次底数
            if (Dsbcds > 0 && Dsscds > Dsbcds) {
                ToasterUtils.show("上次底数大于了本次底数，请重新输入");
                scds.setText("");
                return isShow;
            }
        }  if (msg.equals("bcds")) {//本次底数
            if (Dsscds > 0 && Dsbcds < Dsscds) {
                ToasterUtils.show("本次底数小于了上次底数，请重新输入");
                bcds.setText("");
                return isShow;
            }
        }
        return true;
    }
    /********* 计算逻辑 API *********/

    @Override
    public void setQjTime() {
        // 组件选取后的结果为 yyyy-MM
        if (TextUtils.isEmpty(mCheckOutWgfTimeTv.getText().toString())) {
            // With no month chosen yet, the interval and the property-fee total stay as they are.
            return;
        }
        Date date = DateUtils.getLastDayOfMonthString(mCheckOutWgfTimeTv.getText().toString(), "yyyy-MM");

        // 时间相差天数
        DateUtils.getDistanceTime(changeTime,getTime(date));
        //相差年月日
        ContractTime ct = DateUtils.calculateDateDeltaYMD(mCheckOutWgfTimeTv.getText().toString(), changeTime);
        // Negative parts are treated as 0. Example: a delta of 1 year, 2 months and 10 days gives
        // the text 1年2月10天, delayDays 360 + 60 + 10 = 430, contentDelayMonths 14 and
        // contentDelayDays 10.
        if (ct != null) {
            int y = 0, m = 0, d = 0;
            if (ct.getYear() > 0) y = ct.getYear();
            if (ct.getMonth() > 0) m = ct.getMonth();
            if (ct.getDay() > 0) d = ct.getDay();
            String qjtime = y + "年" + m + "月" + d + "天";
            delayDays = y * 12 * 30 + m * 30 + d;
            //物管费用 计费结束日期 天-合同生效日期 天，确定有多少天
            contentDelayDays = d;
            contentDelayMonths = y * 12 + m;
            mCheckOutWgfHjqjTimeTv.setText(qjtime);
            //更新合计
            setHjPriceOne(mCheckOutWgfHjqjTimeTv.getText().toString(), mCheckOutWgfPriceEt.getText().toString(), mCheckOutWgfHjPriceEt);
        }
    }

    @Override
    public void setCqTime() {
        // Needs checkModel. When getDistanceTime between changeTime and the lease end is positive,
        // the overdue span is turned into days with 30-day months and 360-day years; for example,
        // 0 years, 1 month and 5 days gives 35. Otherwise the days field is cleared. In both cases
        // setCqPrice then refreshes the amount.
        long time = DateUtils.getDistanceTime(changeTime, checkModel.getLeaseEndtime());
        if (time > 0) {
            ContractTime ct = DateUtils.calculateDateDeltaYMD(checkModel.getLeaseEndtime(), changeTime);
            double cqtimes = ct.getYear() * 12 * 30 + ct.getMonth() * 30 + ct.getDay();
            mCheckOutCqtsEt.setText(ConvertUtil.roundOne(Double.valueOf(cqtimes), 2));
        } else {
            mCheckOutCqtsEt.setText("");
        }
        //金额
        setCqPrice();
    }

    private ContractTime setTimePick(long time) {
        Logger.d("============= 你的时间 = " + time);
        int y = 0, m = 0, d = 0;
        double yf365 = (time * 1.0) / 365;
        if (yf365 >= 1) {
            y = new Double(yf365).intValue();
        }
        //剩余天数
        double yy = time % 365;
        if (yy >= 30) {
            double ym = yy / 30;
            if (ym >= 1) {
                m = new Double(ym).intValue();
            }
            //剩余天数 相加
            yy = new Double(yy % 30).intValue();
            if (yy >= 1) {
                d = new Double(yy).intValue();
            }
        } else {
            if (yy >= 1) {
                d = new Double(yy).intValue();
            }
        }
        return new ContractTime(y, m, d);
    }


    //超期金额 = 租金/30 * 超期天数
    @Override
    public void setCqPrice() {
        // Example: lease price 3000 and 10 overdue days give 3000 / 30 × 10 = 1000. Zero or empty
        // days clear the field instead of showing 0. checkModel must already be loaded.
        double cjedays = ConvertUtil.convertToDouble(mCheckOutCqtsEt.getText().toString(), 0);
        double cjef = ConvertUtil.convertToDouble(checkModel.getLeasePrice(),0);
        double cjetotal = (cjef / 30 * cjedays);
        if (cjedays == 0) {
            mCheckOutCqPriceEt.setText("");
        } else {
            mCheckOutCqPriceEt.setText(ConvertUtil.roundOne(Double.valueOf(cjetotal), 2));
        }
    }

    // 计算合计  设置的 数据 bzds 本次底数 ;  scds 上次底数;dj 单价;znj 滞纳金
    @Override
    public void setHjPrice(String bzds, String scds, String dj, String znj, EditText view) {
        double bzdsd = ConvertUtil.convertToDouble(bzds,0);
        double scdsd = ConvertUtil.convertToDouble(scds,0);
        double djf = ConvertUtil.convertToDouble(dj,0);
        double znjf = ConvertUtil.convertToDouble(znj,0);
        Double Hjtotal;
        // A reversed or incomplete pair of readings charges only the late fee. Example: current
        // 150, previous 120, unit price 3.5 and late fee 2 give 2 + 30 × 3.5 = 107; with previous
        // 160 the result is 2.
        if (scdsd > bzdsd || TextUtils.isEmpty(bzds) || TextUtils.isEmpty(scds)) {
            Hjtotal = znjf;
        } else {
            //计算逻辑,花费=单价*(本次底数-上次底数)+滞纳金
            Hjtotal = znjf + (bzdsd - scdsd) * djf;
        }
        // The fee total is written first, because setNyfPrice reads all four totals back from
        // their fields.
        view.setText(ConvertUtil.roundOne(Hjtotal, 2));
        //总金额抵扣能源费
        setNyfPrice(mCheckOutSfHjPriceEt.getText().toString(), mCheckOutDfHjPriceEt.getText().toString(), mCheckOutQfHjPriceEt.getText().toString(), mCheckOutWgfHjPriceEt.getText().toString(), mCheckOutNyfTv);
    }

    /**
     * Uses the days stored by setQjTime or the interval picker, not the text argument. Example:
     * 430 days at a unit price of 60 gives 430 × 2 = 860. With no interval chosen, delayDays is 0
     * and the total is 0.
     */
    @Override
    public void setHjPriceOne(String qfts, String dj, EditText view) {
        //单价
        double qftsf = ConvertUtil.convertToDouble(dj,0);
        //计算逻辑,花费=计费天数*单价/30
        Double Hjtotal = delayDays * (qftsf / 30);
        //合计
        view.setText(ConvertUtil.roundOne(Hjtotal, 2));
        //总金额抵扣能源费
        setNyfPrice(mCheckOutSfHjPriceEt.getText().toString(), mCheckOutDfHjPriceEt.getText().toString(), mCheckOutQfHjPriceEt.getText().toString(), mCheckOutWgfHjPriceEt.getText().toString(), mCheckOutNyfTv);
    }

    //应退  即剩余房租加房屋押金加额外应退款: a -> 剩余房租, b -> 房屋押金, c -> 额外应退款集合, 结果设置到 jg (应退金额)
    @Override
    public void setYtPrice(String a, String b, List<TenantsCheckOptionVO> c, TextView jg) {
        // Example: remaining rent 500, deposit 2000 and items of 100 and 50 give 2650. The result
        // is written to its view before setSjPrice reads it back.
        if (CheckOutType != 2) {
            double af = ConvertUtil.convertToDouble(a,0);
            double bf = ConvertUtil.convertToDouble(b,0);
            double cf = 0;
            if (c.size() > 0) {
                for (int i = 0; i < c.size(); i++) {
                    cf = cf + ConvertUtil.convertToDouble(c.get(i).getCostMoney(),0);
                }
            }

            Double total = af + bf + cf;
            jg.setText(ConvertUtil.roundOne(total, 2));
        } else {
            jg.setText("");
        }

        //实退金额
        setSjPrice(mCheckOutYtjeTv.getText().toString(), mCheckOutNyfTv.getText().toString(), mCheckOutQtfTv.getText().toString(), mCheckOutStjeTv);
    }

    //水费，电费，气费，物业费 之和赋值给 mCheckOutNyfTv  抵扣能源费   a-, b-, c-, d- 水电汽物管 费用赋值相加
    @Override
    public void setNyfPrice(String a, String b, String c, String d, TextView jg) {
        // Example: water 107, electricity 80, gas 0 and property fee 860 give an energy deduction
        // of 1047.
        double af = ConvertUtil.convertToDouble(a,0);
        double bf = ConvertUtil.convertToDouble(b,0);
        double cf = ConvertUtil.convertToDouble(c,0);
        double df = ConvertUtil.convertToDouble(d,0);
        Double total = af + bf + cf + df;
        jg.setText(ConvertUtil.roundOne(total, 2));
        //实退金额
        setSjPrice(mCheckOutYtjeTv.getText().toString(), mCheckOutNyfTv.getText().toString(), mCheckOutQtfTv.getText().toString(), mCheckOutStjeTv);
    }

    //其他费
    @Override
    public void setOtherPrice(String hfsxf, String syfzkc, String cqje, String wyj, String wsf, List<TenantsCheckOptionVO> list, TextView jg) {
        // 回访手续费  剩余房租抵扣 超期金额 违约金 卫生费  与 其他费用之和
        double ahfsxf = ConvertUtil.convertToDouble(hfsxf,0);
        double asyfzkc = ConvertUtil.convertToDouble(syfzkc,0);
        double acqje = ConvertUtil.convertToDouble(cqje,0);
        double awyj = ConvertUtil.convertToDouble(wyj,0);
        double awsf = ConvertUtil.convertToDouble(wsf,0);
        double otherPrice = 0;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                otherPrice = otherPrice + ConvertUtil.convertToDouble(list.get(i).getCostMoney(),0);
            }
        }
        Double total = ahfsxf + asyfzkc + acqje + awyj + awsf + otherPrice;
        // The view stays blank, not 0, only when all five texts are empty and the rows sum to 0. A
        // field holding 0 still produces a shown total.
        if (hfsxf.equals("") && syfzkc.equals("") && cqje.equals("") && wyj.equals("") && wsf.equals("") && otherPrice == 0) {
            jg.setText("");
        } else {
            jg.setText(ConvertUtil.roundOne(total, 2));
        }

        //实退金额
        setSjPrice(mCheckOutYtjeTv.getText().toString(), mCheckOutNyfTv.getText().toString(), mCheckOutQtfTv.getText().toString(), mCheckOutStjeTv);
    }

    //实退金额 -> 应退金额-抵扣能源费-应扣其他费
    @Override
    public void setSjPrice(String yt, String yksdf, String ykqtf, TextView jg) {
        // Reads the three totals from their views, so every caller must write its own total before
        // calling. Example: refundable 2650, energy 1047 and other deductions 300 give 1303. A
        // negative result is shown unchanged.
        double toatl = ConvertUtil.convertToDouble(yt,0) - ConvertUtil.convertToDouble(yksdf,0) - ConvertUtil.convertToDouble(ykqtf,0);
        jg.setText(ConvertUtil.roundOne(toatl, 2));
    }

    /****************事件****************/
    //************add 应退事件************>
    CheckOutOptionsChooseConfirmListener  deliverConfirmListener = new CheckOutOptionsChooseConfirmListener() {
        @Override
        public void onChildOptionConfirm(List<TenantsCheckOptionVO> data, List<String> selectDicIds) {
            // The dialog's id list becomes the field, so later swipe-deletes edit that same list.
            selectDicId = selectDicIds;
            // Walks backward so that removing a row does not skip the one after it. Rows with
            // isDeposit 1 stay even when they are unselected.
            for (int i = checkOutOptionsAdapter.getData().size() - 1; i >= 0; i--) {
                //当前选择和已选不匹配时
                if (!selectDicId.contains(checkOutOptionsAdapter.getData().get(i).getDicId())) {
                    //押金/租金则不删除
                    if (checkOutOptionsAdapter.getData().get(i).getIsDeposit() != 1) {
                        checkOutOptionsAdapter.getData().remove(i);
                    }
                }
            }

            // Appends each selected option whose dicId is not already in the list, so confirming
            // twice adds no duplicate rows.
            for (int i = 0; i < data.size(); i++) {
                if (selectDicId.contains(data.get(i).getDicId())) {
                    boolean isAdd = false;
                    for (int j = 0; j < checkOutOptionsAdapter.getData().size(); j++) {
                        if (checkOutOptionsAdapter.getData().get(j).getDicId().equals(data.get(i).getDicId())) {
                            isAdd = true;
                        }
                    }
                    if (!isAdd) {
                        checkOutOptionsAdapter.getData().add(data.get(i));
                    }
                }
            }

            // The refundable total is recomputed after the list is refreshed.
            checkOutOptionsAdapter.notifyDataSetChanged();
            setYtPrice(mCheckOutSyfzEt.getText().toString(), mCheckOutFwyjEt.getText().toString(), checkOutOptionsAdapter.getData(), mCheckOutYtjeTv);
        }
    };

    //应退展示数据的侧滑删除实现
    CheckOutOptionsAdapter.AttentionClickListener attentionClickListener = new CheckOutOptionsAdapter.AttentionClickListener() {
        @Override
        public void callBack(String type, int pos, String msg) {
            // "删除" removes the row at pos, and removes its id from selectDicId so the dialog no
            // longer shows it checked. "输入" stores the typed amount on the row at pos. Both
            // branches then recompute the refundable sum.
            if (type.equals("删除")) {
                // The id lookup is skipped when pos is not a valid row.
                for (int i = 0; pos != -1 && checkOutOptionsAdapter.getData().size() > pos && i < selectDicId.size(); i++) {
                    if (selectDicId.get(i).equals(checkOutOptionsAdapter.getData().get(pos).getDicId())
                    ) {
                        //移除已选id
                        selectDicId.remove(i);
                    }
                }
                if (pos != -1 && checkOutOptionsAdapter.getData().size() > pos) {
                    // notifyItemRemoved animates the removal, and notifyItemRangeChanged rebinds
                    // the rows that follow so their positions are current.
                    checkOutOptionsAdapter.getData().remove(pos);
                    //删除动画
                    checkOutOptionsAdapter.notifyItemRemoved(pos);
                    //刷新被删除元素 以后的 位置
                    checkOutOptionsAdapter.notifyItemRangeChanged(pos, checkOutOptionsAdapter.getData().size());
                }
                setYtPrice(mCheckOutSyfzEt.getText().toString(), mCheckOutFwyjEt.getText().toString(), checkOutOptionsAdapter.getData(), mCheckOutYtjeTv);
            } else if(type.equals("输入")){
                //修改应退项的值
                checkOutOptionsAdapter.getData().get(pos).setCostMoney(ConvertUtil.roundOne(ConvertUtil.convertToDouble(msg,0),2));
                //合计
                setYtPrice(mCheckOutSyfzEt.getText().toString(), mCheckOutFwyjEt.getText().toString(), checkOutOptionsAdapter.getData(), mCheckOutYtjeTv);
            }
        }
    };
    //<*************************************

    //************add 抵扣项目************>
    CheckOutOptionsChooseConfirmListener  deliverOtherConfirmListener = new CheckOutOptionsChooseConfirmListener() {
        @Override
        public void onChildOptionConfirm(List<TenantsCheckOptionVO> data, List<String> selectDicIds) {
            // Same reconciliation as the refund list, except that every unselected row is removed,
            // because deduction rows have no deposit exemption.
            selectOtherId = selectDicIds;
            for (int i = checkOutOtherAdapter.getData().size() - 1; i >= 0; i--) {
                //当前选择和已选不匹配时
                if (!selectOtherId.contains(checkOutOtherAdapter.getData().get(i).getDicId())) {
                    checkOutOtherAdapter.getData().remove(i);
                }
            }
            for (int i = 0; i < data.size(); i++) {
                if (selectOtherId.contains(data.get(i).getDicId())) {
                    boolean isAdd = false;
                    for (int j = 0; j < checkOutOtherAdapter.getData().size(); j++) {
                        if (checkOutOtherAdapter.getData().get(j).getDicId().equals(data.get(i).getDicId())) {
                            isAdd = true;
                        }
                    }
                    if (!isAdd) {
                        checkOutOtherAdapter.getData().add(data.get(i));
                    }
                }
            }
            checkOutOtherAdapter.notifyDataSetChanged();
            setOtherPrice(mCheckOutHfsxfEt.getText().toString(), mCheckOutSyfzkcPriceEt.getText().toString(), mCheckOutCqPriceEt.getText().toString(),
                    mCheckOutWyjPriceEt.getText().toString(), mCheckOutWsfPriceEt.getText().toString(), checkOutOtherAdapter.getData(), mCheckOutQtfTv);
        }
    };
    //抵扣展示的侧滑实现
    CheckOutOptionsOtherAdapter.AttentionClickListener attentionOtherClickListener = new CheckOutOptionsOtherAdapter.AttentionClickListener() {
        @Override
        public void callBack(String type, int pos) {
            // Same delete handling as the refund list, against selectOtherId. The "输入" event
            // carries no amount here, so only the total is recomputed from the rows' current
            // costMoney values.
            if (type.equals("删除")) {
                for (int i = 0; pos != -1 && checkOutOtherAdapter.getData().size() > pos && i < selectOtherId.size(); i++) {
                    if (selectOtherId.get(i).equals(checkOutOtherAdapter.getData().get(pos).getDicId())
                    ) {
                        //移除已选id
                        selectOtherId.remove(i);
                    }
                }
                if (pos != -1 && checkOutOtherAdapter.getData().size() > pos) {
                    checkOutOtherAdapter.getData().remove(pos);
                    //删除动画
                    checkOutOtherAdapter.notifyItemRemoved(pos);
                    //刷新被删除元素 以后的 位置
                    checkOutOtherAdapter.notifyItemRangeChanged(pos, checkOutOtherAdapter.getData().size());
                }
                setOtherPrice(mCheckOutHfsxfEt.getText().toString()
                        , mCheckOutSyfzkcPriceEt.getText().toString()
                        , mCheckOutCqPriceEt.getText().toString()
                        , mCheckOutWyjPriceEt.getText().toString()
                        , mCheckOutWsfPriceEt.getText().toString()
                        , checkOutOtherAdapter.getData()
                        , mCheckOutQtfTv);

            } else if (type.equals("输入")){
                //合计
                setOtherPrice(mCheckOutHfsxfEt.getText().toString()
                        , mCheckOutSyfzkcPriceEt.getText().toString()
                        , mCheckOutCqPriceEt.getText().toString()
                        , mCheckOutWyjPriceEt.getText().toString()
                        , mCheckOutWsfPriceEt.getText().toString()
                        , checkOutOtherAdapter.getData()
                        , mCheckOutQtfTv);
            }

        }
    };
    //<*************************************

    //************物管费************>
    //弹框时间监听事件
    PickTimeSetListener wgfSetListener = new PickTimeSetListener() {
        // Month picker result: the date is shown as yyyy-MM, and setQjTime derives the billing
        // interval and the property-fee total from it.
        @Override
        public void onTimeSelect(Date date, View v) {
            //格式化成年月
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
            mCheckOutWgfTimeTv.setText(sdf.format(date));
            setQjTime();
        }

        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
        }

        // Confirm makes the picker report its current value, which fires onTimeSelect, and then
        // closes it. Cancel closes it without any change.
        @Override
        public void customLayout(View v) {
            //自定义布局中的控件初始化及事件处理
            final TextView submitBtn = (TextView) v.findViewById(R.id.tv_complete);
            final TextView cancelBtn = (TextView) v.findViewById(R.id.tv_clear);
            submitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (wgfTimePicker != null) {
                        wgfTimePicker.returnData();
                    }
                    wgfTimePicker.dismiss();
                }
            });
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wgfTimePicker.dismiss();
                }
            });
        }
    };
    //时间监听事件
    PickTimeSetListener wgfHjqjSetListener = new PickTimeSetListener() {
        // Formats a date as year, month and day text. Calendar months start at 0, hence the +1.
        @Override
        public void onTimeSelect(Date date, View v) {
            //格式化成年月日
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            mCheckOutWgfHjqjTimeTv.setText(calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "天");
        }

        // The wheel indices equal their values, so 1, 6, 15 means 1 year, 6 months and 15 days.
        // That gives delayDays 360 + 180 + 15 = 555, contentDelayMonths 18 and contentDelayDays
        // 15.
        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {
            //三级分别为 年、月、天
            delayDays = options1 * 12 * 30 + option2 * 30 + options3;
            contentDelayDays = options3;
            contentDelayMonths = options1 * 12 + option2;
            mCheckOutWgfHjqjTimeTv.setText(options1 + "年" + option2 + "月" + options3 + "天");
            //合计
            setHjPriceOne(mCheckOutWgfHjqjTimeTv.getText().toString(), mCheckOutWgfPriceEt.getText().toString(), mCheckOutWgfHjPriceEt);
        }

        // Same confirm and cancel wiring as the month picker, applied to the interval picker.
        @Override
        public void customLayout(View v) {
            //自定义布局中的控件初始化及事件处理
            final TextView submitBtn = (TextView) v.findViewById(R.id.tv_complete);
            final TextView cancelBtn = (TextView) v.findViewById(R.id.tv_clear);
            submitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (wgfHjqjTimePicker != null) {
                        wgfHjqjTimePicker.returnData();
                    }
                    wgfHjqjTimePicker.dismiss();
                }
            });
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wgfHjqjTimePicker.dismiss();
                }
            });
        }
    };
    //<*************************************

    /********* 权限 *********/
    @Override
    public void checkPhonePermissions(int type) {
        // Asks for camera and storage access together. Only type 2 has an action once all are
        // granted, and any refusal shows a toast.
        Permissions all_permission = Permissions.build(Manifest.permission.CAMERA
                , Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.READ_EXTERNAL_STORAGE
        );
        SoulPermission.getInstance().checkAndRequestPermissions(all_permission, new CheckRequestPermissionsListener() {
            @Override
            public void onAllPermissionOk(Permission[] allPermissions) {
                if (type == 2) {
                    scanBankCard();
                }
            }

            @Override
            public void onPermissionDenied(Permission[] refusedPermissions) {
                ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
            }
        });
    }

    /********* 扫描银行卡 *********/
    @Override
    public void scanBankCard() {
        // Opens the scanner in mode 1. The result comes back as a BankResultEvent on EventBus
        // rather than as an activity result.
        Intent intent = new Intent(proConText, ScanIdActivity.class);
        intent.putExtra("mode", 1);
        startActivity(intent);
    }

    //监听eventBus，获取扫描的银行卡
    @Subscribe
    public void getBankCard(BankResultEvent event){
        // Fills the bank name and card number from a scan. This runs because initView registered
        // the fragment with EventBus.
        mCheckOutYxmcEt.setText(event.getName());
        mCheckOutYxkhEt.setText(event.getNumber());
    }



    /********* 初始化 API *********/

    /**
     * 初始化时间选择器
     * 因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
     */
    @Override
    public TimePickerView initCustomTimePicker(PickTimeSetListener pickTimeSetListener) {
        // The default selection is one day after now; 86400000 ms is 24 hours.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        //默认选中明天
        selectedDate.setTimeInMillis(selectedDate.getTimeInMillis() + 86400000);
        int year = endDate.get(Calendar.YEAR);
        startDate.set(year, 0, 1);
        endDate.set(year + 20, 11, 31);


        // Builds a year/month/day picker whose selection goes to the given listener. The custom
        // layout's buttons are labeled here and then handed to the listener to wire up.
        TimePickerView pvCustomTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                pickTimeSetListener.onTimeSelect(date, v);
            }

        })
                .setDate(selectedDate)
                .setLayoutRes(R.layout.dialog_date_select, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView submitBtn = (TextView) v.findViewById(R.id.tv_complete);
                        final TextView cancelBtn = (TextView) v.findViewById(R.id.tv_clear);
                        submitBtn.setText("确定");
                        cancelBtn.setText("取消");
                        pickTimeSetListener.customLayout(v);
                    }
                })
                /*这个六个布尔值依次对应年 月 日 时 分 秒 是否显示*/
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.8f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                //中间分割线的颜色
                .setDividerColor(0xFF24AD9D)
                .build();
        return pvCustomTime;
    }

    //弹框样式
    @Override
    public TimePickerView initCustomTimePickerDay(PickTimeSetListener pickTimeSetListener) {
        // Shows only the year and month wheels, so the date is chosen as a month. The current time
        // is selected at first.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(selectedDate.getTimeInMillis());
        int year = endDate.get(Calendar.YEAR);
        startDate.set(year, 0, 1);
        endDate.set(year + 20, 11, 31);


        TimePickerView pvCustomTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                pickTimeSetListener.onTimeSelect(date, v);
            }

        })
                .setDate(selectedDate)
                .setLayoutRes(R.layout.dialog_date_select, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The buttons keep the layout's own text here, and the listener wires them
                        // up.
                        pickTimeSetListener.customLayout(v);
                    }
                })
                /*这个六个布尔值依次对应年 月 日 时 分 秒 是否显示*/
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.8f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                //中间分割线的颜色
                .setDividerColor(0xFF24AD9D)
                .build();
        return pvCustomTime;
    }

    //<* 弹框样式2 *>
    @Override
    public OptionsPickerView initCustomTimePickerMonth(PickTimeSetListener pickTimeSetListener) {
        //条件选择器，自定义布局
        OptionsPickerView qjtimePickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The selected indices are forwarded unchanged.
                pickTimeSetListener.onOptionsSelect(options1, options2, options3, v);
            }
        })
                .setLayoutRes(R.layout.dialog_options_select, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView submitBtn = (TextView) v.findViewById(R.id.tv_complete);
                        final TextView cancelBtn = (TextView) v.findViewById(R.id.tv_clear);
                        submitBtn.setText("确定");
                        cancelBtn.setText("取消");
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
                .build();
        // Independent wheels over 0 to 20 years, 0 to 11 months and 0 to 30 days, starting at 0,
        // 0, 0. The lists must already be filled, which initView does before initDefault runs.
        qjtimePickerView.setNPicker(yearList, mongthList, dayList);
        qjtimePickerView.setSelectOptions(0, 0, 0);
        return qjtimePickerView;
    }

    /**
     * 获取时间方式
     */
    @Override
    public String getTime(Date date) {
        // Formats in the default time zone as yyyy-MM-dd, the form stored in changeTime.
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /********* 保存 数据 *********/
    private SaveSettleDTO.DataDTO model = null;
    @Override
    public SaveSettleDTO.DataDTO saveData() {
        // Builds a new DTO from the current text of every field and total, so amounts are sent as
        // the strings shown on screen. The result is also kept in the model field.
        model = new SaveSettleDTO.DataDTO();
        SaveSettleDTO.DataDTO.InfoDTODTO infoModel = new SaveSettleDTO.DataDTO.InfoDTODTO();
        // With CheckOutType 2, the deposit is left out.
        if (CheckOutType != 2) {
            infoModel.setBackDepositMoney(mCheckOutFwyjEt.getText().toString());//房屋押金
        }
        infoModel.setBackMoney(mCheckOutYtjeTv.getText().toString());//应退金额
        infoModel.setBusinessType(2);//业务类型   租住：1  次承租：2
        infoModel.setCleanMoney(mCheckOutWsfPriceEt.getText().toString());//卫生费
        infoModel.setDeductEnergyMoney(mCheckOutNyfTv.getText().toString());//抵扣能源费
        infoModel.setDeductions(mCheckOutQtfTv.getText().toString());//应扣其它费
        infoModel.setExceedDay(mCheckOutCqtsEt.getText().toString());//超期天数
        // An empty fee is sent as null, while an empty overdue amount below is sent as "0".
        if (TextUtils.isEmpty(mCheckOutHfsxfEt.getText().toString())) {
            infoModel.setProceduresMoney(null);//手续费金额
        } else {
            infoModel.setProceduresMoney(mCheckOutHfsxfEt.getText().toString());//手续费金额

        }
        if (!TextUtils.isEmpty(mCheckOutCqPriceEt.getText().toString())) {
            infoModel.setExceedMoney(mCheckOutCqPriceEt.getText().toString());//超期金额
        } else {
            infoModel.setExceedMoney("0");//超期金额
        }
        infoModel.setLiquidatedDamages(mCheckOutWyjPriceEt.getText().toString());//违约金
        infoModel.setRemark(mCheckOutBzEt.getText().toString());//备注

        //应退
        List<TenantsCheckOptionVO> optionAddModels = new ArrayList<>();
        // Copies each refund row into a new option object, turning a null or empty amount into an
        // empty string.
        for (int i = 0; i < checkOutOptionsAdapter.getData().size(); i++) {
            TenantsCheckOptionVO optionModel = new TenantsCheckOptionVO();
            optionModel.setBusinessType(checkOutOptionsAdapter.getData().get(i).getBusinessType());
            if (checkOutOptionsAdapter.getData().get(i).getCostMoney() == null || TextUtils.isEmpty(checkOutOptionsAdapter.getData().get(i).getCostMoney())) {
                optionModel.setCostMoney("");
            } else {
                optionModel.setCostMoney(checkOutOptionsAdapter.getData().get(i).getCostMoney());
            }
            optionModel.setCostName(checkOutOptionsAdapter.getData().get(i).getCostName());
            optionModel.setCostType(checkOutOptionsAdapter.getData().get(i).getCostType());
            optionModel.setDicId(checkOutOptionsAdapter.getData().get(i).getDicId());
            optionModel.setIsDeposit(checkOutOptionsAdapter.getData().get(i).getIsDeposit());
            optionAddModels.add(optionModel);
        }
        infoModel.setOtherBack(optionAddModels);

        //抵扣
        List<TenantsCheckOptionVO> optionOtherModels = new ArrayList<>();
        // Deduction rows are copied with their amount unchanged, null included.
        for (int i = 0; i < checkOutOtherAdapter.getData().size(); i++) {
            TenantsCheckOptionVO optionModel = new TenantsCheckOptionVO();
            optionModel.setBusinessType(checkOutOtherAdapter.getData().get(i).getBusinessType());
            optionModel.setCostMoney(checkOutOtherAdapter.getData().get(i).getCostMoney());
            optionModel.setCostName(checkOutOtherAdapter.getData().get(i).getCostName());
            optionModel.setCostType(checkOutOtherAdapter.getData().get(i).getCostType());
            optionModel.setDicId(checkOutOtherAdapter.getData().get(i).getDicId());
            optionModel.setIsDeposit(checkOutOtherAdapter.getData().get(i).getIsDeposit());
            optionOtherModels.add(optionModel);
        }
        infoModel.setOtherDeduct(optionOtherModels);

        infoModel.setAccountName(mCheckOutTkxmTv.getText().toString());//户名
        infoModel.setAccountNumber(mCheckOutYxkhEt.getText().toString());//银行卡号
        infoModel.setTransferBank(mCheckOutYxmcEt.getText().toString());//银行名称
        infoModel.setTransferBankOther(mCheckOutKhxEt.getText().toString());//开户行
        infoModel.setTrueBackMoney(mCheckOutStjeTv.getText().toString());//实退金额
        infoModel.setSubleaseId(subleaseId);//次承租id

        EnergyDTODTO energyModel = new EnergyDTODTO();
        //物管费
        if (contentDelayMonths != -1) {
            energyModel.setContentDelayMonths(contentDelayMonths);//物业费续费月数
        }
        if (contentDelayDays != -1) {
            energyModel.setContentDelayDays(contentDelayDays);//物业费续费天数
        }
        energyModel.setContentFeeTime(mCheckOutWgfTimeTv.getText().toString());//物管费年月 yyyy-MM
        energyModel.setContentTotolFee(mCheckOutWgfHjPriceEt.getText().toString());//物管费合计
        energyModel.setContentUnitPrice(mCheckOutWgfPriceEt.getText().toString());//物管费单价
        energyModel.setEleLateFee(mCheckOutDfZnjEt.getText().toString());//电滞纳金
        energyModel.setEleNowBase(mCheckOutDfBcdsEt.getText().toString());//电本次底数
        energyModel.setElePreBase(mCheckOutDfScdsEt.getText().toString());//电上次底数
        energyModel.setEleTotolFee(mCheckOutDfHjPriceEt.getText().toString());//电合计
        energyModel.setEleUnitPrice(mCheckOutDfDjEt.getText().toString());//电单价
        energyModel.setGasLateFee(mCheckOutQfZnjEt.getText().toString());//气滞纳金
        energyModel.setGasNowBase(mCheckOutQfBcdsEt.getText().toString());//气本次底数
        energyModel.setGasPreBase(mCheckOutQfScdsEt.getText().toString());//气上次底数
        energyModel.setGasTotolFee(mCheckOutQfHjPriceEt.getText().toString());//气合计
        energyModel.setGasUnitPrice(mCheckOutQfDjEt.getText().toString());//气单价
        energyModel.setWaterLateFee(mCheckOutSfZnjEt.getText().toString());//水滞纳金
        energyModel.setWaterNowBase(mCheckOutSfBcdsEt.getText().toString());//水本次底数
        energyModel.setWaterPreBase(mCheckOutSfScdsEt.getText().toString());//水上次底数
        energyModel.setWaterTotolFee(mCheckOutSfHjPriceEt.getText().toString());//水合计
        energyModel.setWaterUnitPrice(mCheckOutSfDjEt.getText().toString());//水单价

        Logger.d("=====0000 " + new Gson().toJson(infoModel));

        model.setInfoDTO(infoModel);
        model.setEnergyDTO(energyModel);
        return model;
    }

    /********* 接口  *********/
    //保存结算
    @Override
    public void addSettle(SaveSettleDTO.DataDTO model) {
        // Posts the DTO as JSON. The server's message is shown whatever the code; a reply that
        // cannot be parsed shows a generic toast.
        HttpUtils.post(proConText, HttpUrlW.addSettle(), new Gson().toJson(model),new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String res) {
                Logger.d("保存结算 = " + res);
                CommonWorkResult result = GsonUtils.parseFromJson(res, CommonWorkResult.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    ToasterUtils.show(result.getMessage());
                    if ("200".equals(result.getCode())) {

                    }
                }
            }

            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /********* 编辑框操作时间 防抖 *********/
    private String isShowMsg = "";
    /**
     * isShowMsg holds the last edited reading field as a utility prefix (sf, df, qf) followed by
     * scds or bcds, and stays empty until a reading is edited. changeTime is the settlement date
     * set in initDefault.
     */
    private String changeTime;
    /**
     * False when the last silent reading check failed. The Next button reads this flag.
     */
    public Boolean isNext = true;

    /**
     * An empty isDs (focus loss) checks only when both readings of that utility are filled and
     * returns otherwise. Any other value (retried Next) checks even with one reading empty.
     * substring(2) turns, for example, "dfbcds" into "bcds". When the check passes, setCheckDsHj
     * recomputes the total. An unmatched isShowMsg counts as passing.
     */
    public void setCheckDs(String isDs) {
        boolean isBC = true;
        switch (isShowMsg) {
            case "sfscds":
            case "sfbcds":
                if (isDs.equals("")) {
                    if (!TextUtils.isEmpty(mCheckOutSfBcdsEt.getText().toString()) && !TextUtils.isEmpty(mCheckOutSfScdsEt.getText().toString())) {
                        isBC = checkDs(isShowMsg.substring(2), mCheckOutSfBcdsEt, mCheckOutSfScdsEt);
                    } else {
                        return;
                    }
                } else {
                    isBC = checkDs(isShowMsg.substring(2), mCheckOutSfBcdsEt, mCheckOutSfScdsEt);
                }
                break;
            case "dfscds":
            case "dfbcds":
                if (isDs.equals("")) {
                    if (!TextUtils.isEmpty(mCheckOutDfBcdsEt.getText().toString()) && !TextUtils.isEmpty(mCheckOutDfScdsEt.getText().toString())) {
                        isBC = checkDs(isShowMsg.substring(2), mCheckOutDfBcdsEt, mCheckOutDfScdsEt);
                    } else {
                        return;
                    }
                } else {
                    isBC = checkDs(isShowMsg.substring(2), mCheckOutDfBcdsEt, mCheckOutDfScdsEt);
                }
                break;
            case "qfscds":
            case "qfbcds":
                if (isDs.equals("")) {
                    if (!TextUtils.isEmpty(mCheckOutQfBcdsEt.getText().toString()) && !TextUtils.isEmpty(mCheckOutQfScdsEt.getText().toString())) {
                        isBC = checkDs(isShowMsg.substring(2), mCheckOutQfBcdsEt, mCheckOutQfScdsEt);
                    } else {
                        return;
                    }
                } else {
                    isBC = checkDs(isShowMsg.substring(2), mCheckOutQfBcdsEt, mCheckOutQfScdsEt);
                }
                break;
        }
        if (isBC) {
            setCheckDsHj();
        }
    }

    //校验底数, 不提示也不清空
    private Boolean checkDsB(String msg, EditText bcds, EditText scds) {
        // Makes the same comparisons as checkDs without the toast or clearing, so it can run on
        // every keystroke.
        Boolean isShow = false;
        double Dsbcds = ConvertUtil.convertToDouble(bcds.getText().toString(),0);
        double Dsscds = ConvertUtil.convertToDouble(scds.getText().toString(),0);
        if (msg.equals("scds")) {//上次底数
            if (Dsbcds > 0 && Dsscds > Dsbcds) {
                return isShow;
            }
        }  if (msg.equals("bcds")) {//本次底数
            if (Dsscds > 0 && Dsbcds < Dsscds) {
                return isShow;
            }
        }
        return true;
    }

    //计算合计
    public void setCheckDsHj() {
        // Starts true, so an empty isShowMsg leaves Next allowed. Otherwise the silent check for
        // the edited utility sets the flag, and that utility's total is recomputed anyway; when
        // the check fails, setHjPrice charges only the late fee.
        isNext = true;
        String ms = "";
        switch (isShowMsg) {
            case "sfscds":
            case "sfbcds":
                ms = "水费";
                break;
            case "dfscds":
            case "dfbcds":
                ms = "电费";
                break;
            case "qfscds":
            case "qfbcds":
                ms = "气费";
                break;
        }

        switch (ms) {
            case "水费":
                isNext = checkDsB(isShowMsg.substring(2), mCheckOutSfBcdsEt, mCheckOutSfScdsEt);
                setHjPrice(mCheckOutSfBcdsEt.getText().toString(), mCheckOutSfScdsEt.getText().toString(), mCheckOutSfDjEt.getText().toString(), mCheckOutSfZnjEt.getText().toString(), mCheckOutSfHjPriceEt);
                break;
            case "电费":
                isNext = checkDsB(isShowMsg.substring(2), mCheckOutDfBcdsEt, mCheckOutDfScdsEt);
                setHjPrice(mCheckOutDfBcdsEt.getText().toString(), mCheckOutDfScdsEt.getText().toString(), mCheckOutDfDjEt.getText().toString(), mCheckOutDfZnjEt.getText().toString(), mCheckOutDfHjPriceEt);
                break;
            case "气费":
                isNext = checkDsB(isShowMsg.substring(2), mCheckOutQfBcdsEt, mCheckOutQfScdsEt);
                setHjPrice(mCheckOutQfBcdsEt.getText().toString(), mCheckOutQfScdsEt.getText().toString(), mCheckOutQfDjEt.getText().toString(), mCheckOutQfZnjEt.getText().toString(), mCheckOutQfHjPriceEt);
                break;
        }

    }

    /********* 防抖 *********/
    private int EDIT_OK = 101;
    /**
     * On EDIT_OK, runs the toasting check for the exact field named in isShowMsg. It recomputes
     * that utility's total only when the check passes.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (EDIT_OK == msg.what) {
                String ms = "";
                boolean isBC = true;
                switch (isShowMsg) {
                    case "sfscds":
                        ms = "水费";
                        isBC = checkDs("scds", mCheckOutSfBcdsEt, mCheckOutSfScdsEt);
                        break;
                    case "sfbcds":
                        ms = "水费";
                        isBC = checkDs("bcds", mCheckOutSfBcdsEt, mCheckOutSfScdsEt);
                        break;
                    case "dfscds":
                        ms = "电费";
                        isBC = checkDs("scds", mCheckOutDfBcdsEt, mCheckOutDfScdsEt);
                        break;
                    case "dfbcds":
                        ms = "电费";
                        isBC = checkDs("bcds", mCheckOutDfBcdsEt, mCheckOutDfScdsEt);
                        break;
                    case "qfscds":
                        ms = "气费";
                        isBC = checkDs("scds", mCheckOutQfBcdsEt, mCheckOutQfScdsEt);
                        break;
                    case "qfbcds":
                        ms = "气费";
                        isBC = checkDs("bcds", mCheckOutQfBcdsEt, mCheckOutQfScdsEt);
                        break;
                }
                if (isBC) {
                    switch (ms) {
                        case "水费":
                            setHjPrice(mCheckOutSfBcdsEt.getText().toString(), mCheckOutSfScdsEt.getText().toString(), mCheckOutSfDjEt.getText().toString(), mCheckOutSfZnjEt.getText().toString(), mCheckOutSfHjPriceEt);
                            break;
                        case "电费":
                            setHjPrice(mCheckOutDfBcdsEt.getText().toString(), mCheckOutDfScdsEt.getText().toString(), mCheckOutDfDjEt.getText().toString(), mCheckOutDfZnjEt.getText().toString(), mCheckOutDfHjPriceEt);
                            break;
                        case "气费":
                            setHjPrice(mCheckOutQfBcdsEt.getText().toString(), mCheckOutQfScdsEt.getText().toString(), mCheckOutQfDjEt.getText().toString(), mCheckOutQfZnjEt.getText().toString(), mCheckOutQfHjPriceEt);
                            break;
                    }
                }
            }
        }
    };
    /**
     * Sends EDIT_OK to mHandler when run.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(EDIT_OK);
        }
    };

    /********* Destroy *********/
    @Override
    public void onDestroy() {
        // Drops queued handler messages and unregisters from EventBus, so neither EDIT_OK nor scan
        // events reach the fragment after it is destroyed.
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }
}
