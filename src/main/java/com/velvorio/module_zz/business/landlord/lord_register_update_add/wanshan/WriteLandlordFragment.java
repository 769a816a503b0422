/*
 * Drives a landlord-details form step. It shows the landlord's identity and contact fields
 * read-only and lets the user fill in any payee name, account number and bank that are still
 * blank. It also collects front and back ID images plus property-certificate pictures. Picking an
 * image runs a runtime-permission check, a gallery-or-camera dialog and a quota check, then an OSS
 * upload whose progress and result come back as EventBus events handled on the main thread. Those
 * handlers store the uploaded URLs in fields and in the picture adapter, which returnParams and
 * returnParamss read when the host asks for the form data. The fragment is its own controller, and
 * its editor object and params listener must be supplied before the view is built.
 */
package com.velvorio.module_zz.business.landlord.lord_register_update_add.wanshan;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseActivity;
import com.velvorio.BaseFragment;
import com.velvorio.R;
import com.velvorio.activity.ScanIdActivity;
import com.velvorio.listeners.HousePictureListener;
import com.velvorio.listeners.TenantBillConfirmListener;
import com.velvorio.listeners.UpLoadImageListener;
import com.velvorio.listeners.WriteLandlordParamsListener;
import com.velvorio.module_all.adapter.HousePictureAdapter;
import com.velvorio.module_all.dialog.CheckOutVideoAndImageDialog;
import com.velvorio.module_all.dialog.TenantDialogTwo;
import com.velvorio.module_all.event.BankResultEvent;
import com.velvorio.module_all.event.HousePictureEvent;
import com.velvorio.module_all.event.IdCardImageEvent;
import com.velvorio.module_all.listeners.WriteLandlordFragmentController;
import com.velvorio.module_zz.model.AddHousingPictureDTO;
import com.velvorio.module_zz.model.AddHousingPictureVO;
import com.velvorio.module_zz.model.CardType;
import com.velvorio.module_zz.model.HousePicture;
import com.velvorio.module_zz.model.LandlordDetail;
import com.velvorio.module_zz.model.LandlordInfoParam;
import com.velvorio.module_zz.model.StringModel;
import com.velvorio.module_zz.model.WholeEditorVO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GlideUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ImageSelectUtils;
import com.velvorio.tools.MdUtils;
import com.velvorio.tools.OssUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.YjwTools;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lzy.okgo.model.HttpParams;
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

/**
 * @Description： 该功能为:  完善房东资料
 */
public class WriteLandlordFragment extends BaseFragment implements View.OnClickListener, WriteLandlordFragmentController {

    private LinearLayout llCardType;
    private TextView tvCardType;
    private EditText etPhone;
    private EditText etName;
    private EditText etCard;
    private EditText etReceiveName;
    private EditText etReceiveNumber;
    private EditText etBankName;
    private ImageView ivIdCard;
    private ImageView ivBankCard;
    private ImageView ivIdCard1;
    private TextView zhengmian;
    private TextView fanmian;
    private ImageView ivIdCardDelete1;
    private ImageView ivIdCard2;
    private ImageView ivIdCardDelete2;
    private RecyclerView rvFangchanzheng;
    private TextView tvBefore;
    private TextView tvNext;
    private HousePictureAdapter housePictureAdapter;
    /**
     * Supplies the stored landlord detail and receives next/back clicks. It is dereferenced in
     * initData, uploadIdImg and onClick without null checks, so it must be set through newInstance
     * or setParamsListener.
     */
    private WriteLandlordParamsListener paramsListener;
    private WriteLandlordFragmentController conttroller;
    private List<CardType> cardTypes;
    private CardType card;

    /**
     * URLs of the front (idCard1) and back (idCard2) ID images, whether uploaded or preloaded. An
     * empty string means the slot has no image, and the checks in this class test for emptiness
     * rather than null.
     */
    private String idCard1 = "";
    private String idCard2 = "";
    /**
     * Server image ids of ID pictures loaded from the editor detail. returnParamss attaches them
     * to a newly uploaded image for the same slot.
     */
    private String idCardId1 = "";
    private String idCardId2 = "";
    private boolean connected = false;
    private long nameMillions = 0;
    /**
     * Rebuilt on each returnParamss call and holds only newly uploaded property pictures.
     */
    List<AddHousingPictureDTO> tenantsPics2 = null;
    /**
     * xs counts successful property uploads in the current batch and currPd holds the batch size.
     * setHousePicture tidies and redraws the grid only when they become equal, then resets xs.
     */
    private int xs = 0,currPd=0;

    private WholeEditorVO editorVO;

