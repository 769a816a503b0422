/*
 * Lets the user split one receivable, identified by the "incomeId" intent extra, into two or three
 * parts in one of two modes. Each change of count or mode asks the server for a proposed split and
 * refills the list that the activity and its adapter share. On save, each adapter row is copied
 * into a request DTO and the summed period is checked against `allDay`. The request is posted only
 * if that check passes; on success an EventBus event is posted and the screen closes.
 */
package com.velvorio.module_all.activity.zd;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.module_all.adapter.TenantSpliteOrderAdapter;
import com.velvorio.module_all.listeners.TenantSpliteOrderActivityController;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.SaveSplitIncomeDTO;
import com.velvorio.module_zz.model.SplitIncomeDTO;
import com.velvorio.module_zz.model.SplitIncomeVO;
import com.velvorio.module_zz.model.TenantsIncomeOtherDTO;
import com.velvorio.module_zz.model.TenantsIncomeSpiltOtherVO;
import com.velvorio.module_zz.model.TenantsSplitIncomeVO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlAll;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own click listener and as the controller passed into the adapter, so the adapter
 * receives this activity as a controller.
 */
public class TenantSpliteOrderActivity extends BaseActivity implements TenantSpliteOrderActivityController, View.OnClickListener {

    // 布局
private LinearLayout commenBackBtn;
private TextView activityTitle;
private LinearLayout llRightButton;
private ImageView ivRightBotton;
private TextView tvRightButton;
private RoundTextView rtSplite2;
private RoundTextView rtSplite3;
private RoundTextView rtSpliteMode1;
private RoundTextView rtSpliteMode2;
private RecyclerView rvSpliteList;
private RoundTextView rtSave;

//参数
    private String incomeId;
    /**
     * Sent as "splitType"; `setSplitCount` only ever sets 2 or 3.
     */
    private int count = 2;//分拆笔数
    /**
     * Sent as "splitMode" and passed to the adapter; `setSplitModel` only ever sets 1 or 2.
     */
    private int type = 1;//分拆模式
    private List<RoundTextView> splitCountList; //设置按钮颜色
    private List<RoundTextView> splitModelList; //设置按钮颜色
    /**
     * Holds the data of the last response that returned code "200"; stays null until the first
     * such response.
     */
    private SplitIncomeVO.DataDTO dataDTO = null;
    private TenantSpliteOrderAdapter adapter ;
    /**
     * The same list instance is handed to the adapter, so it is refreshed in place with
     * clear/addAll rather than reassigned.
     */
    private List<TenantsSplitIncomeVO> tenantsSplitIncomeVOS = new ArrayList<>();
    /**
     * Stays 0 until a load returns rows, so any positive total period is rejected on save before
     * then.
     */
    private int allDay =0;//账单最大天数
    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("拆分应收");
        commenBackBtn = (LinearLayout) findViewById(R.id.commen_back_btn);
        activityTitle = (TextView) findViewById(R.id.activity_title);
        llRightButton = (LinearLayout) findViewById(R.id.ll_right_button);
        ivRightBotton = (ImageView) findViewById(R.id.iv_right_botton);
        tvRightButton = (TextView) findViewById(R.id.tv_right_button);
        rtSplite2 = (RoundTextView) findViewById(R.id.rt_splite_2);
        rtSplite3 = (RoundTextView) findViewById(R.id.rt_splite_3);
        rtSpliteMode1 = (RoundTextView) findViewById(R.id.rt_splite_mode_1);
        rtSpliteMode2 = (RoundTextView) findViewById(R.id.rt_splite_mode_2);
        rvSpliteList = (RecyclerView) findViewById(R.id.rv_splite_list);
        rtSave = (RoundTextView) findViewById(R.id.rt_save);

        // Button order must match the position indices used in `onClick` (0 for two parts, 1 for
        // three).
        splitCountList = new ArrayList<>();
        splitCountList.add(rtSplite2);
        splitCountList.add(rtSplite3);

        // Index 0 maps to mode 1 and index 1 to mode 2 in `setSplitModel`.
        splitModelList  = new ArrayList<>();
        splitModelList.add(rtSpliteMode1);
        splitModelList.add(rtSpliteMode2);
        setOnclickListeners(this ,rtSplite2,rtSplite3,rtSpliteMode1,rtSpliteMode2,rtSave);
        // Read once here and reused by every split request and by the save request.
        incomeId = getIntent().getStringExtra("incomeId");

