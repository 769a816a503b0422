/*
 * Records a new progress entry for one repair order and posts it to the server. On start it binds
 * the views, reads the order id from the launching intent, fetches an upload path from the server
 * and registers with EventBus. Picking images checks permissions and a quota, puts the images in a
 * three-slot grid and posts an event that uploads each one through OssUtils. Upload progress and
 * results come back to setIdImage as events on the main thread, where each local path is swapped
 * for its remote URL. Saving needs a status and a remark, and it also needs every grid image to
 * have finished uploading.
 */
package com.velvorio.module_zz.business.repair;

import android.Manifest;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.CompanyUserListener;
import com.velvorio.listeners.MoneyTextWatcher;
import com.velvorio.listeners.TenantBillConfirmListener;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.listeners.UpLoadImageListener;
import com.velvorio.module_all.adapter.GridImageAdapter;
import com.velvorio.module_all.dialog.CheckOutVideoAndImageDialog;
import com.velvorio.module_all.dialog.TenantDialogTwo;
import com.velvorio.module_all.event.CheckOutTenantVideoAndImageEvent;
import com.velvorio.module_zz.model.CommonDataResult;
import com.velvorio.module_zz.model.CompanyUseNum;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.RepairBeforeVOModel;
import com.velvorio.module_zz.model.RepairOrderProgressDTO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.FullyGridLayoutManager;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ImageSelectUtils;
import com.velvorio.tools.MdUtils;
import com.velvorio.tools.OssUtils;
import com.velvorio.tools.PreferencesUtils;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加进展
 * */
