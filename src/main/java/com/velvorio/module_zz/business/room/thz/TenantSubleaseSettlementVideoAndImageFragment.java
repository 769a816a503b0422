/*
 * Hosts the three upload grids of a sublease checkout: energy-meter photos, checkout photos and
 * checkout videos, each a GridImageAdapter inside a RecyclerView. An add button asks for camera
 * and storage permissions, picks or captures media, checks the company quota through
 * YjwTools.getCompanyUse, replaces the grid's list and posts a type-5
 * CheckOutTenantVideoAndImageEvent. The fragment receives its own events on the main thread: type
 * 5 starts one OSS upload per item, types 1 and 2 show and hide progress, type 3 writes the
 * uploaded URL into the item, type 4 reports failure. Submit turns the grids into TenantsPic lists
 * on the model and posts it to the settlement endpoint.
 */
package com.velvorio.module_zz.business.room.thz;

import android.Manifest;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseActivity;
import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.listeners.CompanyUserListener;
import com.velvorio.listeners.TenantBillConfirmListener;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.listeners.TenantSubleaseSettlementParamsListener;
import com.velvorio.listeners.UpLoadImageListener;
import com.velvorio.module_all.adapter.GridImageAdapter;
import com.velvorio.module_all.dialog.CheckOutVideoAndImageDialog;
import com.velvorio.module_all.dialog.TenantDialogTwo;
import com.velvorio.module_all.event.CheckOutTenantVideoAndImageEvent;
import com.velvorio.module_all.listeners.TenantSubleaseSettlementVideoAndImageFragmentController;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.CompanyUseNum;
import com.velvorio.module_zz.model.SaveSettleDTO;
import com.velvorio.module_zz.model.TenantsPic;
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
 * Expected order of use: newInstance supplies the listener, initView builds views and adapters,
 * then setModel fills in the limits and upload URL. Grid identity travels as the strings
 * "energyPic", "checkOutPic" and "checkOutVideo" through events, uploads and getGridData.
 */
public class TenantSubleaseSettlementVideoAndImageFragment extends BaseFragment implements TenantSubleaseSettlementVideoAndImageFragmentController, View.OnClickListener {

    private TextView mTfSdqTitle;
    private RecyclerView mTfSdqRv;
    private TextView mTfZtTitle;
    private RecyclerView mTfZtRv;
    private TextView mTfZtSpTitle;
    private RecyclerView mTfZtSpRv;
    private RoundTextView mCheckOutCloseRt;
    private RoundTextView mCheckOutSureRt;

    /**
     * One adapter per grid, built in initView. Each adapter's data list is the only record of a
     * grid's items and their upload state.
     */
    private GridImageAdapter adapterTfSdq;
    private GridImageAdapter adapterTfZt;
    private GridImageAdapter adapterTfZtSp;

    /**
     * Selection limits for the energy, checkout-photo and checkout-video grids, in that order.
     * setMax passes them to the title text and to each adapter's setSelectMax, and the pickers
     * read them back through getSelectMax.
     */
    private int maxTfSdq;

    private int maxTfZt;

    private int maxTfZtSp;

    /**
     * Upload target given to OssUtils.upLoadImage for every item in all three grids. It comes only
     * from setModel.
     */
    private String checkOutImgUrl;

    /**
     * Settlement payload. It stays null until setModel runs, and while it is null the submit
     * button does nothing.
     */
    private SaveSettleDTO.DataDTO model = null;

    /**
     * These lists are reused on every submit. The same list object is handed to the model, so
     * clearing one on a later submit also empties what the model holds until the refill finishes.
     */
    private List<TenantsPic> checkOutPic = new ArrayList<>();
    private List<TenantsPic> checkOutVideo = new ArrayList<>();
    private List<TenantsPic> energyPic = new ArrayList<>();

    private static final String TAG = "TenantSubleaseSettlemen";

