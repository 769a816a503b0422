/*
 * Collects three groups of media, energy images, check-out images and check-out videos, each in
 * its own grid, uploads each picked file through OssUtils and posts the settlement to the server.
 * Adding media runs a permission check, a source dialog, a picker and a quota check through
 * YjwTools. If the quota allows it, the grid takes the picked list and a type-5 event starts its
 * uploads. The fragment talks to itself over EventBus: uploadIdImg posts progress, success and
 * failure events, and setIdImage handles them on the main thread, swapping each uploaded item's
 * path for its URL. Submit copies grid paths into the model and calls addSettle.
 */
package com.velvorio.module_qtg.business.room.thz;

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
import com.luck.picture.lib.config.PictureConfig;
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
 * Implements the controller interface, whose initAdapter, uploadIdImg and addSettle are overridden
 * below, and handles taps on the close and submit buttons itself.
 */
public class QtgTenantSubleaseSettlementVideoAndImageFragment extends BaseFragment implements TenantSubleaseSettlementVideoAndImageFragmentController, View.OnClickListener {

    private RecyclerView mTfSdqRv;
    private RecyclerView mTfZtRv;
    private RecyclerView mTfZtSpRv;
    private RoundTextView mCheckOutCloseRt;
    private RoundTextView mCheckOutSureRt;
    private TextView mTfSdqTitle;
    private TextView mTfZtTitle;
    private TextView mTfZtSpTitle;
    private static final String TAG = "TenantSubleaseSettlemen";
    /**
     * One adapter per grid. The keys energyPic, checkOutPic and checkOutVideo select adapterTfSdq,
     * adapterTfZt and adapterTfZtSp, in that order, in getGridData, setIdImage and the add
     * listeners.
     */
    private GridImageAdapter adapterTfSdq, adapterTfZt, adapterTfZtSp;
    /**
     * Upload target handed to OssUtils.upLoadImage for every file; it stays null until setModel
     * runs.
     */
    private String checkOutImgUrl;
    /**
     * Per-grid limits that setMax writes into the titles and adapters; the gallery pickers read
     * them back through getSelectMax.
     */
    private int maxTfSdq, maxTfZt, maxTfZtSp;
    /**
     * Receives the close action and the end of the flow after a successful save; it must be set
     * before the buttons are used.
     */
    private TenantSubleaseSettlementParamsListener paramsListener;
    /**
     * Reused between submits: each list is cleared and refilled from its grid before it is handed
     * to the model.
     */
    private List<TenantsPic> checkOutPic = new ArrayList<>();
    private List<TenantsPic> checkOutVideo = new ArrayList<>();
    private List<TenantsPic> energyPic = new ArrayList<>();
    /**
     * Settlement being edited. It is null until setModel or the sentParsms subscriber supplies
     * one, and while it is null the submit button does nothing.
     */
    private SaveSettleDTO.DataDTO model = null;

    /**
     * Stores the settlement, upload target and three limits, then applies the limits at once
     * through setMax. Because setMax touches the title views and adapters built in initView, this
     * must be called only after the view has been created.
     */
    public void setModel(SaveSettleDTO.DataDTO model, String checkOutImgUrl, int maxTfSdq, int maxTfZt, int maxTfZtSp) {
        this.model = model;
        this.checkOutImgUrl = checkOutImgUrl;
        this.maxTfSdq = maxTfSdq;
        this.maxTfZt = maxTfZt;
        this.maxTfZtSp = maxTfZtSp;
        Logger.d("=================== 我的 = "+this.checkOutImgUrl+" = "+this.maxTfSdq+" = "+this.maxTfZt+" = "+this.maxTfZtSp);
        setMax();
    }


    public void setParamsListener(TenantSubleaseSettlementParamsListener paramsListener) {
        this.paramsListener = paramsListener;
    }

