/*
 * Shows one electronic lease contract in a WebView and walks the user through signing it, sending
 * it and deleting it. When `pos` is "签署合同", the screen first fetches templates and creates a
 * contract from one of them. Otherwise it previews the contract whose `contractId` came in the
 * intent. Every preview response refreshes the shared state (`contractResultVO`, `contractParty`,
 * `contractId`, `issign`) and calls `setContractParty`, which decides which panels and buttons are
 * visible. Signatures drawn in `SignContractTenantActivity`, uploaded ID photos and save requests
 * all end by calling `normalPreviewContract` again, so the preview is the single refresh point.
 * `getSign` and `getDefaultTemplate` fill `signMethod` and `sealUseType` asynchronously, and
 * `setContractParty` reads whatever values they hold when a preview arrives.
 */
package com.velvorio.module_zz.business.room.contract;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.CantractBoardActionListener;
import com.velvorio.listeners.DeleteContractListener;
import com.velvorio.listeners.UpLoadImageListener;
import com.velvorio.mob.share.SharePlatformUtils;
import com.velvorio.module_all.dialog.DeleteContractDialog;
import com.velvorio.module_all.dialog.LandRoomBoardSelectDialog;
import com.velvorio.module_all.dialog.MailInputDialog;
import com.velvorio.module_all.dialog.NoContractBoardDialog;
import com.velvorio.module_all.dialog.TenantDialogTwo;
import com.velvorio.module_all.event.BillFinishEvent;
import com.velvorio.module_all.event.CheckOutTenantVideoAndImageEvent;
import com.velvorio.module_zz.business.room.contract.dialog.EtTenantContractNewDialog;
import com.velvorio.module_zz.business.room.contract.dialog.QrCodeSignDialog;
import com.velvorio.module_zz.business.room.contract.model.ContractResultVO;
import com.velvorio.module_zz.business.room.contract.model.ContractResultVOModel;
import com.velvorio.module_zz.business.room.contract.model.NormalContractSignDTO;
import com.velvorio.module_zz.business.room.contract.model.SignMethodSetBean;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.ElectronicsContractVO;
import com.velvorio.module_zz.model.ElectronicsContractVOModel;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.SealUseTypeVO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.net.OkGoCompat;
import com.velvorio.net.ResultCallback;
import com.velvorio.net.callback.BaseResultBean;
import com.velvorio.net.callback.LoggerUtil;
import com.velvorio.net.callback.QGFCallback;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ImageSelectUtils;
import com.velvorio.tools.OssUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.SpanUtil;
import com.velvorio.tools.StringUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.WxUtils;
import com.velvorio.tools.YjwTools;
import com.velvorio.view.QuTextDialog;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lzy.okgo.model.HttpParams;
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
 * Clicks of the sign, save, next-step and remote-signing buttons all go through `onClick`. The
 * instance is registered on the default EventBus from `initData` until `onDestroy`.
 */
public class ETenantContractNewOneActivity extends BaseActivity implements View.OnClickListener {


    private RelativeLayout commendTitle;
    private LinearLayout commenBackBtn;
    private ImageView commenBackIv;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private RelativeLayout oneRl;
    private TextView oneTv;
    private WebView wvContract;
    private LinearLayout zkpzLl;
    private RoundTextView tvNextPz;
    private LinearLayout ddscLl;
    private RoundTextView tvWriteZk;
    private RoundTextView tvWriteFd;
    private RoundTextView tvSave;
    private LinearLayout llSignType;
    private RoundTextView rtvFaceToFaceSigning;
    private RoundTextView rtvRemoteSigningZk;
    private RoundTextView rtvRemoteSigningFd;

    /**
     * Template list from `getContractList`; it may be filtered in place before being handed to the
     * selection dialog.
     */
    private List<ElectronicsContractVO> voList;
    private int businessType;
    /**
     * 2 or 1, as the comment in `initData` notes. It chooses labels, request types and the create
     * endpoint throughout.
     */
    private int contractType;
    private String storeId;
    private String housingId;
    private String tenantsId;
    private String pos;
    private int type;
    private String houseType;
    private int isSelf;
    /**
     * Comes from the intent in preview mode or from the create response. Each preview or sign
     * response overwrites it with the server id.
     */
    private String contractId;
    /**
     * Set by `getSign`. Remote signing is offered only when this and `sealUseType` both equal 2;
     * until the request returns it stays 0.
     */
    private int signMethod;
    /**
     * Taken from each create or preview response. `setContractParty` forces it to 3 when
     * `businessType` is 9. Values 2, 3 and 4 have their own branches; any other value uses only
     * the shared layout code.
     */
    private int contractParty;
    private final String picUrl = "";
    /**
     * Zk signature image path. It is set from the result of request 101 or from the server sign
     * URLs in `setContractParty`; an empty value means not yet signed.
     */
    private String signPathZk = "";
    /**
     * Fd signature image path, from request 102 or the server landlord sign URL. It is empty until
     * one of these fills it.
     */
    private String signPathFd = "";
    private int issign = 0;  //1=签约、0=待签约

    private String createUserId = "";
    /**
     * Starts at 1, so remote signing stays hidden until `getDefaultTemplate` reports 2.
     */
    private int sealUseType = 1;

