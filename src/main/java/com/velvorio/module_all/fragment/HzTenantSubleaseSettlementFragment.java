/*
 * Drives a sublease settlement form: beforeSettle fetches the defaults for subleaseId, and only on
 * success does initDefault build the pickers, attach input rules and watchers, load the two option
 * dictionaries and fill the refund and deduction lists. Each watched field recomputes a chain of
 * totals: group totals feed the deduction sum, and the sum methods end in setSjPrice, which sets
 * the net amount to the first total minus the other two. Reading edits record their group in
 * isShowMsg, which the focus listener, setCheckDs and setCheckDsHj use to check that group and to
 * set isNext, the flag that gates the next button. Save posts the DTO built by saveData to the
 * server, while next posts the same DTO on EventBus and then tells paramsListener. The card fields
 * are filled by typing, which triggers a bank-name lookup, or by a BankResultEvent received over
 * EventBus while the fragment is registered.
 */
package com.velvorio.module_all.fragment;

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
import android.view.ViewGroup;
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

/**
 * 合租转租结算
 */
public class HzTenantSubleaseSettlementFragment extends BaseFragment implements TenantSubleaseSettlementFragmentController, View.OnClickListener {

    /**
     * Sent as the subleaseId query parameter in beforeSettle and copied into the saved info DTO.
     * It is set by setSublease, or from the arguments in initView after the system recreates the
     * fragment.
     */
    private String subleaseId;
    /**
     * Told through onZzzpInfoReady once the next button has posted the built model. initView falls
     * back to the host activity when this is still null.
     */
    private TenantSubleaseSettlementParamsListener paramsListener;

    /**
     * Plain setters used by newInstance. Neither one starts a load; beforeSettle runs only from
     * initView.
     */
    public void setSublease(String id){
        this.subleaseId = id;
    }

    public void setParamsListener(TenantSubleaseSettlementParamsListener paramsListener){
        this.paramsListener = paramsListener;
    }

    /**
     * Builds the fragment with its sublease id and the listener that is told when the "next"
     * step's data is ready. The id is also kept in the arguments, so that a fragment the system
     * recreates takes it back in initView, with the host activity as its listener.
     */
    public static HzTenantSubleaseSettlementFragment newInstance(String id, TenantSubleaseSettlementParamsListener paramsListener) {
        HzTenantSubleaseSettlementFragment fragment = new HzTenantSubleaseSettlementFragment();
        fragment.setSublease(id);
        fragment.setParamsListener(paramsListener);
        Bundle args = new Bundle();
        args.putString("subleaseId", id);
        fragment.setArguments(args);
        return fragment;
    }

    //结算日期
    private TextView mCheckOutTimeTv;
    //创建人
    private TextView mCheckOutCreateTv;
    //应退还
    private LinearLayout mCheckOutYthLl;
    /**
     * One of the two amount fields that setYtPrice adds to the refund rows' costMoney. A change
     * here recomputes that total through the watcher.
     */
    private EditText mCheckOutSyfzEt;
    //退还押金
    private EditText mCheckOutFwyjEt;
    //添加应退还项
    private ImageView mCheckOutFwyjIv;
    /**
     * Shows the refund rows held by checkOutOptionsAdapter. Each row's costMoney counts toward the
     * setYtPrice total, and rows are added or removed through deliverConfirmListener and
     * attentionClickListener.
     */
    private RecyclerView mCheckOutYthRv;
    //扣费——水费
    private LinearLayout mCheckOutSfLl;
    private TextView mCheckOutSfTitleTv;
    /**
     * Holds the computed Sf total. setHjPrice writes it, and its own watcher and the direct
     * setNyfPrice call keep the deduction sum in step.
     */
    private EditText mCheckOutSfHjPriceEt;
    private ImageView mCheckOutSfTitleIv;
    private LinearLayout mCheckOutSfContentLl;
    /**
     * The two readings of this group. Their difference times the price in mCheckOutSfDjEt, plus
     * mCheckOutSfZnjEt, gives the total, and saveData sends them as the water pre and now base.
     */
    private EditText mCheckOutSfScdsEt;
    private EditText mCheckOutSfBcdsEt;
    private EditText mCheckOutSfDjEt;
    private EditText mCheckOutSfZnjEt;
    //扣费——电费
    private LinearLayout mCheckOutDfLl;
    /**
     * Same layout as the Sf group; setHjPrice computes its total the same way, and saveData sends
     * these fields as the electricity values.
     */
    private TextView mCheckOutDfTitleTv;
    private EditText mCheckOutDfHjPriceEt;
    private ImageView mCheckOutDfTitleIv;
    private LinearLayout mCheckOutDfContentLl;
    private EditText mCheckOutDfScdsEt;
    private EditText mCheckOutDfBcdsEt;
    private EditText mCheckOutDfDjEt;
    private EditText mCheckOutDfZnjEt;
    //扣费——气费
    private LinearLayout mCheckOutQfLl;
    /**
     * Same layout again; saveData sends these fields as the gas values.
     */
    private TextView mCheckOutQfTitleTv;
    private EditText mCheckOutQfHjPriceEt;
    private ImageView mCheckOutQfTitleIv;
    private LinearLayout mCheckOutQfContentLl;
    private EditText mCheckOutQfScdsEt;
    private EditText mCheckOutQfBcdsEt;
    private EditText mCheckOutQfDjEt;
    private EditText mCheckOutQfZnjEt;
    //扣费——物管费
    private LinearLayout mCheckOutWgfLl;
    /**
     * The Wgf total is delayDays × price / 30. saveData sends these fields as the content fee
     * values.
     */
    private TextView mCheckOutWgfTitleTv;
    private EditText mCheckOutWgfHjPriceEt;
    private ImageView mCheckOutWgfTitleIv;
    private LinearLayout mCheckOutWgfContentLl;
    private LinearLayout mCheckOutWgfTimeLl;
    /**
     * Holds the month picked in wgfTimePicker as yyyy-MM. setQjTime measures the span from this
     * month to changeTime.
     */
    private TextView mCheckOutWgfTimeTv;
    private LinearLayout mCheckOutWgfHjqjTimeLl;
    /**
     * Shows the span as years, months and days, written either by setQjTime or by the options
     * picker. delayDays holds the same span as a day count.
     */
    private TextView mCheckOutWgfHjqjTimeTv;
    /**
     * The price that setHjPriceOne divides by 30 and multiplies by delayDays.
     */
    private EditText mCheckOutWgfPriceEt;
    //其他费
    private LinearLayout mCheckOutQtfAddLl;
    private EditText mCheckOutSyfzkcPriceEt;
    private EditText mCheckOutHfsxfEt;
    /**
     * A day count. setCqPrice multiplies it by the lease price divided by 30 and writes the result
     * into mCheckOutCqPriceEt.
     */
    private EditText mCheckOutCqtsEt;
    private EditText mCheckOutCqPriceEt;
    private EditText mCheckOutWyjPriceEt;
    private EditText mCheckOutWsfPriceEt;
    /**
     * Shows the deduction rows held by checkOutOtherAdapter. Their costMoney counts toward the
     * setOtherPrice total.
     */
    private RecyclerView mCheckOutQtfRv;
    //应退统计
    private TextView mCheckOutYtjeTv;
    /**
     * Paired with mCheckOutYtjeTv above and the two fields below. setNyfPrice writes this sum of
     * the four group totals, setOtherPrice writes mCheckOutQtfTv, and setSjPrice writes
     * mCheckOutStjeTv as the first total minus the other two.
     */
    private TextView mCheckOutNyfTv;
    private TextView mCheckOutQtfTv;
    private TextView mCheckOutStjeTv;
    //退款信息
    private LinearLayout mCheckOutTkxmLl;
    private TextView mCheckOutTkxmTv;
    /**
     * The card number field. From six characters up, each change calls getBank, which puts the
     * returned name into mCheckOutYxmcEt. A BankResultEvent fills both fields directly.
     */
    private EditText mCheckOutYxkhEt;
    private ImageView mCheckOutYxkhIv;
    private EditText mCheckOutYxmcEt;
    private EditText mCheckOutKhxEt;
    private EditText mCheckOutBzEt;
    /**
     * Shows the remark length over 300, for example 12/300.
     */
    private TextView mCheckOutBzCountTv;
    /**
     * Save sends the form to the server through addSettle. Next hands the same model to EventBus
     * and paramsListener, and it may first need a second click when isNext is false.
     */
    private RoundTextView mCheckOutSaveRt;
    private RoundTextView mCheckOutNextRt;

    //弹窗选择器
    private OptionsPickerView wgfHjqjTimePicker;
    /**
     * Both pickers are built in initDefault. They stay null until beforeSettle succeeds, which is
     * why onClick checks them before calling show.
     */
    private TimePickerView wgfTimePicker;
    /**
     * Option columns for wgfHjqjTimePicker, filled in initView: 0–20 years, 0–11 months and 0–30
     * days. Each index equals its value, so onOptionsSelect can use the indexes directly as
     * counts.
     */
    private ArrayList<Integer> yearList = new ArrayList<>();
    private ArrayList<Integer> dayList = new ArrayList<>();
    private ArrayList<Integer> mongthList = new ArrayList<>();

    //记录间隔的月和间隔的天数
    private int contentDelayDays = -1;
    /**
     * A value of -1 means no span has been picked yet; saveData then leaves both fields out of the
     * energy DTO. Both are set together, e.g. 1 year 2 months 5 days gives 14 months and 5 days.
     */
    private int contentDelayMonths = -1;

