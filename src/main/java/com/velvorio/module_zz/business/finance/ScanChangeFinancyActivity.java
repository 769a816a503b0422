/*
 * Edits one finance record: it loads the record named by the intent's financeId, fills the form
 * from it, and on save posts the edited record as JSON, announces it on EventBus and closes.
 * Choosing income or expense starts a chain of requests: check rules for that nature, then
 * top-level kinds, then the causes under the chosen kind, and each reload clears the selections
 * below it. A cause's check rule decides which extra input row appears, and checkData and
 * getParams_2 read that row's visibility to decide what to require and send. Images are picked per
 * slot, uploaded one by one, and reported back through EventBus events that fill the slots.
 */
package com.velvorio.module_zz.business.finance;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.ConfirmListener;
import com.velvorio.listeners.HousePictureListener;
import com.velvorio.listeners.PickTimeSetListener;
import com.velvorio.listeners.UpLoadImageListener;
import com.velvorio.module_all.activity.ShowPictureActivity;
import com.velvorio.module_all.adapter.CommonSelectAdapter;
import com.velvorio.module_all.adapter.HousePictureAdapter;
import com.velvorio.module_all.dialog.IdNameVOSelectDialog;
import com.velvorio.module_all.dialog.ListStoreDialog;
import com.velvorio.module_all.dialog.ScanInputFinancyRepeatDialog;
import com.velvorio.module_all.dialog.UserSelectVOSelectDialog;
import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_all.dialog.WholeHousingDoorVOSelectDialog;
import com.velvorio.module_all.dialog.WholeHousingPropertySelectDialog;
import com.velvorio.module_all.event.ScanFinanceImageEvent;
import com.velvorio.module_all.listeners.ScanChangeFinancyActivityController;
import com.velvorio.module_zz.model.CheckFinanceVO;
import com.velvorio.module_zz.model.CheckFinanceVOListModel;
import com.velvorio.module_zz.model.CommonSelectBean;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.FinanceArrearsVO;
import com.velvorio.module_zz.model.FinanceDetail;
import com.velvorio.module_zz.model.FinanceDetailModel;
import com.velvorio.module_zz.model.FinanceItemVO;
import com.velvorio.module_zz.model.FinanceItemVOListModel;
import com.velvorio.module_zz.model.FinancePageListVO;
import com.velvorio.module_zz.model.FinancyImgPathModel;
import com.velvorio.module_zz.model.HousePicture;
import com.velvorio.module_zz.model.IdNameVO;
import com.velvorio.module_zz.model.IdNameVOListModel;
import com.velvorio.module_zz.model.ListStore;
import com.velvorio.module_zz.model.ListStoreModel;
import com.velvorio.module_zz.model.QueryFinanceItemDTO;
import com.velvorio.module_zz.model.ScanInputFinanceDTO;
import com.velvorio.module_zz.model.UserSelectVO;
import com.velvorio.module_zz.model.UserSelectVOListModel;
import com.velvorio.module_zz.model.WholeHousingDoorVO;
import com.velvorio.module_zz.model.WholeHousingDoorVOListModel;
import com.velvorio.module_zz.model.WholeHousingProperty;
import com.velvorio.module_zz.model.WholeHousingPropertyListModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.DateUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ImageSelectUtils;
import com.velvorio.tools.OssUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundTextView;
import com.fynn.fluidlayout.FluidLayout;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 扫码记账流水变更
 */
public class ScanChangeFinancyActivity extends BaseActivity implements ScanChangeFinancyActivityController, View.OnClickListener {

    /**
     * Read from the intent in initView, sent as the key of the detail request, and carried in the
     * EventBus message after a successful save. The save payload itself takes its id from
     * detail.getVo().getId().
     */
    private String financeId;//流水id

    private LinearLayout llNature1;
    private ImageView ivNature1;
    private LinearLayout llNature0;
    private ImageView ivNature0;
    private LinearLayout llStoreName;
    private TextView tvStoreName;
    private LinearLayout llInnerTime;
    private TextView tvInnerTime;
    private LinearLayout llPropertyYou;
    private LinearLayout llPropertyWu;
    private LinearLayout llPropertyName;
    private TextView tvPropertyName;
    private TextView tvClass;
    private LinearLayout llClassName;
    private TextView tvClassName;
    private FluidLayout flClass;
    private LinearLayout llClassStyle;
    private TextView tvCause;
    private LinearLayout llCauseName;
    private TextView tvCauseName;
    private FluidLayout flCause;
    private LinearLayout llCauseStyle;
    private TextView tvMoney;
    private EditText etMoney;
    private TextView tvPayMethod;
    private RecyclerView rvPayMethod;
    private LinearLayout llArrears1;
    private ImageView ivArrears1;
    private LinearLayout llArrears0;
    private ImageView ivArrears0;
    private EditText etArrearsMoney;
    private LinearLayout llArrearsTime;
    private TextView tvArrearsTime;
    private RoundTextView rtBzm;
    private RoundTextView rtByd;
    private RoundTextView rtBgyn;
    private RoundTextView rtYgyn;
    private LinearLayout llDebtType1;
    private ImageView ivDebtType1;
    private LinearLayout llDebtType2;
    private ImageView ivDebtType2;
    private RecyclerView rvArrearsId;
    private EditText etArrearsExplain;
    private RecyclerView rvFinancyPic;
    private EditText etNote;
    private TextView tvNoteCount;
    private RoundTextView rtSave;

    private LinearLayout llSelect;
    private TextView tvSelectName;//支出原因 为缴纳月份或 租客、员工时名称显示的地方
    private LinearLayout llDataSelect;
    private TextView tvDataSelect;

    private LinearLayout llInput;
    private TextView tvInputName;//支出原因 需要输入起止度数时输入框名称显示的地方
    private EditText etData1;
    private EditText etDate2;

    private LinearLayout llDoorNum;
    private TextView tvDoorNum;
    private ImageView ivPropertyYou;//是否使用了物业设置
    private ImageView ivPropertyWu;
    private LinearLayout llArears;
    private TextView tvClassStyle;//展开还是收起分类的那个文字
    private TextView tvCauseStyle;
    private LinearLayout llProperty;//使用物业的时候才显示的layout
    private LinearLayout llDoorNumber;//选择了物业名称时才显示的layout

    private LinearLayout llAcount;
    private TextView tvAccount;//支付方式类型不为2的时候显示收款账户
    private LinearLayout llAccountName;
    private TextView tvAccountName;

    /**
     * -1 means neither income (1) nor expense (0) has been chosen. setNature assigns it only after
     * the check list for that nature is cached, and getClassCauseData reads it to pick the
     * dictionary code.
     */
    private int nature = -1;
    /**
     * Check rules per nature, null until getNatureCheckData fills them. An empty list is stored
     * when the server sends no data, so null means only "not fetched yet", and setNature cannot
     * loop on fetching.
     */
    private List<CheckFinanceVO> natures1;
    private List<CheckFinanceVO> natures0;

    /**
     * 1 shows the property block and makes checkData require a property and a door; 0 hides the
     * block. It holds -1 only until initView calls setUseProperty(1).
     */
    private int useProperty = -1;
    private IdNameVO classNameVO;//选择的种类
    private IdNameVO causeNameVO;
    private List<IdNameVO> classNameVOList;
    private List<IdNameVO> causeNameVOList;
    /**
     * Position of the highlighted kind in classNameVOList, or -1 for none. A chip tap on this
     * position is ignored, so the causes are not reloaded and the chosen cause is not wiped.
     */
    private int classIndex = -1;//当前选中的种类
    private int causeIndex = -1;
    /**
     * Holds one chip per entry of classNameVOList, in the same order. setClassNameVO and
     * setCauseNameVO index these lists by list position, so each list must be rebuilt together
     * with its data list.
     */
    private List<RoundTextView> classTextViews = new ArrayList<>();
    private List<RoundTextView> causeTextViews = new ArrayList<>();
    private CommonSelectBean payMethodBean;
    private CommonSelectAdapter payMethodAdapter;
    private List<CommonSelectBean> methodList;
    /**
     * selectStore is the entry store that checkData requires and that supplies storeId and cityId
     * to the payload. selecWorktStore is the store picked through the extra select row, kept apart
     * so the two choices never overwrite each other.
     */
    private ListStore selectStore;
    private ListStore selecWorktStore;
    private WholeHousingProperty property;
    private WholeHousingDoorVO doorVO;
    /**
     * selectUserVO is the account set by the account row. workSelectUserVO is the user picked in
     * the extra select row, whose id also goes into tvDataSelect's tag for getParams_2.
     */
    private UserSelectVO selectUserVO;
    private UserSelectVO workSelectUserVO;

    /**
     * 1 shows the debt block and 0 hides it; the int starts at 0 until setArrears runs. debtType
     * holds 1 or 2 from the two debt-type rows.
     */
    private int arrears;
    private int debtType;
    /**
     * Debt identity picked from idList. It is matched and sent by its type, not by its position.
     */
    private CommonSelectBean arrearsBean;
    private CommonSelectAdapter idAdapter;
    private List<CommonSelectBean> idList;
    private HousePictureAdapter pictureAdapter;
    /**
     * Quick deadlines, computed once in initDate. setArrearsTime compares the shown deadline with
     * each of them to decide which quick button to highlight.
     */
    private Date date1;
    private Date date2;
    private Date date3;
    private Date date4;

