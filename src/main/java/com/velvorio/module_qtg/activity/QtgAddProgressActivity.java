/*
 * Collects one follow-up record for a housing item and posts it as JSON to the follow-up add
 * endpoint. The record holds a follow method, a date, the operator, a remark, an attachment name,
 * an optional voice recording and grid images. initView reads the intent extras, fills in today's
 * date and the user name, loads the follow methods, and wires up the player, the recorder and the
 * image grid. Picked or shot images trigger a type 5 EventBus event, and uploadIdImg then sends
 * each image through OssUtils, replacing its path with the returned URL and marking it checked.
 * EventBus types 1, 2 and 4 show or hide the progress dialog and report failures. save() refuses
 * to submit while any image is unchecked, and on success it finishes and posts a refresh event.
 */
package com.velvorio.module_qtg.activity;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.velvorio.R;
import com.velvorio.listeners.CompanyUserListener;
import com.velvorio.listeners.PickTimeSetListener;
import com.velvorio.listeners.TenantBillConfirmListener;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.listeners.UpLoadImageListener;
import com.velvorio.module_all.adapter.GridImageDeleteAdapter;
import com.velvorio.module_all.adapter.GridImageDeleteQtgAdapter;
import com.velvorio.module_all.dialog.CheckOutVideoAndImageDialog;
import com.velvorio.module_all.dialog.TenantDialogTwo;
import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_all.event.LandRoomListDecImageAndVideoEvent;
import com.velvorio.module_all.model.LandlordDetailsEventBusModel;
import com.velvorio.module_qtg.dialog.QtgAddJzMcDialog;
import com.velvorio.module_qtg.dialog.QtgAddProgressDialog;
import com.velvorio.module_qtg.lame.MediaPlayUtil;
import com.velvorio.module_qtg.lame.MediaRecorderButton;
import com.velvorio.module_qtg.model.EventDownLoadMp3FileSize;
import com.velvorio.module_qtg.model.FollowUpParams;
import com.velvorio.module_zz.model.CompanyUseNum;
import com.velvorio.module_zz.model.IdNameVO;
import com.velvorio.module_zz.model.IdNameVOListModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlAll;
import com.velvorio.net.HttpUtils;
import com.velvorio.net.ResultCallback;
import com.velvorio.tools.FullyGridLayoutManager;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ImageSelectUtils;
import com.velvorio.tools.MdUtils;
import com.velvorio.tools.OssUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.YjwTools;
import com.flyco.roundview.RoundLinearLayout;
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

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 添加跟进页面
public class QtgAddProgressActivity extends QtgBaseActivity implements View.OnClickListener, QtgAddProgressDialog.QtgAddProgressDialogOnClickListener {
    /**
     * Log tag used by the MyResultCallback log lines below.
     */
    private static final String TAG = "QtgAddProgressActivity";
    private LinearLayout rootView;
    private RelativeLayout commendTitle;
    private LinearLayout commenBackBtn;
    private ImageView commenBackIv;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;

    private TextView tvTime,tvName,tvFollowState;
    private AppCompatEditText etRemark,etFileName;
    private MediaRecorderButton recordingBtn;
    private RoundLinearLayout rlVoice;
    private ImageView ivVoice;
    private RecyclerView mRecyclerView;
    private RoundTextView rtvSave;
    private ObjectAnimator alphaAnimation;

    /**
     * isRecord becomes true when recording starts and false on finish or cancel; isVoicePlay
     * follows the play and stop taps on the voice bubble.
     */
    boolean isRecord = false;
    boolean isVoicePlay = false;
    private String mVoiceUrl = "";
    /**
     * Upload folder or prefix passed to OssUtils.upLoadImage for both the voice recording and the
     * images.
     */
    private String picPath = "follow";
    private String housingId;
    /**
     * Read from the intent in initView; it stays -1 when the "businessType" extra is absent, and
     * save() copies it into the request.
     */
    private int businessType;
    /**
     * Passed to the adapter as its select max, which also limits how many images the album picker
     * may return.
     */
    private int maxImage = 20;
    private GridImageDeleteQtgAdapter imageAdapter;
    /**
     * Built up across the screen: the follow method comes from getFollowStatus or the selection
     * dialog, and save() fills in the other fields just before Gson serializes the object.
     */
    private FollowUpParams followUpParams = new FollowUpParams();
    /**
     * Local path of the last recording that finished with code 209; the voice bubble plays this
     * file, not the uploaded URL, and stays unusable while it is empty.
     */
    private String filePath = "";
    /**
     * Follow methods from the dictionary request; getFollowStatus replaces the contents in place,
     * and showFollow only opens the dialog when the list is non-empty.
     */
    private List<IdNameVO> idNameVOList = new ArrayList<>();
    /**
     * When non-null, showFollow preselects the list entry whose id equals this one's id; otherwise
     * index 0 is preselected.
     */
    private IdNameVO idNameVO = null;
    /**
     * Value of the "type" extra; when it equals "follow", getFollowStatus auto-selects a matching
     * follow method.
     */
    private String type;
    /**
     * Convenience overload that always sends "1" as the role type and stores its own type argument
     * under the "type" extra. For example, start(ctx, 2, "h1", "r1", "t1", "follow") gives
     * roleType "1" and type "follow".
     */
    public static void start(Context context, int businessType, String housingId, String roomId, String tenantsId, String type) {
        start(context, businessType, housingId, roomId, tenantsId, "1",type);
    }


