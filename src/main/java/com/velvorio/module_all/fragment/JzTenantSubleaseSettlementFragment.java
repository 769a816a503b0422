/*
 * Drives a sublease check-out settlement form: it loads defaults for one subleaseId, keeps derived
 * money totals in step with what the user types, and either posts the settlement to the server or
 * hands it to an EventBus subscriber. initView binds the views and calls beforeSettle, whose
 * success stores checkModel and runs initDefault to build the pickers, attach the watchers, fetch
 * the two item catalogs and create the item adapters. The field watchers feed per-section
 * calculators that all end in setSjPrice. Shared state includes isShowMsg, the property-fee
 * duration fields and the selected-id lists, and save and next do nothing until the adapters
 * exist.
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
 * The fragment is its own click listener: initView registers it on every tappable view and onClick
 * dispatches on the view id. A new button therefore needs both a case in onClick and a place in
 * that registration call.
 */
public class JzTenantSubleaseSettlementFragment extends BaseFragment implements TenantSubleaseSettlementFragmentController, View.OnClickListener {

    /**
     * Year-and-month picker for the property-fee start month, built in initDefault. It stays null
     * until the defaults request succeeds, which is why onClick checks it before showing it.
     */
    private TimePickerView wgfTimePicker;
    /**
     * Three-column options picker for a duration in years, months and days, also built in
     * initDefault from yearList, mongthList and dayList.
     */
    private OptionsPickerView wgfHjqjTimePicker;

    /**
     * Today's date as yyyy-MM-dd, set once in initDefault. setQjTime and setCqTime measure their
     * durations against it, so it must be set before either of them runs.
     */
    private String changeTime;
    private TextView mCheckOutTimeTv;
    private TextView mCheckOutCreateTv;
    private LinearLayout mCheckOutYthLl;
    private EditText mCheckOutSyfzEt;
    /**
     * Filled from the server's back-deposit amount and disabled in beforeSettle. saveData sends it
     * as backDepositMoney unless CheckOutType is 2.
     */
    private EditText mCheckOutFwyjEt;
    private ImageView mCheckOutFwyjIv;
    private RecyclerView mCheckOutYthRv;
    private LinearLayout mCheckOutSfLl;
    private TextView mCheckOutSfTitleTv;
    /**
     * Water (Sf) section total, written by setHjPrice. Its own watcher case re-sums the energy
     * total through setNyfPrice.
     */
    private EditText mCheckOutSfHjPriceEt;
    private ImageView mCheckOutSfTitleIv;
    private LinearLayout mCheckOutSfContentLl;
    /**
     * Previous (scds) and current (bcds) water readings, which saveData sends as waterPreBase and
     * waterNowBase. checkDs keeps the previous reading from exceeding the current one, and the Df
     * and Qf pairs below follow the same pattern.
     */
    private EditText mCheckOutSfScdsEt;
    private EditText mCheckOutSfBcdsEt;
    private EditText mCheckOutSfDjEt;
    private EditText mCheckOutSfZnjEt;
    private LinearLayout mCheckOutDfLl;
    private TextView mCheckOutDfTitleTv;
    private EditText mCheckOutDfHjPriceEt;
    private ImageView mCheckOutDfTitleIv;
    private LinearLayout mCheckOutDfContentLl;
    private EditText mCheckOutDfScdsEt;
    private EditText mCheckOutDfBcdsEt;
    private EditText mCheckOutDfDjEt;
    private EditText mCheckOutDfZnjEt;
    private LinearLayout mCheckOutQfLl;
    private TextView mCheckOutQfTitleTv;
    private EditText mCheckOutQfHjPriceEt;
    private ImageView mCheckOutQfTitleIv;
    private LinearLayout mCheckOutQfContentLl;
    private EditText mCheckOutQfScdsEt;
    private EditText mCheckOutQfBcdsEt;
    private EditText mCheckOutQfDjEt;
    private EditText mCheckOutQfZnjEt;
    private LinearLayout mCheckOutWgfLl;
    private TextView mCheckOutWgfTitleTv;
    private EditText mCheckOutWgfHjPriceEt;
    private ImageView mCheckOutWgfTitleIv;
    private LinearLayout mCheckOutWgfContentLl;
    private LinearLayout mCheckOutWgfTimeLl;
    private TextView mCheckOutWgfTimeTv;
    private LinearLayout mCheckOutWgfHjqjTimeLl;
    /**
     * Shows the chosen property-fee duration as year, month and day text. setHjPriceOne takes the
     * duration from delayDays rather than parsing this text.
     */
    private TextView mCheckOutWgfHjqjTimeTv;
    private EditText mCheckOutWgfPriceEt;
    private LinearLayout mCheckOutQtfAddLl;
    private EditText mCheckOutSyfzkcPriceEt;
    private EditText mCheckOutHfsxfEt;
    /**
     * Overdue day count, filled by setCqTime or typed by the user. Its watcher recomputes the
     * overdue charge in setCqPrice.
     */
    private EditText mCheckOutCqtsEt;
    private EditText mCheckOutCqPriceEt;
    private EditText mCheckOutWyjPriceEt;
    private EditText mCheckOutWsfPriceEt;
    private RecyclerView mCheckOutQtfRv;
    /**
     * The four summary figures: refund total, energy total, other deductions and actual refund.
     * setSjPrice computes the actual refund as the first minus the other two.
     */
    private TextView mCheckOutYtjeTv;
    private TextView mCheckOutNyfTv;
    private TextView mCheckOutQtfTv;
    private TextView mCheckOutStjeTv;
    private LinearLayout mCheckOutTkxmLl;
    private TextView mCheckOutTkxmTv;
    /**
     * Card number field. Each change that leaves six or more characters triggers a getBank lookup
     * that fills the bank-name field.
     */
    private EditText mCheckOutYxkhEt;
    private ImageView mCheckOutYxkhIv;
    private EditText mCheckOutYxmcEt;
    private EditText mCheckOutKhxEt;
    private EditText mCheckOutBzEt;
    private RoundTextView mCheckOutSaveRt;
    private RoundTextView mCheckOutNextRt;

    /**
     * Identifies the sublease for the defaults request and is sent back as subleaseId by saveData.
     * It arrives through setSublease or newInstance, or is restored from the arguments in
     * initView.
     */
    private String subleaseId;
    /**
     * Told through onZzzpInfoReady after the next button has posted the settlement DTO, so it must
     * be non-null by that point.
     */
    private TenantSubleaseSettlementParamsListener paramsListener;

    /**
     * Sets the id on the instance only. Unlike newInstance it writes nothing into the arguments,
     * so a fragment the system recreates could not recover the id from there.
     */
    public void setSublease(String sublease) {
        this.subleaseId = sublease;
    }

    /**
     * Held only in this field, not in the arguments. initView falls back to the host activity when
     * it is missing.
     */
    public void setParamsListener(TenantSubleaseSettlementParamsListener paramsListener) {
        this.paramsListener = paramsListener;
    }

    /**
     * Sets both the id and the listener on the instance and copies the id into the arguments under
     * subleaseId, which is the key initView reads when the instance field is empty.
     */
    public static JzTenantSubleaseSettlementFragment newInstance(String subleaseId, TenantSubleaseSettlementParamsListener tenantSubleaseSettlementParamsListener) {

        JzTenantSubleaseSettlementFragment pf = new JzTenantSubleaseSettlementFragment();
        pf.setSublease(subleaseId);
        pf.setParamsListener(tenantSubleaseSettlementParamsListener);
        Bundle args = new Bundle();
        args.putString("subleaseId", subleaseId);
        pf.setArguments(args);
        return pf;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tenant_sublease_settlement_info;
    }