    /**
     * Receives the close action (onJsInfoReady) and the end-of-flow signal after a successful save
     * (onEndActivity). Both click paths call it directly, so it must be set through newInstance or
     * setParamsListener.
     */
    private TenantSubleaseSettlementParamsListener paramsListener;

    /**
     * Stores the payload, upload URL and three limits, then calls setMax immediately. setMax
     * writes to the title views and the adapters, so this must run after initView has created
     * them.
     */
    public void setModel(SaveSettleDTO.DataDTO model, String checkOutImgUrl, int maxTfSdq, int maxTfZt, int maxTfZtSp) {
        this.model = model;
        this.checkOutImgUrl = checkOutImgUrl;
        this.maxTfSdq = maxTfSdq;
        this.maxTfZt = maxTfZt;
        this.maxTfZtSp = maxTfZtSp;
        Logger.d("=================== 我的 = " + this.checkOutImgUrl + " = " + this.maxTfSdq + " = " + this.maxTfZt + " = " + this.maxTfZtSp);
        setMax();
    }

    public void setParamsListener(TenantSubleaseSettlementParamsListener paramsListener) {
        this.paramsListener = paramsListener;
    }

    /**
     * Factory that attaches the params listener before the fragment is shown, so the close and
     * submit callbacks have a target.
     */
    public static TenantSubleaseSettlementVideoAndImageFragment newInstance(TenantSubleaseSettlementParamsListener paramsListener) {
        TenantSubleaseSettlementVideoAndImageFragment fragment = new TenantSubleaseSettlementVideoAndImageFragment();
        fragment.setParamsListener(paramsListener);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tenant_sublease_settlement_video_image;
    }

    @Override
    protected void initView() {
        // The isRegistered guard stops a second register call when initView runs again on the same
        // instance. onDestroy holds the matching unregister.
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

        // Each RecyclerView gets its own four-column manager, because a LayoutManager cannot be
        // attached to more than one RecyclerView at a time.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(proConText, 4, GridLayoutManager.VERTICAL, false);
        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(proConText, 4, GridLayoutManager.VERTICAL, false);
        FullyGridLayoutManager manager2 = new FullyGridLayoutManager(proConText, 4, GridLayoutManager.VERTICAL, false);

        mTfSdqRv.setLayoutManager(manager);
        mTfZtRv.setLayoutManager(manager1);
        mTfZtSpRv.setLayoutManager(manager2);

        mCheckOutSureRt.setText("提交");
        setOnclickListeners(this, mCheckOutCloseRt, mCheckOutSureRt);

        Logger.d("=================== 我的11 = " + this.checkOutImgUrl + " = " + this.maxTfSdq + " = " + this.maxTfZt + " = " + this.maxTfZtSp);
        // Runs after the findViewById calls because initAdapter attaches the adapters to the three
        // RecyclerViews found above.
        initAdapter();
    }

