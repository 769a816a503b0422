/*
 * Binds ClueRoomModel rows into a card with the cover image, address title, room counts, price,
 * status and type icons, and an expandable grid of action buttons. Each bind rebuilds that grid,
 * and its handlers open dialogs or activities. Through convertHouse and deleteHouse, those
 * handlers also send GET requests whose success callbacks update the model and then redraw or
 * remove the row. The host supplies the housing-type list with setHouseTypeIdList before rows bind
 * and may set isTxType and isHideAction. The expanded state lives in each model's isOpenExt flag,
 * so it survives view recycling. beforeAuditTenantsEleContract posts an electronic-contract check
 * and branches on the returned code to show a dialog, a toast or the contract screen.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvorio.R;
import com.velvorio.listeners.ETenantContractListener;
import com.velvorio.module_all.dialog.ClueAddProgressDialog;
import com.velvorio.module_all.dialog.ConvertPrivateHouseDialog;
import com.velvorio.module_all.dialog.ETenantContractDialog;
import com.velvorio.module_all.dialog.TenantDialog;
import com.velvorio.module_all.dialog.TipsMessageDialog;
import com.velvorio.module_zz.business.clue.ClueAddHouseActivity;
import com.velvorio.module_zz.business.clue.ClueDetailsActivity;
import com.velvorio.module_zz.business.clue.ClueETenantContractActivity;
import com.velvorio.module_zz.model.ClueRoomModel;
import com.velvorio.module_zz.model.EleContractModel;
import com.velvorio.module_zz.model.EventRefreshClue;
import com.velvorio.module_zz.model.LandlordSxModel;
import com.velvorio.module_zz.model.ListDecRoomModel;
import com.velvorio.module_zz.model.ListLandlordButton;
import com.velvorio.module_zz.model.PropertyPeripheryVO;
import com.velvorio.module_zz.model.TenantEleContractModel;
import com.velvorio.module_zz.model.UserVO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.net.ResultCallback;
import com.velvorio.tools.GlideUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.MdUtils;
import com.velvorio.tools.PhoneUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ListClueAdapter extends BaseQuickAdapter<ClueRoomModel, ListClueAdapter.Vh> {

    /**
     * Parallel arrays from string resources; the bind loop indexes codes by every position of
     * names, so codes needs at least as many entries as names.
     */
    private String[] codes;
    private String[] names;
    /**
     * Kept as a field so the confirm lambda can read the dialog's selectedUser when the button is
     * pressed; it always refers to the most recently opened conversion dialog.
     */
    ConvertPrivateHouseDialog convertPrivateHouseDialog;
    /**
     * Key/name pairs for housing types, searched by findHouseTypeValue on every bind; it must be
     * set before the first bind, since the lookup loop dereferences it.
     */
    List<LandlordSxModel> houseTypeIdList;
    private boolean isTxType;
    /**
     * Current user's id, read from preferences once at construction; compared with each row's
     * salesmanId to decide whether dialing is allowed.
     */
    private final String userId;
    private ListDecRoomModel listDecRoomModel = null;

    private boolean isHideAction = false;
    static class HouseStatusInfo {
        public int bgRes;
        public String title;

        public HouseStatusInfo(int bgRes, String title) {
            this.bgRes = bgRes;
            this.title = title;
        }
    }

    /**
     * Maps a row's houseType code to its status icon; codes outside 1 to 8 return null and the
     * icon is hidden.
     */
    Map<Integer,HouseStatusInfo> houseStatusOptionMap = new HashMap<Integer,HouseStatusInfo>(){{
        put(1,new HouseStatusInfo(R.mipmap.ic_clue_weizu,"未租"));
        put(2,new HouseStatusInfo(R.mipmap.ic_clue_yizu,"已租"));
        put(3,new HouseStatusInfo(R.mipmap.ic_clue_yishou,"已售"));
        put(4,new HouseStatusInfo(R.mipmap.ic_clue_zanting,"暂停"));
        put(5,new HouseStatusInfo(R.mipmap.ic_clue_weijie,"未接"));
        put(6,new HouseStatusInfo(R.mipmap.ic_clue_duanlian,"断联"));
        put(7,new HouseStatusInfo(R.mipmap.ic_clue_chengjiao,"成交"));
        put(8,new HouseStatusInfo(R.mipmap.ic_clue_jujianchengjiao,"居间成交"));
    }};
    public ListClueAdapter(Context context) {
        // Rows inflate adapter_clue_list, and the button arrays and user id are read once here
        // from the construction context.
        super(R.layout.adapter_clue_list);
        codes = context.getResources().getStringArray(R.array.landlord_list_button_code);
        names = context.getResources().getStringArray(R.array.landlord_list_button_name);
        userId = PreferencesUtils.getString(context,"userId");
    }

    public void setIsTxType(boolean isTxType) {
        this.isTxType = isTxType;
    }

    public void setHideAction(boolean hideAction) {
        isHideAction = hideAction;
    }
    public void setHouseTypeIdList(List<LandlordSxModel> hourseTypeIdList){
        houseTypeIdList = hourseTypeIdList;
    }
    /**
     * Linear search that returns the name of the first entry whose key equals the given key, or
     * null when none matches; a null key matches nothing, because it is passed as the argument to
     * equals.
     */
    String findHouseTypeValue(String key) {
        for (LandlordSxModel model : houseTypeIdList) {
            if (model.getKey().equals(key)) {
                return model.getName();
            }
        }
        return null;
    }
    @Override
    protected void convert(Vh helper, ClueRoomModel item) {
        final Context context1 = getContext();
        // Without a picture URL the default background is shown and the play overlay hidden;
        // otherwise the overlay appears only when picUrlType is "video".
        if (TextUtils.isEmpty(item.picUrl)) {
            helper.ivPlayVideo.setVisibility(View.GONE);
            helper.ivLandlordImage.setImageResource(R.mipmap.iv_defalut_bg);
        } else {
            GlideUtils.loadCommonImage(context1, item.picUrl, helper.ivLandlordImage);
            helper.ivPlayVideo.setVisibility(item.picUrlType.equals("video")?View.VISIBLE:View.GONE);
        }

        String propertyAdrrName = item.propertyAdrrName;
        // Missing building or unit parts collapse to empty strings; e.g. address "A", building
        // "3", an empty unit and door "101" give the title "A3幢101".
        String building = TextUtils.isEmpty(item.building) ? "" : item.building+"幢";
        String unitName = TextUtils.isEmpty(item.unitName) ? "" : item.unitName+"单元";
        helper.tvTitle.setText(propertyAdrrName+building+unitName+item.doorNumber);
        helper.iv_call_phone.setOnClickListener(v -> {
            // Dialing is refused only when all of these hold: cliesType is 0, salesmanId differs
            // from the stored user id, the stored userType is neither "2" nor "3", and the user
            // lacks the |clues_select_all_data| permission. If any one of them fails, the call
            // goes through.
            if (item.cliesType == 0 && !item.salesmanId.equals(userId) && !PreferencesUtils.getString(context1, "userType").equals("2") && !PreferencesUtils.getString(context1, "userType").equals("3") && !MdUtils.checkPermission("|clues_select_all_data|",context1)) {
                ToasterUtils.showHasNoAuth(null);
                return;
            }
            PhoneUtils.dialPhone(context1, item.phone);
        });
        HouseStatusInfo houseStatusInfo = houseStatusOptionMap.get(item.houseType);
        if (houseStatusInfo != null) {
            helper.ivHouseStatus.setVisibility(View.VISIBLE);
            helper.ivHouseStatus.setImageResource(houseStatusInfo.bgRes);
        } else {
            helper.ivHouseStatus.setVisibility(View.GONE);
        }

        // cliesType 1 selects the gongpan background, and every other value selects the sipan one.
        helper.tvCliesType.setBackgroundResource(item.cliesType == 1 ? R.mipmap.ic_clue_gongpan : R.mipmap.ic_clue_sipan);
        helper.tvStoreName.setText(item.storeName);
        // Counts are joined with their unit characters; e.g. 2, 1, 1, 1 gives "2室1厅1厨1卫".
        helper.tvRooms.setText(item.bedroom + "室" + item.livingroom + "厅" + item.kitchen + "厨" + item.bathroom + "卫");
        // A housing type with no match in houseTypeIdList hides the vacancy badge instead of
        // showing empty text.
        String value = findHouseTypeValue(item.housingTypeId);
        if(TextUtils.isEmpty(value)){
            helper.tvVacancy.setVisibility(View.GONE);
        }else {
            helper.tvVacancy.setVisibility(View.VISIBLE);
            helper.tvVacancy.setText(value);
        }
        helper.tvPrice.setText(item.joePrice+"");
        //附属设施数据.
        List<PropertyPeripheryVO> peripheryVO = item.peripheryVO;
        // Only the first periphery entry is used, and the list must be non-null because size() is
        // called on it.
        if(peripheryVO.size() > 0){
            PropertyPeripheryVO propertyPeripheryVO = peripheryVO.get(0);
            helper.tvSubway.setText("距"+propertyPeripheryVO.getAddress()+"-"+propertyPeripheryVO.getName()+propertyPeripheryVO.getDistance()+"m");
            helper.tvSubway.setVisibility(View.INVISIBLE);
        }else {
            helper.tvSubway.setText("周边1.5公里无地铁站点");
            helper.tvSubway.setVisibility(View.INVISIBLE);
        }
        helper.tvSteward.setText(item.createTime);
        helper.llOperate.setVisibility(item.houseType == 7||isHideAction ? View.GONE : View.GONE);
        // Both this area and the button grid below follow isOpenExt, so every bind reads a row's
        // expanded state from its model.
        helper.llActions.setVisibility(item.isOpenExt ? View.VISIBLE : View.GONE);
        helper.ivActions.setOnClickListener(v -> {
            // The handler toggles the model flag and redraws the whole list, so the new state
            // takes effect when the row is rebound rather than by changing this holder directly.
            item.isOpenExt = !item.isOpenExt;
            notifyDataSetChanged();
        });
        helper.ivPlayVideo.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
            }
        });

        helper.ivLandlordImage.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
            }
        });
        // A new 4-column layout manager and button adapter are attached on every bind, so the grid
        // always reflects this row's current item and flags.
        helper.rvActionButtons.setLayoutManager(new GridLayoutManager(context1,4));
        List<ListLandlordButton> landlordButtons = new ArrayList<>();
        for(int i = 0; i < names.length; i++) {
            ListLandlordButton landlordButton = new ListLandlordButton();
            landlordButton.setCode(codes[i]);
            landlordButton.setName(names[i]);
            landlordButtons.add(landlordButton);
        }
        // Each entry pairs a label with a click handler, and the handlers capture this row's item,
        // so they act on the model bound here.
        List<ExtButtonAdapter.ExtInfo> data = new ArrayList<>();
        data.add(new ExtButtonAdapter.ExtInfo("添加跟进",v -> {
            // houseType 8 is the code the status map shows as 居间成交; such rows get a toast instead
            // of the follow-up dialog.
            if (item.houseType == 8) {
                ToasterUtils.show("当前房屋居间成交，不能添加跟进！");
            } else {
                new ClueAddProgressDialog(item.cluesId)
                        .show(((AppCompatActivity) context1).getSupportFragmentManager(), null);
            }
        }));
        data.add(new ExtButtonAdapter.ExtInfo("修改房源",v -> {
            // Rows with houseType 7 cannot be edited from here and only get a toast.
            if (item.houseType == 7) {
                ToasterUtils.show("请到相应业务板块中修改");
            } else {
                ClueAddHouseActivity.start(context1,item.cluesId);
            }
        }));
        data.add(new ExtButtonAdapter.ExtInfo("删除房源",v -> {
            // When the permission check returns true the handler stops; otherwise deletion still
            // waits for the user to confirm in the dialog.
            if (MdUtils.checkActionPermission(context1,"|clues_delete_housing|")) return;
            new TipsMessageDialog()
                    .message("删除后不可恢复，请谨慎操作！")
                    .onConfirm(button -> deleteHouse(item))
                    .show(((AppCompatActivity) context1).getSupportFragmentManager(), null);
        }));
        // The label and the branch both follow cliesType. Value 1 opens a dialog to choose a
        // salesman and sends request type 1. Any other value asks for confirmation and sends type
        // 2 with no salesman.
        data.add(new ExtButtonAdapter.ExtInfo(item.cliesType == 1 ? "公盘转私盘" :"私盘转公盘",v -> {
            if (MdUtils.checkActionPermission(context1,"|clues_type_conversion|")) return;
            if (item.cliesType == 1) {
                convertPrivateHouseDialog = new ConvertPrivateHouseDialog()
                        .onConfirm(button -> convertHouse(1,item,convertPrivateHouseDialog.selectedUser));
                convertPrivateHouseDialog.show(((AppCompatActivity) context1).getSupportFragmentManager(),null);
            } else {
                new TipsMessageDialog()
                        .message("确定将私盘转为公盘吗？")
                        .onConfirm(button -> convertHouse(2,item,null))
                        .show(((AppCompatActivity) context1).getSupportFragmentManager(), null);
            }
        }));
        data.add(new ExtButtonAdapter.ExtInfo("转为成交",v -> {

        }));
        data.add(new ExtButtonAdapter.ExtInfo("居间成交",v -> {

        }));
        data.add(new ExtButtonAdapter.ExtInfo("居间合同",v -> {

        }));
        ExtButtonAdapter adapter = new ExtButtonAdapter(data,getContext());
        helper.rvActionButtons.setAdapter(adapter);
        helper.rvActionButtons.setVisibility(item.isOpenExt ? View.VISIBLE : View.GONE);
        // The details screen reads isTxType when the row is clicked, so a later setIsTxType call
        // also affects rows that are already bound.
        helper.itemView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ClueDetailsActivity.class);
                intent.putExtra("cluesId",item.cluesId);
                intent.putExtra("isTxType",isTxType);
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * Sends cluesId, type and, when a user was chosen, that user's id as salesmanId. In onResult
     * it flips the local model: type 1 leaves cliesType 2 and type 2 leaves cliesType 1. It then
     * redraws the list and posts an EventRefreshClue on the default EventBus.
     */
    private void convertHouse(int type,ClueRoomModel item,UserVO user) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("cluesId", item.cluesId);
        if (user != null) {
            params.put("salesmanId", user.getId());
        }
        params.put("type", type);
        HttpUtils.get(getContext(), HttpUrl.updateCluesHouseType(), params, new ResultCallback(getContext()) {
            @Override
            public void onResult(Object result) {
                item.cliesType = type == 1 ? 2 : 1;
                notifyDataSetChanged();
                EventBus.getDefault().post(new EventRefreshClue());
            }
        });
    }
    /**
     * Builds the body from the row with businessType 6 and contractType 2, using cluesId as
     * housingId and the given tenantsId, and posts it as JSON; the response code picks what
     * follows.
     */
    private void beforeAuditTenantsEleContract(Context context, String tenantsId, ClueRoomModel item){
        EleContractModel eleContractModel = new EleContractModel();
        eleContractModel.setBusinessType(6);
        eleContractModel.setContractType(2);
        eleContractModel.setHousingId(item.cluesId);
        eleContractModel.setStoreId(item.storeId);
        eleContractModel.setTenantsId(tenantsId);
        // OnFailed only shows a toast, and Before and Finished are empty, so no progress state is
        // tracked around this request.
        HttpUtils.post(getContext(), HttpUrlW.beforeAuditTenantsEleContract(), new Gson().toJson(eleContractModel), new HttpCallBack(){
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String resault) {
                Logger.d("验证电子合同信息 = " + resault);
                // A body that cannot be parsed yields null and only a toast; a code that matches
                // none of the branches below does nothing.
                TenantEleContractModel eleLoginModel = GsonUtils.parseFromJson(resault, TenantEleContractModel.class);
                if(eleLoginModel == null) {ToasterUtils.show("网络访问失败"); return;}
                if(new String("70008").equals(eleLoginModel.getCode())){
                    TenantDialog tenantDialog = new TenantDialog(11);
                    tenantDialog.show(((AppCompatActivity)context).getSupportFragmentManager(),"TenantDialog");
                }else if(new String("70009").equals(eleLoginModel.getCode())){
                    TenantDialog tenantDialog = new TenantDialog(12);
                    tenantDialog.show(((AppCompatActivity)context).getSupportFragmentManager(),"TenantDialog");
                }else if(new String("70004").equals(eleLoginModel.getCode())){
                    // The returned contract id is passed to the dialog, whose confirm callback
                    // opens the contract screen in detail mode with the id it hands back.
                    new ETenantContractDialog(context, 1, 17, eleLoginModel.getData().getContractId(),
                            new ETenantContractListener() {
                                @Override
                                public void confirmClickListener(String contractId) {
                                    Intent intent = new Intent(context, ClueETenantContractActivity.class);
                                    intent.putExtra("pos","合同详情");
                                    intent.putExtra("contractId",contractId);
                                    context.startActivity(intent);
                                }
                            }).show(((AppCompatActivity)context).getSupportFragmentManager(), "ETenantContractDialog");
                }else if(new String("300").equals(eleLoginModel.getCode()))
                {
                    ToasterUtils.show("已存在电子合同");
                }else if(new String("200").equals(eleLoginModel.getCode()))
                {
                    // Starts the signing screen with the house type and store id from the
                    // response, fixed business, contract and type values, and the tenant and clue
                    // ids supplied by the caller.
                    Intent intent = new Intent(context, ClueETenantContractActivity.class);
                    intent.putExtra("pos","签署合同");
                    intent.putExtra("houseType",eleLoginModel.getData().getHouseTypeId());
                    intent.putExtra("storeId",eleLoginModel.getData().getStoreId());
                    intent.putExtra("businessType",6);
                    intent.putExtra("contractType",2);
                    intent.putExtra("type",2);
                    intent.putExtra("tenantsId",tenantsId);
                    intent.putExtra("housingId", item.cluesId);
                    context.startActivity(intent);
                }else if(new String("400").equals(eleLoginModel.getCode()))
                {
                    ToasterUtils.show("请先添加租客");
                }
            }
            @Override
            public void Before() {
            }

            @Override
            public void Finished() {
            }
        });
    }

    /**
     * The row is removed from the adapter's data only once onResult runs, not when the request is
     * sent.
     */
    private void deleteHouse(ClueRoomModel clueRoomModel) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("cluesId", clueRoomModel.cluesId);
        HttpUtils.get(getContext(), HttpUrl.deleteCluesTable(), params, new ResultCallback(getContext()) {
            @Override
            public void onResult(Object result) {
                remove(clueRoomModel);
            }
        });
    }


    /**
     * Holds the row layout's views, each looked up once by id when the holder is created, so
     * convert only sets their content and listeners.
     */
    class Vh extends com.chad.library.adapter.base.viewholder.BaseViewHolder {
        ImageView ivActions;
        TextView tvVailTime;
        ImageView ivPlayVideo;
        ImageView ivNew;
        RoundTextView tvVacancy;
        RoundTextView tvSteward;
        RelativeLayout rlImgs;
        TextView tvTitle;
        LinearLayout llStoreRooms;
        TextView tvStoreName;
        TextView tvRooms;
        TextView tvPrice;
        TextView tvPriceType;
        ImageView iv_call_phone;
        LinearLayout llActions;
        RecyclerView rvActionButtons;
        RelativeLayout rlDetail;
        ImageView ivKong;
        ImageView ivDong;
        ImageView ivDing;
        ImageView ivDaizhuan;
        ImageView ivDaitui;
        ImageView ivDaoqi;
        ImageView ivYizu;
        ImageView ivZx;
        private final View llOperate;
        RoundedImageView ivLandlordImage;
        ImageView iv_tui;
        ImageView iv_shen;
        TextView tvCliesType;
        ImageView ivHouseStatus;
        TextView tvSubway;
        public Vh(View itemView) {
            super(itemView);
            ivActions = itemView.findViewById(R.id.iv_actions);
            tvVailTime = itemView.findViewById(R.id.tv_vail_time);
            ivPlayVideo = itemView.findViewById(R.id.iv_play_video);
            ivNew = itemView.findViewById(R.id.iv_new);
            tvVacancy = itemView.findViewById(R.id.tv_vacancy);
            tvSteward = itemView.findViewById(R.id.tv_steward);
            rlImgs = itemView.findViewById(R.id.rl_imgs);
            tvTitle = itemView.findViewById(R.id.tv_title);
            llStoreRooms = itemView.findViewById(R.id.ll_store_rooms);
            tvStoreName = itemView.findViewById(R.id.tv_store_name);
            tvRooms = itemView.findViewById(R.id.tv_rooms);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvPriceType = itemView.findViewById(R.id.tv_price_type);
            iv_call_phone = itemView.findViewById(R.id.iv_call_phone);
            llActions = itemView.findViewById(R.id.ll_actions);
            rvActionButtons = itemView.findViewById(R.id.rv_action_buttons);
            rlDetail = itemView.findViewById(R.id.rl_detail);
            ivKong = itemView.findViewById(R.id.iv_kong);
            ivDong = itemView.findViewById(R.id.iv_dong);
            ivDing = itemView.findViewById(R.id.iv_ding);
            ivDaizhuan = itemView.findViewById(R.id.iv_daizhuan);
            ivDaitui = itemView.findViewById(R.id.iv_daitui);
            ivDaoqi = itemView.findViewById(R.id.iv_daoqi);
            ivYizu = itemView.findViewById(R.id.iv_yizu);
            ivZx = itemView.findViewById(R.id.iv_zx);
            ivLandlordImage = itemView.findViewById(R.id.iv_landlord_img);
            iv_tui = itemView.findViewById(R.id.iv_tui);
            iv_shen = itemView.findViewById(R.id.iv_shen);
            tvCliesType = itemView.findViewById(R.id.tvCliesType);
            ivHouseStatus = itemView.findViewById(R.id.ivHouseStatus);
            llOperate = itemView.findViewById(R.id.llOperate);
            tvSubway = itemView.findViewById(R.id.tvSubway);
        }
    }
}
