/*
 * Shows one housing clue by its cluesId. initView binds the views, builds the three action-button
 * lists and the two tab fragments, and then getClueDetail fetches the detail, which
 * showLandlordData spreads over the header, badges, banner and fragments. The banner shows room
 * pictures, community pictures or videos, chosen by showMode and picMode. showBannerList,
 * checkViewMode, setBanner and showBanner share the detail, the list the banner adapter displays,
 * and the start and isFrst flags behind a one-time switch to videos. Bottom buttons fill a flexbox
 * panel from one of the button lists, and actionListener routes each tapped code to a screen,
 * dialog or request. EventRefreshClue refetches the detail, and a sticky LandlordPicEvent replaces
 * the local media lists.
 */
package com.velvorio.module_zz.business.clue;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.LandlordActionListener;
import com.velvorio.module_all.activity.AddHouseActivity;
import com.velvorio.module_all.activity.LandRoomListMapViewActivity;
import com.velvorio.module_all.adapter.ClueDetailButtonAdapter;
import com.velvorio.module_all.adapter.FragmentPagerAdapter;
import com.velvorio.module_all.adapter.LandlordDetailBannerAdapter;
import com.velvorio.module_all.dialog.ClueAddLandlordDialog;
import com.velvorio.module_all.dialog.ClueChangeUserDialog;
import com.velvorio.module_all.dialog.ClueRemindDetailDialog;
import com.velvorio.module_all.dialog.ConvertPrivateHouseDialog;
import com.velvorio.module_all.dialog.TipsMessageDialog;
import com.velvorio.module_all.event.LandlordPicEvent;
import com.velvorio.module_zz.business.clue.fragment.ClueDetailsMsgFragment;
import com.velvorio.module_zz.business.clue.fragment.ClueDetailsRecordsFragment;
import com.velvorio.module_zz.model.AddHousingPictureVO;
import com.velvorio.module_zz.model.ClueDetail;
import com.velvorio.module_zz.model.EventRefreshClue;
import com.velvorio.module_zz.model.ListLandlordButton;
import com.velvorio.module_zz.model.PropertySearchVoModel;
import com.velvorio.module_zz.model.UserVO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlC;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.net.ResultCallback;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.MdUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.SpanUtil;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.qtg.ACache;
import com.flyco.roundview.RoundTextView;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every view passed to setOnclickListeners in initView lands in onClick, which branches on the
 * view id; ids that match no case fall through to the empty default.
 */
public class ClueDetailsActivity extends BaseActivity implements View.OnClickListener {
    private ViewPager2 mViewPager;
    private RelativeLayout oneRl, twoRl, threeRl;
    private TextView oneTv, twoTv, threeTv;
    private List<TextView> textViewList = new ArrayList<>();
    private FragmentPagerAdapter pagerAdapter;
    private AppBarLayout appBarLayout;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private CollapsingToolbarLayoutState state;
    private Toolbar toolbar;
    private CoordinatorLayout coordinatorLayout;
    private TextView toolbarTitletv;
    private RecyclerView rvActionButtons;
    private LinearLayout llActionView, llAddButtons, llActionButtons, llCallButtons, llTxButtons, llAddPictures, llAddVideos;
    private ImageView ivAddPictures, ivAddVideos, ivAddPicturesVideos, ivDefaultImg;
    private RelativeLayout llButtonsView;
    private View ll_actions_zero_iv, ll_actions_one_iv;
    private Banner mBanner;
    private LinearLayout ll_subway_list, llPictureType, address_ll;
    private RoundTextView rtPictureTypeRoom, rtPictureTypeCard, rtPictureTypeUpdate, rtPicture, rtVideo;
    private ImageView ibBack, gp_img, sp_img;
    private TextView tv_house_name, tvCityName, tvAreaName, tvTradeName, bj_price, hx_tv, tvNavAddress;
    /**
     * Handler for two delayed banner tasks, keyed by msg.what and created at construction with
     * that thread's looper. Message 1001 refreshes the banner adapter if one is attached, and
     * otherwise attaches bannerAdapter. Message 1100 is posted half a second later by
     * showBannerList and checkViewMode while start is still 0. It moves the banner to videos only
     * when the clue has videos and no room or community pictures at all.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    if (mBanner.getAdapter() != null) {
                        mBanner.getAdapter().notifyDataSetChanged();
                    } else {
                        mBanner.setAdapter(bannerAdapter);
                    }
                    break;
                case 1100:
                    try {
                        // Any exception in this check, such as one from a null room or community
                        // list, is printed and the switch is skipped. start is raised before the
                        // click because the click runs checkViewMode, which would otherwise post
                        // another 1100 while start is still 0.
                        if (detail.getVodeoPic() != null && !detail.getVodeoPic().isEmpty() && detail.getRoomPic().size() <= 0 && detail.getCommunityPic().size() <= 0) {
                            start++;
                            rtVideo.performClick();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }

        }
    };
    private LandlordDetailBannerAdapter bannerAdapter;
    /**
     * 1 shows pictures and 2 shows videos. It is set by the picture/video toggles, by the
     * automatic video switch and by onPictureChanged, and it is read by every banner method.
     */
    private int showMode = 1;
    /**
     * Only matters while showMode is 1: 1 selects room pictures and 2 selects community pictures.
     * It also picks which picture screen addPictures opens.
     */
    private int picMode = 1;
    /**
     * Null until the first cluesDetail response. Click handlers, actions and banner methods return
     * early or skip work while it is null, and the refresh and picture events replace or edit it.
     */
    private ClueDetail detail = null;
    /**
     * Static, so one value is shared by every instance of this activity. initView overwrites it
     * from the intent, and onPictureChanged overwrites it from a non-empty event id. Requests and
     * launched screens all read it from here.
     */
    private static String cluesId = "";
    private static String tempHousingId = "";
    /**
     * False until showBannerList first gets past its visibility check. While it is false,
     * setBanner attaches the adapter together with the lifecycle observer and the indicator, and
     * showBannerList may click the video toggle once.
     */
    private boolean isFrst = false;
    /**
     * Counts automatic switches to videos made by message 1100. The banner methods schedule that
     * message only while this is 0.
     */
    private int start = 0;
    /**
     * Follow type handed to ClueAddProgressPhoneActivity: "1" for the 实勘 button and "2" for the 电话
     * button.
     */
    private String followType = "";
    private int isApproval = 0;

    /**
     * Index 0 is the message fragment and index 1 the records fragment, in the order initView adds
     * them. showLandlordData and the reminder actions cast by these indices.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles = {"房源信息", "跟进记录", "居间中介成交记录"};

    /**
     * Kept in a field because its own confirm callback reads selectedUser from this dialog
     * instance.
     */
    private ConvertPrivateHouseDialog convertPrivateHouseDialog;
    private ACache aCache;

    private String tenantsId = "";

    @Override
    public int getLayoutResource() {
        return R.layout.activity_clue_details;
    }