    @Override
    public void onClick(View view) {
        // The close button only notifies the listener. The submit button builds and sends the
        // settlement, or does nothing while model is null.
        switch (view.getId()) {
            case R.id.check_out_close_rt:
                paramsListener.onJsInfoReady();
                break;
            case R.id.check_out_sure_rt:
                //提交
                if (model != null) {
                    // Submission is refused while MdUtils reports that any grid still has an item
                    // not yet uploaded. Failed uploads leave an item in that state, so the user
                    // must retry before the payload can include it.
                    if (MdUtils.hasPendingUpload(adapterTfSdq.getData(), adapterTfZt.getData(), adapterTfZtSp.getData())) {
                        ToasterUtils.show("图片或视频尚未上传完成");
                        break;
                    }
                    //能耗表
                    if (adapterTfSdq.getData() != null && adapterTfSdq.getData().size() > 0) {
                        energyPic.clear();
                        for (int i = 0; i < adapterTfSdq.getData().size(); i++) {
                            TenantsPic pic = new TenantsPic();
                            pic.setPictureType(1);
                            pic.setSerialNumber(i);
                            // After a successful upload, the type-3 handler has replaced getPath
                            // with the remote URL, so this sends the URL rather than a local file
                            // path.
                            pic.setPictureUrl(adapterTfSdq.getData().get(i).getPath());
                            energyPic.add(pic);
                        }
                        model.setEnergyPic(energyPic);
                    }
                    //退房图片
                    if (adapterTfZt.getData() != null && adapterTfZt.getData().size() > 0) {
                        checkOutPic.clear();
                        for (int i = 0; i < adapterTfZt.getData().size(); i++) {
                            TenantsPic pic = new TenantsPic();
                            pic.setPictureType(2);
                            pic.setSerialNumber(i);
                            pic.setPictureUrl(adapterTfZt.getData().get(i).getPath());
                            checkOutPic.add(pic);
                        }
                        model.setCheckOutPic(checkOutPic);
                    }
                    //退房视频
                    if (adapterTfZtSp.getData() != null && adapterTfZtSp.getData().size() > 0) {
                        checkOutVideo.clear();
                        for (int i = 0; i < adapterTfZtSp.getData().size(); i++) {
                            TenantsPic pic = new TenantsPic();
                            pic.setPictureType(3);
                            pic.setSerialNumber(i);
                            pic.setPictureUrl(adapterTfZtSp.getData().get(i).getPath());
                            checkOutVideo.add(pic);
                        }
                        model.setCheckOutVideo(checkOutVideo);
                    }
                    //保存结算
                    addSettle(model);
                }
                break;
        }
    }

    @Override
    public void initAdapter() {
        // Every grid uses the same item layout. Only the add-click listener and, for videos, the
        // add icon tell them apart.
        adapterTfSdq = new GridImageAdapter(proConText, onAddTfSdqPicClickListener, R.layout.gv_filter_image);
        adapterTfZt = new GridImageAdapter(proConText, onAddTfZtPicClickListener, R.layout.gv_filter_image);
        adapterTfZtSp = new GridImageAdapter(proConText, onAddTfZtSpPicClickListener, R.layout.gv_filter_image);

        mTfSdqRv.setAdapter(adapterTfSdq);
        mTfZtRv.setAdapter(adapterTfZt);
        mTfZtSpRv.setAdapter(adapterTfZtSp);

        // The video grid alone is configured with "video" and the video add icon. The two photo
        // grids keep the adapter's defaults.
        adapterTfZtSp.setMsgStop("video");
        adapterTfZtSp.setAddIcon(R.mipmap.icon_add_video);

        // Tapping an existing item previews it. Tapping the add cell goes through the
        // onAddPicClickListener given to the constructor instead.
        adapterTfSdq.setOnItemClickListener(onItemTfSdqClickListener);
        adapterTfZt.setOnItemClickListener(onItemTfZtClickListener);
        adapterTfZtSp.setOnItemClickListener(onItemTfZtSpClickListener);
    }

    //设置文字
    private void setMax() {
        // The titles state the count limits and the size and length limits to the user. In this
        // class only the counts are enforced, through setSelectMax below.
        mTfSdqTitle.setText("最多上传" + maxTfSdq + "张图片，图片大小不超过5M。");
        mTfZtTitle.setText("最多上传" + maxTfZt + "张图片，图片大小不超过5M。");
        mTfZtSpTitle.setText("最多上传" + maxTfZtSp + "个视频，视频大小不超过50M，时长不超过30秒。");

        // The pickers read these limits back through getSelectMax, so calling setModel again with
        // new numbers changes how many items can be picked next time.
        adapterTfSdq.setSelectMax(maxTfSdq);
        adapterTfZt.setSelectMax(maxTfZt);
        adapterTfZtSp.setSelectMax(maxTfZtSp);
    }