        // The adapter must exist before `splitIncome()` runs, because the response callback
        // updates it.
        adapter = new TenantSpliteOrderAdapter(R.layout.adapter_tenant_splite_order,tenantsSplitIncomeVOS,this);
        rvSpliteList.setLayoutManager(new LinearLayoutManager(this));
        rvSpliteList.setAdapter(adapter);

        // The first load uses the field defaults, count 2 and mode 1.
        splitIncome();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_tenant_splite_order;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rt_splite_2:
                setSplitCount(0);
                break;
            case R.id.rt_splite_3:
                setSplitCount(1);
                break;
            case R.id.rt_splite_mode_1:
                setSplitModel(0);
                break;
            case R.id.rt_splite_mode_2:
                setSplitModel(1);
                break;
            case R.id.rt_save:
                SaveSplitIncomeDTO saveSplitIncomeDTO = new SaveSplitIncomeDTO();
                saveSplitIncomeDTO.setIncomeId(incomeId);

                List<SplitIncomeDTO> splitIncomeDTOList = new ArrayList<>();
                int oneTimeAllDay = 0;
                // Reads the rows held by the adapter at the moment Save is pressed.
                for (int i =0 ; i<adapter.getData().size();i++){
                    TenantsSplitIncomeVO tenantsSplitIncomeVO = adapter.getData().get(i);
                    SplitIncomeDTO  splitIncomeDTO = new SplitIncomeDTO();

                    splitIncomeDTO.setCollectionDate(tenantsSplitIncomeVO.getCollectionDate());
                    splitIncomeDTO.setEndValidDate(tenantsSplitIncomeVO.getEndValidDate());
                    splitIncomeDTO.setFinalMoney(tenantsSplitIncomeVO.getFinalMoney());

                    splitIncomeDTO.setService(tenantsSplitIncomeVO.getService());
                    splitIncomeDTO.setHouseMoney(tenantsSplitIncomeVO.getHouseMoney());

                    splitIncomeDTO.setIntervalDay(  tenantsSplitIncomeVO.getIntervalDay());
                    splitIncomeDTO.setIntervalMonth(tenantsSplitIncomeVO.getIntervalMonth());
                    splitIncomeDTO.setIntervalYear(tenantsSplitIncomeVO.getIntervalYear());


                    // An empty list is sent when a row has no other costs, so `otherList` is not
                    // left null.
                    List<TenantsIncomeOtherDTO> otherDTOS = new ArrayList<>();
                    if(tenantsSplitIncomeVO.getOthervoList() !=null && tenantsSplitIncomeVO.getOthervoList().size()>0) {
                        for (int j = 0; j < tenantsSplitIncomeVO.getOthervoList().size(); j++) {
                            TenantsIncomeOtherDTO tenantsIncomeOtherDTO = new TenantsIncomeOtherDTO();
                            TenantsIncomeSpiltOtherVO otherVO = tenantsSplitIncomeVO.getOthervoList().get(j);
                            tenantsIncomeOtherDTO.setCostMoney(otherVO.getCostMoney());
                            tenantsIncomeOtherDTO.setCostName(otherVO.getCostName());
                            tenantsIncomeOtherDTO.setDicId(otherVO.getDicId());

                            otherDTOS.add(tenantsIncomeOtherDTO);
                        }
                    }
                    splitIncomeDTO.setOtherList(otherDTOS);

                    splitIncomeDTO.setPayCount(tenantsSplitIncomeVO.getPayCount());
                    splitIncomeDTO.setPayMoney(tenantsSplitIncomeVO.getPayMoney());
                    splitIncomeDTO.setStartValidDate(tenantsSplitIncomeVO.getStartValidDate());

                    splitIncomeDTOList.add(splitIncomeDTO);

                    // 年按 360 天、月按 30 天折算
                    oneTimeAllDay = oneTimeAllDay + adapter.getData().get(i).getIntervalYear().intValue()*12*30+adapter.getData().get(i).getIntervalMonth().intValue()*30+adapter.getData().get(i).getIntervalDay().intValue();
                }

                // A total equal to `allDay` is accepted. For example, with allDay 425, rows of 6
                // months and 8 months 10 days give 180 + 250 = 430, so the save is refused.
                if(oneTimeAllDay > allDay){
                    ToasterUtils.show("超出最大期限，请重新选择");
                    return;
                }

