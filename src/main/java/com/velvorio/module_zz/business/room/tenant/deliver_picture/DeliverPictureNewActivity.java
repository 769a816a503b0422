/*
 * Lets the user attach pictures to each picture-type option row passed in by intent, and posts the
 * edited rows over EventBus on save. Each bound row gets a three-column grid whose add button runs
 * onAddPic: permissions, an album or camera choice, a quota check built by setResultSize, then one
 * upload per local file through uploadIdImg. Uploads report through
 * CheckOutTenantVideoAndImageEvent posts, which setIdImage turns into a progress dialog or a
 * toast. A row's URL list is replaced only when every file of its pick has uploaded, or at once if
 * the pick has nothing to upload.
 */
package com.velvorio.module_zz.business.room.tenant.deliver_picture;

import android.Manifest;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.CompanyUserListener;
import com.velvorio.listeners.TenantBillConfirmListener;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.listeners.UpLoadImageListener;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_all.dialog.CheckOutVideoAndImageDialog;
import com.velvorio.module_all.dialog.TenantDialogTwo;
import com.velvorio.module_all.event.CheckOutTenantVideoAndImageEvent;
import com.velvorio.module_zz.business.room.tenant.deliver_picture.adapter.DeliverGridImageNewAdapter;
import com.velvorio.module_zz.model.CompanyUseNum;
import com.velvorio.module_zz.model.TenantChildOption;
import com.velvorio.module_zz.model.TenantChildOptionsModel;
import com.velvorio.tools.CommonUtils;
import com.velvorio.tools.ImageSelectUtils;
import com.velvorio.tools.OssUtils;
import com.velvorio.tools.StringUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.YjwTools;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.orhanobut.logger.Logger;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 添加图片
public class DeliverPictureNewActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout commendTitle;
    private LinearLayout commenBackBtn;
    private ImageView commenBackIv;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private RecyclerView rvaddDeliverImg;
    private LinearLayout saveLl;
    private TextView tvSave;

    /**
     * Filled from the companyUsePic intent extra, default 0; setResultSize adds it to every quota
     * total.
     */
    private int companyUsePicNum = 0;

    /**
     * Outer adapter built over optionsResultList, so refilling that list and calling
     * notifyDataSetChanged is how rows appear.
     */
    private RBaseAdapter<TenantChildOption> renImageAdapter;

    /**
     * The intent's option list; initOptions removes non-picture rows from it in place.
     */
    private List<TenantChildOption> options;
    /**
     * Backing list of renImageAdapter; it is cleared and refilled, never reassigned, so the
     * adapter keeps the same list.
     */
    private List<TenantChildOption> optionsResultList = new ArrayList<>();

    /**
     * Set to true each time a row's URL list is replaced after a pick.
     */
    boolean isUpdate = false;

    /**
     * Upload target passed to OssUtils for every file; read from the tenantsImgUrl extra.
     */
    private String tenantsImgUrl;

    /**
     * Last total computed by setResultSize and sent for the quota check.
     */
    private int companyUsePic = 0;

    /**
     * Local files of the latest pick that were sent for upload.
     */
    private List<String> pathList = new ArrayList<>();
    /**
     * Latest pick's entries in grid order: kept paths plus local paths, which successful uploads
     * overwrite with returned URLs.
     */
    private List<String> pathResultList = new ArrayList<>();
    /**
     * Successful uploads since the latest pick began; reset to 0 when a pick starts.
     */
    private int index;

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("添加图片");
        commendTitle = findViewById(R.id.commend_title);
        commenBackBtn = findViewById(R.id.commen_back_btn);
        commenBackIv = findViewById(R.id.commen_back_iv);
        activityTitle = findViewById(R.id.activity_title);
        llRightButton = findViewById(R.id.ll_right_button);
        ivRightBotton = findViewById(R.id.iv_right_botton);
        tvRightButton = findViewById(R.id.tv_right_button);
        rvaddDeliverImg = findViewById(R.id.rvadd_deliver_img);
        saveLl = findViewById(R.id.save_ll);
        tvSave = findViewById(R.id.tv_save);
        // Must come after the findViewById calls, because initData builds the adapter on
        // rvaddDeliverImg and hooks tvSave.
        initData();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_add_deliver_picture;
    }

    private void initData() {
        setOnclickListeners(this, tvSave);
        // The options extra is required here; it is used without a null check.
        TenantChildOptionsModel options = (TenantChildOptionsModel) getIntent().getSerializableExtra("options");
        tenantsImgUrl = getIntent().getStringExtra("tenantsImgUrl");
        // The companyUsePic extra fills companyUsePicNum, not the companyUsePic field.
        companyUsePicNum = getIntent().getIntExtra("companyUsePic", 0);
        Logger.d(new Gson().toJson(options));
        this.options = options.getData();
        // initAdapter must run before initOptions, which calls notifyDataSetChanged on the
        // adapter.
        initAdapter();
        initOptions();
        // Registered last; from here setIdImage receives upload progress events until onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_save) {
            // Posts the adapter's current rows, with the URL lists set by finished uploads,
            // wrapped in a new TenantChildOptionsModel, then closes the screen.
            EventBus.getDefault().post(new TenantChildOptionsModel(renImageAdapter.getData()));
            finish();
        }
    }

    private void initOptions() {
        optionsResultList.clear();
        // With no options, the list stays empty and the screen shows no rows.
        if (options.size() > 0) {
            // An explicit iterator lets rows be removed while looping.
            Iterator<TenantChildOption> iterator = options.iterator();
            while (iterator.hasNext()) {
                TenantChildOption tenantChildOption = iterator.next();
                // Only a non-null value other than 1 removes a row. For isPic values 1, 0 and
                // null, the 0 row is removed and the other two are kept, and convert later hides
                // the null row.
                if (tenantChildOption.getIsPic() != null) {
                    if (tenantChildOption.getIsPic() == 1) {
                    } else {
                        iterator.remove();
                    }
                }
            }
            optionsResultList.addAll(options);
        }
        renImageAdapter.notifyDataSetChanged();
    }

    private void initAdapter() {
        rvaddDeliverImg.setLayoutManager(new LinearLayoutManager(this));
        renImageAdapter = new RBaseAdapter<TenantChildOption>(R.layout.adapter_add_tenant_deliver_picture_more, optionsResultList) {
            @Override
            protected void convert(BaseViewHolder helper, TenantChildOption item) {
                // A row is visible only when isPic is exactly 1; null or any other value hides
                // item_view.
                if (item.getIsPic() != null) {
                    helper.setGone(R.id.item_view, item.getIsPic() != 1);
                } else {
                    helper.setGone(R.id.item_view, true);
                }
                helper.setText(R.id.tv_title, item.getDicName());
                // Builds the row's picture grid again on every bind.
                initOneAdapter(helper, item);
            }
        };
        rvaddDeliverImg.setAdapter(renImageAdapter);
    }

    /**
     * Runs on every bind, so each rebind sets a new layout manager and child adapter. The spacing
     * decoration is added only once per view.
     */
    private void initOneAdapter(final BaseViewHolder helper, TenantChildOption item1) {
        RecyclerView tfSdqRv = helper.getView(R.id.tf_sdq_rv);
        tfSdqRv.setLayoutManager(new GridLayoutManager(this, 3));
        // Each cell gets 3dp on its left and right, so adjacent cells sit 6dp apart.
        if (tfSdqRv.getItemDecorationCount() == 0) tfSdqRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = CommonUtils.dip2px(DeliverPictureNewActivity.this, 3);
                outRect.right = CommonUtils.dip2px(DeliverPictureNewActivity.this, 3);
            }
        });
        DeliverGridImageNewAdapter qtgImageAdapter = new DeliverGridImageNewAdapter(this);
        // Sixteen is both the grid's cap and the maximum handed to the album picker in onAddPic.
        qtgImageAdapter.setSelectMax(16);
        qtgImageAdapter.setOnAddPicClickListener(new DeliverGridImageNewAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // The row position is read at click time, not at bind time, so it names the row as
                // currently laid out.
                onAddPic(qtgImageAdapter, helper.getLayoutPosition(), item1.getDicId());
            }
        });
        qtgImageAdapter.setDeleteOnClickListener(new DeliverGridImageNewAdapter.DeleteOnClickListener() {
            @Override
            public void clickListener(int pos, View view) {
                // Ignores a click whose pos is -1 or outside the grid's list.
                if (pos != -1 && qtgImageAdapter.getData().size() > pos) {
                    // The same index is removed from the row's stored URLs, so the saved row drops
                    // the picture deleted from the grid; the size check skips a URL list shorter
                    // than pos.
                    List<String> imgUrl = renImageAdapter.getData().get(helper.getLayoutPosition()).getImgUrl();
                    if (imgUrl != null && imgUrl.size() > pos) {
                        imgUrl.remove(pos);
                    }
                    qtgImageAdapter.getData().remove(pos);
                    qtgImageAdapter.notifyItemRemoved(pos);
                    // Rebinding the following items keeps their positions, and so their delete
                    // indexes, in step after the shift.
                    qtgImageAdapter.notifyItemRangeChanged(pos, qtgImageAdapter.getData().size());
                }
            }
        });
        tfSdqRv.setAdapter(qtgImageAdapter);
        // Rows with no stored URLs leave the new grid empty.
        if (item1.getImgUrl() != null && item1.getImgUrl().size() > 0) {
            List<LocalMedia> localMedias = new ArrayList<>();
            for (int i = 0; i < item1.getImgUrl().size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPosition(i);
                // dicId must parse as a long, or binding throws NumberFormatException.
                localMedia.setId(Long.parseLong(item1.getDicId()));
                // Only the path is set here; in onAddPic an item without a compressed or real path
                // keeps this path instead of being uploaded.
                localMedia.setPath(item1.getImgUrl().get(i));
                // The MIME type is fixed whatever the URL points to.
                localMedia.setMimeType("image/jpeg");
                localMedias.add(localMedia);
            }
            qtgImageAdapter.setList(localMedias);
        }
    }

    /**
     * The pathList parameter is a single local file path that shadows the field; it is both the
     * file uploaded and the key for its slot in the pick's result list.
     */
    private void uploadIdImg(String id, int onePos, String pathList) {
        // Each upload keeps the lists of the pick that started it, so a later pick does not mix
        // with it.
        List<String> batchPaths = this.pathList, batchResults = pathResultList;
        OssUtils.upLoadImage(this, tenantsImgUrl, pathList, new UpLoadImageListener() {
            @Override
            public void onFinish() {
                // Type 2 asks setIdImage to remove the progress dialog.
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(2));
            }

            @Override
            public void onBefore() {
                // Type 1 asks setIdImage to show the progress dialog.
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(1));
            }

            @Override
            public void onSucceess(String dates) {
                Logger.d("oss 路径 = " + dates);
                // Each success replaces its file's slot. Only when no file of the pick is left does
                // the whole list go to row onePos. If an upload fails, its file stays and the row
                // keeps its old URLs.
                index++;
                // Finds this upload's local path in its own pick's list, which holds the slot
                // filled when the upload started.
                int slot = batchResults.indexOf(pathList);
                if (slot != -1) {
                    batchResults.set(slot, dates);
                } else {
                    batchResults.add(dates);
                }
                // The list may already hold URLs of pictures that were not re-uploaded, so it
                // mixes kept and new entries.
                if (Collections.disjoint(batchResults, batchPaths) && batchResults.size() > 0) {
                    Logger.d("========== 你的值啊 " + onePos + "   " + new Gson().toJson(batchResults));
                    // The row gets its own copy, so later changes to the pick's list leave it
                    // intact.
                    renImageAdapter.getData().get(onePos).setImgUrl(new ArrayList<>(batchResults));
                    isUpdate = true;
                }
            }

            @Override
            public void onFailed() {
                // Type 4 makes setIdImage show the upload-failed toast.
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(4));
            }
        });
    }

    /**
     * Runs on the main thread because it touches dialogs and toasts; types other than 1, 2 and 4
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIdImage(CheckOutTenantVideoAndImageEvent checkOutTenantVideoAndImageEvent) {
        if (checkOutTenantVideoAndImageEvent.getType() == 1) {
            showProgressDialog();
        } else if (checkOutTenantVideoAndImageEvent.getType() == 2) {
            removeProgressDialog();
        } else if (checkOutTenantVideoAndImageEvent.getType() == 4) {
            ToasterUtils.show("上传图片失败");
        }
    }

    /**
     * Quota total: pictures already stored in all rows, plus the new selection, plus the count
     * from the intent. For example, 3 stored, 2 picked and 5 from the intent gives 10. Stored
     * pictures that are selected again are counted once.
     */
    private int setResultSize(List<LocalMedia> result) {
        int size = 0;
        List<String> storedUrls = new ArrayList<>();
        for (int i = 0; i < renImageAdapter.getData().size(); i++) {
            if (renImageAdapter.getData().get(i).getImgUrl() != null && renImageAdapter.getData().get(i).getImgUrl().size() > 0) {
                size += renImageAdapter.getData().get(i).getImgUrl().size();
                storedUrls.addAll(renImageAdapter.getData().get(i).getImgUrl());
            }
        }
        // The field is reset on each call, so the total reflects only the current rows and this
        // selection.
        companyUsePic = size;
        for (LocalMedia media : result) {
            // Matching is by exact string, so a picked item counts as stored only when its path
            // equals a stored URL.
            if (!storedUrls.contains(media.getPath())) {
                companyUsePic++;
            }
        }
        companyUsePic += companyUsePicNum;
        return companyUsePic;
    }

    /**
     * All three permissions must be granted before the choice dialog opens.
     */
    private void onAddPic(DeliverGridImageNewAdapter qtgImageAdapter, int onePos, String id) {
        SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        new CheckOutVideoAndImageDialog(DeliverPictureNewActivity.this, new TenantBillConfirmListener() {
                            @Override
                            public void confirm(String data) {
                                // The dialog's answer is compared to the album label; any other
                                // answer takes a photo with the camera.
                                if (data.equals("相册")) {
                                    // The picker gets the grid's cap and its current items, and
                                    // its result becomes the grid's whole new list.
                                    ImageSelectUtils.selectImages(DeliverPictureNewActivity.this, qtgImageAdapter.getSelectMax(), qtgImageAdapter.getData(), new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(List<LocalMedia> result) {
                                            // The quota check runs before the grid changes, so a
                                            // refused pick leaves both the grid and the row as
                                            // they were.
                                            YjwTools.getCompanyUse(DeliverPictureNewActivity.this, setResultSize(result), "surplusImageNum", new CompanyUserListener() {
                                                @Override
                                                public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                    if (companyUseNum.isCompanyUse()) {
                                                        if (qtgImageAdapter != null) {
                                                            qtgImageAdapter.setList(result);
                                                            qtgImageAdapter.notifyDataSetChanged();
                                                            if (qtgImageAdapter.getData().size() > 0) {
                                                                // Each pick starts new lists before any upload
                                                                // starts; uploads of an earlier pick still running
                                                                // keep the lists of their own pick.
                                                                pathList = new ArrayList<>();
                                                                pathResultList = new ArrayList<>();
                                                                index = 0;
                                                                for (int i = 0; i < qtgImageAdapter.getData().size(); i++) {
                                                                    // A compressed path wins over the real path; an item
                                                                    // with neither keeps its path as already stored.
                                                                    String androidQToPath;
                                                                    if (qtgImageAdapter.getData().get(i).isCompressed()) {
                                                                        androidQToPath = qtgImageAdapter.getData().get(i).getCompressPath();
                                                                    } else {
                                                                        androidQToPath = qtgImageAdapter.getData().get(i).getRealPath();
                                                                    }
                                                                    if (androidQToPath != null) {
                                                                        pathList.add(androidQToPath);
                                                                        pathResultList.add(androidQToPath);
                                                                        // Uploads start one per file and may finish in any
                                                                        // order; each result URL replaces its file's slot, so
                                                                        // the list keeps grid order.
                                                                        uploadIdImg(id, onePos, androidQToPath);
                                                                    } else if (StringUtils.isNotEmpty(qtgImageAdapter.getData().get(i).getPath())) {
                                                                        // Kept entries go only into pathResultList, so they
                                                                        // never match a local path and do not hold back the
                                                                        // disjoint check in uploadIdImg.
                                                                        pathResultList.add(qtgImageAdapter.getData().get(i).getPath());
                                                                    }
                                                                }
                                                                // With nothing to upload, for example a pick that
                                                                // keeps only stored pictures, the row is set at once
                                                                // from the kept paths.
                                                                if (pathList.isEmpty()) {
                                                                    renImageAdapter.getData().get(onePos).setImgUrl(new ArrayList<>(pathResultList));
                                                                    isUpdate = true;
                                                                }
                                                            }
                                                        }
                                                    } else {
                                                        // When the quota is refused, a notice built from the
                                                        // company count is shown and the grid stays
                                                        // unchanged.
                                                        new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                            @Override
                                                            public void setOnClickDialogListener(int type, Boolean boo) {
                                                                if (boo) {
                                                                }
                                                            }
                                                        }, YjwTools.getMseContent("surplusImageNum", companyUseNum.getCompanyNum()), "余量提示").show(getSupportFragmentManager(), "CommitAllowingStateLoss");
                                                    }
                                                }
                                            });
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    });
                                } else {
                                    // The camera branch repeats the album flow, except that
                                    // takeImage is given no cap.
                                    ImageSelectUtils.takeImage(DeliverPictureNewActivity.this, qtgImageAdapter.getData(), new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(List<LocalMedia> result) {
                                            YjwTools.getCompanyUse(DeliverPictureNewActivity.this, setResultSize(result), "surplusImageNum", new CompanyUserListener() {
                                                @Override
                                                public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                    if (companyUseNum.isCompanyUse()) {
                                                        if (qtgImageAdapter != null) {
                                                            qtgImageAdapter.setList(result);
                                                            qtgImageAdapter.notifyDataSetChanged();
                                                            if (qtgImageAdapter.getData().size() > 0) {
                                                                pathList = new ArrayList<>();
                                                                pathResultList = new ArrayList<>();
                                                                index = 0;
                                                                for (int i = 0; i < qtgImageAdapter.getData().size(); i++) {
                                                                    String androidQToPath;
                                                                    if (qtgImageAdapter.getData().get(i).isCompressed()) {
                                                                        androidQToPath = qtgImageAdapter.getData().get(i).getCompressPath();
                                                                    } else {
                                                                        androidQToPath = qtgImageAdapter.getData().get(i).getRealPath();
                                                                    }
                                                                    if (androidQToPath != null) {
                                                                        pathList.add(androidQToPath);
                                                                        pathResultList.add(androidQToPath);
                                                                        // As in the album branch, each local file starts its
                                                                        // own upload, and its result fills its slot in this
                                                                        // pick's lists.
                                                                        uploadIdImg(id, onePos, androidQToPath);
                                                                    } else if (StringUtils.isNotEmpty(qtgImageAdapter.getData().get(i).getPath())) {
                                                                        pathResultList.add(qtgImageAdapter.getData().get(i).getPath());
                                                                    }
                                                                }
                                                                // With no local files in the result, the row gets
                                                                // the kept paths at once, as in the album branch.
                                                                if (pathList.isEmpty()) {
                                                                    renImageAdapter.getData().get(onePos).setImgUrl(new ArrayList<>(pathResultList));
                                                                    isUpdate = true;
                                                                }
                                                            }
                                                        }
                                                    } else {
                                                        // Same quota notice as the album branch; the grid is
                                                        // not changed.
                                                        new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                            @Override
                                                            public void setOnClickDialogListener(int type, Boolean boo) {
                                                                if (boo) {
                                                                }
                                                            }
                                                        }, YjwTools.getMseContent("surplusImageNum", companyUseNum.getCompanyNum()), "余量提示").show(getSupportFragmentManager(), "CommitAllowingStateLoss");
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
