/*
 * Drives a form of three media grids, two for pictures and one for videos, used to edit or
 * complete a tenant check-out or room-change record. It uploads the chosen files and posts the
 * record to the server. The host calls setModel once the views exist; this sets each grid's limit
 * and fills the grids from the saved record. Adding media goes through a permission check, a
 * source dialog, the picker and a server quota check. An accepted pick replaces the grid's list
 * and posts an EventBus event, and setIdImage then uploads each item through OssUtils. Upload
 * progress and results come back as further events, which swap local paths for uploaded URLs. A
 * submit button makes eventPosData copy the grid paths into the record, and checkoutAdd posts it
 * to the endpoint chosen by type.
 */
package com.velvorio.module_all.fragment.zktf;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseActivity;
import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.listeners.CheckOutTenantParamsListener;
import com.velvorio.listeners.CompanyUserListener;
import com.velvorio.listeners.TenantBillConfirmListener;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.listeners.UpLoadImageListener;
import com.velvorio.module_all.activity.zktf.TenantCheckOutSettlementActivity;
import com.velvorio.module_all.adapter.GridImageAdapter;
import com.velvorio.module_all.dialog.CheckOutVideoAndImageDialog;
import com.velvorio.module_all.dialog.TenantDialogTwo;
import com.velvorio.module_all.event.CheckOutTenantVideoAndImageEvent;
import com.velvorio.module_all.listeners.UpdateCheckOutTenantVAIFragmentController;
import com.velvorio.module_zz.model.CommonDataResult;
import com.velvorio.module_zz.model.CompanyUseNum;
import com.velvorio.module_zz.model.LandRoomDecThzThfInfoModel;
import com.velvorio.module_zz.model.TenantsPic;
import com.velvorio.module_zz.model.UpdateCheckOutSaveModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.FullyGridLayoutManager;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ImageSelectUtils;
import com.velvorio.tools.MdUtils;
import com.velvorio.tools.OssUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.YjwTools;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.orhanobut.logger.Logger;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Overrides initAdapter, uploadIdImg, checkoutAdd and eventPosData from the controller interface,
 * and is the click listener for the close button and the two submit buttons. It subscribes to
 * EventBus from initView until onDestroy.
 */
public class UpdateCheckOutTenantVideoAndImageFragment extends BaseFragment implements UpdateCheckOutTenantVAIFragmentController, View.OnClickListener {

    private static final String TAG = "CheckOutTenantVideoAndI";
    private TextView mTfSdqTitle;
    private RecyclerView mTfSdqRv;
    private TextView mTfZtTitle;
    private RecyclerView mTfZtRv;
    private TextView mTfZtSpTitle;
    private RecyclerView mTfZtSpRv;
    private RoundTextView mCheckOutCloseRt;
    private RoundTextView mCheckOutSureRt;
    private RoundTextView mCheckOutSaveRt;
    /**
     * Set through setParamsListener; checkoutAdd opens the settlement screen only when isApproval
     * is 0.
     */
    private int isApproval;
    /**
     * Passed on unchanged to the settlement screen as an intent extra.
     */
    private int businessType;

    /**
     * Record that is sent to the server. sentParsms events replace it, and eventPosData fills it
     * with grid paths. eventPosData does nothing while it is null.
     */
    private UpdateCheckOutSaveModel.DataDTO model = null;
    /**
     * Passed to OssUtils.upLoadImage with every file that uploadIdImg sends.
     */
    private String checkOutImgUrl;
    /**
     * Per-grid selection limits from setModel; setMax shows them in the titles and applies them to
     * the adapters.
     */
    private int maxTfSdq;
    private int maxTfZt;
    private int maxTfZtSp;
    /**
     * Saved record whose pictures and videos seed the grids in initData. Its checkOutId is also
     * passed to the settlement screen after a successful save.
     */
    private LandRoomDecThzThfInfoModel.DataDTO dataDTO;
    /**
     * Operation label from setModel. initData matches it by substring to pick delete mode and
     * button text, and checkoutAdd matches it exactly to pick the endpoint.
     */
    private String type;
    /**
     * Reused output lists. eventPosData clears and refills them, then hands them to model, so
     * model holds these same list instances.
     */
    private List<TenantsPic> checkOutPic = new ArrayList<>();
    private List<TenantsPic> checkOutVideo = new ArrayList<>();
    private List<TenantsPic> energyPic = new ArrayList<>();
    /**
     * The first two adapters hold pictures and the third holds videos. Event messages energyPic,
     * checkOutPic and checkOutVideo address them in that order.
     */
    private GridImageAdapter adapterTfSdq;
    private GridImageAdapter adapterTfZt;
    private GridImageAdapter adapterTfZtSp;

