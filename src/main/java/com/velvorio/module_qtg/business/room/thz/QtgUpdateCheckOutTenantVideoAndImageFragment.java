/*
 * Lets a user fill three media grids, two of photos and one of videos, for a check-out record and
 * upload each file. The host creates it with newInstance and, once initView has built views and
 * adapters, calls setModel to set limits and preload saved media from dataDTO. Adding media runs a
 * permission check, a source dialog, the picker and a quota check, then posts a type-5 event that
 * starts uploads. Upload callbacks post further events that setIdImage turns into progress, toasts
 * and remote URLs stored in the grid items. The buttons call eventPosData, which copies item paths
 * into model and posts it through checkoutAdd.
 */
package com.velvorio.module_qtg.business.room.thz;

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
 * Registers on the default EventBus in initView and unregisters in onDestroy. While registered,
 * any CheckOutTenantVideoAndImageEvent or UpdateCheckOutSaveModel.DataDTO that is posted reaches
 * setIdImage or sentParsms, including the events that its own upload callbacks post.
 */
public class QtgUpdateCheckOutTenantVideoAndImageFragment extends BaseFragment implements UpdateCheckOutTenantVAIFragmentController, View.OnClickListener {

    private static final String TAG = "CheckOutTenantVideoAndI";
    /**
     * The title above each grid, filled by setMax with that grid's limit. The three grids are
     * tagged energyPic, checkOutPic and checkOutVideo, in that order, wherever a group tag is
     * passed in events and uploads.
     */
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
     * Per-grid limits supplied by setModel. They become each adapter's select max and appear in
     * the title text.
     */
    private int maxTfSdq;
    private int maxTfZt;
    private int maxTfZtSp;
    /**
     * Each adapter's list is what its grid shows and what gets saved. Pickers replace it,
     * setIdImage edits its items in place, and eventPosData reads paths from it.
     */
    private GridImageAdapter adapterTfSdq;
    private GridImageAdapter adapterTfZt;
    private GridImageAdapter adapterTfZtSp;
    /**
     * Passed unchanged to OssUtils.upLoadImage for every file this fragment uploads.
     */
    private String checkOutImgUrl;
    /**
     * Only read after setModel. Substring checks in initData choose the delete mode and the button
     * label, and exact matches in checkoutAdd choose the endpoint. A null value on either path
     * throws.
     */
    private String type;
    /**
     * Request body for checkoutAdd. It is null until setModel or sentParsms supplies one, and
     * eventPosData does nothing while it is null.
     */
    private UpdateCheckOutSaveModel.DataDTO model = null;
    /**
     * Reused between submissions: eventPosData clears and refills each of these lists before
     * handing it to model.
     */
    private List<TenantsPic> checkOutPic = new ArrayList<>();
    private List<TenantsPic> checkOutVideo = new ArrayList<>();
    private List<TenantsPic> energyPic = new ArrayList<>();
    /**
     * Receives onCheckOutTenantInfoReady from the close button and onEndActivity after a
     * successful save, so it must be set before either happens.
     */
    private CheckOutTenantParamsListener paramsListener;
    /**
     * After a successful save, the settlement screen is opened only when this is 0.
     */
    private int isApproval;
    /**
     * Source of the preloaded media in initData and of the checkOutId passed to the settlement
     * screen. In this class it is assigned only by setModel.
     */
    private LandRoomDecThzThfInfoModel.DataDTO dataDTO;

    /**
     * Must run after initView, because setMax writes to the title views and adapters created
     * there. Calling it again resets the limits and refills only the grids that the new dataDTO
     * has media for.
     */
    public void setModel(UpdateCheckOutSaveModel.DataDTO model, String checkOutImgUrl, String type, int maxTfSdq, int maxTfZt, int maxTfZtSp, LandRoomDecThzThfInfoModel.DataDTO dataDTO) {
        this.model = model;
        this.checkOutImgUrl = checkOutImgUrl;
        this.type = type;
        this.maxTfSdq = maxTfSdq;
        this.maxTfZt = maxTfZt;
        this.maxTfZtSp = maxTfZtSp;
        this.dataDTO = dataDTO;
        setMax();
    }

