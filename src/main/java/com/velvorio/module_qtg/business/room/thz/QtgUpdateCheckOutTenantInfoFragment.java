/*
 * Edits or completes an existing tenant check-out or room-change record, with the mode string
 * (修改退房, 完善退房, 修改换房信息 or 完善换房信息) choosing the shown section, the save endpoint and, in the 完善
 * modes, the read-only styling of fields the record already holds. Setup runs initView,
 * initDefault, initGrayData and initData in that order and fills the form while isShowGray is
 * false, so the text watchers do nothing until loading ends. Afterwards each edit cascades through
 * the price helpers: meter readings and unit prices feed setHjPrice, the four utility totals feed
 * setNyfPrice, refund items feed setYtPrice, deductions feed setOtherPrice, and each path ends in
 * setSjPrice. The date pickers recompute stay length, the content-fee period and the overdue days.
 * saveData snapshots the views into a request model that is either posted here or handed on over
 * EventBus to the next step.
 */
package com.velvorio.module_qtg.business.room.thz;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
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
import com.velvorio.listeners.CheckOutTenantParamsListener;
import com.velvorio.listeners.MoneyTextWatcher;
import com.velvorio.listeners.PickTimeSetListener;
import com.velvorio.module_all.adapter.CheckOutOptionsAdapter;
import com.velvorio.module_all.adapter.CheckOutOptionsOtherAdapter;
import com.velvorio.module_all.dialog.CheckOutOptionsChooseDialog;
import com.velvorio.module_all.dialog.TenantDialog;
import com.velvorio.module_all.event.BankResultEvent;
import com.velvorio.module_all.listeners.UpdateCheckOutTenantInfoFragmentController;
import com.velvorio.module_zz.model.CheckOutOptionsModel;
import com.velvorio.module_zz.model.CommonDataResult;
import com.velvorio.module_zz.model.ContractTime;
import com.velvorio.module_zz.model.EnergyDTODTO;
import com.velvorio.module_zz.model.EnergyVODTO;
import com.velvorio.module_zz.model.LandRoomDecThzThfInfoModel;
import com.velvorio.module_zz.model.TenantsCheckOptionOneVO;
import com.velvorio.module_zz.model.TenantsCheckOptionVO;
import com.velvorio.module_zz.model.UpdateCheckOutSaveModel;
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
 * The fragment implements the controller interface whose pickers, price helpers, load and save
 * methods are all defined below, and it handles every registered click itself in onClick. It needs
 * the record and the mode string from newInstance before its view is built, because initView goes
 * straight on to read both.
 */
public class QtgUpdateCheckOutTenantInfoFragment extends BaseFragment implements UpdateCheckOutTenantInfoFragmentController, View.OnClickListener {
    /**
     * Mode string; the code compares it by equals against 修改退房, 完善退房, 修改换房信息 and 完善换房信息, and by
     * contains("完善") to pick the read-only styling. With any other value initData shows neither
     * section and checkoutAdd keeps url as an empty string.
     */
    private String type;
    private LinearLayout mLlTf, mLlHf, mCheckOutYthLl, mCheckOutSfLl, mCheckOutSfContentLl, mCheckOutDfLl, mCheckOutDfContentLl, mCheckOutQfLl, mCheckOutQfContentLl,
            mCheckOutRzTimeLl, mCheckOutHjrzTimeLl, mCheckOutTfTimeLl, mCheckOutWgfLl, mCheckOutWgfContentLl, mCheckOutWgfTimeLl, mCheckOutWgfHjqjTimeLl, mCheckOutQtfAddLl
            , mCheckOutHfsxfEtLl, mCheckOutHfsxfLl;
    private EditText mCheckOutSyfzEt, mCheckOutFwyjEt, mCheckOutSfHjPriceEt, mCheckOutSfScdsEt, mCheckOutSfBcdsEt, mCheckOutSfDjEt, mCheckOutSfZnjEt,
            mCheckOutDfHjPriceEt, mCheckOutDfScdsEt, mCheckOutDfBcdsEt, mCheckOutDfDjEt, mCheckOutDfZnjEt, mCheckOutQfHjPriceEt, mCheckOutQfScdsEt,
            mCheckOutQfBcdsEt, mCheckOutQfDjEt, mCheckOutQfZnjEt, mCheckOutWgfHjPriceEt, mCheckOutWgfPriceEt, mCheckOutSyfzkcPriceEt, mCheckOutHfsxfEt, mCheckOutCqtsEt, mCheckOutCqPriceEt, mCheckOutWyjPriceEt, mCheckOutWsfPriceEt,
            mCheckOutYxkhEt, mCheckOutYxmcEt, mCheckOutKhxEt, mCheckOutBzEt;
    private TextView mCheckOutTimeTv, mCheckOutPersonTv, mCheckOutSxfPriceTv, mCheckOutWydzTv, mCheckOutRzTimeTv, mCheckOutHjrzTimeTv, mCheckOutTfTimeTv, mCheckOutSfTitleTv,
            mCheckOutDfTitleTv, mCheckOutQfTitleTv, mCheckOutWgfTitleTv, mCheckOutWgfTimeTv, mCheckOutWgfHjqjTimeTv, mCheckOutYtjeTv, mCheckOutNyfTv, mCheckOutQtfTv,
            mCheckOutHfsxfTv, mCheckOutStjeTv, mCheckOutTkxmTv, mCheckOutBzCountTv;
    private ImageView mCheckOutFwyjIv, mCheckOutSfTitleIv, mCheckOutDfTitleIv, mCheckOutQfTitleIv, mCheckOutWgfTitleIv, mCheckOutYxkhIv;
    private RecyclerView mCheckOutYthRv, mCheckOutQtfRv;

    private RoundTextView mCheckOutZcRt, mCheckOutWyRt, mCheckOutBdRt, mCheckOutMqcRt, mCheckOutSaveRt, mCheckOutNextRt;

    private TimePickerView startTimePicker;
    private OptionsPickerView wgfHjqjTimePicker;
    private TimePickerView wgfTimePicker;

    private CheckOutOptionsAdapter checkOutOptionsAdapter;
    private CheckOutOptionsOtherAdapter checkOutOtherAdapter;
    /**
     * Host callback: onCheckOutTenantVideoAndImageReady is called after the next button posts the
     * model, and onEndActivity after a save response with code 200.
     */
    private CheckOutTenantParamsListener paramsListener;

    /**
     * Wheel values for the content-fee period: years 0 to 20, months 0 to 11 and days 0 to 30,
     * filled in initView. Each list starts at 0, so the index the picker reports equals the value,
     * and wgfHjqjSetListener relies on that.
     */
    private ArrayList<Integer> yearList = new ArrayList<>();
    private ArrayList<Integer> mongthList = new ArrayList<>();
    private ArrayList<Integer> dayList = new ArrayList<>();

    /**
     * Upload limits taken from the record's energy picture, check-out picture and check-out video
     * counts. initData replaces each default only when that count is above 0, so a record
     * reporting 0 keeps 5, 10 and 3.
     */
    public int maxTfSdq = 5, maxTfZt = 10, maxTfZtSp = 3;

    /**
     * Type buttons in the order 转出, 违约, 毕单, 免退订. setTypeChange highlights by index into this
     * order, so the list and that index mapping must change together.
     */
    private List<RoundTextView> changeTenantList;
    /**
     * Chosen check-out type, -1 until the user picks one or initData loads it. Type 2 blanks the
     * BackMoney total in setYtPrice, leaves the deposit out of saveData and swaps the next button
     * for a direct save. setTenantDialog uses -1 to prompt for a type before editing.
     */
    private int CheckOutType = -1;

    /**
     * Option lists from checkoutget: costType 1 fills childOptionsAdd, the selectable refund
     * items, and costType 2 fills childOptionsOther, the selectable deductions. They are handed to
     * the choose dialogs as the full set to pick from.
     */
    private List<TenantsCheckOptionOneVO> childOptionsAdd = new ArrayList<>();
    private List<TenantsCheckOptionOneVO> childOptionsOther = new ArrayList<>();
    /**
     * Dic ids currently chosen in each list, as strings. initData seeds them from the record, the
     * confirm listeners replace each with the dialog's selection, and the delete callbacks remove
     * entries from them.
     */
    private List<String> selectDicId = new ArrayList<>();
    private List<String> selectOtherId = new ArrayList<>();
    /**
     * Every input that setEditTextChanged configures. setTypeChange and initData walk it to make
     * the fields focusable once editing is allowed.
     */
    private List<EditText> editTextList;
    /**
     * Collapse toggles read before each tap: true means the next tap expands the section. Water,
     * electricity and gas start false, so their first tap collapses them; the content fee starts
     * true, so its first tap expands it.
     */
    private boolean isShowSf, isShowDf, isShowQf;
    private boolean isShowWgf = true;
    /**
     * Server record being edited. The load steps, the overdue calculation (lease end date and
     * lease price) and the ids in saveData all read it, so it must be set before the view is
     * built.
     */
    private LandRoomDecThzThfInfoModel.DataDTO dataDTO;
    /**
     * Last model built by saveData; each call replaces it.
     */
    private UpdateCheckOutSaveModel.DataDTO model = null;

    /**
     * Image URL copied from the record in initData and kept public for other code to read.
     */
    public String checkOutImgUrl = "";

    //查底弹窗消息
    private String isShowMsg = "";
    /**
     * delayDays is the content-fee period in days, counting 30-day months and 360-day years, and
     * is what setHjPriceOne prices. contentDelayDays and contentDelayMonths hold the same period
     * as separate days and total months. A value of -1 means unset, and saveData only sends values
     * other than -1.
     */
    private int delayDays, contentDelayDays = -1, contentDelayMonths = -1;

    //在住时长
    private int stayYear, stayMonth, stayDay;

    /**
     * Stores the record and the mode string without touching any view. initView reads both, so
     * this must run before it.
     */
    public void setListLandRoom(LandRoomDecThzThfInfoModel.DataDTO dataDTO, String type) {
        this.dataDTO = dataDTO;
        this.type = type;
    }

    public void setParamsListener(CheckOutTenantParamsListener paramsListener) {
        this.paramsListener = paramsListener;
    }

    /**
     * Creates the fragment with the record, the mode and the host callback already in place, which
     * initView and the save paths need.
     */
    public static QtgUpdateCheckOutTenantInfoFragment newInstance(LandRoomDecThzThfInfoModel.DataDTO dataDTO, String type, CheckOutTenantParamsListener paramsListener) {
        QtgUpdateCheckOutTenantInfoFragment fragment = new QtgUpdateCheckOutTenantInfoFragment();
        fragment.setListLandRoom(dataDTO, type);
        fragment.setParamsListener(paramsListener);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_check_out_tenant_info_qtg;
    }

