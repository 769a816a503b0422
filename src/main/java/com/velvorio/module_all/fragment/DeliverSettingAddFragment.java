/*
 * Lists the delivery template entries from the settings listener and lets the user add, rename or
 * delete them, sending each change to the server before the list changes on screen. Deletes and
 * renames come from the adapter's action listener. Additions arrive as an AddGroupEvent through
 * EventBus, so the fragment registers in initView and unregisters in onDestroy. Every path ends in
 * save, which rebuilds the full entry list, applies the one change to that copy and posts the
 * whole template. Only a "200" reply applies the same change to the adapter and broadcasts an
 * EDeliverEvent.
 */
package com.velvorio.module_all.fragment;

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

public class DeliverSettingAddFragment extends BaseFragment implements DeliverSettingAddFragmentController, View.OnClickListener {
    /**
     * Supplies the starting entries and the template DTO that save fills in; it must be set before
     * initView, since setRecycler reads it.
     */
    private DeliverSettingListener settingListener;
    private DeliverSettingAddAdapter addAdapter;
    private RoundTextView rtAdd;
    private RecyclerView rvGoods;
    /**
     * Entry type of this tab, stamped on every DeliveryInfoDTO built here and on the
     * EDeliverEvent, whose type the default tab compares with its own.
     */
    private int type;