    @Override
    protected void initView() {
        // Registration comes first so getBankCard can receive the scan result. The check avoids a
        // second register call, which EventBus rejects for a subscriber that is already
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Every view must be looked up here before beforeSettle runs, because its callbacks and
        // the watchers write to these fields.
        mCheckOutTimeTv = findViewById(R.id.check_out_time_tv);
        mCheckOutCreateTv = findViewById(R.id.check_out_create_tv);
        mCheckOutYthLl = findViewById(R.id.check_out_yth_ll);
        mCheckOutSyfzEt = findViewById(R.id.check_out_syfz_et);
        mCheckOutFwyjEt = findViewById(R.id.check_out_fwyj_et);
        mCheckOutFwyjIv = findViewById(R.id.check_out_fwyj_iv);
        mCheckOutYthRv = findViewById(R.id.check_out_yth_rv);
        mCheckOutSfLl = findViewById(R.id.check_out_sf_ll);
        mCheckOutSfTitleTv = findViewById(R.id.check_out_sf_title_tv);
        mCheckOutSfHjPriceEt = findViewById(R.id.check_out_sf_hj_price_et);
        mCheckOutSfTitleIv = findViewById(R.id.check_out_sf_title_iv);
        mCheckOutSfContentLl = findViewById(R.id.check_out_sf_content_ll);
        mCheckOutSfScdsEt = findViewById(R.id.check_out_sf_scds_et);
        mCheckOutSfBcdsEt = findViewById(R.id.check_out_sf_bcds_et);
        mCheckOutSfDjEt = findViewById(R.id.check_out_sf_dj_et);
        mCheckOutSfZnjEt = findViewById(R.id.check_out_sf_znj_et);
        mCheckOutDfLl = findViewById(R.id.check_out_df_ll);
        mCheckOutDfTitleTv = findViewById(R.id.check_out_df_title_tv);
        mCheckOutDfHjPriceEt = findViewById(R.id.check_out_df_hj_price_et);
        mCheckOutDfTitleIv = findViewById(R.id.check_out_df_title_iv);
        mCheckOutDfContentLl = findViewById(R.id.check_out_df_content_ll);
        mCheckOutDfScdsEt = findViewById(R.id.check_out_df_scds_et);
        mCheckOutDfBcdsEt = findViewById(R.id.check_out_df_bcds_et);
        mCheckOutDfDjEt = findViewById(R.id.check_out_df_dj_et);
        mCheckOutDfZnjEt = findViewById(R.id.check_out_df_znj_et);
        mCheckOutQfLl = findViewById(R.id.check_out_qf_ll);
        mCheckOutQfTitleTv = findViewById(R.id.check_out_qf_title_tv);
        mCheckOutQfHjPriceEt = findViewById(R.id.check_out_qf_hj_price_et);
        mCheckOutQfTitleIv = findViewById(R.id.check_out_qf_title_iv);
        mCheckOutQfContentLl = findViewById(R.id.check_out_qf_content_ll);
        mCheckOutQfScdsEt = findViewById(R.id.check_out_qf_scds_et);
        mCheckOutQfBcdsEt = findViewById(R.id.check_out_qf_bcds_et);
        mCheckOutQfDjEt = findViewById(R.id.check_out_qf_dj_et);
        mCheckOutQfZnjEt = findViewById(R.id.check_out_qf_znj_et);
        mCheckOutWgfLl = findViewById(R.id.check_out_wgf_ll);
        mCheckOutWgfTitleTv = findViewById(R.id.check_out_wgf_title_tv);
        mCheckOutWgfHjPriceEt = findViewById(R.id.check_out_wgf_hj_price_et);
        mCheckOutWgfTitleIv = findViewById(R.id.check_out_wgf_title_iv);
        mCheckOutWgfContentLl = findViewById(R.id.check_out_wgf_content_ll);
        mCheckOutWgfTimeLl = findViewById(R.id.check_out_wgf_time_ll);
        mCheckOutWgfTimeTv = findViewById(R.id.check_out_wgf_time_tv);
        mCheckOutWgfHjqjTimeLl = findViewById(R.id.check_out_wgf_hjqj_time_ll);
        mCheckOutWgfHjqjTimeTv = findViewById(R.id.check_out_wgf_hjqj_time_tv);
        mCheckOutWgfPriceEt = findViewById(R.id.check_out_wgf_price_et);
        mCheckOutQtfAddLl = findViewById(R.id.check_out_qtf_add_ll);
        mCheckOutSyfzkcPriceEt = findViewById(R.id.check_out_syfzkc_price_et);
        mCheckOutHfsxfEt = findViewById(R.id.check_out_hfsxf_et);
        mCheckOutCqtsEt = findViewById(R.id.check_out_cqts_et);
        mCheckOutCqPriceEt = findViewById(R.id.check_out_cq_price_et);
        mCheckOutWyjPriceEt = findViewById(R.id.check_out_wyj_price_et);
        mCheckOutWsfPriceEt = findViewById(R.id.check_out_wsf_price_et);
        mCheckOutQtfRv = findViewById(R.id.check_out_qtf_rv);
        mCheckOutYtjeTv = findViewById(R.id.check_out_ytje_tv);
        mCheckOutNyfTv = findViewById(R.id.check_out_nyf_tv);
        mCheckOutQtfTv = findViewById(R.id.check_out_qtf_tv);
        mCheckOutStjeTv = findViewById(R.id.check_out_stje_tv);
        mCheckOutTkxmLl = findViewById(R.id.check_out_tkxm_ll);
        mCheckOutTkxmTv = findViewById(R.id.check_out_tkxm_tv);
        mCheckOutYxkhEt = findViewById(R.id.check_out_yxkh_et);
        mCheckOutYxkhIv = findViewById(R.id.check_out_yxkh_iv);
        mCheckOutYxmcEt = findViewById(R.id.check_out_yxmc_et);
        mCheckOutKhxEt = findViewById(R.id.check_out_khx_et);
        mCheckOutBzEt = findViewById(R.id.check_out_bz_et);
        mCheckOutBzCountTv = findViewById(R.id.check_out_bz_count_tv);
        mCheckOutSaveRt = findViewById(R.id.check_out_save_rt);
        mCheckOutNextRt = findViewById(R.id.check_out_next_rt);

        // Options for the duration picker: 0–20 years, 0–11 months and 0–30 days, so each selected
        // index equals its value. They must be filled before initDefault builds the picker, and
        // initDefault is reached only through beforeSettle, after this point.
        for (int i = 0; i < 21; i++) {
            yearList.add(i);
        }

        for (int i = 0; i < 12; i++) {
            mongthList.add(i);
        }

        for (int i = 0; i < 31; i++) {
            dayList.add(i);
        }

        // One listener serves all clickable views. The section headers fold and unfold, the two
        // time rows open pickers, and the deposit icon and the add row open the item dialogs.
        setOnclickListeners(this, mCheckOutFwyjIv, mCheckOutSfLl, mCheckOutDfLl, mCheckOutQfLl, mCheckOutWgfLl,
                mCheckOutWgfTimeLl, mCheckOutWgfHjqjTimeLl, mCheckOutQtfAddLl, mCheckOutYxkhIv, mCheckOutSaveRt, mCheckOutNextRt);
        // A fragment the system rebuilt (after a rotation) has only its arguments: the id
        // comes back from them, and the host activity is the listener.
        if (subleaseId == null && getArguments() != null) {
            subleaseId = getArguments().getString("subleaseId");
        }
        if (paramsListener == null && getActivity() instanceof TenantSubleaseSettlementParamsListener) {
            paramsListener = (TenantSubleaseSettlementParamsListener) getActivity();
        }
        // Starts the defaults request last, after the id has been restored, because the request
        // sends subleaseId.
        beforeSettle();
    }


