/*
 * Collects settlement media in three grids (two image grids and one video grid), uploads the
 * picked items to the storage address given in setModel, and submits the settlement model with the
 * resulting paths. Adding media runs a permission check, then an album-or-camera choice, then a
 * server quota check on the combined count; only then is the grid list replaced and a type-5 event
 * posted to start uploads. Upload start, finish, success and failure come back as
 * CheckOutTenantVideoAndImageEvent through EventBus to setIdImage on the main thread, which swaps
 * each item's local path for the returned URL. The submit button copies those paths into the model
 * in grid order and posts it as JSON. setModel must run after initView, because it writes to the
 * titles and adapters created there.
 */
package com.velvorio.module_all.fragment;

import android.Manifest;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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
 * 转租结算中视频以及图片信息的管理
 */
public class JzTenantSubleaseSettlementVideoAndImageFragment extends BaseFragment implements TenantSubleaseSettlementVideoAndImageFragmentController, View.OnClickListener {
    private static final String TAG = "TenantSubleaseSettlemen";
    /**
     * First image grid; its items use the event key "energyPic" and are submitted as pictureType 1
     * entries.
     */
    private GridImageAdapter adapterTfSdq;
    /**
     * Second image grid, keyed "checkOutPic" in events and submitted as pictureType 2.
     */
    private GridImageAdapter adapterTfZt;
    /**
     * Video grid, keyed "checkOutVideo" and submitted as pictureType 3; initAdapter switches it to
     * video mode with a video add icon.
     */
    private GridImageAdapter adapterTfZtSp;
    private TextView mTfSdqTitle;
    private RecyclerView mTfSdqRv;
    private TextView mTfZtTitle;
    private RecyclerView mTfZtRv;
    private TextView mTfZtSpTitle;
    private RecyclerView mTfZtSpRv;
    private RoundTextView mCheckOutCloseRt;
    private RoundTextView mCheckOutSureRt;
    /**
     * Receives the close callback (onJsInfoReady) and the save-succeeded callback (onEndActivity);
     * it must be set before either button is tapped or a save completes, since both paths call it
     * directly.
     */
    private TenantSubleaseSettlementParamsListener paramsListener;
    /**
     * Reusable lists that are cleared and refilled from the matching grid on each submit and then
     * handed to the model.
     */
    private List<TenantsPic> checkOutPic = new ArrayList<>();
    private List<TenantsPic> checkOutVideo = new ArrayList<>();
    private List<TenantsPic> energyPic = new ArrayList<>();
    /**
     * Settlement payload supplied by setModel; while it is null the submit button does nothing.
     */
    private SaveSettleDTO.DataDTO model = null;
    /**
     * Upload destination passed to OssUtils for every item uploaded by uploadIdImg.
     */
    private String checkOutImgUrl;
    /**
     * Per-grid selection caps from setModel; setMax applies them to the adapters and hint titles,
     * and the album pickers read them back through getSelectMax.
     */
    private int maxTfSdq;
    private int maxTfZt;
    private int maxTfZtSp;

    /**
     * 设置结算数据、上传地址以及各类最大上传数量
     */
    public void setModel(SaveSettleDTO.DataDTO model, String checkOutImgUrl, int maxTfSdq, int maxTfZt, int maxTfZtSp) {
        // Only stores the values and refreshes the hints; callers must invoke it after initView,
        // because setMax dereferences the title views and adapters that initView and initAdapter
        // create.
        this.model = model;
        this.checkOutImgUrl = checkOutImgUrl;
        this.maxTfSdq = maxTfSdq;
        this.maxTfZt = maxTfZt;
        this.maxTfZtSp = maxTfZtSp;
        Logger.d("=================== 我的 = " + checkOutImgUrl + " = " + maxTfSdq + " = " + maxTfZt + " = " + maxTfZtSp);
        // The titles and adapter caps therefore change as soon as a model arrives, without waiting
        // for another lifecycle call.
        setMax();
    }

    /**
     * @param paramsListener 接口监听事件
     */
    public void setParamsListener(TenantSubleaseSettlementParamsListener paramsListener) {
        this.paramsListener = paramsListener;
    }

