/*
 * Manages the video grid for one clue, named by the "cluesId" intent extra. It loads the clue's
 * videos from the server, lets the user add more by picking from the gallery or recording, uploads
 * new items through OssUtils, registers the uploaded URLs with the server and deletes server
 * videos. Adding runs as a chain: permission check, source dialog, picker, quota check through
 * YjwTools.getCompanyUse, then a type 5 LandRoomListDecImageAndVideoEvent. The activity receives
 * that event itself on the main thread and starts one upload per new grid item. Upload progress
 * returns through event types 1, 2 and 4, and x against uploadTotal marks the end of a batch.
 * startList separates server items from local ones for delete, reload and upload.
 */
package com.velvorio.module_zz.business.clue;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.TenantBillConfirmListener;
import com.velvorio.listeners.UpLoadImageListener;
import com.velvorio.module_all.activity.CommonVideoActivity;
import com.velvorio.module_all.adapter.GridImageDeleteAdapter;
import com.velvorio.module_all.dialog.CheckOutVideoAndImageDialog;
import com.velvorio.module_all.dialog.CommonProgressDialog;
import com.velvorio.module_all.dialog.TenantDialogTwo;
import com.velvorio.module_all.event.LandRoomListDecImageAndVideoEvent;
import com.velvorio.module_all.event.LandlordPicEvent;
import com.velvorio.module_all.listeners.LandRoomListDecVideoController;
import com.velvorio.module_zz.model.ClueDetail;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.CompanyUseNum;
import com.velvorio.module_zz.model.LandRoomListDecImageAndVideoModel;
import com.velvorio.module_zz.model.PicPathModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.net.ResultCallback;
import com.velvorio.tools.FullyGridLayoutManager;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ImageSelectUtils;
import com.velvorio.tools.OssUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.YjwTools;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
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
 * Acts as its own click listener and EventBus subscriber, so the events it posts during adding and
 * uploading are handled by setIdImage in this same instance.
 */