    @Override
    protected void initView() {
        // The guard matters because EventBus throws if the same subscriber registers twice.
        // Registration lets getBankCard receive scan results and is undone in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mLlTf = findViewById(R.id.ll_tf);
        mCheckOutZcRt = findViewById(R.id.check_out_zc_rt);
        mCheckOutWyRt = findViewById(R.id.check_out_wy_rt);
        mCheckOutBdRt = findViewById(R.id.check_out_bd_rt);
        mCheckOutMqcRt = findViewById(R.id.check_out_mqc_rt);
        mCheckOutRzTimeLl = findViewById(R.id.check_out_rz_time_ll);
        mCheckOutRzTimeTv = findViewById(R.id.check_out_rz_time_tv);
        mCheckOutHjrzTimeLl = findViewById(R.id.check_out_hjrz_time_ll);
        mCheckOutHjrzTimeTv = findViewById(R.id.check_out_hjrz_time_tv);
        mCheckOutTfTimeLl = findViewById(R.id.check_out_tf_time_ll);
        mCheckOutTfTimeTv = findViewById(R.id.check_out_tf_time_tv);

        mLlHf = findViewById(R.id.ll_hf);
        mCheckOutTimeTv = findViewById(R.id.check_out_time_tv);
        mCheckOutPersonTv = findViewById(R.id.check_out_person_tv);
        mCheckOutSxfPriceTv = findViewById(R.id.check_out_sxf_price_tv);
        mCheckOutWydzTv = findViewById(R.id.check_out_wydz_tv);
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
        mCheckOutHfsxfEtLl = findViewById(R.id.check_out_hfsxf_et_ll);
        mCheckOutHfsxfEt = findViewById(R.id.check_out_hfsxf_et);
        mCheckOutCqtsEt = findViewById(R.id.check_out_cqts_et);
        mCheckOutCqPriceEt = findViewById(R.id.check_out_cq_price_et);
        mCheckOutWyjPriceEt = findViewById(R.id.check_out_wyj_price_et);
        mCheckOutWsfPriceEt = findViewById(R.id.check_out_wsf_price_et);
        mCheckOutQtfRv = findViewById(R.id.check_out_qtf_rv);
        mCheckOutYtjeTv = findViewById(R.id.check_out_ytje_tv);
        mCheckOutNyfTv = findViewById(R.id.check_out_nyf_tv);
        mCheckOutQtfTv = findViewById(R.id.check_out_qtf_tv);
        mCheckOutHfsxfLl = findViewById(R.id.check_out_hfsxf_ll);
        mCheckOutHfsxfTv = findViewById(R.id.check_out_hfsxf_tv);
        mCheckOutStjeTv = findViewById(R.id.check_out_stje_tv);
        mCheckOutTkxmTv = findViewById(R.id.check_out_tkxm_tv);
        mCheckOutYxkhEt = findViewById(R.id.check_out_yxkh_et);
        mCheckOutYxkhIv = findViewById(R.id.check_out_yxkh_iv);
        mCheckOutYxmcEt = findViewById(R.id.check_out_yxmc_et);
        mCheckOutKhxEt = findViewById(R.id.check_out_khx_et);
        mCheckOutBzEt = findViewById(R.id.check_out_bz_et);
        mCheckOutBzCountTv = findViewById(R.id.check_out_bz_count_tv);
        mCheckOutSaveRt = findViewById(R.id.check_out_save_rt);
        mCheckOutNextRt = findViewById(R.id.check_out_next_rt);

        //初始化周期
        for (int s = 0; s < 21; s++) {
            yearList.add(s);
        }
        for (int s = 0; s < 12; s++) {
            mongthList.add(s);
        }
        for (int s = 0; s < 31; s++) {
            dayList.add(s);
        }

        // Type buttons, the date row, the section headers, both picker rows, the two add rows, the
        // scan icon and both bottom buttons all route to onClick. The EditTexts get their own
        // click and focus handlers in setEditInput.
        setOnclickListeners(this, mCheckOutZcRt, mCheckOutWyRt, mCheckOutBdRt, mCheckOutMqcRt, mCheckOutTfTimeTv, mCheckOutFwyjIv
                , mCheckOutSfLl, mCheckOutDfLl, mCheckOutQfLl, mCheckOutWgfLl, mCheckOutWgfTimeLl
                , mCheckOutWgfHjqjTimeLl, mCheckOutQtfAddLl, mCheckOutYxkhIv, mCheckOutSaveRt, mCheckOutNextRt);

        // Must run after every findViewById above, because it builds the pickers, lists and
        // adapters on these views and then fills them from the record.
        initDefault();
    }

    /**
     * Dispatches by view id. Type buttons go through setdefault, header rows toggle their section
     * through setSdfLinearLayout (0 water, 1 electricity, 2 gas, 3 content fee), and the two add
     * rows open a choose dialog over the server options and the current selection.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.check_out_zc_rt:
                setdefault(1);
                break;
            //违约
            case R.id.check_out_wy_rt:
                setdefault(3);
                break;
            case R.id.check_out_df_ll:
                setSdfLinearLayout(1);
                break;
            case R.id.check_out_bd_rt:
                setdefault(6);
                break;
            case R.id.check_out_mqc_rt:
                setdefault(2);
                break;
            //选择退房时间
            case R.id.check_out_tf_time_tv:
                // The check-out date picker opens only when checkPermission accepts this key;
                // otherwise an authorisation tip is shown and the date stays as loaded.
                if (checkPermission("|agent_update_check_time|")) {
                    startTimePicker.show();
                } else {
                    ToasterUtils.show(getString(R.string.auth_tip));
                }
                break;
            case R.id.check_out_fwyj_iv:
                //添加
                CheckOutOptionsChooseDialog dialog1 = new CheckOutOptionsChooseDialog("添加剩余费用", childOptionsAdd, selectDicId, deliverConfirmListener, "add");
                dialog1.show(this.getChildFragmentManager(), "ChildOptionDialog");
                break;
            case R.id.check_out_sf_ll:
                setSdfLinearLayout(0);
                break;
            case R.id.check_out_qf_ll:
                setSdfLinearLayout(2);
                break;
            case R.id.check_out_wgf_ll:
                setSdfLinearLayout(3);
                break;
            case R.id.check_out_wgf_time_ll:
                wgfTimePicker.show();
                break;
            case R.id.check_out_wgf_hjqj_time_ll:
                wgfHjqjTimePicker.show();
                break;
            case R.id.check_out_qtf_add_ll:
                //添加
                CheckOutOptionsChooseDialog dialog2 = new CheckOutOptionsChooseDialog("添加应扣其他费", childOptionsOther, selectOtherId, deliverOtherConfirmListener, "add");
                dialog2.show(this.getChildFragmentManager(), "ChildOptionDialog");
                break;
            case R.id.check_out_yxkh_iv:
                // Argument 2 selects the bank-card scan once the camera and storage permissions
                // are granted.
                checkPhonePermissions(2);
                break;
            case R.id.check_out_save_rt:
                // This button is only visible for type 2. The model is built from the current
                // views and posted straight to the update or perfect endpoint.
                checkoutAdd(saveData());
                break;
            case R.id.check_out_next_rt:
                // isNext is false after setCheckDsHj found an inconsistent meter reading pair. In
                // that case the first tap only runs setCheckDs("保存"), which toasts and clears the
                // offending reading, and sets isNext. The next tap then posts the model over
                // EventBus and tells the host to continue.
                if (isNext) {
                    UpdateCheckOutSaveModel.DataDTO dataDTO = saveData();
                    EventBus.getDefault().post(dataDTO);
                    paramsListener.onCheckOutTenantVideoAndImageReady();
                } else {
                    setCheckDs("保存");
                    isNext = true;
                }
                break;
        }
    }

    /**
     * 四种状态更新: the type buttons pass 1 (转出), 3 (违约), 6 (毕单) or 2 (免退订).
     */
    @Override
    public void setdefault(int direction) {
        // Delegates to changeTenantType so the 违约 date check runs before the type is applied.
        changeTenantType(direction);
    }

    /**
     * Applies a type the user picked. For 违约 it first compares the check-out date with the lease
     * end using the same positive-distance test as setCqTime, and shows TenantDialog variant 8
     * when the distance is positive. The type is applied either way.
     */
    public void changeTenantType(int type) {
        if (type == 3) {//违约
            double expireTime = DateUtils.getDistanceTime(mCheckOutTfTimeTv.getText().toString(), dataDTO.getLeaseEndtime());
            if (expireTime > 0) {
                TenantDialog dialog = new TenantDialog(8);
                dialog.show(this.getChildFragmentManager(), "TenantDialog");
            }
        }
        setTypeChange(type);
    }

    /**
     * Stores the type and restyles the form. initData also calls it with the record's stored type,
     * and that path skips the 违约 dialog in changeTenantType.
     */
    private void setTypeChange(int result) {
        CheckOutType = result;
        // Type 2 saves directly from this fragment; every other type goes on through the next
        // button instead.
        if (result == 2) {
            mCheckOutSaveRt.setVisibility(View.VISIBLE);
            mCheckOutNextRt.setVisibility(View.GONE);
        } else {
            mCheckOutSaveRt.setVisibility(View.GONE);
            mCheckOutNextRt.setVisibility(View.VISIBLE);
        }

        // Maps the type code to its button position in changeTenantList: 1 to 0, 3 to 1, 6 to 2
        // and 2 to 3. Any other code, including -1, highlights position 1.
        int index = (result == 1) ? 0 : (result == 2) ? 3 : (result == 3) ? 1 : (result == 6) ? 2 : 1;
        // In the 完善 modes the same colours carry a 0x50 alpha prefix, so the disabled buttons look
        // grayed out while still showing the selection.
        if (type.contains("完善")) {
            for (int i = 0; i < changeTenantList.size(); i++) {
                changeTenantList.get(i).getDelegate().setBackgroundColor(Color.parseColor(i == index ? "#503665C0" : "#50FFFFFF"));
                changeTenantList.get(i).setTextColor(Color.parseColor(i == index ? "#50ffffff" : "#50526663"));
            }
        } else {
            for (int i = 0; i < changeTenantList.size(); i++) {
                changeTenantList.get(i).getDelegate().setBackgroundColor(Color.parseColor(i == index ? "#3665C0" : "#FFFFFF"));
                changeTenantList.get(i).setTextColor(Color.parseColor(i == index ? "#ffffff" : "#526663"));
            }
        }


        // Type 2 hides the stay rows and the refund-items section. saveData still reads the stay
        // time text and the refund-item adapter.
        if (result == 2) {
            mCheckOutRzTimeLl.setVisibility(View.GONE);
            mCheckOutHjrzTimeLl.setVisibility(View.GONE);
            mCheckOutYthLl.setVisibility(View.GONE);
        } else {
            mCheckOutRzTimeLl.setVisibility(View.VISIBLE);
            mCheckOutHjrzTimeLl.setVisibility(View.VISIBLE);
            mCheckOutYthLl.setVisibility(View.VISIBLE);
        }

        // Fields start unfocusable in setEditInput, so a tap first asks for a type. Choosing any
        // type unlocks all of them.
        for (int k = 0; k < editTextList.size(); k++) {
            editTextList.get(k).setFocusableInTouchMode(true);
            editTextList.get(k).setFocusable(true);
        }
    }

    /**
     * Order matters here. The button list must exist before initData calls setTypeChange. The
     * EditTexts must be collected before setTypeChange walks editTextList. Both adapters must
     * exist before initGrayData and initData call them.
     */
    @Override
    public void initDefault() {

        changeTenantList = new ArrayList<>();
        changeTenantList.add(mCheckOutZcRt);
        changeTenantList.add(mCheckOutWyRt);
        changeTenantList.add(mCheckOutBdRt);
        changeTenantList.add(mCheckOutMqcRt);
        //初始化时间
        startTimePicker = initCustomTimePicker(startSetListener);
        // The three pickers are built once. Their listeners refer back to these fields to call
        // returnData and dismiss, so the fields must stay assigned while a picker is showing.
        wgfTimePicker = initCustomTimePickerDay(wgfSetListener);
        wgfHjqjTimePicker = initCustomTimePickerMonth(wgfHjqjSetListener);

        // Sets input types, watchers and click and focus handlers. The watchers stay silent until
        // initData ends, because isShowGray is false during loading.
        setEditTextChanged();


        //初始化可选项（加）
        checkoutget(1);
        // checkoutget(1) above runs asynchronously. This adapter starts empty and is filled from
        // the record in initData, while the server's option list reaches childOptionsAdd later.
        checkOutOptionsAdapter = new CheckOutOptionsAdapter(R.layout.adapter_check_out_options_info, new ArrayList<>());
        checkOutOptionsAdapter.setAttentionClickListener(attentionClickListener);
        mCheckOutYthRv.setLayoutManager(new LinearLayoutManager(proConText));
        mCheckOutYthRv.setAdapter(checkOutOptionsAdapter);


        //初始化可选项(减)
        checkoutget(2);
        // The same applies to deductions: checkoutget(2) fills childOptionsOther in the background
        // while this adapter is filled from the record.
        checkOutOtherAdapter = new CheckOutOptionsOtherAdapter(R.layout.adapter_check_out_options_info, new ArrayList<>());
        checkOutOtherAdapter.setAttentionClickListener(attentionOtherClickListener);
        mCheckOutQtfRv.setLayoutManager(new LinearLayoutManager(proConText));
        mCheckOutQtfRv.setAdapter(checkOutOtherAdapter);

        // Loading must come last, after both adapters exist.
        initGrayData();
    }