    /**
     * Factory that sets the listener before the fragment is attached, so the listener is in place
     * by the time any button or save callback needs it.
     */
    public static JzTenantSubleaseSettlementVideoAndImageFragment newInstance(TenantSubleaseSettlementParamsListener paramsListener) {
        JzTenantSubleaseSettlementVideoAndImageFragment fragment = new JzTenantSubleaseSettlementVideoAndImageFragment();
        fragment.setParamsListener(paramsListener);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every id looked up in initView, or the findViewById casts return
        // null views.
        return R.layout.fragment_tenant_sublease_settlement_video_image;
    }

    @Override
    protected void initView() {
        //开启订阅
        if (!EventBus.getDefault().isRegistered(this)) {
            // Registers only when absent because EventBus throws if the same subscriber is
            // registered twice; registration is what lets setIdImage receive upload events, and
            // onDestroy undoes it.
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
        // Each RecyclerView needs its own layout manager instance; all three lay out four items
        // per row, scrolling vertically.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(proConText, 4, FullyGridLayoutManager.VERTICAL, false);
        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(proConText, 4, FullyGridLayoutManager.VERTICAL, false);
        FullyGridLayoutManager manager2 = new FullyGridLayoutManager(proConText, 4, FullyGridLayoutManager.VERTICAL, false);
        mTfSdqRv.setLayoutManager(manager);
        mTfZtRv.setLayoutManager(manager1);
        mTfZtSpRv.setLayoutManager(manager2);
        // The shared button layout is relabelled here so this screen's confirm button reads as
        // submit.
        mCheckOutSureRt.setText("提交");
        //设置监听事件
        setOnclickListeners(this, mCheckOutCloseRt, mCheckOutSureRt);
        Logger.d("=================== 我的11 = " + checkOutImgUrl + " = " + maxTfSdq + " = " + maxTfZt + " = " + maxTfZtSp);
        // Runs last because initAdapter attaches the adapters to the RecyclerViews found just
        // above.
        initAdapter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_out_close_rt:
                // Close hands control back to the listener without touching the model or sending
                // anything.
                paramsListener.onJsInfoReady();
                break;
            case R.id.check_out_sure_rt:
                //提交信息
                if (model != null) {
                    // A pending upload makes the handler leave with a toast, so none of the grids
                    // is copied into the model and no request is sent.
                    if (MdUtils.hasPendingUpload(adapterTfSdq.getData(), adapterTfZt.getData(), adapterTfZtSp.getData())) {
                        ToasterUtils.show("图片或视频尚未上传完成");
                        break;
                    }
                    // After type-3 events each uploaded item's path holds the returned URL, so
                    // getPath yields the remote address; serial numbers follow grid order, e.g.
                    // three photos become serials 0, 1 and 2.
                    if (adapterTfSdq.getData() != null && adapterTfSdq.getData().size() > 0) {
                        energyPic.clear();
                        for (int i = 0; i < adapterTfSdq.getData().size(); i++) {
                            TenantsPic tenantsPic = new TenantsPic();
                            tenantsPic.setPictureType(1);
                            tenantsPic.setSerialNumber(i);
                            tenantsPic.setPictureUrl(adapterTfSdq.getData().get(i).getPath());
                            energyPic.add(tenantsPic);
                        }
                        // Assigned only when the grid has items; with an empty grid the setter is
                        // not called and the model keeps whatever it already held for that field.
                        model.setEnergyPic(energyPic);
                    }
                    if (adapterTfZt.getData() != null && adapterTfZt.getData().size() > 0) {
                        checkOutPic.clear();
                        for (int i = 0; i < adapterTfZt.getData().size(); i++) {
                            TenantsPic tenantsPic = new TenantsPic();
                            // Type 2 marks entries from the second image grid; the loop otherwise
                            // matches the first grid's loop.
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
                            // Type 3 marks video entries; the video URL is carried in the same
                            // pictureUrl field as the images.
                            tenantsPic.setPictureType(3);
                            tenantsPic.setSerialNumber(i);
                            tenantsPic.setPictureUrl(adapterTfZtSp.getData().get(i).getPath());
                            checkOutVideo.add(tenantsPic);
                        }
                        model.setCheckOutVideo(checkOutVideo);
                    }
                    // Submitting waits until every item's upload has replaced its path.
                    addSettle(model);
                }
                break;
        }
    }

