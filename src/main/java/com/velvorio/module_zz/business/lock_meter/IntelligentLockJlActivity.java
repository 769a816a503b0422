/*
 * Shows door-lock records for a property as tabbed pages, with one fragment per lock, all set up
 * from the intent extras. When msgResult is "房间", it first asks the server which doors are bound
 * and builds the tabs only after a successful reply; otherwise it builds one outer-lock tab at
 * once. Each fragment gets this activity as its IntelligentTabListener, and tabListener shows the
 * date bar only for page 1 of brand 3. Dates come from a custom year-month-day picker; on confirm,
 * the start and end dates are posted on EventBus as a "TimePicker" event. The shared field
 * posResultTime decides which of the two date fields the picker's wheels write into.
 */
package com.velvorio.module_zz.business.lock_meter;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.IntelligentTabListener;
import com.velvorio.listeners.PickTimeSetListener;
import com.velvorio.module_zz.model.CheckBindLockVO;
import com.velvorio.module_zz.model.CheckBindLockVOModel;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.DateUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.NoScrollViewPager;
import com.velvorio.view.QuSlideTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class IntelligentLockJlActivity extends BaseActivity implements View.OnClickListener, IntelligentTabListener {
    private ImageView ivBack;
    private QuSlideTabLayout slideTablayout;
    private LinearLayout openLockTimeLl;
    private TextView openLockTimeTv;
    private NoScrollViewPager vpList;

    /**
     * These are the default two titles, replaced in setTab for single-lock cases. onTabSelect
     * loops over this array's length, so it has to match the tabs actually shown.
     */
    private String[] mTitles = {"外门锁", "内门锁"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private String msgResult;//房间 或 房东
    private int businessType; //业务类型
    private String housingId;//房源id
    private String roomId;//房间id
    private String tenantsId;//租客id
    private int lockBrand; // 门锁品牌 2：果加门锁 3：云丁门锁
    private String deviceType; //云丁门锁查询时使用
    private String title;
    /**
     * This stays null until checkBindLock gets a "200" reply with data. The "房间" branch of setTab
     * runs only after that, so it can read it.
     */
    private CheckBindLockVO bindLockVO = null;

    /**
     * 0 makes wheel changes write the start date and 1 the end date; tapping the start or end row
     * sets it.
     */
    private int posResultTime = 0;

    @Override
    protected void initView() {
        ivBack = findViewById(R.id.iv_back);
        slideTablayout = findViewById(R.id.slide_tablayout);
        openLockTimeLl = findViewById(R.id.open_lock_time_ll);
        openLockTimeTv = findViewById(R.id.open_lock_time_tv);
        vpList = findViewById(R.id.vp_list);

        initData();
    }

    private void initData() {
        msgResult = getIntent().getStringExtra("msgResult");
        // If the extras are absent, businessType falls back to 2 and lockBrand to 1. Brand 1
        // matches neither 2 nor 3, so no brand title or brand URL is chosen.
        businessType = getIntent().getIntExtra("businessType", 2);
        housingId = getIntent().getStringExtra("housingId");
        roomId = getIntent().getStringExtra("roomId");
        tenantsId = getIntent().getStringExtra("tenantsId");
        lockBrand = getIntent().getIntExtra("lockBrand", 1);
        deviceType = getIntent().getStringExtra("deviceType");
        title = getIntent().getStringExtra("title");

        slideTablayout.setTabPadding(getResources().getDimension(R.dimen.dp_3_0));
        slideTablayout.setIndicatorHeight(0);
        slideTablayout.setUnderlineHeight(0);
        setOnclickListeners(this, ivBack, openLockTimeLl);

        vpList.setNoScroll(true);

        // "房间" defers building the tabs until the server reports the bound doors; any other value
        // builds them now.
        if (msgResult.equals("房间")) {
            checkBindLock();
        } else {
            setTab();
        }

        // The picker is built once and shown later from onClick. startSetListener is a field
        // initializer, so it is already set when initView runs.
        startTimePicker = initCustomTimePicker(startSetListener);
    }

    private void setTab() {
        if (msgResult.equals("房东")) {
            if (lockBrand == 3) {
                mTitles = new String[1];
                mTitles[0] = "云丁门锁【外门锁】";
            } else if (lockBrand == 2) {
                mTitles = new String[1];
                mTitles[0] = "果加门锁【外门锁】";
            }
            // The landlord case always gets exactly one outer-lock page, and 3 is passed where the
            // room case passes the outer door value.
            mFragments.add(IntelligentLockJlOuterFragment.newInstance(businessType, housingId, roomId, 1, tenantsId, lockBrand, this, msgResult, 3, title));
        } else if (msgResult.equals("房间")) {
            if (bindLockVO != null) {
                // With both doors bound there are two pages, outer first, then inner.
                if (bindLockVO.getInDoor() > 0 && bindLockVO.getOutDoor() > 0) {
                    mTitles = new String[]{"外门锁", "内门锁"};
                    mFragments.add(IntelligentLockJlOuterFragment.newInstance(businessType, housingId, roomId, 1, tenantsId, lockBrand, this, msgResult, bindLockVO.getOutDoor(), title));
                    mFragments.add(IntelligentLockJlInnerFragment.newInstance(businessType, housingId, roomId, 2, tenantsId, lockBrand, this, msgResult, bindLockVO.getInDoor(), title));
                } else  {
                    // With only one door bound there is one title and one page; each branch
                    // replaces mTitles, so the titles match the single fragment. With neither door
                    // bound the inner-lock page is shown, as on the lock settings screen.
                    if (bindLockVO.getInDoor() > 0 || bindLockVO.getOutDoor() <= 0) {
                        if (lockBrand == 3) {
                            mTitles = new String[1];
                            mTitles[0] = "云丁门锁【内门锁】";
                        } else if (lockBrand == 2) {
                            mTitles = new String[1];
                            mTitles[0] = "果加门锁【内门锁】";
                        }
                        mFragments.add(IntelligentLockJlInnerFragment.newInstance(businessType, housingId, roomId, 2, tenantsId, lockBrand, this, msgResult, bindLockVO.getInDoor(), title));
                    }
                    if (bindLockVO.getOutDoor() > 0) {
                        if (lockBrand == 3) {
                            mTitles = new String[1];
                            mTitles[0] = "云丁门锁【外门锁】";
                        } else if (lockBrand == 2) {
                            mTitles = new String[1];
                            mTitles[0] = "果加门锁【外门锁】";
                        }
                        mFragments.add(IntelligentLockJlOuterFragment.newInstance(businessType, housingId, roomId, 1, tenantsId, lockBrand, this, msgResult, bindLockVO.getOutDoor(), title));
                    }
                }
            }
        }

        OnTabSelectListener onTabSelectListener = new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Every title is restyled on each selection. The selected one becomes 19dp and
                // fully black; the rest become 14dp in black with 0xE6 alpha.
                for (int i = 0; i < mTitles.length; i++) {
                    TextView titleView = slideTablayout.getTitleView(i);
                    titleView.setGravity(Gravity.BOTTOM);
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, i == position ? getResources().getDimension(R.dimen.dp_19_0) : getResources().getDimension(R.dimen.dp_14_0));
                    titleView.setTextColor(Color.parseColor(i == position ? "#000000" : "#E6000000"));
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        };
        slideTablayout.setOnTabSelectListener(onTabSelectListener);
        // The listener is attached before the pager is bound, so the tab layout already has it
        // when the pages are set.
        slideTablayout.setViewPager(vpList, mTitles, this, mFragments);
        int currentTab = 0;
        if (msgResult.equals("房东")) {
            currentTab = 0;
        } else if (msgResult.equals("房间")) {
            // With both doors bound, the screen opens on tab 1, the inner-lock page; a single page
            // opens on tab 0.
            if (bindLockVO.getInDoor() > 0 && bindLockVO.getOutDoor() > 0) {
                currentTab = 1;
            } else {
                currentTab = 0;
            }
        }
        slideTablayout.setCurrentTab(currentTab);
        // It is called by hand so the first tab gets the selected style without waiting for a user
        // tap.
        onTabSelectListener.onTabSelect(currentTab);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.open_lock_time_ll:
                startTimePicker.show();
                break;
        }
    }

    private TimePickerView startTimePicker;

    PickTimeSetListener startSetListener = new PickTimeSetListener() {
        @Override
        public void customLayout(View v) {
            // 设置时间选择取消和完成方法
            TextView tvCompleted = v.findViewById(R.id.tv_complete);
            TextView tvClear = v.findViewById(R.id.tv_clear);
            LinearLayout startLl = v.findViewById(R.id.start_ll);
            LinearLayout endLl = v.findViewById(R.id.end_ll);
            TextView startTimeTitle = v.findViewById(R.id.start_time_title_tv);
            TextView endTimeTitle = v.findViewById(R.id.end_time_title_tv);
            // These fields are filled here, when the picker inflates its custom layout. The
            // wheel-change listener then writes into them, so that listener depends on this having
            // run first.
            startTimeTv = v.findViewById(R.id.start_time_tv);
            endTimeTv = v.findViewById(R.id.end_time_tv);

            Calendar curCal = Calendar.getInstance();
            // Both fields start at today's date in yyyy-MM-dd form.
            startTimeTv.setText(getTime(curCal.getTime()));
            endTimeTv.setText(getTime(curCal.getTime()));
            tvCompleted.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (startTimePicker != null) {
                        // A positive result from comparing start with end counts as the end lying
                        // before the start. The method then returns before dismiss, so the picker
                        // stays open for correction.
                        long interMills = DateUtils.getDistanceTime(startTimeTv.getText().toString(), endTimeTv.getText().toString());
                        if (interMills > 0) {
                            ToasterUtils.show("结束时间不能早于开始时间");
                            return;
                        }
                        // The event carries the tag "TimePicker", this activity's name and both
                        // date strings; its subscribers receive the range from here.
                        EventBusModel eventBusModel = new EventBusModel("TimePicker", "IntelligentLockJlActivity", startTimeTv.getText().toString(), endTimeTv.getText().toString());
                        EventBus.getDefault().post(eventBusModel);
                    }
                    // This runs for every confirm that passed the date check, closing the picker.
                    startTimePicker.dismiss();
                }
            });
            tvClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startTimePicker.dismiss();
                }
            });

            startLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startTimeTitle.setTextColor(Color.parseColor("#09C8AD"));
                    endTimeTitle.setTextColor(Color.parseColor("#666666"));
                    // Later wheel changes now go to the start field. The wheel jumps to the start
                    // date, parsed back in the same yyyy-MM-dd form that getTime writes.
                    posResultTime = 0;
                    Calendar curCal = Calendar.getInstance();
                    curCal.setTime(DateUtils.string2Date(startTimeTv.getText().toString(), "yyyy-MM-dd"));
                    startTimePicker.setDate(curCal);
                }
            });

            endLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startTimeTitle.setTextColor(Color.parseColor("#666666"));
                    endTimeTitle.setTextColor(Color.parseColor("#09C8AD"));
                    // Later wheel changes now go to the end field, and the wheel jumps to the
                    // current end date.
                    posResultTime = 1;

                    Calendar curCal = Calendar.getInstance();
                    curCal.setTime(DateUtils.string2Date(endTimeTv.getText().toString(), "yyyy-MM-dd"));
                    startTimePicker.setDate(curCal);
                }
            });
        }

        @Override
        public void onTimeSelect(Date date, View v) {

        }

        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {
        }
    };

    private TextView startTimeTv;
    private TextView endTimeTv;

    /**
     * 选择时间
     */
    private TimePickerView initCustomTimePicker(PickTimeSetListener pickTimeSetListener) {
        // 设置默认选中的日期
        Calendar curCal = Calendar.getInstance();
        Calendar startCal = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();
        // Adds 24 * 60 * 60 * 1000 = 86,400,000 ms, so the wheel's first default is this time
        // tomorrow; the value fits in an int.
        curCal.setTimeInMillis(curCal.getTimeInMillis() + 24 * 60 * 60 * 1000);

        /*
         * 注意事项：
         * 系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
         */
        int endYear = endCal.get(Calendar.YEAR);
        // Months count from 0, so month 1 here means February, and the range starts on 1 February
        // 2000.
        startCal.set(2000, 1, 1);
        // The range ends on 31 December, twenty years after the current year; for a current year
        // Y, that is Y+20.
        endCal.set(endYear + 20, 11, 31);
        return new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                pickTimeSetListener.onTimeSelect(date, v);
            }
        })
                .setDate(curCal)// 如果不设置的话，默认是系统时间
                .setRangDate(startCal, endCal)//起始终止年月日设定
                .setLayoutRes(R.layout.dialog_date_select_lock_jl, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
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
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Logger.d("================ 是按数据 = " + getTime(date));
                        // Each wheel movement rewrites the field picked by posResultTime, so the
                        // text follows the wheel live.
                        if (posResultTime == 0) {
                            startTimeTv.setText(getTime(date));
                        } else {
                            endTimeTv.setText(getTime(date));
                        }
                    }
                })
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // This pattern must stay in step with the "yyyy-MM-dd" parse in the start and end row
        // handlers, or setDate gets dates it cannot read.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_intelligent_lock_jl;
    }

    @Override
    public void tabListener(int pos) {
        // The date bar appears only for page 1 with brand 3. Page 1 exists only when both doors
        // are bound, and it is the inner lock.
        if (pos == 1 && lockBrand == 3) {
            openLockTimeLl.setVisibility(View.VISIBLE);
        } else {
            openLockTimeLl.setVisibility(View.GONE);
        }
    }

    /**
     * 查询房源绑定的门锁类型
     */
    private void checkBindLock() {
        HttpParams param = HttpUtils.getHttpParams();
        param.put("businessType", businessType, new boolean[0]);
        param.put("housingId", housingId, new boolean[0]);
        // lockType is always sent as 2, whatever the brand.
        param.put("lockType", 2, new boolean[0]);
        if (!TextUtils.isEmpty(roomId)) {
            param.put("roomId", roomId, new boolean[0]);
        } else {
            // A missing or empty roomId is still sent, as an empty string.
            param.put("roomId", "", new boolean[0]);
        }
        String url = "";
        if (lockBrand == 3) {
            // Only brand 3 sends deviceType, and it uses its own check URL; brand 2 uses the other
            // URL.
            param.put("deviceType", deviceType, new boolean[0]);
            url = HttpUrlW.checkBindLockYd();
        } else if (lockBrand == 2) {
            url = HttpUrlW.checkBindLockGj();
        }
        HttpUtils.get(this, url, param, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("查询房源绑定的门锁类型 = " + result);
                CheckBindLockVOModel checkBindLockVOModel = GsonUtils.parseFromJson(result, CheckBindLockVOModel.class);
                // The tabs are built only for code "200" with non-null data; any other reply
                // leaves the page with no tabs and no message.
                if ("200".equals(checkBindLockVOModel.getCode())) {
                    if (checkBindLockVOModel.getData() != null) {
                        bindLockVO = checkBindLockVOModel.getData();
                        setTab();
                    }
                }
            }

            @Override
            public void Before() {
                // The progress dialog covers the request from Before until Finished.
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }
}