    @Override
    public void onClick(View v) {
        // Each case maps one view id to its action, and only ids registered in initView arrive
        // here.
        switch (v.getId()) {
            case R.id.check_out_fwyj_iv:
                // Opens the refundable-item chooser over childOptionsAdd with the current
                // selectDicId marked. deliverConfirmListener merges the confirmed choice into the
                // list. The catalog stays empty until checkoutget(1) returns.
                new CheckOutOptionsChooseDialog("添加应退还", childOptionsAdd, selectDicId, deliverConfirmListener, "add").show(getChildFragmentManager(), "ChildOptionDialog");
                break;
            case R.id.check_out_sf_ll:
                // Positions 0–3 choose the water, electricity, gas or property-fee section to fold
                // or unfold.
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
            case R.id.check_out_wgf_time_ll:
                // Null until the defaults have loaded and initDefault has built the picker; before
                // that, the tap does nothing.
                if (wgfTimePicker != null) {
                    wgfTimePicker.show();
                }
                break;
            case R.id.check_out_wgf_hjqj_time_ll:
                if (wgfHjqjTimePicker != null) {
                    wgfHjqjTimePicker.show();
                }
                break;
            case R.id.check_out_qtf_add_ll:
                // Same chooser for deductible items, using childOptionsOther, selectOtherId and
                // deliverOtherConfirmListener.
                new CheckOutOptionsChooseDialog("添加应扣其他费", childOptionsOther, selectOtherId, deliverOtherConfirmListener, "add").show(getChildFragmentManager(), "ChildOptionDialog");
                break;
            case R.id.check_out_yxkh_iv:
                // Action code 2 means a bank-card scan, which starts once the camera and storage
                // permissions are granted.
                checkPhonePermissions(2);
                break;
            case R.id.check_out_save_rt:
                // Both adapters are created only in initDefault, so before the defaults load the
                // save tap is ignored instead of failing inside saveData.
                if (checkOutOptionsAdapter == null || checkOutOtherAdapter == null) {
                    break;
                }
                // Builds the DTO from the screen as it stands and posts it. Apart from a toast,
                // nothing on screen changes when the server replies.
                SaveSettleDTO.DataDTO dataDTO = saveData();
                addSettle(dataDTO);
                break;
            case R.id.check_out_next_rt:
                if (checkOutOptionsAdapter == null || checkOutOtherAdapter == null) {
                    break;
                }
                // isNext holds the result of the last reading check in setCheckDsHj. When it is
                // false, this tap reruns the check with the 保存 message, which validates even a
                // half-filled pair, shows the warning and clears the bad field. isNext is then
                // reset, so the following tap posts.
                if (isNext) {
                    SaveSettleDTO.DataDTO dataDTO1 = saveData();
                    // The assembled DTO travels over EventBus to whichever subscriber collects the
                    // settlement; paramsListener is set through newInstance or, in a fragment the
                    // system recreated, taken from the host activity in initView.
                    EventBus.getDefault().post(dataDTO1);
                    // Called after the post call returns, so the listener is notified once the DTO
                    // has been handed to EventBus.
                    paramsListener.onZzzpInfoReady();
                } else {
                    setCheckDs("保存");
                    isNext = true;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Maximum number of meter-reading photos. It is 5 until the defaults response replaces it with
     * energyPicCount.
     */
    public int maxTfSdq = 5;
    private TextView mCheckOutBzCountTv;
    /**
     * Message code that mHandler acts on; it ignores every other code.
     */
    private int EDIT_OK = 101;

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
            public void OnSucceess(String result) {
                Logger.d("获取结算前，默认数据 = " + result);
                // A body that cannot be parsed gives null, which leads to the generic failure
                // toast.
                SettleBeforeVO mSettleBeforeVO = GsonUtils.parseFromJson(result, SettleBeforeVO.class);
                if (mSettleBeforeVO == null) {
                    ToasterUtils.show("网络访问失败");
                } else if ("200".equals(mSettleBeforeVO.getCode())) {
                    checkModel = mSettleBeforeVO.getData();
                    if (checkModel != null) {
                        checkOutImgUrl = checkModel.getCheckOutImgUrl();
                        // These three limits come from the server. The field defaults apply only
                        // when this branch is never reached.
                        maxTfSdq = checkModel.getEnergyPicCount();//检查水电抄表上传的图片最大数量
                        maxTfZt = checkModel.getCheckOutPicCount();//检查状态上传图片最大数量
                        maxTfZtSp = checkModel.getCheckOutVideoCount();//检查状态上传视频最大数量


                        mCheckOutCreateTv.setText(checkModel.getCreaterName());
                        mCheckOutTkxmTv.setText(checkModel.getTenantsName());
                        // The amount is rounded to two decimals and the field is locked.
                        // initDefault attaches the watchers after this, so this setText triggers
                        // no recalculation; the refund total is computed explicitly at the end of
                        // initDefault.
                        mCheckOutFwyjEt.setText(ConvertUtil.roundOne(checkModel.getBackDepositMoney(), 2));
                        mCheckOutFwyjEt.setEnabled(false);
                        initDefault();
                    }
                } else {
                    // Any other code shows the server's message and leaves the form unfilled.
                    ToasterUtils.show(mSettleBeforeVO.getMessage());
                }
            }

            @Override
            public void Before() {
                // Before and Finished bracket the request with the progress dialog.
                showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }


    @Override
    public void initDefault() {
        // Today's date, formatted as yyyy-MM-dd, becomes both the displayed check-out date and
        // changeTime.
        String time = getTime(Calendar.getInstance().getTime());
        changeTime = time;
        mCheckOutTimeTv.setText(time);
        // Each picker gets its own PickTimeSetListener, which wires the custom confirm and cancel
        // buttons and receives the selection.
        wgfTimePicker = initCustomTimePickerDay(wgfSetListener);
        wgfHjqjTimePicker = initCustomTimePickerMonth(wgfHjqjSetListener);

        setEditTextChanged();
        // costType 1 fetches the refundable catalog into childOptionsAdd; the costType 2 call
        // below fetches the deductible catalog into childOptionsOther.
        checkoutget(1);

        // The adapter starts empty. Server items are added in the loop below, and dialog choices
        // arrive through deliverConfirmListener.
        checkOutOptionsAdapter = new CheckOutOptionsAdapter(R.layout.adapter_check_out_options_info, new ArrayList<>());
        checkOutOptionsAdapter.setAttentionClickListener(attentionClickListener);
        mCheckOutYthRv.setLayoutManager(new LinearLayoutManager(proConText));
        mCheckOutYthRv.setAdapter(checkOutOptionsAdapter);

        checkoutget(2);

        checkOutOtherAdapter = new CheckOutOptionsOtherAdapter(R.layout.adapter_check_out_options_info, new ArrayList<>());
        checkOutOtherAdapter.setAttentionClickListener(attentionOtherClickListener);
        mCheckOutQtfRv.setLayoutManager(new LinearLayoutManager(proConText));
        mCheckOutQtfRv.setAdapter(checkOutOtherAdapter);

        // Server-provided extra items are split by costType into the refundable or deductible list
        // and selection. The choose dialogs then open with them marked.
        if (checkModel != null) {
            if (checkModel.getOtherDeposit() != null && checkModel.getOtherDeposit().size() > 0) {
                for (int i = 0; i < checkModel.getOtherDeposit().size(); i++) {
                    // costType 1 puts an item in the refundable list and any other value puts it
                    // in the deductible list. The ids are stored as strings so the dialogs can
                    // mark them as selected.
                    if (checkModel.getOtherDeposit().get(i).getCostType() == 1) {
                        selectDicId.add(String.valueOf(checkModel.getOtherDeposit().get(i).getDicId()));
                        checkOutOptionsAdapter.addData(checkModel.getOtherDeposit().get(i));
                    } else {
                        selectOtherId.add(String.valueOf(checkModel.getOtherDeposit().get(i).getDicId()));
                        checkOutOtherAdapter.addData(checkModel.getOtherDeposit().get(i));
                    }
                }
            }
            // Both totals are computed once here because the fields were filled before any watcher
            // existed. Each call also refreshes the actual refund through setSjPrice.
            setYtPrice(mCheckOutSyfzEt.getText().toString(), mCheckOutFwyjEt.getText().toString(), checkOutOptionsAdapter.getData(), mCheckOutYtjeTv);
            setOtherPrice(mCheckOutHfsxfEt.getText().toString(), mCheckOutSyfzkcPriceEt.getText().toString(), mCheckOutCqPriceEt.getText().toString(),
                    mCheckOutWyjPriceEt.getText().toString(), mCheckOutWsfPriceEt.getText().toString(), checkOutOtherAdapter.getData(), mCheckOutQtfTv);
        }
    }

    /**
     * A true flag means the next tap on that header expands its section. Only isShowWgf starts
     * true; the other three start false, so their first tap collapses them, while the property-fee
     * section's first tap expands it.
     */
    private boolean isShowSf,//水费
            isShowDf,//电费
            isShowQf,//气费
            isShowWgf = true;//物管费

    @Override
    public void setSdfLinearLayout(int position) {
        if (position == 0) {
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
        if (position == 1) {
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
        if (position == 2) {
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
        if (position == 3) {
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

    /**
     * Catalogs shown by the two choose dialogs. Each successful checkoutget response replaces one
     * of them wholesale, and both stay empty until then.
     */
    private List<TenantsCheckOptionOneVO> childOptionsAdd = new ArrayList<>();
    private List<TenantsCheckOptionOneVO> childOptionsOther = new ArrayList<>();

    @Override
    public void checkoutget(int costType) {
        HttpParams mHttpParams = HttpUtils.getHttpParams();
        mHttpParams.put("businessType", 1);//业务类型
        mHttpParams.put("costType", costType);
        HttpUtils.get(proConText, HttpUrlW.checkoutget(), mHttpParams,
                new HttpCallBack() {
                    @Override
                    public void OnFailed() {
                        ToasterUtils.show("网络连接出错");
                    }

                    @Override
                    public void OnSucceess(String result) {
                        Logger.d("获取默认其他信息 = " + costType + " ==== " + result);
                        CheckOutOptionsModel mCheckOutOptionsModel = GsonUtils.parseFromJson(result, CheckOutOptionsModel.class);
                        if (mCheckOutOptionsModel == null) {
                            ToasterUtils.show("网络访问失败");
                        } else if ("200".equals(mCheckOutOptionsModel.getCode())) {
                            List<TenantsCheckOptionOneVO> list = mCheckOutOptionsModel.getData();
                            if (list == null || list.size() == 0) {
                                ToasterUtils.show("暂无可选择项");
                            } else {
                                // costType 1 selects the refundable catalog and any other value
                                // selects the deductible one; initDefault calls this method with 1
                                // and then 2.
                                if (costType == 1) {
                                    childOptionsAdd.clear();
                                    childOptionsAdd.addAll(list);
                                } else {
                                    childOptionsOther.clear();
                                    childOptionsOther.addAll(list);
                                }
                            }
                        } else {
                            ToasterUtils.show(mCheckOutOptionsModel.getMessage());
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
    public void getBank(String cardNo) {
        HttpParams mHttpParams = HttpUtils.getHttpParams();
        mHttpParams.put("card", cardNo);         //银行卡号
        HttpUtils.get(proConText, HttpUrlW.getBank(), mHttpParams,
                new HttpCallBack() {

                    @Override
                    public void OnFailed() {
                        ToasterUtils.show("网络连接出错");
                    }

                    @Override
                    public void OnSucceess(String result) {
                        Logger.d("获取银行卡接口 = " + result);
                        CommonDataResult mCommonDataResult = GsonUtils.parseFromJson(result, CommonDataResult.class);
                        //返回银行名称时填入控件
                        if (mCommonDataResult != null && mCommonDataResult.getData() != null
                                && !mCommonDataResult.getData().equals("")) {
                            mCheckOutYxmcEt.setText(mCommonDataResult.getData());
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

    //////----------------------------------监听方法--------------------------------------
    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        // Shared by all 29 fields. Leaving any field validates the meter reading last edited, as
        // named by isShowMsg, and an empty isShowMsg means no reading has been touched yet. The
        // empty message passed on tells setCheckDs to skip a pair with a blank side.
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                if (!TextUtils.isEmpty(isShowMsg)) {
                    setCheckDs("");
                }
            }
        }
    };

    /**
     * Fields that receive input rules, a watcher and the focus listener. Keeping them in one list
     * lets setEditTextChanged treat them uniformly.
     */
    private List<EditText> editTextList;

    /**
     * 设置输入框输入内容改变监听
     */
    @Override
    public void setEditTextChanged() {
        // The list is rebuilt on each call, and calling the method again would add a second
        // watcher to every field.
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
     * Numeric fields take decimal numbers. The card number is capped at 25 characters and amounts
     * at 9. Bank name, branch and remark keep the layout's own input type and get no length filter
     * here.
     */
    @Override
    public void setEditInput(EditText editText) {
        if (editText.getId() == R.id.check_out_yxkh_et) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
        } else if (editText.getId() == R.id.check_out_yxmc_et || editText.getId() == R.id.check_out_khx_et
                || editText.getId() == R.id.check_out_bz_et) {
            // 文字输入框保持默认输入类型
        } else {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        }

        // Every field gets a watcher and the shared focus listener, including the text fields that
        // keep their input type. For the numeric fields, setFilters replaces any filters set in
        // the layout.
        editText.addTextChangedListener(setEditTextWatcher(editText));
        editText.setOnFocusChangeListener(focusChangeListener);
    }

    /**
     * 监听输入
     */
    @Override
    public TextWatcher setEditTextWatcher(EditText editText) {
        // Returns a MoneyTextWatcher whose onTextReady routes the change, by the field's id, to
        // the calculator that owns it. The id is captured from the argument, so each watcher
        // serves exactly one field.
        return new MoneyTextWatcher() {
            @Override
            public void onTextReady(String str) {
                switch (editText.getId()) {
                    // Either refund input recomputes the refund total from both fields plus the
                    // refundable items.
                    case R.id.check_out_syfz_et:
                    case R.id.check_out_fwyj_et:
                        setYtPrice(mCheckOutSyfzEt.getText().toString(), mCheckOutFwyjEt.getText().toString(), checkOutOptionsAdapter.getData(), mCheckOutYtjeTv);
                        break;
                    case R.id.check_out_sf_scds_et:
                        // A reading field first records which field changed in isShowMsg, so that
                        // later validation on focus loss or on the next button knows which pair
                        // and which side to check.
                        isShowMsg = "sfscds";
                        setCheckDsHj();
                        break;
                    case R.id.check_out_sf_bcds_et:
                        isShowMsg = "sfbcds";
                        setCheckDsHj();
                        break;
                    case R.id.check_out_sf_dj_et:
                    case R.id.check_out_sf_znj_et:
                        // Unit price and late fee are never validated, so a change to either goes
                        // straight to the section total.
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
                    case R.id.check_out_sf_hj_price_et:
                    case R.id.check_out_df_hj_price_et:
                    case R.id.check_out_qf_hj_price_et:
                    case R.id.check_out_wgf_hj_price_et:
                        // A change in any section total re-sums the energy total.
                        setNyfPrice(mCheckOutSfHjPriceEt.getText().toString(), mCheckOutDfHjPriceEt.getText().toString(), mCheckOutQfHjPriceEt.getText().toString(), mCheckOutWgfHjPriceEt.getText().toString(), mCheckOutNyfTv);
                        break;
                    case R.id.check_out_cqts_et:
                        setCqPrice();
                        break;
                    case R.id.check_out_hfsxf_et:
                    case R.id.check_out_syfzkc_price_et:
                    case R.id.check_out_cq_price_et:
                    case R.id.check_out_wyj_price_et:
                    case R.id.check_out_wsf_price_et:
                        setOtherPrice(mCheckOutHfsxfEt.getText().toString(), mCheckOutSyfzkcPriceEt.getText().toString(), mCheckOutCqPriceEt.getText().toString(),
                                mCheckOutWyjPriceEt.getText().toString(), mCheckOutWsfPriceEt.getText().toString(), checkOutOtherAdapter.getData(), mCheckOutQtfTv);
                        break;
                    case R.id.check_out_yxkh_et:
                        // Queries the bank once the number reaches six characters and again on
                        // every later change, so the bank-name field follows the latest lookup.
                        if (str.length() >= 6) {
                            getBank(str.toString());
                        }
                        break;
                    case R.id.check_out_wgf_price_et:
                        setHjPriceOne(mCheckOutWgfHjqjTimeTv.getText().toString(), mCheckOutWgfPriceEt.getText().toString(), mCheckOutWgfHjPriceEt);
                        break;
                    case R.id.check_out_bz_et:
                        // Shows the remark length against 300. setEditInput puts no length filter
                        // on this field.
                        mCheckOutBzCountTv.setText(str.length() + "/300");
                        break;
                    default:
                        break;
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
     * Holds sfscds, sfbcds, dfscds, dfbcds, qfscds or qfbcds: a two-letter section prefix followed
     * by scds for the previous reading or bcds for the current one. substring(2) yields the side
     * that checkDs expects.
     */
    private String isShowMsg = "";//当前编辑的底数输入框

    @Override
    public Boolean checkDs(String msg, EditText bcdsEt, EditText scdsEt) {
        double bcds = ConvertUtil.convertToDouble(bcdsEt.getText().toString(), 0);
        double sdds = ConvertUtil.convertToDouble(scdsEt.getText().toString(), 0);
        if (msg.equals("scds") && (bcds > 0 && sdds > bcds)) {
            ToasterUtils.show("上次底数大于了本次底数，请重新输入");
            scdsEt.setText("");
            return false;
        } else if (msg.equals("bcds") && (sdds > 0 && bcds < sdds)) {
            ToasterUtils.show("本次底数小于了上次底数，请重新输入");
            bcdsEt.setText("");
            return false;
        }
        return true;
    }

    /**
     * Called with an empty message on focus loss, which skips a pair with a blank side, and with
     * 保存 from the next button, which validates regardless. A passing pair is recomputed through
     * setCheckDsHj; a failing pair has already been cleared by checkDs.
     */
    public void setCheckDs(String qtsMsg) {
        boolean qfts = true;
        switch (isShowMsg) {
            case "sfscds":
            case "sfbcds":
                if (qtsMsg.equals("") && (TextUtils.isEmpty(mCheckOutSfBcdsEt.getText().toString()) || TextUtils.isEmpty(mCheckOutSfScdsEt.getText().toString())))
                    return;
                qfts = checkDs(isShowMsg.substring(2), mCheckOutSfBcdsEt, mCheckOutSfScdsEt);
                break;
            case "dfscds":
            case "dfbcds":
                if (qtsMsg.equals("") && (TextUtils.isEmpty(mCheckOutDfBcdsEt.getText().toString()) || TextUtils.isEmpty(mCheckOutDfScdsEt.getText().toString())))
                    return;
                qfts = checkDs(isShowMsg.substring(2), mCheckOutDfBcdsEt, mCheckOutDfScdsEt);
                break;
            case "qfscds":
            case "qfbcds":
                if (qtsMsg.equals("") && (TextUtils.isEmpty(mCheckOutQfBcdsEt.getText().toString()) || TextUtils.isEmpty(mCheckOutQfScdsEt.getText().toString())))
                    return;
                qfts = checkDs(isShowMsg.substring(2), mCheckOutQfBcdsEt, mCheckOutQfScdsEt);
                break;
            default:
                break;
        }
        if (qfts) {
            setCheckDsHj();
        }
    }


    @Override
    public void setQjTime() {
        if (!TextUtils.isEmpty(mCheckOutWgfTimeTv.getText().toString())) {
            Date date = DateUtils.getLastDayOfMonthString(mCheckOutWgfTimeTv.getText().toString(), "yyyy-MM");
            DateUtils.getDistanceTime(changeTime, getTime(date));

            ContractTime mTime = DateUtils.calculateDateDeltaYMD(mCheckOutWgfTimeTv.getText().toString(), changeTime);

            if (mTime != null) {
                int year = 0, month = 0, day = 0;
                if (mTime.getYear() > 0) {
                    year = mTime.getYear();
                }
                if (mTime.getMonth() > 0) {
                    month = mTime.getMonth();
                }
                if (mTime.getDay() > 0) {
                    day = mTime.getDay();
                }
                String allTime = year + "年" + month + "月" + day + "天";
                // Years count as 360 days and months as 30, the same scale as the options picker
                // and the monthly rate divided by 30 in setHjPriceOne.
                delayDays = year * 12 * 30 + month * 30 + day;
                contentDelayDays = day;
                contentDelayMonths = year * 12 + month;
                mCheckOutWgfHjqjTimeTv.setText(allTime);
                setHjPriceOne(mCheckOutWgfHjqjTimeTv.getText().toString(), mCheckOutWgfPriceEt.getText().toString(), mCheckOutWgfHjPriceEt);
            }
        }
    }

    @Override
    public void setCqTime() {
        String mCqtsStr;
        ContractTime mTime;
        if (DateUtils.getDistanceTime(changeTime, checkModel.getLeaseEndtime()) > 0) {
            mTime = DateUtils.calculateDateDeltaYMD(checkModel.getLeaseEndtime(), changeTime);
            double mCqts = mTime.getYear() * 12 * 30 + mTime.getMonth() * 30 + mTime.getDay();//传天数
            mCqtsStr = ConvertUtil.roundOne(Double.valueOf(mCqts), 2);
            mCheckOutCqtsEt.setText(mCqtsStr);
        } else {
            mCheckOutCqtsEt.setText("");
        }
        setCqPrice();
    }

    /**
     * Splits a day count into 365-day years, then 30-day months from the remainder, then leftover
     * days, truncating each part. Example: 400 gives 1 year, a remainder of 35, then 1 month and 5
     * days; 20 gives 0 years, 0 months and 20 days. Years here are 365 days, unlike the 360 used
     * by setQjTime and setCqTime.
     */
    private ContractTime setTimePick(long dayTime) {
        double timeTag = dayTime;
        Logger.d("============= 你的时间 = " + dayTime);
        long timeTagYear = 365;
        double cutTime = timeTag / (double) timeTagYear;
        int mYearInt;
        int mMonthInt;
        int mDayInt;
        double mYear;
        double mMonth;
        double mDay;
        if (cutTime >= 1) {
            mYear = cutTime;
            mYearInt = new Double(mYear).intValue();
        } else {
            mYearInt = 0;
        }

        double timeTag1 = dayTime % timeTagYear;
        long timeTagMonth = 30;
        double cutTimeMonth = timeTag1 / (double) timeTagMonth;
        if (timeTag1 >= timeTagMonth) {
            if (cutTimeMonth >= 1) {
                mMonth = cutTimeMonth;
                mMonthInt = new Double(mMonth).intValue();
            } else {
                mMonthInt = 0;
            }
            double timeTagDay = timeTag1 % timeTagMonth;
            if (timeTagDay >= 1) {
                mDay = timeTagDay;
                mDayInt = new Double(mDay).intValue();
            } else {
                mDayInt = 0;
            }
        } else {
            mMonthInt = 0;
            if (timeTag1 >= 1) {
                mDay = timeTag1;
                mDayInt = new Double(mDay).intValue();
            } else {
                mDayInt = 0;
            }
        }
        return new ContractTime(mYearInt, mMonthInt, mDayInt);
    }


    @Override
    public void setCqPrice() {
        double cqts = ConvertUtil.convertToDouble(mCheckOutCqtsEt.getText().toString(), 0);
        double yzj = ConvertUtil.convertToDouble(checkModel.getLeasePrice(), 0) / 30;
        double total = cqts * yzj;
        if (cqts == 0) {
            mCheckOutCqPriceEt.setText("");
        } else {
            mCheckOutCqPriceEt.setText(ConvertUtil.roundOne(Double.valueOf(total), 2));
        }
    }


    @Override
    public void setHjPrice(String bcds, String scds, String dj, String znj, EditText editText) {
        double bcdsF = ConvertUtil.convertToDouble(bcds, 0);
        double scdsF = ConvertUtil.convertToDouble(scds, 0);
        double mDay = ConvertUtil.convertToDouble(dj, 0);
        double dyf = ConvertUtil.convertToDouble(znj, 0);
        double hjF = 0;
        if (scdsF > bcdsF || TextUtils.isEmpty(bcds) || TextUtils.isEmpty(scds)) {
            hjF = dyf;
        } else {
            hjF = dyf + (bcdsF - scdsF) * mDay;
        }
        editText.setText(ConvertUtil.roundOne(Double.valueOf(hjF), 2));
        setNyfPrice(mCheckOutSfHjPriceEt.getText().toString(), mCheckOutDfHjPriceEt.getText().toString(), mCheckOutQfHjPriceEt.getText().toString(), mCheckOutWgfHjPriceEt.getText().toString(), mCheckOutNyfTv);
    }


    /**
     * Property-fee duration parts sent in the energy DTO. A value of -1 means no duration has been
     * chosen, and saveData then leaves them unset.
     */
    private int contentDelayDays = -1;
    private int contentDelayMonths = -1;
    /**
     * Property-fee duration in days, using 360-day years and 30-day months. It is 0 until a
     * duration is set, which keeps the property-fee total at 0.
     */
    private int delayDays = 0;

    @Override
    public void setHjPriceOne(String wgfTime, String qfts, EditText editText) {
        double mDay = ConvertUtil.convertToDouble(qfts, 0);
        double dyf = delayDays * (mDay / 30);
        editText.setText(ConvertUtil.roundOne(Double.valueOf(dyf), 2));
        setNyfPrice(mCheckOutSfHjPriceEt.getText().toString(), mCheckOutDfHjPriceEt.getText().toString(), mCheckOutQfHjPriceEt.getText().toString(), mCheckOutWgfHjPriceEt.getText().toString(), mCheckOutNyfTv);
    }

    /**
     * When this is 2, the refund total is blanked and backDepositMoney is left out of the saved
     * DTO; it starts at -1.
     */
    private int CheckOutType = -1;

    @Override
    public void setYtPrice(String syfzStr, String fwyjStr, List<TenantsCheckOptionVO> checkOutOptionsModels, TextView textView) {
        if (CheckOutType != 2) {
            double syfz = ConvertUtil.convertToDouble(syfzStr, 0);
            double fwyj = ConvertUtil.convertToDouble(fwyjStr, 0);
            double yframe = 0;
            if (checkOutOptionsModels.size() > 0) {
                for (int i = 0; i < checkOutOptionsModels.size(); i++) {
                    yframe += ConvertUtil.convertToDouble(checkOutOptionsModels.get(i).getCostMoney(), 0);
                }
                textView.setText(ConvertUtil.roundOne(Double.valueOf(syfz + fwyj + yframe), 2));
            } else {
                textView.setText(ConvertUtil.roundOne(Double.valueOf(syfz + fwyj), 2));
            }
        } else
            textView.setText("");
        setSjPrice(mCheckOutYtjeTv.getText().toString(), mCheckOutNyfTv.getText().toString(), mCheckOutQtfTv.getText().toString(), mCheckOutStjeTv);
    }

    @Override
    public void setNyfPrice(String sfPrice, String dfPrice, String qfPrice, String wgfPrice, TextView textView) {
        double sfpriceStr = ConvertUtil.convertToDouble(sfPrice, 0);
        double dfpriceStr = ConvertUtil.convertToDouble(dfPrice, 0);
        double qfpriceStr = ConvertUtil.convertToDouble(qfPrice, 0);
        double wgfpriceStr = ConvertUtil.convertToDouble(wgfPrice, 0);
        textView.setText(ConvertUtil.roundOne(Double.valueOf(sfpriceStr + dfpriceStr + qfpriceStr + wgfpriceStr), 2));
        setSjPrice(mCheckOutYtjeTv.getText().toString(), mCheckOutNyfTv.getText().toString(), mCheckOutQtfTv.getText().toString(), mCheckOutStjeTv);
    }

    @Override
    public void setOtherPrice(String hfsxfStr, String syfzkcStr, String cqPriceStr, String wyjPriceStr, String wsfPriceStr,
                              List<TenantsCheckOptionVO> checkOutOptionsModels, TextView textView) {

        double hfsxfF = ConvertUtil.convertToDouble(hfsxfStr, 0);
        double syfzkcF = ConvertUtil.convertToDouble(syfzkcStr, 0);
        double cqPriceF = ConvertUtil.convertToDouble(cqPriceStr, 0);
        double wyjPriceF = ConvertUtil.convertToDouble(wyjPriceStr, 0);
        double wsfPriceF = ConvertUtil.convertToDouble(wsfPriceStr, 0);
        double otherF = 0;
        if (checkOutOptionsModels != null && checkOutOptionsModels.size() > 0) {
            for (int i = 0; i < checkOutOptionsModels.size(); i++) {
                otherF += ConvertUtil.convertToDouble(checkOutOptionsModels.get(i).getCostMoney(), 0);
            }
        }

        double total = hfsxfF + syfzkcF + cqPriceF + wyjPriceF + wsfPriceF + otherF;

        if (hfsxfStr.equals("") && syfzkcStr.equals("") && cqPriceStr.equals("") && wyjPriceStr.equals("") && wsfPriceStr.equals("") && otherF == 0) {
            textView.setText("");
        } else {
            textView.setText(ConvertUtil.roundOne(Double.valueOf(total), 2));
        }

        setSjPrice(mCheckOutYtjeTv.getText().toString(), mCheckOutNyfTv.getText().toString(), mCheckOutQtfTv.getText().toString(), mCheckOutStjeTv);
    }

    @Override
    public void setSjPrice(String ytPrice, String nyfPrice, String qtfPrice, TextView textView) {

        double ytPriceF = ConvertUtil.convertToDouble(ytPrice, 0);
        double nyfPriceF = ConvertUtil.convertToDouble(nyfPrice, 0);
        double qtfPriceF = ConvertUtil.convertToDouble(qtfPrice, 0);
        textView.setText(ConvertUtil.roundOne(Double.valueOf(ytPriceF - nyfPriceF - qtfPriceF), 2));
    }

    @Override
    public void checkPhonePermissions(int act) {
        SoulPermission.getInstance().checkAndRequestPermissions(
                Permissions.build(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        if (act == 2) {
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
        // The activity is started without asking for a result, so the scan data reaches this
        // fragment only as a BankResultEvent handled in getBankCard.
        Intent intent = new Intent(proConText, ScanIdActivity.class);
        intent.putExtra("mode", 1);
        startActivity(intent);
    }

    @Subscribe
    public void getBankCard(BankResultEvent bankResultEvent) {
        mCheckOutYxmcEt.setText(bankResultEvent.getName());
        mCheckOutYxkhEt.setText(bankResultEvent.getNumber());
    }


    @Override
    public TimePickerView initCustomTimePicker(PickTimeSetListener pickTimeSetListener) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // 24 × 60 × 60 × 1000 = 86,400,000 ms, which moves the preset exactly one day ahead of
        // now.
        selectedDate.setTimeInMillis(selectedDate.getTimeInMillis() + 24 * 60 * 60 * 1000);
        int year = endDate.get(Calendar.YEAR);
        startDate.set(year, 0, 1);
        endDate.set(year + 20, 11, 31);
        TimePickerBuilder mTimePicker = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                pickTimeSetListener.onTimeSelect(date, v);
            }
        }).setDate(selectedDate).setLayoutRes(R.layout.dialog_date_select, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tv_complete = (TextView) v.findViewById(R.id.tv_complete);
                TextView tv_cancel = (TextView) v.findViewById(R.id.tv_clear);
                tv_complete.setText("确定");
                tv_cancel.setText("取消");
                pickTimeSetListener.customLayout(v);
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.8f).setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false).setDividerColor(0xff24ad9d);

        return mTimePicker.build();
    }

    @Override
    public TimePickerView initCustomTimePickerDay(PickTimeSetListener pickTimeSetListener) {

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(selectedDate.getTimeInMillis());
        int year = endDate.get(Calendar.YEAR);
        startDate.set(year, 0, 1);
        endDate.set(year + 20, 11, 31);
        TimePickerBuilder mTimePicker = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                pickTimeSetListener.onTimeSelect(date, v);
            }
        }).setDate(selectedDate).setLayoutRes(R.layout.dialog_date_select, new CustomListener() {
            @Override
            public void customLayout(View v) {
                pickTimeSetListener.customLayout(v);
            }
        }).setType(new boolean[]{true, true, false, false, false, false}).setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.8f).setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false).setDividerColor(0xff24ad9d);

        return mTimePicker.build();
    }

    /**
     * Filled in initView. setNPicker shows the three lists as independent columns.
     */
    private ArrayList<Integer> yearList = new ArrayList<>();
    private ArrayList<Integer> dayList = new ArrayList<>();
    private ArrayList<Integer> mongthList = new ArrayList<>();

    @Override
    public OptionsPickerView initCustomTimePickerMonth(PickTimeSetListener pickTimeSetListener) {

        OptionsPickerView customPickTime = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                pickTimeSetListener.onOptionsSelect(options1, options2, options3, v);
            }
        }).setLayoutRes(R.layout.dialog_options_select, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tv_complete = (TextView) v.findViewById(R.id.tv_complete);
                TextView tv_cancel = (TextView) v.findViewById(R.id.tv_clear);
                tv_complete.setText("确定");
                tv_cancel.setText("取消");
                pickTimeSetListener.customLayout(v);
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .setLineSpacingMultiplier(1.8f).setLabels("年", "月", "天")
                .build();

        // setNPicker gives unlinked columns, so the month and day choices do not depend on the
        // year chosen.
        customPickTime.setNPicker(yearList, mongthList, dayList);
        customPickTime.setSelectOptions(0, 0, 0);

        return customPickTime;
    }

    public String getTime(Date date) {
        // Formats the date as yyyy-MM-dd in the device's default time zone and locale, using a new
        // formatter on each call.
        Log.d("getTime()", "choice date millis: " + date.getTime());
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    ///////////////////////////////////获取传到后台的参数/////////

    private SaveSettleDTO.DataDTO model = null;

    @Override
    public SaveSettleDTO.DataDTO saveData() {
        model = new SaveSettleDTO.DataDTO();
        SaveSettleDTO.DataDTO.InfoDTODTO mInfo = new SaveSettleDTO.DataDTO.InfoDTODTO();
        // With CheckOutType 2 the deposit amount is left unset, matching the blank refund total
        // that setYtPrice shows in that case.
        if (CheckOutType != 2) {
            mInfo.setBackDepositMoney(mCheckOutFwyjEt.getText().toString());//应退还费用，房租押金
        }
        mInfo.setBackMoney(mCheckOutYtjeTv.getText().toString());//应退金额
        mInfo.setBusinessType(1);//业务类型
        mInfo.setCleanMoney(mCheckOutWsfPriceEt.getText().toString());//卫生费
        mInfo.setDeductEnergyMoney(mCheckOutNyfTv.getText().toString());//扣能源费
        mInfo.setDeductions(mCheckOutQtfTv.getText().toString());//扣其他费
        mInfo.setExceedDay(mCheckOutCqtsEt.getText().toString());//超期天数
        if (TextUtils.isEmpty(mCheckOutHfsxfEt.getText().toString())) {
            mInfo.setProceduresMoney(null);//手续费
        } else {
            mInfo.setProceduresMoney(mCheckOutHfsxfEt.getText().toString());//手续费
        }
        if (!TextUtils.isEmpty(mCheckOutCqPriceEt.getText().toString())) {
            mInfo.setExceedMoney(mCheckOutCqPriceEt.getText().toString());//超期费用
        } else {
            mInfo.setExceedMoney("0");//超期费用
        }
        mInfo.setLiquidatedDamages(mCheckOutWyjPriceEt.getText().toString());//违约金
        mInfo.setRemark(mCheckOutBzEt.getText().toString());//备注
        // Items are copied into fresh TenantsCheckOptionVO objects that carry only the listed
        // fields, so the DTO does not hold the adapter's row objects.
        List<TenantsCheckOptionVO> otherBackIntentModels = new ArrayList<>();
        for (int i = 0; i < checkOutOptionsAdapter.getData().size(); i++) {
            TenantsCheckOptionVO ftCheckOutOptionsModel = new TenantsCheckOptionVO();
            ftCheckOutOptionsModel.setBusinessType(checkOutOptionsAdapter.getData().get(i).getBusinessType());//业务类型
            // A refundable item with a null or empty cost is sent as an empty string, while the
            // deductible items below are copied as they are.
            if (checkOutOptionsAdapter.getData().get(i).getCostMoney() != null && !TextUtils.isEmpty(checkOutOptionsAdapter.getData().get(i).getCostMoney())) {
                ftCheckOutOptionsModel.setCostMoney(checkOutOptionsAdapter.getData().get(i).getCostMoney());//费用金额
            } else {
                ftCheckOutOptionsModel.setCostMoney("");//费用金额
            }
            ftCheckOutOptionsModel.setCostName(checkOutOptionsAdapter.getData().get(i).getCostName());//合同费用类别名称
            ftCheckOutOptionsModel.setCostType(checkOutOptionsAdapter.getData().get(i).getCostType());//合同费用类别
            ftCheckOutOptionsModel.setDicId(checkOutOptionsAdapter.getData().get(i).getDicId());//合同费用类别ID
            ftCheckOutOptionsModel.setIsDeposit(checkOutOptionsAdapter.getData().get(i).getIsDeposit());//是否押金其他费用
            otherBackIntentModels.add(ftCheckOutOptionsModel);
        }
        mInfo.setOtherBack(otherBackIntentModels);//其他应返还
        List<TenantsCheckOptionVO> otherDeductIntentModels = new ArrayList<>();
        for (int i = 0; i < checkOutOtherAdapter.getData().size(); i++) {
            TenantsCheckOptionVO ftCheckOutOptionsModel = new TenantsCheckOptionVO();
            ftCheckOutOptionsModel.setBusinessType(checkOutOtherAdapter.getData().get(i).getBusinessType());//业务类型
            ftCheckOutOptionsModel.setCostMoney(checkOutOtherAdapter.getData().get(i).getCostMoney());//费用金额
            ftCheckOutOptionsModel.setCostName(checkOutOtherAdapter.getData().get(i).getCostName());//合同费用类别名称
            ftCheckOutOptionsModel.setCostType(checkOutOtherAdapter.getData().get(i).getCostType());//合同费用类别
            ftCheckOutOptionsModel.setDicId(checkOutOtherAdapter.getData().get(i).getDicId());//合同费用类别ID
            ftCheckOutOptionsModel.setIsDeposit(checkOutOtherAdapter.getData().get(i).getIsDeposit());//是否押金其他费用
            otherDeductIntentModels.add(ftCheckOutOptionsModel);
        }
        mInfo.setOtherDeduct(otherDeductIntentModels);//其他应扣
        mInfo.setAccountName(mCheckOutTkxmTv.getText().toString());//收款账户名
        mInfo.setAccountNumber(mCheckOutYxkhEt.getText().toString());//收款账户号
        mInfo.setTransferBank(mCheckOutYxmcEt.getText().toString());//开户行
        mInfo.setTransferBankOther(mCheckOutKhxEt.getText().toString());//银行支行
        mInfo.setTrueBackMoney(mCheckOutStjeTv.getText().toString());//实退金额
        mInfo.setSubleaseId(subleaseId);//转租ID
        EnergyDTODTO mEnergyDTO = new EnergyDTODTO();
        // The duration parts are set only after a month or an explicit duration has been chosen;
        // otherwise the energy DTO keeps EnergyDTODTO's own values for them.
        if (contentDelayMonths != -1) {
            mEnergyDTO.setContentDelayMonths(contentDelayMonths);//顺延物管费 --月
        }
        if (contentDelayDays != -1) {
            mEnergyDTO.setContentDelayDays(contentDelayDays);//顺延物管费 --天
        }
        mEnergyDTO.setContentFeeTime(mCheckOutWgfTimeTv.getText().toString());//物管费时间
        mEnergyDTO.setContentTotolFee(mCheckOutWgfHjPriceEt.getText().toString());//物管费合计
        mEnergyDTO.setContentUnitPrice(mCheckOutWgfPriceEt.getText().toString());//物管费单价
        mEnergyDTO.setEleLateFee(mCheckOutDfZnjEt.getText().toString());//电费 --滞纳金
        mEnergyDTO.setEleNowBase(mCheckOutDfBcdsEt.getText().toString());//电费 --本次底数
        mEnergyDTO.setElePreBase(mCheckOutDfScdsEt.getText().toString());//电费 --上次底数
        mEnergyDTO.setEleTotolFee(mCheckOutDfHjPriceEt.getText().toString());//电费 --合计
        mEnergyDTO.setEleUnitPrice(mCheckOutDfDjEt.getText().toString());//电费 --单价
        mEnergyDTO.setGasLateFee(mCheckOutQfZnjEt.getText().toString());//气费 --滞纳金
        mEnergyDTO.setGasNowBase(mCheckOutQfBcdsEt.getText().toString());//气费 --本次底数
        mEnergyDTO.setGasPreBase(mCheckOutQfScdsEt.getText().toString());//气费 --上次底数
        mEnergyDTO.setGasTotolFee(mCheckOutQfHjPriceEt.getText().toString());//气费 --合计
        mEnergyDTO.setGasUnitPrice(mCheckOutQfDjEt.getText().toString());//气费 --单价
        mEnergyDTO.setWaterLateFee(mCheckOutSfZnjEt.getText().toString());//水费 --滞纳金
        mEnergyDTO.setWaterNowBase(mCheckOutSfBcdsEt.getText().toString());//水费 --本次底数
        mEnergyDTO.setWaterPreBase(mCheckOutSfScdsEt.getText().toString());//水费 --上次底数
        mEnergyDTO.setWaterTotolFee(mCheckOutSfHjPriceEt.getText().toString());//水费 --合计
        mEnergyDTO.setWaterUnitPrice(mCheckOutSfDjEt.getText().toString());//水费 --单价
        // Logs only the info part as JSON.
        Logger.d("=====0000 " + new Gson().toJson(mInfo));
        model.setInfoDTO(mInfo);
        model.setEnergyDTO(mEnergyDTO);

        return model;
    }


    /**
     * 保存接口，提交
     */
    @Override
    public void addSettle(SaveSettleDTO.DataDTO dataDTO) {

        // Posts the DTO as a JSON body. The server's message is shown whatever the code, and a 200
        // response triggers nothing further, so the form stays as it is and can be posted again.
        HttpUtils.post(proConText, HttpUrlW.addSettle(), new Gson().toJson(dataDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("保存结算 = " + result);
                CommonWorkResult mCommonWorkResult = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (mCommonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    ToasterUtils.show(mCommonWorkResult.getMessage());
                    if ("200".equals(mCommonWorkResult.getCode())) {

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

    ///////////////////------------监听接口-------------------------------------------------------
    PickTimeSetListener wgfSetListener = new PickTimeSetListener() {
        @Override
        public void customLayout(View v) {
            TextView tv_complete = (TextView) v.findViewById(R.id.tv_complete);
            TextView tv_cancel = (TextView) v.findViewById(R.id.tv_clear);
            tv_complete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (wgfTimePicker != null) {
                        wgfTimePicker.returnData();
                    }
                    wgfTimePicker.dismiss();
                }
            });

            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wgfTimePicker.dismiss();
                }
            });
        }

        @Override
        public void onTimeSelect(Date date, View v) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
            mCheckOutWgfTimeTv.setText(sdf.format(date));
            setQjTime();
        }

        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {

        }
    };

    PickTimeSetListener wgfHjqjSetListener = new PickTimeSetListener() {
        @Override
        public void customLayout(View v) {
            TextView tv_complete = (TextView) v.findViewById(R.id.tv_complete);
            TextView tv_cancel = (TextView) v.findViewById(R.id.tv_clear);
            tv_complete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (wgfHjqjTimePicker != null) {
                        wgfHjqjTimePicker.returnData();
                    }
                    wgfHjqjTimePicker.dismiss();
                }
            });

            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wgfHjqjTimePicker.dismiss();
                }
            });
        }

        @Override
        public void onTimeSelect(Date date, View v) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH) + 1;
            int day = cal.get(Calendar.DAY_OF_MONTH);
            mCheckOutWgfHjqjTimeTv.setText(year + "年" + month + "月" + day + "天");
        }

        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
            // 三个参数是所选年、月、天的下标
            delayDays = (options1 * 12 * 30) + (options2 * 30) + options3;
            contentDelayDays = options3;
            contentDelayMonths = options1 * 12 + options2;

            mCheckOutWgfHjqjTimeTv.setText(options1 + "年" + options2 + "月" + options3 + "天");
            // The property-fee total is recomputed at once from the new delayDays.
            setHjPriceOne(mCheckOutWgfHjqjTimeTv.getText().toString(), mCheckOutWgfPriceEt.getText().toString(), mCheckOutWgfHjPriceEt);
        }
    };