    /**
     * 初始化适配器
     */
    @Override
    public void initAdapter() {
        // Each grid gets its own add-cell listener, so a tap on the add cell runs the
        // permission-and-picker flow for that grid only; all three share the gv_filter_image item
        // layout.
        adapterTfSdq = new GridImageAdapter(proConText, onAddTfSdqPicClickListener, R.layout.gv_filter_image);
        adapterTfZt = new GridImageAdapter(proConText, onAddTfZtPicClickListener, R.layout.gv_filter_image);
        adapterTfZtSp = new GridImageAdapter(proConText, onAddTfZtSpPicClickListener, R.layout.gv_filter_image);
        mTfSdqRv.setAdapter(adapterTfSdq);
        mTfZtRv.setAdapter(adapterTfZt);
        mTfZtSpRv.setAdapter(adapterTfZtSp);
        // Only the video grid is put into video mode and given the video add icon; the image grids
        // keep the adapter defaults.
        adapterTfZtSp.setMsgStop("video");
        adapterTfZtSp.setAddIcon(R.mipmap.icon_add_video);
        // Item taps open previews: the image grids preview photos, the video grid plays the clip.
        adapterTfSdq.setOnItemClickListener(onItemTfSdqClickListener);
        adapterTfZt.setOnItemClickListener(onItemTfZtClickListener);
        adapterTfZtSp.setOnItemClickListener(onItemTfZtSpClickListener);
    }

    /**
     * 设置最大显示图像值
     */
    private void setMax() {
        // Titles show the caps from setModel, e.g. maxTfSdq of 6 yields a hint allowing six
        // images; the 5M, 50M and 30-second figures are fixed text, not read from any field.
        mTfSdqTitle.setText("最多上传" + maxTfSdq + "张图片，图片大小不超过5M。");
        mTfZtTitle.setText("最多上传" + maxTfZt + "张图片，图片大小不超过5M。");
        mTfZtSpTitle.setText("最多上传" + maxTfZtSp + "个视频，视频大小不超过50M，时长不超过30秒。");
        // setSelectMax bounds how many items each grid accepts, and the album pickers later read
        // the same value through getSelectMax.
        adapterTfSdq.setSelectMax(maxTfSdq);
        adapterTfZt.setSelectMax(maxTfZt);
        adapterTfZtSp.setSelectMax(maxTfZtSp);
    }

    /**
     * @param msg  判断选择的图片是哪一张
     * @param path 图片路径
     */
    @Override
    public void uploadIdImg(int position, String msg, String path) {
        // Captures the LocalMedia object rather than trusting the index, because the grid list can
        // change while the upload runs; on success the object's current position is looked up
        // again.
        final LocalMedia media = getGridData(msg).get(position);
        // The host activity is cast to BaseActivity, so this fragment has to be hosted by one.
        OssUtils.upLoadImage((BaseActivity) getActivity(), checkOutImgUrl, path, new UpLoadImageListener() {
            // Start and finish are relayed as events 2 and 1 respectively, which setIdImage turns
            // into hiding and showing the progress dialog; with several uploads in flight each one
            // toggles the dialog.
            @Override
            public void onFinish() {
                //关闭
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(2));
            }

            @Override
            public void onBefore() {
                //开启
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(1));

            }

            @Override
            public void onSucceess(String path) {
                Logger.d(path);
                // The index lookup is posted to the main looper, the thread on which setIdImage
                // changes the grid lists, so the lookup and the later write see the list in the
                // same state.
                new Handler(Looper.getMainLooper()).post(() -> {
                    int index = getGridData(msg).indexOf(media);
                    // A negative index means the item left the grid during the upload, so its URL
                    // is dropped; e.g. an upload started at position 2 whose first neighbour was
                    // removed is found at index 1 and still lands on the right item.
                    if (index >= 0) {
                        EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(3, index, msg, path));
                    }
                });

            }

