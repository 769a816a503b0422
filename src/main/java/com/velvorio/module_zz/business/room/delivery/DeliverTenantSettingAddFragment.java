/*
 * Lets the user keep a list of named delivery items for one type. It shows the items, deletes,
 * renames or appends them, and sends the whole updated list to the update-template endpoint.
 * Delete and rename come from the adapter's row callbacks, and names to append arrive as an
 * AddGroupEvent on the main thread. Every change goes through save, which edits a copy, posts it,
 * and touches the adapter data only once the server answers code "200". It then posts an
 * EDeliverEvent carrying the act, the type and the current list, so other subscribers can follow
 * the change.
 */
package com.velvorio.module_zz.business.room.delivery;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.listeners.DeliverSettingListener;
import com.velvorio.module_all.adapter.DeliverSettingAddAdapter;
import com.velvorio.module_all.dialog.AddEDeliverGoodsDialog;
import com.velvorio.module_all.dialog.WriteEDeliverGoodsNameDialog;
import com.velvorio.module_all.event.AddGroupEvent;
import com.velvorio.module_all.event.EDeliverEvent;
import com.velvorio.module_all.listeners.DeliverSettingAddFragmentController;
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

public class DeliverTenantSettingAddFragment extends BaseFragment implements DeliverSettingAddFragmentController, View.OnClickListener {
    private DeliverSettingAddAdapter addAdapter;
    /**
     * Stamped on every DeliveryInfoDTO built here and on every event posted; it is set through
     * newInstance.
     */
    private int type;
    private RecyclerView rvGoods;
    private RoundTextView rtAdd;
    /**
     * Supplies the request DTO and the starting template data; setRecycler and every save call it,
     * so it must be set before the view is built.
     */
    private DeliverSettingListener settingListener;

