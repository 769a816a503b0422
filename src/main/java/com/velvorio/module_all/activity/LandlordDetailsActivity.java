/*
 * Shows one house record on the landlord side, loaded by the houseId intent extra, and offers the
 * actions that can be taken on it. initData posts the id to the house-details endpoint and stores
 * the result in model. It then fills the media banner, steward labels, button groups, detail
 * fields and follow-up list, in that order. Most later handlers read model and so rely on a
 * finished load; most actions run a permission or server check and then start another screen with
 * the house id and business type as extras. Steward changes go through setGjDialog, the user
 * search screen started from it, getUser (which refills the dialog when a UserSelectEvent arrives)
 * and updateGuanjia. The activity registers with EventBus in initView and unregisters in
 * onDestroy, and reloads on every onResume except the one right after the user search screen.
 */
package com.velvorio.module_all.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.ActionChooseListener;
import com.velvorio.listeners.ETenantContractListener;
import com.velvorio.listeners.IntelligenceLockListener;
import com.velvorio.listeners.LandlordActionListener;
import com.velvorio.module_all.activity.qkjl.ExpendListActivity;
import com.velvorio.module_all.adapter.BannerDefaultAdapter;
import com.velvorio.module_all.adapter.FollowListAdapter;
import com.velvorio.module_all.adapter.LandlordDetailButtonAdapter;
import com.velvorio.module_all.bean.AddParamsBean;
import com.velvorio.module_all.bean.HZGunajiaBean;
import com.velvorio.module_all.bean.HouseDetailsBean;
import com.velvorio.module_all.body.DetailsBody;
import com.velvorio.module_all.dialog.DongjieExplainDialog;
import com.velvorio.module_all.dialog.ETenantContractDialog;
import com.velvorio.module_all.dialog.IdNameVOSelectDialog;
import com.velvorio.module_all.dialog.IntelligenceLockDialog;
import com.velvorio.module_all.dialog.LandRoomSetLockDialog;
import com.velvorio.module_all.dialog.SetGjDialog;
import com.velvorio.module_all.dialog.SetManyGjDialog;
import com.velvorio.module_all.dialog.TenantDialog;
import com.velvorio.module_all.dialog.TenantDialogOne;
import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_all.event.FinishActEvent;
import com.velvorio.module_all.event.UserSelectEvent;
import com.velvorio.module_all.model.LandlordDetailsEventBusModel;
import com.velvorio.module_all.popup.HzLookHousePopup;
import com.velvorio.module_all.activity.AddHouseActivity;
import com.velvorio.module_all.activity.EcontractListActivity;
import com.velvorio.module_all.activity.FenPeiRoomActivity;
import com.velvorio.module_all.activity.HouseDetailsActivity;
import com.velvorio.module_all.activity.HouseListActivity;
import com.velvorio.module_all.activity.LandRoomListDecImageActivity;
import com.velvorio.module_all.activity.LandRoomListMapViewActivity;
import com.velvorio.module_all.activity.LandlordCheckOutActivity;
import com.velvorio.module_all.activity.LandlordDongjieActivity;
import com.velvorio.module_all.activity.ServiceOrderActivity;
import com.velvorio.module_all.activity.SetLockListNewActivity;
import com.velvorio.module_all.activity.UserSearchActivity;
import com.velvorio.module_qtg.activity.QtgAddProgressActivity;
import com.velvorio.module_qtg.activity.QtgProgressHistoryActivity;
import com.velvorio.module_qtg.business.finance.QtgFinanceJlActivity;
import com.velvorio.module_qtg.dialog.QtgAddArrearDialog;
import com.velvorio.module_zz.business.landlord.lord_hetong.EContractActivity;
import com.velvorio.module_zz.business.landlord.lord_jiaoge.EcontractDeliverMenuActivity;
import com.velvorio.module_zz.business.repair.RepairJlActivity;
import com.velvorio.module_zz.business.room.contract.ETenantContractNewOneActivity;
import com.velvorio.module_zz.business.room.contract.dialog.TipNewDialog;
import com.velvorio.module_zz.model.ApprovalCheckVO;
import com.velvorio.module_zz.model.ApprovalCheckVOModel;
import com.velvorio.module_zz.model.CheckContractDTO;
import com.velvorio.module_zz.model.CheckFreezeRoomDTO;
import com.velvorio.module_zz.model.CheckFreezeVOModel;
import com.velvorio.module_zz.model.CommonDataResult;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.IdNameVO;
import com.velvorio.module_zz.model.IntelligenceLockVo;
import com.velvorio.module_zz.model.ListLandlordButton;
import com.velvorio.module_zz.model.ResultModel;
import com.velvorio.module_zz.model.StewardCountModel;
import com.velvorio.module_zz.model.TenantEleContractModel;
import com.velvorio.module_zz.model.UpdateHousekeeperDTO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlAll;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.net.callback.LoggerUtil;
import com.velvorio.tools.CommonUtils;
import com.velvorio.tools.ConnIntegrateUtils;
import com.velvorio.tools.DisplayUtil;
import com.velvorio.tools.GlideUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.LogUtils;
import com.velvorio.tools.MdUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.WeChatShareUtils;
import com.velvorio.view.NoScrollNestedScrollView;
import com.velvorio.view.PermissionDescPop;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.huawei.hms.framework.common.ContextCompat;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.center.blurview.ShapeBlurView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 * 房源详情(房东)
 */
public class LandlordDetailsActivity extends BaseActivity implements View.OnClickListener, ETenantContractListener, OnRefreshLoadMoreListener {
    private Toolbar toolbar;
    private ImageView imgBack;
    private TextView toolbarTitle;
    private SmartRefreshLayout smartRefresh;
    private NoScrollNestedScrollView scrollView;
    private RelativeLayout topLayout;
    private LinearLayout roomListAddImageLl, llLookOther, llAddress, llLookRoom, llRecordButtons,
            llActionButtons, llAddButtons, llHt, llOtherFee;
    private LinearLayout llBottom, linAddFollow;
    private ImageView ibShare, msImg;
    private ImageView roomListAddImageIv;
    private ImageView landRoomDecDefaultIv;
    private Banner landRoomDecBanner;
    private RoundTextView rtVideo, rtPicture, roomListFjzpTv, roomListZjzpTv;
    private RoundRelativeLayout roomListZpLl;
    /**
     * Which picture sub-tab is selected: 0 shows roomPicture, 1 shows idPicture. setRoundTextView
     * restores this sub-tab when the picture tab is chosen again, so the choice survives a switch
     * to video and back.
     */
    private int PicPos = 0;
    /**
     * Which media tab is selected: 0 for pictures (rtPicture) and 1 for video (rtVideo), matching
     * the index order of roundTextViewList. initData recomputes it on each load and
     * setRoundTextView writes it back.
     */
    private int Pos = 0;
    /**
     * URLs of pictureType 1 entries from the house picture list; rebuilt on every load and shown
     * in the banner under picture sub-tab 0.
     */
    private List<String> roomPicture = new ArrayList<>();
    /**
     * URLs of pictureType 2 entries; shown in the banner when the video tab is selected.
     */
    private List<String> roomVideo = new ArrayList<>();
    private TextView tvTitle, tvStoreName, tvStairName, tvPropertyAliasAddress,
            tvHx, tvSalesmanName, tvSalesmanPhone, tvSeeHouseCode,
            tvInputPersonName, tvInputPersonPhone, tvHouseCharacterName, tvFollowMore,
            tvInputPersonName1, tvInputPersonPhone1, tvCreateTime1,
            tvStewardName, tvStewardPhone, tvStewardNameFollow, tvStewardPhoneFollow,
            tvInputPersonNameFollow, tvInputPersonPhoneFollow, tvSalesmanNameFollow, tvSalesmanPhoneFollow;
    private TextView tvPropertyAlias;
    private TextView tvAreaName, tvHouseCode, tvCreateTime, tvHostingStartTime, tvHostingEndTime, tvBusinessTypeName,
            tvHostingTime, tvJoePrice, tvDepositMoney, tvVacancyTime, tvLeasePrice, tvEnsureDay;
    private TextView tvLandlordIdType, tvLandlordName, tvLandlordTransferBank, tvLandlordIdCard, tvLandlordAccountNumber,
            tvLandlordTransferName, tvLandlordPhone, tvLandlordBankDeposit, tvLandlordMailAddress,
            tvLandlordEmergencyName, tvLandlordEmergencyPhone, tvRemark,
            tvPayWay, tvPayWayTitle, tvLandlordBrokerageFee, tvLandlordBrokerageFeeTitle, tvPropertyCategoryName, tvHasNaturalGas;

    private RoundTextView tvZz, tvProductType;

    /**
     * Markers for the open button group: zero for records, one for add, two for operate.
     * updateButtonsData hides all three and then shows only the one for the group being loaded.
     */
    private View ll_actions_zero_iv, ll_actions_one_iv, ll_actions_two_iv;
    private RecyclerView rvActionButtons, followRv;

    private WeChatShareUtils weChatShareUtils;
    /**
     * Id read from the intent extra "houseId"; initData sends it in a DetailsBody to fetch the
     * whole record, so nothing on this screen can load without it.
     */
    private String houseId;

    private LinearLayout roomDjAndGjLlNew, llPayWayAndFee;
    private ImageView imgJgd, imgHt;
    private RoundLinearLayout llFpModel1, llDzjgd, llZnms;
    private RelativeLayout llButtonsView;
    private TextView tvBuildingSpace, tvInsideSpace, tvHeatingModeName, tvFee, tvHouseTypeName;
    private ShapeBlurView blurView;

    /**
     * Supplies the layout resource to BaseActivity; every id looked up in initView must exist in
     * activity_landlord_details or the matching field stays null.
     */
    @Override
    public int getLayoutResource() {
        return R.layout.activity_landlord_details;
    }

    /**
     * Compared with "pic" and "video" in initData to force the starting media tab; any other value
     * lets the tab be chosen from the lists that were loaded.
     */
    private String msgTenant = "";
    /**
     * Landlord property image URLs followed by ID card image URLs, in that order, shown in the
     * banner under picture sub-tab 1.
     */
    private List<String> idPicture = new ArrayList<>();
    /**
     * roundTextViewList holds the media tabs and pictureTextViewList the picture sub-tabs; a tab's
     * index in its list is the value passed to setRoundTextView or setPictureTextView.
     */
    private List<RoundTextView> roundTextViewList, pictureTextViewList;

