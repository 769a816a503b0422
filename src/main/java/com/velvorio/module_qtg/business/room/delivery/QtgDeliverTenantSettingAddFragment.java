/*
 * Shows the template items of one type in a RecyclerView and lets the user delete, rename or add
 * items. The activity supplies the initial items and a base update DTO through
 * DeliverSettingListener. Every change goes through save, which copies the adapter's items,
 * applies the change to the copy and posts the whole list to the update endpoint. Only on code
 * "200" does it apply the same change to the adapter and post an EDeliverEvent. New item names
 * arrive as AddGroupEvent over EventBus; the subscription is registered in initView and removed in
 * onDestroy.
 */
package com.velvorio.module_qtg.business.room.delivery;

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

public class QtgDeliverTenantSettingAddFragment extends BaseFragment implements DeliverSettingAddFragmentController , View.OnClickListener{
    private RecyclerView rvGoods;
    private RoundTextView rtAdd;
    private DeliverSettingAddAdapter addAdapter;
    /**
     * Written into every DeliveryInfoDTO, every new DeliveryTemplateDataVO and the outgoing
     * EDeliverEvent, so all items sent from this page carry this one type.
     */
    private int type;
    private DeliverSettingListener settingListener;

    public QtgDeliverTenantSettingAddFragment() {
    }