    /**
     * Called by newInstance. Both values must be in place before a button is tapped or a save
     * succeeds.
     */
    public void setParamsListener(int isApproval, CheckOutTenantParamsListener paramsListener) {
        this.isApproval = isApproval;
        this.paramsListener = paramsListener;
    }

    /**
     * Sets only the approval flag and the listener. Limits, type, model and preload data arrive
     * later through setModel.
     */
    public static QtgUpdateCheckOutTenantVideoAndImageFragment newInstance(int isApproval, CheckOutTenantParamsListener paramsListener, LandRoomDecThzThfInfoModel.DataDTO dataDTO) {
        QtgUpdateCheckOutTenantVideoAndImageFragment fragment = new QtgUpdateCheckOutTenantVideoAndImageFragment();
        fragment.setParamsListener(isApproval, paramsListener);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_check_out_tenant_video_image;
    }

    /**
     * The isRegistered check stops a repeated initView from registering twice, which EventBus
     * rejects with an exception.
     */
    @Override
    protected void initView() {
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
        // Each RecyclerView gets its own layout manager, because a manager can be attached to only
        // one RecyclerView. All three use four vertical columns.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(proConText, 4, GridLayoutManager.VERTICAL, false);
        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(proConText, 4, GridLayoutManager.VERTICAL, false);
        FullyGridLayoutManager manager2 = new FullyGridLayoutManager(proConText, 4, GridLayoutManager.VERTICAL, false);
        mTfSdqRv.setLayoutManager(manager);
        mTfZtRv.setLayoutManager(manager1);
        mTfZtSpRv.setLayoutManager(manager2);
        setOnclickListeners(this, mCheckOutCloseRt, mCheckOutSureRt, mCheckOutSaveRt);
        // initAdapter must follow the findViewById calls, because it attaches adapters to the
        // three RecyclerViews found there.
        initAdapter();
    }

