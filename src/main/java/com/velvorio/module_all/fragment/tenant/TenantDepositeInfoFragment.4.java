package com.velvorio.module_all.fragment.tenant;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.velvorio.BaseActivity;
import com.velvorio.BaseFragment;
import com.velvorio.listeners.UpLoadImageListener;
import com.velvorio.module_all.adapter.HousePictureAdapter;
import com.velvorio.module_all.bean.AddTenantSetting;
import com.velvorio.module_all.dialog.TenantDialogTwo;
import com.velvorio.module_all.event.AddTenantHousePictureEvent;
import com.velvorio.module_all.listeners.TenantDepositeInfoFragmentController;
import com.velvorio.module_all.model.AddTenantCollectJjModel;
import com.velvorio.module_zz.model.CardType;
import com.velvorio.module_zz.model.HousePicture;
import com.velvorio.tools.GlideEngine;
import com.velvorio.tools.GlideUtils;
import com.velvorio.tools.OssUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.YjwTools;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TenantDepositeInfoFragment extends BaseFragment implements View.OnClickListener, TenantDepositeInfoFragmentController {
    //图片相关参数
    private ImageView ivBankCard1,ivBankCardDelete1;
    private ImageView ivIdCard1,ivIdCardDelete1,ivIdCard2,ivIdCardDelete2;
    private HousePictureAdapter housePictureAdapter;
    private String idCard1 = "";
    private String idCard2 = "";
    private String bankCard1 = "";

    private String idCardId1 = "";
    private String idCardId2 = "";
    private String bankCardId1 = "";

    private String mCurrentbankAbbreviation;
    private int businessType;

    private AddTenantSetting.DataBean dataDTO;
    private CardType card;
    private AddTenantCollectJjModel result = null;
    private List<CardType> cardTypes = new ArrayList<>();

    // 图片上传回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setHousePicture(AddTenantHousePictureEvent event) {
        if (event.getType() == 1) {
            showProgressDialog();
        } else if (event.getType() == 2) {
            removeProgressDialog();
        } else if (event.getType() == 3) {
            // Clearing id and imgId marks the slot as a new upload rather than a picture loaded
            // from the server.
            housePictureAdapter.getData().get(event.getPosition()).setUrl(event.getUrl());
            housePictureAdapter.getData().get(event.getPosition()).setId(null);
            housePictureAdapter.getData().get(event.getPosition()).setImgId(null);
            // Keeps one empty slot after each upload until the list holds 16 entries, and no more
            // is added after that.
            if (housePictureAdapter.getData().size()<16){
                housePictureAdapter.getData().add(new HousePicture());
            }
            housePictureAdapter.notifyDataSetChanged();
        } else if (event.getType() == 4) {
            ToasterUtils.show("上传图片失败");
        }
    }

    /**
     * The gallery allows at most 16 minus the slots that already have a URL, e.g. 5 filled slots
     * leave 11 to pick.
     */
    private void selectImageForAlbum(int position) {
        int i = 0;
        for (HousePicture housePicture : housePictureAdapter.getData()) {
            if (!TextUtils.isEmpty(housePicture.getUrl())) {
                i++;
            }
        }
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(false)
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(16 - i)//最大图片选择数量
                .isCompress(true)//压缩
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Uploads start only after the usage check for "surplusImageNum" passes
                        // for this many images. Otherwise a dialog shows the remaining quota and
                        // nothing is uploaded.
                        YjwTools.getCompanyUse(getContext(), result.size(), "surplusImageNum", companyUse -> {
                            if (companyUse.isCompanyUse()) {
                                List<String> files = new ArrayList<>();
                                for (int i = 0; i < result.size(); i++) {
                                    // The compressed path is used, which relies on
                                    // isCompress(true) above.
                                    files.add(result.get(i).getCompressPath());
                                }
                                uploadHousePicture(position, files, 0);
                            } else {
                                new TenantDialogTwo(31, (type, state) -> state, YjwTools.getMseContent("surplusImageNum", companyUse.getCompanyNum()), "余量提示").show(getChildFragmentManager(), "TenantDialogTwo");
                            }
                        });
                    }
                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * The camera path does not subtract filled slots, unlike the gallery path.
     */
    private void selectImageForCamera(int position) {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(16)//最大图片选择数量
                .isCompress(true)//压缩
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        YjwTools.getCompanyUse(getContext(), result.size(), "surplusImageNum", companyUse -> {
                            if (companyUse.isCompanyUse()) {
                                List<String> files = new ArrayList<>();
                                for (int i = 0; i < result.size(); i++) {
                                    files.add(result.get(i).getCompressPath());
                                }
                                uploadHousePicture(position, files, 0);
                            } else {
                                new TenantDialogTwo(31, (type, state) -> state, YjwTools.getMseContent("surplusImageNum", companyUse.getCompanyNum()), "余量提示").show(getChildFragmentManager(), "TenantDialogTwo");
                            }
                        });
                    }
                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Uploads files one at a time from addIndex, each to the next slot (position+1 per file). The
     * next upload starts only after the previous one succeeds, so a failure stops the rest of the
     * batch.
     */
    public void uploadHousePicture(int position, List<String> files, int addIndex) {
        File file = new File(files.get(addIndex));
        // The object key is "app/" plus the current millis plus the file name, so two picks of the
        // same file get different keys.
        OssUtils.upLoadImage((BaseActivity) getActivity(), "app/" + System.currentTimeMillis() + file.getName(), files.get(addIndex),
                new UpLoadImageListener() {
                    @Override
                    public void onFinish() {
                        EventBus.getDefault().post(new AddTenantHousePictureEvent(2));
                    }

                    @Override
                    public void onBefore() {
                        EventBus.getDefault().post(new AddTenantHousePictureEvent(1));
                    }

                    @Override
                    public void onSucceess(String url) {
                        Logger.d(url);
                        EventBus.getDefault().post(new AddTenantHousePictureEvent(3, position, url));
                        if (addIndex+1<files.size()){
                            // Recursion walks the list: with 3 files from slot 2, uploads go to
                            // slots 2, 3 and 4 in that order.
                            uploadHousePicture(position+1,files,addIndex+1);
                        }
                    }

                    @Override
                    public void onFailed() {
                        EventBus.getDefault().post(new AddTenantHousePictureEvent(4));
                    }
                });
    }


    /**
     * Disables every view under the group, recursing into nested groups. Listeners stay attached;
     * only the enabled state changes.
     */
    private void removeClickListeners(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childView = viewGroup.getChildAt(i);
            childView.setEnabled(false);
            if (childView instanceof ViewGroup) {
                removeClickListeners((ViewGroup) childView);
            }
        }
    }

    /**
     * Reverses removeClickListeners by enabling every descendant view.
     */
    private void addClickListeners(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childView = viewGroup.getChildAt(i);
            childView.setEnabled(true);
            if (childView instanceof ViewGroup) {
                addClickListeners((ViewGroup) childView);
            }
        }
    }

    private EditText etPropertyName, etCqbh, etDanyuan;
    private EditText etLandlordAddress, etSkName, etPhone, etCard, etName, etBankOpen, et_bank_number;
    private TextView tv_bank, tvCardType;

    /**
     * Fills the landlord and house fields only for businessType 10 or 12, and only for the parts
     * of dataDTO that are not null.
     */
    private void setFdInfoData() {

        if ((businessType == 12 || businessType == 10) && dataDTO.getLandlordInfo() != null) {
            for (CardType cardType : cardTypes) {
                // With no stored ID type the first card type is selected on every pass, and the
                // loop never breaks. This needs cardTypes to be non-empty.
                if (dataDTO.getLandlordInfo().getLandlordIdType() == null) {
                    cardTypeOnSelectListener.selected(cardTypes.get(0));
                    continue;
                }
                // Throws NumberFormatException if the stored ID type is not numeric.
                if (cardType.getType() == Integer.parseInt(dataDTO.getLandlordInfo().getLandlordIdType())) {
                    this.card = cardType;
                    tvCardType.setText(cardType.getName());
                    break;
                }
            }

            // Null or empty values become "" so no field shows a null.
            etName.setText(TextUtils.isEmpty(dataDTO.getLandlordInfo().getLandlordName()) ? "" : dataDTO.getLandlordInfo().getLandlordName());
            etCard.setText(TextUtils.isEmpty(dataDTO.getLandlordInfo().getLandlordIdCard()) ? "" : dataDTO.getLandlordInfo().getLandlordIdCard());
            etLandlordAddress.setText(TextUtils.isEmpty(dataDTO.getLandlordInfo().getLandlordMailAddress()) ? "" : dataDTO.getLandlordInfo().getLandlordMailAddress());
            etPhone.setText(TextUtils.isEmpty(dataDTO.getLandlordInfo().getLandlordPhone()) ? "" : dataDTO.getLandlordInfo().getLandlordPhone());
            mCurrentbankAbbreviation = dataDTO.getLandlordInfo().getLandlordBankAbbr();
            tv_bank.setText(TextUtils.isEmpty(dataDTO.getLandlordInfo().getLandlordTransferBank()) ? "" : dataDTO.getLandlordInfo().getLandlordTransferBank());
            etBankOpen.setText(TextUtils.isEmpty(dataDTO.getLandlordInfo().getLandlordBankDeposit()) ? "" : dataDTO.getLandlordInfo().getLandlordBankDeposit());
            et_bank_number.setText(TextUtils.isEmpty(dataDTO.getLandlordInfo().getLandlordAccountNumber()) ? "" : dataDTO.getLandlordInfo().getLandlordAccountNumber());
            etSkName.setText(TextUtils.isEmpty(dataDTO.getLandlordInfo().getLandlordTransferName()) ? "" : dataDTO.getLandlordInfo().getLandlordTransferName());

            // Slot 1 is filled only when the first entry has a URL. Slot 2 is filled only when a
            // second entry exists and has a URL. A missing id is stored as "" so the picture
            // counts as having no server id.
            if (dataDTO.getLandlordInfo().getIdCardImgList() != null && !dataDTO.getLandlordInfo().getIdCardImgList().isEmpty()) {
                //第一张图片
                if (!TextUtils.isEmpty(dataDTO.getLandlordInfo().getIdCardImgList().get(0).getPictureUrl())) {
                    idCard1 = dataDTO.getLandlordInfo().getIdCardImgList().get(0).getPictureUrl();
                    GlideUtils.loadCommonImage(getActivity(), idCard1, ivIdCard1);
                    if (!TextUtils.isEmpty(dataDTO.getLandlordInfo().getIdCardImgList().get(0).getId())) {
                        idCardId1 = dataDTO.getLandlordInfo().getIdCardImgList().get(0).getId();
                    } else {
                        idCardId1 = "";
                    }
                    ivIdCardDelete1.setVisibility(View.VISIBLE);
                }
                //第二张图片
                if (dataDTO.getLandlordInfo().getIdCardImgList().size() >= 2 && !TextUtils.isEmpty(dataDTO.getLandlordInfo().getIdCardImgList().get(1).getPictureUrl())) {
                    idCard2 = dataDTO.getLandlordInfo().getIdCardImgList().get(1).getPictureUrl();
                    GlideUtils.loadCommonImage(getActivity(), idCard2, ivIdCard2);
                    if (!TextUtils.isEmpty(dataDTO.getLandlordInfo().getIdCardImgList().get(1).getId())) {
                        idCardId2 = dataDTO.getLandlordInfo().getIdCardImgList().get(1).getId();
                    } else {
                        idCardId2 = "";
                    }
                    ivIdCardDelete2.setVisibility(View.VISIBLE);
                }
            }
            //银行卡
            if (dataDTO.getLandlordInfo().getBankImgList() != null && !dataDTO.getLandlordInfo().getBankImgList().isEmpty() && !TextUtils.isEmpty(dataDTO.getLandlordInfo().getBankImgList().get(0).getPictureUrl())) {
                bankCard1 = dataDTO.getLandlordInfo().getBankImgList().get(0).getPictureUrl();
                GlideUtils.loadCommonImage(getActivity(), bankCard1, ivBankCard1);
                if (!TextUtils.isEmpty(dataDTO.getLandlordInfo().getBankImgList().get(0).getId())) {
                    bankCardId1 = dataDTO.getLandlordInfo().getBankImgList().get(0).getId();
                } else {
                    bankCardId1 = "";
                }
                ivBankCardDelete1.setVisibility(View.VISIBLE);
            }


            // Mirrors the name into the payee name field on every edit, so a typed payee name is
            // replaced whenever the name changes. The watcher is added after the fields are
            // filled, so the initial setText does not overwrite the stored payee name.
            etName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        etSkName.setText(s.toString());
                    } else {
                        etSkName.setText("");
                    }
                }
            });


        }
        if ((businessType == 12 || businessType == 10) && dataDTO.getHouseInfo() != null) {
            etPropertyName.setText(dataDTO.getHouseInfo().getRealEstateAddress());
            etCqbh.setText(dataDTO.getHouseInfo().getCertificateNo());
            etDanyuan.setText(dataDTO.getHouseInfo().getUnitName());

            if (dataDTO.getHouseInfo().getPropertyImgList() != null && !dataDTO.getHouseInfo().getPropertyImgList().isEmpty()) {
                List<HousePicture> housePictures = new ArrayList<>();
                // Each server picture becomes a slot of type 3, keeping its server id when it has
                // one.
                for (int i = 0; i < dataDTO.getHouseInfo().getPropertyImgList().size(); i++) {
                    HousePicture housePicture = new HousePicture();
                    housePicture.setType(3);
                    housePicture.setUrl(dataDTO.getHouseInfo().getPropertyImgList().get(i).getPictureUrl());
                    if (dataDTO.getHouseInfo().getPropertyImgList().get(i).getId() != null) {
                        housePicture.setId(dataDTO.getHouseInfo().getPropertyImgList().get(i).getId());
                    }
                    housePictures.add(housePicture);
                }
                housePictureAdapter.setData(housePictures);
                // Adds a trailing empty slot so a new picture can be added. This is not checked
                // against the 16-slot limit.
                housePictureAdapter.addData(new HousePicture());
            }

        }
    }

}
