/*
 * Lets the user attach pictures to each picture-type option passed in through the intent, then
 * sends the options back with their uploaded image URLs. initData reads the options, drops those
 * whose isPic is set to a value other than 1, and shows each remaining option as a row with a
 * four-column grid of up to 16 pictures. Adding pictures runs through a permission check, a choice
 * of album or camera, a company quota check, and then one upload per local image. Each option's
 * URL list is replaced only after its whole batch has uploaded. Upload progress and failures reach
 * the screen as EventBus events, and pressing save posts the options list and closes the screen.
 */
package com.velvorio.module_zz.business.room.tenant.deliver_picture;

import android.Manifest;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.velvorio.module_zz.model.WriteTenantChildOptionsModel;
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
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Rows come from optionsResultList through renImageAdapter, and each row binds its own picture
 * grid adapter. Pick results are collected in the shared pathList and pathResultList fields, and
 * each new pick in any row starts a fresh pair of lists.
 */
public class WriteDeliverPictureNewActivity extends BaseActivity implements View.OnClickListener {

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
    private RBaseAdapter<TenantChildOption> renImageAdapter;

    /**
     * The option list inside the model read from the intent; initOptions removes non-picture
     * options from it in place.
     */
    private List<TenantChildOption> options;
    /**
     * Given to every upload call exactly as the caller passed it in the intent.
     */
    private String tenantsImgUrl;
    /**
     * Number of pictures already used, read from the intent (0 when absent) and added to every
     * quota count in setResultSize.
     */
    private int companyUsePicNum = 0;

    /**
     * Rows handed to renImageAdapter when it is built; initOptions clears and refills this same
     * list and then notifies the adapter, rather than giving it a new list.
     */
    private List<TenantChildOption> optionsResultList = new ArrayList<>();
    /**
     * Set to true once any option's URL list has been replaced by a finished upload batch.
     */
    boolean isUpdate = false;
    /**
     * Last total computed by setResultSize, with the intent's used count included.
     */
    private int companyUsePic = 0;