    public void setSettingListener(DeliverSettingListener settingListener) {
        this.settingListener = settingListener;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static DeliverTenantSettingAddFragment newInstance(int type, DeliverSettingListener settingListener) {
        DeliverTenantSettingAddFragment fragment = new DeliverTenantSettingAddFragment();
        fragment.setType(type);
        fragment.setSettingListener(settingListener);
        return fragment;
    }

    @Override
    protected void initView() {
        findViews();
        setRecycler();
        // EventBus throws when the same object registers twice, so this check keeps a repeated
        // initView from failing; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_deliver_setting_add;
    }

    /**
     * Row callbacks from the adapter; both pass the row position straight to save, so it must be a
     * valid index into the adapter data.
     */
    DeliverSettingAddAdapter.DeliverSettingAddActionListener actionListener = new DeliverSettingAddAdapter.DeliverSettingAddActionListener() {

        @Override
        public void delete(int position, Object o) {
            // Act 1 removes the row; the old name is passed only so the posted event can carry it.
            save(1, settingListener.getDto(), position, addAdapter.getData().get(position).getName(), null);
        }

        @Override
        public void change(int position, Object o) {
            // Opens a dialog prefilled with the current name, and saves as act 4 only when the
            // dialog reports a name.
            new WriteEDeliverGoodsNameDialog(position, new WriteEDeliverGoodsNameDialog.EDeliverGoodsNameListener() {

                @Override
                public void setName(int position, String name) {
                    save(4, settingListener.getDto(), position, name, null);
                }
            }, addAdapter.getData().get(position).getName()).show(getChildFragmentManager(), "WriteEDeliverGoodsNameDialog");
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rt_add) {
            AddEDeliverGoodsDialog dialog = new AddEDeliverGoodsDialog(new AddEDeliverGoodsDialog.AddGoodsConfirmListener() {
                @Override
                public void add(List<String> groups) {
                    Logger.d(" ======= 你都走了 ");
                }
            });
            // Seeds the dialog with the current rows before showing it.
            dialog.setStartMsg(addAdapter.getData());
            dialog.show(getChildFragmentManager(), "AddEDeliverGoodsDialog");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Appends the received names as new rows of this fragment's type with isDelete 1, all sent in
     * one act-2 save; for example, groups "A" and "B" become two rows. An empty group list sends
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(AddGroupEvent addGroupEvent) {
        if (addGroupEvent == null) {
            return;
        }
        Logger.d("你走了几次 = ");
        List<DeliveryTemplateDataVO> dataVOS = new ArrayList<>();
        for (String s : addGroupEvent.getGroups()) {
            DeliveryTemplateDataVO dataVO = new DeliveryTemplateDataVO(type);
            dataVO.setName(s);
            dataVO.setIsDelete(1);
            dataVOS.add(dataVO);
        }
        if (dataVOS.size() > 0) {
            save(2, settingListener.getDto(), 0, null, dataVOS);
        }
    }

    @Override
    public void findViews() {
        rvGoods = findViewById(R.id.rv_goods);
        rtAdd = findViewById(R.id.rt_add);
        setOnclickListeners(this, rtAdd);
    }

    @Override
    public void setRecycler() {
        rvGoods.setLayoutManager(new LinearLayoutManager(proConText));
        addAdapter = new DeliverSettingAddAdapter(new ArrayList<>(), proConText, R.layout.adapter_deliver_setting_add, actionListener);
        rvGoods.setAdapter(addAdapter);
        // A null template list becomes an empty one, so later getData calls never return null.
        addAdapter.setData(settingListener.getTemplateData()== null? new ArrayList<>():settingListener.getTemplateData());
    }

    /**
     * Maps rows one to one to request DTOs, copying name and isDelete and stamping the fragment's
     * type.
     */
    @Override
    public List<DeliveryInfoDTO> getDeliverInfoDtos(List<DeliveryTemplateDataVO> dataVOS) {
        List<DeliveryInfoDTO> deliveryInfoDTOS = new ArrayList<>();
        for (DeliveryTemplateDataVO dataVO : dataVOS) {
            DeliveryInfoDTO dto = new DeliveryInfoDTO();
            dto.setIsDelete(dataVO.getIsDelete());
            dto.setType(type);
            dto.setName(dataVO.getName());
            deliveryInfoDTOS.add(dto);
        }
        return deliveryInfoDTOS;
    }

    /**
     * Builds the request from a fresh copy of all rows, applies the act to the copy (1 removes at
     * position, 2 appends dataVOS, 4 renames at position) and posts the full list. The adapter is
     * left as it is until success, so a failed request leaves the screen unchanged. Example: with
     * three rows and act 1 at position 1, the request holds two entries, and on "200" the adapter
     * drops row 1 too.
     */
    @Override
    public void save(final int act, UpdateDeliveryTemplateDTO dto, final int position, final String name, final List<DeliveryTemplateDataVO> dataVOS) {
        List<DeliveryInfoDTO> deliveryInfoDTOS = getDeliverInfoDtos(addAdapter.getData());
        Logger.d(" ======================== 添加的模板信息00 = " + new Gson().toJson(deliveryInfoDTOS));
        if (act == 1) {
            // 删除
            deliveryInfoDTOS.remove(position);
        } else if (act == 2) {
            // 添加
            deliveryInfoDTOS.addAll(getDeliverInfoDtos(dataVOS));
            Logger.d(" ======================== 添加的模板信息11 = " + new Gson().toJson(dataVOS));
        } else if (act == 4) {
            // 修改
            deliveryInfoDTOS.get(position).setName(name);
        }
        Logger.d(" ======================== 添加的模板信息22 = " + new Gson().toJson(deliveryInfoDTOS));
        // The DTO from the listener is modified in place before being serialized.
        dto.setDeliveryInfoDTOS(deliveryInfoDTOS);
        HttpUtils.post(proConText, HttpUrl.updateDeliveryTemplate(), new Gson().toJson(dto), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String response) {
                Logger.d(response);
                CommonWorkResult workResult = GsonUtils.parseFromJson(response, CommonWorkResult.class);
                // A reply that does not parse gives null and only shows a toast.
                if (workResult == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    ToasterUtils.show(workResult.getMessage());
                    // Only code "200" applies the same act to the adapter data, matching the copy
                    // edited above.
                    if ("200".equals(workResult.getCode())) {
                        if (act == 1) {
                            addAdapter.getData().remove(position);
                        }else if (act == 4) {
                            // 修改
                            addAdapter.getData().get(position).setName(name);
                        }else if (act == 2) {
                            addAdapter.getData().addAll(dataVOS);
                        }
                        addAdapter.notifyDataSetChanged();
                        // Posts the full current list; delete and rename also carry the position
                        // and name, while append carries only the list.
                        EDeliverEvent event = new EDeliverEvent(act, type, addAdapter.getData());
                        if (act == 1 || act == 4) {
                            event.setPosition(position);
                            event.setName(name);
                        }
                        EventBus.getDefault().post(event);
                    }
                }
            }

            @Override
            public void Before() {
                // The progress dialog is skipped when the host activity is gone or finishing.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    showProgressDialog();
                }
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * Builds the request for removing one row without sending it; position must be a valid index.
     */
    @Override
    public UpdateDeliveryTemplateDTO getDeleteParams(int position) {
        List<DeliveryInfoDTO> deliveryInfoDTOS = getDeliverInfoDtos(addAdapter.getData());
        deliveryInfoDTOS.remove(position);
        UpdateDeliveryTemplateDTO dto = settingListener.getDto();
        dto.setDeliveryInfoDTOS(deliveryInfoDTOS);
        return dto;
    }
}
