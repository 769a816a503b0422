/*
 * Shows the delivery template entries as a checklist, where isDelete 0 marks an entry selected and
 * 1 not, and saves the flag of every entry in one request. The select-all row works through
 * actionListener, which both reads the state (isAllSelect) and redraws the icon (onSelectChanged).
 * When an EDeliverEvent of the same type arrives, the list is replaced by the one in the event. A
 * successful save posts a JiaoGeCodeEvent with the template's business type and asks the settings
 * listener to end the activity.
 */
package com.velvorio.module_all.fragment;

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
import com.velvorio.module_all.event.JiaoGeCodeEvent;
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

public class DeliverSettingDefaultFragment extends BaseFragment implements DeliverSettingDefaultFragmentController,View.OnClickListener {
    private RecyclerView rvGoods;
    private RoundTextView rtSave;
    private DeliverSettingListener settingListener;
    private DeliverSettingDefaultAdapter defaultAdapter;
    private int type;
    private LinearLayout llSelectAll;
    private ImageView ivSelectAll;

    public void setSettingListener(DeliverSettingListener settingListener) {
        this.settingListener = settingListener;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static DeliverSettingDefaultFragment newInstance(int type, DeliverSettingListener settingListener) {
        DeliverSettingDefaultFragment addFragment = new DeliverSettingDefaultFragment();
        addFragment.setType(type);
        addFragment.setSettingListener(settingListener);
        return addFragment;
    }

    @Override
    protected void initView() {
        // findViews comes first because setRecycler updates ivSelectAll through onSelectChanged.
        findViews();
        setRecycler();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_deliver_setting_default;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_select_all:
                // If every entry is selected, all are cleared; otherwise all are selected. With an
                // empty list isAllSelect is false, so the icon switches to the selected image even
                // though there is nothing to mark.
                setAllSelectState(!actionListener.isAllSelect());
                break;
            case R.id.rt_save:
//                保存设置
                UpdateDeliveryTemplateDTO dto = getParams();
                save(dto);
                break;
        }
    }

    @Override
    public void setAllSelectState(boolean allSelect) {
        for (DeliveryTemplateDataVO vo :defaultAdapter.getData()) {
            vo.setIsDelete(allSelect ? 0 : 1);
        }
        defaultAdapter.notifyDataSetChanged();
        actionListener.onSelectChanged(allSelect);
    }

    @Override
    public UpdateDeliveryTemplateDTO getParams() {
        List<DeliveryInfoDTO> list = new ArrayList<>();
        for (DeliveryTemplateDataVO vo : defaultAdapter.getData()) {
            DeliveryInfoDTO infoDTO = new DeliveryInfoDTO();
            infoDTO.setType(type);
            infoDTO.setName(vo.getName());
            infoDTO.setIsDelete(vo.getIsDelete());
            list.add(infoDTO);
        }
        UpdateDeliveryTemplateDTO dto = settingListener.getDto();
        dto.setDeliveryInfoDTOS(list);
        return dto;
    }

    @Override
    public void save(UpdateDeliveryTemplateDTO dto) {
        HttpUtils.post(proConText, HttpUrl.updateDeliveryTemplate(),
                new Gson().toJson(dto), new HttpCallBack() {
                    @Override
                    public void OnFailed() {
                        ToasterUtils.show("网络连接出错");
                    }

                    @Override
                    public void OnSucceess(String response) {
                        Logger.d(response);
                        CommonWorkResult result = GsonUtils.parseFromJson(response, CommonWorkResult.class);
                        if (result == null) {
                            ToasterUtils.show("网络访问失败");
                            return;
                        }
                        ToasterUtils.show(result.getMessage());
                        if ("200".equals(result.getCode())) {
                            // The business type is read from the listener's DTO when the reply
                            // arrives and is broadcast before the listener is asked to end the
                            // activity.
                            int businessType = settingListener.getDto().getBusinessType();
                            EventBus.getDefault().post(new JiaoGeCodeEvent(businessType));
                            settingListener.onEndActivity();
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
        rvGoods = (RecyclerView) findViewById(R.id.rv_goods);
        llSelectAll = (LinearLayout) findViewById(R.id.ll_select_all);
        ivSelectAll = (ImageView) findViewById(R.id.iv_select_all);
        rtSave = (RoundTextView) findViewById(R.id.rt_save);
        setOnclickListeners(this,rtSave,llSelectAll);
    }

    @Override
    public void setRecycler() {
        rvGoods.setLayoutManager(new LinearLayoutManager(proConText));
        defaultAdapter = new DeliverSettingDefaultAdapter(new ArrayList<>(), proConText,
                R.layout.adapter_deliver_setting_default,actionListener);
        rvGoods.setAdapter(defaultAdapter);
        // A null list from the listener becomes an empty one. The next line sets the icon from the
        // loaded entries; for example, flags 0, 0, 1 show the unselected image.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EDeliverEvent check) {
        // Only events for this tab's type apply. A new adapter is built around the event's list,
        // so later select-all and save calls work on that list.
        if (check != null && check.getType() == type) {
            defaultAdapter = new DeliverSettingDefaultAdapter(check.getDataVOS(), proConText,
                    R.layout.adapter_deliver_setting_default, actionListener);
            rvGoods.setAdapter(defaultAdapter);
        }
    }

    /**
     * As a field initializer it exists before setRecycler hands it to the adapter; both methods
     * read defaultAdapter or ivSelectAll, so neither may run before initView.
     */
    DeliverSettingDefaultAdapter.DeliverSettingDefaultActionListener actionListener = new DeliverSettingDefaultAdapter.DeliverSettingDefaultActionListener() {
        @Override
        public void onSelectChanged(boolean isAllSelect) {
            ivSelectAll.setImageResource(isAllSelect ? R.mipmap.deposite_select : R.mipmap.deposite_unselect);
        }

        @Override
        public boolean isAllSelect() {
            // An empty list counts as not all selected; otherwise a single entry with isDelete 1
            // makes the result false.
            if (defaultAdapter.getData().size() == 0) return false;
            for (DeliveryTemplateDataVO vo:defaultAdapter.getData()) {
                if(vo.getIsDelete() == 1) return false;
            }
            return true;
        }
    };
}
