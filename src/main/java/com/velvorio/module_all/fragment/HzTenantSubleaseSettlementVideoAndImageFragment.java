/*
 * Collects the photos and videos a tenant sublease settlement needs, in three grids: one for the
 * first picture set (energyPic), one for the second picture set (checkOutPic) and one for videos
 * (checkOutVideo), then submits them with the settlement model. Each add tap asks for camera and
 * storage permissions, offers album or capture, and checks the picked count against
 * YjwTools.getCompanyUse before a grid takes the picks. Accepted picks post a type 5
 * CheckOutTenantVideoAndImageEvent, which uploads every item in that grid through OssUtils. The
 * upload callbacks post types 1 to 4, which show or hide progress, write the returned URL back
 * into the item, or report failure. Submit copies each grid's paths into TenantsPic lists on the
 * model and posts the model as JSON; the host learns of close and success through the params
 * listener.
 */
package com.velvorio.module_all.fragment;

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
 * Fragment and upload controller in one: the grids' adapters are the only store of selected media,
 * and every upload callback goes back through EventBus to setIdImage on the main thread.
 */
public class HzTenantSubleaseSettlementVideoAndImageFragment extends BaseFragment implements TenantSubleaseSettlementVideoAndImageFragmentController, View.OnClickListener {
    private static final String TAG = "TenantSubleaseSettlemen";

    /**
     * Three separate adapters, in the same order as the three lists below: Sdq feeds energyPic
     * (picture type 1), Zt feeds checkOutPic (type 2), ZtSp feeds checkOutVideo (type 3).
     */
    private GridImageAdapter adapterTfSdq, adapterTfZt, adapterTfZtSp;
    /**
     * Handed unchanged as the second argument of every OssUtils.upLoadImage call; it is only set
     * through setModel, so uploads before setModel pass null.
     */
    private String checkOutImgUrl;
    /**
     * Per-grid selection limits, copied into the adapters by setMax and shown in the title texts.
     */
    private int maxTfSdq, maxTfZt, maxTfZtSp;

    private TextView mTfSdqTitle;

    private RecyclerView mTfSdqRv;

    private TextView mTfZtTitle;

    private RecyclerView mTfZtRv;

    private TextView mTfZtSpTitle;

    private RecyclerView mTfZtSpRv;

    private RoundTextView mCheckOutCloseRt;

    private RoundTextView mCheckOutSureRt;

    /**
     * Host callback: onJsInfoReady on close, onEndActivity after a successful save; used without a
     * null check, so it must be set before either button or a save reply fires.
     */
    private TenantSubleaseSettlementParamsListener paramsListener;

    /**
     * Reused buffers rebuilt from the grids on each submit and then handed to the model.
     */
    private List<TenantsPic> checkOutPic = new ArrayList<>();
    private List<TenantsPic> checkOutVideo = new ArrayList<>();
    private List<TenantsPic> energyPic = new ArrayList<>();
    /**
     * Settlement being edited; while it is null the submit button does nothing at all, not even a
     * toast.
     */
    private SaveSettleDTO.DataDTO model = null;

    /**
     * Must run after initView, because setMax writes to the title views and adapters built there;
     * calling it earlier throws a NullPointerException. For example, setModel(dto, url, 6, 9, 2)
     * lets the picture grids hold 6 and 9 images and the video grid 2 clips.
     */
    public void setModel(SaveSettleDTO.DataDTO model, String imgUrl, int maxTfSdq, int maxTfZt, int maxTfZtSp) {
        this.model = model;
        this.checkOutImgUrl = imgUrl;
        this.maxTfSdq = maxTfSdq;
        this.maxTfZt = maxTfZt;
        this.maxTfZtSp = maxTfZtSp;
        Logger.d("=================== 我的 = " + checkOutImgUrl + " = " + maxTfSdq + " = " + maxTfZt + " = " + maxTfZtSp);
        setMax();
    }