            @Override
            public void onFailed() {
                // Failure is only reported through event 4; the item keeps its local path and no
                // retry is made here.
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(4));
            }
        });
    }

    /**
     * 处理上传进度、上传结果以及余量检查通过后的上传事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIdImage(CheckOutTenantVideoAndImageEvent event) {
        // Single EventBus subscriber that dispatches on the event type: 1 and 2 show and hide
        // progress, 3 applies an upload result, 4 reports failure, 5 starts uploads for one grid.
        // ThreadMode.MAIN delivers on the main thread, so the adapter lists are only changed
        // there.
        if (event.getType() == 1) {
            showProgressDialog();
        } else if (event.getType() == 2) {
            removeProgressDialog();
        } else if (event.getType() == 3) {
            // The grid is chosen by the event's key string; a key matching none of the three
            // changes nothing.
            if (event.getMsg().equals("energyPic")) {
                // Replacing the path with the returned URL is what onClick later submits, and
                // marking the item checked makes setResultSize stop counting it as new.
                adapterTfSdq.getData().get(event.getPosition()).setPath(event.getUrl());
                adapterTfSdq.getData().get(event.getPosition()).setChecked(true);
                // The mime type is forced to image/jpeg, so item taps keep taking the
                // photo-preview branch after upload.
                adapterTfSdq.getData().get(event.getPosition()).setMimeType("image/jpeg");
            } else if (event.getMsg().equals("checkOutPic")) {
                adapterTfZt.getData().get(event.getPosition()).setPath(event.getUrl());
                adapterTfZt.getData().get(event.getPosition()).setChecked(true);
                adapterTfZt.getData().get(event.getPosition()).setMimeType("image/jpeg");
            } else if (event.getMsg().equals("checkOutVideo")) {
                adapterTfZtSp.getData().get(event.getPosition()).setPath(event.getUrl());
                adapterTfZtSp.getData().get(event.getPosition()).setChecked(true);
                // Video items are set to video/mp4, which keeps taps on the video-playback branch.
                adapterTfZtSp.getData().get(event.getPosition()).setMimeType("video/mp4");
            }
        } else if (event.getType() == 4) {
            // Shown once per failed item, since each upload posts its own type-4 event.
            ToasterUtils.show("上传图片失败");
        } else if (event.getType() == 5) {
            //余量统计
            if (event.getMsg().equals("energyPic")) {
                // Type 5 arrives only after the quota check passed and the grid list was replaced;
                // it uploads every item in that grid whose chosen local path is non-null.
                if (adapterTfSdq.getData() != null && adapterTfSdq.getData().size() > 0) {
                    //上传资料(户型迁出照)
                    for (int i = 0; i < adapterTfSdq.getData().size(); i++) {
                        String path;
                        // Compressed items upload their compressed file, others their real path;
                        // the loop index is passed so uploadIdImg can capture the matching
                        // LocalMedia.
                        if (adapterTfSdq.getData().get(i).isCompressed())
                            path = adapterTfSdq.getData().get(i).getCompressPath();
                        else path = adapterTfSdq.getData().get(i).getRealPath();
                        // In the image grids an item with no local path is skipped entirely.
                        if (path != null) {
                            uploadIdImg(i, "energyPic", path);
                        }
                    }
                }
            } else if (event.getMsg().equals("checkOutPic")) {
                if (adapterTfZt.getData() != null && adapterTfZt.getData().size() > 0) {
                    //上传资料(迁出照)
                    for (int i = 0; i < adapterTfZt.getData().size(); i++) {
                        String path;
                        if (adapterTfZt.getData().get(i).isCompressed())
                            path = adapterTfZt.getData().get(i).getCompressPath();
                        else path = adapterTfZt.getData().get(i).getRealPath();
                        if (path != null) {
                            uploadIdImg(i, "checkOutPic", path);
                        }
                    }
                }
            } else if (event.getMsg().equals("checkOutVideo")) {
                if (adapterTfZtSp.getData() != null && adapterTfZtSp.getData().size() > 0) {
                    for (int i = 0; i < adapterTfZtSp.getData().size(); i++) {
                        String path;
                        if (adapterTfZtSp.getData().get(i).isCompressed())
                            path = adapterTfZtSp.getData().get(i).getCompressPath();
                        else path = adapterTfZtSp.getData().get(i).getRealPath();
                        if (path != null) {
                            uploadIdImg(i, "checkOutVideo", path);
                        } else {
                            // A video with no local path is still uploaded from its own path, but
                            // only when that path contains ".mp4".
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
     * 保存结算信息
     */
    @Override
    public void addSettle(SaveSettleDTO.DataDTO data) {
        // Serializes the whole model with Gson and posts it to the settle endpoint; Before and
        // Finished bracket the request with the progress dialog.
        HttpUtils.post(proConText, HttpUrlW.addSettle(), new Gson().toJson(data), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("保存结算 = " + result);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                // A response that cannot be parsed is reported as a failed request and the screen
                // stays open.
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server message is shown for every parsed response, whether or not the save
                // succeeded.
                ToasterUtils.show(commonWorkResult.getMessage());
                // The code is compared as the string "200", and only that case tells the host to
                // finish through onEndActivity.
                if ("200".equals(commonWorkResult.getCode())) {
                    paramsListener.onEndActivity();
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

    //已使用的图片和视频数量
    private int companyUsePic = 0;
    /**
     * Both totals are recomputed from the adapters at the start of each setResultSize call, so
     * they carry only the most recent count for their kind.
     */
    private int companyUseVideo = 0;

    /**
     * 返回图片集合的长度
     *
     * @param msgContent 返回信息内容
     */
    private int setResultSize(List<LocalMedia> result, String msgContent) {
        // Computes the total sent to the quota check: items already in the grids plus unchecked
        // items in the new picker result, with both image grids counted together. E.g. 2 items in
        // the first grid, 3 in the second and a result of 4 with 1 checked gives 5 + 3 = 8.
        if (msgContent.equals("video")) {
            //获取视频的长度
            companyUseVideo = adapterTfZtSp.getData().size();
            Logger.d("============= 数据据1 = " + companyUseVideo);
        } else if (msgContent.equals("pic")) {
            //获取图片的长度
            companyUsePic = adapterTfSdq.getData().size() + adapterTfZt.getData().size();
            Logger.d("============= 数据据1 = " + companyUsePic);
        }
        //开始计算本地项目数量
        for (int i = 0; i < result.size(); i++) {
            // Checked items are those setIdImage already marked after a successful upload, so they
            // are not counted again.
            if (!result.get(i).isChecked()) {
                // Any key other than "video" increments the picture total.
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

    /**
     * 添加户型迁出图的回调
     */
    private GridImageAdapter.onAddPicClickListener onAddTfSdqPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        // Add-cell flow for the first image grid: request camera and storage permissions, then let
        // the user choose album or camera through CheckOutVideoAndImageDialog.
        @Override
        public void onAddPicClick() {
            SoulPermission.getInstance().checkAndRequestPermissions(
                    Permissions.build(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    , new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] allPermissions) {
                            //权限允许
                            new CheckOutVideoAndImageDialog(proConText, new TenantBillConfirmListener() {
                                @Override
                                public void confirm(String msg) {
                                    // The dialog answer is matched against the album label; any
                                    // other answer opens the camera.
                                    if (msg.equals("相册")) {
                                        // The picker receives the grid's cap and current list, so
                                        // earlier selections stay selected in the result.
                                        ImageSelectUtils.selectImages(getActivity(), adapterTfSdq.getSelectMax(), adapterTfSdq.getData(), new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                // The quota key for both image grids is
                                                // surplusImageNum, and the count sent is the
                                                // combined image total from setResultSize.
                                                YjwTools.getCompanyUse(proConText, setResultSize(result, "pic"), "surplusImageNum", new CompanyUserListener() {
                                                    @Override
                                                    public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                        // Only an allowed quota replaces the grid list with
                                                        // the picker result and starts uploads; otherwise
                                                        // the result is not applied and a dialog shows the
                                                        // remaining-quota text from getMseContent.
                                                        if (companyUseNum.isCompanyUse()) {
                                                            if (adapterTfSdq != null) {
                                                                adapterTfSdq.setList(result);
                                                                adapterTfSdq.notifyDataSetChanged();
                                                            }
                                                            // Posting type 5 with the grid key makes setIdImage
                                                            // start this grid's uploads on the main thread.
                                                            EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(
                                                                    5, "energyPic"
                                                            ));
                                                        } else {
                                                            // The dialog's click listener is empty, so the
                                                            // dialog only informs and changes no state.
                                                            new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                @Override
                                                                public void setOnClickDialogListener(int i, Boolean b) {

                                                                }
                                                            }, YjwTools.getMseContent("surplusImageNum", companyUseNum.getCompanyNum()), "余量提示").show(getChildFragmentManager(), "CommitAllowingStateLoss");
                                                        }
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                                    } else {
                                        // The camera path mirrors the album path, except takeImage
                                        // is given the current list but no cap.
                                        ImageSelectUtils.takeImage(getActivity(), adapterTfSdq.getData(), new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                YjwTools.getCompanyUse(proConText, setResultSize(result, "pic"), "surplusImageNum", new CompanyUserListener() {
                                                    @Override
                                                    public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                        if (companyUseNum.isCompanyUse()) {
                                                            if (adapterTfSdq != null) {
                                                                adapterTfSdq.setList(result);
                                                                adapterTfSdq.notifyDataSetChanged();
                                                            }
                                                            EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(
                                                                    5, "energyPic"
                                                            ));
                                                        } else {
                                                            new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                @Override
                                                                public void setOnClickDialogListener(int i, Boolean b) {

                                                                }
                                                            }, YjwTools.getMseContent("surplusImageNum", companyUseNum.getCompanyNum()), "余量提示").show(getChildFragmentManager(), "CommitAllowingStateLoss");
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
                            // When any permission is refused nothing opens; only a toast is shown.
                            ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                        }
                    }
            );
        }
    };
    /**
     * 添加户型转图的回调
     */
    private GridImageAdapter.onAddPicClickListener onAddTfZtPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        // Same flow as the first grid, but results go to adapterTfZt and uploads are keyed
        // checkOutPic.
        @Override
        public void onAddPicClick() {
            SoulPermission.getInstance().checkAndRequestPermissions(
                    Permissions.build(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    , new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] allPermissions) {
                            //权限允许
                            new CheckOutVideoAndImageDialog(proConText, new TenantBillConfirmListener() {
                                @Override
                                public void confirm(String msg) {
                                    if (msg.equals("相册")) {
                                        ImageSelectUtils.selectImages(getActivity(), adapterTfZt.getSelectMax(), adapterTfZt.getData(), new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                // The same combined image count and the same
                                                // surplusImageNum key are used, so both image grids
                                                // are checked against one figure.
                                                YjwTools.getCompanyUse(proConText, setResultSize(result, "pic"), "surplusImageNum", new CompanyUserListener() {
                                                    @Override
                                                    public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                        if (companyUseNum.isCompanyUse()) {
                                                            if (adapterTfZt != null) {
                                                                adapterTfZt.setList(result);
                                                                adapterTfZt.notifyDataSetChanged();
                                                            }
                                                            EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(
                                                                    5, "checkOutPic"
                                                            ));
                                                        } else {
                                                            new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                @Override
                                                                public void setOnClickDialogListener(int i, Boolean b) {

                                                                }
                                                            }, YjwTools.getMseContent("surplusImageNum", companyUseNum.getCompanyNum()), "余量提示").show(getChildFragmentManager(), "CommitAllowingStateLoss");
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
                                                    public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                        if (companyUseNum.isCompanyUse()) {
                                                            if (adapterTfZt != null) {
                                                                adapterTfZt.setList(result);
                                                                adapterTfZt.notifyDataSetChanged();
                                                            }
                                                            EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(
                                                                    5, "checkOutPic"
                                                            ));
                                                        } else {
                                                            new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                @Override
                                                                public void setOnClickDialogListener(int i, Boolean b) {

                                                                }
                                                            }, YjwTools.getMseContent("surplusImageNum", companyUseNum.getCompanyNum()), "余量提示").show(getChildFragmentManager(), "CommitAllowingStateLoss");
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
                    }
            );
        }
    };

    /**
     * 添加视频的回调
     */
    private GridImageAdapter.onAddPicClickListener onAddTfZtSpPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        // Video flow: same permission and choice steps, but the picker selects videos and the
        // quota check uses surplusRoomVideoNum with only the video grid's count.
        @Override
        public void onAddPicClick() {
            SoulPermission.getInstance().checkAndRequestPermissions(
                    Permissions.build(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    , new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] allPermissions) {
                            //权限允许
                            new CheckOutVideoAndImageDialog(proConText, new TenantBillConfirmListener() {
                                @Override
                                public void confirm(String msg) {
                                    if (msg.equals("相册")) {
                                        ImageSelectUtils.selectVideos(getActivity(), adapterTfZtSp.getSelectMax(), adapterTfZtSp.getData(), new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                // The count sent is the video total from
                                                // setResultSize, e.g. 1 video in the grid plus 1
                                                // unchecked in the result gives 2.
                                                YjwTools.getCompanyUse(proConText, setResultSize(result, "video"), "surplusRoomVideoNum", new CompanyUserListener() {
                                                    @Override
                                                    public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                        if (companyUseNum.isCompanyUse()) {
                                                            if (adapterTfZtSp != null) {
                                                                adapterTfZtSp.setList(result);
                                                                adapterTfZtSp.notifyDataSetChanged();
                                                            }
                                                            EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(
                                                                    5, "checkOutVideo"
                                                            ));
                                                        } else {
                                                            new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                @Override
                                                                public void setOnClickDialogListener(int i, Boolean b) {

                                                                }
                                                            }, YjwTools.getMseContent("surplusRoomVideoNum", companyUseNum.getCompanyNum()), "余量提示").show(getChildFragmentManager(), "CommitAllowingStateLoss");
                                                        }
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onCancel() {
                                            }
                                        });
                                    } else {
                                        // Recording passes 30, the same figure as the duration
                                        // limit shown in the video title.
                                        ImageSelectUtils.takeVideo(getActivity(), adapterTfZtSp.getData(), 30, new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                YjwTools.getCompanyUse(proConText, setResultSize(result, "video"), "surplusRoomVideoNum", new CompanyUserListener() {
                                                    @Override
                                                    public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                        if (companyUseNum.isCompanyUse()) {
                                                            if (adapterTfZtSp != null) {
                                                                adapterTfZtSp.setList(result);
                                                                adapterTfZtSp.notifyDataSetChanged();
                                                            }
                                                            EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(
                                                                    5, "checkOutVideo"
                                                            ));
                                                        } else {
                                                            new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                @Override
                                                                public void setOnClickDialogListener(int i, Boolean b) {

                                                                }
                                                            }, YjwTools.getMseContent("surplusRoomVideoNum", companyUseNum.getCompanyNum()), "余量提示").show(getChildFragmentManager(), "CommitAllowingStateLoss");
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
                    }
            );
        }
    };
    //回调事件
    //1、户型迁出图回调事件
    OnItemClickListener onItemTfSdqClickListener = new OnItemClickListener() {
        // Previews only when the tapped item's mime type maps to 1, the branch the code marks as
        // photo preview; other types do nothing.
        @Override
        public void onItemClick(View v, int position) {
            // 外部预览图片
            List<LocalMedia> selectedData = adapterTfSdq.getData();
            // The size check stops an empty list from being indexed.
            if (selectedData.size() > 0) {
                LocalMedia media = selectedData.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                if (mimeType == 1) {
                    // 预览图片
                    MdUtils.getInstance().openPreviewPhoto(proConText, position, selectedData);
                }
            }
        }
    };
    //2、迁出照回调事件
    OnItemClickListener onItemTfZtClickListener = new OnItemClickListener() {
        // Same preview rule for the second image grid, using its own list so positions match.
        @Override
        public void onItemClick(View v, int position) {
            // 外部预览图片
            List<LocalMedia> selectedData = adapterTfZt.getData();
            if (selectedData.size() > 0) {
                LocalMedia media = selectedData.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                if (mimeType == 1) {
                    // 预览图片
                    MdUtils.getInstance().openPreviewPhoto(proConText, position, selectedData);
                }
            }
        }
    };
    //3、迁出视频回调事件
    OnItemClickListener onItemTfZtSpClickListener = new OnItemClickListener() {
        // In the video grid only mime type 2 reacts, playing the clip through PictureSelector.
        @Override
        public void onItemClick(View v, int position) {
            List<LocalMedia> selectedData = adapterTfZtSp.getData();
            if (selectedData.size() > 0) {
                LocalMedia media = selectedData.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mimeType) {
                    // Prefers the Android Q copy path when it is non-empty, otherwise the item's
                    // path, which after upload is the returned URL.
                    case 2:
                        // 预览视频
                        PictureSelector.create(JzTenantSubleaseSettlementVideoAndImageFragment.this).themeStyle(R.style.picture_default_style).externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                        break;
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        // Unregisters so upload events no longer reach this fragment after it is destroyed; the
        // check pairs with the one in initView.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Maps an event key to its grid list; any key other than energyPic or checkOutPic, including
     * checkOutVideo, falls through to the video grid.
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