    @Override
    protected void initView() {

        // Guarded because EventBus throws if the same subscriber registers twice. Registering
        // here, before the detail request, delivers any sticky LandlordPicEvent at once while
        // detail is still null, so that delivery can only update cluesId.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // May be null or empty when the extra is missing; getClueDetail then returns without a
        // request and detail stays null.
        cluesId = getIntent().getStringExtra("cluesId");

        oneRl = (RelativeLayout) findViewById(R.id.one_rl);
        oneTv = (TextView) findViewById(R.id.one_tv);
        twoRl = (RelativeLayout) findViewById(R.id.two_rl);
        twoTv = (TextView) findViewById(R.id.two_tv);
        threeRl = (RelativeLayout) findViewById(R.id.three_rl);
        threeTv = (TextView) findViewById(R.id.three_tv);
        mViewPager = (ViewPager2) findViewById(R.id.mViewPager);

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator_layout);
        appBarLayout = (AppBarLayout) findViewById(R.id.appBarLayout);
        collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        ibBack = (ImageView) findViewById(R.id.ib_back);
        toolbarTitletv = (TextView) findViewById(R.id.toolbar_titletv);
        llAddPictures = (LinearLayout) findViewById(R.id.ll_add_pictures);
        ivAddPictures = (ImageView) findViewById(R.id.iv_add_pictures);
        llAddVideos = (LinearLayout) findViewById(R.id.ll_add_videos);
        ivAddVideos = (ImageView) findViewById(R.id.iv_add_videos);
        ll_subway_list = (LinearLayout) findViewById(R.id.ll_subway_list);
        address_ll = (LinearLayout) findViewById(R.id.address_ll);
        tvNavAddress = (TextView) findViewById(R.id.address_tv);


        // The records fragment gets the id now, and showLandlordData asks it to reload its flow
        // list once the detail arrives.
        mFragments.add(ClueDetailsMsgFragment.newInstance());
        mFragments.add(ClueDetailsRecordsFragment.newInstance(cluesId));

        textViewList = new ArrayList<>();
        textViewList.add(oneTv);
        textViewList.add(twoTv);
        textViewList.add(threeTv);

        // Each button code is the key actionListener switches on, and the names are the labels
        // shown in the panel. showLandlordData and convertHouse relabel code "5" to match the
        // clue's current public or private state.
        gjButtonList = new ArrayList<>();
        gjButtonList.add(new ListLandlordButton("0", "实勘"));
        gjButtonList.add(new ListLandlordButton("1", "电话"));

        czButtonList = new ArrayList<>();
        czButtonList.add(new ListLandlordButton("2", "修改房源"));
        czButtonList.add(new ListLandlordButton("4", "删除房源"));
        czButtonList.add(new ListLandlordButton("5", "公盘转私盘"));       //公盘转私盘
        czButtonList.add(new ListLandlordButton("6", "修改业务员"));
        czButtonList.add(new ListLandlordButton("13", "转安心租"));     //转安心租
        czButtonList.add(new ListLandlordButton("14", "转安逸租"));        //转安逸租
        czButtonList.add(new ListLandlordButton("15", "转新居间"));     //转新居间
        czButtonList.add(new ListLandlordButton("16", "转传统居间"));    //转传统居间

        txButtonList = new ArrayList<>();
        txButtonList.add(new ListLandlordButton("8", "查看提醒"));
        txButtonList.add(new ListLandlordButton("9", "修改提醒"));
        txButtonList.add(new ListLandlordButton("10", "撤销提醒"));

        rvActionButtons = (RecyclerView) findViewById(R.id.rv_action_buttons);
        llActionView = (LinearLayout) findViewById(R.id.ll_action_view);
        llButtonsView = (RelativeLayout) findViewById(R.id.ll_buttons_view);
        ll_actions_zero_iv = findViewById(R.id.ll_actions_zero_iv);
        ll_actions_one_iv = findViewById(R.id.ll_actions_one_iv);
        llAddButtons = (LinearLayout) findViewById(R.id.ll_add_buttons);
        llActionButtons = (LinearLayout) findViewById(R.id.ll_action_buttons);
        llCallButtons = (LinearLayout) findViewById(R.id.ll_call_buttons);
        llTxButtons = (LinearLayout) findViewById(R.id.ll_tx_buttons);
        ivDefaultImg = (ImageView) findViewById(R.id.iv_default_img);
        mBanner = (Banner) findViewById(R.id.bn_img_list);
        llPictureType = (LinearLayout) findViewById(R.id.ll_picture_type);
        rtPictureTypeRoom = (RoundTextView) findViewById(R.id.rt_picture_type_room);
        rtPictureTypeCard = (RoundTextView) findViewById(R.id.rt_picture_type_card);
        rtPictureTypeUpdate = (RoundTextView) findViewById(R.id.rt_picture_type_update);
        rtPicture = (RoundTextView) findViewById(R.id.rt_picture);
        rtVideo = (RoundTextView) findViewById(R.id.rt_video);

        tv_house_name = (TextView) findViewById(R.id.tv_house_name);
        tvCityName = (TextView) findViewById(R.id.tv_city_name);
        tvAreaName = (TextView) findViewById(R.id.tv_area_name);
        tvTradeName = (TextView) findViewById(R.id.tv_trade_name);
        gp_img = (ImageView) findViewById(R.id.gp_img);
        sp_img = (ImageView) findViewById(R.id.sp_img);
        bj_price = (TextView) findViewById(R.id.bj_price);
        hx_tv = (TextView) findViewById(R.id.hx_tv);
        ivAddPicturesVideos = (ImageView) findViewById(R.id.iv_add_pictures_videos);

        // list already exists here because field initializers run at construction, before
        // initView. The adapter starts with the 图片 label, and showBannerList and checkViewMode
        // reset it to 图片 or 视频.
        bannerAdapter = new LandlordDetailBannerAdapter(list, this, "图片");

        setStatusBarColor();
        setImmersionBar();

        // When the extra is true, the reminder button replaces the more-actions button in the
        // bottom bar. A missing extra counts as false.
        Boolean isTxType = getIntent().getBooleanExtra("isTxType", false);
        llTxButtons.setVisibility(isTxType ? View.VISIBLE : View.GONE);
        llActionButtons.setVisibility(isTxType ? View.GONE : View.VISIBLE);