    /**
     * Packs all arguments as intent extras; of these, initView reads back only housingId,
     * businessType and type.
     */
    public static void start(Context context, int businessType, String housingId, String roomId, String tenantsId, String type,String typeStr) {
        Intent intent = new Intent(context, QtgAddProgressActivity.class);
        intent.putExtra("businessType", businessType);
        intent.putExtra("housingId", housingId);
        intent.putExtra("roomId", roomId);
        intent.putExtra("tenantsId", tenantsId);
        intent.putExtra("roleType", type);
        intent.putExtra("type", typeStr);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Click targets are registered in initView through setOnclickListeners for tvTime,
        // tvFollowState and rtvSave.
        switch (v.getId()){
            case R.id.tv_follow_state:
                //跟进状态
                if(idNameVOList!=null&&idNameVOList.size()>0){
                    showFollow();
                }
                break;
            case R.id.tv_time:
                //选择跟进时间
                showTimePicker(tvTime);
                break;
            case R.id.rtv_save:
                //保存
                save();
                break;
        }
    }

    /**
     * Validates in a fixed order (follow method first, then time), copies the form into
     * followUpParams, checks that every image has finished uploading, and posts the request; any
     * failed check shows a toast and sends nothing.
     */
    private  void save() {
        // followMethod is set only by the auto-selection in getFollowStatus or by
        // followStatusListener, so the user must pick one unless the "follow" auto-selection
        // matched.
        if(TextUtils.isEmpty(followUpParams.followMethod)) {
            ToasterUtils.show("请先选择跟进方式");
            return;
        }
        // tvTime starts at today's date from initView and is replaced by the picker, so this check
        // matters only if the text was somehow cleared.
        String time = tvTime.getText().toString();
        if(TextUtils.isEmpty(time)){
            ToasterUtils.show("请先选择跟进时间");
            return;
        }
        String fileName = etFileName.getText().toString();

        followUpParams.annexName = fileName;
        // Empty string when no recording was uploaded; set by the recorder upload's success
        // callback.
        followUpParams.audioUrl = audioUrl;
        followUpParams.businessType = businessType;
        // Operator id comes from the "userId" preference, while the name is read back from tvName,
        // which initView filled from the "userName" preference.
        followUpParams.followOperationId = PreferencesUtils.getString(mContext,"userId");
        followUpParams.followOperationName = tvName.getText().toString();
        followUpParams.followTime = time;
        followUpParams.housingId = housingId;
        String remark = etRemark.getText().toString();
        followUpParams.remark = remark;

        // Cleared first so that repeated save taps, for example after a failed request, do not
        // append the same URLs again.
        urlList.clear();
        if(imageAdapter.getData()!=null&&imageAdapter.getData().size()>0){
            for (int i = 0; i <imageAdapter.getData().size(); i++) {
                // isChecked becomes true only in uploadIdImg's success callback, which has also
                // replaced the path with the uploaded URL. If one of three images is still
                // uploading, the loop stops at that image with a toast and nothing is posted.
                if (!imageAdapter.getData().get(i).isChecked()) {
                    ToasterUtils.show("图片尚未上传完成");
                    return;
                }
                // At this point getPath returns the uploaded URL rather than a local file path,
                // because uploadIdImg overwrote it.
                urlList.add(imageAdapter.getData().get(i).getPath());
            }
        }
        followUpParams.url = urlList;

        // The whole followUpParams object, including the url list, is sent as the JSON body.
        HttpUtils.post(mContext, HttpUrlAll.followUpAdd(), new Gson().toJson(followUpParams), new ResultCallback<String>(mContext) {
            @Override
            public void onResult(String model) {
                ToasterUtils.show("添加成功");
                // The refresh event carries "refresh" and "AddFollow" so that other screens
                // subscribed to LandlordDetailsEventBusModel can reload their follow-up lists.
                finish();
                EventBus.getDefault().post(new LandlordDetailsEventBusModel("refresh","AddFollow"));
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_qtg_add_progress;
    }

    @Override
    protected void onDestroy() {
        // Dismisses any open recording dialog before the activity goes away and clears the
        // reference, so that later recorder callbacks see null.
        if (qtgAddProgressDialog != null) {
            qtgAddProgressDialog.dismiss();
            qtgAddProgressDialog = null;
        }
        super.onDestroy();
        // Matches the registration done in initView; the isRegistered guard keeps this from
        // failing if registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void initView() {
        setTitleBar("添加跟进");
        // Guarded because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        housingId = getIntent().getStringExtra("housingId");
        businessType = getIntent().getIntExtra("businessType",-1);
        type = getIntent().getStringExtra("type");
        rootView = (LinearLayout) findViewById(R.id.rootView);
        commendTitle = (RelativeLayout) findViewById(R.id.commend_title);
        commenBackBtn = (LinearLayout) findViewById(R.id.commen_back_btn);
        commenBackIv = (ImageView) findViewById(R.id.commen_back_iv);
        activityTitle = (TextView) findViewById(R.id.activity_title);
        llRightButton = (LinearLayout) findViewById(R.id.ll_right_button);
        ivRightBotton = (ImageView) findViewById(R.id.iv_right_botton);
        tvRightButton = (TextView) findViewById(R.id.tv_right_button);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvFollowState = (TextView) findViewById(R.id.tv_follow_state);
        etRemark = (AppCompatEditText) findViewById(R.id.et_remark);
        etFileName = (AppCompatEditText) findViewById(R.id.et_file_name);
        recordingBtn = (MediaRecorderButton) findViewById(R.id.recordingBtn);
        rlVoice = (RoundLinearLayout) findViewById(R.id.rl_voice);
        ivVoice = (ImageView) findViewById(R.id.iv_voice);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        rtvSave = (RoundTextView) findViewById(R.id.rtv_save);
        // Adding 0 days leaves the calendar on the current date, which is formatted as
        // year-month-day, the same pattern the time picker writes.
        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.DATE, 0);
        Date today = instance.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        tvTime.setText( simpleDateFormat.format(today));
        // Pre-fills followTime, although save() overwrites it from tvTime anyway.
        followUpParams.followTime = tvTime.getText().toString();
        tvName.setText(PreferencesUtils.getString(mContext,"userName"));

        // The dictionary request is asynchronous, so the views below are wired while it runs.
        // initAdapter must run before any image callback or the type 5 event, because those read
        // imageAdapter.
        getFollowStatus();
        initPlayView();//播放
        initRecordView();//录音
        initAdapter();//适配器

        setOnclickListeners(this, tvTime, tvFollowState, rtvSave);
    }

    private void initAdapter() {
        // Four-column vertical grid for the image thumbnails.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        // The adapter receives the add-picture listener that starts the permission, picker and
        // upload flow, and the item layout to inflate.
        imageAdapter = new GridImageDeleteQtgAdapter(this, onAddTfSdqPicClickListener,R.layout.gv_filter_image_qtg);
        imageAdapter.setSelectMax(maxImage);
        imageAdapter.setOnItemClickListener(onItemImageClickListener);//图片点击详情
        mRecyclerView.setAdapter(imageAdapter);
        imageAdapter.setDeleteOnClickListener(new GridImageDeleteQtgAdapter.DeleteOnClickListener() {
            @Override
            public void clickListener(int position, View view) {
                // Skips the -1 position and any position past the end. After the removal,
                // notifyItemRangeChanged rebinds the later items so their positions shift;
                // removing position 1 of 5 rebinds positions 1 through 4 of the remaining 4.
                if (position != -1) {
                    if (imageAdapter.getData().size() > position) {
                        imageAdapter.getData().remove(position);
                        imageAdapter.notifyItemRemoved(position);
                        imageAdapter.notifyItemRangeChanged(position, imageAdapter.getData().size());
                    }
                }
            }
        });
    }

    /**
     * Fetches the follow method dictionary (dtcode "follow_up_mode"); Before and Finished show and
     * remove the progress dialog around the request.
     */
    public void getFollowStatus(){
        HttpParams params = HttpUtils.getHttpParams();
        params.put("dtcode","follow_up_mode");
        HttpUtils.get(mContext, HttpUrl.getOneLeaveDic(), params, new HttpCallBack() {
            @Override
            public void OnSucceess(String result) {
                Logger.d(result);
                IdNameVOListModel gsonResultModel = GsonUtils.parseFromJson(result, IdNameVOListModel.class);
                // A null parse result is reported as a network failure and leaves the list
                // unchanged.
                if (gsonResultModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // Only code "200" replaces the list; any other code keeps the previous contents
                // without a message.
                if ("200".equals(gsonResultModel.getCode())) {
                   idNameVOList.clear();
                   idNameVOList.addAll(gsonResultModel.getData());
                    // For the "follow" entry type, preselects the method whose name contains
                    // "查看核心信息". The loop does not stop early, so if several names match, the last
                    // one wins.
                    if(type.equals("follow")){
                        if(idNameVOList!=null&&!idNameVOList.isEmpty()){
                            for (int i = 0; i < idNameVOList.size(); i++) {
                                if( idNameVOList.get(i).getName().contains("查看核心信息")){
                                    tvFollowState.setText(idNameVOList.get(i).getName());
                                    followUpParams.followMethodId = idNameVOList.get(i).getId();
                                    followUpParams.followMethod = idNameVOList.get(i).getName();
                                }
                            }
                        }

                    }
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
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

    public void showFollow(){
        // The dialog is shown before setData is called with the list and the preselected index;
        // the index defaults to 0 when idNameVO is null or has no match.
        if(idNameVOList != null && idNameVOList.size() != 0) {
            QtgAddJzMcDialog checkOutContactsDialog = new QtgAddJzMcDialog(followStatusListener, "请选择跟进方式");
            checkOutContactsDialog.show(getSupportFragmentManager(), "QtgAddJzMcDialog");
            int selectIndex = 0;
            if (idNameVO != null){
                // Matches by id. If several entries share the id, the last one is chosen.
                for (int i = 0; i < idNameVOList.size(); i++) {
                    if(idNameVOList.get(i).getId().equals(idNameVO.getId())){
                        selectIndex = i;
                    }
                }
            }
            checkOutContactsDialog.setData(idNameVOList,selectIndex);
        }else{
            ToasterUtils.show("暂无可选的跟进方式");
        }
    }

    /**
     * Called by the selection dialog; it keeps the label and both followUpParams fields in step,
     * which is what save() checks.
     */
    WheelSelectOneDialog.OnSelectListener<IdNameVO> followStatusListener = new WheelSelectOneDialog.OnSelectListener<IdNameVO>(){
        @Override
        public void selected(IdNameVO index) {
          tvFollowState.setText(index.getName());
            followUpParams.followMethodId = index.getId();
            followUpParams.followMethod = index.getName();
        }
    };

    /**
     * Add-picture flow: request the camera and storage permissions, then ask between the album
     * ("相册") and the camera. The result then passes a company quota check before it enters the
     * grid and starts uploading.
     */
    private GridImageDeleteQtgAdapter.onAddPicClickListener onAddTfSdqPicClickListener = new GridImageDeleteQtgAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // All three permissions must be granted; otherwise onPermissionDenied shows a toast
            // and no chooser appears.
            SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE),
                    new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] allPermissions) {
                            CheckOutVideoAndImageDialog checkOutVideoAndImageDialog = new CheckOutVideoAndImageDialog(mContext, new TenantBillConfirmListener() {
                                @Override
                                public void confirm(String type) {
                                    // Any answer other than "相册" goes to the camera branch.
                                    if (type.equals("相册")) {
                                        //从相册中选取
                                        ImageSelectUtils.selectImages(mContext, imageAdapter.getSelectMax(), imageAdapter.getData(),
                                                new OnResultCallbackListener<LocalMedia>() {
                                                    @Override
                                                    public void onResult(List<LocalMedia> result) {
                                                        //检查公司图片余量
                                                        YjwTools.getCompanyUse(mContext, result.size(), "surplusImageNum", new CompanyUserListener() {
                                                            @Override
                                                            public void setCompanyUse(CompanyUseNum companyUse) {
                                                                if (companyUse.isCompanyUse()) {
                                                                    if (imageAdapter != null) {
                                                                        // The picker was given the adapter's current data,
                                                                        // and its result replaces the whole list rather than
                                                                        // being appended to it.
                                                                        imageAdapter.setList(result);
                                                                        imageAdapter.notifyDataSetChanged();
                                                                    }
                                                                    EventBus.getDefault().post(new LandRoomListDecImageAndVideoEvent(5, "energyPic"));
                                                                } else {
                                                                    // Informational dialog only; its listener takes no
                                                                    // action on either button.
                                                                    new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                        @Override
                                                                        public void setOnClickDialogListener(int type, Boolean state) {
                                                                            if (state) {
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
                                    } else {
                                        //拍摄
                                        ImageSelectUtils.takeImage(mContext, imageAdapter.getData(),
                                                new OnResultCallbackListener<LocalMedia>() {
                                                    @Override
                                                    public void onResult(List<LocalMedia> result) {
                                                        //检查公司图片余量
                                                        YjwTools.getCompanyUse(mContext, result.size(), "surplusImageNum", new CompanyUserListener() {
                                                            @Override
                                                            public void setCompanyUse(CompanyUseNum companyUse) {
                                                                if (companyUse.isCompanyUse()) {
                                                                    if (imageAdapter != null) {
                                                                        imageAdapter.setList(result);
                                                                        imageAdapter.notifyDataSetChanged();
                                                                    }
                                                                    EventBus.getDefault().post(new LandRoomListDecImageAndVideoEvent(5, "energyPic"));
                                                                } else {
                                                                    new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                        @Override
                                                                        public void setOnClickDialogListener(int type, Boolean state) {
                                                                            if (state) {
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
                                    }
                                }
                            });
                            // Shown only after every requested permission was granted.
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
     * 监听在当前点击的图片位置
     */
    OnItemClickListener onItemImageClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // The preview opens only when PictureMimeType.getMimeType maps the entry to 1; other
            // entries ignore the tap.
            List<LocalMedia> data = imageAdapter.getData();
            if (data.size() > 0) {
                LocalMedia media = data.get(position);
                String pictureType = media.getMimeType();
                int mediaType = PictureMimeType.getMimeType(pictureType);
                if (mediaType == 1) {
                    MdUtils.getInstance().openPreviewPhoto(mContext, position, data);
                }
            }
        }
    };

    /**
     * URL of the uploaded recording, read by save(); a new successful recording upload overwrites
     * it.
     */
    private String audioUrl = "";
    /**
     * Wires the recorder button. The status listener opens the timing dialog and updates its
     * clock. The finish listener closes the dialog and, for finish code 209, uploads the file and
     * reveals the playback bubble.
     */
    private void initRecordView() {
        recordingBtn.setFinishListener(new MediaRecorderButton.RecorderFinishListener() {
            @Override
            public void onRecorderFinish(int mTime, String filePath,String mySecond) {
                isRecord = false;
                // Nulls the dialog so the next onStart builds a fresh one, and so cancel() and
                // stop() become no-ops.
                if (qtgAddProgressDialog != null) {
                    qtgAddProgressDialog.dismiss();
                    qtgAddProgressDialog = null;
                }
                // Only finish code 209 triggers an upload; any other code just closes the dialog
                // and keeps the earlier recording.
                if (mTime == 209) {
                    QtgAddProgressActivity.this.filePath = filePath;
                    Logger.d("filePath==" + QtgAddProgressActivity.this.filePath);
                    // onBefore and onFinish post types 1 and 2, which setIdImage turns into
                    // showing and hiding the progress dialog on the main thread; onFailed posts
                    // type 4 for the "上传失败" toast.
                    OssUtils.upLoadImage(QtgAddProgressActivity.this.mContext, picPath, filePath, new UpLoadImageListener() {
                        @Override
                        public void onFinish() {
                            EventBus.getDefault().post(new LandRoomListDecImageAndVideoEvent(2));
                        }

                        @Override
                        public void onBefore() {
                            EventBus.getDefault().post(new LandRoomListDecImageAndVideoEvent(1));
                        }

                        @Override
                        public void onSucceess(String url) {
                            Logger.d(url);
                            // Stored before the view update, so save() can pick up the URL even if
                            // the bubble is not shown.
                            audioUrl = url;
                            // runOnUiThread makes the visibility change run on the main thread
                            // whichever thread the upload callback uses.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if(rlVoice!=null){
                                        rlVoice.setVisibility(View.VISIBLE);
                                        // The button is relabelled to invite a new recording,
                                        // which replaces filePath and audioUrl when it succeeds.
                                        recordingBtn.setText("重新录音");
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFailed() {
                        EventBus.getDefault().post(new LandRoomListDecImageAndVideoEvent(4));
                        }
                    });


                }
            }

            @Override
            public void onCancel() {
                // A cancelled recording leaves filePath and audioUrl as they were.
                isRecord = false;
                if (qtgAddProgressDialog != null) {
                    qtgAddProgressDialog.dismiss();
                    qtgAddProgressDialog = null;
                }
            }
        });

        recordingBtn.setRecorderStatusListener(new MediaRecorderButton.RecorderStatusListener() {

            @Override
            public void onStart(int mTime) {
                isRecord = true;//正在录音
                // Creates the non-cancelable dialog once. If a dialog already exists and its
                // Dialog has been created but is hidden, it is shown again; if getDialog() is
                // still null, nothing is shown again.
                if (qtgAddProgressDialog == null) {
                    qtgAddProgressDialog = new QtgAddProgressDialog(QtgAddProgressActivity.this);
                    qtgAddProgressDialog.setCancelable(false);
                    qtgAddProgressDialog.show(getSupportFragmentManager(), "QtgAddProgressDialog");
                } else {
                    if (qtgAddProgressDialog.getDialog() != null && !qtgAddProgressDialog.getDialog().isShowing()) {
                        qtgAddProgressDialog.show(getSupportFragmentManager(), "QtgAddProgressDialog");
                    }
                }
            }

            @Override
            public void onEnd(int mTime) {
                // Code 270 only produces the "too short" toast; closing the dialog is left to the
                // finish or cancel callbacks.
                if (mTime == 270) {
                    Toast.makeText(QtgAddProgressActivity.this, "讲话时间太短啦！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onProgress(int second) {

                // For example, second 75 is shown as "00:01:15" in the dialog.
                String time = getTime(second);
                if (qtgAddProgressDialog != null) {
                    qtgAddProgressDialog.setTime(time);
                }
            }
        });
    }


    private void initPlayView() {
        // Shows the first frame of the voice animation until playback starts.
        AnimationDrawable voiceDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_voice_left);
        ivVoice.setImageDrawable(voiceDrawable);
        voiceDrawable.selectDrawable(0);

        rlVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // filePath stays empty until a recording finishes with code 209, so tapping
                // earlier shows a path error.
                if (TextUtils.isEmpty(filePath)) {
                    Toast.makeText(view.getContext(), "文件路径错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The "showing" tag marks playback in progress; a tap then stops the player,
                // rewinds the animation to frame 0 and marks it "showed".
                if (ivVoice.getTag() != null && "showing".equals(((String) ivVoice.getTag()))) {
                    MediaPlayUtil.release();
                    ((AnimationDrawable) ivVoice.getDrawable()).stop();
                    ((AnimationDrawable) ivVoice.getDrawable()).selectDrawable(0);
                    ivVoice.setTag("showed");
                    isVoicePlay = false;
                } else {
                    // Otherwise the animation starts, the tag is set to "showing", and
                    // MediaPlayUtil is initialized with the application context before the local
                    // file plays.
                    isVoicePlay = true;
                    ((AnimationDrawable) ivVoice.getDrawable()).start();
                    ivVoice.setTag("showing");
                    MediaPlayUtil.init(getApplicationContext());
                    // When playback ends on its own, the animation and tag are reset and the
                    // player released, so the next tap starts playback again.
                    MediaPlayUtil.playSound(filePath, new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            ((AnimationDrawable) ivVoice.getDrawable()).stop();
                            ((AnimationDrawable) ivVoice.getDrawable()).selectDrawable(0);
                            ivVoice.setTag("showed");
                            MediaPlayUtil.release();
                        }
                    });
                }
            }
        });
    }

    /**
     * Formats a second count as HH:mm:ss by treating seconds * 1000 as milliseconds since the
     * epoch in GMT. For example, 3725 gives "01:02:05". Because the hours use the 24-hour field,
     * 86400 seconds wraps to "00:00:00".
     */
    public static String getTime(int seconds) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return formatter.format(seconds * 1000);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Width in pixels of the default display, read through WindowManager display metrics.
     */
    public static int getScreenWidth(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * Height in pixels of the default display, obtained the same way as the width.
     */
    public static int getScreenHeight(Context context) {
        WindowManager manager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * Multiplies by the display density and adds 0.5 before truncating, which rounds to the
     * nearest pixel. For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Recording dialog, created in the recorder's onStart and nulled on finish, cancel and
     * destroy; cancel() and stop() act only while it is non-null.
     */
    private QtgAddProgressDialog qtgAddProgressDialog;

    /**
     * Dialog callback. While a recording dialog exists, it cancels the recorder and resets its
     * second count so the next recording starts from zero.
     */
    @Override
    public void cancel() {
        if (qtgAddProgressDialog != null) {
            if (recordingBtn != null) {
                recordingBtn.cancelMe();//取消发送消息
                recordingBtn.resetSecond();//重置时间
            }
        }
    }

    /**
     * 停止
     */
    @Override
    public void stop() {
        // Same guard as cancel(), but it calls stopMe so the recording ends normally instead of
        // being discarded.
        if (qtgAddProgressDialog != null) {
            if (recordingBtn != null) {
                recordingBtn.stopMe();//停止发送消息
                recordingBtn.resetSecond();//重置时间
            }
        }
    }

    /**
     * Kept in a field so the custom layout's buttons can call returnData and dismiss on the picker
     * that is currently showing.
     */
    private TimePickerView timePickerView;

    /**
     * Opens a date-only picker that shows year, month and day but hides hour, minute and second.
     * "Complete" returns the chosen date into the given TextView as year-month-day; "clear" closes
     * it without changing the text.
     */
    public void showTimePicker(final TextView view) {
        PickTimeSetListener listener = new PickTimeSetListener() {
            @Override
            public void customLayout(View v) {
                TextView tv_complete = (TextView) v.findViewById(R.id.tv_complete);
                TextView tv_clear = (TextView) v.findViewById(R.id.tv_clear);
                // returnData makes the builder's select callback run, which forwards the date to
                // listener.onTimeSelect and writes the text.
                tv_complete.setOnClickListener(v1 -> {
                    if (timePickerView != null) {
                        timePickerView.returnData();
                    }
                    timePickerView.dismiss();
                });
                tv_clear.setOnClickListener(v1 -> {
                    if (timePickerView != null) {
                        timePickerView.dismiss();
                    }
                });
            }

            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String time = simpleDateFormat.format(date);
                view.setText(time);
            }

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

            }
        };
        // A new picker is built on every call. The X offsets shift the hidden hour and second
        // columns, and the divider uses the given ARGB colour.
        timePickerView = new TimePickerBuilder(this, (date, v)
                -> listener.onTimeSelect(date, v))
                .setLayoutRes(R.layout.dialog_date_select, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        listener.customLayout(v);
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.8f)
                .setTextXOffset(0, 0, 0,
                        40, 0, -40)
                .isCenterLabel(false).setDividerColor(0xFF24AD9D)
                .build();
        timePickerView.show();

    }

    /**
     * Uses the default posting thread mode. When a reported download size exceeds 5 * 1024 * 1024
     * = 5,242,880 bytes, it cancels the recording and shows the 5 MB limit toast.
     */
    @Subscribe
    public void updateSize(EventDownLoadMp3FileSize eventDownLoadMp3FileSize) {
        if (eventDownLoadMp3FileSize.downLoadFileSize > 5 * 1024 * 1024) {
            //超过5M后取消
            if (recordingBtn != null) {
                recordingBtn.cancelMe();
                ToasterUtils.show("录音文件大小不能超过5M");
            }
        }
    }

    /**
     * EventBus处理回调
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIdImage(LandRoomListDecImageAndVideoEvent eventMessage) {
        // Dispatches on event type: 1 shows and 2 hides the progress dialog, 3 follows the last
        // successful image upload, 4 reports an upload failure, and 5 starts uploading the grid
        // images.
        if (eventMessage.getType()== 1) {
            // 开始
            showProgressDialog();
        } else if (eventMessage.getType() == 2) {
            // 结束
            removeProgressDialog();
        } else if (eventMessage.getType() == 3) {
            // Type 3 gathers the URLs of the uploaded ("checked") images and only logs them;
            // save() reads the same data again later.
            if (eventMessage.getMsg().equals("energyPic")) {
                List<String> list = new ArrayList<>();
                if (imageAdapter.getData().size() > 0) {
                    for (int i = 0; i < imageAdapter.getData().size(); i++) {
                        if (imageAdapter.getData().get(i).isChecked()) {
                            list.add(imageAdapter.getData().get(i).getPath());
                        }
                    }
                    if (list.size() > 0) {
                        Logger.d("你的值 = " + new Gson().toJson(list));
                    }
                }
            }
        } else if (eventMessage.getType() == 4) {
            ToasterUtils.show("上传失败");
        } else if (eventMessage.getType() == 5) {
            //压缩
            if (eventMessage.getMsg().equals("energyPic")) {
                // Resets the batch counters, then uploads each image, preferring the compressed
                // path when the entry is compressed and falling back to the real path.
                if (imageAdapter.getData() != null && imageAdapter.getData().size() > 0) {
                    pathList.clear();
                    index = 0;
                    for (int i = 0; i < imageAdapter.getData().size(); i++) {
                        String comPath = null;
                        if (imageAdapter.getData().get(i).isCompressed()) {
                            comPath = imageAdapter.getData().get(i).getCompressPath();
                        } else {
                            comPath = imageAdapter.getData().get(i).getRealPath();
                        }
                        // Null paths are skipped and never added to pathList, so the completion
                        // check in uploadIdImg counts only images that were actually sent.
                        if (comPath != null) {
                            pathList.add(comPath);
                            uploadIdImg(i, comPath, "energyPic");
                        }
                    }
                }
            }
        }
    }
    /**
     * pathList holds the local paths sent in the current upload batch, urlList is rebuilt by
     * save(), and index counts successful uploads in the batch.
     */
    private List<String> pathList = new ArrayList<>();
    private List<String> urlList = new ArrayList<>();
    private int index = 0;

    /**
     * Takes hold of the LocalMedia entry before uploading. On success it stores the URL as the
     * entry's path and marks it checked, which is what save() requires. With 3 images, the third
     * success makes index equal pathList.size() and posts type 3. A failure posts type 4 and does
     * not advance index.
     */
    private void uploadIdImg(int position, String filePath, String msg) {
        final LocalMedia media = imageAdapter.getData().get(position);
        OssUtils.upLoadImage(QtgAddProgressActivity.this, picPath, filePath, new UpLoadImageListener() {
            @Override
            public void onFinish() {
                EventBus.getDefault().post(new LandRoomListDecImageAndVideoEvent(2));
            }

            @Override
            public void onBefore() {
                EventBus.getDefault().post(new LandRoomListDecImageAndVideoEvent(1));
            }

            @Override
            public void onSucceess(String url) {
                Logger.d(url);
                index++;
                media.setPath(url);
                media.setChecked(true);
                if (index == pathList.size()) {
                    EventBus.getDefault().post(new LandRoomListDecImageAndVideoEvent(3, position, msg, url));
                }
            }

            @Override
            public void onFailed() {
                EventBus.getDefault().post(new LandRoomListDecImageAndVideoEvent(4));
            }
        });
    }

    /**
     * Picker result callback that holds its GridImageDeleteAdapter only through a WeakReference,
     * so the pending callback does not keep the adapter reachable. It logs each result's paths,
     * flags and size, then fills the adapter and posts a type 5 event with its msg.
     */
    private static class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<GridImageDeleteAdapter> mAdapterWeakReference;
        private String msg;

        public MyResultCallback(GridImageDeleteAdapter adapter, String msg) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
            this.msg = msg;
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            for (LocalMedia media : result) {
                Log.i(TAG, "是否压缩:" + media.isCompressed());
                Log.i(TAG, "压缩:" + media.getCompressPath());
                Log.i(TAG, "原图:" + media.getPath());
                Log.i(TAG, "绝对路径:" + media.getRealPath());
                Log.i(TAG, "是否裁剪:" + media.isCut());
                Log.i(TAG, "裁剪:" + media.getCutPath());
                Log.i(TAG, "是否开启原图:" + media.isOriginal());
                Log.i(TAG, "原图路径:" + media.getOriginalPath());
                Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                Log.i(TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                Log.i(TAG, "Size: " + media.getSize());
            }
            // Skips the update when the adapter has already been garbage collected. Otherwise it
            // sets the list, sets the first-image label and refreshes before posting the upload
            // trigger.
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().setFirstImage("设置首图");
                mAdapterWeakReference.get().notifyDataSetChanged();
                EventBus.getDefault().post(new LandRoomListDecImageAndVideoEvent(5, msg));
            }
        }

        @Override
        public void onCancel() {
            Log.i(TAG, "PictureSelector Cancel");
        }
    }
}