    /**
     * Callbacks of the two template dialogs. An empty board or a cancel closes the screen, and a
     * chosen template creates a contract from it with the stored store, housing and tenant ids.
     */
    CantractBoardActionListener boardActionListener = new CantractBoardActionListener() {
        @Override
        public void onBoardEmpty() {
            finish();
        }

        @Override
        public void onBoardCancel() {
            finish();
        }

        @Override
        public void onBoardSelect(ElectronicsContractVO contractVO) {
            normalCreatElecContract(contractVO.getBusinessType(), contractVO.getId(), contractVO.getContractType(), storeId, housingId, tenantsId);

        }
    };
    /**
     * Null until the first create or preview response with data. `onClick` and `setContractParty`
     * read it without a null check and rely on the buttons becoming visible only after a preview.
     */
    private ContractResultVO contractResultVO = null;
    /**
     * Contract URL and title from the last preview. `sendWx` shares only when both are non-empty.
     */
    private String htUrl = "";
    private String htTitle = "";
    private MailInputDialog mailInputDialog = null;
    /**
     * Send-dialog actions. The mail option keeps the input dialog in `mailInputDialog` so
     * `sendContractMail` can dismiss it after a 200 reply.
     */
    private final EtTenantContractNewDialog.EtTenantContractListener sendDeliverListener = new EtTenantContractNewDialog.EtTenantContractListener() {
        @Override
        public void sendMail() {
            mailInputDialog = new MailInputDialog(mailInputListener, "电子合同", contractId);
            mailInputDialog.show(getSupportFragmentManager(), "MailInputDialog");
        }

        @Override
        public void sendWx() {
            if (StringUtils.isNotEmpty(htUrl) && StringUtils.isNotEmpty(htTitle)) {
                SharePlatformUtils.setDownload(ETenantContractNewOneActivity.this, htUrl, htTitle);
            }
        }
    };
    /**
     * Forwards the address typed in `MailInputDialog` to `sendContractMail`.
     */
    private final MailInputDialog.MailInputListener mailInputListener = mail -> sendContractMail(mail);


    /**
     * Binds every view first, because `initData` starts requests whose callbacks touch these
     * fields.
     */
    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("查看电子合同");

        commendTitle = findViewById(R.id.commend_title);
        commenBackBtn = findViewById(R.id.commen_back_btn);
        commenBackIv = findViewById(R.id.commen_back_iv);
        activityTitle = findViewById(R.id.activity_title);
        llRightButton = findViewById(R.id.ll_right_button);
        ivRightBotton = findViewById(R.id.iv_right_botton);
        tvRightButton = findViewById(R.id.tv_right_button);
        oneRl = findViewById(R.id.one_rl);
        oneTv = findViewById(R.id.one_tv);
        wvContract = findViewById(R.id.wv_contract);
        zkpzLl = findViewById(R.id.zkpz_ll);
        tvNextPz = findViewById(R.id.tv_next_pz);
        ddscLl = findViewById(R.id.ddsc_ll);
        tvWriteZk = findViewById(R.id.tv_write_zk);
        tvWriteFd = findViewById(R.id.tv_write_fd);
        tvSave = findViewById(R.id.tv_save);

        llSignType = findViewById(R.id.ll_sign_type);
        rtvFaceToFaceSigning = findViewById(R.id.rtv_face_to_face_signing);
        rtvRemoteSigningZk = findViewById(R.id.rtv_remote_signing_zk);
        rtvRemoteSigningFd = findViewById(R.id.rtv_remote_signing_fd);

        // The progress handler must be in place before any `loadDataWithBaseURL` call so the
        // loading dialog tracks the first render.
        setWebChromeClient();

