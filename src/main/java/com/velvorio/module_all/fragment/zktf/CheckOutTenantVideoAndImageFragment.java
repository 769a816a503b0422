/*
 * Handles the media step of a tenant check-out. Three four-column grids hold energy-reading
 * photos, check-out photos and check-out videos, and setModel sets a maximum for each. Adding
 * media first asks for camera and storage permissions, then offers album or capture, then checks
 * the company's remaining image or video allowance through YjwTools.getCompanyUse; an accepted
 * selection replaces the grid's list and posts a type-5 CheckOutTenantVideoAndImageEvent.
 * setIdImage receives that event on the main thread, uploads each local file through uploadIdImg
 * and writes the returned URL back into the same list item, so the grid items also hold upload
 * state. Either save button has eventPosData turn the three lists into TenantsPic entries on the
 * shared model, and checkoutAdd posts the model as JSON and may then open the settlement screen.
 */
package com.velvorio.module_all.fragment.zktf;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseActivity;
import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.listeners.CheckOutTenantParamsListener;
import com.velvorio.listeners.CompanyUserListener;
import com.velvorio.listeners.TenantBillConfirmListener;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.listeners.UpLoadImageListener;
import com.velvorio.module_all.activity.zktf.TenantCheckOutSettlementActivity;
import com.velvorio.module_all.adapter.GridImageAdapter;
import com.velvorio.module_all.dialog.CheckOutVideoAndImageDialog;
import com.velvorio.module_all.dialog.TenantDialogTwo;
import com.velvorio.module_all.event.CheckOutTenantVideoAndImageEvent;
import com.velvorio.module_all.listeners.CheckOutTenantVideoAndImageFragmentController;
import com.velvorio.module_zz.model.CheckOutSaveModel;
import com.velvorio.module_zz.model.CommonDataResult;
import com.velvorio.module_zz.model.CompanyUseNum;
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

/*
 *    耗电量(形态1)    退房照片(形态2)      退房视频(形态3)
 *
 */
@SuppressLint("NotifyDataSetChanged")
public class CheckOutTenantVideoAndImageFragment extends BaseFragment implements CheckOutTenantVideoAndImageFragmentController, View.OnClickListener {
    private static final String TAG = "CheckOutTenantVideoAndI";

    private CheckOutTenantParamsListener paramsListener;
    /**
     * Approval flag from the host; checkoutAdd opens the settlement screen only when this is 0 and
     * the refund-flow button was pressed.
     */
    private int isApproval;
    /**
     * Scratch lists rebuilt from the grids on every submit; eventPosData clears them first, so a
     * second save never appends to the entries from the first.
     */
    private List<TenantsPic> checkOutPic = new ArrayList<>();
    private List<TenantsPic> checkOutVideo = new ArrayList<>();
    private List<TenantsPic> energyPic = new ArrayList<>();
    /**
     * Draft being saved; it stays null until setModel runs or a CheckOutSaveModel.DataDTO is
     * posted on the bus, and while it is null both save buttons do nothing.
     */
    private CheckOutSaveModel.DataDTO model = null;

    /**
     * Supplies the draft, the upload target later passed to OssUtils and the three per-grid
     * maximums. The setMax call writes to the title views and adapters, so this must run after
     * initView has created them, or it throws a NullPointerException.
     */
    public void setModel(CheckOutSaveModel.DataDTO model, String checkOutImgUrl, int maxTfSdq, int maxTfZt, int maxTfZtSp) {
        this.model = model;
        this.checkOutImgUrl = checkOutImgUrl;
        this.maxTfSdq = maxTfSdq;
        this.maxTfZt = maxTfZt;
        this.maxTfZtSp = maxTfZtSp;
        setMax();
    }