    /**
     * Plain setter; newInstance uses it, so the listener is set before the fragment shows.
     */
    public void setParamsListener(TenantSubleaseSettlementParamsListener paramsListener) {
        this.paramsListener = paramsListener;
    }

    /**
     * Only factory shown; the model and limits arrive later through setModel.
     */
    public static HzTenantSubleaseSettlementVideoAndImageFragment newInstance(TenantSubleaseSettlementParamsListener paramsListener) {
        HzTenantSubleaseSettlementVideoAndImageFragment fragment = new HzTenantSubleaseSettlementVideoAndImageFragment();
        fragment.setParamsListener(paramsListener);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tenant_sublease_settlement_video_image;
    }


    @Override
    protected void initView() {
        // Guarded because EventBus throws if the same subscriber registers twice, which would
        // happen if initView ran again on a live instance; onDestroy undoes this.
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

        // Each RecyclerView needs its own LayoutManager, since one manager cannot be attached to
        // two lists; all three lay out four cells per row.
        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(proConText,
                4, GridLayoutManager.VERTICAL, false);
        FullyGridLayoutManager manager2 = new FullyGridLayoutManager(proConText,
                4, GridLayoutManager.VERTICAL, false);
        FullyGridLayoutManager manager3 = new FullyGridLayoutManager(proConText,
                4, GridLayoutManager.VERTICAL, false);
        mTfSdqRv.setLayoutManager(manager1);
        mTfZtRv.setLayoutManager(manager2);
        mTfZtSpRv.setLayoutManager(manager3);

        // The button label is forced to the Chinese word for submit, whatever the layout says.
        mCheckOutSureRt.setText("提交");

        // Both buttons end up in onClick below, which tells them apart by view id.
        setOnclickListeners(this, mCheckOutCloseRt, mCheckOutSureRt);

        Logger.d("=================== 我的11 = " + checkOutImgUrl + " = " + maxTfSdq + " = " + maxTfZt + " = " + maxTfZtSp);
        // Adapters are created here, after the RecyclerViews are found, so setModel and the
        // listeners can rely on them from now on.
        initAdapter();
    }

    @Override
    public void onClick(View v) {
        // Close only tells the host; submit builds the three picture lists and saves, but only
        // when a model is present.
        switch (v.getId()) {
            case R.id.check_out_close_rt:
                paramsListener.onJsInfoReady();
                break;
            case R.id.check_out_sure_rt:
                //保存信息
                if (model != null) {
                    // Blocks the save while any grid still holds media that is not yet uploaded;
                    // break leaves the switch before any list is touched.
                    if (MdUtils.hasPendingUpload(adapterTfSdq.getData(), adapterTfZt.getData(), adapterTfZtSp.getData())) {
                        ToasterUtils.show("图片或视频尚未上传完成");
                        break;
                    }
                    // Cleared first because the same list objects are reused on every submit;
                    // without this a second tap would send each item twice.
                    energyPic.clear();
                    checkOutPic.clear();
                    checkOutVideo.clear();
                    // An empty or null grid skips its setter, so that field of the model keeps
                    // whatever it held before this tap.
                    if (adapterTfSdq.getData() != null && adapterTfSdq.getData().size() > 0) {
                        for (int i = 0; i < adapterTfSdq.getData().size(); i++) {
                            TenantsPic pic = new TenantsPic();
                            // Serial numbers are the 0-based grid positions, so three photos go
                            // out as 0, 1 and 2 in display order.
                            pic.setPictureType(1);
                            pic.setSerialNumber(i);
                            // getPath holds the uploaded URL only once the type 3 event has
                            // replaced it; submitting waits until every item has been replaced.
                            pic.setPictureUrl(adapterTfSdq.getData().get(i).getPath());
                            energyPic.add(pic);
                        }
                        model.setEnergyPic(energyPic);
                    }
                    if (adapterTfZt.getData() != null && adapterTfZt.getData().size() > 0) {
                        for (int i = 0; i < adapterTfZt.getData().size(); i++) {
                            TenantsPic pic = new TenantsPic();
                            pic.setPictureType(2);
                            pic.setSerialNumber(i);
                            pic.setPictureUrl(adapterTfZt.getData().get(i).getPath());
                            checkOutPic.add(pic);
                        }
                        model.setCheckOutPic(checkOutPic);
                    }
                    if (adapterTfZtSp.getData() != null && adapterTfZtSp.getData().size() > 0) {
                        for (int i = 0; i < adapterTfZtSp.getData().size(); i++) {
                            TenantsPic pic = new TenantsPic();
                            pic.setPictureType(3);
                            pic.setSerialNumber(i);
                            pic.setPictureUrl(adapterTfZtSp.getData().get(i).getPath());
                            checkOutVideo.add(pic);
                        }
                        model.setCheckOutVideo(checkOutVideo);
                    }
                    // Runs only after all three lists are built; the reply is handled
                    // asynchronously in addSettle.
                    addSettle(model);
                }
                break;
        }
    }


