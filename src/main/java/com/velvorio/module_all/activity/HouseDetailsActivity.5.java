package com.velvorio.module_all.activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.ETenantContractListener;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.module_all.adapter.BannerDefaultAdapter;
import com.velvorio.module_all.bean.DetailsBean;
import com.velvorio.module_all.dialog.SetGjDialog;
import com.velvorio.module_all.event.UserSelectEvent;
import com.velvorio.module_all.model.LandlordDetailsEventBusModel;
import com.velvorio.module_zz.model.AddHousingPictureDTO;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.IdNameVO;
import com.velvorio.module_zz.model.ListLandlordButton;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlAll;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.LogUtils;
import com.velvorio.tools.ToasterUtils;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.flyco.roundview.RoundViewDelegate;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;

public class HouseDetailsActivity extends BaseActivity implements View.OnClickListener, ETenantContractListener, TenantDialogOneListener, OnRefreshLoadMoreListener {
    private Toolbar toolbar;
    private SmartRefreshLayout smartRefresh;
    private Banner landRoomDecBanner;
    private BannerDefaultAdapter bannerDefaultAdapter;
    private ImageView landRoomDecDefaultIv;//默认背景
    private ImageView roomListAddImageIv;
    private RoundRelativeLayout roomListZpLl;
    private LinearLayout roomListAddImageLl;//照片，默认
    private List<RoundTextView> pictureTextViewList;
    private List<RoundTextView> roundTextViewList;//图片,视频
    private String roomId;
    private int PicPos = 0 , Pos =0;
    private DetailsBean.DataBean model = null;
    private List<String> roomPicture = new ArrayList<>();//房型图片
    private List<String> roomVideo = new ArrayList<>();//房型视频
    private String msgTenant = "";//图片或者视频
    private List<String> idPicture = new ArrayList<>();//身份证照片
    private List<ListLandlordButton> addButttonList = new ArrayList<>();
    private List<ListLandlordButton> actionButttonList = new ArrayList<>();
    private List<ListLandlordButton> recordButttonList = new ArrayList<>();
    private boolean isSetGj = false ;
    private SetGjDialog setGjDialog;
    private IdNameVO oldGj;
    /**
     * A resume normally reloads the room. When isSetGj is set, exactly one resume skips the reload
     * and clears the flag, so the next resume reloads again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isSetGj){
            initData();
        }else {
            isSetGj = false;
        }
    }

    /**
     * Reloads only when the deposit dialog reports "finishDj" or "finish". "TenantRenewalActivity"
     * is accepted but does nothing.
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
        switch (msg.getResult()) {
            case "LandRoomToBeWithdrawnDialog":
                // Reloads after any of the four pending-transfer or pending-checkout changes.
                // Other messages from that dialog are ignored.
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
        IdNameVO idNameVO = new IdNameVO();
        idNameVO.setName(event.getUserVO().getUserName());
        idNameVO.setId(event.getUserVO().getId());
        idNameVO.setPhone(event.getUserVO().getPhone());
        // Event type 1 opens the dialog in mode 1 and every other type in mode 3. Both pass the
        // old butler together with the newly chosen user. An empty property address becomes "".
        if (event.getType() == 1){
            setGjDialog.SetGjDialogData(!TextUtils.isEmpty(model.getHouse().getHouseInfo().getPropertyAddress()) ? model.getHouse().getHouseInfo().getPropertyAddress() :"",oldGj,idNameVO,1);
        }else {
            setGjDialog.SetGjDialogData(!TextUtils.isEmpty(model.getHouse().getHouseInfo().getPropertyAddress()) ? model.getHouse().getHouseInfo().getPropertyAddress() :"",oldGj,idNameVO,3);
        }
    }

    /**
     * Reads roomId from the intent on every call, so each reload uses the id the activity was
     * opened with. Any null or non-"200" response toasts and closes the screen rather than showing
     * stale or empty data.
     */
    private void initData() {
        roomId = getIntent().getStringExtra("roomId");
        HashMap<String, Object> hmap = new HashMap<>();
        {
            hmap.put("roomId", roomId);
        }
        String contact_json = new Gson().toJson(hmap);
        HttpUtils.post(this, HttpUrlAll.getRoomDetails(), contact_json, new HttpCallBack() {
            @Override
            public void OnSucceess(String data) {
                // Both refresh and load-more are ended, because the same reload serves either
                // gesture.
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                LogUtils.getInstance().LogShowFenDuan("房间详情 ",data);
                DetailsBean chargeOffInListBean = new Gson().fromJson(data, DetailsBean.class);
                if (chargeOffInListBean == null) {
                    ToasterUtils.show("网络访问失败");
                    // A body Gson cannot map leaves nothing to show, so the activity closes.
                    finish();
                    return;
                }
                // 数据成功
                if ("200".equals(chargeOffInListBean.getCode())) {
                    model = chargeOffInListBean.getData();
                    //查看图片
                    if (model.getPictureList() != null && !model.getPictureList().isEmpty()) {
                        roomPicture.clear();
                        roomVideo.clear();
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
                    if (model.getTenants() != null && model.getTenants().getTenantsInfo() != null){
                        // The ID-card photos are rebuilt only when tenant info is present. URLs
                        // here are taken without the http/https check.
                        idPicture.clear();
                        if (model.getTenants().getTenantsInfo().getIdCardList() != null && ! model.getTenants().getTenantsInfo().getIdCardList().isEmpty()){
                            for (int j = 0; j < model.getTenants().getTenantsInfo().getIdCardList().size(); j++) {
                                idPicture.add(model.getTenants().getTenantsInfo().getIdCardList().get(j).getPictureUrl());
                            }
                        }
                    }
                    //查看图片或者视频
                    if (msgTenant.equals("pic")) {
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
                    // Runs after the lists above are filled, because the tab and banner setup read
                    // roomPicture, roomVideo and idPicture.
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
        // All three lists are cleared first, so repeated reloads never duplicate buttons. Ids
        // group by range: 1–6 quick actions, 21–25 tenant actions, 31–38 records.
        addButttonList.clear();
        actionButttonList.clear();
        recordButttonList.clear();
        addButttonList.add(new ListLandlordButton("1", "添加租客"));
        // Status 2 means the room is pending transfer, so the button offers to cancel it. A null
        // status counts as not pending.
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
        // Business type 12 gets no renewal or checkout buttons. Every other type gets both.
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
        // Tab 0 is photos and tab 1 is video. The selected tab gets a white fill with dark text,
        // the others a transparent fill with white text. All media views are hidden first, then
        // only the views for the chosen tab are shown again.
        Pos = i;
        for (int j = 0; j < roundTextViewList.size(); j++) {
            roundTextViewList.get(j).getDelegate().setBackgroundColor(j == i ? Color.parseColor("#FFFFFFFF") : Color.parseColor("#00FFFFFF"));
            roundTextViewList.get(j).setTextColor(j == i ? Color.parseColor("#FF323233") : Color.parseColor("#FFFFFFFF"));
        }
        landRoomDecDefaultIv.setVisibility(View.GONE);
        landRoomDecBanner.setVisibility(View.GONE);
        roomListAddImageIv.setVisibility(View.VISIBLE);
        roomListAddImageLl.setVisibility(View.GONE);
        if (i == 0) {
            roomListZpLl.setVisibility(View.VISIBLE);
            // The photo tab reopens whichever photo sub-tab was last selected.
            if (PicPos == 0) {
                setPictureTextView(0);
            } else {
                setPictureTextView(1);
            }
        } else {
            roomListZpLl.setVisibility(View.GONE);
            // With no video, the default background and the add-image prompt take the banner's
            // place.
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
        // Sub-tab 0 shows room photos and 1 shows ID-card photos. Either one falls back to the
        // default image when its list is empty.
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
        // A new adapter is built on every call, so switching tabs replaces the banner content
        // instead of merging lists.
        bannerDefaultAdapter = new BannerDefaultAdapter(mList, HouseDetailsActivity.this, msg);
        landRoomDecBanner.setAdapter(bannerDefaultAdapter).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(HouseDetailsActivity.this));
    }

    /**
     * 根据比例调整透明度
     */
    public int changeAlpha(int origColor, float scale) {
        int red = Color.red(origColor);
        int green = Color.green(origColor);
        int blue = Color.blue(origColor);
        int alpha = Color.alpha(origColor);
        alpha = (int) (alpha * scale);
        return Color.argb(alpha > 255 ? 255 : alpha, red, green, blue);
    }

    /**
     * 设置状态栏颜色
     */
    @Override
    protected int setStatusBarColor() {
        // Transparent so the banner can show beneath the status bar.
        return getResources().getColor(R.color.transparent);
    }

    /**
     * 初始化沉浸式状态栏
     */
    private void setImmersionBar() {
        // titleBar pads the toolbar below the status bar. keyboardEnable lets the layout adjust
        // when the soft keyboard opens.
        ImmersionBar.with(this)
                .titleBar(toolbar, false)
                .navigationBarColor(R.color.black)
                .fullScreen(false)
                .keyboardEnable(true)
                .init();
    }
}
