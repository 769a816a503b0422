/*
 * Shows and acts on one rented room. initData posts the roomId from the launching intent and
 * parses the reply into a DetailsBean. It keeps the data as model, splits its media into picture,
 * video and ID-card URL lists, then runs setGuanjia, setButtonContent, setRoundTextView and
 * setHouse to fill the views. initData runs on every onResume (skipped once after the steward user
 * search), on pull-to-refresh and on certain EventBus messages, and any failed or rejected load
 * closes the screen. Clicks and the three-group button grid read model to start other screens,
 * often only after server checks for pending approvals, room freeze, renewal or lock type. Steward
 * changes flow from setGjDialog callbacks into updateGuanjia, which on success moves newGj into
 * oldGj and writes the new steward back into model.
 */
package com.velvorio.module_all.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.velvorio.BaseActivity;
import com.velvorio.listeners.ETenantContractListener;
import com.velvorio.listeners.LandlordActionListener;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.module_all.adapter.BannerDefaultAdapter;
import com.velvorio.module_all.adapter.HouseDetailsPayAdapter;
import com.velvorio.module_all.bean.DetailsBean;
import com.velvorio.module_all.dialog.SetGjDialog;
import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_zz.model.IdNameVO;
import com.velvorio.module_zz.model.ListLandlordButton;
import com.velvorio.tools.WeChatShareUtils;
import com.velvorio.view.NoScrollNestedScrollView;
import com.velvorio.view.PermissionDescPop;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import java.util.ArrayList;
import java.util.List;

import net.center.blurview.ShapeBlurView;
import android.content.Intent;
import android.text.TextUtils;
import com.velvorio.R;
import com.velvorio.module_all.activity.dj.QtgLandRoomDecQtJlActivity;
import com.velvorio.module_all.activity.zd.LandRoomDecZdxxJlActivity;
import com.velvorio.module_all.dialog.LandRoomToBeWithdrawnDialog;
import com.velvorio.module_qtg.business.finance.QtgFinanceJlActivity;
import com.velvorio.module_qtg.business.room.remark.RemarkJlActivity;
import com.velvorio.module_qtg.business.room.remark.dialog.RemarkDialog;
import com.velvorio.module_qtg.business.room.remark.listener.RemarkListener;
import com.velvorio.module_qtg.dialog.QtgAddArrearDialog;
import com.velvorio.module_zz.business.repair.RepairAddActivity;
import com.velvorio.module_zz.business.repair.RepairJlActivity;
import com.velvorio.module_zz.model.RepairAddResultVo;
import com.velvorio.tools.ToasterUtils;
import java.util.Objects;
import android.graphics.Color;
import android.text.Html;
import android.view.ViewGroup;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.DisplayUtil;
import com.velvorio.tools.GlideUtils;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import com.bumptech.glide.Glide;
import org.greenrobot.eventbus.EventBus;
import com.velvorio.module_all.event.UserSelectEvent;
import com.velvorio.module_all.model.LandlordDetailsEventBusModel;
import com.velvorio.module_zz.model.AddHousingPictureDTO;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlAll;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.LogUtils;
import com.flyco.roundview.RoundViewDelegate;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.youth.banner.indicator.CircleIndicator;
import java.util.HashMap;
import org.greenrobot.eventbus.Subscribe;
import com.velvorio.module_all.activity.dj.LandRoomDecQtDjjlDecNewActivity;
import com.velvorio.module_all.activity.jgd.EcontractTenantDeliverMenuActivity;
import com.velvorio.module_all.dialog.LandRoomDecFjOtherYjDialog;
import com.velvorio.module_all.dialog.LandRoomListDecDjDialog;
import com.velvorio.module_all.dialog.SetLockListErrorDialog;
import com.velvorio.module_all.event.FinishActEvent;
import com.velvorio.module_qtg.activity.QtgAddProgressActivity;
import com.velvorio.module_zz.model.ResultModel;
import com.huawei.hms.framework.common.ContextCompat;
import com.lxj.xpopup.XPopup;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import java.util.Map;
import com.velvorio.listeners.ActionChooseListener;
import com.velvorio.module_all.bean.HZGunajiaBean;
import com.velvorio.module_all.dialog.ETenantContractDialog;
import com.velvorio.module_all.dialog.IdNameVOSelectDialog;
import com.velvorio.module_all.dialog.JjPriceDescDialog;
import com.velvorio.module_all.dialog.SetManyGjDialog;
import com.velvorio.module_all.dialog.TenantDialog;
import com.velvorio.module_qtg.business.room.contract.QtgETenantContractActivity;
import com.velvorio.module_zz.business.room.contract.ETenantContractNewOneActivity;
import com.velvorio.module_zz.business.room.contract.dialog.TipNewDialog;
import com.velvorio.module_zz.model.CommonDataResult;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.EleContractModel;
import com.velvorio.module_zz.model.StewardCountModel;
import com.velvorio.module_zz.model.TenantEleContractModel;
import com.velvorio.module_zz.model.UpdateHousekeeperDTO;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.callback.LoggerUtil;
import com.velvorio.tools.ConnIntegrateUtils;
import com.velvorio.tools.GsonUtils;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;
import androidx.recyclerview.widget.GridLayoutManager;
import com.velvorio.listeners.IntelligenceLockListener;
import com.velvorio.module_all.activity.yhq.AddDjqActivity;
import com.velvorio.module_all.activity.zktf.CheckOutTenantActivity;
import com.velvorio.module_all.adapter.LandlordDetailButtonAdapter;
import com.velvorio.module_all.dialog.IntelligenceLockDialog;
import com.velvorio.module_all.dialog.LandRoomSetLockDialog;
import com.velvorio.module_all.dialog.TenantDialogOne;
import com.velvorio.module_zz.model.ApprovalCheckVO;
import com.velvorio.module_zz.model.ApprovalCheckVOModel;
import com.velvorio.module_zz.model.IntelligenceLockVo;
import com.velvorio.tools.MdUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Log;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.velvorio.listeners.TenantBillConfirmListener;
import com.velvorio.module_all.dialog.LandRoomAddDjDialog;
import com.velvorio.module_all.dialog.TenantInfoXyDialog;
import com.velvorio.module_all.dialog.TobeWithDjErrorDialog;
import com.velvorio.module_zz.model.CheckFreezeRoomDTO;
import com.velvorio.module_zz.model.CheckFreezeVOModel;
import com.velvorio.tools.CommonUtils;
import com.velvorio.tools.Constant;
import com.velvorio.tools.DateUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.view.ShareBottomDialog;
import com.velvorio.view.ShareDialogListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Screen for one house record; the activity is its own click, contract, tenant-dialog and
 * refresh/load-more listener, so callbacks from those sources all land on this class.
 * Detail screen for one house, its tenant and its sign-off states. setHouse fills every view from
 * a single DetailsBean.DataBean, and each call rewrites the views it touches.
 * This is the house detail screen. It binds a large set of house, tenant and contract fields, and
 * it handles clicks, tenant contract and dialog callbacks, and pull-to-refresh itself.
 * Detail screen for one room/house record; nearly every action reads the fields of model, so
 * clicks that reach an action while model is still null would throw.
 */
public class HouseDetailsActivity extends BaseActivity implements View.OnClickListener, ETenantContractListener, TenantDialogOneListener, OnRefreshLoadMoreListener {
    private Toolbar toolbar;
    private TextView toolbarTitle;
    private ImageView imgBack;
    /**
     * Pull-to-refresh container. initView makes this activity its listener and turns load-more
     * off. Every initData callback calls both finishRefresh and finishLoadMore, so the indicator
     * stops whether the load worked or not.
     */
    private SmartRefreshLayout smartRefresh;
    /**
     * setHouse sets this view's bottom margin to dp2px of 60 when the bottom action bar is visible
     * and to 0 when it is hidden, so the last rows are not covered by the bar. initView hangs the
     * toolbar fade listener on its scroll events.
     */
    private NoScrollNestedScrollView scrollView;
    private RelativeLayout topLayout;
    private ImageView htImg;
    private ImageView djImg;
    private ImageView jgdImg;
    private ImageView msImg;
    private LinearLayout roomDjAndGjLlNew;
    private LinearLayout room_dj_and_gj_ll;
    private LinearLayout room_dj_ll;
    private TextView tvTitle;
    private TextView tvAreaName;
    private RoundTextView tvHz;
    private TextView tvXd;
    private TextView tvHx;
    private TextView tvWithHoldCardNumber;
    private TextView tvWithHoldCardBank;
    private TextView tvCreditCardNumber;
    private TextView tvCreditCardBank;
    private TextView tvLeasePrice;
    private TextView tvLowPrice;
    private TextView tvStoreName;
    private TextView tvCumteVacancyDay;
    private TextView tvPricingMoney;
    private TextView tvSjPrice;
    private TextView tvSubRemark;
    private TextView tvHeatingModeName;
    private TextView tvDepositFreeResultName;
    private TextView tvDepositPayTypeName;
    private TextView tvContractNature;
    private TextView tvLeaseTime;
    private TextView tvLeaseStartTime;
    private TextView tvLeaseEndTime;
    private TextView tvDepositMoney;
    private RoundTextView tvZz;
    private TextView tvUrgentName;
    private TextView tvUrgentPhone;
    private TextView tvStewardName;
    private TextView tvStewardNameFollow;
    private TextView tvStewardPhone;
    private TextView tvStewardPhoneFollow;
    private TextView tvSalesmanName;
    private TextView tvSalesmanNameFollow;
    private TextView tvSalesmanPhone;
    private TextView tvSalesmanPhoneFollow;
    private TextView tvCreaterStoreName;
    private TextView tvPropertyCategoryName;
    private TextView tvBuildingSpace;
    private TextView tvInsideSpace;
    private TextView tvHouseTypeName;
    private TextView tvHouseCharacterName;
    private TextView tvCreateName;
    private TextView tvCreatePhone;
    private TextView tvCreateTime;
    private TextView tvStairName;
    private TextView tvPropertyAlias;
    private LinearLayout llAddress;
    private TextView tvPropertyAliasAddress;
    /**
     * Rent-state tag. setHouse writes "未租" on one background colour when isLease is 0, and "已租" on
     * another colour for any other value.
     */
    private RoundTextView tvState;
    private RoundTextView tvProductType;
    private RoundTextView tvDealType;
    private TextView tvHouseCode;
    private TextView tvSeeHouseCode;
    private TextView tvEnsureDay;
    private TextView tvInputPersonName;
    private TextView tvInputPersonNameFollow;
    private TextView tvInputPersonPhone;
    private TextView tvInputPersonPhoneFollow;
    private TextView tvPayTime;
    private TextView tvPayWay;
    private TextView tvOtherFeel;
    private TextView tvHasNaturalGas;
    private TextView tvFee;
    private TextView tvTenantsServiceMoney;
    private TextView tvTenantLeasePrice;
    private LinearLayout llAddButtons;
    private LinearLayout llActionButtons;
    private LinearLayout llRecordButtons;
    private RecyclerView rvActionButtons;
    /**
     * Overlay that holds the button grid. onClick reads its visibility to decide whether a group
     * tap opens the panel or switches or closes the group already shown.
     */
    private RelativeLayout llButtonsView;
    private LinearLayout llLeasePrice;
    private ShapeBlurView blurView;
    private LinearLayout llBottom;
    private LinearLayout linAddFollow;
    private LinearLayout llLookLandlord;
    private LinearLayout llLookOther;
    //其他费用
    private LinearLayout llOtherFee;
    private LinearLayout llPayWayAndFee;
    private LinearLayout llZnms;
    private TextView tvTenantsName;
    private TextView tvTenantPhone;//租客电话
    private TextView tvIdType;
    private TextView tvIdCard;
    private TextView tvTenantCreateTime;
    private TextView tvTenantSalesmanName;
    private TextView tvLandlordBrokerageFeeTitle;
    private TextView tvLandlordBrokerageFee;
    private TextView tvPaymentMethod;
    private TextView tvPayWayTitle;
    /**
     * One indicator per button group. updateButtonsData hides all three and then shows only the
     * one for the chosen group: zero for records (3), one for add (1), two for actions (2).
     */
    private View ll_actions_zero_iv;
    private View ll_actions_one_iv;
    private View ll_actions_two_iv;
    private ImageView ibShare;

    /*房源照片控件*/
    private LinearLayout roomListAddImageLl;//照片，默认
    private ImageView roomListAddImageIv;
    private RoundTextView roomListFjzpTv;
    private RoundTextView roomListZjzpTv;
    private RoundRelativeLayout roomListZpLl;
    private RoundLinearLayout roomListDzqyLl;
    private RoundLinearLayout roomListSqdjLl;
    private RoundLinearLayout roomListYzjgdLl;

    /**
     * Rebuilt by setHouse only when the tenant's other-cost list is non-empty. With an empty list
     * the recycler keeps whatever adapter an earlier load gave it.
     */
    private HouseDetailsPayAdapter collectPayCostAdapter;//应收费用项
    private RecyclerView mRvPayToLandlord;
    /**
     * The tab pair in index order, picture then video, so an index into this list equals the Pos
     * value setRoundTextView receives.
     */
    private List<RoundTextView> roundTextViewList;//图片,视频
    /**
     * The sub-tab pair in index order, room photos then tenant photos, matching the PicPos values
     * 0 and 1 that setPictureTextView uses.
     */
    private List<RoundTextView> pictureTextViewList;
    private ImageView landRoomDecDefaultIv;//默认背景
    private Banner landRoomDecBanner;
    private BannerDefaultAdapter bannerDefaultAdapter;
    private RoundTextView rtPicture;
    private RoundTextView rtVideo;

    /**
     * Selected photo sub-tab: 0 shows roomPicture and any other value shows idPicture.
     * setRoundTextView reapplies it, so returning to the picture tab restores the sub-tab last
     * chosen.
     */
    private int PicPos = 0;//默认未图片
    /**
     * Selected media tab, 0 for pictures and 1 for video. initData can leave it unchanged when a
     * load has no media at all, so a reload then reopens the tab shown last.
     */
    private int Pos = 0;//默认未图片
    private PermissionDescPop permissionDescPop;
    /**
     * Replaced as a whole by each successful initData reply. Several screens receive it whole
     * through the "landlord", "LandRoomListDecModel" or "ListDecRoomModel" extras.
     */
    private DetailsBean.DataBean model = null;
    private List<String> roomPicture = new ArrayList<>();//房型图片
    /**
     * Rebuilt on every load from pictureType 2 entries with an http or https URL. setRoundTextView
     * shows them in the banner on the video tab.
     */
    private List<String> roomVideo = new ArrayList<>();//房型视频
    /**
     * initData compares this to "pic" and "video" to force the media tab. It starts empty, and
     * with any other value the tab is chosen from which media lists are filled.
     */
    private String msgTenant = "";//图片或者视频
    /**
     * Tenant ID-card URLs. They are cleared on every load and refilled only when tenant info
     * carries a non-empty list, and the tenant-photo sub-tab shows them.
     */
    private List<String> idPicture = new ArrayList<>();//身份证照片
    private WeChatShareUtils weChatShareUtils;
    /**
     * Points at whichever of the three lists below is active. updateButtonsData assigns the
     * reference, not a copy, so the grid is built from the same list that setButtonContent clears
     * and refills on each load.
     */
    private List<ListLandlordButton> buttonList = new ArrayList<>();
    /**
     * Filled by setButtonContent. The codes stored here are the keys actionListener switches on,
     * and some of the labels are matched exactly by setDZT and LandRoomToBeWithdrawnDialog
     * callers.
     */
    private List<ListLandlordButton> addButttonList = new ArrayList<>();
    private List<ListLandlordButton> actionButttonList = new ArrayList<>();
    /**
     * Record buttons use codes 31 to 38, and each one opens a history screen from actionListener.
     */
    private List<ListLandlordButton> recordButttonList = new ArrayList<>();//查看记录按钮的集合包括（删除）
    /**
     * Starts at 1; Integer allows null, unlike int.
     */
    //签署合同的页面类型：1为QtgETenantContractActivity，2为ETenantContractNewOneActivity
    private Integer sealUseType = 1;
    /**
     * Read again from the launching intent on each initData. The price dialogs and the share link
     * also use it.
     */
    private String roomId;//房源id
    private int my_scroll;
    /**
     * Button group on display: 1 add, 2 action, 3 record, or -1 after a second tap on the same
     * group closed the panel.
     */
    private int action;
    /**
     * Taken from the approval-check reply when the server sends a value, and forwarded as an extra
     * to the add-tenant, deposit, renewal and check-out screens. It keeps its last value between
     * checks.
     */
    private int isApproval = 0;//是否审批状态更多按钮使用
    /**
     * Empty string means there is no previous status; it is only used by the "more" buttons when
     * an order returns from an approval rejection into pre-review.
     * preStatus starts as an empty string, and that is the value passed to setJgd unless it is
     * assigned elsewhere.
     */
    private String preStatus = "";//订单从审批驳回状态返回，预审中状态更多按钮使用
    /**
     * Set just before UserSearchActivity is launched. The next onResume then skips initData once
     * and resets the flag, so coming back from the search does not reload the room under the open
     * steward dialog.
     */
    private boolean isSetGj = false;//是否设置过管家
    /**
     * Cached from the latest setHouse. Each of these three is reassigned only when the matching
     * part of the reply is non-null.
     */
    private DetailsBean.DataBean.HouseBean.HouseInfoBean houseInfo;
    private DetailsBean.DataBean.HouseBean.LandlordInfoBean landlordInfo;
    private DetailsBean.DataBean.HouseBean.ProductInfoBean productInfo;

