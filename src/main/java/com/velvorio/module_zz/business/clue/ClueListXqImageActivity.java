/*
 * Shows a clue's community photos in a four-column grid, lets the user add photos from the album
 * or camera, uploads them and reports the uploaded URLs back to the server. initView reads the
 * clue id and upload path from the intent, requests the stored photos through selectPictures and
 * creates the adapter. New picks pass a permission check and a quota check, then an EventBus event
 * of type 5 starts one upload per item. A successful upload marks its item checked and replaces
 * its path with the returned URL. On confirm only checked items are sent through mobileCallBack,
 * and onDestroy posts the final list as a sticky event, so the checked flag separates fresh
 * uploads from photos already stored on the server.
 */
package com.velvorio.module_zz.business.clue;

import android.Manifest;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.CompanyUserListener;
import com.velvorio.listeners.TenantBillConfirmListener;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.listeners.UpLoadImageListener;
import com.velvorio.module_all.adapter.GridImageDeleteAdapter;
import com.velvorio.module_all.dialog.CheckOutVideoAndImageDialog;
import com.velvorio.module_all.dialog.TenantDialogTwo;
import com.velvorio.module_all.event.CheckOutLandlordVideoAndImageEvent;
import com.velvorio.module_all.event.LandlordPicEvent;
import com.velvorio.module_all.listeners.LandlordListDecHzImageActivityController;
import com.velvorio.module_zz.model.ClueDetail;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.CompanyUseNum;
import com.velvorio.module_zz.model.LandRoomListDecImageAndVideoModel;
import com.velvorio.module_zz.model.LandRoomListDecImageAndVideoResultModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.net.ResultCallback;
import com.velvorio.tools.FullyGridLayoutManager;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ImageSelectUtils;
import com.velvorio.tools.MdUtils;
import com.velvorio.tools.OssUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.YjwTools;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lzy.okgo.model.HttpParams;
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
 * Acts as its own EventBus subscriber: upload start, end and failure, and the start of a batch
 * upload, are all posted as CheckOutLandlordVideoAndImageEvent and handled in setIdImage on the
 * main thread.
 */
public class ClueListXqImageActivity extends BaseActivity implements LandlordListDecHzImageActivityController, View.OnClickListener {
    private static final String TAG = "ClueListXqImageActivity";
    private LinearLayout commenBackBtn;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private RoundTextView checkOutSureRt;
    private RecyclerView rvXq;
    //最多可选的图片数
    private int maxXq = 4;
    /**
     * Holds the grid's LocalMedia list, the one piece of state everything here shares: checked
     * marks an item uploaded in this session, path holds either a stored server URL or the
     * uploaded URL, and onDestroy publishes the list.
     */
    private GridImageDeleteAdapter adapterXq;
    /**
     * Collects the URLs sent on confirm. It is cleared on each confirm, so only the currently
     * checked items are sent.
     */
    private List<LandRoomListDecImageAndVideoModel.UrlsDTO> urlsDTOS = new ArrayList<>();
    /**
     * Clue id from the intent; sent with the detail request, with each deletion and with the
     * confirm request, and attached to the event posted on destroy.
     */
    private String cluesId;
    /**
     * Replaced in initView by the intent extra and passed unchanged to every OssUtils upload, so
     * the empty default only lasts until then.
     */
    private String picPath = "";

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("小区照片");
        // Registration is guarded because EventBus throws when the same subscriber registers
        // twice; it must be in place before any upload so that event types 1 to 5 reach
        // setIdImage.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        picPath = getIntent().getStringExtra("picPath");
        cluesId = getIntent().getStringExtra("cluesId");
        commenBackBtn = findViewById(R.id.commen_back_btn);
        activityTitle = findViewById(R.id.activity_title);
        llRightButton = findViewById(R.id.ll_right_button);
        ivRightBotton = findViewById(R.id.iv_right_botton);
        tvRightButton = findViewById(R.id.tv_right_button);
        checkOutSureRt = findViewById(R.id.check_out_sure_rt);

