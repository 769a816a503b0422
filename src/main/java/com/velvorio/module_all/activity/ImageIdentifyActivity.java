/*
 * Runs a screen where the user adds photos of an ID card (front and back), a bank card, a property
 * certificate and up to 15 extra property pictures, then forwards them to the next registration
 * step. Each pick follows the same path: a permission request, an album or camera choice, and a
 * quota check through YjwTools. The file is then uploaded through OssUtils, and the upload
 * callbacks are re-posted as EventBus events that the @Subscribe handlers turn into UI updates.
 * After a successful upload, the front ID, bank card and property certificate are sent to an OCR
 * endpoint, and the results are stored in ocrAllModel. The next button copies the current URLs
 * into ocrAllModel and starts either AddHouseActivity or AddTenantActivity, depending on the
 * "type" extra.
 */
package com.velvorio.module_all.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.activity.WebActivity;
import com.velvorio.listeners.HousePictureListener;
import com.velvorio.listeners.UpLoadImageListener;
import com.velvorio.module_all.adapter.OcrHousePictureAdapter;
import com.velvorio.module_all.bean.DetailsBean;
import com.velvorio.module_all.bean.OCRBankBean;
import com.velvorio.module_all.bean.OCRCqBean;
import com.velvorio.module_all.bean.OCRIdBean;
import com.velvorio.module_all.dialog.CheckOutVideoAndImageDialog;
import com.velvorio.module_all.dialog.TenantDialogTwo;
import com.velvorio.module_all.event.FinishAddFdEvent;
import com.velvorio.module_all.event.HousePictureEvent;
import com.velvorio.module_all.event.IdCardImageEvent;
import com.velvorio.module_all.model.OCRAllModel;
import com.velvorio.module_zz.model.AddHousingPictureDTO;
import com.velvorio.module_zz.model.CompanyUseNum;
import com.velvorio.module_zz.model.HousePicture;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlAll;
import com.velvorio.net.HttpUrlInter;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GlideEngine;
import com.velvorio.tools.GlideUtils;
import com.velvorio.tools.ImageSelectUtils;
import com.velvorio.tools.MdUtils;
import com.velvorio.tools.OssUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.YjwTools;
import com.velvorio.view.AlbumAndCameraSelectDialog;
import com.velvorio.view.PermissionDescPop;
import com.google.gson.Gson;
import com.huawei.hms.framework.common.ContextCompat;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.orhanobut.logger.Logger;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImageIdentifyActivity extends BaseActivity {
    /**
     * idCard1, idCard2, bankCard1 and cqCard1 hold the remote URLs returned by the upload for the
     * front ID, back ID, bank card and property certificate slots. An empty string means the slot
     * has no image: the delete handlers reset a slot to "", and the next button turns "" into
     * null.
     */
    private String idCard1 = "";
    private String idCard2 = "";
    private String bankCard1 = "";
    private String cqCard1 = "";
    /**
     * Read from the launching intent. "房间" hides the property-certificate block. "房东" sends the
     * next button to AddHouseActivity, and any other value sends it to AddTenantActivity.
     */
    private String type;
    private ImageView idCard1Img, idCard2Img, ivIdCardDelete1, ivIdCardDelete2, ivBankCard, ivIdCardDelete3, ivCqCard, ivIdCardDelete4;
    private RecyclerView rvFangchanzheng;
    private TextView tvExample;
    private PermissionDescPop permissionDescPop;
    private LinearLayout llCq;
    /**
     * Accumulates the uploaded URLs and the OCR results across the whole session. It is handed on
     * whole as the "ocr_data" extra when the user moves to the next screen.
     */
    private OCRAllModel ocrAllModel;
    /**
     * Grid adapter for the extra property pictures. Its data list always ends with an empty
     * HousePicture that acts as the "add" tile, and the upload handlers fill entries in by index.
     */
    private OcrHousePictureAdapter housePictureAdapter;
    @Override
    public int getLayoutResource() {
        return R.layout.activity_image_identify;
    }

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("证件上传/识别");
        // Guarded so the screen registers only once. EventBus throws if the same subscriber is
        // registered twice, and onDestroy unregisters with the same guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        ocrAllModel = new OCRAllModel();
        TextView tvNext = findViewById(R.id.tv_next);

        // businessType and housingType are only forwarded to AddHouseActivity. The "landlord" and
        // "isApproval" extras are read later, only on the tenant path.
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        String businessType = intent.getStringExtra("businessType");
        int housingType = intent.getIntExtra("housingType", 0);

        idCard1Img = findViewById(R.id.iv_id_card_1);
        idCard2Img = findViewById(R.id.iv_id_card_2);
        ivIdCardDelete1 = findViewById(R.id.iv_id_card_delete_1);
        ivIdCardDelete2 = findViewById(R.id.iv_id_card_delete_2);

        ivBankCard = findViewById(R.id.iv_bank_card);
        ivIdCardDelete3 = findViewById(R.id.iv_id_card_delete_3);

        ivCqCard = findViewById(R.id.iv_cq_card);
        ivIdCardDelete4 = findViewById(R.id.iv_id_card_delete_4);
        tvExample = findViewById(R.id.tv_example);
        rvFangchanzheng = findViewById(R.id.rv_fangchanzheng);

        llCq = findViewById(R.id.ll_cq);


        //=========蒙层
        if (!ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) || !ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissionDescPop = new PermissionDescPop(this, 4);
            new XPopup.Builder(this)
                    .isCenterHorizontal(true)
                    .asCustom(permissionDescPop)
                    .show();
        }
        // Asks for camera and storage access as soon as the screen opens. checkPhonePermissions
        // asks again before every pick, so a refusal here only produces a toast and the screen
        // stays usable.
        SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), new CheckRequestPermissionsListener() {
            @Override
            public void onAllPermissionOk(Permission[] allPermissions) {
                if (permissionDescPop != null && permissionDescPop.isShow()) {
                    permissionDescPop.dismiss();
                }
            }

            @Override
            public void onPermissionDenied(Permission[] refusedPermissions) {
                if (permissionDescPop != null && permissionDescPop.isShow()) {
                    permissionDescPop.dismiss();
                }
                ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
            }
        });
        housePictureAdapter = new OcrHousePictureAdapter(new ArrayList<>(), this, R.layout.adapter_house_ocr, pictureListener);
        rvFangchanzheng.setLayoutManager(new GridLayoutManager(this, 2));
        rvFangchanzheng.setAdapter(housePictureAdapter);
        // Caps the grid at 15 pictures and seeds the list with one empty tile. Without the seed,
        // the grid would show nothing to tap.
        housePictureAdapter.setMaxNum(15);
        housePictureAdapter.addData(new HousePicture());
        // Only the exact value "房间" hides the property-certificate block. Every other type,
        // landlord included, shows it.
        if (type.equals("房间")) {
            llCq.setVisibility(View.GONE);
        } else {
            llCq.setVisibility(View.VISIBLE);
        }
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A slot that was deleted is sent as null together with its OCR data. This keeps a
                // stale recognition result from an earlier image from reaching the next screen.
                // The back ID has no OCR data, so only its URL is cleared.
                if (!TextUtils.isEmpty(idCard1)) {
                    ocrAllModel.setIdCard1(idCard1);
                } else {
                    ocrAllModel.setIdCard1(null);
                    ocrAllModel.setOcrIdData(null);
                }
                if (!TextUtils.isEmpty(idCard2)) {
                    ocrAllModel.setIdCard2(idCard2);
                } else {
                    ocrAllModel.setIdCard2(null);
                }
                if (!TextUtils.isEmpty(bankCard1)) {
                    ocrAllModel.setBankCard1(bankCard1);
                } else {
                    ocrAllModel.setBankCard1(null);
                    ocrAllModel.setOcrBankData(null);
                }
                if (!TextUtils.isEmpty(cqCard1)) {
                    ocrAllModel.setCqCard1(cqCard1);
                } else {
                    ocrAllModel.setCqCard1(null);
                    ocrAllModel.setOcrCqData(null);
                }
                // Builds the property picture list. The certificate image goes first, with a null
                // imgId, followed by every grid entry in adapter order. Both kinds get category 1
                // and type 1.
                List<AddHousingPictureDTO> picList = new ArrayList<>();
                if (!TextUtils.isEmpty(cqCard1)) {
                    AddHousingPictureDTO addHousingPictureDTO = new AddHousingPictureDTO();
                    addHousingPictureDTO.setPictureUrl(cqCard1);
                    addHousingPictureDTO.setPictureCategory(1);
                    addHousingPictureDTO.setPictureType(1);
                    addHousingPictureDTO.setImgId(null);
                    picList.add(addHousingPictureDTO);
                }
                // Grid entries whose URL is null are skipped, so empty tiles are never sent.
                // Entries carry their own imgId through to the next screen.
                if (housePictureAdapter.getData() != null && !housePictureAdapter.getData().isEmpty()) {
                    for (int i = 0; i < housePictureAdapter.getData().size(); i++) {
                        AddHousingPictureDTO dto = new AddHousingPictureDTO();
                        String url = housePictureAdapter.getData().get(i).getUrl();
                        dto.setPictureUrl(url);
                        dto.setPictureCategory(1);
                        dto.setPictureType(1);
                        dto.setImgId(housePictureAdapter.getData().get(i).imgId);
                        if (url != null) {
                            picList.add(dto);
                        }
                    }
                }
                ocrAllModel.setCqPicList(picList);
                // Only the exact value "房东" goes to house creation. The same ocrAllModel instance
                // is attached in both branches, so every URL and OCR result set above travels with
                // it.
                if (type.equals("房东")) {
                    Intent intent = new Intent(ImageIdentifyActivity.this, AddHouseActivity.class);
                    intent.putExtra("businessType", businessType);
                    intent.putExtra("housingType", housingType);
                    intent.putExtra("mode", 0);
                    intent.putExtra("ocr_data", ocrAllModel);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ImageIdentifyActivity.this, AddTenantActivity.class);
                    intent.putExtra("landlord", (DetailsBean.DataBean) getIntent().getSerializableExtra("landlord"));
                    intent.putExtra("msg", "登记租客");
                    intent.putExtra("isApproval", getIntent().getIntExtra("isApproval", 0));
                    intent.putExtra("isEarnestRent", "2");
                    intent.putExtra("ocr_data", ocrAllModel);
                    startActivity(intent);
                }
            }
        });

        // A tap on an empty slot starts the pick flow, and a tap on a filled slot opens the
        // preview. The permission codes 3, 4, 5 and 6 map to card slots 1, 2, 3 and 4 inside
        // checkPhonePermissions.
        idCard1Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(idCard1)) {
                    checkPhonePermissions(3);
                } else {
                    zjPreview(1);
                }

            }
        });

        // Resets the slot to its placeholder artwork and hides the delete icon. Any OCR data
        // already stored for this slot stays in ocrAllModel until the next button clears it.
        ivIdCardDelete1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                idCard1 = "";
                idCard1Img.setImageResource(R.mipmap.icon_id_card_z);
                ivIdCardDelete1.setVisibility(View.GONE);
            }
        });

        idCard2Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(idCard2)) {
                    checkPhonePermissions(4);
                } else {
                    zjPreview(2);
                }

            }
        });

        ivIdCardDelete2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                idCard2 = "";
                idCard2Img.setImageResource(R.mipmap.icon_id_card_f);
                ivIdCardDelete2.setVisibility(View.GONE);
            }
        });

        // A filled bank card opens a one-item preview at index 0. Code 5 selects card slot 3 for a
        // new pick.
        ivBankCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(bankCard1)) {
                    checkPhonePermissions(5);
                } else {
                    List<LocalMedia> imgList = new ArrayList<>();
                    LocalMedia image = new LocalMedia();
                    image.setPath(bankCard1);
                    image.setMimeType("image/jpeg");
                    imgList.add(image);
                    MdUtils.getInstance().openPreviewPhoto(ImageIdentifyActivity.this, 0, imgList);
                }
            }
        });

        ivIdCardDelete3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bankCard1 = "";
                ivBankCard.setImageResource(R.mipmap.icon_bank_card);
                ivIdCardDelete3.setVisibility(View.GONE);
            }
        });

        // Same flow as the bank card, for the property certificate. Code 6 selects card slot 4.
        ivCqCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(cqCard1)) {
                    checkPhonePermissions(6);
                } else {
                    List<LocalMedia> imgList = new ArrayList<>();
                    LocalMedia image = new LocalMedia();
                    image.setPath(cqCard1);
                    image.setMimeType("image/jpeg");
                    imgList.add(image);
                    MdUtils.getInstance().openPreviewPhoto(ImageIdentifyActivity.this, 0, imgList);
                }

            }
        });

        ivIdCardDelete4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cqCard1 = "";
                ivCqCard.setImageResource(R.mipmap.icon_cq_card);
                ivIdCardDelete4.setVisibility(View.GONE);
            }
        });

        // Opens the example page in WebActivity, with "示例图" passed as the type extra.
        tvExample.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ImageIdentifyActivity.this, WebActivity.class).putExtra("type", "示例图").putExtra("url", "https://www.housing-portal.example/toCMobile/protocol/propertyCertificate.html"));
            }
        });

    }

    /**
     * Receives the events that uploadIdImg posts. Type 1 shows the progress dialog, type 2 hides
     * it, type 3 carries a successful URL for a card slot, and type 4 reports a failed upload. The
     * MAIN thread mode delivers them on the UI thread, which is why the views can be updated here
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIdImage(IdCardImageEvent idCardImageEvent) {
        if (idCardImageEvent.getType() == 1) {
            showProgressDialog();
        } else if (idCardImageEvent.getType() == 2) {
            removeProgressDialog();
        } else if (idCardImageEvent.getType() == 3) {
            if (idCardImageEvent.getPosition() == 1) {
                // Storing the URL, showing the delete icon and loading the thumbnail together
                // switch the slot to its filled state. A later tap on the slot then opens the
                // preview instead of a new pick.
                idCard1 = idCardImageEvent.getUrl();
                ivIdCardDelete1.setVisibility(View.VISIBLE);
                GlideUtils.loadCommonImage(this, idCardImageEvent.getUrl(), idCard1Img);
                // Recognition is requested for slots 1, 3 and 4. Slot 2, the back of the ID card,
                // is stored and displayed only, and ocrPic has no branch for it.
                ocrPic(idCardImageEvent.getPosition(), idCardImageEvent.getUrl());
            } else if (idCardImageEvent.getPosition() == 2) {
                idCard2 = idCardImageEvent.getUrl();
                ivIdCardDelete2.setVisibility(View.VISIBLE);
                GlideUtils.loadCommonImage(this, idCardImageEvent.getUrl(), idCard2Img);
            } else if (idCardImageEvent.getPosition() == 3) {
                bankCard1 = idCardImageEvent.getUrl();
                ivIdCardDelete3.setVisibility(View.VISIBLE);
                GlideUtils.loadCommonImage(this, idCardImageEvent.getUrl(), ivBankCard);
                ocrPic(idCardImageEvent.getPosition(), idCardImageEvent.getUrl());
            } else if (idCardImageEvent.getPosition() == 4) {
                cqCard1 = idCardImageEvent.getUrl();
                ivIdCardDelete4.setVisibility(View.VISIBLE);
                GlideUtils.loadCommonImage(this, idCardImageEvent.getUrl(), ivCqCard);
                    ocrPic(idCardImageEvent.getPosition(), idCardImageEvent.getUrl());
            }
        } else if (idCardImageEvent.getType() == 4) {
            ToasterUtils.show("上传图片失败");
        }


    }


    /**
     * Receives the events posted by uploadHousePicture, with the same type codes as setIdImage. On
     * success, the URL is written into the adapter entry at the event's position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setHousePicture(HousePictureEvent housePictureEvent) {
        if (housePictureEvent.getType() == 1) {
            showProgressDialog();
        } else if (housePictureEvent.getType() == 2) {
            removeProgressDialog();
        } else if (housePictureEvent.getType() == 3) {
            // The entry at this index has to exist already. The first file fills the tile that was
            // tapped, and each later file in the batch fills the empty tile that the previous
            // success appended here.
            housePictureAdapter.getData().get(housePictureEvent.getPosition()).setUrl(housePictureEvent.getUrl());
            // Example: filling index 0 in a one-entry list appends a second, empty tile. That new
            // tile is where the next upload in the batch lands, or what the user taps to add
            // another picture.
            if (housePictureAdapter.getData().size() < 16) {
                housePictureAdapter.getData().add(new HousePicture());
            }
            housePictureAdapter.notifyDataSetChanged();

        } else if (housePictureEvent.getType() == 4) {
            ToasterUtils.show("上传图片失败");
        }
    }

    /**
     * Closes this screen whenever a FinishAddFdEvent is posted while it is still registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishAct(FinishAddFdEvent finishAddFdEvent) {
        finish();
    }

    /**
     * Sends {"imgUrl": url} as JSON to one of three recognition endpoints, chosen by slot. Mode 1
     * is the ID front, 3 the bank card and 4 the property certificate. Any other mode sends
     * nothing. On success, the parsed data replaces the matching field in ocrAllModel.
     */
    private void ocrPic(int mode, String url) {

        Map<String, String> map = new HashMap<>();
        map.put("imgUrl", url);
        if (mode == 1) {
            HttpUtils.post(ImageIdentifyActivity.this, HttpUrlAll.recognizeIdCard(), new Gson().toJson(map), new HttpCallBack() {
                @Override
                public void OnFailed() {
                    ToasterUtils.show("网络连接出错");
                }

                @Override
                public void OnSucceess(String request) {
                    Logger.d("recognizeIdCard onSucceess");
                    OCRIdBean ocrIdBean = new Gson().fromJson(request, OCRIdBean.class);
                    // The response code is compared as the string "200". Any other code shows the
                    // server message, and the previous OCR data for that slot is left unchanged.
                    if (!ocrIdBean.getCode().equals("200")) {
                        ToasterUtils.show(ocrIdBean.getMessage());
                    } else {
                        ocrAllModel.setOcrIdData(ocrIdBean.getData());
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
        } else if (mode == 3) {
            HttpUtils.post(ImageIdentifyActivity.this, HttpUrlAll.recognizeBankCard(), new Gson().toJson(map), new HttpCallBack() {
                @Override
                public void OnFailed() {
                    ToasterUtils.show("网络连接出错");
                }

                @Override
                public void OnSucceess(String request) {
                    Logger.d("recognizeBankCard onSucceess");
                    OCRBankBean ocrBankBean = new Gson().fromJson(request, OCRBankBean.class);
                    if (!ocrBankBean.getCode().equals("200")) {
                        ToasterUtils.show(ocrBankBean.getMessage());
                    } else {
                        ocrAllModel.setOcrBankData(ocrBankBean.getData());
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
        } else if (mode == 4) {
            HttpUtils.post(ImageIdentifyActivity.this, HttpUrlInter.recognizeReCert(), new Gson().toJson(map), new HttpCallBack() {
                @Override
                public void OnFailed() {
                    ToasterUtils.show("网络连接出错");
                }

                @Override
                public void OnSucceess(String request) {
                    Logger.d("识别 = " + request);
                    OCRCqBean ocrCqBean = new Gson().fromJson(request, OCRCqBean.class);
                    if (!ocrCqBean.getCode().equals("200")) {
                        ToasterUtils.show(ocrCqBean.getMessage());
                    } else {
                        ocrAllModel.setOcrCqData(ocrCqBean.getData());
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
    }

    /**
     * Shared entry point for every pick. Codes 3 to 6 mean card slots 1 to 4, and any other code
     * is treated as a grid position plus 10. The pick dialogs open only after all three
     * permissions are granted.
     */
    public void checkPhonePermissions(int position) {
        //申请多个
        SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), new CheckRequestPermissionsListener() {
            @Override
            public void onAllPermissionOk(Permission[] allPermissions) {
                if (position == 3) {
                    selectCardImage(1);
                } else if (position == 4) {
                    selectCardImage(2);
                } else if (position == 5) {
                    selectCardImage(3);
                } else if (position == 6) {
                    selectCardImage(4);
                }else {
                    // Undoes the offset added in pictureListener. Example: a tap on grid index 2
                    // arrives as 12 and reaches selectHousePicture as 2.
                    selectHousePicture(position -10);
                }
            }

            @Override
            public void onPermissionDenied(Permission[] refusedPermissions) {
                ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
            }
        });
    }


    /**
     * position
     * 1正面
     * 2背面
     * 3银行卡
     * 4产权证
     */
    public void selectCardImage(int position) {
        // The dialog returns the label of the chosen item. "相册" opens the album, and every other
        // choice opens the camera.
        new CheckOutVideoAndImageDialog(ImageIdentifyActivity.this, new CheckOutVideoAndImageDialog.OnItemSelect() {
            @Override
            public void onSelect(String msg) {
                if (msg.equals("相册")) {
                    ImageSelectUtils.selectImages(ImageIdentifyActivity.this, 1, null, new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            // Checks the remaining image quota for the number of files chosen
                            // before anything is uploaded. If the quota is exhausted, a notice
                            // dialog is shown and nothing is uploaded.
                            YjwTools.getCompanyUse(ImageIdentifyActivity.this, result.size(), "surplusImageNum", new YjwTools.GetCompanyUse() {
                                @Override
                                public void onSurplus(CompanyUseNum companyUseNum) {
                                    if (companyUseNum.isCompanyUse()) {
                                        Logger.d("[==================== " + result.size());
                                        // When the album returns more than one image, they are
                                        // uploaded into slots 1, 2, 3 and so on, in result order,
                                        // whatever slot was tapped. A single image goes to the
                                        // tapped slot.
                                        if (result.size() > 1) {
                                            for (int i = 0; i < result.size(); i++) {
                                                // The compressed file is used when the selector
                                                // produced one, and otherwise the original file
                                                // path.
                                                String picPath = result.get(i).isCompressed() ? result.get(i).getCompressPath() : result.get(i).getRealPath();
                                                uploadIdImg(i + 1, picPath);
                                            }
                                        } else {
                                            String picPath = result.get(0).isCompressed() ? result.get(0).getCompressPath() : result.get(0).getRealPath();
                                            if (position == 1) {
                                                uploadIdImg(1, picPath);
                                            } else if (position == 2) {
                                                uploadIdImg(2, picPath);
                                            } else if (position == 3) {
                                                uploadIdImg(3, picPath);
                                            } else if (position == 4) {
                                                uploadIdImg(4, picPath);
                                            }
                                        }
                                    } else {
                                        // Shows the remaining count that getCompanyUse reported,
                                        // with "余量提示" as the dialog title. The dialog's callback
                                        // does nothing.
                                        new TenantDialogTwo(31, (requestCode, isTrue) -> {}, YjwTools.getMseContent("surplusImageNum", companyUseNum.getCompanyNum()), "余量提示").show(getSupportFragmentManager(), "TenantDialogTwo");

                                    }
                                }
                            });
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    // The camera returns a single capture, so only result.get(0) is used, and it
                    // goes to the slot that was tapped.
                    ImageSelectUtils.takeImage(ImageIdentifyActivity.this, null, new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            YjwTools.getCompanyUse(ImageIdentifyActivity.this, result.size(), "surplusImageNum", new YjwTools.GetCompanyUse() {
                                @Override
                                public void onSurplus(CompanyUseNum companyUseNum) {
                                    if (companyUseNum.isCompanyUse()) {
                                        String picPath = result.get(0).isCompressed() ? result.get(0).getCompressPath() : result.get(0).getRealPath();
                                        if (position == 1) {
                                            uploadIdImg(1, picPath);
                                        } else if (position == 2) {
                                            uploadIdImg(2, picPath);
                                        } else if (position == 3) {
                                            uploadIdImg(3, picPath);
                                        } else if (position == 4) {
                                            uploadIdImg(4, picPath);
                                        }
                                    } else {
                                        new TenantDialogTwo(31, (requestCode, isTrue) -> {}, YjwTools.getMseContent("surplusImageNum", companyUseNum.getCompanyNum()), "余量提示").show(getSupportFragmentManager(), "TenantDialogTwo");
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

    /**
     * Uploads one card image and turns the OSS callbacks into IdCardImageEvent types 1 to 4. This
     * way, every UI change happens in setIdImage on the main thread. The slot number travels only
     * in the success event.
     */
    public void uploadIdImg(int position, String compressPath) {
        OssUtils.upLoadImage(ImageIdentifyActivity.this, "", compressPath, new UpLoadImageListener() {
            @Override
            public void onFinish() {
                EventBus.getDefault().post(new IdCardImageEvent(2));
            }

            @Override
            public void onBefore() {
                EventBus.getDefault().post(new IdCardImageEvent(1));
            }

            @Override
            public void onSucceess(String s) {
                Logger.d(" =========证件照片 " + s);
                // Carries the slot and the returned URL. setIdImage stores the URL and, for slots
                // 1, 3 and 4, starts recognition.
                EventBus.getDefault().post(new IdCardImageEvent(3, position, s));

            }

            @Override
            public void onFailed() {
                EventBus.getDefault().post(new IdCardImageEvent(4));
            }
        });
    }

    /**
     * Builds the preview from whichever sides exist, front before back. The start index is
     * position minus 1 when both exist, so a tap on the back opens at index 1; a single side opens
     * at index 0.
     */
    private void zjPreview(int position) {
        List<LocalMedia> imgList = new ArrayList<>();
        LocalMedia image1 = new LocalMedia();
        LocalMedia image2 = new LocalMedia();

        // An empty string marks a missing side, matching the reset done by the delete handlers.
        if (!idCard1.equals("") && !idCard2.equals("")) {
            image1.setPath(idCard1);
            image2.setPath(idCard2);
            image1.setMimeType("image/jpeg");
            image2.setMimeType("image/jpeg");
            imgList.add(image1);
            imgList.add(image2);
        } else if (!idCard1.equals("")) {
            image1.setPath(idCard1);
            image1.setMimeType("image/jpeg");
            imgList.add(image1);
        } else if (!idCard2.equals("")) {
            image2.setPath(idCard2);
            image2.setMimeType("image/jpeg");
            imgList.add(image2);
        }
        MdUtils.getInstance().openPreviewPhoto(ImageIdentifyActivity.this, imgList.size() > 1 ? position - 1 : 0, imgList);
    }

    /**
     * Unregisters so that events posted after the screen is gone are not delivered to a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Handles taps on grid tiles. An empty tile starts a pick for that position, and a filled tile
     * opens a preview of every filled picture.
     */
    HousePictureListener pictureListener = new HousePictureListener() {
        @Override
        public void addPicture(int position, HousePicture item) {
            if (TextUtils.isEmpty(item.getUrl())) {
                // The offset of 10 keeps grid positions from colliding with the card codes 3 to 6
                // inside checkPhonePermissions.
                checkPhonePermissions(position + 10);
            } else {
                List<HousePicture> data = housePictureAdapter.getData();
                List<LocalMedia> localMedia = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    // Skips entries with a null URL, an empty URL, or the literal text "null", so
                    // only real images are previewed.
                    if (data.get(i).getUrl() != null && !data.get(i).getUrl().equals("") && !data.get(i).getUrl().equals("null")) {
                        LocalMedia image1 = new LocalMedia();
                        image1.setPath(housePictureAdapter.getData().get(i).getUrl());
                        image1.setMimeType("image/jpeg");
                        localMedia.add(image1);
                    }
                }
                // The tapped adapter position is used as the start index within this filtered
                // list.
                MdUtils.getInstance().openPreviewPhoto(ImageIdentifyActivity.this, position, localMedia);
            }

        }
    };

    /**
     * The grid position is used as the fragment tag, and it is also carried into whichever picker
     * the user chooses.
     */
    public void selectHousePicture(int position) {
        new AlbumAndCameraSelectDialog(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // Choice 1 opens the camera and choice 2 opens the album. Any other value does
                // nothing.
                if (which == 1) {
                    selectImageForCamera(position);
                } else if (which == 2) {
                    selectImageForAlbum(position);
                }
            }
        }, null).show(getSupportFragmentManager(), position + "");
    }

    /**
     * 相机选择图片
     */
    private void selectImageForCamera(int position) {
        // Compression is switched on, which is why the result handler below reads getCompressPath
        // for each file.
        PictureSelector.create(ImageIdentifyActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(15)
                .isCompress(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        YjwTools.getCompanyUse(ImageIdentifyActivity.this, result.size(), "surplusImageNum", new YjwTools.GetCompanyUse() {
                            @Override
                            public void onSurplus(CompanyUseNum companyUseNum) {
                                if (companyUseNum.isCompanyUse()) {
                                    // The paths keep the selector's order, and that order decides
                                    // which tile each file fills.
                                    List<String> imgList = new ArrayList<>();
                                    for (int i = 0; i < result.size(); i++) {
                                        imgList.add(result.get(i).getCompressPath());
                                    }
                                    uploadHousePicture(position, imgList, 0);
                                } else {
                                    new TenantDialogTwo(31, (requestCode, isTrue) -> {}, YjwTools.getMseContent("surplusImageNum", companyUseNum.getCompanyNum()), "余量提示").show(getSupportFragmentManager(), "TenantDialogTwo");
                                }
                            }
                        });
                    }

                    @Override
                    public void onCancel() {

                    }
                });

    }

    /**
     * 从相册中选择图片
     */
    private void selectImageForAlbum(int position) {
        // Counts the tiles that already have a URL, so the album limit plus the existing pictures
        // stays within 15. Example: with 4 filled tiles, the album allows up to 11 selections.
        int count = 0;
        for (HousePicture housePicture : housePictureAdapter.getData()) {
            if (!TextUtils.isEmpty(housePicture.getUrl())) {
                count += 1;
            }
        }

        PictureSelector.create(ImageIdentifyActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(false)
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(15 - count)
                .isCompress(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        YjwTools.getCompanyUse(ImageIdentifyActivity.this, result.size(), "surplusImageNum", new YjwTools.GetCompanyUse() {
                            @Override
                            public void onSurplus(CompanyUseNum companyUseNum) {
                                if (companyUseNum.isCompanyUse()) {
                                    List<String> imgList = new ArrayList<>();
                                    for (int i = 0; i < result.size(); i++) {
                                        imgList.add(result.get(i).getCompressPath());
                                    }
                                    uploadHousePicture(position, imgList, 0);
                                } else {
                                    new TenantDialogTwo(31, (requestCode, isTrue) -> {}, YjwTools.getMseContent("surplusImageNum", companyUseNum.getCompanyNum()), "余量提示").show(getSupportFragmentManager(), "TenantDialogTwo");
                                }
                            }
                        });

                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Uploads picList one file at a time, starting at index i. Each success starts the next file,
     * with both the grid position and the list index moved on by one.
     */
    public void uploadHousePicture(int position, List<String> picList, int i) {
        File picFile = new File(picList.get(i));
        // The object key is "app/", followed by the current time in milliseconds and the file
        // name. This keeps repeated uploads of the same file from sharing a key.
        OssUtils.upLoadImage(ImageIdentifyActivity.this, "app/" + System.currentTimeMillis() + picFile.getName(), picList.get(i), new UpLoadImageListener() {
            @Override
            public void onFinish() {
                EventBus.getDefault().post(new HousePictureEvent(2));
            }

            @Override
            public void onBefore() {
                EventBus.getDefault().post(new HousePictureEvent(1));
            }

            @Override
            public void onSucceess(String s) {
                Logger.d(s);
                // The success event is posted before the next upload starts. The handler writes
                // the URL at this position and appends the empty tile that the next file will
                // fill.
                EventBus.getDefault().post(new HousePictureEvent(3, position, s));
                if (i + 1 < picList.size()) {
                    uploadHousePicture(position + 1, picList, i + 1);
                }
            }

            @Override
            public void onFailed() {
                // A failed upload only shows a toast. No further call is made, so the remaining
                // files in the batch are not sent.
                EventBus.getDefault().post(new HousePictureEvent(4));
            }
        });
    }


}