    /**
     * Callbacks from the steward dialog. The two select actions open a user search. clearGj,
     * setGjToThis and exchangeGj send updateGuanjia type 0, 1 and 3. setGjToAll first counts the
     * stewards already set, then sends type 2 or 4.
     */
    SetGjDialog.GjDialogAction gjDialogAction=new SetGjDialog.GjDialogAction() {
        @Override
        public void setSelectGj() {
            isSetGj = true;
            // The type extra is 1 here and 2 in exchangeSelectGj. getUser later maps an event type
            // of 1 to dialog mode 1 and any other type to mode 3.
            Intent intent1 = new Intent(HouseDetailsActivity.this, UserSearchActivity.class);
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
            // With no new person given, getUpdateHousekeeperDTO takes the steward id from oldGj
            // for type 0 and sets newGj to null. A successful update then empties the steward
            // fields in model.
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
            // The type here depends on a server count: getPropertyStewardSize sends 2 directly
            // when the count is zero or less, and otherwise lets SetManyGjDialog choose between 4
            // and 2.
            getPropertyStewardSize(newNameVO);
        }
    };
    /**
     * Field initialisers run in source order, so gjDialogAction above is already assigned when
     * this dialog is built. The same instance is reused: getGjDialogData(...).show opens it, while
     * SetGjDialogData only changes what an open dialog shows.
     */
    private SetGjDialog setGjDialog=new SetGjDialog(gjDialogAction);
    /**
     * oldGj mirrors the steward stored in model. setGuanjia builds it from the landlord info, and
     * a successful updateGuanjia replaces it with newGj.
     */
    private IdNameVO oldGj;
    /**
     * The last person passed to getUpdateHousekeeperDTO, or null when clearing. updateGuanjia
     * reads its getXuanyanId, getXyTypes and getXuanyan values and promotes it to oldGj on
     * success.
     */
    private IdNameVO newGj;
    /**
     * Wheel-picker result for setting a steward. If the steward dialog is still showing, its
     * content is updated in mode 1 and the method returns; otherwise the dialog is opened with the
     * pick. An empty property address is passed as an empty string.
     */
    WheelSelectOneDialog.OnSelectListener<IdNameVO> setGjSelectListener = new WheelSelectOneDialog.OnSelectListener<IdNameVO>() {
        @Override
        public void selected(IdNameVO idNameVO) {
           if(setGjDialog!=null&&setGjDialog.getDialog()!=null&& Objects.requireNonNull(setGjDialog.getDialog()).isShowing()){
               setGjDialog.SetGjDialogData(!TextUtils.isEmpty(model.getHouse().getHouseInfo().getPropertyAddress())?model.getHouse().getHouseInfo().getPropertyAddress():"",oldGj,idNameVO,1);
               return;
           }
           setGjDialog.getGjDialogData(!TextUtils.isEmpty(model.getHouse().getHouseInfo().getPropertyAddress())?model.getHouse().getHouseInfo().getPropertyAddress():"",oldGj,idNameVO,1).show(getSupportFragmentManager(), "SetGjDialog");
        }
    };

