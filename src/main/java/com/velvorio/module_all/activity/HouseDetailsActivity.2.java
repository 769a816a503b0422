package com.velvorio.module_all.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.ETenantContractListener;
import com.velvorio.listeners.LandlordActionListener;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.module_all.activity.dj.QtgLandRoomDecQtJlActivity;
import com.velvorio.module_all.activity.zd.LandRoomDecZdxxJlActivity;
import com.velvorio.module_all.bean.DetailsBean;
import com.velvorio.module_all.dialog.LandRoomToBeWithdrawnDialog;
import com.velvorio.module_all.dialog.SetGjDialog;
import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_qtg.business.finance.QtgFinanceJlActivity;
import com.velvorio.module_qtg.business.room.remark.RemarkJlActivity;
import com.velvorio.module_qtg.business.room.remark.dialog.RemarkDialog;
import com.velvorio.module_qtg.business.room.remark.listener.RemarkListener;
import com.velvorio.module_qtg.dialog.QtgAddArrearDialog;
import com.velvorio.module_zz.business.repair.RepairAddActivity;
import com.velvorio.module_zz.business.repair.RepairJlActivity;
import com.velvorio.module_zz.model.IdNameVO;
import com.velvorio.module_zz.model.ListLandlordButton;
import com.velvorio.module_zz.model.RepairAddResultVo;
import com.velvorio.tools.ToasterUtils;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import java.util.Objects;

public class HouseDetailsActivity extends BaseActivity implements View.OnClickListener, TenantDialogOneListener, ETenantContractListener, OnRefreshLoadMoreListener {

    private RelativeLayout llButtonsView;
    private IdNameVO oldGj;
    private DetailsBean.DataBean model = null;
    private boolean isSetGj = false;

    SetGjDialog.GjDialogAction gjDialogAction=new SetGjDialog.GjDialogAction() {
        @Override
        public void setSelectGj() {
            // isSetGj is raised before UserSearchActivity starts, so that the returning flow can
            // tell that the search was opened to pick a housekeeper.
            isSetGj = true;
            Intent intent1 = new Intent(HouseDetailsActivity.this, UserSearchActivity.class);
            // The "type" extra tells UserSearchActivity which flow started it: 1 is set, 2 is
            // exchange.
            intent1.putExtra("type", 1);
            startActivity(intent1);
        }

        @Override
        public void exchangeSelectGj() {
            isSetGj = true;
            Intent intent1 = new Intent(HouseDetailsActivity.this, UserSearchActivity.class);
            intent1.putExtra("type", 2);
            startActivity(intent1);
        }

        @Override
        public void clearGj() {
            // Clearing passes mode 0 and no housekeeper. Modes 1 and 3 carry the chosen
            // housekeeper for this room and for an exchange.
            updateGuanjia(getUpdateHousekeeperDTO(0,null));
        }

        @Override
        public void exchangeGj(IdNameVO newNameVO) {
            updateGuanjia(getUpdateHousekeeperDTO(3,newNameVO));
        }

        @Override
        public void setGjToThis(IdNameVO newNameVO) {
            updateGuanjia(getUpdateHousekeeperDTO(1,newNameVO));
        }

        @Override
        public void setGjToAll(IdNameVO newNameVO) {
            // Assigning to all properties first asks for the steward count and does not update
            // immediately, so the update runs only after that lookup.
            getPropertyStewardSize(newNameVO);
        }
    };
    /**
     * The dialog is created once per activity and reused by both selection listeners, so that they
     * can detect whether it is already showing.
     */
    private SetGjDialog setGjDialog=new SetGjDialog(gjDialogAction);
    WheelSelectOneDialog.OnSelectListener<IdNameVO> setGjSelectListener = new WheelSelectOneDialog.OnSelectListener<IdNameVO>() {
        @Override
        public void selected(IdNameVO idNameVO) {
           // A selection made while SetGjDialog is already showing refreshes that dialog in place
           // with SetGjDialogData instead of showing a second copy under the same "SetGjDialog"
           // tag.
           if(setGjDialog!=null&&setGjDialog.getDialog()!=null&& Objects.requireNonNull(setGjDialog.getDialog()).isShowing()){
               // An empty property address is replaced with "" so the dialog always receives a
               // non-null string. model must already be loaded here, because it is dereferenced
               // without a null check.
               setGjDialog.SetGjDialogData(!TextUtils.isEmpty(model.getHouse().getHouseInfo().getPropertyAddress())?model.getHouse().getHouseInfo().getPropertyAddress():"",oldGj,idNameVO,1);
               return;
           }
           // The first selection builds the dialog data and shows it. The last argument 1 marks a
           // set-housekeeper flow, while the exchange listener passes 3 for the same dialog.
           setGjDialog.getGjDialogData(!TextUtils.isEmpty(model.getHouse().getHouseInfo().getPropertyAddress())?model.getHouse().getHouseInfo().getPropertyAddress():"",oldGj,idNameVO,1).show(getSupportFragmentManager(), "SetGjDialog");
        }
    };

