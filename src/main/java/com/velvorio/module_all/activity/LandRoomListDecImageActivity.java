/*
 * Manages the pictures and videos of one room or house. Existing items are fetched from the
 * server, and new ones are picked or recorded, uploaded to OSS, and their URLs are posted to the
 * server. Removed items are deleted on the server. Adding runs as a chain of EventBus events
 * handled by setIdImage: type 5 starts one upload per local file, OSS callbacks post 1 and 2
 * around each upload and 4 on failure, and type 3 is posted once every queued upload has
 * succeeded. Type 3 submits the URLs and then reloads the grid. A row's checked flag marks a file
 * uploaded in this session, and pathList with index track the running batch.
 */
package com.velvorio.module_all.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.velvorio.module_all.body.DelPicBody;
import com.velvorio.module_all.dialog.CheckOutVideoAndImageDialog;
import com.velvorio.module_all.dialog.TenantDialogTwo;
import com.velvorio.module_all.event.LandRoomListDecImageAndVideoEvent;
import com.velvorio.module_all.model.LandlordDetailsEventBusModel;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.CompanyUseNum;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.LandRoomListDecImageAndVideoModel;
import com.velvorio.module_zz.model.LandRoomListDecImageAndVideoResultModel;
import com.velvorio.module_zz.model.PictureSelectorModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlAll;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.FullyGridLayoutManager;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ImageSelectUtils;
import com.velvorio.tools.MdUtils;
import com.velvorio.tools.OssUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.YjwTools;
import com.velvorio.view.PermissionDescPop;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.huawei.hms.framework.common.ContextCompat;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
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

