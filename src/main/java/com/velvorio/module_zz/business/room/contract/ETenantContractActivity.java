/*
 * Displays a tenant electronic contract in an embedded WebView and drives its signing and delivery
 * steps. The "pos" extra picks the mode: "签署合同" fetches contract templates and generates a
 * contract from one, and any other value previews an existing contract by id. Both the generate
 * and preview responses fill signStateReturnVO and contractParty, and these two fields then decide
 * which buttons show, what the send button says, and what commit and commit7001 do when tapped.
 * Before any send, a company quota is checked through YjwTools. EventBus lets the authorization
 * screen trigger a reload, and a successful delete broadcasts an event and closes the screen.
 */
package com.velvorio.module_zz.business.room.contract;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.CantractBoardActionListener;
import com.velvorio.listeners.CompanyUserListener;
import com.velvorio.listeners.DeleteContractListener;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.mob.share.SharePlatformUtils;
import com.velvorio.module_all.dialog.DeleteContractDialog;
import com.velvorio.module_all.dialog.EtTenantContractDialog;
import com.velvorio.module_all.dialog.LandRoomBoardSelectDialog;
import com.velvorio.module_all.dialog.MailInputDialog;
import com.velvorio.module_all.dialog.NoContractBoardDialog;
import com.velvorio.module_all.dialog.TenantDialogTwo;
import com.velvorio.module_all.listeners.ETenantContractActivityController;
import com.velvorio.module_zz.model.CommonDataResult;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.CompanyUseNum;
import com.velvorio.module_zz.model.EarnestDownLoadModel;
import com.velvorio.module_zz.model.ElectronicsContractVO;
import com.velvorio.module_zz.model.ElectronicsContractVOModel;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.QrCodeDialog;
import com.velvorio.module_zz.model.SignStateReturnVO;
import com.velvorio.module_zz.model.SignStateReturnVOModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.YjwTools;
import com.velvorio.view.QuTextDialog;
import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ETenantContractActivity extends BaseActivity implements ETenantContractActivityController, View.OnClickListener {

    /**
     * Filled from the intent only in signing mode, with 2 as the default. In preview mode it stays
     * 0 and is still sent as 0 to previewContract.
     */
    private int businessType;
    private int type;
    private int contractType;
    private String houseType;
    /**
     * Set only in signing mode and forwarded unchanged to getContract for every template the user
     * picks.
     */
    private String housingId;
    private String storeId;
    private String tenantsId;
    /**
     * In preview mode this comes from the intent. After that, each generate or preview response
     * overwrites it with the server's id, which the download and mail dialog then use.
     */
    private String contractId;
    private LinearLayout commenBackBtn;
    private ImageView commenBackIv;
    private TextView activityTitle;
    private RelativeLayout commendTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private WebView wvContract;
    /**
     * Mode selector read in initView. The parameter of setCompanyUseElect shadows it.
     */
    private String pos;
    private RoundTextView tvSend;
    /**
     * Landlord QR button; its click passes "房东" to commit7001.
     */
    private RoundTextView tvCode2;
    /**
     * Tenant QR button; its click passes "租客" to commit7001.
     */
    private RoundTextView tvCode;
    /**
     * Created lazily by showTextDialog and reused, so only one loading dialog exists per activity.
     */
    private QuTextDialog mTextDialog;


    /**
     * Stays null until a generate or preview call succeeds. onClick and deleteContractResult check
     * for null before using it.
     */
    private SignStateReturnVO signStateReturnVO;
    /**
     * Kept after loading so that tapping tvSend before a contract exists can reopen the template
     * picker without another request.
     */
    private List<ElectronicsContractVO> voList;//选择合同列表
    private int issign=0;
    private String createUserId="";

    /**
     * Held so that sendContractMail can dismiss the dialog once the server accepts the mail.
     */
    private MailInputDialog mailInputDialog = null;
    private ElectronicsContractVO electronicsContractVO = null;
    /**
     * Read from each response. Only the value 3 turns on the two-QR layout and the landlord SMS
     * path; any other value follows the tenant-only branches.
     */
    private int contractParty = 0;     //3-双签

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place when BaseActivity's onCreate
        // runs.
        setUseCommonHeadLayout(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_e_tenant_contract;
    }

    @Override
    protected void initView() {
        // Must run first because setWebSettings and setWebChromeClient both use wvContract, which
        // is assigned here.
        findViews();
        setWebSettings();
        setWebChromeClient();
        setTitle("电子合同");
        pos = getIntent().getStringExtra("pos");
        // Any value other than "签署合同" falls to the preview branch, which needs a "contractId"
        // extra.
        if (pos.equals("签署合同")) {
            businessType = getIntent().getIntExtra("businessType", 2);
            type = getIntent().getIntExtra("type", 2);
            contractType = getIntent().getIntExtra("contractType", 2);
            housingId = getIntent().getStringExtra("housingId");
            storeId = getIntent().getStringExtra("storeId");
            tenantsId = getIntent().getStringExtra("tenantsId");
            houseType = getIntent().getStringExtra("houseType");
            // The delete button stays hidden until a contract has been generated; the getContract
            // success handler shows it again.
            llRightButton.setVisibility(View.GONE);
            tvRightButton.setVisibility(View.GONE);
            getContractList();
        } else {
            contractId = getIntent().getStringExtra("contractId");
            previewContract();
        }
        // Guarded because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 获取合同模板列表
     */
    @Override
    public void getContractList() {
        // Sends the intent's query fields to the template list endpoint. An empty result opens
        // NoContractBoardDialog, exactly one template generates a contract at once, and more than
        // one opens the picker; later steps run from boardActionListener.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessType", businessType);
        httpParams.put("contractType", contractType);
        httpParams.put("type", type);
        httpParams.put("houseType", houseType);
        httpParams.put("storeId", storeId);

        HttpUtils.get(this, HttpUrl.getContractList(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                Logger.d("合同模板列表 = " + s);
                ElectronicsContractVOModel electronicsContractVOModel = GsonUtils.parseFromJson(s, ElectronicsContractVOModel.class);
                if (electronicsContractVOModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The response code is compared as the string "200", not as a number.
                if (!"200".equals(electronicsContractVOModel.getCode())) {
                    ToasterUtils.show(electronicsContractVOModel.getMessage());
                    return;
                }
                voList = electronicsContractVOModel.getData().getContractList();
                // A null list and an empty list are treated the same way. The dialog's listener
                // finishes the activity, so the screen does not stay open without a template.
                if (voList == null || voList.size() == 0) {
                    //合同列表为空
                    NoContractBoardDialog dialog = new NoContractBoardDialog(boardActionListener);
                    dialog.show(getSupportFragmentManager(), "NoContractBoardDialog");
                    return;
                }
                // For example, a list holding one template skips the picker, and that template's
                // id is sent as contractId to getContract.
                if (voList.size() == 1) {
                    //只有一个合同的情况
                    ElectronicsContractVO vo = voList.get(0);
                    electronicsContractVO = vo;
                    getContract(vo.getBusinessType(), vo.getId(), vo.getContractType(), storeId, housingId, tenantsId);
                } else {
                    //有多个合同的情况
                    LandRoomBoardSelectDialog dialog = new LandRoomBoardSelectDialog(boardActionListener, voList, "租客合同生成");
                    dialog.show(getSupportFragmentManager(), "LandlordBoardSelectDialog");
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
     * 生成合同
     */
    @Override
    public void getContract(int businessType, String id, int contractType, String storeId, String housingId, String tenantsId) {
        // Generates the tenant contract from the chosen template, whose id goes out as
        // "contractId". The response sets the signing state, shows the delete button, and loads
        // the contract page.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("businessType", businessType);
        httpParams.put("contractId", id);
        httpParams.put("contractType", contractType);
        httpParams.put("housingId", housingId);
        httpParams.put("storeId", storeId);
        httpParams.put("tenantsId", tenantsId);

        HttpUtils.get(this, HttpUrlW.creatTenantsElecContract(), httpParams, new HttpCallBack() {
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

            @Override
            public void OnSucceess(String s) {
                Logger.d("生成租客电子合同 = " + s);
                SignStateReturnVOModel signStateReturnVOModel = GsonUtils.parseFromJson(s, SignStateReturnVOModel.class);
                if (signStateReturnVOModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(signStateReturnVOModel.getCode())) {
                    ToasterUtils.show(signStateReturnVOModel.getMessage());
                    return;
                }
                // A "200" response with no data changes nothing on screen.
                if (signStateReturnVOModel.getData() == null)
                    return;
                signStateReturnVO = signStateReturnVOModel.getData();
                contractParty = signStateReturnVOModel.getData().getContractParty();
                //获取个人Id
                createUserId = PreferencesUtils.getString(ETenantContractActivity.this, "userId");
                // Example: with contractParty 3 and code 70006, both QR buttons show. With
                // contractParty 1 and code 70006, the else branch hides both, because tvCode shows
                // only for 70002 there.
                if (contractParty == 3) {
                    if (signStateReturnVO.getCode() == 70002 ||
                            signStateReturnVO.getCode()==70006||
                            signStateReturnVO.getCode()==70007) {//已生成合同
                        tvCode.setVisibility(View.VISIBLE);
                        tvCode2.setVisibility(View.VISIBLE);
                    } else {
                        tvCode.setVisibility(View.GONE);
                        tvCode2.setVisibility(View.GONE);
                    }
                } else {
                    tvCode.setVisibility(signStateReturnVO.getCode() == 70002 ? View.VISIBLE : View.GONE);
                    tvCode2.setVisibility(View.GONE);
                }
                // The server's contract id replaces the template id, so later download and delete
                // requests refer to the generated contract.
                contractId = signStateReturnVO.getData().getContractId();
                if (contractParty == 3) {
                    // Only code 70003 switches the label to "send to customer to save"; every
                    // other code offers an SMS link. The double-signing variant names both
                    // landlord and tenant.
                    tvSend.setText(signStateReturnVO.getCode() == 70003 ? "发送给客户保存" : "发送短信链接给房东租客");
                } else {
                    tvSend.setText(signStateReturnVO.getCode() == 70003 ? "发送给客户保存" : "发送短信链接给租客");
                }
                llRightButton.setVisibility(View.VISIBLE);
                tvRightButton.setVisibility(View.VISIBLE);
                // Loading the page fires onProgressChanged, which shows the "generating" text
                // dialog until progress reaches 99.
                wvContract.loadUrl(signStateReturnVO.getData().getContractView());

            }
        });
    }

    /**
     * 预览电子合同
     */
    @Override
    public void previewContract() {
        // Fetches the signing state of an existing contract. It handles the response the same way
        // as getContract and also reads issign and createUserId from the nested data, so a change
        // to the button rules must be made in both handlers.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("contractId", contractId);
        httpParams.put("businessType", businessType);

        HttpUtils.get(this, HttpUrlW.previewContract(), httpParams, new HttpCallBack() {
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

            @Override
            public void OnSucceess(String s) {
                Logger.d("预览电子合同 返回预览地址 = " + s);
                SignStateReturnVOModel signStateReturnVOModel = GsonUtils.parseFromJson(s, SignStateReturnVOModel.class);
                if (signStateReturnVOModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(signStateReturnVOModel.getCode())) {
                    ToasterUtils.show(signStateReturnVOModel.getMessage());
                    return;
                }
                if (signStateReturnVOModel.getData() == null)
                    return;
                signStateReturnVO = signStateReturnVOModel.getData();
                // Re-reading the party on each preview keeps the button rules correct when
                // sentParsms triggers a reload after signing.
                contractParty = signStateReturnVOModel.getData().getContractParty();
                issign = signStateReturnVO.getData().getIssign();
                createUserId = signStateReturnVO.getData().getCreateUserId();
                if (contractParty == 3) {
                    if (signStateReturnVO.getCode() == 70002 ||
                            signStateReturnVO.getCode()==70006||
                            signStateReturnVO.getCode()==70007) {//已生成合同
                        tvCode.setVisibility(View.VISIBLE);
                        tvCode2.setVisibility(View.VISIBLE);
                    } else {
                        tvCode.setVisibility(View.GONE);
                        tvCode2.setVisibility(View.GONE);
                    }
                } else {
                    tvCode.setVisibility(signStateReturnVO.getCode() == 70002 ? View.VISIBLE : View.GONE);
                    tvCode2.setVisibility(View.GONE);
                }
                contractId = signStateReturnVO.getData().getContractId();
                if (contractParty == 3) {
                    tvSend.setText(signStateReturnVO.getCode() == 70003 ? "发送给客户保存" : "发送短信链接给房东租客");
                } else {
                    tvSend.setText(signStateReturnVO.getCode() == 70003 ? "发送给客户保存" : "发送短信链接给租客");
                }
                llRightButton.setVisibility(View.VISIBLE);
                tvRightButton.setVisibility(View.VISIBLE);
                wvContract.loadUrl(signStateReturnVO.getData().getContractView());

            }
        });
    }

    @Override
    public void findViews() {
        commendTitle = (RelativeLayout) findViewById(R.id.commend_title);
        commenBackBtn = (LinearLayout) findViewById(R.id.commen_back_btn);
        commenBackIv = (ImageView) findViewById(R.id.commen_back_iv);
        activityTitle = (TextView) findViewById(R.id.activity_title);
        llRightButton = (LinearLayout) findViewById(R.id.ll_right_button);
        ivRightBotton = (ImageView) findViewById(R.id.iv_right_botton);
        tvRightButton = (TextView) findViewById(R.id.tv_right_button);
        wvContract = (WebView) findViewById(R.id.wv_contract);
        tvSend = (RoundTextView) findViewById(R.id.tv_send);
        tvCode2 = (RoundTextView) findViewById(R.id.tv_code2);
        tvCode = (RoundTextView) findViewById(R.id.tv_code);

        // The header's right button is reused as the delete control; its click opens
        // DeleteContractDialog.
        tvRightButton.setText("删除本合同");
        setOnclickListeners(this, llRightButton, tvSend, tvCode, tvCode2);
    }

    /**
     * Shared by NoContractBoardDialog and both LandRoomBoardSelectDialog instances. Choosing a
     * template generates the contract; there is nothing to show without one, so the other two
     * outcomes close the screen.
     */
    CantractBoardActionListener boardActionListener = new CantractBoardActionListener() {
        @Override
        public void onBoardEmpty() {
            //合同模板为空
            finish();
        }

        @Override
        public void onBoardCancel() {
            //取消选择合同模板
            finish();
        }

        @Override
        public void onBoardSelect(ElectronicsContractVO contractVO) {
            //选择合同模板回调
            electronicsContractVO = contractVO;
            getContract(contractVO.getBusinessType(), contractVO.getId(), contractVO.getContractType(), storeId, housingId, tenantsId);
        }
    };

    /**
     * 接收修改通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//订阅事件方法名字自取
    public void sentParsms(EventBusModel notifyModel) {
        //此方法是接收到消息后处理的逻辑
        if (notifyModel.getResult().equals("ETenantContractWActivity") && notifyModel.getMsg().equals("finish")) {
            //更新租客签约信息
            previewContract();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering in onDestroy matches the registration in initView, so the bus drops its
        // reference to this activity.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void commit() {
        Logger.d(signStateReturnVO.getCode());
        if (70001 == signStateReturnVO.getCode()) {//未授权自动签约
            Logger.d("222222");
            // The dialog is built with type 32, and its listener acts only when it reports type 32
            // and a confirm, so cancel does nothing.
            TenantDialogTwo tenantDialogOne = new TenantDialogTwo(32, new TenantDialogOneListener() {
                @Override
                public void setOnClickDialogListener(int type, Boolean isBool) {
                    if (type == 32 && isBool) {
                        // The authorization screen gets beforeAutoSign from the current response.
                        // When it later posts "finish", sentParsms reloads the state.
                        startActivity(new Intent(ETenantContractActivity.this, ETenantContractWActivity.class)
                                .putExtra("beforeAutoSign", signStateReturnVO.getData().getBeforeAutoSign()));
                    }
                }
            }, "当前登录用户未授权自动签，是否去授权？", "提示", "授权", "取消");
            tenantDialogOne.show(getSupportFragmentManager(), "TenantDialogTwo");
            return;
        }
        if (contractParty == 3) {
            if (signStateReturnVO.getCode() == 70002 ||
                    signStateReturnVO.getCode()==70006||
                    signStateReturnVO.getCode()==70007) {//已生成合同
                if (checkPermission("|whole_sending_sms|")) {
                    setCompanyUseSms();
                } else {
                    ToasterUtils.show(getString(R.string.auth_tip));
                }
                return;
            }
        } else if (70002 == signStateReturnVO.getCode()) {
            //已生成合同，直接发送短信
            if (checkPermission("|whole_sending_sms|")) {
                setCompanyUseSms();
            } else {
                ToasterUtils.show(getString(R.string.auth_tip));
            }
            return;
        }
        if (70003 == signStateReturnVO.getCode()) {
            //已全部签约，发送给客户保存
            EtTenantContractDialog dialog = new EtTenantContractDialog(ETenantContractActivity.this,
                    signStateReturnVO.getData().getContractId(), sendDeliverListener, 2);
            dialog.show(getSupportFragmentManager(), "EtTenantContractDialog");
        }
    }


    /**
     * Handles a QR button tap. id is "租客" for the tenant or "房东" for the landlord. It shows the
     * authorization prompt on 70001; in double signing it also refuses a party whose signing is
     * done; otherwise it moves on to the quota check.
     */
    private void commit7001(String id) {
        if (70001 == signStateReturnVO.getCode()) {//未授权自动签约
            TenantDialogTwo tenantDialogOne = new TenantDialogTwo(32, new TenantDialogOneListener() {
                @Override
                public void setOnClickDialogListener(int type, Boolean isBool) {
                    if (type == 32 && isBool) {
                        startActivity(new Intent(ETenantContractActivity.this, ETenantContractWActivity.class)
                                .putExtra("beforeAutoSign", signStateReturnVO.getData().getBeforeAutoSign()));
                    }
                }
            }, "当前登录用户未授权自动签，是否去授权？", "提示", "授权", "取消");
            tenantDialogOne.show(getSupportFragmentManager(), "TenantDialogTwo");
            return;
        } else if (contractParty == 3) {
            // Example: with contractParty 3 and code 70007, tapping the tenant button fails the
            // 70006 check, shows "租客已签约" and stops. Tapping the landlord button passes. Code 70002
            // lets both through.
            if (signStateReturnVO.getCode() != 70002) {
                if(id.equals("租客")){
                    if(signStateReturnVO.getCode() !=70006){
                        ToasterUtils.show("租客已签约");
                        return;
                    }
                }else if(id.equals("房东")){
                    if(signStateReturnVO.getCode() !=70007){
                        ToasterUtils.show("房东已签约");
                        return;
                    }
                }
            }
        }
        // "扫码" is any cause other than "短信", so setCompanyUseElect takes its QR branch using id.
        setCompanyUseElect("扫码", id);
    }

    //使用余额
    private void setCompanyUseSms() {
        YjwTools.getCompanyUse(this, 1, "surplusSmsNum", new CompanyUserListener() {
            @Override
            public void setCompanyUse(CompanyUseNum companyUseNum) {
                if (companyUseNum.isCompanyUse()) {
                    setCompanyUseElect("短信", "");
                } else {
                    // The quota dialog's confirm callback has an empty body, so the dialog only
                    // informs the user.
                    TenantDialogTwo dialog = new TenantDialogTwo(31, new TenantDialogOneListener() {
                        @Override
                        public void setOnClickDialogListener(int type, Boolean isBool) {
                            if (isBool) {

                            }
                        }
                    }, YjwTools.getMseContent("surplusSmsNum", companyUseNum.getCompanyNum()), "余量提示");
                    dialog.show(getSupportFragmentManager(), "CommitAllowingStateLoss");
                }
            }
        });
    }

    /**
     * Once the contract quota passes, cause "短信" dispatches SMS sends by party and status, and any
     * other cause shows or fetches a QR code for the party named by pos. An empty pos with a
     * non-SMS cause matches neither party and does nothing.
     */
    private void setCompanyUseElect(String cause, String pos) {
        YjwTools.getCompanyUse(this, 1, "surplusElectronicsContract", new CompanyUserListener() {
            @Override
            public void setCompanyUse(CompanyUseNum companyUseNum) {
                if (companyUseNum.isCompanyUse()) {
                    if (cause.equals("短信")) {
                        if (contractParty == 3) {
                            // Example: with contractParty 3 and code 70002, two separate requests
                            // go out, one to the tenant and one to the landlord, each showing its
                            // own toast.
                            if (70002 == signStateReturnVO.getCode()) {//全部未签
                                sendSignSms();
                                sendSignSmsLand();
                            } else if (70006 == signStateReturnVO.getCode()) {//单租客未签
                                sendSignSms();
                            } else if (70007 == signStateReturnVO.getCode()) {//单房东未签
                                sendSignSmsLand();
                            }
                        } else {
                            sendSignSms();
                        }
                    } else {
                        if (pos.equals("租客")) {
                            // The QR string is fetched once and then reused from the cache for the
                            // life of this activity.
                            if (TextUtils.isEmpty(qrCode)) {
                                getTenantsQR();
                            } else {
                                showQrCodeDialog();
                            }
                        } else if (pos.equals("房东")) {
                            if (TextUtils.isEmpty(qrCode2)) {
                                getLandlordQR();
                            } else {
                                showQrCodeDialogLandlord();
                            }
                        }
                    }
                } else {
                    TenantDialogTwo dialog = new TenantDialogTwo(31, new TenantDialogOneListener() {
                        @Override
                        public void setOnClickDialogListener(int type, Boolean isBool) {
                            if (isBool) {

                            }
                        }
                    }, YjwTools.getMseContent("surplusSmsNum", companyUseNum.getCompanyNum()), "余量提示");
                    dialog.show(getSupportFragmentManager(), "CommitAllowingStateLoss");
                }
            }
        });
    }

    /**
     * 获取下载地址
     */
    private void getContractDownLoadUrl() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("contractId", contractId);

        HttpUtils.post(this, HttpUrlW.getContractDownLoadUrl(), httpParams, new HttpCallBack() {
            @Override
            public void OnSucceess(String s) {
                Logger.d("获取下载地址 = " + s);
                EarnestDownLoadModel earnestDownLoadModel = GsonUtils.parseFromJson(s, EarnestDownLoadModel.class);
                if (earnestDownLoadModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if ("200".equals(earnestDownLoadModel.getCode())) {
                    SharePlatformUtils.setDownload(ETenantContractActivity.this,
                            earnestDownLoadModel.getData().getUrl(), earnestDownLoadModel.getData().getTitle());
                }

            }

            @Override
            public void OnFailed() {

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
     * Receives the two delivery choices of the dialog that commit opens for code 70003: mail opens
     * an address dialog, and the other choice fetches a download link to share.
     */
    private EtTenantContractDialog.EtTenantContractListener sendDeliverListener = new EtTenantContractDialog
            .EtTenantContractListener() {
        @Override
        public void sendMail() {
            // The dialog reference is kept in the field so the mail request can dismiss it when it
            // succeeds.
            mailInputDialog = new MailInputDialog(mailInputListener, "电子合同", contractId);
            mailInputDialog.show(getSupportFragmentManager(), "MailInputDialog");
        }

        @Override
        public void sendWx() {
            getContractDownLoadUrl();
        }
    };

    private MailInputDialog.MailInputListener mailInputListener = new MailInputDialog.MailInputListener() {
        @Override
        public void sendEmail(String mail) {
            sendContractMail(mail);
        }
    };

    /**
     * 发送到客户邮箱
     */
    private void sendContractMail(String mail) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("contractId", signStateReturnVO.getData().getContractId());
        httpParams.put("mail", mail);

        HttpUtils.post(this, HttpUrlW.sendContractMail(), httpParams, new HttpCallBack() {
            @Override
            public void OnSucceess(String s) {
                Logger.d(s);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(commonWorkResult.getMessage());
                if ("200".equals(commonWorkResult.getCode())) {
                    EventBus.getDefault().post(new EventBusModel("update", "MailInputDialog"));
                    if (mailInputDialog != null) {
                        mailInputDialog.dismiss();
                    }
                }
            }

            @Override
            public void OnFailed() {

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
     * 发送签约短信
     */
    @Override
    public void sendSignSms() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("contractId", signStateReturnVO.getData().getContractId());
        httpParams.put("isqr", 2);

        HttpUtils.get(this, HttpUrlW.sendTenantsContractSignLink(), httpParams, new HttpCallBack() {
            @Override
            public void OnSucceess(String s) {
                Logger.d(s);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(commonWorkResult.getMessage());

            }

            @Override
            public void OnFailed() {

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
     * Same request as sendSignSms but sent to the landlord link endpoint. Only the double-signing
     * branches of setCompanyUseElect call it.
     */
    private void sendSignSmsLand() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("contractId", signStateReturnVO.getData().getContractId());
        httpParams.put("isqr", 2);

        HttpUtils.get(this, HttpUrlW.sendTenantsLandlordContractSignLink(), httpParams, new HttpCallBack() {
            @Override
            public void OnSucceess(String s) {
                Logger.d(s);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(commonWorkResult.getMessage());

            }

            @Override
            public void OnFailed() {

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
     * 发送下载短信
     */
    @Override
    public void sendDownloadSms() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("contractId", signStateReturnVO.getData().getContractId());

        HttpUtils.post(this, HttpUrl.sendContract(), httpParams, new HttpCallBack() {
            @Override
            public void OnSucceess(String s) {
                Logger.d(s);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(commonWorkResult.getMessage());

            }

            @Override
            public void OnFailed() {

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
     * 删除已生成合同
     */
    @Override
    public void deleteContractResult(int reason) {
        if (signStateReturnVO == null) {
            return;
        }
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("contractId", signStateReturnVO.getData().getContractId());
        httpParams.put("delReason", reason);

        HttpUtils.post(this, HttpUrl.delContract(), httpParams, new HttpCallBack() {
            @Override
            public void OnSucceess(String s) {
                Logger.d(s);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(commonWorkResult.getMessage());
                if ("200".equals(commonWorkResult.getCode())) {
                    EventBus.getDefault().post(new EventBusModel("删除合同", "ETenantContractActivity"));
                    finish();
                }

            }

            @Override
            public void OnFailed() {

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
     * Adapts DeleteContractDialog's callback to the controller method that sends the delete
     * request.
     */
    DeleteContractListener deleteContractListener = new DeleteContractListener() {
        @Override
        public void deleteContract(int reason) {
            //删除合同回调
            deleteContractResult(reason);
        }
    };

    @Override
    public void onClick(View v) {
        // Dispatches by view id across the four views bound in findViews.
        switch (v.getId()) {
            case R.id.ll_right_button:

                DeleteContractDialog dialog = new DeleteContractDialog(deleteContractListener);
                dialog.show(getSupportFragmentManager(), "DeleteContractDialog");
                break;
            case R.id.tv_send:
                Logger.d("====11111");
                // With no contract generated yet, for example because the user cancelled in a way
                // that did not finish the screen, the send button reopens the template picker from
                // the cached voList.
                if (signStateReturnVO != null) {
                    commit();
                } else {
                    if (voList != null && voList.size() > 0) {
                        LandRoomBoardSelectDialog dialog1 = new LandRoomBoardSelectDialog(boardActionListener, voList, "租客合同生成");
                        dialog1.show(getSupportFragmentManager(), "LandlordBoardSelectDialog");
                    }
                }
                break;
            case R.id.tv_code:
                // Both QR buttons do nothing until a generate or preview call has succeeded.
                if (signStateReturnVO != null) {
                    //租客
                    commit7001("租客");
                }
                break;
            case R.id.tv_code2:
                if (signStateReturnVO != null) {
                    commit7001("房东");
                }
                break;
        }
    }

    /**
     * Cached tenant QR content from getTenantsQR. While it is empty, the next tenant QR tap
     * fetches it again.
     */
    private String qrCode;
    /**
     * Cached landlord QR content from getLandlordQR, used in the same way as qrCode.
     */
    private String qrCode2;

    public void showQrCodeDialog() {
        // Passes the cached string straight to the dialog, so callers must fill qrCode first.
        QrCodeDialog qrCodeDialog = new QrCodeDialog(qrCode);
        qrCodeDialog.show(getSupportFragmentManager(), "QrCodeDialog");
    }

    public void showQrCodeDialogLandlord() {
        QrCodeDialog qrCodeDialog = new QrCodeDialog(qrCode2);
        qrCodeDialog.show(getSupportFragmentManager(), "QrCodeDialog");
    }


    @Override
    public void getTenantsQR() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("contractId", signStateReturnVO.getData().getContractId());

        HttpUtils.get(this, HttpUrlW.getTenantsQR(), httpParams, new HttpCallBack() {
            @Override
            public void OnSucceess(String s) {
                Logger.d(s);
                CommonDataResult commonDataResult = GsonUtils.parseFromJson(s, CommonDataResult.class);
                if (commonDataResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(commonDataResult.getCode())) {
                    ToasterUtils.show(commonDataResult.getMessage());
                }

                if ("200".equals(commonDataResult.getCode())) {
                    qrCode = commonDataResult.getData();
                    showQrCodeDialog();
                }

            }

            @Override
            public void OnFailed() {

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
     * Landlord counterpart of getTenantsQR. It fills qrCode2 and opens the landlord dialog.
     */
    public void getLandlordQR() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("contractId", signStateReturnVO.getData().getContractId());

        HttpUtils.get(this, HttpUrlW.getLandlordQR(), httpParams, new HttpCallBack() {
            @Override
            public void OnSucceess(String s) {
                Logger.d(s);
                CommonDataResult commonDataResult = GsonUtils.parseFromJson(s, CommonDataResult.class);
                if (commonDataResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(commonDataResult.getCode())) {
                    ToasterUtils.show(commonDataResult.getMessage());
                }

                if ("200".equals(commonDataResult.getCode())) {
                    qrCode2 = commonDataResult.getData();
                    showQrCodeDialogLandlord();
                }

            }

            @Override
            public void OnFailed() {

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
    public void setWebSettings() {
        // Wide viewport together with overview mode fits the page to the screen width, and all
        // zoom controls are off, so the default zoom below fixes the scale.
        WebSettings webSettings = wvContract.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setLoadWithOverviewMode(true);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Exact dpi values pick the zoom. Example: 320 maps to FAR, while 480 matches no case and
        // falls to MEDIUM.
        int densityDpi = dm.densityDpi;
        Log.d("ContractWeb", "densityDpi = " + densityDpi);
        if (densityDpi == 240) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (densityDpi == 160) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (densityDpi == 120) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (densityDpi == 320) { // xhdpi
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (densityDpi == 213) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
    }

    @Override
    public void setWebChromeClient() {
        // Shows the text dialog while the page loads and removes it once progress reaches 99.
        wvContract.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // Progress is treated as done at 99 rather than 100. Calls below that repeat
                // often, but showTextDialog returns early when the dialog is already showing.
                if (i >= 99) {
                    removeTextDialog();
                } else {
                    showTextDialog("电子合同生成中……");
                }

            }
        });
    }

    public void showTextDialog(String text) {
        // Any exception from creating or showing the dialog is printed and swallowed, so a
        // progress update cannot crash the screen.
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
     * Safe to call repeatedly or before any dialog exists, because it dismisses only a dialog that
     * is currently showing.
     */
    public void removeTextDialog() {
        try {
            if (mTextDialog != null && mTextDialog.isShowing()) {
                mTextDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
