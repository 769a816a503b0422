/*
 * Shows a paged list of smart-lock operation records and reloads it whenever the type filter, the
 * date range or the page changes. Every load goes through opLogYd. It builds a request from the
 * query keys set at creation, the chosen type, the chosen dates and the shared page counter, then
 * posts it to a URL picked by lockBrand. On reply it either replaces or extends operateLogVOS
 * before refreshing the adapter. Refresh, a filter change and a matching EventBus event reset page
 * to 1; load-more raises it and a failed reply lowers it again. initData must build the adapter
 * and the time picker before the first request, since the reply handler and the dismiss listener
 * use them.
 */
package com.velvorio.module_zz.business.lock_meter;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.listeners.IntelligentOperationTypeListener;
import com.velvorio.listeners.PickTimeSetListener;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_all.dialog.LockJlOperationTypeDialog;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.OperateLogDTO;
import com.velvorio.module_zz.model.OperateLogVO;
import com.velvorio.module_zz.model.OperateLogVOModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.DateUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click handler for the two filter headers and as the refresh and load-more listener
 * of the SmartRefreshLayout, so both input paths end in a call to opLogYd.
 */
public class IntelligentLockJlOperationFragment extends BaseFragment implements View.OnClickListener, OnRefreshLoadMoreListener {

    private LinearLayout typeRl;
    private TextView typeTv;
    private ImageView typeIv;
    private LinearLayout timeRl;
    private TextView timeTv;
    private ImageView timeIv;
    private SmartRefreshLayout ptrlList;
    private RecyclerView openLockRv;

    /**
     * Query keys copied into every request built by opLogYd; lockBrand also selects which endpoint
     * the request goes to.
     */
    private int businessType;
    private String housingId;
    private String roomId;
    private int lockType;
    private int lockBrand;

    /**
     * The adapter is given operateLogVOS when it is created; opLogYd clears or extends this list
     * and then notifies the adapter, and never swaps in a new list.
     */
    private RBaseAdapter<OperateLogVO> operationAdapter = null;
    private List<OperateLogVO> operateLogVOS = new ArrayList<>();

    /**
     * Sets the query keys by plain field assignment. newInstance also keeps them in the arguments
     * Bundle, so initView restores them if the system recreates the fragment.
     */
    public void setListLandRoom(int businessType, String housingId, String roomId, int lockType, int lockBrand) {
        this.businessType = businessType;
        this.housingId = housingId;
        this.roomId = roomId;
        this.lockType = lockType;
        this.lockBrand = lockBrand;
    }

    /**
     * Stores the keys on the fields and under the same Bundle keys that initView reads back, so
     * renaming a key here needs the matching change there.
     */
    public static IntelligentLockJlOperationFragment newInstance(int businessType, String housingId, String roomId, int lockType, int lockBrand) {
        IntelligentLockJlOperationFragment intelligentLockFragment = new IntelligentLockJlOperationFragment();
        intelligentLockFragment.setListLandRoom(businessType, housingId, roomId, lockType, lockBrand);
        Bundle args = new Bundle();
        args.putInt("businessType", businessType);
        args.putString("housingId", housingId);
        args.putString("roomId", roomId);
        args.putInt("lockType", lockType);
        args.putInt("lockBrand", lockBrand);
        intelligentLockFragment.setArguments(args);
        return intelligentLockFragment;
    }