    /**
     * Same flow as the set listener above, but the dialog gets mode 3, the mode guanjiaClick uses
     * when a steward already exists.
     */
    WheelSelectOneDialog.OnSelectListener<IdNameVO> exchangeGjSelectListener = new WheelSelectOneDialog.OnSelectListener<IdNameVO>() {
        @Override
        public void selected(IdNameVO idNameVO) {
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
            // The button panel is hidden first, so the overlay closes whichever code runs, even
            // when a check below only shows a toast.
            llButtonsView.setVisibility(View.GONE);
            switch (listLandlordButton.getCode()){
                case "1":
                    // Adding a tenant needs business type 10 or 12, or a house isSign of "1". An
                    // emoney status of 1 or 2, or any non-zero isLease, then blocks it. Only a
                    // room with isLease 0 goes on to the pending-approval check with tag "1".
                    if (model.getHouse().getHouseInfo().getBusinessType()==10||model.getHouse().getHouseInfo().getBusinessType()==12||model.getHouse().getIsSign().equals("1")){
                        if (model.getEmoneyStatus()==1||model.getEmoneyStatus()==2){
                            ToasterUtils.show("当前为已租,不能添加租客，如需添加，请先退房后再操作");
                            return;
                        }
                        if(model.getIsLease()==0){
                            // On a 200 reply, checkApprovals sends a frozen room to
                            // checkFreeze("rent") and any other room to addTenant. The isFreeze
                            // value is captured here, before the request.
                            checkApprovals("1","rent",model.getIsFreeze());
                        }else{
                            ToasterUtils.show("当前为已租,不能添加租客，如需添加，请先退房后再操作");
                        }
                    }else{
                        ToasterUtils.show( "当前业主未签约,不能添加租客");
                    }
                    break;
                case "2":
                    // The label is "设为冻结" or "取消冻结" from setButtonContent. setDZT has rules only
                    // for the first, so a cancel goes straight to toBeWithDj.
                    if(setDZT(listLandlordButton.getName())){
                        toBeWithDj(listLandlordButton.getName());
                    }
                    break;
                case "3":
                    if(model!=null){
                        if(model.getTenants()!=null){
                            // The arrears dialog gets the tenant name, the tenant, house and room
                            // ids and the business type. A room without tenants only gets a toast.
                            new QtgAddArrearDialog(HouseDetailsActivity.this,"租客",model.getTenants().getTenantsInfo().getTenantsName(),model.getHouse().getHouseInfo().getBusinessType(),model.getTenants().getTenantsId(),model.getHouseId(),model.getId()).show(getSupportFragmentManager(), "QtgAddArrearDialog");
                        }else{
                            ToasterUtils.show("无租客不能进行此操作。");
                        }
                    }
                    break;
                case "4":
                    new RemarkDialog(model.getHouseId(),model.getId(),"","",new RemarkListener() {
                        @Override
                        public void endActivity(String string) {

                        }
                    }).show(getSupportFragmentManager(), "RemarkDialog");
                    break;
                case "5":
                // Codes 5 and 6 share one path. setDZT blocks "设为待转" or "设为待退" while a conflicting
                // state is set, the cancel labels pass, and the dialog receives the label. refresh
                // reloads the room when an EventBusModel from this dialog arrives with one of its
                // four messages.
                case "6":
                    if(setDZT(listLandlordButton.getName())){
                        new LandRoomToBeWithdrawnDialog(HouseDetailsActivity.this, model, listLandlordButton.getName(), model.getHouse().getHouseInfo().getBusinessType()).show(getSupportFragmentManager(), "LandRoomToBeWithdrawnDialog");
                    }
                    break;
                // Editing a tenant is refused, in this order, when the tenant's auth code denies
                // updates, the bill is paid (isPay 1) or the contract is signed (isSign 1). A null
                // auth code skips the first check. updateTenant then also requires isLease 1 and a
                // permission.
                case "21":
                    if(model.getTenants()!=null){
                        if(model.getTenants().getAuthCode()!=null) {
                            if(!model.getTenants().getAuthCode().isCanUpdateHouseTenants()){
                                ToasterUtils.show("无操作权限，请联系管理员");
                                return;
                            }
                        }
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
                // Renewal goes through the approval check with tag "3", and check-out below uses
                // tag "5". After a pass, renewal checks freeze first, while check-out only checks
                // that the room is leased before tenantCheckOut.
                case "22":
                    checkApprovals("3","trenewal",model.getIsFreeze());
                    break;
                case "23":
                    checkApprovals("5","checkout",model.getIsFreeze());
                    break;
                case "24":
                    // Discount needs the coupon permission and a tenant. A passed approval check
                    // with tag "9" opens AddDjqActivity with the tenant id and "详情" as msgResult.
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
                        // The repair form is prefilled from house info. leaseType 1 sends an empty
                        // room number; other lease types send model's room number, or an empty
                        // string when it has none.
                        RepairAddResultVo repairAddResultVo=new RepairAddResultVo();
                        repairAddResultVo.setBuilding(model.getHouse().getHouseInfo().getBuilding());
                        repairAddResultVo.setBusinessType(model.getHouse().getHouseInfo().getBusinessType());
                        repairAddResultVo.setDoorNumber(model.getHouse().getHouseInfo().getDoorNumber());
                        repairAddResultVo.setHousingId(model.getHouseId());
                        repairAddResultVo.setPropertyAdrr(model.getHouse().getHouseInfo().getPropertyId());
                        repairAddResultVo.setPropertyAdrrName(model.getHouse().getHouseInfo().getPropertyAddress());
                        repairAddResultVo.setRoomId(model.getId());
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
                        // The title extra comes from the no-argument setTitleResult, which is
                        // whatever tvTitle shows now. Codes 31 and 33 open the same screen and
                        // differ only in their permission and in the msg label.
                        startActivity(new Intent(HouseDetailsActivity.this, LandRoomDecZdxxJlActivity.class).putExtra("LandRoomListDecModel",model).putExtra("msg",listLandlordButton.getName()).putExtra("title",setTitleResult()));
                    }else{
                        ToasterUtils.show(getString(R.string.auth_tip));
                    }
                    break;
                case "32":
                    if(checkPermission("|agent_look_finance_arrears_record|")){
                        // Finance records need their own permission and are keyed by house id,
                        // room id and business type.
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
                    // Code 34 has no tenant or permission check. Code 35 needs a tenant and 36
                    // needs the contract permission; both open the same record screen with the
                    // button label as msg. model is passed under two extra names.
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
                    if(checkPermission("|agent_look_contract|")) {
                        startActivity(new Intent(HouseDetailsActivity.this, LandRoomDecQtJlActivity.class).putExtra("LandRoomListDecModel", model).putExtra("ListDecRoomModel", model).putExtra("msg",listLandlordButton.getName()).putExtra("butType",model.getHouse().getHouseInfo().getBusinessType()));
                    }else {
                        ToasterUtils.show(getString(R.string.auth_tip));
                    }
                    break;
                case "37":
                    // Repair and remark records open without any permission or tenant check, keyed
                    // by the house id and room id.
                    startActivity(new Intent(HouseDetailsActivity.this, RepairJlActivity.class).putExtra("housingId",model.getHouseId()).putExtra("businessType",model.getHouse().getHouseInfo().getBusinessType()).putExtra("roomId",model.getId()));
                    break;
                case "38":
                    startActivity(new Intent(HouseDetailsActivity.this, RemarkJlActivity.class).putExtra("housingId",model.getHouseId()).putExtra("roomId",model.getId()));
                    break;
            }
        }
    };

    /**
     * Writes every detail view from the given data: the bottom bar and sign-off entries, state
     * badges, house, product, landlord and tenant fields, and the four status icons. initData runs
     * it after setGuanjia, so the steward name and phone written here are what stay on screen.
     * Branches for missing tenant or product data leave their views as an earlier call set them.
     */
    private void setHouse(DetailsBean.DataBean model) {
        // For business types 10 and 12, the bottom bar and the deposit, contract and delivery
        // entries appear only when coreInfoPermission is exactly 1. A null or any other value
        // hides them and shows the see-house-code link, whose tap runs lookInfo. Every other type
        // always shows the bar.
        if (model.getHouse().getHouseInfo().getBusinessType() == 10 || model.getHouse().getHouseInfo().getBusinessType() == 12) {
            if (model.getCoreInfoPermission() != null) {
                if (model.getCoreInfoPermission() == 1) {
                    llBottom.setVisibility(View.VISIBLE);
                    roomListSqdjLl.setVisibility(View.VISIBLE);
                    roomListDzqyLl.setVisibility(View.VISIBLE);
                    roomListYzjgdLl.setVisibility(View.VISIBLE);
                    tvSeeHouseCode.setVisibility(View.GONE);

                    // The scroll view's bottom margin follows the bar: dp2px of 60 when the bar is
                    // shown and 0 when it is hidden, so the last content is neither covered nor
                    // followed by a blank strip.
                    ViewGroup.MarginLayoutParams marginParams1 = (ViewGroup.MarginLayoutParams) scrollView.getLayoutParams();
                    marginParams1.bottomMargin = DisplayUtil.dp2px(HouseDetailsActivity.this, 60.0F);
                    scrollView.setLayoutParams(marginParams1);
                } else {
                    llBottom.setVisibility(View.GONE);
                    roomListSqdjLl.setVisibility(View.GONE);
                    roomListDzqyLl.setVisibility(View.GONE);
                    roomListYzjgdLl.setVisibility(View.GONE);
                    tvSeeHouseCode.setVisibility(View.VISIBLE);

                    ViewGroup.MarginLayoutParams marginParams1 = (ViewGroup.MarginLayoutParams) scrollView.getLayoutParams();
                    marginParams1.bottomMargin = DisplayUtil.dp2px(HouseDetailsActivity.this, 0.0F);
                    scrollView.setLayoutParams(marginParams1);
                }
            } else {
                llBottom.setVisibility(View.GONE);
                roomListSqdjLl.setVisibility(View.GONE);
                roomListDzqyLl.setVisibility(View.GONE);
                roomListYzjgdLl.setVisibility(View.GONE);
                tvSeeHouseCode.setVisibility(View.VISIBLE);

                ViewGroup.MarginLayoutParams marginParams1 = (ViewGroup.MarginLayoutParams) scrollView.getLayoutParams();
                marginParams1.bottomMargin = DisplayUtil.dp2px(HouseDetailsActivity.this, 0.0F);
                scrollView.setLayoutParams(marginParams1);
            }
        } else {
            llBottom.setVisibility(View.VISIBLE);
            roomListSqdjLl.setVisibility(View.VISIBLE);
            roomListDzqyLl.setVisibility(View.VISIBLE);
            roomListYzjgdLl.setVisibility(View.VISIBLE);
            tvSeeHouseCode.setVisibility(View.GONE);

            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) scrollView.getLayoutParams();
            marginParams.bottomMargin = DisplayUtil.dp2px(HouseDetailsActivity.this, 60.0F);
            scrollView.setLayoutParams(marginParams);
        }

        // Pay-way, brokerage and other-fee rows are shown only for business type 12 and hidden for
        // every other type.
        if (model.getHouse().getHouseInfo().getBusinessType() == 12) {
            llPayWayAndFee.setVisibility(View.VISIBLE);
            llOtherFee.setVisibility(View.VISIBLE);
        }else {
            llPayWayAndFee.setVisibility(View.GONE);
            llOtherFee.setVisibility(View.GONE);
        }

        // isLease 0 shows "未租" with the vacancy-day text. Any other value shows "已租" and hides the
        // vacancy days.
        if (model.getIsLease() == 0) {
            tvState.setVisibility(View.VISIBLE);
            tvState.setText("未租");
            tvCumteVacancyDay.setVisibility(View.VISIBLE);
            tvState.getDelegate().setBackgroundColor(Color.parseColor("#FFFF9F40"));
        } else {
            tvState.setVisibility(View.VISIBLE);
            tvState.setText("已租");
            tvCumteVacancyDay.setVisibility(View.GONE);
            tvState.getDelegate().setBackgroundColor(Color.parseColor("#FF52B131"));
        }
        // The "免押成交" badge appears only for a tenant whose deal type is 10. A room without tenants
        // hides it.
        if (model.getTenants() != null) {
            if (model.getTenants().getTenantsLeaseInfo().getDealType() == 10) {
                tvDealType.setVisibility(View.VISIBLE);
                tvDealType.setText("免押成交");
            } else {
                tvDealType.setVisibility(View.GONE);
            }
        } else {
            tvDealType.setVisibility(View.GONE);
        }
        // leaseType 1 shows tvZz, 2 shows tvHz, and any other value hides both.
        if (model.getHouse().getHouseInfo().getLeaseType() == 1) {
            tvZz.setVisibility(View.VISIBLE);
            tvHz.setVisibility(View.GONE);
        } else if (model.getHouse().getHouseInfo().getLeaseType() == 2) {
            tvZz.setVisibility(View.GONE);
            tvHz.setVisibility(View.VISIBLE);
        } else {
            tvZz.setVisibility(View.GONE);
            tvHz.setVisibility(View.GONE);
        }
        // An empty business-type name hides the product tag; otherwise the tag shows that name.
        if (TextUtils.isEmpty(model.getHouse().getHouseInfo().getBusinessTypeName())){
            tvProductType.setVisibility(View.GONE);
        }else {
            tvProductType.setText(model.getHouse().getHouseInfo().getBusinessTypeName());
            tvProductType.setVisibility(View.VISIBLE);
        }

        if (model.getHouse() != null) {
            // Vacancy reads, for example, "已空置：12天" when cumteVacancyDay is 12. The three prices
            // go through convertToDouble with 0.0 as the fallback value passed in.
            tvCumteVacancyDay.setText("已空置：" + model.getCumteVacancyDay() + "天");
            tvPricingMoney.setText(ConvertUtil.convertToDouble(model.getPricingMoney(), 0.0) + "");
            tvLowPrice.setText(ConvertUtil.convertToDouble(model.getLowprice(), 0.0) + "");

            if (model.getHouse().getHouseInfo() != null) {
                houseInfo = model.getHouse().getHouseInfo();

                // The title is the house name plus the room number in 【】 when leaseType is not 1
                // and a room number exists. For example, house name "A" with room "3" and
                // leaseType 2 gives "A【3】", while leaseType 1 gives "A".
                String title = "";
                if (!TextUtils.isEmpty(houseInfo.getHouseName())) {
                    title += houseInfo.getHouseName();
                }
                if (houseInfo.getLeaseType() != 1 && !TextUtils.isEmpty(model.getRoomNumber())) {
                    title += "【" + model.getRoomNumber() + "】";
                }
                tvTitle.setText(title);

                // A missing address shows "无". That address is also the first part of the strings
                // guanjiaClick and setTitleResult(model) build.
                tvPropertyAliasAddress.setText(TextUtils.isEmpty(houseInfo.getPropertyAddress()) ? "无" : houseInfo.getPropertyAddress());
                // These two fields only ever have their visibility set to hidden here and never
                // back to visible, so a view hidden by an earlier load stays hidden after a reload
                // that has a value.
                if (!TextUtils.isEmpty(houseInfo.getAreaName())) {
                    tvAreaName.setText(houseInfo.getAreaName());
                } else {
                    tvAreaName.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(houseInfo.getPropertyAlias())) {
                    tvPropertyAlias.setText(houseInfo.getPropertyAlias());
                } else {
                    tvPropertyAlias.setVisibility(View.GONE);
                }

                // Store and group names are joined with no separator. Store "S" and group "G" show
                // as "SG", and if both are empty the text is blank.
                String str = "";
                if (!TextUtils.isEmpty(houseInfo.getStoreName())) {
                    str += houseInfo.getStoreName();
                }

                if (!TextUtils.isEmpty(houseInfo.getGroupName())) {
                    str += houseInfo.getGroupName();
                }
                tvStoreName.setText(str);

                // Room counts build a layout string. For example, bedroom 2, living room 1,
                // kitchen 1, bathroom 1 gives "2室1厅1厨1卫"; fun_handleShare1 builds the same string
                // for the share text.
                tvHx.setText(houseInfo.getBedroom() + "室" + houseInfo.getLivingRoom() + "厅" + houseInfo.getKitchen() + "厨" + houseInfo.getBathroom() + "卫");
                tvStairName.setText(TextUtils.isEmpty(houseInfo.getStairTypeName()) ? "无" : houseInfo.getStairTypeName());
                tvHouseTypeName.setText(TextUtils.isEmpty(houseInfo.getHouseTypeName()) ? "无" : houseInfo.getHouseTypeName());
                // Areas get "㎡" appended only when present. "89" shows "89㎡" and an empty value
                // shows "无".
                tvBuildingSpace.setText(TextUtils.isEmpty(houseInfo.getBuildingSpace()) ? "无" : houseInfo.getBuildingSpace() + "㎡");
                tvInsideSpace.setText(TextUtils.isEmpty(houseInfo.getInsideSpace()) ? "无" : houseInfo.getInsideSpace() + "㎡");
                tvCreateTime.setText(houseInfo.getCreateTime() + "");
                tvHouseCode.setText(houseInfo.getHouseCode());
                tvHouseCharacterName.setText(TextUtils.isEmpty(houseInfo.getHouseCharacterName()) ? "无" : houseInfo.getHouseCharacterName());
                tvHeatingModeName.setText(TextUtils.isEmpty(houseInfo.getHeatingModeName()) ? "无" : houseInfo.getHeatingModeName());
                tvPropertyCategoryName.setText(TextUtils.isEmpty(houseInfo.getPropertyCategoryName()) ? "无" : houseInfo.getPropertyCategoryName());
                // hasNaturalGas "1" shows "有", any other non-empty value shows "无", and an empty
                // value leaves the text blank.
                if (!TextUtils.isEmpty(houseInfo.getHasNaturalGas())) {
                    if (houseInfo.getHasNaturalGas().equals("1")) {
                        tvHasNaturalGas.setText("有");
                    } else {
                        tvHasNaturalGas.setText("无");
                    }
                } else {
                    tvHasNaturalGas.setText("");
                }
            }
            if (model.getHouse().getProductInfo() != null) {
                productInfo = model.getHouse().getProductInfo();

                // A null ensureDays hides the line; otherwise it reads "承诺期：N天".
                if (productInfo.getEnsureDays() != null) {
                    tvEnsureDay.setText("承诺期：" + productInfo.getEnsureDays() + "天");
                } else {
                    tvEnsureDay.setVisibility(View.GONE);
                }

                // Builds one HTML string from the fee list: only the codes heatingFee, hygieneFee
                // and propertyFee add a part, and other codes are skipped. Each part is a grey
                // label and a dark money-plus-unit value, with empty money or unit left out. The
                // heating and hygiene parts start with two non-breaking spaces.
                String strFee = "";
                if (productInfo.getFeeList() != null && !productInfo.getFeeList().isEmpty()){
                    for (int i = 0; i < productInfo.getFeeList().size(); i++) {
                        switch (productInfo.getFeeList().get(i).getCode()) {
                            case "heatingFee":
                                strFee += "<font><font color='#999999'>&nbsp;&nbsp;暖气费：</font><font color='#323233'>" +
                                        (TextUtils.isEmpty(productInfo.getFeeList().get(i).getMoney()) ? "" : productInfo.getFeeList().get(i).getMoney()) +
                                        (TextUtils.isEmpty(productInfo.getFeeList().get(i).getUnit()) ? "" : productInfo.getFeeList().get(i).getUnit()) +
                                        "</font></font>";
                                break;
                            case "hygieneFee":
                                strFee += "<font><font color='#999999'>&nbsp;&nbsp;卫生费：</font><font color='#323233'>" +
                                        (TextUtils.isEmpty(productInfo.getFeeList().get(i).getMoney()) ? "" : productInfo.getFeeList().get(i).getMoney()) +
                                        (TextUtils.isEmpty(productInfo.getFeeList().get(i).getUnit()) ? "" : productInfo.getFeeList().get(i).getUnit()) +
                                        "</font></font>";
                                break;
                            case "propertyFee":
                                strFee += "<font><font color='#999999'>物业费：</font><font color='#323233'>" +
                                        (TextUtils.isEmpty(productInfo.getFeeList().get(i).getMoney()) ? "" : productInfo.getFeeList().get(i).getMoney()) +
                                        (TextUtils.isEmpty(productInfo.getFeeList().get(i).getUnit()) ? "" : productInfo.getFeeList().get(i).getUnit()) +
                                        "</font></font>";
                                break;
                        }
                    }
                }
                // Html.fromHtml turns the font colour tags into styled text. With no fee list, the
                // text is set to empty.
                tvFee.setText(Html.fromHtml(strFee));
            }
            // The landlord block fills two sets of views, the main rows and the follow rows, from
            // the same steward, salesman and input-person fields.
            if (model.getHouse().getLandlordInfo() != null) {
                landlordInfo = model.getHouse().getLandlordInfo();

                //管家
                tvStewardName.setText(TextUtils.isEmpty(landlordInfo.getStewardName()) ? "未设置" : landlordInfo.getStewardName());
                // Phone fields default to "" or "无". callPhone rejects both, so tapping a missing
                // phone only shows a toast.
                tvStewardPhone.setText(TextUtils.isEmpty(landlordInfo.getStewardPhone()) ? "无" : landlordInfo.getStewardPhone());
                //带看人
                tvSalesmanName.setText(TextUtils.isEmpty(landlordInfo.getSalesmanName()) ? "无" : landlordInfo.getSalesmanName());
                tvSalesmanPhone.setText(TextUtils.isEmpty(landlordInfo.getSalesmanPhone()) ? "" : landlordInfo.getSalesmanPhone());
                //录入人
                tvInputPersonName.setText(TextUtils.isEmpty(landlordInfo.getInputPersonName()) ? "无" : landlordInfo.getInputPersonName());
                tvInputPersonPhone.setText(TextUtils.isEmpty(landlordInfo.getInputPersonPhone()) ? "" : landlordInfo.getInputPersonPhone());

                //管家
                tvStewardNameFollow.setText(TextUtils.isEmpty(landlordInfo.getStewardName()) ? "无" : landlordInfo.getStewardName());
                tvStewardPhoneFollow.setText(TextUtils.isEmpty(landlordInfo.getStewardPhone()) ? "无" : landlordInfo.getStewardPhone());
                //录入人
                tvInputPersonNameFollow.setText(TextUtils.isEmpty(landlordInfo.getInputPersonName()) ? "无" : landlordInfo.getInputPersonName());
                tvInputPersonPhoneFollow.setText(TextUtils.isEmpty(landlordInfo.getInputPersonPhone()) ? "" : landlordInfo.getInputPersonPhone());

                //带看人
                tvSalesmanNameFollow.setText(TextUtils.isEmpty(landlordInfo.getSalesmanName()) ? "无" : landlordInfo.getSalesmanName());
                tvSalesmanPhoneFollow.setText(TextUtils.isEmpty(landlordInfo.getSalesmanPhone()) ? "" : landlordInfo.getSalesmanPhone());
            }

            // The listed lease price falls back to 0.0 through convertToDouble in the same way as
            // the pricing and low prices above.
            tvLeasePrice.setText(ConvertUtil.convertToDouble(model.getLeasePrice(), 0.0) + "");
        }

        // Tenant fields are written only when tenants is non-null. On a reload without tenants,
        // these views keep the text from the previous tenant.
        if (model.getTenants() != null) {
            //租客信息
            tvTenantsName.setText(TextUtils.isEmpty(model.getTenants().getTenantsInfo().getTenantsName()) ? "无" : model.getTenants().getTenantsInfo().getTenantsName());
            tvIdType.setText(TextUtils.isEmpty(model.getTenants().getTenantsInfo().getIdTypeName()) ? "无" : model.getTenants().getTenantsInfo().getIdTypeName());
            tvIdCard.setText(TextUtils.isEmpty(model.getTenants().getTenantsInfo().getIdCard()) ? "无" : model.getTenants().getTenantsInfo().getIdCard());
            tvTenantPhone.setText(TextUtils.isEmpty(model.getTenants().getTenantsInfo().getPhone()) ? "" : model.getTenants().getTenantsInfo().getPhone());
            //租赁要素
            tvLeaseStartTime.setText(TextUtils.isEmpty(model.getTenants().getTenantsLeaseInfo().getLeaseStartTime()) ? "无" : model.getTenants().getTenantsLeaseInfo().getLeaseStartTime());
            tvLeaseEndTime.setText(TextUtils.isEmpty(model.getTenants().getTenantsLeaseInfo().getLeaseEndTime()) ? "无" : model.getTenants().getTenantsLeaseInfo().getLeaseEndTime());
            // The lease term joins the three counts. Limits 1, 6 and 0 show "1年6月0天".
            tvLeaseTime.setText(model.getTenants().getTenantsLeaseInfo().getLimitYear() + "年" + model.getTenants().getTenantsLeaseInfo().getLimitMonth() + "月" + model.getTenants().getTenantsLeaseInfo().getLimitDay() + "天");
            // Money fields append "元". "3000" shows "3000元", and an empty value shows just "元".
            tvDepositMoney.setText(TextUtils.isEmpty(model.getTenants().getTenantsLeaseInfo().getDepositMoney()) ? "元" : model.getTenants().getTenantsLeaseInfo().getDepositMoney() + "元");
            tvPaymentMethod.setText(TextUtils.isEmpty(model.getTenants().getTenantsLeaseInfo().getPaymentMethodName()) ? "无" : model.getTenants().getTenantsLeaseInfo().getPaymentMethodName());
            tvTenantLeasePrice.setText(TextUtils.isEmpty(model.getTenants().getTenantsLeaseInfo().getLeasePrice()) ? "无" : model.getTenants().getTenantsLeaseInfo().getLeasePrice());
            //其他信息
            tvCreateName.setText(TextUtils.isEmpty(model.getTenants().getTenantsInfo().getCreaterName()) ? "无" : model.getTenants().getTenantsInfo().getCreaterName());
            tvTenantSalesmanName.setText(TextUtils.isEmpty(model.getTenants().getTenantsInfo().getSalesmanName()) ? "无" : model.getTenants().getTenantsInfo().getSalesmanName());
            tvTenantCreateTime.setText(TextUtils.isEmpty(model.getTenants().getTenantsInfo().getCreateTime()) ? "无" : model.getTenants().getTenantsInfo().getCreateTime());
            tvCreatePhone.setText(TextUtils.isEmpty(model.getTenants().getTenantsInfo().getCreaterPhone()) ? "" : model.getTenants().getTenantsInfo().getCreaterPhone());
            tvCreaterStoreName.setText(TextUtils.isEmpty(model.getTenants().getTenantsInfo().getCreaterStoreName()) ? "无" : model.getTenants().getTenantsInfo().getCreaterStoreName());

            tvTenantsServiceMoney.setText(TextUtils.isEmpty(model.getTenants().getTenantsLeaseInfo().getServiceMoney()) ? "元" : model.getTenants().getTenantsLeaseInfo().getServiceMoney() + "元");
            // The same tenant lease price fills two views: blank here when missing, "无" in
            // tvTenantLeasePrice.
            tvSjPrice.setText(TextUtils.isEmpty(model.getTenants().getTenantsLeaseInfo().getLeasePrice()) ? "" : model.getTenants().getTenantsLeaseInfo().getLeasePrice());
            tvContractNature.setText(TextUtils.isEmpty(model.getTenants().getTenantsLeaseInfo().getTenantsContractNatureName()) ? "无" : model.getTenants().getTenantsLeaseInfo().getTenantsContractNatureName());
            // This calls the private getString(DetailsBean.DataBean) overload below, not the
            // Context resource lookup.
            tvPayTime.setText(getString(model));

            tvUrgentName.setText(TextUtils.isEmpty(model.getTenants().getTenantsInfo().getUrgentName()) ? "无" : model.getTenants().getTenantsInfo().getUrgentName());
            tvUrgentPhone.setText(TextUtils.isEmpty(model.getTenants().getTenantsInfo().getUrgentPhone()) ? "" : model.getTenants().getTenantsInfo().getUrgentPhone());

            tvCreditCardNumber.setText(TextUtils.isEmpty(model.getTenants().getTenantsInfo().getTenantsCreditCardNumber()) ? "无" : model.getTenants().getTenantsInfo().getTenantsCreditCardNumber());
            tvCreditCardBank.setText(TextUtils.isEmpty(model.getTenants().getTenantsInfo().getTenantsCreditCardBank()) ? "无" : model.getTenants().getTenantsInfo().getTenantsCreditCardBank());
            tvWithHoldCardNumber.setText(TextUtils.isEmpty(model.getTenants().getTenantsInfo().getTenantsWithholdCardNumber()) ? "无" : model.getTenants().getTenantsInfo().getTenantsWithholdCardNumber());
            tvWithHoldCardBank.setText(TextUtils.isEmpty(model.getTenants().getTenantsInfo().getTenantsWithholdCardBank()) ? "无" : model.getTenants().getTenantsInfo().getTenantsWithholdCardBank());
            //收款支出
            tvDepositPayTypeName.setText(TextUtils.isEmpty(model.getTenants().getTenantsLeaseInfo().getDepositPayTypeName()) ? "无" : model.getTenants().getTenantsLeaseInfo().getDepositPayTypeName());
            tvDepositFreeResultName.setText(TextUtils.isEmpty(model.getTenants().getTenantsLeaseInfo().getDepositPayFreeResultName()) ? "无" : model.getTenants().getTenantsLeaseInfo().getDepositPayFreeResultName());
            // The cost adapter is replaced only for a non-empty list, with a fresh
            // LinearLayoutManager each time.
            if (model.getTenants().getTenantsOtherInfo().getOtherCostList() != null && !model.getTenants().getTenantsOtherInfo().getOtherCostList().isEmpty()){
                collectPayCostAdapter = new HouseDetailsPayAdapter(model.getTenants().getTenantsOtherInfo().getOtherCostList(), this, R.layout.adapter_collect_pay_cost);
                mRvPayToLandlord.setLayoutManager(new LinearLayoutManager(this));
                mRvPayToLandlord.setAdapter(collectPayCostAdapter);
            }
            // An empty remark clears the text rather than showing "无".
            tvSubRemark.setText(!TextUtils.isEmpty(model.getTenants().getTenantsOtherInfo().getRemark()) ? model.getTenants().getTenantsOtherInfo().getRemark() : "");
        }

        //交割单签署状态
        if (model.getDeliveryDetail() != null) {
            // Delivery state "00" shows the unsigned icon and "99" the signed icon. Any other
            // state leaves the icon from before. No delivery detail at all shows unsigned.
            if (model.getDeliveryDetail().getState().equals("00")) {
                GlideUtils.loadCommonImage(HouseDetailsActivity.this, R.mipmap.icon_details_jgd_unsign, jgdImg);
            } else if (model.getDeliveryDetail().getState().equals("99")) {
                GlideUtils.loadCommonImage(HouseDetailsActivity.this, R.mipmap.icon_details_jgd_sign, jgdImg);
            }
        } else {
            GlideUtils.loadCommonImage(HouseDetailsActivity.this, R.mipmap.icon_details_jgd_unsign, jgdImg);
        }

        //定金状态
        if (model.getEmoneyStatus() == 1) {
            GlideUtils.loadCommonImage(HouseDetailsActivity.this, R.mipmap.icon_details_dj_yd, djImg);
        } else if (model.getEmoneyStatus() == 2) {
            GlideUtils.loadCommonImage(HouseDetailsActivity.this, R.mipmap.icon_details_dj_xd, djImg);
        } else {
            GlideUtils.loadCommonImage(HouseDetailsActivity.this, R.mipmap.icon_details_dj_wd, djImg);
        }
        //合同签署状态
        if (model.getTenants() != null) {
            if (model.getTenants().getIsSign() == 1) {
                GlideUtils.loadCommonImage(HouseDetailsActivity.this, R.mipmap.icon_details_ht_sign, htImg);
            } else {
                GlideUtils.loadCommonImage(HouseDetailsActivity.this, R.mipmap.icon_details_ht_unsign, htImg);
            }
        } else {
            GlideUtils.loadCommonImage(HouseDetailsActivity.this, R.mipmap.icon_details_ht_unsign, htImg);
        }
        //门锁类型
        if (model.getHouse().getHouseInfo().getLeaseType() == 2) {
            if (model.getLockType() != null && model.getLockType() == 0) {
                GlideUtils.loadCommonImage(HouseDetailsActivity.this, R.mipmap.icon_details_lock, msImg);
            } else {
                GlideUtils.loadCommonImage(HouseDetailsActivity.this, R.mipmap.icon_details_bind_lock, msImg);
            }
        } else {
            if (model.getHouse().getHouseInfo().getAbroadLockType() != null && model.getHouse().getHouseInfo().getAbroadLockType() == 0) {
                GlideUtils.loadCommonImage(HouseDetailsActivity.this, R.mipmap.icon_details_lock, msImg);
            } else {
                GlideUtils.loadCommonImage(HouseDetailsActivity.this, R.mipmap.icon_details_bind_lock, msImg);
            }
        }

        if (model.getHouse().getProductInfo() != null) {
            if (TextUtils.isEmpty(model.getHouse().getProductInfo().getTenantsPaymentMethodName())) {
                tvPayWay.setText("无");
            } else {
                tvPayWay.setText(model.getHouse().getProductInfo().getTenantsPaymentMethodName());
            }
            // An empty landlord brokerage fee shows "0元"; a value "500" shows "500元".
            if (TextUtils.isEmpty(model.getHouse().getProductInfo().getLandlordBrokerageFee())) {
                tvLandlordBrokerageFee.setText("0元");
            } else {
                tvLandlordBrokerageFee.setText(model.getHouse().getProductInfo().getLandlordBrokerageFee() + "元");
            }
        }
    }