    /**
     * Maps an event tag to its grid: "energyPic" to the first picture grid, "checkOutPic" to the
     * second, and any other string, including "checkOutVideo", to the video grid.
     */
    private List<LocalMedia> getGridData(String msg) {
        if ("energyPic".equals(msg)) {
            return adapterTfSdq.getData();
        } else if ("checkOutPic".equals(msg)) {
            return adapterTfZt.getData();
        }
        return adapterTfZtSp.getData();
    }

    @Override
    public void initAdapter() {
        // Each adapter gets its own add-click listener, so the add cell of each grid starts the
        // flow for that grid only.
        adapterTfSdq = new GridImageAdapter(proConText, onAddTfSdqPicClickListener, R.layout.gv_filter_image);
        adapterTfZt = new GridImageAdapter(proConText, onAddTfZtPicClickListener, R.layout.gv_filter_image);
        adapterTfZtSp = new GridImageAdapter(proConText, onAddTfZtSpPicClickListener, R.layout.gv_filter_image);
        mTfSdqRv.setAdapter(adapterTfSdq);
        mTfZtRv.setAdapter(adapterTfZt);
        mTfZtSpRv.setAdapter(adapterTfZtSp);
        // Turns the third grid into the video grid, with a video add icon in place of the default
        // one.
        adapterTfZtSp.setMsgStop("video");
        adapterTfZtSp.setAddIcon(R.mipmap.icon_add_video);

        // Tap handlers: the two picture grids preview images, the video grid plays clips.
        adapterTfSdq.setOnItemClickListener(onItemTfSdqClickListener);
        adapterTfZt.setOnItemClickListener(onItemTfZtClickListener);
        adapterTfZtSp.setOnItemClickListener(onItemTfZtSpClickListener);
    }

    /**
     * Needs the views and adapters from initView; the titles state the per-grid limits (5M per
     * image; 50M and 30 seconds per video) next to the numbers set here.
     */
    private void setMax() {
        mTfSdqTitle.setText("最多上传" + maxTfSdq + "张图片，图片大小不超过5M。");
        mTfZtTitle.setText("最多上传" + maxTfZt + "张图片，图片大小不超过5M。");
        mTfZtSpTitle.setText("最多上传" + maxTfZtSp + "个视频，视频大小不超过50M，时长不超过30秒。");
        adapterTfSdq.setSelectMax(maxTfSdq);
        adapterTfZt.setSelectMax(maxTfZt);
        adapterTfZtSp.setSelectMax(maxTfZtSp);
    }

    /**
     * 图片点击事件
     */
    OnItemClickListener onItemTfSdqClickListener = (v, position) -> {
        // Reads the live adapter list at tap time, so the index matches what is shown; only items
        // that PictureMimeType maps to 1 are previewed, and other kinds do nothing.
        List<LocalMedia> selectList = adapterTfSdq.getData();
        if (selectList.size() > 0) {
            LocalMedia media = selectList.get(position);
            int pictureType = PictureMimeType.getMimeType(media.getMimeType());
            if (pictureType == 1) {
                //预览图片
                MdUtils.getInstance().openPreviewPhoto(proConText, position, selectList);
            }
        }
    };