                // Attached only after the period check passes, so nothing is sent for an over-long
                // split.
                saveSplitIncomeDTO.setIncomeDTOList(splitIncomeDTOList);

                saveSplit(saveSplitIncomeDTO);
                break;
        }
    }

    @Override
    public void splitIncome() {
        // Request body with the receivable id plus the current mode and count.
        Map<String, Object> map = new HashMap<>();
        map.put("incomeId",incomeId);
        map.put("splitMode",type);
        map.put("splitType",count);
        // `Before` shows the progress dialog and `Finished` removes it, on both success and
        // failure paths.
        HttpUtils.post(this, HttpUrlAll.splitIncome(), new Gson().toJson(map), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }
            @Override
            public void Before() {
                showProgressDialog();
            }
            @Override
            public void OnSucceess(String data) {
                Logger.d( "拆分应收获取数据 = " + data);
                SplitIncomeVO vo = GsonUtils.parseFromJson(data, SplitIncomeVO.class);
                if (vo == null)
                {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The code is compared as a string; any other value shows the server's message and
                // leaves the current rows untouched.
                if (!"200".equals(vo.getCode()))
                {
                    ToasterUtils.show(vo.getMessage());
                    return;
                }

                dataDTO = vo.getData();

                // A null or empty income list keeps the previously shown rows and the previous
                // `allDay`.
                if (dataDTO.getIncomeList() != null && dataDTO.getIncomeList().size() > 0){
                    tenantsSplitIncomeVOS.clear();
                    tenantsSplitIncomeVOS.addAll(dataDTO.getIncomeList());

                    // Uses the same 360-day year and 30-day month as the save check. For example,
                    // 1 year, 2 months and 5 days gives 360 + 60 + 5 = 425.
                    allDay = dataDTO.getSumYear().intValue()*12*30+dataDTO.getSumMonth().intValue()*30+dataDTO.getSumDay().intValue();
                    // Gives the adapter the day limit, the mode and the server's cost and money
                    // totals before the redraw.
                    adapter.setEventData(allDay,type,dataDTO.getSumCost(),dataDTO.getSumMoney() );
                    adapter.notifyDataSetChanged();
                }
            }
            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }


    @Override
    public void saveSplit(SaveSplitIncomeDTO splitIncomeDTO) {
        HttpUtils.post(this, HttpUrlAll.saveSplit(), new Gson().toJson(splitIncomeDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }
            @Override
            public void Before() {
                showProgressDialog();
            }
            @Override
            public void OnSucceess(String data) {
                Logger.d( "拆分应收获取数据 = " + data);
                CommonWorkResult vo = GsonUtils.parseFromJson(data, CommonWorkResult.class);
                if (vo == null)
                {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server message is shown whether or not the save succeeded.
                ToasterUtils.show(vo.getMessage());
                if ("200".equals(vo.getCode()))
                {
                    //通知更新
                    EventBus.getDefault().post(new EventBusModel("caifen","LandRoomDecZdxxFzxqActivity"));
                    finish();
                }
            }
            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }


    @Override
    public void setSplitCount(int position) {
        // Any position other than 0 selects three parts.
        if (position == 0){
            count = 2;
        }else {
            count = 3;
        }
        for (int i =0 ; i<splitCountList.size();i++){
            // Fills the chosen button blue with white text and resets the other to a white
            // background with grey text.
            splitCountList.get(i).getDelegate().setBackgroundColor(i == position ? Color.parseColor("#3665C0"):Color.parseColor("#ffffff"));
            splitCountList.get(i).setTextColor(i == position ? Color.parseColor("#ffffff") : Color.parseColor("#526663"));
        }
        // Refetches so the rows match the new count, replacing any edits made to the old rows.
        splitIncome();
    }

    @Override
    public void setSplitModel(int position) {
        // Any position other than 0 selects mode 2.
        if (position == 0){
            type = 1;
        }else {
            type = 2;
        }
        for (int i =0 ; i<splitModelList.size();i++){
            splitModelList.get(i).getDelegate().setBackgroundColor(i == position ? Color.parseColor("#3665C0"):Color.parseColor("#ffffff"));
            splitModelList.get(i).setTextColor(i == position ? Color.parseColor("#ffffff") : Color.parseColor("#526663"));
        }

        // Refetches with the new mode. The current count is kept, so both choices always go
        // together in the request.
        splitIncome();
    }
}