    /**
     * Looks up the views and wires clicks and the scroll effect but fetches no data; onResume
     * calls initData each time the screen comes to the front.
     */
    @Override
    protected void initView() {
        // EventBus throws if the same subscriber registers twice, so the check guards a repeated
        // initView; the matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        weChatShareUtils = WeChatShareUtils.getInstance(this);
        houseId = getIntent().getStringExtra("houseId");

        toolbar = findViewById(R.id.toolbar);
        imgBack = findViewById(R.id.ib_back);
        toolbarTitle = findViewById(R.id.toolbar_titletv);
        smartRefresh = findViewById(R.id.smart_refresh);
        // Pull-to-refresh calls onRefresh, which reloads through initData; load-more is turned
        // off, so the layout does not trigger onLoadMore.
        smartRefresh.setOnRefreshLoadMoreListener(this);
        smartRefresh.setEnableLoadMore(false);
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
        tvZz = findViewById(R.id.tv_zz);
        tvProductType = findViewById(R.id.tv_product_type);
        tvAreaName = findViewById(R.id.tv_area_name);
        tvPropertyAlias = findViewById(R.id.tv_property_alias);
        tvEnsureDay = findViewById(R.id.tv_ensure_day);
        tvPropertyAliasAddress = findViewById(R.id.tv_property_alias_address);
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
        tvLandlordIdType = findViewById(R.id.tv_landlord_id_type);
        tvLandlordName = findViewById(R.id.tv_landlord_name);
        tvLandlordTransferBank = findViewById(R.id.tv_landlord_transfer_bank);
        tvLandlordIdCard = findViewById(R.id.tv_landlord_id_card);
        tvLandlordAccountNumber = findViewById(R.id.tv_landlord_account_number);
        tvLandlordTransferName = findViewById(R.id.tv_landlord_transfer_name);
        tvLandlordPhone = findViewById(R.id.tv_landlord_phone);
        tvLandlordBankDeposit = findViewById(R.id.tv_landlord_bank_deposit);
        tvLandlordMailAddress = findViewById(R.id.tv_landlord_mail_address);
        tvLandlordEmergencyName = findViewById(R.id.tv_landlord_emergency_name);
        tvLandlordEmergencyPhone = findViewById(R.id.tv_landlord_emergency_phone);
        tvInputPersonPhone1 = findViewById(R.id.tv_input_person_phone1);
        tvInputPersonName1 = findViewById(R.id.tv_input_person_name1);
        tvCreateTime1 = findViewById(R.id.tv_create_time1);
        llLookRoom = findViewById(R.id.ll_look_room);
        llRecordButtons = findViewById(R.id.ll_record_buttons);
        llButtonsView = findViewById(R.id.ll_buttons_view);
        ll_actions_zero_iv = findViewById(R.id.ll_actions_zero_iv);
        ll_actions_one_iv = findViewById(R.id.ll_actions_one_iv);
        ll_actions_two_iv = findViewById(R.id.ll_actions_two_iv);
        rvActionButtons = findViewById(R.id.rv_action_buttons);
        llActionButtons = findViewById(R.id.ll_action_buttons);
        llAddButtons = findViewById(R.id.ll_add_buttons);
        llHt = findViewById(R.id.ll_ht);
        tvLeasePrice = findViewById(R.id.tv_lease_price);
        tvRemark = findViewById(R.id.tv_remark);
        llFpModel1 = findViewById(R.id.ll_fp_model1);
        llZnms = findViewById(R.id.ll_znms);
        tvHeatingModeName = findViewById(R.id.tv_heating_mode_name);
        tvFollowMore = findViewById(R.id.tv_follow_more);
        tvHostingStartTime = findViewById(R.id.tv_hosting_start_time);
        tvHostingEndTime = findViewById(R.id.tv_hosting_end_time);
        tvHostingTime = findViewById(R.id.tv_hosting_time);
        tvJoePrice = findViewById(R.id.tv_joe_price);
        tvDepositMoney = findViewById(R.id.tv_deposit_money);
        tvVacancyTime = findViewById(R.id.tv_vacancy_time);
        tvBusinessTypeName = findViewById(R.id.tv_business_type_name);
        roomDjAndGjLlNew = findViewById(R.id.room_dj_and_gj_ll_new);
        imgHt = findViewById(R.id.img_ht);
        imgJgd = findViewById(R.id.img_jgd);
        llDzjgd = findViewById(R.id.ll_dzjgd);
        msImg = findViewById(R.id.icon_ms_img);
        llPayWayAndFee = findViewById(R.id.ll_payway_and_fee);
        tvPayWay = findViewById(R.id.tv_pay_way);
        tvPayWayTitle = findViewById(R.id.tv_pay_way_title);
        tvLandlordBrokerageFee = findViewById(R.id.tv_landlord_brokerage_fee);
        tvLandlordBrokerageFeeTitle = findViewById(R.id.tv_landlord_brokerage_fee_title);
        tvPropertyCategoryName = findViewById(R.id.tv_property_category_name);
        tvHasNaturalGas = findViewById(R.id.tv_hasNatural_gas);
        llBottom = findViewById(R.id.ll_bottom);
        blurView = findViewById(R.id.blur_view);
        tvStewardNameFollow = findViewById(R.id.tv_steward_name_follow);
        tvStewardPhoneFollow = findViewById(R.id.tv_steward_phone_follow);
        tvInputPersonNameFollow = findViewById(R.id.tv_input_person_name_follow);
        tvInputPersonPhoneFollow = findViewById(R.id.tv_input_person_phone_follow);
        tvSalesmanNameFollow = findViewById(R.id.tv_salesman_name_follow);
        tvSalesmanPhoneFollow = findViewById(R.id.tv_salesman_phone_follow);
        linAddFollow = findViewById(R.id.lin_add_follow);
        followRv = findViewById(R.id.rv_follow);
        tvSeeHouseCode = findViewById(R.id.tv_see_house_code);
        llOtherFee = findViewById(R.id.ll_other_fee);
        tvFee = findViewById(R.id.tv_fee);

        // This activity is the single click listener for every view in the list, and onClick
        // dispatches on the view id.
        setOnclickListeners(this, roomListAddImageLl, ibShare, rtVideo,
                rtPicture, roomListFjzpTv, roomListZjzpTv, tvStewardPhone, tvSalesmanPhone,
                tvInputPersonPhone, roomListAddImageIv, llLookOther, imgBack, llAddress, tvStewardName,
                llLookRoom, llRecordButtons, llActionButtons, llAddButtons, tvLandlordEmergencyPhone,
                tvLandlordPhone, llHt, llFpModel1, llZnms, llButtonsView, roomDjAndGjLlNew, tvStewardName, llDzjgd, blurView,
                tvStewardPhoneFollow, tvInputPersonPhoneFollow, tvSalesmanPhoneFollow, linAddFollow, tvFollowMore, tvSeeHouseCode);

        // Index 0 is the picture tab and index 1 the video tab; setRoundTextView highlights the
        // entry whose index equals its argument.
        roundTextViewList = new ArrayList<>();
        roundTextViewList.add(rtPicture);
        roundTextViewList.add(rtVideo);

        // Index 0 is the sub-tab for roomPicture and index 1 the sub-tab for idPicture.
        pictureTextViewList = new ArrayList<>();
        pictureTextViewList.add(roomListFjzpTv);
        pictureTextViewList.add(roomListZjzpTv);
        setImmersionBar();
        // Fades the toolbar in as the page scrolls and swaps the title and back-icon colors once
        // the header has mostly scrolled away.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The alpha fraction is scrollY divided by the toolbar height plus the header height
            // minus 400 pixels. With a 150 px toolbar and a 650 px header the divisor is 400, so
            // scrollY 200 gives 0.5 and white at alpha 255 becomes alpha 127; above scrollY 400
            // the product passes 255 and changeAlpha caps it.
            toolbar.setBackgroundColor(changeAlpha(getResources().getColor(R.color.white), Math.abs(scrollY * 1f) / (toolbar.getHeight() + topLayout.getHeight() - 400)));
            my_scroll = scrollY;
            // The color switch uses a fixed 580-pixel offset, independent of the fade divisor
            // above, so the text can turn black before or after the toolbar reaches full opacity.
            if (scrollY >= 580) {
                toolbarTitle.setTextColor(getResources().getColor(R.color.black));
                Glide.with(this).load(R.mipmap.back_logo_black).into(imgBack);
            } else {
                toolbarTitle.setTextColor(getResources().getColor(R.color.white));
                Glide.with(this).load(R.mipmap.back_logo_white).into(imgBack);

            }
        });
    }

    /**
     * Product section of the last loaded record; setHouse only assigns it when the response
     * carries one.
     */
    private HouseDetailsBean.DataBean.ProductInfoBean productInfo;

    /**
     * action is the button group currently loaded into llButtonsView: 1 add, 2 operate, 3 records,
     * -1 none. onClick compares it with the tapped group to decide whether a tap closes the panel
     * or switches group.
     */
    private int my_scroll, action;

    /**
     * Fills every detail field from a loaded record and decides which bottom actions are visible.
     * The first block sets llBottom, llFpModel1, llHt, llDzjgd, tvSeeHouseCode and the scroll
     * view's bottom margin from business type and getCoreInfoPermission; the rest writes texts,
     * tags and status icons. The visibility block reads model.getHouseInfo() before the null check
     * further down, so house info is required.
     */
    private void setHouse(HouseDetailsBean.DataBean model) {
        // For business types 10 and 12 the bottom bar depends on getCoreInfoPermission: 1 shows
        // it, while null or any other value hides it and shows tvSeeHouseCode instead. Every other
        // type gets the bottom bar.
        if (model.getHouseInfo().getBusinessType() == 10 || model.getHouseInfo().getBusinessType() == 12) {
            if (model.getCoreInfoPermission() != null) {
                if (model.getCoreInfoPermission() == 1) {
                    llBottom.setVisibility(View.VISIBLE);
                    if (model.getHouseInfo().getLeaseType() == 1) {
                        llFpModel1.setVisibility(View.GONE);
                    } else {
                        llFpModel1.setVisibility(View.VISIBLE);

                    }
                    // The outer test already guarantees type 10 or 12 here, so llHt ends up hidden
                    // in this branch.
                    if (model.getHouseInfo().getBusinessType() == 10 || model.getHouseInfo().getBusinessType() == 12) {
                        llHt.setVisibility(View.GONE);
                    } else {
                        llHt.setVisibility(View.VISIBLE);
                    }
                    llDzjgd.setVisibility(View.VISIBLE);
                    tvSeeHouseCode.setVisibility(View.GONE);
                    // The 60 dp bottom margin keeps the last rows of the scroll view clear of the
                    // bottom bar; the branches that hide the bar reset it to 0 so no empty gap is
                    // left.
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) scrollView.getLayoutParams();
                    lp.bottomMargin = DisplayUtil.dp2px(this, 60);
                    scrollView.setLayoutParams(lp);
                } else {
                    llBottom.setVisibility(View.GONE);
                    llFpModel1.setVisibility(View.GONE);
                    llHt.setVisibility(View.GONE);
                    llDzjgd.setVisibility(View.GONE);
                    tvSeeHouseCode.setVisibility(View.VISIBLE);
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) scrollView.getLayoutParams();
                    lp.bottomMargin = DisplayUtil.dp2px(this, 0);
                    scrollView.setLayoutParams(lp);
                }
            } else {
                llBottom.setVisibility(View.GONE);
                llFpModel1.setVisibility(View.GONE);
                llHt.setVisibility(View.GONE);
                llDzjgd.setVisibility(View.GONE);
                tvSeeHouseCode.setVisibility(View.VISIBLE);
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) scrollView.getLayoutParams();
                lp.bottomMargin = DisplayUtil.dp2px(this, 0);
                scrollView.setLayoutParams(lp);
            }
        } else {
            llBottom.setVisibility(View.VISIBLE);
            if (model.getHouseInfo().getLeaseType() == 1) {
                llFpModel1.setVisibility(View.GONE);
            } else {
                llFpModel1.setVisibility(View.VISIBLE);
            }
            // Here the type is neither 10 nor 12, so llHt is shown.
            if (model.getHouseInfo().getBusinessType() == 10 || model.getHouseInfo().getBusinessType() == 12) {
                llHt.setVisibility(View.GONE);
            } else {
                llHt.setVisibility(View.VISIBLE);
            }
            llDzjgd.setVisibility(View.VISIBLE);
            tvSeeHouseCode.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) scrollView.getLayoutParams();
            lp.bottomMargin = DisplayUtil.dp2px(this, 60);
            scrollView.setLayoutParams(lp);
        }
        // Only type 12 shows the payment and brokerage block and the other-fees row that tvFee
        // fills below.
        if (model.getHouseInfo().getBusinessType() == 12) {
            llPayWayAndFee.setVisibility(View.VISIBLE);
            llOtherFee.setVisibility(View.VISIBLE);
        } else {
            llPayWayAndFee.setVisibility(View.GONE);
            llOtherFee.setVisibility(View.GONE);
        }
        // The lease-type rule runs again after the permission branches and decides llFpModel1's
        // final state. For example type 10 with core permission 0 and lease type 2 is first hidden
        // by the branch above and then shown here.
        if (model.getHouseInfo().getLeaseType() == 1) {
            llFpModel1.setVisibility(View.GONE);
        } else {
            llFpModel1.setVisibility(View.VISIBLE);

        }
        // houseInfo is kept in a field as well, although most other code reads
        // model.getHouseInfo() directly.
        HouseDetailsBean.DataBean.HouseInfoBean houseInfoBean = model.getHouseInfo();
        if (houseInfoBean != null) {
            houseInfo = model.getHouseInfo();
            tvTitle.setText(houseInfo.getHouseName());
            // An empty business type name hides the tag; tvBusinessTypeName further down is set
            // without that check.
            if (TextUtils.isEmpty(houseInfo.getBusinessTypeName())) {
                tvProductType.setVisibility(View.GONE);
            } else {
                tvProductType.setText(houseInfo.getBusinessTypeName());
                tvProductType.setVisibility(View.VISIBLE);
            }
            // Lease status 0, 1 and 2 each get their own tag color; any other value keeps whatever
            // background the tag already had.
            if (TextUtils.isEmpty(model.getLeaseStatusName())) {
                tvZz.setVisibility(View.GONE);
            } else {
                tvZz.setText(model.getLeaseStatusName());
                tvZz.setVisibility(View.VISIBLE);
                if (model.getLeaseStatus() == 0) {
                    tvZz.getDelegate().setBackgroundColor(Color.parseColor("#FFFF9F40"));
                } else if (model.getLeaseStatus() == 1) {
                    tvZz.getDelegate().setBackgroundColor(Color.parseColor("#FFFDC559"));
                } else if (model.getLeaseStatus() == 2) {
                    tvZz.getDelegate().setBackgroundColor(Color.parseColor("#FF339B0F"));
                }
            }
            // Empty text fields in this section show "无" rather than a blank.
            tvPropertyAliasAddress.setText(TextUtils.isEmpty(houseInfo.getPropertyAddress()) ? "无" : houseInfo.getPropertyAddress());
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
            // Store and group names are joined without a separator: store "A" and group "B" give
            // "AB", and either one may be missing.
            String storeItem = "";
            if (!TextUtils.isEmpty(houseInfo.getStoreName())) {
                storeItem += houseInfo.getStoreName();
            }
            if (!TextUtils.isEmpty(houseInfo.getGroupName())) {
                storeItem += houseInfo.getGroupName();
            }
            tvStoreName.setText(storeItem);//门店名称+组名
            // Builds the layout string from four counts; 2, 1, 1 and 1 give "2室1厅1厨1卫".
            tvHx.setText(houseInfo.getBedroom() + "室" + houseInfo.getLivingRoom() + "厅" + houseInfo.getKitchen() + "厨" + houseInfo.getBathroom() + "卫");
            tvStairName.setText(TextUtils.isEmpty(houseInfo.getStairTypeName()) ? "无" : houseInfo.getStairTypeName());
            tvHouseTypeName.setText(TextUtils.isEmpty(houseInfo.getHouseTypeName()) ? "无" : houseInfo.getHouseTypeName());
            // The "㎡" suffix is only appended to a present value, so an empty value shows "无"
            // instead of a bare unit.
            tvBuildingSpace.setText(TextUtils.isEmpty(houseInfo.getBuildingSpace()) ? "无" : houseInfo.getBuildingSpace() + "㎡");
            tvInsideSpace.setText(TextUtils.isEmpty(houseInfo.getBuildingSpace()) ? "无" : houseInfo.getBuildingSpace() + "㎡");
            tvCreateTime.setText(houseInfo.getCreateTime() + "");
            tvHouseCode.setText(houseInfo.getHouseCode());
            tvHouseCharacterName.setText(TextUtils.isEmpty(houseInfo.getHouseCharacterName()) ? "无" : houseInfo.getHouseCharacterName());
            tvCreateTime1.setText(houseInfo.getCreateTime() + "");
            tvHeatingModeName.setText(TextUtils.isEmpty(houseInfo.getHeatingModeName()) ? "无" : houseInfo.getHeatingModeName());
            tvBusinessTypeName.setText(houseInfo.getBusinessTypeName());
            tvPropertyCategoryName.setText((TextUtils.isEmpty(houseInfo.getPropertyCategoryName()) ? "无" : houseInfo.getPropertyCategoryName()));
            // Only the string "1" shows "有"; any other non-empty value shows "无", and null or
            // empty leaves the field blank.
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
        if (model.getProductInfo() != null) {
            // The product section is optional; when it is absent the price, hosting and fee fields
            // keep their previous text.
            productInfo = model.getProductInfo();
            //承诺期  租价
            if (productInfo.getEnsureDays() != null) {
                // With 30 ensure days the tag reads "承诺期：30天"; a null value hides the tag instead.
                tvEnsureDay.setText("承诺期：" + productInfo.getEnsureDays() + "天");
            } else {
                tvEnsureDay.setVisibility(View.GONE);
            }
            tvLeasePrice.setText(TextUtils.isEmpty(productInfo.getJoePrice() + "") ? "" : productInfo.getJoePrice() + "");
            tvHostingStartTime.setText(TextUtils.isEmpty(productInfo.getHostingStartTime()) ? "" : productInfo.getHostingStartTime());
            tvHostingEndTime.setText(TextUtils.isEmpty(productInfo.getHostingEndTime()) ? "" : productInfo.getHostingEndTime());
            // The hosting period is built from three separate fields; 1, 6 and 0 give "1年6月0日".
            tvHostingTime.setText(productInfo.getContractYear() + "年" + productInfo.getContractMonth() + "月" + productInfo.getContractDay() + "日");
            tvJoePrice.setText(TextUtils.isEmpty(productInfo.getJoePrice() + "") ? "元" : productInfo.getJoePrice() + "元");
            tvDepositMoney.setText(TextUtils.isEmpty(productInfo.getDepositMoney()) ? "元" : productInfo.getDepositMoney() + "元");
            // Vacancy uses the same three-part layout but ends in "天" rather than "日".
            tvVacancyTime.setText(productInfo.getVacancyYear() + "年" + productInfo.getVacancyMonth() + "月" + productInfo.getVacancyDay() + "天");
            //中介费
            if (TextUtils.isEmpty(model.getProductInfo().getLandlordBrokerageFee())) {
                // The brokerage fee and its title are shown or hidden together so no label is left
                // without a value; a fee of "500" reads "500元".
                tvLandlordBrokerageFee.setVisibility(View.GONE);
                tvLandlordBrokerageFeeTitle.setVisibility(View.GONE);
            } else {
                tvLandlordBrokerageFee.setVisibility(View.VISIBLE);
                tvLandlordBrokerageFeeTitle.setVisibility(View.VISIBLE);

                tvLandlordBrokerageFee.setText(model.getProductInfo().getLandlordBrokerageFee() + "元");
            }
            //支付方式
            if (TextUtils.isEmpty(model.getProductInfo().getTenantsPaymentMethodName())) {
                // The payment method name and its title follow the same paired visibility.
                tvPayWay.setVisibility(View.GONE);
                tvPayWayTitle.setVisibility(View.GONE);
            } else {
                tvPayWay.setVisibility(View.VISIBLE);
                tvPayWayTitle.setVisibility(View.VISIBLE);

                tvPayWay.setText(model.getProductInfo().getTenantsPaymentMethodName());
            }
            //统一收费
            String feeStr = "";
            // Builds one HTML line from the fee list in list order: each known code adds a grey
            // label and a dark value of money plus unit, and every label except the property fee
            // starts with two non-breaking spaces. A list of propertyFee 2/㎡ then heatingFee 30
            // gives "物业费：2/㎡" followed by a spaced "暖气费：30".
            if (productInfo.getFeeList() != null && !productInfo.getFeeList().isEmpty()) {
                for (int i = 0; i < productInfo.getFeeList().size(); i++) {
                    // Codes other than the three handled ones add nothing; a missing or empty list
                    // leaves feeStr empty, which clears tvFee.
                    switch (productInfo.getFeeList().get(i).getCode()) {
                        case "propertyFee":
                            feeStr = feeStr + "<font>" + "<font color='#999999'>" + "物业费：" + "</font>" +
                                    "<font color='#323233'>" +
                                    (TextUtils.isEmpty(productInfo.getFeeList().get(i).getMoney()) ? "" : productInfo.getFeeList().get(i).getMoney()) +
                                    (TextUtils.isEmpty(productInfo.getFeeList().get(i).getUnit()) ? "" : productInfo.getFeeList().get(i).getUnit()) +
                                    "</font>" + "</font>";
                            break;
                        case "hygieneFee":
                            feeStr = feeStr + "<font>" + "<font color='#999999'>" + "&nbsp;&nbsp;卫生费：" + "</font>" +
                                    "<font color='#323233'>" +
                                    (TextUtils.isEmpty(productInfo.getFeeList().get(i).getMoney()) ? "" : productInfo.getFeeList().get(i).getMoney()) +
                                    (TextUtils.isEmpty(productInfo.getFeeList().get(i).getUnit()) ? "" : productInfo.getFeeList().get(i).getUnit()) +
                                    "</font>" + "</font>";
                            break;
                        case "heatingFee":
                            feeStr = feeStr + "<font>" + "<font color='#999999'>" + "&nbsp;&nbsp;暖气费：" + "</font>" +
                                    "<font color='#323233'>" +
                                    (TextUtils.isEmpty(productInfo.getFeeList().get(i).getMoney()) ? "" : productInfo.getFeeList().get(i).getMoney()) +
                                    (TextUtils.isEmpty(productInfo.getFeeList().get(i).getUnit()) ? "" : productInfo.getFeeList().get(i).getUnit()) +
                                    "</font>" + "</font>";
                            break;
                    }
                }
            }
            // Html.fromHtml turns the font color tags into styled spans for the text view.
            tvFee.setText(Html.fromHtml(feeStr));
        }
        // landlordInfo is cached here. The steward name falls back to "未设置" while every other
        // contact field falls back to "无", which callPhone treats as having no number.
        if (model.getLandlordInfo() != null) {
            landlordInfo = model.getLandlordInfo();
            tvStewardName.setText(TextUtils.isEmpty(landlordInfo.getStewardName()) ? "未设置" : landlordInfo.getStewardName());
            tvStewardPhone.setText(TextUtils.isEmpty(landlordInfo.getStewardPhone()) ? "无" : landlordInfo.getStewardPhone());
            tvStewardNameFollow.setText(TextUtils.isEmpty(landlordInfo.getStewardName()) ? "无" : landlordInfo.getStewardName());
            tvStewardPhoneFollow.setText(TextUtils.isEmpty(landlordInfo.getStewardPhone()) ? "无" : landlordInfo.getStewardPhone());

            tvSalesmanName.setText(TextUtils.isEmpty(landlordInfo.getSalesmanName()) ? "无" : landlordInfo.getSalesmanName());
            tvSalesmanPhone.setText(TextUtils.isEmpty(landlordInfo.getSalesmanPhone()) ? "无" : landlordInfo.getSalesmanPhone());
            tvSalesmanNameFollow.setText(TextUtils.isEmpty(landlordInfo.getSalesmanName()) ? "无" : landlordInfo.getSalesmanName());
            tvSalesmanPhoneFollow.setText(TextUtils.isEmpty(landlordInfo.getSalesmanPhone()) ? "无" : landlordInfo.getSalesmanPhone());

            tvInputPersonName.setText(TextUtils.isEmpty(landlordInfo.getInputPersonName()) ? "无" : landlordInfo.getInputPersonName());
            tvInputPersonPhone.setText(TextUtils.isEmpty(landlordInfo.getInputPersonPhone()) ? "无" : landlordInfo.getInputPersonPhone());
            tvInputPersonNameFollow.setText(TextUtils.isEmpty(landlordInfo.getInputPersonName()) ? "无" : landlordInfo.getInputPersonName());
            tvInputPersonPhoneFollow.setText(TextUtils.isEmpty(landlordInfo.getInputPersonPhone()) ? "无" : landlordInfo.getInputPersonPhone());

            tvLandlordName.setText(TextUtils.isEmpty(landlordInfo.getLandlordName()) ? "无" : landlordInfo.getLandlordName());
            tvLandlordIdType.setText(TextUtils.isEmpty(landlordInfo.getLandlordIdTypeName()) ? "无" : landlordInfo.getLandlordIdTypeName());
            tvLandlordTransferBank.setText(TextUtils.isEmpty(landlordInfo.getLandlordTransferBank()) ? "无" : landlordInfo.getLandlordTransferBank());
            tvLandlordIdCard.setText(TextUtils.isEmpty(landlordInfo.getLandlordIdCard()) ? "无" : landlordInfo.getLandlordIdCard());
            tvLandlordAccountNumber.setText(TextUtils.isEmpty(landlordInfo.getLandlordAccountNumber()) ? "无" : landlordInfo.getLandlordAccountNumber());
            tvLandlordTransferName.setText(TextUtils.isEmpty(landlordInfo.getLandlordTransferName()) ? "无" : landlordInfo.getLandlordTransferName());
            tvLandlordPhone.setText(TextUtils.isEmpty(landlordInfo.getLandlordPhone()) ? "无" : landlordInfo.getLandlordPhone());
            tvLandlordBankDeposit.setText(TextUtils.isEmpty(landlordInfo.getLandlordBankDeposit()) ? "无" : landlordInfo.getLandlordBankDeposit());
            tvLandlordMailAddress.setText(TextUtils.isEmpty(landlordInfo.getLandlordMailAddress()) ? "无" : landlordInfo.getLandlordMailAddress());
            tvLandlordEmergencyName.setText(TextUtils.isEmpty(landlordInfo.getLandlordEmergencyName()) ? "无" : landlordInfo.getLandlordEmergencyName());
            tvLandlordEmergencyPhone.setText(TextUtils.isEmpty(landlordInfo.getLandlordEmergencyPhone()) ? "无" : landlordInfo.getLandlordEmergencyPhone());
            tvInputPersonName1.setText(TextUtils.isEmpty(landlordInfo.getInputPersonName()) ? "无" : landlordInfo.getInputPersonName());
            tvInputPersonPhone1.setText(TextUtils.isEmpty(landlordInfo.getInputPersonPhone()) ? "无" : landlordInfo.getInputPersonPhone());
        }
        // An empty remark clears the field; a missing other-info section leaves it as it was.
        if (model.getHouseOtherDTO() != null) {
            tvRemark.setText(!TextUtils.isEmpty(model.getHouseOtherDTO().getRemark()) ? model.getHouseOtherDTO().getRemark() : "");
        }
        // Delivery state "00" and a missing delivery record both show the unsigned icon; any other
        // state shows the signed one. getState() must be non-null when a delivery record exists,
        // since equals is called on it.
        if (model.getDeliveryDetail() != null) {
            if (model.getDeliveryDetail().getState().equals("00")) {
                GlideUtils.loadCommonImage(this, R.mipmap.icon_details_jgd_unsign, imgJgd);
            } else {
                GlideUtils.loadCommonImage(this, R.mipmap.icon_details_jgd_sign, imgJgd);
            }
        } else {
            GlideUtils.loadCommonImage(this, R.mipmap.icon_details_jgd_unsign, imgJgd);
        }
        // isSign 0 shows the unsigned contract icon and any other value the signed one.
        if (model.getIsSign() == 0) {
            GlideUtils.loadCommonImage(this, R.mipmap.icon_details_ht_unsign, imgHt);
        } else {
            GlideUtils.loadCommonImage(this, R.mipmap.icon_details_ht_sign, imgHt);
        }
        // Abroad lock type 0 shows the plain lock icon; null or any other value shows the
        // bound-lock icon.
        if (model.getHouseInfo().getAbroadLockType() != null) {
            if (model.getHouseInfo().getAbroadLockType() == 0) {
                //未绑定门锁
                GlideUtils.loadCommonImage(this, R.mipmap.icon_details_lock, msImg);
            } else {
                GlideUtils.loadCommonImage(this, R.mipmap.icon_details_bind_lock, msImg);
            }
        } else {
            GlideUtils.loadCommonImage(this, R.mipmap.icon_details_bind_lock, msImg);
        }
    }

    /**
     * Reloads the record whenever the screen comes back, so edits made on screens started from
     * here show without a manual refresh. The exception is the return from the user search screen:
     * isSetGj is set before that screen starts and cleared here, skipping one reload so the open
     * steward dialog keeps its selection and the record it was built from.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isSetGj) {
            initData();
        } else {
            isSetGj = false;
        }
    }

    /**
     * Handles EventBusModel posts on the main thread; result "UpdateLandlordInfo" with message
     * "refresh" reloads the record, and every other event is ignored. getMsg() must be non-null
     * for that result.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void landlordDetail(EventBusModel event) {
        switch (event.getResult()) {
            case "UpdateLandlordInfo":
                if (event.getMsg().equals("refresh")) {
                    initData();
                }
                break;
        }
    }

    /**
     * Receives the user picked on the search screen and refills setGjDialog: type 1 uses mode 1
     * and any other type mode 3, matching the type extras 1 and 2 sent from gjDialogAction. No
     * threadMode is given, so EventBus calls it on the posting thread; getUserVO() must be
     * non-null.
     */
    @Subscribe
    public void getUser(UserSelectEvent event) {
        IdNameVO idNameVO = new IdNameVO();
        idNameVO.setName(event.getUserVO().getUserName());
        idNameVO.setId(event.getUserVO().getId());
        idNameVO.setPhone(event.getUserVO().getPhone());


        int type = event.getType();
        if (type == 1) {
            setGjDialog.SetGjDialogData(!TextUtils.isEmpty(model.getHouseInfo().getPropertyAddress()) ? model.getHouseInfo().getPropertyAddress() : "", oldGj, idNameVO, 1);
        } else {
            setGjDialog.SetGjDialogData(!TextUtils.isEmpty(model.getHouseInfo().getPropertyAddress()) ? model.getHouseInfo().getPropertyAddress() : "", oldGj, idNameVO, 3);
        }
    }

    /**
     * Left empty because load-more is disabled in initView.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    /**
     * Pull-to-refresh reloads the whole record; initData's callbacks end the refresh animation.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        initData();
    }

    /**
     * buttonList points at whichever of the three lists below is on display; updateButtonsData
     * swaps the reference rather than copying, so the adapter works on the same list objects.
     */
    private List<ListLandlordButton> buttonList = new ArrayList<>();
    private List<ListLandlordButton> addButttonList = new ArrayList<>();
    private List<ListLandlordButton> actionButttonList = new ArrayList<>();
    private List<ListLandlordButton> recordButttonList = new ArrayList<>();

    /**
     * Rebuilds the three button groups from the current model after every load. The string codes
     * given here are what actionListener switches on, so a new button needs a matching case there.
     */
    private void setButtonContent() {
        actionButttonList.clear();
        addButttonList.clear();
        recordButttonList.clear();
        //操作按钮集合
        actionButttonList.add(new ListLandlordButton("1", "修改房东"));
        // Every business type gets code 1 and code 6. Type 12 adds code 4 and no codes 2 or 3;
        // type 10 adds codes 2, 3 and 5; any other type adds codes 2 and 3. So a type-12 house
        // shows codes 1, 4 and 6 in the operate group.
        if (model.getHouseInfo().getBusinessType() != 12) {
            actionButttonList.add(new ListLandlordButton("2", "房东退房"));
            actionButttonList.add(new ListLandlordButton("3", "房东续约"));
        }

        if (model.getHouseInfo().getBusinessType() == 12) {
            actionButttonList.add(new ListLandlordButton("4", "转新居间"));
        }
        if (model.getHouseInfo().getBusinessType() == 10) {
            actionButttonList.add(new ListLandlordButton("5", "转传统居间"));
        }
        actionButttonList.add(new ListLandlordButton("6", "服务订单"));

        //新增按钮集合
        if (model.getHouseInfo().getIsFreeze() == 1) {
            // Code 21 is shared by both labels; the label follows isFreeze (1 gives the cancel
            // label), and dongjieLandlord passes the same flag on as the type extra.
            addButttonList.add(new ListLandlordButton("21", "取消冻结"));
        } else {
            addButttonList.add(new ListLandlordButton("21", "设为冻结"));
        }

        addButttonList.add(new ListLandlordButton("23", "房源跟进"));
        addButttonList.add(new ListLandlordButton("22", "添加欠款"));
        //查看记录
        recordButttonList.add(new ListLandlordButton("31", "财务流水"));
        // Record code 32 is left out for business types 10 and 12, the same types for which
        // setHouse hides the llHt shortcut.
        if (model.getHouseInfo().getBusinessType() != 10 && model.getHouseInfo().getBusinessType() != 12) {
            recordButttonList.add(new ListLandlordButton("32", "电子合同"));
        }
        recordButttonList.add(new ListLandlordButton("34", "欠款记录"));
        recordButttonList.add(new ListLandlordButton("35", "维修记录"));
        recordButttonList.add(new ListLandlordButton("36", "跟进记录"));
    }

    /**
     * Runs the action for a tapped panel button, keyed on the code from setButtonContent. The
     * panel is hidden first, so it is gone whether the action opens a screen, shows a toast or
     * returns early.
     */
    LandlordActionListener actionListener = new LandlordActionListener() {
        @Override
        public void doLandlordAction(ListLandlordButton buttonModel) {
            llButtonsView.setVisibility(View.GONE);
            LandlordDetailsActivity activity = LandlordDetailsActivity.this;
            switch (buttonModel.getCode()) {
                case "1":
                    // Editing (code 1) needs no rent bill and isSign 0; then a present auth code
                    // must allow house updates, while a null auth code skips that check.
                    if (!model.isHasRentBill() && model.getIsSign() == 0) {
                        if (model.getAuthCode() != null) {
                            if (!model.getAuthCode().isCanUpdateHouseTenants()) {
                                ToasterUtils.show("无操作权限，请联系管理员");
                                return;
                            }
                        }
                        // Only the twelve listed business types can be edited; any other type gets
                        // a type-mismatch toast.
                        if (model.getHouseInfo().getBusinessType() == 1 ||
                                model.getHouseInfo().getBusinessType() == 2 ||
                                model.getHouseInfo().getBusinessType() == 3 ||
                                model.getHouseInfo().getBusinessType() == 75 ||
                                model.getHouseInfo().getBusinessType() == 9 ||
                                model.getHouseInfo().getBusinessType() == 10 ||
                                model.getHouseInfo().getBusinessType() == 72 ||
                                model.getHouseInfo().getBusinessType() == 73 ||
                                model.getHouseInfo().getBusinessType() == 7 ||
                                model.getHouseInfo().getBusinessType() == 12 ||
                                model.getHouseInfo().getBusinessType() == 70 ||
                                model.getHouseInfo().getBusinessType() == 71) {
                            // The edit screen needs the editable form data, so it is fetched with
                            // the house id first and passed as JSON in detailData; a null parse or
                            // a non-200 code stops with a toast.
                            DetailsBody body = new DetailsBody(model.getId());
                            HttpUtils.post(LandlordDetailsActivity.this, HttpUrlAll.editGetData(), new Gson().toJson(body), new HttpCallBack() {
                                @Override
                                public void OnFailed() {
                                    ToasterUtils.show("网络连接出错");
                                }

                                @Override
                                public void OnSucceess(String s) {
                                    AddParamsBean op = new Gson().fromJson(s, AddParamsBean.class);
                                    if (op == null) {
                                        ToasterUtils.show("网络连接出错");
                                    } else {
                                        if (!"200".equals(op.getCode())) {
                                            ToasterUtils.show(op.getMessage());
                                        } else {
                                            // mode 1 opens AddHouseActivity for editing with the
                                            // house's own business type, sent as a string, and its
                                            // lease type.
                                            startActivity(new Intent(activity, AddHouseActivity.class)
                                                    .putExtra("mode", 1)
                                                    .putExtra("housingType", model.getHouseInfo().getLeaseType())
                                                    .putExtra("businessType", model.getHouseInfo().getBusinessType() + "")
                                                    .putExtra("detailData", new Gson().toJson(op.getData())));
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
                        } else {
                            ToasterUtils.show("房源类型不匹配");
                        }
                    } else {
                        ToasterUtils.show("已签约，不可进行修改");
                    }
                    break;
                case "2":
                    // Landlord check-out (code 2) is only offered when lease status is 0; then
                    // checkApprovals runs with type "6" and, if nothing is pending, continues to
                    // checkExit.
                    if (model.getLeaseStatus() == 0) {
                        checkApprovals("6", buttonModel);
                    } else {
                        ToasterUtils.show("该房下有租客，不能退房！");
                    }
                    break;
                case "3":
                    // Renewal (code 3) goes through checkApprovals with type "4" and then
                    // checkContinueLandlord.
                    checkApprovals("4", buttonModel);
                    break;
                case "4":
                    // Code 4 refuses when switchBrokerageType is exactly 0, while null allows it.
                    // Unlike code 1, the permission check here comes before the rent-bill and
                    // signing check, so a user without rights sees the permission toast even on a
                    // signed house.
                    if ((model.getSwitchBrokerageType() != null) && (model.getSwitchBrokerageType() == 0)) {
                        ToasterUtils.show("当前不能切换为新居间模式");
                        return;
                    }
                    if (model.getAuthCode() != null) {
                        if (!model.getAuthCode().isCanUpdateHouseTenants()) {
                            ToasterUtils.show("无操作权限，请联系管理员");
                            return;
                        }
                    }
                    if (!model.isHasRentBill() && model.getIsSign() == 0) {
                        if (model.getHouseInfo().getBusinessType() == 1 ||
                                model.getHouseInfo().getBusinessType() == 2 ||
                                model.getHouseInfo().getBusinessType() == 3 ||
                                model.getHouseInfo().getBusinessType() == 75 ||
                                model.getHouseInfo().getBusinessType() == 9 ||
                                model.getHouseInfo().getBusinessType() == 10 ||
                                model.getHouseInfo().getBusinessType() == 72 ||
                                model.getHouseInfo().getBusinessType() == 73 ||
                                model.getHouseInfo().getBusinessType() == 7 ||
                                model.getHouseInfo().getBusinessType() == 12 ||
                                model.getHouseInfo().getBusinessType() == 70 ||
                                model.getHouseInfo().getBusinessType() == 71) {
                            DetailsBody body = new DetailsBody(model.getId());
                            HttpUtils.post(LandlordDetailsActivity.this, HttpUrlAll.editGetData(), new Gson().toJson(body), new HttpCallBack() {
                                @Override
                                public void OnFailed() {
                                    ToasterUtils.show("网络连接出错");
                                }

                                @Override
                                public void OnSucceess(String s) {
                                    AddParamsBean op = new Gson().fromJson(s, AddParamsBean.class);
                                    if (op == null) {
                                        ToasterUtils.show("网络连接出错");
                                    } else {
                                        if (!"200".equals(op.getCode())) {
                                            ToasterUtils.show(op.getMessage());
                                        } else {
                                            // The conversion reuses edit mode 1 with the convert
                                            // extra set and the target business type fixed to
                                            // "10".
                                            startActivity(new Intent(activity, AddHouseActivity.class)
                                                    .putExtra("mode", 1)
                                                    .putExtra("convert", "convert")
                                                    .putExtra("housingType", model.getHouseInfo().getLeaseType())
                                                    .putExtra("businessType", "10")
                                                    .putExtra("detailData", new Gson().toJson(op.getData())));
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
                        } else {
                            ToasterUtils.show("房源类型不匹配");
                        }
                    } else {
                        ToasterUtils.show("已签约，不可进行修改");
                    }
                    break;
                // Code 5 runs the same checks as code 4 but converts to business type "12".
                case "5":
                    if ((model.getSwitchBrokerageType() != null) && (model.getSwitchBrokerageType() == 0)) {
                        ToasterUtils.show("当前不能切换为传统居间模式");
                        return;
                    }
                    if (model.getAuthCode() != null) {
                        if (!model.getAuthCode().isCanUpdateHouseTenants()) {
                            ToasterUtils.show("无操作权限，请联系管理员");
                            return;
                        }
                    }
                    if (!model.isHasRentBill() && model.getIsSign() == 0) {
                        if (model.getHouseInfo().getBusinessType() == 1 ||
                                model.getHouseInfo().getBusinessType() == 2 ||
                                model.getHouseInfo().getBusinessType() == 3 ||
                                model.getHouseInfo().getBusinessType() == 75 ||
                                model.getHouseInfo().getBusinessType() == 9 ||
                                model.getHouseInfo().getBusinessType() == 10 ||
                                model.getHouseInfo().getBusinessType() == 72 ||
                                model.getHouseInfo().getBusinessType() == 73 ||
                                model.getHouseInfo().getBusinessType() == 7 ||
                                model.getHouseInfo().getBusinessType() == 12 ||
                                model.getHouseInfo().getBusinessType() == 70 ||
                                model.getHouseInfo().getBusinessType() == 71) {
                            DetailsBody body = new DetailsBody(model.getId());
                            HttpUtils.post(LandlordDetailsActivity.this, HttpUrlAll.editGetData(), new Gson().toJson(body), new HttpCallBack() {
                                @Override
                                public void OnFailed() {
                                    ToasterUtils.show("网络连接出错");
                                }

                                @Override
                                public void OnSucceess(String s) {
                                    AddParamsBean op = new Gson().fromJson(s, AddParamsBean.class);
                                    if (op == null) {
                                        ToasterUtils.show("网络连接出错");
                                    } else {
                                        if (!"200".equals(op.getCode())) {
                                            ToasterUtils.show(op.getMessage());
                                        } else {
                                            startActivity(new Intent(activity, AddHouseActivity.class)
                                                    .putExtra("mode", 1)
                                                    .putExtra("housingType", model.getHouseInfo().getLeaseType())
                                                    .putExtra("convert", "convert")
                                                    .putExtra("businessType", "12")
                                                    .putExtra("detailData", new Gson().toJson(op.getData())));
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
                        } else {
                            ToasterUtils.show("房源类型不匹配");
                        }
                    } else {
                        ToasterUtils.show("已签约，不可进行修改");
                    }
                    break;
                case "6":
                    startActivity(new Intent(LandlordDetailsActivity.this, ServiceOrderActivity.class)
                            .putExtra("houseId", model.getId()));
                    break;
                case "21":
                    // Passes the current freeze flag on as the type for LandlordDongjieActivity.
                    dongjieLandlord(model.getHouseInfo().getIsFreeze());
                    break;
                case "22":
                    // The house id is passed in two argument positions, together with the fixed
                    // role "房东", the house name, the business type and an empty last argument.
                    new QtgAddArrearDialog(mContext, "房东", model.getHouseInfo().getHouseName(), model.getHouseInfo().getBusinessType(),
                            model.getId(), model.getId(), "").show(getSupportFragmentManager(), "QtgAddArrearDialog");
                    break;
                case "23":
                    // Code 23 opens the follow-up editor with empty trailing arguments.
                    QtgAddProgressActivity.start(mContext, model.getHouseInfo().getBusinessType(), model.getId(), "", "", "");
                    break;
                case "31":
                    toCWLS();
                    break;
                case "32":
                    toEcontractList();
                    break;
                case "34":
                    toExpendList();
                    break;
                case "35":
                    // Repair records take the id under the extra name housingId, as do the other
                    // record screens opened from here.
                    startActivity(new Intent(LandlordDetailsActivity.this, RepairJlActivity.class)
                            .putExtra("housingId", model.getId())
                            .putExtra("businessType", model.getHouseInfo().getBusinessType()));
                    break;
                case "36":
                    startActivity(new Intent(mContext, QtgProgressHistoryActivity.class)
                            .putExtra("businessType", model.getHouseInfo().getBusinessType())
                            .putExtra("housingId", model.getId()));
                    break;
            }
        }
    };

    /**
     * Loads the record for houseId and, on success, rebuilds everything shown. A network failure,
     * an unparseable body and a non-200 code each end the activity after a toast, so the screen
     * does not stay open without data. Both the failure and success callbacks finish the refresh
     * layout.
     */
    private void initData() {
        DetailsBody body = new DetailsBody(houseId);
        HttpUtils.post(this, HttpUrlAll.getHouseDetails(), new Gson().toJson(body), new HttpCallBack() {
            @Override
            public void OnFailed() {
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                ToasterUtils.show("网络连接出错");
                finish();
            }

            @Override
            public void OnSucceess(String s) {
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                LogUtils.getInstance().LogShowFenDuan("房间详情 ", s);
                // Gson returns null for an empty body, which is handled like a failed request.
                HouseDetailsBean op = new Gson().fromJson(s, HouseDetailsBean.class);
                if (op == null) {
                    ToasterUtils.show("网络访问失败");
                    finish();
                } else {
                    if (!"200".equals(op.getCode())) {
                        ToasterUtils.show(op.getMessage());
                        finish();
                    } else {
                        // The new record replaces model before any view code runs, so every
                        // handler that reads model afterwards sees this load.
                        model = op.getData();
                        // The picture and video lists are cleared on every load, so media
                        // deleted since the previous load no longer shows.
                        roomPicture.clear();
                        roomVideo.clear();
                        if (model.getPictureList() != null && !model.getPictureList().isEmpty()) {
                            for (int i = 0; i < model.getPictureList().size(); i++) {
                                if (model.getPictureList().get(i).getPictureType() == 1) {
                                    if (isHttpOrHttps(model.getPictureList().get(i).getPictureUrl())) {
                                        roomPicture.add(model.getPictureList().get(i).getPictureUrl());
                                    }
                                } else if (model.getPictureList().get(i).getPictureType() == 2) {
                                    if (isHttpOrHttps(model.getPictureList().get(i).getPictureUrl())) {
                                        roomVideo.add(model.getPictureList().get(i).getPictureUrl());
                                    }
                                }
                            }
                        }
                        // idPicture is rebuilt the same way; getLandlordInfo() must be non-null
                        // here because it is read without a check.
                        idPicture.clear();
                        if (model.getLandlordInfo().getPropertyImgList() != null && !model.getLandlordInfo().getPropertyImgList().isEmpty()) {
                            for (int i = 0; i < model.getLandlordInfo().getPropertyImgList().size(); i++) {
                                idPicture.add(model.getLandlordInfo().getPropertyImgList().get(i).getPictureUrl());
                            }
                        }
                        if (model.getLandlordInfo().getIdCardImgList() != null && !model.getLandlordInfo().getIdCardImgList().isEmpty()) {
                            for (int i = 0; i < model.getLandlordInfo().getIdCardImgList().size(); i++) {
                                idPicture.add(model.getLandlordInfo().getIdCardImgList().get(i).getPictureUrl());
                            }
                        }
                        // Every branch below that matches sets 0, so a load starts on the picture
                        // tab unless msgTenant is "video". When both lists are empty no branch
                        // matches and Pos keeps its previous value, for example 1 if the video tab
                        // was picked before a refresh.
                        if (msgTenant.equals("pic")) {
                            Pos = 0;
                        } else if (msgTenant.equals("video")) {
                            Pos = 1;
                        } else {
                            if (roomVideo != null && !roomVideo.isEmpty() && roomPicture != null && !roomPicture.isEmpty()) {
                                Pos = 0;
                            } else if (roomVideo != null && !roomVideo.isEmpty()) {
                                Pos = 0;
                            } else if (roomPicture != null && roomPicture.size() > 0) {
                                Pos = 0;
                            }
                        }
                        // Order matters: setButtonContent must run before the panel opens, and
                        // setHouse runs after setGuanjia, so the steward name and phone that
                        // setHouse writes ("未设置" and "无" when empty) replace the ones setGuanjia
                        // wrote.
                        setGuanjia();
                        setButtonContent();
                        // setRoundTextView also writes Pos back and redraws the banner from the
                        // lists rebuilt above.
                        setRoundTextView(Pos);
                        setHouse(model);
                        // getFollowData takes the new record as a parameter, which shadows the
                        // field of the same name.
                        getFollowData(model);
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

    /**
     * A new vertical layout manager is set on each load, but the adapter is only replaced when the
     * follow list has entries, so an empty list leaves the previous adapter in place.
     */
    private void getFollowData(HouseDetailsBean.DataBean model) {
        followRv.setLayoutManager(new LinearLayoutManager(this));
        if (model.getFollowList() != null && !model.getFollowList().isEmpty()) {
            FollowListAdapter adapter = new FollowListAdapter(R.layout.item_follow_list, model.getFollowList());
            followRv.setAdapter(adapter);
        }
    }


    /**
     * Highlights media tab pos (white background and dark text, the other tab transparent with
     * white text) and shows matching content. Every call first hides the banner, placeholder and
     * add-picture row and shows the add icon, then re-shows only what the selected tab needs.
     */
    private void setRoundTextView(int pos) {
        Pos = pos;
        for (int i = 0; i < roundTextViewList.size(); i++) {
            roundTextViewList.get(i).getDelegate().setBackgroundColor(
                    i == pos ? Color.parseColor("#FFFFFFFF") : Color.parseColor("#00FFFFFF"));
            roundTextViewList.get(i).setTextColor(
                    i == pos ? Color.parseColor("#FF323233") : Color.parseColor("#FFFFFFFF"));
        }
        landRoomDecDefaultIv.setVisibility(View.GONE);
        landRoomDecBanner.setVisibility(View.GONE);
        roomListAddImageIv.setVisibility(View.VISIBLE);
        roomListAddImageLl.setVisibility(View.GONE);
        // The picture tab shows the sub-tab bar and re-selects the sub-tab stored in PicPos; the
        // video tab hides that bar and shows either the placeholder with the add row or the video
        // banner.
        if (pos == 0) {
            roomListZpLl.setVisibility(View.VISIBLE);
            if (PicPos == 0) {
                setPictureTextView(0);
            } else {
                setPictureTextView(1);
            }
        } else {
            roomListZpLl.setVisibility(View.GONE);
            if (roomVideo == null || roomVideo.isEmpty()) {
                roomListAddImageLl.setVisibility(View.VISIBLE);
                landRoomDecDefaultIv.setVisibility(View.VISIBLE);
            } else {
                landRoomDecBanner.setVisibility(View.VISIBLE);
                setBanner(roomVideo, "视频");
            }
        }
    }

    private BannerDefaultAdapter bannerDefaultAdapter;


    /**
     * Highlights picture sub-tab pos and fills the banner: 0 uses roomPicture and 1 uses
     * idPicture. An empty list shows the default image and the add-picture row in place of the
     * banner.
     */
    private void setPictureTextView(int pos) {
        PicPos = pos;
        for (int i = 0; i < pictureTextViewList.size(); i++) {
            pictureTextViewList.get(i).getDelegate().setBackgroundColor(
                    i == pos ? Color.parseColor("#FFFFFFFF") : Color.parseColor("#00FFFFFF"));
            pictureTextViewList.get(i).setTextColor(
                    i == pos ? Color.parseColor("#FF323233") : Color.parseColor("#FFFFFFFF"));
        }

        landRoomDecDefaultIv.setVisibility(View.GONE);
        landRoomDecBanner.setVisibility(View.GONE);
        roomListAddImageIv.setVisibility(View.VISIBLE);
        roomListAddImageLl.setVisibility(View.GONE);
        if (PicPos == 0) {
            if (roomPicture == null || roomPicture.isEmpty()) {
                landRoomDecDefaultIv.setVisibility(View.VISIBLE);
                roomListAddImageLl.setVisibility(View.VISIBLE);
            } else {
                landRoomDecBanner.setVisibility(View.VISIBLE);
                roomListAddImageIv.setVisibility(View.VISIBLE);
                setBanner(roomPicture, "照片");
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
     * A new BannerDefaultAdapter is built on every call, with msg ("照片" or "视频") passed to it;
     * addBannerLifecycleObserver lets the banner follow this activity's lifecycle.
     */
    private void setBanner(List<String> mList, String msg) {
        bannerDefaultAdapter = new BannerDefaultAdapter(mList, this, msg);

        landRoomDecBanner.setAdapter(bannerDefaultAdapter)
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(this));
    }

    /**
     * model is null until the first successful initData; handlers that dereference it without a
     * check assume a load has finished.
     */
    private HouseDetailsBean.DataBean model;
    private HouseDetailsBean.DataBean.HouseInfoBean houseInfo;
    private HouseDetailsBean.DataBean.LandlordInfoBean landlordInfo;

    /**
     * Returns color with its alpha scaled by fraction and the red, green and blue parts unchanged.
     * White (alpha 255) with fraction 0.4 gives alpha 102; any result above 255 is capped at 255.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int newAlpha = (int) (Color.alpha(color) * fraction);
        if (newAlpha > 255) {
            newAlpha = 255;
        }
        return Color.argb(newAlpha, red, green, blue);
    }

    /**
     * A transparent status bar lets the header image run behind it, and setImmersionBar pads the
     * toolbar so it stays below the bar.
     */
    @Override
    protected int setStatusBarColor() {
        return getResources().getColor(R.color.transparent);
    }

    /***
     * 初始化状态栏字体颜色
     */
    private void setImmersionBar() {
        // titleBar(toolbar, false) offsets the toolbar by the status bar height; keyboardEnable
        // lets the layout adjust when the soft keyboard opens.
        ImmersionBar.with(this)
                .titleBar(toolbar, false)
                .navigationBarColor(R.color.black)
                .fullScreen(false)
                .keyboardEnable(true)
                .init();
    }

    /**
     * Explanation popup shown while the call permission is requested; kept in a field so both
     * permission callbacks can dismiss it.
     */
    private PermissionDescPop permissionDescPop;

    /**
     * Dispatches every click wired in initView by view id. Most branches read model without a null
     * check and so rely on a finished load.
     */
    @Override
    public void onClick(View view) {
        int i1 = view.getId();
        // The more-link opens the same follow-up history as record button 36.
        if (i1 == R.id.tv_follow_more) {
            startActivity(new Intent(mContext, QtgProgressHistoryActivity.class)
                    .putExtra("businessType", model.getHouseInfo().getBusinessType())
                    .putExtra("housingId", model.getId()));
        } else if (i1 == R.id.ll_look_other) {
            // Opens the house list for the same property at index 1, posts FinishActEvent and
            // finishes this activity.
            if (model != null) {
                if (model.getHouseInfo() != null) {
                    startActivity(new Intent(mContext, HouseListActivity.class)
                            .putExtra("propertyId", model.getHouseInfo().getPropertyId())
                            .putExtra("index", 1));
                    EventBus.getDefault().post(new FinishActEvent());
                    finish();
                }
            }
        } else if (i1 == R.id.ib_back) {
            finish();
        } else if (i1 == R.id.room_list_fjzp_tv) {
            setPictureTextView(0);
        } else if (i1 == R.id.room_list_zjzp_tv) {
            // The idPicture sub-tab needs the agent_tenants_look_picture permission; the
            // roomPicture sub-tab needs none.
            if (checkPermission("|agent_tenants_look_picture|")) {
                if (model != null) {
                    setPictureTextView(1);
                }
            } else {
                ToasterUtils.show(getString(R.string.auth_tip));
            }
        } else if (i1 == R.id.rt_video) {
            setRoundTextView(1);
        } else if (i1 == R.id.rt_picture) {
            setRoundTextView(0);
        } else if (i1 == R.id.address_ll) {
            // Both location permissions must be granted before the map opens. A missing or empty
            // latitude or longitude is sent as 0, and a non-numeric value throws in parseDouble.
            SoulPermission.getInstance().checkAndRequestPermissions(
                    Permissions.build(Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION),
                    new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] allPermissions) {
                            startActivity(new Intent(mContext, LandRoomListMapViewActivity.class)
                                    .putExtra("latitude", TextUtils.isEmpty(model.getHouseInfo().getLat()) ? 0 : Double.parseDouble(model.getHouseInfo().getLat()))
                                    .putExtra("longitude", !TextUtils.isEmpty(model.getHouseInfo().getLng()) ? Double.parseDouble(model.getHouseInfo().getLng()) : 0)
                                    .putExtra("propertyName", model.getHouseInfo().getPropertyAlias())
                                    .putExtra("detailAddress", model.getHouseInfo().getHouseName())
                            );
                        }

                        @Override
                        public void onPermissionDenied(Permission[] refusedPermissions) {
                            ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                        }
                    });
        } else if (i1 == R.id.ll_add_pictures || i1 == R.id.room_list_add_image_iv) {
            // Either picture sub-tab opens LandRoomListDecImageActivity with the same extras: the
            // house id, type "house", companyId and businessType.
            if (PicPos == 0) {
                startActivity(new Intent(this, LandRoomListDecImageActivity.class)
                        .putExtra("id", model.getId()).putExtra("type", "house")
                        .putExtra("companyId", model.getHouseInfo().getCompanyId())
                        .putExtra("businessType", model.getHouseInfo().getBusinessType()));
            } else {
                startActivity(new Intent(this, LandRoomListDecImageActivity.class)
                        .putExtra("id", model.getId()).putExtra("type", "house")
                        .putExtra("companyId", model.getHouseInfo().getCompanyId())
                        .putExtra("businessType", model.getHouseInfo().getBusinessType()));
            }
        } else if (i1 == R.id.tv_steward_phone) {
            // Phone labels dial whatever text they show, so the "无" placeholder written by
            // setHouse reaches callPhone, which rejects it.
            callPhone(tvStewardPhone.getText().toString());
        } else if (i1 == R.id.tv_salesman_phone) {
            callPhone(tvSalesmanPhone.getText().toString());
        } else if (i1 == R.id.tv_input_person_phone) {
            callPhone(tvInputPersonPhone.getText().toString());
        } else if (i1 == R.id.tv_steward_phone_follow) {
            callPhone(tvStewardPhoneFollow.getText().toString());
        } else if (i1 == R.id.tv_input_person_phone_follow) {
            callPhone(tvInputPersonPhoneFollow.getText().toString());
        } else if (i1 == R.id.tv_salesman_phone_follow) {
            callPhone(tvSalesmanPhoneFollow.getText().toString());
        } else if (i1 == R.id.lin_add_follow) {
            // Same follow-up editor as button code 23, with "follow" as the last argument.
            QtgAddProgressActivity.start(mContext, model.getHouseInfo().getBusinessType(), model.getId(), "", "", "follow");
        } else if (i1 == R.id.tv_input_person_phone1) {
            callPhone(tvInputPersonPhone1.getText().toString());
        } else if (i1 == R.id.tv_landlord_emergency_phone) {
            callPhone(tvLandlordEmergencyPhone.getText().toString());
        } else if (i1 == R.id.tv_landlord_phone) {
            callPhone(tvLandlordPhone.getText().toString());
        } else if (i1 == R.id.ll_look_room) {
            //查看其他房间数据
            if (model.getRoomList() != null) {
                // A single room opens its detail screen and finishes this one; two or more rooms,
                // or an empty list, open a chooser popup; a null list shows a no-room toast.
                if (model.getRoomList().size() == 1) {
                    Intent intent = new Intent(mContext, HouseDetailsActivity.class);
                    intent.putExtra("roomId", model.getRoomList().get(0).getId());
                    startActivity(intent);
                    finish();
                } else {
                    new XPopup.Builder(this).asCustom(new HzLookHousePopup(this, model.getRoomList(), this)).show();
                }
            } else {
                ToasterUtils.show("暂无房间");
            }
        } else if (i1 == R.id.ll_znms) {
            //门锁信息
            checkLockType("房东");
        } else if (i1 == R.id.ll_action_buttons) {
            // The three group buttons share one panel. When it is closed, a tap opens it with that
            // group. When it is open, tapping the group already shown passes -1 and
            // updateButtonsData hides the panel, while tapping another group swaps the content and
            // leaves it open. With action 2 on display, tapping ll_add_buttons calls
            // updateButtonsData(1).
            if (llButtonsView.getVisibility() == View.GONE) {
                showButtonsDialog(2);
            } else {
                updateButtonsData(action == 2 ? -1 : 2);
            }
        } else if (i1 == R.id.ll_add_buttons) {
            if (llButtonsView.getVisibility() == View.GONE) {
                showButtonsDialog(1);
            } else {
                updateButtonsData(action == 1 ? -1 : 1);
            }
        } else if (i1 == R.id.ll_record_buttons) {
            if (llButtonsView.getVisibility() == View.GONE) {
                showButtonsDialog(3);
            } else {
                updateButtonsData(action == 3 ? -1 : 3);
            }
        } else if (i1 == R.id.ll_buttons_view) {
            // Tapping the panel container itself closes it; action keeps its last value.
            setViewBottom(false);
        } else if (i1 == R.id.ll_ht) {
            toEcontractList();
        } else if (i1 == R.id.ll_dzjgd) {
            // The delivery screen needs the agent_room_delivery_order_setting permission.
            if (!checkPermission("|agent_room_delivery_order_setting|")) {
                ToasterUtils.show(getString(R.string.auth_tip));
            } else {
                toDzjgd();
            }
        } else if (i1 == R.id.tv_see_house_code) {
            // tvSeeHouseCode is only visible when setHouse withholds core info; lookInfo posts the
            // house id and then reloads the record.
            lookInfo();
        } else if (i1 == R.id.ll_fp_model1) {
            jumpFenpei();
        } else if (i1 == R.id.room_dj_and_gj_ll_new || i1 == R.id.tv_steward_name) {
            guanjiaClick();
        }
    }

    /**
     * Posts the house id to the look-info endpoint. Once a body parses, whatever its code, it
     * posts a refresh LandlordDetailsEventBusModel and reloads through initData, so changes such
     * as a new core-info permission show; a non-200 code also shows its message. An unparseable
     * body closes the activity.
     */
    private void lookInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("houseId", model.getId());
        HttpUtils.post(this, HttpUrlAll.lookInfo(), new Gson().toJson(map), new HttpCallBack() {
            @Override
            public void OnFailed() {
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                LogUtils.getInstance().LogShowFenDuan("查看核心信息 ", s);
                ResultModel op = new Gson().fromJson(s, ResultModel.class);
                if (op == null) {
                    ToasterUtils.show("网络访问失败");
                    finish();
                } else {
                    if (!"200".equals(op.code)) {
                        ToasterUtils.show(op.message);
                    }
                    EventBus.getDefault().post(new LandlordDetailsEventBusModel("refresh", "AddFollow"));
                    initData();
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

    /**
     * Unlike most openers here, this one checks model for null before using it.
     */
    public void toDzjgd() {
        if (model == null) {
            ToasterUtils.show("未能成功获取到房源信息");
            return;
        }
        setJgd();
    }

    /**
     * Starts the delivery menu with the house and store ids, an empty roomId, the existing
     * deliveryId or an empty string when there is none, the house name as title and the business
     * type.
     */
    public void setJgd() {
        //电子交割单
        Intent intent = new Intent(this, EcontractDeliverMenuActivity.class);
        intent.putExtra("housingId", model.getId());
        intent.putExtra("roomId", "");
        intent.putExtra("storeId", model.getHouseInfo().getStoreId());
        if (model.getDeliveryDetail() != null) {
            intent.putExtra("deliveryId", model.getDeliveryDetail().getDeliveryId());
        } else {
            intent.putExtra("deliveryId", "");
        }
        intent.putExtra("title", setTitleResult());
        intent.putExtra("businessType", model.getHouseInfo().getBusinessType());
        startActivity(intent);
    }

    /**
     * Set just before the user search screen starts and cleared by the next onResume, which skips
     * its reload that one time.
     */
    private boolean isSetGj = false;

    /**
     * Opens setGjDialog in mode 1 when landlord info has no stewardId, and in mode 3 with oldGj
     * when it has one. The title is built from address, building, unit and door number, leaving
     * out empty parts: "A", "3", "2" and "501" give "A3幢2单元501号". Each of these fields must be
     * non-null, since isEmpty or equals is called on them.
     */
    public void guanjiaClick() {
        if (TextUtils.isEmpty(model.getLandlordInfo().getStewardId())) {
            //弹出设置管家对话框
            if (model.getHouseInfo().getPropertyAddress().isEmpty()) {
                // With an empty property address the set dialog gets an empty title, while the
                // replace branch below uses "暂无管家" for the same case.
                setGjDialog.getGjDialogData("", null, null, 1).show(getSupportFragmentManager(), "SetGjDialog");
            } else {
                String PA = "";
                if (!model.getHouseInfo().getPropertyAddress().equals("")) {
                    PA = PA + model.getHouseInfo().getPropertyAddress();
                }
                if (!model.getHouseInfo().getBuilding().equals("")) {
                    PA = PA + model.getHouseInfo().getBuilding() + "幢";
                }
                if (!model.getHouseInfo().getUnitName().equals("")) {
                    PA = PA + model.getHouseInfo().getUnitName() + "单元";
                }
                if (!model.getHouseInfo().getDoorNumber().equals("")) {
                    PA = PA + model.getHouseInfo().getDoorNumber() + "号";
                }

                setGjDialog.getGjDialogData(PA, null, null, 1).show(getSupportFragmentManager(), "SetGjDialog");
            }
        } else {
            if (model.getHouseInfo().getPropertyAddress().equals("")) {
                setGjDialog.getGjDialogData("暂无管家", oldGj, null, 3).show(getSupportFragmentManager(), "SetGjDialog");
            } else {
                String PA = "";
                if (!model.getHouseInfo().getPropertyAddress().equals("")) {
                    PA = PA + model.getHouseInfo().getPropertyAddress();
                }
                if (!model.getHouseInfo().getBuilding().equals("")) {
                    PA = PA + model.getHouseInfo().getBuilding() + "幢";
                }
                if (!model.getHouseInfo().getUnitName().equals("")) {
                    PA = PA + model.getHouseInfo().getUnitName() + "单元";
                }
                if (!model.getHouseInfo().getDoorNumber().equals("")) {
                    PA = PA + model.getHouseInfo().getDoorNumber() + "号";
                }
                setGjDialog.getGjDialogData(PA, oldGj, null, 3).show(getSupportFragmentManager(), "SetGjDialog");
            }
        }
    }

    /**
     * oldGj is the steward saved for the house, rebuilt by setGuanjia from model and replaced
     * after a successful update; newGj is the choice being sent, set by getUpdateHousekeeperDTO
     * and read by updateGuanjia.
     */
    private IdNameVO oldGj, newGj;

    /**
     * Receives a pick for the set flow: if setGjDialog is on screen it is refilled in mode 1,
     * otherwise it is shown again in mode 1 with the pick. The title here is the property address
     * alone, without building or door.
     */
    WheelSelectOneDialog.OnSelectListener<IdNameVO> setGjSelectListener = new WheelSelectOneDialog.OnSelectListener<IdNameVO>() {
        @Override
        public void selected(IdNameVO data) {
            if (setGjDialog != null) {
                if (setGjDialog.getDialog() != null) {
                    if (setGjDialog.getDialog().isShowing()) {
                        setGjDialog.SetGjDialogData(!TextUtils.isEmpty(model.getHouseInfo().getPropertyAddress()) ? model.getHouseInfo().getPropertyAddress() : "", oldGj, data, 1);
                        // Returning here keeps a second copy of the dialog from being shown over
                        // the first.
                        return;
                    }
                }
            }
            setGjDialog.getGjDialogData(!TextUtils.isEmpty(model.getHouseInfo().getPropertyAddress()) ? model.getHouseInfo().getPropertyAddress() : "", oldGj, data, 1).show(getSupportFragmentManager(), "SetGjDialog");
        }
    };
    /**
     * Same as setGjSelectListener but in mode 3, the replace flow.
     */
    WheelSelectOneDialog.OnSelectListener<IdNameVO> exchangeGjSelectListener = new WheelSelectOneDialog.OnSelectListener<IdNameVO>() {
        @Override
        public void selected(IdNameVO data) {
            if (setGjDialog != null) {
                if (setGjDialog.getDialog() != null) {
                    if (setGjDialog.getDialog().isShowing()) {
                        setGjDialog.SetGjDialogData(!TextUtils.isEmpty(model.getHouseInfo().getPropertyAddress()) ? model.getHouseInfo().getPropertyAddress() : "", oldGj, data, 3);
                        return;
                    }
                }
            }
            setGjDialog.getGjDialogData(!TextUtils.isEmpty(model.getHouseInfo().getPropertyAddress()) ? model.getHouseInfo().getPropertyAddress() : "", oldGj, data, 3).show(getSupportFragmentManager(), "SetGjDialog");
        }
    };

    /**
     * Callbacks from setGjDialog. The two search callbacks set isSetGj and open UserSearchActivity
     * with type 1 or 2, after which getUser refills the dialog. The others send an update with
     * type 0 to clear, 3 to replace or 1 for this house only; assigning to all houses first goes
     * through getPropertyStewardSize.
     */
    SetGjDialog.GjDialogAction gjDialogAction = new SetGjDialog.GjDialogAction() {
        @Override
        public void setSelectGj() {
            isSetGj = true;
            Intent intent = new Intent(LandlordDetailsActivity.this, UserSearchActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        }

        @Override
        public void exchangeSelectGj() {
            isSetGj = true;
            Intent intent = new Intent(LandlordDetailsActivity.this, UserSearchActivity.class);
            intent.putExtra("type", 2);
            startActivity(intent);
        }

        @Override
        public void clearGj() {
            // Clearing passes null, so newGj becomes null and stewardId is taken from oldGj, which
            // must be set; setGuanjia sets it whenever the loaded record has a stewardId.
            updateGuanjia(getUpdateHousekeeperDTO(0, null));
        }

        @Override
        public void exchangeGj(IdNameVO data) {
            updateGuanjia(getUpdateHousekeeperDTO(3, data));
        }

        @Override
        public void setGjToThis(IdNameVO data) {
            updateGuanjia(getUpdateHousekeeperDTO(1, data));
        }

        @Override
        public void setGjToAll(IdNameVO data) {
            getPropertyStewardSize(data);
        }
    };
    /**
     * Created during field initialisation, which runs in textual order, so gjDialogAction must
     * stay declared above this line or the dialog would receive null.
     */
    private SetGjDialog setGjDialog = new SetGjDialog(gjDialogAction);

    /**
     * Builds the update request and records data as newGj for updateGuanjia. Type 0 takes the
     * steward id from oldGj and ignores data; types 1 to 4 take it from data, which must then be
     * non-null.
     */
    public UpdateHousekeeperDTO getUpdateHousekeeperDTO(int type, IdNameVO data) {
        newGj = data;
        UpdateHousekeeperDTO updateHousekeeperDTO = new UpdateHousekeeperDTO();
        updateHousekeeperDTO.setType(type);
        updateHousekeeperDTO.setId(model.getId());
        updateHousekeeperDTO.setStewardId(type == 0 ? oldGj.getId() : data.getId());
        return updateHousekeeperDTO;
    }

    /**
     * Fetches users for the house's store, lists each as "userName-storeName" with its id and
     * mobile, and opens a selection dialog starting at index 0. The pick goes to
     * setGjSelectListener for act 1 and exchangeGjSelectListener for any other act. An empty
     * result stops with a toast.
     */
    public void getGuanjiaList(int act) {
        ConnIntegrateUtils.getInstance().selectUserByHousingId(getApplicationContext(), model.getHouseInfo().getStoreId(), data -> {
            HZGunajiaBean hzGunajiaBean = GsonUtils.parseFromJson(data, HZGunajiaBean.class);
            // getCode() is compared directly, so a parsed response must carry a code; a non-200
            // code stops with its message.
            if (!hzGunajiaBean.getCode().equals("200")) {
                ToasterUtils.show(hzGunajiaBean.getMessage());
                return;
            }
            List<IdNameVO> gujiaList = new ArrayList<>();
            for (int i = 0; i < hzGunajiaBean.getData().size(); i++) {
                IdNameVO idNameVO = new IdNameVO();
                idNameVO.setName(hzGunajiaBean.getData().get(i).getUserName() + "-" + hzGunajiaBean.getData().get(i).getStoreName());
                idNameVO.setId(hzGunajiaBean.getData().get(i).getUserId());
                idNameVO.setPhone(hzGunajiaBean.getData().get(i).getMobile());
                gujiaList.add(idNameVO);
            }
            if (gujiaList.size() == 0) {
                ToasterUtils.show("没有可选的管家");
                return;
            }
            IdNameVOSelectDialog idNameVOSelectDialog = new IdNameVOSelectDialog(act == 1 ? setGjSelectListener : exchangeGjSelectListener, "请选择管家");
            idNameVOSelectDialog.show(getSupportFragmentManager(), "IdNameVOSelectDialog");
            idNameVOSelectDialog.setData(gujiaList, 0);
        }, () -> showProgressDialog(), () -> removeProgressDialog());

    }

    /**
     * Sends the steward change with the business id, business type, property id, the old steward
     * id (empty when none) and the description fields of newGj (empty or 0 when newGj is null). On
     * code 200 newGj becomes oldGj, landlord info in model is patched and the labels redrawn
     * without a reload, and an event is posted. The message is shown for every parsed response.
     */
    public void updateGuanjia(UpdateHousekeeperDTO updateHousekeeperDTO) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessId", model.getId());
        httpParams.put("businessType", model.getHouseInfo().getBusinessType());
        httpParams.put("propertyId", model.getHouseInfo().getPropertyId());
        httpParams.put("decId", newGj == null ? "" : newGj.getXuanyanId());
        httpParams.put("pointType", newGj == null ? 0 : newGj.getXyTypes());
        httpParams.put("stewardDesc", newGj == null ? "" : newGj.getXuanyan());
        httpParams.put("type", updateHousekeeperDTO.getType());
        httpParams.put("stewardId", updateHousekeeperDTO.getStewardId());
        httpParams.put("oldStewardId", oldGj != null ? oldGj.getId() : "");
        ConnIntegrateUtils.getInstance().setGuanjia(getApplicationContext(), httpParams, data -> {
            CommonWorkResult op = GsonUtils.parseFromJson(data, CommonWorkResult.class);
            if (op == null) {
                ToasterUtils.show("网络访问失败");
                return;
            }
            ToasterUtils.show(op.getMessage());
            // Local state only changes on code 200; with any other code oldGj and model stay as
            // they were.
            if ("200".equals(op.getCode())) {
                oldGj = newGj;
                // After a clear, newGj and therefore oldGj are null, so the stored name, phone and
                // id all become empty strings.
                model.getLandlordInfo().setStewardName(TextUtils.isEmpty(oldGj == null ? "" : oldGj.getName()) ? "" : oldGj == null ? "" : oldGj.getName());
                model.getLandlordInfo().setStewardPhone(newGj == null ? "" : newGj.getPhone());
                model.getLandlordInfo().setStewardId(newGj == null ? "" : newGj.getId());
                setGuanjia();
                // This class's own EventBusModel subscriber ignores this post, since neither value
                // equals "UpdateLandlordInfo".
                EventBus.getDefault().post(new EventBusModel("updateGuanjia", "LandlordDetailActivity"));
            }
        }, () -> showProgressDialog(), () -> removeProgressDialog());
    }

    /**
     * When landlord info has a stewardId, builds oldGj from it and shows its name and phone;
     * otherwise shows "未管家" with an empty phone and leaves oldGj untouched.
     */
    public void setGuanjia() {
        if (!TextUtils.isEmpty(model.getLandlordInfo().getStewardId())) {
            oldGj = new IdNameVO();
            oldGj.setId(model.getLandlordInfo().getStewardId());
            oldGj.setName(model.getLandlordInfo().getStewardName());
            oldGj.setPhone(model.getLandlordInfo().getStewardPhone());
            tvStewardName.setText(model.getLandlordInfo().getStewardName());
            tvStewardPhone.setText(model.getLandlordInfo().getStewardPhone());
        } else {
            tvStewardName.setText("未管家");
            tvStewardPhone.setText("");
        }
    }

    /**
     * Asks how many houses at the property already have a steward (request type 2) before
     * assigning newGj to all of them. A count of 0 or less sends update type 2 at once; otherwise
     * SetManyGjDialog shows the count, its left choice sends type 4 and its right choice type 2,
     * and both return true.
     */
    public void getPropertyStewardSize(IdNameVO newGj) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessId", model.getId());
        httpParams.put("businessType", model.getHouseInfo().getBusinessType());
        httpParams.put("propertyId", model.getHouseInfo().getPropertyId());
        httpParams.put("type", 2);
        HttpUtils.get(this, HttpUrl.getSetwardSize(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("已设置管家数量===" + s);
                StewardCountModel stewardCountModel = GsonUtils.parseFromJson(s, StewardCountModel.class);
                if (stewardCountModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(stewardCountModel.getCode())) {
                    ToasterUtils.show(stewardCountModel.getMessage());
                    return;
                }
                if (stewardCountModel.getData() <= 0) {
                    updateGuanjia(getUpdateHousekeeperDTO(2, newGj));
                } else {
                    SetManyGjDialog setManyGjDialog = new SetManyGjDialog(newGj, stewardCountModel.getData(), new ActionChooseListener<IdNameVO>() {
                        @Override
                        public boolean onLeftClick(IdNameVO t) {
                            updateGuanjia(getUpdateHousekeeperDTO(4, newGj));
                            return true;
                        }

                        @Override
                        public boolean onRightClick(IdNameVO t) {
                            updateGuanjia(getUpdateHousekeeperDTO(2, newGj));
                            return true;
                        }
                    });
                    setManyGjDialog.show(getSupportFragmentManager(), "SetManyGjDialog");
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

    /**
     * Shows or hides the button panel without changing action.
     */
    private void setViewBottom(boolean isShow) {
        llButtonsView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Asks which lock type the house has and passes it to setLockType with msgResult, which
     * onClick sets to "房东". A non-200 code ends without a message.
     */
    private void checkLockType(String msgResult) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("businessType", model.getHouseInfo().getBusinessType());
        params.put("housingId", model.getId());
        HttpUtils.get(this, HttpUrlAll.checkLockType(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("查询房源绑定的门锁类型 = " + s);
                CommonDataResult op = GsonUtils.parseFromJson(s, CommonDataResult.class);
                if (op == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    if ("200".equals(op.getCode())) {
                        setLockType(op.getData(), msgResult);
                    }
                }
            }

            @Override
            public void Before() {
                showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * Type "0" opens IntelligenceLockDialog and treats the house as not installed, using the
     * picked lock's id as brand; "1" and "2" count as installed with the brand equal to the type.
     * Any other value does nothing.
     */
    private void setLockType(String lockType, String msgResult) {
        if (lockType.equals("0")) {
            IntelligenceLockDialog dialog = new IntelligenceLockDialog(this, model.getHouseInfo().getBusinessType(), new IntelligenceLockListener() {
                @Override
                public void nextDialog(IntelligenceLockVo vo) {
                    // vo.getId() must be numeric, since parseInt throws otherwise; the number
                    // becomes the brand passed on to selAccount.
                    setIvLockClick("未安装", msgResult, Integer.parseInt(vo.getId()));
                }
            });
            dialog.show(getSupportFragmentManager(), "IntelligenceLockDialog");
        } else if (lockType.equals("1")) {
            setIvLockClick("已安装", msgResult, Integer.parseInt(lockType));
        } else if (lockType.equals("2")) {
            setIvLockClick("已安装", msgResult, Integer.parseInt(lockType));
        }
    }

    private void setIvLockClick(String type, String msgResult, int lockBrand) {
        if (type.equals("已安装")) {
            // Lock type is 1 for lease type 1 and 2 for any other lease type; the title comes from
            // the address-based setTitleResult.
            int lockType = model.getHouseInfo().getLeaseType() == 1 ? 1 : 2;
            startActivity(new Intent(this, SetLockListNewActivity.class)
                    .putExtra("housingId", model.getId()).putExtra("tenantsId", "")
                    .putExtra("msgResult", msgResult).putExtra("lockType", lockType).putExtra("lockBrand", lockBrand)
                    .putExtra("businessType", model.getHouseInfo().getBusinessType()).putExtra("title", setTitleResult(model)));
        } else if (type.equals("未安装")) {
            //查询是否设置账号
            selAccount(lockBrand);
        }
    }

    /**
     * Joins address, building with "栋", unit with "单元", door number and the area in brackets,
     * leaving out empty parts: "X", "5", "1", "302" and "A" give "X5栋1单元302[A]".
     */
    private String setTitleResult(HouseDetailsBean.DataBean model) {
        String titleStr = "";
        if (!TextUtils.isEmpty(model.getHouseInfo().getPropertyAddress())) {
            titleStr += model.getHouseInfo().getPropertyAddress();
        }
        if (!TextUtils.isEmpty(model.getHouseInfo().getBuilding())) {
            titleStr += model.getHouseInfo().getBuilding() + "栋";
        }
        if (!TextUtils.isEmpty(model.getHouseInfo().getUnitName())) {
            titleStr += model.getHouseInfo().getUnitName() + "单元";
        }
        if (!TextUtils.isEmpty(model.getHouseInfo().getDoorNumber())) {
            titleStr += model.getHouseInfo().getDoorNumber();
        }
        if (!TextUtils.isEmpty(model.getHouseInfo().getAreaName())) {
            titleStr += "[" + model.getHouseInfo().getAreaName() + "]";
        }
        return titleStr;
    }

    /**
     * Title for the delivery screen: the house name, or an empty string when it is empty.
     */
    private String setTitleResult() {
        String titleStr = "";
        if (!TextUtils.isEmpty(model.getHouseInfo().getHouseName())) {
            titleStr += model.getHouseInfo().getHouseName();
        }
        return titleStr;
    }

    /**
     * Checks whether an account exists for lockBrand. Code "300" opens LandRoomSetLockDialog in
     * "account" mode and "200" in "number" mode; any other code does nothing.
     */
    private void selAccount(int lockBrand) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessType", model.getHouseInfo().getBusinessType());
        httpParams.put("lockBrand", lockBrand);
        HttpUtils.get(this, HttpUrlAll.selAccount(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("查询是否设置账号 = " + s);
                CommonDataResult o = GsonUtils.parseFromJson(s, CommonDataResult.class);
                if (o == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    if ("300".equals(o.getCode())) {
                        LandRoomSetLockDialog landRoomSetLockDialog = new LandRoomSetLockDialog(LandlordDetailsActivity.this, "account", model.getId(), null, 1, model.getHouseInfo().getBusinessType(), lockBrand);
                        landRoomSetLockDialog.show(getSupportFragmentManager(), "LandRoomSetLockDialog");
                    } else if ("200".equals(o.getCode())) {
                        LandRoomSetLockDialog landRoomSetLockDialog = new LandRoomSetLockDialog(LandlordDetailsActivity.this, "number", model.getId(), null, 1, model.getHouseInfo().getBusinessType(), lockBrand);
                        landRoomSetLockDialog.show(getSupportFragmentManager(), "LandRoomSetLockDialog");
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

    /**
     * Stops when MdUtils.checkActionPermission returns true for agent_add_room. The house id is
     * sent as both hsId and houseId, and needRooms is the bedroom count plus one, so 3 bedrooms
     * give 4.
     */
    private void jumpFenpei() {
        if (MdUtils.checkActionPermission(this, "|agent_add_room|")) {
            return;
        }
        Intent intent = new Intent(this, FenPeiRoomActivity.class);
        intent.putExtra("hsId", model.getId());
        intent.putExtra("needRooms", model.getHouseInfo().getBedroom() + 1);
        intent.putExtra("houseId", model.getId());
        intent.putExtra("acType", 1);
        startActivity(intent);
    }


    /***
     * 获取默认模板
     */
    private void getDefaultTemplate() {
        // Validates the landlord electronic contract (contract type 1) before signing. sealUseType
        // is read from the response first, then the code picks the outcome: 70008 and 70009 show
        // TenantDialog 11 or 12, 70004 and 70005 show ETenantContractDialog 17 or 18 with the
        // contract id, 70011 shows TipNewDialog, 300 shows the message, and 200 clears
        // contractIdResult and starts signing. Other codes do nothing.
        CheckContractDTO dto = new CheckContractDTO();
        dto.setHousingId(model.getId());
        dto.setStoreId(model.getHouseInfo().getStoreId());
        dto.setHouseType(model.getHouseInfo().getHouseTypeId());
        dto.setBusinessType(model.getHouseInfo().getBusinessType());
        dto.setContractType(1);
        HttpUtils.post(this, HttpUrl.beforeAuditLandlordEleContract(), new Gson().toJson(dto), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                LoggerUtil.d(s);
                TenantEleContractModel op = GsonUtils.parseFromJson(s, TenantEleContractModel.class);
                if (op == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    if (op.getData() != null) {
                        if (op.getData().getContracttype() != null) {
                            // A null contract type keeps the previous sealUseType, which starts at
                            // 1.
                            sealUseType = op.getData().getContracttype();
                        }
                    }
                    if ("70008".equals(op.getCode())) {
                        new TenantDialog(11).show(getSupportFragmentManager(), "TenantDialog");
                    } else if ("70009".equals(op.getCode())) {
                        new TenantDialog(12).show(getSupportFragmentManager(), "TenantDialog");
                    } else if ("70004".equals(op.getCode())) {
                        // This activity is passed as the ETenantContractListener; its
                        // confirmClickListener stores the contract id and calls eContractSign.
                        ETenantContractDialog dialog = new ETenantContractDialog(LandlordDetailsActivity.this, model.getHouseInfo().getBusinessType(), 17, op.getData().getContractId(), LandlordDetailsActivity.this);
                        dialog.show(getSupportFragmentManager(), "ETenantContractDialog");
                    } else if ("70005".equals(op.getCode())) {
                        ETenantContractDialog dialog = new ETenantContractDialog(LandlordDetailsActivity.this, model.getHouseInfo().getBusinessType(), 18, op.getData().getContractId(), LandlordDetailsActivity.this);
                        dialog.show(getSupportFragmentManager(), "ETenantContractDialog");
                    } else if ("70011".equals(op.getCode())) {
                        TipNewDialog tipNewDialog = new TipNewDialog(LandlordDetailsActivity.this, "电子合同");
                        tipNewDialog.show(getSupportFragmentManager(), "TipNewDialog");
                    } else if ("300".equals(op.getCode())) {
                        ToasterUtils.show(op.getMessage());
                    } else if ("200".equals(op.getCode())) {
                        // Clearing contractIdResult makes eContractSign start a new signing rather
                        // than open an existing contract.
                        contractIdResult = "";
                        eContractSign();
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

    /**
     * sealUseType keeps the last value a response supplied; contractIdResult is empty for a new
     * signing and holds an id passed back through confirmClickListener.
     */
    private Integer sealUseType = 1;
    private String contractIdResult = "";

    /**
     * Seal use type 1 opens EContractActivity, adding contractId only when one is known. Type 2
     * opens ETenantContractNewOneActivity: with a known id it shows contract details, otherwise it
     * starts signing. Any other type does nothing.
     */
    public void eContractSign() {
        if (sealUseType == 1) {
            Intent intent = new Intent(this, EContractActivity.class);
            intent.putExtra("houseType", model.getHouseInfo().getHouseTypeId());
            intent.putExtra("storeId", model.getHouseInfo().getStoreId());
            intent.putExtra("businessType", model.getHouseInfo().getBusinessType());
            intent.putExtra("contractType", 1);
            intent.putExtra("type", 2);
            intent.putExtra("housingId", model.getId());
            if (!TextUtils.isEmpty(contractIdResult)) {
                intent.putExtra("contractId", contractIdResult);
            }
            startActivity(intent);
        } else if (sealUseType == 2) {
            if (!TextUtils.isEmpty(contractIdResult)) {
                //合同详情
                Intent intent = new Intent(this, ETenantContractNewOneActivity.class);
                intent.putExtra("pos", "合同详情");
                intent.putExtra("contractType", 1);
                intent.putExtra("businessType", model.getHouseInfo().getBusinessType());
                // Detail mode reads the contract id from model.getLandlordContract(), which must
                // be non-null here; contractIdResult only chooses this branch.
                intent.putExtra("contractId", model.getLandlordContract().getContractId());
                startActivity(intent);
            } else {
                //电子合同电子印章签署
                Intent intent = new Intent(this, ETenantContractNewOneActivity.class);
                intent.putExtra("pos", "签署合同");
                intent.putExtra("houseType", model.getHouseInfo().getHouseTypeId());
                intent.putExtra("storeId", model.getHouseInfo().getStoreId());
                intent.putExtra("businessType", model.getHouseInfo().getBusinessType());
                intent.putExtra("contractType", 1);
                intent.putExtra("type", 2);
                intent.putExtra("housingId", model.getId());
                startActivity(intent);
            }
        }
    }

    /**
     * Stores the chosen contract id and continues signing with it.
     */
    @Override
    public void confirmClickListener(String contractId) {
        contractIdResult = contractId;
        eContractSign();
    }

    /**
     * Used when the panel is closed: records act and opens the panel with that group.
     */
    public void showButtonsDialog(int act) {
        action = act;
        setActions(act);
    }

    /**
     * Loads group act and flips the panel's visibility, so a closed panel opens.
     */
    public void setActions(int act) {
        updateButtonsData(act);
        llButtonsView.setVisibility(llButtonsView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    //act=1 新增 2：操作 3：查看记录
    private void updateButtonsData(int act) {
        // Loads the button group for act and shows its marker: 1 uses addButttonList with
        // ll_actions_one_iv, 2 actionButttonList with ll_actions_two_iv, 3 recordButttonList with
        // ll_actions_zero_iv. Any other value, such as -1 from a repeated tap, hides the panel.
        // action is updated in every case.
        action = act;
        ll_actions_two_iv.setVisibility(View.GONE);
        ll_actions_one_iv.setVisibility(View.GONE);
        ll_actions_zero_iv.setVisibility(View.GONE);
        if (act == 1) {
            buttonList = addButttonList;
            ll_actions_one_iv.setVisibility(View.VISIBLE);
            setButtons();
        } else if (act == 2) {
            buttonList = actionButttonList;
            ll_actions_two_iv.setVisibility(View.VISIBLE);
            setButtons();
        } else if (act == 3) {
            buttonList = recordButttonList;
            ll_actions_zero_iv.setVisibility(View.VISIBLE);
            setButtons();
        } else {
            llButtonsView.setVisibility(View.GONE);
        }
    }

    //设置按钮
    public void setButtons() {
        // Shows buttonList in a four-column grid; a new layout manager and adapter are set on each
        // call, and taps go to actionListener.
        rvActionButtons.setLayoutManager(new GridLayoutManager(this, 4));
        LandlordDetailButtonAdapter itemAdapter =
                new LandlordDetailButtonAdapter(buttonList, this, R.layout.adapter_landlord_detail_button, actionListener);
        rvActionButtons.setAdapter(itemAdapter);
    }

    /**
     * Finance records need the finance_account_query permission.
     */
    public void toCWLS() {
        if (!checkPermission("|finance_account_query|")) {
            ToasterUtils.show(getString(R.string.auth_tip));
            return;
        }
        Intent intent = new Intent(this, QtgFinanceJlActivity.class);
        intent.putExtra("housingId", model.getId());
        intent.putExtra("businessType", model.getHouseInfo().getBusinessType());
        startActivity(intent);
    }

    /**
     * Needs agent_look_expend_income. Stores a long name in SPUtils under "housingName": address,
     * building plus "幢", unit plus "单元", door plus "号" and the area in 【】, e.g. "A3幢2单元501号【B】".
     * The intent extra of the same name carries only the house name. Address, building, unit and
     * door must be non-null because equals is called on them.
     */
    private void toExpendList() {
        if (!checkPermission("|agent_look_expend_income|")) {
            ToasterUtils.show(getString(R.string.auth_tip));
            return;
        }
        String propertyName = "";
        if (!model.getHouseInfo().getPropertyAddress().equals("")) {
            propertyName = propertyName + model.getHouseInfo().getPropertyAddress();
        }
        if (!model.getHouseInfo().getBuilding().equals("")) {
            propertyName = propertyName + model.getHouseInfo().getBuilding() + "幢";
        }
        if (!model.getHouseInfo().getUnitName().equals("")) {
            propertyName = propertyName + model.getHouseInfo().getUnitName() + "单元";
        }
        if (!model.getHouseInfo().getDoorNumber().equals("")) {
            propertyName = propertyName + model.getHouseInfo().getDoorNumber() + "号";
        }
        if (!TextUtils.isEmpty(model.getHouseInfo().getAreaName())) {
            propertyName = propertyName + "【" + model.getHouseInfo().getAreaName() + "】";
        }
        SPUtils.getInstance().put("housingName", propertyName);

        Intent intent = new Intent(this, ExpendListActivity.class);
        intent.putExtra("housingId", model.getId());
        intent.putExtra("housingName", model.getHouseInfo().getHouseName());
        intent.putExtra("businessType", model.getHouseInfo().getBusinessType());
        startActivity(intent);
    }

    /**
     * Asks whether an approval is pending for the operation type ("6" for code 2, "4" for code 3)
     * before allowing it. Code 200 continues to checkExit or checkContinueLandlord by button code.
     * Otherwise null data shows the message, data with getNotPassVO shows a dialog naming the
     * submitter and submit time with a jump to the approval list, and data without it shows
     * nothing.
     */
    public void checkApprovals(String type, ListLandlordButton buttonModel) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessType", model.getHouseInfo().getBusinessType());
        httpParams.put("housingId", model.getId());
        httpParams.put("type", type);
        HttpUtils.get(mContext, HttpUrlW.checkApprovals(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("验证房源下待审批数据，对应业务不能操作 = " + s);
                ApprovalCheckVOModel approvalCheckVOModel = GsonUtils.parseFromJson(s, ApprovalCheckVOModel.class);
                if (approvalCheckVOModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ApprovalCheckVO approvalCheckVO = approvalCheckVOModel.getData();
                if (!"200".equals(approvalCheckVOModel.getCode())) {
                    if (approvalCheckVO == null) {
                        ToasterUtils.show(approvalCheckVOModel.getMessage());
                    } else if (approvalCheckVO.getNotPassVO() != null) {
                        String message = approvalCheckVOModel.getMessage() + " 提交人: " + approvalCheckVO.getNotPassVO().getCreaterName() + ", 发起审核时间为：" + approvalCheckVO.getNotPassVO().getCreateTime() + "。你可前往“业务审批”中查看此数据。";
                        new TenantDialogOne(33, MdUtils.getInstance().getQtgSpJumpListener(mContext, "我的发起"), message).show(getSupportFragmentManager(), "TenantDialogOne");
                    }
                } else {
                    if (buttonModel.getCode().equals("2")) {
                        //房东退房
                        checkExit();
                    } else if (buttonModel.getCode().equals("3")) {
                        //房东续约
                        checkContinueLandlord();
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

    /**
     * Renewal is refused for business types 73, 10, 70, 71, 72, 7 and 1. Otherwise the freeze
     * check runs; a frozen house (isFreeze 1) shows the freeze reason, an unfrozen one fetches
     * renewal data, and null data ends without a message.
     */
    public void checkContinueLandlord() {
        if (model.getHouseInfo().getBusinessType() == 73 ||
                model.getHouseInfo().getBusinessType() == 10 ||
                model.getHouseInfo().getBusinessType() == 70 ||
                model.getHouseInfo().getBusinessType() == 71 ||
                model.getHouseInfo().getBusinessType() == 72 ||
                model.getHouseInfo().getBusinessType() == 7 ||
                model.getHouseInfo().getBusinessType() == 1) {
            ToasterUtils.show("此模式不支持房东续约");
            return;
        }
        CheckFreezeRoomDTO dto = new CheckFreezeRoomDTO();
        dto.setHousingId(model.getId());
        dto.setBusinessType(model.getHouseInfo().getBusinessType());
        dto.setFreezeType(1);
        dto.setSaleNum("hrenewal");//hrenewal 房东续约
        HttpUtils.post(this, HttpUrl.checkFreeze(), new Gson().toJson(dto), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d(s);
                CheckFreezeVOModel checkFreezeVOModel = GsonUtils.parseFromJson(s, CheckFreezeVOModel.class);
                if (checkFreezeVOModel == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    if (!"200".equals(checkFreezeVOModel.getCode())) {
                        ToasterUtils.show(checkFreezeVOModel.getMessage());
                    } else {
                        if (checkFreezeVOModel.getData() == null) {
                            return;
                        }
                        if (checkFreezeVOModel.getData().getIsFreeze() == 1) {
                            DongjieExplainDialog dialog = new DongjieExplainDialog(1, checkFreezeVOModel.getData().getFreezeCause(), "whole_unfreeze_room");
                            dialog.show(getSupportFragmentManager(), "DongjieExplainDialog");
                        } else {
                            //请求房东续约租约数据
                            getRenewalData();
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

    /**
     * Fetches renewal form data and opens AddHouseActivity in mode 2 with the house id and the
     * house's own business type and lease type.
     */
    private void getRenewalData() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessType", model.getHouseInfo().getBusinessType());
        httpParams.put("housingId", model.getId());
        HttpUtils.get(this, HttpUrlAll.getRenewalHousing(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.e("getHousingData== " + s);
                AddParamsBean op = new Gson().fromJson(s, AddParamsBean.class);
                if (op == null) {
                    ToasterUtils.show("网络连接出错");
                } else {
                    if (!"200".equals(op.getCode())) {
                        ToasterUtils.show(op.getMessage());
                    } else {
                        startActivity(new Intent(LandlordDetailsActivity.this, AddHouseActivity.class)
                                .putExtra("mode", 2)
                                .putExtra("housingType", model.getHouseInfo().getLeaseType())
                                .putExtra("housingId", model.getId())
                                .putExtra("businessType", model.getHouseInfo().getBusinessType() + "")
                                .putExtra("detailData", new Gson().toJson(op.getData())));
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

    /**
     * Needs agent_housing_check_out; the server validation must then return 200 before
     * LandlordCheckOutActivity opens, otherwise its message is shown.
     */
    public void checkExit() {
        if (!checkPermission("|agent_housing_check_out|")) {
            ToasterUtils.showHasNoAuth(null);
            return;
        }
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessType", model.getHouseInfo().getBusinessType());
        httpParams.put("housingId", model.getId());
        HttpUtils.get(this, HttpUrl.validate(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d(s);
                CommonWorkResult op = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                if (op == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    if (!"200".equals(op.getCode())) {
                        ToasterUtils.show(op.getMessage());
                    } else {
                        Intent intent = new Intent(LandlordDetailsActivity.this, LandlordCheckOutActivity.class);
                        intent.putExtra("housingId", model.getId());
                        intent.putExtra("businessType", model.getHouseInfo().getBusinessType());
                        startActivity(intent);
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

    /**
     * isFreeze is passed unchanged as the type extra, so the same screen handles freezing and
     * unfreezing.
     */
    public void dongjieLandlord(int isFreeze) {
        Intent intent = new Intent(LandlordDetailsActivity.this, LandlordDongjieActivity.class);
        intent.putExtra("housingId", model.getId());
        intent.putExtra("businessType", model.getHouseInfo().getBusinessType());
        intent.putExtra("type", isFreeze);
        startActivity(intent);
    }

    /**
     * Needs agent_look_contract; the whole model goes to EcontractListActivity as JSON in
     * houseData, along with the id and business type.
     */
    private void toEcontractList() {
        if (!checkPermission("|agent_look_contract|")) {
            ToasterUtils.showHasNoAuth(null);
            return;
        }
        Intent intent = new Intent(this, EcontractListActivity.class);
        intent.putExtra("housingId", model.getId());
        intent.putExtra("houseData", new Gson().toJson(model));
        intent.putExtra("businessType", model.getHouseInfo().getBusinessType());
        startActivity(intent);
    }


    //拨打电话
    private void callPhone(String phone) {
        // Refuses an empty number and the "无" placeholder. Dialing happens only after
        // SoulPermission reports CALL_PHONE granted; denial shows a toast instead.
        if (TextUtils.isEmpty(phone) || phone.equals("无")) {
            ToasterUtils.show("拨打的手机号码不能为空");
        } else {
            // The popup only explains the request and is shown when the permission is not yet
            // granted; the request below runs either way, and both callbacks dismiss the popup if
            // it is still showing.
            if (!ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)) {
                permissionDescPop = new PermissionDescPop(this, 9);
                new XPopup.Builder(this).isCenterHorizontal(true).asCustom(permissionDescPop).show();
            }
            SoulPermission.getInstance().checkAndRequestPermissions(
                    Permissions.build(Manifest.permission.CALL_PHONE),
                    new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] allPermissions) {
                            if (permissionDescPop != null && permissionDescPop.isShow()) {
                                permissionDescPop.dismiss();
                            }
                            CommonUtils.call(LandlordDetailsActivity.this, phone);
                        }

                        @Override
                        public void onPermissionDenied(Permission[] refusedPermissions) {
                            if (permissionDescPop != null && permissionDescPop.isShow()) {
                                permissionDescPop.dismiss();
                            }
                            ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                        }
                    });
        }
    }

    /**
     * Unregisters from EventBus so the bus keeps no reference to the destroyed activity; the
     * isRegistered check skips the call when registration never happened.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 字符串是否以http/https开头
     */
    public boolean isHttpOrHttps(String str) {
        return str.startsWith("http://") || str.startsWith("https://");
    }
}