    /**
     * 图片点击事件
     */
    OnItemClickListener onItemTfZtClickListener = (v, position) -> {
        // Same as the first grid's handler, but for the second picture grid.
        List<LocalMedia> selectList = adapterTfZt.getData();
        if (selectList.size() > 0) {
            LocalMedia media = selectList.get(position);
            int pictureType = PictureMimeType.getMimeType(media.getMimeType());
            if (pictureType == 1) {
                //预览图片
                MdUtils.getInstance().openPreviewPhoto(proConText, position, selectList);
            }
        }
    };

    /**
     * 视频点击事件
     */
    OnItemClickListener onItemTfZtSpClickListener = (v, position) -> {
        // Plays an item only when PictureMimeType maps it to 2; the Android Q copy path is
        // preferred, and the plain path, which holds the URL once uploaded, is the fallback.
        List<LocalMedia> selectList = adapterTfZtSp.getData();
        if (selectList.size() > 0) {
            LocalMedia media = selectList.get(position);
            int pictureType = PictureMimeType.getMimeType(media.getMimeType());
            if (pictureType == 2) {
                PictureSelector.create(HzTenantSubleaseSettlementVideoAndImageFragment.this)
                        .themeStyle(R.style.picture_default_style)
                        .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
            }
        }
    };

    /**
     * Scratch totals that setResultSize overwrites on every call; nothing else reads them.
     */
    private int companyUsePic = 0;
    private int companyUseVideo = 0;