public class RepairAddJzActivity extends BaseActivity implements View.OnClickListener {
    /**
     * View references bound once in initView; several are looked up but not read again in this
     * class.
     */
    private RelativeLayout commendTitle;
    private LinearLayout commenBackBtn;
    private ImageView commenBackIv;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private TextView jzTimeTv;
    private TextView jzCreateTv;
    private LinearLayout jzWwcLl;
    private ImageView jzWwcIv;
    private LinearLayout jzYwcLl;
    private ImageView jzYwcIv;
    private LinearLayout jzZtLl;
    private ImageView jzZtIv;
    private LinearLayout jzYwcContentLl;
    private EditText jzYszkEt;
    private EditText jzPjfyEt;
    private EditText jzRemarkEt;
    private RecyclerView jzRv;
    private LinearLayout bottomLl;
    private RoundTextView saveRt;
    /**
     * Order id taken from the "orderId" intent extra and sent unchanged as the order id of the new
     * progress entry.
     */
    private String orderId;
    /**
     * The three status icons in the order 0, 1, 2, so a list index is the same number as the
     * status value kept in posImg.
     */
    private List<ImageView> imgList = new ArrayList<>();
    /**
     * Selected status index, or -1 until the user taps an option; checkRequired blocks saving
     * while it is -1, and progressAdd sends it as the status.
     */
    private int posImg = -1;
    private GridImageAdapter adapterJz;
    /**
     * Remote upload path passed to OssUtils; it keeps its initial value until repairBefore gets a
     * "200" reply with non-null data.
     */
    private String picUrl = "";
    /**
     * Remote URLs returned by successful uploads.
     */
    private List<String> uploadedUrls = new ArrayList<>();
    /**
     * Shared by both money fields; the three callbacks overridden here all have empty bodies.
     */
    private MoneyTextWatcher moneyTextWatcher = new MoneyTextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextReady(String text) {

        }
    };


    @Override
    public int getLayoutResource() {
        return R.layout.activity_repair_add_jz;
    }

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("添加进展");
        commendTitle = (RelativeLayout) findViewById(R.id.commend_title);
        commenBackBtn = (LinearLayout) findViewById(R.id.commen_back_btn);
        commenBackIv = (ImageView) findViewById(R.id.commen_back_iv);
        activityTitle = (TextView) findViewById(R.id.activity_title);
        llRightButton = (LinearLayout) findViewById(R.id.ll_right_button);
        ivRightBotton = (ImageView) findViewById(R.id.iv_right_botton);
        tvRightButton = (TextView) findViewById(R.id.tv_right_button);
        jzTimeTv = (TextView) findViewById(R.id.jz_time_tv);
        jzCreateTv = (TextView) findViewById(R.id.jz_create_tv);
        jzWwcLl = (LinearLayout) findViewById(R.id.jz_wwc_ll);
        jzWwcIv = (ImageView) findViewById(R.id.jz_wwc_iv);
        jzYwcLl = (LinearLayout) findViewById(R.id.jz_ywc_ll);
        jzYwcIv = (ImageView) findViewById(R.id.jz_ywc_iv);
        jzZtLl = (LinearLayout) findViewById(R.id.jz_zt_ll);
        jzZtIv = (ImageView) findViewById(R.id.jz_zt_iv);
        jzYwcContentLl = (LinearLayout) findViewById(R.id.jz_ywc_content_ll);
        jzYszkEt = (EditText) findViewById(R.id.jz_yszk_et);
        jzPjfyEt = (EditText) findViewById(R.id.jz_pjfy_et);
        jzRemarkEt = (EditText) findViewById(R.id.jz_remark_et);
        jzRv = (RecyclerView) findViewById(R.id.jz_rv);
        bottomLl = (LinearLayout) findViewById(R.id.bottom_ll);
        saveRt = (RoundTextView) findViewById(R.id.save_rt);
        initData();
        // EventBus throws if the same subscriber is registered twice, so the check makes a
        // repeated initView harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);// 注册
        }
    }

    @Override
    public void onClick(View view) {
        // The three status rows select index 0, 1 or 2. Save posts only after checkRequired
        // passes.
        switch (view.getId()) {
            case R.id.jz_wwc_ll:
                setImgList(0);
                break;
            case R.id.jz_ywc_ll:
                setImgList(1);
                break;
            case R.id.jz_zt_ll:
                setImgList(2);
                break;
            case R.id.save_rt:
                if (checkRequired()) {
                    progressAdd();
                }
                break;

        }
    }

    /**
     * Called from initView after all findViewById calls, so every view field is already set here.
     */
    private void initData() {
        orderId = getIntent().getStringExtra("orderId");
        setOnclickListeners(this, jzWwcLl, jzYwcLl, jzZtLl, saveRt);
        // Clearing first keeps the list at exactly three icons even if this method runs again.
        imgList.clear();
        imgList.add(jzWwcIv);
        imgList.add(jzYwcIv);
        imgList.add(jzZtIv);
        Calendar calendar = Calendar.getInstance();
        // Shows today's date as yyyy-MM-dd, display only; this date is not copied into the
        // submitted DTO.
        jzTimeTv.setText(getTime(calendar.getTime()));
        jzCreateTv.setText(PreferencesUtils.getString(this,"userName"));
        // A four-column grid, while the adapter below allows at most three images.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        jzRv.setLayoutManager(manager);
        initAdapter();
        // Starts the upload-path request early, so picUrl is normally set before the user picks
        // any image.
        repairBefore();
        jzYszkEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The cap counts every character including the decimal point, so "123456.78" (9
        // characters) fits and "1234567.89" does not.
        jzYszkEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)}); //最大输入长度
        jzYszkEt.addTextChangedListener(moneyTextWatcher);
        jzPjfyEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        jzPjfyEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)}); //最大输入长度
        jzPjfyEt.addTextChangedListener(moneyTextWatcher);
    }

    /**
     * 报修前数据配置
     */
    private void repairBefore() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.get(this, HttpUrlW.repairBefore(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("保修上传前配置信息 = " + s);
                RepairBeforeVOModel repairBeforeVOModel = GsonUtils.parseFromJson(s, RepairBeforeVOModel.class);
                if (repairBeforeVOModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The code is compared as a string, so only the exact text "200" counts as
                // success.
                if ("200".equals(repairBeforeVOModel.getCode())) {
                    if (repairBeforeVOModel.getData() != null) {
                        picUrl = repairBeforeVOModel.getData().getPath();
                    }
                }
            }

            @Override
            public void Before() {
                showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * Highlights the tapped icon and greys the other two. Only index 1 shows the block with the
     * two money fields.
     */
    private void setImgList(int position) {
        posImg = position;
        for (int i = 0; i < imgList.size(); i++) {
            if (i == position) {
                imgList.get(i).setImageResource(R.mipmap.room_to_be_g);
            } else {
                imgList.get(i).setImageResource(R.mipmap.room_to_be_u);
            }
        }
        // Hiding the money block does not clear its fields, but progressAdd reads them only when
        // posImg is 1, so text hidden under another status is never sent.
        if (position == 1) {
            jzYwcContentLl.setVisibility(View.VISIBLE);
        } else {
            jzYwcContentLl.setVisibility(View.GONE);
        }
    }

    private void initAdapter() {
        adapterJz = new GridImageAdapter(this, onAddJzPicClickListener, R.layout.gv_filter_image);
        // At most three images; selectImages is given this same maximum.
        adapterJz.setSelectMax(3);
        jzRv.setAdapter(adapterJz);
        adapterJz.setOnItemClickListener(onItemJzClickListener);

    }


    /**
     * 上传图片
     **/
    private void uploadIdImg(int position, String msg, String url) {
        OssUtils.upLoadImage(this, picUrl, url, new UpLoadImageListener() {
            @Override
            public void onFinish() {
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(2));
            }

            @Override
            public void onBefore() {
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(1));
            }

            @Override
            public void onSucceess(String url) {
                Logger.d(url);
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(3, position, msg, url));
            }

            @Override
            public void onFailed() {
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(4));
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIdImage(CheckOutTenantVideoAndImageEvent event) {
        if (event.getType() == 1) {
            showProgressDialog();
        } else if (event.getType() == 2) {
            removeProgressDialog();
        } else if (event.getType() == 3) {
            // Only "jz" events are handled. The URL is added to uploadedUrls before the slot's
            // path is overwritten, which is what lets progressAdd accept that slot.
            if (event.getMsg().equals("jz")) {
                uploadedUrls.add(event.getUrl());
                // The position is the index at the moment the upload started, so the slot must
                // still exist at that index when the reply arrives.
                adapterJz.getData().get(event.getPosition()).setPath(event.getUrl());
                adapterJz.getData().get(event.getPosition()).setMimeType("image/jpeg");
            }
        } else if (event.getType() == 4) {
            // A failed upload leaves the slot holding its local path, so progressAdd will refuse
            // to save until the image is uploaded.
            ToasterUtils.show("上传图片失败");
        } else if (event.getType() == 5) {
            // Sent after a new selection is placed in the adapter; it starts one upload per grid
            // item, including items that were uploaded in an earlier round.
            if (event.getMsg().equals("jz") && adapterJz.getData() != null && adapterJz.getData().size() > 0) {
                for (int i = 0; i < adapterJz.getData().size(); i++) {
                    String url;
                    // Uses the compressed file when one exists and the real path otherwise;
                    // getPath is not used because after an upload it holds the remote URL.
                    if (adapterJz.getData().get(i).isCompressed()) {
                        url = adapterJz.getData().get(i).getCompressPath();
                    } else {
                        url = adapterJz.getData().get(i).getRealPath();
                    }
                    // An item with no local file is skipped. Its path never becomes an uploaded
                    // URL, so saving stays blocked while it is in the grid.
                    if (url != null) {
                        uploadIdImg(i, "jz", url);
                    }
                }
            }
        }
    }


    /**
     * Checks the status first and then the remark, stopping at the first failure with a toast. The
     * money fields and images are not checked here.
     */
    private boolean checkRequired() {
        if (posImg == -1) {
            ToasterUtils.show("请选择维修状态");
            return false;
        }
        if (TextUtils.isEmpty(jzRemarkEt.getText().toString())) {
            ToasterUtils.show("请输入进展说明");
            return false;
        }
        return true;
    }


    /**
     * Opens the add-image flow. It asks for camera and storage permissions, lets the user choose
     * album or camera, checks the image quota, and then fills the grid and starts the uploads.
     */
    private GridImageAdapter.onAddPicClickListener onAddJzPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            SoulPermission.getInstance().checkAndRequestPermissions(
                    Permissions.build(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] allPermissions) {
                            new CheckOutVideoAndImageDialog(RepairAddJzActivity.this, new TenantBillConfirmListener() {
                                @Override
                                public void confirm(String s) {
                                    // The dialog returns the chosen label; "相册" (album) opens the
                                    // gallery picker, and any other value opens the camera.
                                    if (s.equals("相册")) {
                                        // The current adapter data is passed as the existing
                                        // selection and the adapter maximum as the limit, so the
                                        // result holds the full list for the grid.
                                        ImageSelectUtils.selectImages(RepairAddJzActivity.this, adapterJz.getSelectMax(), adapterJz.getData(), new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                // Checks the quota under the "surplusImageNum" key
                                                // for the number of images in the result before
                                                // anything is shown or uploaded.
                                                YjwTools.getCompanyUse(RepairAddJzActivity.this, result.size(), "surplusImageNum", new CompanyUserListener() {
                                                    @Override
                                                    public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                        if (companyUseNum.isCompanyUse()) {
                                                            if (adapterJz != null) {
                                                                // Replaces the whole grid with the result instead of
                                                                // appending, which is why the following type-5 event
                                                                // uploads every item again.
                                                                adapterJz.setList(result);
                                                                adapterJz.notifyDataSetChanged();
                                                            }
                                                            EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5, "jz"));
                                                        } else {
                                                            // Quota refused: a notice built from the remaining
                                                            // count is shown. The grid and uploads are left
                                                            // untouched and the dialog buttons do nothing.
                                                            new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                @Override
                                                                public void setOnClickDialogListener(int type, Boolean ifConfirm) {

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
                                        // Camera branch; it follows the same quota check, grid
                                        // replacement and upload trigger as the album branch.
                                        ImageSelectUtils.takeImage(RepairAddJzActivity.this, adapterJz.getData(), new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                YjwTools.getCompanyUse(RepairAddJzActivity.this, result.size(), "surplusImageNum", new CompanyUserListener() {
                                                    @Override
                                                    public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                        if (companyUseNum.isCompanyUse()) {
                                                            if (adapterJz != null) {
                                                                adapterJz.setList(result);
                                                                adapterJz.notifyDataSetChanged();
                                                            }
                                                            EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5, "jz"));
                                                        } else {
                                                            new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                @Override
                                                                public void setOnClickDialogListener(int type, Boolean ifConfirm) {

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
                            }).show(RepairAddJzActivity.this.getSupportFragmentManager(), "CheckOutVideoAndImageDialog");
                        }

                        @Override
                        public void onPermissionDenied(Permission[] refusedPermissions) {
                            ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                        }
                    });
        }
    };
    /**
     * Opens a preview only when the tapped item's mime type maps to 1; other types and an empty
     * list do nothing.
     */
    OnItemClickListener onItemJzClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            List<LocalMedia> selectList = adapterJz.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                if (mimeType == 1) {
                    MdUtils.getInstance().openPreviewPhoto(mContext, position, selectList);
                }
            }
        }
    };


    /**
     * 添加维修进展
     */
    private void progressAdd() {
        RepairOrderProgressDTO repairOrderProgressDTO = new RepairOrderProgressDTO();
        repairOrderProgressDTO.setOrderId(orderId);
        if (adapterJz.getData() != null && adapterJz.getData().size() > 0) {
            // This local list hides the field of the same name; it collects URLs for the DTO and
            // does not touch the status icons.
            List<String> imgList = new ArrayList<>();
            for (int i = 0; i < adapterJz.getData().size(); i++) {
                // getPath is sent for each image. It holds the remote URL only for items whose
                // upload event has already come back, so the save stops while any image is not
                // uploaded.
                String path = adapterJz.getData().get(i).getPath();
                if (!uploadedUrls.contains(path)) {
                    ToasterUtils.show("图片尚未上传完成");
                    return;
                }
                imgList.add(path);
            }
            repairOrderProgressDTO.setImgs(imgList);
        }
        // After checkRequired this is always true, because the save click only reaches progressAdd
        // when a status is chosen.
        if (posImg != -1) {
            repairOrderProgressDTO.setStatus(posImg);
        }
        // Money values are sent as the raw text typed, and only for status 1; empty fields are
        // left unset in the DTO.
        if (posImg == 1) {
            if (!TextUtils.isEmpty(jzPjfyEt.getText().toString())) {
                repairOrderProgressDTO.setPartsMoney(jzPjfyEt.getText().toString());
            }
            if (!TextUtils.isEmpty(jzYszkEt.getText().toString())) {
                repairOrderProgressDTO.setTenantMoney(jzYszkEt.getText().toString());
            }
        }
        repairOrderProgressDTO.setRemarks(jzRemarkEt.getText().toString());
        HttpUtils.post(this, HttpUrlW.progressAdd(), new Gson().toJson(repairOrderProgressDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("添加维修进展 = " + s);
                CommonDataResult commonDataResult = GsonUtils.parseFromJson(s, CommonDataResult.class);
                if (commonDataResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(commonDataResult.getMessage());
                if ("200".equals(commonDataResult.getCode())) {
                    // After a successful save, status 2 is reported as 3 in the finish event. The
                    // DTO that was already sent still carried 2.
                    if (posImg == 2) {
                        posImg = 3;
                    }
                    // Tells other screens the save finished and passes the status; the activity
                    // closes only on a "200" code, and any other code only shows the server
                    // message.
                    EventBus.getDefault().post(new EventBusModel("finish", "RepairAddJzActivity", posImg));
                    finish();
                }
            }

            @Override
            public void Before() {
                showProgressDialog("请稍候");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * 获取时间
     *
     * @param date 时间
     * @return 返回yyyy-MM-dd格式的日期字符串
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());//此为毫秒级
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解除订阅
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