    @Override
    public void uploadIdImg(int position, String msg, String path) {
        // Grabs the LocalMedia object before the upload starts, so the result can be matched to
        // the same item even if its position changes while the upload is running.
        final LocalMedia media = getGridData(msg).get(position);
        // Each item is uploaded separately and reports through events rather than touching the
        // views directly. The listener callbacks may arrive on a thread other than the UI thread.
        OssUtils.upLoadImage((BaseActivity) getActivity(), checkOutImgUrl, path, new UpLoadImageListener() {
            @Override
            public void onFinish() {
                // Type 2 hides the progress dialog and type 1 shows it. With several uploads
                // running, each one posts its own pair.
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(2));
            }

            @Override
            public void onBefore() {
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(1));
            }

            @Override
            public void onSucceess(String url) {
                Logger.d(url);
                // The index lookup is posted to the main looper so it reads the grid list on the
                // same thread that setList and the type-3 handler use.
                new Handler(Looper.getMainLooper()).post(() -> {
                    int index = getGridData(msg).indexOf(media);
                    if (index >= 0) {
                        EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(3, index, msg, url));
                    }
                });
            }

            @Override
            public void onFailed() {
                // Only the failure itself is reported. The item keeps its local path for a later
                // attempt.
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(4));
            }
        });
    }

    //设置上传后的图片
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIdImage(CheckOutTenantVideoAndImageEvent event) {
        // Single handler for all upload traffic, run on the main thread. 1 and 2 drive the
        // progress dialog, 3 writes a finished upload into its grid, 4 reports a failure, and 5
        // starts uploads for every item of the named grid.
        if (event.getType() == 1) {
            showProgressDialog();
        } else if (event.getType() == 2) {
            removeProgressDialog();
        } else if (event.getType() == 3) {
            // The URL replaces the local path of the item that started the upload; its index is
            // looked up again when the upload finishes, and removed or replaced items are skipped.
            if (event.getMsg().equals("energyPic")) {
                // Marking the item checked and setting its mime type records it as uploaded. The
                // checked flag is also what setResultSize uses to tell already-uploaded items from
                // new ones.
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
            // Only a toast is shown. The item keeps its local path and stays unchecked, so submit
            // is refused until it has been uploaded.
            ToasterUtils.show("上传图片失败");
        } else if (event.getType() == 5) {
            if (event.getMsg().equals("energyPic")) {
                //能耗表
                if (adapterTfSdq.getData() != null && adapterTfSdq.getData().size() > 0) {
                    for (int i = 0; i < adapterTfSdq.getData().size(); i++) {
                        // The upload source is the compressed file when the picker compressed the
                        // item, otherwise the real path. Photo items with neither are skipped.
                        String path = adapterTfSdq.getData().get(i).isCompressed() ? adapterTfSdq.getData().get(i).getCompressPath() : adapterTfSdq.getData().get(i).getRealPath();
                        if (path != null) {
                            uploadIdImg(i, "energyPic", path);
                        }
                    }
                }
            } else if (event.getMsg().equals("checkOutPic")) {
                //退房图片
                if (adapterTfZt.getData() != null && adapterTfZt.getData().size() > 0) {
                    for (int i = 0; i < adapterTfZt.getData().size(); i++) {
                        String path = adapterTfZt.getData().get(i).isCompressed() ? adapterTfZt.getData().get(i).getCompressPath() : adapterTfZt.getData().get(i).getRealPath();
                        if (path != null) {
                            uploadIdImg(i, "checkOutPic", path);
                        }
                    }
                }
            } else if (event.getMsg().equals("checkOutVideo")) {
                //退房视频
                if (adapterTfZtSp.getData() != null && adapterTfZtSp.getData().size() > 0) {
                    for (int i = 0; i < adapterTfZtSp.getData().size(); i++) {
                        String path = adapterTfZtSp.getData().get(i).isCompressed() ? adapterTfZtSp.getData().get(i).getCompressPath() : adapterTfZtSp.getData().get(i).getRealPath();
                        if (path != null) {
                            uploadIdImg(i, "checkOutVideo", path);
                        } else {
                            // For videos without a compressed or real path, the item's own path is
                            // uploaded if it contains ".mp4". Any other item is skipped.
                            if (adapterTfZtSp.getData().get(i).getPath().contains(".mp4")) {
                                uploadIdImg(i, "checkOutVideo", adapterTfZtSp.getData().get(i).getPath());
                            }
                        }
                    }
                }
            }
        }
    }

    //新增保存结算
    @Override
    public void addSettle(SaveSettleDTO.DataDTO data) {
        // The model is serialized with Gson and posted. Before and Finished wrap the request in
        // the progress dialog.
        HttpUtils.post(proConText, HttpUrlW.addSettle(), new Gson().toJson(data), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("保存结算 = " + s);
                // A response that Gson cannot parse shows a generic failure toast. Otherwise the
                // server's message is always shown, and only code "200" ends the flow through the
                // listener.
                CommonWorkResult model = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    ToasterUtils.show(model.getMessage());
                    if ("200".equals(model.getCode())) {
                        paramsListener.onEndActivity();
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

    //能耗表的点击事件
    OnItemClickListener onItemTfSdqClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            // Only an item whose PictureSelector type code is 1 (image) opens the photo preview,
            // starting at the tapped position. Other items do nothing here.
            List<LocalMedia> medias = adapterTfSdq.getData();
            if (!medias.isEmpty()) {
                if (PictureMimeType.getMimeType(medias.get(position).getMimeType()) == 1) {
                    MdUtils.getInstance().openPreviewPhoto(proConText, position, medias);
                }
            }
        }
    };

    //退房照片的点击事件
    OnItemClickListener onItemTfZtClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            List<LocalMedia> medias = adapterTfZt.getData();
            if (!medias.isEmpty()) {
                if (PictureMimeType.getMimeType(medias.get(position).getMimeType()) == 1) {
                    MdUtils.getInstance().openPreviewPhoto(proConText, position, medias);
                }
            }
        }
    };

    //退房视频的点击事件
    OnItemClickListener onItemTfZtSpClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            List<LocalMedia> mediaList = adapterTfZtSp.getData();
            if (!mediaList.isEmpty()) {
                LocalMedia media = mediaList.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                // Type code 2 (video) plays the clip in PictureSelector's external player. It uses
                // the Android Q copy path when there is one, otherwise the item's path, which
                // after upload is the remote URL.
                if (mimeType == 2) {
                    //查看
                    PictureSelector.create(TenantSubleaseSettlementVideoAndImageFragment.this)
                            .themeStyle(R.style.picture_default_style)
                            .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                }
            }
        }
    };

    /**
     * Scratch counters reused by every setResultSize call. The counter for the requested kind is
     * reset at the start of each call.
     */
    private int companyUsePic = 0;
    private int companyUseVideo = 0;

    /**
     * Returns the count sent to the quota check. It starts from the current grid size and adds
     * every unchecked item in result. For "pic" the start is the energy grid size plus the
     * checkout-photo grid size. For example, 2 + 1 existing photos and a result of three items,
     * one already checked, gives 3 + 2 = 5.
     */
    private int setResultSize(List<LocalMedia> result, String msgContent) {
        if (msgContent.equals("video")) {
            companyUseVideo = adapterTfZtSp.getData().size();
            Logger.d("============= 数据据1 = " + companyUseVideo);
        } else if (msgContent.equals("pic")) {
            // Both photo grids are counted together, so the two grids draw on the same
            // "surplusImageNum" quota.
            companyUsePic = adapterTfSdq.getData().size() + adapterTfZt.getData().size();
            Logger.d("============= 数据据1 = " + companyUsePic);
        }
        for (int i = 0; i < result.size(); i++) {
            LocalMedia media = result.get(i);
            // Only unchecked (not yet uploaded) items count as new. Items already marked checked
            // by the type-3 handler are not added again.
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

    private GridImageAdapter.onAddPicClickListener onAddTfZtSpPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Camera and both storage permissions are requested together. The chooser dialog opens
            // only if all three are granted, and any refusal ends in a toast.
            final Permissions permissions = Permissions.build(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            SoulPermission.getInstance().checkAndRequestPermissions(permissions, new CheckRequestPermissionsListener() {
                public void onAllPermissionOk(Permission[] allPermissions) {
                    new CheckOutVideoAndImageDialog(proConText, new TenantBillConfirmListener() {
                        @Override
                        public void confirm(String msg) {
                            // The dialog answers with the label the user tapped. "相册" picks
                            // existing videos up to the grid's limit. Any other answer records a
                            // new video with the camera.
                            if (msg.equals("相册")) {
                                ImageSelectUtils.selectVideos(
                                        getActivity(),
                                        adapterTfZtSp.getSelectMax(),
                                        adapterTfZtSp.getData(), new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                // The selection is applied only when the quota check
                                                // approves the computed count. Otherwise a dialog
                                                // shows the remaining-quota message, and the grid
                                                // keeps its old list.
                                                YjwTools.getCompanyUse(proConText, setResultSize(result, "video"), "surplusRoomVideoNum", new CompanyUserListener() {
                                                    @Override
                                                    public void setCompanyUse(CompanyUseNum companyUse) {
                                                        if (companyUse.isCompanyUse()) {
                                                            if (adapterTfZtSp != null) {
                                                                // The grid's whole list is replaced by the picker's
                                                                // result, not appended to. The type-5 event then
                                                                // starts uploads for every item in the new list.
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
                                // Camera capture follows the same quota, replace and upload
                                // sequence as the album branch.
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
     * The checkout-photo add flow. It mirrors the video flow but uses the image picker and camera,
     * the shared "surplusImageNum" quota and the "checkOutPic" grid key.
     */
    private GridImageAdapter.onAddPicClickListener onAddTfZtPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            final Permissions permissions = Permissions.build(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            SoulPermission.getInstance().checkAndRequestPermissions(permissions, new CheckRequestPermissionsListener() {
                public void onAllPermissionOk(Permission[] allPermissions) {
                    new CheckOutVideoAndImageDialog(proConText, new TenantBillConfirmListener() {
                        @Override
                        public void confirm(String msg) {
                            if (msg.equals("相册")) {
                                ImageSelectUtils.selectImages(
                                        getActivity(),
                                        adapterTfZt.getSelectMax(),
                                        adapterTfZt.getData(), new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                // The photo count covers both photo grids plus the
                                                // new unchecked items, and is checked against the
                                                // image quota.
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
     * The energy-meter add flow. It matches the checkout-photo flow except that results go to
     * adapterTfSdq and uploads use the "energyPic" grid key.
     */
    private GridImageAdapter.onAddPicClickListener onAddTfSdqPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            final Permissions permissions = Permissions.build(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            SoulPermission.getInstance().checkAndRequestPermissions(permissions, new CheckRequestPermissionsListener() {
                public void onAllPermissionOk(Permission[] allPermissions) {
                    new CheckOutVideoAndImageDialog(proConText, new TenantBillConfirmListener() {
                        @Override
                        public void confirm(String msg) {
                            if (msg.equals("相册")) {
                                ImageSelectUtils.selectImages(
                                        getActivity(),
                                        adapterTfSdq.getSelectMax(),
                                        adapterTfSdq.getData(), new OnResultCallbackListener<LocalMedia>() {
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
                            } else {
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus when the fragment is destroyed, so upload events posted after
        // that no longer reach this fragment or its views.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Maps a grid key to its adapter's live data list. Any key other than the two photo keys,
     * including "checkOutVideo", returns the video grid.
     */
    private List<LocalMedia> getGridData(String msg) {
        if ("energyPic".equals(msg)) {
            return adapterTfSdq.getData();
        } else if ("checkOutPic".equals(msg)) {
            return adapterTfZt.getData();
        }
        return adapterTfZtSp.getData();
    }
}
