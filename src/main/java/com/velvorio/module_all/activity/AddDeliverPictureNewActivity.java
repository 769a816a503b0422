/*
 * Lets the user attach photos to up to three meter categories of a delivery (water, electric and
 * gas), then hands the edited option list back. initView reads the options from the intent, keeps
 * only entries whose image flag is 1, and fills one four-column grid per category from each
 * entry's saved pictures. Adding photos goes through a permission check, a gallery-or-camera
 * chooser and a quota check via YjwTools.getCompanyUse. Only an accepted selection replaces the
 * grid and posts a type-5 DeliverImageEvent, which this activity receives itself to start one OSS
 * upload per picture; the upload callbacks post types 1 to 4, which drive the progress dialog,
 * swap in the uploaded path or show a failure toast. Saving rebuilds each matching option's
 * picture list from its grid, posts it as a ChildOptionsModel and finishes.
 */
package com.velvorio.module_all.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
 * Implements the controller interface itself, so uoloadImg is both the interface method and the
 * upload routine that the type-5 branch of setImage calls for each picture.
 */
public class AddDeliverPictureNewActivity extends BaseActivity implements QtgAddDeliverPictureActivityController, View.OnClickListener {
    private QtgAddDeliverPictureActivityController controller;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it the bus would keep a reference to
        // the destroyed activity and keep delivering DeliverImageEvents to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        controller = this;
        // Registration has to happen before any picker result can post a type-5 event, because
        // this activity is the subscriber that starts the uploads; EventBus throws if the same
        // subscriber is registered twice.
        EventBus.getDefault().register(this);
        setUseCommonHeadLayout(true);
        setTitle("添加图片");
        // The options extra is required: if it is absent, serializableExtra is null and the
        // getData call below throws.
        ChildOptionsModel serializableExtra = (ChildOptionsModel) getIntent().getSerializableExtra("options");
        imgTpye = getIntent().getIntExtra("type", 0);
        // Read from the companyUsePic extra; it is only forwarded in the BeforImgEvent posted on
        // save and does not feed the quota count, which setResultSize recomputes from the grids.
        companyUsePicNum = getIntent().getIntExtra("companyUsePic", 0);
        imgUrl = getIntent().getStringExtra("imgUrl");
        Logger.d(new Gson().toJson(serializableExtra));
        // options holds the list returned by getData; the filter below removes from it in place,
        // and onClick later writes into its elements before posting it back.
        options = serializableExtra.getData();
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


        // This list only gets a layout manager here; no adapter is attached to it in this class.
        rvaddDeliverImg.setLayoutManager(new LinearLayoutManager(this));

        // Each grid needs its own layout manager instance, since a LayoutManager can be attached
        // to only one RecyclerView at a time; all three lay pictures out in four columns.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
        FullyGridLayoutManager manager2 = new FullyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
        FullyGridLayoutManager manager3 = new FullyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
        rvWaterPic.setLayoutManager(manager);
        rvElectricPic.setLayoutManager(manager2);
        rvGasPic.setLayoutManager(manager3);

        // Each adapter is built with its own category's add-picture listener, so tapping the add
        // cell starts the permission and picker flow for that grid only; the select max of 16 is
        // the cap handed to the gallery picker.
        waterPicAdapter = new GridImageAdapter(mContext, onAddWaterPicClickListener, R.layout.gv_filter_image);
        waterPicAdapter.setSelectMax(16);

        electricAdapter = new GridImageAdapter(mContext, onAddElectricPicClickListener, R.layout.gv_filter_image);
        electricAdapter.setSelectMax(16);

        gasAdapter = new GridImageAdapter(mContext, onAddGasPicClickListener, R.layout.gv_filter_image);
        gasAdapter.setSelectMax(16);


        rvWaterPic.setAdapter(waterPicAdapter);
        rvElectricPic.setAdapter(electricAdapter);
        rvGasPic.setAdapter(gasAdapter);
        // Iterator.remove lets entries be dropped during the walk without a
        // ConcurrentModificationException; afterwards options holds only entries with getImage()
        // == 1, so flags [1, 0, 1] keep the first and third.
        Iterator<LandlordSettings.ChildOption> iterator = options.iterator();
        while (iterator.hasNext()) {
            LandlordSettings.ChildOption current = iterator.next();
            // 根据条件删除元素
            if (current.getImage()==1) {
                continue;
            } else {
                iterator.remove();
            }
        }