        rvXq = findViewById(R.id.rv_xq);
        //小区附件
        FullyGridLayoutManager managerXq = new FullyGridLayoutManager(this, 4,
                GridLayoutManager.VERTICAL, false);
        rvXq.setLayoutManager(managerXq);

        //全局设置点击事件
        setOnclickListeners(this, checkOutSureRt);

        // Starts the request for the stored photos; its callback replaces the adapter's list when
        // the response arrives.
        selectPictures(3);

        // Creates adapterXq, which the upload, delete, confirm and destroy paths all read.
        initAdapter();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_clue_list_xq_image;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Only the confirm button is wired in initView, so this is the one branch.
        if (viewId == R.id.check_out_sure_rt) {
            List<LandRoomListDecImageAndVideoModel.UrlsDTO> picUrlsDTOSList = new ArrayList<>();
            // Clearing first keeps repeated taps from sending the same URLs twice.
            urlsDTOS.clear();
            //小区附件
            if (adapterXq.getData().size() > 0) {
                for (int i = 0; i < adapterXq.getData().size(); i++) {
                    // Only items uploaded in this session are checked; items loaded from the
                    // server stay unchecked and are not re-sent. Example: two stored photos plus
                    // one new upload give a request with one URL of type 3.
                    if (adapterXq.getData().get(i).isChecked()) {
                        LandRoomListDecImageAndVideoModel.UrlsDTO urlsDTO = new LandRoomListDecImageAndVideoModel.UrlsDTO();
                        urlsDTO.setType(3);
                        urlsDTO.setUrl(adapterXq.getData().get(i).getPath());
                        picUrlsDTOSList.add(urlsDTO);
                    }
                }
                if (picUrlsDTOSList.size() > 0) {
                    Logger.d("你的值0 = " + new Gson().toJson(picUrlsDTOSList));
                    urlsDTOS.addAll(picUrlsDTOSList);
                }
            }

            Logger.d("你的值3 = " + new Gson().toJson(urlsDTOS));

            // With nothing checked there is nothing to report, so the screen closes without a
            // request.
            if (urlsDTOS == null || urlsDTOS.size() <= 0) {
                finish();
                return;
            }

            // fileType 20, main 2 and type 3 on each URL are the values this request sends for a
            // clue's community photos; the screen closes only when the server answers code 200.
            LandRoomListDecImageAndVideoModel model = new LandRoomListDecImageAndVideoModel();
            model.setFileType(20);
            model.setId(cluesId);
            model.setMain(2);
            model.setUrls(urlsDTOS);

            mobileCallBack(model);
        }

    }

    @Override
    public void initAdapter() {
        adapterXq = new GridImageDeleteAdapter(this, onAddXqPicClickListener, R.layout.gv_filter_image);
        // Caps how many pictures the picker and grid allow, using maxXq.
        adapterXq.setSelectMax(maxXq);
        rvXq.setAdapter(adapterXq);
        adapterXq.setOnItemClickListener(onItemXqClickListener);
        adapterXq.setDeleteOnClickListener(new GridImageDeleteAdapter.DeleteOnClickListener() {
            @Override
            public void clickListener(int position, View v) {
                // Deleting needs the clues_pic_update_delete permission; without it the item stays
                // and only a toast is shown.
                if (!checkPermission("|clues_pic_update_delete|")) {
                    ToasterUtils.show(getString(R.string.auth_tip));
                    return;
                }
                // An unchecked item came from the server, so it is also deleted there; a checked
                // one is a new upload and only leaves the list, its URL simply never being sent.
                if (!adapterXq.getData().get(position).isChecked()) {
                    //请求网络删除文件
                    delPicTenants(position, adapterXq.getData().get(position).getId(), 1);
                }
                // The item leaves the grid at once, whatever the server answers, so a failed
                // server deletion still disappears from view until the next load.
                freshDeleteImg(position, adapterXq);
            }
        });
    }

    @Override
    public void uploadIdImg(int position, String msg, String mPath) {
        // Uploads the file at mPath and, on success, turns the item at position into an uploaded
        // entry; the item is found by index, so position must still point at the same item when
        // the callback fires.
        OssUtils.upLoadImage(this, picPath, mPath, new UpLoadImageListener() {
            @Override
            public void onFinish() {
                // Start and end go through EventBus so the progress dialog is shown and removed on
                // the main thread by setIdImage.
                EventBus.getDefault().post(new CheckOutLandlordVideoAndImageEvent(2));
            }

            @Override
            public void onBefore() {
                EventBus.getDefault().post(new CheckOutLandlordVideoAndImageEvent(1));
            }

            @Override
            public void onSucceess(String mUrlList) {
                LocalMedia media = new LocalMedia();
                media.setPath(mUrlList);
                // Only the xq tag is handled; any other tag leaves the list unchanged.
                if (msg.equals("xq")) {
                    // Marking it checked is what makes onClick include this URL and makes the
                    // delete handler skip the server call.
                    adapterXq.getData().get(position).setChecked(true);
                    adapterXq.getData().get(position).setPath(mUrlList);
                    adapterXq.getData().get(position).setMimeType("image/jpeg");
                }
            }

            @Override
            public void onFailed() {
                // A failure only toasts; the item stays unchecked, keeps its local path and is not
                // sent on confirm.
                EventBus.getDefault().post(new CheckOutLandlordVideoAndImageEvent(4));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIdImage(CheckOutLandlordVideoAndImageEvent event) {
        if (event.getType() == 1) {
            showProgressDialog();
        } else if (event.getType() == 2) {
            removeProgressDialog();
        } else if (event.getType() == 3) {
            if (event.getMsg().equals("xq")) {
                adapterXq.getData().get(event.getPosition()).setPath(event.getUrl());
                adapterXq.getData().get(event.getPosition()).setChecked(true);
                adapterXq.getData().get(event.getPosition()).setMimeType("image/jpeg");
            }
        } else if (event.getType() == 4) {
            ToasterUtils.show("上传图片失败");
        } else if (event.getType() == 5) {
            //开始上传之前的轮循上传所以图片
            if (event.getMsg().equals("xq")) {
                if (adapterXq.getData() != null && adapterXq.getData().size() > 0) {
                    for (int i = 0; i < adapterXq.getData().size(); i++) {
                        String mPath;
                        // Prefers the compressed file when the picker produced one, else the
                        // file's real path on the device.
                        if (adapterXq.getData().get(i).isCompressed()) {
                            mPath = adapterXq.getData().get(i).getCompressPath();
                        } else {
                            mPath = adapterXq.getData().get(i).getRealPath();
                        }
                        // Each item with a path starts its own upload, so several uploads can run
                        // at once and each one shows and removes the progress dialog.
                        if (mPath != null) {
                            uploadIdImg(i, "xq", mPath);
                        }
                    }
                }
            }
        }
    }


    @Override
    public void selectPictures(int picType) {
        // Rebuilds the grid from the clue detail's community photo list; each item gets its index
        // as position, the server URL as path, the server id as a number and an image MIME type so
        // that tapping it opens the preview.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("cluesId", cluesId);
        HttpUtils.post(mContext, HttpUrl.cluesDetail(), params, new ResultCallback<ClueDetail>(mContext) {
            @Override
            public void onResult(ClueDetail tenantsPicturesInfo) {
                adapterXq.setSelectMax(maxXq);
                List<LocalMedia> localChoices = new ArrayList<>();
                for (int i = 0; i < tenantsPicturesInfo.getCommunityPic().size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPosition(i);
                    localMedia.setPath(tenantsPicturesInfo.getCommunityPic().get(i).getPictureUrl());
                    // Long.parseLong throws NumberFormatException if the server id is not a
                    // decimal number.
                    localMedia.setId(Long.parseLong(tenantsPicturesInfo.getCommunityPic().get(i).getId()));
                    localMedia.setMimeType("image/jpeg");
                    localChoices.add(localMedia);
                }
                // The whole list is replaced, so whatever the grid held before is dropped.
                adapterXq.setList(localChoices);
                adapterXq.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void delPicTenants(int position, long idPicture, int picType) {
        HttpParams params = new HttpParams();
        // Sends the picture id, a fixed picType of 3 and the clue id.
        params.put("id", idPicture);
        params.put("picType", 3);
        params.put("cluesId", cluesId);
        HttpUtils.post(this, HttpUrl.delCluePic(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d("删除房间图片视频相关 = " + data);
                CommonWorkResult commoWorkResult = GsonUtils.parseFromJson(data, CommonWorkResult.class);
                // Only an unparseable response is reported; the caller has already removed the
                // item from the grid.
                if (commoWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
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

    public void freshDeleteImg(int pos, GridImageDeleteAdapter mAdapter) {
        // Removes one item and refreshes the rest, and a pos of -1 or past the end does nothing.
        // Example: with 4 items and pos 1 the list drops to 3, item 1 is reported removed and a
        // change is signalled from position 1 over 3 items so the shifted items rebind.
        if (pos != -1 && mAdapter.getData().size() > pos) {
            mAdapter.getData().remove(pos);
            mAdapter.notifyItemRemoved(pos);
            mAdapter.notifyItemRangeChanged(pos, mAdapter.getData().size());
        }
    }

    @Override
    public void setLocalMediaList(List<LandRoomListDecImageAndVideoResultModel.DataDTO.PicListDTO> picList, int picType) {
        List<LocalMedia> localChoices = new ArrayList<>();
        localChoices.clear();
        for (int i = 0; i < picList.size(); i++) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPosition(i);
            localMedia.setPath(picList.get(i).getPictureUrl());
            localMedia.setId(Long.parseLong(picList.get(i).getId()));

            localChoices.add(localMedia);
        }
        if (picType == 3) {
            adapterXq.setList(localChoices);
            adapterXq.notifyDataSetChanged();
        }
    }

    @Override
    public void mobileCallBack(LandRoomListDecImageAndVideoModel landRoomListDecImageAndVideoModels) {
        // Posts the model as a JSON body; the server's message is shown either way, and the
        // activity finishes only on code 200, so on other codes the user stays and can confirm
        // again.
        HttpUtils.post(this, HttpUrlW.mobileCallBack(), new Gson().toJson(landRoomListDecImageAndVideoModels), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String data) {
                Logger.d("手机端上传oss后回调 = " + data);
                CommonWorkResult workResult = GsonUtils.parseFromJson(data, CommonWorkResult.class);
                if (workResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(workResult.getMessage());
                if ("200".equals(workResult.getCode())) {
                    finish();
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


    //短视频数量
    private int companyUseVideo = 0;
    //照片数量
    private int companyUsePic = 0;

    /**
     * Counts how many pictures the selection would use, for the quota check. For pic the count
     * restarts at the current grid size and adds one per unchecked result item: 2 items in the
     * grid and a result of 3 with 1 checked give 2 + 2 = 4. The video count is never reset, so it
     * accumulates across calls.
     */
    private int setResultSize(List<LocalMedia> result, String msg) {
        if (msg.equals("video")) {
            Logger.d("============= 数据据1 = " + companyUseVideo);
        } else if (msg.equals("pic")) {
            companyUsePic = adapterXq.getData().size();
            Logger.d("============= 数据据1 = " + companyUsePic);
        }
        for (int i = 0; i < result.size(); i++) {
            if (!result.get(i).isChecked()) {
                if (msg.equals("video")) {
                    companyUseVideo += 1;
                } else {
                    companyUsePic += 1;
                }
            }
        }
        if (msg.equals("video")) {
            Logger.d("============= 数据据2 = " + companyUseVideo);
            return companyUseVideo;
        } else {
            Logger.d("============= 数据据2 = " + companyUsePic);
            return companyUsePic;
        }
    }

    /**
     * 选择小区照片的点击事件
     */
    private GridImageDeleteAdapter.onAddPicClickListener onAddXqPicClickListener = new GridImageDeleteAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            //先检测权限，成功后再去选择
            String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(permissions), new CheckRequestPermissionsListener() {
                @Override
                public void onAllPermissionOk(Permission[] allPermissions) {
                    //弹出+点击拍摄弹框
                    CheckOutVideoAndImageDialog checkOutVideoAndImageDialog = new CheckOutVideoAndImageDialog(ClueListXqImageActivity.this, new TenantBillConfirmListener() {
                        @Override
                        public void confirm(String msg) {
                            // The dialog reports the choice as text; "相册" picks from the album and
                            // any other value takes a photo.
                            if (msg.equals("相册")) {//选照片
                                // The remaining maximum and the current list are handed to the
                                // picker as the existing selection, and its result replaces the
                                // list below rather than being appended.
                                ImageSelectUtils.selectImages(ClueListXqImageActivity.this, adapterXq.getSelectMax(), adapterXq.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(final List<LocalMedia> result) {
                                        // The count from setResultSize is checked against the
                                        // surplusImageNum quota before the grid changes or any
                                        // upload starts.
                                        YjwTools.getCompanyUse(getApplicationContext(), setResultSize(result, "pic"), "surplusImageNum", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                // Within quota, the result becomes the grid and the
                                                // type 5 event starts uploading every item in it.
                                                if (companyUseNum.isCompanyUse()) {
                                                    if (adapterXq != null) {
                                                        adapterXq.setList(result);
                                                        adapterXq.notifyDataSetChanged();
                                                    }
                                                    EventBus.getDefault().post(new CheckOutLandlordVideoAndImageEvent(5, "xq"));
                                                } else {
                                                    // Over quota, a notice dialog of type 31 shows the
                                                    // remaining amount; the result is dropped and
                                                    // confirming the dialog does nothing.
                                                    TenantDialogTwo tenantDialogtwo = new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int type, Boolean ifSure) {
                                                            if (ifSure) {

                                                            }
                                                        }
                                                    }, YjwTools.getMseContent("surplusImageNum", companyUseNum.getCompanyNum()), "余量提示");
                                                    tenantDialogtwo.show(getSupportFragmentManager(), "CommitAllowingStateLoss");
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            } else {//拍摄
                                // The camera path follows the album path: the same quota check,
                                // list replacement and type 5 upload.
                                ImageSelectUtils.takeImage(ClueListXqImageActivity.this, adapterXq.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(final List<LocalMedia> result) {
                                        YjwTools.getCompanyUse(getApplicationContext(), setResultSize(result, "pic"), "surplusImageNum", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                if (companyUseNum.isCompanyUse()) {
                                                    if (adapterXq != null) {
                                                        adapterXq.setList(result);
                                                        adapterXq.notifyDataSetChanged();
                                                    }
                                                    EventBus.getDefault().post(new CheckOutLandlordVideoAndImageEvent(5, "xq"));
                                                } else {
                                                    TenantDialogTwo tenantDialogTwo = new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int type, Boolean ifSure) {
                                                            if (ifSure) {

                                                            }
                                                        }
                                                    }, YjwTools.getMseContent("surplusImageNum", companyUseNum.getCompanyNum()), "余量提示");
                                                    tenantDialogTwo.show(getSupportFragmentManager(), "CommitAllowingStateLoss");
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
                    });
                    checkOutVideoAndImageDialog.show(getSupportFragmentManager(), "CheckOutVideoAndImageDialog");
                }

                @Override
                public void onPermissionDenied(Permission[] refusedPermissions) {
                    ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                }
            });
        }
    };
    /**
     * 图片点击事件
     * position：是点击第几个图片
     */
    OnItemClickListener onItemXqClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            //小区照片
            List<LocalMedia> selectList = adapterXq.getData();
            if (selectList.size() > 0) {
                //通过 mimeType 判断
                int mimeType = PictureMimeType.getMimeType(selectList.get(position).getMimeType());
                switch (mimeType) {
                    case PictureConfig.TYPE_IMAGE: {
                        MdUtils.getInstance().openPreviewPhoto(mContext, position, selectList);
                    }
                    break;
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        LandlordPicEvent landlordPicEvent = new LandlordPicEvent();
        landlordPicEvent.setCluesId(cluesId);
        landlordPicEvent.setType(3);//小区照片
        // A null list is sent as an empty one, so subscribers always get a list.
        if (adapterXq.getData() == null) {
            List<LocalMedia> list = new ArrayList<>();
            landlordPicEvent.setXqPics(list);
        } else {
            landlordPicEvent.setXqPics(adapterXq.getData());
        }
        EventBus.getDefault().postSticky(landlordPicEvent);
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
