/*
 * Collects meter photos for the water, electric and gas entries of a deliver form and hands the
 * edited entries back over EventBus. initView takes the option list from the launching intent,
 * keeps only entries flagged for images, and fills one four-column grid per meter kind from each
 * entry's saved pictures. Each grid's add button runs a permission check, an album-or-camera
 * choice and a remaining-quota check before the picker result replaces that grid's list and a
 * type-5 DeliverImageEvent is posted. The activity subscribes to its own DeliverImageEvent posts:
 * type 5 starts one upload per image through uoloadImg, whose callbacks post types 1 to 4 for
 * progress, failure and the returned URL. Pressing save copies every grid back into the matching
 * entries, posts them and closes the screen.
 */
package com.velvorio.module_all.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.CompanyUserListener;
import com.velvorio.listeners.TenantBillConfirmListener;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.listeners.UpLoadImageListener;
import com.velvorio.module_all.adapter.GridImageAdapter;
import com.velvorio.module_all.dialog.CheckOutVideoAndImageDialog;
import com.velvorio.module_all.dialog.TenantDialogTwo;
import com.velvorio.module_all.event.BeforImgEvent;
import com.velvorio.module_all.event.DeliverImageEvent;
import com.velvorio.module_all.listeners.QtgAddDeliverPictureActivityController;
import com.velvorio.module_zz.model.ChildOptionsModel;
import com.velvorio.module_zz.model.CompanyUseNum;
import com.velvorio.module_zz.model.LandlordSettings;
import com.velvorio.tools.FullyGridLayoutManager;
import com.velvorio.tools.ImageSelectUtils;
import com.velvorio.tools.OssUtils;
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
 * Implements its own controller interface so uploads can also be reached through the controller
 * field, which initView points at this instance; it is also the click listener for the save
 * button.
 */
public class QtgAddDeliverPictureActivity extends BaseActivity implements QtgAddDeliverPictureActivityController, View.OnClickListener {
    private RecyclerView rvaddDeliverImg;
    private TextView tvSave, tvNameWater, tvElectricName, tvGasName;
    private QtgAddDeliverPictureActivityController controller;
    /**
     * Entries taken from the intent's ChildOptionsModel after filtering; save edits them in place
     * and wraps the list in a new ChildOptionsModel that is posted to the bus.
     */
    private List<LandlordSettings.ChildOption> options;
    private LinearLayout waterItemView, electricItemView, gasItemView;
    private RecyclerView rvWaterPic, rvElectricPic, rvGasPic;
    /**
     * One adapter per meter kind; each holds LocalMedia items whose path is a saved picture URL, a
     * picker path, or an uploaded URL written in by a type-3 event.
     */
    private GridImageAdapter waterPicAdapter, electricAdapter, gasAdapter;
    /**
     * Read from the "type" intent extra, defaulting to 0 when the extra is absent.
     */
    private int imgTpye = 0;
    /**
     * Read from the "companyUsePic" intent extra and passed unchanged into the BeforImgEvent
     * posted on save; it is separate from companyUsePic below.
     */
    private int companyUsePicNum = 0;
    /**
     * Scratch total shared by all three sections; setResultSize overwrites it on each picker
     * result before the quota check, so it only reflects the latest call.
     */
    private int companyUsePic =0;//上传图片数量
    /**
     * Read from the "imgUrl" intent extra and passed to OssUtils.upLoadImage for every upload,
     * whichever section the image belongs to.
     */
    private String imgUrl;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; without it the bus would keep a reference to
        // this finished activity and keep calling setImage on it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        controller = this;
        // Registration comes before any grid is built because the add-picture flow and the upload
        // callbacks reach setImage only by posting DeliverImageEvent to this same bus.
        EventBus.getDefault().register(this);
        setUseCommonHeadLayout(true);
        setTitle("添加图片");
        // The "options" extra is required: if it is absent the cast yields null and the getData()
        // call below throws a NullPointerException.
        ChildOptionsModel childOptionsModel = (ChildOptionsModel) getIntent().getSerializableExtra("options");
        imgTpye = getIntent().getIntExtra("type", 0);
        companyUsePicNum = getIntent().getIntExtra("companyUsePic", 0);
        imgUrl = getIntent().getStringExtra("imgUrl");
        Logger.d(new Gson().toJson(childOptionsModel));
        options = childOptionsModel.getData();
        rvaddDeliverImg = findViewById(R.id.rvadd_deliver_img);
        tvSave = findViewById(R.id.tv_save);
        waterItemView = findViewById(R.id.water_item_view);
        tvNameWater = findViewById(R.id.tv_name_water);
        rvWaterPic = findViewById(R.id.rv_water_pic);
        electricItemView = findViewById(R.id.electric_item_view);
        tvElectricName = findViewById(R.id.tv_electric_name);
        rvElectricPic = findViewById(R.id.rv_electric_pic);
        gasItemView = findViewById(R.id.gas_item_view);
        tvGasName = findViewById(R.id.tv_gas_name);
        rvGasPic = findViewById(R.id.rv_gas_pic);