    CheckOutOptionsChooseConfirmListener deliverConfirmListener = new CheckOutOptionsChooseConfirmListener() {
        // Merges the dialog's confirmed refundable choice into the list. Rows are removed back to
        // front so the indexes stay valid. A row whose id is no longer selected is removed unless
        // its isDeposit is 1, so deposit items survive deselection. Then each selected dialog item
        // is appended if no row already has its dicId, which leaves existing rows and their
        // amounts untouched.
        @Override
        public void onChildOptionConfirm(List<TenantsCheckOptionVO> adds, List<String> selectDicIds) {
            // Adopts the dialog's list as the new selection, so the next dialog opens with these
            // items marked.
            selectDicId = selectDicIds;
            for (int i = checkOutOptionsAdapter.getData().size() - 1; i >= 0; i--) {
                if (!selectDicId.contains(checkOutOptionsAdapter.getData().get(i).getDicId()) && checkOutOptionsAdapter.getData().get(i).getIsDeposit() != 1) {
                    checkOutOptionsAdapter.getData().remove(i);
                }

            }

            for (int i = 0; i < adds.size(); i++) {
                if (selectDicId.contains(adds.get(i).getDicId())) {
                    boolean br = false;
                    for (int j = 0; j < checkOutOptionsAdapter.getData().size(); j++) {
                        if (checkOutOptionsAdapter.getData().get(j).getDicId().equals(adds.get(i).getDicId())) {
                            br = true;
                            break;
                        }
                    }
                    if (!br) {
                        checkOutOptionsAdapter.getData().add(adds.get(i));
                    }
                }
            }

            // A full refresh covers both the removals and the appends, and the refund total is
            // recomputed after it.
            checkOutOptionsAdapter.notifyDataSetChanged();
            setYtPrice(mCheckOutSyfzEt.getText().toString(), mCheckOutFwyjEt.getText().toString(), checkOutOptionsAdapter.getData(), mCheckOutYtjeTv);
        }
    };