    /**
     * Binds the views, then re-reads the query keys from the arguments before initData, because
     * initData sends the first request with them. The isRegistered check keeps a repeated initView
     * from registering twice with EventBus.
     */
    @Override
    protected void initView() {
        typeRl = (LinearLayout) findViewById(R.id.type_rl);
        typeTv = (TextView) findViewById(R.id.type_tv);
        typeIv = (ImageView) findViewById(R.id.type_iv);
        timeRl = (LinearLayout) findViewById(R.id.time_rl);
        timeTv = (TextView) findViewById(R.id.time_tv);
        timeIv = (ImageView) findViewById(R.id.time_iv);
        ptrlList = (SmartRefreshLayout) findViewById(R.id.ptrl_list);
        openLockRv = (RecyclerView) findViewById(R.id.open_lock_rv);
        Bundle args = getArguments();
        if (args != null) {
            setListLandRoom(args.getInt("businessType"), args.getString("housingId"), args.getString("roomId"),
                    args.getInt("lockType"), args.getInt("lockBrand"));
        }

        initData();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregisters to pair with the registration made in initView, so EventBus stops delivering
     * events to a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * EventBus calls this on the main thread; only an event whose result and msg both match the
     * two strings below reloads the list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBusModel) {
        if (eventBusModel.getResult().equals("LockJlPasswordDtDialog") && eventBusModel.getMsg().equals("获取动态密码")){
            page = 1;
            opLogYd();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_intelligent_lock_jl_operation;
    }

    /**
     * Only the two filter headers are registered with this listener in initData; the type header
     * maps to index 0 and the time header to 1 in setChange.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.type_rl:
                setChange(0);
                break;
            case R.id.time_rl:
                setChange(1);
                break;
        }
    }

    /**
     * Type filter sent with every request. It starts empty, is replaced by the code chosen in the
     * type dialog, and is handed to that dialog each time it opens.
     */
    private String typeResult = "";

    /**
     * Order matters: initStartTimePickerView must build startTimePicker before its dismiss
     * listener is set, and initAdapter must build operationAdapter before opLogYd's reply handler
     * uses it.
     */
    private void initData() {
        setOnclickListeners(this, typeRl, timeRl);
        ptrlList.setOnRefreshLoadMoreListener(this);

        initAdapter();
        initStartTimePickerView();

        // Both submit and cancel end in dismiss, so the time header returns to its idle arrow and
        // grey text here instead of in each button handler.
        startTimePicker.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                timeIv.setImageResource(R.mipmap.lock_jl_down);
                timeTv.setTextColor(Color.parseColor("#333333"));
            }
        });

        // First load, with page 1, an empty type and no date bounds yet.
        opLogYd();
    }

    /**
     * Resets both headers to idle first so only the tapped one ends up highlighted; for example,
     * tapping time after type leaves type grey and turns only time blue.
     */
    private void setChange(int pos) {
        typeIv.setImageResource(R.mipmap.lock_jl_down);
        timeIv.setImageResource(R.mipmap.lock_jl_down);
        typeTv.setTextColor(Color.parseColor("#333333"));
        timeTv.setTextColor(Color.parseColor("#333333"));

        if (pos == 0) {
            typeIv.setImageResource(R.mipmap.lock_jl_up);
            typeTv.setTextColor(Color.parseColor("#3665C0"));

            // Choosing a type shows its name in the header, stores its code and reloads from page
            // 1, so rows from the old filter are replaced rather than appended to.
            new LockJlOperationTypeDialog(proConText, typeResult, new IntelligentOperationTypeListener() {
                @Override
                public void typeListener(String type, String name) {
                    typeTv.setText(name);
                    typeResult = type;
                    page = 1;
                    opLogYd();
                }

                @Override
                public void dismissListener() {
                    typeIv.setImageResource(R.mipmap.lock_jl_down);
                    typeTv.setTextColor(Color.parseColor("#333333"));
                }
            }).show(getChildFragmentManager(), "LockJlOperationTypeDialog");
        } else if (pos == 1) {
            timeIv.setImageResource(R.mipmap.lock_jl_up);
            timeTv.setTextColor(Color.parseColor("#3665C0"));

            // Shows the one picker built in initStartTimePickerView; its header look is reset by
            // the dismiss listener set in initData.
            startTimePicker.show();
        }

    }

    /**
     * Vertical list whose rows bind a type label, the creation time, the creator name and the
     * remark of each OperateLogVO.
     */
    private void initAdapter() {
        openLockRv.setLayoutManager(new LinearLayoutManager(proConText));
        (operationAdapter = new RBaseAdapter<OperateLogVO>(R.layout.adapter_lock_jl_operation_item, operateLogVOS) {
            @Override
            protected void convert(BaseViewHolder helper, OperateLogVO dataDTO) {
                // setType turns the numeric code into a label; codes outside 0 to 6 show a blank
                // label.
                helper.setText(R.id.operation_type_tv, setType(dataDTO.getType()));
                helper.setText(R.id.operation_time_tv, dataDTO.getCreateTime());
                helper.setText(R.id.operation_create_tv, dataDTO.getCreaterName());
                helper.setText(R.id.operation_sj_tv, dataDTO.getRemark());
            }
        }).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            }
        });
        openLockRv.setAdapter(operationAdapter);
    }

    /**
     * Page number starting at 1 and shared by every load path; the reply handlers use it to choose
     * between replacing the list (page 1) and appending to it (page above 1).
     */
    private int page = 1;
    /**
     * Sends one page request of 20 rows with the current keys and filters; the callbacks below
     * finish the refresh indicators, update the list and correct page.
     */
    private void opLogYd() {
        OperateLogDTO opLogDTO = new OperateLogDTO();
        opLogDTO.setBusinessType(businessType);
        opLogDTO.setHousingId(housingId);
        // Date bounds are sent only after the picker's submit has set them; before that startTime
        // and endTime are null, so both are left off the request.
        if (!TextUtils.isEmpty(startTime)) {
            opLogDTO.setOpStartTime(startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            opLogDTO.setOpEndTime(endTime);
        }
        opLogDTO.setPageNo(page);
        opLogDTO.setPageSize(20);
        opLogDTO.setRoomId(roomId);
        opLogDTO.setLockType(lockType);
        opLogDTO.setType(typeResult);

        String baseUrl = "";
        // Brand 3 posts to the opLogYd endpoint and brand 2 to the opLogGj one; the same JSON body
        // goes to either.
        if (lockBrand == 3) {
            baseUrl = HttpUrlW.opLogYd();
        } else if (lockBrand == 2) {
            baseUrl = HttpUrlW.opLogGj();
        }

        HttpUtils.post(proConText, baseUrl, new Gson().toJson(opLogDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();
                if (page > 1) page--;
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("操作记录 = " + s);

                ptrlList.finishRefresh();
                ptrlList.finishLoadMore();

                OperateLogVOModel operateLogVOModel = GsonUtils.parseFromJson(s, OperateLogVOModel.class);
                // A code other than "200" only shows the server message. The data list is still
                // read below, and a missing data field adds no rows.
                if (!"200".equals(operateLogVOModel.getCode())) {
                    ToasterUtils.show(operateLogVOModel.getMessage());
                }

                // Page 1 replaces the rows, so a refresh or a new filter drops the old ones; a
                // later page appends, so page 2's rows land after those of page 1.
                if (page == 1) {
                    operateLogVOS.clear();
                }
                // The empty view is set again on every reply, so the adapter has it whenever the
                // list is left without rows.
                operationAdapter.setEmptyView(getEmpeyViews(getActivity(), "暂无数据"));
                if (operateLogVOModel.getData() != null) {
                    operateLogVOS.addAll(operateLogVOModel.getData());
                }
                operationAdapter.notifyDataSetChanged();
                // A page the server refused is asked for again by the next load-more.
                if (!"200".equals(operateLogVOModel.getCode()) && page > 1) page--;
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
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        opLogYd();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request is sent. If the request fails, it is moved back,
        // so the next load-more asks for the same page again.
        page = page + 1;
        opLogYd();
    }

/******************************************     开始时间选择框                      ********************************************************/
        private String startTime;
        /**
         * startTime and endTime hold the submitted range as yyyy-MM-dd strings and change only on
         * a valid submit; startTimeTv and endTimeTv show the dates still being edited inside the
         * picker.
         */
        private String endTime;
        private TextView startTimeTv;
        private TextView endTimeTv;
        private TimePickerView startTimePicker;
        /**
         * Which date the wheel edits: 0 for the start date, 1 for the end date. The start and end
         * rows set it, and onTimeSelectChanged reads it.
         */
        private int posResultTime = 0;

        /**
         * Builds the single picker that edits both ends of the range.
         */
        private void initStartTimePickerView() {
            startTimePicker = initCustomTimePicker(startSetListener);
        }

        /**
         * Dates are read from the two text views when submit is pressed, so the picker's own
         * select callbacks do nothing here.
         */
        PickTimeSetListener startSetListener = new PickTimeSetListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
            }

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
            }

            @Override
            public void customLayout(final View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_complete);
                TextView ivCancel = (TextView) v.findViewById(R.id.tv_clear);
                LinearLayout startLl = (LinearLayout) v.findViewById(R.id.start_ll);
                LinearLayout endLl = (LinearLayout) v.findViewById(R.id.end_ll);
                TextView startTimeTitleTv = (TextView) v.findViewById(R.id.start_time_title_tv);
                TextView endTimeTitleTv = (TextView) v.findViewById(R.id.end_time_title_tv);
                startTimeTitleTv.setTextColor(Color.parseColor("#09C8AD"));
                endTimeTitleTv.setTextColor(Color.parseColor("#666666"));

                startTimeTv = (TextView) v.findViewById(R.id.start_time_tv);
                endTimeTv = (TextView) v.findViewById(R.id.end_time_tv);

                Calendar calendar = Calendar.getInstance();
                startTimeTv.setText(getTime(calendar.getTime()));
                endTimeTv.setText(getTime(calendar.getTime()));

                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (startTimePicker != null) {
                            // A positive distance from start to end rejects the range with a toast
                            // and returns before dismiss, so the picker stays open. Otherwise both
                            // dates are stored and the list reloads from page 1.
                            long distanceTime = DateUtils.getDistanceTime(startTimeTv.getText().toString(), endTimeTv.getText().toString());
                            if (distanceTime > 0) {
                                ToasterUtils.show("结束时间不能早于开始时间");
                                return;
                            }

                            startTime = startTimeTv.getText().toString();
                            endTime = endTimeTv.getText().toString();
                            page = 1;
                            opLogYd();
                        }
                        startTimePicker.dismiss();
                    }
                });
                // Closes without touching startTime or endTime, so the previously submitted range
                // stays in force.
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startTimePicker.dismiss();
                    }
                });
                // Makes the start date active: highlights its title, sets posResultTime to 0 and
                // moves the wheel to the date in startTimeTv, parsed with the same yyyy-MM-dd
                // pattern that getTime writes.
                startLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startTimeTitleTv.setTextColor(Color.parseColor("#09C8AD"));
                        endTimeTitleTv.setTextColor(Color.parseColor("#666666"));
                        posResultTime = 0;
                        Calendar calendar = Calendar.getInstance();
                        Date date = DateUtils.string2Date(startTimeTv.getText().toString(), "yyyy-MM-dd");
                        calendar.setTime(date);
                        startTimePicker.setDate(calendar);
                    }
                });
                // Mirror of the start handler for the end date: highlights the end title, sets
                // posResultTime to 1 and moves the wheel to endTimeTv's date.
                endLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startTimeTitleTv.setTextColor(Color.parseColor("#666666"));
                        endTimeTitleTv.setTextColor(Color.parseColor("#09C8AD"));
                        posResultTime = 1;
                        Calendar calendar = Calendar.getInstance();
                        Date date = DateUtils.string2Date(endTimeTv.getText().toString(), "yyyy-MM-dd");
                        calendar.setTime(date);
                        startTimePicker.setDate(calendar);
                    }
                });
            }
        };

        /**
         * Needs the fragment attached to an activity, because the picker is placed in the
         * activity's content view.
         */
        private TimePickerView initCustomTimePicker(PickTimeSetListener pickTimeSetListener) {
            Calendar now = Calendar.getInstance();
            Calendar start = Calendar.getInstance();
            Calendar end = Calendar.getInstance();

            long timeInMillis = now.getTimeInMillis();
            now.setTimeInMillis(timeInMillis);

            // The range runs from a start date in 2000 to 31 December of the year twenty years
            // after the current one; Calendar months are zero-based, so 11 is December.
            int year = end.get(Calendar.YEAR);
            start.set(2000, 1, 1);
            end.set(year + 20, 11, 31);

            // The wheels show only year, month and day, open on today and feed the custom layout
            // through pickTimeSetListener.customLayout.
            return new TimePickerBuilder(proConText, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    pickTimeSetListener.onTimeSelect(date, v);
                }
            })
                    .setDate(now)
                    .setRangDate(start, end)
                    .setLayoutRes(R.layout.dialog_date_select_lock_jl, new CustomListener() {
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
                    .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                        // As the wheel scrolls, the date is written into the view chosen by
                        // posResultTime, so the text views always hold the pending choice that
                        // submit reads.
                        @Override
                        public void onTimeSelectChanged(Date date) {
                            Logger.d("================ 是按数据 = " + getTime(date));
                            if (posResultTime == 0) {
                                startTimeTv.setText(getTime(date));
                            } else {
                                endTimeTv.setText(getTime(date));
                            }
                        }
                    })
                    .setDecorView((ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content))
                    .build();
        }

        /**
         * Formats as yyyy-MM-dd, the same pattern string2Date uses when the start and end rows
         * read the text views back.
         */
        private String getTime(Date date) {
            Log.d("getTime()", "choice date millis: " + date.getTime());

            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String format1 = format.format(date);
            return format1;
    }

    /**
     * Maps operation codes 0 to 6 to display labels; any other code yields an empty label.
     */
    private String setType(int type) {
        String str = "";
        if (type == 0) {
            str = "发放密码";
        } else if (type == 1) {
            str = "修改密码";
        } else if (type == 2) {
            str = "删除密码";
        } else if (type == 3) {
            str = "查看临时密码";
        } else if (type == 4) {
            str = "查看清除码";
        } else if (type == 5) {
            str = "冻结密码";
        } else if (type == 6) {
            str = "解冻密码";
        }
        return str;
    }
}