        rvaddDeliverImg.setLayoutManager(new LinearLayoutManager(this));
        // Each RecyclerView gets its own manager instance because a LayoutManager can be attached
        // to only one RecyclerView at a time; all three lay images out in four columns.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 4, FullyGridLayoutManager.VERTICAL, false);
        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(mContext, 4, FullyGridLayoutManager.VERTICAL, false);
        FullyGridLayoutManager manager2 = new FullyGridLayoutManager(mContext, 4, FullyGridLayoutManager.VERTICAL, false);
        rvWaterPic.setLayoutManager(manager);
        rvElectricPic.setLayoutManager(manager1);
        rvGasPic.setLayoutManager(manager2);

        // Each adapter receives the add-click listener for its own section and caps selection at
        // nine, and that cap is what the album picker is handed through getSelectMax.
        waterPicAdapter = new GridImageAdapter(mContext, onAddWaterPicClickListener, R.layout.gv_filter_image);
        waterPicAdapter.setSelectMax(9);
        electricAdapter = new GridImageAdapter(mContext, onAddElectricPicClickListener, R.layout.gv_filter_image);
        electricAdapter.setSelectMax(9);
        gasAdapter = new GridImageAdapter(mContext, onAddGasPicClickListener, R.layout.gv_filter_image);
        gasAdapter.setSelectMax(9);
        rvWaterPic.setAdapter(waterPicAdapter);
        rvElectricPic.setAdapter(electricAdapter);
        rvGasPic.setAdapter(gasAdapter);

        //移除不需要上传图片的item
        Iterator<LandlordSettings.ChildOption> iterator = options.iterator();
        // Iterator.remove drops entries in one pass without the index shifting that removing
        // inside an indexed loop would cause; for image flags [1, 0, 1] two entries remain, and
        // any flag other than 1 is dropped.
        while (iterator.hasNext()) {
            if (iterator.next().getImage() != 1) {
                iterator.remove();
            }
        }