    /**
     * The fragment is created here with its listener already wired, so the close and save
     * callbacks have a receiver.
     */
    public static QtgTenantSubleaseSettlementVideoAndImageFragment newInstance(TenantSubleaseSettlementParamsListener paramsListener) {
        QtgTenantSubleaseSettlementVideoAndImageFragment fragment = new QtgTenantSubleaseSettlementVideoAndImageFragment();
        fragment.setParamsListener(paramsListener);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tenant_sublease_settlement_video_image;
    }

    @Override
    protected void initView() {
        // Guarded because registering the same subscriber twice makes EventBus throw; onDestroy
        // does the matching unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTfSdqTitle = findViewById(R.id.tf_sdq_title);
        mTfSdqRv = findViewById(R.id.tf_sdq_rv);
        mTfZtTitle = findViewById(R.id.tf_zt_title);
        mTfZtRv = findViewById(R.id.tf_zt_rv);
        mTfZtSpTitle = findViewById(R.id.tf_zt_sp_title);
        mTfZtSpRv = findViewById(R.id.tf_zt_sp_rv);
        mCheckOutCloseRt = findViewById(R.id.check_out_close_rt);
        mCheckOutSureRt = findViewById(R.id.check_out_sure_rt);
        // Each RecyclerView needs its own layout manager instance, since one manager can be
        // attached to only one RecyclerView. All three grids use four vertical columns.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(proConText, 4, GridLayoutManager.VERTICAL, false);
        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(proConText, 4, GridLayoutManager.VERTICAL, false);
        FullyGridLayoutManager manager2 = new FullyGridLayoutManager(proConText, 4, GridLayoutManager.VERTICAL, false);
        mTfSdqRv.setLayoutManager(manager);
        mTfZtRv.setLayoutManager(manager1);
        mTfZtSpRv.setLayoutManager(manager2);
        mCheckOutSureRt.setText("提交");
        setOnclickListeners(this, mCheckOutCloseRt, mCheckOutSureRt);
        Logger.d("=================== 我的11 = "+checkOutImgUrl+" = "+maxTfSdq+" = "+maxTfZt+" = "+maxTfZtSp);
        // Adapters are built last because initAdapter attaches them straight to the RecyclerViews
        // found above.
        initAdapter();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.check_out_close_rt:
                // Close saves nothing; it only hands control back to the listener.
                paramsListener.onJsInfoReady();
                break;
            case R.id.check_out_sure_rt:
                // Submission needs a model; with none set, the tap falls through to the break and
                // is ignored.
                if (model != null) {
                    // A path is replaced by its remote URL only when setIdImage handles an upload
                    // success. This check stops the submit while MdUtils still reports a pending
                    // upload in any of the three grids.
                    if (MdUtils.hasPendingUpload(adapterTfSdq.getData(), adapterTfZt.getData(), adapterTfZtSp.getData())) {
                        ToasterUtils.show("图片或视频尚未上传完成");
                        break;
                    }
                    //能源
                    if (adapterTfSdq.getData() != null && adapterTfSdq.getData().size() > 0) {
                        energyPic.clear();
                        for (int i = 0; i < adapterTfSdq.getData().size(); i++) {
                            TenantsPic picTfSdq = new TenantsPic();
                            picTfSdq.setPictureType(1);
                            picTfSdq.setSerialNumber(i);
                            // After a successful upload, getPath holds the URL that setIdImage
                            // wrote into this item.
                            picTfSdq.setPictureUrl(adapterTfSdq.getData().get(i).getPath());
                            energyPic.add(picTfSdq);
                        }
                        model.setEnergyPic(energyPic);
                    }
                    //退租
                    if (adapterTfZt.getData() != null && adapterTfZt.getData().size() > 0) {
                        checkOutPic.clear();
                        for (int i = 0; i < adapterTfZt.getData().size(); i++) {
                            TenantsPic picTfZt = new TenantsPic();
                            picTfZt.setPictureType(2);
                            picTfZt.setSerialNumber(i);
                            picTfZt.setPictureUrl(adapterTfZt.getData().get(i).getPath());
                            checkOutPic.add(picTfZt);
                        }
                        model.setCheckOutPic(checkOutPic);
                    }
                    //退租视频
                    if (adapterTfZtSp.getData() != null && adapterTfZtSp.getData().size() > 0) {
                        checkOutVideo.clear();
                        for (int i = 0; i < adapterTfZtSp.getData().size(); i++) {
                            TenantsPic pic = new TenantsPic();
                            pic.setPictureType(3);
                            pic.setSerialNumber(i);
                            pic.setPictureUrl(adapterTfZtSp.getData().get(i).getPath());
                            checkOutVideo.add(pic);
                        }
                        model.setCheckOutVideo(checkOutVideo);
                    }
                    // Sent only after all three blocks have run, so one request carries every
                    // group.
                    addSettle(model);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initAdapter() {
        adapterTfSdq = new GridImageAdapter(proConText, onAddTfSdqPicClickListener, R.layout.gv_filter_image);
        adapterTfZt = new GridImageAdapter(proConText, onAddTfZtPicClickListener, R.layout.gv_filter_image);
        adapterTfZtSp = new GridImageAdapter(proConText, onAddTfZtSpPicClickListener, R.layout.gv_filter_image);

        mTfSdqRv.setAdapter(adapterTfSdq);
        mTfZtRv.setAdapter(adapterTfZt);
        mTfZtSpRv.setAdapter(adapterTfZtSp);

        // Only the third grid is configured for video here, with the "video" flag and a video add
        // icon; the other two keep the adapter defaults.
        adapterTfZtSp.setMsgStop("video");
        adapterTfZtSp.setAddIcon(R.mipmap.icon_add_video);

        // Item taps go to these preview listeners, while taps that add media go to the listeners
        // passed into the constructors above.
        adapterTfSdq.setOnItemClickListener(onItemTfSdqClickListener);
        adapterTfZt.setOnItemClickListener(onItemTfZtClickListener);
        adapterTfZtSp.setOnItemClickListener(onItemTfZtSpClickListener);
    }

    /**
     * Each limit appears twice, as text in its title and as the adapter's select max. For example,
     * maxTfSdq of 9 puts 9 in the first title and gives the energy gallery picker a maximum of 9.
     */
    private void setMax() {
        //能源、数显表
        mTfSdqTitle.setText("最多上传" + maxTfSdq + "张图片，图片大小不超过5M。");
        //退租
        mTfZtTitle.setText("最多上传" + maxTfZt + "张图片，图片大小不超过5M。");
        //退租视频
        mTfZtSpTitle.setText("最多上传" + maxTfZtSp + "个视频，视频大小不超过50M，时长不超过30秒。");

        adapterTfSdq.setSelectMax(maxTfSdq);
        adapterTfZt.setSelectMax(maxTfZt);
        adapterTfZtSp.setSelectMax(maxTfZtSp);
    }

    //第几张图片和视频
    OnItemClickListener onItemTfSdqClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            List<LocalMedia> lm = adapterTfSdq.getData();
            // The size guard avoids calling get on an empty list.
            if (lm.size() > 0) {
                if (PictureMimeType.getMimeType(lm.get(position).getMimeType()) == PictureConfig.TYPE_IMAGE) {
                    MdUtils.getInstance().openPreviewPhoto(proConText, position, lm);
                }
            }
        }
    };

