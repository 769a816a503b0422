package com.velvorio.module_all.fragment.tenant;
import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.velvorio.BaseActivity;
import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.activity.ScanIdActivity;
import com.velvorio.listeners.AddTenantParamsListener;
import com.velvorio.listeners.TenantBillConfirmListener;
import com.velvorio.listeners.UpLoadImageListener;
import com.velvorio.module_all.bean.AddTenantSetting;
import com.velvorio.module_all.dialog.CheckOutVideoAndImageDialog;
import com.velvorio.module_all.dialog.PropertyBanksDialog;
import com.velvorio.module_all.dialog.TenantDepositInfoWDialog;
import com.velvorio.module_all.dialog.TenantDialog;
import com.velvorio.module_all.dialog.TenantDialogTwo;
import com.velvorio.module_all.event.BankResultLandlordEvent;
import com.velvorio.module_all.listeners.TenantDepositeInfoFragmentController;
import com.velvorio.module_all.model.AddTenantCollectJjModel;
import com.velvorio.module_zz.model.RecognizeReCertVO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlInter;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GlideUtils;
import com.velvorio.tools.ImageSelectUtils;
import com.velvorio.tools.MdUtils;
import com.velvorio.tools.OssUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.YjwTools;
import com.velvorio.view.AlbumAndCameraSelectDialog;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.orhanobut.logger.Logger;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.Subscribe;

public class TenantDepositeInfoFragment extends BaseFragment implements View.OnClickListener, TenantDepositeInfoFragmentController {

    private AddTenantSetting.DataBean dataDTO;
    private AddTenantParamsListener paramsListener;
    private int businessType;
    private String msgType;
    private Spinner spOrderFwf;
    private TimePickerView startTimePicker;
    private TimePickerView stopTimePicker;
    private OptionsPickerView timeLongPicker;
    private int orderType = -1;
    private boolean isZfb = false;
    private AddTenantCollectJjModel result = null;
    private String idCard1 = "";
    private String idCard2 = "";
    private String idCardId1 = "";
    private String idCardId2 = "";
    private String bankCard1 = "";
    private String bankCardId1 = "";
    private boolean isDanYuan = false;
    private Boolean isShowSave = true;

    private ImageView ivIdCard1, ivIdCard2, ivBankCard1, imgZfb;
    private ImageView ivIdCardDelete1, ivIdCardDelete2, ivBankCardDelete1;
    private EditText etCqbh;
    private TextView tv_bank;
    private EditText et_bank_number;
    private EditText etPropertyName;
    private EditText etDanyuan;
    private List<TextView> danYuanButtons;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.rel_zfb:
                // During a renewal ("租客续约") the Alipay option is locked and cannot be toggled.
                if (msgType.equals("租客续约")) {
                    return;
                }
                if (isZfb) {
                    isZfb = false;
                    GlideUtils.loadCommonImage(getContext(), R.mipmap.icon_unselect_all, imgZfb);
                } else {
                    isZfb = true;
                    GlideUtils.loadCommonImage(getContext(), R.mipmap.icon_select, imgZfb);
                }
                // Switching the Alipay mode resets the entered data, so values made for one mode
                // are never carried into the other.
                clearData();
                break;
            case R.id.iv_id_card:
                checkPhonePermissions(1);
                break;
            case R.id.iv_id_card_1:
                // An empty slot opens the picker; a filled slot opens the preview instead.
                if (TextUtils.isEmpty(idCard1)) {
                    checkPhonePermissions(3);
                } else {
                    zjPreview(1);
                }
                break;
            case R.id.iv_id_card_2:
                if (TextUtils.isEmpty(idCard2)) {
                    checkPhonePermissions(4);
                } else {
                    zjPreview(2);
                }
                break;
            case R.id.iv_id_card_delete_1:
                // Clearing the slot also clears its uploaded image id, so a removed picture is
                // never submitted.
                idCard1 = "";
                ivIdCard1.setImageResource(R.mipmap.icon_add_picture_all);
                ivIdCardDelete1.setVisibility(View.GONE);
                idCardId1 = "";
                break;

