/*
 * Lets the user tick which default delivery-template rows to keep, then saves that choice to the
 * server. A row counts as selected when its isDelete flag is 0, and the select-all icon follows
 * the whole list. The template rows and the base request DTO come from the DeliverSettingListener,
 * which is also told when to finish the screen. Saving posts the DTO as JSON; on success it
 * broadcasts an EDeliverEvent with act 3. Incoming EDeliverEvents of the same type and any other
 * act replace the list with the event's rows.
 */
package com.velvorio.module_qtg.business.room.delivery;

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

public class QtgDeliverTenantSettingDefaultFragment extends BaseFragment implements DeliverSettingDefaultFragmentController, View.OnClickListener {

    private RecyclerView rvGoods;
    private LinearLayout llSelectAll;
    private ImageView ivSelectAll;
    private RoundTextView rtSave;
    private DeliverSettingDefaultAdapter defaultAdapter;
    private DeliverSettingListener settingListener;
    /**
     * Written into every DeliveryInfoDTO sent on save, and used to ignore EDeliverEvents that
     * belong to another type.
     */
    private int type;
    /**
     * Shared by the adapter and this fragment, so a row toggle or a bulk change keeps the
     * select-all icon in step with the data.
     */
    DeliverSettingDefaultAdapter.DeliverSettingDefaultActionListener actionListener = new DeliverSettingDefaultAdapter.DeliverSettingDefaultActionListener() {
        @Override
        public void onSelectChanged(boolean selectState) {
            ivSelectAll.setImageResource(selectState ? R.mipmap.deposite_select : R.mipmap.deposite_unselect);
        }

        // The list counts as all selected only when it is non-empty and no row has isDelete 1, so
        // an empty list shows the unselected icon.
        @Override
        public boolean isAllSelect() {
            if (defaultAdapter.getData().size() == 0) {
                return false;
            }
            for (DeliveryTemplateDataVO dataVO : defaultAdapter.getData()) {
                if (dataVO.getIsDelete() == 1) {
                    return false;
                }
            }
            return true;
        }
    };

    public void setSettingListener(DeliverSettingListener settingListener) {
        this.settingListener = settingListener;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Use this factory or call both setters before initView runs, because setRecycler and
     * getParams dereference settingListener.
     */
    public static QtgDeliverTenantSettingDefaultFragment newInstance(int type, DeliverSettingListener settingListener) {
        QtgDeliverTenantSettingDefaultFragment fragment = new QtgDeliverTenantSettingDefaultFragment();
        fragment.setType(type);
        fragment.setSettingListener(settingListener);
        return fragment;
    }

    @Override
    protected void initView() {
        findViews();
        setRecycler();
        // EventBus throws if the same subscriber registers twice, so the check guards against
        // initView running again on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //保存
            case R.id.rt_save:
                UpdateDeliveryTemplateDTO dto = getParams();
                save(dto);
                break;
            case R.id.ll_select_all:
                // Toggles against the current state: rows with isDelete 0, 0, 1 are not all
                // selected, so state becomes true and every row is set to 0.
                boolean state = !actionListener.isAllSelect();
                setAllSelectState(state);
                break;
        }
    }

    /**
     * Selected maps to isDelete 0 and unselected to 1; the notify call redraws the rows, then the
     * icon is updated to match.
     */
    @Override
    public void setAllSelectState(boolean state) {
        for (DeliveryTemplateDataVO dataVO : defaultAdapter.getData()) {
            dataVO.setIsDelete(state ? 0 : 1);
        }
        defaultAdapter.notifyDataSetChanged();
        actionListener.onSelectChanged(state);
    }

    /**
     * Builds one DeliveryInfoDTO per adapter row, in list order, carrying this fragment's type,
     * the row name and its isDelete flag.
     */
    @Override
    public UpdateDeliveryTemplateDTO getParams() {
        List<DeliveryInfoDTO> list = new ArrayList<>();
        for (DeliveryTemplateDataVO dataVO : defaultAdapter.getData()) {
            DeliveryInfoDTO infoDTO = new DeliveryInfoDTO();
            infoDTO.setType(type);
            infoDTO.setName(dataVO.getName());
            infoDTO.setIsDelete(dataVO.getIsDelete());
            list.add(infoDTO);
        }
        // The DTO from the listener is filled in and returned rather than copied, so its delivery
        // list is overwritten on each call.
        UpdateDeliveryTemplateDTO templateDTO = settingListener.getDto();
        templateDTO.setDeliveryInfoDTOS(list);
        return templateDTO;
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
                CommonWorkResult result = GsonUtils.parseFromJson(response, CommonWorkResult.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    ToasterUtils.show(result.getMessage());
                    // Only code "200" counts as success; any other code shows the server message
                    // and leaves the screen open.
                    if ("200".equals(result.getCode())) {
                        // Act 3 marks a save broadcast, which sentParsms skips, so this fragment
                        // does not rebuild its own list from it.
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
    protected int getLayoutId() {
        return R.layout.fragment_deliver_setting_default;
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
        defaultAdapter = new DeliverSettingDefaultAdapter(new ArrayList<DeliveryTemplateDataVO>(), proConText, R.layout.adapter_deliver_setting_default, actionListener);
        rvGoods.setAdapter(defaultAdapter);
        // A null template list from the listener becomes an empty list, which leaves the icon
        // unselected.
        List<DeliveryTemplateDataVO> defaultData = settingListener.getTemplateData() == null ? new ArrayList<DeliveryTemplateDataVO>() : settingListener.getTemplateData();
        defaultAdapter.setData(defaultData);
        // Sets the icon from the initial data, because no row toggle has fired yet.
        actionListener.onSelectChanged(actionListener.isAllSelect());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in initView so a destroyed fragment stops receiving events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EDeliverEvent event) {
        // Skips null events, save broadcasts (act 3) and events for another type.
        if (event == null || event.getAct() == 3 || event.getType() != type) return;
        // A new adapter replaces the old one so that select-all, getParams and save all work on
        // the event's rows from now on.
        defaultAdapter = new DeliverSettingDefaultAdapter(event.getDataVOS(), proConText, R.layout.adapter_deliver_setting_default, actionListener);
        rvGoods.setAdapter(defaultAdapter);
    }
}