    /**
     * onClick and checkoutAdd call paramsListener with no null check, so this must be set before
     * any button is pressed or a save completes.
     */
    public void setParamsListener(int isApproval, CheckOutTenantParamsListener paramsListener) {
        this.isApproval = isApproval;
        this.paramsListener = paramsListener;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    /**
     * The settings live only in fields, not in an arguments bundle, and the model and limits still
     * have to arrive later through setModel once the view exists.
     */
    public static CheckOutTenantVideoAndImageFragment newInstance(int isApproval, int businessType, CheckOutTenantParamsListener paramsListener) {
        CheckOutTenantVideoAndImageFragment fragment = new CheckOutTenantVideoAndImageFragment();
        fragment.setParamsListener(isApproval, paramsListener);
        fragment.setBusinessType(businessType);
        return fragment;
    }

    /**
     * Found in initView; the three titles show the limits written by setMax.
     */
    private TextView mTfSdqTitle, mTfZtTitle, mTfZtSpTitle;
    private RecyclerView mTfSdqRv, mTfZtRv, mTfZtSpRv;
    /**
     * Close returns control to the host, while sure and save both submit, with different labels.
     */
    private RoundTextView mCheckOutCloseRt, mCheckOutSureRt, mCheckOutSaveRt;

    private GridImageAdapter adapterTfSdq; //耗电量
    private GridImageAdapter adapterTfZt; //退房照片
    private GridImageAdapter adapterTfZtSp; //退房视频

    /**
     * Upper limits for the energy, check-out photo and video grids; they reach the adapters and
     * titles only through setMax.
     */
    private int maxTfSdq, maxTfZt, maxTfZtSp;
    /**
     * Passed unchanged to the settlement screen as the businessType extra.
     */
    private int businessType;
    /**
     * Passed to OssUtils.upLoadImage for every upload this fragment starts.
     */
    private String checkOutImgUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_check_out_tenant_video_image;
    }

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber registers twice, so the check lets initView run
        // again without failing; onDestroy reverses it.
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
        mCheckOutSaveRt = (RoundTextView) findViewById(R.id.check_out_save_rt);

        // Each RecyclerView gets its own manager, since a LayoutManager can be attached to only
        // one RecyclerView; every grid shows four items per row.
        FullyGridLayoutManager tfSdqManager = new FullyGridLayoutManager(proConText, 4, FullyGridLayoutManager.VERTICAL, false);
        FullyGridLayoutManager tfZtManager = new FullyGridLayoutManager(proConText, 4, FullyGridLayoutManager.VERTICAL, false);
        FullyGridLayoutManager tfZtSpManager = new FullyGridLayoutManager(proConText, 4, FullyGridLayoutManager.VERTICAL, false);
        mTfSdqRv.setLayoutManager(tfSdqManager);
        mTfZtRv.setLayoutManager(tfZtManager);
        mTfZtSpRv.setLayoutManager(tfZtSpManager);

        // All three buttons report to onClick in this fragment.
        setOnclickListeners(this, mCheckOutCloseRt, mCheckOutSureRt, mCheckOutSaveRt);