    CheckOutOptionsChooseConfirmListener deliverOtherConfirmListener = new CheckOutOptionsChooseConfirmListener() {
        // Same merge for deductible items, but without the deposit exception: every row whose id
        // is deselected is removed. The deductions total is recomputed afterwards.
        @Override
        public void onChildOptionConfirm(List<TenantsCheckOptionVO> results, List<String> selectIds) {
            selectOtherId = selectIds;
            for (int i = checkOutOtherAdapter.getData().size() - 1; i >= 0; i--) {
                if (!selectOtherId.contains(checkOutOtherAdapter.getData().get(i).getDicId())) {
                    checkOutOtherAdapter.getData().remove(i);
                }
            }
            for (int i = 0; i < results.size(); i++) {
                if (selectOtherId.contains(results.get(i).getDicId())) {
                    boolean br = false;
                    for (int j = 0; j < checkOutOtherAdapter.getData().size(); j++) {
                        if (checkOutOtherAdapter.getData().get(j).getDicId().equals(results.get(i).getDicId())) {
                            br = true;
                            break;
                        }
                    }
                    if (!br) {
                        checkOutOtherAdapter.getData().add(results.get(i));
                    }
                }
            }
            checkOutOtherAdapter.notifyDataSetChanged();
            setOtherPrice(mCheckOutHfsxfEt.getText().toString(), mCheckOutSyfzkcPriceEt.getText().toString(), mCheckOutCqPriceEt.getText().toString(),
                    mCheckOutWyjPriceEt.getText().toString(), mCheckOutWsfPriceEt.getText().toString(), checkOutOtherAdapter.getData(), mCheckOutQtfTv);
        }
    };