    /**
     * Turns the watchers off for loading, applies the read-only styling in the 完善 modes, and then
     * calls initData in every mode, which turns the watchers back on.
     */
    private void initGrayData() {
        // While this is false, onTextReady returns at once, so the setText calls made during
        // loading do not recompute totals or start bank lookups.
        isShowGray = false;
        if (type.contains("完善")) {
            checkOutOptionsAdapter.setMsgResult("完善");
            checkOutOtherAdapter.setMsgResult("完善");
            //修改单据样式
            {
                // In the 完善 modes the type buttons, the check-out date, the deposit refund and the
                // ProceduresMoney fields are always locked. The fields below are locked only when
                // the record already has a value for them.
                mCheckOutZcRt.setEnabled(false);
                mCheckOutWyRt.setEnabled(false);
                mCheckOutBdRt.setEnabled(false);
                mCheckOutMqcRt.setEnabled(false);
                mCheckOutRzTimeTv.setTextColor(getResources().getColor(R.color.hint_text_color));
                mCheckOutHjrzTimeTv.setTextColor(getResources().getColor(R.color.hint_text_color));
                mCheckOutTfTimeTv.setEnabled(false);
                mCheckOutTfTimeTv.setTextColor(getResources().getColor(R.color.hint_text_color));
                mCheckOutFwyjEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                mCheckOutFwyjEt.setEnabled(false);
                mCheckOutHfsxfTv.setTextColor(getResources().getColor(R.color.hint_text_color));
                mCheckOutHfsxfTv.setEnabled(false);
                mCheckOutHfsxfEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                mCheckOutHfsxfEt.setEnabled(false);

                // Each energy field is disabled only when the record's value is non-null, so the
                // missing ones stay editable for completion.
                if (dataDTO.getEnergyVO() != null) {
                    EnergyVODTO energyVODTO = dataDTO.getEnergyVO();
                    if (energyVODTO.getWaterTotolFee() != null) {
                        mCheckOutSfHjPriceEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                        mCheckOutSfHjPriceEt.setEnabled(false);
                    }

                    if (energyVODTO.getWaterPreBase() != null) {
                        mCheckOutSfScdsEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                        mCheckOutSfScdsEt.setEnabled(false);
                    }

                    if (energyVODTO.getWaterNowBase() != null) {
                        mCheckOutSfBcdsEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                        mCheckOutSfBcdsEt.setEnabled(false);
                    }

                    if (energyVODTO.getWaterUnitPrice() != null) {
                        mCheckOutSfDjEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                        mCheckOutSfDjEt.setEnabled(false);
                    }

                    if (energyVODTO.getWaterLateFee() != null) {
                        mCheckOutSfZnjEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                        mCheckOutSfZnjEt.setEnabled(false);
                    }

                    if (energyVODTO.getEleTotolFee() != null) {
                        mCheckOutDfHjPriceEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                        mCheckOutDfHjPriceEt.setEnabled(false);
                    }

                    if (energyVODTO.getElePreBase() != null) {
                        mCheckOutDfScdsEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                        mCheckOutDfScdsEt.setEnabled(false);
                    }

                    if (energyVODTO.getEleNowBase() != null) {
                        mCheckOutDfBcdsEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                        mCheckOutDfBcdsEt.setEnabled(false);
                    }

                    if (energyVODTO.getEleUnitPrice() != null) {
                        mCheckOutDfDjEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                        mCheckOutDfDjEt.setEnabled(false);
                    }

                    if (energyVODTO.getEleLateFee() != null) {
                        mCheckOutDfZnjEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                        mCheckOutDfZnjEt.setEnabled(false);
                    }

                    if (energyVODTO.getGasTotolFee() != null) {
                        mCheckOutQfHjPriceEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                        mCheckOutQfHjPriceEt.setEnabled(false);
                    }

                    if (energyVODTO.getGasPreBase() != null) {
                        mCheckOutQfScdsEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                        mCheckOutQfScdsEt.setEnabled(false);
                    }

                    if (energyVODTO.getGasNowBase() != null) {
                        mCheckOutQfBcdsEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                        mCheckOutQfBcdsEt.setEnabled(false);
                    }

                    if (energyVODTO.getGasUnitPrice() != null) {
                        mCheckOutQfDjEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                        mCheckOutQfDjEt.setEnabled(false);
                    }

                    if (energyVODTO.getGasLateFee() != null) {
                        mCheckOutQfZnjEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                        mCheckOutQfZnjEt.setEnabled(false);
                    }

                    if (energyVODTO.getContentTotolFee() != null) {
                        mCheckOutWgfHjPriceEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                        mCheckOutWgfHjPriceEt.setEnabled(false);
                    }

                    if (energyVODTO.getContentFeeTime() != null) {
                        mCheckOutWgfTimeTv.setTextColor(getResources().getColor(R.color.hint_text_color));
                        mCheckOutWgfTimeTv.setEnabled(false);
                    }

                    if (energyVODTO.getContentUnitPrice() != null) {
                        mCheckOutWgfPriceEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                        mCheckOutWgfPriceEt.setEnabled(false);
                    }

                    // The period row is locked when either part of the stored period exists.
                    if (energyVODTO.getContentDelayDays() != null || energyVODTO.getContentDelayMonths() != null) {
                        mCheckOutWgfHjqjTimeLl.setEnabled(false);
                        mCheckOutWgfHjqjTimeTv.setTextColor(getResources().getColor(R.color.hint_text_color));
                    }
                }

                // Overdue days arrive as a string, so the check is for emptiness; the money fields
                // below only need a non-null value.
                if (!TextUtils.isEmpty(dataDTO.getExceedDay())) {
                    mCheckOutCqtsEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                    mCheckOutCqtsEt.setEnabled(false);
                }

                if (dataDTO.getExceedMoney() != null) {
                    mCheckOutCqPriceEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                    mCheckOutCqPriceEt.setEnabled(false);
                }

                if (dataDTO.getLiquidatedDamages() != null) {
                    mCheckOutWyjPriceEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                    mCheckOutWyjPriceEt.setEnabled(false);
                }

                if (dataDTO.getCleanMoney() != null) {
                    mCheckOutWsfPriceEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                    mCheckOutWsfPriceEt.setEnabled(false);
                }

                // These four TextViews are written by the price helpers, so only their colour
                // changes; none of them is disabled.
                if (dataDTO.getBackMoney() != null) {
                    mCheckOutYtjeTv.setTextColor(getResources().getColor(R.color.hint_text_color));
                }

                if (dataDTO.getDeductEnergyMoney() != null) {
                    mCheckOutNyfTv.setTextColor(getResources().getColor(R.color.hint_text_color));
                }

                if (dataDTO.getDeductions() != null) {
                    mCheckOutQtfTv.setTextColor(getResources().getColor(R.color.hint_text_color));
                }

                if (dataDTO.getTrueBackMoney() != null) {
                    mCheckOutStjeTv.setTextColor(getResources().getColor(R.color.hint_text_color));
                }

                // The bank and remark fields count as filled only when they are non-null and
                // non-empty.
                if (dataDTO.getAccountName() != null && !TextUtils.isEmpty(dataDTO.getAccountName())) {
                    mCheckOutTkxmTv.setTextColor(getResources().getColor(R.color.hint_text_color));
                    mCheckOutTkxmTv.setEnabled(false);
                }

                if (dataDTO.getAccountNumber() != null && !TextUtils.isEmpty(dataDTO.getAccountNumber())) {
                    mCheckOutYxkhEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                    mCheckOutYxkhEt.setEnabled(false);
                }
                //银行名称和支行
                if (dataDTO.getTransferBank() != null && !TextUtils.isEmpty(dataDTO.getTransferBank())) {
                    mCheckOutYxmcEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                    mCheckOutYxmcEt.setEnabled(false);
                }
                if (dataDTO.getTransferBankOther() != null && !TextUtils.isEmpty(dataDTO.getTransferBankOther())) {
                    mCheckOutKhxEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                    mCheckOutKhxEt.setEnabled(false);
                }
                if (dataDTO.getCheckOutRemark() != null && !TextUtils.isEmpty(dataDTO.getCheckOutRemark())) {
                    mCheckOutBzEt.setTextColor(getResources().getColor(R.color.hint_text_color));
                    mCheckOutBzEt.setEnabled(false);
                }
            }
        }
        // Runs in every mode, not only in the 完善 modes.
        initData();
    }