    //当前 天数差
    private int delayDays = 0;

    //默认退租数据
    private SettleBeforeVO.DataDTO checkModel = null;
    //结算类型
    private int CheckOutType = -1;
    //添加 应退
    private List<TenantsCheckOptionOneVO> childOptionsAdd = new ArrayList<>();
    /**
     * Created in initDefault. The save and next branches of onClick do nothing while either
     * adapter is null, so the form can't be sent before the defaults have loaded.
     */
    private CheckOutOptionsAdapter checkOutOptionsAdapter;
    //添加 扣费
    private List<TenantsCheckOptionOneVO> childOptionsOther = new ArrayList<>();
    private CheckOutOptionsOtherAdapter checkOutOtherAdapter;
    //选择  应退
    private List<String> selectDicId = new ArrayList<>();
    //选择  扣费
    private List<String> selectOtherId = new ArrayList<>();

    //费用明细折叠状态
    private boolean isShowWgf = true;
    /**
     * Toggle flags for the collapsible groups. A true flag means the next header click shows the
     * content and clears the flag; a false one hides the content and sets the flag.
     */
    private boolean isShowSf = false;
    private boolean isShowDf = false;
    private boolean isShowQf = false;

    //保存
    private SaveSettleDTO.DataDTO model = null;

    //结算日期
    private String changeTime;

    //验证水电气 字段
    private String isShowMsg = "";