    /**
     * Turns the tenant's dateSetType into payment-timing text. Type 0 with advanceDay 5 gives
     * "账单前提前付租5天", type 1 gives the after-bill form, type 2 with 15 gives "固定缴费时间15号", type 3
     * gives fixed text, and anything else gives "". It reads tenants without a null check, and
     * setHouse calls it only inside its tenant branch.
     */
    private String getString(DetailsBean.DataBean model) {
        if (model.getTenants().getTenantsLeaseInfo().getDateSetType() == 0) {
            return "账单前提前付租" + model.getTenants().getTenantsLeaseInfo().getAdvanceDay() + "天";
        } else if (model.getTenants().getTenantsLeaseInfo().getDateSetType() == 1) {
            return "账单后延后付租" + model.getTenants().getTenantsLeaseInfo().getAdvanceDay() + "天";
        } else if (model.getTenants().getTenantsLeaseInfo().getDateSetType() == 2) {
            return "固定缴费时间" + model.getTenants().getTenantsLeaseInfo().getAdvanceDay() + "号";
        } else if (model.getTenants().getTenantsLeaseInfo().getDateSetType() == 3) {
            return "广深掐头去尾";
        } else {
            return "";
        }
    }



    /**
     * Finds the views, wires click, refresh and scroll listeners, hides the floor-price block
     * without permission, builds the tab lists and applies the immersive bar. It loads no room
     * data; the first load comes from onResume.
     */
    @Override
    protected void initView() {
        // EventBus throws if the same subscriber registers twice, hence the guard. onDestroy
        // unregisters with the matching check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Share helper for the WeChat share actions. fun_handleShare1 asks it whether sharing is
        // supported before building a link.
        weChatShareUtils = WeChatShareUtils.getInstance(this);
        toolbar = findViewById(R.id.toolbar);
        imgBack = findViewById(R.id.ib_back);
        toolbarTitle = findViewById(R.id.toolbar_titletv);
        smartRefresh = findViewById(R.id.smart_refresh);
        smartRefresh.setOnRefreshLoadMoreListener(this);
        // Load-more is switched off, so only onRefresh can come from the refresh layout.
        smartRefresh.setEnableLoadMore(false);
        mRvPayToLandlord = findViewById(R.id.rv_pay_to_landlord);
        scrollView = findViewById(R.id.scroll_view);
        topLayout = findViewById(R.id.top_layout);
        roomListAddImageLl = findViewById(R.id.ll_add_pictures);

        ibShare = findViewById(R.id.ib_share);
        rtVideo = findViewById(R.id.rt_video);
        rtPicture = findViewById(R.id.rt_picture);
        landRoomDecDefaultIv = findViewById(R.id.land_room_dec_default_iv);
        landRoomDecBanner = findViewById(R.id.land_room_dec_banner);
        roomListAddImageIv = findViewById(R.id.room_list_add_image_iv);
        roomListFjzpTv = findViewById(R.id.room_list_fjzp_tv);
        roomListZjzpTv = findViewById(R.id.room_list_zjzp_tv);
        roomListZpLl = findViewById(R.id.room_list_zp_ll);
        tvTitle = findViewById(R.id.tv_title);
        llLookOther = findViewById(R.id.ll_look_other);
        tvState = findViewById(R.id.tv_state);
        tvZz = findViewById(R.id.tv_zz);
        tvHz = findViewById(R.id.tv_hz);
        tvProductType = findViewById(R.id.tv_product_type);
        tvAreaName = findViewById(R.id.tv_area_name);
        tvPropertyAlias = findViewById(R.id.tv_property_alias);
        tvCumteVacancyDay = findViewById(R.id.tv_cumtevacancy_day);
        tvEnsureDay = findViewById(R.id.tv_ensure_day);
        tvPropertyAliasAddress = findViewById(R.id.tv_property_alias_address);
        tvPricingMoney = findViewById(R.id.tv_pricing_money);
        tvLowPrice = findViewById(R.id.tv_low_price);
        llAddress = findViewById(R.id.address_ll);
        tvStewardPhone = findViewById(R.id.tv_steward_phone);
        tvStewardName = findViewById(R.id.tv_steward_name);
        tvHx = findViewById(R.id.tv_hx);
        tvStoreName = findViewById(R.id.tv_store_name);
        tvStairName = findViewById(R.id.tv_stair_name);
        tvHouseTypeName = findViewById(R.id.tv_house_type_name);
        tvBuildingSpace = findViewById(R.id.tv_building_space);
        tvInsideSpace = findViewById(R.id.tv_inside_space);
        tvSalesmanName = findViewById(R.id.tv_salesman_name);
        tvSalesmanPhone = findViewById(R.id.tv_salesman_phone);
        tvInputPersonName = findViewById(R.id.tv_input_person_name);
        tvInputPersonPhone = findViewById(R.id.tv_input_person_phone);
        tvCreateTime = findViewById(R.id.tv_create_time);
        tvHouseCode = findViewById(R.id.tv_house_code);
        tvHouseCharacterName = findViewById(R.id.tv_house_character_name);
        tvIdType = findViewById(R.id.tv_id_type);
        tvTenantsName = findViewById(R.id.tv_tenants_name);
        tvSubRemark = findViewById(R.id.tv_sub_remark);
        tvLeasePrice = findViewById(R.id.tv_lease_price);
        llLookLandlord = findViewById(R.id.ll_look_landlord);

        ll_actions_zero_iv = findViewById(R.id.ll_actions_zero_iv);
        ll_actions_one_iv = findViewById(R.id.ll_actions_one_iv);
        ll_actions_two_iv = findViewById(R.id.ll_actions_two_iv);
        rvActionButtons = findViewById(R.id.rv_action_buttons);
        llActionButtons = findViewById(R.id.ll_action_buttons);
        llAddButtons = findViewById(R.id.ll_add_buttons);
        llRecordButtons = findViewById(R.id.ll_record_buttons);
        llButtonsView = findViewById(R.id.ll_buttons_view);

        room_dj_ll = findViewById(R.id.room_dj_ll);
        room_dj_and_gj_ll = findViewById(R.id.room_dj_and_gj_ll);

        llZnms = findViewById(R.id.ll_znms);
        tvIdCard = findViewById(R.id.tv_id_card);
        tvTenantPhone = findViewById(R.id.tv_tenant_phone);
        tvLeaseStartTime = findViewById(R.id.tv_lease_start_time);
        tvLeaseTime = findViewById(R.id.tv_lease_time);
        tvLeaseEndTime = findViewById(R.id.tv_lease_end_time);
        tvDepositMoney = findViewById(R.id.tv_deposit_money);
        tvPaymentMethod = findViewById(R.id.tv_payment_method);
        tvTenantLeasePrice = findViewById(R.id.tv_tenant_lease_price);
        tvCreateName = findViewById(R.id.tv_create_name);
        tvTenantSalesmanName = findViewById(R.id.tv_tenant_salesman_name);
        tvTenantCreateTime = findViewById(R.id.tv_tenants_create_time);
        tvCreatePhone = findViewById(R.id.tv_create_phone);
        tvCreaterStoreName = findViewById(R.id.tv_creater_store_name);
        tvTenantsServiceMoney = findViewById(R.id.tv_tenants_service_money);

        roomListDzqyLl = findViewById(R.id.room_list_dzqy_ll);
        tvOtherFeel = findViewById(R.id.tv_other_fee);
        tvSjPrice = findViewById(R.id.tv_sj_price);
        llLeasePrice = findViewById(R.id.ll_lease_price);
        roomDjAndGjLlNew = findViewById(R.id.room_dj_and_gj_ll_new);
        tvContractNature = findViewById(R.id.tv_contract_nature);
        tvPayTime = findViewById(R.id.tv_pay_time);
        roomListSqdjLl = findViewById(R.id.room_list_sqdj_ll);
        htImg = findViewById(R.id.icon_ht_img);
        jgdImg = findViewById(R.id.icon_jgd_img);
        tvXd = findViewById(R.id.tv_xd);
        roomListYzjgdLl = findViewById(R.id.room_list_yzjgd_ll);
        djImg = findViewById(R.id.icon_dj_img);
        tvDealType = findViewById(R.id.tv_deal_type);
        msImg = findViewById(R.id.icon_ms_img);
        tvUrgentName = findViewById(R.id.tv_urgent_name);
        tvUrgentPhone = findViewById(R.id.tv_urgent_phone);
        llBottom = findViewById(R.id.ll_bottom);
        blurView = findViewById(R.id.blur_view);
        tvStewardNameFollow = findViewById(R.id.tv_steward_name_follow);
        tvStewardPhoneFollow = findViewById(R.id.tv_steward_phone_follow);
        tvInputPersonNameFollow = findViewById(R.id.tv_input_person_name_follow);
        tvInputPersonPhoneFollow = findViewById(R.id.tv_input_person_phone_follow);
        tvSalesmanNameFollow = findViewById(R.id.tv_salesman_name_follow);
        tvSalesmanPhoneFollow = findViewById(R.id.tv_salesman_phone_follow);
        linAddFollow = findViewById(R.id.lin_add_follow);
        llPayWayAndFee = findViewById(R.id.ll_payway_and_fee);
        tvPayWay = findViewById(R.id.tv_pay_way);
        tvPayWayTitle = findViewById(R.id.tv_pay_way_title);
        tvLandlordBrokerageFee = findViewById(R.id.tv_landlord_brokerage_fee);
        tvLandlordBrokerageFeeTitle = findViewById(R.id.tv_landlord_brokerage_fee_title);
        tvHeatingModeName = findViewById(R.id.tv_heating_mode_name);
        tvPropertyCategoryName = findViewById(R.id.tv_property_category_name);
        tvHasNaturalGas = findViewById(R.id.tv_hasNatural_gas);
        tvSeeHouseCode = findViewById(R.id.tv_see_house_code);
        tvCreditCardNumber = findViewById(R.id.tv_credit_card_number);
        tvCreditCardBank = findViewById(R.id.tv_credit_card_bank);
        tvDepositPayTypeName = findViewById(R.id.tv_deposit_pay_type_name);
        tvDepositFreeResultName = findViewById(R.id.tv_deposit_free_result_name);
        tvWithHoldCardNumber = findViewById(R.id.tv_withhold_card_number);
        tvWithHoldCardBank = findViewById(R.id.tv_withhold_card_bank);
        llOtherFee = findViewById(R.id.ll_other_fee);
        tvFee = findViewById(R.id.tv_fee);

        // The floor/guide price block is only shown with the matching permission
        if (!checkMainPermission("|agent_room_floor_price|")) {
            room_dj_and_gj_ll.setVisibility(View.GONE);
        } else {
            room_dj_and_gj_ll.setVisibility(View.VISIBLE);
        }

        // Every listed view routes to onClick, which switches on the view id. An id with a case
        // there but missing from this list never reaches it.
        setOnclickListeners(this, roomListAddImageLl, ibShare, rtVideo, rtPicture, roomListFjzpTv, roomListZjzpTv
                , tvStewardPhone, tvSalesmanPhone, tvInputPersonPhone, roomListAddImageIv, llLookOther, imgBack,
                llAddress, tvStewardName, llLookLandlord, llRecordButtons, llActionButtons, llAddButtons,
                room_dj_ll, room_dj_and_gj_ll, llZnms, roomListDzqyLl, llButtonsView, tvOtherFeel, tvCreatePhone, llLeasePrice,
                roomDjAndGjLlNew, tvStewardName, tvTenantPhone, roomListSqdjLl, roomListYzjgdLl, tvUrgentPhone
                , blurView, tvStewardPhoneFollow, tvInputPersonPhoneFollow, tvSalesmanPhoneFollow, linAddFollow, tvSeeHouseCode);

        // Built after the views are found, because setRoundTextView and setPictureTextView index
        // into these lists.
        roundTextViewList = new ArrayList<>();
        roundTextViewList.add(rtPicture);
        roundTextViewList.add(rtVideo);

        pictureTextViewList = new ArrayList<>();
        pictureTextViewList.add(roomListFjzpTv);
        pictureTextViewList.add(roomListZjzpTv);

        // Runs after toolbar is found, because titleBar pads that view for the status bar.
        setImmersionBar();

        // Fade the toolbar in while scrolling and switch the title and back icon colors past the header
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // The white background's alpha scales with scrollY divided by (toolbar height +
                // header height − 400), and changeAlpha caps it at 255. For example, with heights
                // 150 and 650 the divisor is 400, so scrollY 200 gives scale 0.5 and alpha 127.
                toolbar.setBackgroundColor(changeAlpha(getResources().getColor(R.color.white), Math.abs(scrollY * 1.0f) / (toolbar.getHeight() + topLayout.getHeight() - 400)));
                my_scroll = scrollY;
                // At 580 px of scroll or more the title turns black and the back icon dark; below
                // that both are white. The icon is reloaded through Glide on every scroll event.
                if (scrollY >= 580) {
                    toolbarTitle.setTextColor(getResources().getColor(R.color.black));
                    Glide.with(HouseDetailsActivity.this).load(R.mipmap.back_logo_black).into(imgBack);
                } else {
                    toolbarTitle.setTextColor(getResources().getColor(R.color.white));
                    Glide.with(HouseDetailsActivity.this).load(R.mipmap.back_logo_white).into(imgBack);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Reloading on each resume is what shows changes made in the screens this one launches.
        // The skip is used once and then cleared.
        super.onResume();
        if (!isSetGj){
            initData();
        }else {
            isSetGj = false;
        }
    }


    /**
     * Reloads only when result is "LandRoomListDecDjDialog" and the message is "finishDj" or
     * "finish". The "TenantRenewalActivity" case does nothing, and other results are ignored.
     */
    @Subscribe
    public void refreshData(LandlordDetailsEventBusModel msg) {
        switch (msg.getResult()) {
            case "LandRoomListDecDjDialog":
                if (msg.getMsg().equals("finishDj") || msg.getMsg().equals("finish")) {
                    initData();
                }
                break;
            case "TenantRenewalActivity":
                break;
        }
    }


    /**
     * 内容更新
     **/
    @Subscribe
    public void refresh(EventBusModel msg) {
        // Only the withdraw dialog's result reloads the room, and only for its four exact save or
        // cancel messages. Every other result or message is ignored.
        switch (msg.getResult()) {
            case "LandRoomToBeWithdrawnDialog":
                if (msg.getMsg().equals("保存待转") || msg.getMsg().equals("取消待转") || msg.getMsg().equals("保存待退") || msg.getMsg().equals("取消待退")) {
                    initData();
                }
                break;
        }
    }


    /**
     *设置管家
     * */
    @Subscribe
    public void getUser(UserSelectEvent event){
        // Turns the chosen user into an IdNameVO. It only refreshes the steward dialog's data in
        // mode 1 or 3 and does not show the dialog; the room was not reloaded meanwhile because
        // isSetGj made onResume skip it.
        IdNameVO idNameVO = new IdNameVO();
        idNameVO.setName(event.getUserVO().getUserName());
        idNameVO.setId(event.getUserVO().getId());
        idNameVO.setPhone(event.getUserVO().getPhone());
        if (event.getType() == 1){
            setGjDialog.SetGjDialogData(!TextUtils.isEmpty(model.getHouse().getHouseInfo().getPropertyAddress()) ? model.getHouse().getHouseInfo().getPropertyAddress() :"",oldGj,idNameVO,1);
        }else {
            setGjDialog.SetGjDialogData(!TextUtils.isEmpty(model.getHouse().getHouseInfo().getPropertyAddress()) ? model.getHouse().getHouseInfo().getPropertyAddress() :"",oldGj,idNameVO,3);
        }
    }


    /**
     * Fetches the room by the roomId extra and, on a 200 reply, replaces model and rebuilds media
     * lists, steward, buttons, media tab and all views in that order. A reply that cannot be
     * parsed, a non-200 code or a network failure shows a toast and finishes the activity.
     */
    private void initData() {
        roomId = getIntent().getStringExtra("roomId");
        HashMap<String, Object> hmap = new HashMap<>();
        {
            // The request body is the JSON object {"roomId": ...}; a missing extra is put in as
            // null.
            hmap.put("roomId", roomId);
        }
        String contact_json = new Gson().toJson(hmap);
        HttpUtils.post(this, HttpUrlAll.getRoomDetails(), contact_json, new HttpCallBack() {
            @Override
            public void OnSucceess(String data) {
                // The refresh indicator is closed first on every path, success or failure.
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                LogUtils.getInstance().LogShowFenDuan("房间详情 ",data);
                DetailsBean chargeOffInListBean = new Gson().fromJson(data, DetailsBean.class);
                // The screen cannot render without data, so an unparsable reply closes it, even
                // when the load came from pull-to-refresh.
                if (chargeOffInListBean == null) {
                    ToasterUtils.show("网络访问失败");
                    finish();
                    return;
                }
                // 数据成功
                if ("200".equals(chargeOffInListBean.getCode())) {
                    model = chargeOffInListBean.getData();
                    //查看图片
                    roomPicture.clear();
                    roomVideo.clear();
                    if (model.getPictureList() != null && !model.getPictureList().isEmpty()) {
                        for (int i = 0; i < model.getPictureList().size(); i++) {
                            if (model.getPictureList().get(i).getPictureType() == 1){
                                if (isHttpOrHttps(model.getPictureList().get(i).getPictureUrl())){
                                    roomPicture.add(model.getPictureList().get(i).getPictureUrl());
                                }
                            }else if (model.getPictureList().get(i).getPictureType() == 2){
                                if (isHttpOrHttps(model.getPictureList().get(i).getPictureUrl())){
                                    roomVideo.add(model.getPictureList().get(i).getPictureUrl());
                                }
                            }
                        }
                    }
                    //查看身份证照片
                    idPicture.clear();
                    if (model.getTenants() != null && model.getTenants().getTenantsInfo() != null){
                        // The ID-card photos are refilled only when tenant info is present. URLs
                        // here are taken without the http/https check.
                        if (model.getTenants().getTenantsInfo().getIdCardList() != null && ! model.getTenants().getTenantsInfo().getIdCardList().isEmpty()){
                            for (int j = 0; j < model.getTenants().getTenantsInfo().getIdCardList().size(); j++) {
                                idPicture.add(model.getTenants().getTenantsInfo().getIdCardList().get(j).getPictureUrl());
                            }
                        }
                    }
                    //查看图片或者视频
                    if (msgTenant.equals("pic")) {
                        // "pic" forces the picture tab and "video" the video tab. Otherwise Pos
                        // becomes 0 whenever any media exists, and with no media it keeps its
                        // previous value, so the last tab stays selected.
                        Pos = 0;
                    }else if (msgTenant.equals("video")) {
                        Pos = 1;
                    }else {
                        if ((roomVideo != null && !roomVideo.isEmpty()) && (roomPicture != null && !roomPicture.isEmpty())){
                            Pos = 0;
                        }else if (roomVideo != null && !roomVideo.isEmpty()){
                            Pos = 0;
                        }else if (roomPicture != null && roomPicture.size() > 0){
                            Pos = 0;
                        }
                    }
                    // setGuanjia must run before setHouse: it sets oldGj, which the steward dialog
                    // needs, and setHouse then writes the final steward text. setButtonContent has
                    // to see the new model before any button grid is built.
                    setGuanjia();
                    setButtonContent();
                    setRoundTextView(Pos);
                    setHouse(model);
                } else {
                    ToasterUtils.show(chargeOffInListBean.getMessage());
                    finish();
                }
            }

            @Override
            public void OnFailed() {
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                ToasterUtils.show("网络连接出错");
                finish();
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


    /**
     * 设置按钮列表
     **/
    private void setButtonContent() {
        // Clears and refills the three lists from model. Labels switch between set and cancel
        // forms on status 2, tenant expectOutType 1 and isFreeze 1, and setDZT and toBeWithDj key
        // on these exact labels. setButtons builds the grid from these lists, so a grid opened
        // after a reload shows the new labels.
        addButttonList.clear();
        actionButttonList.clear();
        recordButttonList.clear();
        addButttonList.add(new ListLandlordButton("1", "添加租客"));
        if (model.getStatus() != null && model.getStatus() == 2) {
            //待转
            addButttonList.add(new ListLandlordButton("5", "取消待转"));
        } else {
            addButttonList.add(new ListLandlordButton("5", "设为待转"));
        }
        if (model.getTenants() != null) {
            //是否为待退
            if (model.getTenants().getExpectOutType() != null && model.getTenants().getExpectOutType() == 1) {
                //待退
                addButttonList.add(new ListLandlordButton("6", "取消待退"));
            } else {
                addButttonList.add(new ListLandlordButton("6", "设为待退"));
            }
        } else {
            addButttonList.add(new ListLandlordButton("6", "设为待退"));
        }
        //冻结
        if (model.getIsFreeze() == 1) {
            addButttonList.add(new ListLandlordButton("2", "取消冻结"));
        } else {
            addButttonList.add(new ListLandlordButton("2", "设为冻结"));
        }
        addButttonList.add(new ListLandlordButton("3", "添加欠款"));
        addButttonList.add(new ListLandlordButton("4", "添加备注"));
        actionButttonList.add(new ListLandlordButton("21", "修改租客"));
        // Business type 12 gets no renewal or check-out buttons, so codes 22 and 23 cannot be
        // reached for it.
        if (model.getHouse().getHouseInfo().getBusinessType() != 12) {
            actionButttonList.add(new ListLandlordButton("22", "租客续约"));
            actionButttonList.add(new ListLandlordButton("23", "租客退房"));
        }
        actionButttonList.add(new ListLandlordButton("24", "优惠活动"));
        actionButttonList.add(new ListLandlordButton("25", "添加维修"));
        recordButttonList.add(new ListLandlordButton("31", "应收账单"));
        recordButttonList.add(new ListLandlordButton("32", "财务流水"));
        recordButttonList.add(new ListLandlordButton("33", "退换转续"));
        recordButttonList.add(new ListLandlordButton("34", "定金记录"));
        recordButttonList.add(new ListLandlordButton("35", "优惠活动"));
        recordButttonList.add(new ListLandlordButton("36", "电子合同"));
        recordButttonList.add(new ListLandlordButton("37", "维修记录"));
        recordButttonList.add(new ListLandlordButton("38", "备注记录"));
    }


    /**
     * 设置图片视频标签
     **/
    private void setRoundTextView(int i) {
        // Highlights tab i with a white background and dark text, while the other tab gets a
        // transparent background and white text. It then resets the media views and rebuilds them
        // for the chosen tab.
        Pos = i;
        for (int j = 0; j < roundTextViewList.size(); j++) {
            roundTextViewList.get(j).getDelegate().setBackgroundColor(j == i ? Color.parseColor("#FFFFFFFF") : Color.parseColor("#00FFFFFF"));
            roundTextViewList.get(j).setTextColor(j == i ? Color.parseColor("#FF323233") : Color.parseColor("#FFFFFFFF"));
        }
        landRoomDecDefaultIv.setVisibility(View.GONE);
        landRoomDecBanner.setVisibility(View.GONE);
        roomListAddImageIv.setVisibility(View.VISIBLE);
        roomListAddImageLl.setVisibility(View.GONE);
        // Tab 0 shows the photo sub-tabs and reapplies PicPos, which picks the banner source. Tab
        // 1 shows the video banner, or the placeholder and add button when there is no video.
        if (i == 0) {
            roomListZpLl.setVisibility(View.VISIBLE);
            if (PicPos == 0) {
                setPictureTextView(0);
            } else {
                setPictureTextView(1);
            }
        } else {
            roomListZpLl.setVisibility(View.GONE);
            if (roomVideo != null && !roomVideo.isEmpty()) {
                landRoomDecBanner.setVisibility(View.VISIBLE);
                setBanner(roomVideo, "视频");
            } else {
                roomListAddImageLl.setVisibility(View.VISIBLE);
                landRoomDecDefaultIv.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * 设置图片
     **/
    private void setPictureTextView(int i) {
        // PicPos 0 shows room pictures and any other value shows ID-card pictures, each in the
        // banner. An empty source shows the default image and the add-picture layout instead.
        PicPos = i;
        for (int j = 0; j < pictureTextViewList.size(); j++) {
            pictureTextViewList.get(j).getDelegate().setBackgroundColor(j == i ? Color.parseColor("#FFFFFFFF") : Color.parseColor("#00FFFFFF"));
            pictureTextViewList.get(j).setTextColor(j == i ? Color.parseColor("#FF323233") : Color.parseColor("#FFFFFFFF"));
        }
        landRoomDecDefaultIv.setVisibility(View.GONE);
        landRoomDecBanner.setVisibility(View.GONE);
        roomListAddImageIv.setVisibility(View.VISIBLE);
        roomListAddImageLl.setVisibility(View.GONE);
        if (PicPos == 0) {
            if (roomPicture != null && !roomPicture.isEmpty()) {
                landRoomDecBanner.setVisibility(View.VISIBLE);
                roomListAddImageIv.setVisibility(View.VISIBLE);
                setBanner(roomPicture, "照片");
            } else {
                landRoomDecDefaultIv.setVisibility(View.VISIBLE);
                roomListAddImageLl.setVisibility(View.VISIBLE);
            }
        } else {
            if (!idPicture.isEmpty()) {
                landRoomDecBanner.setVisibility(View.VISIBLE);
                roomListAddImageIv.setVisibility(View.VISIBLE);
                setBanner(idPicture, "照片");
            } else {
                landRoomDecDefaultIv.setVisibility(View.VISIBLE);
                roomListAddImageLl.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * 设置banner
     **/
    private void setBanner(List<String> mList, String msg) {
        // A new adapter is built on every call, labelled "照片" or "视频". The banner is tied to this
        // activity's lifecycle and given a circle indicator.
        bannerDefaultAdapter = new BannerDefaultAdapter(mList, HouseDetailsActivity.this, msg);
        landRoomDecBanner.setAdapter(bannerDefaultAdapter).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(HouseDetailsActivity.this));
    }


    /**
     * 根据比例调整透明度
     */
    public int changeAlpha(int origColor, float scale) {
        // Keeps the colour's RGB and scales only its alpha. With white (alpha 255) and scale 0.5,
        // the result has alpha 127.
        int red = Color.red(origColor);
        int green = Color.green(origColor);
        int blue = Color.blue(origColor);
        int alpha = Color.alpha(origColor);
        alpha = (int) (alpha * scale);
        // Only values above 255 are capped; scales above 1 would otherwise overflow the alpha
        // channel.
        return Color.argb(alpha > 255 ? 255 : alpha, red, green, blue);
    }


    /**
     * 设置状态栏颜色
     */
    @Override
    protected int setStatusBarColor() {
        // A transparent status bar lets the header image show under it, while setImmersionBar pads
        // the toolbar.
        return getResources().getColor(R.color.transparent);
    }


    /**
     * 初始化沉浸式状态栏
     */
    private void setImmersionBar() {
        // titleBar(toolbar, false) adds status-bar padding to the toolbar. keyboardEnable adjusts
        // the layout when the soft keyboard is open.
        ImmersionBar.with(this)
                .titleBar(toolbar, false)
                .navigationBarColor(R.color.black)
                .fullScreen(false)
                .keyboardEnable(true)
                .init();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address_ll://地址
                // If either location permission is missing, an explanation popup appears first.
                // SoulPermission then requests both, and each result callback closes the popup.
                if (!ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION")
                        || !ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION")) {
                    permissionDescPop = new PermissionDescPop(this, 7);
                    new XPopup.Builder(this).isCenterHorizontal(true).asCustom(permissionDescPop).show();
                }
                SoulPermission.getInstance().checkAndRequestPermissions(
                        Permissions.build("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"),
                        new CheckRequestPermissionsListener() {
                            @Override
                            public void onAllPermissionOk(Permission[] allPermissions) {
                                if (permissionDescPop != null && permissionDescPop.isShow()) {
                                    permissionDescPop.dismiss();
                                }
                                // Coordinates are parsed from the house's lat and lng strings,
                                // with 0.0 when a value is empty. The property alias and house
                                // name go along as display text.
                                startActivity(new Intent(mContext, LandRoomListMapViewActivity.class)
                                        .putExtra("latitude", TextUtils.isEmpty(model.getHouse().getHouseInfo().getLat())
                                                ? 0.0 : Double.parseDouble(model.getHouse().getHouseInfo().getLat()))
                                        .putExtra("longitude", !TextUtils.isEmpty(model.getHouse().getHouseInfo().getLng())
                                                ? Double.parseDouble(model.getHouse().getHouseInfo().getLng()) : 0.0)
                                        .putExtra("propertyName", model.getHouse().getHouseInfo().getPropertyAlias())
                                        .putExtra("detailAddress", model.getHouse().getHouseInfo().getHouseName())
                                );
                            }

                            @Override
                            public void onPermissionDenied(Permission[] refusedPermissions) {
                                if (permissionDescPop != null && permissionDescPop.isShow()) {
                                    permissionDescPop.dismiss();
                                }
                                ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                            }
                        });
                break;
            case R.id.room_list_sqdj_ll:// 定金
                // Emoney status 1 or 2 opens the deposit record. Otherwise a frozen room is
                // checked with checkFreeze("earnest"), and an unfrozen one goes to
                // addTenantDeposit.
                if (model.getEmoneyStatus() == 1) {
                    setDjjl();
                } else if (model.getEmoneyStatus() == 2) {
                    setDjjl();
                } else {
                    if (model.getIsFreeze() != null && model.getIsFreeze() == 1) {
                        // 冻结
                        checkFreeze("earnest");
                    } else {
                        addTenantDeposit();
                    }
                }
                break;
            case R.id.room_list_dzqy_ll:// 电子合同
                if (checkPermission("|agent_look_contract|")) {
                    startActivity(new Intent(this, LandRoomDecQtJlActivity.class)
                            .putExtra("LandRoomListDecModel", model)
                            .putExtra("ListDecRoomModel", (model))
                            .putExtra("msg", "电子合同")
                            .putExtra("butType", model.getHouse().getHouseInfo().getBusinessType())
                    );

                } else {
                    ToasterUtils.show(getString(R.string.auth_tip));
                }


                break;
            case R.id.room_list_yzjgd_ll:// 交割单
                // setJgd reads the tenant id, so the delivery menu opens only once a tenant
                // exists.
                if (model.getTenants() == null) {
                    ToasterUtils.show("请先录入租客");
                    return;
                }
                setJgd(preStatus);
                break;
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_share:
                ShowSharePopup();
                break;
            // The image icon and the add-picture layout both open the room image screen with the
            // room id, business type, company id and type "room".
            case R.id.ll_add_pictures:// 图片
            case R.id.room_list_add_image_iv:// 添加房间图片

                int position = 0;
                if (PicPos == position) {
                    startActivity(new Intent(this, LandRoomListDecImageActivity.class)
                            .putExtra("id", model.getId())
                            .putExtra("businessType", model.getHouse().getHouseInfo().getBusinessType())
                            .putExtra("type", "room")
                            .putExtra("companyId", model.getHouse().getHouseInfo().getCompanyId())
                    );
                } else {
                    startActivity(new Intent(this, LandRoomListDecImageActivity.class)
                            .putExtra("id", model.getId())
                            .putExtra("businessType", model.getHouse().getHouseInfo().getBusinessType())
                            .putExtra("type", "room")
                            .putExtra("companyId", model.getHouse().getHouseInfo().getCompanyId())

                    );
                }
                break;
            case R.id.rt_picture:// 图片
                setRoundTextView(0);
                break;
            case R.id.rt_video:// 视频
                setRoundTextView(1);
                break;
            case R.id.room_list_zjzp_tv:// 租客照片
                // The tenant-photo sub-tab needs its permission and a leased room (isLease not 0).
                // Otherwise the tab stays as it was and a toast explains why.
                if (checkPermission("|agent_tenants_look_picture|")) {
                    if (model != null) {
                        if (model.getIsLease() != 0) {
                            setPictureTextView(1);
                        } else {
                            ToasterUtils.show("无租客不能进行此操作。");
                        }
                    }
                } else {
                    ToasterUtils.show(getString(R.string.auth_tip));
                }
                break;
            case R.id.room_list_fjzp_tv:// 房间照片
                setPictureTextView(0);
                break;
            // Tapping the overlay outside the grid closes the panel.
            case R.id.ll_buttons_view:
                setViewBottom(false);
                break;
            case R.id.ll_action_buttons:
                // With the panel closed, the group opens. With it open, tapping the group already
                // shown passes -1, which closes it, and any other group switches in place. For
                // example, while group 1 shows, tapping actions calls updateButtonsData(2) and the
                // panel stays open.
                if (llButtonsView.getVisibility() == View.GONE) {
                    showButtonsDialog(2);
                } else {
                    updateButtonsData(action == 2 ? -1 : 2);
                }
                break;
            case R.id.ll_add_buttons:
                if (llButtonsView.getVisibility() == View.GONE) {
                    showButtonsDialog(1);
                } else {
                    updateButtonsData(action == 1 ? -1 : 1);
                }
                break;
            case R.id.ll_record_buttons:
                if (llButtonsView.getVisibility() == View.GONE) {
                    showButtonsDialog(3);
                } else {
                    updateButtonsData(action == 3 ? -1 : 3);
                }
                break;
            case R.id.ll_lease_price:
                toPriceDescDialog();
                break;
            case R.id.tv_see_house_code:
                lookInfo();
                break;
            case R.id.tv_input_person_phone://录入人电话
                callPhone(tvInputPersonPhone.getText().toString());
                break;
            case R.id.tv_salesman_phone://经纪人电话
                callPhone(tvSalesmanPhone.getText().toString());
                break;
            case R.id.tv_steward_phone://管家电话
                callPhone(tvStewardPhone.getText().toString());
                break;
            case R.id.tv_urgent_phone://紧急电话
                callPhone(tvUrgentPhone.getText().toString());
                break;
            case R.id.ll_look_landlord:// 查看房主信息
                // Opening the landlord screen also finishes this one, so back does not return
                // here.
                Intent intent = new Intent(mContext, LandlordDetailsActivity.class);
                intent.putExtra("houseId", model.getHouseId());
                startActivity(intent);
                finish();
                break;
            case R.id.room_dj_ll://房间价格
                // Both branches open the same price dialog with the room id and business type; the
                // last argument is model's lowprice or null when none is set.
                if (checkMainPermission("|agent_room_price|")) {
                    if (model.getLowprice() == null) {
                        new LandRoomListDecDjDialog(this, "", roomId, 1, model.getHouse().getHouseInfo().getBusinessType(), 1, null)
                                .show(this.getSupportFragmentManager(), "LandRoomListDecDjDialog");
                    } else {
                        new LandRoomListDecDjDialog(this, "", roomId, 1, model.getHouse().getHouseInfo().getBusinessType(), 1, model.getLowprice())
                                .show(this.getSupportFragmentManager(), "LandRoomListDecDjDialog");
                    }

                } else {
                    ToasterUtils.show(getString(R.string.auth_tip));
                }
                break;
            case R.id.room_dj_and_gj_ll://底价
                // The floor-price dialog needs the permission. Without it, SetLockListErrorDialog
                // receives the missing permission key. initView already hides this block when the
                // same permission is absent.
                if (checkMainPermission("|agent_room_floor_price|")) {

                    new LandRoomListDecDjDialog(this, "", roomId, 1, model.getHouse().getHouseInfo().getBusinessType())
                            .show(this.getSupportFragmentManager(), "LandRoomListDecDjDialog");
                } else {
                    new SetLockListErrorDialog(this, "|agent_room_floor_price|")
                            .show(this.getSupportFragmentManager(), "LandRoomListDecDjDialog");
                }
                break;
            case R.id.room_dj_and_gj_ll_new://管家分配 管家信息
            case R.id.tv_steward_name:
                // Both the steward row and the steward name open the steward dialog through
                // guanjiaClick.
                guanjiaClick();
                break;
            case R.id.ll_look_other://查看同楼盘房源
                // Opens the room list for the same property, posts FinishActEvent and finishes
                // this screen.
                if (model != null && model.getHouse() != null) {
                    startActivity(new Intent(mContext, HouseListActivity.class)
                            .putExtra("propertyId", model.getHouse().getHouseInfo().getPropertyId()));
                    EventBus.getDefault().post(new FinishActEvent());
                    finish();
                }


                break;
            case R.id.tv_tenant_phone://租客电话
                callPhone(tvTenantPhone.getText().toString());
                break;
            case R.id.tv_salesman_phone_follow://经纪人电话
                callPhone(tvSalesmanPhoneFollow.getText().toString());
                break;


            case R.id.tv_steward_phone_follow://管家电话
                callPhone(tvStewardPhoneFollow.getText().toString());
                break;
            case R.id.tv_input_person_phone_follow://录入人电话
                callPhone(tvInputPersonPhoneFollow.getText().toString());
                break;
            case R.id.tv_create_phone://创建人电话
                callPhone(tvCreatePhone.getText().toString());
                break;
            case R.id.lin_add_follow://添加跟进


                // Starts the follow-up form with the business type and house id, and "follow" as
                // its mode string.
                QtgAddProgressActivity.start(mContext, model.getHouse().getHouseInfo().getBusinessType(), model.getHouseId(), "", "", "follow");
                break;
            case R.id.ll_znms://门锁
                checkLockType("房间");
                break;
            case R.id.tv_other_fee://其他费用
                // The other-deposit dialog opens only when the tenant has a non-empty list;
                // otherwise the tap does nothing.
                if (model.getTenants() != null && model.getTenants().getTenantsLeaseInfo().getOtherDepositList() != null && !model.getTenants().getTenantsLeaseInfo().getOtherDepositList().isEmpty()) {
                    new LandRoomDecFjOtherYjDialog(model.getTenants().getTenantsLeaseInfo().getOtherDepositList(), "房屋押金", this)
                            .show(this.getSupportFragmentManager(), "LandRoomDecFjOtherYjDialog");
                }
                break;
        }
    }


    //管家分配
    private void guanjiaClick() {

        // With no steward, the dialog opens in mode 1 with no current person. With one, it opens
        // in mode 3 with oldGj, which setGuanjia built from the same steward fields.
        final String address;

        if (TextUtils.isEmpty(model.getHouse().getLandlordInfo().getStewardId())) {

            if (model.getHouse().getHouseInfo().getPropertyAddress().equals("")) {
                setGjDialog.getGjDialogData("", null, null, 1)
                        .show(this.getSupportFragmentManager(), "SetGjDialog");
            } else {

                // The address joins the property address, building + "幢", unit + "单元" and door +
                // "号", skipping empty parts. Address "X", building "3", unit "2" and door "101"
                // gives "X3幢2单元101号".
                final String propertyAddress, build, unitName, doorNumber;
                String str = "";
                if (!TextUtils.isEmpty(model.getHouse().getHouseInfo().getPropertyAddress())) {
                    propertyAddress = model.getHouse().getHouseInfo().getPropertyAddress();
                    str += propertyAddress;
                }
                if (!TextUtils.isEmpty(model.getHouse().getHouseInfo().getBuilding())) {
                    build = model.getHouse().getHouseInfo().getBuilding();
                    str += build + "幢";
                }
                if (!TextUtils.isEmpty(model.getHouse().getHouseInfo().getUnitName())) {
                    unitName = model.getHouse().getHouseInfo().getUnitName();
                    str += unitName + "单元";
                }
                if (!TextUtils.isEmpty(model.getHouse().getHouseInfo().getDoorNumber())) {
                    doorNumber = model.getHouse().getHouseInfo().getDoorNumber();
                    str += doorNumber + "号";
                }
                address = str;
                setGjDialog.getGjDialogData(address, null, null, 1)
                        .show(this.getSupportFragmentManager(), "SetGjDialog");
            }
        } else {
            if (model.getHouse().getHouseInfo().getPropertyAddress().isEmpty()) {
                // With a steward but an empty property address, the dialog gets "暂无管家" as its
                // address text.
                setGjDialog.getGjDialogData("暂无管家", oldGj, null, 3)
                        .show(this.getSupportFragmentManager(), "SetGjDialog");
            } else {

                final String propertyAddress, build, unitName, doorNumber;
                String str = "";
                if (!TextUtils.isEmpty(model.getHouse().getHouseInfo().getPropertyAddress())) {
                    propertyAddress = model.getHouse().getHouseInfo().getPropertyAddress();
                    str += propertyAddress;
                }
                if (!TextUtils.isEmpty(model.getHouse().getHouseInfo().getBuilding())) {
                    build = model.getHouse().getHouseInfo().getBuilding();
                    str += build + "幢";
                }
                if (!TextUtils.isEmpty(model.getHouse().getHouseInfo().getUnitName())) {
                    unitName = model.getHouse().getHouseInfo().getUnitName();
                    str += unitName + "单元";
                }
                if (!TextUtils.isEmpty(model.getHouse().getHouseInfo().getDoorNumber())) {
                    doorNumber = model.getHouse().getHouseInfo().getDoorNumber();
                    str += doorNumber + "号";
                }
                address = str;
                setGjDialog.getGjDialogData(address, oldGj, null, 3)
                        .show(this.getSupportFragmentManager(), "SetGjDialog");
            }
        }
    }


    private void lookInfo() {

        // Posts the house id and reloads the room afterwards, which is how the screen picks up a
        // changed coreInfoPermission. A non-200 reply only shows the server message before the
        // reload.
        Map<String, Object> map = new HashMap<>();
        map.put("houseId", model.getHouseId());

        HttpUtils.post(this, HttpUrlAll.lookInfo(), new Gson().toJson(map), new HttpCallBack() {

            @Override
            public void OnFailed() {
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String response) {
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                LogUtils.getInstance().LogShowFenDuan("查看核心信息 ", response);

                // An unparsable reply closes the screen, the same way initData handles it.
                ResultModel models = new Gson().fromJson(response, ResultModel.class);
                if (models == null) {
                    ToasterUtils.show("网络访问失败");
                    finish();
                    return;
                }
                if (!"200".equals(models.code)) {
                    ToasterUtils.show(models.message);
                }
                // Any parsed reply, including a non-200 one, posts the landlord-details event and
                // then reloads the room.
                EventBus.getDefault().post(new LandlordDetailsEventBusModel("refresh", "AddFollow"));
                initData();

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


    private void setJgd(String preStatus) {
        // The delivery menu gets house, room, store, tenant and business-type ids. deliveryId is
        // "" when the room has no delivery detail yet, and the title comes from tvTitle.
        Intent intent = new Intent(this, EcontractTenantDeliverMenuActivity.class);
        intent.putExtra("housingId", model.getHouseId());
        intent.putExtra("roomId", model.getId());
        intent.putExtra("storeId", model.getHouse().getHouseInfo().getStoreId());
        if (model.getDeliveryDetail() != null) {
            intent.putExtra("deliveryId", model.getDeliveryDetail().getDeliveryId());
        } else {
            intent.putExtra("deliveryId", "");
        }
        intent.putExtra("tenantsId", model.getTenants().getTenantsId());
        intent.putExtra("businessType", model.getHouse().getHouseInfo().getBusinessType());
        intent.putExtra("preStatus", preStatus);
        intent.putExtra("title", setTitleResult());
        startActivity(intent);
    }


    // 定金记录详情
    private void setDjjl() {
        // The deposit record screen receives the whole model as "landlord" plus the room id, store
        // id and business type.
        Intent intent = new Intent(this, LandRoomDecQtDjjlDecNewActivity.class);
        intent.putExtra("roomId", model.getId());
        intent.putExtra("storeId", model.getHouse().getHouseInfo().getStoreId());
        intent.putExtra("landlord", model);
        intent.putExtra("butType", model.getHouse().getHouseInfo().getBusinessType());
        startActivity(intent);
    }


    /**
     * 获取管家
     * @param act 1设置管家 其他更换管家
     */
    private void getGuanjiaList(int act) {
        // Loads the users for the house's store and turns each one into an IdNameVO named
        // "userName-storeName" with its id and mobile. act 1 uses setGjSelectListener and any
        // other value the exchange listener, so the pick reaches the steward dialog in mode 1 or
        // 3.
        ConnIntegrateUtils.getInstance().selectUserByHousingId(getApplicationContext(), model.getHouse().getHouseInfo().getStoreId(), (data) -> {
            HZGunajiaBean bean = GsonUtils.parseFromJson(data,
                    HZGunajiaBean.class);
            if (bean == null) {
                ToasterUtils.show("网络访问失败");
                return;
            }
            if (!bean.getCode().equals("200")) {
                ToasterUtils.show(bean.getMessage());
                return;
            }
            //组装管家列表
            List<IdNameVO> list = new ArrayList<>();
            for (int i = 0; i < bean.getData().size(); i++) {
                HZGunajiaBean.DataDTO dto = bean.getData().get(i);
                IdNameVO vo = new IdNameVO();
                vo.setName(dto.getUserName() + "-" + dto.getStoreName());
                vo.setId(dto.getUserId());
                vo.setPhone(dto.getMobile());
                list.add(vo);
            }
            // An empty result stops with a toast instead of opening an empty picker.
            if(list.size() == 0) {
                ToasterUtils.show("没有可选的管家");
                return;
            }
            IdNameVOSelectDialog dialog = new IdNameVOSelectDialog(act == 1 ? setGjSelectListener : exchangeGjSelectListener, "请选择管家");
            dialog.show(getSupportFragmentManager(), "IdNameVOSelectDialog");
            // Data is set after show, with index 0 as the initial selection.
            dialog.setData(list, 0);
        }, this::showProgressDialog, this::removeProgressDialog);
    }


    /**
     * 查询已设置的管家数量
     */
    private void getPropertyStewardSize(IdNameVO newNameVO) {
        // Asks how many stewards the property already has (type 2). A count of zero or less goes
        // straight to update type 2. Otherwise SetManyGjDialog offers type 4 on its left button
        // and type 2 on its right.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessId", model.getHouseId(), new boolean[0]);
        httpParams.put("businessType", model.getHouse().getHouseInfo().getBusinessType(), new boolean[0]);
        httpParams.put("propertyId", model.getHouse().getHouseInfo().getPropertyId(), new boolean[0]);
        httpParams.put("type", 2, new boolean[0]);
        HttpUtils.get(this, HttpUrl.getSetwardSize(), httpParams,new HttpCallBack(){

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("已设置管家数量===" + s);

                // Inside this callback, model is the local StewardCountModel, which shadows the
                // room data field of the same name.
                StewardCountModel model = GsonUtils.parseFromJson(s, StewardCountModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                //判断管家数量
                if(model.getData() <= 0) {
                    //新增
                    updateGuanjia(getUpdateHousekeeperDTO(2, newNameVO));
                }
                else {
                    //选择指定或新增
                    new SetManyGjDialog(newNameVO, model.getData(), new ActionChooseListener<IdNameVO>() {
                        @Override
                        public boolean onLeftClick(IdNameVO one) {
                            //指定管家
                            updateGuanjia(getUpdateHousekeeperDTO(4, newNameVO));
                            return true;
                        }

                        @Override
                        public boolean onRightClick(IdNameVO one) {
                            //新增
                            updateGuanjia(getUpdateHousekeeperDTO(2, newNameVO));
                            return true;
                        }
                    }).show(getSupportFragmentManager(), "SetManyGjDialog");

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


    private UpdateHousekeeperDTO getUpdateHousekeeperDTO(int type, IdNameVO idNameVO) {
        // Records the chosen person in newGj, which is null when clearing, for updateGuanjia to
        // use. stewardId comes from oldGj for type 0 and from the given person otherwise; type 3
        // with person id "u9" sends "u9".
        newGj = idNameVO;
        UpdateHousekeeperDTO dto = new UpdateHousekeeperDTO();
        dto.setType(type);
        dto.setId(model.getHouseId());
        dto.setStewardId(type == 0 ? oldGj.getId() : idNameVO.getId());
        return dto;
    }


    /**
     * 更新管家
     * @param dto
     */
    private void updateGuanjia(UpdateHousekeeperDTO dto){
        // Sends the house, business type and property ids, newGj's extra values (empty or 0 when
        // newGj is null), the type, the new steward id and oldGj's id as the old steward. The
        // server message is shown for any parsed reply.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessId", model.getHouseId(), new boolean[0]);
        httpParams.put("businessType", model.getHouse().getHouseInfo().getBusinessType(), new boolean[0]);
        httpParams.put("propertyId", model.getHouse().getHouseInfo().getPropertyId(), new boolean[0]);
        httpParams.put("decId", newGj == null ? "" : newGj.getXuanyanId(), new boolean[0]);
        httpParams.put("pointType", newGj == null ? 0 : newGj.getXyTypes(), new boolean[0]);
        httpParams.put("stewardDesc", newGj == null ? "" : newGj.getXuanyan(), new boolean[0]);

        httpParams.put("type", dto.getType(), new boolean[0]);
        httpParams.put("stewardId", dto.getStewardId(), new boolean[0]); //管家ID
        httpParams.put("oldStewardId", oldGj == null ? "" : oldGj.getId(), new boolean[0]); //原管家ID

        ConnIntegrateUtils.getInstance().setGuanjia(getApplicationContext(), httpParams, (data) -> {
            CommonWorkResult result = GsonUtils.parseFromJson(data, CommonWorkResult.class);
            if (result == null) {
                ToasterUtils.show("网络访问失败");
                return;
            }

            ToasterUtils.show(result.getMessage());
            if ("200".equals(result.getCode())) {
                //更新成功
                oldGj = newGj;

                // On a 200 reply, oldGj has just become newGj. After a clear, both are null, so
                // model's steward name, phone and id become "" and setGuanjia shows "未设置".
                String name = oldGj == null ? "" : oldGj.getName();
                model.getHouse().getLandlordInfo().setStewardName(TextUtils.isEmpty(name) ? "" : name);
                model.getHouse().getLandlordInfo().setStewardPhone(oldGj == null ? "" : oldGj.getPhone());
                String stewardId = oldGj == null ? "" : oldGj.getId();
                model.getHouse().getLandlordInfo().setStewardId(stewardId);
                setGuanjia();
            }

        }, this::showProgressDialog, this::removeProgressDialog);
    }


    private void setGuanjia() {
        // An empty steward id shows "未设置" with a blank phone and returns, leaving oldGj as it was.
        // Otherwise oldGj is rebuilt from model so the steward dialog starts from the stored
        // person.
        if (TextUtils.isEmpty(model.getHouse().getLandlordInfo().getStewardId())){
            tvStewardName.setText("未设置");
            tvStewardPhone.setText("");
            return;
        }
        oldGj = new IdNameVO();
        oldGj.setId(model.getHouse().getLandlordInfo().getStewardId());
        oldGj.setName(model.getHouse().getLandlordInfo().getStewardName());
        oldGj.setPhone(model.getHouse().getLandlordInfo().getStewardPhone());
        tvStewardName.setText(model.getHouse().getLandlordInfo().getStewardName());
        tvStewardPhone.setText(model.getHouse().getLandlordInfo().getStewardPhone());
    }


    /**
     * 价格说明弹窗
     */
    public void toPriceDescDialog() {

        // A vacant room (isLease 0) opens the dialog in mode 1 with pricing, low, service and
        // lease prices. Any other value uses mode 2 without the low price. A null price string is
        // passed as 0.
        if (model.getIsLease() == 0) {
            JjPriceDescDialog dialog = new JjPriceDescDialog(1,
                    model.getPricingMoney() == null ? 0 : Double.parseDouble(model.getPricingMoney()),
                    model.getLowprice() == null ? 0 : Double.parseDouble(model.getLowprice()),
                    model.getServiceMoney() == null ? 0 : Double.parseDouble(model.getServiceMoney()),
                    model.getLeasePrice() == null ? 0 : Double.parseDouble(model.getLeasePrice()));
            dialog.show(getSupportFragmentManager(), "JjPriceDescDialog");
        } else {
            JjPriceDescDialog dialog = new JjPriceDescDialog(2,
                    model.getPricingMoney() == null ? 0 : Double.parseDouble(model.getPricingMoney()),
                    model.getServiceMoney() == null ? 0 : Double.parseDouble(model.getServiceMoney()),
                    model.getLeasePrice() == null ? 0 : Double.parseDouble(model.getLeasePrice()));
            dialog.show(getSupportFragmentManager(), "JjPriceDescDialog");
        }

    }


    private void setViewBottom(boolean isVis){
        // true shows the button overlay and false hides it.
        llButtonsView.setVisibility(isVis ? View.VISIBLE : View.GONE);
    }


    /**
     * 验证电子合同信息，通过后进入签署合同页面
     */
    private void getDefaultTemplate() {
        // Only a leased room is checked. The reply first updates sealUseType, then specific codes
        // open dialogs or a toast and stop. Any other non-200 code stops silently, and a 200 reply
        // with the contract permission opens the signing screen chosen by sealUseType.
        if (model.getIsLease() == 0) {
            new TenantDialog(30, "请先登记租客").show(getSupportFragmentManager(), "TenantDialog");
        }
        else {
            // Inside this method, model is the local contract request or reply, while this.model
            // and HouseDetailsActivity.this.model are the room data.
            EleContractModel model = new EleContractModel();
            model.setBusinessType(this.model.getHouse().getHouseInfo().getBusinessType());
            model.setContractType(2);
            model.setHousingId(this.model.getHouseId());
            model.setTenantsId(this.model.getTenants().getTenantsId());
            model.setStoreId(this.model.getHouse().getHouseInfo().getStoreId());
            HttpUtils.post(HouseDetailsActivity.this, HttpUrlW.beforeAuditTenantsEleContract(),
                    new Gson().toJson(model), new HttpCallBack() {
                        @Override
                        public void Before() {
                            showProgressDialog("请稍候");
                        }

                        @Override
                        public void OnFailed() {
                            ToasterUtils.show("网络连接出错");
                        }

                        @Override
                        public void OnSucceess(String s) {
                            LoggerUtil.d("验证电子合同信息 = " + s);
                            TenantEleContractModel model = GsonUtils.parseFromJson(s, TenantEleContractModel.class);
                            if (model == null) {
                                ToasterUtils.show("网络访问失败");
                                return;
                            }

                            if (model.getData() != null && model.getData().getContracttype() != null) {
                                sealUseType = model.getData().getContracttype();
                            }

                            if ("70008".equals(model.getCode())) {
                                new TenantDialog(11).show(getSupportFragmentManager(), "TenantDialog");
                                return;
                            }
                            else if ("70009".equals(model.getCode())) {
                                new TenantDialog(12).show(getSupportFragmentManager(), "TenantDialog");
                                return;
                            }
                            else if ("70004".equals(model.getCode())) {
                                // Both ETenantContractDialog codes pass this activity as listener,
                                // so confirmClickListener handles their confirm with the contract
                                // id.
                                new ETenantContractDialog(HouseDetailsActivity.this,
                                        HouseDetailsActivity.this.model.getHouse().getHouseInfo().getBusinessType(),
                                        17, model.getData().getContractId(), HouseDetailsActivity.this)
                                        .show(getSupportFragmentManager(), "ETenantContractDialog");
                                return;
                            }
                            else if ("70005".equals(model.getCode())) {
                                new ETenantContractDialog(HouseDetailsActivity.this,
                                        HouseDetailsActivity.this.model.getHouse().getHouseInfo().getBusinessType(),
                                        18, model.getData().getContractId(), HouseDetailsActivity.this)
                                        .show(getSupportFragmentManager(), "ETenantContractDialog");
                                return;
                            }
                            else if ("70011".equals(model.getCode())) {
                                new TipNewDialog(HouseDetailsActivity.this, "电子合同").show(getSupportFragmentManager(), "TipNewDialog");
                                return;
                            }
                            else if ("300".equals(model.getCode())) {
                                ToasterUtils.show(model.getMessage());
                                return;
                            }

                            if (!"200".equals(model.getCode())) {
                                return;
                            }

                            //创建合同
                            if (checkPermission("|agent_room_tenant_contract|")){
                                if (sealUseType == 1) {
                                    Intent intent = new Intent(HouseDetailsActivity.this, QtgETenantContractActivity.class);
                                    intent.putExtra("pos", "签署合同");
                                    // The first signing screen falls back to house type "0" when
                                    // the reply has none, and also receives the tenant's deal type
                                    // as leaseType.
                                    if (!TextUtils.isEmpty(model.getData().getHouseTypeId())) {
                                        intent.putExtra("houseType", model.getData().getHouseTypeId());
                                    }
                                    else {
                                        intent.putExtra("houseType","0");
                                    }
                                    intent.putExtra("storeId",model.getData().getStoreId());
                                    intent.putExtra("businessType", HouseDetailsActivity.this.model.getHouse().getHouseInfo().getBusinessType());
                                    intent.putExtra("contractType",2);
                                    intent.putExtra("type",2);
                                    intent.putExtra("tenantsId",HouseDetailsActivity.this.model.getTenants().getTenantsId());
                                    intent.putExtra("housingId",HouseDetailsActivity.this.model.getHouseId());
                                    intent.putExtra("leaseType",HouseDetailsActivity.this.model.getTenants().getTenantsLeaseInfo().getDealType());
                                    startActivity(intent);
                                }
                                else if (sealUseType == 2) {
                                    // The second signing screen gets the reply's house type as is
                                    // and no leaseType extra.
                                    Intent intent = new Intent(HouseDetailsActivity.this, ETenantContractNewOneActivity.class);
                                    intent.putExtra("pos", "签署合同");
                                    intent.putExtra("houseType", model.getData().getHouseTypeId());
                                    intent.putExtra("storeId",model.getData().getStoreId());
                                    intent.putExtra("businessType", HouseDetailsActivity.this.model.getHouse().getHouseInfo().getBusinessType());
                                    intent.putExtra("contractType",2);
                                    intent.putExtra("type",2);
                                    intent.putExtra("tenantsId", HouseDetailsActivity.this.model.getTenants().getTenantsId());
                                    intent.putExtra("housingId", HouseDetailsActivity.this.model.getHouseId());
                                    startActivity(intent);
                                }
                            }
                            else {
                                ToasterUtils.show(getString(com.velvorio.R.string.auth_tip));
                            }

                        }

                        @Override
                        public void Finished() {
                            removeProgressDialog();
                        }
                    });
        }
    }


    /**
     * 查询房源绑定的门锁类型
     */
    private void checkLockType(String msgResult) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // Room id is "" when model has none. On a 200 reply the lock state string goes to
        // setLockType; other codes do nothing.
        httpParams.put("businessType", model.getHouse().getHouseInfo().getBusinessType(), new boolean[0]);
        httpParams.put("housingId", model.getHouseId(), new boolean[0]);
        if (model.getId() != null) {
            httpParams.put("roomId", model.getId(), new boolean[0]);
        } else {
            httpParams.put("roomId", "", new boolean[0]);
        }
        HttpUtils.get(this, HttpUrlAll.checkLockType(), httpParams, new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog("请稍候");
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("查询房源绑定的门锁类型 = " + s);
                // A reply that cannot be parsed only shows a toast; the screen stays open.
                CommonDataResult result = GsonUtils.parseFromJson(s, CommonDataResult.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if ("200".equals(result.getCode())) {
                    setLockType(result.getData(), msgResult);
                }
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }


    private void setLockType(String lockStateType, String msgResult) {
        // State "0" opens the lock picker, and the chosen lock's id, parsed as an int, becomes
        // lockBrand for the not-installed path. States "1" and "2" go to the installed path with 1
        // or 2 as lockBrand. Any other state does nothing.
        if (lockStateType.equals("0")) {
            new IntelligenceLockDialog(HouseDetailsActivity.this, model.getHouse().getHouseInfo().getBusinessType(), new IntelligenceLockListener() {
                @Override
                public void nextDialog(IntelligenceLockVo model) {
                    setIvLockClick("未安装", msgResult, Integer.parseInt(model.getId()));
                }
            }).show(getSupportFragmentManager(), "IntelligenceLockDialog");
        } else if (lockStateType.equals("1")) {
            setIvLockClick("已安装", msgResult, Integer.parseInt(lockStateType));
        } else if (lockStateType.equals("2")) {
            setIvLockClick("已安装", msgResult, Integer.parseInt(lockStateType));
        }
    }


    private String setTitleResult(DetailsBean.DataBean model) {
        // Builds a share title from address, building + "栋", unit + "单元", door + "号" and "[area]",
        // skipping empty parts. For example, address "X", building "3", door "101" and area "Y"
        // gives "X3栋101号[Y]".
        String result = "";
        if (!TextUtils.isEmpty(model.getHouse().getHouseInfo().getPropertyAddress())) {
            result += model.getHouse().getHouseInfo().getPropertyAddress();
        }
        if (!TextUtils.isEmpty(model.getHouse().getHouseInfo().getBuilding())) {
            result += model.getHouse().getHouseInfo().getBuilding() + "栋";
        }
        if (!TextUtils.isEmpty(model.getHouse().getHouseInfo().getUnitName())) {
            result += model.getHouse().getHouseInfo().getUnitName() + "单元";
        }
        if (!TextUtils.isEmpty(model.getHouse().getHouseInfo().getDoorNumber())) {
            result += model.getHouse().getHouseInfo().getDoorNumber() + "号";
        }
        if (!TextUtils.isEmpty(model.getHouse().getHouseInfo().getAreaName())) {
            result += "[" + model.getHouse().getHouseInfo().getAreaName() + "]";
        }
        return result;
    }


    private String setTitleResult() {
        // Returns tvTitle's current text, which setHouse writes, or "" when it is empty.
        String result = "";
        if (TextUtils.isEmpty(tvTitle.getText().toString())) {
            return result;
        } else {
            result += tvTitle.getText().toString();
        }
        return result;
    }


    private void selAccount(int lockBrand) {
        // Asks whether an account exists for this lock brand. "300" opens the lock setup dialog in
        // "account" mode, "200" opens it in "number" mode, and other codes do nothing.
        // typeBusiness is 1 for leaseType 1 and 2 otherwise.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("businessType", model.getHouse().getHouseInfo().getBusinessType(), new boolean[0]);
        params.put("lockBrand", lockBrand, new boolean[0]);
        HttpUtils.get(HouseDetailsActivity.this, HttpUrlAll.selAccount(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String backData) {
                Logger.d("查询是否设置账号 = " + backData);
                // The local CommonDataResult here shadows the room data field; the room is read
                // through HouseDetailsActivity.this.model.
                CommonDataResult model = GsonUtils.parseFromJson(backData, CommonDataResult.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                int typeBusiness = 1;
                if (HouseDetailsActivity.this.model.getHouse().getHouseInfo().getLeaseType() == 1) {
                    typeBusiness = 1;
                } else {
                    typeBusiness = 2;
                }
                if ("300".equals(model.getCode())) {
                    new LandRoomSetLockDialog(HouseDetailsActivity.this, "account", HouseDetailsActivity.this.model.getHouse().getId(), HouseDetailsActivity.this.model.getId(), typeBusiness, HouseDetailsActivity.this.model.getHouse().getHouseInfo().getBusinessType(), lockBrand).show(getSupportFragmentManager(), "LandRoomSetLockDialog");
                } else if ("200".equals(model.getCode())) {
                    new LandRoomSetLockDialog(HouseDetailsActivity.this, "number", HouseDetailsActivity.this.model.getHouse().getId(), HouseDetailsActivity.this.model.getId(), typeBusiness, HouseDetailsActivity.this.model.getHouse().getHouseInfo().getBusinessType(), lockBrand).show(getSupportFragmentManager(), "LandRoomSetLockDialog");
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


    private void setIvLockClick(String lockState, String msgResult, int lockBrand) {
        // "已安装" opens the lock list with house, room and tenant ids, lock type, brand and title;
        // the tenant id is "" without a tenant. "未安装" checks the account first through selAccount.
        if (lockState.equals("已安装")) {
            int typeBusiness = 1;
            if (model.getHouse().getHouseInfo().getLeaseType() == 1) {
                typeBusiness = 1;
            } else {
                typeBusiness = 2;
            }
            String tenantsId = "";
            if (model.getTenants() != null && !TextUtils.isEmpty(model.getTenants().getTenantsId())) {
                tenantsId = model.getTenants().getTenantsId();
            }
            startActivity(new Intent(HouseDetailsActivity.this, SetLockListNewActivity.class).putExtra("housingId", model.getHouse().getId()).putExtra("tenantsId", tenantsId).putExtra("roomId", model.getId()).putExtra("msgResult", msgResult).putExtra("lockType", typeBusiness).putExtra("lockBrand", lockBrand).putExtra("businessType", model.getHouse().getHouseInfo().getBusinessType()).putExtra("title", setTitleResult()));

        } else if (lockState.equals("未安装")) {
            selAccount(lockBrand);
        }
    }


    public void showButtonsDialog(int action) {
        // Records the group and then fills and toggles the panel. onClick calls this only while
        // the panel is hidden, so the toggle opens it.
        this.action = action;
        setActions(action);
    }


    public void setActions(int typeMsg) {
        // Fills the grid first, then flips the overlay's visibility.
        updateButtonsData(typeMsg);

        if (llButtonsView.getVisibility() == View.VISIBLE) {
            llButtonsView.setVisibility(View.GONE);
        } else {
            llButtonsView.setVisibility(View.VISIBLE);
        }
    }


    private void updateButtonsData(int typeMsg) {
        // Stores the group, hides all three indicators, then shows one indicator and the matching
        // list. Any value outside 1 to 3, such as -1, hides the overlay instead.
        action = typeMsg;
        ll_actions_two_iv.setVisibility(View.GONE);
        ll_actions_one_iv.setVisibility(View.GONE);
        ll_actions_zero_iv.setVisibility(View.GONE);
        if (typeMsg == 1) {
            buttonList = addButttonList;
            ll_actions_one_iv.setVisibility(View.VISIBLE);
            setButtons();
        } else if (typeMsg == 2) {
            buttonList = actionButttonList;
            ll_actions_two_iv.setVisibility(View.VISIBLE);
            setButtons();
        } else if (typeMsg == 3) {
            buttonList = recordButttonList;
            ll_actions_zero_iv.setVisibility(View.VISIBLE);
            setButtons();
        } else {
            llButtonsView.setVisibility(View.GONE);
        }
    }


    public void setButtons() {
        // Builds a four-column grid and a new adapter on each call, wired to actionListener, so
        // taps run the code switch there.
        GridLayoutManager staggeredGridLayoutManager = new GridLayoutManager(this, 4);
        rvActionButtons.setLayoutManager(staggeredGridLayoutManager);
        LandlordDetailButtonAdapter actionButtonsAdapter = new LandlordDetailButtonAdapter(buttonList, this, R.layout.adapter_landlord_detail_button, actionListener);
        rvActionButtons.setAdapter(actionButtonsAdapter);
    }


    private void updateTenant() {
        // Editing needs isLease 1 and the update permission. The form receives model, isApproval
        // and the "修改租客" mode.
        if (model.getIsLease() == 1) {
            if (checkPermission("|agent_housing_tenant_update|")) {
                Intent intent = new Intent(HouseDetailsActivity.this, AddTenantActivity.class);
                intent.putExtra("landlord", model);
                intent.putExtra("msg", "修改租客");
                intent.putExtra("isApproval", isApproval);
                intent.putExtra("isEarnestRent", "2");
                startActivity(intent);
            } else {
                ToasterUtils.show(getString(R.string.auth_tip));
            }
        } else {
            ToasterUtils.show("当前为未租，不能修改租客，请先登记租客后再操作！");
        }

    }


    // Returns false (after a toast) when the room's current state blocks the requested status change
    private Boolean setDZT(String msg) {
        // Checks are tried in a fixed order per label and the first hit shows its toast. For
        // example, "设为待退" with a tenant whose expectOutType is 1 stops at "请先取消待退". "设为冻结" with no
        // tenant passes when not frozen, and labels without a case pass.
        Boolean canFlag = false;
        switch (msg) {
            case "设为冻结":
                if (model.getIsFreeze() != null && model.getIsFreeze() == 1) {
                    ToasterUtils.show("请先取消冻结");
                    return canFlag;
                } else {
                    if (model.getTenants() != null) {
                        if (model.getTenants().getExpectOutType() != null && model.getTenants().getExpectOutType() == 1) {
                            ToasterUtils.show("请先取消待退");
                            return canFlag;

                        } else if (model.getStatus() != null && model.getStatus() == 2) {
                            ToasterUtils.show("请先取消待转租");
                            return canFlag;

                        }
                    }
                }

                break;
            // Setting a pending transfer needs a tenant, then checks pending transfer, freeze and
            // pending check-out, in that order.
            case "设为待转":
                if (model.getTenants() != null) {
                    if (model.getStatus() != null && model.getStatus() == 2) {
                        ToasterUtils.show("请先取消待转租");
                        return canFlag;
                    } else if (model.getIsFreeze() != null && model.getIsFreeze() == 1) {
                        ToasterUtils.show("请先取消冻结");
                        return canFlag;
                    } else {
                        if (model.getTenants().getExpectOutType() != null && model.getTenants().getExpectOutType() == 1) {
                            ToasterUtils.show("请先取消待退");
                            return canFlag;
                        }
                    }

                } else {
                    ToasterUtils.show("请先登记租客");
                    return canFlag;
                }
                break;
            // Setting a pending check-out needs a tenant, then checks pending check-out, freeze
            // and pending transfer, in that order.
            case "设为待退":
                if (model.getTenants() != null) {
                    if (model.getTenants().getExpectOutType() != null && model.getTenants().getExpectOutType() == 1) {
                        ToasterUtils.show("请先取消待退");
                        return canFlag;
                    } else if (model.getIsFreeze() != null && model.getIsFreeze() == 1) {
                        ToasterUtils.show("请先取消冻结");
                        return canFlag;
                    } else if (model.getStatus() != null && model.getStatus() == 2) {
                        ToasterUtils.show("请先取消待转租");
                        return canFlag;
                    }
                } else {
                    ToasterUtils.show("请先登记租客");
                    return canFlag;
                }
                break;
        }
        return true;
    }


    private void toBeWithDj(String name) {
        // The freeze permission is required only when isFreeze is non-null and not 1. A room that
        // is already frozen opens the screen without it.
        if (model.getIsFreeze() != null && model.getIsFreeze() != 1) {
            if (!checkPermission("|agent_freeze_room|")) {
                ToasterUtils.show(getString(R.string.auth_tip));
                return;
            }
        }
        Intent it;
        it = new Intent(HouseDetailsActivity.this, LandRoomToBeWithDjActivity.class);
        it.putExtra("landlord", model);
        // The name extra comes from isFreeze, not from the label passed in: a frozen room gets
        // "取消冻结", any other room "设为冻结".
        if (model.getIsFreeze() == 1) {
            it.putExtra("name", "取消冻结");
        } else {
            it.putExtra("name", "设为冻结");

        }
        it.putExtra("businessType", model.getHouse().getHouseInfo().getBusinessType());
        startActivity(it);
    }



    public void checkApprovals(String tag, String saleNum, Integer isFreeze) {
        // Asks the server for pending approvals of this room under tag type. On 200 it stores
        // isApproval and continues by saleNum; otherwise, when the reply names a blocking
        // approval, it shows a dialog linking to the approval list.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("businessType", this.model.getHouse().getHouseInfo().getBusinessType(), new boolean[0]);
        params.put("checkRoomId", this.model.getId(), new boolean[0]);
        params.put("housingId", this.model.getHouseId(), new boolean[0]);
        params.put("type", tag, new boolean[0]);

        HttpUtils.get(this, HttpUrlW.checkApprovals(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String backData) {
                Logger.d("验证房源下待审批数据，对应业务不能操作 = " + backData);
                // The local ApprovalCheckVOModel shadows the field; room data is read as
                // this.model outside the callback and HouseDetailsActivity.this.model inside it.
                ApprovalCheckVOModel model = GsonUtils.parseFromJson(backData, ApprovalCheckVOModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ApprovalCheckVO data = model.getData();
                if ("200".equals(model.getCode())) {
                    if (data != null && data.getIsApproval() != null) {
                        isApproval = data.getIsApproval();
                    }
                    // "rent", "trenewal" and "earnest" go through checkFreeze when isFreeze was 1.
                    // "checkout" needs a leased room, and "discount" opens the coupon screen
                    // directly.
                    if (saleNum.equals("rent")) {
                        if (isFreeze != null && isFreeze == 1) {
                            checkFreeze("rent");
                        } else {
                            addTenant();
                        }

                    } else if (saleNum.equals("checkout")) {
                        if (HouseDetailsActivity.this.model.getIsLease() == 0) {
                            new TenantDialog(30, "请先登记租客").show(getSupportFragmentManager(), "TenantDialog");
                        } else {
                            tenantCheckOut();
                        }
                    } else if (saleNum.equals("trenewal")) {
                        if (isFreeze != null && isFreeze == 1) {
                            checkFreeze("trenewal");
                        } else {
                            tenantRenewal();
                        }
                    } else if (saleNum.equals("earnest")) {
                        if (isFreeze != null && isFreeze == 1) {
                            checkFreeze("earnest");
                        } else {
                            addTenantDeposit();
                        }
                    } else if (saleNum.equals("discount")) {
                        startActivity(new Intent(HouseDetailsActivity.this, AddDjqActivity.class)
                                .putExtra("housingId", HouseDetailsActivity.this.model.getHouseId())
                                .putExtra("roomId", HouseDetailsActivity.this.model.getId())
                                .putExtra("tenantsId", HouseDetailsActivity.this.model.getTenants().getTenantsId())
                                .putExtra("businessType", HouseDetailsActivity.this.model.getHouse().getHouseInfo().getBusinessType())
                                .putExtra("msgResult", "详情"));
                    }
                } else {
                    if (data != null && data.getNotPassVO() != null) {
                        String createrName = "";
                        String message = "";
                        if (!TextUtils.isEmpty(data.getNotPassVO().getCreaterName())) {
                            createrName = data.getNotPassVO().getCreaterName();
                        }
                        // The message joins the server text, the submitter (blank if none) and the
                        // submit time. Dialog type 33 gets a listener from MdUtils that jumps to
                        // "我的发起".
                        message = model.getMessage() + " 提交人: " + createrName + ", 发起审核时间为：" + data.getNotPassVO().getCreateTime() + "。你可前往“业务审批”中查看此数据。";
                        new TenantDialogOne(33, MdUtils.getInstance().getJjSpJumpListener(HouseDetailsActivity.this, "我的发起"), message).show(getSupportFragmentManager(), "TenantDialogOne");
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


    private void tenantCheckOut() {
        // Check-out needs a leased room and the change-house permission. The screen gets ids,
        // isApproval and the title.
        if (model.getIsLease() == 0) {
            new TenantDialog(30, "请先登记租客").show(getSupportFragmentManager(), "TenantDialog");
        } else {
            if (checkPermission("|agent_room_tenant_change_house|")) {
                Intent intent = new Intent(HouseDetailsActivity.this, CheckOutTenantActivity.class);
                intent.putExtra("housingId", model.getHouseId());
                intent.putExtra("roomId", model.getId());
                intent.putExtra("businessType", model.getHouse().getHouseInfo().getBusinessType());
                intent.putExtra("tenantsId", model.getTenants().getTenantsId());
                intent.putExtra("isApproval", isApproval);
                intent.putExtra("title", setTitleResult());
                startActivity(intent);
            } else {
                ToasterUtils.show(getString(R.string.auth_tip));
            }

        }

    }


    /**
     * 验证房间是否冻结，未冻结时按 saleNum 继续操作<br>
     * 出租 saleNum = rent<br>
     * 签约 saleNum = signing<br>
     * 出租续约：saleNum = trenewal<br>
     * 定金 saleNum = earnest<br>
     */
    private void checkFreeze(String saleNum) {
        // Always sends freezeType 2 with the caller's saleNum. A frozen result shows
        // TobeWithDjErrorDialog with the server's reason. An unfrozen one continues: "rent" to
        // addTenant, "signing" and "trenewal" only for a leased room, "earnest" to
        // addTenantDeposit.
        CheckFreezeRoomDTO params = new CheckFreezeRoomDTO();
        params.setHousingId(model.getHouseId());
        params.setRoomId(model.getId());
        params.setBusinessType(model.getHouse().getHouseInfo().getBusinessType());
        params.setFreezeType(2);
        params.setSaleNum(saleNum);
        HttpUtils.post(this, HttpUrl.checkFreeze(), new Gson().toJson(params), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String results) {
                Logger.d("checkFreeze-验证房间冻结:" + results);
                // The local CheckFreezeVOModel shadows the room data field; the room is read as
                // HouseDetailsActivity.this.model.
                CheckFreezeVOModel model = GsonUtils.parseFromJson(results, CheckFreezeVOModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                } else if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                if ("200".equals(model.getCode())) {
                    if (model.getData().getIsFreeze() == 1) {
                        TobeWithDjErrorDialog errorDialog = new TobeWithDjErrorDialog(HouseDetailsActivity.this, model.getData().getSaleStr(), model.getData().getFreezeCause());
                        errorDialog.show(getSupportFragmentManager(), "TobeWithDjErrorDialog");
                    } else {
                        if (saleNum.equals("rent")) {
                            addTenant();
                        } else if (saleNum.equals("signing")) {
                            if (HouseDetailsActivity.this.model.getIsLease() == 0) {
                                new TenantDialog(30, "请先登记租客").show(getSupportFragmentManager(), "TenantDialog");
                            } else {
                                getDefaultTemplate();
                            }
                        } else if (saleNum.equals("trenewal")) {
                            if (HouseDetailsActivity.this.model.getIsLease() == 0) {
                                new TenantDialog(30, "请先登记租客").show(getSupportFragmentManager(), "TenantDialog");
                            } else {
                                tenantRenewal();
                            }
                        } else if (saleNum.equals("earnest")) {
                            addTenantDeposit();
                        }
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


    private void addTenantDeposit() {
        // A deposit needs a pricing price, and a low price above it blocks. For example, pricing
        // "3000" with low price "3200" shows the rule toast. A missing low price skips that
        // comparison.
        if (model.getPricingMoney() != null) {
            if (model.getLowprice() != null && Double.parseDouble(model.getLowprice()) > Double.parseDouble(model.getPricingMoney())) {
                ToasterUtils.show("公司规则，底价不能高于定价，高于定价不能登记定金或登记租客");
                return;
            }
            // A vacant room (isLease null or ≤ 0) opens the deposit form unless emoney status is
            // 1. A leased room first shows LandRoomAddDjDialog, and its confirm opens the same
            // form.
            if (model.getIsLease() == null || model.getIsLease() <= 0) {
                if (model.getEmoneyStatus() == 1) {
                    ToasterUtils.show("该房源已添加定金");
                    return;
                }
                Intent intent = new Intent(this, AddTenantDepositActivity.class);
                intent.putExtra("isApproval", isApproval);
                intent.putExtra("landlord", model);
                intent.putExtra("title", tvTitle.getText().toString());
                startActivity(intent);
            } else {
                new LandRoomAddDjDialog(new TenantBillConfirmListener() {
                    @Override
                    public void confirm(String msg) {
                        Intent intent = new Intent(HouseDetailsActivity.this, AddTenantDepositActivity.class);
                        intent.putExtra("isApproval", isApproval);
                        intent.putExtra("landlord", model);
                        intent.putExtra("title", tvTitle.getText().toString());
                        startActivity(intent);
                    }
                }).show(getSupportFragmentManager(), "LandRoomAddDjDialog");
            }
        } else {
            ToasterUtils.show("公司规则，没有定价的情况下不能登记定金或登记租客");
        }
    }


    private void tenantRenewal() {
        // Renewal needs a leased room, the renew permission and a non-empty tenant id, then asks
        // the server whether this tenant may renew.
        if (model.getIsLease() == 0) {
            new TenantDialog(30, "请先登记租客").show(getSupportFragmentManager(), "TenantDialog");
            return;
        }

        if (checkPermission("|agent_room_tenant_sublet_renew|")) {
            HttpParams params = HttpUtils.getHttpParams();
            if (model.getTenants() == null) {
                new TenantDialog(30, "请先登记租客").show(getSupportFragmentManager(), "TenantDialog");
                return;
            }
            if (TextUtils.isEmpty(model.getTenants().getTenantsId())) {
                new TenantDialog(30, "请先登记租客").show(getSupportFragmentManager(), "TenantDialog");
                return;
            }
            // Unlike the other requests here, tenantsId is put with the two-argument form, without
            // the boolean array.
            params.put("tenantsId", model.getTenants().getTenantsId());
            HttpUtils.get(this, HttpUrlAll.checkRenewal(), params, new HttpCallBack() {
                @Override
                public void OnFailed() {
                    ToasterUtils.show("网络连接出错");
                }

                @Override
                public void OnSucceess(String results) {
                    Logger.d("租客是否可以续约 = " + results);
                    // Inside this callback, model is the CommonWorkResult; the room is
                    // HouseDetailsActivity.this.model.
                    CommonWorkResult model = GsonUtils.parseFromJson(results, CommonWorkResult.class);
                    if ("200".equals(model.getCode())) {
                        // distanceTime comes from DateUtils for the lease end date against
                        // tomorrow, formatted as yyyy-MM-dd. time2 is the day after the lease end,
                        // shown in the dialog.
                        Calendar calendar = Calendar.getInstance();
                        calendar.add(Calendar.DATE, 1);

                        Date time = calendar.getTime();
                        long distanceTime = DateUtils.getDistanceTime(HouseDetailsActivity.this.model.getTenants().getTenantsLeaseInfo().getLeaseEndTime(), getTime(time));
                        Calendar calendar2 = Calendar.getInstance();
                        calendar2.setTime(DateUtils.string2Date(HouseDetailsActivity.this.model.getTenants().getTenantsLeaseInfo().getLeaseEndTime(), "yyyy-MM-dd"));
                        calendar2.add(Calendar.DATE, 1);
                        String time2 = getTime(calendar2.getTime());

                        // When distanceTime is above 60, TenantInfoXyDialog shows the next start
                        // day and the converted distance, and its confirm opens the renewal form.
                        // Otherwise the form opens directly.
                        if (distanceTime > 60) {
                            new TenantInfoXyDialog(new TenantBillConfirmListener() {
                                @Override
                                public void confirm(String msg) {
                                    Intent intent = new Intent(HouseDetailsActivity.this, AddTenantActivity.class);
                                    intent.putExtra("landlord", HouseDetailsActivity.this.model);
                                    intent.putExtra("isApproval", isApproval);
                                    intent.putExtra("msg", "租客续约");
                                    intent.putExtra("isEarnestRent", "2");
                                    intent.putExtra("butType", HouseDetailsActivity.this.model.getHouse().getHouseInfo().getBusinessType());
                                    HouseDetailsActivity.this.startActivity(intent);
                                }
                            }, time2, ConvertUtil.convertToTime(distanceTime)).show(getSupportFragmentManager(), "TenantInfoXyDialog");
                        } else {
                            Intent intent = new Intent(HouseDetailsActivity.this, AddTenantActivity.class);
                            intent.putExtra("landlord", HouseDetailsActivity.this.model);
                            intent.putExtra("isApproval", isApproval);
                            intent.putExtra("msg", "租客续约");
                            intent.putExtra("isEarnestRent", "2");
                            intent.putExtra("butType", HouseDetailsActivity.this.model.getHouse().getHouseInfo().getBusinessType());
                            HouseDetailsActivity.this.startActivity(intent);
                        }
                    } else if ("300".equals(model.getCode())) {
                        // A "300" reply opens TenantDialogOne type 50 with this activity as its
                        // listener; other non-200 codes show the server message.
                        new TenantDialogOne(50, HouseDetailsActivity.this).show(getSupportFragmentManager(), "TenantDialogOne");
                    } else {
                        ToasterUtils.show(model.getMessage());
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
        } else {
            ToasterUtils.show(this.getString(com.velvorio.R.string.auth_tip));
        }
    }


    private String getTime(Date date) {
        // Formats as yyyy-MM-dd in the default time zone, the same pattern used to parse the lease
        // end date.
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }


    private void addTenant() {
        // Registering a tenant opens the ID-image screen with model, isApproval and the "登记租客" and
        // "房间" labels.
        Intent intent = new Intent(this, ImageIdentifyActivity.class);
        intent.putExtra("landlord", model);
        intent.putExtra("msg", "登记租客");
        intent.putExtra("isApproval", isApproval);
        intent.putExtra("isEarnestRent", "2");
        intent.putExtra("type", "房间");
        startActivity(intent);
    }


    private void callPhone(final String text) {
        // "无" is rejected along with empty text because setHouse writes it as the placeholder for
        // missing numbers.
        if (TextUtils.isEmpty(text) || text.equals("无")) {
            ToasterUtils.show("拨打的手机号码不能为空");
            return;
        }
        // Shows the explanation popup only while CALL_PHONE is missing; the request below still
        // runs either way and dismisses the popup on either result.
        if (!ContextCompat.checkSelfPermission(this, "android.permission.CALL_PHONE")) {
            permissionDescPop = new PermissionDescPop(this, 9);
            new XPopup.Builder(this)
                    .isCenterHorizontal(true)
                    .asCustom(permissionDescPop)
                    .show();
        }
        SoulPermission.getInstance().checkAndRequestPermissions(
                Permissions.build("android.permission.CALL_PHONE"),
                new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        if (permissionDescPop != null) {
                            if (permissionDescPop.isShow()) {
                                permissionDescPop.dismiss();
                            }
                        }
                        CommonUtils.call(HouseDetailsActivity.this, text);
                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                        if (permissionDescPop != null) {
                            if (permissionDescPop.isShow()) {
                                permissionDescPop.dismiss();
                            }
                        }
                        ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                    }
                });
    }


    /**
     * 显示微信分享菜单
     */
    private void ShowSharePopup() {
        // Share type 1 maps to scene 0 and type 2 to scene 1 for fun_handleShare1; other types do
        // nothing.
        ShareBottomDialog shareBottomDialog = new ShareBottomDialog(this, new ShareDialogListener() {
            @Override
            public void setOnShareClickListener(int type, Boolean binBoo) {
                if (type == 1) {
                    fun_handleShare1(0);
                } else if (type == 2) {
                    fun_handleShare1(1);
                }
            }
        });
        shareBottomDialog.showPopupWindow();
    }


    // 将房间分享链接发送到微信
    private void fun_handleShare1(int intScene) {
        // Needs WeChat sharing support, otherwise only a toast appears. The link carries the
        // roomId and the user's stored name and phone from preferences.
        if (weChatShareUtils.isSupportWX()) {
            String uname = PreferencesUtils.getString(this, "MyMsg-name");
            String umobile = PreferencesUtils.getString(this, "MyMsg-phone");
            String url = Constant.SERVER_PATH + "/qgfmobile/templates/roomShare.html?&roomId=" + roomId + "&userName=" + uname + "&phone=" + umobile;
            String title = setTitleResult(model);
            // The text is the built title, two spaces and the room layout, plus the lease price
            // with "元/月" when present. For example, title "X3栋101号", layout 2-1-1-1 and price 2500
            // give "X3栋101号  2室1厅1厨1卫2500元/月".
            String content = title + "  " + model.getHouse().getHouseInfo().getBedroom() + "室" + model.getHouse().getHouseInfo().getLivingRoom() + "厅" + model.getHouse().getHouseInfo().getKitchen() + "厨" + model.getHouse().getHouseInfo().getBathroom() + "卫";
            if (model.getLeasePrice() != null) {
                content += model.getLeasePrice() + "元/月";
            }
            String finalContent = content;
            // With room pictures, the first URL plus a fixed suffix is loaded as a bitmap and
            // shared once it arrives.
            if (roomPicture != null && !roomPicture.isEmpty()) {
                Glide.with(this)
                        .asBitmap()
                        .load(roomPicture.get(0) + "!ckthumb-w128")
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                weChatShareUtils.shareUrl(url, finalContent, resource, "", intScene);
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                // If the thumbnail fails to load, only the base handler runs and
                                // nothing is shared.
                                super.onLoadFailed(errorDrawable);
                            }
                        });
            } else {
                // Without room pictures, the bundled default image is used as the thumbnail.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), com.velvorio.R.mipmap.share_defalut_pic);
                weChatShareUtils.shareUrl(url, content, bitmap, "", intScene);
            }

        } else {
            ToasterUtils.show("手机上微信版本不支持分享功能");
        }
    }


    @Override
    public int getLayoutResource() {
        // BaseActivity inflates this layout, and initView then looks up views in it.
        return com.velvorio.R.layout.activity_house_details;
    }


    @Override
    protected void onDestroy() {
        // Matches the guarded register in initView, so the destroyed activity receives no more
        // events.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public void confirmClickListener(String contractNo) {
        // Called from ETenantContractDialog with a contract number. It needs the contract
        // permission, then opens contract details in the screen that sealUseType selects.
        if (!checkPermission("|agent_look_contract|")) {
            ToasterUtils.show(this.getString(com.velvorio.R.string.auth_tip));
            return;
        }
        // The first screen also gets the tenant's deal type; the second gets the business type
        // instead.
        if (sealUseType == 1) {
            Intent intent = new Intent(this, QtgETenantContractActivity.class);
            intent.putExtra("pos", "合同详情");
            intent.putExtra("contractId", contractNo);
            intent.putExtra("leaseType", model.getTenants().getTenantsLeaseInfo().getDealType());
            startActivity(intent);
        } else if (sealUseType == 2) {
            Intent intent = new Intent(this, ETenantContractNewOneActivity.class);
            intent.putExtra("pos", "合同详情");
            intent.putExtra("businessType", model.getHouse().getHouseInfo().getBusinessType());
            intent.putExtra("contractId", contractNo);
            startActivity(intent);
        }
    }


    @Override
    public void setOnClickDialogListener(int type, Boolean binBoo) {
        // Only dialog type 33 with a true flag opens SpMainActivity; other dialog callbacks do
        // nothing here.
        if (type == 33 && binBoo) {
            Intent intent = new Intent(this, SpMainActivity.class);
            startActivity(intent);
        }
    }


    public boolean isHttpOrHttps(String urlStr) {
        return urlStr.startsWith("http://") || urlStr.startsWith("https://");
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads through the same initData path, so a failed refresh also closes
        // the screen.
        initData();
    }


    /**
     * initView disables load-more, so the layout does not call this.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }
}