    public void setSettingListener(DeliverSettingListener settingListener) {
        this.settingListener = settingListener;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Type and listener are stored in fields that setRecycler, sentParsms and save read later.
     */
    public static QtgDeliverTenantSettingAddFragment newInstance(int type,DeliverSettingListener settingListener){
        QtgDeliverTenantSettingAddFragment addFragment = new QtgDeliverTenantSettingAddFragment();
        addFragment.setType(type);
        addFragment.setSettingListener(settingListener);
        return addFragment;
    }

    @Override
    protected void initView() {
        findViews();
        setRecycler();
        // The check stops a second registration if initView runs again for the same instance.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_deliver_setting_add;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rt_add){
//            自定义物品种类
            AddEDeliverGoodsDialog addEDeliverGoodsDialog = new AddEDeliverGoodsDialog(new AddEDeliverGoodsDialog.AddGoodsConfirmListener() {
                @Override
                public void add(List<String> strings) {
                    Logger.d(" ======= 你都走了 ");
                }
            });
            // The dialog is seeded with the current adapter items.
            addEDeliverGoodsDialog.setStartMsg(addAdapter.getData());
            addEDeliverGoodsDialog.show(getChildFragmentManager(), "AddEDeliverGoodsDialog");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(AddGroupEvent addGroupEvent) {
        if (null != addGroupEvent) {
            Logger.d("你走了几次 = ");
            List<DeliveryTemplateDataVO> list = new ArrayList<>();
            List<String> names = addGroupEvent.getGroups();
            for (String s : names) {
                DeliveryTemplateDataVO vo = new DeliveryTemplateDataVO(type);
                vo.setName(s);
                vo.setIsDelete(1);
                list.add(vo);
            }
            if (list.size() > 0) {
                // For act 2, position 0 and the null name are not used to change the list; only
                // the vos are appended.
                save(2, settingListener.getDto(), 0, null, list);
            }
        }
    }

    @Override
    public void findViews() {
        rvGoods = findViewById(R.id.rv_goods);
        rtAdd = findViewById(R.id.rt_add);
        setOnclickListeners(this,rtAdd);
    }

    @Override
    public void setRecycler() {
        rvGoods.setLayoutManager(new LinearLayoutManager(proConText));
        addAdapter = new DeliverSettingAddAdapter(new ArrayList(), proConText, R.layout.adapter_deliver_setting_add, actionListener);
        rvGoods.setAdapter(addAdapter);
        // A null template list is replaced by an empty one, so the adapter never holds null.
        addAdapter.setData(settingListener.getTemplateData()==null?new ArrayList<>():settingListener.getTemplateData());
    }

    DeliverSettingAddAdapter.DeliverSettingAddActionListener actionListener =new DeliverSettingAddAdapter.DeliverSettingAddActionListener() {
        @Override
        public void delete(int position, Object o) {
            //调用模板修改的更新方法
            save(1, settingListener.getDto(), position,addAdapter.getData().get(position).getName(),null);

        }

        @Override
        public void change(int position, Object o) {
            //修改
            WriteEDeliverGoodsNameDialog changeNameDialog = new WriteEDeliverGoodsNameDialog(position, new WriteEDeliverGoodsNameDialog.EDeliverGoodsNameListener() {

                @Override
                public void setName(int position, String name) {
                    //保存修改
                    save(4, settingListener.getDto(), position, name,null);
                }


            },addAdapter.getData().get(position).getName());
            changeNameDialog.show(getChildFragmentManager(), "WriteEDeliverGoodsNameDialog");
        }
    };

    @Override
    public List<DeliveryInfoDTO> getDeliverInfoDtos(List<DeliveryTemplateDataVO> vos) {
        List<DeliveryInfoDTO> dtos = new ArrayList<>();
        for (DeliveryTemplateDataVO vo : vos) {
            DeliveryInfoDTO dto = new DeliveryInfoDTO();
            dto.setIsDelete(vo.getIsDelete());
            dto.setType(type);
            dto.setName(vo.getName());
            dtos.add(dto);
        }
        return dtos;
    }

    @Override
    public UpdateDeliveryTemplateDTO getDeleteParams(int position) {
        List<DeliveryInfoDTO> dtos = getDeliverInfoDtos(addAdapter.getData());
        dtos.remove(position);
        UpdateDeliveryTemplateDTO dto = settingListener.getDto();
        dto.setDeliveryInfoDTOS(dtos);
        return dto;
    }


    @Override
    public void save(int act, UpdateDeliveryTemplateDTO dto, int position, String name, List<DeliveryTemplateDataVO> vos) {
        // The change is applied to a copy, so the adapter stays as it was if the request fails or
        // is rejected.
        List<DeliveryInfoDTO> dtos = getDeliverInfoDtos(addAdapter.getData());
        Logger.d(" ======================== 添加的模板信息00 = " + new Gson().toJson(dtos));
        if (act == 1) {
            dtos.remove(position);
        } else if (act == 2) {
            dtos.addAll(getDeliverInfoDtos(vos));
            Logger.d(" ======================== 添加的模板信息11 = " + new Gson().toJson(vos));

        } else if (act == 4) {
            dtos.get(position).setName(name);
        }
        Logger.d(" ======================== 添加的模板信息22 = " + new Gson().toJson(dtos));
        dto.setDeliveryInfoDTOS(dtos);
        HttpUtils.post(proConText, HttpUrl.updateDeliveryTemplate(), new Gson().toJson(dto), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String t) {
                Logger.d(t);
                CommonWorkResult result = GsonUtils.parseFromJson(t, CommonWorkResult.class);
                if (null == result) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server message is shown for any parsed response, whether or not it
                // succeeded.
                ToasterUtils.show(result.getMessage());
                if (!"200".equals(result.getCode())) {
                    return;
                }
                // The same change that was applied to the posted copy is now mirrored onto the
                // adapter data, keeping the two in step.
                if (act == 1) {
                    addAdapter.getData().remove(position);
                } else if (act == 4) {
                    addAdapter.getData().get(position).setName(name);
                } else if (act == 2) {
                    addAdapter.getData().addAll(vos);
                }
                addAdapter.notifyDataSetChanged();


                // The event carries the act, type and full updated list; position and name are
                // added only for delete and rename.
                EDeliverEvent event = new EDeliverEvent(act,type,addAdapter.getData());
                if (act == 1||act == 4){
                    event.setPosition(position);
                    event.setName(name);
                }
                EventBus.getDefault().post(event);
            }

            @Override
            public void Before() {
                // The progress dialog is shown only while the fragment is attached and its
                // activity is not finishing.
                if (null != getActivity() && !getActivity().isFinishing()){
                    showProgressDialog();
                }
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }
}