    /**
     * Copies the record into the form. The mode decides which top section is shown, while refund
     * items, energy values, deductions, totals and bank fields are filled the same way in all
     * modes. Numbers go through ConvertUtil.roundOne with 2, and null values become empty text.
     */
    private void initData() {
        if (dataDTO.getEnergyPicCount() > 0) {
            maxTfSdq = dataDTO.getEnergyPicCount();
        }
        if (dataDTO.getCheckOutPicCount() > 0) {
            maxTfZt = dataDTO.getCheckOutPicCount();
        }
        if (dataDTO.getCheckOutVideoCount() > 0) {
            maxTfZtSp = dataDTO.getCheckOutVideoCount();
        }
        checkOutImgUrl = dataDTO.getCheckOutImgUrl();

        // Check-out modes show the check-out section and apply the stored type, which also unlocks
        // the fields and picks the bottom button. They hide the ProceduresMoney rows.
        if (type.equals("修改退房") || type.equals("完善退房")) {
            mLlTf.setVisibility(View.VISIBLE);
            mLlHf.setVisibility(View.GONE);

            mCheckOutRzTimeTv.setText(dataDTO.getStayTime());
            mCheckOutTfTimeTv.setText(dataDTO.getCheckOutTime());
            mCheckOutFwyjEt.setText(ConvertUtil.roundOne(dataDTO.getBackDepositMoney(), 2));
            setTypeChange(dataDTO.getCheckOutType());

            mCheckOutHfsxfLl.setVisibility(View.GONE);
            mCheckOutHfsxfEtLl.setVisibility(View.GONE);

            //在住时长
            stayYear = dataDTO.getStayYear();
            // Stay length is taken as stored, not recomputed. setStayTime replaces it only when a
            // new check-out date is picked.
            stayMonth = dataDTO.getStayMonth();
            stayDay = dataDTO.getStayDay();
            mCheckOutHjrzTimeTv.setText(dataDTO.getStayYear() + "年" + dataDTO.getStayMonth() + "月" + dataDTO.getStayDay() + "天");
        } else if (type.equals("修改换房信息") || type.equals("完善换房信息")) {
            // Room-change modes show the other section and do not call setTypeChange, so
            // CheckOutType stays -1 and the loop below unlocks the fields instead.
            mLlTf.setVisibility(View.GONE);
            mLlHf.setVisibility(View.VISIBLE);

            mCheckOutTimeTv.setText(dataDTO.getCheckOutTime());
            mCheckOutPersonTv.setText(dataDTO.getCreaterName());
            mCheckOutSxfPriceTv.setText(ConvertUtil.roundOne(dataDTO.getProceduresMoney(), 2) + "元");
            mCheckOutWydzTv.setText(dataDTO.getAddress());
            mCheckOutFwyjEt.setText(ConvertUtil.roundOne(dataDTO.getBackDepositMoney(), 2));

            for (int k = 0; k < editTextList.size(); k++) {
                editTextList.get(k).setFocusableInTouchMode(true);
                editTextList.get(k).setFocusable(true);
            }

            // ProceduresMoney appears both in the summary line and in the editable field, and
            // setSjPrice subtracts the value of the editable field.
            mCheckOutHfsxfLl.setVisibility(View.VISIBLE);
            mCheckOutHfsxfEtLl.setVisibility(View.VISIBLE);
            mCheckOutHfsxfTv.setText(ConvertUtil.roundOne(dataDTO.getProceduresMoney(), 2));
            mCheckOutHfsxfEt.setText(ConvertUtil.roundOne(dataDTO.getProceduresMoney(), 2));
        }

        //其他信息
        if (dataDTO.getOtherBack() != null && dataDTO.getOtherBack().size() > 0) {
            // The record's refund items go straight into the adapter, and their dic ids into
            // selectDicId, so the choose dialog receives them as the current selection.
            checkOutOptionsAdapter.setList(dataDTO.getOtherBack());
            for (int i = 0; i < dataDTO.getOtherBack().size(); i++) {
                selectDicId.add(String.valueOf(dataDTO.getOtherBack().get(i).getDicId()));
            }
        }
        // Energy values are filled only when the record has an energy object. Otherwise the period
        // fields stay -1 and saveData leaves them out.
        if (dataDTO.getEnergyVO() != null) {
            EnergyVODTO energyVODTO = dataDTO.getEnergyVO();
            mCheckOutSfHjPriceEt.setText(energyVODTO.getWaterTotolFee() != null ? ConvertUtil.roundOne(energyVODTO.getWaterTotolFee(), 2) : "");
            mCheckOutSfScdsEt.setText(energyVODTO.getWaterPreBase() != null ? ConvertUtil.roundOne(energyVODTO.getWaterPreBase(), 2) : "");
            mCheckOutSfBcdsEt.setText(energyVODTO.getWaterNowBase() != null ? ConvertUtil.roundOne(energyVODTO.getWaterNowBase(), 2) : "");
            mCheckOutSfDjEt.setText(energyVODTO.getWaterUnitPrice() != null ? ConvertUtil.roundOne(energyVODTO.getWaterUnitPrice(), 2) : "");
            mCheckOutSfZnjEt.setText(energyVODTO.getWaterLateFee() != null ? ConvertUtil.roundOne(energyVODTO.getWaterLateFee(), 2) : "");

            mCheckOutDfHjPriceEt.setText(energyVODTO.getEleTotolFee() != null ? ConvertUtil.roundOne(energyVODTO.getEleTotolFee(), 2) : "");
            mCheckOutDfScdsEt.setText(energyVODTO.getElePreBase() != null ? ConvertUtil.roundOne(energyVODTO.getElePreBase(), 2) : "");
            mCheckOutDfBcdsEt.setText(energyVODTO.getEleNowBase() != null ? ConvertUtil.roundOne(energyVODTO.getEleNowBase(), 2) : "");
            mCheckOutDfDjEt.setText(energyVODTO.getEleUnitPrice() != null ? ConvertUtil.roundOne(energyVODTO.getEleUnitPrice(), 2) : "");
            mCheckOutDfZnjEt.setText(energyVODTO.getEleLateFee() != null ? ConvertUtil.roundOne(energyVODTO.getEleLateFee(), 2) : "");

            mCheckOutQfHjPriceEt.setText(energyVODTO.getGasTotolFee() != null ? ConvertUtil.roundOne(energyVODTO.getGasTotolFee(), 2) : "");
            mCheckOutQfScdsEt.setText(energyVODTO.getGasPreBase() != null ? ConvertUtil.roundOne(energyVODTO.getGasPreBase(), 2) : "");
            mCheckOutQfBcdsEt.setText(energyVODTO.getGasNowBase() != null ? ConvertUtil.roundOne(energyVODTO.getGasNowBase(), 2) : "");
            mCheckOutQfDjEt.setText(energyVODTO.getGasUnitPrice() != null ? ConvertUtil.roundOne(energyVODTO.getGasUnitPrice(), 2) : "");
            mCheckOutQfZnjEt.setText(energyVODTO.getGasLateFee() != null ? ConvertUtil.roundOne(energyVODTO.getGasLateFee(), 2) : "");

            mCheckOutWgfHjPriceEt.setText(energyVODTO.getContentTotolFee() != null ? ConvertUtil.roundOne(energyVODTO.getContentTotolFee(), 2) : "");
            if (energyVODTO.getContentFeeTime() != null) {
                mCheckOutWgfTimeTv.setText(energyVODTO.getContentFeeTime());
            } else {
                mCheckOutWgfTimeTv.setText("");
            }

            // Rebuilds the period text and delayDays from the stored months and days.
            setContentDelay(dataDTO.getEnergyVO());
            mCheckOutWgfPriceEt.setText(energyVODTO.getContentUnitPrice() != null ? ConvertUtil.roundOne(energyVODTO.getContentUnitPrice(), 2) : "");
        }
        // Overdue days arrive as a string. They are converted to a number and then formatted like
        // the money fields.
        mCheckOutCqtsEt.setText(dataDTO.getExceedDay() != null ? ConvertUtil.roundOne(ConvertUtil.convertToDouble(dataDTO.getExceedDay(), 0), 2) : "");
        mCheckOutCqPriceEt.setText(dataDTO.getExceedMoney() != null ? ConvertUtil.roundOne(dataDTO.getExceedMoney(), 2) : "");
        mCheckOutWyjPriceEt.setText(dataDTO.getLiquidatedDamages() != null ? ConvertUtil.roundOne(dataDTO.getLiquidatedDamages(), 2) : "");
        mCheckOutWsfPriceEt.setText(dataDTO.getCleanMoney() != null ? ConvertUtil.roundOne(dataDTO.getCleanMoney(), 2) : "");

        // Deductions mirror the refund items: the adapter gets the list, and selectOtherId gets
        // the dic ids.
        if (dataDTO.getOtherDeduct() != null && dataDTO.getOtherDeduct().size() > 0) {
            checkOutOtherAdapter.setList(dataDTO.getOtherDeduct());
            for (int i = 0; i < dataDTO.getOtherDeduct().size(); i++) {
                selectOtherId.add(String.valueOf(dataDTO.getOtherDeduct().get(i).getDicId()));
            }
        }

        // Totals are shown as stored, not recomputed, because the watchers are still off at this
        // point.
        mCheckOutYtjeTv.setText(dataDTO.getBackMoney() != null ? ConvertUtil.roundOne(dataDTO.getBackMoney(), 2) : "");
        mCheckOutNyfTv.setText(dataDTO.getDeductEnergyMoney() != null ? ConvertUtil.roundOne(dataDTO.getDeductEnergyMoney(), 2) : "");
        mCheckOutQtfTv.setText(dataDTO.getDeductions() != null ? ConvertUtil.roundOne(dataDTO.getDeductions(), 2) : "");
        mCheckOutStjeTv.setText(dataDTO.getTrueBackMoney() != null ? ConvertUtil.roundOne(dataDTO.getTrueBackMoney(), 2) : "");

        if (dataDTO.getAccountName() != null) {
            mCheckOutTkxmTv.setText(dataDTO.getAccountName());
        } else {
            mCheckOutTkxmTv.setText("");
        }

        if (dataDTO.getAccountNumber() != null) {
            mCheckOutYxkhEt.setText(dataDTO.getAccountNumber());
        } else {
            mCheckOutYxkhEt.setText("");
        }
        if (dataDTO.getTransferBank() != null) {
            mCheckOutYxmcEt.setText(dataDTO.getTransferBank());
        } else {
            mCheckOutYxmcEt.setText("");
        }
        if (dataDTO.getTransferBankOther() != null) {
            mCheckOutKhxEt.setText(dataDTO.getTransferBankOther());
        } else {
            mCheckOutKhxEt.setText("");
        }
        if (dataDTO.getCheckOutRemark() != null) {
            mCheckOutBzEt.setText(dataDTO.getCheckOutRemark());
        } else {
            mCheckOutBzEt.setText("");
        }
        // From here on, edits recompute the totals.
        isShowGray = true;
    }

    /**
     * Turns the stored period into the picker's text and into delayDays. Stored months of 12 or
     * more are split into years and remaining months, and parts that stay -1 are left out of the
     * text. Example: 14 months and 5 days give 1年2月5天 and delayDays = 360 + 60 + 5 = 425. Exactly
     * 12 months with no days gives 1年 and 360.
     */
    private void setContentDelay(EnergyVODTO energyVODTO) {
        int years = -1;
        int months = -1;
        int days = -1;

        // contentDelayMonths keeps the raw stored value even when it is 0 or negative, so saveData
        // sends it back unchanged.
        if (energyVODTO.getContentDelayMonths() != null) {
            contentDelayMonths = energyVODTO.getContentDelayMonths();
            int month = energyVODTO.getContentDelayMonths();
            if (month > 0) {
                // month / 12 is integer division done before the value is widened to double, so 14
                // gives 1 year. A remainder of 0 leaves months at -1, which drops 月 from the text.
                if (month >= 12) {
                    double yearCount = month / 12;
                    Double yearData = new Double(yearCount);
                    years = yearData.intValue();
                    double monthCount = month % 12;
                    if (monthCount > 0) {
                        Double monthData = new Double(monthCount);
                        months = monthData.intValue();
                    }
                } else {
                    Double monthData = new Double(month);
                    months = monthData.intValue();
                }
            }
        }

        // Days are taken as stored. A negative value is kept in contentDelayDays but left out of
        // the text and counted as 0 in delayDays.
        if (energyVODTO.getContentDelayDays() != null) {
            days = energyVODTO.getContentDelayDays();
            contentDelayDays = days;
        }

        String month = "";
        if (years >= 0) {
            month += years + "年";
        }
        if (months >= 0) {
            month += months + "月";
        }
        if (days >= 0) {
            month += days + "天";
        }
        int day = (years >= 0 ? years * 12 * 30 : 0) + (months >= 0 ? months * 30 : 0) + Math.max(days, 0);
        delayDays = day;
        mCheckOutWgfHjqjTimeTv.setText(month);
    }

