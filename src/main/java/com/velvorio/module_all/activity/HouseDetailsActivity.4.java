package com.velvorio.module_all.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.ETenantContractListener;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.tools.WeChatShareUtils;
import com.velvorio.view.NoScrollNestedScrollView;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import java.util.ArrayList;
import java.util.List;

import net.center.blurview.ShapeBlurView;

import org.greenrobot.eventbus.EventBus;

/**
 * This is the house detail screen. It binds a large set of house, tenant and contract fields, and
 * it handles clicks, tenant contract and dialog callbacks, and pull-to-refresh itself.
 */
public class HouseDetailsActivity extends BaseActivity implements View.OnClickListener, ETenantContractListener, TenantDialogOneListener, OnRefreshLoadMoreListener {

    private Toolbar toolbar;
    private ImageView imgBack;
    private TextView toolbarTitle;
    private TextView tvTitle, tvAreaName, tvPropertyAlias, tvPropertyAliasAddress, tvPricingMoney, tvStewardName, tvStewardPhone, tvHx, tvStoreName, tvStairName,
            tvBuildingSpace, tvInputPersonName, tvInputPersonPhone, tvHouseCode, tvHouseCharacterName, tvSubRemark, tvLeasePrice, tvLowPrice,
            tvCumteVacancyDay, tvEnsureDay, tvSalesmanPhone, tvSalesmanName, tvStewardNameFollow, tvStewardPhoneFollow, tvHouseTypeName,
            tvInputPersonNameFollow, tvInputPersonPhoneFollow, tvSalesmanNameFollow, tvSalesmanPhoneFollow, tvHeatingModeName, tvPropertyCategoryName,
            tvSeeHouseCode, tvInsideSpace, tvIdType, tvTenantsName, tvCreateTime, tvHasNaturalGas, tvWithHoldCardNumber, tvWithHoldCardBank,
            tvIdCard, tvTenantPhone, tvLeaseStartTime, tvLeaseTime, tvLeaseEndTime, tvDepositMoney, tvPaymentMethod, tvTenantLeasePrice, tvCreateName
            , tvTenantSalesmanName, tvTenantCreateTime, tvCreatePhone, tvCreaterStoreName, tvTenantsServiceMoney, tvOtherFeel, tvSjPrice
            , tvContractNature, tvPayTime, tvXd, tvUrgentName, tvUrgentPhone, tvCreditCardNumber, tvCreditCardBank,
            tvDepositPayTypeName, tvDepositFreeResultName, tvFee, tvPayWay, tvPayWayTitle, tvLandlordBrokerageFee, tvLandlordBrokerageFeeTitle;
    private View ll_actions_one_iv, ll_actions_two_iv, ll_actions_zero_iv;
    private LinearLayout llAddress, llZnms, llAddButtons, llActionButtons, llBottom, llOtherFee, llLeasePrice, llRecordButtons,
            linAddFollow, roomDjAndGjLlNew, llLookLandlord, llLookOther, llPayWayAndFee;
    private RelativeLayout llButtonsView, topLayout;
    private RoundTextView rtVideo, rtPicture, roomListFjzpTv, roomListZjzpTv, tvHz, tvZz, tvProductType, tvState, tvDealType;
    private RoundLinearLayout roomListDzqyLl, roomListSqdjLl, roomListYzjgdLl;
    private RoundRelativeLayout roomListZpLl;
    private NoScrollNestedScrollView scrollView;
    private List<RoundTextView> roundTextViewList, pictureTextViewList;
    private RecyclerView rvActionButtons, mRvPayToLandlord;
    private ImageView landRoomDecDefaultIv, roomListAddImageIv, jgdImg, htImg, djImg, msImg;
    private ShapeBlurView blurView;
    private int my_scroll;
    private Banner landRoomDecBanner;
    private WeChatShareUtils weChatShareUtils;
    private LinearLayout roomListAddImageLl, room_dj_ll, room_dj_and_gj_ll;
    private ImageView ibShare;
    private SmartRefreshLayout smartRefresh;


