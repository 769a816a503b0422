/*
 * Screen for splitting a tenant's rent into irregular payment segments. initView builds the
 * pay-type list, binds the views and asks the server for default segments through showInfo, using
 * the lease dates from the intent. In the response, entry 0 becomes the first editable row and
 * entry 1 describes the remaining period. Picking a pay type recomputes entry 0's end date and the
 * remaining period's start, kept in validTime, which the add and confirm buttons also read.
 * Confirm posts the adapter's rows plus a trailing remaining row on EventBus.
 */
package com.velvorio.module_all.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.module_all.adapter.TenantIrregularAdapter;
import com.velvorio.module_all.dialog.PaytypeDialog;
import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_all.listeners.TenantIrregularActivityController;
import com.velvorio.module_zz.model.ContractTime;
import com.velvorio.module_zz.model.PayType;
import com.velvorio.module_zz.model.TenantInrregularModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.DateUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 租户不规则缴费页面的实现
 */
public class TenantIrregularActivity extends BaseActivity implements TenantIrregularActivityController, View.OnClickListener {
    private RecyclerView irregularRv;
    private TenantIrregularAdapter adapter;
    private TextView irregularPayType;
    private TextView irregularTime;
    private TextView irregularPayOType;
    private TextView irregularOTime;
    private TextView irregularSure;
    private RelativeLayout irregularPayLl;
    private LinearLayout irregularAdd;

    /**
     * Pay types whose type value is the number of months per payment (1 to 12), plus one entry
     * with type -2. The selection listener reads the value as months, or as whole years when it is
     * above 6.
     */
    private List<PayType> payTypeList = new ArrayList<>();
    /**
     * Segments from the server: entry 0 is the first segment and entry 1 the remaining period. The
     * list is replaced as a whole on each successful response.
     */
    private List<TenantInrregularModel.DataDTO> dataDTO = new ArrayList<>();
    /**
     * Contract-end value from the timeLong extra. Any computed segment end must give
     * getDistanceTime below 0 against it.
     */
    private String timeLong = "";

    /**
     * Start date (yyyy-MM-dd) of the remaining period. It stays empty until the adapter callback
     * or a pay type selection sets it.
     */
    private String validTime = "";

    /**
     * Last selected pay type value, written into entry 0's payMethod.
     */
    private int typePay = 0;

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("不规则付款");
        irregularRv = (RecyclerView) findViewById(R.id.irregular_rv);
        adapter = new TenantIrregularAdapter(new ArrayList<>(), this, R.layout.adapter_tenant_irregular_item);
        irregularRv.setLayoutManager(new LinearLayoutManager(this));
        irregularRv.setAdapter(adapter);
        irregularPayType = (TextView) findViewById(R.id.irregular_pay_type);
        irregularTime = (TextView) findViewById(R.id.irregular_time);
        irregularPayOType = (TextView) findViewById(R.id.irregular_pay_o_type);
        irregularOTime = (TextView) findViewById(R.id.irregular_o_time);
        irregularSure = (TextView) findViewById(R.id.irregular_sure);
        irregularPayLl = (RelativeLayout) findViewById(R.id.irregular_pay_ll);
        irregularAdd = (LinearLayout) findViewById(R.id.irregular_add);
        setOnclickListeners(this, irregularPayLl, irregularAdd, irregularSure);


        // The type value is the number of months covered: type 3 advances three months and type 12
        // advances one year.
        payTypeList.add(new PayType(1, "月付", true));
        payTypeList.add(new PayType(2, "二月付", true));
        payTypeList.add(new PayType(3, "季付", true));
        payTypeList.add(new PayType(4, "四月付", true));
        payTypeList.add(new PayType(6, "半年付", true));
        payTypeList.add(new PayType(12, "年付", true));
        payTypeList.add(new PayType(-2, "押金", false));

        Intent intent = getIntent();
        if (intent != null) {
            String leaseEndTime = intent.getStringExtra("leaseEndtime");
            String leaseStarTime = intent.getStringExtra("leaseStarttime");
            // Kept for the end-date checks in the add button and the pay type listener.
            timeLong = intent.getStringExtra("timeLong");
            showInfo(leaseEndTime, leaseStarTime);
        }