    /**
     * Registers with EventBus first so that a BankResultEvent reaches getBankCard; the
     * isRegistered check avoids a second register when the view is rebuilt. It then binds the
     * views, fills the picker columns and wires the clicks. The argument fallback must run before
     * beforeSettle, which sends subleaseId.
     */
    @Override
    protected void initView() {
        if (!EventBus.getDefault().isRegistered(HzTenantSubleaseSettlementFragment.this)) {
            EventBus.getDefault().register(HzTenantSubleaseSettlementFragment.this);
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
        for (int i = 0; i < 21; i++) {
            yearList.add(i);
        }
        for (int i = 0; i < 12; i++) {
            mongthList.add(i);
        }
        for (int i = 0; i < 31; i++) {
            dayList.add(i);
        }
        // Every view listed here is routed to onClick below; setOnclickListeners is inherited.
        setOnclickListeners(this, mCheckOutFwyjIv, mCheckOutSfLl, mCheckOutDfLl, mCheckOutQfLl, mCheckOutWgfLl, mCheckOutWgfTimeLl, mCheckOutWgfHjqjTimeLl, mCheckOutQtfAddLl, mCheckOutYxkhIv, mCheckOutSaveRt, mCheckOutNextRt);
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

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tenant_sublease_settlement_info;
    }

    /**
     * Dispatches on view id. The four group headers map to setSdfLinearLayout indexes 0–3, and the
     * picker rows only open their picker once initDefault has built it.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.check_out_sf_ll:
                setSdfLinearLayout(0);
                break;
            case R.id.check_out_df_ll:
                setSdfLinearLayout(1);
                break;
            case R.id.check_out_qf_ll:
                setSdfLinearLayout(2);
                break;
            case R.id.check_out_wgf_ll:
                setSdfLinearLayout(3);
                break;
            // The dialog gets the loaded dictionary together with the current selection ids, and
            // its result comes back through deliverConfirmListener. The deduction button below
            // does the same with the other list and deliverOtherConfirmListener.
            case R.id.check_out_fwyj_iv:
                //添加 应退
                new CheckOutOptionsChooseDialog("添加应退还", childOptionsAdd, selectDicId, deliverConfirmListener, "add")
                        .show(getChildFragmentManager(), "ChildOptionDialog");
                break;
            case R.id.check_out_wgf_time_ll:
                //物管时间
                if (wgfTimePicker != null) {
                    wgfTimePicker.show();
                }
                break;
            case R.id.check_out_wgf_hjqj_time_ll:
                //物管合计区间时间
                if (wgfHjqjTimePicker != null) {
                    wgfHjqjTimePicker.show();
                }
                break;
            case R.id.check_out_qtf_add_ll:
                //添加 扣费
                new CheckOutOptionsChooseDialog("添加应扣其他费", childOptionsOther, selectOtherId, deliverOtherConfirmListener, "add")
                        .show(getChildFragmentManager(), "ChildOptionDialog");
                break;
            case R.id.check_out_yxkh_iv:
                //扫描银行卡
                checkPhonePermissions(2);
                break;
            case R.id.check_out_save_rt:
                // Both adapters exist only after a successful beforeSettle. Until then saveData
                // would read their getData, so the click is ignored.
                if (checkOutOptionsAdapter == null || checkOutOtherAdapter == null) {
                    break;
                }
                // saveData builds a fresh DTO from the current screen text and stores it in model,
                // and addSettle posts it as JSON.
                model = saveData();
                addSettle(model);
                break;
            case R.id.check_out_next_rt:
                if (checkOutOptionsAdapter == null || checkOutOtherAdapter == null) {
                    break;
                }
                // setCheckDsHj sets isNext from the check on the last reading edit. When it is
                // false, this click runs setCheckDs with a non-empty type, which checks the group
                // even if a reading is blank, and then sets isNext true. The following click then
                // goes straight through.
                if (isNext) {
                    model = saveData();
                    // The model is posted before the listener is called. The call relies on
                    // paramsListener having been set by newInstance or by the activity fallback in
                    // initView.
                    EventBus.getDefault().post(model);
                    paramsListener.onZzzpInfoReady();
                } else {
                    setCheckDs("保存");
                    isNext = true;
                }
                break;
        }
    }

    /**
     * Requests the defaults for subleaseId. Only a parsed response with code "200" and non-null
     * data goes on: it stores checkModel, copies the counts and image URL into the public fields,
     * shows the names and the deposit, and runs initDefault. A null parse or any other code only
     * shows a toast, and the adapters stay null.
     */
    @Override
    public void beforeSettle() {
        HttpParams params = new HttpParams();
        params.put("subleaseId", subleaseId);
        HttpUtils.get(proConText, HttpUrlW.beforeSettle(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d("获取结算前，默认数据 = " + data);
                SettleBeforeVO model = GsonUtils.parseFromJson(data, SettleBeforeVO.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The code is compared as the string "200". Any other code shows the server
                // message and leaves the form without its defaults.
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                checkModel = model.getData();
                if (checkModel != null) {
                    checkOutImgUrl = checkModel.getCheckOutImgUrl();
                    maxTfSdq = checkModel.getEnergyPicCount();
                    maxTfZt = checkModel.getCheckOutPicCount();
                    maxTfZtSp = checkModel.getCheckOutVideoCount();
                    mCheckOutCreateTv.setText(checkModel.getCreaterName());
                    mCheckOutTkxmTv.setText(checkModel.getTenantsName());
                    // The deposit is rounded to 2 places and then locked. It is written before
                    // initDefault attaches the watchers, so this setText does not run setYtPrice;
                    // initDefault computes the totals itself at its end.
                    mCheckOutFwyjEt.setText(ConvertUtil.roundOne(checkModel.getBackDepositMoney(), 2));
                    mCheckOutFwyjEt.setEnabled(false);
                    initDefault();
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
     * Sets the settlement date, builds both pickers and attaches input rules and watchers. It then
     * starts the two dictionary loads, which fill childOptionsAdd and childOptionsOther once their
     * responses arrive, and creates the two row adapters. Finally it splits checkModel's preset
     * options between the lists and computes the totals once.
     */
    @Override
    public void initDefault() {
        // changeTime is today's date as yyyy-MM-dd. It is the reference date for the spans in
        // setQjTime and setCqTime.
        changeTime = getTime(Calendar.getInstance().getTime());
        mCheckOutTimeTv.setText(changeTime);
        wgfTimePicker = initCustomTimePickerDay(wgfSetListener);
        wgfHjqjTimePicker = initCustomTimePickerMonth(wgfHjqjSetListener);
        // The watchers read both adapters. The adapters are created below within the same
        // main-thread call, before any edit can reach a watcher.
        setEditTextChanged();
        checkoutget(1);
        checkOutOptionsAdapter = new CheckOutOptionsAdapter(R.layout.adapter_check_out_options_info, new ArrayList<>());
        checkOutOptionsAdapter.setAttentionClickListener(attentionClickListener);
        mCheckOutYthRv.setLayoutManager(new LinearLayoutManager(proConText));
        mCheckOutYthRv.setAdapter(checkOutOptionsAdapter);
        checkoutget(2);
        checkOutOtherAdapter = new CheckOutOptionsOtherAdapter(R.layout.adapter_check_out_options_info, new ArrayList<>());
        checkOutOtherAdapter.setAttentionClickListener(attentionOtherClickListener);
        mCheckOutQtfRv.setLayoutManager(new LinearLayoutManager(proConText));
        mCheckOutQtfRv.setAdapter(checkOutOtherAdapter);
        if (checkModel != null) {
            //获取 选定的 其他应退费用
            if (checkModel.getOtherDeposit() != null && checkModel.getOtherDeposit().size() > 0) {
                // A preset option with costType 1 goes to the refund list, and any other costType
                // goes to the deduction list. Its dicId is also added to the matching selection
                // list, so the choose dialog shows it as already chosen.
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
            // The totals are computed here once because the preset rows were added with addData,
            // which no field watcher observes.
            setYtPrice(mCheckOutSyfzEt.getText().toString(), mCheckOutFwyjEt.getText().toString(), checkOutOptionsAdapter.getData(), mCheckOutYtjeTv);
            setOtherPrice(mCheckOutHfsxfEt.getText().toString(), mCheckOutSyfzkcPriceEt.getText().toString(), mCheckOutCqPriceEt.getText().toString(),
                    mCheckOutWyjPriceEt.getText().toString(), mCheckOutWsfPriceEt.getText().toString(), checkOutOtherAdapter.getData(), mCheckOutQtfTv);
        }
    }

    /**
     * Indexes 0, 1, 2 and 3 toggle the Sf, Df, Qf and Wgf groups; any other value does nothing.
     * For example, isShowSf starts false, so the first click on that header hides its content,
     * shows the down icon and sets the flag.
     */
    @Override
    public void setSdfLinearLayout(int stype) {
        if (stype == 0) {
            //设置水费
            if (isShowSf) {
                mCheckOutSfTitleIv.setImageResource(R.mipmap.check_out_tenant_info_up);
                mCheckOutSfContentLl.setVisibility(View.VISIBLE);
                isShowSf = false;
            } else {
                mCheckOutSfTitleIv.setImageResource(R.mipmap.check_out_tenant_info_down);
                mCheckOutSfContentLl.setVisibility(View.GONE);
                isShowSf = true;
            }
        }
        if (stype == 1) {
            //设置电费
            if (isShowDf) {
                mCheckOutDfTitleIv.setImageResource(R.mipmap.check_out_tenant_info_up);
                mCheckOutDfContentLl.setVisibility(View.VISIBLE);
                isShowDf = false;
            } else {
                mCheckOutDfTitleIv.setImageResource(R.mipmap.check_out_tenant_info_down);
                mCheckOutDfContentLl.setVisibility(View.GONE);
                isShowDf = true;
            }
        }
        if (stype == 2) {
            //设置气费
            if (isShowQf) {
                mCheckOutQfTitleIv.setImageResource(R.mipmap.check_out_tenant_info_up);
                mCheckOutQfContentLl.setVisibility(View.VISIBLE);
                isShowQf = false;
            } else {
                mCheckOutQfTitleIv.setImageResource(R.mipmap.check_out_tenant_info_down);
                mCheckOutQfContentLl.setVisibility(View.GONE);
                isShowQf = true;
            }
        }
        if (stype == 3) {
            //设置物管费
            if (isShowWgf) {
                mCheckOutWgfTitleIv.setImageResource(R.mipmap.check_out_tenant_info_up);
                mCheckOutWgfContentLl.setVisibility(View.VISIBLE);
                isShowWgf = false;
            } else {
                mCheckOutWgfTitleIv.setImageResource(R.mipmap.check_out_tenant_info_down);
                mCheckOutWgfContentLl.setVisibility(View.GONE);
                isShowWgf = true;
            }
        }
    }

    ///////结算信息///////////////////

    @Override
    public void checkoutget(int type) {
        // Loads the option dictionary for businessType 3 and the given costType. On success the
        // target list is cleared and refilled in place rather than reassigned, so it stays the
        // same object that onClick passes to the dialog. An empty or failed result keeps the old
        // list and only shows a toast.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessType", 3);
        //费用类型
        httpParams.put("costType", type);
        HttpUtils.get(proConText, HttpUrlW.checkoutget(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {

                Logger.d("获取默认其他信息 = " + type + " ==== " + data);
                CheckOutOptionsModel model = GsonUtils.parseFromJson(data, CheckOutOptionsModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                List<TenantsCheckOptionOneVO> cList = model.getData();
                if (cList == null || cList.size() == 0) {
                    ToasterUtils.show("暂无可选择项");
                    return;
                }
                // Type 1 loads the refund options, matching the costType 1 split in initDefault;
                // any other type loads the deduction options.
                if (type == 1) {
                    childOptionsAdd.clear();
                    childOptionsAdd.addAll(model.getData());
                } else {
                    //扣费类型
                    childOptionsOther.clear();
                    childOptionsOther.addAll(model.getData());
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

    /**
     * Looks up the bank for the typed card number. A non-empty data string replaces
     * mCheckOutYxmcEt, while a failure or an empty result leaves it unchanged. The card watcher
     * calls this on every change once the text is six characters or longer, so each further
     * keystroke sends another request.
     */
    @Override
    public void getBank(String bank) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("card", bank);
        HttpUtils.get(proConText, HttpUrlW.getBank(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d("获取银行卡接口 = " + data);
                CommonDataResult model = GsonUtils.parseFromJson(data, CommonDataResult.class);
                if (model != null && model.getData() != null && !model.getData().equals("")) {
                    mCheckOutYxmcEt.setText(model.getData());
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

    /**
     * Every EditText that receives an input rule, a watcher and the shared focus listener. The
     * list is built in setEditTextChanged.
     */
    private List<EditText> editTextList;

    /**
     * The order in the list does not affect behaviour, since each watcher dispatches on the id of
     * its own field.
     */
    @Override
    public void setEditTextChanged() {
        editTextList = new ArrayList<>();
        editTextList.add(mCheckOutSyfzEt);
        editTextList.add(mCheckOutFwyjEt);
        editTextList.add(mCheckOutSfHjPriceEt);
        editTextList.add(mCheckOutDfHjPriceEt);
        editTextList.add(mCheckOutQfHjPriceEt);
        editTextList.add(mCheckOutWgfHjPriceEt);
        editTextList.add(mCheckOutSfScdsEt);
        editTextList.add(mCheckOutSfBcdsEt);
        editTextList.add(mCheckOutSfDjEt);
        editTextList.add(mCheckOutSfZnjEt);
        editTextList.add(mCheckOutDfScdsEt);
        editTextList.add(mCheckOutDfBcdsEt);
        editTextList.add(mCheckOutDfDjEt);
        editTextList.add(mCheckOutDfZnjEt);
        editTextList.add(mCheckOutQfScdsEt);
        editTextList.add(mCheckOutQfBcdsEt);
        editTextList.add(mCheckOutQfDjEt);
        editTextList.add(mCheckOutQfZnjEt);
        editTextList.add(mCheckOutWgfPriceEt);
        editTextList.add(mCheckOutSyfzkcPriceEt);
        editTextList.add(mCheckOutHfsxfEt);
        editTextList.add(mCheckOutCqtsEt);
        editTextList.add(mCheckOutCqPriceEt);
        editTextList.add(mCheckOutWyjPriceEt);
        editTextList.add(mCheckOutWsfPriceEt);
        editTextList.add(mCheckOutYxkhEt);
        editTextList.add(mCheckOutYxmcEt);
        editTextList.add(mCheckOutKhxEt);
        editTextList.add(mCheckOutBzEt);

        for (int i = 0; i < editTextList.size(); i++) {
            setEditInput(editTextList.get(i));
        }
    }

    /**
     * There are three cases by id. The card field takes decimal-number input up to 25 characters.
     * The bank name, branch and remark fields keep their existing input type and filters. Every
     * other field takes decimal-number input up to 9 characters, and all of them then get a
     * watcher and the shared focus listener.
     */
    @Override
    public void setEditInput(EditText editText) {
        if (editText.getId() == R.id.check_out_yxkh_et) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
        } else if (editText.getId() == R.id.check_out_yxmc_et || editText.getId() == R.id.check_out_khx_et || editText.getId() == R.id.check_out_bz_et) {
        } else {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        }
        editText.addTextChangedListener(setEditTextWatcher(editText));
        editText.setOnFocusChangeListener(focusChangeListener);
    }

    /**
     * When any watched field loses focus after a reading was edited, so that isShowMsg is
     * non-empty, setCheckDs("") checks that group. With the empty type it returns early while
     * either reading is blank, so no warning appears before both readings are entered.
     */
    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
            if (!b) {
                if (!TextUtils.isEmpty(isShowMsg)) {
                    setCheckDs("");
                }
            }
        }
    };

    /**
     * Returns a MoneyTextWatcher whose onTextReady dispatches on the field's id. Readings record
     * which one changed, unit price and late-fee fields recompute their group total, the four
     * totals feed setNyfPrice, the other-fee inputs feed setOtherPrice, and the day count feeds
     * setCqPrice.
     */
    @Override
    public TextWatcher setEditTextWatcher(EditText editText) {
        return new MoneyTextWatcher() {
            @Override
            public void onTextReady(String data) {
                switch (editText.getId()) {
                    case R.id.check_out_fwyj_et:
                    case R.id.check_out_syfz_et:
                        setYtPrice(mCheckOutSyfzEt.getText().toString(), mCheckOutFwyjEt.getText().toString(), checkOutOptionsAdapter.getData(), mCheckOutYtjeTv);
                        break;
                    case R.id.check_out_sf_scds_et:
                        // The tag names the group and the reading. setCheckDs and setCheckDsHj
                        // drop its first two letters to pass "scds" or "bcds" to the check.
                        isShowMsg = "sfscds";
                        // This path recomputes and sets isNext without any toast. The check that
                        // toasts and clears the field runs on focus loss or on the next button.
                        setCheckDsHj();
                        break;
                    case R.id.check_out_sf_bcds_et:
                        isShowMsg = "sfbcds";
                        setCheckDsHj();
                        break;
                    case R.id.check_out_sf_dj_et:
                    case R.id.check_out_sf_znj_et:
                        // bcds is passed first and scds second, matching setHjPrice's bzds and
                        // scds parameters.
                        setHjPrice(mCheckOutSfBcdsEt.getText().toString(), mCheckOutSfScdsEt.getText().toString(), mCheckOutSfDjEt.getText().toString(), mCheckOutSfZnjEt.getText().toString(), mCheckOutSfHjPriceEt);
                        break;
                    case R.id.check_out_df_scds_et:
                        isShowMsg = "dfscds";
                        setCheckDsHj();
                        break;
                    case R.id.check_out_df_bcds_et:
                        isShowMsg = "dfbcds";
                        setCheckDsHj();
                        break;
                    case R.id.check_out_df_dj_et:
                    case R.id.check_out_df_znj_et:
                        setHjPrice(mCheckOutDfBcdsEt.getText().toString(), mCheckOutDfScdsEt.getText().toString(), mCheckOutDfDjEt.getText().toString(), mCheckOutDfZnjEt.getText().toString(), mCheckOutDfHjPriceEt);
                        break;
                    case R.id.check_out_qf_scds_et:
                        isShowMsg = "qfscds";
                        setCheckDsHj();
                        break;
                    case R.id.check_out_qf_bcds_et:
                        isShowMsg = "qfbcds";
                        setCheckDsHj();
                        break;
                    case R.id.check_out_qf_dj_et:
                    case R.id.check_out_qf_znj_et:
                        setHjPrice(mCheckOutQfBcdsEt.getText().toString(), mCheckOutQfScdsEt.getText().toString(), mCheckOutQfDjEt.getText().toString(), mCheckOutQfZnjEt.getText().toString(), mCheckOutQfHjPriceEt);
                        break;
                    case R.id.check_out_wgf_price_et:
                        // The Wgf total depends on delayDays, which only the pickers set. Editing
                        // the price therefore reuses the last picked span, and with no span yet
                        // delayDays is 0, so the total is 0.00.
                        setHjPriceOne(mCheckOutWgfHjqjTimeTv.getText().toString(),mCheckOutWgfPriceEt.getText().toString(),mCheckOutWgfHjPriceEt);
                        break;
                    case R.id.check_out_wgf_hj_price_et:
                    case R.id.check_out_sf_hj_price_et:
                    case R.id.check_out_df_hj_price_et:
                    case R.id.check_out_qf_hj_price_et:
                        // A change in any of the four group totals recomputes the sum of all four.
                        setNyfPrice(mCheckOutSfHjPriceEt.getText().toString(), mCheckOutDfHjPriceEt.getText().toString(), mCheckOutQfHjPriceEt.getText().toString(), mCheckOutWgfHjPriceEt.getText().toString(), mCheckOutNyfTv);
                        break;
                    case R.id.check_out_syfzkc_price_et:
                    case R.id.check_out_hfsxf_et:
                    case R.id.check_out_cq_price_et:
                    case R.id.check_out_wyj_price_et:
                    case R.id.check_out_wsf_price_et:
                        setOtherPrice(mCheckOutHfsxfEt.getText().toString(), mCheckOutSyfzkcPriceEt.getText().toString(), mCheckOutCqPriceEt.getText().toString(), mCheckOutWyjPriceEt.getText().toString(), mCheckOutWsfPriceEt.getText().toString(), checkOutOtherAdapter.getData(), mCheckOutQtfTv);
                        break;
                    case R.id.check_out_cqts_et:
                        setCqPrice();
                        break;
                    case R.id.check_out_yxkh_et:
                        //银行卡
                        if (data.length() >= 6) {
                            getBank(data.toString());
                        }
                        break;
                    case R.id.check_out_bz_et:
                        //备注
                        mCheckOutBzCountTv.setText(data.length() + "/300");
                        break;
                    default:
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

    /**
     * Both readings are parsed with 0 as the fallback. For "scds" a scds above a positive bcds is
     * rejected; for "bcds" a bcds below a positive scds is rejected. A rejection toasts, clears
     * the edited field and returns false. With bcds 100, a scds of 120 fails and is cleared, while
     * 80 passes; a 0 on the other side always passes.
     */
    @Override
    public Boolean checkDs(String type, EditText bcdsEt, EditText scdsEt) {
        double bcds = ConvertUtil.convertToDouble(bcdsEt.getText().toString(), 0);
        double scds = ConvertUtil.convertToDouble(scdsEt.getText().toString(), 0);
        if (type.equals("scds")) {
            if (bcds > 0 && scds > bcds) {
                ToasterUtils.show("上次底数大于了本次底数，请重新输入");
                scdsEt.setText("");
                return false;
            }
        }
        if (type.equals("bcds")) {
            if (scds > 0 && bcds < scds) {
                ToasterUtils.show("本次底数小于了上次底数，请重新输入");
                bcdsEt.setText("");
                return false;
            }
        }
        return true;
    }

    /**
     * Returns early while no month is picked. It measures the span from the picked month to
     * changeTime, clamps each part at 0 and stores it three ways: the text, delayDays counted with
     * 360-day years and 30-day months, and the two content fields. Example: 1 year 2 months 5 days
     * gives delayDays 360 + 60 + 5 = 425, 14 months and 5 days. It then recomputes the Wgf total.
     */
    @Override
    public void setQjTime() {
        if (TextUtils.isEmpty(mCheckOutWgfTimeTv.getText().toString())) {
            return;
        }
        Date endTime = DateUtils.getLastDayOfMonthString(mCheckOutWgfTimeTv.getText().toString(), "yyyy-MM");
        DateUtils.getDistanceTime(changeTime, getTime(endTime));
        ContractTime cTime = DateUtils.calculateDateDeltaYMD(mCheckOutWgfTimeTv.getText().toString(), changeTime);
        if (cTime != null) {
            int years = cTime.getYear() > 0 ? cTime.getYear() : 0;
            int month = cTime.getMonth() > 0 ? cTime.getMonth() : 0;
            int days = cTime.getDay() > 0 ? cTime.getDay() : 0;
            String currentStr = years + "年" + month + "月" + days + "天";
            delayDays = years * 30 * 12 + month * 30 + days;
            contentDelayDays = days;
            contentDelayMonths = years * 12 + month;
            mCheckOutWgfHjqjTimeTv.setText(currentStr);
            setHjPriceOne(mCheckOutWgfHjqjTimeTv.getText().toString(), mCheckOutWgfPriceEt.getText().toString(), mCheckOutWgfHjPriceEt);
        }
    }

    /**
     * When the distance from changeTime to the lease end is positive, it fills the day count with
     * the gap, counting 360 days per year and 30 per month, to 2 places; otherwise it clears the
     * field. setCqPrice then prices the count. It reads checkModel, so it needs beforeSettle's
     * data.
     */
    @Override
    public void setCqTime() {
        long distanceTime = DateUtils.getDistanceTime(changeTime, checkModel.getLeaseEndtime());
        if (distanceTime > 0) {
            ContractTime ct = DateUtils.calculateDateDeltaYMD(checkModel.getLeaseEndtime(), changeTime);
            mCheckOutCqtsEt.setText(ConvertUtil.roundOne((double) (ct.getYear() * 12 * 30 + ct.getMonth() * 30 + ct.getDay()), 2));
        } else {
            mCheckOutCqtsEt.setText("");
        }
        setCqPrice();
    }

    // 将天数拆分为年、月、日
    private ContractTime setTimePick(long time) {
        // Splits a day count using 365-day years and 30-day months; any part below 1 stays 0. For
        // example, 400 days gives 1 year, and the remaining 35 days give 1 month and 5 days, while
        // 20 days gives 0 years, 0 months and 20 days.
        Logger.d("============= 你的时间 = " + time);
        int years = 0;
        int month = 0;
        int days = 0;
        double yearDays = ((double) time / 365);
        if (yearDays >= 1) {
            years = new Double(yearDays).intValue();
        }
        double monthDays = (time % 365);
        if (monthDays >= 30) {
            double ms = monthDays / 30;
            if (ms >= 1) {
                month = new Double(ms).intValue();
            }
            double ds = monthDays % 30;
            if (ds >= 1) {
                days = new Double(ds).intValue();
            }
        } else {
            if (monthDays >= 1) {
                days = new Double(monthDays).intValue();
            }
        }
        return new ContractTime(years, month, days);
    }

    @Override
    public void setCqPrice() {
        // Prices each day at the lease price divided by 30, so 10 days at 1500 gives 10 × 50 =
        // 500.00. A count of 0, or a blank or unparsed one, clears the price instead of showing 0.
        // It reads checkModel, so it needs beforeSettle's data first.
        double cqts = ConvertUtil.convertToDouble(mCheckOutCqtsEt.getText().toString(), 0);
        double lzfy = ConvertUtil.convertToDouble(checkModel.getLeasePrice(), 0) / 30;
        double cq = cqts * lzfy;
        if (cqts == 0) {
            //超期费用
            mCheckOutCqPriceEt.setText("");
        } else {
            mCheckOutCqPriceEt.setText(ConvertUtil.roundOne(cq, 2));
        }
    }

    /**
     * 水电气 合计
     *
     * @param bzds
     * @param scds
     * @param dj
     * @param znj
     * @param editText
     */
    @Override
    public void setHjPrice(String bzds, String scds, String dj, String znj, EditText editText) {
        // Computes one group's total as late fee plus (bcds − scds) × unit price, rounded to 2
        // places. Example: bcds 120, scds 100, price 3.5 and late fee 2 give 2 + 20 × 3.5 = 72.00.
        // The direct setNyfPrice call then recomputes the deduction sum.
        double bcds = ConvertUtil.convertToDouble(bzds, 0);
        double shangcds = ConvertUtil.convertToDouble(scds, 0);
        double dj1 = ConvertUtil.convertToDouble(dj, 0);
        double znj1 = ConvertUtil.convertToDouble(znj, 0);
        // If either reading is blank, or scds exceeds bcds, the total falls back to the late fee
        // alone, e.g. 2.00 in the example above.
        if (shangcds > bcds || (TextUtils.isEmpty(bzds) || TextUtils.isEmpty(scds))) {
            //上次大于本次，或为空
            editText.setText(ConvertUtil.roundOne(znj1, 2));
        } else {
            editText.setText(ConvertUtil.roundOne((znj1 + (bcds - shangcds) * dj1), 2));
        }
        setNyfPrice(mCheckOutSfHjPriceEt.getText().toString(), mCheckOutDfHjPriceEt.getText().toString(), mCheckOutQfHjPriceEt.getText().toString(), mCheckOutWgfHjPriceEt.getText().toString(), mCheckOutNyfTv);
    }

    /**
     * 物管费合计方法
     *
     * @param qfts
     * @param dj
     * @param editText
     */
    @Override
    public void setHjPriceOne(String qfts, String dj, EditText editText) {
        // Computes delayDays × (price / 30), so a price of 300 over 1 month 10 days (delayDays 40)
        // gives 40 × 10 = 400.00. It then recomputes the deduction sum.
        double dj1 = ConvertUtil.convertToDouble(dj, 0);
        double total = delayDays * (dj1 / 30);
        editText.setText(ConvertUtil.roundOne(total, 2));
        setNyfPrice(mCheckOutSfHjPriceEt.getText().toString(), mCheckOutDfHjPriceEt.getText().toString(), mCheckOutQfHjPriceEt.getText().toString(), mCheckOutWgfHjPriceEt.getText().toString(), mCheckOutNyfTv);
    }

    /**
     * Adds the two amount fields and every row's costMoney, each parsed with 0 as the fallback, to
     * 2 places. For example, 500 + 2000 + rows of 100 and 50.5 gives 2650.50. When CheckOutType is
     * 2 the total is blanked instead, and in both cases the net total is refreshed.
     */
    @Override
    public void setYtPrice(String syfz, String fwyj, List<TenantsCheckOptionVO> adapterList, TextView textView) {
        //应退 合计
        if (CheckOutType != 2) {
            double syf = ConvertUtil.convertToDouble(syfz, 0);
            double fwyjTit = ConvertUtil.convertToDouble(fwyj, 0);
            double addTitle = 0;
            if (adapterList.size() > 0) {
                for (int i = 0; i < adapterList.size(); i++) {
                    double t = ConvertUtil.convertToDouble(adapterList.get(i).getCostMoney(), 0);
                    addTitle += t;
                }
            }
            textView.setText(ConvertUtil.roundOne((syf + fwyjTit + addTitle), 2));
        } else {
            textView.setText("");
        }
        setSjPrice(mCheckOutYtjeTv.getText().toString(), mCheckOutNyfTv.getText().toString(), mCheckOutQtfTv.getText().toString(), mCheckOutStjeTv);
    }

    /**
     * Adds the four group totals, each parsed with 0 as the fallback, e.g. 72 + 120.5 + 30 + 400 =
     * 622.50. It then refreshes the net total.
     */
    @Override
    public void setNyfPrice(String sf, String df, String qf, String wg, TextView textView) {
        //扣费合计
        double sfT = ConvertUtil.convertToDouble(sf, 0);
        double dfT = ConvertUtil.convertToDouble(df, 0);
        double qfT = ConvertUtil.convertToDouble(qf, 0);
        double wgf = ConvertUtil.convertToDouble(wg, 0);
        double ktt = sfT + dfT + qfT + wgf;
        textView.setText(ConvertUtil.roundOne(ktt, 2));
        setSjPrice(mCheckOutYtjeTv.getText().toString(), mCheckOutNyfTv.getText().toString(), mCheckOutQtfTv.getText().toString(), mCheckOutStjeTv);
    }

    /**
     * Adds the five fee fields and every deduction row's costMoney, then refreshes the net total.
     * saveData sends this text as the deductions value.
     */
    @Override
    public void setOtherPrice(String hfsxf, String syfzkc, String cqf, String wyj, String wsf, List<TenantsCheckOptionVO> adapterList, TextView textView) {
        //其他费用合计
        double hfsxfT = ConvertUtil.convertToDouble(hfsxf, 0);
        double syfzkcT = ConvertUtil.convertToDouble(syfzkc, 0);
        double cqfT = ConvertUtil.convertToDouble(cqf, 0);
        double wyjT = ConvertUtil.convertToDouble(wyj, 0);
        double wsfT = ConvertUtil.convertToDouble(wsf, 0);
        double t = 0;
        if (adapterList != null && adapterList.size() > 0) {
            for (int i = 0; i < adapterList.size(); i++) {
                double ta = ConvertUtil.convertToDouble(adapterList.get(i).getCostMoney(), 0);
                t += ta;
            }
        }
        double ktt = hfsxfT + syfzkcT + cqfT + wyjT + wsfT + t;

        // The check is on the raw strings. A field holding "0" still gives a shown total of 0.00,
        // while all-blank fields with a zero row sum show nothing.
        if (hfsxf.equals("") && syfzkc.equals("") && cqf.equals("") && wyj.equals("") && wsf.equals("") && t == 0) {
            textView.setText("");

        } else {
            textView.setText(ConvertUtil.roundOne(ktt, 2));
        }
        setSjPrice(mCheckOutYtjeTv.getText().toString(), mCheckOutNyfTv.getText().toString(), mCheckOutQtfTv.getText().toString(), mCheckOutStjeTv);
    }

    /**
     * Net is the first total minus the second and third, each parsed with 0 as the fallback, so
     * blanks count as zero: 2650.50 − 622.50 − 100 = 1928.00. The result is negative when the
     * deductions exceed the first total.
     */
    @Override
    public void setSjPrice(String yt, String yksdf, String ykqtf, TextView textView) {
        double ytT = ConvertUtil.convertToDouble(yt, 0);
        double ytksdf = ConvertUtil.convertToDouble(yksdf, 0);
        double ykqtfT = ConvertUtil.convertToDouble(ykqtf, 0);
        double sj = ytT - ytksdf - ykqtfT;
        textView.setText(ConvertUtil.roundOne(sj, 2));
    }

    //////////////扫码/////////////////////////////////////
    @Override
    public void checkPhonePermissions(int act) {
        // Requests camera and storage access through SoulPermission. The card scanner opens only
        // when all are granted and act is 2, and any refusal shows a toast.
        SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), new CheckRequestPermissionsListener() {
            @Override
            public void onAllPermissionOk(Permission[] allPermissions) {
                if (act == 2) {
                    //银行卡
                    scanBankCard();
                }
            }

            @Override
            public void onPermissionDenied(Permission[] refusedPermissions) {
                ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
            }
        });
    }

    @Override
    public void scanBankCard() {
        // Opens ScanIdActivity with mode 1. No result callback is registered here; card data
        // reaches this fragment only as a BankResultEvent in getBankCard.
        Intent i = new Intent(proConText, ScanIdActivity.class);
        i.putExtra("mode", 1);
        startActivity(i);
    }

    /**
     * Receives events only while the fragment is registered, between initView and onDestroy, and
     * with no threadMode given it runs on the posting thread. It overwrites the bank name and the
     * number. Setting the number also fires that field's watcher, which can call getBank and
     * replace the name again.
     */
    @Subscribe
    public void getBankCard(BankResultEvent event) {
        mCheckOutYxmcEt.setText(event.getName());
        mCheckOutYxkhEt.setText(event.getNumber());
    }

    //时间选择器================================
    @Override
    public TimePickerView initCustomTimePicker(PickTimeSetListener pickTimeSetListener) {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        // The picker starts preselected at one day after now, with 24 hours added in milliseconds.
        // The custom layout's buttons are relabelled here and then passed to the listener's
        // customLayout for their click handling.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(selectedDate.getTimeInMillis() + 24 * 60 * 60 * 1000);
        int x = endDate.get(Calendar.YEAR);
        startDate.set(x, 0, 1);
        endDate.set(x + 20, 11, 31);
        //时间选择器 ，自定义布局
        TimePickerView pvCustomTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                pickTimeSetListener.onTimeSelect(date, v);
            }

        }).setDate(selectedDate).setLayoutRes(R.layout.dialog_date_select, new CustomListener() {
            @Override
            public void customLayout(View v) {
                //自定义布局中的控件初始化及事件处理
                TextView tvComplete = (TextView) v.findViewById(R.id.tv_complete);
                TextView tvClear = (TextView) v.findViewById(R.id.tv_clear);
                tvComplete.setText("确定");
                tvClear.setText("取消");

                pickTimeSetListener.customLayout(v);
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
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
    public TimePickerView initCustomTimePickerDay(PickTimeSetListener pickTimeSetListener) {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        // Builds the picker for the Wgf month. setType shows only the year and month columns,
        // starting at the current time. Button handling is left to the listener's customLayout,
        // which wgfSetListener uses to wire returnData and dismiss.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(selectedDate.getTimeInMillis());
        int x = endDate.get(Calendar.YEAR);
        startDate.set(x, 0, 1);
        endDate.set(x + 20, 11, 31);
        //时间选择器 ，自定义布局
        TimePickerView pvCustomTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                pickTimeSetListener.onTimeSelect(date, v);
            }

        }).setDate(selectedDate).setLayoutRes(R.layout.dialog_date_select, new CustomListener() {
            @Override
            public void customLayout(View v) {
                //自定义布局中的控件初始化及事件处理
                pickTimeSetListener.customLayout(v);
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.8f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .setDecorView((ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        return pvCustomTime;
    }

    /**
     * Wires wgfTimePicker's custom buttons: confirm pushes the picked date through returnData into
     * onTimeSelect and then closes the picker, and cancel only closes it. onTimeSelect stores the
     * month as yyyy-MM and runs setQjTime, which derives the span and the Wgf total.
     */
    PickTimeSetListener wgfSetListener = new PickTimeSetListener() {
        @Override
        public void customLayout(View view) {
            //自定义布局中的控件初始化及事件处理
            TextView tvComplete = (TextView) view.findViewById(R.id.tv_complete);
            TextView tvClear = (TextView) view.findViewById(R.id.tv_clear);
            tvComplete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (wgfTimePicker != null) {
                        wgfTimePicker.returnData();
                    }
                    wgfTimePicker.dismiss();
                }
            });
            tvClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    wgfTimePicker.dismiss();
                }
            });
        }

        @Override
        public void onTimeSelect(Date date, View view) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
            mCheckOutWgfTimeTv.setText(sdf.format(date));
            setQjTime();
        }

        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View view) {


        }

    };

    /**
     * Builds a three-column options picker for a span in years, months and days from yearList,
     * mongthList and dayList, starting at 0/0/0. A confirmed selection is passed to the listener's
     * onOptionsSelect as the column indexes.
     */
    @Override
    public OptionsPickerView initCustomTimePickerMonth(PickTimeSetListener pickTimeSetListener) {
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                pickTimeSetListener.onOptionsSelect(options1, option2, options3, v);
            }
        }).setLayoutRes(R.layout.dialog_options_select, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvComplete = (TextView) v.findViewById(R.id.tv_complete);
                TextView tvClear = (TextView) v.findViewById(R.id.tv_clear);
                tvComplete.setText("确定");
                tvClear.setText("取消");
                //自定义布局中的控件初始化及事件处理
                pickTimeSetListener.customLayout(v);
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
            }
        }).setLineSpacingMultiplier(1.8f)
                .setLabels("年", "月", "天")
                .setDecorView((ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content))
                .build();

        // setNPicker keeps the three columns independent, so any combination up to 20 years, 11
        // months and 30 days can be chosen.
        pvCustomOptions.setNPicker(yearList, mongthList, dayList);
        pvCustomOptions.setSelectOptions(0, 0, 0);
        return pvCustomOptions;
    }

    /**
     * Wires wgfHjqjTimePicker's buttons the same way as wgfSetListener. Its onOptionsSelect turns
     * the indexes into the span fields and then recomputes the Wgf total.
     */
    PickTimeSetListener wgfHjqjSetListener = new PickTimeSetListener() {

        @Override
        public void customLayout(View view) {
            TextView tvComplete = (TextView) view.findViewById(R.id.tv_complete);
            TextView tvClear = (TextView) view.findViewById(R.id.tv_clear);
            tvComplete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (wgfHjqjTimePicker != null) {
                        wgfHjqjTimePicker.returnData();
                    }
                    wgfHjqjTimePicker.dismiss();
                }
            });
            tvClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    wgfHjqjTimePicker.dismiss();

                }
            });
        }