    /**
     * Null until getFinanceDetail succeeds. onClick ignores every tap it handles while this is
     * null, and getClassCauseData and getParams_2 read it without checking.
     */
    private FinanceDetail detail;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_scan_change_financy;
    }

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("登记流水");
        // The id must be read before getFinanceDetail runs at the end of this method, since that
        // request sends it.
        financeId = getIntent().getStringExtra("financeId");
        // Requested at once so picPath is usually ready before a picture slot is tapped.
        // pictureListener asks for it again when it is still missing.
        getUploadPath();
        initDate();
        // findViews must run before setButtonAdapter and setUseProperty, which write into the
        // recyclers and image views it looks up. It also builds the three date pickers.
        findViews();
        setButtonAdapter();
        // The form starts with property use on. showData switches it off when the loaded record
        // has no property name.
        setUseProperty(1);
        // Loaded last because its success path calls showData, which writes into every view and
        // adapter prepared above.
        getFinanceDetail();
    }

    @Override
    public void onClick(View v) {
        // Until the record has loaded, each tap is dropped, because steps such as
        // getClassCauseData read detail.getVo() without a null check.
        if (detail == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_nature_1:
                setNature(1);
                break;
            case R.id.ll_nature_0:
                setNature(0);
                break;
            case R.id.ll_store_name:
                getStoreList(0);
                break;
            case R.id.ll_inner_time:
                innerPicker.show();
                break;
            case R.id.ll_property_you:
                setUseProperty(1);
                break;
            case R.id.ll_property_wu:
                setUseProperty(0);
                break;
            case R.id.ll_class_name:
                if (nature != 1 && nature != 0) {
                    ToasterUtils.show("请选择收入或支出");
                }
                // The kind list is filled by getClassCauseData(1) after a nature is set. When it
                // is absent or empty, a toast is shown and no dialog opens.
                if (classNameVOList == null || classNameVOList.size() == 0) {
                    ToasterUtils.show("没有可选的数据");
                    return;
                }
                showClassDialog(classNameVOList);
                break;
            case R.id.ll_class_style:
                setFluidHeight(flClass, tvClassStyle);
                break;
            case R.id.ll_cause_name:
                // Causes exist only under a chosen kind, because getClassCauseData(2) loads them
                // with the kind's id as parentId.
                if (classNameVO == null) {
                    ToasterUtils.show("请选择种类");
                    return;
                }
                if (causeNameVOList == null || causeNameVOList.size() == 0) {
                    ToasterUtils.show("没有可选的数据");
                    return;
                }
                showCauseDialog(causeNameVOList);
                break;
            case R.id.ll_cause_style:
                setFluidHeight(flCause, tvCauseStyle);
                break;
            case R.id.ll_arrears_1:
                setArrears(1);
                break;
            case R.id.ll_arrears_0:
                setArrears(0);
                break;
            case R.id.ll_debtType_1:
                setDebtType(1);
                break;
            case R.id.ll_debtType_2:
                setDebtType(2);
                break;
            case R.id.ll_arrears_time:
                arrearsPicker.show();
                break;
            // The four quick buttons set the deadline to the precomputed dates: the coming Sunday,
            // the month's last day, 15 days ahead, and one month less a day.
            case R.id.rt_bzm:
                setArrearsTime(date1);
                break;
            case R.id.rt_byd:
                setArrearsTime(date2);
                break;
            case R.id.rt_bgyn:
                setArrearsTime(date3);
                break;
            case R.id.rt_ygyn:
                setArrearsTime(date4);
                break;
            case R.id.rt_save:
                // getParams_2 dereferences the store, kind, cause, payment method and, when
                // needed, the account. It is called only after checkData has confirmed that these
                // are set.
                if (checkData()) {
                    save(getParams_2());
                }
                break;
            case R.id.ll_door_num:
                // The door request is built from the chosen property's fields, so a property must
                // be picked first.
                if (property == null) {
                    ToasterUtils.show("请选择楼盘名称");
                    return;
                }
                getDoorList();
                break;
            case R.id.ll_data_select:
                dataSelectClick();
                break;
            case R.id.ll_account_name:
                getAllUser(0);
                break;
            case R.id.ll_property_name:
                getPropertyList();
                break;
        }
    }

    @Override
    public void findViews() {
        llNature1 = (LinearLayout) findViewById(R.id.ll_nature_1);
        ivNature1 = (ImageView) findViewById(R.id.iv_nature_1);
        llNature0 = (LinearLayout) findViewById(R.id.ll_nature_0);
        ivNature0 = (ImageView) findViewById(R.id.iv_nature_0);
        llStoreName = (LinearLayout) findViewById(R.id.ll_store_name);
        tvStoreName = (TextView) findViewById(R.id.tv_store_name);
        llInnerTime = (LinearLayout) findViewById(R.id.ll_inner_time);
        tvInnerTime = (TextView) findViewById(R.id.tv_inner_time);
        llPropertyYou = (LinearLayout) findViewById(R.id.ll_property_you);
        llPropertyWu = (LinearLayout) findViewById(R.id.ll_property_wu);
        llPropertyName = (LinearLayout) findViewById(R.id.ll_property_name);
        tvPropertyName = (TextView) findViewById(R.id.tv_property_name);
        tvClass = (TextView) findViewById(R.id.tv_class);
        llClassName = (LinearLayout) findViewById(R.id.ll_class_name);
        tvClassName = (TextView) findViewById(R.id.tv_class_name);
        flClass = (FluidLayout) findViewById(R.id.fl_class);
        // Tag 1 marks the state in which setFluidHeight will next expand the layout. Both flow
        // layouts start there, and the tag must be set before the first toggle or its cast to int
        // fails on null.
        flClass.setTag(1);
        llClassStyle = (LinearLayout) findViewById(R.id.ll_class_style);
        tvCause = (TextView) findViewById(R.id.tv_cause);
        llCauseName = (LinearLayout) findViewById(R.id.ll_cause_name);
        tvCauseName = (TextView) findViewById(R.id.tv_cause_name);
        flCause = (FluidLayout) findViewById(R.id.fl_cause);
        flCause.setTag(1);
        llCauseStyle = (LinearLayout) findViewById(R.id.ll_cause_style);
        tvMoney = (TextView) findViewById(R.id.tv_money);
        etMoney = (EditText) findViewById(R.id.et_money);
        tvPayMethod = (TextView) findViewById(R.id.tv_pay_method);
        rvPayMethod = (RecyclerView) findViewById(R.id.rv_pay_method);
        llArrears1 = (LinearLayout) findViewById(R.id.ll_arrears_1);
        ivArrears1 = (ImageView) findViewById(R.id.iv_arrears_1);
        llArrears0 = (LinearLayout) findViewById(R.id.ll_arrears_0);
        ivArrears0 = (ImageView) findViewById(R.id.iv_arrears_0);
        etArrearsMoney = (EditText) findViewById(R.id.et_arrears_money);
        llArrearsTime = (LinearLayout) findViewById(R.id.ll_arrears_time);
        tvArrearsTime = (TextView) findViewById(R.id.tv_arrears_time);
        rtBzm = (RoundTextView) findViewById(R.id.rt_bzm);
        rtByd = (RoundTextView) findViewById(R.id.rt_byd);
        rtBgyn = (RoundTextView) findViewById(R.id.rt_bgyn);
        rtYgyn = (RoundTextView) findViewById(R.id.rt_ygyn);
        llDebtType1 = (LinearLayout) findViewById(R.id.ll_debtType_1);
        ivDebtType1 = (ImageView) findViewById(R.id.iv_debtType_1);
        llDebtType2 = (LinearLayout) findViewById(R.id.ll_debtType_2);
        ivDebtType2 = (ImageView) findViewById(R.id.iv_debtType_2);
        rvArrearsId = (RecyclerView) findViewById(R.id.rv_arrears_id);
        etArrearsExplain = (EditText) findViewById(R.id.et_arrears_explain);
        rvFinancyPic = (RecyclerView) findViewById(R.id.rv_financy_pic);
        etNote = (EditText) findViewById(R.id.et_note);
        tvNoteCount = (TextView) findViewById(R.id.tv_note_count);
        rtSave = (RoundTextView) findViewById(R.id.rt_save);
        llSelect = (LinearLayout) findViewById(R.id.ll_select);
        llDataSelect = (LinearLayout) findViewById(R.id.ll_data_select);
        tvDataSelect = (TextView) findViewById(R.id.tv_data_select);
        llInput = (LinearLayout) findViewById(R.id.ll_input);
        etData1 = (EditText) findViewById(R.id.et_data_1);
        etDate2 = (EditText) findViewById(R.id.et_date_2);
        llDoorNum = (LinearLayout) findViewById(R.id.ll_door_num);
        tvDoorNum = (TextView) findViewById(R.id.tv_door_num);
        ivPropertyYou = (ImageView) findViewById(R.id.iv_property_you);
        ivPropertyWu = (ImageView) findViewById(R.id.iv_property_wu);
        llArears = (LinearLayout) findViewById(R.id.ll_arears);
        tvClassStyle = (TextView) findViewById(R.id.tv_class_style);
        tvCauseStyle = (TextView) findViewById(R.id.tv_cause_style);
        llProperty = (LinearLayout) findViewById(R.id.ll_property);
        llDoorNumber = (LinearLayout) findViewById(R.id.ll_door_number);
        tvSelectName = (TextView) findViewById(R.id.tv_select_name);
        tvInputName = (TextView) findViewById(R.id.tv_input_name);
        llAcount = (LinearLayout) findViewById(R.id.ll_acount);
        tvAccount = (TextView) findViewById(R.id.tv_account);
        llAccountName = (LinearLayout) findViewById(R.id.ll_account_name);
        tvAccountName = (TextView) findViewById(R.id.tv_account_name);
        // The entry-time and deadline pickers show year, month and day. The pay-month picker shows
        // only year and month. Their listeners read these fields only when a button is tapped,
        // which happens after these assignments.
        innerPicker = initCustomTimePicker(innerSetListener, true);
        arrearsPicker = initCustomTimePicker(arrearsSetListener, true);
        payMonthPicker = initCustomTimePicker(payMonthSetListener, false);
        // Every listed view shares this activity as its click listener, and onClick dispatches on
        // the view id.
        setOnclickListeners(this, llNature0, llNature1, llStoreName, llInnerTime,
                llPropertyYou, llPropertyWu, llPropertyName, llClassName, llClassStyle, llCauseName, llCauseStyle,
                llArrears0, llArrears1, llDebtType2, llDebtType1, llArrearsTime,
                rtBzm, rtByd, rtBgyn, rtYgyn, llDoorNum, llDataSelect, llAccountName, rtSave);
    }

    @Override
    public void setNature(int nature) {
        // Choosing the nature that is already set does nothing, so the kinds and causes stay as
        // they are.
        if (this.nature == nature) return;
        // When the check list for this nature is not cached, it is fetched first.
        // getNatureCheckData stores it and calls setNature again, and that second pass runs the
        // rest. For example, a first tap on income finds natures1 null, requests it, stores the
        // list, and re-enters with natures1 non-null.
        if (nature == 1 && natures1 == null) {
            getNatureCheckData(nature);
            return;
        }
        if (nature == 0 && natures0 == null) {
            getNatureCheckData(nature);
            return;
        }
        // Assigned before getClassCauseData, because that request picks income_classify or
        // expend_classify from this field.
        this.nature = nature;
        tvClass.setText(nature == 0 ? "支出种类" : "收入种类");
        tvCause.setText(nature == 0 ? "支出原因" : "收入原因");
        tvMoney.setText(nature == 0 ? "支出金额" : "收入金额");
        tvPayMethod.setText(nature == 0 ? "付款方式" : "收款方式");
        ivNature1.setImageResource(nature == 1 ? R.mipmap.deposite_select : R.mipmap.deposite_unselect);
        ivNature0.setImageResource(nature == 0 ? R.mipmap.deposite_select : R.mipmap.deposite_unselect);
        // Clearing the kind flow also clears the causes: clearItems calls setClassNameVO(null),
        // which calls clearItems(flCause, 2).
        clearItems(flClass, 1);
        getClassCauseData(1);
    }

    @Override
    public void setUseProperty(int useProperty) {
        // Only the block's visibility changes. property and doorVO keep their values when the
        // block is hidden.
        this.useProperty = useProperty;
        ivPropertyYou.setImageResource(useProperty == 1 ? R.mipmap.deposite_select : R.mipmap.deposite_unselect);
        ivPropertyWu.setImageResource(useProperty == 0 ? R.mipmap.deposite_select : R.mipmap.deposite_unselect);
        llProperty.setVisibility(useProperty == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setArrears(int arrears) {
        // Hiding the debt block does not clear its inputs. getParams_2 adds the debt fields only
        // when this is 1.
        this.arrears = arrears;
        llArears.setVisibility(arrears == 1 ? View.VISIBLE : View.GONE);
        ivArrears1.setImageResource(arrears == 1 ? R.mipmap.deposite_select : R.mipmap.deposite_unselect);
        ivArrears0.setImageResource(arrears == 0 ? R.mipmap.deposite_select : R.mipmap.deposite_unselect);
    }

    @Override
    public void setDebtType(int debtType) {
        // The value is stored as given. Only 1 and 2 light a row, so any other value from a record
        // leaves both rows unselected.
        this.debtType = debtType;
        ivDebtType1.setImageResource(debtType == 1 ? R.mipmap.deposite_select : R.mipmap.deposite_unselect);
        ivDebtType2.setImageResource(debtType == 2 ? R.mipmap.deposite_select : R.mipmap.deposite_unselect);
    }

    @Override
    public void setArrearsTime(Date date) {
        // The deadline text is written first. Each quick button is then highlighted when its date
        // formats to the same text. The comparison is on DateUtils.formatDate strings, so a date
        // picked on the wheel that matches the month's last day lights the end-of-month button.
        // Two buttons light together when their dates coincide, for example the coming Sunday and
        // the month's end when the month ends on a Sunday.
        tvArrearsTime.setText(DateUtils.formatDate(date));
        rtBzm.setTextColor(Color.parseColor(tvArrearsTime.getText().toString().equals(DateUtils.formatDate(date1)) ? "#ffffff" : "#526663"));
        rtByd.setTextColor(Color.parseColor(tvArrearsTime.getText().toString().equals(DateUtils.formatDate(date2)) ? "#ffffff" : "#526663"));
        rtBgyn.setTextColor(Color.parseColor(tvArrearsTime.getText().toString().equals(DateUtils.formatDate(date3)) ? "#ffffff" : "#526663"));
        rtYgyn.setTextColor(Color.parseColor(tvArrearsTime.getText().toString().equals(DateUtils.formatDate(date4)) ? "#ffffff" : "#526663"));
        rtBzm.getDelegate().setBackgroundColor(Color.parseColor(tvArrearsTime.getText().toString().equals(DateUtils.formatDate(date1)) ? "#3665C0" : "#ffffff"));
        rtByd.getDelegate().setBackgroundColor(Color.parseColor(tvArrearsTime.getText().toString().equals(DateUtils.formatDate(date2)) ? "#3665C0" : "#ffffff"));
        rtBgyn.getDelegate().setBackgroundColor(Color.parseColor(tvArrearsTime.getText().toString().equals(DateUtils.formatDate(date3)) ? "#3665C0" : "#ffffff"));
        rtYgyn.getDelegate().setBackgroundColor(Color.parseColor(tvArrearsTime.getText().toString().equals(DateUtils.formatDate(date4)) ? "#3665C0" : "#ffffff"));

        rtBzm.getDelegate().setStrokeColor(Color.parseColor(tvArrearsTime.getText().toString().equals(DateUtils.formatDate(date1)) ? "#3665C0" : "#DEE0E0"));
        rtByd.getDelegate().setStrokeColor(Color.parseColor(tvArrearsTime.getText().toString().equals(DateUtils.formatDate(date2)) ? "#3665C0" : "#DEE0E0"));
        rtBgyn.getDelegate().setStrokeColor(Color.parseColor(tvArrearsTime.getText().toString().equals(DateUtils.formatDate(date3)) ? "#3665C0" : "#DEE0E0"));
        rtYgyn.getDelegate().setStrokeColor(Color.parseColor(tvArrearsTime.getText().toString().equals(DateUtils.formatDate(date4)) ? "#3665C0" : "#DEE0E0"));
    }

    @Override
    public void initDate() {
        Calendar ca1 = Calendar.getInstance();
        int week = ca1.get(Calendar.DAY_OF_WEEK);//1为周日
        // Adding 8 - week moves forward to the coming Sunday. For example, Wednesday (4) gains 4
        // days and Saturday (7) gains 1. On a Sunday the date stays today.
        if (week != 1)
            ca1.add(Calendar.DAY_OF_MONTH, 8 - week);
        date1 = ca1.getTime();

        Calendar ca2 =
                Calendar.getInstance();
        //本月最后一天
        ca2.set(Calendar.DAY_OF_MONTH, ca2.getActualMaximum(Calendar.DATE));
        // Only the day field changes. The time of day stays the current time, as it does for all
        // four dates.
        date2 = ca2.getTime();

        Calendar ca3 = Calendar.getInstance();
        // The 15 days roll over the month end as needed. For example, the 20th of a 30-day month
        // becomes the 5th of the next month.
        ca3.add(Calendar.DAY_OF_MONTH, 15);
        date3 = ca3.getTime();

        // Calendar clamps the day when a month is added. So the 31st of a 31-day month followed by
        // a 28-day month becomes the 28th, and then the 27th after the extra step back.
        Calendar ca4 = Calendar.getInstance();
        ca4.add(Calendar.MONTH, 1);//一个月后的今天
        ca4.add(Calendar.DAY_OF_MONTH, -1);//再往前一天
        date4 = ca4.getTime();
    }

    @Override
    public TimePickerView initCustomTimePicker(PickTimeSetListener timeSetListener, boolean isShowDay) {
        Calendar selectedDate = Calendar.getInstance();//默认选中明天
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // 1000 * 60 * 60 * 24 is 86,400,000 ms, one day, and the product fits in an int.
        selectedDate.setTimeInMillis(selectedDate.getTimeInMillis() + 1000 * 60 * 60 * 24);

        // The range runs from January 1 of the current year (month 0) to December 31 twenty years
        // later (month 11).
        int year1 = endDate.get(Calendar.YEAR);
        startDate.set(year1, 0, 1);
        endDate.set(year1 + 20, 11, 31);

        // Both callbacks are forwarded to the passed PickTimeSetListener, so what a picker does is
        // set entirely by its listener. isShowDay switches the day wheel, the third flag in
        // setType.
        return new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                timeSetListener.onTimeSelect(date, v);
            }
        }).setDate(selectedDate).setLayoutRes(R.layout.dialog_date_select, new CustomListener() {

            @Override
            public void customLayout(View v) {
                timeSetListener.customLayout(v);
            }
        }).setType(new boolean[]{true, true, isShowDay, false, false, false})//年月日时分秒 的显示与否，不设置则默认全部显示
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier((float) 1.8)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(0xFF24AD9D)
                .build();
    }

    @Override
    public void setFluidHeight(FluidLayout fluidLayout, TextView textView) {
        // With tag 1, the layout expands to WRAP_CONTENT, the label changes to the collapse text,
        // and the tag becomes 2. With tag 2, the height goes back to dp_38_0 and the tag returns
        // to 1. So each tap alternates between the two states.
        int flag = (int) fluidLayout.getTag();
        textView.setText(flag == 1 ? "收起" : "展开");
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fluidLayout.getLayoutParams();
        params.height = flag == 1 ? LinearLayout.LayoutParams.WRAP_CONTENT : (int) getResources().getDimension(R.dimen.dp_38_0);
        fluidLayout.setLayoutParams(params);
        fluidLayout.setTag(flag == 1 ? 2 : 1);
    }

    private CommonSelectAdapter.SelectListener methodSelectListener = new CommonSelectAdapter.SelectListener() {
        @Override
        public boolean isSelected(int position, CommonSelectBean bean) {
            // Payment methods are matched by code, so a bean rebuilt from the loaded record counts
            // as selected once a list entry with the same code exists.
            if (payMethodBean == null) return false;
            return payMethodBean.getCode().equals(bean.getCode());
        }

        @Override
        public void onItemSelect(int position, CommonSelectBean bean) {
            payMethodBean = bean;
            // The whole grid is repainted, because both the old and the new choice change their
            // look.
            rvPayMethod.getAdapter().notifyDataSetChanged();
            //支付方式类型为2时不显示收款账户
            llAcount.setVisibility(bean.getType() == 2 ? View.GONE : View.VISIBLE);
        }
    };

    @Override
    public void setButtonAdapter() {
        // Payment methods use three columns. Debt identities and picture slots use four.
        rvPayMethod.setLayoutManager(new GridLayoutManager(this, 3));
        rvArrearsId.setLayoutManager(new GridLayoutManager(this, 4));

        // Fixed debt identities with types 1 to 7. showData matches the record's identity against
        // these types, and getParams_2 sends the chosen type.
        idList = new ArrayList<>();
        idList.add(new CommonSelectBean(1, "租客"));
        idList.add(new CommonSelectBean(2, "房东"));
        idList.add(new CommonSelectBean(3, "股东"));
        idList.add(new CommonSelectBean(4, "供应商"));
        idList.add(new CommonSelectBean(5, "装修公司"));
        idList.add(new CommonSelectBean(6, "物业"));
        idList.add(new CommonSelectBean(7, "其他"));
        // The payment adapter starts empty and is filled later by getOneLeaveDic.
        payMethodAdapter = new CommonSelectAdapter(new ArrayList<>(), this, R.layout.adapter_common_select, methodSelectListener);
        rvPayMethod.setAdapter(payMethodAdapter);

        rvArrearsId.setAdapter(new CommonSelectAdapter(idList, this, R.layout.adapter_common_select, idSelectListener));

        rvFinancyPic.setLayoutManager(new GridLayoutManager(this, 4));
        pictureAdapter = new HousePictureAdapter(new ArrayList<>(), this, R.layout.adapter_house_picture, pictureListener);
        rvFinancyPic.setAdapter(pictureAdapter);
        // One empty HousePicture acts as the add slot. pictureListener treats any slot without a
        // url as "add a picture".
        pictureAdapter.addData(new HousePicture());
        // Requested after the payment adapter exists, because the response hands its list to that
        // adapter.
        getOneLeaveDic();
    }

    /**
     * 获取支付方式
     */
    private void getOneLeaveDic() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("dtcode", "payment_method");
        HttpUtils.get(this, HttpUrl.getOneLeaveDic(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d("根据code获取一级字典 = 支出类型 =  " + data);
                IdNameVOListModel model = GsonUtils.parseFromJson(data, IdNameVOListModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if ("200".equals(model.getCode())) {
                    // A new list is built on each response, and the adapter receives it only at
                    // the last index. So an empty result leaves the adapter empty while methodList
                    // becomes an empty, non-null list.
                    methodList = new ArrayList<>();
                    for (int i = 0; i < model.getData().size(); i++) {
                        CommonSelectBean bean = new CommonSelectBean(model.getData().get(i).getId(), model.getData().get(i).getName());
                        methodList.add(bean);
                        if (i == model.getData().size() - 1) {
                            payMethodAdapter.setData(methodList);
                        }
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

    @Override
    public void clearItems(FluidLayout fluidLayout, int index) {
        // Removes the chips and resets the index, list and selection for one level: 1 means kinds,
        // any other value means causes. Resetting the kind through setClassNameVO(null) also
        // clears the causes.
        fluidLayout.removeAllViews();
        if (index == 1) {
            classIndex = -1;
            classNameVOList = null;
            setClassNameVO(null);
        } else {
            causeIndex = -1;
            causeNameVOList = null;
            setCauseNameVO(null);
        }
    }

    @Override
    public void getClassCauseData(final int index) {
        HttpParams params = HttpUtils.getHttpParams();
        // The dictionary code follows the current nature. For causes, parentId comes from
        // classNameVO, which setClassNameVO guarantees is non-null before it asks for level 2.
        params.put("dtcode", nature == 1 ? "income_classify" : "expend_classify");
        if (index == 2) {
            params.put("parentId", classNameVO.getId());
        }
        // Index 1 reads the one-level dictionary, which holds the kinds. Index 2 reads the
        // two-level dictionary, which holds the causes under the chosen kind.
        HttpUtils.get(this, index == 1 ? HttpUrl.getOneLeaveDic() : HttpUrl.getTwoLeaveDic(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d(data);
                IdNameVOListModel model = GsonUtils.parseFromJson(data, IdNameVOListModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                if (model.getData() == null) {
                    return;
                }
                if (index == 1) {
                    // The list is stored before the chips are drawn, because setClassNameVO
                    // indexes classTextViews by positions in this list.
                    classNameVOList = model.getData();
                    showClassData(model.getData());
                    // The record's kind is selected once, on the first load. classify is then
                    // blanked even when nothing matched, so a later reload, for example after
                    // switching nature, does not select it again.
                    if (!TextUtils.isEmpty(detail.getVo().getClassify())) {
                        for (IdNameVO bean : model.getData()) {
                            if (bean.getId().equals(detail.getVo().getClassify())) {
                                setClassNameVO(bean);
                                break;
                            }
                        }
                        detail.getVo().setClassify("");
                    }
                } else {
                    // Each cause gets the check rule whose checkCode equals its dicCode, from the
                    // current nature's list; the first match wins. A cause with no match keeps a
                    // null rule, so it can be chosen and shows no extra input. The nature list is
                    // non-null here because setNature proceeds only once it is cached.
                    for (IdNameVO bean : model.getData()) {
                        for (CheckFinanceVO checkFinanceVO : ScanChangeFinancyActivity.this.nature == 1 ? natures1 : natures0) {
                            if (bean.getDicCode().equals(checkFinanceVO.getCheckCode())) {
                                bean.setCheckFinanceVO(checkFinanceVO);
                                break;
                            }
                        }
                    }
                    causeNameVOList = model.getData();
                    showCauseData(model.getData());
                    // Same one-time selection for the record's cause. setCauseNameVO does not look
                    // at isCheck, so a cause restored from the record is shown even when its rule
                    // has isCheck 0.
                    if (!TextUtils.isEmpty(detail.getVo().getCause())) {
                        for (IdNameVO bean : model.getData()) {
                            if (bean.getId().equals(detail.getVo().getCause())) {
                                setCauseNameVO(bean);
                                break;
                            }
                        }
                        detail.getVo().setCause("");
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

    @Override
    public void showClassData(final List<IdNameVO> classList) {
        final LayoutInflater inflater = LayoutInflater.from(this);
        // One chip is inflated per kind and added both to flClass and to classTextViews.
        // clearItems has already emptied flClass, so the chips and the list line up from position
        // 0.
        classTextViews.clear();
        for (int i = 0; i < classList.size(); i++) {
            View view = inflater.inflate(R.layout.adapter_flow_roundtext, null);
            RoundTextView tvName = (RoundTextView) view.findViewById(R.id.tv_name);
            tvName.setText(classList.get(i).getName());
            // A copy of i that the click listener can capture, since the loop variable changes.
            int index = i;
            tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the chip that is already chosen does nothing, so the causes are not
                    // reloaded.
                    if (index == classIndex) {
                        return;
                    }
                    setClassNameVO(classList.get(index));
                }
            });
            flClass.addView(view);
            classTextViews.add(tvName);
        }
    }

    @Override
    public void setClassNameVO(IdNameVO nameVO) {
        this.classNameVO = nameVO;
        // The old causes are cleared before the new ones are loaded. A null kind only clears them.
        clearItems(flCause, 2);
        if (classNameVO != null) {
            getClassCauseData(2);
        }
        tvClassName.setText(nameVO == null ? "" : nameVO.getName());
        // Reset first, then set to the matched position. A kind that is not in the list leaves
        // every chip plain. When classNameVOList is null, as it is during clearItems, the method
        // stops after the text update.
        classIndex = -1;
        if (classNameVOList == null) {
            return;
        }
        for (int i = 0; i < classNameVOList.size(); i++) {
            if (nameVO != null && nameVO.getId().equals(classNameVOList.get(i).getId())) {
                classIndex = i;
                classTextViews.get(i).setTextColor(Color.parseColor("#ffffff"));
                classTextViews.get(i).getDelegate().setStrokeColor(Color.parseColor("#3665C0"));
                classTextViews.get(i).getDelegate().setBackgroundColor(Color.parseColor("#3665C0"));
            } else {
                classTextViews.get(i).setTextColor(Color.parseColor("#526663"));
                classTextViews.get(i).getDelegate().setStrokeColor(Color.parseColor("#DEE0E0"));
                classTextViews.get(i).getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        }
    }

    @Override
    public void showCauseData(final List<IdNameVO> causeList) {
        final LayoutInflater inflater = LayoutInflater.from(this);
        // Same construction for causes: one chip per cause, added to flCause and causeTextViews in
        // list order.
        causeTextViews.clear();
        for (int i = 0; i < causeList.size(); i++) {
            View view = inflater.inflate(R.layout.adapter_flow_roundtext, null);
            RoundTextView tvName = (RoundTextView) view.findViewById(R.id.tv_name);
            tvName.setText(causeList.get(i).getName());
            int index = i;
            tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index == causeIndex) {
                        return;
                    }
                    CheckFinanceVO financeVO = causeList.get(index).getCheckFinanceVO();
                    // A cause whose rule has isCheck 0 is refused with a toast. A cause with no
                    // rule can be chosen.
                    if (financeVO != null && financeVO.getIsCheck() == 0) {
                        ToasterUtils.show("不能选择");
                        return;
                    }
                    setCauseNameVO(causeList.get(index));
                }
            });
            flCause.addView(view);
            causeTextViews.add(tvName);
        }
    }

    @Override
    public void setCauseNameVO(IdNameVO nameVO) {
        this.causeNameVO = nameVO;
        // The input type of the rule decides the rows shown. "date" or "select" shows the select
        // row. "text,text" shows the two reading inputs. A null cause, a null rule or any other
        // type hides both rows. checkData and getParams_2 test these visibilities to know which
        // values apply.
        llSelect.setVisibility((nameVO != null && nameVO.getCheckFinanceVO() != null &&
                            ("date".equals(nameVO.getCheckFinanceVO().getInputType()) ||
                            "select".equals(nameVO.getCheckFinanceVO().getInputType()))) ? View.VISIBLE : View.GONE);
        llInput.setVisibility((nameVO != null && nameVO.getCheckFinanceVO() != null  &&
                            "text,text".equals(nameVO.getCheckFinanceVO().getInputType()) )? View.VISIBLE : View.GONE);
        if (nameVO != null && nameVO.getCheckFinanceVO() != null  &&
                !TextUtils.isEmpty(nameVO.getCheckFinanceVO().getInputType())) {
            // The label of the select row is a fixed month label for "date" and the rule's
            // inputRemark for "select". The reading row gets its fixed label.
            if ("date".equals(nameVO.getCheckFinanceVO().getInputType())) {
                tvSelectName.setText("缴纳月份");
            } else if ("select".equals(nameVO.getCheckFinanceVO().getInputType())) {
                tvSelectName.setText(nameVO.getCheckFinanceVO().getInputRemark());
            } else if ("text,text".equals(nameVO.getCheckFinanceVO().getInputType())) {
                tvInputName.setText("起止度数");
            }
        }
        // The extra inputs are cleared on every call, including re-selection, so a value typed or
        // picked for an earlier cause never carries over to the next one.
        causeIndex = -1;
        tvDataSelect.setText("");
        tvDataSelect.setTag(null);
        etData1.setText("");
        etDate2.setText("");
        // A null cause clears its name and stops. The chips need no repaint here, because
        // clearItems has already removed them.
        if (nameVO == null) {
            tvCauseName.setText("");
            return;
        }
        tvCauseName.setText(nameVO.getName());
        if (causeNameVOList == null) {
            return;
        }
        for (int i = 0; i < causeNameVOList.size(); i++) {
            if (nameVO != null && nameVO.getId().equals(causeNameVOList.get(i).getId())) {
                causeIndex = i;
                causeTextViews.get(i).setTextColor(Color.parseColor("#ffffff"));
                causeTextViews.get(i).getDelegate().setStrokeColor(Color.parseColor("#3665C0"));
                causeTextViews.get(i).getDelegate().setBackgroundColor(Color.parseColor("#3665C0"));
            } else {
                causeTextViews.get(i).setTextColor(Color.parseColor("#526663"));
                causeTextViews.get(i).getDelegate().setStrokeColor(Color.parseColor("#DEE0E0"));
                causeTextViews.get(i).getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        }
    }

    @Override
    public void getNatureCheckData(final int nature) {
        HttpParams params = HttpUtils.getHttpParams();
        // The parameter shadows the field and names the nature being fetched. On a failure only a
        // toast appears, and the field keeps its old value.
        params.put("nature", nature);
        HttpUtils.get(this, HttpUrl.checkFinance(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d(data);
                CheckFinanceVOListModel model = GsonUtils.parseFromJson(data, CheckFinanceVOListModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                // The list is stored for the requested nature, with an empty list in place of
                // missing data. setNature is then entered again, and this time it goes past the
                // cache check.
                if (nature == 1) {
                    natures1 = model.getData() == null ? new ArrayList<>() : model.getData();
                } else {
                    natures0 = model.getData() == null ? new ArrayList<>() : model.getData();
                }
                setNature(nature);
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

    private TimePickerView innerPicker;
    PickTimeSetListener innerSetListener = new PickTimeSetListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            setInnerTime(date);
        }

        @Override
        public void customLayout(View v) {
            // Wires the custom layout's buttons. The complete button makes the picker return its
            // date to onTimeSelect and then closes it. The clear button only closes it, so the
            // shown time stays unchanged.
            TextView tvConfirm = (TextView) v.findViewById(R.id.tv_complete);
            TextView tvCancel = (TextView) v.findViewById(R.id.tv_clear);
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (innerPicker != null) {
                        innerPicker.returnData();
                    }
                    innerPicker.dismiss();
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    innerPicker.dismiss();
                }
            });
        }

        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {

        }
    };

    @Override
    public void setInnerTime(Date date) {
        // checkData requires this text to be non-empty, and getParams_2 sends it unchanged as
        // accountDate.
        tvInnerTime.setText(DateUtils.formatDate(date));
    }

    /**
     * 还款期限选择器
     */
    private TimePickerView arrearsPicker;
    PickTimeSetListener arrearsSetListener = new PickTimeSetListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            // A wheel pick goes through setArrearsTime, so the quick buttons are re-highlighted
            // against the picked date.
            setArrearsTime(date);
        }

        @Override
        public void customLayout(View v) {
            TextView tvConfirm = (TextView) v.findViewById(R.id.tv_complete);
            TextView tvCancel = (TextView) v.findViewById(R.id.tv_clear);
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (arrearsPicker != null) {
                        arrearsPicker.returnData();
                    }
                    arrearsPicker.dismiss();
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    arrearsPicker.dismiss();
                }
            });
        }

        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {

        }
    };

    /**
     * 缴纳月份选择器
     */
    private TimePickerView payMonthPicker;
    PickTimeSetListener payMonthSetListener = new PickTimeSetListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            // The text lands in the select row. getParams_2 sends it as payMonth when the cause's
            // inputName is payMonth.
            setSelectTime(date);
        }

        @Override
        public void customLayout(View v) {
            TextView tvConfirm = (TextView) v.findViewById(R.id.tv_complete);
            TextView tvCancel = (TextView) v.findViewById(R.id.tv_clear);
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (payMonthPicker != null) {
                        payMonthPicker.returnData();
                    }
                    payMonthPicker.dismiss();
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payMonthPicker.dismiss();
                }
            });
        }

        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {

        }
    };

    @Override
    public void setSelectTime(Date date) {
        tvDataSelect.setText(DateUtils.formatDate(date));
    }

    /**
     * 获取楼盘列表
     */
    @Override
    public void getPropertyList() {
        // The request carries only the common parameters. An empty or absent list gives a toast
        // instead of a dialog.
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.get(this, HttpUrl.getFinancePropertyList(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                WholeHousingPropertyListModel model = GsonUtils.parseFromJson(data, WholeHousingPropertyListModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                List<WholeHousingProperty> list = model.getData();
                if (list == null || list.size() == 0) {
                    ToasterUtils.show("没有可选择的楼盘名称");
                    return;
                }
                showPropertyDialog(list);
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
     * 获取选择的楼盘中的门牌号
     */
    @Override
    public void getDoorList() {
        HttpParams params = HttpUtils.getHttpParams();
        // The door query is built from the chosen property's building, address, store and unit,
        // with businessType 2, the value the other finance requests here also send.
        params.put("building", property.getBuilding());
        params.put("businessType", 2);
        params.put("propertyAdrr", property.getPropertyAdrr());
        params.put("storeId", property.getStoreId());
        params.put("unitName", property.getUnitName());
        HttpUtils.get(this, HttpUrl.getFinanceDoorList(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                WholeHousingDoorVOListModel model = GsonUtils.parseFromJson(data, WholeHousingDoorVOListModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                List<WholeHousingDoorVO> list = model.getData();
                if (list == null || list.size() == 0) {
                    ToasterUtils.show("没有可选择的门牌号");
                    return;
                }
                showDoorNumDialog(list);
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
     * 获取所有店面列表
     */
    @Override
    public void getStoreList(final int index) {
        // Index 1 sends the picked store to the extra select row through setWorkStore. Any other
        // index sets the entry store through setStore.
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.get(this, HttpUrl.getAllStore(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d(data);
                ListStoreModel model = GsonUtils.parseFromJson(data, ListStoreModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                List<ListStore> list = model.getData();
                if (list == null || list.size() == 0) {
                    ToasterUtils.show("没有可选择的店面");
                    return;
                }
                if (index == 1) {
                    showStoreDialog(list, workStoreOnSelectListener);
                } else {
                    showStoreDialog(list, storeOnSelectListener);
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

    @Override
    public void showStoreDialog(List<ListStore> list, WheelSelectOneDialog.OnSelectListener<ListStore> listener) {
        // The dialog is shown first and then given the list, with the wheel starting at position
        // 0.
        ListStoreDialog dialog = new ListStoreDialog(listener, "请选择状态");
        dialog.show(getSupportFragmentManager(), "EmployeeStatusDialog");
        dialog.setData(list, 0);
    }

    WheelSelectOneDialog.OnSelectListener<ListStore> storeOnSelectListener = new WheelSelectOneDialog.OnSelectListener<ListStore>() {
        @Override
        public void selected(ListStore selectItem) {
            setStore(selectItem);
        }
    };
    WheelSelectOneDialog.OnSelectListener<ListStore> workStoreOnSelectListener = new WheelSelectOneDialog.OnSelectListener<ListStore>() {
        @Override
        public void selected(ListStore selectItem) {
            setWorkStore(selectItem);
        }
    };

    @Override
    public void setStore(ListStore store) {
        // Picking the store already held does nothing. The store passed in must be non-null, since
        // its id and name are read.
        if (selectStore != null && selectStore.getId().equals(store.getId())) {
            return;
        }
        selectStore = store;
        tvStoreName.setText(store.getName());
    }

    @Override
    public void setWorkStore(ListStore store) {
        // A null store clears the row's text and tag. Otherwise the store's id is kept in the tag.
        if (selecWorktStore != null && store != null && selecWorktStore.getId().equals(store.getId())) {
            return;
        }
        selecWorktStore = store;
        tvDataSelect.setText(store == null ? "" : store.getName());
        tvDataSelect.setTag(store == null ? null : store.getId());
    }

    @Override
    public void showPropertyDialog(List<WholeHousingProperty> selectVOList) {
        WholeHousingPropertySelectDialog dialog = new WholeHousingPropertySelectDialog(propertyOnSelectListener, "请选择楼盘名称");
        dialog.show(getSupportFragmentManager(), "WholeHousingPropertySelectDialog");
        dialog.setData(selectVOList, 0);
    }

    @Override
    public void setProperty(WholeHousingProperty property) {
        // Properties are compared by propertyAdrr. Choosing the same one again keeps the current
        // state; another one clears the door picked in the previous property.
        if (this.property != null && this.property.getPropertyAdrr().equals(property.getPropertyAdrr())) return;
        this.property = property;
        doorVO = null;
        tvDoorNum.setText("");
        tvPropertyName.setText(property.getPropertyAdrrName());
        llDoorNumber.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDoorNumDialog(List<WholeHousingDoorVO> selectVOList) {
        WholeHousingDoorVOSelectDialog dialog = new WholeHousingDoorVOSelectDialog(doorOnSelectListener, "WholeHousingDoorVOSelectDialog");
        dialog.show(getSupportFragmentManager(), "WholeHousingPropertySelectDialog");
        dialog.setData(selectVOList, 0);
    }

    @Override
    public void setDoorNum(WholeHousingDoorVO vo) {
        // Picking the door already held does nothing. getParams_2 takes the area, group, house
        // code and housing id from the held door.
        if (doorVO != null && doorVO.getId().equals(vo.getId())) return;
        doorVO = vo;
        tvDoorNum.setText(vo == null ? "" : vo.getDoorNumber());
    }

    @Override
    public void showClassDialog(List<IdNameVO> selectVOList) {
        // Kinds and causes share one dialog type and differ only in listener and title.
        IdNameVOSelectDialog dialog = new IdNameVOSelectDialog(classOnSelectListener, "请选择种类");
        dialog.show(getSupportFragmentManager(), "IdNameVOSelectDialog");
        dialog.setData(selectVOList, 0);
    }

    @Override
    public void showCauseDialog(List<IdNameVO> selectVOList) {
        IdNameVOSelectDialog dialog = new IdNameVOSelectDialog(causeOnSelectListener, "请选择原因");
        dialog.show(getSupportFragmentManager(), "IdNameVOSelectDialog");
        dialog.setData(selectVOList, 0);
    }

    WheelSelectOneDialog.OnSelectListener<WholeHousingProperty> propertyOnSelectListener = new WheelSelectOneDialog.OnSelectListener<WholeHousingProperty>() {
        @Override
        public void selected(WholeHousingProperty selectItem) {
            setProperty(selectItem);
        }
    };
    WheelSelectOneDialog.OnSelectListener<WholeHousingDoorVO> doorOnSelectListener = new WheelSelectOneDialog.OnSelectListener<WholeHousingDoorVO>() {
        @Override
        public void selected(WholeHousingDoorVO selectItem) {
            setDoorNum(selectItem);
        }
    };

    WheelSelectOneDialog.OnSelectListener<IdNameVO> classOnSelectListener = new WheelSelectOneDialog.OnSelectListener<IdNameVO>() {
        @Override
        public void selected(IdNameVO selectItem) {
            setClassNameVO(selectItem);
        }
    };

    WheelSelectOneDialog.OnSelectListener<IdNameVO> causeOnSelectListener = new WheelSelectOneDialog.OnSelectListener<IdNameVO>() {
        @Override
        public void selected(IdNameVO selectItem) {
            // The dialog path applies the same isCheck rule as the chips, so a blocked cause
            // cannot be chosen either way.
            CheckFinanceVO checkFinanceVO = selectItem.getCheckFinanceVO();
            if (checkFinanceVO != null && checkFinanceVO.getIsCheck() == 0) {
                ToasterUtils.show("不能选择");
                return;
            }
            setCauseNameVO(selectItem);
        }
    };

    @Override
    public boolean checkData() {
        // Checks run in the order of the form. The first failure shows one toast and returns
        // false, so the user fixes one field at a time.
        if (!(nature == 0 || nature == 1)) {
            ToasterUtils.show("请选择流水种类");
            return false;
        }
        if (selectStore == null) {
            ToasterUtils.show("请选择入账店面");
            return false;
        }
        if (TextUtils.isEmpty(tvInnerTime.getText().toString())) {
            ToasterUtils.show("请选择入账时间");
            return false;
        }
        // The property and the door are required only while property use is on.
        if (useProperty == 1) {
            if (property == null) {
                ToasterUtils.show("请选择楼盘名称");
                return false;
            }
            if (doorVO == null) {
                ToasterUtils.show("请选择门牌号");
                return false;
            }
        }
        if (classNameVO == null) {
            ToasterUtils.show("请选择收支种类");
            return false;
        }
        if (causeNameVO == null) {
            ToasterUtils.show("请选择收支原因");
            return false;
        }
        // The readings are required only when their row is shown and the rule's isRequest is 1.
        // The rule is non-null here, because setCauseNameVO shows the row only when the rule
        // exists.
        if (llInput.getVisibility() == View.VISIBLE) {
            if ((TextUtils.isEmpty(etData1.getText().toString()) || TextUtils.isEmpty(etDate2.getText().toString()))
                    && causeNameVO.getCheckFinanceVO().getIsRequest() == 1) {
                ToasterUtils.show("请输入起止度数");
                return false;
            }
        }
        // The same rule applies to the select row. The toast reuses the row's current label as the
        // name of the missing value.
        if (llSelect.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(tvDataSelect.getText().toString()) && causeNameVO.getCheckFinanceVO().getIsRequest() == 1) {
                ToasterUtils.show("请选择" + tvSelectName.getText().toString());
                return false;
            }
        }
        if (TextUtils.isEmpty(etMoney.getText().toString())) {
            ToasterUtils.show("请输入收支金额");
            return false;
        }
        if (payMethodBean == null) {
            ToasterUtils.show("请选择收支方式");
            return false;
        }
        // An account is required unless the payment method's type is 2, which is the type that
        // hides the account row.
        if (payMethodBean.getType() != 2 && selectUserVO == null) {
            ToasterUtils.show("请选择收支账户");
            return false;
        }
        if (!(arrears == 1 || arrears == 0)) {
            ToasterUtils.show("请选择是否欠款");
            return false;
        }
        // The debt amount, deadline, identity and note are required only when arrears is 1.
        if (arrears == 1) {
            if (TextUtils.isEmpty(etArrearsMoney.getText().toString())) {
                ToasterUtils.show("请输入欠款金额");
                return false;
            }
            if (TextUtils.isEmpty(tvArrearsTime.getText().toString())) {
                ToasterUtils.show("请选择还款期限");
                return false;
            }
            if (arrearsBean == null) {
                ToasterUtils.show("请选择欠款身份");
                return false;
            }
            if (TextUtils.isEmpty(etArrearsExplain.getText().toString())) {
                ToasterUtils.show("请输入欠款说明");
                return false;
            }
        }
        return true;
    }

    @Override
    public ScanInputFinanceDTO getParams_2() {
        ScanInputFinanceDTO params = new ScanInputFinanceDTO();
        // The record id comes from the loaded detail. Every value read below has been confirmed by
        // checkData.
        params.setFinanceId(detail.getVo().getId());
        // The account is sent only for payment types other than 2, the same rule checkData
        // applies.
        if (payMethodBean.getType() != 2) {
            params.setAccount(selectUserVO.getUserName());
            params.setAccountId(selectUserVO.getId());
        }
        params.setAccountDate(tvInnerTime.getText().toString());
        // The door and property are sent when held. With property use off, checkData asks for
        // neither, and a detail may carry a door without a property.
        if (doorVO != null) {
            params.setAreaId(doorVO.getAreaId());
        }
        params.setCityId(selectStore.getCityId());
        // The readings are sent only while their row is shown. TextStringUtils.getMoney converts
        // the text of each field.
        if (llInput.getVisibility() == View.VISIBLE) {
            params.setBeginDegree(TextStringUtils.getMoney(etData1));
            params.setEndDegree(TextStringUtils.getMoney(etDate2));
        }
        params.setBusinessType(2);
        params.setCause(causeNameVO.getId());
        params.setClassify(classNameVO.getId());
        params.setComputeMoney(0.0);
        if (doorVO != null) {
            params.setDoorNumber(doorVO.getDoorNumber());
            params.setGroupId(doorVO.getGroupId());
            params.setHouseCode(doorVO.getHouseCode());
            params.setHousingId(doorVO.getId());
        }
        params.setIsArrears(arrears);
        params.setMethod(payMethodBean.getCode());
        params.setMoney(TextStringUtils.getMoney(etMoney));
        params.setNature(nature);
        params.setRemark(etNote.getText().toString());
        params.setSourceId("16");
        params.setStoreId(selectStore.getId());
        // Without a check rule the table type is sent as 0.
        params.setTableType(causeNameVO.getCheckFinanceVO() == null ? 0 : causeNameVO.getCheckFinanceVO().getTableType());
        if (property != null) {
            params.setBuilding(property.getBuilding());
            params.setUnitName(property.getUnitName());
            params.setPropertyId(property.getPropertyAdrr());
        }
        // Only slots with a url are collected, so the empty add slots are left out.
        List<String> images = new ArrayList<>();
        for (HousePicture picture : pictureAdapter.getData()) {
            if (!TextUtils.isEmpty(picture.getUrl())) {
                images.add(picture.getUrl());
            }
        }
        params.setImages(images);
        // The debt fields are added only when arrears is 1. The identity is the chosen bean's type
        // from idList.
        if (arrears == 1) {
            params.setRepayTime(tvArrearsTime.getText().toString());
            params.setArrearsMoney(TextStringUtils.getMoney(etArrearsMoney));
            params.setDebtIdentity(arrearsBean.getType());
            params.setDebtRemak(etArrearsExplain.getText().toString());
            params.setDebtType(debtType);
        }
        // At most one extra value is sent, chosen by the rule's inputName. payMonth sends the
        // row's text. tenantId and staffId send the id kept in the row's tag. Any other name sends
        // nothing.
        if (causeNameVO.getCheckFinanceVO() != null && llSelect.getVisibility() == View.VISIBLE) {
            CheckFinanceVO checkFinanceVO = causeNameVO.getCheckFinanceVO();
            if ("payMonth".equals(checkFinanceVO.getInputName())) {
                params.setPayMonth(tvDataSelect.getText().toString());
            } else if ("tenantId".equals(checkFinanceVO.getInputName())) {
                params.setTenantId((String) tvDataSelect.getTag());
            } else if ("staffId".equals(checkFinanceVO.getInputName())) {
                params.setStaffId((String) tvDataSelect.getTag());
            }
        }
        return params;
    }

    /**
     * 保存
     */
    @Override
    public void save(ScanInputFinanceDTO params) {
        // The server message is shown whatever the code. Only with code 200 is the EventBusModel
        // carrying financeId posted and the screen closed.
        HttpUtils.post(this, HttpUrl.editFinanceNew(), new Gson().toJson(params), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d(data);
                CommonWorkResult result = GsonUtils.parseFromJson(data, CommonWorkResult.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(result.getMessage());
                if ("200".equals(result.getCode())) {
                    EventBus.getDefault().post(new EventBusModel("详情", "ScanChangeFinancyActivity", financeId));
                    finish();
                }
            }

            @Override
            public void Before() {
                removeProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    @Override
    public void checkRepeat(QueryFinanceItemDTO params) {
        // With no matching records the save proceeds at once through continueListener. Otherwise
        // the matches are listed in a dialog that offers the same listener to go on.
        HttpUtils.post(this, HttpUrl.getFinanceRepeatList(), new Gson().toJson(params), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d(data);
                FinanceItemVOListModel model = GsonUtils.parseFromJson(data, FinanceItemVOListModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                List<FinanceItemVO> list = model.getData();
                if (list == null || list.size() == 0) {
                    continueListener.confirm(null);
                    return;
                }
                showRepeatDialog(list);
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
    public QueryFinanceItemDTO getRepeatParams() {
        // Needs a held door, since its id is read without a check. The other values are the kind,
        // the cause, the entry time and the amount.
        QueryFinanceItemDTO params = new QueryFinanceItemDTO();
        params.setHousingId(doorVO.getId());
        params.setBusinessType(2);
        params.setCause(causeNameVO.getId());
        params.setClassify(classNameVO.getId());
        params.setCreateTime(tvInnerTime.getText().toString());
        params.setMoney(TextStringUtils.getMoney(etMoney));
        return params;
    }

    @Override
    public void showRepeatDialog(List<FinanceItemVO> voList) {
        ScanInputFinancyRepeatDialog dialog = new ScanInputFinancyRepeatDialog(voList, continueListener);
        dialog.show(getSupportFragmentManager(), "ScanInputFinancyRepeatDialog");
    }

    ConfirmListener continueListener = new ConfirmListener() {
        @Override
        public void confirm(Object object) {
            // The payload is built at the moment of confirmation, from the form as it stands then.
            save(getParams_2());
        }
    };

    @Override
    public void getAllUser(final int i) {
        // Index 1 sends the picked user to the extra select row. Any other index sets the account.
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.get(this, HttpUrl.selectUserAll(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接失败");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d(data);
                UserSelectVOListModel model = GsonUtils.parseFromJson(data, UserSelectVOListModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                if (model.getData() == null || model.getData().size() == 0) {
                    ToasterUtils.show("暂无可选的数据");
                    return;
                }
                if (i == 1) {
                    showUserDialog(model.getData(), workUserOnSelectListener);
                } else {
                    showUserDialog(model.getData(), userOnSelectListener);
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
    public void showUserDialog(List<UserSelectVO> selectVOList, WheelSelectOneDialog.OnSelectListener<UserSelectVO> listener) {
        UserSelectVOSelectDialog dialog = new UserSelectVOSelectDialog(listener, "请选择账户");
        dialog.show(getSupportFragmentManager(), "UserSelectVOSelectDialog");
        dialog.setData(selectVOList, 0);
    }

    WheelSelectOneDialog.OnSelectListener<UserSelectVO> userOnSelectListener = new WheelSelectOneDialog.OnSelectListener<UserSelectVO>() {
        @Override
        public void selected(UserSelectVO selectItem) {
            setUserSelect(selectItem);
        }
    };
    WheelSelectOneDialog.OnSelectListener<UserSelectVO> workUserOnSelectListener = new WheelSelectOneDialog.OnSelectListener<UserSelectVO>() {
        @Override
        public void selected(UserSelectVO selectItem) {
            setWorkUserSelect(selectItem);
        }
    };

    @Override
    public void setUserSelect(UserSelectVO vo) {
        // Picking the account already held does nothing. The vo must be non-null, since its id and
        // name are read.
        if (this.selectUserVO != null && this.selectUserVO.getId().equals(vo.getId())) {
            return;
        }
        this.selectUserVO = vo;
        tvAccountName.setText(vo.getUserName());
    }

    @Override
    public void setWorkUserSelect(UserSelectVO vo) {
        // A null user clears the select row. Otherwise the user's id goes into the tag, where
        // getParams_2 reads it for tenantId or staffId.
        if (workSelectUserVO != null && vo != null && workSelectUserVO.getId().equals(vo.getId())) return;
        workSelectUserVO = vo;
        tvDataSelect.setText(vo == null ? "" : vo.getUserName());
        tvDataSelect.setTag(vo == null ? null : vo.getId());
    }

    @Override
    public void checkPhonePermissions(final int act) {
        // Camera and storage access are requested together. Only when all are granted does the
        // image picker open, with maxNum + 300 - act as its count argument and act as the request
        // code. For example, slot 2 gives act 302, a count argument of maxNum - 2, and request
        // code 302.
        SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"), new CheckRequestPermissionsListener() {
            @Override
            public void onAllPermissionOk(Permission[] allPermissions) {
                //代表权限通过
                ImageSelectUtils.selectImages(ScanChangeFinancyActivity.this,
                        ScanChangeFinancyActivity.this.pictureAdapter.getMaxNum() + 300 - act, act);
            }

            @Override
            public void onPermissionDenied(Permission[] refusedPermissions) {
                ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
            }
        });
    }

    @Override
    public void uploadImg(final int requestCode, final int index, final List<String> imgList) {
        // Uploads run one at a time. Each success posts a type-3 event with the current request
        // code and then uploads the next image with the code plus one, so image k lands in slot
        // requestCode - 300 + k. A failure posts type 4, and no further image is uploaded. Before
        // and finish events show and hide the progress dialog for each image.
        OssUtils.upLoadImage(this, "", imgList.get(index), new UpLoadImageListener() {
            @Override
            public void onSucceess(String path) {
                Logger.d(path);
                EventBus.getDefault().post(new ScanFinanceImageEvent(3, requestCode, path));
                if (index + 1 < imgList.size()) {
                    uploadImg(requestCode + 1, index + 1, imgList);
                }
            }

            @Override
            public void onFailed() {
                EventBus.getDefault().post(new ScanFinanceImageEvent(4));
            }

            @Override
            public void onBefore() {
                EventBus.getDefault().post(new ScanFinanceImageEvent(1));
            }

            @Override
            public void onFinish() {
                EventBus.getDefault().post(new ScanFinanceImageEvent(2));
            }
        });
    }

    HousePictureListener pictureListener = new HousePictureListener() {
        @Override
        public void addPicture(int position, HousePicture mulBean) {
            // A slot without a url is an add slot. It needs the upload path; while that is
            // missing, the path is requested again and a toast is shown. Otherwise the slot's
            // position plus 300 becomes the request code.
            if (TextUtils.isEmpty(mulBean.getUrl())) {
                if (TextUtils.isEmpty(picPath)) {
                    getUploadPath();
                    ToasterUtils.show("未获取到图片上传路径");
                    return;
                }
                checkPhonePermissions(position + 300);
            } else {
                // A filled slot opens the picture viewer with its url.
                Intent intent = new Intent(ScanChangeFinancyActivity.this, ShowPictureActivity.class);
                intent.putExtra("url", mulBean.getUrl());
                startActivity(intent);
            }
        }
    };

    private boolean isLoadingPath = false;
    private String picPath;

    @Override
    public void getUploadPath() {
        // The flag stops overlapping requests. Finished clears it on every outcome, so a later tap
        // can retry. Failures stay silent and leave picPath null.
        if (isLoadingPath) return;
        isLoadingPath = true;
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.get(this, HttpUrl.getFinanceUplaodPath(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d("财务图片上传路径======" + data);
                FinancyImgPathModel model = GsonUtils.parseFromJson(data, FinancyImgPathModel.class);
                if (model == null) {
                    return;
                }
                if (!"200".equals(model.getCode())) {
                    return;
                }
                if (model.getData() == null) {
                    return;
                }
                picPath = model.getData().getPath();
            }

            @Override
            public void Before() {
            }

            @Override
            public void Finished() {
                isLoadingPath = false;
            }
        });
    }

    @Override
    public void getFinanceDetail() {
        HttpParams params = HttpUtils.getHttpParams();
        // The record is fetched by the intent's id with businessType 2.
        params.put("financeId", financeId);
        params.put("businessType", 2);
        HttpUtils.get(this, HttpUrl.getFinance(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d("财务详情====" + data);
                FinanceDetailModel model = GsonUtils.parseFromJson(data, FinanceDetailModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                // A 200 response without data leaves detail null, so nothing is shown and onClick
                // stays inert.
                detail = model.getData();
                if (detail == null) return;
                showData();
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
    public void showData() {
        // The setters below fill the form. setNature starts the asynchronous kind and cause
        // loading, whose responses select the record's classify and cause.
        FinancePageListVO vo = detail.getVo();
        if (vo != null) {
            setNature(vo.getNature());
            // The store is rebuilt from the record with only its name, id and cityId, which is
            // what setStore and getParams_2 read.
            ListStore listStore = new ListStore();
            listStore.setName(vo.getStoreName());
            listStore.setId(vo.getStoreId());
            listStore.setCityId(vo.getCityId());
            setStore(listStore);
            tvInnerTime.setText(vo.getAccountDate());
            // A property name in the record turns property use on with a property rebuilt from the
            // record. Without one, property use is turned off.
            if (!TextUtils.isEmpty(vo.getPropertyName())) {
                WholeHousingProperty wholeHousingProperty = new WholeHousingProperty();
                wholeHousingProperty.setPropertyAdrrName(vo.getPropertyName());
                wholeHousingProperty.setBuilding(vo.getBuilding());
                wholeHousingProperty.setUnitName(vo.getUnitName());
                wholeHousingProperty.setPropertyAdrr(vo.getPropertyId());
                setProperty(wholeHousingProperty);
                setUseProperty(1);
            } else {
                setUseProperty(0);
            }
            // The door row is shown whenever the record has a door number, even with property use
            // off.
            if (!TextUtils.isEmpty(vo.getDoorNumber())) {
                llDoorNumber.setVisibility(View.VISIBLE);
                WholeHousingDoorVO doorVO = new WholeHousingDoorVO();
                doorVO.setAreaId(vo.getAreaId());
                doorVO.setDoorNumber(vo.getDoorNumber());
                doorVO.setStoreId(vo.getStoreId());
                doorVO.setGroupId(vo.getGroupId());
                doorVO.setHouseCode(vo.getHouseCode());
                doorVO.setId(vo.getHousingId());
                setDoorNum(doorVO);
            }
        }

        // The account is rebuilt from the record's account name and id.
        UserSelectVO userSelectVO = new UserSelectVO();
        userSelectVO.setUserName(detail.getAccount());
        userSelectVO.setId(detail.getAccountId());
        setUserSelect(userSelectVO);

        etMoney.setText(TextStringUtils.subZeroAndDot("" + vo.getMoney()));
        // Matching by code relies on methodList having been filled by getOneLeaveDic. Calling
        // onItemSelect also updates the account row. When the detail answers before the list, the
        // method is rebuilt from the detail's code, and the list shows it selected once it comes.
        if (methodList == null && !TextUtils.isEmpty(vo.getMethod())) {
            methodSelectListener.onItemSelect(-1, new CommonSelectBean(vo.getMethod(), vo.getMethodName()));
        }
        for (int i = 0; methodList != null && i < methodList.size(); i++) {
            if (methodList.get(i).getCode().equals(vo.getMethod())) {
                methodSelectListener.onItemSelect(i, methodList.get(i));
                break;
            }
        }
        // The record's debt state sets the block's visibility before its fields are filled.
        setArrears(detail.getIsArrears());
        if (detail.getIsArrears() == 1) {
            FinanceArrearsVO arrearsVO = detail.getArrearsVO();
            if (arrearsVO != null) {
                etArrearsMoney.setText(TextStringUtils.subZeroAndDot("" + arrearsVO.getArrearMoney()));
                setArrearsTime(DateUtils.string2Date(arrearsVO.getRepayTime(), "yyyy-MM-dd"));
                setDebtType(arrearsVO.getArrearType());
                // The identity is restored only when isArrearIdentity is 1. It is matched by type
                // against idList, and onItemSelect stores it and repaints the grid.
                if (arrearsVO.getIsArrearIdentity() == 1) {
                    for (int i = 0; i < idList.size(); i++) {
                        if (idList.get(i).getType() == arrearsVO.getArrearIdentity()) {
                            idSelectListener.onItemSelect(i, idList.get(i));
                            break;
                        }
                    }
                }
                etArrearsExplain.setText(arrearsVO.getArrearNote());
            }
        }
        etNote.setText(vo.getRemark());
        // The record's images are appended after the empty slot added in setButtonAdapter. One
        // more empty slot is added when there are fewer than 4 entries; for example, two images
        // give three entries, and a fourth, empty one is added.
        if (detail.getImgs() != null) {
            for (String url : detail.getImgs()) {
                HousePicture picture = new HousePicture();
                picture.setUrl(url);
                pictureAdapter.addData(picture);
            }
        }
        if (pictureAdapter.getData().size() < 4) {
            pictureAdapter.addData(new HousePicture());
        }
    }

    private CommonSelectAdapter.SelectListener idSelectListener = new CommonSelectAdapter.SelectListener() {
        @Override
        public boolean isSelected(int position, CommonSelectBean bean) {
            // The selection is matched by type, so a bean matches any entry with the same type.
            return arrearsBean == null ? false : arrearsBean.getType() == bean.getType();
        }

        @Override
        public void onItemSelect(int position, CommonSelectBean bean) {
            arrearsBean = bean;
            rvArrearsId.getAdapter().notifyDataSetChanged();
        }
    };

    @Override
    public void dataSelectClick() {
        // A cause must be chosen, and a cause without a check rule opens nothing. The listed check
        // codes open the user picker, borrowing_to_branch opens the store picker, and the two fee
        // codes open the month picker. Any other code does nothing.
        if (causeNameVO == null) {
            ToasterUtils.show("请选择收入/支出原因");
            return;
        }
        if (causeNameVO.getCheckFinanceVO() == null) return;
        CheckFinanceVO financeVO = causeNameVO.getCheckFinanceVO();
        if ("Shareholders_enter_ account".equals(financeVO.getCheckCode()) ||
                "Loan_repayment_shareholders".equals(financeVO.getCheckCode()) ||
                "exp_employee_advance".equals(financeVO.getCheckCode()) ||
                "exp_bonus".equals(financeVO.getCheckCode()) ||
                "exp_extract".equals(financeVO.getCheckCode()) ||
                "exp_employee_salary".equals(financeVO.getCheckCode()) ||
                "Dividends_shareholder".equals(financeVO.getCheckCode()) ||
                "Shareholders_creditor".equals(financeVO.getCheckCode())) {
            getAllUser(1);
        } else if ("borrowing_to_branch".equals(financeVO.getCheckCode())) {
            getStoreList(1);
        } else if ("exp_broadband_charge".equals(financeVO.getCheckCode()) ||
                "ex_management_fee".equals(financeVO.getCheckCode())) {
            payMonthPicker.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPicture(ScanFinanceImageEvent event) {
        // Event types 1 and 2 show and hide progress, 4 reports a failed upload, and 3 delivers an
        // uploaded url.
        if (event.getType() == 1) {
            showProgressDialog();
        } else if (event.getType() == 2) {
            removeProgressDialog();
        } else if (event.getType() == 4) {
            ToasterUtils.show("上传图片或视频失败");
        } else if (event.getType() == 3) {
            // The slot is the request code minus 300; for example, 302 fills slot 2. An empty slot
            // is appended while the count is below getMaxNum, and the grid is repainted.
            int position = event.getPosition() - 300;
            HousePicture picture = pictureAdapter.getData().get(position);
            picture.setUrl(event.getUrl());
            if (pictureAdapter.getData().size() < pictureAdapter.getMaxNum()) {
                pictureAdapter.getData().add(new HousePicture());
            }
            pictureAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. The chosen paths are read from select_result, and an empty
        // result does nothing. Uploading starts at the first path, with the request code that
        // encodes the tapped slot.
        if (resultCode == RESULT_OK) {
            List<String> picPaths = data.getStringArrayListExtra("select_result");
            if (picPaths == null || picPaths.size() == 0) return;
            uploadImg(requestCode, 0, picPaths);
        }
    }
}