    //应退还项Item操作回调
    private List<String> selectDicId = new ArrayList<>();//已选应退还项
    private List<String> selectOtherId = new ArrayList<>();//已选应扣项
    /**
     * Created in initDefault and null until the defaults load, which onClick checks before saving.
     */
    private CheckOutOptionsAdapter checkOutOptionsAdapter;
    CheckOutOptionsAdapter.AttentionClickListener attentionClickListener = new CheckOutOptionsAdapter.AttentionClickListener() {
        // Row callback for the refundable list. 删除 removes the row and its id from selectDicId so
        // the dialog no longer marks it, 输入 stores the typed amount, and 焦点 does nothing. Each
        // change recomputes the refund total.
        @Override
        public void callBack(String msg, int position, String content) {
            if (msg.equals("删除")) {
                for (int i = 0; position != -1 && checkOutOptionsAdapter.getData().size() > position && i < selectDicId.size(); i++) {
                    if (selectDicId.get(i).equals(checkOutOptionsAdapter.getData().get(position).getDicId())) {
                        selectDicId.remove(i);
                    }
                }
                if (position != -1 && checkOutOptionsAdapter.getData().size() > position) {
                    checkOutOptionsAdapter.getData().remove(position);
                    checkOutOptionsAdapter.notifyItemRemoved(position);
                    // The range notification rebinds the rows that moved up, so their positions
                    // stay current.
                    checkOutOptionsAdapter.notifyItemRangeChanged(position, checkOutOptionsAdapter.getData().size());
                }
                setYtPrice(mCheckOutSyfzEt.getText().toString(), mCheckOutFwyjEt.getText().toString(), checkOutOptionsAdapter.getData(), mCheckOutYtjeTv);
            } else if (msg.equals("焦点")) {

            } else if (msg.equals("输入")) {
                // The amount is stored rounded to two decimals, with blank input as 0, so the row
                // and the total use the same value.
                checkOutOptionsAdapter.getData().get(position).setCostMoney(ConvertUtil.roundOne(ConvertUtil.convertToDouble(content, 0), 2));
                setYtPrice(mCheckOutSyfzEt.getText().toString(), mCheckOutFwyjEt.getText().toString(), checkOutOptionsAdapter.getData(), mCheckOutYtjeTv);
            }
        }
    };


