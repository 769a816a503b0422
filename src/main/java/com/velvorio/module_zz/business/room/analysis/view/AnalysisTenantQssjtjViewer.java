/*
 * Shows counts of records that lack photos, meter readings or contracts, in two lists: room items
 * and housing items, toggled by two RoundTextView tabs. setData stores the MissingVO and business
 * type, registers the tab clicks and selects tab 0. Each selection restyles the tabs and calls
 * initQssjtj, which shows one RecyclerView, hides the other and rebuilds that list from fixed
 * labels and query keys. Tapping a row posts an EventBusModel on the default EventBus, tagged
 * "room" or "housing", carrying a LandlordAndRoomSearchModel built from that row's key. The
 * business type only changes the unit suffix shown after each count.
 */
package com.velvorio.module_zz.business.room.analysis.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.LandlordAndRoomSearchModel;
import com.velvorio.module_zz.model.MissingVO;
import com.velvorio.module_zz.model.QssjtjLayoutModel;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 缺失数据统计
 */
public class AnalysisTenantQssjtjViewer extends LinearLayout implements View.OnClickListener {
    private RoundTextView zkRt;
    private RoundTextView fdRt;

    /**
     * Holds the tabs in order, zkRt at index 0 and fdRt at 1, which matches the pos values used by
     * onClick, setRtList and initQssjtj.
     */
    private List<RoundTextView> rtList = new ArrayList<>();
    private MissingVO missingVO;
    /**
     * Compared only against 2 in both adapters: 2 gives the 套 unit and any other value gives 间.
     * The default of 2 applies until setData supplies a value.
     */
    private int businessType = 2;

    private RecyclerView qssjtjRoomRv;
    private RecyclerView qssjtjHouseRv;
    private RBaseAdapter<QssjtjLayoutModel> roomMissAdapter;
    private RBaseAdapter<QssjtjLayoutModel> housingAdapter;

    /**
     * These two lists are the backing data handed to the adapters in initAdapter; initQssjtj
     * clears and refills them in place instead of replacing them.
     */
    private List<QssjtjLayoutModel> housingMiss = new ArrayList<>();
    private List<QssjtjLayoutModel> roomMiss = new ArrayList<>();

    public AnalysisTenantQssjtjViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_analysis_tenant_qssjtj,this, true);
        initViews();
    }

    private void initViews() {
        zkRt = findViewById(R.id.zk_rt);
        fdRt = findViewById(R.id.fd_rt);
        qssjtjRoomRv = findViewById(R.id.qssjtj_room_rv);
        qssjtjHouseRv = findViewById(R.id.qssjtj_house_rv);
        initAdapter();
    }

    private void clicks() {
        // Clearing first keeps repeated setData calls from adding the two tabs a second time.
        rtList.clear();
        rtList.add(zkRt);
        rtList.add(fdRt);
        zkRt.setOnClickListener(this);
        fdRt.setOnClickListener(this);
    }

    public void setData(MissingVO missingVO,int businessType) {
        this.missingVO = missingVO;
        this.businessType = businessType;
        clicks();
        // missingVO must be non-null before this call, because initQssjtj reads getRoomMiss or
        // getHousingMiss from it straight away.
        setRtList(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zk_rt:
                setRtList(0);
                break;
            case R.id.fd_rt:
                setRtList(1);
                break;
        }
    }

    private void setRtList(int pos) {
        for (int i = 0; i < rtList.size(); i++) {
            // The selected tab gets a filled background and white text; the other tab returns to
            // the light background and grey text.
            rtList.get(i).getDelegate().setBackgroundColor(Color.parseColor(i == pos ? "#3665C0" : "#F7F8FA"));
            rtList.get(i).setTextColor(Color.parseColor(i == pos ? "#FFFFFF" : "#5C6665"));
        }
        initQssjtj(pos);
    }

    private void initAdapter() {
        // Each RecyclerView gets its own vertical layout manager and its own adapter, and only one
        // of them is visible at a time.
        qssjtjRoomRv.setLayoutManager(new LinearLayoutManager(getContext()));
        qssjtjHouseRv.setLayoutManager(new LinearLayoutManager(getContext()));
        (roomMissAdapter = new RBaseAdapter<QssjtjLayoutModel>(R.layout.adapter_analysis_qssjtj_item, roomMiss) {
            @Override
            protected void convert(BaseViewHolder helper, QssjtjLayoutModel item) {
                helper.setText(R.id.title_tv,item.getPicName());
                // The same count gets a different unit word depending on businessType, so a count
                // of 3 shows as 3套 when the type is 2 and 3间 otherwise.
                if(businessType == 2){//整租
                    helper.setText(R.id.num_tv,item.getPicCount()+"套");
                }else {//合租
                    helper.setText(R.id.num_tv,item.getPicCount()+"间");
                }
            }
        }).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the adapter's data, so the row's key is sent as quickQuery;
                // tapping the third room row, for example, posts quickQuery "notWaterPic" under
                // the "room" tag with this class name as the source.
                LandlordAndRoomSearchModel model = new LandlordAndRoomSearchModel();
                model.setQuickQuery(roomMissAdapter.getData().get(position).getQuickQuery());
                EventBus.getDefault().post(new EventBusModel("room","AnalysisTenantQssjtjViewer",model));
            }
        });
        (housingAdapter = new RBaseAdapter<QssjtjLayoutModel>(R.layout.adapter_analysis_qssjtj_item, housingMiss) {
            @Override
            protected void convert(BaseViewHolder helper, QssjtjLayoutModel item) {
                helper.setText(R.id.title_tv,item.getPicName());
                // Uses the same unit rule as the room list.
                if(businessType == 2){
                    helper.setText(R.id.num_tv,item.getPicCount()+"套");
                }else {
                    helper.setText(R.id.num_tv,item.getPicCount()+"间");
                }
            }
        }).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                LandlordAndRoomSearchModel model = new LandlordAndRoomSearchModel();
                // Housing rows put their key into setMiss rather than setQuickQuery; tapping the
                // second housing row posts miss "2" under the "housing" tag.
                model.setMiss(housingAdapter.getData().get(position).getQuickQuery());
                EventBus.getDefault().post(new EventBusModel("housing","AnalysisTenantQssjtjViewer",model));
            }
        });

        // Both adapters are attached once here; later updates only change their backing lists.
        qssjtjRoomRv.setAdapter(roomMissAdapter);
        qssjtjHouseRv.setAdapter(housingAdapter);
    }

    private void initQssjtj(int pos) {
        // pos 0 builds the room list and pos 1 the housing list; any other value changes nothing.
        if (pos == 0) {
            qssjtjRoomRv.setVisibility(View.VISIBLE);
            // The hidden list is set to GONE, so it takes no space while the other list is shown.
            qssjtjHouseRv.setVisibility(View.GONE);

            // Clearing before rebuilding keeps repeated taps on the same tab from stacking
            // duplicate rows.
            roomMiss.clear();
            // Each row pairs a display label with a count from missingVO.getRoomMiss() and a text
            // key that the click handler passes on as the search query.
            QssjtjLayoutModel model1 = new QssjtjLayoutModel();
            model1.setPicCount(missingVO.getRoomMiss().getNotRoomPicCount());
            model1.setQuickQuery("notRoomPic");
            model1.setPicName("无装修后房间图片");
            roomMiss.add(model1);
            QssjtjLayoutModel model2 = new QssjtjLayoutModel();
            model2.setPicCount(missingVO.getRoomMiss().getNotTenantsPicCount());
            model2.setQuickQuery("notTenantsPic");
            model2.setPicName("无租客证件照");
            roomMiss.add(model2);
            QssjtjLayoutModel model3 = new QssjtjLayoutModel();
            model3.setPicCount(missingVO.getRoomMiss().getNotWaterPicCount());
            model3.setQuickQuery("notWaterPic");
            model3.setPicName("无租客水底数");
            roomMiss.add(model3);
            QssjtjLayoutModel model4 = new QssjtjLayoutModel();
            model4.setPicCount(missingVO.getRoomMiss().getNotElectricityPicCount());
            model4.setQuickQuery("notElectricityPic");
            model4.setPicName("无租客电底数");
            roomMiss.add(model4);
            QssjtjLayoutModel model5 = new QssjtjLayoutModel();
            model5.setPicCount(missingVO.getRoomMiss().getNotGasPicCount());
            model5.setQuickQuery("notGasPic");
            model5.setPicName("无租客气底数");
            roomMiss.add(model5);
            QssjtjLayoutModel model6 = new QssjtjLayoutModel();
            model6.setPicCount(missingVO.getRoomMiss().getNotcontractCount());
            model6.setQuickQuery("notcontract");
            model6.setPicName("无租客电子合同房间");
            roomMiss.add(model6);
            QssjtjLayoutModel model7 = new QssjtjLayoutModel();
            model7.setPicCount(missingVO.getRoomMiss().getNotdeliveryCount());
            model7.setQuickQuery("notdelivery");
            model7.setPicName("无租客电子交割单房间");
            roomMiss.add(model7);
            // Refreshes once, after all seven room rows have been added.
            roomMissAdapter.notifyDataSetChanged();
        }else if (pos == 1) {
            qssjtjRoomRv.setVisibility(View.GONE);
            qssjtjHouseRv.setVisibility(View.VISIBLE);

            housingMiss.clear();
            // Housing keys are numeric strings and are not in label order: rows are added with
            // keys 1, 2, 3, 7, 4, 5, 6, 8, so the fourth row carries "7" and the fifth carries
            // "4".
            QssjtjLayoutModel model3 = new QssjtjLayoutModel();
            model3.setPicCount(missingVO.getHousingMiss().getNoDecorate());
            model3.setQuickQuery("1");
            model3.setPicName("无装修前房间图片");
            housingMiss.add(model3);
            QssjtjLayoutModel model8 = new QssjtjLayoutModel();
            model8.setPicCount(missingVO.getHousingMiss().getNoIdcard());
            model8.setQuickQuery("2");
            model8.setPicName("无房东证件照");
            housingMiss.add(model8);
            QssjtjLayoutModel model9 = new QssjtjLayoutModel();
            model9.setPicCount(missingVO.getHousingMiss().getNoProperty());
            model9.setQuickQuery("3");
            model9.setPicName("无房东房产证照片");
            housingMiss.add(model9);
            QssjtjLayoutModel model10 = new QssjtjLayoutModel();
            model10.setPicCount(missingVO.getHousingMiss().getNoContract());
            model10.setQuickQuery("7");
            model10.setPicName("无房东纸质合同照片");
            housingMiss.add(model10);
            QssjtjLayoutModel model20 = new QssjtjLayoutModel();
            model20.setPicCount(missingVO.getHousingMiss().getNoWater());
            model20.setQuickQuery("4");
            model20.setPicName("无房东水底数");
            housingMiss.add(model20);
            housingAdapter.notifyDataSetChanged();

            QssjtjLayoutModel model11 = new QssjtjLayoutModel();
            model11.setPicCount(missingVO.getHousingMiss().getNoElc());
            model11.setQuickQuery("5");
            model11.setPicName("无房东电底数");
            housingMiss.add(model11);
            QssjtjLayoutModel model12 = new QssjtjLayoutModel();
            model12.setPicCount(missingVO.getHousingMiss().getNoGas());
            model12.setQuickQuery("6");
            model12.setPicName("无房东气底数");
            housingMiss.add(model12);
            QssjtjLayoutModel model13 = new QssjtjLayoutModel();
            model13.setPicCount(missingVO.getHousingMiss().getNoDevliver());
            model13.setQuickQuery("8");
            model13.setPicName("无房东电子交割单房间");
            housingMiss.add(model13);
        }
    }
}