    /**
     * Opens the photo preview for a tapped picture in the first grid. Items whose type code is not
     * 1 (image) are ignored.
     */
    OnItemClickListener onItemTfSdqClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            List<LocalMedia> selectList = adapterTfSdq.getData();
            // The size check keeps get from running on an empty list.
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                String pictureType = media.getMimeType();
                int mediaType = PictureMimeType.getMimeType(pictureType);
                if (mediaType == 1) {
                    // The whole list and the tapped index are passed, so the preview can page
                    // through every item of this grid.
                    MdUtils.getInstance().openPreviewPhoto(proConText, position, selectList);
                }
            }
        }
    };
    /**
     * Same preview behaviour for the second picture grid, reading its own adapter's list.
     */
    OnItemClickListener onItemTfZtClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            List<LocalMedia> selectList = adapterTfZt.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                String pictureType = media.getMimeType();
                int mediaType = PictureMimeType.getMimeType(pictureType);
                if (mediaType == 1) {
                    MdUtils.getInstance().openPreviewPhoto(proConText, position, selectList);
                }
            }
        }
    };
    /**
     * Plays a tapped video in the third grid; only type code 2 (video) reacts, so picture entries
     * never start the player.
     */
    OnItemClickListener onItemTfZtSpClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            List<LocalMedia> selectList = adapterTfZtSp.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                String pictureType = media.getMimeType();
                int mediaType = PictureMimeType.getMimeType(pictureType);
                if (mediaType == 2) {
                    // The Android Q copy path is preferred, and the plain path is used when it is
                    // empty, as it is for entries built from the saved record.
                    PictureSelector.create(UpdateCheckOutTenantVideoAndImageFragment.this)
                            .themeStyle(R.style.picture_default_style)
                            .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                }
            }
        }
    };
    /**
     * Host callback used by the close button and, after a successful save, to end the screen. It
     * must be set through newInstance or setParamsListener before any click, since neither use
     * checks it for null.
     */
    private CheckOutTenantParamsListener paramsListener;
    /**
     * Totals that setResultSize rebuilds on every call from the current grid sizes and then
     * returns as the count for the quota check.
     */
    private int companyUsePic = 0;
    private int companyUseVideo = 0;

    /**
     * Must be called after initView, because setMax writes to the title views and adapters, which
     * are null before then. Example: maxTfZtSp 2 puts 2 in the video title and caps the video
     * adapter at 2.
     */
    public void setModel(UpdateCheckOutSaveModel.DataDTO model, String checkOutImgUrl, String type, int maxTfSdq, int maxTfZt, int maxTfZtSp, LandRoomDecThzThfInfoModel.DataDTO dataDTO) {
        this.model = model;
        this.checkOutImgUrl = checkOutImgUrl;
        this.type = type;
        this.maxTfSdq = maxTfSdq;
        this.maxTfZt = maxTfZt;
        this.maxTfZtSp = maxTfZtSp;
        this.dataDTO = dataDTO;
        // setMax also calls initData, so the limits and the saved entries are applied together in
        // that order.
        setMax();
    }

    /**
     * Stores host values used later by onClick and checkoutAdd. It touches no views, so it may run
     * before initView.
     */
    public void setParamsListener(int isApproval, int businessType, CheckOutTenantParamsListener paramsListener) {
        this.isApproval = isApproval;
        this.businessType = businessType;
        this.paramsListener = paramsListener;
    }

    /**
     * Creates the fragment with only its host parameters set. Grid limits and contents arrive
     * later through setModel.
     */
    public static UpdateCheckOutTenantVideoAndImageFragment newInstance(int isApproval, int businessType, CheckOutTenantParamsListener paramsListener, LandRoomDecThzThfInfoModel.DataDTO dataDTO) {
        UpdateCheckOutTenantVideoAndImageFragment updateCheckOutTenantVideoAndImageFragment = new UpdateCheckOutTenantVideoAndImageFragment();
        updateCheckOutTenantVideoAndImageFragment.setParamsListener(isApproval, businessType, paramsListener);
        return updateCheckOutTenantVideoAndImageFragment;
    }

    @Override
    protected void initView() {
        // The isRegistered guard stops a second initView from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mTfSdqTitle = (TextView) findViewById(R.id.tf_sdq_title);
        mTfSdqRv = (RecyclerView) findViewById(R.id.tf_sdq_rv);
        mTfZtTitle = (TextView) findViewById(R.id.tf_zt_title);
        mTfZtRv = (RecyclerView) findViewById(R.id.tf_zt_rv);
        mTfZtSpTitle = (TextView) findViewById(R.id.tf_zt_sp_title);
        mTfZtSpRv = (RecyclerView) findViewById(R.id.tf_zt_sp_rv);
        mCheckOutCloseRt = (RoundTextView) findViewById(R.id.check_out_close_rt);
        mCheckOutSureRt = (RoundTextView) findViewById(R.id.check_out_sure_rt);
        mCheckOutSaveRt = (RoundTextView) findViewById(R.id.check_out_save_rt);

        // Three separate managers are needed because a layout manager can be attached to only one
        // RecyclerView. Each lays out four columns vertically.
        final FullyGridLayoutManager manager = new FullyGridLayoutManager(proConText, 4, GridLayoutManager.VERTICAL, false);
        final FullyGridLayoutManager manager1 = new FullyGridLayoutManager(proConText, 4, GridLayoutManager.VERTICAL, false);
        final FullyGridLayoutManager manager2 = new FullyGridLayoutManager(proConText, 4, GridLayoutManager.VERTICAL, false);
        mTfSdqRv.setLayoutManager(manager);//设置布局管理器
        mTfZtRv.setLayoutManager(manager1);//设置布局管理器
        mTfZtSpRv.setLayoutManager(manager2);//设置布局管理器
        setOnclickListeners(this, mCheckOutCloseRt, mCheckOutSureRt, mCheckOutSaveRt);

        // Runs last because initAdapter attaches the adapters to the RecyclerViews looked up
        // above.
        initAdapter();

    }

    /**
     * Receives record updates posted elsewhere, on the main thread. A null post is ignored, so the
     * previous record is kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(UpdateCheckOutSaveModel.DataDTO dataDTO) {
        if (dataDTO != null) {
            this.model = dataDTO;
        }
    }

    @Override
    public void onClick(View v) {
        // The two submit buttons both go through eventPosData. They differ only in the label,
        // which decides after a successful save whether the settlement screen opens.
        switch (v.getId()) {
            case R.id.check_out_close_rt:
                // Close only notifies the host; nothing is saved or uploaded.
                paramsListener.onCheckOutTenantInfoReady();
                break;
            case R.id.check_out_sure_rt:
                eventPosData("保存");
                break;
            case R.id.check_out_save_rt:
                eventPosData("保存并生成退款流水");
                break;
        }
    }

    /**
     * Each adapter gets its own add-click listener, so the add cell of each grid starts a
     * different picker path and upload tag.
     */
    @Override
    public void initAdapter() {

        adapterTfSdq = new GridImageAdapter(proConText, onAddTfSdqPicClickListener, R.layout.gv_filter_image);
        adapterTfZt = new GridImageAdapter(proConText, onAddTfZtPicClickListener, R.layout.gv_filter_image);
        adapterTfZtSp = new GridImageAdapter(proConText, onAddTfZtSpPicClickListener, R.layout.gv_filter_image);

        mTfSdqRv.setAdapter(adapterTfSdq);
        mTfZtRv.setAdapter(adapterTfZt);
        mTfZtSpRv.setAdapter(adapterTfZtSp);

        // Only the video grid gets the video add icon and the setMsgStop value; the picture grids
        // keep the adapter defaults.
        adapterTfZtSp.setMsgStop("video");
        adapterTfZtSp.setAddIcon(R.mipmap.icon_add_video);

        adapterTfSdq.setOnItemClickListener(onItemTfSdqClickListener);
        adapterTfZt.setOnItemClickListener(onItemTfZtClickListener);
        adapterTfZtSp.setOnItemClickListener(onItemTfZtSpClickListener);

    }

    /**
     * The limits must reach the adapters before initData fills them. The picker calls later read
     * them back through getSelectMax.
     */
    private void setMax() {
        mTfSdqTitle.setText("最多上传" + maxTfSdq + "张图片，图片大小不超过5M。");
        mTfZtTitle.setText("最多上传" + maxTfZt + "张图片，图片大小不超过5M。");
        mTfZtSpTitle.setText("最多上传" + maxTfZtSp + "个视频，视频大小不超过50M，时长不超过30秒。");

        adapterTfSdq.setSelectMax(maxTfSdq);
        adapterTfZt.setSelectMax(maxTfZt);
        adapterTfZtSp.setSelectMax(maxTfZtSp);
        initData();
    }

    /**
     * Does nothing when dataDTO is null, so the grids stay empty and the buttons keep their layout
     * text.
     */
    private void initData() {
        if (dataDTO != null) {
            // type is matched by substring, so both the check-out and the room-change variants
            // containing 完善 turn on the adapters' delete mode.
            if (type.contains("完善")) {
                adapterTfSdq.setIsShowDel("完善");
                adapterTfZt.setIsShowDel("完善");
                adapterTfZtSp.setIsShowDel("完善");
            }
            // Both branches hide the second button. Only the first stays visible, with 提交 for
            // room-change types and 保存 otherwise.
            if (type.contains("换房")) {
                mCheckOutSureRt.setText("提交");
                mCheckOutSaveRt.setVisibility(View.GONE);
            } else {
                mCheckOutSureRt.setText("保存");
                mCheckOutSaveRt.setVisibility(View.GONE);
            }
            // Saved entries become LocalMedia with a remote path and no compressed or real path.
            // In setIdImage's upload pass such a picture is skipped, and setResultSize does not
            // count it as new because it is marked checked.
            if (dataDTO.getEnergyPic() != null && dataDTO.getEnergyPic().size() > 0) {
                List<LocalMedia> selectList = new ArrayList<>();
                for (int i = 0; i < dataDTO.getEnergyPic().size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPosition(i);
                    localMedia.setPath(dataDTO.getEnergyPic().get(i).getPictureUrl());
                    // pictureId must be a decimal string. Otherwise Long.parseLong throws out of
                    // initData and setModel, and the grids after this one are left unfilled.
                    localMedia.setId(Long.parseLong(dataDTO.getEnergyPic().get(i).getPictureId()));
                    localMedia.setMimeType("image/jpeg");
                    localMedia.setBucketId(-100);
                    localMedia.setChecked(true);
                    selectList.add(localMedia);
                }
                // When the record has no entries of this kind, the adapter keeps the list it
                // already had.
                if (selectList.size() > 0) {
                    adapterTfSdq.setList(selectList);
                    adapterTfSdq.notifyDataSetChanged();
                }
            }
            // Second picture grid, built the same way from the record's check-out pictures.
            if (dataDTO.getCheckOutPic() != null && dataDTO.getCheckOutPic().size() > 0) {
                List<LocalMedia> selectList = new ArrayList<>();
                for (int i = 0; i < dataDTO.getCheckOutPic().size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPosition(i);
                    localMedia.setPath(dataDTO.getCheckOutPic().get(i).getPictureUrl());
                    localMedia.setId(Long.parseLong(dataDTO.getCheckOutPic().get(i).getPictureId()));
                    localMedia.setMimeType("image/jpeg");
                    localMedia.setBucketId(-100);
                    localMedia.setChecked(true);
                    selectList.add(localMedia);
                }
                if (selectList.size() > 0) {
                    adapterTfZt.setList(selectList);
                    adapterTfZt.notifyDataSetChanged();
                }
            }

            // Video grid, built the same way from the record's check-out videos.
            if (dataDTO.getCheckOutVideo() != null && dataDTO.getCheckOutVideo().size() > 0) {
                List<LocalMedia> selectList = new ArrayList<>();
                for (int i = 0; i < dataDTO.getCheckOutVideo().size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPosition(i);
                    localMedia.setPath(dataDTO.getCheckOutVideo().get(i).getPictureUrl());
                    localMedia.setId(Long.parseLong(dataDTO.getCheckOutVideo().get(i).getPictureId()));
                    // video/mp4 makes the video grid's tap listener treat these entries as videos
                    // and play them.
                    localMedia.setMimeType("video/mp4");
                    localMedia.setBucketId(-100);
                    localMedia.setChecked(true);
                    selectList.add(localMedia);
                }
                if (selectList.size() > 0) {
                    adapterTfZtSp.setList(selectList);
                    adapterTfZtSp.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Add-cell handler of the first picture grid. It asks for camera and storage permissions, then
     * shows a dialog: confirm text 相册 opens the gallery and any other text opens the camera. A
     * refused permission only shows a toast.
     */
    private final GridImageAdapter.onAddPicClickListener onAddTfSdqPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), new CheckRequestPermissionsListener() {
                @Override
                public void onAllPermissionOk(Permission[] allPermissions) {
                    new CheckOutVideoAndImageDialog(proConText, new TenantBillConfirmListener() {
                        @Override
                        public void confirm(String msg) {
                            if (msg.equals("相册")) {
                                // The current grid list is passed as the preselection, so result
                                // is the full new list for the grid, not just the additions. The
                                // pick cap is this grid's limit.
                                ImageSelectUtils.selectImages(getActivity(), adapterTfSdq.getSelectMax(), adapterTfSdq.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // The count sent is the size of both picture grids plus
                                        // the new unchecked picks, checked against the
                                        // surplusImageNum allowance. The grid changes only if the
                                        // reply allows it.
                                        YjwTools.getCompanyUse(proConText, setResultSize(result, "pic"), "surplusImageNum", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum model) {
                                                if (model.isCompanyUse()) {
                                                    if (adapterTfSdq != null) {
                                                        // The picker result replaces the grid content before
                                                        // the event is posted, because the upload pass reads
                                                        // its items from the adapter.
                                                        adapterTfSdq.setList(result);
                                                        adapterTfSdq.notifyDataSetChanged();
                                                    }
                                                    // Type 5 with tag energyPic makes setIdImage upload
                                                    // every item of this grid that has a local file.
                                                    EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5, "energyPic"));
                                                } else {
                                                    // When the quota is refused, the grid is left as it
                                                    // was and a notice built from the surplusImageNum
                                                    // key and the company count is shown. Its button
                                                    // callback does nothing.
                                                    new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int position, Boolean isDismiss) {

                                                        }
                                                    }, YjwTools.getMseContent("surplusImageNum", model.getCompanyNum()), "余量提示").show(getChildFragmentManager(), "CommitAllowingStateLoss");
                                                }
                                            }
                                        });
                                    }

                                    // Cancelling the picker leaves the grid and quota untouched.
                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            } else {
                                // Camera path: no limit is passed, and the result replaces the
                                // grid list only if the quota allows it, as in the gallery path.
                                ImageSelectUtils.takeImage(getActivity(), adapterTfSdq.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        YjwTools.getCompanyUse(proConText, setResultSize(result, "pic"), "surplusImageNum", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum model) {
                                                if (model.isCompanyUse()) {
                                                    if (adapterTfSdq != null) {
                                                        adapterTfSdq.setList(result);
                                                        adapterTfSdq.notifyDataSetChanged();
                                                    }
                                                    EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5, "energyPic"));
                                                } else {
                                                    new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int position, Boolean isDismiss) {

                                                        }
                                                    }, YjwTools.getMseContent("surplusImageNum", model.getCompanyNum()), "余量提示").show(getChildFragmentManager(), "CommitAllowingStateLoss");
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            }
                        }
                    }).show(getChildFragmentManager(), "CheckOutVideoAndImageDialog");
                }

                @Override
                public void onPermissionDenied(Permission[] refusedPermissions) {
                    ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                }
            });

        }

    };

    /**
     * Add-cell handler of the second picture grid. It follows the same flow as the first, but
     * fills adapterTfZt and tags its upload event checkOutPic. Its quota count still covers both
     * picture grids, since they share surplusImageNum.
     */
    private final GridImageAdapter.onAddPicClickListener onAddTfZtPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), new CheckRequestPermissionsListener() {
                @Override
                public void onAllPermissionOk(Permission[] allPermissions) {
                    new CheckOutVideoAndImageDialog(proConText, new TenantBillConfirmListener() {
                        @Override
                        public void confirm(String msg) {
                            if (msg.equals("相册")) {
                                ImageSelectUtils.selectImages(getActivity(), adapterTfZt.getSelectMax(), adapterTfZt.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        YjwTools.getCompanyUse(proConText, setResultSize(result, "pic"), "surplusImageNum", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum model) {
                                                if (model.isCompanyUse()) {
                                                    if (adapterTfZt != null) {
                                                        adapterTfZt.setList(result);
                                                        adapterTfZt.notifyDataSetChanged();
                                                    }
                                                    // Tag checkOutPic routes the upload pass and the
                                                    // write-back of URLs to the second picture grid.
                                                    EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5, "checkOutPic"));
                                                } else {
                                                    new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int position, Boolean isDismiss) {

                                                        }
                                                    }, YjwTools.getMseContent("surplusImageNum", model.getCompanyNum()), "余量提示").show(getChildFragmentManager(), "CommitAllowingStateLoss");
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            } else {
                                ImageSelectUtils.takeImage(getActivity(), adapterTfZt.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        YjwTools.getCompanyUse(proConText, setResultSize(result, "pic"), "surplusImageNum", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum model) {
                                                if (model.isCompanyUse()) {
                                                    if (adapterTfZt != null) {
                                                        adapterTfZt.setList(result);
                                                        adapterTfZt.notifyDataSetChanged();
                                                    }
                                                    EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5, "checkOutPic"));
                                                } else {
                                                    new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int position, Boolean isDismiss) {

                                                        }
                                                    }, YjwTools.getMseContent("surplusImageNum", model.getCompanyNum()), "余量提示").show(getChildFragmentManager(), "CommitAllowingStateLoss");
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            }
                        }
                    }).show(getChildFragmentManager(), "CheckOutVideoAndImageDialog");
                }

                @Override
                public void onPermissionDenied(Permission[] refusedPermissions) {
                    ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                }
            });

        }

    };

    /**
     * Add-cell handler of the video grid. The dialog gets the extra 拍摄视频 label, picks go through
     * the video picker or recorder, and the quota check uses surplusRoomVideoNum.
     */
    private final GridImageAdapter.onAddPicClickListener onAddTfZtSpPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), new CheckRequestPermissionsListener() {
                @Override
                public void onAllPermissionOk(Permission[] allPermissions) {
                    new CheckOutVideoAndImageDialog(proConText, "拍摄视频", new TenantBillConfirmListener() {
                        @Override
                        public void confirm(String msg) {
                            if (msg.equals("相册")) {
                                ImageSelectUtils.selectVideos(getActivity(), adapterTfZtSp.getSelectMax(), adapterTfZtSp.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // Counts only videos. Example: one saved video plus one
                                        // new unchecked pick gives 1 + 1 = 2.
                                        YjwTools.getCompanyUse(proConText, setResultSize(result, "video"), "surplusRoomVideoNum", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum model) {
                                                if (model.isCompanyUse()) {
                                                    if (adapterTfZtSp != null) {
                                                        adapterTfZtSp.setList(result);
                                                        adapterTfZtSp.notifyDataSetChanged();
                                                    }
                                                    // Tag checkOutVideo routes the upload pass to the
                                                    // video grid.
                                                    EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5, "checkOutVideo"));
                                                } else {
                                                    new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int position, Boolean isDismiss) {

                                                        }
                                                    }, YjwTools.getMseContent("surplusRoomVideoNum", model.getCompanyNum()), "余量提示").show(getChildFragmentManager(), "CommitAllowingStateLoss");
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            } else {
                                ImageSelectUtils.takeVideo(getActivity(), adapterTfZtSp.getData(), 30, new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        YjwTools.getCompanyUse(proConText, setResultSize(result, "video"), "surplusRoomVideoNum", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum model) {
                                                if (model.isCompanyUse()) {
                                                    if (adapterTfZtSp != null) {
                                                        adapterTfZtSp.setList(result);
                                                        adapterTfZtSp.notifyDataSetChanged();
                                                    }
                                                    EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5, "checkOutVideo"));
                                                } else {
                                                    new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int position, Boolean isDismiss) {

                                                        }
                                                    }, YjwTools.getMseContent("surplusRoomVideoNum", model.getCompanyNum()), "余量提示").show(getChildFragmentManager(), "CommitAllowingStateLoss");
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            }
                        }
                    }).show(getChildFragmentManager(), "CheckOutVideoAndImageDialog");
                }

                @Override
                public void onPermissionDenied(Permission[] refusedPermissions) {
                    ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                }
            });
        }

    };

    /**
     * Uploads one file and reports only through EventBus: type 1 before, 3 with the URL on
     * success, 4 on failure, 2 when finished. The host activity must be a BaseActivity or the cast
     * throws.
     */
    @Override
    public void uploadIdImg(int position, String msg, String imgStr) {
        OssUtils.upLoadImage((BaseActivity) getActivity(), checkOutImgUrl, imgStr, new UpLoadImageListener() {
            @Override
            public void onFinish() {
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(2));
            }

            @Override
            public void onBefore() {
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(1));
            }

            @Override
            public void onSucceess(String imgUrl) {
                Logger.d(imgUrl);
                // position and msg ride along so that setIdImage can find the same grid item and
                // write the uploaded URL into it.
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(3, position, msg, imgUrl));
            }

            @Override
            public void onFailed() {
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(4));
            }
        });
    }

    /**
     * Single main-thread handler for every upload event. The type selects showing or hiding the
     * progress dialog, success write-back, a failure toast, or the start of a grid's upload pass.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIdImage(CheckOutTenantVideoAndImageEvent checkOutTenantVideoAndImageEvent) {
        if (checkOutTenantVideoAndImageEvent.getType() == 1) {
            showProgressDialog();
        } else if (checkOutTenantVideoAndImageEvent.getType() == 2) {
            removeProgressDialog();
        } else if (checkOutTenantVideoAndImageEvent.getType() == 3) {
            // On success, the item at the reported index gets the uploaded URL as its path, is
            // marked checked and has its mime type reset. The index is the one the item had when
            // the pass began.
            if (checkOutTenantVideoAndImageEvent.getMsg().equals("energyPic")) {
                adapterTfSdq.getData().get(checkOutTenantVideoAndImageEvent.getPosition()).setPath(checkOutTenantVideoAndImageEvent.getUrl());
                adapterTfSdq.getData().get(checkOutTenantVideoAndImageEvent.getPosition()).setChecked(true);
                adapterTfSdq.getData().get(checkOutTenantVideoAndImageEvent.getPosition()).setMimeType("image/jpeg");
            } else if (checkOutTenantVideoAndImageEvent.getMsg().equals("checkOutPic")) {
                adapterTfZt.getData().get(checkOutTenantVideoAndImageEvent.getPosition()).setPath(checkOutTenantVideoAndImageEvent.getUrl());
                adapterTfZt.getData().get(checkOutTenantVideoAndImageEvent.getPosition()).setChecked(true);
                adapterTfZt.getData().get(checkOutTenantVideoAndImageEvent.getPosition()).setMimeType("image/jpeg");
            } else if (checkOutTenantVideoAndImageEvent.getMsg().equals("checkOutVideo")) {
                // The video item's mime type is reset to video/mp4, so taps keep playing it after
                // the upload.
                adapterTfZtSp.getData().get(checkOutTenantVideoAndImageEvent.getPosition()).setPath(checkOutTenantVideoAndImageEvent.getUrl());
                adapterTfZtSp.getData().get(checkOutTenantVideoAndImageEvent.getPosition()).setChecked(true);
                adapterTfZtSp.getData().get(checkOutTenantVideoAndImageEvent.getPosition()).setMimeType("video/mp4");
            }
        } else if (checkOutTenantVideoAndImageEvent.getType() == 4) {
            // Failed uploads are not retried. The item keeps its local path and stays unchecked,
            // so eventPosData saves nothing while it is in the grid.
            ToasterUtils.show("上传图片失败");
        } else if (checkOutTenantVideoAndImageEvent.getType() == 5) {
            // Type 5 starts the upload pass. Each item is sent from its compressed path if it was
            // compressed, otherwise from its real path, and items with neither are skipped.
            // Example: two saved pictures and one new pick upload only the new one, at index 2.
            if (checkOutTenantVideoAndImageEvent.getMsg().equals("energyPic")) {
                if (adapterTfSdq.getData() != null && adapterTfSdq.getData().size() > 0) {
                    for (int i = 0; i < adapterTfSdq.getData().size(); i++) {
                        String url = null;
                        if (adapterTfSdq.getData().get(i).isCompressed()) {
                            url = adapterTfSdq.getData().get(i).getCompressPath();
                        } else {
                            url = adapterTfSdq.getData().get(i).getRealPath();
                        }
                        if (url != null) {
                            // The index is passed on so that the success event writes back to this
                            // same item.
                            uploadIdImg(i, "energyPic", url);
                        }
                    }
                }
            } else if (checkOutTenantVideoAndImageEvent.getMsg().equals("checkOutPic")) {
                if (adapterTfZt.getData() != null && adapterTfZt.getData().size() > 0) {
                    for (int i = 0; i < adapterTfZt.getData().size(); i++) {
                        String url = null;
                        if (adapterTfZt.getData().get(i).isCompressed()) {
                            url = adapterTfZt.getData().get(i).getCompressPath();
                        } else {
                            url = adapterTfZt.getData().get(i).getRealPath();
                        }
                        if (url != null) {
                            uploadIdImg(i, "checkOutPic", url);
                        }
                    }
                }
            } else if (checkOutTenantVideoAndImageEvent.getMsg().equals("checkOutVideo")) {
                if (adapterTfZtSp.getData() != null && adapterTfZtSp.getData().size() > 0) {
                    for (int i = 0; i < adapterTfZtSp.getData().size(); i++) {
                        String url = null;
                        if (adapterTfZtSp.getData().get(i).isCompressed()) {
                            url = adapterTfZtSp.getData().get(i).getCompressPath();
                        } else {
                            url = adapterTfZtSp.getData().get(i).getRealPath();
                        }
                        // Unlike the picture grids, a video with no local path falls back to its
                        // plain path when that contains .mp4. A saved video with such a URL is
                        // therefore sent to uploadIdImg too.
                        if (url != null) {
                            uploadIdImg(i, "checkOutVideo", url);
                        } else {
                            if (adapterTfZtSp.getData().get(i).getPath().contains(".mp4")) {
                                uploadIdImg(i, "checkOutVideo", adapterTfZtSp.getData().get(i).getPath());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Chooses the endpoint by exact type value: 修改退房 and 修改换房信息 use checkoutUpdate, while 完善退房 and
     * 完善换房信息 use checkoutPerfect. The record goes out as JSON, and the progress dialog spans the
     * request.
     */
    @Override
    public void checkoutAdd(UpdateCheckOutSaveModel.DataDTO model, String msg) {
        String url = "";
        if (type.equals("修改退房") || type.equals("修改换房信息")) {
            url = HttpUrlW.checkoutUpdate();
        } else if (type.equals("完善退房") || type.equals("完善换房信息")) {
            url = HttpUrlW.checkoutPerfect();
        }
        HttpUtils.post(proConText, url, new Gson().toJson(model), new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String jsonStr) {
                Logger.d(type + " = " + jsonStr);
                CommonDataResult result = GsonUtils.parseFromJson(jsonStr, CommonDataResult.class);
                // A reply that does not parse gives null and a generic toast. Otherwise the server
                // message is shown whether or not the save succeeded.
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(result.getMessage());
                // Only code 200 counts as success. The host is told to end the screen first; the
                // settlement screen then opens only for the second button's label with isApproval
                // 0, and payStatus is always 1.
                if ("200".equals(result.getCode())) {
                    paramsListener.onEndActivity();
                    if (msg.equals("保存并生成退款流水")) {
                        if (isApproval == 0) {
                            startActivity(new Intent(proConText, TenantCheckOutSettlementActivity.class)
                                    .putExtra("checkOutId", dataDTO.getCheckOutId())
                                    .putExtra("businessType", businessType)
                                    .putExtra("payStatus", 1)
                            );
                        }
                    }
                }

            }
        });
    }

    /**
     * Does nothing until a record is present. Submission is refused while MdUtils reports a
     * pending upload in any grid; otherwise each grid's paths become TenantsPic entries and
     * checkoutAdd is called.
     */
    @Override
    public void eventPosData(String msg) {
        if (model != null) {
            // The pending check runs before any list is rebuilt, so a refused submit leaves model
            // unchanged.
            if (MdUtils.hasPendingUpload(adapterTfSdq.getData(), adapterTfZt.getData(), adapterTfZtSp.getData())) {
                ToasterUtils.show("图片或视频尚未上传完成");
                return;
            }
            // pictureType 1, 2 and 3 mark the first picture grid, the second picture grid and the
            // video grid, and serialNumber is the item's index in its grid. An empty grid leaves
            // the record's list of that kind as it was.
            if (adapterTfSdq.getData() != null && adapterTfSdq.getData().size() > 0) {
                energyPic.clear();
                for (int i = 0; i < adapterTfSdq.getData().size(); i++) {
                    TenantsPic tenantsPic = new TenantsPic();
                    tenantsPic.setPictureType(1);
                    tenantsPic.setSerialNumber(i);
                    // getPath holds the uploaded URL once setIdImage has written it back, or the
                    // saved URL for entries from the record.
                    tenantsPic.setPictureUrl(adapterTfSdq.getData().get(i).getPath());
                    energyPic.add(tenantsPic);
                }
                model.setEnergyPic(energyPic);
            }
            if (adapterTfZt.getData() != null && adapterTfZt.getData().size() > 0) {
                checkOutPic.clear();
                for (int i = 0; i < adapterTfZt.getData().size(); i++) {
                    TenantsPic tenantsPic = new TenantsPic();
                    tenantsPic.setPictureType(2);
                    tenantsPic.setSerialNumber(i);
                    tenantsPic.setPictureUrl(adapterTfZt.getData().get(i).getPath());
                    checkOutPic.add(tenantsPic);
                }
                model.setCheckOutPic(checkOutPic);
            }
            if (adapterTfZtSp.getData() != null && adapterTfZtSp.getData().size() > 0) {
                checkOutVideo.clear();
                for (int i = 0; i < adapterTfZtSp.getData().size(); i++) {
                    TenantsPic tenantsPic = new TenantsPic();
                    tenantsPic.setPictureType(3);
                    tenantsPic.setSerialNumber(i);
                    tenantsPic.setPictureUrl(adapterTfZtSp.getData().get(i).getPath());
                    checkOutVideo.add(tenantsPic);
                }
                model.setCheckOutVideo(checkOutVideo);
            }
            // The button label is passed through so that checkoutAdd can decide about the
            // settlement screen after success.
            checkoutAdd(model, msg);
        }

    }

    /**
     * Builds the count for the quota check from the current grid sizes, read before setList
     * replaces them, plus each picked item not yet checked. Example: picture grids of 2 and 3 and
     * a result of 4 with 2 checked give 5 + 2 = 7.
     */
    private int setResultSize(List<LocalMedia> result, String msgContent) {
        if (msgContent.equals("video")) {
            companyUseVideo = adapterTfZtSp.getData().size();
            Logger.d("============= 数据据1 = " + companyUseVideo);
        } else if (msgContent.equals("pic")) {
            // Both picture grids are summed because they share the surplusImageNum allowance.
            companyUsePic = adapterTfSdq.getData().size() + adapterTfZt.getData().size();
            Logger.d("============= 数据据1 = " + companyUsePic);
        }
        for (int i = 0; i < result.size(); i++) {
            LocalMedia media = result.get(i);
            // Checked items are ones loaded from the record or already uploaded, so only fresh
            // picks raise the count.
            if (!media.isChecked()) {
                if (msgContent.equals("video")) {
                    companyUseVideo++;
                } else {
                    companyUsePic++;
                }
            }
        }

        if (msgContent.equals("video")) {
            Logger.d("============= 数据据2 = " + companyUseVideo);
            return companyUseVideo;
        } else {
            Logger.d("============= 数据据2 = " + companyUsePic);
            return companyUsePic;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_check_out_tenant_video_image;
    }

    /**
     * Unregisters so that no further upload or record events reach the destroyed fragment. The
     * guard covers the case where initView never ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