    //其他应扣项Item操作回调
    private CheckOutOptionsOtherAdapter checkOutOtherAdapter;
    CheckOutOptionsOtherAdapter.AttentionClickListener attentionOtherClickListener = new CheckOutOptionsOtherAdapter.AttentionClickListener() {
        // Same callback for deductible rows, except that 输入 only recomputes. The deductions total
        // reads the amounts from the adapter's items, so it shows a typed value once the adapter
        // has stored that value in its item.
        @Override
        public void callBack(String msg, int position) {
            if (msg.equals("删除")) {
                for (int i = 0; position != -1 && checkOutOtherAdapter.getData().size() > position && i < selectOtherId.size(); i++) {
                    if (selectOtherId.get(i).equals(checkOutOtherAdapter.getData().get(position).getDicId())) {
                        selectOtherId.remove(i);
                    }
                }

                if (position != -1 && checkOutOtherAdapter.getData().size() > position) {
                    checkOutOtherAdapter.getData().remove(position);
                    checkOutOtherAdapter.notifyItemRemoved(position);
                    checkOutOtherAdapter.notifyItemRangeChanged(position, checkOutOtherAdapter.getData().size());
                }
                setOtherPrice(mCheckOutHfsxfEt.getText().toString(), mCheckOutSyfzkcPriceEt.getText().toString(), mCheckOutCqPriceEt.getText().toString(),
                        mCheckOutWyjPriceEt.getText().toString(), mCheckOutWsfPriceEt.getText().toString(), checkOutOtherAdapter.getData(), mCheckOutQtfTv);
            } else if (msg.equals("焦点")) {

            } else if (msg.equals("输入")) {
                setOtherPrice(mCheckOutHfsxfEt.getText().toString(), mCheckOutSyfzkcPriceEt.getText().toString(), mCheckOutCqPriceEt.getText().toString(),
                        mCheckOutWyjPriceEt.getText().toString(), mCheckOutWsfPriceEt.getText().toString(), checkOutOtherAdapter.getData(), mCheckOutQtfTv);
            }
        }
    };