            case R.id.iv_id_card_delete_2:
                idCard2 = "";
                ivIdCard2.setImageResource(R.mipmap.icon_add_picture_all);
                ivIdCardDelete2.setVisibility(View.GONE);
                idCardId2 = "";
                break;

            case R.id.iv_bank_card:
                checkPhonePermissions(2);
                break;
            case R.id.iv_bank_card_1:
                // A filled bank card slot previews just its single image at index 0.
                if (TextUtils.isEmpty(bankCard1)) {
                    checkPhonePermissions(5);
                } else {
                    List<LocalMedia> list = new ArrayList<LocalMedia>();
                    LocalMedia media = new LocalMedia();
                    media.setPath(bankCard1);
                    media.setMimeType("image/jpeg");
                    list.add(media);
                    MdUtils.getInstance().openPreviewPhoto(proConText, 0, list);
                }
                break;
            case R.id.iv_bank_card_delete_1:
                // The bank card path and its uploaded id are cleared together for the same reason.
                bankCard1 = "";
                ivBankCard1.setImageResource(R.mipmap.icon_add_picture_all);
                ivBankCardDelete1.setVisibility(View.GONE);
                bankCardId1 = "";
                break;
            case R.id.tv_card_type:
            case R.id.ll_card_type:
                showCardTypes();
                break;
            case R.id.ll_start_time:
                // Start date changes are ignored during a renewal; the start date stays as it was.
                if (!msgType.equals("租客续约")) {
                    startTimePicker.show();
                }
                break;
            case R.id.start_day_1:
                if (!msgType.equals("租客续约")) {
                    setStartDay(0);
                }
                break;
            case R.id.start_day_2:
                if (!msgType.equals("租客续约")) {
                    setStartDay(1);
                }
                break;
            case R.id.start_day_3:
                if (!msgType.equals("租客续约")) {
                    setStartDay(2);
                }
                break;
            case R.id.start_day_4:
                if (!msgType.equals("租客续约")) {
                    setStartDay(3);
                }
                break;
            case R.id.start_day_5:
                if (!msgType.equals("租客续约")) {
                    setStartDay(4);
                }
                break;
            case R.id.start_day_6:
                if (!msgType.equals("租客续约")) {
                    setStartDay(5);
                }
                break;
            case R.id.years_1:
                clickSelectTime(0);
                // In business type 10 or Alipay mode, choosing a lease length also forces the fee
                // spinner to its second entry, index 1.
                if (businessType == 10 || isZfb) {
                    spOrderFwf.setSelection(1);
                }
                break;
            case R.id.years_2:
                clickSelectTime(1);
                if (businessType == 10 || isZfb) {
                    spOrderFwf.setSelection(1);
                }
                break;
            case R.id.years_3:
                clickSelectTime(2);
                if (businessType == 10 || isZfb) {
                    spOrderFwf.setSelection(1);
                }
                break;
            case R.id.years_4:
                clickSelectTime(3);
                if (businessType == 10 || isZfb) {
                    spOrderFwf.setSelection(1);
                }
                break;
            case R.id.pay_type_0:
                clickSelectPayType(0);
                break;
            case R.id.pay_type_1:
                clickSelectPayType(1);
                break;
            case R.id.pay_type_2:
                clickSelectPayType(2);
                break;
            case R.id.pay_type_3:
                clickSelectPayType(3);
                break;
            case R.id.ll_time_long:
                timeLongPicker.show();
                break;
            case R.id.ll_time_stop:
                stopTimePicker.show();
                break;
            case R.id.tv_bank:
            case R.id.ll_bank:
                showBanks();
                break;

            case R.id.iv_deposit_w:
                // Only order types 3 and 2 have an explanation dialog; any other type does
                // nothing.
                if (orderType == 3) {
                    new TenantDepositInfoWDialog(proConText).show(getChildFragmentManager(), "TenantDepositInfoWDialog");
                } else if (orderType == 2) {
                    new TenantDialog(5).show(getChildFragmentManager(), "TenantDialog");
                }

                break;
            case R.id.ll_order:
                showDayDialog();
                break;