        initData();
    }

    @Override
    protected int setStatusBarColor() {
        // Tints the status bar green for this screen.
        return getResources().getColor(R.color.green);
    }

    /**
     * Reads the intent, starts the two settings requests, then goes into create mode or preview
     * mode according to `pos`.
     */
    private void initData() {
        // EventBus throws if the same subscriber is registered twice, so the check guards against
        // a second call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setOnclickListeners(this, llRightButton, tvWriteZk, tvWriteFd, tvSave, tvNextPz, rtvFaceToFaceSigning, rtvRemoteSigningZk, rtvRemoteSigningFd);
        // `pos` must be present; the later `equals` call dereferences it.
        pos = getIntent().getStringExtra("pos");
        // Defaults to 2 when the extra is absent.
        contractType = getIntent().getIntExtra("contractType", 2);                  //contractType，2租客，1业主
        businessType = getIntent().getIntExtra("businessType", 2);
        if (contractType == 1) {
            tvNextPz.setText("下一步：房东上传手持身份证照片");
        } else {
            tvNextPz.setText("下一步：租客上传手持身份证照片");
        }

        // Both requests are asynchronous and update `sealUseType` and `signMethod` only when they
        // return.
        getDefaultTemplate();
        getSign();

        // Create mode reads the extra ids needed by `getContractList` and
        // `normalCreatElecContract`, and hides the delete button until a preview shows it.
        if (pos.equals("签署合同")) {
            houseType = getIntent().getStringExtra("houseType");      //合同生成需要
            storeId = getIntent().getStringExtra("storeId");      //合同生成需要
            type = getIntent().getIntExtra("type", 2);                  //合同生成需要
            isSelf = getIntent().getIntExtra("isSelf", 1);
            housingId = getIntent().getStringExtra("housingId");      //合同生成需要
            tenantsId = getIntent().getStringExtra("tenantsId");      //合同生成需要
            llRightButton.setVisibility(View.GONE);
            tvRightButton.setVisibility(View.GONE);
            getContractList();
        } else {
            contractId = getIntent().getStringExtra("contractId");
            normalPreviewContract();
        }

        //预览就要显示删除按钮
        tvRightButton.setText("删除");

        // Builds and shows the delete tip.
        getContent();
    }

    /**
     * Fetches the sign-method setting with `signMode` 1 and stores only `signMethod` from the
     * reply.
     */
    private void getSign() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("signMode", 1);

        OkGoCompat.get(mContext, HttpUrlW.getSignMethod(), httpParams, new QGFCallback<SignMethodSetBean>() {
            @Override
            public void onResponseSuccess(BaseResultBean<SignMethodSetBean> baseResultBean, SignMethodSetBean bean) {
                LoggerUtil.d("获取签约设置：" + new Gson().toJson(baseResultBean));
                signMethod = bean.signMethod;
            }
        });
    }

    /**
     * Renders a two-part tip: red explanatory text followed by an underlined blue label.
     */
    private void getContent() {
        SpanUtil spanUtil = new SpanUtil();
        spanUtil.appendText("在客户没有签字的情况下，自己可以删除自己生成的电子合同。  ")
            .setTextColor(Color.parseColor("#FF6767"))
            .appendText("不再提示")
            .addUnderline()
            .setTextColor(Color.parseColor("#0066B3"));
        oneTv.setText(spanUtil.build());


        // The tip's visibility is remembered under a preference key.
        String str = PreferencesUtils.getString(this, "set_tip_contract_tenant_one_zz");
        // A null or empty preference shows the tip. Only the exact stored label hides it; any
        // other value leaves the layout's visibility unchanged.
        if (str == null || TextUtils.isEmpty(str)) {
            oneTv.setVisibility(View.VISIBLE);
        } else {
            if (str.equals("不再提示")) {
                oneTv.setVisibility(View.GONE);
            }
        }

        // A tap anywhere on the text view, not just on the underlined label, stores the label and
        // hides the tip for later visits.
        oneTv.setOnClickListener(v->{
            PreferencesUtils.putString(ETenantContractNewOneActivity.this, "set_tip_contract_tenant_one_zz", "不再提示");
            oneTv.setVisibility(View.GONE);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so that events posted after the screen closes no longer reach it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public void onClick(View view) {
        // Each branch matches one view id registered in `initData`.
        int vId = view.getId();

        if (vId == R.id.ll_right_button) {
            LoggerUtil.d("businessType=" + businessType);
            // The delete button opens the reason dialog, and `deleteContractResult` does the
            // actual request.
            deleteContract();
        } else if (vId == R.id.tv_write_zk) {
            setSign();
        } else if (vId == R.id.tv_write_fd) {
            // Request code 102 returns the Fd signature path. The type is always "4" here, while
            // `setSign` picks "2" or "3".
            Intent signLandlordListActivity = new Intent(this, SignContractTenantActivity.class);
            signLandlordListActivity.putExtra("uploadPath", "");
            signLandlordListActivity.putExtra("type", "4");
            signLandlordListActivity.putExtra("contractId", contractId);
            startActivityForResult(signLandlordListActivity, 102);
        } else if (vId == R.id.tv_save) {
            // The button label set by `setContractParty` selects the action. "保存" validates and
            // saves signatures; "发送电子合同" opens the send dialog used once the contract is signed.
            if (tvSave.getText().toString().equals("保存")) {    //合同预览
                if (checkRequired()) {
                    saveSign();
                }
            } else if (tvSave.getText().toString().equals("发送电子合同")) {
                EtTenantContractNewDialog etTenantContractDialog = new EtTenantContractNewDialog(sendDeliverListener);
                etTenantContractDialog.show(getSupportFragmentManager(), "EtTenantContractDialog");
            }
        } else if (vId == R.id.tv_next_pz) {
            // Starts the ID photo flow: permissions, camera, upload, then attach to the contract.
            setZkpz();
        } else if (vId == R.id.rtv_face_to_face_signing) {
            //当面签约
            llSignType.setVisibility(View.GONE);
            // Face-to-face signing picks the same panel `setContractParty` would. With
            // `contractType` 2, the photo step is shown until the server has an ID card URL; any
            // other type goes straight to signing.
            if (contractType == 2) {
                if (contractResultVO.getIdCardUrl() != null) {
                    ddscLl.setVisibility(View.VISIBLE);
                } else {
                    zkpzLl.setVisibility(View.VISIBLE);
                }
            } else {
                ddscLl.setVisibility(View.VISIBLE);
            }
        } else if (vId == R.id.rtv_remote_signing_zk) {
            //远程签约–租客
            if (StringUtils.isNotEmpty(signPathZk)) return;
            getSignQr(2);
        } else if (vId == R.id.rtv_remote_signing_fd) {
            //远程签约-房东
            if (StringUtils.isNotEmpty(signPathFd)) return;
            getSignQr(4);
        }
    }

    /**
     * Requests a QR code for remote signing and shows the returned string in `QrCodeSignDialog`.
     * For example, when `contractType` is 1, a request made with type 4 sends 3 instead.
     */
    private void getSignQr(int type) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("contractId", contractId);
        // 业主合同固定用类型3
        httpParams.put("type", contractType == 1 ? 3 : type);

        OkGoCompat.get(mContext, HttpUrlW.getSignQRContract(), httpParams, new QGFCallback<String>() {
            @Override
            public void onResponseSuccess(BaseResultBean<String> baseResultBean, String result) {
                new QrCodeSignDialog(result).show(getSupportFragmentManager(), "QrCodeSignDialog");
            }
        });
    }

    /**
     * Opens the signature pad with request code 101. The type is "3" only when `contractParty` is
     * 2 and `contractType` is 1; otherwise it is "2".
     */
    private void setSign() {
        String type = "2";

        // 甲乙双方的业主合同用类型3
        if (contractParty == 2 && contractType == 1) {
            type = "3";
        }
        Intent signLandlordListActivity = new Intent(this, SignContractTenantActivity.class);
        signLandlordListActivity.putExtra("uploadPath", "");
        signLandlordListActivity.putExtra("type", type);
        signLandlordListActivity.putExtra("contractId", contractId);
        startActivityForResult(signLandlordListActivity, 101);
    }

    /**
     * Only `RESULT_OK` replies with data are used. Each stores the returned path and re-previews
     * the contract; that preview can replace the path with the server's sign URL when one is
     * reported.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 101 && data != null) {
                LoggerUtil.d("==================图片地址00101 " + data.getStringExtra("path"));
                signPathZk = data.getStringExtra("path");
                normalPreviewContract();
            } else if (requestCode == 102 && data != null) {
                LoggerUtil.d("==================图片地址00102 " + data.getStringExtra("path"));
                signPathFd = data.getStringExtra("path");
                normalPreviewContract();
            }
        }
    }

    /**
     * Marks the Zk button as a re-sign once a path exists. It never changes the button back,
     * because `setContractParty` rewrites the text before calling it.
     */
    private void setWriteCqzk() {

        if (StringUtils.isNotEmpty(signPathZk)) {
            tvWriteZk.getDelegate().setBackgroundColor(Color.parseColor("#5A9BF4"));
            // With `contractParty` 2 and `contractType` 1 the label uses the landlord wording;
            // every other combination uses the tenant wording.
            if (contractParty == 2) {
                if (contractType == 1) {
                    tvWriteZk.setText("房东重签");
                } else {
                    tvWriteZk.setText("租客重签");
                }
            } else {
                tvWriteZk.setText("租客重签");
            }
        }
    }

    /**
     * Same re-sign marking for the Fd button, which has a single label.
     */
    private void setWriteCqfd() {

        if (StringUtils.isNotEmpty(signPathFd)) {
            tvWriteFd.getDelegate().setBackgroundColor(Color.parseColor("#5A9BF4"));
            tvWriteFd.setText("房东重签");
        }
    }

    /**
     * Loads the default template setting and keeps only its `sealUseType`.
     */
    private void getDefaultTemplate() {
        WxUtils.getInstance().getDefaultTemplate(mContext, new ResultCallback<SealUseTypeVO.DataDTO>(mContext) {
            @Override
            public void onResult(SealUseTypeVO.DataDTO dataDTO) {
                sealUseType = dataDTO.getSealUseType();
            }
        });

    }

    //获取合同模板列表
    private void getContractList() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessType", businessType);
        httpParams.put("contractType", contractType);                //合同类型，1业主，2租客
        httpParams.put("type", type);
        httpParams.put("houseType", houseType);
        httpParams.put("storeId", storeId);
        httpParams.put("tenantsId", tenantsId);
        HttpUtils.get(this, HttpUrl.getContractList(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                LoggerUtil.d("合同模板列表 = " + result);

                ElectronicsContractVOModel entity = GsonUtils.parseFromJson(result, ElectronicsContractVOModel.class);
                if (entity == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                // The server code is compared as the string "200"; any other code shows the server
                // message and stops.
                if (!"200".equals(entity.getCode())) {
                    ToasterUtils.show(entity.getMessage());
                    return;
                }

                // `getData()` is used without a null check once the code is "200".
                voList = entity.getData().getContractList();

                // With no template, `NoContractBoardDialog` is shown, and its empty or cancel
                // callbacks finish the screen.
                if (voList == null || voList.size() == 0) {
                    NoContractBoardDialog noContractBoardDialog = new NoContractBoardDialog(boardActionListener);
                    noContractBoardDialog.show(getSupportFragmentManager(), "NoContractBoardDialog");
                } else if (voList.size() == 1) {
                    ElectronicsContractVO electronicsContractVO = voList.get(0);
                    normalCreatElecContract(electronicsContractVO.getBusinessType(), electronicsContractVO.getId(), electronicsContractVO.getContractType(), storeId, housingId, tenantsId);
                } else {
                    // When `isSelf` is 0, templates with `contractParty` 3 are dropped. Walking
                    // backwards keeps indexes valid while removing; for example, parties [2,3,3]
                    // remove indexes 2 and 1 and leave [2]. The dialog is still shown even if one
                    // template remains.
                    if (isSelf == 0) {
                        for (int ii = voList.size()-1; ii >= 0; ii--) {
                            if (voList.get(ii).getContractParty() == 3) {
                                voList.remove(ii);
                            }
                        }
                    }
                    LandRoomBoardSelectDialog landlordBoardSelectDialog = new LandRoomBoardSelectDialog(boardActionListener, voList, "租客合同生成");
                    landlordBoardSelectDialog.show(getSupportFragmentManager(), "LandlordBoardSelectDialog");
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
     * The parameters shadow the fields of the same names. `contractType` 1 calls the landlord
     * create endpoint; any other value calls the tenants endpoint. A failed request shows nothing.
     */
    private void normalCreatElecContract(int businessType, String id, int contractType, String storeId, String housingId, String tenantsId) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessType", businessType);
        httpParams.put("contractId", id);
        httpParams.put("contractType", contractType);
        httpParams.put("housingId", housingId);
        httpParams.put("storeId", storeId);
        httpParams.put("tenantsId", tenantsId);
        HttpUtils.get(this, (contractType == 1 ? HttpUrlW.normalCreatLandlordElecContract() : HttpUrlW.normalCreatTenantsElecContract()), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
            }

            @Override
            public void OnSucceess(String result) {
                LoggerUtil.d((contractType == 1 ? "生成房东电子合同" : "生成租客电子合同") + " = " + result);

                ContractResultVOModel entity = GsonUtils.parseFromJson(result, ContractResultVOModel.class);
                if (entity == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                if (!"200".equals(entity.getCode())) {
                    ToasterUtils.show(entity.getMessage());
                    return;
                }

                // A success without data ends silently, leaving the screen as it was.
                if (entity.getData() == null) {
                    return;
                }

                contractResultVO = entity.getData();

                contractParty = entity.getData().getContractParty();
                contractId = entity.getData().getId();
                // `createUserId` is first taken from the local preference; the following preview
                // replaces it with the server value.
                createUserId = PreferencesUtils.getString(ETenantContractNewOneActivity.this, "userId");
                // The new contract is previewed at once, which renders it and runs
                // `setContractParty`.
                normalPreviewContract();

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
     * Rebuilds the signing controls from `contractResultVO`, `contractParty`, `contractType`,
     * `sealUseType` and `signMethod`. It starts by hiding the photo, sign and sign-type panels so
     * that every preview begins from a clean state.
     */
    private void setContractParty() {
        zkpzLl.setVisibility(View.GONE);
        ddscLl.setVisibility(View.GONE);
        llSignType.setVisibility(View.GONE);
        // A null `issign` counts as unsigned. A signed contract posts `BillFinishEvent`, hides
        // both sign buttons and turns the save button into the send button.
        if (contractResultVO.getIssign() != null && contractResultVO.getIssign() == 1) {
            EventBus.getDefault().post(new BillFinishEvent());
            tvWriteZk.setVisibility(View.GONE);
            tvWriteFd.setVisibility(View.GONE);
            tvSave.setText("发送电子合同");
            ddscLl.setVisibility(View.VISIBLE);
        } else {
            // A `businessType` of 9 overrides the server's party for every later check in this
            // pass. Each new preview reloads the server value, and this line applies again.
            if (businessType == 9) {        //三方签约
                contractParty = 3;
            }

            // Party 2 shows only the Zk button, labelled by `contractType`. The tenant case needs
            // an ID card URL before the sign panel replaces the photo panel.
            if (contractParty == 2) {
                tvWriteFd.setVisibility(View.GONE);
                if (contractType == 1) {        //业主
                    tvWriteZk.setText("房东签名");
                    ddscLl.setVisibility(View.VISIBLE);
                    if (StringUtils.isNotEmpty(contractResultVO.getLanlordSignUrl())) {
                        signPathZk = contractResultVO.getLanlordSignUrl();
                    }
                } else {
                    tvWriteZk.setText("租客签名");
                    if (contractResultVO.getIdCardUrl() != null) {
                        ddscLl.setVisibility(View.VISIBLE);
                    } else {
                        zkpzLl.setVisibility(View.VISIBLE);
                    }
                    if (StringUtils.isNotEmpty(contractResultVO.getTenantsSignUrl())) {
                        signPathZk = contractResultVO.getTenantsSignUrl();
                    }
                }
            } else if (contractParty == 3) {
                tvWriteZk.setVisibility(View.VISIBLE);
                tvWriteFd.setVisibility(View.VISIBLE);
                if (contractResultVO.getIdCardUrl() != null) {
                    ddscLl.setVisibility(View.VISIBLE);
                } else {
                    zkpzLl.setVisibility(View.VISIBLE);
                }

                if (StringUtils.isNotEmpty(contractResultVO.getLanlordSignUrl())) {
                    signPathFd = contractResultVO.getLanlordSignUrl();
                }
                if (StringUtils.isNotEmpty(contractResultVO.getTenantsSignUrl())) {
                    signPathZk = contractResultVO.getTenantsSignUrl();
                }
            } else if (contractParty == 4) {
                tvWriteZk.setVisibility(View.VISIBLE);
                tvWriteFd.setVisibility(View.GONE);
                if (StringUtils.isNotEmpty(contractResultVO.getLanlordSignUrl())) {
                    signPathFd = contractResultVO.getLanlordSignUrl();
                }
                if (StringUtils.isNotEmpty(contractResultVO.getTenantsSignUrl())) {
                    signPathZk = contractResultVO.getTenantsSignUrl();
                }
            }

            // Unless `sealUseType` and `signMethod` are both 2, the in-person layout is applied.
            // It overwrites the Zk label and panel chosen above but keeps the Fd button's
            // visibility.
            if (sealUseType != 2 || signMethod != 2) {
                llSignType.setVisibility(View.GONE);
                if (contractType == 1) {
                    tvWriteZk.setText("房东签名");
                    ddscLl.setVisibility(View.VISIBLE);
                    if (StringUtils.isNotEmpty(contractResultVO.getLanlordSignUrl())) {
                        signPathZk = contractResultVO.getLanlordSignUrl();
                    }
                } else {
                    tvWriteZk.setText("租客签名");
                    if (contractResultVO.getIdCardUrl() != null) {
                        ddscLl.setVisibility(View.VISIBLE);
                    } else {
                        zkpzLl.setVisibility(View.VISIBLE);
                    }
                    if (StringUtils.isNotEmpty(contractResultVO.getTenantsSignUrl())) {
                        signPathZk = contractResultVO.getTenantsSignUrl();
                    }
                }
            } else if ((contractParty == 4 ? StringUtils.isEmpty(signPathZk) :
                    contractParty == 3 ? StringUtils.isEmpty(signPathZk) || StringUtils.isEmpty(signPathFd)
                            : StringUtils.isEmpty(signPathZk) && StringUtils.isEmpty(signPathFd))
                    && contractResultVO.getIdCardUrl() == null) {

                // The chooser hides the sign and photo panels and starts both remote buttons
                // hidden with their default labels before choosing which one to show.
                llSignType.setVisibility(View.VISIBLE);
                ddscLl.setVisibility(View.GONE);
                zkpzLl.setVisibility(View.GONE);
                rtvRemoteSigningFd.setVisibility(View.GONE);
                rtvRemoteSigningZk.setVisibility(View.GONE);
                rtvRemoteSigningZk.setText("租客远程签约");
                rtvRemoteSigningFd.setText("房东远程签约");
                // Parties 2 and 4 get one button, labelled "远程签约": the Fd button for
                // `contractType` 1, the Zk button otherwise.
                if (contractParty == 2 || contractParty == 4) {
                    if (contractType == 1) {
                        rtvRemoteSigningFd.setVisibility(View.VISIBLE);
                        rtvRemoteSigningFd.setText("远程签约");
                    } else {
                        rtvRemoteSigningZk.setVisibility(View.VISIBLE);
                        rtvRemoteSigningZk.setText("远程签约");
                    }
                } else {
                    if (contractType == 1) {
                        rtvRemoteSigningFd.setVisibility(View.VISIBLE);
                        rtvRemoteSigningFd.setText("远程签约");
                    } else {
                        rtvRemoteSigningFd.setVisibility(View.VISIBLE);
                        rtvRemoteSigningZk.setVisibility(View.VISIBLE);
                        if (StringUtils.isNotEmpty(signPathZk)) {
                            rtvRemoteSigningZk.setText("租客已签约");
                        } else if (StringUtils.isNotEmpty(signPathFd)) {
                            rtvRemoteSigningFd.setText("房东已签约");
                        }
                    }
                }
            } else {
                llSignType.setVisibility(View.GONE);
                if (contractType == 1) {
                    tvWriteZk.setText("房东签名");
                    ddscLl.setVisibility(View.VISIBLE);
                    if (StringUtils.isNotEmpty(contractResultVO.getLanlordSignUrl())) {
                        signPathZk = contractResultVO.getLanlordSignUrl();
                    }
                } else {
                    tvWriteZk.setText("租客签名");
                    if (contractResultVO.getIdCardUrl() != null) {
                        ddscLl.setVisibility(View.VISIBLE);
                    } else {
                        zkpzLl.setVisibility(View.VISIBLE);
                    }
                    if (StringUtils.isNotEmpty(contractResultVO.getTenantsSignUrl())) {
                        signPathZk = contractResultVO.getTenantsSignUrl();
                    }
                }
            }

            // The re-sign labels come after all text changes above, so they are not overwritten.
            setWriteCqzk();
            setWriteCqfd();

            tvSave.setText("保存");
        }
    }

    /**
     * Loads the contract preview and is the refresh step used after create, signing, photo upload
     * and saving.
     */
    private void normalPreviewContract() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("contractId", contractId);
        HttpUtils.get(this, HttpUrlW.normalPreviewContract(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                LoggerUtil.d("预览电子合同 返回预览地址 = " + result);

                ContractResultVOModel entity = GsonUtils.parseFromJson(result, ContractResultVOModel.class);
                if (entity == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                if (!"200".equals(entity.getCode())) {
                    ToasterUtils.show(entity.getMessage());
                    return;
                }

                if (entity.getData() == null) {
                    return;
                }

                contractResultVO = entity.getData();

                contractParty = entity.getData().getContractParty();
                // The id is replaced with the server value, so later requests use whatever the
                // server returned.
                contractId = entity.getData().getId();
                // getIssign may be null. A missing value is stored as 0, as setContractParty also
                // treats null as not signed.
                issign = entity.getData().getIssign() != null ? entity.getData().getIssign() : 0;
                createUserId = entity.getData().getCreateUserId();
                // `setContractParty` runs before `htUrl` and `htTitle` are updated, but it does
                // not read them.
                setContractParty();

                htUrl = entity.getData().getUrl();
                htTitle = entity.getData().getTitle();

                // The tip row and the delete button become visible only after a successful
                // preview.
                oneRl.setVisibility(View.VISIBLE);
                llRightButton.setVisibility(View.VISIBLE);           //预览合同的时候显示删除按钮
                tvRightButton.setVisibility(View.VISIBLE);
                // With a null base URL, WebView renders the HTML under about:blank, so the content
                // must not depend on relative links.
                wvContract.loadDataWithBaseURL(null, entity.getData().getHtml(), "text/html", "utf-8", null);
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
     * Checks that the required signatures exist before saving. Party 2 needs only the Zk path,
     * with the prompt worded by `contractType`; any other party, including 3 and 4, needs both, Zk
     * first.
     */
    private boolean checkRequired() {
        if (contractParty == 2) {
            if (contractType == 1) {        //房东
                if (StringUtils.isEmpty(signPathZk)) {
                    ToasterUtils.show("请房东填写签名");
                    return false;
                }
            } else {
                if (StringUtils.isEmpty(signPathZk)) {
                    ToasterUtils.show("请租客填写签名");
                    return false;
                }
            }
        } else {
            if (StringUtils.isEmpty(signPathZk)) {
                ToasterUtils.show("请租客填写签名");
                return false;
            }
            if (StringUtils.isEmpty(signPathFd)) {
                ToasterUtils.show("请房东填写签名");
                return false;
            }
        }

        return true;
    }

    /**
     * Maps the party and contract type to one of three labels that `normalSignContract` switches
     * on. Every non-2 party uses the three-party label.
     */
    private void saveSign() {
        if (contractParty == 2) {
            if (contractType == 1) {                     //contractType，2租客，1业主
                normalSignContract("甲乙双方房东签字");
            } else {
                normalSignContract("甲乙双方租客签字");
            }
        } else {
            normalSignContract("甲乙丙三方乙方签字");
        }
    }

    /**
     * The label chooses both the endpoint and which signature path goes into the JSON body. Only
     * the four labels below are ever passed, so `URL` is always set before the post.
     */
    private void normalSignContract(String msgContent) {
        String URL = "";
        NormalContractSignDTO normalContractSignDTO = new NormalContractSignDTO();
        normalContractSignDTO.setContractId(contractId);
        switch (msgContent) {
            case "甲乙双方房东签字":
                URL = HttpUrlW.normalSignFdContract();
                normalContractSignDTO.setUrl(signPathZk);
                break;
            case "甲乙双方租客签字":
                URL = HttpUrlW.normalSignYfContract();
                normalContractSignDTO.setUrl(signPathZk);
                break;
            case "甲乙丙三方乙方签字":
                URL = HttpUrlW.normalSignYfContract();
                normalContractSignDTO.setUrl(signPathZk);
                break;
            case "甲乙丙三方丙方签字":
                URL = HttpUrlW.normalSignBfContract();
                // A `businessType` of 9 uses a separate endpoint for the third signature.
                if (businessType == 9) {
                    URL = HttpUrlW.pzNormalSignBfContract();
                }
                // The third signature sends the Fd path; the other three cases send the Zk path.
                normalContractSignDTO.setUrl(signPathFd);
                break;
        }

        // The DTO is posted as a JSON string rather than as form parameters.
        HttpUtils.post(this, URL, new Gson().toJson(normalContractSignDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                LoggerUtil.d(msgContent + "电子合同签字 = " + result);
                ContractResultVOModel entity = GsonUtils.parseFromJson(result, ContractResultVOModel.class);
                if (entity == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                if (!"200".equals(entity.getCode())) {
                    ToasterUtils.show(entity.getMessage());
                    return;
                }
                if (entity.getData() == null) {
                    return;
                }

                // Three-party saving is a chain of two requests: after the first signature
                // succeeds, this posts the Fd signature. Only the final reply notifies other
                // screens and re-previews, so a three-party save makes two posts and one preview.
                if (msgContent.equals("甲乙丙三方乙方签字")) {
                    normalSignContract("甲乙丙三方丙方签字");
                } else {
                    EventBus.getDefault().post(new EventBusModel("normalSignContract", "ETenantContractNewActivity"));
                    ToasterUtils.show(entity.getMessage());

                    // The id from the sign reply is the one previewed next.
                    contractId = entity.getData().getId();
                    normalPreviewContract();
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

    //发送电子合同
    private void sendContractMail(String mail) {

        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("contractId", contractId);
        httpParams.put("mail", mail);

        HttpUtils.post(this, HttpUrlW.sendContractMail(), httpParams, new HttpCallBack() {
            @Override
            public void OnSucceess(String result) {
                LoggerUtil.d(result);
                CommonWorkResult entity = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (entity == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                ToasterUtils.show(entity.getMessage());

                if ("200".equals(entity.getCode())) {
                    EventBus.getDefault().post(new EventBusModel("update", "MailInputDialog"));

                    if (mailInputDialog != null) {
                        mailInputDialog.dismiss();
                    }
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
            }
        });
    }

    /**
     * Configures the contract WebView for JavaScript, a wide viewport and a fixed scale, and picks
     * a default zoom from the screen density.
     */
    private void setWebSettings() {
        //获得此webview的相关设置对象
        WebSettings webSettings = wvContract.getSettings();
        // 支持可以弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //是否使用特殊标签WideViewPort
        webSettings.setUseWideViewPort(true);
        // 单列布局
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //是否显示缩放工具
        webSettings.setDisplayZoomControls(false);
        // 使能javascript功能
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);            // 设置允许访问文件数据
        // 不使用内置缩放控件
        webSettings.setBuiltInZoomControls(false);
        // 不支持缩放
        webSettings.setSupportZoom(false);
        webSettings.setLoadWithOverviewMode(true);    //默认缩放,调整到适合webview大小
        DisplayMetrics metrics = new DisplayMetrics();
        ETenantContractNewOneActivity.this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;
        Log.d("maomao", "densityDpi = " + mDensity);
        // Densities 240, 320 (`DENSITY_XHIGH`) and 213 (`DENSITY_TV`) use FAR, 120 uses CLOSE, and
        // 160 and any other value use MEDIUM.
        if (mDensity == 240) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_TV) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
    }

    /**
     * Shows the loading text dialog while the contract page renders and removes it once progress
     * reaches 99 or more.
     */
    private void setWebChromeClient() {
        wvContract.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress >= 99) {
                    removeTextDialog();
                } else {
                    showTextDialog("电子合同生成中……");
                }
            }
        });
    }

    private QuTextDialog mTextDialog;

    /**
     * Creates the dialog lazily and reuses it. The `isShowing` check stops repeated progress ticks
     * from showing it again, and any exception from showing is printed and dropped. The message
     * argument is not passed to the dialog.
     */
    private void showTextDialog(String msg) {
        try {
            if (mTextDialog == null) {
                mTextDialog = new QuTextDialog(this);
            }
            if (mTextDialog.isShowing()) {
                return;
            }
            mTextDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses only a dialog that exists and is showing, and catches any exception from the
     * dismiss.
     */
    private void removeTextDialog() {
        try {
            if (mTextDialog != null && mTextDialog.isShowing()) {
                mTextDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the reason code chosen in `DeleteContractDialog`.
     */
    DeleteContractListener deleteContractListener = reason -> deleteContractResult(reason);

    private void deleteContract() {
        DeleteContractDialog deleteContractDialog = new DeleteContractDialog(deleteContractListener);
        deleteContractDialog.show(getSupportFragmentManager(), "DeleteContractDialog");
    }

    /**
     * Deletes the contract with a reason. Every parsed reply shows its message; only "200" posts
     * the delete event and finishes the screen.
     */
    private void deleteContractResult(int reason) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("contractId", contractId);
        httpParams.put("delReason", reason);
        HttpUtils.post(this, HttpUrl.delContract(), httpParams, new HttpCallBack() {
            @Override
            public void OnSucceess(String result) {
                LoggerUtil.d(result);
                CommonWorkResult entity = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (entity == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                ToasterUtils.show(entity.getMessage());
                if ("200".equals(entity.getCode())) {
                    EventBus.getDefault().post(new EventBusModel("删除合同", "ETenantContractNewActivity"));

                    finish();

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
            }
        });
    }

    /**
     * Deletes without a reason through a GET request and, on "200", notifies a different target
     * tag before finishing.
     */
    private void delContractWithOutReaseon() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("contractId", contractId);
        HttpUtils.get(this, HttpUrl.delContractWithOutReaseon(), httpParams, new HttpCallBack() {
            @Override
            public void OnSucceess(String result) {
                LoggerUtil.d(result);
                CommonWorkResult entity = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (entity == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                ToasterUtils.show(entity.getMessage());
                if ("200".equals(entity.getCode())) {
                    EventBus.getDefault().post(new EventBusModel("删除合同", "ETenantContractActivity"));
                    finish();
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

            }
        });
    }

    private final int max = 1;
    /**
     * Current ID photo selection. It is given to the picker as the preselected list and replaced
     * by each new pick.
     */
    private final List<LocalMedia> zkPzResult = new ArrayList<>();
    /**
     * Uploaded image URLs. `index` counts successful uploads, and both are reset before each
     * batch.
     */
    private final List<String> pathList = new ArrayList<>();
    private int index = 0;

    //租客上传手持身份证照片
    private void setZkpz() {
        SoulPermission.getInstance().checkAndRequestPermissions(
            Permissions.build(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
            new CheckRequestPermissionsListener() {
                @Override
                public void onAllPermissionOk(Permission[] allPermissions) {
                    ImageSelectUtils.takeImage(ETenantContractNewOneActivity.this, zkPzResult, new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            doSetZkpz(result);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }

                @Override
                public void onPermissionDenied(Permission[] refusedPermissions) {
                    ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                }
            });
    }

    /**
     * Checks the image quota first. The count sent is the size of the previous selection, because
     * the list is replaced only inside the callback.
     */
    private void doSetZkpz(List<LocalMedia> result) {

        YjwTools.getCompanyUse(this, zkPzResult.size(), "surplusImageNum", companyUse -> {
            if (companyUse.isCompanyUse()) {
                // Within quota, the selection is replaced and each photo is uploaded. A compressed
                // path is preferred over the real path, and a photo with neither is skipped.
                if (zkPzResult != null) {
                    zkPzResult.clear();
                    zkPzResult.addAll(result);
                    pathList.clear();
                    index = 0;
                    for (int ii = 0; ii < zkPzResult.size(); ii++) {
                        String path;
                        if (zkPzResult.get(ii).isCompressed()) {
                            path = zkPzResult.get(ii).getCompressPath();
                        } else {
                            path = zkPzResult.get(ii).getRealPath();
                        }
                        if (path != null) uploadIdImg(path);
                    }
                }
            } else {
                // Over quota, a notice is shown whose text is built from the returned company
                // number; its button callback does nothing.
                TenantDialogTwo tenantDialogTwo = new TenantDialogTwo(31, (type, state) -> { },
                        YjwTools.getMseContent("surplusImageNum", companyUse.getCompanyNum()), "余量提示");
                tenantDialogTwo.show(getSupportFragmentManager(), "CommitAllowingStateLoss");
            }
        });
    }

    /**
     * Uploads one photo and reports each stage as a `CheckOutTenantVideoAndImageEvent`, so
     * `setIdImage` handles progress and results on the main thread.
     */
    private void uploadIdImg(String path) {
        OssUtils.upLoadImage(this, "", path, new UpLoadImageListener() {
            @Override
            public void onFinish() {
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(2));
            }

            @Override
            public void onBefore() {
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(1));
            }

            @Override
            public void onSucceess(String imgUrl) {
                LoggerUtil.d(imgUrl);

                // `index` and `pathList` grow together and are reset together, so the check holds
                // after each success and event 3 is posted once per uploaded image.
                index++;
                pathList.add(imgUrl);

                if (index == pathList.size()) {
                    LoggerUtil.d("=================== 你进来了几次 " + index + " ==== " + pathList.size());
                    EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(3));
                }
            }

            @Override
            public void onFailed() {
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(4));
            }
        });
    }

    //1=开始上传，2=上传结束，3=上传成功，4=上传失败
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIdImage(CheckOutTenantVideoAndImageEvent event) {
        if (event.getType() == 1) {
            showProgressDialog();
        } else if (event.getType() == 2) {
            removeProgressDialog();
        } else if (event.getType() == 3) {
            if (pathList != null && pathList.size() > 0) {
                normalSignPictures(pathList.get(0));
            }
        } else if (event.getType() == 4) {
            ToasterUtils.show("上传图片失败");
        }
    }

    /**
     * Attaches the uploaded ID photo to the contract, with type "1" marking an image upload. On
     * "200" it re-previews, so `setContractParty` can move from the photo panel to the sign panel
     * once the server reports an ID card URL.
     */
    private void normalSignPictures(String url) {
        NormalContractSignDTO normalContractSignDTO = new NormalContractSignDTO();
        normalContractSignDTO.setContractId(contractId);
        normalContractSignDTO.setType("1");      //类型 1：上传图片
        normalContractSignDTO.setUrl(url);
        HttpUtils.post(this, HttpUrlW.normalSignPictures(), new Gson().toJson(normalContractSignDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                LoggerUtil.d("保存图片到合同 = " + result);
                CommonWorkResult entity = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if (entity == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                ToasterUtils.show(entity.getMessage());
                if ("200".equals(entity.getCode())) {
                    normalPreviewContract();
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

    @Override
    public int getLayoutResource() {
        // Layout inflated by the base activity; it must contain every view id looked up in
        // `initView`.
        return R.layout.activity_e_tenant_contract_new_one;
    }

}