        setTab();
        setOnclickListeners(this, address_ll, ivAddPictures, ivAddVideos, rtPictureTypeRoom, rtPictureTypeCard, rtPictureTypeUpdate, oneRl, twoRl, threeRl, rtPicture, rtVideo, ivAddPicturesVideos, llButtonsView, llAddButtons, llActionButtons, llTxButtons, llCallButtons, ibBack);
        // Called last, after every view, fragment and adapter is bound, because the response
        // callback writes into all of them.
        getClueDetail();
    }

    /**
     * Posts cluesId to the detail endpoint. The response becomes the shared detail, then the
     * property address lookup starts and the screen is filled. getAddress reads detail again when
     * its own response arrives.
     */
    private void getClueDetail() {
        if (TextUtils.isEmpty(cluesId)) return;
        HttpParams params = HttpUtils.getHttpParams();
        params.put("cluesId", cluesId);
        HttpUtils.post(mContext, HttpUrl.cluesDetail(), params, new ResultCallback<ClueDetail>(mContext) {
            @Override
            public void onResult(ClueDetail data) {
                detail = data;
                getAddress(detail.getPropertyAdrr());
                showLandlordData();
            }
        });
    }

    /**
     * Fills the header from detail, which must be non-null. The banner is rebuilt first, then the
     * texts, badges and the two fragments, and last the subway list built from the periphery data.
     */
    public void showLandlordData() {
        showBannerList();
        List<AddHousingPictureVO> pictureList1 = detail.getVodeoPic();
        List<AddHousingPictureVO> pictureList2 = detail.getCommunityPic();
        List<AddHousingPictureVO> pictureList3 = detail.getRoomPic();

        tv_house_name.setText(getTitleResult(detail));
        tvCityName.setText(detail.getCityName());
        tvCityName.setVisibility(TextUtils.isEmpty(detail.getCityName()) ? View.GONE : View.VISIBLE);
        String houseAreaName = detail.getHouseAreaName();
        tvAreaName.setText(houseAreaName);
        tvAreaName.setVisibility(TextUtils.isEmpty(houseAreaName) ? View.GONE : View.VISIBLE);

        // An empty trade area hides the view. A non-empty one sets the text but leaves the
        // visibility as it already was.
        boolean isEmpty = TextUtils.isEmpty(detail.getTradeAreaStr());
        if (isEmpty) {
            tvTradeName.setVisibility(View.GONE);
        } else {
            tvTradeName.setText(isEmpty ? "" : detail.getTradeAreaStr());
        }
        bj_price.setText(TextStringUtils.subZeroAndDot(detail.getJoePrice()));
        String shi = String.valueOf(detail.getBedroom());
        String ting = String.valueOf(detail.getLivingroom());
        String chu = String.valueOf(detail.getKitchen());
        String wei = String.valueOf(detail.getBathroom());
        // Builds the room layout from the four counts: for example bedroom 3, livingroom 2,
        // kitchen 1 and bathroom 1 give 3室2厅1厨1卫. The two fragment calls that follow hand the
        // detail to tab 0 and reload the follow records in tab 1.
        hx_tv.setText(shi + "室" + ting + "厅" + chu + "厨" + wei + "卫");
        ((ClueDetailsMsgFragment) mFragments.get(0)).setDetail(detail);
        ((ClueDetailsRecordsFragment) mFragments.get(1)).refreshClueFlowList(cluesId);

        // cliesType 0 shows the private badge and 1 shows the public badge; any other value leaves
        // gp_img as it was.
        if (detail.getCliesType() == 0) {
            gp_img.setImageResource(R.mipmap.ic_clue_sipan);
            gp_img.setVisibility(View.VISIBLE);
        } else if (detail.getCliesType() == 1) {
            gp_img.setImageResource(R.mipmap.ic_clue_gongpan);
            gp_img.setVisibility(View.VISIBLE);
        }
        // Each houseType from 1 to 8 picks its own state badge. Other values leave sp_img
        // untouched, so its layout visibility stays.
        if (detail.getHouseType() == 1) {
            sp_img.setImageResource(R.mipmap.ic_clue_weizu);
            sp_img.setVisibility(View.VISIBLE);
        } else if (detail.getHouseType() == 2) {
            sp_img.setImageResource(R.mipmap.ic_clue_yizu);
            sp_img.setVisibility(View.VISIBLE);
        } else if (detail.getHouseType() == 3) {
            sp_img.setImageResource(R.mipmap.ic_clue_yishou);
            sp_img.setVisibility(View.VISIBLE);
        } else if (detail.getHouseType() == 4) {
            sp_img.setImageResource(R.mipmap.ic_clue_zanting);
            sp_img.setVisibility(View.VISIBLE);
        } else if (detail.getHouseType() == 5) {
            sp_img.setImageResource(R.mipmap.ic_clue_weijie);
            sp_img.setVisibility(View.VISIBLE);
        } else if (detail.getHouseType() == 6) {
            sp_img.setImageResource(R.mipmap.ic_clue_duanlian);
            sp_img.setVisibility(View.VISIBLE);
        } else if (detail.getHouseType() == 7) {
            sp_img.setImageResource(R.mipmap.ic_clue_chengjiao);
            sp_img.setVisibility(View.VISIBLE);
        } else if (detail.getHouseType() == 8) {
            sp_img.setImageResource(R.mipmap.ic_clue_jujianchengjiao);
            sp_img.setVisibility(View.VISIBLE);
        }

        // findButton("5") always finds a button because initView puts code "5" in czButtonList. A
        // public clue (cliesType 1) offers 公盘转私盘, and any other type offers 私盘转公盘.
        findButton("5").setName(detail.cliesType == 1 ? "公盘转私盘" : "私盘转公盘");
        MdUtils.getInstance().initSubwayList(ll_subway_list, mContext, detail.getPeripheryVO());
    }

    /**
     * Linear search of the more-actions list by code; returns null when no button has that code.
     * getCode() must be non-null, since equals is called on it.
     */
    ListLandlordButton findButton(String code) {
        for (ListLandlordButton button : czButtonList) {
            if (button.getCode().equals(code)) return button;
        }
        return null;
    }

    /**
     * Joins the non-empty parts in a fixed order, adding 幢 after the building and 单元 after the
     * unit. For example name A, building 3, unit 2 and door 501 give A3幢2单元501. With an empty unit
     * the result is A3幢501, and if every part is empty the result is an empty string.
     */
    private String getTitleResult(ClueDetail data) {
        StringBuffer stringBuffer = new StringBuffer();
        if (!TextUtils.isEmpty(data.getPropertyAdrrName())) {
            stringBuffer.append(data.getPropertyAdrrName());
        }
        if (!TextUtils.isEmpty(data.getBuilding())) {
            stringBuffer.append(data.getBuilding() + "幢");
        }
        if (!TextUtils.isEmpty(data.getUnitName())) {
            stringBuffer.append(data.getUnitName() + "单元");
        }
        if (!TextUtils.isEmpty(data.getDoorNumber())) {
            stringBuffer.append(data.getDoorNumber());
        }
        return stringBuffer.toString();
    }

    /**
     * Backing list for the banner adapter. showBannerList and checkViewMode refill it, and each
     * fill is passed to the adapter again through setDatas and setImgData.
     */
    private List<AddHousingPictureVO> list = new ArrayList<>();

    /**
     * Loads the list for the current mode into the banner, and the order of steps matters. The
     * delayed 1100 check is scheduled before the visibility test, so it is posted even when the
     * banner is hidden. A hidden banner, however, stops the list from being refilled. On its first
     * full run the method clicks the video toggle when videos exist, then sets isFrst so that this
     * click happens only once.
     */
    public void showBannerList() {
        if (detail == null) {
            return;
        }
        if (start == 0) handler.sendEmptyMessageDelayed(1100, 500);
        // The banner's visibility here is whatever showBanner or setBanner last set, or the
        // layout's value on the first call.
        if (mBanner.getVisibility() != View.VISIBLE) return;
        bannerAdapter.setMsg(showMode == 1 ? "图片" : "视频");
        if (list != null && list.size() > 0) {
            list.clear();
        } else {
            list = new ArrayList<>();
        }
        // showMode 2 takes the videos. Otherwise picMode 1 takes the room pictures and any other
        // picMode the community pictures. A null source leaves the list empty.
        if (showMode == 2) {
            if (detail.getVodeoPic() != null)
                list.addAll(detail.getVodeoPic());
        } else {
            if (picMode == 1) {
                if (detail.getRoomPic() != null)
                    list.addAll(detail.getRoomPic());
            } else {
                if (detail.getCommunityPic() != null)
                    list.addAll(detail.getCommunityPic());
            }
        }
        mBanner.setStartPosition(1);
        setBanner();
        // The click goes through onClick, which switches showMode to 2 and runs checkViewMode only
        // when videos were not already showing.
        if (!isFrst) {
            if (detail.getVodeoPic() != null && detail.getVodeoPic().size() > 0)
                rtVideo.performClick();
            isFrst = true;

        }
    }

    boolean isVisible = true;

    /**
     * Recomputes visibility from detail alone: the banner shows only when the list for the current
     * mode is non-empty. The add-pictures prompt shows in picture mode when the selected picture
     * list is null or empty. The add-videos prompt shows in video mode when there are no videos.
     * For example, showMode 1 and picMode 2 with no community pictures hides the banner, shows add
     * pictures and hides add videos.
     */
    private void showBanner() {
        if (detail == null) return;
        boolean bannerShow1 = showMode == 1 && picMode == 1 && detail.getRoomPic() != null && detail.getRoomPic().size() > 0;
        boolean bannerShow2 = showMode == 1 && picMode == 2 && detail.getCommunityPic() != null && detail.getCommunityPic().size() > 0;
        boolean bannerShow3 = showMode == 2 && detail.getVodeoPic() != null && detail.getVodeoPic().size() > 0;
        isVisible = bannerShow1 || bannerShow2 || bannerShow3;
        mBanner.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        llAddPictures.setVisibility(showMode == 2 || (showMode == 1 && ((picMode == 1 && detail.getRoomPic() != null && detail.getRoomPic().size() > 0) || bannerShow2)) ? View.GONE : View.VISIBLE);
        llAddVideos.setVisibility(showMode == 2 && (detail.getVodeoPic() == null || detail.getVodeoPic().size() <= 0) ? View.VISIBLE : View.GONE);
    }

    /**
     * Pushes list into the adapter. The first time (isFrst false), the adapter is attached with a
     * lifecycle observer and a CircleIndicator; later calls refresh the attached adapter or
     * reattach it. showBanner then sets the final visibility from detail, overriding the choice
     * made from list.size(). The default image and the picture-type row follow from that
     * visibility.
     */
    private void setBanner() {
        bannerAdapter.setDatas(list);
        bannerAdapter.setImgData(list);
        if (list.size() > 0) {
            mBanner.setVisibility(View.VISIBLE);
            if (isFrst) {
                if (mBanner.getAdapter() != null) {
                    mBanner.getAdapter().notifyDataSetChanged();
                } else {
                    mBanner.setAdapter(bannerAdapter);
                }
            } else {
                mBanner.setAdapter(bannerAdapter).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(this));
            }
        } else {
            mBanner.setVisibility(View.GONE);
        }
        showBanner();
        ivDefaultImg.setVisibility(mBanner.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        llPictureType.setVisibility(showMode == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs on the main thread. A null message, or any message other than "delete", refetches the
     * detail. "delete" is what deleteHouse posts just before finishing, so the removed clue is not
     * fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshClue(EventRefreshClue event) {
        if (event.getMsg() == null)
            getClueDetail();
        else if (!event.getMsg().equals("delete"))
            getClueDetail();
    }

    /**
     * Sticky, so an event posted before this activity registered is still delivered when it
     * registers. No thread mode is given, so EventBus calls this on the posting thread. Each media
     * list present in the event replaces the matching detail list. Items become
     * AddHousingPictureVO with the media id as a string and the local path as the URL; a null list
     * keeps the current one. pictureType is 1 for room, 3 for community and 2 for video.
     */
    @Subscribe(sticky = true)
    public void onPictureChanged(LandlordPicEvent event) {
        String id = event.getCluesId();
        if (!TextUtils.isEmpty(id)) cluesId = id;
        if (detail == null) return;

        Logger.d("====图片");
        List<AddHousingPictureVO> housingPicList = new ArrayList<>();
        if (event.getHousingPics() != null) {
            for (LocalMedia item : event.getHousingPics()) {
                AddHousingPictureVO vo = new AddHousingPictureVO();
                vo.setImgId("" + item.getId());
                vo.setPictureType(1);
                vo.setPictureUrl(item.getPath());
                housingPicList.add(vo);
            }
            housingPicList.size();
            detail.setRoomPic(housingPicList);
        }
        List<AddHousingPictureVO> xqPicList = new ArrayList<>();
        if (event.getXqPics() != null) {
            for (LocalMedia lm : event.getXqPics()) {
                AddHousingPictureVO vo1 = new AddHousingPictureVO();
                vo1.setImgId("" + lm.getId());
                vo1.setPictureType(3);
                vo1.setPictureUrl(lm.getPath());
                xqPicList.add(vo1);
            }
            detail.setCommunityPic(xqPicList);

        }
        List<AddHousingPictureVO> videoPicList = new ArrayList<>();
        if (event.getVideos() != null) {
            for (LocalMedia lm : event.getVideos()) {
                AddHousingPictureVO vo2 = new AddHousingPictureVO();
                vo2.setImgId("" + lm.getId());
                vo2.setPictureType(2);
                vo2.setPictureUrl(lm.getPath());
                videoPicList.add(vo2);
            }
            detail.setVodeoPic(videoPicList);
        }

        // Any video switches to video mode, after which checkViewMode restyles the toggles and
        // rebuilds the banner. getVodeoPic() must be non-null at this point.
        if (detail.getVodeoPic().size() > 0) {
            showMode = 2;
        }
        checkViewMode();

    }

    /**
     * Applies showMode and picMode to the views. Selected toggles get #FF6767 with white text, and
     * unselected ones get #C9C6C3 with #293332 text. The room/community chips get #3665C0 when
     * chosen and #6600332C otherwise (alpha 0x66 is 102 of 255, about 40%). The method then
     * reloads the banner list like showBannerList, without the first-run steps. It reuses or
     * attaches the adapter without adding an indicator.
     */
    public void checkViewMode() {
        rtPicture.getDelegate().setBackgroundColor(Color.parseColor(showMode == 1 ? "#FF6767" : "#C9C6C3"));
        rtVideo.getDelegate().setBackgroundColor(Color.parseColor(showMode == 2 ? "#FF6767" : "#C9C6C3"));
        rtPicture.setTextColor(Color.parseColor(showMode == 1 ? "#FFFFFF" : "#293332"));
        rtVideo.setTextColor(Color.parseColor(showMode == 2 ? "#FFFFFF" : "#293332"));
        showBanner();
        ivDefaultImg.setVisibility(mBanner.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        llPictureType.setVisibility(showMode == 1 ? View.VISIBLE : View.GONE);
        rtPictureTypeRoom.getDelegate().setBackgroundColor(Color.parseColor(picMode == 1 ? "#3665C0" : "#6600332C"));
        rtPictureTypeCard.getDelegate().setBackgroundColor(Color.parseColor(picMode == 2 ? "#3665C0" : "#6600332C"));
        if (detail == null) {
            return;
        }
        // As in showBannerList, the automatic video check is scheduled even when the banner ends
        // up hidden, and only while start is 0.
        if (start == 0) handler.sendEmptyMessageDelayed(1100, 500);
        if (mBanner.getVisibility() != View.VISIBLE) return;
        bannerAdapter.setMsg(showMode == 1 ? "图片" : "视频");
        if (list != null) {
            list.clear();
        } else {
            list = new ArrayList<>();
        }
        if (showMode == 2) {
            list.addAll(detail.getVodeoPic());
        } else {
            if (picMode == 1) {
                list.addAll(detail.getRoomPic());
            } else {
                if (detail.getCommunityPic() != null)
                    list.addAll(detail.getCommunityPic());
            }
        }
        mBanner.setStartPosition(1);
        bannerAdapter.setDatas(list);
        bannerAdapter.setImgData(list);
        // Here the list size decides the banner's visibility. showBanner already ran earlier in
        // this method and is not run again, so this choice stands.
        if (list.size() > 0) {
            mBanner.setVisibility(View.VISIBLE);
            if (mBanner.getAdapter() != null) {
                mBanner.getAdapter().notifyDataSetChanged();
            } else {
                mBanner.setAdapter(bannerAdapter);
            }
        } else {
            mBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;

            case R.id.one_rl:
                setTextViewTab(0);
                break;
            case R.id.two_rl:
                setTextViewTab(1);
                break;
            case R.id.three_rl:
                setTextViewTab(2);
                break;
            // These four entry points open the picker for the current mode: addPictures in picture
            // mode and addVideos otherwise.
            case R.id.rt_picture_type_update:
            case R.id.iv_add_pictures_videos:
            case R.id.iv_add_pictures:
            case R.id.iv_add_videos:
                if (showMode == 1)
                    addPictures();
                else
                    addVideos();
                break;
            // Returning when the mode is already selected avoids rebuilding the banner; the video
            // toggle and the room/community chips do the same.
            case R.id.rt_picture://图片
                if (showMode == 1) return;
                showMode = 1;
                checkViewMode();
                break;
            case R.id.rt_video://视频
                if (showMode == 2) return;
                showMode = 2;
                checkViewMode();

                break;
            case R.id.rt_picture_type_room:    //室内
                if (picMode == 1) return;
                picMode = 1;
                checkViewMode();
                break;
            case R.id.rt_picture_type_card://小区
                if (picMode == 2) return;
                picMode = 2;
                checkViewMode();
                break;
            // Toggles the follow-up panel. With the panel hidden, it opens on list 0. With it
            // showing, a different active list is refilled with list 0, and an active list 0 gets
            // -1. Because setButtons flips visibility, both open-panel branches end with the panel
            // closed.
            case R.id.ll_add_buttons:
                if (llButtonsView.getVisibility() == View.GONE) {
                    setActions(0);
                } else {
                    updateButtonsData(action != 0 ? 0 : -1);
                }
                break;
            // Same toggle pattern for the more-actions list 1.
            case R.id.ll_action_buttons:
                if (llButtonsView.getVisibility() == View.GONE) {
                    setActions(1);
                } else {
                    updateButtonsData(action != 1 ? 1 : -1);
                }
                break;
            case R.id.ll_call_buttons:
                // The owner phone is hidden for private clues (cliesType 0) unless the current
                // user is the salesman or holds the select-all-data permission. Nothing happens
                // until detail is loaded, and salesmanId must be non-null.
                if (detail == null) return;
                String userId = PreferencesUtils.getString(mContext, "userId");
                if (detail.cliesType == 0 && !(detail.salesmanId.equals(userId)) && !MdUtils.checkPermission("|clues_select_all_data|", mContext)) {
                    ToasterUtils.showHasNoAuth(null);
                    return;
                }
                // With the panel open, loading the reminder list runs setButtons, which flips the
                // panel closed before the dialer starts.
                if (llButtonsView.getVisibility() == View.VISIBLE)
                    setActions(2);
                // The follow record is posted and the dialer opened at once. ACTION_DIAL only
                // prefills the number, so no call permission is requested.
                addFollow();
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + detail.getPhone()));
                startActivity(intent);
                break;
            // Same toggle pattern for the reminder list 2.
            case R.id.ll_tx_buttons:
                if (llButtonsView.getVisibility() == View.GONE) {
                    setActions(2);
                } else {
                    updateButtonsData(action != 2 ? 2 : -1);
                }
                break;
            // Tapping the panel's backdrop hides it but keeps action, so the next bottom-button
            // tap opens its list afresh.
            case R.id.ll_buttons_view:
                llButtonsView.setVisibility(View.GONE);
                break;
            case R.id.address_ll:
                // Nothing happens until detail is loaded. Location permission is asked for before
                // the map lookup. If it is refused, only a toast appears and no request is made.
                if (detail == null) return;
                SoulPermission.getInstance().checkAndRequestPermissions(
                        Permissions.build(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
                        new CheckRequestPermissionsListener() {
                            @Override
                            public void onAllPermissionOk(Permission[] allPermissions) {
                                getPropertyMsg();
                            }

                            @Override
                            public void onPermissionDenied(Permission[] refusedPermissions) {
                                ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * Logs a phone follow-up (followType "2") recording that the owner's number was viewed. It
     * carries the clue's current houseType and the stored userId and is sent as a JSON body. On
     * success it posts EventRefreshClue, which this activity also receives, so the detail and the
     * records are fetched again.
     */
    private void addFollow() {
        Map map = new HashMap();
        map.put("cluesId", cluesId);
        map.put("followAfterType", "" + detail.houseType);
        map.put("followRemark", "查看业主电话号码");
        map.put("followType", "2");
        map.put("followUserId", PreferencesUtils.getString(this, "userId"));
        HttpUtils.post(this, HttpUrl.addClueFollow(), new Gson().toJson(map), new ResultCallback<Object>(this) {
            @Override
            public void onResult(Object model) {
                EventBus.getDefault().post(new EventRefreshClue());
            }
        });
    }


    /**
     * Looks up the property by detail's propertyAdrr and, on code "200", opens the map screen at
     * its coordinates. The latitude and longitude strings go through ConvertUtil with 0.0 passed
     * as the default. A null parse result or any other code only shows a toast. The progress
     * dialog covers the request from Before to Finished.
     */
    public void getPropertyMsg() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("id", detail.getPropertyAdrr());
        HttpUtils.get(this, HttpUrlW.getPropertyMsg(), httpParams,
                new HttpCallBack() {
                    @Override
                    public void OnFailed() {
                        ToasterUtils.show("网络连接出错");
                    }

                    @Override
                    public void OnSucceess(String result) {
                        Logger.d("楼盘名称详情 = " + result);
                        PropertySearchVoModel model = GsonUtils.parseFromJson(result, PropertySearchVoModel.class);
                        if (model == null) {
                            ToasterUtils.show("网络访问失败");
                            return;
                        }
                        if ("200".equals(model.getCode())) {
                            startActivity(new Intent(mContext, LandRoomListMapViewActivity.class)
                                    .putExtra("latitude", ConvertUtil.convertToDouble(model.getData().getLatitude(), 0.0))
                                    .putExtra("longitude", ConvertUtil.convertToDouble(model.getData().getLongitude(), 0.0))
                                    .putExtra("propertyName", model.getData().getPropertyName())
                                    .putExtra("detailAddress", model.getData().getDetailAddress())
                            );
                        } else {
                            ToasterUtils.show("楼盘名称获取失败");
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
     * Fills the address line from the property record. A non-200 code shows the server message,
     * null data does nothing, and a missing address becomes an empty string. When the property
     * name is present, the address is written as a span colored color_333333; otherwise it is set
     * as plain text. detail is read when the response arrives.
     */
    public void getAddress(String id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        HttpUtils.get(this, HttpUrlC.getPropertyMag(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d(result);
                PropertySearchVoModel model = GsonUtils.parseFromJson(result, PropertySearchVoModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                if (model.getData() == null) return;
                String address = TextUtils.isEmpty(model.getData().getDetailAddress()) ? "" : model.getData().getDetailAddress();
                if (!TextUtils.isEmpty(detail.getPropertyAdrrName())) {
                    tvNavAddress.setText(new SpanUtil().appendText("")
                            .appendText(address)
                            .setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                            .build());
                } else {
                    tvNavAddress.setText(address);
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
     * Opens the room picture screen when picMode is 1 and the community screen otherwise, passing
     * the shared cluesId and an empty companyId.
     */
    public void addPictures() {
        Intent intent;
        if (picMode == 1) {
            intent = new Intent(this, ClueListDecImageActivity.class);
        } else {
            intent = new Intent(this, ClueListXqImageActivity.class);
        }
        intent.putExtra("cluesId", cluesId);
        intent.putExtra("companyId", "");
        startActivity(intent);
    }

    /**
     * Opens the video screen for the shared cluesId.
     */
    public void addVideos() {
        Intent intent = new Intent(this, ClueListDecVideoActivity.class);
        intent.putExtra("cluesId", cluesId);
        startActivity(intent);
    }

    /**
     * What the panel adapter shows. updateButtonsData clears it and copies one of the three lists
     * below into it.
     */
    private List<ListLandlordButton> buttonList = new ArrayList<>();
    private List<ListLandlordButton> gjButtonList = new ArrayList<>();
    private List<ListLandlordButton> czButtonList = new ArrayList<>();
    private List<ListLandlordButton> txButtonList = new ArrayList<>();

    /**
     * Sets up the collapsing header, the two-page pager and the flexbox grid for the action
     * buttons.
     */
    public void setTab() {
        //监听appbar监听竖直方向偏移量的变化，重置toolbar的透明度，颜色透明递变
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //verticalOffset是指内容布局Y轴偏移量,toolbar高度变化范围为0到AppBarLayout.getTotalScrollRange()
                //AppBarLayout.getTotalScrollRange()为AppBarLayout高度-toolbar高度，即折叠部分滚动的距离
                //0<=Math.abs(verticalOffset)<=AppBarLayout.getTotalScrollRange()
                if (verticalOffset == 0) {
                    // State is tracked so the back icon and title color change only on
                    // transitions, not on every offset event. Fully expanded uses the white icon
                    // and white title; collapsed and in-between both use black.
                    if (state != CollapsingToolbarLayoutState.EXPANDED) {
                        state = CollapsingToolbarLayoutState.EXPANDED;//展开状态
                        ibBack.setImageResource(R.mipmap.back_logo_white);
                        toolbarTitletv.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                        state = CollapsingToolbarLayoutState.COLLAPSED;//折叠状态
                        ibBack.setImageResource(R.mipmap.back_logo_black);
                        toolbarTitletv.setTextColor(getResources().getColor(R.color.black));
                    }
                } else {
                    if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                        state = CollapsingToolbarLayoutState.INTERNEDIATE;//中间状态
                        ibBack.setImageResource(R.mipmap.back_logo_black);
                        toolbarTitletv.setTextColor(getResources().getColor(R.color.black));
                    }
                }
                // Toolbar opacity follows the scroll fraction |offset| / range. For example, with
                // a range of 400 and an offset of -100 the fraction is 0.25, so an opaque white
                // (alpha 255) becomes alpha 63 after the int cast of 63.75.
                toolbar.setBackgroundColor(changeAlpha(getResources().getColor(R.color.white), Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));
            }
        });

        // The page callback is invoked by hand for position 0 so the tabs are styled before any
        // page change happens. Swiping is then turned off, so pages change only through tab taps.
        pagerAdapter = new FragmentPagerAdapter(this, mFragments);

        mViewPager.setAdapter(pagerAdapter);
        mViewPager.registerOnPageChangeCallback(pageCallback);//设置滑动tab变化监听
        mViewPager.setOffscreenPageLimit(2);
        pageCallback.onPageSelected(0);//初始选择第一个
        //禁用ViewPager滑动
        mViewPager.setUserInputEnabled(false);

        // Buttons flow left to right and wrap onto new rows as needed.
        FlexboxLayoutManager layoutManager1 = new FlexboxLayoutManager(this);
        layoutManager1.setFlexDirection(FlexDirection.ROW);
        layoutManager1.setJustifyContent(JustifyContent.FLEX_START);
        layoutManager1.setAlignItems(AlignItems.FLEX_START);
        layoutManager1.setFlexWrap(FlexWrap.WRAP);
        rvActionButtons.setLayoutManager(layoutManager1);
    }


    /**
     * Each page change, whether from a tab tap or the initial manual call, restyles the tab
     * headers through setView.
     */
    ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            setView(position);
        }
    };

    /**
     * Builds a new adapter on buttonList for each call. Visibility is flipped, not set: it opens
     * the panel when hidden and closes it when shown, which the toggles in onClick rely on.
     */
    public void setButtons() {
        ClueDetailButtonAdapter buttonAdapter = new ClueDetailButtonAdapter(buttonList, this, R.layout.adapter_clue_detail_button, actionListener);
        rvActionButtons.setAdapter(buttonAdapter);
        llButtonsView.setVisibility(llButtonsView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Runs the action for a tapped panel button by its code. The panel is hidden first, so every
     * action closes it, including refused ones.
     */
    LandlordActionListener actionListener = new LandlordActionListener() {
        @Override
        public void doLandlordAction(ListLandlordButton button) {
            llButtonsView.setVisibility(View.GONE);
            ClueDetailsActivity activity = ClueDetailsActivity.this;
            switch (button.getCode()) {
                // Follow-ups need the detail and are refused for houseType 7 and 8; without a
                // detail nothing happens.
                case "0":   //实勘
                    if (detail != null && detail.houseType == 7) {
                        ToasterUtils.show("当前房屋成交，不能添加跟进！");
                        return;
                    }
                    if (detail != null) {
                        if (detail.houseType == 8) {
                            ToasterUtils.show("当前房屋居间成交，不能添加跟进！");
                            return;
                        }
                        followType = "1";
                        ClueAddProgressPhoneActivity.start(activity, cluesId, followType);
                    }
                    break;
                case "1":   //电话
                    if (detail != null && detail.houseType == 7) {
                        ToasterUtils.show("当前房屋成交，不能添加跟进！");
                        return;
                    }
                    if (detail != null) {
                        if (detail.houseType == 8) {
                            ToasterUtils.show("当前房屋居间成交，不能添加跟进！");
                            return;
                        }
                        followType = "2";
                        ClueAddProgressPhoneActivity.start(activity, cluesId, followType);
                    }
                    break;
                // A true result from checkActionPermission ends the action. Codes 4, 5 and 6 are
                // guarded by the same check with their own permission strings.
                case "2":   //修改房源
                    if (MdUtils.checkActionPermission(activity, "|clues_update_housing|")) {
                        return;
                    }
                    ClueAddHouseActivity.start(activity, cluesId);
                    break;
                case "3":
                    ClueAddHouseActivity.start(activity, cluesId, true);
                    break;
                // A public clue (cliesType 1) opens the user picker and converts with type 1 and
                // the chosen user. Any other clue asks for confirmation and converts with type 2
                // and no user.
                case "5":   //公私盘转换
                    if (MdUtils.checkActionPermission(mContext, "|clues_type_conversion|")) {
                        return;
                    }
                    if (detail == null) return;
                    if (detail.cliesType == 1) {
                        convertPrivateHouseDialog = new ConvertPrivateHouseDialog().onConfirm(v -> {
                            convertHouse(1, convertPrivateHouseDialog.selectedUser);
                        })
                        ;
                        convertPrivateHouseDialog.show(activity.getSupportFragmentManager(), null);

                    } else {
                        new TipsMessageDialog().message("确定将私盘转为公盘吗？").onConfirm(v -> {
                            convertHouse(2, null);
                        })
                                .show(activity.getSupportFragmentManager(), null);
                    }
                    break;
                case "4":   //删除房源
                    if (MdUtils.checkActionPermission(activity, "|clues_delete_housing|")) {
                        return;
                    }
                    new TipsMessageDialog().message("删除后不可恢复，请谨慎操作！").onConfirm(v -> {
                        deleteHouse(cluesId);
                    })
                            .show(activity.getSupportFragmentManager(), null);
                    break;
                // The reminder actions use the flow id that the records fragment currently holds.
                case "8"://查看提醒
                    new ClueRemindDetailDialog(((ClueDetailsRecordsFragment) mFragments.get(1)).getClueFlowId()).show(getSupportFragmentManager(), null);
                    break;
                case "9"://修改提醒
                    ClueChangeRemindActivity.start(activity, ((ClueDetailsRecordsFragment) mFragments.get(1)).getClueFlowId());
                    break;
                case "10"://撤销提醒
                    new TipsMessageDialog().message("撤销提醒后，本条也将被删除!").onConfirm(v -> {
                    })
                            .show(getSupportFragmentManager(), null);
                    break;
                case "6"://修改业务员
                    if (MdUtils.checkActionPermission(ClueDetailsActivity.this, "|clues_batch_update_saleman|")) {
                        return;
                    }
                    if (detail == null) return;
                    new ClueChangeUserDialog(detail.salesmanId, detail.salesmanStr)
                            .onSelectedListener((position, v) -> {
                                // The chosen user's id and name are copied into detail. onClick's
                                // phone check reads salesmanId, so this user is treated as the
                                // clue's salesman from now on.
                                detail.salesmanId = v.getId();
                                detail.salesmanStr = v.getUserName();
                            }).show(activity.getSupportFragmentManager(), null);
                    break;
                case "13"://转安心租
                    // Conversions wait for the detail, and are refused for closed houses
                    // (houseType 7 or 8) before the permission check.
                    if (detail == null) return;
                    // Refused for houseType 7 or 8 before the permission check; codes 14, 15 and
                    // 16 follow the same order.
                    if (detail.houseType == 7 || detail.houseType == 8) {
                        ToasterUtils.show("已成交，不能再操作！");
                        return;
                    }
                    if (!checkPermission("|agent_add_housing|")) {
                        ToasterUtils.showHasNoAuth(null);
                        return;
                    }
                    // Codes 13 and 14 open the same dialog and differ only in the number passed,
                    // 75 or 9.
                    new ClueAddLandlordDialog(cluesId, 75).show(getSupportFragmentManager(), "AddLandlordDialog");
                    break;
                case "14"://转安逸租
                    if (detail == null) return;
                    if (detail.houseType == 7 || detail.houseType == 8) {
                        ToasterUtils.show("已成交，不能再操作！");
                        return;
                    }
                    if (!checkPermission("|agent_add_housing|")) {
                        ToasterUtils.showHasNoAuth(null);
                        return;
                    }
                    new ClueAddLandlordDialog(cluesId, 9).show(getSupportFragmentManager(), "AddLandlordDialog");
                    break;
                case "15"://转新居间
                    if (detail == null) return;
                    if (detail.houseType == 7 || detail.houseType == 8) {
                        ToasterUtils.show("已成交，不能再操作！");
                        return;
                    }
                    if (!checkPermission("|agent_add_housing|")) {
                        ToasterUtils.showHasNoAuth(null);
                        return;
                    }
                        // Codes 15 and 16 open AddHouseActivity with the same extras apart from
                        // businessType, which is "10" or "12".
                        startActivity(new Intent(mContext, AddHouseActivity.class)
                                .putExtra("cluesId", cluesId)
                                .putExtra("housingType", 1)
                                .putExtra("businessType", "10")
                                .putExtra("mode", 5)
                        );
                    break;
                case "16"://转传统居间
                    if (detail == null) return;
                    if (detail.houseType == 7 || detail.houseType == 8) {
                        ToasterUtils.show("已成交，不能再操作！");
                        return;
                    }
                    if (!checkPermission("|agent_add_housing|")) {
                        ToasterUtils.showHasNoAuth(null);
                        return;
                    }
                        startActivity(new Intent(mContext, AddHouseActivity.class)
                                .putExtra("cluesId", cluesId)
                                .putExtra("housingType", 1)
                                .putExtra("businessType", "12")
                                .putExtra("mode", 5)
                        );
                    break;
            }
        }
    };

    private int action = -1; //功能类型 0-跟进1-更多2-提醒

    /**
     * Used by onClick to open a list; it delegates entirely to updateButtonsData.
     */
    public void setActions(int type) {
        updateButtonsData(type);
    }

    /**
     * Records type as the active list and hides both arrow indicators. It then fills buttonList
     * and flips the panel through setButtons. Lists 1 and 2 share the second indicator. Any other
     * type, such as -1, only hides the panel, and action keeps that value. For example, type 2
     * copies the three reminder buttons and shows ll_actions_one_iv.
     */
    private void updateButtonsData(int type) {
        action = type;
        ll_actions_zero_iv.setVisibility(View.GONE);
        ll_actions_one_iv.setVisibility(View.GONE);
        if (type == 0) {
            buttonList.clear();
            buttonList.addAll(gjButtonList);
            ll_actions_zero_iv.setVisibility(View.VISIBLE);
            setButtons();
        } else if (type == 1) {
            buttonList.clear();
            buttonList.addAll(czButtonList);
            ll_actions_one_iv.setVisibility(View.VISIBLE);
            setButtons();
        } else if (type == 2) {
            buttonList.clear();
            buttonList.addAll(txButtonList);
            ll_actions_one_iv.setVisibility(View.VISIBLE);
            setButtons();
        } else {
            llButtonsView.setVisibility(View.GONE);
        }
    }

    /**
     * Only moves the pager; the styling follows from pageCallback.
     */
    private void setTextViewTab(int position) {
        mViewPager.setCurrentItem(position);//与tab的滑动联动
    }

    /**
     * Bolds and colors the chosen label among all three tabs. For tabs 0 and 1 it also swaps the
     * segment backgrounds and overrides the label colors: white on the selected segment, green on
     * the other. Tab 2 gets only the loop styling.
     */
    private void setView(int tabId) {
        for (int i = 0; i < textViewList.size(); i++) {
            boolean isSelected = (i == tabId);
            textViewList.get(i).setTypeface(isSelected ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
            textViewList.get(i).setTextColor(getResources().getColor(i == tabId ? R.color.select_text_color : R.color.tab_text_color));
        }

        if (tabId == 0) {
            oneRl.setBackgroundResource(R.drawable.shape_clue_tab_select);
            twoRl.setBackgroundResource(R.drawable.shape_clue_right_tab_unselect);

            oneTv.setTextColor(getResources().getColor(R.color.white));
            twoTv.setTextColor(getResources().getColor(R.color.green));
        } else if (tabId == 1) {
            oneRl.setBackgroundResource(R.drawable.shape_clue_tab_unselect);
            twoRl.setBackgroundResource(R.drawable.shape_clue_right_tab_select);

            oneTv.setTextColor(getResources().getColor(R.color.green));
            twoTv.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Transparent status bar color, paired with the ImmersionBar setup that initView runs.
     */
    @Override
    protected int setStatusBarColor() {
        return getResources().getColor(R.color.transparent);
    }

    //折叠状态的枚举
    private enum CollapsingToolbarLayoutState {
        EXPANDED,//展开
        COLLAPSED,//折叠
        INTERNEDIATE//中间
    }

    public void setImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(toolbar, false)   //解决状态栏和布局重叠问题
                .navigationBarColor(R.color.black)
                .fullScreen(false)      //有导航栏的情况下，为true是全屏；false不是全屏，内容显示在导航栏之上
                .keyboardEnable(true)
                .init();
    }

    /**
     * Keeps the RGB channels and scales the existing alpha by fraction. For example, 0xFFFFFFFF
     * with fraction 0.5 gives alpha 127 (127.5 truncated), that is 0x7FFFFFFF. The offset listener
     * supplies a fraction between 0 and 1.
     */
    public int changeAlpha(int color, float fraction) {
        //拿到RGB值和alpha透明值
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    /****************************请求*********************************/
    //房源类转化

    private void convertHouse(int type, UserVO userVO) {
        // Sends the conversion type, plus salesmanId when a user was chosen. On success the local
        // type is flipped before any refetch: type 1 sets cliesType 2 and type 2 sets 1. The
        // button label and badge follow, with 1 showing the public badge and any other value the
        // private one. The posted EventRefreshClue then reloads the detail from the server.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("cluesId", detail.cluesId);
        if (userVO != null)
            params.put("salesmanId", userVO.getId());
        params.put("type", type);
        HttpUtils.get(this, HttpUrl.updateCluesHouseType(), params, new ResultCallback(this) {
            @Override
            public void onResult(Object result) {
                detail.cliesType = type == 1 ? 2 : 1;
                findButton("5").setName(detail.cliesType == 1 ? "公盘转私盘" : "私盘转公盘");
                if (detail.getCliesType() == 1) {
                    gp_img.setImageResource(R.mipmap.ic_clue_gongpan);
                    gp_img.setVisibility(View.VISIBLE);
                } else {
                    gp_img.setImageResource(R.mipmap.ic_clue_sipan);
                    gp_img.setVisibility(View.VISIBLE);
                }
                EventBus.getDefault().post(new EventRefreshClue());
            }
        });
    }

    /**
     * Deletes the clue. On success it posts the "delete" refresh, which this activity's
     * refreshClue skips, and then closes the screen.
     */
    private void deleteHouse(String id) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("cluesId", id);
        HttpUtils.get(this, HttpUrl.deleteCluesTable(), params, new ResultCallback(this) {
            @Override
            public void onResult(Object result) {
                ToasterUtils.show("删除成功");
                EventBus.getDefault().post(new EventRefreshClue("delete"));
                finish();
            }
        });
    }

    /**
     * Sends the follow id with type "2". On success it shows a toast, posts a refresh and closes
     * the screen.
     */
    private void deleteRemind(String id) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("followId", id);
        params.put("type", "2");
        HttpUtils.post(this, HttpUrl.updateClueRemind(), params, new ResultCallback<Object>(this) {
            @Override
            public void onResult(Object model) {
                ToasterUtils.show("撤销成功");
                EventBus.getDefault().post(new EventRefreshClue());
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The page callback is removed before the base teardown. EventBus unregistration is
        // guarded, as the registration is.
        mViewPager.unregisterOnPageChangeCallback(pageCallback);
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