public class LandRoomListDecImageActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "LandRoomListDecImageAct";
    private TextView activityTitle;
    private LinearLayout commenBackBtn;
    private ImageView commenBackIv;
    private RelativeLayout commendTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private RecyclerView tfSdqRv;
    private RecyclerView tfZtSpRv;
    private RoundTextView checkOutSureRt;
    private GridImageDeleteAdapter adapterTfSdq;
    private GridImageDeleteAdapter adapterTfZtSp;
    private List<LandRoomListDecImageAndVideoModel.UrlsDTO> urlsDTOS=new ArrayList<>();
    /**
     * Limit for the picture grid, also passed to the album picker through getSelectMax as the most
     * it may return.
     */
    private int maxTfSdq = 12;
    /**
     * Limit for the video grid, used the same way by the video album picker.
     */
    private int maxTfZtSp = 3;
    /**
     * Owner id from the intent. It is sent as roomId or houseId when listing, as the owner slot of
     * a delete body, and as the model id when URLs are submitted.
     */
    private String id="";
    private String companyId="";
    /**
     * "room" selects the room endpoints, delete code 2 and file type 2; any other value selects
     * the house ones with 1. It comes from getStringExtra, which yields null when the extra is
     * absent, and every use calls equals on it, so callers must supply it.
     */
    private String type="";
    private int businessType;
    /**
     * OSS folder prefix for uploads, built from companyId in initData; it stays empty until then.
     */
    private String picPath="";
    /**
     * Set after a complete video batch has uploaded and never cleared in this class; the video
     * branch of the type 3 event submits only while it is true.
     */
    boolean isUpdate=false;
    private PermissionDescPop permissionDescPop;
    /**
     * Paths queued in the current upload batch. Its size is the number of successful uploads
     * needed before the batch is submitted. One list serves both grids, and starting either batch
     * clears it.
     */
    private List<String> pathList = new ArrayList<>();
    /**
     * Number of uploads that have succeeded in the current batch; reset to 0 whenever a batch
     * starts.
     */
    private int index;

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("添加图片");

        // Extras are read before initData runs, because its first requests and the OSS folder
        // already use id, type and companyId.
        id=getIntent().getStringExtra("id");
        companyId=getIntent().getStringExtra("companyId");
        type=getIntent().getStringExtra("type");
        businessType=getIntent().getIntExtra("businessType",0);
        commendTitle =findViewById(R.id.commend_title);
        commenBackBtn =findViewById(R.id.commen_back_btn);
        commenBackIv =findViewById(R.id.commen_back_iv);
        activityTitle =findViewById(R.id.activity_title);
        llRightButton =findViewById(R.id.ll_right_button);
        ivRightBotton =findViewById(R.id.iv_right_botton);
        tvRightButton =findViewById(R.id.tv_right_button);
        tfSdqRv =findViewById(R.id.tf_sdq_rv);
        tfZtSpRv =findViewById(R.id.tf_zt_sp_rv);
        checkOutSureRt =findViewById(R.id.check_out_sure_rt);
        // This ContextCompat returns a boolean, so the explanation popup is shown when the camera
        // or the storage write permission is missing. The request below runs in every case and
        // dismisses the popup once the user has answered.
        if (!ContextCompat.checkSelfPermission(this,Manifest.permission.CAMERA)
                || !ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            permissionDescPop = new PermissionDescPop(this,6);
            new XPopup.Builder(this)
                    .isCenterHorizontal(true)
                    .asCustom(permissionDescPop)
                    .show();
        }
        SoulPermission.getInstance().checkAndRequestPermissions(
                Permissions.build(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                ), new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        if (permissionDescPop!=null && permissionDescPop.isShow()){
                            permissionDescPop.dismiss();
                        }
                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                        if (permissionDescPop!=null && permissionDescPop.isShow()){
                            permissionDescPop.dismiss();
                        }
                        // Denial only shows a notice; the screen stays open, and each add button
                        // requests the permissions again before opening a picker.
                        ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                    }
                });

        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_out_sure_rt:
                // Uploads and deletions are sent as they happen, so confirming only closes the
                // screen; onDestroy then reports the cover path.
                finish();
                break;
            case R.id.ll_right_button:
                // The cover editor receives the current picture rows as a sticky event, so it can
                // read them after it has started. A RESULT_OK for request 101 reloads the pictures
                // in onActivityResult.
                if (adapterTfSdq.getData().size()>0){
                    EventBus.getDefault().postSticky(new PictureSelectorModel("修改首图",adapterTfSdq.getData()));
                    startActivityForResult(new Intent(this, LandRoomListDecImageUpdateActivity.class)
                            .putExtra("type",type),101);
                }else {
                    ToasterUtils.show("请添加图片");
                }
                break;
        }
    }

    private void initData() {
        // Turns the header's right-hand button into the cover-picture action handled in onClick.
        llRightButton.setVisibility(View.VISIBLE);
        tvRightButton.setVisibility(View.VISIBLE);
        tvRightButton.setText("修改首图");
        setOnclickListeners(this,checkOutSureRt,llRightButton);
        initAdapter();
        // EventBus throws when the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must be set before any upload starts, because uploadIdImg passes it to OssUtils as the
        // target folder.
        picPath="qfkj/images/dev/app/company_"+companyId+"/";
        // Two independent requests fill the picture grid (picType 1) and the video grid (picType
        // 2); each one shows and hides the progress dialog on its own.
        selectListPic(1);
        selectListPic(2);
    }

    private void initAdapter() {
        // Both grids use four columns and the same item layout; only the add icon differs for the
        // video grid.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        tfSdqRv.setLayoutManager(manager);
        adapterTfSdq = new GridImageDeleteAdapter(this, onAddTfSdqPicClickListener, R.layout.gv_filter_image);
        adapterTfSdq.setSelectMax(maxTfSdq);
        adapterTfSdq.setOnItemClickListener(onItemTfSdqClickListener);
        tfSdqRv.setAdapter(adapterTfSdq);
        adapterTfSdq.setDeleteOnClickListener(new GridImageDeleteAdapter.DeleteOnClickListener() {
            @Override
            public void clickListener(int position, View v) {
                // Deletion needs this permission code; without it the row stays and a notice is
                // shown.
                if (checkPermission("|agent_other_image_delete_update|")) {
                    // A checked item was uploaded in this session and has no server id yet, so only
                    // unchecked items (loaded from the server) get a delete request. The id is read
                    // before the row is removed below, because after removal the position would
                    // point at a different item.
                    if (!adapterTfSdq.getData().get(position).isChecked()) {
                        delPic(adapterTfSdq.getData().get(position).getId(),1);
                    }
                    // A stale position is ignored. notifyItemRangeChanged rebinds the rows after
                    // the removed one so each row holds its new index; removing index 2 of five
                    // rows rebinds the two rows that are now at 2 and 3.
                    if (position != RecyclerView.NO_POSITION && adapterTfSdq.getData().size() > position) {
                        adapterTfSdq.getData().remove(position);
                        adapterTfSdq.notifyItemRemoved(position);
                        adapterTfSdq.notifyItemRangeChanged(position, adapterTfSdq.getData().size());
                    }
                } else {
                    ToasterUtils.show(getString(R.string.auth_tip));
                }

            }
        });

        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        tfZtSpRv.setLayoutManager(manager1);
        adapterTfZtSp = new GridImageDeleteAdapter(this, onAddTfZtSpPicClickListener, R.layout.gv_filter_image);
        adapterTfZtSp.setSelectMax(maxTfZtSp);
        adapterTfZtSp.setAddIcon(R.mipmap.icon_add_video);
        adapterTfZtSp.setOnItemClickListener(onItemTfZtSpClickListener);
        tfZtSpRv.setAdapter(adapterTfZtSp);
        // Video deletion follows the same rules as picture deletion, with its own permission code
        // and picType 2.
        adapterTfZtSp.setDeleteOnClickListener((position, v1) -> {
            if (checkPermission("|delete_agent_housing_video|")) {
                if (!adapterTfZtSp.getData().get(position).isChecked()) {
                    delPic(adapterTfZtSp.getData().get(position).getId(),2);
                }
                if (position != RecyclerView.NO_POSITION && adapterTfZtSp.getData().size() > position) {
                    adapterTfZtSp.getData().remove(position);
                    adapterTfZtSp.notifyItemRemoved(position);
                    adapterTfZtSp.notifyItemRangeChanged(position, adapterTfZtSp.getData().size());
                }
            } else {
                ToasterUtils.show(getString(R.string.auth_tip));
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The previous screen receives a sticky finish event that carries a thumbnail path. The
        // first video wins over the first picture, and with neither the path is empty and typed as
        // a picture. The sticky post lets a subscriber that registers later still receive it.
        if (adapterTfZtSp.getData() != null && adapterTfZtSp.getData().size()>0){
            EventBus.getDefault().postSticky(new EventBusModel("finish","LandRoomListDecActivity",adapterTfZtSp.getData().get(0).getPath(),"video"));
        }else if (adapterTfSdq.getData() != null && adapterTfSdq.getData().size()>0){
            EventBus.getDefault().postSticky(new EventBusModel("finish","LandRoomListDecActivity",adapterTfSdq.getData().get(0).getPath(),"pic"));
        }else{
            EventBus.getDefault().postSticky(new EventBusModel("finish","LandRoomListDecActivity","","pic"));
        }
        // After unregistering, events posted by late upload callbacks no longer reach setIdImage.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Fetches the server list for one grid and replaces that grid's rows with it; picType 1 means
     * pictures and 2 means videos.
     */
    private void selectListPic(int picType) {
        String url="";
        if (type.equals("room")){
            url=HttpUrlAll.getRoomImageAndVideo();
        }else{
            url=HttpUrlAll.getHouseImageAndVideo();
        }
        HttpParams params=new HttpParams();
        params.put("picType",picType);
        if (type.equals("room")){
            params.put("roomId",id);
        }else{
            params.put("houseId",id);
        }

        // Before and Finished bracket the request with the progress dialog, whatever the outcome.
        HttpUtils.get(this, url, params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("获取房间图片视频列表 = "+result);
                LandRoomListDecImageAndVideoResultModel model = GsonUtils.parseFromJson(result,LandRoomListDecImageAndVideoResultModel.class);
                // A null parse result and a non-200 code both stop here with a notice, leaving the
                // grid as it was.
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }else if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                if ("200".equals(model.getCode())) {
                    if (picType == 1){
                        List<LocalMedia> images = new ArrayList<>();
                        // Each server item becomes a row with its URL as path and its server id
                        // parsed as a long, which throws if the id is not a decimal number. These
                        // rows stay unchecked, so deleting one sends a request and the submit step
                        // skips them.
                        for (int i = 0; i < model.getData().getPicList().size(); i++) {
                            LocalMedia image = new LocalMedia();
                            image.setPosition(i);
                            image.setPath(model.getData().getPicList().get(i).getPictureUrl());
                            image.setId(Long.parseLong(model.getData().getPicList().get(i).getId()));
                            images.add(image);
                        }
                        adapterTfSdq.setList(images);
                        if (images.size()>0){
                            // The cover label is only set when at least one picture came back.
                            adapterTfSdq.setFirstImage("设置首图");
                        }
                        adapterTfSdq.notifyDataSetChanged();
                    }else if (picType == 2){
                        List<LocalMedia> images = new ArrayList<>();
                        for (int i = 0; i < model.getData().getPicList().size(); i++) {
                            LocalMedia image = new LocalMedia();
                            image.setPosition(i);
                            image.setPath(model.getData().getPicList().get(i).getPictureUrl());
                            image.setId(Long.parseLong(model.getData().getPicList().get(i).getId()));
                            // The mime type lets the video item click listener recognise the row
                            // as a video and open the player.
                            image.setMimeType("video/mp4");
                            images.add(image);
                        }
                        adapterTfZtSp.setList(images);
                        adapterTfZtSp.notifyDataSetChanged();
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
     * Builds the delete body from the row's server id and the owner id. For a room the owner id
     * goes in the third argument with 2 last; for a house it goes in the second with 1 last.
     */
    private void delPic(long id1,int picType) {
        DelPicBody body;
        if (type.equals("room")){
            body=new DelPicBody(id1,null,id,2);
        }else{
            body=new DelPicBody(id1,id,null,1);
        }

        HttpUtils.post(this, HttpUrlAll.delImage(), new Gson().toJson(body), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("删除房间图片视频相关 = "+result);
                CommonWorkResult model = GsonUtils.parseFromJson(result,CommonWorkResult.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (type.equals("room")){
                    EventBus.getDefault().post(new LandlordDetailsEventBusModel("refresh","RoomPic"));
                }else{
                    EventBus.getDefault().post(new LandlordDetailsEventBusModel("refresh","HousePic"));
                }
            }

            @Override
            public void Before() {
                // No dialog is shown once the activity is finishing, so a dialog is not attached
                // to a window that is going away.
                if (!isFinishing()){
                    showProgressDialog();
                }
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * 上传到oss后把文件地址提交给服务端
     */
    private void mobileCallBack(LandRoomListDecImageAndVideoModel dto,int picType) {
        HttpUtils.post(this, HttpUrlAll.addImage(), new Gson().toJson(dto), new HttpCallBack() {
            @Override
            public void OnFailed() {
                removeProgressDialog();
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("手机端上传oss后回调 = " + result);
                // The dialog is removed on both outcomes before parsing, and Finished removes it
                // again, so a dialog left from several uploads still goes away.
                removeProgressDialog();
                CommonWorkResult model = GsonUtils.parseFromJson(result,CommonWorkResult.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(model.getMessage());
                // Only a 200 reloads the grid. The reload swaps the checked local rows for server
                // rows that carry ids, so a later delete of them reaches the server.
                if ("200".equals(model.getCode())) {
                    selectListPic(picType);
                }
                // The refresh event is posted for any parsed response, even one whose code is not
                // 200.
                if (type.equals("room")){
                    EventBus.getDefault().post(new LandlordDetailsEventBusModel("refresh","RoomPic"));
                }else{
                    EventBus.getDefault().post(new LandlordDetailsEventBusModel("refresh","HousePic"));
                }
            }

            @Override
            public void Before() {
                if (!isFinishing()){
                    showProgressDialog();
                }
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * 图片上传
     *
     * @param path
     */
    private void uploadIdImg(int position,String msg,String path,int picType) {
        // Nothing happens for a null path or for one that is already an http or https URL.
        if (path != null && !isHttpOrHttps(path)) {
            // Each file goes into the picPath folder. The callbacks post events instead of
            // touching the views, and setIdImage handles those events on the main thread.
            OssUtils.upLoadImage(LandRoomListDecImageActivity.this, picPath, path, new UpLoadImageListener() {
                @Override
                public void onFinish() {
                    EventBus.getDefault().post(new LandRoomListDecImageAndVideoEvent(2));
                }

                @Override
                public void onBefore() {
                    EventBus.getDefault().post(new LandRoomListDecImageAndVideoEvent(1));
                }

                @Override
                public void onSucceess(String result) {
                    Logger.d(result);
                    // The returned value must be a full URL; anything else shows a notice and does
                    // not count towards the batch.
                    if (!isHttpOrHttps(result)) {
                        ToasterUtils.show("返回图片路径异常，请重新上传");
                        return;
                    }else{
                        if (picType==1){
                            LocalMedia localMedia=new LocalMedia();
                            localMedia.setPath(result);
                            // The row at position, fixed when the batch started, is marked checked
                            // and given the remote URL, so the submit step picks it up and
                            // isHttpOrHttps skips it in any later batch. The row must still sit at
                            // that index when this callback runs.
                            adapterTfSdq.getData().get(position).setChecked(true);
                            adapterTfSdq.getData().get(position).setPath(result);
                            adapterTfSdq.getData().get(position).setMimeType("image/jpeg");
                            // The batch is submitted when the success count reaches the queued
                            // count. With three local pictures queued, the third success makes
                            // index 3 and posts type 3 once. A failed upload never increments
                            // index, so that batch is not submitted.
                            index++;
                            if (index==pathList.size()){
                                Logger.d("=================== 你进来了几次 "+index+" ==== "+pathList.size());
                                EventBus.getDefault().post(new LandRoomListDecImageAndVideoEvent(3,"energyPic"));
                            }
                        }else{
                            LocalMedia localMedia=new LocalMedia();
                            localMedia.setPath(result);
                            adapterTfZtSp.getData().get(position).setChecked(true);
                            adapterTfZtSp.getData().get(position).setPath(result);
                            adapterTfZtSp.getData().get(position).setMimeType("video/mp4");
                            index++;
                            // Same completion rule for videos; only the video branch marks
                            // isUpdate, which the video submit branch checks.
                            if (index==pathList.size()){
                                EventBus.getDefault().post(new LandRoomListDecImageAndVideoEvent(3,"checkOutVideo"));
                                isUpdate=true;
                            }
                        }
                    }

                }

                @Override
                public void onFailed() {
                    // A failure posts type 4, which hides the progress dialog and shows a notice.
                    EventBus.getDefault().post(new LandRoomListDecImageAndVideoEvent(4));
                }
            });
        }
    }

    /**
     * Dispatches the upload events on the main thread, whatever thread posted them. Type 1 and 2
     * show and hide progress, 3 submits a finished batch, 4 reports a failed upload and 5 starts a
     * batch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIdImage(LandRoomListDecImageAndVideoEvent event) {
        if (event.getType() == 1) {
            showProgressDialog();
        } else if (event.getType() == 2) {
            removeProgressDialog();
        } else if (event.getType() == 3) {
            // Type 3 and 5 events need a message; every post of them in this class passes
            // energyPic or checkOutVideo.
            if (event.getMsg().equals("energyPic")){
                // The submit body holds file type 2 for a room or 1 otherwise, the owner id, and
                // one entry of URL type 1 per checked picture row.
                LandRoomListDecImageAndVideoModel model=new LandRoomListDecImageAndVideoModel();
                if (type.equals("room")){
                    model.setFileType(2);
                }else{
                    model.setFileType(1);
                }
                model.setId(id);
                List<LandRoomListDecImageAndVideoModel.UrlsDTO> list=new ArrayList<>();
                if (adapterTfSdq.getData().size()>0){
                    for (int i = 0; i < adapterTfSdq.getData().size(); i++) {
                        if (adapterTfSdq.getData().get(i).isChecked()){
                            LandRoomListDecImageAndVideoModel.UrlsDTO dto=new LandRoomListDecImageAndVideoModel.UrlsDTO();
                            dto.setType(1);
                            dto.setUrl(adapterTfSdq.getData().get(i).getPath());
                            list.add(dto);
                        }
                    }
                    // Nothing is sent when no row is checked.
                    if (list.size()>0){
                        model.setUrls(list);
                        mobileCallBack(model,1);
                        Logger.d("你的值 = "+new Gson().toJson(list));
                    }
                }

            }else if (event.getMsg().equals("checkOutVideo")){
                // Same body for videos with URL type 2; it is only sent while isUpdate is true.
                LandRoomListDecImageAndVideoModel model=new LandRoomListDecImageAndVideoModel();
                if (type.equals("room")){
                    model.setFileType(2);
                }else{
                    model.setFileType(1);
                }
                model.setId(id);
                List<LandRoomListDecImageAndVideoModel.UrlsDTO> list=new ArrayList<>();
                if (adapterTfZtSp.getData().size()>0){
                    for (int i = 0; i < adapterTfZtSp.getData().size(); i++) {
                        if (adapterTfZtSp.getData().get(i).isChecked()){
                            LandRoomListDecImageAndVideoModel.UrlsDTO dto=new LandRoomListDecImageAndVideoModel.UrlsDTO();
                            dto.setType(2);
                            dto.setUrl(adapterTfZtSp.getData().get(i).getPath());
                            list.add(dto);
                        }
                    }
                    if (list.size()>0){
                        Logger.d("你的值 = "+1);
                        if (isUpdate){
                            Logger.d("你的值 = "+2);
                            model.setUrls(list);
                            mobileCallBack(model,2);
                        }
                    }
                }
            }
        }else if (event.getType() == 4) {
            ToasterUtils.show("上传图片失败");
            removeProgressDialog();
        }else if (event.getType() == 5) {
            // Starts a picture batch. Each row uses its compressed path when it is compressed and
            // its real path otherwise. A row with neither is skipped; any other row is queued and
            // uploaded with its row index.
            if (event.getMsg().equals("energyPic")){
                if (adapterTfSdq.getData() != null && adapterTfSdq.getData().size()>0){
                    // Resetting both values here makes the completion check in uploadIdImg count
                    // only this batch.
                    pathList.clear();
                    index=0;
                    for (int i = 0; i < adapterTfSdq.getData().size(); i++) {
                        String path;
                        if (adapterTfSdq.getData().get(i).isCompressed()){
                            path = adapterTfSdq.getData().get(i).getCompressPath();
                        }else{
                            path = adapterTfSdq.getData().get(i).getRealPath();
                        }
                        if (path!=null){
                            pathList.add(path);
                            uploadIdImg(i,"energyPic",path,1);
                        }
                    }
                }
            }else if (event.getMsg().equals("checkOutVideo")){
                if (adapterTfZtSp.getData() != null && adapterTfZtSp.getData().size()>0) {
                    pathList.clear();
                    index = 0;
                    for (int i = 0; i < adapterTfZtSp.getData().size(); i++) {
                        String path;
                        if (adapterTfZtSp.getData().get(i).isCompressed()) {
                            path = adapterTfZtSp.getData().get(i).getCompressPath();
                        } else {
                            path = adapterTfZtSp.getData().get(i).getRealPath();
                        }
                        if (path != null) {
                            pathList.add(path);
                            uploadIdImg(i,"checkOutVideo",path,2);
                        }else if (adapterTfZtSp.getData().get(i).getPath().contains(".mp4") && !adapterTfZtSp.getData().get(i).getPath().startsWith("http")) {
                            pathList.add(adapterTfZtSp.getData().get(i).getPath());
                            uploadIdImg(i,"checkOutVideo",adapterTfZtSp.getData().get(i).getPath(),2);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the cover editor reloads the picture list from the server;
        // cancelling keeps the grid as it is.
        if (requestCode == 101 && resultCode == RESULT_OK){
            selectListPic(1);
        }
    }

    /**
     * Tapping a picture opens the preview with all rows only when the row's mime type maps to the
     * image category 1; other rows do nothing.
     */
    OnItemClickListener onItemTfSdqClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            List<LocalMedia> selectList = adapterTfSdq.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                int pictureType = PictureMimeType.getMimeType(media.getMimeType());
                if (pictureType == 1) {
                    MdUtils.getInstance().openPreviewPhoto(LandRoomListDecImageActivity.this,position,selectList);
                }
            }
        }
    };

    /**
     * Add flow for pictures. It requests permissions, then a dialog offers album or camera, then
     * the picked count is checked against the image allowance. Only when the allowance is met does
     * the grid take the result and start an upload batch with a type 5 event.
     */
    private GridImageDeleteAdapter.onAddPicClickListener onAddTfSdqPicClickListener = new GridImageDeleteAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            SoulPermission.getInstance().checkAndRequestPermissions(
                    Permissions.build(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    ), new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] allPermissions) {
                            new CheckOutVideoAndImageDialog(LandRoomListDecImageActivity.this, new TenantBillConfirmListener() {
                                @Override
                                public void confirm(String message) {
                                    // Any answer other than 相册 takes a photo instead.
                                    if (message.equals("相册")){
                                        // The current rows are passed as the existing selection,
                                        // and selectMax caps how many the album may return.
                                        ImageSelectUtils.selectImages(LandRoomListDecImageActivity.this, adapterTfSdq.getSelectMax(), adapterTfSdq.getData(), new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                // The allowance check counts result.size(), so
                                                // picking 4 asks whether 4 fit under
                                                // surplusImageNum.
                                                YjwTools.getCompanyUse(LandRoomListDecImageActivity.this, result.size(), "surplusImageNum", new CompanyUserListener() {
                                                    @Override
                                                    public void setCompanyUse(CompanyUseNum companyUse) {
                                                        if (companyUse.isCompanyUse()){
                                                            if (adapterTfSdq != null) {
                                                                // setList replaces the whole grid with the picker
                                                                // result before the upload batch starts.
                                                                adapterTfSdq.setList(result);
                                                                adapterTfSdq.notifyDataSetChanged();
                                                            }
                                                            EventBus.getDefault().post(new LandRoomListDecImageAndVideoEvent(5,"energyPic"));
                                                        }else{
                                                            // Over the allowance the grid is left unchanged and
                                                            // a notice shows the remaining amount; confirming
                                                            // that notice does nothing further.
                                                            new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                @Override
                                                                public void setOnClickDialogListener(int position, Boolean isConfirm) {
                                                                    if (isConfirm) {

                                                                    }
                                                                }
                                                            }, YjwTools.getMseContent("surplusImageNum", companyUse.getCompanyNum()), "余量提示")
                                                                    .show(getSupportFragmentManager(), "CommitAllowingStateLoss");
                                                        }
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                                    }else{
                                        // The camera path follows the same allowance check and
                                        // batch start as the album path.
                                        ImageSelectUtils.takeImage(LandRoomListDecImageActivity.this, adapterTfSdq.getData(), new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                YjwTools.getCompanyUse(LandRoomListDecImageActivity.this, result.size(), "surplusImageNum", new CompanyUserListener() {
                                                    @Override
                                                    public void setCompanyUse(CompanyUseNum companyUse) {
                                                        if (companyUse.isCompanyUse()){
                                                            if (adapterTfSdq != null) {
                                                                adapterTfSdq.setList(result);
                                                                adapterTfSdq.notifyDataSetChanged();
                                                            }
                                                            EventBus.getDefault().post(new LandRoomListDecImageAndVideoEvent(5,"energyPic"));
                                                        }else{
                                                            new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                @Override
                                                                public void setOnClickDialogListener(int position, Boolean isConfirm) {
                                                                    if (isConfirm) {

                                                                    }
                                                                }
                                                            },YjwTools.getMseContent("surplusImageNum", companyUse.getCompanyNum()),  "余量提示")
                                                                    .show(getSupportFragmentManager(), "CommitAllowingStateLoss");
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
                            }).show(getSupportFragmentManager(), "CheckOutVideoAndImageDialog");
                        }

                        @Override
                        public void onPermissionDenied(Permission[] refusedPermissions) {
                            ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                        }
                    });

        }
    };

    /**
     * Tapping a video opens the library's player. It uses the Android Q copy path when that is set
     * and the plain path otherwise; rows that are not videos do nothing.
     */
    OnItemClickListener onItemTfZtSpClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            List mData = adapterTfZtSp.getData();
            Logger.d("======你是谁00  "+new Gson().toJson(mData));
            if (mData.size() > 0) {
                LocalMedia media = (LocalMedia) mData.get(position);
                int pictureType = PictureMimeType.getMimeType(media.getMimeType());
                if (pictureType == 2) {
                    PictureSelector.create(LandRoomListDecImageActivity.this)
                            .themeStyle(R.style.picture_default_style)
                            .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                }
            }
        }
    };

    /**
     * Add flow for videos, with the same steps as for pictures but using the video allowance key,
     * the video picker and the recorder.
     */
    private GridImageDeleteAdapter.onAddPicClickListener onAddTfZtSpPicClickListener = new GridImageDeleteAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            SoulPermission.getInstance().checkAndRequestPermissions(
                    Permissions.build(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    ), new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] allPermissions) {
                            new CheckOutVideoAndImageDialog(LandRoomListDecImageActivity.this,"拍摄视频", new TenantBillConfirmListener() {
                                @Override
                                public void confirm(String message) {
                                    if (message.equals("相册")){
                                        ImageSelectUtils.selectVideos(LandRoomListDecImageActivity.this, adapterTfZtSp.getSelectMax(), adapterTfZtSp.getData(), new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                // The allowance check for videos uses
                                                // surplusRoomVideoNum for both rooms and houses,
                                                // with the picked count.
                                                YjwTools.getCompanyUse(LandRoomListDecImageActivity.this, result.size(), "surplusRoomVideoNum", new CompanyUserListener() {
                                                    @Override
                                                    public void setCompanyUse(CompanyUseNum companyUse) {
                                                        if (companyUse.isCompanyUse()){
                                                            if (adapterTfZtSp != null) {
                                                                adapterTfZtSp.setList(result);
                                                                adapterTfZtSp.notifyDataSetChanged();
                                                            }
                                                            EventBus.getDefault().post(new LandRoomListDecImageAndVideoEvent(5,"checkOutVideo"));
                                                        }else{
                                                            new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                @Override
                                                                public void setOnClickDialogListener(int position, Boolean isConfirm) {
                                                                    if (isConfirm) {

                                                                    }
                                                                }
                                                            },YjwTools.getMseContent("surplusRoomVideoNum", companyUse.getCompanyNum()),  "余量提示")
                                                                    .show(getSupportFragmentManager(), "CommitAllowingStateLoss");
                                                        }
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                                    }else{
                                        ImageSelectUtils.takeVideo(LandRoomListDecImageActivity.this, adapterTfZtSp.getData(), 30, new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                YjwTools.getCompanyUse(LandRoomListDecImageActivity.this, result.size(), "surplusRoomVideoNum", new CompanyUserListener() {
                                                    @Override
                                                    public void setCompanyUse(CompanyUseNum companyUse) {
                                                        if (companyUse.isCompanyUse()){
                                                            if (adapterTfZtSp != null) {
                                                                adapterTfZtSp.setList(result);
                                                                adapterTfZtSp.notifyDataSetChanged();
                                                            }
                                                            EventBus.getDefault().post(new LandRoomListDecImageAndVideoEvent(5,"checkOutVideo"));
                                                        }else{
                                                            new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                @Override
                                                                public void setOnClickDialogListener(int position, Boolean isConfirm) {
                                                                    if (isConfirm) {

                                                                    }
                                                                }
                                                            },YjwTools.getMseContent("surplusRoomVideoNum", companyUse.getCompanyNum()),  "余量提示")
                                                                    .show(getSupportFragmentManager(), "CommitAllowingStateLoss");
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
                            }).show(getSupportFragmentManager(), "CheckOutVideoAndImageDialog");
                        }

                        @Override
                        public void onPermissionDenied(Permission[] refusedPermissions) {
                            ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                        }
                    });

        }
    };
    /**
     * Case-sensitive prefix test for remote URLs. A null argument throws, so uploadIdImg checks
     * its path for null before calling.
     */
    public boolean isHttpOrHttps(String picPath) {
        return picPath.startsWith("http://") || picPath.startsWith("https://");
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_land_room_list_dec_image;
    }
}