    /**
     * Same preview rule as the energy grid, applied to the check-out image grid.
     */
    OnItemClickListener onItemTfZtClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            List<LocalMedia> lm = adapterTfZt.getData();
            if (lm.size() > 0) {
                if (PictureMimeType.getMimeType(lm.get(position).getMimeType()) == PictureConfig.TYPE_IMAGE) {
                    MdUtils.getInstance().openPreviewPhoto(proConText, position, lm);
                }
            }
        }
    };

    /**
     * Plays a video item in the picker's external player. It uses the Android Q copy path when the
     * item has one and falls back to getPath otherwise, which after an upload is the remote URL.
     */
    OnItemClickListener onItemTfZtSpClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            List<LocalMedia> lm = adapterTfZtSp.getData();
            if (lm.size() > 0) {
                LocalMedia srVideo = lm.get(position);
                if (PictureMimeType.getMimeType(srVideo.getMimeType()) == PictureConfig.TYPE_VIDEO) {
                    // 预览视频
                    PictureSelector.create(QtgTenantSubleaseSettlementVideoAndImageFragment.this)
                            .themeStyle(R.style.picture_default_style)
                            .externalPictureVideo(TextUtils.isEmpty(srVideo.getAndroidQToPath()) ? srVideo.getPath() : srVideo.getAndroidQToPath());
                }
            }
        }
    };

    /**
     * Scratch counters that setResultSize recomputes from the grids on every call, so nothing
     * carries over between picks.
     */
    private int companyUsePic = 0, companyUseVideo = 0;

    //添加图片点击事件
    private GridImageAdapter.onAddPicClickListener onAddTfSdqPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            //全部权限回调
            SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                    new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] allPermissions) {
                            new CheckOutVideoAndImageDialog(proConText, new TenantBillConfirmListener() {
                                @Override
                                public void confirm(String msg) {
                                    // A reply of "相册" opens the gallery, capped by the grid's
                                    // select max and seeded with its current items. Any other
                                    // reply opens the camera.
                                    if (msg.equals("相册")) {
                                        ImageSelectUtils.selectImages(getActivity(), adapterTfSdq.getSelectMax(), adapterTfSdq.getData(), new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                //判断剩余图片量
                                                YjwTools.getCompanyUse(proConText, setResultSize(result, "pic"), "surplusImageNum", new CompanyUserListener() {
                                                    @Override
                                                    public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                        if (companyUseNum.isCompanyUse()) {
                                                            if (adapterTfSdq != null) {
                                                                // setList puts the whole picker result into the
                                                                // grid. The picker was given the current data as its
                                                                // starting selection.
                                                                adapterTfSdq.setList(result);
                                                                adapterTfSdq.notifyDataSetChanged();
                                                            }
                                                            // A type-5 event with the energyPic key makes
                                                            // setIdImage upload the items in this grid.
                                                            EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5, "energyPic"));
                                                        } else {
                                                            // Over quota, the picks are not applied and the grid
                                                            // keeps its previous items. A notice is shown
                                                            // instead, with text built by YjwTools.getMseContent
                                                            // from the company count.
                                                            new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                @Override
                                                                public void setOnClickDialogListener(int serialNumber_position, Boolean toLogin) {
                                                                    if (toLogin) {

                                                                    }
                                                                }
                                                            }, YjwTools.getMseContent("surplusImageNum", companyUseNum.getCompanyNum()), "余量提示").show(QtgTenantSubleaseSettlementVideoAndImageFragment.this.getChildFragmentManager(), "CommitAllowingStateLoss");
                                                        }
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onCancel() {
                                            }
                                        });
                                    } else {
                                        // The camera branch runs the same quota check and the same
                                        // upload trigger, but passes no select max.
                                        ImageSelectUtils.takeImage(getActivity(), adapterTfSdq.getData(), new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                //判断剩余图片量
                                                YjwTools.getCompanyUse(proConText, setResultSize(result, "pic"), "surplusImageNum", new CompanyUserListener() {
                                                    @Override
                                                    public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                        if (companyUseNum.isCompanyUse()) {
                                                            if (adapterTfSdq != null) {
                                                                adapterTfSdq.setList(result);
                                                                adapterTfSdq.notifyDataSetChanged();
                                                            }
                                                            EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5, "energyPic"));
                                                        } else {
                                                            new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                @Override
                                                                public void setOnClickDialogListener(int serialNumber_position, Boolean toLogin) {
                                                                    if (toLogin) {

                                                                    }
                                                                }
                                                            }, YjwTools.getMseContent("surplusImageNum", companyUseNum.getCompanyNum()), "余量提示").show(QtgTenantSubleaseSettlementVideoAndImageFragment.this.getChildFragmentManager(), "CommitAllowingStateLoss");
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
                            }).show(QtgTenantSubleaseSettlementVideoAndImageFragment.this.getChildFragmentManager(), "CheckOutVideoAndImageDialog");
                        }

                        @Override
                        public void onPermissionDenied(Permission[] refusedPermissions) {
                            ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                        }
                    });
        }
    };

    //添加图片点击事件
    private GridImageAdapter.onAddPicClickListener onAddTfZtPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            //全部权限回调
            SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                    new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] allPermissions) {
                            new CheckOutVideoAndImageDialog(proConText, new TenantBillConfirmListener() {
                                @Override
                                public void confirm(String msg) {
                                    if (msg.equals("相册")) {
                                        ImageSelectUtils.selectImages(getActivity(), adapterTfZt.getSelectMax(), adapterTfZt.getData(), new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                //判断剩余图片量
                                                YjwTools.getCompanyUse(proConText, setResultSize(result, "pic"), "surplusImageNum", new CompanyUserListener() {
                                                    @Override
                                                    public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                        if (companyUseNum.isCompanyUse()) {
                                                            if (adapterTfZt != null) {
                                                                adapterTfZt.setList(result);
                                                                adapterTfZt.notifyDataSetChanged();
                                                            }
                                                            EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5, "checkOutPic"));
                                                        } else {
                                                            new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                @Override
                                                                public void setOnClickDialogListener(int serialNumber_position, Boolean toLogin) {
                                                                    if (toLogin) {

                                                                    }
                                                                }
                                                            }, YjwTools.getMseContent("surplusImageNum", companyUseNum.getCompanyNum()), "余量提示").show(QtgTenantSubleaseSettlementVideoAndImageFragment.this.getChildFragmentManager(), "CommitAllowingStateLoss");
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
                                                //判断剩余图片量
                                                YjwTools.getCompanyUse(proConText, setResultSize(result, "pic"), "surplusImageNum", new CompanyUserListener() {
                                                    @Override
                                                    public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                        if (companyUseNum.isCompanyUse()) {
                                                            if (adapterTfZt != null) {
                                                                adapterTfZt.setList(result);
                                                                adapterTfZt.notifyDataSetChanged();
                                                            }
                                                            EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5, "checkOutPic"));
                                                        } else {
                                                            new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                @Override
                                                                public void setOnClickDialogListener(int serialNumber_position, Boolean toLogin) {
                                                                    if (toLogin) {

                                                                    }
                                                                }
                                                            }, YjwTools.getMseContent("surplusImageNum", companyUseNum.getCompanyNum()), "余量提示").show(QtgTenantSubleaseSettlementVideoAndImageFragment.this.getChildFragmentManager(), "CommitAllowingStateLoss");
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
                            }).show(QtgTenantSubleaseSettlementVideoAndImageFragment.this.getChildFragmentManager(), "CheckOutVideoAndImageDialog");
                        }

                        @Override
                        public void onPermissionDenied(Permission[] refusedPermissions) {
                            ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                        }
                    });
        }
    };

    //添加视频点击事件
    private GridImageAdapter.onAddPicClickListener onAddTfZtSpPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            //全部权限回调
            SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                    new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] allPermissions) {
                            new CheckOutVideoAndImageDialog(proConText, new TenantBillConfirmListener() {
                                @Override
                                public void confirm(String msg) {
                                    if (msg.equals("相册")) {
                                        ImageSelectUtils.selectVideos(getActivity(), adapterTfZtSp.getSelectMax(), adapterTfZtSp.getData(), new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                //判断剩余视频量
                                                YjwTools.getCompanyUse(proConText, setResultSize(result, "video"), "surplusRoomVideoNum", new CompanyUserListener() {
                                                    @Override
                                                    public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                        if (companyUseNum.isCompanyUse()) {
                                                            if (adapterTfZtSp != null) {
                                                                adapterTfZtSp.setList(result);
                                                                adapterTfZtSp.notifyDataSetChanged();
                                                            }
                                                            EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5, "checkOutVideo"));
                                                        } else {
                                                            new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                @Override
                                                                public void setOnClickDialogListener(int serialNumber_position, Boolean toLogin) {
                                                                    if (toLogin) {

                                                                    }
                                                                }
                                                            }, YjwTools.getMseContent("surplusRoomVideoNum", companyUseNum.getCompanyNum()), "余量提示").show(QtgTenantSubleaseSettlementVideoAndImageFragment.this.getChildFragmentManager(), "CommitAllowingStateLoss");
                                                        }
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onCancel() {
                                            }
                                        });
                                    } else {
                                        ImageSelectUtils.takeVideo(getActivity(), adapterTfZtSp.getData(), 30, new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                //判断剩余视频量
                                                YjwTools.getCompanyUse(proConText, setResultSize(result, "video"), "surplusRoomVideoNum", new CompanyUserListener() {
                                                    @Override
                                                    public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                        if (companyUseNum.isCompanyUse()) {
                                                            if (adapterTfZtSp != null) {
                                                                adapterTfZtSp.setList(result);
                                                                adapterTfZtSp.notifyDataSetChanged();
                                                            }
                                                            EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5, "checkOutVideo"));
                                                        } else {
                                                            new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                @Override
                                                                public void setOnClickDialogListener(int serialNumber_position, Boolean toLogin) {
                                                                    if (toLogin) {

                                                                    }
                                                                }
                                                            }, YjwTools.getMseContent("surplusRoomVideoNum", companyUseNum.getCompanyNum()), "余量提示").show(QtgTenantSubleaseSettlementVideoAndImageFragment.this.getChildFragmentManager(), "CommitAllowingStateLoss");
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
                            }).show(QtgTenantSubleaseSettlementVideoAndImageFragment.this.getChildFragmentManager(), "CheckOutVideoAndImageDialog");
                        }

                        @Override
                        public void onPermissionDenied(Permission[] refusedPermissions) {
                            ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                        }
                    });
        }
    };

    @Override
    public void uploadIdImg(int position, String msg, String mImagePath) {
        // Keeps the item object itself, not just its index, so the item can be found again if the
        // list shifts while the upload runs.
        final LocalMedia media = getGridData(msg).get(position);
        OssUtils.upLoadImage((BaseActivity) getActivity(), checkOutImgUrl, mImagePath, new UpLoadImageListener() {
            @Override
            public void onFinish() {
                // onBefore and onFinish bracket each upload with events that show and hide the
                // progress dialog.
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(2));
            }

            @Override
            public void onBefore() {
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(1));
            }

            @Override
            public void onSucceess(String url) {
                Logger.d(url);
                // The index is looked up on the main looper by searching for the saved item. For
                // example, an item that moved from index 2 to 1 still gets its URL at 1. If the
                // item is gone, indexOf returns -1 and the URL is dropped.
                new Handler(Looper.getMainLooper()).post(() -> {
                    int index = getGridData(msg).indexOf(media);
                    if (index >= 0) {
                        EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(3, index, msg, url));
                    }
                });
            }

            @Override
            public void onFailed() {
                // A failure only raises a toast through type 4; the item keeps its local path and
                // stays unchecked.
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(4));
            }
        });
    }

    /** The settlement that 下一步 on the info tab posts (as CheckOutTenantVideoAndImageFragment takes its own). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(SaveSettleDTO.DataDTO model) {
        // A null posting never clears a model that is already set.
        if (model != null) this.model = model;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIdImage(CheckOutTenantVideoAndImageEvent event) {
        if (event.getType() == 1) {
            showProgressDialog();
        } else if (event.getType() == 2) {
            removeProgressDialog();
        } else if (event.getType() == 3) {
            // Writing in the URL, marking the item checked and setting its MIME type lets submit
            // send the URL. It also lets setResultSize leave the item out of later quota counts
            // and keeps the preview type checks passing.
            if (event.getMsg().equals("energyPic")) {
                adapterTfSdq.getData().get(event.getPosition()).setPath(event.getUrl());
                adapterTfSdq.getData().get(event.getPosition()).setChecked(true);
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
            // Walks every item of the named grid. It uploads the compressed copy when the picker
            // compressed the item, otherwise the real path, and skips items whose chosen path is
            // null.
            if (event.getMsg().equals("energyPic")) {
                //能源
                if (adapterTfSdq.getData() != null && adapterTfSdq.getData().size() > 0) {
                    for (int i = 0; i < adapterTfSdq.getData().size(); i++) {
                        String job_data_number_image = "";
                        if (adapterTfSdq.getData().get(i).isCompressed()) {
                            job_data_number_image = adapterTfSdq.getData().get(i).getCompressPath();
                        } else {
                            job_data_number_image = adapterTfSdq.getData().get(i).getRealPath();
                        }
                        if (job_data_number_image != null) {
                            // Passing i lets uploadIdImg capture the matching item before the
                            // upload starts.
                            uploadIdImg(i, "energyPic", job_data_number_image);
                        }
                    }
                }
            } else if (event.getMsg().equals("checkOutPic")) {
                //退租
                if (adapterTfZt.getData() != null && adapterTfZt.getData().size() > 0) {
                    for (int i = 0; i < adapterTfZt.getData().size(); i++) {
                        String job_data_number_image = "";
                        if (adapterTfZt.getData().get(i).isCompressed()) {
                            job_data_number_image = adapterTfZt.getData().get(i).getCompressPath();
                        } else {
                            job_data_number_image = adapterTfZt.getData().get(i).getRealPath();
                        }
                        if (job_data_number_image != null) {
                            uploadIdImg(i, "checkOutPic", job_data_number_image);
                        }
                    }
                }
            } else if (event.getMsg().equals("checkOutVideo")) {
                //退租视频
                if (adapterTfZtSp.getData() != null && adapterTfZtSp.getData().size() > 0) {
                    for (int i = 0; i < adapterTfZtSp.getData().size(); i++) {
                        String video_source = "";
                        if (adapterTfZtSp.getData().get(i).isCompressed()) {
                            video_source = adapterTfZtSp.getData().get(i).getCompressPath();
                        } else {
                            video_source = adapterTfZtSp.getData().get(i).getRealPath();
                        }
                        if (video_source != null) {
                            uploadIdImg(i, "checkOutVideo", video_source);
                        } else if (adapterTfZtSp.getData().get(i).getPath().contains(".mp4")) {
                            uploadIdImg(i, "checkOutVideo", adapterTfZtSp.getData().get(i).getPath());
                        }
                    }
                }
            }
        }
    }

    //添加结算单
    @Override
    public void addSettle(SaveSettleDTO.DataDTO dataDTO) {
        HttpUtils.post(proConText, HttpUrlW.addSettle(), new Gson().toJson(dataDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String retString) {
                Logger.d("保存结算 = " + retString);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(retString, CommonWorkResult.class);
                // A response that does not parse gives null here and is reported as a network
                // failure without ending the flow.
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server message is shown for every parsed reply, but only the string code
                // "200" ends the flow through the listener.
                ToasterUtils.show(commonWorkResult.getMessage());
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

    /**
     * Returns how many items of one kind would be in use after this pick: the current grid sizes
     * plus the result items not yet marked checked. For example, 2 energy images and 3 check-out
     * images give 5; a result of four items, two already uploaded, adds 2 and returns 7. For video
     * only the video grid counts. Any key other than "video" goes into the image total.
     */
    private int setResultSize(List<LocalMedia> medias, String msg) {
        if (msg.equals("video")) {
            companyUseVideo = adapterTfZtSp.getData().size();
            Logger.d("============= 数据据1 = " + companyUseVideo);
        } else if (msg.equals("pic")) {
            companyUsePic = adapterTfSdq.getData().size() + adapterTfZt.getData().size();
            Logger.d("============= 数据据1 = " + companyUsePic);
        }
        for (int i = 0; i < medias.size(); i++) {
            // Checked items were already uploaded, as marked in setIdImage, so they are not
            // counted a second time.
            if (!medias.get(i).isChecked()) {
                if (msg.equals("video")) {
                    companyUseVideo++;
                } else {
                    companyUsePic++;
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed fragment whose views and adapters
        // can no longer be used.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Maps a key to its grid. Any key other than energyPic or checkOutPic, checkOutVideo included,
     * selects the video grid.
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