            case R.id.order_one_tv:
                clickSelectOrderTime(0);
                break;
            case R.id.order_two_tv:
                clickSelectOrderTime(1);
                break;
            case R.id.order_there_tv:
                clickSelectOrderTime(2);
                break;
            case R.id.order_four_tv:
                clickSelectOrderTime(3);
                break;
            case R.id.tv_next:
                // The next step is reached only when the required fields pass and saving is
                // allowed. The data is posted before the listener moves on to the next page.
                if (checkRequired("") && isShowSave) {
                    eventPostData();
                    paramsListener.oTenantOtherInfoReady();
                }
                break;
            case R.id.tv_before:
                paramsListener.onTenantInfoReady();
                break;
            case R.id.tv_danyuan_1:
                // A quick-pick button fills the unit field and highlights the matching button. The
                // index 0 to 3 corresponds to unit numbers 1 to 4.
                isDanYuan = true;
                etDanyuan.setText("1");
                setlectDanyuan(0);
                break;
            case R.id.tv_danyuan_2:
                isDanYuan = true;
                etDanyuan.setText("2");
                setlectDanyuan(1);
                break;
            case R.id.tv_danyuan_3:
                isDanYuan = true;
                etDanyuan.setText("3");
                setlectDanyuan(2);
                break;
            case R.id.tv_danyuan_4:
                isDanYuan = true;
                etDanyuan.setText("4");
                setlectDanyuan(3);
                break;
            case R.id.ll_pay_type:
                showPayTypeSelect();
                break;
            case R.id.iv_house_book:
                onAddTfSdqPicClickListener.onAddPicClick();
                break;
        }
    }

    /**
     * Highlights only the button at position and resets all the others. A position outside the
     * list leaves every button unhighlighted.
     */
    public void setlectDanyuan(int position) {
        for (int i = 0; i < danYuanButtons.size(); i++) {
            if (position == i) {
                danYuanButtons.get(i).setBackgroundResource(R.drawable.fill_blue_button_4dp);
                danYuanButtons.get(i).setTextColor(Color.parseColor("#ffffff"));
            } else {
                danYuanButtons.get(i).setBackgroundResource(R.drawable.empty_f2f2f2_4dp);
                danYuanButtons.get(i).setTextColor(Color.parseColor("#FF333333"));
            }
        }
    }

    /**
     * Uploads the certificate photo first, then runs recognition on the returned URL. A failed
     * upload shows nothing to the user.
     */
    public void ocrImg(String url) {
        OssUtils.upLoadImage((BaseActivity) getActivity(), "energyPic", url, new UpLoadImageListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSucceess(String img) {
                getHouseInfo(img);
            }

            @Override
            public void onFailed() {
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 获取房屋信息
     */
    private void getHouseInfo(String url) {
        // Builds a JSON body with the single key "imgUrl", the uploaded image's URL, and posts it
        // to the certificate recognition endpoint.
        Map params = new HashMap();
        params.put("imgUrl", url);
        HttpUtils.post(getActivity(), HttpUrlInter.recognizeReCert(), new Gson().toJson(params), new HttpCallBack() {
            @Override
            public void OnSucceess(String s) {
                Logger.d("识别 = " + s);
                RecognizeReCertVO vo = new Gson().fromJson(s, RecognizeReCertVO.class);
                // Any code other than "200" shows the server message and leaves the fields
                // untouched.
                if (!vo.getCode().equals("200")) {
                    ToasterUtils.show(vo.getMessage());
                    return;
                }
                // Missing address or certificate number values are written as empty text,
                // replacing whatever the user had typed.
                if (vo.getData() != null) {
                    etPropertyName.setText(TextUtils.isEmpty(vo.getData().getRealestateAddress()) ? "" : vo.getData().getRealestateAddress());
                    etCqbh.setText(TextUtils.isEmpty(vo.getData().getCertificateNumber()) ? "" : vo.getData().getCertificateNumber());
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

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }
        });
    }

    /**
     * Receives the bank card scan result and overwrites the bank name and account number.
     */
    @Subscribe
    public void getBankCard(BankResultLandlordEvent event) {
        tv_bank.setText(event.getName());
        et_bank_number.setText(event.getNumber());
    }

    /**
     * 选择银行名称
     */

    public void showBanks() {
        // A missing or empty bank list stops here with a message, so the dialog never opens
        // without data.
        if (dataDTO.getBankList() == null || dataDTO.getBankList().isEmpty()) {
            ToasterUtils.show("暂无可选银行");
            return;
        }
        PropertyBanksDialog dialog = new PropertyBanksDialog(bankListener, "请选择银行名称");
        // The dialog is shown before its data is set.
        dialog.show(getFragmentManager(), "PropertyBanksDialog");
        // With no bank chosen, the first bank is preselected. Otherwise the first bank whose name
        // contains the current text is preselected; if none matches, no selection is passed.
        if (tv_bank.getText().toString().equals("")) {
            dialog.setData(dataDTO.getBankList(), 0);
        } else {
            for (int i = 0; i < dataDTO.getBankList().size(); i++) {
                if (dataDTO.getBankList().get(i).name.contains(tv_bank.getText().toString().trim())) {
                    dialog.setData(dataDTO.getBankList(), i);
                    break;
                }

            }
        }
    }


    /**
     * 展示证件预览
     */
    private void zjPreview(int position) {
        // Builds the preview list from whichever ID images exist, front first. The position of 1
        // or 2 becomes the start index of 0 or 1 in that list.
        List<LocalMedia> list = new ArrayList<LocalMedia>();
        LocalMedia media = new LocalMedia();
        LocalMedia media1 = new LocalMedia();
        if (!idCard1.equals("") && !idCard2.equals("")) {
            media.setPath(idCard1);
            media1.setPath(idCard2);
            media.setMimeType("image/jpeg");
            media1.setMimeType("image/jpeg");
            list.add(media);
            list.add(media1);
        } else if (!idCard1.equals("")) {
            media.setPath(idCard1);
            media.setMimeType("image/jpeg");
            list.add(media);
        } else if (!idCard2.equals("")) {
            media1.setPath(idCard2);
            media1.setMimeType("image/jpeg");
            list.add(media1);
        }

        // The start index is position minus one, so position 2 opens on the second image when both
        // exist.
        MdUtils.getInstance().openPreviewPhoto(proConText, position - 1, list);
    }


    /**
     * 验证相机和存储权限
     */
    public void checkPhonePermissions(int act) {
        // Camera and both storage permissions must all be granted before any picker or scanner
        // opens. The act code picks what runs next: 1 and 6 scan an ID card, 2 scans a bank card,
        // 3, 4 and 5 pick an image for slot 1, 2 or 3, and any other value opens the house picture
        // chooser at act minus 10, so act 12 gives position 2.
        SoulPermission.getInstance().checkAndRequestPermissions(
                Permissions.build(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        if (act == 1) {
                            scanIdCard();
                        } else if (act == 2) {
                            scanBankCard();
                        } else if (act == 3) {
                            selectCardImage(1);
                        } else if (act == 4) {
                            selectCardImage(2);
                        } else if (act == 5) {
                            selectCardImage(3);
                        } else if (act == 6) {
                            scanIdCard();
                        } else {
                            // Any act not listed above lands here, so house picture codes must be
                            // 10 plus the position, and no other code may reach this branch by
                            // accident.
                            selectHousePicture(act - 10);
                        }
                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                        ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                    }
                });
    }


    /**
     * 选择照片
     */
    public void selectHousePicture(int position) {
        // In the chooser, which equals 1 for the camera and 2 for the album; any other value does
        // nothing. The position doubles as the dialog tag.
        new AlbumAndCameraSelectDialog(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 1) {
                    // 拍照
                    selectImageForCamera(position);
                } else if (which == 2) {
                    // 相册
                    selectImageForAlbum(position);
                }
            }
        }, null).show(getChildFragmentManager(), position + "");
    }


    public void scanBankCard() {
        // Mode 1 with location "tenant_landlord" identifies a bank card scan. The result comes
        // back through BankResultLandlordEvent.
        Intent intent = new Intent(proConText, ScanIdActivity.class);
        intent.putExtra("mode", 1);
        intent.putExtra("location", "tenant_landlord");
        startActivity(intent);
    }

    public void selectCardImage(int position) {
        new CheckOutVideoAndImageDialog(getActivity(), new TenantBillConfirmListener() {
            @Override
            public void confirm(String msg) {
                if (msg.equals("相册")) {
                    // At most two images can be picked from the album only while both ID slots are
                    // empty. The bank card slot (position 3), or an ID slot when the other one is
                    // filled, allows just one.
                    int maxNum = 2;
                    if (position == 3) {
                        maxNum = 1;
                    } else {
                        if (!TextUtils.isEmpty(idCard1)) {
                            maxNum = 1;
                        } else if (!TextUtils.isEmpty(idCard2)) {
                            maxNum = 1;
                        }
                    }
                    ImageSelectUtils.selectImages(getActivity(), maxNum, null, new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            // The quota check counts every image picked, so two images use up two
                            // units of "surplusImageNum". When the quota is not available, nothing
                            // is uploaded and a remaining-quota dialog is shown instead.
                            YjwTools.getCompanyUse(getActivity(), result.size(), "surplusImageNum", resultUseCompanyBean -> {
                                            if (resultUseCompanyBean.isCompanyUse()) {
                                                Logger.d("[====================" + " " + result.size());
                                                // When two images come back, they fill the slots in
                                                // picking order, first into slot 1 and second into
                                                // slot 2, no matter which slot was tapped.
                                                if (result.size()>1) {
                                                    for (int i = 0; i < result.size(); i++) {
                                                        String path = "";
                                                        // The compressed file is used when the picker
                                                        // produced one; otherwise the original file path is
                                                        // uploaded.
                                                        if (result.get(i).isCompressed()) {
                                                            path = result.get(i).getCompressPath();
                                                        } else {
                                                            path = result.get(i).getRealPath();
                                                        }
                                                        uploadIdImg(i+1, path);
                                                    }
                                                } else {
                                                    String path = "";
                                                    if (result.get(0).isCompressed()) {
                                                        path = result.get(0).getCompressPath();
                                                    } else {
                                                        path = result.get(0).getRealPath();
                                                    }
                                                    // A single image goes to the slot that was tapped; 3
                                                    // is the bank card slot.
                                                    if (position == 1) {
                                                        uploadIdImg(1,path);
                                                    } else if (position == 2){
                                                        uploadIdImg(2,path);
                                                    } else {
                                                        uploadIdImg(3,path);
                                                    }
                                                }
                                            } else {
                                                new TenantDialogTwo(31, (type, state) -> state, YjwTools.getMseContent("surplusImageNum", resultUseCompanyBean.getCompanyNum()), "余量提示").show(getChildFragmentManager(), "TenantDialogTwo");
                                            }
                                    }
                            );
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                } else {
                    ImageSelectUtils.takeImage(getActivity(), null, new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            // Camera capture always returns one image, so only the first entry is
                            // read.
                            YjwTools.getCompanyUse(getActivity(), result.size(), "surplusImageNum", resultUseCompanyBean -> {
                                            if (resultUseCompanyBean.isCompanyUse()) {
                                                String path = "";
                                                if (result.get(0).isCompressed()) {
                                                    path = result.get(0).getCompressPath();
                                                } else {
                                                    path = result.get(0).getRealPath();
                                                }
                                                if (position == 1) {
                                                    uploadIdImg(1,path);
                                                } else if (position == 2){
                                                    uploadIdImg(2,path);
                                                } else {
                                                    uploadIdImg(3,path);
                                                }
                                            } else {
                                                new TenantDialogTwo(31, (type, state) -> state, YjwTools.getMseContent("surplusImageNum", resultUseCompanyBean.getCompanyNum()), "余量提示").show(getChildFragmentManager(), "TenantDialogTwo");
                                            }
                                    }
                            );
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }
            }
        }).show(getChildFragmentManager(), "CheckOutVideoAndImageDialog");
    }
}