    /**
     * Check-out image URL copied from the defaults response; it is empty until then.
     */
    public String checkOutImgUrl = "";
    /**
     * Photo and video limits for the check-out state, replaced by the values in the defaults
     * response.
     */
    public int maxTfZt = 10;
    public int maxTfZtSp = 3;
    /**
     * Gate for the next button. setCheckDsHj sets it from the last reading check, and a false
     * value makes the next tap validate instead of submitting.
     */
    public Boolean isNext = true;
    /**
     * Data from the defaults response. setCqTime and setCqPrice read the lease end and the lease
     * price from it and assume it is non-null.
     */
    private SettleBeforeVO.DataDTO checkModel = null;

    /**
     * 校验底数并计算对应费用合计
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (EDIT_OK == msg.what) {
                boolean qfts = true;
                String msgDs = "";
                switch (isShowMsg) {
                    case "sfscds":
                        qfts = checkDs("scds", mCheckOutSfBcdsEt, mCheckOutSfScdsEt);
                        msgDs = "水费";
                        break;
                    case "sfbcds":
                        qfts = checkDs("bcds", mCheckOutSfBcdsEt, mCheckOutSfScdsEt);
                        msgDs = "水费";
                        break;
                    case "dfscds":
                        qfts = checkDs("scds", mCheckOutDfBcdsEt, mCheckOutDfScdsEt);
                        msgDs = "电费";
                        break;
                    case "dfbcds":
                        qfts = checkDs("bcds", mCheckOutDfBcdsEt, mCheckOutDfScdsEt);
                        msgDs = "电费";
                        break;
                    case "qfscds":
                        qfts = checkDs("scds", mCheckOutQfBcdsEt, mCheckOutQfScdsEt);
                        msgDs = "气费";
                        break;
                    case "qfbcds":
                        qfts = checkDs("bcds", mCheckOutQfBcdsEt, mCheckOutQfScdsEt);
                        msgDs = "气费";
                        break;
                    default:
                        break;
                }
                if (qfts) {
                    if (msgDs.equals("水费")) {
                        setHjPrice(mCheckOutSfBcdsEt.getText().toString(), mCheckOutSfScdsEt.getText().toString(), mCheckOutSfDjEt.getText().toString(), mCheckOutSfZnjEt.getText().toString(), mCheckOutSfHjPriceEt);
                    } else if (msgDs.equals("电费")) {
                        setHjPrice(mCheckOutDfBcdsEt.getText().toString(), mCheckOutDfScdsEt.getText().toString(), mCheckOutDfDjEt.getText().toString(), mCheckOutDfZnjEt.getText().toString(), mCheckOutDfHjPriceEt);
                    } else if (msgDs.equals("气费")) {
                        setHjPrice(mCheckOutQfBcdsEt.getText().toString(), mCheckOutQfScdsEt.getText().toString(), mCheckOutQfDjEt.getText().toString(), mCheckOutQfZnjEt.getText().toString(), mCheckOutQfHjPriceEt);
                    }
                }
            }
        }
    };

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(EDIT_OK);
        }
    };

    /**
     * Applies the same rule as checkDs but only reports the result: it neither shows a warning nor
     * clears a field, which lets setCheckDsHj use it on every keystroke.
     */
    private Boolean checkDsB(String msg, EditText bcdsEt, EditText scdsEt) {
        double bcds = ConvertUtil.convertToDouble(bcdsEt.getText().toString(), 0);
        double sdds = ConvertUtil.convertToDouble(scdsEt.getText().toString(), 0);
        if (msg.equals("scds") && (bcds > 0 && sdds > bcds)) {
            return false;
        } else if (msg.equals("bcds") && (sdds > 0 && bcds < sdds)) {
            return false;
        }
        return true;
    }

    /**
     * Runs on each reading keystroke. It maps isShowMsg to its section, records in isNext whether
     * the pair passes, and recomputes the section total either way, because setHjPrice already
     * falls back to the late fee alone when the previous reading exceeds the current one. Example:
     * previous 150 and current 120 set isNext to false and make the total equal the late fee.
     */
    public void setCheckDsHj() {
        // isNext is reset first, so an empty or unknown isShowMsg leaves the gate open.
        isNext = true;
        String msgDs = "";
        switch (isShowMsg) {
            case "sfscds":
            case "sfbcds":
                msgDs = "水费";
                break;
            case "dfscds":
            case "dfbcds":
                msgDs = "电费";
                break;
            case "qfscds":
            case "qfbcds":
                msgDs = "气费";
                break;
        }
        switch (msgDs) {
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
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