    /**
     * Replaces the model only when the payload is non-null, so a null post keeps the previous
     * model. The newest non-null post overrides whatever setModel gave.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(UpdateCheckOutSaveModel.DataDTO model) {
        if (model != null) {
            this.model = model;
        }
    }

    /**
     * The close button hands control back through paramsListener. The other two buttons both
     * submit and differ only in the message string, which checkoutAdd checks after a successful
     * reply.
     */
    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == R.id.check_out_close_rt) {
            paramsListener.onCheckOutTenantInfoReady();
        } else if (resId == R.id.check_out_sure_rt) {
            eventPosData("保存");
        } else if (resId == R.id.check_out_save_rt) {
            eventPosData("保存并生成退款流水");
        }
    }

    /**
     * Each grid gets its own add listener and item listener, which keeps the picker result, the
     * quota key and the upload tag tied to one grid. Only the third adapter is switched to video
     * mode with a video add icon.
     */
    @Override
    public void initAdapter() {
        adapterTfSdq = new GridImageAdapter(proConText, onAddTfSdqPicClickListener, R.layout.gv_filter_image);
        adapterTfZt = new GridImageAdapter(proConText, onAddTfZtPicClickListener, R.layout.gv_filter_image);
        adapterTfZtSp = new GridImageAdapter(proConText, onAddTfZtSpPicClickListener, R.layout.gv_filter_image);
        mTfSdqRv.setAdapter(adapterTfSdq);
        mTfZtRv.setAdapter(adapterTfZt);
        mTfZtSpRv.setAdapter(adapterTfZtSp);

        adapterTfZtSp.setMsgStop("video");
        adapterTfZtSp.setAddIcon(R.mipmap.icon_add_video);

        adapterTfSdq.setOnItemClickListener(onItemTfSdqClickListener);
        adapterTfZt.setOnItemClickListener(onItemTfZtClickListener);
        adapterTfZtSp.setOnItemClickListener(onItemTfZtSpClickListener);
    }

    /**
     * Example: a maxTfZt of 9 gives a title promising up to 9 images and makes 9 the select max
     * that the album picker later reads from adapterTfZt. The size and duration figures in the
     * text are fixed strings.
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
     * Does nothing when dataDTO is null. Otherwise type must be non-null, and every pictureId must
     * parse as a long or Long.parseLong throws. A group with no media leaves its grid unchanged.
     */
    private void initData() {
        if (dataDTO != null) {
            // A type containing "完善" puts all three grids into the adapter's "完善" delete mode.
            if (type.contains("完善")) {
                adapterTfSdq.setIsShowDel("完善");
                adapterTfZt.setIsShowDel("完善");
                adapterTfZtSp.setIsShowDel("完善");
            }
            // The second button is hidden whatever the type is; only the first button's label
            // depends on it.
            if (type.contains("换房")) {
                mCheckOutSureRt.setText("提交");
                mCheckOutSaveRt.setVisibility(View.GONE);
            } else {
                mCheckOutSureRt.setText("保存");
                mCheckOutSaveRt.setVisibility(View.GONE);
            }

            // Each saved item becomes a LocalMedia whose path is the stored URL and whose checked
            // flag is already true. That is the same state setIdImage leaves a freshly uploaded
            // item in. Position follows list order.
            if (dataDTO.getEnergyPic() != null && dataDTO.getEnergyPic().size() > 0) {
                List<LocalMedia> list = new ArrayList<>();
                for (int i = 0; i < dataDTO.getEnergyPic().size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPosition(i);
                    localMedia.setPath(dataDTO.getEnergyPic().get(i).getPictureUrl());
                    localMedia.setId(Long.parseLong(dataDTO.getEnergyPic().get(i).getPictureId()));
                    localMedia.setMimeType("image/jpeg");
                    localMedia.setBucketId(-100L);
                    localMedia.setChecked(true);
                    list.add(localMedia);
                }
                if (list.size() > 0) {
                    adapterTfSdq.setList(list);
                    adapterTfSdq.notifyDataSetChanged();
                }
            }
            if (dataDTO.getCheckOutPic() != null && dataDTO.getCheckOutPic().size() > 0) {
                List<LocalMedia> list = new ArrayList<>();
                for (int i = 0; i < dataDTO.getCheckOutPic().size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPosition(i);
                    localMedia.setPath(dataDTO.getCheckOutPic().get(i).getPictureUrl());
                    localMedia.setId(Long.parseLong(dataDTO.getCheckOutPic().get(i).getPictureId()));
                    localMedia.setMimeType("image/jpeg");
                    localMedia.setBucketId(-100L);
                    localMedia.setChecked(true);
                    list.add(localMedia);
                }
                if (list.size() > 0) {
                    adapterTfZt.setList(list);
                    adapterTfZt.notifyDataSetChanged();
                }
            }
            // Videos are built the same way but tagged video/mp4, so the video grid's item
            // listener can play them.
            if (dataDTO.getCheckOutVideo() != null && dataDTO.getCheckOutVideo().size() > 0) {
                List<LocalMedia> list = new ArrayList<>();
                for (int i = 0; i < dataDTO.getCheckOutVideo().size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPosition(i);
                    localMedia.setPath(dataDTO.getCheckOutVideo().get(i).getPictureUrl());
                    localMedia.setId(Long.parseLong(dataDTO.getCheckOutVideo().get(i).getPictureId()));
                    localMedia.setMimeType("video/mp4");
                    localMedia.setBucketId(-100L);
                    localMedia.setChecked(true);
                    list.add(localMedia);
                }
                if (list.size() > 0) {
                    adapterTfZtSp.setList(list);
                    adapterTfZtSp.notifyDataSetChanged();
                }
            }


        }
    }

    /**
     * Looks up the tapped item by position in the adapter's current list. PictureMimeType turns
     * the stored mime string into a type code, and only code 1, PictureSelector's image code,
     * opens the preview with the whole list and the tapped index.
     */
    OnItemClickListener onItemTfSdqClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            List<LocalMedia> data = adapterTfSdq.getData();
            if (data.size() > 0) {
                int pictureType = PictureMimeType.getMimeType(data.get(position).getMimeType());
                if (pictureType == 1) {
                    MdUtils.getInstance().openPreviewPhoto(proConText, position, data);
                }
            }
        }
    };

    OnItemClickListener onItemTfZtClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            List<LocalMedia> data = adapterTfZt.getData();
            if (data.size() > 0) {
                int pictureType = PictureMimeType.getMimeType(data.get(position).getMimeType());
                if (pictureType == 1) {
                    MdUtils.getInstance().openPreviewPhoto(proConText, position, data);
                }
            }
        }
    };

    /**
     * Only items whose mime string maps to code 2, PictureSelector's video code, are played.
     */
    OnItemClickListener onItemTfZtSpClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            List<LocalMedia> data = adapterTfZtSp.getData();
            if (data.size() > 0) {
                LocalMedia media = data.get(position);
                int pictureType = PictureMimeType.getMimeType(media.getMimeType());
                if (pictureType == 2) {
                    // Uses the Android Q copy path when the picker filled one. Otherwise it falls
                    // back to the plain path, which for preloaded items is the stored URL.
                    String videoPath = TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath();
                    PictureSelector.create(QtgUpdateCheckOutTenantVideoAndImageFragment.this).themeStyle(R.style.picture_default_style).externalPictureVideo(videoPath);
                }
            }

        }
    };

    /**
     * Recomputed from scratch on each setResultSize call, so a total never carries over from an
     * earlier pick.
     */
    private int companyUsePic = 0;
    private int companyUseVideo = 0;

    /**
     * Every add path follows one chain: permissions, the source dialog, the picker, the quota
     * check in YjwTools.getCompanyUse, and only then the grid update and the type-5 event that
     * starts uploading. A denied permission stops the chain with a toast, and the dialog never
     * opens.
     */
    private GridImageAdapter.onAddPicClickListener onAddTfSdqPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // CAMERA and both storage permissions are requested together, for album picks as well
            // as capture. onAllPermissionOk runs only when all three are granted.
            SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), new CheckRequestPermissionsListener() {
                @Override
                public void onAllPermissionOk(Permission[] allPermissions) {
                    new CheckOutVideoAndImageDialog(proConText, new TenantBillConfirmListener() {
                        @Override
                        public void confirm(String msg) {
                            // The dialog reports the chosen source as a string. Any value other
                            // than the album string is treated as taking a photo.
                            if (msg.equals("相册")) {
                                ImageSelectUtils.selectImages(getActivity(), adapterTfSdq.getSelectMax(), adapterTfSdq.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // The quota check counts images across both photo grids
                                        // under one shared key, not just this grid.
                                        YjwTools.getCompanyUse(proConText, setResultSize(result, "pic"), "surplusImageNum", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUse) {
                                                // On approval the whole grid is replaced with the
                                                // picker result before the event is posted. This
                                                // matters because the type-5 handler uploads
                                                // whatever the adapter holds at that moment.
                                                if (companyUse.isCompanyUse()) {
                                                    if (adapterTfSdq != null) {
                                                        adapterTfSdq.setList(result);
                                                        adapterTfSdq.notifyDataSetChanged();
                                                    }
                                                    EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5, "energyPic"));
                                                } else {
                                                    new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int type, Boolean state) {
                                                            if (state) {

                                                            }
                                                        }
                                                    }, YjwTools.getMseContent("surplusImageNum", companyUse.getCompanyNum()), "余量提示").show(getChildFragmentManager(), "CommitAllowingStateLoss");
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            } else {
                                // The camera branch repeats the album branch's quota check and
                                // update, but passes no select limit to the picker.
                                ImageSelectUtils.takeImage(getActivity(), adapterTfSdq.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        YjwTools.getCompanyUse(proConText, setResultSize(result, "pic"), "surplusImageNum", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUse) {
                                                if (companyUse.isCompanyUse()) {
                                                    if (adapterTfSdq != null) {
                                                        adapterTfSdq.setList(result);
                                                        adapterTfSdq.notifyDataSetChanged();
                                                    }
                                                    EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5, "energyPic"));
                                                } else {
                                                    new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int type, Boolean state) {
                                                            if (state) {

                                                            }
                                                        }
                                                    }, YjwTools.getMseContent("surplusImageNum", companyUse.getCompanyNum()), "余量提示").show(getChildFragmentManager(), "CommitAllowingStateLoss");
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
     * Same chain as the first photo grid, but results land in adapterTfZt and the type-5 event
     * carries checkOutPic. As a result, setIdImage writes the uploaded URLs back into this grid.
     */
    private GridImageAdapter.onAddPicClickListener onAddTfZtPicClickListener = new GridImageAdapter.onAddPicClickListener() {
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
                                            public void setCompanyUse(CompanyUseNum companyUse) {
                                                if (companyUse.isCompanyUse()) {
                                                    if (adapterTfZt != null) {
                                                        adapterTfZt.setList(result);
                                                        adapterTfZt.notifyDataSetChanged();
                                                    }
                                                    EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5, "checkOutPic"));
                                                } else {
                                                    new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int type, Boolean state) {
                                                            if (state) {

                                                            }
                                                        }
                                                    }, YjwTools.getMseContent("surplusImageNum", companyUse.getCompanyNum()), "余量提示").show(getChildFragmentManager(), "CommitAllowingStateLoss");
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
                                            public void setCompanyUse(CompanyUseNum companyUse) {
                                                if (companyUse.isCompanyUse()) {
                                                    if (adapterTfZt != null) {
                                                        adapterTfZt.setList(result);
                                                        adapterTfZt.notifyDataSetChanged();
                                                    }
                                                    EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5, "checkOutPic"));
                                                } else {
                                                    new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int type, Boolean state) {
                                                            if (state) {

                                                            }
                                                        }
                                                    }, YjwTools.getMseContent("surplusImageNum", companyUse.getCompanyNum()), "余量提示").show(getChildFragmentManager(), "CommitAllowingStateLoss");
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
     * The video grid differs from the photo grids in three ways. The dialog gets a video-capture
     * label, picks go through selectVideos or takeVideo, and setResultSize runs in video mode
     * against its own video quota key.
     */
    private GridImageAdapter.onAddPicClickListener onAddTfZtSpPicClickListener = new GridImageAdapter.onAddPicClickListener() {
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
                                        YjwTools.getCompanyUse(proConText, setResultSize(result, "video"), "surplusRoomVideoNum", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUse) {
                                                if (companyUse.isCompanyUse()) {
                                                    if (adapterTfZtSp != null) {
                                                        adapterTfZtSp.setList(result);
                                                        adapterTfZtSp.notifyDataSetChanged();
                                                    }
                                                    EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5, "checkOutVideo"));
                                                } else {
                                                    new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int type, Boolean state) {
                                                            if (state) {

                                                            }
                                                        }
                                                    }, YjwTools.getMseContent("surplusRoomVideoNum", companyUse.getCompanyNum()), "余量提示").show(getChildFragmentManager(), "CommitAllowingStateLoss");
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
                                            public void setCompanyUse(CompanyUseNum companyUse) {
                                                if (companyUse.isCompanyUse()) {
                                                    if (adapterTfZtSp != null) {
                                                        adapterTfZtSp.setList(result);
                                                        adapterTfZtSp.notifyDataSetChanged();
                                                    }
                                                    EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5, "checkOutVideo"));
                                                } else {
                                                    new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int type, Boolean state) {
                                                            if (state) {

                                                            }
                                                        }
                                                    }, YjwTools.getMseContent("surplusRoomVideoNum", companyUse.getCompanyNum()), "余量提示").show(getChildFragmentManager(), "CommitAllowingStateLoss");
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
     * Uploads one file and reports each stage through EventBus rather than touching views. Because
     * setIdImage uses MAIN mode, those events are handled on the main thread whatever thread
     * OssUtils calls back on. position and msg travel with the success event so it can find its
     * item.
     */
    @Override
    public void uploadIdImg(int position, String msg, String path) {
        // The hosting activity must be a BaseActivity, or the cast throws.
        OssUtils.upLoadImage((BaseActivity) getActivity(), checkOutImgUrl, path, new UpLoadImageListener() {
            @Override
            public void onFinish() {
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(2));
            }

            @Override
            public void onBefore() {
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(1));
            }

            // setIdImage writes the URL to whatever item sits at this index in the tagged grid
            // when the event arrives.
            @Override
            public void onSucceess(String url) {
                Logger.d(url);
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(3, position, msg, url));
            }

            @Override
            public void onFailed() {
                // A failure only shows a toast. The item keeps its local path and stays unchecked,
                // so eventPosData sends nothing while it is in the grid.
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(4));
            }
        });
    }

    /**
     * Event type 1 shows the progress dialog and 2 hides it. Type 3 stores an uploaded URL, 4
     * reports a failure, and 5 starts uploading a whole group. msg names the group for types 3 and
     * 5 and must be non-null there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIdImage(CheckOutTenantVideoAndImageEvent event) {
        if (event.getType() == 1) {
            showProgressDialog();
        } else if (event.getType() == 2) {
            removeProgressDialog();
        } else if (event.getType() == 3) {
            // A success rewrites the item in place. The remote URL replaces the local path,
            // checked is set, and the mime type is reset for the group, so eventPosData later
            // sends the URL. No notifyDataSetChanged follows here.
            if (event.getMsg().equals("energyPic")) {
                adapterTfSdq.getData().get(event.getPosition()).setPath(event.getUrl());
                adapterTfSdq.getData().get(event.getPosition()).setChecked(true);
                adapterTfSdq.getData().get(event.getPosition()).setMimeType("image/jpeg");
            } else if (event.getMsg().equals("checkOutPic")) {
                adapterTfZt.getData().get(event.getPosition()).setPath(event.getUrl());
                adapterTfZt.getData().get(event.getPosition()).setChecked(true);
                adapterTfZt.getData().get(event.getPosition()).setMimeType("image/jpeg");
            } else if (event.getMsg().equals("checkOutVideo")) {
                adapterTfZtSp.getData().get(event.getPosition()).setPath(event.getUrl());
                adapterTfZtSp.getData().get(event.getPosition()).setChecked(true);
                adapterTfZtSp.getData().get(event.getPosition()).setMimeType("video/mp4");
            }
        } else if (event.getType() == 4) {
            // The same failure toast is shown for photos and videos.
            ToasterUtils.show("上传图片失败");
        } else if (event.getType() == 5) {
            // Every item in the group is uploaded, not only the new ones. Compressed items upload
            // from the compressed file and others from the real path; a null chosen path skips a
            // photo.
            if (event.getMsg().equals("energyPic")) {
                if (adapterTfSdq.getData() != null && adapterTfSdq.getData().size() > 0) {
                    for (int i = 0; i < adapterTfSdq.getData().size(); i++) {
                        String compressPath = "";
                        if (adapterTfSdq.getData().get(i).isCompressed()) {
                            compressPath = adapterTfSdq.getData().get(i).getCompressPath();
                        } else {
                            compressPath = adapterTfSdq.getData().get(i).getRealPath();
                        }
                        if (compressPath != null) uploadIdImg(i, "energyPic", compressPath);
                    }
                }
            } else if (event.getMsg().equals("checkOutPic")) {
                if (adapterTfZt.getData() != null && adapterTfZt.getData().size() > 0) {
                    for (int i = 0; i < adapterTfZt.getData().size(); i++) {
                        String compressPath = "";
                        if (adapterTfZt.getData().get(i).isCompressed()) {
                            compressPath = adapterTfZt.getData().get(i).getCompressPath();
                        } else {
                            compressPath = adapterTfZt.getData().get(i).getRealPath();
                        }
                        if (compressPath != null) uploadIdImg(i, "checkOutPic", compressPath);
                    }
                }
            } else if (event.getMsg().equals("checkOutVideo")) {
                if (adapterTfZtSp.getData() != null && adapterTfZtSp.getData().size() > 0) {
                    for (int i = 0; i < adapterTfZtSp.getData().size(); i++) {
                        String compressPath = "";
                        if (adapterTfZtSp.getData().get(i).isCompressed()) {
                            compressPath = adapterTfZtSp.getData().get(i).getCompressPath();
                        } else {
                            compressPath = adapterTfZtSp.getData().get(i).getRealPath();
                        }
                        // A video with a null chosen path falls back to its plain path when that
                        // contains .mp4. This covers items set only through setPath, such as those
                        // preloaded in initData.
                        if (compressPath != null) uploadIdImg(i, "checkOutVideo", compressPath);
                        else {
                            if (adapterTfZtSp.getData().get(i).getPath().contains(".mp4"))
                                uploadIdImg(i, "checkOutVideo", adapterTfZtSp.getData().get(i).getPath());
                        }
                    }
                }
            }
        }
    }

    /**
     * The endpoint is picked by an exact match on type. The two "修改" values go to checkoutUpdate,
     * the two "完善" values to checkoutPerfect, and any other value posts to an empty URL. A fresh
     * Gson serializes the model, sending its non-null fields.
     */
    @Override
    public void checkoutAdd(UpdateCheckOutSaveModel.DataDTO data, String msg) {
        String url = type.equals("修改退房") || type.equals("修改换房信息") ? HttpUrlW.checkoutUpdate() : (type.equals("完善退房") || type.equals("完善换房信息")) ? HttpUrlW.checkoutPerfect() : "";
        // Before and Finished wrap the request in the progress dialog. A transport failure only
        // shows a toast and leaves the screen as it is.
        HttpUtils.post(proConText, url, new Gson().toJson(data), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d(type + " = " + s);
                // An unparseable reply shows a generic failure toast and stops. Otherwise the
                // server's message is shown whatever its code.
                CommonDataResult commonResult = GsonUtils.parseFromJson(s, CommonDataResult.class);
                if (commonResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(commonResult.getMessage());
                // Only code "200" ends the flow, and the host is told first. The settlement screen
                // then opens with checkOutId and payStatus 1, but only for the second button's
                // message and when isApproval is 0. dataDTO must be non-null on that path.
                if ("200".equals(commonResult.getCode())) {
                    paramsListener.onEndActivity();
                    if (msg.equals("保存并生成退款流水")) {
                        if (isApproval == 0)
                            startActivity(new Intent(proConText, QtgTenantCheckOutSettlementActivity.class).putExtra("checkOutId", dataDTO.getCheckOutId()).putExtra("payStatus", 1));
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
     * Builds the picture lists from the adapters and submits them. Nothing happens if no model has
     * arrived yet. pictureType is 1, 2 or 3 depending on the group, and serialNumber is the
     * adapter index, so display order is the order sent. An empty group leaves the model's
     * existing list for that group unchanged instead of clearing it. The sent URL is the item
     * path, which is remote only for items that finished uploading, so nothing is sent while an
     * item has not.
     */
    @Override
    public void eventPosData(String msg) {
        if (model == null) {
            return;
        }
        // Checked before any list is rebuilt, so a refused submission leaves model exactly as it
        // was.
        if (MdUtils.hasPendingUpload(adapterTfSdq.getData(), adapterTfZt.getData(), adapterTfZtSp.getData())) {
            ToasterUtils.show("图片或视频尚未上传完成");
            return;
        }
        if (adapterTfSdq.getData() != null && adapterTfSdq.getData().size() > 0) {
            energyPic.clear();
            for (int i = 0; i < adapterTfSdq.getData().size(); i++) {
                TenantsPic tenantsPic = new TenantsPic();
                tenantsPic.setPictureType(1);
                tenantsPic.setSerialNumber(i);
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
        // Submission goes ahead even when all three grids are empty.
        checkoutAdd(model, msg);
    }


    // Counts media already in the adapters plus newly picked (unchecked) items for the quota check.
    private int setResultSize(List<LocalMedia> result, String msgContent) {
        // The base is what the grids already hold: the video grid alone for video, and both photo
        // grids together for pic, since they share the image quota key. Any other msgContent keeps
        // the previous pic total as its base and adds to it.
        if (msgContent.equals("video")) {
            companyUseVideo = adapterTfZtSp.getData().size();
            Logger.d("============= 数据据1 = " + companyUseVideo);
        } else if (msgContent.equals("pic")) {
            companyUsePic = adapterTfSdq.getData().size() + adapterTfZt.getData().size();
            Logger.d("============= 数据据1 = " + companyUsePic);
        }
        // Only unchecked items in the result are added. Example: with 2 items in the first grid, 3
        // in the second and a pick of 4 of which 2 are checked, the total is 5 plus 2, so 7 goes
        // to the quota check.
        for (int i = 0; i < result.size(); i++) {
            if (!result.get(i).isChecked()) {
                if (msgContent.equals("video")) {
                    ++companyUseVideo;
                } else {
                    ++companyUsePic;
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

    /**
     * Unregisters after super.onDestroy. Events posted after this, including late upload
     * callbacks, no longer reach the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