    WheelSelectOneDialog.OnSelectListener<IdNameVO> exchangeGjSelectListener = new WheelSelectOneDialog.OnSelectListener<IdNameVO>() {
        @Override
        public void selected(IdNameVO idNameVO) {
            // This mirrors setGjSelectListener, except that the mode is 3 (exchange). That matches
            // the 3 used by exchangeGj when the update DTO is built.
            if(setGjDialog!=null&&setGjDialog.getDialog()!=null&& Objects.requireNonNull(setGjDialog.getDialog()).isShowing()){
                setGjDialog.SetGjDialogData(!TextUtils.isEmpty(model.getHouse().getHouseInfo().getPropertyAddress())?model.getHouse().getHouseInfo().getPropertyAddress():"",oldGj,idNameVO,3);
                return;
            }
            setGjDialog.getGjDialogData(!TextUtils.isEmpty(model.getHouse().getHouseInfo().getPropertyAddress())?model.getHouse().getHouseInfo().getPropertyAddress():"",oldGj,idNameVO,3).show(getSupportFragmentManager(), "SetGjDialog");
        }
    };

    // Handles a landlord button according to its code.
    LandlordActionListener actionListener=new LandlordActionListener() {
        @Override
        public void doLandlordAction(ListLandlordButton listLandlordButton) {
            // The button panel is hidden before any action runs, including actions that only show
            // a refusal toast.
            llButtonsView.setVisibility(View.GONE);
            switch (listLandlordButton.getCode()){
                // A tenant can be added only when the owner has signed (businessType 10 or 12, or
                // house isSign "1"). The room must also not be rented, meaning emoneyStatus is not
                // 1 or 2 and isLease is 0.
                case "1":
                    // getIsSign() is compared as a String here, while the tenant's isSign in case
                    // "21" is compared as an int.
                    if (model.getHouse().getHouseInfo().getBusinessType()==10||model.getHouse().getHouseInfo().getBusinessType()==12||model.getHouse().getIsSign().equals("1")){
                        if (model.getEmoneyStatus()==1||model.getEmoneyStatus()==2){
                            ToasterUtils.show("当前为已租,不能添加租客，如需添加，请先退房后再操作");
                            return;
                        }
                        if(model.getIsLease()==0){
                            // checkApprovals receives the approval type code, the action key and
                            // the freeze flag. The same pattern is used for renewal ("3"),
                            // checkout ("5") and discount ("9").
                            checkApprovals("1","rent",model.getIsFreeze());
                        }else{
                            ToasterUtils.show("当前为已租,不能添加租客，如需添加，请先退房后再操作");
                        }
                    }else{
                        ToasterUtils.show( "当前业主未签约,不能添加租客");
                    }
                    break;
                case "2":
                    // Cases 2, 5 and 6 continue only when setDZT accepts the button name, which
                    // suggests the button name is used as the guard for status-changing actions.
                    if(setDZT(listLandlordButton.getName())){
                        toBeWithDj(listLandlordButton.getName());
                    }
                    break;
                case "3":
                    // Only this case checks model for null. Every other case assumes that model
                    // has been loaded.
                    if(model!=null){
                        if(model.getTenants()!=null){
                            // The arrears dialog needs a tenant, so it refuses when there are no
                            // tenants. tenantsInfo is still assumed to be non-null.
                            new QtgAddArrearDialog(HouseDetailsActivity.this,"租客",model.getTenants().getTenantsInfo().getTenantsName(),model.getHouse().getHouseInfo().getBusinessType(),model.getTenants().getTenantsId(),model.getHouseId(),model.getId()).show(getSupportFragmentManager(), "QtgAddArrearDialog");
                        }else{
                            ToasterUtils.show("无租客不能进行此操作。");
                        }
                    }
                    break;
                case "4":
                    // The remark dialog opens with empty text fields, and its endActivity callback
                    // does nothing, so the page is not refreshed after a remark is saved.
                    new RemarkDialog(model.getHouseId(),model.getId(),"","",new RemarkListener() {
                        @Override
                        public void endActivity(String string) {

                        }
                    }).show(getSupportFragmentManager(), "RemarkDialog");
                    break;
                case "5":
                // Buttons 5 and 6 share one withdrawal dialog, and the button name decides which
                // action the dialog performs.
                case "6":
                    if(setDZT(listLandlordButton.getName())){
                        new LandRoomToBeWithdrawnDialog(HouseDetailsActivity.this, model, listLandlordButton.getName(), model.getHouse().getHouseInfo().getBusinessType()).show(getSupportFragmentManager(), "LandRoomToBeWithdrawnDialog");
                    }
                    break;
                case "21":
                    if(model.getTenants()!=null){
                        // A missing authCode does not block the edit. Only an explicit "cannot
                        // update" value stops it.
                        if(model.getTenants().getAuthCode()!=null) {
                            if(!model.getTenants().getAuthCode().isCanUpdateHouseTenants()){
                                ToasterUtils.show("无操作权限，请联系管理员");
                                return;
                            }
                        }
                        // A tenant cannot be edited after any bill has been paid or the contract
                        // has been signed. Both checks run after the permission check.
                        if(model.getTenants().getIsPay()==1){
                            ToasterUtils.show("已支付账单，不能修改租客");
                            return;
                        }
                        if(model.getTenants().getIsSign()==1){
                            ToasterUtils.show("已签约，不能修改租客");
                            return;
                        }
                        updateTenant();
                    }else{
                        ToasterUtils.show("请先添加租客");
                    }
                    break;
                case "22":
                    checkApprovals("3","trenewal",model.getIsFreeze());
                    break;
                case "23":
                    checkApprovals("5","checkout",model.getIsFreeze());
                    break;
                case "24":
                    // Permission strings are wrapped in pipes, which presumably lets each code be
                    // matched as a whole entry inside a delimited list.
                    if(checkPermission("|agent_room_insert_coupon|")) {
                        if(model.getTenants()!=null){
                            checkApprovals("9","discount",model.getIsFreeze());
                        }else{
                            ToasterUtils.show("无租客不能进行此操作。");
                        }
                    }else{
                        ToasterUtils.show(getString(R.string.auth_tip));
                    }
                    break;
                case "25":
                    if(checkPermission("|maintain_add|")){
                        RepairAddResultVo repairAddResultVo=new RepairAddResultVo();
                        repairAddResultVo.setBuilding(model.getHouse().getHouseInfo().getBuilding());
                        repairAddResultVo.setBusinessType(model.getHouse().getHouseInfo().getBusinessType());
                        repairAddResultVo.setDoorNumber(model.getHouse().getHouseInfo().getDoorNumber());
                        repairAddResultVo.setHousingId(model.getHouseId());
                        // setPropertyAdrr receives the property id and setPropertyAdrrName
                        // receives the address text.
                        repairAddResultVo.setPropertyAdrr(model.getHouse().getHouseInfo().getPropertyId());
                        repairAddResultVo.setPropertyAdrrName(model.getHouse().getHouseInfo().getPropertyAddress());
                        repairAddResultVo.setRoomId(model.getId());
                        // For leaseType 1 the room number is cleared, presumably because the whole
                        // unit is leased. Otherwise an empty room number is normalised to "".
                        if(model.getHouse().getHouseInfo().getLeaseType()==1){
                            repairAddResultVo.setRoomNumber("");
                        }else{
                            if(!TextUtils.isEmpty(model.getRoomNumber())){
                                repairAddResultVo.setRoomNumber(model.getRoomNumber());
                            }else{
                                repairAddResultVo.setRoomNumber("");
                            }
                        }
                        repairAddResultVo.setUnitName(model.getHouse().getHouseInfo().getUnitName());
                        repairAddResultVo.setAreaId(model.getHouse().getHouseInfo().getAreaId());
                        repairAddResultVo.setStoreId(model.getHouse().getHouseInfo().getStoreId());
                        startActivity(new Intent(HouseDetailsActivity.this, RepairAddActivity.class).putExtra("RepairAddResultVo",repairAddResultVo));
                    }else{
                        ToasterUtils.show(getString(R.string.auth_tip));
                    }
                    break;
                case "31":
                    if(checkPermission("|agent_look_expend_income|")){
                        // Cases 31 and 33 open the same record screen, and only the "msg" extra,
                        // taken from the button name, tells the two apart.
                        startActivity(new Intent(HouseDetailsActivity.this, LandRoomDecZdxxJlActivity.class).putExtra("LandRoomListDecModel",model).putExtra("msg",listLandlordButton.getName()).putExtra("title",setTitleResult()));
                    }else{
                        ToasterUtils.show(getString(R.string.auth_tip));
                    }
                    break;
                case "32":
                    if(checkPermission("|agent_look_finance_arrears_record|")){
                        startActivity(new Intent(HouseDetailsActivity.this, QtgFinanceJlActivity.class).putExtra("housingId",model.getHouseId()).putExtra("businessType",model.getHouse().getHouseInfo().getBusinessType()).putExtra("roomId",model.getId()));
                    }else {
                        ToasterUtils.show(getString(R.string.auth_tip));
                    }
                    break;
                case "33":
                    if(checkPermission("|agent_look_sublet_renew_check_out|")) {
                        startActivity(new Intent(HouseDetailsActivity.this, LandRoomDecZdxxJlActivity.class).putExtra("LandRoomListDecModel", model).putExtra("msg",listLandlordButton.getName()).putExtra("title", setTitleResult()));
                    }else {
                        ToasterUtils.show(getString(R.string.auth_tip));
                    }
                    break;
                case "34":
                    // Case 34 opens a different record activity from 35 and 36, and unlike 35 it
                    // does not require a tenant. The same model is passed under two keys.
                    startActivity(new Intent(HouseDetailsActivity.this, QtgLandRoomDecQtJlActivity.class).putExtra("LandRoomListDecModel", model).putExtra("ListDecRoomModel", model).putExtra("msg",listLandlordButton.getName()).putExtra("butType",model.getHouse().getHouseInfo().getBusinessType()));
                    break;
                case "35":
                    if(model.getTenants()!=null) {
                        startActivity(new Intent(HouseDetailsActivity.this, LandRoomDecQtJlActivity.class).putExtra("LandRoomListDecModel", model).putExtra("ListDecRoomModel", model).putExtra("msg",listLandlordButton.getName()).putExtra("butType",model.getHouse().getHouseInfo().getBusinessType()));
                    }else{
                        ToasterUtils.show("无租客不能进行此操作。");
                    }
                    break;
                case "36":
                    // Cases 34, 37 and 38 run without any permission check, while 36 uses the same
                    // screen as 35 but is gated by the contract-view permission.
                    if(checkPermission("|agent_look_contract|")) {
                        startActivity(new Intent(HouseDetailsActivity.this, LandRoomDecQtJlActivity.class).putExtra("LandRoomListDecModel", model).putExtra("ListDecRoomModel", model).putExtra("msg",listLandlordButton.getName()).putExtra("butType",model.getHouse().getHouseInfo().getBusinessType()));
                    }else {
                        ToasterUtils.show(getString(R.string.auth_tip));
                    }
                    break;
                case "37":
                    startActivity(new Intent(HouseDetailsActivity.this, RepairJlActivity.class).putExtra("housingId",model.getHouseId()).putExtra("businessType",model.getHouse().getHouseInfo().getBusinessType()).putExtra("roomId",model.getId()));
                    break;
                case "38":
                    startActivity(new Intent(HouseDetailsActivity.this, RemarkJlActivity.class).putExtra("housingId",model.getHouseId()).putExtra("roomId",model.getId()));
                    break;
            }
        }
    };
}