        @Override
        public void onTimeSelect(Date date, View view) {
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            String currentStr = c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DATE) + "天";
            mCheckOutWgfHjqjTimeTv.setText(currentStr);
        }

        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View view) {
            // Uses the same 360/30 day rule as setQjTime: indexes 1, 2 and 5 give delayDays 425,
            // contentDelayMonths 14 and contentDelayDays 5. A span picked here replaces the one
            // setQjTime derived from the month.
            delayDays = options1 * 30 * 12 + option2 * 30 + options3;
            contentDelayDays = options3;
            contentDelayMonths = options1 * 12 + option2;
            String currentStr = options1 + "年" + option2 + "月" + options3 + "天";
            mCheckOutWgfHjqjTimeTv.setText(currentStr);
            setHjPriceOne(mCheckOutWgfHjqjTimeTv.getText().toString(), mCheckOutWgfPriceEt.getText().toString(), mCheckOutWgfHjPriceEt);
        }

    };

    /**
     * Formats the date as yyyy-MM-dd in the default time zone. The log line only records the
     * millis.
     */
    @Override
    public String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    //保存
    @Override
    public SaveSettleDTO.DataDTO saveData() {
        // Builds a fresh DTO from the current screen text and stores it in model. The info part
        // holds the totals, fees, refund and deduction rows and the account data, and the energy
        // part holds every reading, price and total. Values are sent as the shown strings, so
        // blanks go out as empty strings except where noted below.
        model = new SaveSettleDTO.DataDTO();
        SaveSettleDTO.DataDTO.InfoDTODTO infoDTODTO = new SaveSettleDTO.DataDTO.InfoDTODTO();
        // When CheckOutType is 2 the deposit is left unset, just as setYtPrice blanks the total in
        // that case.
        if (CheckOutType != 2) {
            infoDTODTO.setBackDepositMoney(mCheckOutFwyjEt.getText().toString());
        }
        infoDTODTO.setBackMoney(mCheckOutYtjeTv.getText().toString());
        infoDTODTO.setBusinessType(3);
        infoDTODTO.setCleanMoney(mCheckOutWsfPriceEt.getText().toString());
        infoDTODTO.setDeductEnergyMoney(mCheckOutNyfTv.getText().toString());
        infoDTODTO.setDeductions(mCheckOutQtfTv.getText().toString());
        infoDTODTO.setExceedDay(mCheckOutCqtsEt.getText().toString());
        // A blank fee is sent as null rather than as an empty string.
        if (TextUtils.isEmpty(mCheckOutHfsxfEt.getText().toString())) {
            infoDTODTO.setProceduresMoney(null);
        } else {
            infoDTODTO.setProceduresMoney(mCheckOutHfsxfEt.getText().toString());
        }
        // A blank overdue price is sent as "0".
        if (!TextUtils.isEmpty(mCheckOutCqPriceEt.getText().toString())) {
            infoDTODTO.setExceedMoney(mCheckOutCqPriceEt.getText().toString());
        } else {
            infoDTODTO.setExceedMoney("0");
        }
        infoDTODTO.setLiquidatedDamages(mCheckOutWyjPriceEt.getText().toString());
        infoDTODTO.setRemark(mCheckOutBzEt.getText().toString());
        List<TenantsCheckOptionVO> list = new ArrayList<>();
        // Each row is copied field by field into a new TenantsCheckOptionVO. For refund rows a
        // null or empty costMoney becomes an empty string, while the deduction rows below copy
        // costMoney as it stands.
        for (int i = 0; i < checkOutOptionsAdapter.getData().size(); i++) {
            TenantsCheckOptionVO cModel = new TenantsCheckOptionVO();
            //业务类型
            cModel.setBusinessType(checkOutOptionsAdapter.getData().get(i).getBusinessType());
            //金额
            if (checkOutOptionsAdapter.getData().get(i).getCostMoney() != null && !TextUtils.isEmpty(checkOutOptionsAdapter.getData().get(i).getCostMoney())) {
                cModel.setCostMoney(checkOutOptionsAdapter.getData().get(i).getCostMoney());
            } else {
                cModel.setCostMoney("");
            }
            //费用名称
            cModel.setCostName(checkOutOptionsAdapter.getData().get(i).getCostName());
            //费用类型
            cModel.setCostType(checkOutOptionsAdapter.getData().get(i).getCostType());
            //字典id
            cModel.setDicId(checkOutOptionsAdapter.getData().get(i).getDicId());
            //是否押金
            cModel.setIsDeposit(checkOutOptionsAdapter.getData().get(i).getIsDeposit());
            list.add(cModel);
        }
        infoDTODTO.setOtherBack(list);
        List<TenantsCheckOptionVO> list1 = new ArrayList<>();
        for (int i = 0; i < checkOutOtherAdapter.getData().size(); i++) {
            TenantsCheckOptionVO cModel = new TenantsCheckOptionVO();
            //业务类型
            cModel.setBusinessType(checkOutOtherAdapter.getData().get(i).getBusinessType());
            //金额
            cModel.setCostMoney(checkOutOtherAdapter.getData().get(i).getCostMoney());
            //费用名称
            cModel.setCostName(checkOutOtherAdapter.getData().get(i).getCostName());
            //费用类型
            cModel.setCostType(checkOutOtherAdapter.getData().get(i).getCostType());
            //字典id
            cModel.setDicId(checkOutOtherAdapter.getData().get(i).getDicId());
            //是否押金
            cModel.setIsDeposit(checkOutOtherAdapter.getData().get(i).getIsDeposit());

            list1.add(cModel);
        }
        infoDTODTO.setOtherDeduct(list1);
        infoDTODTO.setAccountName(mCheckOutTkxmTv.getText().toString());
        infoDTODTO.setAccountNumber(mCheckOutYxkhEt.getText().toString());
        infoDTODTO.setTransferBank(mCheckOutYxmcEt.getText().toString());
        infoDTODTO.setTransferBankOther(mCheckOutKhxEt.getText().toString());
        infoDTODTO.setTrueBackMoney(mCheckOutStjeTv.getText().toString());
        // subleaseId links the saved settlement to the sublease whose defaults beforeSettle
        // loaded.
        infoDTODTO.setSubleaseId(subleaseId);

        EnergyDTODTO energyDTO = new EnergyDTODTO();
        // The -1 sentinels keep the span fields out of the energy DTO until a span has been
        // picked.
        if (contentDelayMonths != -1) {
            energyDTO.setContentDelayMonths(contentDelayMonths);
        }
        if (contentDelayDays != -1) {
            energyDTO.setContentDelayDays(contentDelayDays);
        }
        energyDTO.setContentFeeTime(mCheckOutWgfTimeTv.getText().toString());
        energyDTO.setContentTotolFee(mCheckOutWgfHjPriceEt.getText().toString());
        energyDTO.setContentUnitPrice(mCheckOutWgfPriceEt.getText().toString());
        energyDTO.setEleLateFee(mCheckOutDfZnjEt.getText().toString());
        energyDTO.setEleNowBase(mCheckOutDfBcdsEt.getText().toString());
        energyDTO.setElePreBase(mCheckOutDfScdsEt.getText().toString());
        energyDTO.setEleTotolFee(mCheckOutDfHjPriceEt.getText().toString());
        energyDTO.setEleUnitPrice(mCheckOutDfDjEt.getText().toString());
        energyDTO.setGasLateFee(mCheckOutQfZnjEt.getText().toString());
        energyDTO.setGasNowBase(mCheckOutQfBcdsEt.getText().toString());
        energyDTO.setGasPreBase(mCheckOutQfScdsEt.getText().toString());
        energyDTO.setGasTotolFee(mCheckOutQfHjPriceEt.getText().toString());
        energyDTO.setGasUnitPrice(mCheckOutQfDjEt.getText().toString());
        energyDTO.setWaterLateFee(mCheckOutSfZnjEt.getText().toString());
        energyDTO.setWaterNowBase(mCheckOutSfBcdsEt.getText().toString());
        energyDTO.setWaterPreBase(mCheckOutSfScdsEt.getText().toString());
        energyDTO.setWaterTotolFee(mCheckOutSfHjPriceEt.getText().toString());
        energyDTO.setWaterUnitPrice(mCheckOutSfDjEt.getText().toString());

        // Only the info part is logged; the energy part is not.
        Logger.d("=====0000 " + new Gson().toJson(infoDTODTO));

        model.setInfoDTO(infoDTODTO);
        model.setEnergyDTO(energyDTO);

        return model;
    }

    // 调取结算接口
    @Override
    public void addSettle(SaveSettleDTO.DataDTO model) {
        //post的接口
        HttpUtils.post(proConText, HttpUrlW.addSettle(), new Gson().toJson(model), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            // Any parsed response shows its message whatever its code, and only a null parse shows
            // the generic failure toast. The form is left as it is after saving.
            @Override
            public void OnSucceess(String data) {
                Logger.d("保存结算 = " + data);
                CommonWorkResult model = GsonUtils.parseFromJson(data, CommonWorkResult.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(model.getMessage());
                if ("200".equals(model.getCode())) {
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

    /**
     * Applies the dialog's selection to the refund list. It takes selectIds as the new selectDicId
     * and removes rows whose dicId is no longer selected, except rows whose isDeposit is 1, which
     * stay listed. It then adds the chosen options not already listed, redraws the list and
     * recomputes the total.
     */
    CheckOutOptionsChooseConfirmListener deliverConfirmListener = new CheckOutOptionsChooseConfirmListener() {
        @Override
        public void onChildOptionConfirm(List<TenantsCheckOptionVO> d, List<String> selectIds) {
            selectDicId = selectIds;
            // The loop walks backwards so that each removal leaves the indexes still to be visited
            // valid.
            for (int i = checkOutOptionsAdapter.getData().size() - 1; i >= 0; i--) {
                if (!selectDicId.contains(checkOutOptionsAdapter.getData().get(i).getDicId())) {
                    if (checkOutOptionsAdapter.getData().get(i).getIsDeposit() != 1) {
                        checkOutOptionsAdapter.getData().remove(i);
                    }
                }
            }
            // Adds only the chosen options not already listed, matched by dicId, so confirming
            // twice does not duplicate rows. The refund total is then recalculated.
            for (int i = 0; i < d.size(); i++) {
                if (selectDicId.contains(d.get(i).getDicId())) {
                    boolean isExist = false;
                    for (int j = 0; j < checkOutOptionsAdapter.getData().size(); j++) {
                        if (checkOutOptionsAdapter.getData().get(j).getDicId().equals(d.get(i).getDicId())) {
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        checkOutOptionsAdapter.getData().add(d.get(i));
                    }
                }
            }
            checkOutOptionsAdapter.notifyDataSetChanged();
            setYtPrice(mCheckOutSyfzEt.getText().toString(), mCheckOutFwyjEt.getText().toString(), checkOutOptionsAdapter.getData(), mCheckOutYtjeTv);
        }
    };

    /**
     * Handles row events by type: "删除" removes the row and its id from selectDicId, "输入" stores
     * the typed amount rounded to 2 places, and "焦点" does nothing. Both changing types then
     * recompute the refund total.
     */
    CheckOutOptionsAdapter.AttentionClickListener attentionClickListener = new CheckOutOptionsAdapter.AttentionClickListener() {
        @Override
        public void callBack(String type, int position, String data) {
            if (type.equals("删除")) {
                // The id is removed from the selection before the row, so the dialog no longer
                // shows it as chosen. The lookup is skipped when position is not a valid row.
                for (int i = 0; position != -1 && checkOutOptionsAdapter.getData().size() > position && i < selectDicId.size(); i++) {
                    if (selectDicId.get(i).equals(checkOutOptionsAdapter.getData().get(position).getDicId())) {
                        selectDicId.remove(i);
                    }
                }
                if (position != -1) {
                    if (checkOutOptionsAdapter.getData().size() > position) {
                        // After the removal, rebinding from position onward refreshes the rows
                        // that moved up, since their positions have changed.
                        checkOutOptionsAdapter.getData().remove(position);

                        checkOutOptionsAdapter.notifyItemRemoved(position);
                        checkOutOptionsAdapter.notifyItemRangeChanged(position, checkOutOptionsAdapter.getData().size());
                    }
                }
                setYtPrice(mCheckOutSyfzEt.getText().toString(), mCheckOutFwyjEt.getText().toString(), checkOutOptionsAdapter.getData(), mCheckOutYtjeTv);
            } else if (type.equals("焦点")) {

            } else if (type.equals("输入")) {
                //保留两位小数点
                checkOutOptionsAdapter.getData().get(position).setCostMoney(ConvertUtil.roundOne(ConvertUtil.convertToDouble(data, 0), 2));
                setYtPrice(mCheckOutSyfzEt.getText().toString(), mCheckOutFwyjEt.getText().toString(), checkOutOptionsAdapter.getData(), mCheckOutYtjeTv);
            }
        }
    };

    /**
     * Works like deliverConfirmListener but on the deduction list, and every deselected row is
     * removed whatever its isDeposit. It then recomputes the other-fee total.
     */
    CheckOutOptionsChooseConfirmListener deliverOtherConfirmListener = new CheckOutOptionsChooseConfirmListener() {
        @Override
        public void onChildOptionConfirm(List<TenantsCheckOptionVO> d, List<String> selectIds) {
            selectOtherId = selectIds;
            for (int i = checkOutOtherAdapter.getData().size() - 1; i >= 0; i--) {
                if (!selectOtherId.contains(checkOutOtherAdapter.getData().get(i).getDicId())) {
                    checkOutOtherAdapter.getData().remove(i);
                }
            }
            for (int i = 0; i < d.size(); i++) {
                if (selectOtherId.contains(d.get(i).getDicId())) {
                    boolean isExist = false;
                    for (int j = 0; j < checkOutOtherAdapter.getData().size(); j++) {
                        if (checkOutOtherAdapter.getData().get(j).getDicId().equals(d.get(i).getDicId())) {
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        checkOutOtherAdapter.getData().add(d.get(i));
                    }
                }
            }
            checkOutOtherAdapter.notifyDataSetChanged();
            setOtherPrice(mCheckOutHfsxfEt.getText().toString(), mCheckOutSyfzkcPriceEt.getText().toString(), mCheckOutCqPriceEt.getText().toString(),
                    mCheckOutWyjPriceEt.getText().toString(), mCheckOutWsfPriceEt.getText().toString(), checkOutOtherAdapter.getData(), mCheckOutQtfTv);
        }
    };

    /**
     * Handles deduction rows. "删除" removes the row and its id, and "输入" only recomputes the total
     * from the rows' current costMoney, since this callback gets no text to store.
     */
    CheckOutOptionsOtherAdapter.AttentionClickListener attentionOtherClickListener = new CheckOutOptionsOtherAdapter.AttentionClickListener() {
        @Override
        public void callBack(String type, int position) {
            if (type.equals("删除")) {
                for (int i = 0; position != -1 && checkOutOtherAdapter.getData().size() > position && i < selectOtherId.size(); i++) {
                    if (selectOtherId.get(i).equals(checkOutOtherAdapter.getData().get(position).getDicId())) {
                        selectOtherId.remove(i);
                    }
                }
                if (position != -1) {
                    if (checkOutOtherAdapter.getData().size() > position) {
                        checkOutOtherAdapter.getData().remove(position);

                        checkOutOtherAdapter.notifyItemRemoved(position);
                        checkOutOtherAdapter.notifyItemRangeChanged(position, checkOutOtherAdapter.getData().size());
                    }
                }
                setOtherPrice(mCheckOutHfsxfEt.getText().toString(), mCheckOutSyfzkcPriceEt.getText().toString(), mCheckOutCqPriceEt.getText().toString(), mCheckOutWyjPriceEt.getText().toString(), mCheckOutWsfPriceEt.getText().toString(), checkOutOtherAdapter.getData(), mCheckOutQtfTv);
            } else if (type.equals("焦点")) {

            } else if (type.equals("输入")) {
                setOtherPrice(mCheckOutHfsxfEt.getText().toString(), mCheckOutSyfzkcPriceEt.getText().toString(), mCheckOutCqPriceEt.getText().toString(), mCheckOutWyjPriceEt.getText().toString(), mCheckOutWsfPriceEt.getText().toString(), checkOutOtherAdapter.getData(), mCheckOutQtfTv);
            }
        }
    };

    /**
     * 验证水电燃气字段
     */

    public String checkOutImgUrl = "";
    /**
     * beforeSettle copies values into these public fields: maxTfSdq from getEnergyPicCount,
     * maxTfZt from getCheckOutPicCount, maxTfZtSp from getCheckOutVideoCount, and checkOutImgUrl
     * from getCheckOutImgUrl. The initial values hold until that response arrives.
     */
    public int maxTfSdq = 5;
    public int maxTfZt = 10;
    public int maxTfZtSp = 3;

    /**
     * Runs the toasting check for the group named in isShowMsg and then recomputes. With type ""
     * (focus loss) it returns early while either reading is blank; with any other type, as from
     * the next button, it checks anyway. A failed check clears the edited field and skips the
     * recompute. A pass, or an empty or unknown isShowMsg, goes on to setCheckDsHj, which also
     * resets isNext.
     */
    public void setCheckDs(String type) {
        //校验通过后重新计算合计
        boolean isCheck = true;
        switch (isShowMsg) {
            case "sfscds":
            case "sfbcds":
                //水费底数
                if (type.equals("") && (TextUtils.isEmpty(mCheckOutSfBcdsEt.getText().toString()) || TextUtils.isEmpty(mCheckOutSfScdsEt.getText().toString()))) {
                    return;
                } else {
                    isCheck = checkDs(isShowMsg.substring(2), mCheckOutSfBcdsEt, mCheckOutSfScdsEt);
                }
                break;
            case "dfscds":
            case "dfbcds":
                //电费底数
                if (type.equals("") && (TextUtils.isEmpty(mCheckOutDfBcdsEt.getText().toString()) || TextUtils.isEmpty(mCheckOutDfScdsEt.getText().toString()))) {
                    return;
                } else {
                    isCheck = checkDs(isShowMsg.substring(2), mCheckOutDfBcdsEt, mCheckOutDfScdsEt);
                }
                break;
            case "qfscds":
            case "qfbcds":
                //气费底数
                if (type.equals("") && (TextUtils.isEmpty(mCheckOutQfBcdsEt.getText().toString()) || TextUtils.isEmpty(mCheckOutQfScdsEt.getText().toString()))) {
                    return;
                } else {
                    isCheck = checkDs(isShowMsg.substring(2), mCheckOutQfBcdsEt, mCheckOutQfScdsEt);
                }
                break;
        }
        if (isCheck) {
            setCheckDsHj();
        }

    }

    /**
     * When true, the next button sends the model at once; setCheckDsHj sets it from the silent
     * check after each reading edit.
     */
    public Boolean isNext = true;

    /**
     * Runs the same test as checkDs but without the toast and without clearing a field. It is used
     * where the result only sets isNext.
     */
    private Boolean checkDsB(String type, EditText bcdsEt, EditText scdsEt) {
        double bcds = ConvertUtil.convertToDouble(bcdsEt.getText().toString(), 0);
        double scds = ConvertUtil.convertToDouble(scdsEt.getText().toString(), 0);
        if (type.equals("scds")) {
            if (bcds > 0 && scds > bcds) {
                return false;
            }
        }
        if (type.equals("bcds")) {
            if (scds > 0 && bcds < scds) {
                return false;
            }
        }
        return true;
    }

    /**
     * Resets isNext, maps isShowMsg to its group, stores that group's silent check result in
     * isNext and recomputes the group total. The total is computed even when the check fails, in
     * which case setHjPrice counts only the late fee. With isShowMsg empty no group matches and
     * isNext stays true.
     */
    public void setCheckDsHj() {
        isNext = true;
        String energyType = "";
        switch (isShowMsg) {
            case "sfscds":
            case "sfbcds":
                //水费底数
                energyType = "水费";
                break;
            case "dfscds":
            case "dfbcds":
                //电费底数
                energyType = "电费";
                break;
            case "qfscds":
            case "qfbcds":
                //气费底数
                energyType = "气费";
                break;
        }
        switch (energyType) {
            case "水费":
                isNext = checkDsB(isShowMsg.substring(2), mCheckOutSfBcdsEt, mCheckOutSfScdsEt);
                //水费合计
                setHjPrice(mCheckOutSfBcdsEt.getText().toString(), mCheckOutSfScdsEt.getText().toString(), mCheckOutSfDjEt.getText().toString(), mCheckOutSfZnjEt.getText().toString(), mCheckOutSfHjPriceEt);
                break;
            case "电费":
                isNext = checkDsB(isShowMsg.substring(2), mCheckOutDfBcdsEt, mCheckOutDfScdsEt);
                //电费合计
                setHjPrice(mCheckOutDfBcdsEt.getText().toString(), mCheckOutDfScdsEt.getText().toString(), mCheckOutDfDjEt.getText().toString(), mCheckOutDfZnjEt.getText().toString(), mCheckOutDfHjPriceEt);
                break;
            case "气费":
                isNext = checkDsB(isShowMsg.substring(2), mCheckOutQfBcdsEt, mCheckOutQfScdsEt);
                //气费合计
                setHjPrice(mCheckOutQfBcdsEt.getText().toString(), mCheckOutQfScdsEt.getText().toString(), mCheckOutQfDjEt.getText().toString(), mCheckOutQfZnjEt.getText().toString(), mCheckOutQfHjPriceEt);
                break;
        }
    }

    /**
     * Clears pending messages on mHandler and unregisters from EventBus, so no later
     * BankResultEvent reaches the views of a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (EventBus.getDefault().isRegistered(HzTenantSubleaseSettlementFragment.this)) {
            EventBus.getDefault().unregister(HzTenantSubleaseSettlementFragment.this);
        }
    }

    //验证字段 主要看水费电费气费是否本次大于上次
    private int EDIT_OK = 101;
    /**
     * On an EDIT_OK message, runs the toasting check for the group in isShowMsg and recomputes
     * that group's total only if the check passes. With no group recorded, nothing is recomputed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (EDIT_OK == msg.what) {
                //水电气费合计
                String energyType = "";
                boolean isCheck = true;
                switch (isShowMsg) {
                    case "sfscds":
                    case "sfbcds":
                        //水费底数
                        energyType = "水费";
                        isCheck = checkDs(isShowMsg.substring(2), mCheckOutSfBcdsEt, mCheckOutSfScdsEt);
                        break;
                    case "dfscds":
                    case "dfbcds":
                        //电费底数
                        energyType = "电费";
                        isCheck = checkDs(isShowMsg.substring(2), mCheckOutDfBcdsEt, mCheckOutDfScdsEt);
                        break;
                    case "qfscds":
                    case "qfbcds":
                        //气费底数
                        energyType = "气费";
                        isCheck = checkDs(isShowMsg.substring(2), mCheckOutQfBcdsEt, mCheckOutQfScdsEt);
                        break;
                }
                if (isCheck) {
                    switch (energyType) {
                        case "水费":
                            //水费合计
                            setHjPrice(mCheckOutSfBcdsEt.getText().toString(), mCheckOutSfScdsEt.getText().toString(), mCheckOutSfDjEt.getText().toString(), mCheckOutSfZnjEt.getText().toString(), mCheckOutSfHjPriceEt);
                            break;
                        case "电费":
                            //电费合计
                            setHjPrice(mCheckOutDfBcdsEt.getText().toString(), mCheckOutDfScdsEt.getText().toString(), mCheckOutDfDjEt.getText().toString(), mCheckOutDfZnjEt.getText().toString(), mCheckOutDfHjPriceEt);
                            break;
                        case "气费":
                            //气费合计
                            setHjPrice(mCheckOutQfBcdsEt.getText().toString(), mCheckOutQfScdsEt.getText().toString(), mCheckOutQfDjEt.getText().toString(), mCheckOutQfZnjEt.getText().toString(), mCheckOutQfHjPriceEt);
                            break;
                    }
                }
            }
        }
    };

    /**
     * When run, sends EDIT_OK to mHandler, so the check and recompute run in handleMessage on the
     * handler's thread.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(EDIT_OK);
        }
    };
}