    /**
     * This method looks up every view, wires up listeners, and applies the floor-price permission.
     * Every findViewById here must run before setOnclickListeners and the list setup below.
     * Otherwise null views get passed on.
     */
    @Override
    protected void initView() {
        // The guard stops a second register call, which EventBus rejects when the subscriber is
        // already registered. That matters if initView runs again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        weChatShareUtils = WeChatShareUtils.getInstance(this);
        toolbar = findViewById(R.id.toolbar);
        imgBack = findViewById(R.id.ib_back);
        toolbarTitle = findViewById(R.id.toolbar_titletv);
        smartRefresh = findViewById(R.id.smart_refresh);
        smartRefresh.setOnRefreshLoadMoreListener(this);
        // Only pull-to-refresh is used here. Load-more stays off, so the load-more callback of
        // OnRefreshLoadMoreListener should not fire from this layout.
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

        // One click handler, this activity, serves every view listed here. tvStewardName appears
        // twice; that only sets the same listener again. A view left out of this list gets no
        // clicks, even if onClick handles its id.
        setOnclickListeners(this, roomListAddImageLl, ibShare, rtVideo, rtPicture, roomListFjzpTv, roomListZjzpTv
                , tvStewardPhone, tvSalesmanPhone, tvInputPersonPhone, roomListAddImageIv, llLookOther, imgBack,
                llAddress, tvStewardName, llLookLandlord, llRecordButtons, llActionButtons, llAddButtons,
                room_dj_ll, room_dj_and_gj_ll, llZnms, roomListDzqyLl, llButtonsView, tvOtherFeel, tvCreatePhone, llLeasePrice,
                roomDjAndGjLlNew, tvStewardName, tvTenantPhone, roomListSqdjLl, roomListYzjgdLl, tvUrgentPhone
                , blurView, tvStewardPhoneFollow, tvInputPersonPhoneFollow, tvSalesmanPhoneFollow, linAddFollow, tvSeeHouseCode);

        // These two lists group the toggle pairs that switch between picture and video, and
        // between the two photo categories. The order of add sets each button's position in its
        // group.
        roundTextViewList = new ArrayList<>();
        roundTextViewList.add(rtPicture);
        roundTextViewList.add(rtVideo);

        pictureTextViewList = new ArrayList<>();
        pictureTextViewList.add(roomListFjzpTv);
        pictureTextViewList.add(roomListZjzpTv);

        // The immersion bar is set before the scroll listener, so the toolbar starts in its
        // transparent header state until the first scroll event recolors it.
        setImmersionBar();

        // Fade the toolbar in while scrolling and switch the title and back icon colors past the header
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Alpha is scroll distance over (toolbar height + header height - 400), so the bar
                // turns fully white 400 px before the header scrolls away. Example: toolbar 150
                // and header 800 give a divisor of 550, so scrollY 275 gives alpha 0.5. The ratio
                // passes 1 past that point and is handed to changeAlpha as is. If the two heights
                // add up to exactly 400 the divisor is zero and the ratio becomes infinite or NaN;
                // below 400 it turns negative.
                toolbar.setBackgroundColor(changeAlpha(getResources().getColor(R.color.white), Math.abs(scrollY * 1.0f) / (toolbar.getHeight() + topLayout.getHeight() - 400)));
                // The last vertical offset is kept so other handlers in this activity can read the
                // current scroll position.
                my_scroll = scrollY;
                // The 580 px switch point is fixed and not tied to the heights used for the fade.
                // On a layout where the fade finishes much earlier or later, the dark title and
                // back icon can show up against a bar that is not yet opaque, or too late.
                if (scrollY >= 580) {
                    toolbarTitle.setTextColor(getResources().getColor(R.color.black));
                    // The back icon reloads through Glide on every scroll event, not only when the
                    // 580 px line is crossed. Keep this branch light, because it runs for each
                    // pixel step.
                    Glide.with(HouseDetailsActivity.this).load(R.mipmap.back_logo_black).into(imgBack);
                } else {
                    toolbarTitle.setTextColor(getResources().getColor(R.color.white));
                    Glide.with(HouseDetailsActivity.this).load(R.mipmap.back_logo_white).into(imgBack);
                }
            }
        });
    }

}