    public void setSettingListener(DeliverSettingListener settingListener) {
        this.settingListener = settingListener;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static DeliverSettingAddFragment newInstance(int type, DeliverSettingListener settingListener) {
        DeliverSettingAddFragment deliverSettingAddFragment = new DeliverSettingAddFragment() ;
        deliverSettingAddFragment.setType(type);
        deliverSettingAddFragment.setSettingListener(settingListener);
        return deliverSettingAddFragment;
    }

    @Override
    protected void initView() {
        findViews();
        setRecycler();
        // The isRegistered check stops a repeated initView from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_deliver_setting_add;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rt_add:
                AddEDeliverGoodsDialog dialog = new AddEDeliverGoodsDialog(new AddEDeliverGoodsDialog.AddGoodsConfirmListener() {
                    @Override
                    public void add(List<String> names) {
                        Logger.d(" ======= 你都走了 ");
                    }
                });
                // Seeds the dialog with the current entries; added names are saved from sentParsms
                // when an AddGroupEvent arrives.
                dialog.setStartMsg(addAdapter.getData());
                dialog.show(getChildFragmentManager(), "AddEDeliverGoodsDialog");
                break;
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
     * Runs on the main thread because save reads adapter data and shows a progress dialog. Each
     * group name becomes a new entry of this tab's type with isDelete 1, which the default tab
     * treats as not selected. An event with no groups posts nothing. Example: groups [A, B] make
     * save(2, ...) send the existing entries followed by A and B.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(AddGroupEvent add) {
        if (add != null) {
            Logger.d("你走了几次 = ");
            List<DeliveryTemplateDataVO> list = new ArrayList<>();
            for (String name : add.getGroups()) {
                DeliveryTemplateDataVO vo = new DeliveryTemplateDataVO(type);
                vo.setName(name);
                vo.setIsDelete(1);
                list.add(vo);
            }

            if (list.size() > 0) {
                save(2,settingListener.getDto(),0,null,list);
            }

        }
    }

    @Override
    public void findViews() {
        rvGoods = (RecyclerView) findViewById(R.id.rv_goods);
        rtAdd = (RoundTextView) findViewById(R.id.rt_add);
        setOnclickListeners(this, rtAdd);
    }

    @Override
    public void setRecycler() {
        rvGoods.setLayoutManager(new LinearLayoutManager(proConText));
        addAdapter = new DeliverSettingAddAdapter(new ArrayList<>(), proConText,
                R.layout.adapter_deliver_setting_add, actionListener);
        rvGoods.setAdapter(addAdapter);
        // A null list from the listener becomes an empty one, so save and the action listener
        // always have a list to index.
        addAdapter.setData(settingListener.getTemplateData() == null ? new ArrayList<>() : settingListener.getTemplateData());
    }

    DeliverSettingAddAdapter.DeliverSettingAddActionListener actionListener = new DeliverSettingAddAdapter.DeliverSettingAddActionListener() {
        @Override
        public void delete(int position,Object data) {
            UpdateDeliveryTemplateDTO dto = settingListener.getDto();
            // save removes the entry by index; the name is passed only so the EDeliverEvent can
            // carry it.
            save(1, dto, position,addAdapter.getData().get(position).getName(),null);
        }

        @Override
        public void change(int position,Object data) {
            // The rename dialog starts from the current name and returns the position with the new
            // name for save(4).
            new WriteEDeliverGoodsNameDialog(position,new WriteEDeliverGoodsNameDialog.EDeliverGoodsNameListener() {
                @Override
                public void setName(int position, String name) {
                    UpdateDeliveryTemplateDTO dto = settingListener.getDto();
                    save(4, dto, position,name,null);
                }
            }, addAdapter.getData().get(position).getName()).show(getChildFragmentManager(), "WriteEDeliverGoodsNameDialog");

        }
    };

    /**
     * Maps entries one-to-one in order, so an index into the adapter data is also an index into
     * the result; type comes from this tab, not from the entry.
     */
    @Override
    public List<DeliveryInfoDTO> getDeliverInfoDtos(List<DeliveryTemplateDataVO> templateDataVOList) {
        List<DeliveryInfoDTO> list = new ArrayList<>();
        for (DeliveryTemplateDataVO vo : templateDataVOList) {
            DeliveryInfoDTO infoDTO = new DeliveryInfoDTO();
            infoDTO.setIsDelete(vo.getIsDelete());
            infoDTO.setType(type);
            infoDTO.setName(vo.getName());
            list.add(infoDTO);
        }
        return list;
    }

    @Override
    public void save(int act, UpdateDeliveryTemplateDTO dto, int position, String name, List<DeliveryTemplateDataVO> templateDataVOList) {
        List<DeliveryInfoDTO> list = getDeliverInfoDtos(addAdapter.getData());
        Logger.d(" ======================== 添加的模板信息00 = " + new Gson().toJson(list));
        if (act == 1) {
            //删除
            list.remove(position);
        } else if (act == 2) {
            //添加
            list.addAll(getDeliverInfoDtos(templateDataVOList));
            Logger.d(" ======================== 添加的模板信息11 = " + new Gson().toJson(templateDataVOList));
        } else if (act == 4) {
            list.get(position).setName(name);
        }
        Logger.d(" ======================== 添加的模板信息22 = " + new Gson().toJson(list));


        dto.setDeliveryInfoDTOS(list);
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
                        // A null parse result ends here with a toast and leaves the list as it
                        // was.
                        if (result == null) {
                            ToasterUtils.show("网络访问失败");
                            return;
                        }
                        ToasterUtils.show(result.getMessage());
                        // The server message is shown whatever the code, but the adapter changes
                        // only on "200", so a refused change leaves the screen as last saved.
                        if ("200".equals(result.getCode())) {
                            if (act == 1) {
                                addAdapter.getData().remove(position);
                            } else if (act == 4) {
                                addAdapter.getData().get(position).setName(name);
                            } else if (act == 2) {
                                addAdapter.getData().addAll(templateDataVOList);
                            }

                            addAdapter.notifyDataSetChanged();

                            // The event carries the updated entries so a default tab of the same
                            // type can rebuild its list; position and name are set only for delete
                            // and rename.
                            EDeliverEvent deliverEvent = new EDeliverEvent(act, type, addAdapter.getData());
                            if (act == 1 || act == 4) {
                                deliverEvent.setPosition(position);
                                deliverEvent.setName(name);
                            }

                            EventBus.getDefault().post(deliverEvent);
                        }
                    }

                    @Override
                    public void Before() {
                        // No progress dialog is shown once the activity is gone or finishing.
                        if (getActivity() == null || getActivity().isFinishing()) return;
                        showProgressDialog();
                    }

                    @Override
                    public void Finished() {
                        removeProgressDialog();
                    }
                });
    }

    @Override
    public UpdateDeliveryTemplateDTO getDeleteParams(int position) {
        List<DeliveryInfoDTO> list = getDeliverInfoDtos(addAdapter.getData());
        list.remove(position);
        UpdateDeliveryTemplateDTO dto = settingListener.getDto();
        dto.setDeliveryInfoDTOS(list);
        return dto;
    }

}