    public void setParamsListener(WriteLandlordParamsListener paramsListener) {
        this.paramsListener = paramsListener;
    }

    public void setEditorVO(WholeEditorVO detail) {
        this.editorVO = detail;
    }

    /**
     * Leaves editorVO unset, yet initView reads editorVO without a null check, so setEditorVO must
     * be called before the view is created.
     */
    public static WriteLandlordFragment newInstance(WriteLandlordParamsListener paramsListener) {
        WriteLandlordFragment fragment = new WriteLandlordFragment();
        fragment.setParamsListener(paramsListener);
        return fragment;
    }

    public static WriteLandlordFragment newInstance(WholeEditorVO detail, WriteLandlordParamsListener paramsListener) {
        WriteLandlordFragment fragment = new WriteLandlordFragment();
        fragment.setEditorVO(detail);
        fragment.setParamsListener(paramsListener);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_landlord_info;
    }

    @Override
    protected void initView() {

        // The fragment acts as its own controller, so every later conttroller call in this class
        // lands on a method of this same object. It must be assigned before the initData call
        // further down runs.
        conttroller = this;

        // Registering here lets the upload and bank-scan subscribers below receive events once the
        // views exist.
        EventBus.getDefault().register(this);

        tvCardType = findViewById(R.id.tv_card_type);
        etPhone = findViewById(R.id.et_phone);
        etName = findViewById(R.id.et_name);
        llCardType = findViewById(R.id.ll_card_type);
        etCard = findViewById(R.id.et_card);
        etReceiveName = findViewById(R.id.et_receive_name);
        etReceiveNumber = findViewById(R.id.et_receive_number);
        etBankName = findViewById(R.id.et_bank_name);
        ivIdCard = findViewById(R.id.iv_id_card);
        ivBankCard = findViewById(R.id.iv_bank_card);
        ivIdCard1 = findViewById(R.id.iv_id_card_1);
        zhengmian = findViewById(R.id.zhengmian);
        fanmian = findViewById(R.id.fanmian);
        ivIdCardDelete1 = findViewById(R.id.iv_id_card_delete_1);
        ivIdCard2 = findViewById(R.id.iv_id_card_2);
        ivIdCardDelete2 = findViewById(R.id.iv_id_card_delete_2);
        rvFangchanzheng = findViewById(R.id.rv_fangchanzheng);
        tvBefore = findViewById(R.id.tv_before);
        tvNext = findViewById(R.id.tv_next);
        ivIdCardDelete1.setOnClickListener(this);
        ivIdCardDelete2.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        tvBefore.setOnClickListener(this);

        // The adapter starts empty and gets one blank HousePicture that serves as the add slot.
        // setHousePicture keeps that blank entry at the end of the list.
        housePictureAdapter = new HousePictureAdapter(new ArrayList<>(), proConText, R.layout.adapter_house_picture, pictureListener);
        rvFangchanzheng.setLayoutManager(new GridLayoutManager(proConText, 4));
        rvFangchanzheng.setAdapter(housePictureAdapter);
        housePictureAdapter.setMaxNum(16);
        housePictureAdapter.addData(new HousePicture());

        // Fills the read-only and payee fields from the params listener before the editor images
        // are applied below.
        conttroller.initData();

        // Only entries with pictureType 3 are treated as ID images. serialNumber 0 fills the front
        // slot and 1 the back slot, and when several entries match the same slot the last one
        // wins. Delete icons stay hidden for preloaded images, and tapping a filled slot opens the
        // preview instead of the picker.
        if (editorVO.getDetail().getIdcardImg() != null && editorVO.getDetail().getIdcardImg().size() > 0) {
            for (int i = 0; i < editorVO.getDetail().getIdcardImg().size(); i++) {
                if (editorVO.getDetail().getIdcardImg().get(i).getPictureType() == 3 && editorVO.getDetail().getIdcardImg().get(i).getSerialNumber() == 0) {
                    idCard1 = editorVO.getDetail().getIdcardImg().get(i).getPictureUrl();
                    idCardId1 = editorVO.getDetail().getIdcardImg().get(i).getImgId();
                }
                if (editorVO.getDetail().getIdcardImg().get(i).getPictureType() == 3 && editorVO.getDetail().getIdcardImg().get(i).getSerialNumber() == 1) {
                    idCard2 = editorVO.getDetail().getIdcardImg().get(i).getPictureUrl();
                    idCardId2 = editorVO.getDetail().getIdcardImg().get(i).getImgId();
                }
            }
            if (!TextUtils.isEmpty(idCard1)) {
                GlideUtils.loadCommonImage(proConText, idCard1, ivIdCard1);
                ivIdCardDelete1.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(idCard2)) {
                GlideUtils.loadCommonImage(proConText, idCard2, ivIdCard2);
                ivIdCardDelete2.setVisibility(View.GONE);
            }
        }

        // When the editor already has property images, the blank add slot is dropped, each image
        // is added with type 0, and the adapter is told to hide the X. addPicture then ignores
        // taps, and returnParamss skips type 0 entries, so these images are not sent back.
        if (editorVO.getDetail().getPropertyImg() != null && editorVO.getDetail().getPropertyImg().size() > 0) {
            housePictureAdapter.getData().clear();
            List<HousePicture> data = new ArrayList<>();
            for (int i = 0; i < editorVO.getDetail().getPropertyImg().size(); i++) {
                HousePicture housePicture = new HousePicture();
                housePicture.setUrl(editorVO.getDetail().getPropertyImg().get(i).getPictureUrl());
                housePicture.setType(0);
                housePicture.setShowRequired(false);
                data.add(housePicture);
            }
            housePictureAdapter.setIsHideX(true);
            housePictureAdapter.addData(data);
        }

        // Click handlers are attached only after idCard1 and idCard2 may have been filled from the
        // editor, because the handlers branch on those values.
        click();

    }

