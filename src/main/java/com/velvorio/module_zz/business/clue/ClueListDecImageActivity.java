/*
 * Lets a user view, add, delete and upload the pictures and videos of one clue, named by the
 * cluesId intent extra, in two grids backed by GridImageDeleteAdapter. selectListPic loads the
 * server's lists into both grids. Picking media starts a batch upload to OSS through OssUtils,
 * each finished batch is reported to the server through mobileCallBack, and the grids are then
 * reloaded. Progress, failure and batch-completion steps travel as
 * LandRoomListDecImageAndVideoEvent posts that this activity receives itself in setIdImage, so the
 * shared counters index, imageIndex and pathList link the upload callbacks to that handler. On
 * destroy the current lists are posted as a sticky LandlordPicEvent.
 */
package com.velvorio.module_zz.business.clue;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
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
import com.velvorio.module_all.activity.CommonVideoActivity;
import com.velvorio.module_all.adapter.GridImageDeleteAdapter;
import com.velvorio.module_all.dialog.CheckOutVideoAndImageDialog;
import com.velvorio.module_all.dialog.TenantDialogTwo;
import com.velvorio.module_all.event.LandRoomListDecImageAndVideoEvent;
import com.velvorio.module_all.event.LandlordPicEvent;
import com.velvorio.module_all.listeners.LandlordListDecImageController;
import com.velvorio.module_zz.model.ClueDetail;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.CompanyUseNum;
import com.velvorio.module_zz.model.LandRoomListDecImageAndVideoModel;
import com.velvorio.module_zz.model.PictureSelectorModel;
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
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.YjwTools;
import com.velvorio.view.PermissionDescPop;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.huawei.hms.framework.common.ContextCompat;
import com.luck.picture.lib.config.PictureConfig;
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

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClueListDecImageActivity extends BaseActivity implements LandlordListDecImageController, View.OnClickListener {
    /**
     * Static so that MyResultCallback, a static nested class with no reference to the activity,
     * can log under the same tag.
     */
    public static final String TAG = "ClueListImageActivity";

    private TextView activityTitle;
    private LinearLayout commenBackBtn;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;

    private TextView mTipsNumberTv;
    private RecyclerView tfSdqRv;    // 图片列表

    private RecyclerView tf_zt_sp_rv;   // 视频列表


    private RoundTextView checkOutSureRt;  // 完成按钮

    /**
     * Adapter of the picture grid. Its data list is the one source read by uploads, deletions, the
     * cover-image screen and the sticky event sent on destroy.
     */
    private GridImageDeleteAdapter adapterTfSdq;
    /**
     * Adapter of the video grid. Its cap is the literal 3, set both at setup and again on every
     * reload.
     */
    private GridImageDeleteAdapter adapterTfSdq2;

    /**
     * Upper bound of the picture grid. It is shown in the tip text, reapplied on each reload and
     * read by getSelectCount.
     */
    private int maxTfSdq = 8;

    /**
     * Filled by the finish button. It maps a picture's grid position to its local path for each
     * item that is not yet on the server, and its size is the count that ends the uploadImage
     * chain.
     */
    private HashMap<Integer, String> fileMap;
    /**
     * Grid positions of the fileMap entries in ascending order, so uploadImage can walk them one
     * by one using imageIndex.
     */
    private List<Integer> mapPosition;
    /**
     * Clue id sent with every load, delete and register request and in the destroy event.
     */
    private String cluesId = "";
    private PermissionDescPop permissionDescPop;
    /**
     * OSS folder prefix passed to every upload. The intent value read in initView is replaced by a
     * fixed prefix before any upload can start.
     */
    private String picPath = "";
    /**
     * Number of finished uploads in the finish-button chain. It is reset to 0 just before the
     * chain starts.
     */
    private int imageIndex = 0;

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("添加图片");
        // getStringExtra returns null when the extra is absent, which replaces the empty default
        // of the field.
        cluesId = getIntent().getStringExtra("cluesId");
        picPath = getIntent().getStringExtra("picPath");
        commenBackBtn = (LinearLayout) findViewById(R.id.commen_back_btn);
        activityTitle = (TextView) findViewById(R.id.activity_title);

        llRightButton = findViewById(R.id.ll_right_button);
        ivRightBotton = findViewById(R.id.iv_right_botton);
        tvRightButton = findViewById(R.id.tv_right_button);

        tfSdqRv = findViewById(R.id.tf_sdq_rv);
        tf_zt_sp_rv = (RecyclerView) findViewById(R.id.tf_zt_sp_rv);
        checkOutSureRt = findViewById(R.id.check_out_sure_rt);
        mTipsNumberTv = findViewById(R.id.tips_number_tv);
        // The tip is built from maxTfSdq, so changing the cap also changes the message.
        mTipsNumberTv.setText("最多上传" + maxTfSdq + "张图片，图片大小不超过5M");

        llRightButton.setVisibility(View.VISIBLE);
        tvRightButton.setVisibility(View.VISIBLE);
        // The right header button opens the cover-image screen through onClick.
        tvRightButton.setText("修改首图");

        // Both grids use four vertical columns and the same item layout.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        tfSdqRv.setLayoutManager(manager);
        // onAddTfSdqPicClickListener is a field, and field initialisers run when the object is
        // constructed, so it already exists when initView passes it here.
        adapterTfSdq = new GridImageDeleteAdapter(this, onAddTfSdqPicClickListener, R.layout.gv_filter_image);
        adapterTfSdq.setSelectMax(maxTfSdq);
        // A tap on a picture opens the image preview. A tap on a video opens the player through
        // onItemTfSdqClickListener2.
        adapterTfSdq.setOnItemClickListener(onItemTfSdqClickListener);
        tfSdqRv.setAdapter(adapterTfSdq);


        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        tf_zt_sp_rv.setLayoutManager(manager1);
        adapterTfSdq2 = new GridImageDeleteAdapter(this, onAddTfZtSpPicClickListener, R.layout.gv_filter_image);
        adapterTfSdq2.setSelectMax(3);
        adapterTfSdq2.setOnItemClickListener(onItemTfSdqClickListener2);
        tf_zt_sp_rv.setAdapter(adapterTfSdq2);

        // The finish button and the right header button share onClick, which tells them apart by
        // view id.
        setOnclickListeners(this, checkOutSureRt, llRightButton);
        // The server load starts at once. Both adapters must already exist, because the response
        // fills them.
        selectListPic();

        // The check avoids the error EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        adapterTfSdq.setDeleteOnClickListener(new GridImageDeleteAdapter.DeleteOnClickListener() {
            @Override
            public void clickListener(int position, View view) {
                // Without the delete right named by this code, the tap only shows a toast and the
                // list is left untouched.
                if (!checkPermission("|clues_pic_update_delete|")) {
                    ToasterUtils.show(getString(R.string.auth_tip));
                    return;
                }
                String path = adapterTfSdq.getData().get(position).getPath();
                // Only items with an http path exist on the server. A picture-grid entry ending in
                // mp4 is deleted as a video (picType 2), and any other entry as a picture (picType
                // 1). Local items are only dropped from the list.
                if (path.startsWith("http")) {
                    if (path.endsWith("mp4")) {
                        delVideo(adapterTfSdq.getData().get(position).getId());
                    } else {
                        delPic(adapterTfSdq.getData().get(position).getId());
                    }
                }

                // The item is removed without waiting for the server reply, which arrives later.
                // The range notify rebinds the items after it so their positions match. Example:
                // in a five-item list with position 1 removed, the items from position 1 onward
                // are rebound.
                if (position != -1 && adapterTfSdq.getData().size() > position) {
                    adapterTfSdq.getData().remove(position);
                    adapterTfSdq.notifyItemRemoved(position);
                    adapterTfSdq.notifyItemRangeChanged(position, adapterTfSdq.getData().size());
                }
            }
        });
        adapterTfSdq2.setDeleteOnClickListener(new GridImageDeleteAdapter.DeleteOnClickListener() {
            @Override
            public void clickListener(int position, View view) {
                // The video grid is guarded by its own right code, separate from the
                // picture-delete right.
                if (!checkPermission("|clues_delete_voide|")) {
                    ToasterUtils.show(getString(R.string.auth_tip));
                    return;
                }
                String path = adapterTfSdq2.getData().get(position).getPath();
                // Only server videos, meaning http paths ending in mp4, trigger a server delete.
                // Other entries are just removed below.
                if (path.startsWith("http") && path.endsWith("mp4")) {
                    delVideo(adapterTfSdq2.getData().get(position).getId());
                }
                // The removal and rebind follow the same steps as in the picture grid.
                if (position != -1 && adapterTfSdq2.getData().size() > position) {
                    adapterTfSdq2.getData().remove(position);
                    adapterTfSdq2.notifyItemRemoved(position);
                    adapterTfSdq2.notifyItemRangeChanged(position, adapterTfSdq2.getData().size());
                }
            }
        });

        findViewById(R.id.rl_btn_layout).setVisibility(View.GONE);
        // Overrides the prefix read from the intent. Every OSS upload below uses this folder.
        picPath = "qfkj/images/dev/app/company/";

        // The explanation popup is shown only while camera or storage-write access is missing, so
        // it sits above the system prompt. Each result of the request below dismisses it.
        if (!ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ||
                !ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissionDescPop = new PermissionDescPop(this, 6);
            new XPopup.Builder(this)
                    .isCenterHorizontal(true)//是否与目标水平居中对齐
                    .asCustom(permissionDescPop)
                    .show();
        }
        // Requests camera and storage access when the screen opens. Each add-cell handler asks
        // again before it opens the picker, so a refusal here still leaves a later retry.
        SoulPermission.getInstance().checkAndRequestPermissions(
                Permissions.build(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE),
                new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        // The null check covers the case where access was already granted, so no
                        // popup was created.
                        if (permissionDescPop != null)
                            if (permissionDescPop.isShow()) {
                                permissionDescPop.dismiss();
                            }
                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                        if (permissionDescPop != null)
                            if (permissionDescPop.isShow()) {
                                permissionDescPop.dismiss();
                            }
                        // A refusal only shows a toast. The screen stays open and the grids still
                        // work for viewing and deleting.
                        ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                    }
                }
        );
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.check_out_sure_rt) {

            // A new map and list on each tap, so a second tap starts from the current grid and not
            // from a previous attempt.
            fileMap = new HashMap<>();
            mapPosition = new ArrayList<>();
            List<LocalMedia> data = adapterTfSdq.getData();

            int size = data.size();
            for (int i = 0; i < size; i++) {
                String path = data.get(i).getPath();
                // Selects local items only, meaning a non-empty path that does not start with
                // http. Example: paths [http URL, /a.jpg, http URL, /b.jpg] give fileMap
                // {1:/a.jpg, 3:/b.jpg} and mapPosition [1, 3].
                if (!TextUtils.isEmpty(path) && !path.startsWith("http")) {
                    fileMap.put(i, path);
                    mapPosition.add(i);
                }
            }

            // With nothing local to upload there is nothing to register, so the screen closes at
            // once.
            if (fileMap.size() <= 0) {
                finish();
            } else {
                imageIndex = 0;
                // Starts the chain at the first local position. Each success in uploadImage starts
                // the next one, and the last one posts type 6.
                uploadImage(mapPosition.get(0), "energyPic", data.get(mapPosition.get(imageIndex)).getPath());
            }
        } else if (id == R.id.ll_right_button) {
            // The cover-image screen opens only when there is at least one picture to choose from.
            if (adapterTfSdq.getData().size() > 0) {
                // Posted as sticky so that the started screen can read the current picture list
                // after it registers. Its result comes back under request code 101 in
                // onActivityResult.
                EventBus.getDefault().postSticky(new PictureSelectorModel("房东修改首图", adapterTfSdq.getData()));
                startActivityForResult(new Intent(this, ClueLandlordListDecImageUpdateActivity.class), 101);
            } else {
                ToasterUtils.show("请添加图片");
            }
        }
    }

    /**
     * Handler for the add cell of the picture grid. After access is granted it offers album or
     * camera, checks the company quota and then starts a batch upload.
     */
    private GridImageDeleteAdapter.onAddPicClickListener onAddTfSdqPicClickListener = new GridImageDeleteAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            // Empties urlsDTOS, the list the type 6 and type 7 handlers rebuild, before a new
            // pick.
            if (urlsDTOS.size() > 0) {
                urlsDTOS.clear();
            }

            SoulPermission.getInstance().checkAndRequestPermissions(
                    Permissions.build(Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE),
                    new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] allPermissions) {
                            // The dialog passes back a choice string. The album choice opens the
                            // image picker, and any other choice opens the camera.
                            new CheckOutVideoAndImageDialog(ClueListDecImageActivity.this, new TenantBillConfirmListener() {
                                @Override
                                public void confirm(String code) {
                                    if (code.equals("相册")) {
                                        // The picker receives the grid's cap and its current list
                                        // as the starting selection.
                                        ImageSelectUtils.selectImages(ClueListDecImageActivity.this, adapterTfSdq.getSelectMax(), adapterTfSdq.getData(), new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> medias) {
                                                // Asks whether the company quota allows this many
                                                // images under the surplusImageNum key, before
                                                // anything is shown or uploaded.
                                                YjwTools.getCompanyUse(ClueListDecImageActivity.this, medias.size(), "surplusImageNum", new CompanyUserListener() {
                                                    @Override
                                                    public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                        if (companyUseNum.isCompanyUse()) {
                                                            if (adapterTfSdq != null) {
                                                                // setList replaces the whole list of the grid with
                                                                // the returned list. The type 5 event then uploads
                                                                // each item of that list that has a compressed or
                                                                // real path.
                                                                adapterTfSdq.setList(medias);
                                                                adapterTfSdq.notifyDataSetChanged();
                                                            }

                                                            LandRoomListDecImageAndVideoEvent loadingEvent = new LandRoomListDecImageAndVideoEvent(5, "energyPic");
                                                            EventBus.getDefault().post(loadingEvent);
                                                        } else {
                                                            // Over quota: a notice dialog built from the quota
                                                            // key and the company number is shown. Its click
                                                            // callback does nothing, and the grid keeps its
                                                            // previous list.
                                                            new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                @Override
                                                                public void setOnClickDialogListener(int type, Boolean state) {
                                                                }
                                                            }, YjwTools.getMseContent("surplusImageNum", companyUseNum.getCompanyNum()), "余量提示")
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
                                        // The camera path uses the same quota check, list
                                        // replacement and type 5 upload trigger as the album path.
                                        ImageSelectUtils.takeImage(ClueListDecImageActivity.this, adapterTfSdq.getData(), new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> medias) {
                                                YjwTools.getCompanyUse(ClueListDecImageActivity.this, medias.size(), "surplusImageNum", new CompanyUserListener() {
                                                    @Override
                                                    public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                        if (companyUseNum.isCompanyUse()) {
                                                            if (adapterTfSdq != null) {
                                                                adapterTfSdq.setList(medias);
                                                                adapterTfSdq.notifyDataSetChanged();
                                                            }

                                                            LandRoomListDecImageAndVideoEvent loadingEvent = new LandRoomListDecImageAndVideoEvent(5, "energyPic");
                                                            EventBus.getDefault().post(loadingEvent);

                                                        } else {
                                                            new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                @Override
                                                                public void setOnClickDialogListener(int type, Boolean state) {
                                                                }
                                                            }, YjwTools.getMseContent("surplusImageNum", companyUseNum.getCompanyNum()), "余量提示")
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
                    }
            );

        }
    };

    /**
     * Handler for the add cell of the video grid. It follows the same flow as the picture handler
     * but uses the video picker, the video quota key and the checkOutVideo batch.
     */
    private GridImageDeleteAdapter.onAddPicClickListener onAddTfZtSpPicClickListener = new GridImageDeleteAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            SoulPermission.getInstance().checkAndRequestPermissions(
                    Permissions.build(Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE),
                    new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] allPermissions) {
                            // The dialog is the same but carries a video-capture label. The album
                            // choice picks videos, and any other choice records one.
                            new CheckOutVideoAndImageDialog(ClueListDecImageActivity.this, "拍摄视频", new TenantBillConfirmListener() {
                                @Override
                                public void confirm(String code) {
                                    if (code.equals("相册")) {
                                        ImageSelectUtils.selectVideos(ClueListDecImageActivity.this, adapterTfSdq2.getSelectMax(), adapterTfSdq2.getData(), new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> medias) {
                                                // The video quota is checked under the
                                                // surplusRoomVideoNum key, separate from the image
                                                // quota.
                                                YjwTools.getCompanyUse(ClueListDecImageActivity.this, medias.size(), "surplusRoomVideoNum", new CompanyUserListener() {
                                                    @Override
                                                    public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                        if (companyUseNum.isCompanyUse()) {
                                                            if (adapterTfSdq2 != null) {
                                                                adapterTfSdq2.setList(medias);
                                                                adapterTfSdq2.notifyDataSetChanged();
                                                            }
                                                            // Type 5 with checkOutVideo uploads the video list
                                                            // through the four-argument uploadIdImg with flage
                                                            // 2.
                                                            LandRoomListDecImageAndVideoEvent loadingEvent = new LandRoomListDecImageAndVideoEvent(5, "checkOutVideo");
                                                            EventBus.getDefault().post(loadingEvent);
                                                        } else {
                                                            new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                @Override
                                                                public void setOnClickDialogListener(int type, Boolean state) {
                                                                }
                                                            }, YjwTools.getMseContent("surplusRoomVideoNum", companyUseNum.getCompanyNum()), "余量提示")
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
                                        // The recording path uses the same quota check and upload
                                        // trigger as the video album path.
                                        ImageSelectUtils.takeVideo(ClueListDecImageActivity.this, adapterTfSdq2.getData(), 30, new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> medias) {
                                                YjwTools.getCompanyUse(ClueListDecImageActivity.this, medias.size(), "surplusRoomVideoNum", new CompanyUserListener() {
                                                    @Override
                                                    public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                        if (companyUseNum.isCompanyUse()) {
                                                            if (adapterTfSdq2 != null) {
                                                                adapterTfSdq2.setList(medias);
                                                                adapterTfSdq2.notifyDataSetChanged();
                                                            }
                                                            LandRoomListDecImageAndVideoEvent loadingEvent = new LandRoomListDecImageAndVideoEvent(5, "checkOutVideo");
                                                            EventBus.getDefault().post(loadingEvent);
                                                        } else {
                                                            new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                @Override
                                                                public void setOnClickDialogListener(int type, Boolean state) {
                                                                }
                                                            }, YjwTools.getMseContent("surplusRoomVideoNum", companyUseNum.getCompanyNum()), "余量提示")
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
                    }
            );
        }
    };

    /**
     * On a picture tap, only items whose mime type maps to TYPE_IMAGE open the previewer.
     * selectListPic sets image/jpeg on server items so they qualify.
     */
    OnItemClickListener onItemTfSdqClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            List<LocalMedia> data = adapterTfSdq.getData();
            // The size check guards only an empty list. The position comes from the adapter
            // callback.
            if (data.size() > 0) {
                int mimeType = PictureMimeType.getMimeType(data.get(position).getMimeType());
                if (mimeType == PictureConfig.TYPE_IMAGE) {
                    MdUtils.getInstance().openPreviewPhoto(mContext, position, data);
                }
            }
        }
    };

    OnItemClickListener onItemTfSdqClickListener2 = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            List<LocalMedia> data = adapterTfSdq2.getData();
            if (data.size() > 0) {
                LocalMedia media = data.get(position);
                // Only TYPE_VIDEO items react. Any other mime type in this grid ignores the tap.
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mimeType) {
                    case PictureConfig.TYPE_VIDEO:
                        String path;
                        // Uses the Android Q copy path when it is present, otherwise the item's
                        // path, which is the http URL for server videos. The player receives it as
                        // videoUrl.
                        if (TextUtils.isEmpty(media.getAndroidQToPath())) {
                            path = media.getPath();
                        } else {
                            path = media.getAndroidQToPath();
                        }
                        Log.e(TAG, "onItemClick: " + path);
                        startActivity(new Intent(mContext, CommonVideoActivity.class).putExtra("videoUrl", path));
                        break;
                }
            }
        }
    };

    /**
     * Report list rebuilt by the type 6 and type 7 handlers and sent by mobileCallBack. It is also
     * cleared when the picture add cell is tapped.
     */
    private List<LandRoomListDecImageAndVideoModel.UrlsDTO> urlsDTOS = new ArrayList<>();

    @Override
    public void selectListPic() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("cluesId", cluesId);
        // Loads the clue detail and rebuilds both grids from its room pictures and videos. Because
        // setList replaces each list, any local item not yet registered is dropped by a reload.
        HttpUtils.post(mContext, HttpUrl.cluesDetail(), params, new ResultCallback<ClueDetail>(mContext) {
            @Override
            public void onResult(ClueDetail model) {
                // The cap is reapplied on every reload.
                maxTfSdq = 8;
                adapterTfSdq.setSelectMax(maxTfSdq);
                List<LocalMedia> listImage = new ArrayList<>();
                // Each server picture becomes a LocalMedia with its index, URL, numeric id and
                // image/jpeg, so the tap and delete handlers treat it as a server image.
                // Long.parseLong throws NumberFormatException on an id that is not a number.
                for (int i = 0; i < model.getRoomPic().size(); i++) {
                    LocalMedia fuImg = new LocalMedia();
                    fuImg.setPosition(i);
                    fuImg.setPath(model.getRoomPic().get(i).getPictureUrl());
                    fuImg.setId(Long.parseLong(model.getRoomPic().get(i).getId()));
                    fuImg.setMimeType("image/jpeg");
                    listImage.add(fuImg);
                }
                adapterTfSdq.setList(listImage);
                if (listImage.size() > 0) {
                    // The first-image label is set only when there is at least one picture.
                    adapterTfSdq.setFirstImage("设置首图");
                }
                adapterTfSdq.notifyDataSetChanged();


                adapterTfSdq2.setSelectMax(3);
                List<LocalMedia> listVideos = new ArrayList<>();
                // Videos get video/mp4 so the video tap handler opens the player. Their http URL
                // decides whether a delete reaches the server.
                for (int i = 0; i < model.getVodeoPic().size(); i++) {
                    LocalMedia fuImg = new LocalMedia();
                    fuImg.setPosition(i);
                    fuImg.setPath(model.getVodeoPic().get(i).getPictureUrl());
                    fuImg.setId(Long.parseLong(model.getVodeoPic().get(i).getId()));
                    fuImg.setMimeType("video/mp4");
                    listVideos.add(fuImg);
                }
                adapterTfSdq2.setList(listVideos);
                adapterTfSdq2.notifyDataSetChanged();
            }

        });
    }

    /**
     * Takes the position carried by the last type 6 or type 7 event.
     */
    int pos = -1;
    /**
     * Becomes true when a video batch finishes in the four-argument uploadIdImg and is never set
     * back to false in this class. The type 3 video branch registers videos only while it is true.
     */
    boolean isUpdate = false;

    public void uploadImage(int position, String msgType, String pictureUrl) {
        // Uploads one local picture. On success it swaps the grid path for the returned URL and
        // marks the item checked, then starts the next position, so uploads run one at a time in
        // mapPosition order.
        OssUtils.upLoadImage(this, picPath, pictureUrl, new UpLoadImageListener() {
            @Override
            public void onSucceess(String sss) {
                Logger.d(sss);
                adapterTfSdq.getData().get(position).setPath(sss);
                adapterTfSdq.getData().get(position).setChecked(true);
                imageIndex++;
                // Example: with mapPosition [1, 3], after the first success imageIndex is 1 and
                // position 3 uploads. After the second it is 2, equal to the size of fileMap, so a
                // type 6 event with position 1 asks setIdImage to register the list.
                if (imageIndex == fileMap.size()) {
                    LandRoomListDecImageAndVideoEvent loadingEvent = new LandRoomListDecImageAndVideoEvent(6, imageIndex - 1);
                    EventBus.getDefault().post(loadingEvent);
                } else {
                    // The next path is read from fileMap by position, so it matches the item whose
                    // path is replaced on success.
                    uploadImage(mapPosition.get(imageIndex), "energyPic", fileMap.get(mapPosition.get(imageIndex)));
                }
            }

            @Override
            public void onBefore() {
                // The start and end of each upload post types 1 and 2, which show and hide the
                // progress dialog in setIdImage.
                LandRoomListDecImageAndVideoEvent loadingEvent = new LandRoomListDecImageAndVideoEvent(1);
                EventBus.getDefault().post(loadingEvent);
            }

            @Override
            public void onFinish() {
                LandRoomListDecImageAndVideoEvent loadingEvent = new LandRoomListDecImageAndVideoEvent(2);
                EventBus.getDefault().post(loadingEvent);
            }

            @Override
            public void onFailed() {
                // A failure posts type 4, which shows a toast. No further upload is started, so
                // the chain stops at the failed item and type 6 is not posted.
                LandRoomListDecImageAndVideoEvent loadingEvent = new LandRoomListDecImageAndVideoEvent(4);
                EventBus.getDefault().post(loadingEvent);
            }
        });
    }

    @Override
    public void delPic(long delPicId) {
        HttpParams params = new HttpParams();
        params.put("id", delPicId);
        // picType 1 marks a picture. delVideo sends 2 to the same endpoint with the same other
        // parameters.
        params.put("picType", 1);
        params.put("cluesId", cluesId);
        HttpUtils.post(this, HttpUrl.delCluePic(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("删除房间图片视频相关 = " + result);
                CommonWorkResult model = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                // Only a reply that cannot be parsed is reported. A parsed reply is not checked
                // further, and the delete listener has already removed the grid item.
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                }
            }

            @Override
            public void Before() {
                // Skipped while the activity is finishing, so no dialog is attached to a closing
                // screen.
                if (!isFinishing())
                    showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * Sends the same request as delPic but with picType 2. It is used for any server item whose
     * path ends in mp4, in either grid.
     */
    public void delVideo(long delPicId) {
        HttpParams params = new HttpParams();
        params.put("id", delPicId);
        params.put("picType", 2);
        params.put("cluesId", cluesId);
        HttpUtils.post(this, HttpUrl.delCluePic(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("删除房间图片视频相关 = " + result);
                CommonWorkResult model = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                }
            }

            @Override
            public void Before() {
                if (!isFinishing())
                    showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    @Override
    public void mobileCallBack(LandRoomListDecImageAndVideoModel model) {
        // Sends the model as a JSON body to the addImage endpoint, recording URLs that were
        // already uploaded to OSS.
        HttpUtils.post(ClueListDecImageActivity.this, HttpUrlAll.addImage(), new Gson().toJson(model), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("手机端上传oss后回调 = " + result);
                CommonWorkResult model = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    ToasterUtils.show(model.getMessage());
                    // On code 200 the grids are reloaded from the server, so uploaded items come
                    // back as server items with ids. Any other code only shows the message.
                    if ("200".equals(model.getCode())) {
                        selectListPic();
                    }
                }
            }

            @Override
            public void Before() {
                if (!isFinishing())
                    showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * Sends the same request and handles the reply the same way as the one-argument version. The
     * type 3 handler calls this overload.
     */
    private void mobileCallBack(LandRoomListDecImageAndVideoModel model, int type) {
        HttpUtils.post(ClueListDecImageActivity.this, HttpUrlAll.addImage(), new Gson().toJson(model), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("手机端上传oss后回调 = " + result);
                CommonWorkResult model = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    ToasterUtils.show(model.getMessage());
                    if ("200".equals(model.getCode())) {
                        selectListPic();
                    }
                }
            }

            @Override
            public void Before() {
                if (!isFinishing())
                    showProgressDialog();
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * Counters used by setResultSize. companyUsePic is reset there from the grid size, while
     * companyUseVideo keeps a running total.
     */
    private int companyUsePic = 0;
    private int companyUseVideo = 0;

    /**
     * Paths queued in the current parallel batch started by a type 5 event. Its size is the number
     * of successes needed before the batch is reported.
     */
    private List<String> pathList = new ArrayList<>();
    /**
     * Successful uploads in the current batch. It is reset together with pathList in the type 5
     * handler.
     */
    private int index = 0;

    /**
     * Runs on the main thread for each LandRoomListDecImageAndVideoEvent and dispatches on its
     * type. Types 1 and 2 show and hide progress, 3 reports a finished batch, 4 reports a failure,
     * 5 starts a batch, 6 reports the finish-button chain, and any other type with position 7
     * repeats 6.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIdImage(LandRoomListDecImageAndVideoEvent event) {
        if (event.getType() == 1) {
            showProgressDialog();
        } else if (event.getType() == 2) {
            removeProgressDialog();
        } else if (event.getType() == 3) {
            // For a finished picture batch, only items marked checked are sent, as type 1 URLs.
            // The upload callbacks set that mark, and selectListPic does not set it on the items
            // it builds, so after a reload only new uploads count.
            if (event.getMsg().equals("energyPic")) {
                LandRoomListDecImageAndVideoModel landRoomListDecImageAndVideoModel = new LandRoomListDecImageAndVideoModel();
                // The fileType 20, the clue id and main 2 are the same in every report built in
                // this handler.
                landRoomListDecImageAndVideoModel.setFileType(20);
                landRoomListDecImageAndVideoModel.setId(cluesId);
                landRoomListDecImageAndVideoModel.setMain(2);
                List<LandRoomListDecImageAndVideoModel.UrlsDTO> urls = new ArrayList<>();
                if (adapterTfSdq.getData().size() > 0) {
                    for (int i = 0; i < adapterTfSdq.getData().size(); i++) {
                        if (adapterTfSdq.getData().get(i).isChecked()) {
                            LandRoomListDecImageAndVideoModel.UrlsDTO data = new LandRoomListDecImageAndVideoModel.UrlsDTO();
                            data.setType(1);
                            data.setUrl(adapterTfSdq.getData().get(i).getPath());
                            urls.add(data);
                        }
                    }

                    // If no item is checked, no request is sent.
                    if (urls.size() > 0) {
                        landRoomListDecImageAndVideoModel.setUrls(urls);
                        mobileCallBack(landRoomListDecImageAndVideoModel, 1);
                        Logger.d("你的值 = " + new Gson().toJson(urls));
                    }


                }
            } else if (event.getMsg().equals("checkOutVideo")) {
                // For a video batch, checked videos are sent as type 2 URLs, but only while
                // isUpdate is true.
                LandRoomListDecImageAndVideoModel landRoomListDecImageAndVideoModel = new LandRoomListDecImageAndVideoModel();
                landRoomListDecImageAndVideoModel.setFileType(20);
                landRoomListDecImageAndVideoModel.setId(cluesId);
                landRoomListDecImageAndVideoModel.setMain(2);
                List<LandRoomListDecImageAndVideoModel.UrlsDTO> urls = new ArrayList<>();
                if (adapterTfSdq2.getData().size() > 0) {
                    for (int i = 0; i < adapterTfSdq2.getData().size(); i++) {
                        if (adapterTfSdq2.getData().get(i).isChecked()) {
                            LandRoomListDecImageAndVideoModel.UrlsDTO data = new LandRoomListDecImageAndVideoModel.UrlsDTO();
                            data.setType(2);
                            data.setUrl(adapterTfSdq2.getData().get(i).getPath());
                            urls.add(data);
                        }
                    }

                    if (urls.size() > 0) {
                        Logger.d("你的值 = " + 1);
                        if (isUpdate) {
                            Logger.d("你的值 = " + 2);
                            landRoomListDecImageAndVideoModel.setUrls(urls);
                            mobileCallBack(landRoomListDecImageAndVideoModel, 2);
                        }
                    }
                }
            }

        } else if (event.getType() == 4) {
            // With one failed upload, index cannot reach the size of pathList, so the type 3
            // report of that batch is not posted.
            ToasterUtils.show("上传图片失败");
        } else if (event.getType() == 5) {
            // Starts a parallel picture batch: each item with a local path is uploaded at once,
            // and index counts the replies. Example: three items, two of them with local paths,
            // give pathList size 2, so the second success posts type 3.
            if (event.getMsg().equals("energyPic")) {
                if (adapterTfSdq.getData() != null && adapterTfSdq.getData().size() > 0) {
                    pathList.clear();
                    index = 0;
                    for (int i = 0; i < adapterTfSdq.getData().size(); i++) {
                        String path;
                        // A compressed path is preferred when the picker compressed the item.
                        // Otherwise the real path is used.
                        if (adapterTfSdq.getData().get(i).isCompressed()) {
                            path = adapterTfSdq.getData().get(i).getCompressPath();    // 压缩图地址
                        } else {
                            path = adapterTfSdq.getData().get(i).getRealPath();
                        }
                        // Items with no such path are skipped and not counted, so they do not hold
                        // back the batch report.
                        if (path != null) {
                            pathList.add(path);
                            int position = i;
                            uploadIdImg(position, "energyPic", path);
                        }
                    }
                }
            } else if (event.getMsg().equals("checkOutVideo")) {
                // Starts a parallel video batch the same way. pathList and index are shared with
                // the picture batch, so only one batch can be counted at a time.
                if (adapterTfSdq2.getData() != null && adapterTfSdq2.getData().size() > 0) {
                    pathList.clear();
                    index = 0;
                    for (int i = 0; i < adapterTfSdq2.getData().size(); i++) {
                        String path;
                        if (adapterTfSdq2.getData().get(i).isCompressed()) {
                            path = adapterTfSdq2.getData().get(i).getCompressPath();    // 压缩图地址
                        } else {
                            path = adapterTfSdq2.getData().get(i).getRealPath();
                        }
                        if (path != null) {
                            pathList.add(path);
                            int position = i;
                            // flage 2 sends the success into the video grid with video/mp4.
                            uploadIdImg(position, "checkOutVideo", path, 2);
                        } else {
                            // A video with no local path but a local ".mp4" path is uploaded by its
                            // path and counted in pathList. Server items keep their URL.
                            String mp4Path = adapterTfSdq2.getData().get(i).getPath();
                            if (mp4Path.contains(".mp4") && !mp4Path.startsWith("http")) {
                                pathList.add(mp4Path);
                                uploadIdImg(i, "checkOutVideo", mp4Path, 2);
                            }
                        }
                    }
                }
            }
        } else if (event.getType() == 6) {
            // Reports the finish-button chain. The position it carries is the index of the last
            // upload.
            pos = event.getPosition();
            urlsDTOS.clear();
            // Includes each picture with a compressed or real path, but sends its current path,
            // which after the chain is the uploaded URL.
            for (int i = 0; i < adapterTfSdq.getData().size(); i++) {
                String path;
                if (adapterTfSdq.getData().get(i).isCompressed()) {
                    path = adapterTfSdq.getData().get(i).getCompressPath();    // 压缩图地址
                } else {
                    path = adapterTfSdq.getData().get(i).getRealPath();
                }
                if (path != null) {
                    LandRoomListDecImageAndVideoModel.UrlsDTO data = new LandRoomListDecImageAndVideoModel.UrlsDTO();
                    data.setType(1);
                    data.setUrl(adapterTfSdq.getData().get(i).getPath());
                    urlsDTOS.add(data);
                }
            }
            LandRoomListDecImageAndVideoModel landRoomListDecImageAndVideoModel = new LandRoomListDecImageAndVideoModel();
            landRoomListDecImageAndVideoModel.setFileType(20);
            landRoomListDecImageAndVideoModel.setId(cluesId);
            landRoomListDecImageAndVideoModel.setMain(2);
            landRoomListDecImageAndVideoModel.setUrls(urlsDTOS);
            // Uses the one-argument mobileCallBack. A code 200 reply reloads both grids.
            mobileCallBack(landRoomListDecImageAndVideoModel);
        } else {
            // Any other type acts only when the position is 7. It repeats the type 6 report.
            if (event.getPosition() == 7) {
                pos = event.getPosition();
                urlsDTOS.clear();
                for (int i = 0; i < adapterTfSdq.getData().size(); i++) {
                    String path;
                    if (adapterTfSdq.getData().get(i).isCompressed()) {
                        path = adapterTfSdq.getData().get(i).getCompressPath();    // 压缩图地址
                    } else {
                        path = adapterTfSdq.getData().get(i).getRealPath();
                    }
                    if (path != null) {
                        LandRoomListDecImageAndVideoModel.UrlsDTO data = new LandRoomListDecImageAndVideoModel.UrlsDTO();
                        data.setType(1);
                        data.setUrl(adapterTfSdq.getData().get(i).getPath());
                        urlsDTOS.add(data);
                    }
                }
                LandRoomListDecImageAndVideoModel landRoomListDecImageAndVideoModel = new LandRoomListDecImageAndVideoModel();
                landRoomListDecImageAndVideoModel.setFileType(20);
                landRoomListDecImageAndVideoModel.setId(cluesId);
                landRoomListDecImageAndVideoModel.setMain(2);
                landRoomListDecImageAndVideoModel.setUrls(urlsDTOS);
                mobileCallBack(landRoomListDecImageAndVideoModel);
            }
        }

    }

    /**
     * Uploads one file and writes the returned URL into the grid chosen by flage: 1 means the
     * picture grid with image/jpeg, any other value the video grid with video/mp4. The item is
     * marked checked so that the type 3 handler includes it.
     */
    private void uploadIdImg(int position, String msgType, String img, int flage) {
        // A null path uploads nothing and is not counted, so the batch waits only for real
        // uploads.
        if (img != null) {
            OssUtils.upLoadImage(this, picPath, img, new UpLoadImageListener() {
                @Override
                public void onSucceess(String sss) {
                    Logger.d(sss);
                    if (flage == 1) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(sss);
                        adapterTfSdq.getData().get(position).setChecked(true);
                        adapterTfSdq.getData().get(position).setPath(sss);
                        adapterTfSdq.getData().get(position).setMimeType("image/jpeg");
                        index++;
                        // The last reply of a picture batch posts type 3 for energyPic.
                        if (index == pathList.size()) {
                            Logger.d("=================== 你进来了几次 " + index + " ==== " + pathList.size());
                            LandRoomListDecImageAndVideoEvent loadingEvent = new LandRoomListDecImageAndVideoEvent(3, "energyPic");
                            EventBus.getDefault().post(loadingEvent);
                        }
                    } else {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(sss);
                        adapterTfSdq2.getData().get(position).setChecked(true);
                        adapterTfSdq2.getData().get(position).setPath(sss);
                        adapterTfSdq2.getData().get(position).setMimeType("video/mp4");
                        index++;
                        // The last reply of a video batch posts type 3 for checkOutVideo and then
                        // sets isUpdate.
                        if (index == pathList.size()) {
                            LandRoomListDecImageAndVideoEvent loadingEvent = new LandRoomListDecImageAndVideoEvent(3, "checkOutVideo");
                            EventBus.getDefault().post(loadingEvent);
                            isUpdate = true;
                        }
                    }
                }

                @Override
                public void onBefore() {
                    // Upload start and end post types 1 and 2, which show and hide progress, and a
                    // failure posts type 4, just as in uploadImage.
                    LandRoomListDecImageAndVideoEvent loadingEvent = new LandRoomListDecImageAndVideoEvent(1);
                    EventBus.getDefault().post(loadingEvent);
                }

                @Override
                public void onFinish() {
                    LandRoomListDecImageAndVideoEvent loadingEvent = new LandRoomListDecImageAndVideoEvent(2);
                    EventBus.getDefault().post(loadingEvent);
                }

                @Override
                public void onFailed() {
                    LandRoomListDecImageAndVideoEvent loadingEvent = new LandRoomListDecImageAndVideoEvent(4);
                    EventBus.getDefault().post(loadingEvent);
                }
            });
        }

    }

    @Override
    public void uploadIdImg(int position, String msgType, String img) {
        OssUtils.upLoadImage(this, picPath, img, new UpLoadImageListener() {
            @Override
            public void onSucceess(String sss) {
                Logger.d(sss);
                index++;
                adapterTfSdq.getData().get(position).setPath(sss);
                adapterTfSdq.getData().get(position).setChecked(true);
                // Replies arrive in any order, so completion is judged by count alone. The type 3
                // event carries whichever item finished last.
                if (index == pathList.size()) {
                    LandRoomListDecImageAndVideoEvent loadingEvent = new LandRoomListDecImageAndVideoEvent(3, position, msgType, sss);
                    EventBus.getDefault().post(loadingEvent);
                }
            }

            @Override
            public void onBefore() {
                LandRoomListDecImageAndVideoEvent loadingEvent = new LandRoomListDecImageAndVideoEvent(1);
                EventBus.getDefault().post(loadingEvent);
            }

            @Override
            public void onFinish() {
                LandRoomListDecImageAndVideoEvent loadingEvent = new LandRoomListDecImageAndVideoEvent(2);
                EventBus.getDefault().post(loadingEvent);
            }

            @Override
            public void onFailed() {
                LandRoomListDecImageAndVideoEvent loadingEvent = new LandRoomListDecImageAndVideoEvent(4);
                EventBus.getDefault().post(loadingEvent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Posts the final lists as a sticky LandlordPicEvent of type 1, so a subscriber that
        // registers later still receives them.
        LandlordPicEvent landlordPicEvent = new LandlordPicEvent();
        landlordPicEvent.setCluesId(cluesId);
        landlordPicEvent.setType(1);
        // A null list is replaced by an empty one, so the event never carries null lists.
        landlordPicEvent.setHousingPics(adapterTfSdq.getData() == null ? new ArrayList<>() : adapterTfSdq.getData());
        landlordPicEvent.setVideos(adapterTfSdq2.getData() == null ? new ArrayList<>() : adapterTfSdq2.getData());
        EventBus.getDefault().postSticky(landlordPicEvent);

        // Unregistered before super.onDestroy, so no further event reaches the destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /*自定义回调*/
    private static class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        /**
         * A weak reference, so a pending picker result does not keep the adapter alive. Once the
         * adapter has been collected, the result is ignored.
         */
        private WeakReference<GridImageDeleteAdapter> mAdapterWeakReference;
        /**
         * Message posted with type 5. It chooses which grid's batch the upload handler starts.
         */
        private String msg;

        public MyResultCallback(GridImageDeleteAdapter adapter, String msg) {
            mAdapterWeakReference = new WeakReference<>(adapter);
            this.msg = msg;
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // Logs the paths, flags and size of each returned item for inspection before the grid
            // is updated.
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
            // Only when the adapter still exists does it replace the list, set the first-image
            // label and post type 5, which starts the upload.
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().setFirstImage("设置首图");
                mAdapterWeakReference.get().notifyDataSetChanged();
                LandRoomListDecImageAndVideoEvent loadingEvent = new LandRoomListDecImageAndVideoEvent(5, msg);
                EventBus.getDefault().post(loadingEvent);
            }
        }

        @Override
        public void onCancel() {
            Log.i(TAG, "PictureSelector Cancel");
        }
    }

    /**
     * Counts media against a quota. For pic it starts from the current size of the picture grid,
     * for video it continues the stored video total, and each unchecked result item adds one.
     * Example: 3 pictures in the grid and a result with 2 unchecked items return 5.
     */
    private int setResultSize(List<LocalMedia> result, String msgContent) {
        if (msgContent.equals("video")) {

            Logger.d("============= 数据据1 = " + companyUseVideo);
        } else if (msgContent.equals("pic")) {
            companyUsePic = adapterTfSdq.getData().size();
            Logger.d("============= 数据据1 = " + companyUsePic);
        }
        for (int i = 0; i < result.size(); i++) {
            if (!result.get(i).isChecked()) {
                // Any msgContent other than video counts toward pictures in this loop.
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
     * Cap applied by getSelectCount to the number of free slots.
     */
    private int realMax;

    /**
     * Free picture slots: maxTfSdq minus one less than the adapter's item count, then capped at
     * realMax. Example: a max of 8 and an item count of 4 give 5, and with realMax 3 the result is
     * 3.
     */
    private int getSelectCount() {
        int count = maxTfSdq - (adapterTfSdq.getItemCount() - 1);
        if (realMax <= count) {
            count = realMax;
        }
        return count;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 101 is the cover-image screen. Only RESULT_OK reloads the grids, and any
        // other result leaves them as they are.
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                selectListPic();
            }
        }
    }


    @Override
    public int getLayoutResource() {
        // Layout resource returned to BaseActivity. It holds the header, both grids, the tip text
        // and the finish button looked up in initView.
        return R.layout.activity_land_lord_list_dec_image;
    }
}