        // The category is picked by substring match on the dictionary name, tested in the order
        // water, electric, gas; an option matching none stays in options but gets no grid, and if
        // two options match the same category the later one's pictures overwrite the earlier ones
        // in that adapter.
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).getDicName().contains("水表")) {
                waterItemView.setVisibility(View.VISIBLE);
                List<LocalMedia> images = new ArrayList<>();
                // Saved pictures become LocalMedia entries carrying only the stored URL as path
                // and the parsed id; Long.parseLong throws on a null or non-numeric imgId, so
                // every saved picture must carry a numeric imgId.
                if (options.get(i).getAgentDeliver()!=null&&options.get(i).getAgentDeliver().size()>0){
                    for (LandlordSettings.AgentDeliver agentDeliver : options.get(i).getAgentDeliver()) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(agentDeliver.getPictureUrl());
                        localMedia.setId(Long.parseLong(agentDeliver.getImgId()));
                        images.add(localMedia);
                    }
                }
                // setList runs even when there are no saved pictures, so a matching option always
                // leaves its section visible with an empty grid ready for additions.
                waterPicAdapter.setList(images);
            } else if (options.get(i).getDicName().contains("电表")) {
                electricItemView.setVisibility(View.VISIBLE);
                List<LocalMedia> images = new ArrayList<>();
                if (options.get(i).getAgentDeliver()!=null&&options.get(i).getAgentDeliver().size()>0){

                    for (LandlordSettings.AgentDeliver agentDeliver : options.get(i).getAgentDeliver()) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(agentDeliver.getPictureUrl());
                        localMedia.setId(Long.parseLong(agentDeliver.getImgId()));
                        images.add(localMedia);

                    }
                }
                electricAdapter.setList(images);

            } else if (options.get(i).getDicName().contains("气表")) {
                gasItemView.setVisibility(View.VISIBLE);
                List<LocalMedia> images = new ArrayList<>();
                if (options.get(i).getAgentDeliver()!=null&&options.get(i).getAgentDeliver().size()>0){

                    for (LandlordSettings.AgentDeliver agentDeliver : options.get(i).getAgentDeliver()) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(agentDeliver.getPictureUrl());
                        localMedia.setId(Long.parseLong(agentDeliver.getImgId()));
                        images.add(localMedia);

                    }
                }
                gasAdapter.setList(images);

            }

        }


        // Only tv_save is routed to onClick; the grids react through their own add-picture
        // listeners.
        setOnclickListeners(AddDeliverPictureNewActivity.this, tvSave);

    }

    /**
     * Set by setResultSize on each call and passed to the quota check; it is overwritten every
     * time, not accumulated.
     */
    private int companyUsePic = 0;
    private LinearLayout waterItemView;
    private TextView tvNameWater;
    private RecyclerView rvWaterPic;
    private LinearLayout electricItemView;
    private TextView tvElectricName;
    private RecyclerView rvElectricPic;
    private LinearLayout gasItemView;
    private TextView tvGasName;
    private RecyclerView rvGasPic;
    private GridImageAdapter waterPicAdapter;
    private GridImageAdapter electricAdapter;
    private GridImageAdapter gasAdapter;
    /**
     * Add flow for the water grid: ask for camera and storage permissions, then let the user
     * choose gallery or camera. The electric and gas listeners below repeat this flow with their
     * own adapter, quota key and category tag.
     */
    private GridImageAdapter.onAddPicClickListener onAddWaterPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The chooser is reached only when all three permissions are granted; otherwise
            // onPermissionDenied runs instead.
            SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE), new CheckRequestPermissionsListener() {
                @Override
                public void onAllPermissionOk(Permission[] allPermissions) {
                    CheckOutVideoAndImageDialog checkOutVideoAndImageDialog = new CheckOutVideoAndImageDialog(mContext, new TenantBillConfirmListener() {
                        @Override
                        public void confirm(String msg) {
                            // The chooser reports the chosen source as a string; exactly 相册
                            // selects the gallery, and any other value falls through to the camera
                            // branch.
                            if (msg.equals("相册")) {
                                // The current grid list is passed in as the already-selected set,
                                // with getSelectMax (16) as the cap; the returned result replaces
                                // the whole list only if the quota allows it.
                                ImageSelectUtils.selectImages(mContext, waterPicAdapter.getSelectMax(), waterPicAdapter.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // The quota check runs before the grid changes:
                                        // setResultSize turns the selection into a picture count,
                                        // which is checked against the surplusImageNum allowance,
                                        // and the callback decides whether the selection is
                                        // applied.
                                        YjwTools.getCompanyUse(mContext, setResultSize(result), "surplusImageNum", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                boolean companyUse = companyUseNum.isCompanyUse();
                                                // Accepted: replace the grid's list and refresh it,
                                                // then post a type-5 event so setImage uploads every
                                                // picture now in the water grid.
                                                if (companyUse) {
                                                    if (waterPicAdapter != null) {
                                                        waterPicAdapter.setList(result);
                                                        waterPicAdapter.notifyDataSetChanged();
                                                    }
                                                    // Posted after setList so that setImage iterates the
                                                    // new list, not the previous one.
                                                    EventBus.getDefault().post(new DeliverImageEvent(5, "water"));

                                                } else {
                                                    // Refused: the grid keeps its previous list, nothing
                                                    // is uploaded, and a dialog titled 余量提示 shows the
                                                    // message built from the quota key and companyNum;
                                                    // its click listener does nothing.
                                                    TenantDialogTwo tenantDialogTwo = new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int type, Boolean tag) {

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
                                // Camera branch: passes the current list without a cap, then
                                // applies the same quota gate and the same accept or refuse
                                // handling as the gallery branch.
                                ImageSelectUtils.takeImage(mContext, waterPicAdapter.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        YjwTools.getCompanyUse(mContext, setResultSize(result), "surplusImageNum", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                boolean companyUse = companyUseNum.isCompanyUse();
                                                if (companyUse) {
                                                    if (waterPicAdapter != null) {
                                                        waterPicAdapter.setList(result);
                                                        waterPicAdapter.notifyDataSetChanged();
                                                    }
                                                    EventBus.getDefault().post(new DeliverImageEvent(5, "water"));

                                                } else {
                                                    TenantDialogTwo tenantDialogTwo = new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int type, Boolean tag) {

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
                    // The chooser is shown only after the permission check passes; its confirm
                    // callback picks the source.
                    checkOutVideoAndImageDialog.show(getSupportFragmentManager(), "CheckOutVideoAndImageDialog");
                }

                @Override
                public void onPermissionDenied(Permission[] refusedPermissions) {
                    // Any refused permission ends the flow with a toast, so neither the chooser
                    // nor the picker appears.
                    ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");

                }
            });
        }
    };
    /**
     * Same flow as the water listener, bound to electricAdapter, quota key
     * surplusElectronicsContract and category tag electric, which setImage uses to route the
     * uploads and their results back to this grid.
     */
    private GridImageAdapter.onAddPicClickListener onAddElectricPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE), new CheckRequestPermissionsListener() {
                @Override
                public void onAllPermissionOk(Permission[] allPermissions) {
                    CheckOutVideoAndImageDialog checkOutVideoAndImageDialog = new CheckOutVideoAndImageDialog(mContext, new TenantBillConfirmListener() {
                        @Override
                        public void confirm(String msg) {
                            if (msg.equals("相册")) {
                                ImageSelectUtils.selectImages(mContext, electricAdapter.getSelectMax(), electricAdapter.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        YjwTools.getCompanyUse(mContext, setResultSize(result), "surplusElectronicsContract", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                boolean companyUse = companyUseNum.isCompanyUse();
                                                if (companyUse) {
                                                    if (electricAdapter != null) {
                                                        electricAdapter.setList(result);
                                                        electricAdapter.notifyDataSetChanged();
                                                    }
                                                    // The tag electric must match the string setImage
                                                    // compares against, or the posted event starts no
                                                    // uploads.
                                                    EventBus.getDefault().post(new DeliverImageEvent(5, "electric"));

                                                } else {
                                                    TenantDialogTwo tenantDialogTwo = new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int type, Boolean tag) {

                                                        }
                                                    }, YjwTools.getMseContent("surplusElectronicsContract", companyUseNum.getCompanyNum()), "余量提示");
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
                                ImageSelectUtils.takeImage(mContext, electricAdapter.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        YjwTools.getCompanyUse(mContext, setResultSize(result), "surplusElectronicsContract", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                boolean companyUse = companyUseNum.isCompanyUse();
                                                if (companyUse) {
                                                    if (electricAdapter != null) {
                                                        electricAdapter.setList(result);
                                                        electricAdapter.notifyDataSetChanged();
                                                    }
                                                    EventBus.getDefault().post(new DeliverImageEvent(5, "electric"));

                                                } else {
                                                    TenantDialogTwo tenantDialogTwo = new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int type, Boolean tag) {

                                                        }
                                                    }, YjwTools.getMseContent("surplusElectronicsContract", companyUseNum.getCompanyNum()), "余量提示");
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
     * Same flow again for gasAdapter with category tag gas; its quota check uses the same key as
     * the electric grid, surplusElectronicsContract.
     */
    private GridImageAdapter.onAddPicClickListener onAddGasPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE), new CheckRequestPermissionsListener() {
                @Override
                public void onAllPermissionOk(Permission[] allPermissions) {
                    CheckOutVideoAndImageDialog checkOutVideoAndImageDialog = new CheckOutVideoAndImageDialog(mContext, new TenantBillConfirmListener() {
                        @Override
                        public void confirm(String msg) {
                            if (msg.equals("相册")) {
                                ImageSelectUtils.selectImages(mContext, gasAdapter.getSelectMax(), gasAdapter.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        YjwTools.getCompanyUse(mContext, setResultSize(result), "surplusElectronicsContract", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                boolean companyUse = companyUseNum.isCompanyUse();
                                                if (companyUse) {
                                                    if (gasAdapter != null) {
                                                        gasAdapter.setList(result);
                                                        gasAdapter.notifyDataSetChanged();
                                                    }
                                                    // The tag gas routes the type-5 event and the later
                                                    // upload results to gasAdapter in setImage.
                                                    EventBus.getDefault().post(new DeliverImageEvent(5, "gas"));

                                                } else {
                                                    TenantDialogTwo tenantDialogTwo = new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int type, Boolean tag) {

                                                        }
                                                    }, YjwTools.getMseContent("surplusElectronicsContract", companyUseNum.getCompanyNum()), "余量提示");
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
                                ImageSelectUtils.takeImage(mContext, gasAdapter.getData(), new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        YjwTools.getCompanyUse(mContext, setResultSize(result), "surplusElectronicsContract", new CompanyUserListener() {
                                            @Override
                                            public void setCompanyUse(CompanyUseNum companyUseNum) {
                                                boolean companyUse = companyUseNum.isCompanyUse();
                                                if (companyUse) {
                                                    if (gasAdapter != null) {
                                                        gasAdapter.setList(result);
                                                        gasAdapter.notifyDataSetChanged();
                                                    }
                                                    EventBus.getDefault().post(new DeliverImageEvent(5, "gas"));

                                                } else {
                                                    TenantDialogTwo tenantDialogTwo = new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                        @Override
                                                        public void setOnClickDialogListener(int type, Boolean tag) {

                                                        }
                                                    }, YjwTools.getMseContent("surplusElectronicsContract", companyUseNum.getCompanyNum()), "余量提示");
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
     * 设置已有图片数量
     */
    private int setResultSize(List<LocalMedia> result) {
        // Starts from the number of pictures already in all three grids, then adds one for each
        // result item whose isChecked flag is false. It runs before the accepted result is written
        // to any grid, so the base reflects the previous lists: grids holding 2, 1 and 0 pictures
        // give 3, and a result of four items with one unchecked makes it 4. The value is stored in
        // companyUsePic and returned.
        companyUsePic = (waterPicAdapter.getData().size() + electricAdapter.getData().size() + gasAdapter.getData().size());
        for (int i = 0; i < result.size(); i++) {
            if (!result.get(i).isChecked()) {
                //不在选择中的照片就为回显数据
                companyUsePic += 1;
            }
        }
        return companyUsePic;
    }


    private RecyclerView rvaddDeliverImg;
    private TextView tvSave;
    /**
     * The filtered option list from the intent; onClick writes the grids' pictures into it before
     * posting it back.
     */
    private List<LandlordSettings.ChildOption> options;

    @Override
    public void onClick(View v) {
        // Save order: the BeforImgEvent carrying companyUsePicNum is posted first, then the
        // options are rewritten from the grids and posted as a ChildOptionsModel, then the
        // activity finishes.
        if (v.getId() == R.id.tv_save) {
            BeforImgEvent beforImgEvent = new BeforImgEvent("xx", "AddDeliverPictureActivity");
            beforImgEvent.setBeforImg(companyUsePicNum);
            EventBus.getDefault().post(beforImgEvent);
            // Only options whose name matches a category are rewritten; any other entry is posted
            // back unchanged.
            for (int i = 0; i < options.size(); i++) {
                List<LandlordSettings.AgentDeliver> agentDelivers;
                if (options.get(i).getDicName().contains("水表")) {
                    agentDelivers = new ArrayList<>();
                    for (int i1 = 0; i1 < waterPicAdapter.getData().size(); i1++) {
                        LocalMedia localMedia = waterPicAdapter.getData().get(i1);
                        LandlordSettings.AgentDeliver agentDeliver = new LandlordSettings.AgentDeliver();
                        // pictureUrl comes from getPath, which holds the uploaded URL once a
                        // type-3 event has replaced it; a picture whose upload has not succeeded
                        // keeps whatever path it had before.
                        agentDeliver.pictureUrl = localMedia.getPath();
                        // serialNumber records the picture's position in the grid, starting at 0.
                        agentDeliver.serialNumber = i1;
                        // An id of 0 leaves imgId unset on the new entry, so only pictures with a
                        // nonzero id carry one.
                        if (localMedia.getId()!=0){
                            agentDeliver.imgId=localMedia.getId()+"";
                        }
                        agentDelivers.add(agentDeliver);
                    }
                    // The image flag is set to 1 only when the category has at least one picture;
                    // an emptied grid still replaces the option's list with an empty one and
                    // leaves the flag as it was.
                    if (agentDelivers.size()>0){
                        options.get(i).setImage(1);
                    }
                    options.get(i).setAgentDeliver(agentDelivers);

                } else if (options.get(i).getDicName().contains("电表")) {
                    agentDelivers = new ArrayList<>();
                    for (int i1 = 0; i1 < electricAdapter.getData().size(); i1++) {
                        LocalMedia localMedia = electricAdapter.getData().get(i1);
                        LandlordSettings.AgentDeliver agentDeliver = new LandlordSettings.AgentDeliver();
                        agentDeliver.pictureUrl = localMedia.getPath();
                        agentDeliver.serialNumber = i1;
                        if (localMedia.getId()!=0){
                            agentDeliver.imgId=localMedia.getId()+"";
                        }
                        agentDelivers.add(agentDeliver);
                    }
                    if (agentDelivers.size()>0){
                        options.get(i).setImage(1);
                    }
                    options.get(i).setAgentDeliver(agentDelivers);
                } else if (options.get(i).getDicName().contains("气表")) {
                    agentDelivers = new ArrayList<>();
                    for (int i1 = 0; i1 < gasAdapter.getData().size(); i1++) {
                        LocalMedia localMedia = gasAdapter.getData().get(i1);
                        LandlordSettings.AgentDeliver agentDeliver = new LandlordSettings.AgentDeliver();
                        agentDeliver.pictureUrl = localMedia.getPath();
                        agentDeliver.serialNumber = i1;
                        if (localMedia.getId()!=0){
                            agentDeliver.imgId=localMedia.getId()+"";
                        }
                        agentDelivers.add(agentDeliver);

                    }
                    if (agentDelivers.size()>0){
                        options.get(i).setImage(1);
                    }
                    options.get(i).setAgentDeliver(agentDelivers);

                }
            }
            // The edited options go out as a new ChildOptionsModel, and finish follows at once, so
            // nothing here waits for a reply.
            EventBus.getDefault().post(new ChildOptionsModel(options));
            finish();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No request codes are handled here; picker results arrive through the
        // OnResultCallbackListener callbacks instead.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Upload target passed to OssUtils.upLoadImage for every picture, taken from the imgUrl extra.
     */
    private String imgUrl;

    /**
     * 图片上传回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setImage(DeliverImageEvent msg) {
        // Dispatches on the event type: 1 and 2 open and close the progress dialog around an
        // upload, 3 applies an upload result, 4 reports a failure, and 5 starts uploads for one
        // category. ThreadMode.MAIN delivers every type on the main thread, where the adapter
        // updates must run.
        if (msg.getType() == 1) {
            showProgressDialog();
        } else if (msg.getType() == 2) {
            removeProgressDialog();

        } else if (msg.getType() == 3) {
            // Type 3 carries the grid tag, the index captured when the upload started and the
            // returned URL; the URL overwrites that entry's path so that onClick later saves it,
            // so the index must still be valid in that grid's list when the result arrives.
            if (msg.getWdq().equals("water")) {
                waterPicAdapter.getData().get(msg.getPosition()).setPath(msg.getUrl());
                waterPicAdapter.notifyDataSetChanged();

            } else if (msg.getWdq().equals("electric")) {
                electricAdapter.getData().get(msg.getPosition()).setPath(msg.getUrl());
                electricAdapter.notifyDataSetChanged();
            } else if (msg.getWdq().equals("gas")) {
                gasAdapter.getData().get(msg.getPosition()).setPath(msg.getUrl());
                gasAdapter.notifyDataSetChanged();

            }
        } else if (msg.getType() == 4) {
            // The failed picture keeps its previous path, and no retry is started.
            ToasterUtils.show("上传图片失败");
        } else if (msg.getType() == 5) {
            //获取图片上传
            if (msg.getWdq().equals("water")) {
                // Every picture in the category is uploaded, including ones already there; for
                // each one the compressed path is used if the picker compressed it, otherwise the
                // real path, and entries whose chosen path is null are skipped. With chosen paths
                // a, null and c, uploads start for positions 0 and 2.
                if (waterPicAdapter.getData() !=null && waterPicAdapter.getData().size() > 0) {
                    for (int i = 0; i < waterPicAdapter.getData().size(); i++) {
                        String picPath;
                        if (waterPicAdapter.getData().get(i).isCompressed()) {
                            picPath = waterPicAdapter.getData().get(i).getCompressPath();
                        } else {
                            picPath = waterPicAdapter.getData().get(i).getRealPath();
                        }
                        if (picPath != null) {
                            uoloadImg(i, picPath, "water");
                        }
                    }
                }
            } else if (msg.getWdq().equals("electric")) {
                if (electricAdapter.getData()!=null && electricAdapter.getData().size() > 0) {
                    for (int i = 0; i < electricAdapter.getData().size(); i++) {
                        String picPath;
                        if (electricAdapter.getData().get(i).isCompressed()) {
                            picPath = electricAdapter.getData().get(i).getCompressPath();
                        } else {
                            picPath = electricAdapter.getData().get(i).getRealPath();
                        }
                        if (picPath != null) {
                            uoloadImg(i, picPath, "electric");
                        }
                    }
                }
            } else if (msg.getWdq().equals("gas")) {
                if (gasAdapter.getData() !=null&& gasAdapter.getData().size() > 0) {
                    for (int i = 0; i < gasAdapter.getData().size(); i++) {
                        String picPath;
                        if (gasAdapter.getData().get(i).isCompressed()) {
                            picPath = gasAdapter.getData().get(i).getCompressPath();
                        } else {
                            picPath = gasAdapter.getData().get(i).getRealPath();
                        }
                        if (picPath != null) {
                            uoloadImg(i, picPath, "gas");
                        }
                    }
                }
            }
        }
    }

    /**
     * Value of the companyUsePic extra, only forwarded in the BeforImgEvent on save.
     */
    private int companyUsePicNum = 0;

    private int imgTpye = 0;

    /**
     * 进行oss上传
     */
    @Override
    public void uoloadImg(int position, String loacl, String msg) {
        Logger.d("path:"+loacl);
        OssUtils.upLoadImage(AddDeliverPictureNewActivity.this, imgUrl, loacl, new UpLoadImageListener() {
            @Override
            public void onFinish() {
                // Type 2 closes the progress dialog that the type 1 from onBefore opened.
                EventBus.getDefault().post(new DeliverImageEvent(2));
            }

            @Override
            public void onBefore() {
                EventBus.getDefault().post(new DeliverImageEvent(1));
            }

            @Override
            public void onSucceess(String data) {
                // The success event carries position, the returned URL and the category tag, in
                // the order setImage's type-3 branch reads them.
                EventBus.getDefault().post(new DeliverImageEvent(3, position, data, msg));
            }

            @Override
            public void onFailed() {
                EventBus.getDefault().post(new DeliverImageEvent(4));
            }
        });
    }

    @Override
    public int getLayoutResource() {
        // The layout must contain every view id looked up in initView; a missing id gives a null
        // view and the setup calls on it would throw.
        return R.layout.activity_add_deliver_picture_new;
    }
}