    private void click() {

        // Starts a permission check with act 2, which ends in scanBankCard. initData disables this
        // button when an account number is already known.
        ivBankCard.setOnClickListener(v -> {
            conttroller.checkPhonePermissions(2);
        });

        ivIdCard1.setOnClickListener(v -> {
            // An empty slot opens the picker (act 3 for the front, act 4 for the back); a filled
            // slot opens the preview at that slot.
            if (TextUtils.isEmpty(idCard1)) {
                checkPhonePermissions(3);
            } else {
                zjPreview(1);
            }
        });
        ivIdCard2.setOnClickListener(v -> {
            if (TextUtils.isEmpty(idCard2)) {
                checkPhonePermissions(4);
            } else {
                zjPreview(2);
            }
        });
    }

    /**
     * Callback used by uploadHousePicture2 to hand the uploaded URL straight to the caller instead
     * of posting an upload-success event.
     */
    public interface CallHouse {
        void ok(String path);
    }

    //act 1:扫描身份证 2:扫描银行卡 3、4:证件照片（正面，反面） 其余:房产证照片
    @Override
    public void checkPhonePermissions(int act) {
        // Requests camera and storage permissions, then dispatches on act. Values from 5 up are
        // property-picture slots offset by 5: addPicture passes 5 + position, so tapping slot 2
        // sends act 7 and selectHousePicture receives 2. If any permission is refused, only a
        // toast is shown and nothing else runs.
        SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), new CheckRequestPermissionsListener() {
            @Override
            public void onAllPermissionOk(Permission[] allPermissions) {
                if (act == 1) {
                    conttroller.scanIdCard();
                } else if (act == 2) {
                    conttroller.scanBankCard();
                } else if (act == 3) {
                    conttroller.selectCardImage(1);
                } else if (act == 4) {
                    conttroller.selectCardImage(2);
                } else {
                    conttroller.selectHousePicture(act - 5);
                }
            }

            @Override
            public void onPermissionDenied(Permission[] refusedPermissions) {
                ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
            }
        });
    }

    @Override
    public void initData() {
        // Card type, name, card number and phone are always shown grey and disabled. The payee
        // fields are editable only when their stored value is empty, and that enabled state also
        // decides whether returnParams includes them.
        LandlordDetail detail = paramsListener.getDetail();
        tvCardType.setText(detail.getCardTypeName());
        tvCardType.setTextColor(Color.parseColor("#A3ADAB"));
        etName.setText(detail.getHousingName());
        etName.setTextColor(Color.parseColor("#A3ADAB"));
        etName.setEnabled(false);
        etCard.setText(detail.getHousingCard());
        etCard.setTextColor(Color.parseColor("#A3ADAB"));
        etCard.setEnabled(false);

        etPhone.setText(detail.getHousingPhone());
        etPhone.setTextColor(Color.parseColor("#A3ADAB"));
        etPhone.setEnabled(false);

        etReceiveName.setText(TextUtils.isEmpty(detail.getTransferAccounts()) ? "" : detail.getTransferAccounts());
        etReceiveName.setEnabled(TextUtils.isEmpty(detail.getTransferAccounts()));
        etReceiveName.setTextColor(Color.parseColor(TextUtils.isEmpty(detail.getTransferAccounts()) ? "#00332E" : "#A3ADAB"));

        // A known account number has its spaces removed. It also disables the bank card scan
        // button, so a scan cannot replace it.
        if (TextUtils.isEmpty(detail.getAccountNumber())) {
            etReceiveNumber.setText("");
        } else {
            ivBankCard.setEnabled(false);
            etReceiveNumber.setText(detail.getAccountNumber().replace(" ", ""));
        }
        etReceiveNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        etReceiveNumber.setEnabled(TextUtils.isEmpty(detail.getAccountNumber()));
        etReceiveNumber.setTextColor(Color.parseColor(TextUtils.isEmpty(detail.getAccountNumber()) ? "#00332E" : "#A3ADAB"));

        etBankName.setText(!TextUtils.isEmpty(detail.getTransferBank()) ? detail.getTransferBank() : "");
        etBankName.setEnabled(TextUtils.isEmpty(detail.getTransferBank()));
        etBankName.setTextColor(Color.parseColor(TextUtils.isEmpty(detail.getTransferBank()) ? "#00332E" : "#A3ADAB"));

        zhengmian.setTextColor(Color.parseColor("#D7E2E1"));
        fanmian.setTextColor(Color.parseColor("#D7E2E1"));

        etReceiveNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change that leaves at least 6 characters triggers a bank lookup. Typing a
                // 16-digit number one digit at a time fires 11 requests, for lengths 6 through 16.
                if (s.length() < 6) return;
                getBankName(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * 获取银行卡所在的银行
     *
     * @param cardNumber
     */
    public void getBankName(String cardNumber) {
        // Queries the bank for a card number and writes the name into the bank field. A reply is
        // applied only when it parses, carries code "200" and non-empty data, and the card number
        // still equals the field text. That last check drops late replies for shorter prefixes the
        // user has already typed past. Failures are ignored silently.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("card", cardNumber);
        HttpUtils.get(proConText, HttpUrl.getBank(), httpParams, new HttpCallBack() {
            @Override
            public void OnSucceess(String result) {
                Logger.d(result);
                StringModel stringModel = GsonUtils.parseFromJson(result, StringModel.class);
                if (stringModel == null) return;
                if (!"200".equals(stringModel.getCode())) return;
                if (!cardNumber.equals(etReceiveNumber.getText().toString()))return;

                if (stringModel.getData().equals("")) return;

                etBankName.setText(stringModel.getData());
            }

            @Override
            public void OnFailed() {

            }

            @Override
            public void Before() {

            }

            @Override
            public void Finished() {

            }
        });
    }

    @Override
    public Map<String, String> returnParams() {

        // Includes only fields that initData left enabled, that is, payee values that were blank
        // in the stored detail. If an account number already existed, the map has no accountNumber
        // key. An enabled but empty field is still sent as an empty string.
        Map<String, String> map = new HashMap<>();
        if (etReceiveName.isEnabled()) map.put("transferAccounts", etReceiveName.getText().toString());
        if (etReceiveNumber.isEnabled()) map.put("accountNumber", etReceiveNumber.getText().toString());
        if (etBankName.isEnabled()) map.put("transferBank", etBankName.getText().toString());

        return map;
    }

    /**
     * Set true only when an ID image upload succeeds in setIdImage, and never reset here.
     * returnParamss sends an ID image only when its flag is set, so preloaded images alone are not
     * resent.
     */
    boolean isUpdateIdCard1;
    boolean isUpdateIdCard2;

    @Override
    public LandlordInfoParam returnParamss() {

        // An ID slot is sent when it was uploaded in this session and still has a URL. Deleting
        // after an upload empties the URL, so the slot is left out even though its flag stays
        // true. A preloaded imgId for the slot travels with the new URL.
        List<AddHousingPictureDTO> idcardImgList = new ArrayList<>();
        if (isUpdateIdCard1 && !idCard1.equals("")) {
            AddHousingPictureDTO addHousePicture = new AddHousingPictureDTO();
            addHousePicture.setPictureUrl(idCard1);
            addHousePicture.setPictureType(3);
            if (!TextUtils.isEmpty(idCardId1)) {
                addHousePicture.setImgId(idCardId1);
            }
            idcardImgList.add(addHousePicture);
        }
        if (isUpdateIdCard2 && !idCard2.equals("")) {
            AddHousingPictureDTO addHousePicture = new AddHousingPictureDTO();
            addHousePicture.setPictureUrl(idCard2);
            addHousePicture.setPictureType(3);
            if (!TextUtils.isEmpty(idCardId2)) {
                addHousePicture.setImgId(idCardId2);
            }
            idcardImgList.add(addHousePicture);
        }
        // Property pictures are sent only if they have a URL and a type other than 0. Preloaded
        // ones get type 0 in initView, while setHousePicture gives uploaded ones a nonzero type,
        // so only new uploads are included, each tagged pictureType 1.
        tenantsPics2 = new ArrayList<>();
        if (housePictureAdapter.getData().size() > 0) {
            for (int i = 0; i < housePictureAdapter.getData().size(); i++) {
                if (housePictureAdapter.getData().get(i).getUrl() != null) {
                    AddHousingPictureDTO addHousePicture = new AddHousingPictureDTO();
                    addHousePicture.setPictureUrl(housePictureAdapter.getData().get(i).getUrl());
                    addHousePicture.setPictureType(1);
                    if (housePictureAdapter.getData().get(i).getUrl() != null && housePictureAdapter.getData().get(i).getType() != 0) {
                        tenantsPics2.add(addHousePicture);
                    }
                }
            }
        }

        // Text fields are copied whether or not they are enabled, unlike returnParams.
        LandlordInfoParam landlordInfoParam = new LandlordInfoParam();
        landlordInfoParam.setCardTypeName(tvCardType.getText().toString());
        landlordInfoParam.setHousingName(etName.getText().toString());
        landlordInfoParam.setHousingCard(etCard.getText().toString());
        landlordInfoParam.setHousingPhone(etPhone.getText().toString());
        landlordInfoParam.setTransferAccounts(etReceiveName.getText().toString());
        landlordInfoParam.setAccountNumber(etReceiveNumber.getText().toString());
        landlordInfoParam.setTransferBank(etBankName.getText().toString());

        // Image lists are set only when non-empty, so with no new uploads the parameter object's
        // image lists are left untouched.
        if (idcardImgList.size() > 0) {
            String json = new Gson().toJson(idcardImgList);
            Logger.d("======== 数据元 " + json);
            landlordInfoParam.setIdcardImg(idcardImgList);
        }
        if (tenantsPics2 != null && tenantsPics2.size() > 0) {
            landlordInfoParam.setFangchanImg(tenantsPics2);
        }

        return landlordInfoParam;
    }

    /**
     * Uploads under a key made of "app/", the current millisecond time and the file name, so two
     * picks of the same file get different keys. Progress and failure go out as HousePictureEvent
     * 1, 2 and 4. Success calls call.ok directly, so setHousePicture never sees a type 3 event for
     * this path and xs is not advanced.
     */
    public void uploadHousePicture2(CallHouse call, String path) {
        File file = new File(path);
        OssUtils.upLoadImage((BaseActivity) getActivity(), "app/" + System.currentTimeMillis() + file.getName(), path, new UpLoadImageListener() {
            @Override
            public void onBefore() {
                EventBus.getDefault().post(new HousePictureEvent(1));
            }

            @Override
            public void onFinish() {
                EventBus.getDefault().post(new HousePictureEvent(2));
            }

            @Override
            public void onSucceess(String url) {
                Logger.d(url);
                call.ok(url);
            }

            @Override
            public void onFailed() {
                EventBus.getDefault().post(new HousePictureEvent(4));
            }
        });
    }

    @Override
    public void scanIdCard() {

    }

    @Override
    public void scanBankCard() {
        // Opens the scan screen in mode 1. Its result comes back as a BankResultEvent handled by
        // getBankCard, not through onActivityResult.
        Intent intent = new Intent(proConText, ScanIdActivity.class);
        intent.putExtra("mode", 1);
        startActivity(intent);
    }

    @Subscribe
    public void getBankCard(BankResultEvent event) {
        // Runs on the posting thread because no thread mode is given. Setting the number also
        // fires the TextWatcher, so a number of 6 or more characters starts a getBankName lookup
        // that may replace the scanned bank name.
        etBankName.setText(event.getName());
        etReceiveNumber.setText(event.getNumber().trim());
    }

    /**
     * type 1 正面，2 反面
     *
     * @param type
     */
    @Override
    public void selectCardImage(int type) {
        // Shows a gallery-or-camera dialog: the label "相册" selects the gallery branch and any
        // other label selects the camera. After picking, getCompanyUse checks the remaining image
        // quota against the picked count. When the quota is insufficient, a notice dialog is shown
        // and nothing is uploaded.
        new CheckOutVideoAndImageDialog(getActivity(), new TenantBillConfirmListener() {
            @Override
            public void confirm(String type1) {
                if (type1.equals("相册")) {
                    // Two images may be picked only when both slots are empty. With two picks, the
                    // first goes to the front and the second to the back regardless of type. A
                    // single pick goes to the slot named by type.
                    int selectListPhoto = TextUtils.isEmpty(idCard1) && TextUtils.isEmpty(idCard2) ? 2 : 1;
                    ImageSelectUtils.selectImages(getActivity(), selectListPhoto, null, new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            YjwTools.getCompanyUse(getActivity(), result.size(), "surplusImageNum", companyUse -> {
                                if (companyUse.isCompanyUse()) {
                                    Logger.d("[==================== " + result.size());
                                    if (result.size() > 1) {
                                        for (int i = 0; i < result.size(); i++) {
                                            LocalMedia localMedia = result.get(i);
                                            String path = localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getRealPath();
                                            uploadIdImg(i + 1, path);
                                        }
                                    } else {
                                        LocalMedia localMedia = result.get(0);
                                        String path = localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getRealPath();
                                        if (type == 1) {
                                            uploadIdImg(1, path);
                                        } else {
                                            uploadIdImg(2, path);
                                        }
                                    }
                                } else {
                                    new TenantDialogTwo(31, (type, state) -> {}, YjwTools.getMseContent("surplusImageNum", companyUse.getCompanyNum()), "余量提示").show(getChildFragmentManager(), "CommitAllowingStateLoss");
                                }
                            });
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    // The camera branch takes the first result and uploads it to the slot given by
                    // type, after the same quota check.
                    ImageSelectUtils.takeImage(getActivity(), null, new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            YjwTools.getCompanyUse(getActivity(), result.size(), "surplusImageNum", companyUse -> {
                                if (companyUse.isCompanyUse()) {
                                    LocalMedia localMedia = result.get(0);
                                    String path = localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getRealPath();
                                    if (type == 1) {
                                        uploadIdImg(1, path);
                                    } else {
                                        uploadIdImg(2, path);
                                    }
                                } else {
                                    new TenantDialogTwo(31, (type, state) -> {}, YjwTools.getMseContent("surplusImageNum", companyUse.getCompanyNum()), "余量提示").show(getChildFragmentManager(), "CommitAllowingStateLoss");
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

    /**
     * The preview list holds only the front image when it is set, otherwise only the back image,
     * and both empty paths when neither is set. position - 1 is passed as the start index. The
     * preview opens only when at least one stored image id is empty, so with both ids loaded from
     * the editor nothing is shown.
     */
    private void zjPreview(int position) {
        LocalMedia localMedia = new LocalMedia();
        LocalMedia localMedia2 = new LocalMedia();
        List<LocalMedia> selectList = new ArrayList<>();
        if (!idCard1.equals("")) {
            localMedia.setPath(idCard1);
            localMedia.setMimeType("image/jpeg");
            selectList.add(localMedia);
        } else if (!idCard2.equals("")) {
            localMedia2.setPath(idCard2);
            localMedia2.setMimeType("image/jpeg");
            selectList.add(localMedia2);
        } else {
            localMedia.setPath(idCard1);
            localMedia2.setPath(idCard2);
            localMedia.setMimeType("image/jpeg");
            localMedia2.setMimeType("image/jpeg");
            selectList.add(localMedia);
            selectList.add(localMedia2);
        }

        if (TextUtils.isEmpty(idCardId1) || TextUtils.isEmpty(idCardId2)) {
            MdUtils.getInstance().openPreviewPhoto(proConText, position - 1, selectList);
        }
    }

    @Override
    public void uploadIdImg(int position, String path) {
        // Uploads under the key returned by the detail's getPicUrl and reports through
        // IdCardImageEvent: 1 before, 2 when finished, 3 with the slot and URL on success, 4 on
        // failure. setIdImage turns these into UI changes on the main thread.
        OssUtils.upLoadImage((BaseActivity) getActivity(), paramsListener.getDetail().getPicUrl(), path, new UpLoadImageListener() {
            @Override
            public void onBefore() {
                EventBus.getDefault().post(new IdCardImageEvent(1));
            }

            @Override
            public void onFinish() {
                EventBus.getDefault().post(new IdCardImageEvent(2));
            }

            @Override
            public void onSucceess(String url) {
                Logger.d(" =========证件照片 " + url);
                EventBus.getDefault().post(new IdCardImageEvent(3, position, url));
            }

            @Override
            public void onFailed() {
                EventBus.getDefault().post(new IdCardImageEvent(4));
            }
        });
    }

    @Override
    public void selectHousePicture(int position) {
        new CheckOutVideoAndImageDialog(getActivity(), new TenantBillConfirmListener() {
            @Override
            public void confirm(String type) {
                if (type.equals("相册")) {
                    // The gallery limit is 5 minus the current adapter size, so with only the
                    // blank add slot (size 1) up to 4 images can be picked.
                    ImageSelectUtils.selectImages(getActivity(), 5 - housePictureAdapter.getData().size(), null, new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            YjwTools.getCompanyUse(getActivity(), result.size(), "surplusImageNum", companyUse -> {
                                if (companyUse.isCompanyUse()) {
                                    Logger.d("[==================== " + result.size());
                                    // xs is cleared before the uploads start and currPd is set to
                                    // the batch size afterwards. Each upload gets its index in the
                                    // batch as position, not the tapped slot.
                                    xs = 0;
                                    for (int i = 0; i < result.size(); i++) {
                                        LocalMedia localMedia = result.get(i);
                                        String path = localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getRealPath();
                                        conttroller.uploadHousePicture(i, path);
                                    }
                                    currPd = result.size();
                                } else {
                                    new TenantDialogTwo(31, (type, state) -> {}, YjwTools.getMseContent("surplusImageNum", companyUse.getCompanyNum()), "余量提示").show(getChildFragmentManager(), "CommitAllowingStateLoss");
                                }
                            });
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    // Camera results go through the same quota check and batch counting as the
                    // gallery branch.
                    ImageSelectUtils.takeImage(getActivity(), null, new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            YjwTools.getCompanyUse(getActivity(), result.size(), "surplusImageNum", companyUse -> {
                                if (companyUse.isCompanyUse()) {
                                    xs = 0;
                                    for (int i = 0; i < result.size(); i++) {
                                        LocalMedia localMedia = result.get(i);
                                        String path = localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getRealPath();
                                        conttroller.uploadHousePicture(i, path);
                                    }
                                    currPd = result.size();
                                } else {
                                    new TenantDialogTwo(31, (type, state) -> {}, YjwTools.getMseContent("surplusImageNum", companyUse.getCompanyNum()), "余量提示").show(getChildFragmentManager(), "CommitAllowingStateLoss");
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

    /**
     * Uses the same key scheme as uploadHousePicture2. Success is posted as HousePictureEvent 3
     * with the position and URL, so setHousePicture can add the picture to the grid and count it
     * toward the batch.
     */
    @Override
    public void uploadHousePicture(int position, String path) {
        File file = new File(path);
        OssUtils.upLoadImage((BaseActivity) getActivity(), "app/" + System.currentTimeMillis() + file.getName(), path, new UpLoadImageListener() {
            @Override
            public void onBefore() {
                EventBus.getDefault().post(new HousePictureEvent(1));
            }

            @Override
            public void onFinish() {
                EventBus.getDefault().post(new HousePictureEvent(2));
            }

            @Override
            public void onSucceess(String url) {
                Logger.d(url);
                EventBus.getDefault().post(new HousePictureEvent(3, position, url));
            }

            @Override
            public void onFailed() {
                EventBus.getDefault().post(new HousePictureEvent(4));
            }
        });
    }

    /**
     * Grid tap handler. While the adapter hides the X, which happens after editor images are
     * loaded, taps do nothing. A blank slot starts the picker flow with act 5 + position.
     */
    HousePictureListener pictureListener = new HousePictureListener() {
        @Override
        public void addPicture(int position, HousePicture data) {
            if (housePictureAdapter.isHideX()) return;
            if (TextUtils.isEmpty(data.getUrl())) {
                conttroller.checkPhonePermissions(5 + position);
            } else {
                //预览
                List<HousePicture> hpList = housePictureAdapter.getData();
                // Collects every entry whose URL is not null, empty or the literal "null" into a
                // LocalMedia list with a JPEG mime type.
                List<LocalMedia> selectList = new ArrayList<>();
                for (int i = 0; i < hpList.size(); i++) {
                    if (hpList.get(i).getUrl() == null || hpList.get(i).getUrl().equals("") || hpList.get(i).getUrl().equals("null")) {
                    } else {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(housePictureAdapter.getData().get(i).getUrl());
                        localMedia.setMimeType("image/jpeg");
                        selectList.add(localMedia);
                    }
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Deleting clears only the URL and restores the add icon. The stored image id and update
        // flag are kept, and returnParamss skips the slot because its URL is empty.
        switch (v.getId()) {
            case R.id.iv_id_card_1:
                zjPreview(1);
                break;
            case R.id.iv_id_card_2:
                zjPreview(2);
                break;
            case R.id.iv_id_card_delete_1:
                idCard1 = "";
                ivIdCard1.setImageResource(R.mipmap.icon_add_picture);
                ivIdCardDelete1.setVisibility(View.GONE);
                break;
            case R.id.iv_id_card_delete_2:
                idCard2 = "";
                ivIdCard2.setImageResource(R.mipmap.icon_add_picture);
                ivIdCardDelete2.setVisibility(View.GONE);
                break;
            case R.id.tv_next:
                // The next and back buttons are handed straight to the params listener.
                paramsListener.onLandlordReady();
                break;
            case R.id.tv_before:
                paramsListener.backTofirst();
                break;
        }
    }

    //证件照片
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIdImage(IdCardImageEvent event) {
        // Types 1 and 2 open and close the progress dialog around an upload. Type 3 stores the URL
        // in the slot given by position (1 is the front, any other value the back), marks it for
        // returnParamss, shows its delete icon and loads the image. Type 4 shows a failure toast.
        if (event.getType() == 1) {
            showProgressDialog();
        } else if (event.getType() == 2) {
            removeProgressDialog();
        } else if (event.getType() == 3) {
            if (event.getPosition() == 1) {
                idCard1 = event.getUrl();
                isUpdateIdCard1 = true;
                ivIdCardDelete1.setVisibility(View.VISIBLE);
            } else {
                idCard2 = event.getUrl();
                isUpdateIdCard2 = true;
                ivIdCardDelete2.setVisibility(View.VISIBLE);
            }
            GlideUtils.loadCommonImage(proConText, event.getUrl(), event.getPosition() == 1 ? ivIdCard1 : ivIdCard2);
        } else if (event.getType() == 4) {
            ToasterUtils.show("上传图片失败");
        }
    }

    //房产证照片
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setHousePicture(HousePictureEvent event) {
        if (event.getType() == 1) {
            showProgressDialog();
        } else if (event.getType() == 2) {
            removeProgressDialog();
        } else if (event.getType() == 3) {
            // Only success events count toward the batch. If any upload in a batch fails, xs stays
            // below currPd and this handler does not run the final tidy and redraw for that batch.
            xs++;
            // size is the index of the last entry. With four entries (index 3) and a blank last
            // entry, the add slot is removed to make room: [a,b,c,blank] becomes [a,b,c], and the
            // new picture then goes in at index 3.
            int size = housePictureAdapter.getData().size() - 1;
            if (size == 3)
                if (housePictureAdapter.getData().get(size).getUrl() == null || housePictureAdapter.getData().get(size).getUrl().equals(""))
                    housePictureAdapter.getData().remove(size);
            // The new entry's type is set to the event type, 3, which marks it as a fresh upload
            // for returnParamss. It is inserted at index size, ahead of the trailing add slot:
            // from [blank] (size 0) the list becomes [pic, blank]. Nothing is added once the list
            // has four entries, so a fifth upload is dropped, and the event's position is never
            // used.
            if (event.getUrl() != null && !event.getUrl().equals("")) {
                HousePicture picture = new HousePicture();
                picture.setUrl(event.getUrl());
                picture.setType(event.getType());
                picture.setShowRequired(false);
                if (housePictureAdapter.getData().size() < 4)
                    if (size <= 3) {
                        housePictureAdapter.getData().add(size, picture);
                    } else housePictureAdapter.getData().add(picture);
            }

            // When the whole batch has succeeded and the list has fewer than four entries, the
            // first entry without a URL is removed and a fresh blank is appended, moving the add
            // slot to the end. The grid is then redrawn and the counter reset.
            if (xs == currPd) {
                if (housePictureAdapter.getData().size()<4)
                    for (int i = 0; i < housePictureAdapter.getData().size(); i++) {
                        if (housePictureAdapter.getData().get(i).getUrl() == null || housePictureAdapter.getData().get(i).getUrl().equals("") || housePictureAdapter.getData().get(i) == null) {
                            housePictureAdapter.getData().remove(i);
                            housePictureAdapter.getData().add(new HousePicture());
                            break;
                        }
                    }

                housePictureAdapter.notifyDataSetChanged();
                xs = 0;
            }
        } else if (event.getType() == 4) {
            ToasterUtils.show("上传图片失败");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles a result carrying a "select_result" list of paths. It restarts the batch
        // counters with the list size and uploads each path with position requestCode - 125, so
        // request code 127 gives position 2, though setHousePicture does not read that position.
        if (resultCode != Activity.RESULT_OK) return;
        ArrayList<String> list = data.getStringArrayListExtra("select_result");
        if (list == null || list.size() == 0) return;
        currPd = list.size();
        xs=0;
        for (int i = 0; i < list.size(); i++) {
            conttroller.uploadHousePicture(requestCode - 125, list.get(i));
        }
    }
}