        // initAdapter uses the RecyclerViews found above, so it has to come after the findViewById
        // calls.
        initAdapter();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The label passed to eventPosData travels through to checkoutAdd, where it decides
        // whether the settlement screen opens after saving.
        switch (v.getId()) {
            case R.id.check_out_close_rt:
                paramsListener.onCheckOutTenantInfoReady();
                break;
            case R.id.check_out_sure_rt:
                eventPosData("保存");
                break;
            case R.id.check_out_save_rt:
                eventPosData("保存并生成退款流水");
                break;
        }
    }

    @Override
    public void initAdapter() {

        // Each adapter gets the add listener for its own section, which keeps the quota key, the
        // picker and the upload tag tied to that grid.
        adapterTfSdq = new GridImageAdapter(proConText, onAddTfSdqPicClickListener, R.layout.gv_filter_image);
        adapterTfZt = new GridImageAdapter(proConText, onAddTfZtPicClickListener, R.layout.gv_filter_image);
        adapterTfZtSp = new GridImageAdapter(proConText, onAddTfZtSpPicClickListener, R.layout.gv_filter_image);

        mTfSdqRv.setAdapter(adapterTfSdq);
        mTfZtRv.setAdapter(adapterTfZt);
        mTfZtSpRv.setAdapter(adapterTfZtSp);

        // Only the video grid is given these settings, matching the video picker and the video
        // player used for its items.
        adapterTfZtSp.setMsgStop("video");
        adapterTfZtSp.setAddIcon(R.mipmap.icon_add_video);

        // Tapping an existing item previews it, while the add listeners above handle the add slot.
        adapterTfSdq.setOnItemClickListener(onItemTfSdqClickListener);
        adapterTfZt.setOnItemClickListener(onItemTfZtClickListener);
        adapterTfZtSp.setOnItemClickListener(onItemTfZtSpClickListener);

    }

    /**
     * Shows each limit in its section title and caps the adapter; the album pickers read the cap
     * back through getSelectMax. Example: maxTfZt = 6 makes the check-out photo title read
     * 最多上传6张图片 and passes 6 to selectImages.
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
     * Only items that PictureMimeType.getMimeType puts in the image case (1) open a preview; other
     * items are ignored.
     */
    OnItemClickListener onItemTfSdqClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            List<LocalMedia> selectList = adapterTfSdq.getData();
            // The size check skips empty grids; position is used as an index into the adapter's
            // current list.
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                int type = PictureMimeType.getMimeType(media.getMimeType());
                if (type == 1) {
                    //预览图片
                    MdUtils.getInstance().openPreviewPhoto(proConText, position, selectList);
                }
            }
        }
    };

    /**
     * Same preview rule as the energy grid, applied to the check-out photo list.
     */
    OnItemClickListener onItemTfZtClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            List<LocalMedia> selectList = adapterTfZt.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                int type = PictureMimeType.getMimeType(media.getMimeType());
                if (type == 1) {
                    //预览图片
                    MdUtils.getInstance().openPreviewPhoto(proConText, position, selectList);
                }
            }
        }
    };

    /**
     * Video items (type 2) open in the selector's external player rather than the photo preview.
     */
    OnItemClickListener onItemTfZtSpClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            List<LocalMedia> selectList = adapterTfZtSp.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                int type = PictureMimeType.getMimeType(media.getMimeType());
                if (type == 2) {
                    // The Android Q path is used when set; when it is empty the item's path is
                    // played, which after a successful upload is the URL written by setIdImage.
                    PictureSelector.create(CheckOutTenantVideoAndImageFragment.this)
                            .themeStyle(R.style.picture_default_style)
                            .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ?
                                    media.getPath() : media.getAndroidQToPath());
                }
            }
        }
    };

    /**
     * Counts recomputed from scratch by setResultSize on every selection; they carry nothing over
     * between calls.
     */
    private int companyUsePic = 0;
    private int companyUseVideo = 0;

    /**
     * Add flow for the energy-reading grid: permissions, then a choice dialog, then album or
     * camera, then a quota check before the result is accepted.
     */
    private GridImageAdapter.onAddPicClickListener onAddTfSdqPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // If any one of the camera, write or read storage permissions is refused,
            // onPermissionDenied runs instead and nothing opens.
            SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    , new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] allPermissions) {
                            new CheckOutVideoAndImageDialog(proConText, new TenantBillConfirmListener() {
                                @Override
                                public void confirm(String msg) {
                                    // Any dialog answer other than 相册 takes the camera branch.
                                    if (msg.equals("相册")) {
                                        // The result later replaces the whole list through
                                        // setList, so it is treated as the complete selection; the
                                        // current list and the cap are passed in as its starting
                                        // point.
                                        ImageSelectUtils.selectImages(getActivity(), adapterTfSdq.getSelectMax(), adapterTfSdq.getData(), new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                // The count sent for the check covers both photo
                                                // grids, since both use surplusImageNum; see
                                                // setResultSize.
                                                YjwTools.getCompanyUse(proConText, setResultSize(result, "pic"), "surplusImageNum", new CompanyUserListener() {
                                                    @Override
                                                    public void setCompanyUse(CompanyUseNum companyUse) {
                                                        // Only an approved count replaces the grid and
                                                        // triggers the upload; when refused, the earlier
                                                        // selection stays and a dialog shows the allowance
                                                        // built from getCompanyNum.
                                                        if (companyUse.isCompanyUse()) {
                                                            if (adapterTfSdq != null) {
                                                                adapterTfSdq.setList(result);
                                                                adapterTfSdq.notifyDataSetChanged();
                                                            }
                                                            // Type 5 with tag energyPic makes setIdImage upload
                                                            // every item of this grid, not only the new ones.
                                                            EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5,"energyPic"));
                                                        } else {
                                                            // Shown through the child fragment manager, so it
                                                            // belongs to this fragment; pressing its buttons
                                                            // changes nothing here.
                                                            new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                @Override
                                                                public void setOnClickDialogListener(int type, Boolean state) {
                                                                    state.booleanValue();
                                                                }
                                                            }, YjwTools.getMseContent("surplusImageNum", companyUse.getCompanyNum()), "余量提示").show(getChildFragmentManager(), "CommitAllowingStateLoss");
                                                        }
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onCancel() {
                                            }
                                        });
                                    } else {
                                        // Camera capture goes through the same quota check, list
                                        // replacement and upload trigger as the album branch.
                                        ImageSelectUtils.takeImage(getActivity(), adapterTfSdq.getData(), new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                YjwTools.getCompanyUse(proConText, setResultSize(result, "pic"), "surplusImageNum", new CompanyUserListener() {
                                                    @Override
                                                    public void setCompanyUse(CompanyUseNum companyUse) {
                                                        if (companyUse.isCompanyUse()) {
                                                            if (adapterTfSdq != null) {
                                                                adapterTfSdq.setList(result);
                                                                adapterTfSdq.notifyDataSetChanged();
                                                            }
                                                            EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5,"energyPic"));
                                                        } else {
                                                            new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                @Override
                                                                public void setOnClickDialogListener(int type, Boolean state) {
                                                                    state.booleanValue();
                                                                }
                                                            }, YjwTools.getMseContent("surplusImageNum", companyUse.getCompanyNum()), "余量提示").show(getChildFragmentManager(), "CommitAllowingStateLoss");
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

                        // A refusal only shows a toast; the grid and its list are left unchanged.
                        @Override
                        public void onPermissionDenied(Permission[] refusedPermissions) {
                            ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                        }
            });
        }
    };

    /**
     * Same flow as the energy grid, but results go to adapterTfZt and the upload is tagged
     * checkOutPic.
     */
    private GridImageAdapter.onAddPicClickListener onAddTfZtPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    , new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] allPermissions) {
                            new CheckOutVideoAndImageDialog(proConText, new TenantBillConfirmListener() {
                                @Override
                                public void confirm(String msg) {
                                    if (msg.equals("相册")) {
                                        ImageSelectUtils.selectImages(getActivity(), adapterTfZt.getSelectMax(), adapterTfZt.getData(), new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                // This count also adds the energy grid, because both
                                                // photo grids share one allowance.
                                                YjwTools.getCompanyUse(proConText, setResultSize(result, "pic"), "surplusImageNum", new CompanyUserListener() {
                                                    @Override
                                                    public void setCompanyUse(CompanyUseNum companyUse) {
                                                        if (companyUse.isCompanyUse()) {
                                                            if (adapterTfZt != null) {
                                                                adapterTfZt.setList(result);
                                                                adapterTfZt.notifyDataSetChanged();
                                                            }
                                                            // The tag routes the upload in setIdImage to
                                                            // adapterTfZt and its URLs back to the same grid.
                                                            EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5,"checkOutPic"));
                                                        } else {
                                                            new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                @Override
                                                                public void setOnClickDialogListener(int type, Boolean state) {
                                                                    state.booleanValue();
                                                                }
                                                            }, YjwTools.getMseContent("surplusImageNum", companyUse.getCompanyNum()), "余量提示").show(getChildFragmentManager(), "CommitAllowingStateLoss");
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
                                                YjwTools.getCompanyUse(proConText, setResultSize(result, "pic"), "surplusImageNum", new CompanyUserListener() {
                                                    @Override
                                                    public void setCompanyUse(CompanyUseNum companyUse) {
                                                        if (companyUse.isCompanyUse()) {
                                                            if (adapterTfZt != null) {
                                                                adapterTfZt.setList(result);
                                                                adapterTfZt.notifyDataSetChanged();
                                                            }
                                                            EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5,"checkOutPic"));
                                                        } else {
                                                            new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                @Override
                                                                public void setOnClickDialogListener(int type, Boolean state) {
                                                                    state.booleanValue();
                                                                }
                                                            }, YjwTools.getMseContent("surplusImageNum", companyUse.getCompanyNum()), "余量提示").show(getChildFragmentManager(), "CommitAllowingStateLoss");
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
     * Video variant: the dialog gets its own capture label, selection goes through selectVideos or
     * takeVideo, and the quota check uses surplusRoomVideoNum.
     */
    private GridImageAdapter.onAddPicClickListener onAddTfZtSpPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    , new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] allPermissions) {
                            new CheckOutVideoAndImageDialog(proConText, "拍摄视频", new TenantBillConfirmListener() {
                                @Override
                                public void confirm(String msg) {
                                    if (msg.equals("相册")) {
                                        ImageSelectUtils.selectVideos(getActivity(), adapterTfZtSp.getSelectMax(), adapterTfZtSp.getData(), new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                // Videos are counted against their own allowance, so
                                                // only the video grid's size enters this count.
                                                YjwTools.getCompanyUse(proConText, setResultSize(result, "video"), "surplusRoomVideoNum", new CompanyUserListener() {
                                                    @Override
                                                    public void setCompanyUse(CompanyUseNum companyUse) {
                                                        if (companyUse.isCompanyUse()) {
                                                            if (adapterTfZtSp != null) {
                                                                adapterTfZtSp.setList(result);
                                                                adapterTfZtSp.notifyDataSetChanged();
                                                            }
                                                            // Tagged checkOutVideo, so setIdImage uses the video
                                                            // path rules and marks results as video/mp4.
                                                            EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5,"checkOutVideo"));
                                                        } else {
                                                            new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                @Override
                                                                public void setOnClickDialogListener(int type, Boolean state) {
                                                                    state.booleanValue();
                                                                }
                                                            }, YjwTools.getMseContent("surplusRoomVideoNum", companyUse.getCompanyNum()), "余量提示").show(getChildFragmentManager(), "CommitAllowingStateLoss");
                                                        }
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onCancel() {
                                            }
                                        });
                                    } else {
                                        // Capture passes the current video list in, and its result
                                        // replaces that list like the album branch.
                                        ImageSelectUtils.takeVideo(getActivity(), adapterTfZtSp.getData(), 30, new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                YjwTools.getCompanyUse(proConText, setResultSize(result, "video"), "surplusRoomVideoNum", new CompanyUserListener() {
                                                    @Override
                                                    public void setCompanyUse(CompanyUseNum companyUse) {
                                                        if (companyUse.isCompanyUse()) {
                                                            if (adapterTfZtSp != null) {
                                                                adapterTfZtSp.setList(result);
                                                                adapterTfZtSp.notifyDataSetChanged();
                                                            }
                                                            EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5,"checkOutVideo"));
                                                        } else {
                                                            new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                @Override
                                                                public void setOnClickDialogListener(int type, Boolean state) {
                                                                    state.booleanValue();
                                                                }
                                                            }, YjwTools.getMseContent("surplusRoomVideoNum", companyUse.getCompanyNum()), "余量提示").show(getChildFragmentManager(), "CommitAllowingStateLoss");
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
     * Any CheckOutSaveModel.DataDTO posted while this fragment is registered replaces the draft on
     * the main thread; null posts are ignored, so the existing model is kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(CheckOutSaveModel.DataDTO model) {
        if (model != null) this.model = model;
    }

    /*
     *  上传图到oss获取url
     */
    @Override
    public void uploadIdImg(int position, String msg, String path) {
        // Each upload reports through bus events rather than touching views: 1 before, 3 on
        // success with position, tag and URL, 4 on failure, 2 when finished. setIdImage handles
        // them on the main thread, and position is the index the file had when the upload started.
        OssUtils.upLoadImage((BaseActivity) getActivity(), checkOutImgUrl, path, new UpLoadImageListener() {
            @Override
            public void onFinish() {
                // Type 2 hides the progress dialog that type 1 showed.
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(2));
            }

            @Override
            public void onBefore() {
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(1));
            }

            @Override
            public void onSucceess(String url) {
                Logger.d(url);
                // Carries the original index and tag, so the URL lands in the same grid slot that
                // was uploaded.
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(3, position, msg, url));
            }

            @Override
            public void onFailed() {
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(4));
            }
        });
    }

    /*
     *  得到返回结果集
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIdImage(CheckOutTenantVideoAndImageEvent event) {

        // Types 1 and 2 bracket each upload by showing and hiding the progress dialog.
        if (event.getType() == 1) {
            showProgressDialog();
        } else if (event.getType() == 2) {
            removeProgressDialog();
        } else if (event.getType() == 3) {
            // A successful upload replaces the item's local path with the returned URL, marks it
            // checked and fixes its MIME type. setResultSize then no longer counts it, and
            // eventPosData sends that path as the picture URL.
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
                // Labelled video/mp4 so the grid's MIME check keeps treating the item as a video
                // after its path becomes a URL.
                adapterTfZtSp.getData().get(event.getPosition()).setMimeType("video/mp4");
            }
        } else if (event.getType() == 4) {
            // Only a toast is shown; the item keeps its local path and is not marked checked.
            ToasterUtils.show("上传图片失败");
        } else if (event.getType() == 5) {
            // Type 5 uploads every item of the named grid, using the compressed file when the item
            // was compressed and the real path otherwise, and skips items with neither. Example:
            // three photos where the second has no path start uploads for indexes 0 and 2, each
            // tagged energyPic.
            if (event.getMsg().equals("energyPic")) {
                if (adapterTfSdq.getData() != null && adapterTfSdq.getData().size() > 0) {
                    for (int i = 0; i < adapterTfSdq.getData().size(); i++) {
                        String path;
                        if (adapterTfSdq.getData().get(i).isCompressed()) {
                            path = adapterTfSdq.getData().get(i).getCompressPath();
                        } else {
                            path = adapterTfSdq.getData().get(i).getRealPath();
                        }
                        if (path != null) uploadIdImg(i, "energyPic", path);
                    }
                }
            } else if (event.getMsg().equals("checkOutPic")) {
                // Same upload loop for the check-out photos, tagged checkOutPic.
                if (adapterTfZt.getData() != null && adapterTfZt.getData().size() > 0) {
                    for (int i = 0; i < adapterTfZt.getData().size(); i++) {
                        String path;
                        if (adapterTfZt.getData().get(i).isCompressed()) {
                            path = adapterTfZt.getData().get(i).getCompressPath();
                        } else {
                            path = adapterTfZt.getData().get(i).getRealPath();
                        }
                        if (path != null) uploadIdImg(i, "checkOutPic", path);
                    }
                }
            } else if (event.getMsg().equals("checkOutVideo")) {
                if (adapterTfZtSp.getData() != null && adapterTfZtSp.getData().size() > 0) {
                    for (int i = 0; i < adapterTfZtSp.getData().size(); i++) {
                        String path;
                        if (adapterTfZtSp.getData().get(i).isCompressed()) {
                            path = adapterTfZtSp.getData().get(i).getCompressPath();
                        } else {
                            path = adapterTfZtSp.getData().get(i).getRealPath();
                        }
                        // A video with no compressed or real path falls back to getPath, but only
                        // when that path contains .mp4; any other such item is left without an
                        // upload.
                        if (path == null) {
                            if (adapterTfZtSp.getData().get(i).getPath().contains(".mp4")) {
                                uploadIdImg(i, "checkOutVideo", adapterTfZtSp.getData().get(i).getPath());
                            }
                        } else {
                            uploadIdImg(i, "checkOutVideo", path);
                        }
                    }
                }
            }
        }
    }

    /*
     *  退房保存
     */
    @Override
    public void checkoutAdd(CheckOutSaveModel.DataDTO data, String msg) {
        // The whole draft, including the lists set by eventPosData, is serialized with Gson and
        // posted; Before and Finished show and hide the progress dialog around the request.
        HttpUtils.post(proConText, HttpUrlW.checkoutAdd(), new Gson().toJson(data), new HttpCallBack() {
            @Override
            public void OnSucceess(String result) {
                Logger.d("保存退房 = " + result);
                // GsonUtils.parseFromJson yields null when the body cannot be read, and that case
                // is handled as a failure just below.
                CommonDataResult commonDataResult = GsonUtils.parseFromJson(result, CommonDataResult.class);
                // An unreadable body is reported as a network failure and nothing else happens, so
                // the host stays open.
                if (commonDataResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The server message is shown whatever the code; only code 200 counts as saved.
                ToasterUtils.show(commonDataResult.getMessage());
                if ("200".equals(commonDataResult.getCode())) {
                    // onEndActivity is called before the settlement screen is started; that screen
                    // receives getData as checkOutId, plus businessType and payStatus 1.
                    paramsListener.onEndActivity();
                    // Example: 保存并生成退款流水 with isApproval 0 opens TenantCheckOutSettlementActivity;
                    // 保存, or any other isApproval, only calls onEndActivity.
                    if (msg.equals("保存并生成退款流水")&& isApproval == 0) {
                        startActivity(new Intent(proConText, TenantCheckOutSettlementActivity.class).
                                putExtra("checkOutId", commonDataResult.getData()).
                                putExtra("businessType",businessType).
                                putExtra("payStatus",1));
                    }
                }
            }

            @Override
            public void OnFailed() {
                // Request failures show a toast only and leave the model and grids unchanged, so
                // the user can press save again.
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

    /*
     * 提交数据
     */
    @Override
    public void eventPosData(String msg) {
        // With no model yet, a press is ignored without any message.
        if (model != null) {
            // Submission is refused while MdUtils.hasPendingUpload reports pending items in any of
            // the three grids.
            if (MdUtils.hasPendingUpload(adapterTfSdq.getData(), adapterTfZt.getData(), adapterTfZtSp.getData())) {
                ToasterUtils.show("图片或视频尚未上传完成");
                return;
            }
            // Clearing first means each submit sends exactly the current grid contents, in grid
            // order.
            this.energyPic.clear();
            this.checkOutPic.clear();
            this.checkOutVideo.clear();
            // Each grid becomes TenantsPic entries with pictureType 1, 2 or 3, serialNumber equal
            // to grid order, and the URL from getPath. Example: two energy photos give two entries
            // of type 1, numbered 0 and 1.
            if (adapterTfSdq.getData() != null && adapterTfSdq.getData().size() > 0) {
                for (int i = 0; i < adapterTfSdq.getData().size(); i++) {
                    TenantsPic energyPic = new TenantsPic();
                    energyPic.setPictureType(1);
                    energyPic.setSerialNumber(i);
                    energyPic.setPictureUrl(adapterTfSdq.getData().get(i).getPath());
                    this.energyPic.add(energyPic);
                }
                // The model's list is set only when the grid has items; an empty grid leaves the
                // list the model already held.
                model.setEnergyPic(this.energyPic);
            }
            if (adapterTfZt.getData() != null && adapterTfZt.getData().size() > 0) {
                for (int i = 0; i < adapterTfZt.getData().size(); i++) {
                    TenantsPic checkOutPic = new TenantsPic();
                    checkOutPic.setPictureType(2);
                    checkOutPic.setSerialNumber(i);
                    checkOutPic.setPictureUrl(adapterTfZt.getData().get(i).getPath());
                    this.checkOutPic.add(checkOutPic);
                }
                model.setCheckOutPic(this.checkOutPic);
            }
            if (adapterTfZtSp.getData() != null && adapterTfZtSp.getData().size() > 0) {
                // Videos use pictureType 3 but the same pictureUrl field as the photos.
                for (int i = 0; i < adapterTfZtSp.getData().size(); i++) {
                    TenantsPic checkOutVideo = new TenantsPic();
                    checkOutVideo.setPictureType(3);
                    checkOutVideo.setSerialNumber(i);
                    checkOutVideo.setPictureUrl(adapterTfZtSp.getData().get(i).getPath());
                    this.checkOutVideo.add(checkOutVideo);
                }
                model.setCheckOutVideo(this.checkOutVideo);
            }
            // msg is passed through so checkoutAdd can decide whether to open the settlement
            // screen.
            checkoutAdd(model,msg);
        }
    }

    /**
     * Returns the count sent to the quota check: the items the relevant grid or grids hold now,
     * plus each result item not yet marked checked. Example: 2 energy photos and 1 check-out
     * photo, with a result of 3 items of which 2 are checked, gives 3 + 1 = 4.
     */
    private int setResultSize(List<LocalMedia> result, String msgContent) {
        if (msgContent.equals("video")) {
            // Sizes are read before setList runs, so they describe the grids before the new
            // selection.
            companyUseVideo = adapterTfZtSp.getData().size();
            Logger.d("============= 数据据1 = " + companyUseVideo);
        } else if (msgContent.equals("pic")) {
            // Photos count both photo grids, since both are checked against surplusImageNum.
            companyUsePic = adapterTfSdq.getData().size() + adapterTfZt.getData().size();
            Logger.d("============= 数据据1 = " + companyUsePic);
        }
        // isChecked is set by setIdImage after a successful upload, so already-uploaded result
        // items are not counted again.
        for (int i = 0; i < result.size(); i++) {
            //计数
            if (!result.get(i).isChecked()) {
                if (msgContent.equals("video")) {
                    companyUseVideo++;
                } else {
                    companyUsePic++;
                }
            }
        }
        // Any msgContent other than video returns the photo count, which the loop has also been
        // adding to.
        if (msgContent.equals("video")) {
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
        // Unregistering stops upload, progress and model events from reaching the fragment after
        // it is destroyed; initView registers it again if the fragment is reused.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


}