        // The adapter reports a new start for the remaining period. This reads entry 1 of dataDTO,
        // so it relies on the response having held two entries.
        adapter.setAttentionClickListener(new TenantIrregularAdapter.AttentionClickListener() {
            @Override
            public void callBack(String timeStart) {
                validTime = timeStart;
                irregularOTime.setText(timeStart + " 至 " + dataDTO.get(1).getValidEndDate());
            }
        });
    }

    @Override
    public void showInfo(String leaseEndTime, String leaseStarTime) {
        // A progress dialog is shown from Before to Finished. A null parse or a code other than
        // "200" shows a toast and leaves the screen unchanged.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("leaseEndtime", leaseEndTime, new boolean[0]);
        params.put("leaseStarttime", leaseStarTime, new boolean[0]);
        HttpUtils.get(this, HttpUrlW.irregularInfo(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String body) {
                Logger.d("获取不规则缴费默认数据接口 = " + body);
                TenantInrregularModel result = GsonUtils.parseFromJson(body, TenantInrregularModel.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(result.getCode())) {
                    ToasterUtils.show(result.getMessage());
                    return;
                }
                dataDTO = result.getData();
                // The first entry is the editable first segment and the second is the "remaining
                // all" segment. Index 1 is only read when the response has a second entry.
                if (dataDTO != null && dataDTO.size() > 0) {
                    //设置数据
                    adapter.addData(dataDTO.get(0));
                    // Shows the name whose type equals entry 0's payMethod. With no match, the
                    // label keeps its previous text.
                    for (int i = 0; i < payTypeList.size(); i++) {
                        if (payTypeList.get(i).getType() == dataDTO.get(0).getPayMethod()) {
                            irregularPayType.setText(payTypeList.get(i).getName());
                        }
                    }
                    irregularPayOType.setText("剩余全部");
                    irregularTime.setText(dataDTO.get(0).getValidStartDate() + " 至 " + dataDTO.get(0).getValidEndDate());
                    if (dataDTO.size() > 1) {
                        irregularOTime.setText(dataDTO.get(1).getValidStartDate() + " 至 " + dataDTO.get(1).getValidEndDate());
                        // Passes timeLong and the remaining period's start to the adapter.
                        adapter.setTimeLong(timeLong, dataDTO.get(1).getValidStartDate());
                    }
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
    public int getLayoutResource() {
        return R.layout.activity_tenant_irregular;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //添加不规则付
            case R.id.irregular_add:
                // The check runs only once validTime is set. One month after validTime, minus a
                // day, must fall before timeLong; a start on the 10th gives an end on the 9th of
                // the next month. If that end is not before timeLong, a toast is shown and no row
                // is added.
                if (!validTime.equals("")) {
                    Calendar calendarSS = Calendar.getInstance();
                    calendarSS.setTime(DateUtils.string2Date(validTime, "yyyy-MM-dd"));
                    calendarSS.add(Calendar.MONTH, 1);
                    calendarSS.add(Calendar.DAY_OF_MONTH, -1);
                    long distanceTime = DateUtils.getDistanceTime(getTime(calendarSS.getTime()), timeLong);
                    if (distanceTime >= 0) {
                        ToasterUtils.show("所选付费方式与合同期限不一致");
                        break;
                    }

                }
                // Any row whose payMethod is still null blocks adding another, so at most one
                // incomplete row exists at a time.
                Boolean flag = false;
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getData().get(i).getPayMethod() == null) {
                        flag = true;
                        break;
                    }
                }
                if (flag) {
                    ToasterUtils.show("请先填写数据完整，在添加");
                    break;
                }
                TenantInrregularModel.DataDTO dd = new TenantInrregularModel.DataDTO();
                adapter.addData(dd);
                break;
            //选择不规则付款方式
            case R.id.irregular_pay_ll:
                showPayTypeSelect();
                break;
            case R.id.irregular_sure:
                // The list posted is the adapter's rows followed by one trailing "remaining" row
                // built from entry 1. Its start is validTime, or entry 1's start while validTime is
                // empty, and its payNumber is the adapter's row count. Subscribers receive this
                // List as the event type.
                if (dataDTO == null || dataDTO.size() < 2) {
                    // Without both entries there is no remaining period to build, so nothing is
                    // posted.
                    break;
                }
                List<TenantInrregularModel.DataDTO> l = new ArrayList<>();
                l.addAll(adapter.getData());
                TenantInrregularModel.DataDTO d = new TenantInrregularModel.DataDTO();
                d.setPayMethod(dataDTO.get(1).getPayMethod());
                // validTime is set by the adapter callback or a pay type selection; before either
                // it is empty and the trailing row uses entry 1's start date.
                d.setValidStartDate(TextUtils.isEmpty(validTime) ? dataDTO.get(1).getValidStartDate() : validTime);
                d.setValidEndDate(dataDTO.get(1).getValidEndDate());
                d.setPayDate(dataDTO.get(1).getPayDate());
                // payNumber equals the number of adapter rows: with 2 rows, the trailing row gets
                // payNumber 2.
                d.setPayNumber(adapter.getData().size());
                l.add(d);
                EventBus.getDefault().post(l);
                break;

            default:
                break;
        }
    }

    @Override
    public void showPayTypeSelect() {
        // The wheel opens on the entry whose name matches the current label, or on index 0 when
        // the label is empty or unmatched.
        PaytypeDialog mPaytypeDialog = new PaytypeDialog(payTypeOnSelectListener, "请选择付租方式");
        mPaytypeDialog.show(getSupportFragmentManager(), "PaytypeDialog");
        int position = 0;
        if (!TextUtils.isEmpty(irregularPayType.getText().toString())) {
            for (int i = 0; i < payTypeList.size(); i++) {
                if (payTypeList.get(i).getName().equals(irregularPayType.getText().toString())) {
                    position = i;
                    break;
                }
            }
        }
        mPaytypeDialog.setData(payTypeList, position);
    }

    /**
     * Computes entry 0's end from its start. Types above 6 count as whole years (12 gives 1 year)
     * and the rest as months, and then one day is removed. For example, type 3 ends on the day
     * before the same date three months later.
     */
    WheelSelectOneDialog.OnSelectListener<PayType> payTypeOnSelectListener = new WheelSelectOneDialog.OnSelectListener<PayType>() {
        @Override
        public void selected(PayType item) {
            // Selections are ignored until the defaults have loaded.
            if (dataDTO != null && dataDTO.size() > 0) {
                int type = item.getType();
                typePay = type;
                ContractTime contractTime;
                if (type > 6) {
                    contractTime = new ContractTime(type / 12, 0, 0);
                } else {
                    contractTime = new ContractTime(0, type, 0);
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(DateUtils.string2Date(dataDTO.get(0).getValidStartDate(), "yyyy-MM-dd"));
                if (contractTime.getYear() > 0) {
                    calendar.add(Calendar.YEAR, contractTime.getYear());
                }
                if (contractTime.getMonth() > 0) {
                    calendar.add(Calendar.MONTH, contractTime.getMonth());
                }
                if (contractTime.getDay() > 0) {
                    calendar.add(Calendar.DAY_OF_MONTH, contractTime.getDay());
                }
                // Removing one day makes the end date the last covered day rather than the next
                // period's first day.
                calendar.add(Calendar.DAY_OF_MONTH, -1);

                long distanceTime = DateUtils.getDistanceTime(getTime(calendar.getTime()), timeLong);
                Logger.d("===========选择时间 =  " + getTime(calendar.getTime()));
                Logger.d("===========合同到期时间 =  " + dataDTO.get(1).getValidEndDate());
                // If the new end is not before timeLong, nothing is changed apart from the toast.
                if (distanceTime >= 0) {
                    ToasterUtils.show("所选付费方式与合同期限不一致");
                    return;
                }
                irregularTime.setText(dataDTO.get(0).getValidStartDate() + " 至 " + getTime(calendar.getTime()));
                // Writes the chosen pay method and the new end into entry 0 and then refreshes the
                // adapter.
                dataDTO.get(0).setPayMethod(typePay);
                dataDTO.get(0).setValidEndDate(getTime(calendar.getTime()));
                adapter.notifyDataSetChanged();
                // The remaining period starts the day after the new end. It is stored in validTime
                // for the add check and the confirm row.
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                validTime = getTime(calendar.getTime());
                irregularOTime.setText(getTime(calendar.getTime()) + " 至 " + dataDTO.get(1).getValidEndDate());
                irregularPayType.setText(item.getName());
            }
        }
    };

    @Override
    public String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


}