        // Sections are chosen by keyword in the dictionary name, tested water, then electric, then
        // gas, so a name containing two keywords goes only to the first; if two entries match the
        // same keyword, the later one's pictures replace the earlier one's in the grid, and
        // entries matching no keyword stay in options untouched and are still posted on save.
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).getDicName().contains("水表")) {
                waterItemView.setVisibility(View.VISIBLE);
                List<LocalMedia> localMedia = new ArrayList<>();
                // With no saved pictures the list stays empty, so the grid is given an empty list.
                if (options.get(i).getAgentDeliver() != null && options.get(i).getAgentDeliver().size() > 0) {
                    for (LandlordSettings.AgentDeliver deliver : options.get(i).getAgentDeliver()) {
                        LocalMedia localMedia1 = new LocalMedia();
                        // Saved pictures carry their remote URL as the path and their image id as
                        // the LocalMedia id, which save later writes back as imgId.
                        localMedia1.setPath(deliver.getPictureUrl());
                        // imgId must be a decimal long string; a null or non-numeric id makes
                        // Long.parseLong throw NumberFormatException and initView fails.
                        localMedia1.setId(Long.parseLong(deliver.getImgId()));
                        localMedia.add(localMedia1);
                    }
                }
                waterPicAdapter.setList(localMedia);
            } else if (options.get(i).getDicName().contains("电表")) {
                electricItemView.setVisibility(View.VISIBLE);
                List<LocalMedia> localMedia = new ArrayList<>();
                if (options.get(i).getAgentDeliver() != null && options.get(i).getAgentDeliver().size() > 0) {
                    for (LandlordSettings.AgentDeliver deliver : options.get(i).getAgentDeliver()) {
                        LocalMedia localMedia1 = new LocalMedia();
                        localMedia1.setPath(deliver.getPictureUrl());
                        localMedia1.setId(Long.parseLong(deliver.getImgId()));
                        localMedia.add(localMedia1);
                    }
                }
                electricAdapter.setList(localMedia);
            } else if (options.get(i).getDicName().contains("气表")) {
                gasItemView.setVisibility(View.VISIBLE);
                List<LocalMedia> localMedia = new ArrayList<>();
                if (options.get(i).getAgentDeliver() != null && options.get(i).getAgentDeliver().size() > 0) {
                    for (LandlordSettings.AgentDeliver deliver : options.get(i).getAgentDeliver()) {
                        LocalMedia localMedia1 = new LocalMedia();
                        localMedia1.setPath(deliver.getPictureUrl());
                        localMedia1.setId(Long.parseLong(deliver.getImgId()));
                        localMedia.add(localMedia1);
                    }
                }
                gasAdapter.setList(localMedia);
            }
        }

        // Only the save button is wired to onClick; the add-picture buttons inside the grids go
        // through the adapters' listeners instead.
        setOnclickListeners(this, tvSave);
    }

    /**
     * Returns the image count sent to the quota check: the items already in all three grids plus
     * each picker result item that is not checked. For example, grids holding 2, 1 and 0 images
     * and a result of three items with one unchecked give 2 + 1 + 0 + 1 = 4. It runs before the
     * section's grid is replaced, so the grid contents from before the pick are what get counted,
     * and the total is also stored in companyUsePic.
     */
    private int setResultSize(List<LocalMedia> result){
        companyUsePic=waterPicAdapter.getData().size()+electricAdapter.getData().size()+gasAdapter.getData().size();
        for (int i = 0; i <result.size() ; i++) {
            if(!result.get(i).isChecked()){
                companyUsePic++;
            }
        }
       return companyUsePic;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_qtg_add_deliver_picture;
    }

    @Override
    public void onClick(View v) {
        // Save first posts a BeforImgEvent tagged with this activity's name carrying the
        // companyUsePic extra, then rebuilds the picture records of each matched entry from its
        // grid.
        if (v.getId() == R.id.tv_save) {
            BeforImgEvent beforImgEvent = new BeforImgEvent("xx", "AddDeliverPictureActivity");
            beforImgEvent.setBeforImg(companyUsePicNum);
            EventBus.getDefault().post(beforImgEvent);
            for (int i = 0; i < options.size(); i++) {
                if (options.get(i).getDicName().contains("水表")) {
                    List<LandlordSettings.AgentDeliver> agentDelivers = new ArrayList<>();
                    // serialNumber records the grid position, so three images get 0, 1 and 2 in
                    // display order; pictureUrl takes the item's current path, which is the
                    // uploaded URL only after a type-3 event has replaced it.
                    for (int j = 0; j < waterPicAdapter.getData().size(); j++) {
                        LocalMedia localMedia = waterPicAdapter.getData().get(j);
                        LandlordSettings.AgentDeliver agentDelivers1 = new LandlordSettings.AgentDeliver();
                        agentDelivers1.pictureUrl = localMedia.getPath();
                        agentDelivers1.serialNumber = j;
                        // An id of 0 leaves imgId unset; a non-zero id, such as one parsed from a
                        // saved record in initView, is written back as its decimal string.
                        if (localMedia.getId() != 0) {
                            agentDelivers1.imgId = localMedia.getId() + "";
                        }
                        agentDelivers.add(agentDelivers1);
                    }
                    if (agentDelivers != null && agentDelivers.size() > 0) {
                        // Every entry here already carries image flag 1 after the filter in
                        // initView; this sets it to 1 again when the grid is non-empty, and an
                        // empty grid leaves the flag as it was.
                        options.get(i).setImage(1);
                    }
                    // The entry's record list is replaced outright, so images removed from the
                    // grid disappear from the entry, and an empty grid stores an empty list.
                    options.get(i).setAgentDeliver(agentDelivers);
                } else if (options.get(i).getDicName().contains("电表")) {
                    List<LandlordSettings.AgentDeliver> agentDelivers = new ArrayList<>();
                    for (int j = 0; j < electricAdapter.getData().size(); j++) {
                        LocalMedia localMedia = electricAdapter.getData().get(j);
                        LandlordSettings.AgentDeliver agentDelivers1 = new LandlordSettings.AgentDeliver();
                        agentDelivers1.pictureUrl = localMedia.getPath();
                        agentDelivers1.serialNumber = j;
                        if (localMedia.getId() != 0) {
                            agentDelivers1.imgId = localMedia.getId() + "";
                        }
                        agentDelivers.add(agentDelivers1);
                    }
                    if (agentDelivers != null && agentDelivers.size() > 0) {
                        options.get(i).setImage(1);
                    }
                    options.get(i).setAgentDeliver(agentDelivers);
                } else if (options.get(i).getDicName().contains("气表")) {
                    List<LandlordSettings.AgentDeliver> agentDelivers = new ArrayList<>();
                    for (int j = 0; j < gasAdapter.getData().size(); j++) {
                        LocalMedia localMedia = gasAdapter.getData().get(j);
                        LandlordSettings.AgentDeliver agentDelivers1 = new LandlordSettings.AgentDeliver();
                        agentDelivers1.pictureUrl = localMedia.getPath();
                        agentDelivers1.serialNumber = j;
                        if (localMedia.getId() != 0) {
                            agentDelivers1.imgId = localMedia.getId() + "";
                        }
                        agentDelivers.add(agentDelivers1);
                    }
                    if (agentDelivers != null && agentDelivers.size() > 0) {
                        options.get(i).setImage(1);
                    }
                    options.get(i).setAgentDeliver(agentDelivers);
                }
            }
            // The whole options list is posted, including entries that matched no section; no
            // activity result is set, so the receiver gets the edits only from this event.
            EventBus.getDefault().post(new ChildOptionsModel(options));
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Add-picture flow for the water grid: camera and storage permissions first, then a choice
     * dialog, then the picker, then a quota check keyed "surplusImageNum" before the grid is
     * updated.
     */
    private GridImageAdapter.onAddPicClickListener onAddWaterPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), new CheckRequestPermissionsListener() {
                @Override
                public void onAllPermissionOk(Permission[] allPermissions) {
                    CheckOutVideoAndImageDialog checkOutVideoAndImageDialog = new CheckOutVideoAndImageDialog(mContext, new TenantBillConfirmListener() {
                        @Override
                        public void confirm(String msg) {
                            // The dialog reports its choice as a string; the album label opens the
                            // multi-image picker and any other value opens the camera.
                            if (msg.equals("相册")) {
                                //选择图片
                                ImageSelectUtils.selectImages(mContext, waterPicAdapter.getSelectMax(), waterPicAdapter.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // 图片选择结果回调
                                        YjwTools.getCompanyUse(mContext,setResultSize(result), "surplusImageNum", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                if(companyUseNum.isCompanyUse()){
                                                    if (waterPicAdapter != null) {
                                                        // setList replaces the grid's whole list with the
                                                        // picker result, so only images present in the
                                                        // result remain in the grid.
                                                        waterPicAdapter.setList(result);
                                                        waterPicAdapter.notifyDataSetChanged();
                                                    }
                                                    // Uploading is started by posting a type-5 event
                                                    // tagged "water" rather than by a direct call;
                                                    // setImage receives it on the main thread and
                                                    // uploads every item of this grid.
                                                    EventBus.getDefault().post(new DeliverImageEvent(5, "water"));
                                                }else{
                                                    // When the check fails, the grid is left unchanged
                                                    // and a notice built by getMseContent from the same
                                                    // key and the returned company number is shown
                                                    // instead.
                                                    TenantDialogTwo tenantDialogTwo = new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int pos, Boolean state) {
                                                            if (state) {
                                                            }
                                                        }
                                                    }, YjwTools.getMseContent("surplusImageNum",companyUseNum.getCompanyNum()), "余量提示");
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
                                //拍照
                                ImageSelectUtils.takeImage(mContext, waterPicAdapter.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // 图片选择结果回调
                                        YjwTools.getCompanyUse(mContext,setResultSize(result), "surplusImageNum", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                if(companyUseNum.isCompanyUse()){
                                                    if (waterPicAdapter != null) {
                                                        waterPicAdapter.setList(result);
                                                        waterPicAdapter.notifyDataSetChanged();
                                                    }
                                                    EventBus.getDefault().post(new DeliverImageEvent(5, "water"));
                                                }else{
                                                    TenantDialogTwo tenantDialogTwo = new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int pos, Boolean state) {
                                                            if (state) {
                                                            }
                                                        }
                                                    }, YjwTools.getMseContent("surplusImageNum",companyUseNum.getCompanyNum()), "余量提示");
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
                    // Denying any of the three permissions ends the flow here with a toast; no
                    // dialog or picker is opened.
                    ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                }
            });
        }
    };
    /**
     * Electric grid flow, the same as the water one except that the quota check and its notice use
     * the key "surplusElectronicsContract" and the type-5 event is tagged "electric".
     */
    private GridImageAdapter.onAddPicClickListener onAddElectricPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), new CheckRequestPermissionsListener() {
                @Override
                public void onAllPermissionOk(Permission[] allPermissions) {
                    CheckOutVideoAndImageDialog checkOutVideoAndImageDialog = new CheckOutVideoAndImageDialog(mContext, new TenantBillConfirmListener() {
                        @Override
                        public void confirm(String msg) {
                            if (msg.equals("相册")) {
                                //选择图片
                                ImageSelectUtils.selectImages(mContext, electricAdapter.getSelectMax(), electricAdapter.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // 图片选择结果回调
                                        YjwTools.getCompanyUse(mContext, setResultSize(result),"surplusElectronicsContract", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                if(companyUseNum.isCompanyUse()){
                                                    if (electricAdapter != null) {
                                                        electricAdapter.setList(result);
                                                        electricAdapter.notifyDataSetChanged();
                                                    }
                                                    // The "electric" tag routes this type-5 event to the
                                                    // upload loop over electricAdapter in setImage.
                                                    EventBus.getDefault().post(new DeliverImageEvent(5, "electric"));
                                                }else{
                                                    TenantDialogTwo tenantDialogTwo = new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int pos, Boolean state) {
                                                            if (state) {
                                                            }
                                                        }
                                                    }, YjwTools.getMseContent("surplusElectronicsContract",companyUseNum.getCompanyNum()), "余量提示");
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
                                //拍照
                                ImageSelectUtils.takeImage(mContext, electricAdapter.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // 图片选择结果回调
                                        YjwTools.getCompanyUse(mContext, setResultSize(result),"surplusElectronicsContract", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                if(companyUseNum.isCompanyUse()){
                                                    if (electricAdapter != null) {
                                                        electricAdapter.setList(result);
                                                        electricAdapter.notifyDataSetChanged();
                                                    }
                                                    EventBus.getDefault().post(new DeliverImageEvent(5, "electric"));
                                                }else{
                                                    TenantDialogTwo tenantDialogTwo = new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int pos, Boolean state) {
                                                            if (state) {
                                                            }
                                                        }
                                                    }, YjwTools.getMseContent("surplusElectronicsContract",companyUseNum.getCompanyNum()), "余量提示");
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
                    ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                }
            });
        }
    };

    /**
     * Gas grid flow, the same as the electric one including the "surplusElectronicsContract" key,
     * with the type-5 event tagged "gas".
     */
    private GridImageAdapter.onAddPicClickListener onAddGasPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), new CheckRequestPermissionsListener() {
                @Override
                public void onAllPermissionOk(Permission[] allPermissions) {
                    CheckOutVideoAndImageDialog checkOutVideoAndImageDialog = new CheckOutVideoAndImageDialog(mContext, new TenantBillConfirmListener() {
                        @Override
                        public void confirm(String msg) {
                            if (msg.equals("相册")) {
                                //选择图片
                                ImageSelectUtils.selectImages(mContext, gasAdapter.getSelectMax(), gasAdapter.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // 图片选择结果回调
                                        YjwTools.getCompanyUse(mContext,setResultSize(result), "surplusElectronicsContract", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                if(companyUseNum.isCompanyUse()){
                                                    if (gasAdapter != null) {
                                                        gasAdapter.setList(result);
                                                        gasAdapter.notifyDataSetChanged();
                                                    }
                                                    // The "gas" tag routes this type-5 event to the
                                                    // upload loop over gasAdapter in setImage.
                                                    EventBus.getDefault().post(new DeliverImageEvent(5, "gas"));
                                                }else{
                                                    TenantDialogTwo tenantDialogTwo = new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int pos, Boolean state) {
                                                            if (state) {
                                                            }
                                                        }
                                                    }, YjwTools.getMseContent("surplusElectronicsContract",companyUseNum.getCompanyNum()), "余量提示");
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
                                //拍照
                                ImageSelectUtils.takeImage(mContext, gasAdapter.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // 图片选择结果回调
                                        YjwTools.getCompanyUse(mContext,setResultSize(result), "surplusElectronicsContract", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                if(companyUseNum.isCompanyUse()){
                                                    if (gasAdapter != null) {
                                                        gasAdapter.setList(result);
                                                        gasAdapter.notifyDataSetChanged();
                                                    }
                                                    EventBus.getDefault().post(new DeliverImageEvent(5, "gas"));
                                                }else{
                                                    TenantDialogTwo tenantDialogTwo = new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int pos, Boolean state) {
                                                            if (state) {
                                                            }
                                                        }
                                                    }, YjwTools.getMseContent("surplusElectronicsContract",companyUseNum.getCompanyNum()), "余量提示");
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
                    ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                }
            });
        }
    };

    /**
     * Starts one OSS upload of a local file and reports each stage as a DeliverImageEvent, which
     * setImage receives on the main thread whichever thread the callback ran on; position and msg
     * are captured so the success event can find the same grid item.
     */
    @Override
    public void uoloadImg(final int position, String url, final String msg) {
        Logger.d("path:" + url);
        OssUtils.upLoadImage(QtgAddDeliverPictureActivity.this, imgUrl, url, new UpLoadImageListener() {
            @Override
            public void onFinish() {
                // onBefore and onFinish post types 1 and 2, so each upload shows and then removes
                // the progress dialog.
                EventBus.getDefault().post(new DeliverImageEvent(2));
            }

            @Override
            public void onBefore() {
                EventBus.getDefault().post(new DeliverImageEvent(1));
            }

            @Override
            public void onSucceess(String imgUrl) {
                // The returned URL travels with the original grid position and section tag;
                // setImage writes it into that item's path so that save sends the remote URL.
                EventBus.getDefault().post(new DeliverImageEvent(3, position, imgUrl, msg));
            }

            @Override
            public void onFailed() {
                EventBus.getDefault().post(new DeliverImageEvent(4));
            }
        });
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN, so it can update adapters and dialogs
     * for events posted from any thread; events are told apart by getType, with 1 and 2 for
     * progress, 3 for an uploaded URL, 4 for failure and 5 to start uploads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setImage(DeliverImageEvent deliverImageEvent) {
        if (deliverImageEvent.getType() == 1) {
            showProgressDialog();
        } else if (deliverImageEvent.getType() == 2) {
            removeProgressDialog();
        } else if (deliverImageEvent.getType() == 3) {
            // Type-3 events must carry a section tag because getWdq is compared with equals, and
            // the position is looked up in the section's list as it stands when the event arrives.
            if (deliverImageEvent.getWdq().equals("water")) {
                waterPicAdapter.getData().get(deliverImageEvent.getPosition()).setPath(deliverImageEvent.getUrl());
                waterPicAdapter.notifyDataSetChanged();
            } else if (deliverImageEvent.getWdq().equals("electric")) {
                electricAdapter.getData().get(deliverImageEvent.getPosition()).setPath(deliverImageEvent.getUrl());
                electricAdapter.notifyDataSetChanged();
            } else if (deliverImageEvent.getWdq().equals("gas")) {
                gasAdapter.getData().get(deliverImageEvent.getPosition()).setPath(deliverImageEvent.getUrl());
                gasAdapter.notifyDataSetChanged();
            }
        } else if (deliverImageEvent.getType() == 4) {
            // A failure only shows a toast; the item keeps the path it had before the upload.
            ToasterUtils.show("上传图片失败");
        } else if (deliverImageEvent.getType() == 5) {
            // Uploads every item of the tagged grid, not only the newly picked ones, each with its
            // own index as position.
            if (deliverImageEvent.getWdq().equals("water")) {
                if (waterPicAdapter.getData() != null && waterPicAdapter.getData().size() > 0) {
                    for (int j = 0; j < waterPicAdapter.getData().size(); j++) {
                        String path;
                        // 是否压缩过
                        if (waterPicAdapter.getData().get(j).isCompressed()) {
                            path = waterPicAdapter.getData().get(j).getCompressPath();
                        } else {
                            path = waterPicAdapter.getData().get(j).getRealPath();
                        }

                        // Items without a usable path are skipped but keep their index, so for
                        // three items where the second has a null path, uploads start for
                        // positions 0 and 2 and the success events still land on the right items.
                        if (path != null) {
                            uoloadImg(j, path, "water");
                        }
                    }
                }
            } else if (deliverImageEvent.getWdq().equals("electric")) {
                // Same loop for the electric grid, tagging each upload "electric" so its URL
                // returns to electricAdapter.
                if (electricAdapter.getData() != null && electricAdapter.getData().size() > 0) {
                    for (int j = 0; j < electricAdapter.getData().size(); j++) {
                        String path;
                        // 是否压缩过
                        if (electricAdapter.getData().get(j).isCompressed()) {
                            path = electricAdapter.getData().get(j).getCompressPath();
                        } else {
                            path = electricAdapter.getData().get(j).getRealPath();
                        }

                        if (path != null) {
                            uoloadImg(j, path, "electric");
                        }
                    }
                }
            } else if (deliverImageEvent.getWdq().equals("gas")) {
                // Same loop for the gas grid, tagging each upload "gas" so its URL returns to
                // gasAdapter.
                if (gasAdapter.getData() != null && gasAdapter.getData().size() > 0) {
                    for (int j = 0; j < gasAdapter.getData().size(); j++) {
                        String path;
                        // 是否压缩过
                        if (gasAdapter.getData().get(j).isCompressed()) {
                            path = gasAdapter.getData().get(j).getCompressPath();
                        } else {
                            path = gasAdapter.getData().get(j).getRealPath();
                        }

                        if (path != null) {
                            uoloadImg(j, path, "gas");
                        }
                    }
                }
            }
        }
    }
}