    /**
     * Add-cell flow for the first picture grid: permissions, then a dialog choosing album or
     * camera, then a quota check, then the upload.
     */
    private GridImageAdapter.onAddPicClickListener onAddTfSdqPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // All three permissions must be granted; a single refusal goes to onPermissionDenied,
            // which shows a toast and goes no further.
            SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE),
                    new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] allPermissions) {
                            //拍摄/相册
                            new CheckOutVideoAndImageDialog(proConText, new TenantBillConfirmListener() {
                                @Override
                                public void confirm(String s) {
                                    // The dialog returns the tapped choice as a string; only the
                                    // exact Chinese word for album picks from the gallery, and any
                                    // other value opens the camera.
                                    if (s.equals("相册")) {
                                        ImageSelectUtils.selectImages(getActivity(),
                                                adapterTfSdq.getSelectMax(), adapterTfSdq.getData(),
                                                new OnResultCallbackListener<LocalMedia>() {
                                                    @Override
                                                    public void onResult(List<LocalMedia> result) {
                                                        // The total from setResultSize (current picture
                                                        // items plus new unuploaded picks) goes to the quota
                                                        // check under the image key; the grid changes only
                                                        // if the check allows it.
                                                        YjwTools.getCompanyUse(proConText,
                                                                setResultSize(result, "pic"), "surplusImageNum",
                                                                new CompanyUserListener() {
                                                                    @Override
                                                                    public void setCompanyUse(CompanyUseNum resultMsg) {
                                                                        // On approval the grid's whole list is replaced by
                                                                        // the picker result, which was started with the
                                                                        // current data as its preselection, and then a type
                                                                        // 5 event uploads every item in the grid.
                                                                        if (resultMsg.isCompanyUse()) {
                                                                            if (adapterTfSdq != null) {
                                                                                adapterTfSdq.setList(result);
                                                                                adapterTfSdq.notifyDataSetChanged();
                                                                            }
                                                                            EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5, "energyPic"));
                                                                        } else {
                                                                            // When the quota is short, dialog 31 shows the
                                                                            // remaining count under the title 余量提示; its listener
                                                                            // is empty, so closing it just drops the picks and
                                                                            // leaves the grid unchanged.
                                                                            TenantDialogTwo dialog = new TenantDialogTwo(31,
                                                                                    new TenantDialogOneListener() {
                                                                                        @Override
                                                                                        public void setOnClickDialogListener(int type, Boolean sure) {

                                                                                        }
                                                                                    }, YjwTools.getMseContent("surplusImageNum", resultMsg.getCompanyNum()), "余量提示");
                                                                            dialog.show(getChildFragmentManager(), "CommitAllowingStateLoss");
                                                                        }
                                                                    }
                                                                });
                                                    }

                                                    @Override
                                                    public void onCancel() {

                                                    }
                                                });
                                    } else {
                                        // Camera path: same quota check and upload as the album
                                        // path, only the capture call differs.
                                        ImageSelectUtils.takeImage(getActivity(), adapterTfSdq.getData(),
                                                new OnResultCallbackListener<LocalMedia>() {
                                                    @Override
                                                    public void onResult(List<LocalMedia> result) {
                                                        YjwTools.getCompanyUse(proConText,
                                                                setResultSize(result, "pic"), "surplusImageNum",
                                                                new CompanyUserListener() {
                                                                    @Override
                                                                    public void setCompanyUse(CompanyUseNum resultMsg) {
                                                                        if (resultMsg.isCompanyUse()) {
                                                                            if (adapterTfSdq != null) {
                                                                                adapterTfSdq.setList(result);
                                                                                adapterTfSdq.notifyDataSetChanged();
                                                                            }
                                                                            EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5, "energyPic"));
                                                                        } else {
                                                                            TenantDialogTwo dialog = new TenantDialogTwo(31,
                                                                                    new TenantDialogOneListener() {
                                                                                        @Override
                                                                                        public void setOnClickDialogListener(int type, Boolean sure) {

                                                                                        }
                                                                                    }, YjwTools.getMseContent("surplusImageNum", resultMsg.getCompanyNum()), "余量提示");
                                                                            dialog.show(getChildFragmentManager(), "CommitAllowingStateLoss");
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
     * Same flow as the first grid's add cell, but bound to the second picture grid and tagged
     * "checkOutPic"; both picture grids count toward the same image quota.
     */
    private GridImageAdapter.onAddPicClickListener onAddTfZtPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE),
                    new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] allPermissions) {
                            //拍摄/相册
                            new CheckOutVideoAndImageDialog(proConText, new TenantBillConfirmListener() {
                                @Override
                                public void confirm(String s) {
                                    if (s.equals("相册")) {
                                        ImageSelectUtils.selectImages(getActivity(),
                                                adapterTfZt.getSelectMax(), adapterTfZt.getData(),
                                                new OnResultCallbackListener<LocalMedia>() {
                                                    @Override
                                                    public void onResult(List<LocalMedia> result) {
                                                        YjwTools.getCompanyUse(proConText,
                                                                setResultSize(result, "pic"), "surplusImageNum",
                                                                new CompanyUserListener() {
                                                                    @Override
                                                                    public void setCompanyUse(CompanyUseNum resultMsg) {
                                                                        if (resultMsg.isCompanyUse()) {
                                                                            if (adapterTfZt != null) {
                                                                                adapterTfZt.setList(result);
                                                                                adapterTfZt.notifyDataSetChanged();
                                                                            }
                                                                            EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5, "checkOutPic"));
                                                                        } else {
                                                                            TenantDialogTwo dialog = new TenantDialogTwo(31,
                                                                                    new TenantDialogOneListener() {
                                                                                        @Override
                                                                                        public void setOnClickDialogListener(int type, Boolean sure) {

                                                                                        }
                                                                                    }, YjwTools.getMseContent("surplusImageNum", resultMsg.getCompanyNum()), "余量提示");
                                                                            dialog.show(getChildFragmentManager(), "CommitAllowingStateLoss");
                                                                        }
                                                                    }
                                                                });
                                                    }

                                                    @Override
                                                    public void onCancel() {

                                                    }
                                                });
                                    } else {
                                        ImageSelectUtils.takeImage(getActivity(), adapterTfZt.getData(),
                                                new OnResultCallbackListener<LocalMedia>() {
                                                    @Override
                                                    public void onResult(List<LocalMedia> result) {
                                                        YjwTools.getCompanyUse(proConText,
                                                                setResultSize(result, "pic"), "surplusImageNum",
                                                                new CompanyUserListener() {
                                                                    @Override
                                                                    public void setCompanyUse(CompanyUseNum resultMsg) {
                                                                        if (resultMsg.isCompanyUse()) {
                                                                            if (adapterTfZt != null) {
                                                                                adapterTfZt.setList(result);
                                                                                adapterTfZt.notifyDataSetChanged();
                                                                            }
                                                                            EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5, "checkOutPic"));
                                                                        } else {
                                                                            TenantDialogTwo dialog = new TenantDialogTwo(31,
                                                                                    new TenantDialogOneListener() {
                                                                                        @Override
                                                                                        public void setOnClickDialogListener(int type, Boolean sure) {

                                                                                        }
                                                                                    }, YjwTools.getMseContent("surplusImageNum", resultMsg.getCompanyNum()), "余量提示");
                                                                            dialog.show(getChildFragmentManager(), "CommitAllowingStateLoss");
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
     * Video version of the add flow: picks videos and checks them against the video quota key,
     * surplusRoomVideoNum, instead of the image one.
     */
    private GridImageAdapter.onAddPicClickListener onAddTfZtSpPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE),
                    new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] allPermissions) {
                            //拍摄/相册
                            new CheckOutVideoAndImageDialog(proConText, new TenantBillConfirmListener() {
                                @Override
                                public void confirm(String s) {
                                    if (s.equals("相册")) {
                                        // The grid's select limit caps the album pick, and the
                                        // current videos are passed as the preselection.
                                        ImageSelectUtils.selectVideos(getActivity(),
                                                adapterTfZtSp.getSelectMax(), adapterTfZtSp.getData(),
                                                new OnResultCallbackListener<LocalMedia>() {
                                                    @Override
                                                    public void onResult(List<LocalMedia> result) {
                                                        // Counts videos alone: the video grid size plus new
                                                        // unchecked picks, so the picture grids have no
                                                        // effect on this quota.
                                                        YjwTools.getCompanyUse(proConText,
                                                                setResultSize(result, "video"), "surplusRoomVideoNum",
                                                                new CompanyUserListener() {
                                                                    @Override
                                                                    public void setCompanyUse(CompanyUseNum resultMsg) {
                                                                        if (resultMsg.isCompanyUse()) {
                                                                            if (adapterTfZtSp != null) {
                                                                                adapterTfZtSp.setList(result);
                                                                                adapterTfZtSp.notifyDataSetChanged();
                                                                            }
                                                                            EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5, "checkOutVideo"));
                                                                        } else {
                                                                            TenantDialogTwo dialog = new TenantDialogTwo(31,
                                                                                    new TenantDialogOneListener() {
                                                                                        @Override
                                                                                        public void setOnClickDialogListener(int type, Boolean sure) {

                                                                                        }
                                                                                    }, YjwTools.getMseContent("surplusRoomVideoNum", resultMsg.getCompanyNum()), "余量提示");
                                                                            dialog.show(getChildFragmentManager(), "CommitAllowingStateLoss");
                                                                        }
                                                                    }
                                                                });
                                                    }

                                                    @Override
                                                    public void onCancel() {

                                                    }
                                                });
                                    } else {
                                        // 30 is the same figure the video title gives as the limit
                                        // in seconds.
                                        ImageSelectUtils.takeVideo(getActivity(), adapterTfZtSp.getData(), 30,
                                                new OnResultCallbackListener<LocalMedia>() {
                                                    @Override
                                                    public void onResult(List<LocalMedia> result) {
                                                        YjwTools.getCompanyUse(proConText,
                                                                setResultSize(result, "video"), "surplusRoomVideoNum",
                                                                new CompanyUserListener() {
                                                                    @Override
                                                                    public void setCompanyUse(CompanyUseNum resultMsg) {
                                                                        if (resultMsg.isCompanyUse()) {
                                                                            if (adapterTfZtSp != null) {
                                                                                adapterTfZtSp.setList(result);
                                                                                adapterTfZtSp.notifyDataSetChanged();
                                                                            }
                                                                            EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5, "checkOutVideo"));
                                                                        } else {
                                                                            TenantDialogTwo dialog = new TenantDialogTwo(31,
                                                                                    new TenantDialogOneListener() {
                                                                                        @Override
                                                                                        public void setOnClickDialogListener(int type, Boolean sure) {

                                                                                        }
                                                                                    }, YjwTools.getMseContent("surplusRoomVideoNum", resultMsg.getCompanyNum()), "余量提示");
                                                                            dialog.show(getChildFragmentManager(), "CommitAllowingStateLoss");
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
    public void uploadIdImg(int position, String msg, String imgPath) {
        // The media object is captured now, so the success callback can find the same item even if
        // the list shifts while the upload runs.
        final LocalMedia media = getGridData(msg).get(position);
        // Callbacks do not touch the UI directly; each one posts an event that setIdImage handles
        // on the main thread.
        OssUtils.upLoadImage((BaseActivity) getActivity(), checkOutImgUrl, imgPath, new UpLoadImageListener() {
            @Override
            public void onFinish() {
                // Type 2 hides the progress dialog; it is posted for every upload, so with several
                // items it may hide while others are still running.
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(2));
            }

            @Override
            public void onBefore() {
                // Type 1 shows the progress dialog.
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(1));
            }

            @Override
            public void onSucceess(String url) {
                Logger.d(url);
                // The index is worked out on the main thread, where the adapter list is changed,
                // so indexOf does not race with edits to the grid.
                new Handler(Looper.getMainLooper()).post(() -> {
                    // Example: the grid is [A, B, C] and B starts uploading at 1; if A is removed
                    // first, indexOf(B) is 0 and the URL goes to B. If B itself is gone, indexOf
                    // gives -1 and no event is posted.
                    int index = getGridData(msg).indexOf(media);
                    if (index >= 0) {
                        EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(3, index, msg, url));
                    }
                });
            }

            @Override
            public void onFailed() {
                // Type 4 only shows a toast; the item keeps its local path and unchecked state.
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(4));
            }
        });
    }

    /**
     * Handles every CheckOutTenantVideoAndImageEvent on the main thread, including those this
     * fragment posts from background upload callbacks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIdImage(CheckOutTenantVideoAndImageEvent event) {
        // Types: 1 shows progress, 2 hides it, 3 stores an uploaded URL, 4 reports failure, 5
        // starts uploads for one grid; other values are ignored.
        if (event.getType() == 1) {
            showProgressDialog();
        } else if (event.getType() == 2) {
            removeProgressDialog();
        } else if (event.getType() == 3) {
            // The position is looked up again when the upload finishes, so it points at the item
            // that started the upload; removed or replaced items are skipped.
            if (event.getMsg().equals("energyPic")) {
                adapterTfSdq.getData().get(event.getPosition()).setPath(event.getUrl());
                adapterTfSdq.getData().get(event.getPosition()).setChecked(true);
                // Setting checked marks the item as uploaded, which setResultSize skips when
                // counting; the click handlers read the mime type to choose preview or playback.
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
            ToasterUtils.show("上传图片失败");
        } else if (event.getType() == 5) {
            // Type 5 goes through the whole grid, not only the new picks, starting one upload per
            // item with a usable local path.
            if (event.getMsg().equals("energyPic")) {
                if (adapterTfSdq.getData() != null && adapterTfSdq.getData().size() > 0) {
                    for (int i = 0; i < adapterTfSdq.getData().size(); i++) {
                        String imgPath;
                        // The compressed file is preferred when the picker made one; otherwise the
                        // real path is used, and a null result skips the item.
                        if (adapterTfSdq.getData().get(i).isCompressed()) {
                            imgPath = adapterTfSdq.getData().get(i).getCompressPath();
                        } else {
                            imgPath = adapterTfSdq.getData().get(i).getRealPath();
                        }
                        // Picture items with no local path are never uploaded, so they keep their
                        // current path.
                        if (imgPath != null) {
                            uploadIdImg(i, "energyPic", imgPath);
                        }
                    }
                }
            } else if (event.getMsg().equals("checkOutPic")) {
                if (adapterTfZt.getData() != null && adapterTfZt.getData().size() > 0) {
                    for (int i = 0; i < adapterTfZt.getData().size(); i++) {
                        String imgPath;
                        if (adapterTfZt.getData().get(i).isCompressed()) {
                            imgPath = adapterTfZt.getData().get(i).getCompressPath();
                        } else {
                            imgPath = adapterTfZt.getData().get(i).getRealPath();
                        }
                        if (imgPath != null) {
                            uploadIdImg(i, "checkOutPic", imgPath);
                        }
                    }
                }
            } else if (event.getMsg().equals("checkOutVideo")) {
                if (adapterTfZtSp.getData() != null && adapterTfZtSp.getData().size() > 0) {
                    for (int i = 0; i < adapterTfZtSp.getData().size(); i++) {
                        String imgPath;
                        if (adapterTfZtSp.getData().get(i).isCompressed()) {
                            imgPath = adapterTfZtSp.getData().get(i).getCompressPath();
                        } else {
                            imgPath = adapterTfZtSp.getData().get(i).getRealPath();
                        }
                        if (imgPath != null) {
                            uploadIdImg(i, "checkOutVideo", imgPath);
                        } else if (adapterTfZtSp.getData().get(i).getPath().contains(".mp4")) {
                            uploadIdImg(i, "checkOutVideo", adapterTfZtSp.getData().get(i).getPath());
                        }
                    }
                }
            }
        }
    }

    //保存结算
    @Override
    public void addSettle(SaveSettleDTO.DataDTO dataDTO) {
        // The whole DataDTO goes out as JSON, including the three lists just set and any fields it
        // had from setModel.
        String json = new Gson().toJson(dataDTO);
        HttpUtils.post(proConText, HttpUrlW.addSettle(), json, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("保存结算 = " + result);
                // A null parse means the body could not be read as CommonWorkResult, which is
                // treated as a network failure.
                CommonWorkResult model = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(model.getMessage());
                // The server message is always shown; only the code string "200" closes through
                // the host, and any other code keeps the screen open so the user can try again.
                if ("200".equals(model.getCode())) {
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

    /**
     * Returns the count for the quota check: the base is the video grid size for "video", or the
     * sum of both picture grids for "pic", plus each result item not yet checked (already
     * uploaded). Example: picture grids of 2 and 1 with three fresh picks give 3 + 3 = 6.
     */
    private int setResultSize(List<LocalMedia> result, String msgContent) {
        // Any msgContent other than "video" or "pic" leaves the picture base at its last value but
        // still adds to it, because the loop's else branch counts toward pictures.
        if (msgContent.equals("video")) {
            //获取存在图片地址的个数
            companyUseVideo = adapterTfZtSp.getData().size();
            Logger.d("============= 数据据1 = " + companyUseVideo);
        } else if (msgContent.equals("pic")) {
            companyUsePic = adapterTfSdq.getData().size() + adapterTfZt.getData().size();
            Logger.d("============= 数据据1 = " + companyUsePic);
        }
        for (int i = 0; i < result.size(); i++) {
            // Checked items already have a URL from an earlier type 3 event, so they add nothing.
            // Example: video grid size 1 with two picks, one checked, returns 1 + 1 = 2.
            if (result.get(i).isChecked()) {
                //已上传的不计入
                continue;
            }
            if (msgContent.equals("video")) {
                companyUseVideo = companyUseVideo + 1;
            } else {
                companyUsePic = companyUsePic + 1;
            }
        }
        if (msgContent.equals("video")) {
            Logger.d("============= 数据据2 = " + companyUseVideo);
            return companyUseVideo;
        }
        Logger.d("============= 数据据2 = " + companyUsePic);
        return companyUsePic;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the guarded register in initView, so no event reaches a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
