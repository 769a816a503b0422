/*
 * Shows the delivery items of one type, each with a checkbox, and saves which ones are chosen.
 * Selection lives in each row's isDelete: 0 means chosen and 1 means not, and the select-all icon
 * shows whether every row is 0. Save sends every row with its isDelete to the update-template
 * endpoint. On code "200" it posts an EDeliverEvent with act 3 and asks the listener to end the
 * activity. It also listens for EDeliverEvent of the same type and rebuilds its list from the
 * event's data.
 */
package com.velvorio.module_zz.business.room.delivery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.listeners.DeliverSettingListener;
import com.velvorio.module_all.adapter.DeliverSettingDefaultAdapter;
import com.velvorio.module_all.event.EDeliverEvent;
import com.velvorio.module_all.listeners.DeliverSettingDefaultFragmentController;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.DeliveryInfoDTO;
import com.velvorio.module_zz.model.DeliveryTemplateDataVO;
import com.velvorio.module_zz.model.UpdateDeliveryTemplateDTO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeliverTenantSettingDefaultFragment extends BaseFragment implements DeliverSettingDefaultFragmentController, View.OnClickListener {
    private DeliverSettingDefaultAdapter defaultAdapter;
    /**
     * Stamped on every DTO sent and compared with the type of incoming events.
     */
    private int type;
    private RecyclerView rvGoods;
    private RoundTextView rtSave;
    private LinearLayout llSelectAll;
    private ImageView ivSelectAll;
    private DeliverSettingListener settingListener;

    public void setSettingListener(DeliverSettingListener settingListener) {
        this.settingListener = settingListener;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static DeliverTenantSettingDefaultFragment newInstance(int type, DeliverSettingListener settingListener) {
        DeliverTenantSettingDefaultFragment fragment = new DeliverTenantSettingDefaultFragment();
        fragment.setType(type);
        fragment.setSettingListener(settingListener);
        return fragment;
    }

    @Override
    protected void initView() {
        findViews();
        setRecycler();
        // Guarded because EventBus rejects a second register of the same object; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_deliver_setting_default;
    }

    /**
     * Adapter callbacks; onClick and setRecycler also call isAllSelect directly.
     */
    DeliverSettingDefaultAdapter.DeliverSettingDefaultActionListener actionListener = new DeliverSettingDefaultAdapter.DeliverSettingDefaultActionListener() {

        @Override
        public void onSelectChanged(boolean isAllSelect) {
            ivSelectAll.setImageResource(isAllSelect ? R.mipmap.deposite_select : R.mipmap.deposite_unselect);
        }

        @Override
        public boolean isAllSelect() {
            // An empty list counts as not all selected, so the icon shows unselected.
            if (defaultAdapter.getData().size() == 0) {
                return false;
            }
            // Any row with isDelete 1 makes the answer false; for example, rows 0, 0, 1 give
            // false.
            for (DeliveryTemplateDataVO dataVO : defaultAdapter.getData()) {
                if (dataVO.getIsDelete() == 1) {
                    return false;
                }
            }
            return true;
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_select_all) {
            // Toggles the selection: when all rows are chosen it clears them all, otherwise it
            // chooses them all, so rows 0, 1 become 0, 0.
            setAllSelectState(!actionListener.isAllSelect());
        } else if (id == R.id.rt_save) {
            save(getParams());
        }

    }

    /**
     * 设置全部选中或全部取消选中
     */
    @Override
    public void setAllSelectState(boolean isSelect) {
        for (DeliveryTemplateDataVO dataVO : defaultAdapter.getData()) {
            // Passing true writes 0 to each row and passing false writes 1; the icon is then
            // updated to match.
            dataVO.setIsDelete(isSelect ? 0 : 1);
        }
        defaultAdapter.notifyDataSetChanged();
        actionListener.onSelectChanged(isSelect);
    }

    /**
     * Copies every row, chosen or not, into the request, so the server receives the isDelete of
     * each one; the listener's DTO is modified in place.
     */
    @Override
    public UpdateDeliveryTemplateDTO getParams() {
        List<DeliveryInfoDTO> deliveryInfoDTOS = new ArrayList<>();
        for (DeliveryTemplateDataVO dataVO : defaultAdapter.getData()) {
            DeliveryInfoDTO dto = new DeliveryInfoDTO();
            dto.setType(type);
            dto.setName(dataVO.getName());
            dto.setIsDelete(dataVO.getIsDelete());
            deliveryInfoDTOS.add(dto);
        }
        UpdateDeliveryTemplateDTO dto = settingListener.getDto();
        dto.setDeliveryInfoDTOS(deliveryInfoDTOS);
        return dto;
    }

    @Override
    public void save(UpdateDeliveryTemplateDTO dto) {
        HttpUtils.post(proConText, HttpUrl.updateDeliveryTemplate(), new Gson().toJson(dto), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String response) {
                Logger.d(response);
                CommonWorkResult workResult = GsonUtils.parseFromJson(response, CommonWorkResult.class);
                if (workResult == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    ToasterUtils.show(workResult.getMessage());
                    if ("200".equals(workResult.getCode())) {
                        // Act 3 marks this save; this fragment's own subscriber ignores act 3, so
                        // it does not rebuild from its own post.
                        EventBus.getDefault().post(new EDeliverEvent(3, type, defaultAdapter.getData()));
                        settingListener.onEndActivity();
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
    public void findViews() {
        rvGoods = findViewById(R.id.rv_goods);
        llSelectAll = findViewById(R.id.ll_select_all);
        ivSelectAll = findViewById(R.id.iv_select_all);
        rtSave = findViewById(R.id.rt_save);
        setOnclickListeners(this, rtSave, llSelectAll);
    }

    @Override
    public void setRecycler() {
        rvGoods.setLayoutManager(new LinearLayoutManager(proConText));
        defaultAdapter = new DeliverSettingDefaultAdapter(new ArrayList<>(), proConText, R.layout.adapter_deliver_setting_default, actionListener);
        rvGoods.setAdapter(defaultAdapter);
        // A null template list becomes an empty one, and the icon is set afterwards from the
        // loaded rows.
        defaultAdapter.setData(settingListener.getTemplateData() == null ? new ArrayList<>() : settingListener.getTemplateData());
        actionListener.onSelectChanged(actionListener.isAllSelect());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread because it replaces the RecyclerView's adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EDeliverEvent event) {
        if (event == null) {
            return;
        }
        // Events of another type, and act-3 saves, are ignored.
        if (event.getAct() == 3 || event.getType() != type) {
            return;
        } else {
            // A new adapter wraps the event's list, so rows appended elsewhere with isDelete 1
            // show here as not chosen.
            defaultAdapter = new DeliverSettingDefaultAdapter(event.getDataVOS(), proConText, R.layout.adapter_deliver_setting_default, actionListener);
            rvGoods.setAdapter(defaultAdapter);
        }
    }
}