    /**
     * Local paths queued for upload in the latest pick; only its emptiness is checked, to decide
     * whether the option can be updated at once.
     */
    private List<String> pathList = new ArrayList<>();
    /**
     * URL list of the latest pick in grid order: stored URLs as they are, plus a null slot for
     * each running upload. A new pick assigns a new list, and uploads already started keep writing
     * to the list they captured.
     */
    private List<String> pathResultList = new ArrayList<>();
    /**
     * Count of successful uploads since the latest pick started; reset to 0 for each pick.
     */
    private int index;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_add_deliver_picture;
    }

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("添加图片");
        commendTitle = findViewById(R.id.commend_title);
        commenBackBtn = (LinearLayout) findViewById(R.id.commen_back_btn);
        commenBackIv = (ImageView) findViewById(R.id.commen_back_iv);
        activityTitle = (TextView) findViewById(R.id.activity_title);
        llRightButton = (LinearLayout) findViewById(R.id.ll_right_button);
        ivRightBotton = (ImageView) findViewById(R.id.iv_right_botton);
        tvRightButton = (TextView) findViewById(R.id.tv_right_button);
        rvaddDeliverImg = (RecyclerView) findViewById(R.id.rvadd_deliver_img);
        saveLl = (LinearLayout) findViewById(R.id.save_ll);
        tvSave = (TextView) findViewById(R.id.tv_save);

        // initData is called only after the lookups above, because it uses tvSave and
        // rvaddDeliverImg.
        initData();
    }

    private void initData() {
        setOnclickListeners(this, tvSave);

        // The intent must carry a WriteTenantChildOptionsModel under options; its getData list
        // becomes the working options list.
        WriteTenantChildOptionsModel tfModel = (WriteTenantChildOptionsModel) getIntent().getSerializableExtra("options");
        tenantsImgUrl = getIntent().getStringExtra("tenantsImgUrl");
        companyUsePicNum = getIntent().getIntExtra("companyUsePic", 0);

        Logger.d(new Gson().toJson(tfModel));
        options = tfModel.getData();

        // initAdapter must run first, because initOptions fills the adapter's list and calls
        // renImageAdapter.notifyDataSetChanged.
        initAdapter();
        initOptions();

        // Registration comes after setup so upload events find the adapter and views ready;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_save) {
            // Sends the adapter's options, with whatever URL lists they hold at this moment, to
            // EventBus subscribers and closes. A batch still uploading has not yet been written to
            // its option.
            EventBus.getDefault().post(new WriteTenantChildOptionsModel(renImageAdapter.getData()));
            finish();
        }
    }

    /**
     * Keeps options whose isPic is null or 1 and drops the rest, then copies them into the
     * adapter's list. For example, isPic values 1, 0, null, 1 leave three rows, and convert keeps
     * the null one hidden.
     */
    private void initOptions() {
        optionsResultList.clear();
        if (options.size() > 0) {
            Iterator<TenantChildOption> iterator = options.iterator();
            while (iterator.hasNext()) {
                TenantChildOption option = iterator.next();
                if (option.getIsPic() != null) {
                    if (option.getIsPic() != 1) {
                        iterator.remove();
                    }
                }
            }

            // Copies references, so later changes to an option's URL list are seen both here and
            // in options.
            optionsResultList.addAll(options);
        }

        // Runs even when options is empty, in which case the list shows no rows.
        renImageAdapter.notifyDataSetChanged();
    }

    /**
     * Builds one vertical list of rows; each row's picture grid is set up inside convert through
     * initOneAdapter.
     */
    private void initAdapter() {
        rvaddDeliverImg.setLayoutManager(new LinearLayoutManager(this));
        renImageAdapter = new RBaseAdapter<TenantChildOption>(R.layout.adapter_add_tenant_deliver_picture_more, optionsResultList) {
            @Override
            protected void convert(BaseViewHolder helper, TenantChildOption item) {
                // A row is shown only when isPic is 1. A null isPic hides the row, so such options
                // stay in the saved data without being visible.
                if (item.getIsPic() != null) {
                    helper.setGone(R.id.item_view, item.getIsPic() == 1 ? false : true);
                } else {
                    helper.setGone(R.id.item_view, true);
                }
                helper.setText(R.id.tv_title, item.getDicName());
                // Every bind builds a fresh grid adapter from the option's stored URLs.
                initOneAdapter(helper, item);
            }
        };
        rvaddDeliverImg.setAdapter(renImageAdapter);
    }

    /**
     * Builds the picture grid of one row from item.getImgUrl and wires its add and delete actions.
     * Because a new adapter is built on each bind, a row that is bound again shows only the URLs
     * stored on its option, not pictures whose upload batch has not finished.
     */
    private void initOneAdapter(BaseViewHolder helper, TenantChildOption item) {
        RecyclerView rv = helper.getView(R.id.tf_sdq_rv);
        rv.setLayoutManager(new GridLayoutManager(this, 4));
        // convert runs each time a row is bound, so every rebind sets a new layout manager. The
        // decoration, which adds left and right padding, is added only once per RecyclerView.
        if (rv.getItemDecorationCount() == 0) rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = CommonUtils.dip2px(WriteDeliverPictureNewActivity.this, 3);
                outRect.right = CommonUtils.dip2px(WriteDeliverPictureNewActivity.this, 3);
            }
        });

        DeliverGridImageNewAdapter qtgImageAdapter = new DeliverGridImageNewAdapter(this);
        // Upper limit handed to the album picker as its maximum selection.
        qtgImageAdapter.setSelectMax(16);
        qtgImageAdapter.setOnAddPicClickListener(new DeliverGridImageNewAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // The row position is read when the add tap happens, not when the row was bound;
                // onAddPic later uses it to find the option to update.
                onAddPic(qtgImageAdapter, helper.getLayoutPosition(), item.getDicId());
            }
        });

        qtgImageAdapter.setDeleteOnClickListener(new DeliverGridImageNewAdapter.DeleteOnClickListener() {
            @Override
            public void clickListener(int types, View view) {
                // types is the index of the tapped picture; -1 and indexes past the end of the
                // grid are ignored.
                if (types != -1) {
                    if (qtgImageAdapter.getData().size() > types) {
                        // When the option's URL list is as long as the grid, it is removed from at
                        // the same index, so the two lists must stay in the same order. Otherwise the
                        // picture's own path is removed. Removing from the grid first would leave the
                        // option holding a deleted picture.
                        List<String> imgUrl = renImageAdapter.getData().get(helper.getLayoutPosition()).getImgUrl();
                        if (imgUrl != null && imgUrl.size() == qtgImageAdapter.getData().size()) {
                            imgUrl.remove(types);
                        } else if (imgUrl != null) {
                            imgUrl.remove(qtgImageAdapter.getData().get(types).getPath());
                        }
                        qtgImageAdapter.getData().remove(types);
                        // 通知RecyclerView某个特定位置的数据被移除了
                        qtgImageAdapter.notifyItemRemoved(types);
                        // 通知RecyclerView更新从某个位置开始到列表末尾的数据
                        qtgImageAdapter.notifyItemRangeChanged(types, qtgImageAdapter.getData().size());
                    }
                }
            }
        });
        rv.setAdapter(qtgImageAdapter);

        // Only a non-empty URL list fills the grid; a null or empty list leaves the grid data
        // empty.
        if (item.getImgUrl() != null) {
            if (item.getImgUrl().size() > 0) {
                List<LocalMedia> list = new ArrayList<>();
                for (int i = 0; i < item.getImgUrl().size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    // Only the path is set, holding the stored URL. onAddPic treats an entry that
                    // has a path but no compressed or real path as an already stored URL and does
                    // not upload it again.
                    localMedia.setPosition(i);
                    // dicId must parse as a long, or Long.parseLong throws while the row is being
                    // bound.
                    localMedia.setId(Long.parseLong(item.getDicId()));
                    localMedia.setPath(item.getImgUrl().get(i));
                    localMedia.setMimeType("image/jpeg");
                    list.add(localMedia);
                }
                qtgImageAdapter.setList(list);
            }
        }
    }

    /**
     * Handles the add action of one row. It asks for camera and storage permissions, lets the user
     * pick album or camera, checks the company quota on the result and then starts the uploads.
     * photoPosition is the row index used to write the resulting URL list into renImageAdapter's
     * data.
     */
    private void onAddPic(DeliverGridImageNewAdapter qtgImageAdapter, int photoPosition, String dicId) {
        SoulPermission.getInstance().checkAndRequestPermissions(
                //权限参数
                Permissions.build(Manifest.permission.CAMERA
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                ),
                //回调函数，按照方法名回调
                new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        // The dialog reports the chosen source as a string: the album label picks
                        // selectImages, and any other value takes a photo.
                        CheckOutVideoAndImageDialog checkOutVideoAndImageDialog = new CheckOutVideoAndImageDialog(WriteDeliverPictureNewActivity.this, new TenantBillConfirmListener() {
                            @Override
                            public void confirm(String msg) {
                                if (msg.equals("相册")) {
                                    // The current grid data is passed as the starting selection,
                                    // so result is the whole new grid, stored pictures included,
                                    // capped at selectMax.
                                    ImageSelectUtils.selectImages(WriteDeliverPictureNewActivity.this, qtgImageAdapter.getSelectMax(), qtgImageAdapter.getData(), new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(List<LocalMedia> result) {
                                            // The quota service gets the total from setResultSize
                                            // under the surplusImageNum key and answers through
                                            // setCompanyUse.
                                            YjwTools.getCompanyUse(WriteDeliverPictureNewActivity.this, setResultSize(result), "surplusImageNum", new CompanyUserListener() {
                                                @Override
                                                public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                    // Only when isCompanyUse is true is the grid
                                                    // replaced and uploaded; otherwise the notice below
                                                    // is shown.
                                                    if (companyUseNum.isCompanyUse()) {
                                                        if (qtgImageAdapter != null) {
                                                            // The selection replaces the whole grid, because the
                                                            // picker was given the current grid data as already
                                                            // selected. The option's own URL list is not changed
                                                            // until all uploads succeed, or at once when there is
                                                            // nothing to upload.
                                                            qtgImageAdapter.setList(result);
                                                            qtgImageAdapter.notifyDataSetChanged();

                                                            // Each entry is sorted by its path. A compressed
                                                            // path wins over the real path, and any local path
                                                            // means a new upload; otherwise a non-empty path is
                                                            // a stored URL kept as it is. For example, one
                                                            // stored picture followed by two new ones gives
                                                            // pathList of 2 and pathResultList [url, null,
                                                            // null].
                                                            if (qtgImageAdapter.getData().size() > 0) {
                                                                // Fresh lists for each pick; uploads from an earlier
                                                                // pick keep their own list and can still write it to
                                                                // their row.
                                                                pathList = new ArrayList<>();
                                                                pathResultList = new ArrayList<>();
                                                                index = 0;
                                                                for (int i = 0; i < qtgImageAdapter.getData().size(); i++) {
                                                                    String path;
                                                                    if (qtgImageAdapter.getData().get(i).isCompressed()) {
                                                                        path = qtgImageAdapter.getData().get(i).getCompressPath();
                                                                    } else {
                                                                        path = qtgImageAdapter.getData().get(i).getRealPath();
                                                                    }
                                                                    if (path != null) {
                                                                        pathList.add(path);
                                                                        // Reserves this picture's slot in pathResultList
                                                                        // before the next entry is looked at, which keeps
                                                                        // the URL order equal to the grid order.
                                                                        uploadIdImg(dicId, photoPosition, path);
                                                                    } else {
                                                                        // An entry with neither a local path nor a path is
                                                                        // skipped and never reaches the option.
                                                                        if (StringUtils.isNotEmpty(qtgImageAdapter.getData().get(i).getPath())) {
                                                                            pathResultList.add(qtgImageAdapter.getData().get(i).getPath());
                                                                        }
                                                                    }
                                                                }
                                                                // With nothing to upload, no success callback will
                                                                // run, so the stored URLs are written to the option
                                                                // here.
                                                                if (pathList.isEmpty()) {
                                                                    renImageAdapter.getData().get(photoPosition).setImgUrl(new ArrayList<>(pathResultList));
                                                                }
                                                            } else {
                                                                // An empty selection clears the option's URLs.
                                                                renImageAdapter.getData().get(photoPosition).setImgUrl(new ArrayList<>());
                                                            }
                                                        }
                                                    } else {
                                                        // Over quota, the grid and the option stay
                                                        // unchanged, and a notice dialog shows a message
                                                        // built from the surplusImageNum key and the count
                                                        // returned by the service; its button callback
                                                        // changes nothing.
                                                        TenantDialogTwo tenantDialogTwo = new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                            @Override
                                                            public void setOnClickDialogListener(int type, Boolean boo) {
                                                                boolean b = boo;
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
                                } else {
                                    // The camera branch runs the same quota check and upload steps
                                    // as the album branch, with takeImage given the current grid
                                    // data.
                                    ImageSelectUtils.takeImage(WriteDeliverPictureNewActivity.this, qtgImageAdapter.getData(), new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(List<LocalMedia> result) {
                                            YjwTools.getCompanyUse(WriteDeliverPictureNewActivity.this, setResultSize(result), "surplusImageNum", new CompanyUserListener() {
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
                                                                    String path;
                                                                    if (qtgImageAdapter.getData().get(i).isCompressed()) {
                                                                        path = qtgImageAdapter.getData().get(i).getCompressPath();
                                                                    } else {
                                                                        path = qtgImageAdapter.getData().get(i).getRealPath();
                                                                    }
                                                                    if (path != null) {
                                                                        pathList.add(path);
                                                                        uploadIdImg(dicId, photoPosition, path);
                                                                    } else {
                                                                        if (StringUtils.isNotEmpty(qtgImageAdapter.getData().get(i).getPath())) {
                                                                            pathResultList.add(qtgImageAdapter.getData().get(i).getPath());
                                                                        }
                                                                    }
                                                                }
                                                                if (pathList.isEmpty()) {
                                                                    renImageAdapter.getData().get(photoPosition).setImgUrl(new ArrayList<>(pathResultList));
                                                                }
                                                            } else {
                                                                renImageAdapter.getData().get(photoPosition).setImgUrl(new ArrayList<>());
                                                            }
                                                        }
                                                    } else {
                                                        TenantDialogTwo tenantDialogTwo = new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                            @Override
                                                            public void setOnClickDialogListener(int type, Boolean boo) {
                                                                boolean b = boo;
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
                        // Without all three permissions, only a toast is shown and no picker
                        // opens.
                        ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                    }
                });
    }

    /**
     * Uploads one local file through OssUtils under tenantsImgUrl and writes the returned URL into
     * the slot reserved for it in the pick's own list.
     */
    private void uploadIdImg(String dicId, int itemPosition, String path) {
        // Each upload keeps a slot in the URL list of the pick that started it, in grid order.
        List<String> batchResults = pathResultList;
        int slot = batchResults.size();
        batchResults.add(null);
        OssUtils.upLoadImage(this, tenantsImgUrl, path, new UpLoadImageListener() {
            @Override
            public void onFinish() {
                // onBefore and onFinish post events 1 and 2, which show and remove the progress
                // dialog in setIdImage; each upload posts its own pair.
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(2));
            }

            @Override
            public void onBefore() {
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(1));
            }

            @Override
            public void onSucceess(String path_url) {
                Logger.d("oss 路径 = " + path_url);
                // The URL goes into this upload's own slot in its pick's list, so a later pick does
                // not mix with it.
                index++;
                batchResults.set(slot, path_url);
                // The list already holds the URLs of images that had no local path. The option's
                // URL list is replaced only when every slot holds a URL. For example, with 2 remote
                // and 3 new images the option is updated after the third success, holding 5 URLs.
                // A failed upload leaves its slot empty, so that batch is never written to the option.
                if (!batchResults.contains(null)) {
                    Logger.d("========== 你的值啊 " + itemPosition + "   " + new Gson().toJson(batchResults));
                    // a copy, so later deletions on the option do not change the batch list
                    renImageAdapter.getData().get(itemPosition).setImgUrl(new ArrayList<>(batchResults));
                    isUpdate = true;
                }
            }

            @Override
            public void onFailed() {
                // A failure posts event 4, which makes setIdImage show the upload failure toast.
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(4));
            }
        });
    }

    /**
     * Delivered on the main thread so the dialog and toast calls touch views safely. Type 1 shows
     * the progress dialog, 2 removes it, 4 shows the failure toast, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIdImage(CheckOutTenantVideoAndImageEvent tenantFilingImageEvent) {
        if (tenantFilingImageEvent.getType() == 1) {
            showProgressDialog();
        } else if (tenantFilingImageEvent.getType() == 2) {
            removeProgressDialog();
        } else if (tenantFilingImageEvent.getType() == 4) {
            ToasterUtils.show("上传图片失败");
        }
    }

    /**
     * Returns the total picture count checked against the company quota. It adds the URLs already
     * stored on every option, the pictures of the new selection that are not stored yet and the
     * count passed in through the intent. For example, 3 stored, 4 selected of which 1 is stored,
     * and 10 already used gives 16. This value is also kept in companyUsePic.
     */
    private int setResultSize(List<LocalMedia> result) {
        int size = 0;
        // result is the whole selection, including the images already stored on the current
        // option; those are counted once, through the stored URLs.
        List<String> storedUrls = new ArrayList<>();
        for (int i = 0; i < renImageAdapter.getData().size(); i++) {
            if (renImageAdapter.getData().get(i).getImgUrl() != null) {
                if (renImageAdapter.getData().get(i).getImgUrl().size() > 0) {
                    size += renImageAdapter.getData().get(i).getImgUrl().size();
                    storedUrls.addAll(renImageAdapter.getData().get(i).getImgUrl());
                }
            }
        }
        companyUsePic = size;
        // A picture counts as new when its path is not among the stored URLs of any option, not
        // only those of the row being edited.
        for (LocalMedia media : result) {
            if (!storedUrls.contains(media.getPath())) {
                size++;
            }
        }
        companyUsePic = size + companyUsePicNum;
        return companyUsePic;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber added in initData, so no upload event reaches this screen
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