    /**
     * Gate for editing in the check-out modes. While no type is chosen it shows TenantDialog
     * variant 7 and returns false. The callers in this class only use it for the dialog.
     */
    @Override
    public boolean setTenantDialog() {
        if (this.CheckOutType == -1) {
            TenantDialog dialog = new TenantDialog(7);
            dialog.show(this.getChildFragmentManager(), "TenantDialog");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Toggles one collapsible section (0 water, 1 electricity, 2 gas, 3 content fee) and flips its
     * flag. The arrow icon follows the new visibility.
     */
    public void setSdfLinearLayout(int type) {
        if (type == 0) {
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
        if (type == 1) {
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
        if (type == 2) {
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
        if (type == 3) {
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
     * ----------------------------------时间选择器---------------------------------------
     **/
    @Override
    public TimePickerView initCustomTimePicker(PickTimeSetListener pickTimeSetListener) {
        // Builds the check-out date picker with year, month and day columns. The preselected date
        // is the current time plus 24 hours. A chosen date reaches the listener only when the
        // custom layout's confirm button calls returnData.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(selectedDate.getTimeInMillis() + 24 * 3600 * 1000);

        int year = endDate.get(Calendar.YEAR);
        startDate.set(year, 0, 1);
        endDate.set(year + 20, 11, 31);

        // Both the selection callback and the custom layout are forwarded to the given listener,
        // so one PickTimeSetListener supplies the button wiring and the result handling.
        return new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                pickTimeSetListener.onTimeSelect(date, v);
            }
        })
                .setDate(selectedDate)
                .setLayoutRes(R.layout.dialog_date_select, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        pickTimeSetListener.customLayout(v);
                    }
                })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.8f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .setDecorView((ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
    }

    /**
     * Month picker for the content-fee start. It preselects now and shows only the year and month
     * columns, and its listener formats the result as yyyy-MM.
     */
    public TimePickerView initCustomTimePickerDay(PickTimeSetListener pickTimeSetListener) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(selectedDate.getTimeInMillis());

        int year = endDate.get(Calendar.YEAR);
        startDate.set(year, 0, 1);
        endDate.set(year + 20, 11, 31);

        return new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                pickTimeSetListener.onTimeSelect(date, v);
            }
        })
                .setDate(selectedDate)
                .setLayoutRes(R.layout.dialog_date_select, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        pickTimeSetListener.customLayout(v);
                    }
                })
                //只显示年月
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.8f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .setDecorView((ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
    }

    /**
     * 仅有 年，月，天 的不联动多级选择器
     */
    @SuppressWarnings("unchecked")
    @Override
    public OptionsPickerView initCustomTimePickerMonth(PickTimeSetListener pickTimeSetListener) {
        // Three independent wheels for the years, months and days of the content-fee period, and
        // the listener receives the three indices. The custom layout relabels the two buttons and
        // then lets the listener wire them.
        final OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                pickTimeSetListener.onOptionsSelect(option1, option2, option3, v);
            }
        })
                .setLayoutRes(R.layout.dialog_options_select, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tv_complete = (TextView) v.findViewById(R.id.tv_complete);
                        TextView tv_clear = (TextView) v.findViewById(R.id.tv_clear);
                        tv_complete.setText("确定");
                        tv_clear.setText("取消");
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
        //不联动的多级选项
        pvNoLinkOptions.setNPicker(yearList, mongthList, dayList);
        // Starts at 0年0月0天. Each list starts at 0, so every index equals its value.
        pvNoLinkOptions.setSelectOptions(0, 0, 0);

        return pvNoLinkOptions;
    }

    /**
     * Formats as yyyy-MM-dd. The check-out date view holds this format, and the DateUtils calls
     * read it back from there.
     */
    @Override
    public String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Listener for the check-out date picker.
     */
    PickTimeSetListener startSetListener = new PickTimeSetListener() {
        @Override
        public void customLayout(View v) {
            TextView tv_complete = (TextView) v.findViewById(R.id.tv_complete);
            TextView tv_clear = (TextView) v.findViewById(R.id.tv_clear);
            // Confirm pushes the current wheel values to onTimeSelect through returnData and then
            // closes the picker; cancel only closes it.
            tv_complete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (startTimePicker != null) {
                        startTimePicker.returnData();
                    }
                    startTimePicker.dismiss();
                }
            });
            tv_clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startTimePicker.dismiss();
                }
            });
        }

        // A new date drives three recomputations, each of which reads the check-out date view, so
        // its text must be set first: stay length, then the content-fee period and fee, then the
        // overdue days and their charge.
        @Override
        public void onTimeSelect(Date date, View v) {
            mCheckOutTfTimeTv.setText(getTime(date));
            setStayTime();
            setQjTime();
            setCqTime();
        }

        @Override
        public void onOptionsSelect(int option1, int option2, int option3, View v) {

        }
    };


    /**
     * Listener for the content-fee month picker.
     */
    PickTimeSetListener wgfSetListener = new PickTimeSetListener() {
        @Override
        public void customLayout(View v) {
            TextView tv_complete = (TextView) v.findViewById(R.id.tv_complete);
            TextView tv_clear = (TextView) v.findViewById(R.id.tv_clear);
            tv_complete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (wgfTimePicker != null) {
                        wgfTimePicker.returnData();
                    }
                    wgfTimePicker.dismiss();
                }
            });
            tv_clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wgfTimePicker.dismiss();
                }
            });
        }

        @Override
        public void onTimeSelect(Date date, View v) {
            // Stores the month as yyyy-MM, which setQjTime passes to DateUtils as the start of the
            // period.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
            mCheckOutWgfTimeTv.setText(format.format(date));
            setQjTime();
        }

        @Override
        public void onOptionsSelect(int option1, int option2, int option3, View v) {

        }
    };

    /**
     * Listener for the period wheels.
     */
    PickTimeSetListener wgfHjqjSetListener = new PickTimeSetListener() {
        @Override
        public void customLayout(View v) {
            TextView tv_complete = (TextView) v.findViewById(R.id.tv_complete);
            TextView tv_clear = (TextView) v.findViewById(R.id.tv_clear);
            tv_complete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (wgfHjqjTimePicker != null) {
                        wgfHjqjTimePicker.returnData();
                    }
                    wgfHjqjTimePicker.dismiss();
                }
            });
            tv_clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wgfHjqjTimePicker.dismiss();
                }
            });
        }

        @Override
        public void onTimeSelect(Date date, View v) {

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            mCheckOutWgfHjqjTimeTv.setText(calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月"
                    + calendar.get(Calendar.DAY_OF_MONTH) + "天");
        }

        @Override
        public void onOptionsSelect(int option1, int option2, int option3, View v) {
            // Converts the wheels using 30-day months and 360-day years. Example: 1, 2 and 5 give
            // 360 + 60 + 5 = 425 days, contentDelayMonths 14 and contentDelayDays 5. The content
            // fee is then recomputed from delayDays.
            int day = (option1 * 12 * 30) + (option2 * 30) + option3;
            delayDays = day;
            contentDelayDays = option3;
            contentDelayMonths = option1 * 12 + option2;
            mCheckOutWgfHjqjTimeTv.setText(option1 + "年" + option2 + "月" + option3 + "天");
            setHjPriceOne(mCheckOutWgfHjqjTimeTv.getText().toString(), mCheckOutWgfPriceEt.getText().toString(), mCheckOutWgfHjPriceEt);
        }
    };

    /**
     * Merges the dialog's selection into the refund-item list. Items no longer selected are
     * dropped, newly selected ones are appended, and items already present keep their entered
     * amounts.
     */
    CheckOutOptionsChooseConfirmListener deliverConfirmListener = new CheckOutOptionsChooseConfirmListener() {
        @Override
        public void onChildOptionConfirm(List<TenantsCheckOptionVO> options, List<String> selectIds) {
            // The dialog's list object replaces the fragment's, so later deletes change that list.
            selectDicId = selectIds;
            //移除本集合
            for (int i = checkOutOptionsAdapter.getData().size() - 1; i >= 0; i--) {
                // Walks backwards so removals don't shift indices still to be visited. Items with
                // isDeposit 1 stay even when they are deselected.
                if (!selectDicId.contains(checkOutOptionsAdapter.getData().get(i).getDicId())) {
                    if (checkOutOptionsAdapter.getData().get(i).getIsDeposit() != 1) {
                        checkOutOptionsAdapter.getData().remove(i);
                    }
                }
            }

            // Appends only options whose dic id is selected and not yet in the list. Example: the
            // list [A, B with isDeposit 1], the selection {A, C} and the options [A, B, C] end as
            // [A, B, C], with A's amount unchanged.
            for (int i = 0; i < options.size(); i++) {
                if (selectDicId.contains(options.get(i).getDicId())) {
                    boolean isBool = false;
                    for (int k = 0; k < checkOutOptionsAdapter.getData().size(); k++) {
                        if (checkOutOptionsAdapter.getData().get(k).getDicId().equals(options.get(i).getDicId())) {
                            isBool = true;
                            break;
                        } else {
                            continue;
                        }
                    }
                    if (!isBool) {
                        checkOutOptionsAdapter.getData().add(options.get(i));
                    }
                }
            }
            // The whole list may have changed, so it is fully refreshed before the BackMoney total
            // is recomputed.
            checkOutOptionsAdapter.notifyDataSetChanged();
            setYtPrice(mCheckOutSyfzEt.getText().toString(), mCheckOutFwyjEt.getText().toString(), checkOutOptionsAdapter.getData(), mCheckOutYtjeTv);
        }
    };


    /**
     * Same merge for deductions, but with no deposit exception: every deselected item is removed.
     */
    CheckOutOptionsChooseConfirmListener deliverOtherConfirmListener = new CheckOutOptionsChooseConfirmListener() {
        @Override
        public void onChildOptionConfirm(List<TenantsCheckOptionVO> options, List<String> selectIds) {
            selectOtherId = selectIds;
            //移除本集合
            for (int i = checkOutOtherAdapter.getData().size() - 1; i >= 0; i--) {
                if (!selectOtherId.contains(checkOutOtherAdapter.getData().get(i).getDicId())) {
                    checkOutOtherAdapter.getData().remove(i);
                }
            }

            for (int i = 0; i < options.size(); i++) {
                if (selectOtherId.contains(options.get(i).getDicId())) {
                    boolean isBool = false;
                    for (int k = 0; k < checkOutOtherAdapter.getData().size(); k++) {
                        if (checkOutOtherAdapter.getData().get(k).getDicId().equals(options.get(i).getDicId())) {
                            isBool = true;
                            break;
                        } else {
                            continue;
                        }
                    }
                    if (!isBool) {
                        checkOutOtherAdapter.getData().add(options.get(i));
                    }
                }
            }
            checkOutOtherAdapter.notifyDataSetChanged();
            // Recomputes the Deductions total, which then updates TrueBackMoney.
            setOtherPrice(mCheckOutSyfzkcPriceEt.getText().toString(), mCheckOutCqPriceEt.getText().toString(), mCheckOutWyjPriceEt.getText().toString(), mCheckOutWsfPriceEt.getText().toString(), checkOutOtherAdapter.getData(), mCheckOutQtfTv);
        }
    };

    /**
     * Fetches the selectable options for business type 7: result 1 fills the refund-item options
     * and 2 the deduction options. initDefault starts both calls, which may finish in either
     * order; each shows and removes the progress dialog.
     */
    @Override
    public void checkoutget(int result) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessType", 7);//业务类型
        httpParams.put("costType", result);//费用类型 添加类型(1)  减少(2)
        HttpUtils.get(proConText, HttpUrlW.checkoutget(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d("获取默认其他信息 = " + result + " ==== " + data);
                CheckOutOptionsModel model = GsonUtils.parseFromJson(data, CheckOutOptionsModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    // Only code 200 with a non-empty list replaces the stored options. An empty
                    // list shows a toast and keeps whatever was stored before.
                    if ("200".equals(model.getCode())) {
                        List<TenantsCheckOptionOneVO> childOptions = model.getData();
                        if (childOptions == null || childOptions.size() == 0) {
                            ToasterUtils.show("暂无可选择项");
                            return;
                        }
                        if (result == 1) {
                            childOptionsAdd.clear();

                            // In the 完善 modes each option already on the record, matched by dic
                            // id, gets notCancel 1 and every other option gets 0.
                            if (type.contains("完善")) {//已选的默认不可点击
                                if (childOptions != null && childOptions.size() > 0 && dataDTO.getOtherBack() != null && dataDTO.getOtherBack().size() > 0) {
                                    for (int j = 0; j < childOptions.size(); j++) {
                                        boolean isHad = false;
                                        for (int k = 0; k < dataDTO.getOtherBack().size(); k++) {
                                            if (childOptions.get(j).getDicId().equals(dataDTO.getOtherBack().get(k).getDicId())) {
                                                isHad = true;
                                                break;
                                            } else {
                                                continue;
                                            }
                                        }
                                        if (isHad) {
                                            childOptions.get(j).setNotCancel(1);
                                        } else {
                                            childOptions.get(j).setNotCancel(0);
                                        }
                                    }
                                }
                            }
                            childOptionsAdd.addAll(childOptions);
                        } else {
                            // Same marking, checked against the record's deductions.
                            childOptionsOther.clear();

                            if (type.contains("完善")) {//已选的默认不可点击
                                if (childOptions != null && childOptions.size() > 0 && dataDTO.getOtherDeduct() != null && dataDTO.getOtherDeduct().size() > 0) {
                                    for (int j = 0; j < childOptions.size(); j++) {
                                        boolean isHad = false;
                                        for (int k = 0; k < dataDTO.getOtherDeduct().size(); k++) {
                                            if (childOptions.get(j).getDicId().equals(dataDTO.getOtherDeduct().get(k).getDicId())) {
                                                isHad = true;
                                                break;
                                            } else {
                                                continue;
                                            }
                                        }
                                        if (isHad) {
                                            childOptions.get(j).setNotCancel(1);
                                        } else {
                                            childOptions.get(j).setNotCancel(0);
                                        }
                                    }
                                }
                            }
                            childOptionsOther.addAll(childOptions);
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

    /**
     * Callbacks from refund-item rows, keyed by the message string: 删除 removes a row, 焦点 asks for
     * a type first, and 输入 stores a typed amount.
     */
    CheckOutOptionsAdapter.AttentionClickListener attentionClickListener = new CheckOutOptionsAdapter.AttentionClickListener() {
        @Override
        public void callBack(String msg, int pos, String msgContent) {
            if (msg.equals("删除")) {
                // Positions of -1 or past the end return early, so the index reads below stay in
                // range.
                if (pos == -1 || checkOutOptionsAdapter.getData().size() <= pos) {
                    return;
                }
                // Drops the row's dic id from selectDicId so the dialog no longer gets it as part
                // of the selection.
                for (int i = 0; i < selectDicId.size(); i++) {
                    if (selectDicId.get(i).equals(checkOutOptionsAdapter.getData().get(pos).getDicId())) {
                        selectDicId.remove(i);
                    }
                }
                // Removes the item and notifies only the affected range, then recomputes the
                // BackMoney total.
                if (pos != -1 && checkOutOptionsAdapter.getData().size() > pos) {
                    checkOutOptionsAdapter.getData().remove(pos);
                    checkOutOptionsAdapter.notifyItemRemoved(pos);
                    checkOutOptionsAdapter.notifyItemRangeChanged(pos, checkOutOptionsAdapter.getData().size());
                }
                setYtPrice(mCheckOutSyfzEt.getText().toString(), mCheckOutFwyjEt.getText().toString(), checkOutOptionsAdapter.getData(), mCheckOutYtjeTv);
            } else if (msg.equals("焦点")) {
                // In the check-out modes, focusing an amount while no type is chosen shows the
                // type prompt.
                if (type.equals("修改退房") || type.equals("完善退房")) {
                    setTenantDialog();
                }
            } else if (msg.equals("输入")) {
                // The typed text is converted to a number and passed through roundOne with 2
                // before it becomes the item's amount, and then the BackMoney total is recomputed.
                checkOutOptionsAdapter.getData().get(pos).setCostMoney(ConvertUtil.roundOne(ConvertUtil.convertToDouble(msgContent, 0), 2));
                setYtPrice(mCheckOutSyfzEt.getText().toString(), mCheckOutFwyjEt.getText().toString(), checkOutOptionsAdapter.getData(), mCheckOutYtjeTv);
            }
        }
    };


    /**
     * Same callbacks for deduction rows; 输入 only recomputes the Deductions total from the rows'
     * current amounts.
     */
    CheckOutOptionsOtherAdapter.AttentionClickListener attentionOtherClickListener = new CheckOutOptionsOtherAdapter.AttentionClickListener() {
        @Override
        public void callBack(String msg, int pos) {
            if (msg.equals("删除")) {
                if (pos == -1 || checkOutOtherAdapter.getData().size() <= pos) {
                    return;
                }
                for (int i = 0; i < selectOtherId.size(); i++) {
                    if (selectOtherId.get(i).equals(checkOutOtherAdapter.getData().get(pos).getDicId())) {
                        selectOtherId.remove(i);
                    }
                }
                if (pos != -1 && checkOutOtherAdapter.getData().size() > pos) {
                    checkOutOtherAdapter.getData().remove(pos);
                    checkOutOtherAdapter.notifyItemRemoved(pos);
                    checkOutOtherAdapter.notifyItemRangeChanged(pos, checkOutOtherAdapter.getData().size());
                }
                setOtherPrice(mCheckOutSyfzkcPriceEt.getText().toString(), mCheckOutCqPriceEt.getText().toString(), mCheckOutWyjPriceEt.getText().toString(), mCheckOutWsfPriceEt.getText().toString(), checkOutOtherAdapter.getData(), mCheckOutQtfTv);
            } else if (msg.equals("焦点")) {
                if (type.equals("修改退房") || type.equals("完善退房")) {
                    setTenantDialog();
                }
            } else if (msg.equals("输入")) {
                setOtherPrice(mCheckOutSyfzkcPriceEt.getText().toString(), mCheckOutCqPriceEt.getText().toString(), mCheckOutWyjPriceEt.getText().toString(), mCheckOutWsfPriceEt.getText().toString(), checkOutOtherAdapter.getData(), mCheckOutQtfTv);
            }
        }
    };

    /**
     * Looks up a bank for a card number and writes the response data into the bank-name field.
     * Failures show a toast.
     */
    @Override
    public void getBank(String card) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("card", card);
        HttpUtils.get(proConText, HttpUrlW.getBank(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d("获取银行卡接口 = " + data);
                CommonDataResult result = GsonUtils.parseFromJson(data, CommonDataResult.class);
                // A null result, null data or empty data leaves the current bank name in place.
                if (result != null && result.getData() != null && !result.getData().equals("")) {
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

    /**
     * Builds the request model from the views' current text, not from the record, so every shown
     * value, computed totals included, is sent as a string. The housing, check-out, room, tenant
     * and energy ids come from the record.
     */
    @Override
    public UpdateCheckOutSaveModel.DataDTO saveData() {
        model = new UpdateCheckOutSaveModel.DataDTO();

        //InfoDTO
        UpdateCheckOutSaveModel.DataDTO.InfoDTODTO infoDTODTO = new UpdateCheckOutSaveModel.DataDTO.InfoDTODTO();
        infoDTODTO.setAccountName(mCheckOutTkxmTv.getText().toString());
        infoDTODTO.setAccountNumber(mCheckOutYxkhEt.getText().toString());
        // Type 2 leaves the deposit refund unset.
        if (this.CheckOutType != 2) {
            infoDTODTO.setBackDepositMoney(mCheckOutFwyjEt.getText().toString());
        }
        infoDTODTO.setBackMoney(mCheckOutYtjeTv.getText().toString());
        infoDTODTO.setBusinessType(7);
        infoDTODTO.setCheckOutRemark(mCheckOutBzEt.getText().toString());

        // Room-change modes always send check-out type 5 with the room-change time. Check-out
        // modes send the chosen type, which is still -1 if none was picked, together with the
        // check-out date.
        if (type.equals("修改换房信息") || type.equals("完善换房信息")) {
            infoDTODTO.setCheckOutType(5);
            infoDTODTO.setCheckOutTime(mCheckOutTimeTv.getText().toString());
        } else {
            infoDTODTO.setCheckOutTime(mCheckOutTfTimeTv.getText().toString());
            infoDTODTO.setCheckOutType(this.CheckOutType);
        }
        infoDTODTO.setCleanMoney(mCheckOutWsfPriceEt.getText().toString());
        infoDTODTO.setDeductEnergyMoney(mCheckOutNyfTv.getText().toString());
        infoDTODTO.setDeductions(mCheckOutQtfTv.getText().toString());
        infoDTODTO.setExceedDay(mCheckOutCqtsEt.getText().toString());
        // An empty overdue charge is sent as "0" rather than as an empty string.
        if (!TextUtils.isEmpty(mCheckOutCqPriceEt.getText().toString())) {
            infoDTODTO.setExceedMoney(mCheckOutCqPriceEt.getText().toString());
        } else {
            infoDTODTO.setExceedMoney("0");
        }
        infoDTODTO.setHousingId(dataDTO.getHousingId());
        infoDTODTO.setLiquidatedDamages(mCheckOutWyjPriceEt.getText().toString());
        infoDTODTO.setCheckOutId(dataDTO.getCheckOutId());//退房ID

        // Only room-change modes send ProceduresMoney, and they send null when its field is empty.
        if (type.equals("修改换房信息") || type.equals("完善换房信息")) {
            //手续费
            if (TextUtils.isEmpty(mCheckOutHfsxfEt.getText().toString())) {
                infoDTODTO.setProceduresMoney(null);
            } else {
                infoDTODTO.setProceduresMoney(mCheckOutHfsxfEt.getText().toString());
            }
        }

        //其他退
        List<TenantsCheckOptionVO> otherBacks = new ArrayList<>();
        // Copies each refund item into a new VO; a missing or empty amount is sent as an empty
        // string.
        for (int i = 0; i < checkOutOptionsAdapter.getData().size(); i++) {
            TenantsCheckOptionVO otherBack = new TenantsCheckOptionVO();
            otherBack.setBusinessType(checkOutOptionsAdapter.getData().get(i).getBusinessType());
            if (checkOutOptionsAdapter.getData().get(i).getCostMoney() != null && !TextUtils.isEmpty(checkOutOptionsAdapter.getData().get(i).getCostMoney())) {
                otherBack.setCostMoney(checkOutOptionsAdapter.getData().get(i).getCostMoney());
            } else {
                otherBack.setCostMoney("");
            }
            otherBack.setCostName(checkOutOptionsAdapter.getData().get(i).getCostName());
            otherBack.setCostType(checkOutOptionsAdapter.getData().get(i).getCostType());
            otherBack.setDicId(checkOutOptionsAdapter.getData().get(i).getDicId());
            otherBack.setIsDeposit(checkOutOptionsAdapter.getData().get(i).getIsDeposit());
            otherBacks.add(otherBack);
        }
        infoDTODTO.setOtherBack(otherBacks);

        //其他扣
        List<TenantsCheckOptionVO> otherDeducts = new ArrayList<>();
        // Deductions are copied field by field, with each amount passed on as it is.
        for (int i = 0; i < checkOutOtherAdapter.getData().size(); i++) {
            TenantsCheckOptionVO otherDeduct = new TenantsCheckOptionVO();
            otherDeduct.setBusinessType(checkOutOtherAdapter.getData().get(i).getBusinessType());
            otherDeduct.setCostMoney(checkOutOtherAdapter.getData().get(i).getCostMoney());
            otherDeduct.setCostName(checkOutOtherAdapter.getData().get(i).getCostName());
            otherDeduct.setCostType(checkOutOtherAdapter.getData().get(i).getCostType());
            otherDeduct.setDicId(checkOutOtherAdapter.getData().get(i).getDicId());
            otherDeduct.setIsDeposit(checkOutOtherAdapter.getData().get(i).getIsDeposit());
            otherDeducts.add(otherDeduct);
        }
        infoDTODTO.setOtherDeduct(otherDeducts);

        infoDTODTO.setRoomId(dataDTO.getRoomId());
        // Stay parts come from the loaded record or from the last setStayTime run, not from the
        // text view.
        infoDTODTO.setStayDay(stayDay);
        infoDTODTO.setStayMonth(stayMonth);
        infoDTODTO.setStayTime(mCheckOutRzTimeTv.getText().toString());
        infoDTODTO.setStayYear(stayYear);
        infoDTODTO.setTenantsId(dataDTO.getTenantsId());
        infoDTODTO.setTrueBackMoney(mCheckOutStjeTv.getText().toString());
        infoDTODTO.setTransferBank(mCheckOutYxmcEt.getText().toString());
        infoDTODTO.setTransferBankOther(mCheckOutKhxEt.getText().toString());

        //EnergyDTO
        EnergyDTODTO energyDTODTO = new EnergyDTODTO();
        // The energy id is sent only when the record carries an energy object.
        if (dataDTO.getEnergyVO() != null) {
            energyDTODTO.setEnergyId(dataDTO.getEnergyVO().getEnergyId());
        }
        // Period parts are sent only when the record, the period wheels or setQjTime have set
        // them.
        if (contentDelayMonths != -1) {
            energyDTODTO.setContentDelayMonths(contentDelayMonths);
        }
        if (contentDelayDays != -1) {
            energyDTODTO.setContentDelayDays(contentDelayDays);
        }
        // Energy fields are read from the views, so blank fields go out as empty strings.
        energyDTODTO.setContentFeeTime(mCheckOutWgfTimeTv.getText().toString());
        energyDTODTO.setContentTotolFee(mCheckOutWgfHjPriceEt.getText().toString());
        energyDTODTO.setContentUnitPrice(mCheckOutWgfPriceEt.getText().toString());

        energyDTODTO.setEleLateFee(mCheckOutDfZnjEt.getText().toString());
        energyDTODTO.setEleNowBase(mCheckOutDfBcdsEt.getText().toString());
        energyDTODTO.setElePreBase(mCheckOutDfScdsEt.getText().toString());
        energyDTODTO.setEleTotolFee(mCheckOutDfHjPriceEt.getText().toString());
        energyDTODTO.setEleUnitPrice(mCheckOutDfDjEt.getText().toString());

        energyDTODTO.setGasLateFee(mCheckOutQfZnjEt.getText().toString());
        energyDTODTO.setGasNowBase(mCheckOutQfBcdsEt.getText().toString());
        energyDTODTO.setGasPreBase(mCheckOutQfScdsEt.getText().toString());
        energyDTODTO.setGasTotolFee(mCheckOutQfHjPriceEt.getText().toString());
        energyDTODTO.setGasUnitPrice(mCheckOutQfDjEt.getText().toString());

        energyDTODTO.setWaterLateFee(mCheckOutSfZnjEt.getText().toString());
        energyDTODTO.setWaterNowBase(mCheckOutSfBcdsEt.getText().toString());
        energyDTODTO.setWaterPreBase(mCheckOutSfScdsEt.getText().toString());
        energyDTODTO.setWaterTotolFee(mCheckOutSfHjPriceEt.getText().toString());
        energyDTODTO.setWaterUnitPrice(mCheckOutSfDjEt.getText().toString());

        Logger.d("=====0000 " + new Gson().toJson(infoDTODTO));

        model.setInfoDTO(infoDTODTO);
        model.setEnergyDTO(energyDTODTO);

        return model;
    }

    /**
     * Posts the model as JSON. The 修改 modes use the update endpoint and the 完善 modes use the
     * perfect endpoint.
     */
    @Override
    public void checkoutAdd(UpdateCheckOutSaveModel.DataDTO map) {
        String url = "";
        if (type.equals("修改退房") || type.equals("修改换房信息")) {
            url = HttpUrlW.checkoutUpdate();
        } else if (type.equals("完善退房") || type.equals("完善换房信息")) {
            url = HttpUrlW.checkoutPerfect();
        }
        HttpUtils.post(proConText, url, new Gson().toJson(map), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d(type + " = " + data);
                CommonDataResult result = GsonUtils.parseFromJson(data, CommonDataResult.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    ToasterUtils.show(result.getMessage());
                    // The server message is shown either way; only code 200 closes the screen
                    // through the host.
                    if ("200".equals(result.getCode())) {
                        //退出界面
                        paramsListener.onEndActivity();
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

    /**
     * When a field loses focus while a meter reading is still pending in isShowMsg, runs the
     * toast-and-clear check for that utility.
     */
    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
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
     * Collects the inputs into editTextList, then configures each through setEditInput.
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
        // The same setup is applied to every collected field.
        for (int i = 0; i < editTextList.size(); i++) {
            setEditInput(editTextList.get(i));
        }
    }

    @Override
    public void setEditInput(EditText editText) {
        // Account number gets a decimal number keypad and a limit of 25 characters. Bank name,
        // branch and remark keep the input type and filters from their layout.
        if (editText.getId() == R.id.check_out_yxkh_et) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            InputFilter[] filters = new InputFilter[1];
            filters[0] = new InputFilter.LengthFilter(25);
            editText.setFilters(filters);
        } else if (editText.getId() == R.id.check_out_yxmc_et || editText.getId() == R.id.check_out_khx_et || editText.getId() == R.id.check_out_bz_et) {
            // 文本输入框保持默认输入类型
        } else {
            // All other fields get a decimal keypad and a limit of 9 characters. setFilters
            // replaces any filters the layout set.
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            InputFilter[] filters = new InputFilter[1];
            filters[0] = new InputFilter.LengthFilter(9);
            editText.setFilters(filters);
        }

        // Each field gets its own watcher, which knows the field it serves.
        editText.addTextChangedListener(setEditTextWatcher(editText));

        // Fields start unfocusable, so a tap reaches the click handler instead of opening the
        // keyboard. In the check-out modes that handler shows the type prompt until setTypeChange
        // makes the fields focusable.
        editText.setFocusableInTouchMode(false);
        editText.setFocusable(false);
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("修改退房") || type.equals("完善退房")) {
                    setTenantDialog();
                }
            }
        });

        // The shared focus listener runs the reading check when a field loses focus.
        editText.setOnFocusChangeListener(focusChangeListener);
    }

    /**
     * Builds the watcher for one field; the switch on that field's id picks which calculation to
     * rerun.
     */
    @Override
    public TextWatcher setEditTextWatcher(EditText editText) {
        return new MoneyTextWatcher() {
            @Override
            public void onTextReady(String s) {
                // Ignored while the form is loading.
                if (!isShowGray) {
                    return;
                }

                switch (editText.getId()) {

                    // Any utility total changes the DeductEnergyMoney sum.
                    case R.id.check_out_sf_hj_price_et:
                    case R.id.check_out_df_hj_price_et:
                    case R.id.check_out_qf_hj_price_et:
                    case R.id.check_out_wgf_hj_price_et:
                        setNyfPrice(mCheckOutSfHjPriceEt.getText().toString(), mCheckOutDfHjPriceEt.getText().toString(), mCheckOutQfHjPriceEt.getText().toString(), mCheckOutWgfHjPriceEt.getText().toString(), mCheckOutNyfTv);
                        break;
                    // Reading fields record which utility and which reading changed: a two-letter
                    // prefix (sf, df or qf) plus bcds for the current reading or scds for the
                    // previous one. They then run the silent check and recompute that utility's
                    // total.
                    case R.id.check_out_df_bcds_et:
                        isShowMsg = "dfbcds";
                        setCheckDsHj();
                        break;
                    case R.id.check_out_df_scds_et:
                        isShowMsg = "dfscds";
                        setCheckDsHj();
                        break;
                    case R.id.check_out_sf_bcds_et:
                        isShowMsg = "sfbcds";
                        setCheckDsHj();
                        break;
                    case R.id.check_out_sf_scds_et:
                        isShowMsg = "sfscds";
                        setCheckDsHj();
                        break;
                    case R.id.check_out_qf_bcds_et:
                        isShowMsg = "qfbcds";
                        setCheckDsHj();
                        break;
                    case R.id.check_out_qf_scds_et:
                        isShowMsg = "qfscds";
                        setCheckDsHj();
                        break;
                    // A change to the unit price or the late fee recomputes that utility's total
                    // from its two readings.
                    case R.id.check_out_sf_dj_et:
                    case R.id.check_out_sf_znj_et:
                        setHjPrice(mCheckOutSfBcdsEt.getText().toString(), mCheckOutSfScdsEt.getText().toString(), mCheckOutSfDjEt.getText().toString(), mCheckOutSfZnjEt.getText().toString(), mCheckOutSfHjPriceEt);
                        break;
                    case R.id.check_out_df_dj_et:
                    case R.id.check_out_df_znj_et:
                        setHjPrice(mCheckOutDfBcdsEt.getText().toString(), mCheckOutDfScdsEt.getText().toString(), mCheckOutDfDjEt.getText().toString(), mCheckOutDfZnjEt.getText().toString(), mCheckOutDfHjPriceEt);
                        break;
                    case R.id.check_out_qf_dj_et:
                    case R.id.check_out_qf_znj_et:
                        setHjPrice(mCheckOutQfBcdsEt.getText().toString(), mCheckOutQfScdsEt.getText().toString(), mCheckOutQfDjEt.getText().toString(), mCheckOutQfZnjEt.getText().toString(), mCheckOutQfHjPriceEt);
                        break;
                    // A change to the unit price recomputes the content fee from delayDays.
                    case R.id.check_out_wgf_price_et:
                        setHjPriceOne(mCheckOutWgfHjqjTimeTv.getText().toString(), mCheckOutWgfPriceEt.getText().toString(), mCheckOutWgfHjPriceEt);
                        break;
                    // A change to syfz or to the deposit refund changes the BackMoney total.
                    case R.id.check_out_syfz_et:
                    case R.id.check_out_fwyj_et:
                        setYtPrice(mCheckOutSyfzEt.getText().toString(), mCheckOutFwyjEt.getText().toString(), checkOutOptionsAdapter.getData(), mCheckOutYtjeTv);
                        break;
                    // Any of the four fixed deduction fields changes the Deductions total.
                    case R.id.check_out_syfzkc_price_et:
                    case R.id.check_out_cq_price_et:
                    case R.id.check_out_wyj_price_et:
                    case R.id.check_out_wsf_price_et:
                        setOtherPrice(mCheckOutSyfzkcPriceEt.getText().toString(), mCheckOutCqPriceEt.getText().toString(), mCheckOutWyjPriceEt.getText().toString(), mCheckOutWsfPriceEt.getText().toString(), checkOutOtherAdapter.getData(), mCheckOutQtfTv);
                        break;
                    case R.id.check_out_hfsxf_et:
                        setHfsxf();
                        break;
                    // A change to overdue days recomputes the overdue charge, and writing that
                    // charge also notifies the charge field's own watcher.
                    case R.id.check_out_cqts_et:
                        setCqPrice();
                        break;
                    // Remark counter, shown against a limit of 300.
                    case R.id.check_out_bz_et:
                        mCheckOutBzCountTv.setText(s.length() + "/" + 300);
                        break;
                    // From 6 characters on, every change starts a bank lookup with the current
                    // number.
                    case R.id.check_out_yxkh_et:
                        if (s.length() >= 6) {
                            getBank(s.toString());
                        }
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
     * Toast-and-clear check of one reading pair. For scds it rejects a previous reading above a
     * positive current one and clears the previous field; for bcds it rejects a current reading
     * below a positive previous one and clears the current field. Example: current 100 and
     * previous 120, checked as scds, clears the previous field and returns false.
     */
    public Boolean checkDs(String msg, EditText editTextBcds, EditText editTextScds) {
        double bcds = ConvertUtil.convertToDouble(editTextBcds.getText().toString(), 0);
        double scds = ConvertUtil.convertToDouble(editTextScds.getText().toString(), 0);

        if (msg.equals("scds")) {
            if (bcds > 0 && scds > bcds) {
                ToasterUtils.show("上次底数大于了本次底数，请重新输入");
                editTextScds.setText("");
                return false;
            }
        }
        if (msg.equals("bcds")) {
            if (scds > 0 && bcds < scds) {
                ToasterUtils.show("本次底数小于了上次底数，请重新输入");
                editTextBcds.setText("");
                return false;
            }
        }
        return true;
    }

    /**
     * Recomputes the stay length from the stay date to the check-out date with
     * DateUtils.calculateDateDeltaYMD. Negative parts are shown and stored as 0, and nothing
     * changes when the helper returns null.
     */
    @Override
    public void setStayTime() {
        DateUtils.getDistanceTime(mCheckOutTfTimeTv.getText().toString(), mCheckOutRzTimeTv.getText().toString());
        ContractTime contractTime = DateUtils.calculateDateDeltaYMD(mCheckOutRzTimeTv.getText().toString(), mCheckOutTfTimeTv.getText().toString());
        if (contractTime != null) {
            //在住时长
            int year = contractTime.getYear() > 0 ? contractTime.getYear() : 0;
            int month = contractTime.getMonth() > 0 ? contractTime.getMonth() : 0;
            int days = contractTime.getDay() > 0 ? contractTime.getDay() : 0;
            stayYear = year;
            stayMonth = month;
            stayDay = days;
            String res = year + "年" + month + "月" + days + "天";
            mCheckOutHjrzTimeTv.setText(res);
        }
    }

    /**
     * Recomputes the content-fee period from the fee month to the check-out date, and only does so
     * when a fee month is set. Negative parts become 0. Example: 0 years, 3 months and 10 days
     * give delayDays 100, contentDelayMonths 3 and contentDelayDays 10, and then the fee is
     * recomputed.
     */
    @Override
    public void setQjTime() {
        if (!TextUtils.isEmpty(mCheckOutWgfTimeTv.getText().toString())) {
            Date dates = DateUtils.getLastDayOfMonthString(mCheckOutWgfTimeTv.getText().toString(), "yyyy-MM");
            DateUtils.getDistanceTime(mCheckOutTfTimeTv.getText().toString(), getTime(dates));
            ContractTime contractTime = DateUtils.calculateDateDeltaYMD(mCheckOutWgfTimeTv.getText().toString(), mCheckOutTfTimeTv.getText().toString());
            if (contractTime != null) {
                int year = contractTime.getYear() > 0 ? contractTime.getYear() : 0;
                int month = contractTime.getMonth() > 0 ? contractTime.getMonth() : 0;
                int days = contractTime.getDay() > 0 ? contractTime.getDay() : 0;
                String res = year + "年" + month + "月" + days + "天";

                int day2 = (year * 12 * 30) + (month * 30) + days;
                delayDays = day2;
                contentDelayDays = days;
                contentDelayMonths = (year * 12) + month;
                mCheckOutWgfHjqjTimeTv.setText(res);
                setHjPriceOne(mCheckOutWgfHjqjTimeTv.getText().toString(), mCheckOutWgfPriceEt.getText().toString(), mCheckOutWgfHjPriceEt);
            }
        }
    }

    /**
     * When DateUtils.getDistanceTime from the check-out date to the lease end is positive, fills
     * overdue days with the delta from lease end to check-out, using 30-day months and 360-day
     * years; otherwise the field is cleared. Example: 1 month and 5 days give 35. The charge is
     * recomputed in both cases.
     */
    @Override
    public void setCqTime() {
        double day = DateUtils.getDistanceTime(mCheckOutTfTimeTv.getText().toString(), dataDTO.getLeaseEndtime());
        if (day > 0) {
            ContractTime contractTime = DateUtils.calculateDateDeltaYMD(dataDTO.getLeaseEndtime(), mCheckOutTfTimeTv.getText().toString());
            double day2 = (contractTime.getYear() * 12 * 30) + (contractTime.getMonth() * 30) + contractTime.getDay();
            mCheckOutCqtsEt.setText(ConvertUtil.roundOne(day2, 2));
        } else {
            mCheckOutCqtsEt.setText("");
        }
        setCqPrice();
    }

    /**
     * Watcher gate that is true outside loading; initGrayData sets it to false and initData sets
     * it back to true.
     */
    private Boolean isShowGray = true;

    private ContractTime setTimePick(long time) {
        Logger.d("============= 你的时间 = " + time);
        int year = 0, month = 0, day = 0;
        double yearNum = time / 365.0;
        if (yearNum >= 1) {
            Double yearData = new Double(yearNum);
            year = yearData.intValue();
        }
        double monthNum = time % 365L;
        if (monthNum >= 30) {
            double yearNum2 = monthNum / 30.0;
            if (yearNum2 >= 1) {
                Double monthData = new Double(yearNum2);
                month = monthData.intValue();
            }
            double monthNum2 = monthNum % 30.0;
            if (monthNum2 >= 1) {
                Double dayData = new Double(monthNum2);
                day = dayData.intValue();
            }
        } else {
            if (monthNum >= 1) {
                Double dayData = new Double(monthNum);
                day = dayData.intValue();
            }
        }
        return new ContractTime(year, month, day);
    }


    /**
     * Mirrors the typed ProceduresMoney into the summary line and recomputes TrueBackMoney.
     */
    private void setHfsxf() {
        mCheckOutHfsxfTv.setText(mCheckOutHfsxfEt.getText().toString());
        setSjPrice(mCheckOutYtjeTv.getText().toString(), mCheckOutNyfTv.getText().toString(), mCheckOutQtfTv.getText().toString(), mCheckOutHfsxfEt.getText().toString(), mCheckOutStjeTv);
    }


    /**
     * Overdue charge = lease price / 30 × overdue days. Example: a price of 3000 and 15 days give
     * 100 × 15 = 1500. Zero days clears the field instead of writing 0.
     */
    public void setCqPrice() {
        //租金单价/30*超期天数
        double cqNum = ConvertUtil.convertToDouble(mCheckOutCqtsEt.getText().toString(), 0);
        double leasePiceTemp = ConvertUtil.convertToDouble(dataDTO.getLeasePrice(), 0);
        double cqPice = (leasePiceTemp / 30) * cqNum;
        if (cqNum == 0) {
            mCheckOutCqPriceEt.setText("");
        } else {
            mCheckOutCqPriceEt.setText(ConvertUtil.roundOne(cqPice, 2));
        }
    }


    @Override
    public void setHjPrice(String bcds, String scds, String dj, String znj, EditText editText) {
        double bcds2 = ConvertUtil.convertToDouble(bcds, 0);
        double scds2 = ConvertUtil.convertToDouble(scds, 0);
        double dj2 = ConvertUtil.convertToDouble(dj, 0);
        double znj2 = ConvertUtil.convertToDouble(znj, 0);
        // When either reading is empty, or the previous reading is above the current one, only the
        // late fee is written.
        if (scds2 > bcds2 || TextUtils.isEmpty(bcds) || TextUtils.isEmpty(scds)) {
            editText.setText(ConvertUtil.roundOne(znj2, 2));
        } else {
            // Otherwise the total is usage × unit price + late fee. Example: readings 120 and 100
            // at 0.5 plus a late fee of 3 give 20 × 0.5 + 3 = 13.
            double dj3 = (bcds2 - scds2) * dj2 + znj2;
            editText.setText(ConvertUtil.roundOne(dj3, 2));
        }
        // The total field has just been written, so the energy sum is rebuilt from all four totals
        // here.
        setNyfPrice(mCheckOutSfHjPriceEt.getText().toString(), mCheckOutDfHjPriceEt.getText().toString(), mCheckOutQfHjPriceEt.getText().toString(), mCheckOutWgfHjPriceEt.getText().toString(), mCheckOutNyfTv);
    }


    /**
     * The content fee comes from the delayDays field: delayDays × unit price / 30. Example: 425
     * days at 300 give 425 × 10 = 4250, and the energy sum is rebuilt afterwards.
     */
    @Override
    public void setHjPriceOne(String qfts, String dj, EditText editText) {
        double qfts2 = delayDays;
        double dj2 = ConvertUtil.convertToDouble(dj, 0);
        double dj3 = qfts2 * (dj2 / 30);
        editText.setText(ConvertUtil.roundOne(dj3, 2));
        setNyfPrice(mCheckOutSfHjPriceEt.getText().toString(), mCheckOutDfHjPriceEt.getText().toString(), mCheckOutQfHjPriceEt.getText().toString(), mCheckOutWgfHjPriceEt.getText().toString(), mCheckOutNyfTv);
    }


    /**
     * BackMoney total = syfz + deposit refund + the amount of every refund item; type 2 blanks it
     * instead. Example: 800 + 2000 + items of 100 and 50 = 2950.
     */
    @Override
    public void setYtPrice(String syfz, String fwyj, List<TenantsCheckOptionVO> data, TextView tvPrice) {
        if (this.CheckOutType != 2) {
            double syfz2 = ConvertUtil.convertToDouble(syfz, 0);
            double fwyj2 = ConvertUtil.convertToDouble(fwyj, 0);
            double price = 0;
            if (data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    price = price + ConvertUtil.convertToDouble(data.get(i).getCostMoney(), 0);
                }
            }
            double price4 = syfz2 + fwyj2 + price;
            tvPrice.setText(ConvertUtil.roundOne(price4, 2));
        } else {
            tvPrice.setText("");
        }
        // Always followed by the TrueBackMoney update, which reads the total just written.
        setSjPrice(mCheckOutYtjeTv.getText().toString(), mCheckOutNyfTv.getText().toString(), mCheckOutQtfTv.getText().toString(), mCheckOutHfsxfEt.getText().toString(), mCheckOutStjeTv);
    }

    /**
     * DeductEnergyMoney = the water, electricity, gas and content-fee totals added together.
     * Example: 13 + 45 + 20 + 100 = 178.
     */
    @Override
    public void setNyfPrice(String sfje, String dfje, String qfje, String wgfje, TextView tvPrice) {
        double sfje2 = ConvertUtil.convertToDouble(sfje, 0);
        double dfje2 = ConvertUtil.convertToDouble(dfje, 0);
        double qfje2 = ConvertUtil.convertToDouble(qfje, 0);
        double wgfje2 = ConvertUtil.convertToDouble(wgfje, 0);
        double price4 = sfje2 + dfje2 + qfje2 + wgfje2;
        tvPrice.setText(ConvertUtil.roundOne(price4, 2));
        setSjPrice(mCheckOutYtjeTv.getText().toString(), mCheckOutNyfTv.getText().toString(), mCheckOutQtfTv.getText().toString(), mCheckOutHfsxfEt.getText().toString(), mCheckOutStjeTv);
    }


    /**
     * Deductions total = syfzkc + overdue charge + liquidated damages + clean money + the amount
     * of every deduction item.
     */
    @Override
    public void setOtherPrice(String syfzkc, String cqje, String wyj, String wsf, List<TenantsCheckOptionVO> data, TextView tvPrice) {
        double syfzkc2 = ConvertUtil.convertToDouble(syfzkc, 0);
        double cqje2 = ConvertUtil.convertToDouble(cqje, 0);
        double wyj2 = ConvertUtil.convertToDouble(wyj, 0);
        double wsf2 = ConvertUtil.convertToDouble(wsf, 0);
        double price = 0;
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                price = price + ConvertUtil.convertToDouble(data.get(i).getCostMoney(), 0);
            }
        }
        double price5 = syfzkc2 + cqje2 + wyj2 + wsf2 + price;
        // The total is left blank instead of 0 only when all four fixed fields are empty and the
        // items add up to 0.
        if (syfzkc.equals("") && cqje.equals("") && wyj.equals("") && wsf.equals("") && price == 0) {
            tvPrice.setText("");
        } else {
            tvPrice.setText(ConvertUtil.roundOne(price5, 2));
        }
        setSjPrice(mCheckOutYtjeTv.getText().toString(), mCheckOutNyfTv.getText().toString(), mCheckOutQtfTv.getText().toString(), mCheckOutHfsxfEt.getText().toString(), mCheckOutStjeTv);
    }

    /**
     * TrueBackMoney = BackMoney − DeductEnergyMoney − Deductions − ProceduresMoney, and the result
     * may be negative. Example: 2950 − 178 − 300 − 0 = 2472.
     */
    @Override
    public void setSjPrice(String ytje, String nyf, String qtf, String hfsxf, TextView tvPrice) {
        double ytje2 = ConvertUtil.convertToDouble(ytje, 0);
        double nyf2 = ConvertUtil.convertToDouble(nyf, 0);
        double qtf2 = ConvertUtil.convertToDouble(qtf, 0);
        double hfsxf2 = ConvertUtil.convertToDouble(hfsxf, 0);
        double price = ytje2 - nyf2 - qtf2 - hfsxf2;
        tvPrice.setText(ConvertUtil.roundOne(price, 2));
    }

    /**
     * Requests camera and storage access through SoulPermission. When all are granted, act 2 opens
     * the bank-card scan; a refusal shows a toast.
     */
    @Override
    public void checkPhonePermissions(final int act) {
        Permissions permissions = Permissions.build(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        SoulPermission.getInstance().checkAndRequestPermissions(
                permissions, new CheckRequestPermissionsListener() {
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

    /**
     * Starts ScanIdActivity with mode 1. The result comes back through EventBus to getBankCard,
     * not through an activity result.
     */
    @Override
    public void scanBankCard() {
        Intent intent = new Intent(proConText, ScanIdActivity.class);
        intent.putExtra("mode", 1);
        startActivity(intent);
    }

    /**
     * Fills the bank name and account number from the scan result. Writing the number also reaches
     * that field's watcher, whose account-number case starts getBank from 6 characters on.
     */
    @Subscribe
    public void getBankCard(BankResultEvent event) {
        mCheckOutYxmcEt.setText(event.getName());
        mCheckOutYxkhEt.setText(event.getNumber());
    }

    /**
     * Toast-and-clear check for the utility named in isShowMsg. With msg empty (focus loss) it
     * waits until both readings of the pair are filled; with any other msg (the next button) it
     * checks even a half-filled pair. When the check passes it recomputes through setCheckDsHj.
     */
    public void setCheckDs(String msg) {
        // This local flag is separate from the isNext field, and an empty or unknown isShowMsg
        // leaves it true.
        boolean isNext = true;
        switch (isShowMsg) {
            case "qfbcds":
            case "qfscds":
                if (msg.equals("") && (TextUtils.isEmpty(mCheckOutQfBcdsEt.getText().toString()) || TextUtils.isEmpty(mCheckOutQfScdsEt.getText().toString()))) {
                    return;
                }
                // substring(2) drops the utility prefix, so qfscds becomes scds, which tells
                // checkDs which reading was edited.
                isNext = checkDs(isShowMsg.substring(2), mCheckOutQfBcdsEt, mCheckOutQfScdsEt);
                break;
            case "sfbcds":
            case "sfscds":
                if (msg.equals("") && (TextUtils.isEmpty(mCheckOutSfBcdsEt.getText().toString()) || TextUtils.isEmpty(mCheckOutSfScdsEt.getText().toString()))) {
                    return;
                }
                isNext = checkDs(isShowMsg.substring(2), mCheckOutSfBcdsEt, mCheckOutSfScdsEt);
                break;
            case "dfbcds":
            case "dfscds":
                if (msg.equals("") && (TextUtils.isEmpty(mCheckOutDfBcdsEt.getText().toString()) || TextUtils.isEmpty(mCheckOutDfScdsEt.getText().toString()))) {
                    return;
                }
                isNext = checkDs(isShowMsg.substring(2), mCheckOutDfBcdsEt, mCheckOutDfScdsEt);
                break;
        }
        // setCheckDsHj also resets the isNext field from the silent check.
        if (isNext) {
            setCheckDsHj();
        }
    }

    /**
     * Same comparison as checkDs, but without the toast or the clearing, for use while the user is
     * typing.
     */
    private Boolean checkDsB(String msg, EditText editTextBcds, EditText editTextScds) {
        double bcds = ConvertUtil.convertToDouble(editTextBcds.getText().toString(), 0);
        double scds = ConvertUtil.convertToDouble(editTextScds.getText().toString(), 0);

        if (msg.equals("scds")) {
            if (bcds > 0 && scds > bcds) {
                return false;
            }
        }
        if (msg.equals("bcds")) {
            if (scds > 0 && bcds < scds) {
                return false;
            }
        }
        return true;
    }

    /**
     * Set by setCheckDsHj. While false, the next button's first tap runs the loud check instead of
     * posting.
     */
    public Boolean isNext = true;

    /**
     * Silent check-and-recompute for the utility in isShowMsg. It resets isNext, stores the check
     * result in it, and recomputes that utility's total whether or not the check passed.
     */
    public void setCheckDsHj() {
        isNext = true;
        // This local name hides the mode field; here it only holds the utility label.
        String type = "";
        switch (isShowMsg) {
            case "qfbcds":
            case "qfscds":
                type = "气费";
                break;
            case "sfbcds":
            case "sfscds":
                type = "水费";
                break;
            case "dfbcds":
            case "dfscds":
                type = "电费";
                break;
        }
        switch (type) {
            case "气费":
                isNext = checkDsB(isShowMsg.substring(2), mCheckOutQfBcdsEt, mCheckOutQfScdsEt);
                setHjPrice(mCheckOutQfBcdsEt.getText().toString(), mCheckOutQfScdsEt.getText().toString(), mCheckOutQfDjEt.getText().toString(), mCheckOutQfZnjEt.getText().toString(), mCheckOutQfHjPriceEt);
                break;
            case "水费":
                isNext = checkDsB(isShowMsg.substring(2), mCheckOutSfBcdsEt, mCheckOutSfScdsEt);
                setHjPrice(mCheckOutSfBcdsEt.getText().toString(), mCheckOutSfScdsEt.getText().toString(), mCheckOutSfDjEt.getText().toString(), mCheckOutSfZnjEt.getText().toString(), mCheckOutSfHjPriceEt);
                break;
            case "电费":
                isNext = checkDsB(isShowMsg.substring(2), mCheckOutDfBcdsEt, mCheckOutDfScdsEt);
                setHjPrice(mCheckOutDfBcdsEt.getText().toString(), mCheckOutDfScdsEt.getText().toString(), mCheckOutDfDjEt.getText().toString(), mCheckOutDfZnjEt.getText().toString(), mCheckOutDfHjPriceEt);
                break;
        }
    }

    /**
     * Pairs with the registration in initView, so scan results stop arriving once the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