public class ClueListDecVideoActivity extends BaseActivity implements LandRoomListDecVideoController, View.OnClickListener {
    private static final String TAG = "LandRoomListDecVideoAct";
    private TextView activityTitle;
    private LinearLayout commenBackBtn;
    private TextView tvRightButton;
    private LinearLayout llRightButton;
    private RecyclerView tfZtSpRv;
    /**
     * Grid capacity. It is applied to the adapter in initView and again on every server load, and
     * it reaches the gallery picker as its limit through getSelectMax.
     */
    private int maxTfZtSp = 3;
    private GridImageDeleteAdapter adapterTfZtSp;
    /**
     * Opens the tapped grid item in CommonVideoActivity, passing its local or remote path as the
     * "videoUrl" extra; mime kinds other than the video case are ignored.
     */
    OnItemClickListener onItemTfZtSpClickListener = new OnItemClickListener () {
        @Override
        public void onItemClick(View v, int position) {
            List<LocalMedia> selectList = adapterTfZtSp.getData ();
            Logger.d ("======你是谁00  " + new Gson ().toJson (selectList));
            // Guards against an empty grid before the item at the tapped position is read.
            if (selectList.size () > 0) {
                LocalMedia media = selectList.get (position);
                Logger.d ("======你是谁  " + media.getMimeType ());
                int mimeType = PictureMimeType.getMimeType (media.getMimeType ());
                switch (mimeType) {
                    // video
                    case 2:
                        String videoPath = "";
                        // Prefers the Android Q copy path when the picker filled it and falls back
                        // to getPath otherwise; server items only have getPath, so they always
                        // take the fallback.
                        if (TextUtils.isEmpty (media.getAndroidQToPath ())) {
                            videoPath = media.getPath ();
                        } else {
                            videoPath = media.getAndroidQToPath ();
                        }
                        Log.e (TAG, "onItemClick: " + videoPath);
                        startActivity (new Intent (mContext, CommonVideoActivity.class)
                                .putExtra ("videoUrl", videoPath));
                        break;
                }
            }
        }
    };
    /**
     * Only cleared when the add button is tapped; the confirm handler builds its own local list
     * with the same name instead of using this field.
     */
    private List<LandRoomListDecImageAndVideoModel.UrlsDTO> urlsDTOS = new ArrayList<> ();
    private GridImageDeleteAdapter.onAddPicClickListener onAddTfZtSpPicClickListener = new GridImageDeleteAdapter.onAddPicClickListener () {
        @Override
        public void onAddPicClick() {
            if (urlsDTOS.size () > 0) {
                urlsDTOS.clear ();
            }
            // Camera and both storage permissions must all be granted before the source dialog
            // appears; if any is refused only a toast is shown and the grid stays unchanged.
            SoulPermission.getInstance ().checkAndRequestPermissions (
                    Permissions.build (Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE), new CheckRequestPermissionsListener () {
                        @Override
                        public void onAllPermissionOk(Permission[] allPermissions) {
                            // The dialog reports the chosen source as a string: "相册" opens the
                            // gallery picker, and any other value records a new video.
                            new CheckOutVideoAndImageDialog (ClueListDecVideoActivity.this, "拍摄视频", new TenantBillConfirmListener () {
                                @Override
                                public void confirm(String msgContent) {
                                    if (msgContent.equals ("相册")) {
                                        // The picker gets the adapter's max and the current grid
                                        // items, so it starts with them already selected and
                                        // cannot go past the grid capacity.
                                        ImageSelectUtils.selectVideos (ClueListDecVideoActivity.this, adapterTfZtSp.getSelectMax (), adapterTfZtSp.getData (), new OnResultCallbackListener<LocalMedia> () {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                // The count from setResultSize (grid size plus new
                                                // unpicked results) is checked against the company's
                                                // remaining video quota before anything enters the
                                                // grid.
                                                YjwTools.getCompanyUse (ClueListDecVideoActivity.this, setResultSize (result, "video"), "surplusRoomVideoNum", new YjwTools.OnUseCompanyListener () {

                                                    @Override
                                                    public void onCompanyUse(CompanyUseNum companyUse) {
                                                        if (companyUse.isCompanyUse ()) {
                                                            if (adapterTfZtSp != null) {
                                                                // Replaces the whole grid with the picker result,
                                                                // then the event below starts uploads for every item
                                                                // that did not come from the server.
                                                                adapterTfZtSp.setList (result);
                                                                adapterTfZtSp.notifyDataSetChanged ();
                                                            }
                                                            // Posting rather than calling directly sends the
                                                            // upload start through setIdImage on the main
                                                            // thread.
                                                            EventBus.getDefault ().post (new LandRoomListDecImageAndVideoEvent (5, "checkOutVideo"));
                                                        } else {
                                                            // Over quota, the grid is left as it was and only a
                                                            // notice built from the company's remaining number
                                                            // is shown; the dialog callback does nothing.
                                                            new TenantDialogTwo (31, (data, cancel) -> {
                                                            }, YjwTools.getMseContent ("surplusRoomVideoNum", companyUse.getCompanyNum ()), "余量提示").show (getSupportFragmentManager (), "CommitAllowingStateLoss");
                                                        }
                                                    }
                                                });


                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                                    } else {
                                        // Recording follows the same quota check, grid update and
                                        // upload event as the gallery branch above.
                                        ImageSelectUtils.takeVideo (ClueListDecVideoActivity.this, adapterTfZtSp.getData (), 30, new OnResultCallbackListener<LocalMedia> () {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                YjwTools.getCompanyUse (ClueListDecVideoActivity.this, setResultSize (result, "video"), "surplusRoomVideoNum", new YjwTools.OnUseCompanyListener () {

                                                    @Override
                                                    public void onCompanyUse(CompanyUseNum companyUse) {
                                                        if (companyUse.isCompanyUse ()) {
                                                            if (adapterTfZtSp != null) {
                                                                adapterTfZtSp.setList (result);
                                                                adapterTfZtSp.notifyDataSetChanged ();
                                                            }
                                                            EventBus.getDefault ().post (new LandRoomListDecImageAndVideoEvent (5, "checkOutVideo"));
                                                        } else {
                                                            new TenantDialogTwo (31, (data, cancel) -> {
                                                            }, YjwTools.getMseContent ("surplusRoomVideoNum", companyUse.getCompanyNum ()), "余量提示").show (getSupportFragmentManager (), "CommitAllowingStateLoss");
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
                            }).show (getSupportFragmentManager (), "CheckOutVideoAndImageDialog");
                        }

                        @Override
                        public void onPermissionDenied(Permission[] refusedPermissions) {
                            ToasterUtils.show ("您拒绝了相关权限的使用，无法进行该操作");
                        }
                    });

        }
    };
    private RoundTextView checkOutSureRt;
    private  CommonProgressDialog progressDialog;
    private ImageView ivRightBotton;

    @Override
    protected void initView() {
        setUseCommonHeadLayout (true);
        setTitle ("添加视频");
        // Must be read before selectListPic below, because the detail request, delete and confirm
        // requests all send this id.
        cluesId = getIntent ().getStringExtra ("cluesId");
        commenBackBtn = (LinearLayout) findViewById (R.id.commen_back_btn);
        activityTitle = (TextView) findViewById (R.id.activity_title);
        llRightButton = (LinearLayout) findViewById (R.id.ll_right_button);
        ivRightBotton = (ImageView) findViewById (R.id.iv_right_botton);
        tvRightButton = (TextView) findViewById (R.id.tv_right_button);
        tfZtSpRv = (RecyclerView) findViewById (R.id.tf_zt_sp_rv);
        checkOutSureRt = (RoundTextView) findViewById (R.id.check_out_sure_rt);
        // Four columns, vertical scroll.
        FullyGridLayoutManager tfZtSpLay = new FullyGridLayoutManager (this,
                4, GridLayoutManager.VERTICAL, false);
        tfZtSpRv.setLayoutManager (tfZtSpLay);
        adapterTfZtSp = new GridImageDeleteAdapter (this, onAddTfZtSpPicClickListener,R.layout.gv_filter_image);
        adapterTfZtSp.setSelectMax (maxTfZtSp);
        adapterTfZtSp.setAddIcon (R.mipmap.icon_add_video);
        adapterTfZtSp.setOnItemClickListener (onItemTfZtSpClickListener);
        tfZtSpRv.setAdapter (adapterTfZtSp);
        // Registers this activity as click listener for the confirm button, handled in onClick.
        setOnclickListeners(this,checkOutSureRt);

        // Starts loading server videos; the callback fills the grid and startList asynchronously.
        selectListPic ();
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault ().isRegistered (this)) {
            EventBus.getDefault ().register (this);
        }
        adapterTfZtSp.setDeleteOnClickListener (new GridImageDeleteAdapter.DeleteOnClickListener () {
            @Override
            public void clickListener(int id, View view) {
                // Without the named permission from checkPermission the grid is left untouched and
                // only a toast is shown.
                if (!checkPermission("|clues_delete_voide|")){
                    ToasterUtils.show("无操作权限，请联系管理员");
                    return;
                }
                // Only items loaded from the server get a server delete by id. Other items are
                // local picks or uploads that have not been registered yet, so they are only
                // removed from the grid.
                if (!adapterTfZtSp.getData ().get (id).isChecked () && isServerVideo (adapterTfZtSp.getData ().get (id))) {
                    delPic (adapterTfZtSp.getData ().get (id).getId ());
                }
                int position = id;
                // Removes the item locally whether or not a server delete was sent; the bounds
                // check keeps a stale or -1 index from throwing.
                if (position != -1 && adapterTfZtSp.getData ().size () > position) {
                    adapterTfZtSp.getData ().remove (position);
                    adapterTfZtSp.notifyItemRemoved (position);
                    // Rebinds the items after the removed one so their positions, which the delete
                    // and click callbacks receive, match the shortened list.
                    adapterTfZtSp.notifyItemRangeChanged (position, adapterTfZtSp.getData ().size ());
                }
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_land_lord_list_dec_video;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.check_out_sure_rt:
                // Registers uploaded videos with the server. Only items marked checked, which
                // uploadIdImg sets after a successful upload, are sent, each with the uploaded URL
                // that replaced its path.
                LandRoomListDecImageAndVideoModel model = new LandRoomListDecImageAndVideoModel();
                model.setFileType(20);
                model.setId(cluesId);//这个是区别你请求接口的id 
                model.setMain(2);
                List<LandRoomListDecImageAndVideoModel.UrlsDTO> urlsDTOS = new ArrayList<>();
                // With an empty grid the click does nothing, not even close the screen.
                if (adapterTfZtSp.getData().size() > 0) {
                    for (int i = 0; i < adapterTfZtSp.getData().size(); i++) {
                        if (adapterTfZtSp.getData().get(i).isChecked()) {
                            LandRoomListDecImageAndVideoModel.UrlsDTO urlsDTO = new LandRoomListDecImageAndVideoModel.UrlsDTO();
                            urlsDTO.setType(2);
                            urlsDTO.setUrl(adapterTfZtSp.getData().get(i).getPath());
                            urlsDTOS.add(urlsDTO);

                        }
                    }
                    // If the grid has items but none was uploaded in this session, nothing is sent
                    // and the screen closes.
                    if (urlsDTOS.size() > 0) {
                        model.setUrls(urlsDTOS);
                        mobileCallBack(model);
                        Logger.d("你的值 = " + new Gson().toJson(urlsDTOS));
                    } else {
                        finish();
                    }
                }
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Publishes the final grid for this clue before teardown; getData being null is replaced
        // by an empty list.
        LandlordPicEvent landlordPicEvent = new LandlordPicEvent ();
        landlordPicEvent.setCluesId (cluesId);
        landlordPicEvent.setType (2);
        landlordPicEvent.setVideos (adapterTfZtSp.getData () == null ? new ArrayList<> () : adapterTfZtSp.getData ());
        // Posted sticky, so a subscriber that registers after this screen closes still receives
        // the latest event.
        EventBus.getDefault ().postSticky (landlordPicEvent);
        if (EventBus.getDefault ().isRegistered (this)) {
            EventBus.getDefault ().unregister (this);
        }
        super.onDestroy ();
    }
    /**
     * Clue id from the intent; set in initView and sent with the detail, delete and confirm
     * requests.
     */
    private String cluesId;

    @Override
    public void selectListPic() {
        // Fetches clue details and rebuilds the grid: server videos first, then every current grid
        // item whose path is not in startList. Called at start, after a successful delete and
        // after a successful confirm.
        HttpParams httpParams = HttpUtils.getHttpParams ();
        httpParams.put ("cluesId", cluesId);
        HttpUtils.post (mContext, HttpUrl.cluesDetail(), httpParams, new ResultCallback<ClueDetail> (mContext) {
            @Override
            public void onResult(ClueDetail model) {
                adapterTfZtSp.setSelectMax (maxTfZtSp);
                List<LocalMedia>  list = new ArrayList<> ();
                // Each server video becomes a LocalMedia holding its URL as path, its index as
                // position and its server id; an id that is not a decimal long makes parseLong
                // throw NumberFormatException.
                for(int i=0;i<model.getVodeoPic ().size ();i++){
                    LocalMedia mediaIdCard = new LocalMedia ();
                    mediaIdCard.setPosition (i);
                    mediaIdCard.setPath (model.getVodeoPic ().get (i).getPictureUrl ());
                    mediaIdCard.setId (Long.parseLong (model.getVodeoPic ().get (i).getId ()));
                    // Setting a video mime type lets the item click handler open server items in
                    // the video player.
                    mediaIdCard.setMimeType ("video/mp4");
                    list.add (mediaIdCard);
                }
                // startList is only appended to on each load and nothing here removes entries, so
                // it keeps every server path seen while this screen is open.
                startList.addAll (list);
                // Grid items not loaded from the server, such as uploads not yet registered, are
                // kept after the server list.
                if (adapterTfZtSp.getData () != null) {
                    for (LocalMedia media : adapterTfZtSp.getData ()) {
                        if (!isServerVideo (media)) {
                            list.add (media);
                        }
                    }
                }
                // Server items lead, so with 2 server videos and 1 pending local item the grid
                // shows the local item in the third cell.
                adapterTfZtSp.setList (list);
                adapterTfZtSp.notifyDataSetChanged ();
            }
        });
    }

    /**
     * x counts finished uploads in the current batch. It resets to 0 once it equals uploadTotal.
     */
    private int x = 0;
    /**
     * Number of uploads started by the latest type 5 event; set before the uploads begin so
     * onFinish compares against the full batch.
     */
    private int uploadTotal = 0;
    /**
     * Upload target path passed to OssUtils. It starts empty and changes only when picPath
     * receives a "200" response.
     */
    private String picPath = "";
    /**
     * Server-loaded items; matched by path in isServerVideo.
     */
    private List<LocalMedia> startList = new ArrayList<> ();

    /**
     * True when some server-loaded item has the same path; TextUtils.equals also treats two null
     * paths as equal.
     */
    private boolean isServerVideo(LocalMedia media) {
        for (LocalMedia item : startList) {
            if (TextUtils.equals (item.getPath (), media.getPath ())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches by path against the current grid, so setResultSize does not count again a picked
     * result that is already shown.
     */
    private boolean isInGrid(LocalMedia media) {
        for (LocalMedia item : adapterTfZtSp.getData ()) {
            if (TextUtils.equals (item.getPath (), media.getPath ())) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void picPath(int type) {
        HttpParams httpParams = HttpUtils.getHttpParams ();
        httpParams.put ("fileType",type);
        httpParams.put ("businessType",2);
        HttpUtils.post (this, HttpUrlW.picPath (), httpParams,
                new HttpCallBack () {
                    @Override
                    public void OnFailed() {
                        ToasterUtils.show ("网络连接出错");
                    }

                    @Override
                    public void OnSucceess(String msg) {
                        Logger.d ("图片/视频 路径获取 = " + msg);
                        PicPathModel model = GsonUtils.parseFromJson (msg, PicPathModel.class);
                        if (null == model) {
                            ToasterUtils.show ("网络访问失败");
                            return;
                        }
                        // Any code other than "200" leaves the previous picPath in place without a
                        // message.
                        if ("200".equals (model.getCode ())) {
                            picPath = model.getData ().getPath ();
                        }
                    }

                    @Override
                    public void Before() {
                        showProgressDialog ();

                    }

                    @Override
                    public void Finished() {
                        removeProgressDialog ();

                    }
                });
    }
    @Override
    public void uploadIdImg(int index, String msg, String img) {
        OssUtils.upLoadImage (ClueListDecVideoActivity.this,picPath,  img, new UpLoadImageListener () {

            @Override
            public void onFinish() {
                // Runs once per upload whether it succeeded or failed. For example, with
                // uploadTotal 3 the third onFinish makes x 3, which posts type 2 to close the
                // progress dialog and sets x back to 0.
                x++;
                // all items uploaded
                if (x == uploadTotal) {
                    EventBus.getDefault ().post (new LandRoomListDecImageAndVideoEvent (2));
                    x = 0;
                }
            }

            @Override
            public void onBefore() {
                // Each upload start posts type 1, and each one makes showProgressTipDialog replace
                // the dialog, so one dialog stays visible for the batch.
                EventBus.getDefault ().post (new LandRoomListDecImageAndVideoEvent (1));
            }

            @Override
            public void onSucceess(String s) {
                Logger.d (s);
                LocalMedia mediaIdCard = new LocalMedia ();
                mediaIdCard.setPath (s);
                // Marking the item checked is what lets the confirm button send it, and the
                // returned string becomes its path.
                adapterTfZtSp.getData ().get (index).setChecked (true);
                adapterTfZtSp.getData ().get (index).setPath (s);
                adapterTfZtSp.getData ().get (index).setMimeType ("video/mp4");
            }

            @Override
            public void onFailed() {
                // A failed upload leaves the item unchecked, so confirm will not send it; onFinish
                // still counts it toward the batch.
                EventBus.getDefault ().post (new LandRoomListDecImageAndVideoEvent (4));
            }
        });
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void setIdImage(LandRoomListDecImageAndVideoEvent event) {
//上传视频图片
        if (event.getType () == 1) {
            showProgressTipDialog ("视频上传中...");

        } else if (event.getType () == 2) {
            hideProgressTipDialog ();


        } else if (event.getType () == 3) {
            if (event.getMsg ().equals ("checkOutVideo")) {
            }

        } else if (event.getType () == 4) {
            ToasterUtils.show ("上传图片失败");

        } else if (event.getType () == 5) {
            if (event.getMsg ().equals ("checkOutVideo")) {
                Logger.d ("=============== 你进来了几次0 " + new Gson ().toJson (adapterTfZtSp.getData ()));
                // Nothing is uploaded when the grid is empty, and uploadTotal keeps its previous
                // value in that case.
                if (null != adapterTfZtSp.getData () && adapterTfZtSp.getData ().size () > 0) {
                    List<Integer> indexes = new ArrayList<> ();
                    List<String> paths = new ArrayList<> ();
                    for (int i = 0; i < adapterTfZtSp.getData ().size (); i++) {
                        // Server items are skipped by path, so an item whose path was replaced by
                        // an upload URL is not in startList and is handled again.
                        if (isServerVideo (adapterTfZtSp.getData ().get (i))) {
                            continue;
                        }
                        String path = "";
                        // Upload source is the compressed file when the picker compressed it,
                        // otherwise the real path.
                        if (adapterTfZtSp.getData ().get (i).isCompressed ()) {
                            path = adapterTfZtSp.getData ().get (i).getCompressPath ();
                        } else {
                            path = adapterTfZtSp.getData ().get (i).getRealPath ();
                        }
                        if (null != path) {
                            Logger.d ("=============== 你几次 " + i);
                            // Grid items already on the server are skipped above; every other
                            // item is uploaded.
                            indexes.add (i);
                            paths.add (path);
                        } else {
                            // Without a compressed or real path, the item is uploaded from getPath
                            // only when that path contains ".mp4"; for example a null real path
                            // with path "a.mp4" is uploaded, while "a.jpg" is skipped.
                            if (adapterTfZtSp.getData ().get (i).getPath ().contains (".mp4")) {
                                indexes.add (i);
                                paths.add (adapterTfZtSp.getData ().get (i).getPath ());
                            }
                        }
                    }
                    // Indexes and paths are collected first so uploadTotal is final before any
                    // upload callback can increment x.
                    uploadTotal = indexes.size ();
                    for (int j = 0; j < indexes.size (); j++) {
                        uploadIdImg (indexes.get (j), "checkOutVideo", paths.get (j));
                    }
                }

            }
        }
    }
    /**
     * Cancels any earlier dialog before creating a new one, so repeated type 1 events do not stack
     * dialogs.
     */
    public void showProgressTipDialog(String str) {
        if (progressDialog != null) {
            progressDialog.cancel ();
        }
        progressDialog = new CommonProgressDialog (this, str);
        progressDialog.getWindow ().getAttributes ().gravity = Gravity.CENTER;
        WindowManager.LayoutParams lp = progressDialog.getWindow ().getAttributes ();
        // A dim amount of 0 keeps the screen behind the centred dialog undimmed.
        lp.dimAmount = 0.0f;
        progressDialog.getWindow ().setAttributes (lp);
        progressDialog.show ();
    }
    public void hideProgressTipDialog() {
        if (progressDialog != null && progressDialog.isShowing ()) {
            progressDialog.dismiss ();
        }
    }
    @Override
    public  void delPic(long id ) {
        HttpParams params = new HttpParams ();
        params.put ("id",id);
        params.put ("picType",2);
        params.put ("cluesId",cluesId);
        HttpUtils.post (this,  HttpUrl.delCluePic(), params, new HttpCallBack () {
            @Override
            public void OnFailed() {
                ToasterUtils.show ("网络连接出错");


            }
            @Override
            public void OnSucceess(String msg) {
                Logger.d ("删除房间图片视频相关 = " + msg);
                CommonWorkResult result = GsonUtils.parseFromJson (msg, CommonWorkResult.class);
                if (null == result) {
                    ToasterUtils.show ("网络访问失败");
                    return;
                }
                if ("200".equals (result.getCode ())) {
                    selectListPic ();
                }
            }
            @Override
            public void Before() {
                // Skips the progress dialog when the activity is already finishing, since a dialog
                // cannot be shown on a finishing window.
                if(!isFinishing()){
                    showProgressDialog();
                }
            }
            @Override
            public void Finished() {
                removeProgressDialog();

            }
        });
    }
    @Override
    public void mobileCallBack(LandRoomListDecImageAndVideoModel model) {
        String json = new Gson().toJson(model);
        Logger.d("手机端上传前数据 = " + json);
        HttpUtils.post(this, HttpUrlW.mobileCallBack(), json,
                new HttpCallBack() {
                    @Override
                    public void OnFailed() {
                        ToasterUtils.show("网络连接出错");
                    }

                    @Override
                    public void OnSucceess(String msg) {
                        Logger.d("手机端上传oss后回调 = " + msg);
                        CommonWorkResult result = GsonUtils.parseFromJson(msg, CommonWorkResult.class);
                        if (null == result) {
                            ToasterUtils.show("网络访问失败");
                            return;
                        }
                        // The server's message is shown for any parsed reply, and success and
                        // failure alike.
                        ToasterUtils.show(result.getMessage());
                        if ("200".equals(result.getCode())) {
                            // On "200" the list request is fired and the screen closes right away
                            // without waiting for it.
                            selectListPic();
                            finish();
                        }
                    }

                    @Override
                    public void Before() {
                        if (!isFinishing()) {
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
     * Last counts computed by setResultSize for each category; only that method writes them.
     */
    private int companyUsePic = 0;
    private int companyUseVideo = 0;

    /**
     * Quota count for the category named by msgContent: current grid size plus the result items
     * not yet checked and not already in the grid. For example, with 1 item in the grid and 2 new
     * unchecked results, 3 is returned. Any value other than "video" counts as pics.
     */
    private int setResultSize(List<LocalMedia> result, String msgContent) {
        if (msgContent.equals ("video")) {
            companyUseVideo = adapterTfZtSp.getData ().size ();
            Logger.d ("============= 数据据1 = " + companyUseVideo);
        } else if (msgContent.equals ("pic")) {
            companyUsePic = adapterTfZtSp.getData ().size ();
            Logger.d ("============= 数据据1 = " + companyUsePic);
        }
        // Results already checked or already in the grid are not counted, so picking the same
        // video again does not raise the quota count.
        for (int i = 0; i < result.size (); i++) {
            if (!result.get (i).isChecked () && !isInGrid (result.get (i))) {
                if (msgContent.equals ("video")) {
                    companyUseVideo++;
                } else {
                    companyUsePic++;
                }
            }
        }

        if (msgContent.equals ("video")) {
            Logger.d ("============= 数据据2 = " + companyUseVideo);
            return companyUseVideo;
        } else {
            Logger.d ("============= 数据据2 = " + companyUsePic);
            return companyUsePic;
        }

    }

}
