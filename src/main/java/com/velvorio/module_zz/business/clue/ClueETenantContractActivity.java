/*
 * Shows an electronic lease contract in an X5 web view and drives how it is delivered for signing.
 * The "pos" extra picks the mode: "签署合同" fetches the template list and generates a contract
 * through the tenant or landlord endpoint, while any other value previews an existing contract by
 * id. Each successful load stores the returned sign state in signStateReturnVO and contractParty.
 * Every later action reads that state: button visibility and labels, SMS links, QR codes, and the
 * mail or share dialog. SMS and QR actions first pass a company quota check through YjwTools. An
 * EventBus "finish" message from ETenantContractWActivity reloads the preview.
 */
package com.velvorio.module_zz.business.clue;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.velvorio.module_zz.business.room.contract.ETenantContractWActivity;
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

public class ClueETenantContractActivity extends BaseActivity implements ETenantContractActivityController, View.OnClickListener {
    private ImageView code;
    private LinearLayout llRightButton;
    private TextView tvRightButton;
    /**
     * tvCode is the tenant QR button and tvCode2 the landlord one: onClick maps tv_code to
     * commit7001("租客") and tv_code2 to commit7001("房东"). tvSend is the main action button, whose
     * label depends on the sign-state code.
     */
    private RoundTextView tvSend, tvCode, tvCode2;
    private WebView wvContract;
    /**
     * In preview mode contractId comes from the intent; in signing mode it is replaced by the
     * generated contract's id from the server response. The other ids are read from the intent
     * only in signing mode.
     */
    private String contractId, housingId, tenantsId, storeId, houseType, pos;
    /**
     * These are assigned from intent extras only in signing mode, defaulting to 2 when an extra is
     * missing. In preview mode businessType keeps its default of 0, and previewContract sends that
     * value.
     */
    private int businessType, type, contractType, issign = 0;
    /**
     * Filled from the "userId" preference after generation, or from the preview response's creator
     * id.
     */
    private String createUserId = "";
    /**
     * Central state for every action after loading: null until a generate or preview call
     * succeeds. onClick and deleteContractResult check it before use.
     */
    private SignStateReturnVO signStateReturnVO;
    /**
     * QR payloads for tenant (qrCode) and landlord (qrCode2) are fetched once and cached. Later
     * taps show the cached value without another request.
     */
    private String qrCode, qrCode2;
    /**
     * Kept so sendContractMail can dismiss the dialog after the server accepts the mail.
     */
    private MailInputDialog mailInputDialog = null;
    private ElectronicsContractVO electronicsContractVO = null;
    /**
     * Sign party returned by the server. The value 3 switches the buttons and SMS sending to
     * handling both landlord and tenant; any other value takes the single-party branches.
     */
    private int contractParty = 0;

    /**
     * Loading overlay created on first use and shown or hidden by the web view's progress
     * callbacks.
     */
    private QuTextDialog mTextDialog;
    /**
     * Template list from getContractList. It is kept so tvSend can reopen the selector when no
     * contract has been generated yet.
     */
    private List<ElectronicsContractVO> voList;

    public int getLayoutResource() {
        return R.layout.activity_e_tenant_contract_clue;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the flag is already set when the base class's onCreate
        // runs.
        setUseCommonHeadLayout(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Must run before the two web view calls below, because they dereference wvContract, which
        // is only assigned here.
        findViews();
        setWebSettings();

        setWebChromeClient();

        setTitle("电子合同");
        // Chooses the mode. For example, pos "签署合同" reads the template filters and calls
        // getContractList; any other value reads contractId and calls previewContract. The extra
        // is expected to be present.
        pos = getIntent().getStringExtra("pos");
        if (pos.equals("签署合同")) {
            businessType = getIntent().getIntExtra("businessType", 2);
            type = getIntent().getIntExtra("type", 2);
            contractType = getIntent().getIntExtra("contractType", 2);
            housingId = getIntent().getStringExtra("housingId");
            storeId = getIntent().getStringExtra("storeId");
            tenantsId = getIntent().getStringExtra("tenantsId");
            houseType = getIntent().getStringExtra("houseType");
            // The delete action stays hidden until a contract exists; each successful generate or
            // preview handler makes it visible again.
            llRightButton.setVisibility(View.GONE);
            tvRightButton.setVisibility(View.GONE);
            getContractList();
        } else {
            contractId = getIntent().getStringExtra("contractId");
            previewContract();
        }

        // The guard keeps registration to a single time, so sentParsms is not delivered twice for
        // one event.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 获取合同模板列表
     */
    public void getContractList() {
        // The filter values come from the intent. The result splits three ways: no templates shows
        // NoContractBoardDialog, whose empty and cancel callbacks close the activity; exactly one
        // template generates directly; several templates open the selector dialog.
        HttpParams mParameters = HttpUtils.getHttpParams();
        mParameters.put("businessType", businessType);
        mParameters.put("contractType", contractType);
        mParameters.put("type", type);
        mParameters.put("houseType", houseType);
        mParameters.put("storeId", storeId);
        HttpUtils.get(this, HttpUrl.getContractList(), mParameters, new HttpCallBack() {
            @Override
            public void OnSucceess(String response) {
                Logger.d("合同模板列表 = " + response);
                ElectronicsContractVOModel model = GsonUtils.parseFromJson(response, ElectronicsContractVOModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                voList = model.getData().getContractList();
                if (voList == null || voList.size() == 0) {
                    new NoContractBoardDialog(boardActionListener)
                            .show(getSupportFragmentManager(), "NoContractBoardDialog");
                } else {
                    if (voList.size() == 1) {
                        ElectronicsContractVO vo = voList.get(0);
                        electronicsContractVO = vo;
                        // Here contractType 2 uses the tenant endpoint and 1 the landlord
                        // endpoint. Any other value generates nothing, unlike onBoardSelect, which
                        // sends every non-1 value to the tenant call.
                        if (contractType == 2) {
                            getContract(vo.getBusinessType(), vo.getId(), vo.getContractType(), storeId, housingId, tenantsId);
                        } else if (contractType == 1) {
                            getContractLandlord(vo.getBusinessType(), vo.getId(), vo.getContractType(), storeId, housingId, tenantsId);
                        }
                    } else {
                        new LandRoomBoardSelectDialog(boardActionListener, voList, "租客合同生成")
                                .show(getSupportFragmentManager(), "LandlordBoardSelectDialog");
                    }
                }
            }

            @Override
            public void OnFailed() {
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

    /**
     * 生成租客电子合同
     */
    public void getContract(int businessType, String id, int contractType, String storeId, String housingId, String tenantsId) {
        // The id argument is the template id, sent under the name contractId. The generated
        // contract's own id comes back in the response and is stored at the end of the success
        // handler.
        HttpParams mParameters = HttpUtils.getHttpParams();
        mParameters.put("businessType", businessType);
        mParameters.put("contractId", id);
        mParameters.put("contractType", contractType);
        mParameters.put("housingId", housingId);
        mParameters.put("storeId", storeId);
        mParameters.put("tenantsId", tenantsId);
        HttpUtils.get(this, HttpUrlW.creatTenantsElecContract(), mParameters, new HttpCallBack() {
            @Override
            public void OnSucceess(String response) {
                Logger.d("生成租客电子合同 = " + response);
                SignStateReturnVOModel model = GsonUtils.parseFromJson(response, SignStateReturnVOModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                if (model.getData() == null) {
                    return;
                }

                // Stores the sign state and party before any view is touched. The visibility and
                // label logic below, and every later click, read these fields.
                signStateReturnVO = model.getData();
                contractParty = model.getData().getContractParty();
                createUserId = PreferencesUtils.getString(ClueETenantContractActivity.this, "userId");
                // Both QR buttons appear for party 3 when the code is 70002, 70006 or 70007. For
                // any other party only the tenant button can appear, and only for 70002. Example:
                // party 3 with code 70006 shows both buttons; party 1 with 70006 shows neither.
                if (contractParty == 3) {
                    if (signStateReturnVO.getCode() == 70002 || signStateReturnVO.getCode() == 70006 || signStateReturnVO.getCode() == 70007) {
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

                // Overwrites the template id with the generated contract's id.
                // getContractDownLoadUrl and the mail dialog read this field.
                contractId = signStateReturnVO.getData().getContractId();
                if (contractParty == 3) {
                    // Only code 70003 switches the label to the "save for customer" text, and
                    // commit then opens the mail/share dialog for that code. Every other code
                    // keeps an SMS label, which names both parties when the party is 3.
                    tvSend.setText(signStateReturnVO.getCode() != 70003 ? "发送短信链接给房东租客" : "发送给客户保存");
                } else {
                    tvSend.setText(signStateReturnVO.getCode() != 70003 ? "发送短信链接给租客" : "发送给客户保存");
                }
                // Reveals the delete action now that a contract id exists to delete.
                llRightButton.setVisibility(View.VISIBLE);
                tvRightButton.setVisibility(View.VISIBLE);
                // Loading the returned view URL starts the progress callbacks that show and hide
                // the "电子合同生成中" overlay.
                wvContract.loadUrl(signStateReturnVO.getData().getContractView());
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
     * 生成房东电子合同
     */
    public void getContractLandlord(int businessType, String id, int contractType, String storeId, String housingId, String tenantsId) {
        // Sends the same parameters as getContract but to the landlord endpoint on HttpUrl. The
        // response handling is identical, so changes to one handler usually belong in both.
        HttpParams mParameters = HttpUtils.getHttpParams();
        mParameters.put("businessType", businessType);
        mParameters.put("contractId", id);
        mParameters.put("contractType", contractType);
        mParameters.put("housingId", housingId);
        mParameters.put("storeId", storeId);
        mParameters.put("tenantsId", tenantsId);
        HttpUtils.get(this, HttpUrl.creatLandlordElecContract(), mParameters, new HttpCallBack() {
            @Override
            public void OnSucceess(String response) {
                Logger.d("生成租客电子合同 = " + response);
                SignStateReturnVOModel model = GsonUtils.parseFromJson(response, SignStateReturnVOModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                if (model.getData() == null) {
                    return;
                }

                signStateReturnVO = model.getData();
                contractParty = model.getData().getContractParty();
                createUserId = PreferencesUtils.getString(ClueETenantContractActivity.this, "userId");
                if (contractParty == 3) {
                    if (signStateReturnVO.getCode() == 70002 || signStateReturnVO.getCode() == 70006 || signStateReturnVO.getCode() == 70007) {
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
                    tvSend.setText(signStateReturnVO.getCode() != 70003 ? "发送短信链接给房东租客" : "发送给客户保存");
                } else {
                    tvSend.setText(signStateReturnVO.getCode() != 70003 ? "发送短信链接给租客" : "发送给客户保存");
                }
                llRightButton.setVisibility(View.VISIBLE);
                tvRightButton.setVisibility(View.VISIBLE);
                wvContract.loadUrl(signStateReturnVO.getData().getContractView());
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
     * Also runs from sentParsms to refresh state after the auto-sign screen finishes. In that case
     * businessType holds the intent value instead of 0.
     */
    public void previewContract() {
        HttpParams mParameters = HttpUtils.getHttpParams();
        mParameters.put("contractId", contractId);
        mParameters.put("businessType", businessType);
        HttpUtils.get(this, HttpUrlW.previewContract(), mParameters, new HttpCallBack() {
            @Override
            public void OnSucceess(String response) {
                Logger.d("预览电子合同 返回预览地址 = " + response);
                SignStateReturnVOModel model = GsonUtils.parseFromJson(response, SignStateReturnVOModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                if (model.getData() == null) {
                    return;
                }

                signStateReturnVO = model.getData();
                contractParty = model.getData().getContractParty();
                // Unlike the generate handlers, preview reads issign and takes createUserId from
                // the response rather than from preferences.
                issign = signStateReturnVO.getData().getIssign();
                createUserId = signStateReturnVO.getData().getCreateUserId();
                // Uses the same visibility rules as the generate handlers, so the buttons are
                // rebuilt from the fresh code on every reload.
                if (contractParty == 3) {
                    if (signStateReturnVO.getCode() == 70002 || signStateReturnVO.getCode() == 70006 || signStateReturnVO.getCode() == 70007) {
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
                // The preview response carries the authoritative id, which replaces the intent
                // value.
                contractId = signStateReturnVO.getData().getContractId();
                if (contractParty == 3) {
                    tvSend.setText(signStateReturnVO.getCode() != 70003 ? "发送短信链接给房东租客" : "发送给客户保存");
                } else {
                    tvSend.setText(signStateReturnVO.getCode() != 70003 ? "发送短信链接给租客" : "发送给客户保存");
                }
                llRightButton.setVisibility(View.VISIBLE);
                tvRightButton.setVisibility(View.VISIBLE);
                wvContract.loadUrl(signStateReturnVO.getData().getContractView());
            }

            @Override
            public void OnFailed() {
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

    @Override
    public void findViews() {
        tvCode = (RoundTextView) findViewById(R.id.tv_code);
        tvCode2 = (RoundTextView) findViewById(R.id.tv_code2);
        code = (ImageView) findViewById(R.id.code);
        llRightButton = (LinearLayout) findViewById(R.id.ll_right_button);
        tvRightButton = (TextView) findViewById(R.id.tv_right_button);
        // Sets the label here because the right-hand button is only ever used for deleting in this
        // screen.
        tvRightButton.setText("删除本合同");
        wvContract = (WebView) findViewById(R.id.wv_contract);
        tvSend = (RoundTextView) findViewById(R.id.tv_send);
        // Routes all four clickable views to onClick, which switches on the view id.
        setOnclickListeners(this, llRightButton, tvSend, tvCode, tvCode2);
    }

    /**
     * Runs on the main thread, so the preview's view updates happen on the UI thread even when the
     * event is posted from elsewhere. Only the exact pair result "ETenantContractWActivity" and
     * msg "finish" triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentParsms(EventBusModel eventBusModel) {
        if (eventBusModel.getResult().equals("ETenantContractWActivity")) {
            if (eventBusModel.getMsg().equals("finish")) {
                previewContract();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered, matching the guarded registration in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Dispatches on the stored code. 70001 asks about auto-sign authorization. 70002, plus 70006
     * and 70007 for party 3, goes through the SMS quota check. 70003 opens the mail/share dialog.
     * Any other code does nothing. Example: party 3 with code 70007 reaches
     * setCompanyUseElect("短信"), which sends only the landlord link.
     */
    @Override
    public void commit() {
        Logger.d(signStateReturnVO.getCode());
        if (70001 == signStateReturnVO.getCode()) {
            Logger.d("222222");
            // Confirming dialog type 32 opens ETenantContractWActivity with the beforeAutoSign
            // value. When that screen posts "finish", sentParsms reloads the preview.
            new TenantDialogTwo(32, new TenantDialogOneListener() {
                @Override
                public void setOnClickDialogListener(int type, Boolean state) {
                    if (type == 32 && state) {
                        startActivity(new Intent(ClueETenantContractActivity.this, ETenantContractWActivity.class)
                                .putExtra("beforeAutoSign", signStateReturnVO.getData().getBeforeAutoSign()));
                    }
                }
            }, "当前登录用户未授权自动签，是否去授权？", "提示", "授权", "取消")
                    .show(getSupportFragmentManager(), "TenantDialogTwo");
            // Returns so an unauthorized state never falls through to sending.
            return;
        }

        if (contractParty == 3) {
            if (signStateReturnVO.getCode() == 70002 || signStateReturnVO.getCode() == 70006 || signStateReturnVO.getCode() == 70007) {
                setCompanyUseSms();
                return;
            }
        } else {
            if (70002 == signStateReturnVO.getCode()) {
                setCompanyUseSms();
                return;
            }
        }
        // The dialog gets the id from the sign state, while its mail and share callbacks use the
        // contractId field. Both are set from the same response.
        if (70003 == signStateReturnVO.getCode()) {
            new EtTenantContractDialog(this, signStateReturnVO.getData().getContractId(), sendDeliverListener, 3).show(getSupportFragmentManager(), "EtTenantContractDialog");
        }
    }

    /**
     * QR path for one party, chosen by msgContent ("租客" or "房东"). It gates on the code before the
     * electronic-contract quota check and uses the same 70001 authorization prompt as commit.
     */
    private void commit7001(String msgContent) {
        if (70001 == signStateReturnVO.getCode()) {
            new TenantDialogTwo(32, new TenantDialogOneListener() {
                @Override
                public void setOnClickDialogListener(int type, Boolean state) {
                    if (type == 32 && state) {
                        startActivity(new Intent(ClueETenantContractActivity.this, ETenantContractWActivity.class)
                                .putExtra("beforeAutoSign", signStateReturnVO.getData().getBeforeAutoSign()));
                    }
                }
            }, "当前登录用户未授权自动签，是否去授权？", "提示", "授权", "取消")
                    .show(getSupportFragmentManager(), "TenantDialogTwo");
            return;
        }
        // Only for party 3 with a code other than 70002: the tenant QR needs code 70006 and the
        // landlord QR needs 70007, and otherwise the matching "已签约" toast is shown. Example: party
        // 3, code 70006, landlord tapped shows "房东已签约". Any other party, or code 70002, goes
        // straight to the quota check below.
        if (contractParty == 3) {
            if (70002 != signStateReturnVO.getCode()) {
                if (msgContent.equals("租客")) {
                    if (signStateReturnVO.getCode() == 70006) {
                        setCompanyUseElect("扫码", msgContent);
                        return;
                    } else {
                        ToasterUtils.show("租客已签约");
                        return;
                    }
                } else if (msgContent.equals("房东")) {
                    if (signStateReturnVO.getCode() == 70007) {
                        setCompanyUseElect("扫码", msgContent);
                        return;
                    } else {
                        ToasterUtils.show("房东已签约");
                        return;
                    }
                }
            }
        }
        setCompanyUseElect("扫码", msgContent);
    }

    /**
     * Checks the SMS quota ("surplusSmsNum") first, then the electronic-contract quota through
     * setCompanyUseElect. Both must pass before any link is sent.
     */
    private void setCompanyUseSms() {
        YjwTools.getCompanyUse(this, 1, "surplusSmsNum", new CompanyUserListener() {
            @Override
            public void setCompanyUse(CompanyUseNum companyUseNum) {
                if (companyUseNum.isCompanyUse()) {
                    setCompanyUseElect("短信", "");
                } else {
                    // When the SMS quota fails, shows a remaining-quota notice built by
                    // YjwTools.getMseContent from the company count.
                    new TenantDialogTwo(31, new TenantDialogOneListener() {
                        @Override
                        public void setOnClickDialogListener(int type, Boolean state) {
                            state.booleanValue();
                        }
                    }, YjwTools.getMseContent("surplusSmsNum", companyUseNum.getCompanyNum()), "余量提示")
                            .show(getSupportFragmentManager(), "CommitAllowingStateLoss");
                }
            }
        });
    }

    /**
     * After the electronic-contract quota passes, cause "短信" sends SMS links and any other cause
     * shows a QR code for the party named in msgContent.
     */
    private void setCompanyUseElect(String cause, String msgContent) {
        YjwTools.getCompanyUse(this, 1, "surplusElectronicsContract", new CompanyUserListener() {
            @Override
            public void setCompanyUse(CompanyUseNum companyUseNum) {
                if (companyUseNum.isCompanyUse()) {
                    if (cause.equals("短信")) {
                        // For party 3 the code picks the recipients: 70002 sends both links, 70006
                        // only the tenant link, and 70007 only the landlord link. Any other party
                        // always gets the tenant link.
                        if (contractParty == 3) {
                            if (70002 == signStateReturnVO.getCode()) {
                                sendSignSms();
                                sendSignSmsLandlord();
                            } else if (70006 == signStateReturnVO.getCode()) {
                                sendSignSms();
                            } else if (70007 == signStateReturnVO.getCode()) {
                                sendSignSmsLandlord();
                            }
                        } else {
                            sendSignSms();
                        }
                    } else {
                        if (msgContent.equals("租客")) {
                            // Reuses a cached QR when present. Otherwise the fetch callback caches
                            // it and opens the dialog itself, so this branch never shows the
                            // dialog twice.
                            if (TextUtils.isEmpty(qrCode)) {
                                getTenantsQR();
                            } else {
                                showQrCodeDialog();
                            }
                        } else if (msgContent.equals("房东")) {
                            if (TextUtils.isEmpty(qrCode2)) {
                                getLandlordQR();
                            } else {
                                showQrCodeDialogLandlord();
                            }
                        }
                    }
                } else {
                    new TenantDialogTwo(31, new TenantDialogOneListener() {
                        @Override
                        public void setOnClickDialogListener(int type, Boolean state) {
                            state.booleanValue();
                        }
                    }, YjwTools.getMseContent("surplusElectronicsContract", companyUseNum.getCompanyNum()), "余量提示")
                            .show(getSupportFragmentManager(), "CommitAllowingStateLoss");
                }
            }
        });
    }

    /**
     * Single-argument variant: SMS sends both links regardless of party or code, and any other
     * cause shows the tenant QR.
     */
    private void setCompanyUseElect(String cause) {
        YjwTools.getCompanyUse(this, 1, "surplusElectronicsContract", new CompanyUserListener() {
            @Override
            public void setCompanyUse(CompanyUseNum companyUseNum) {
                if (companyUseNum.isCompanyUse()) {
                    if (cause.equals("短信")) {
                        sendSignSms();
                        sendSignSmsLandlord();
                    } else {
                        if (TextUtils.isEmpty(qrCode)) {
                            getTenantsQR();
                        } else {
                            showQrCodeDialog();
                        }
                    }
                } else {
                    new TenantDialogTwo(31, new TenantDialogOneListener() {
                        @Override
                        public void setOnClickDialogListener(int type, Boolean state) {
                            state.booleanValue();
                        }
                    }, YjwTools.getMseContent("surplusSmsNum", companyUseNum.getCompanyNum()), "余量提示")
                            .show(getSupportFragmentManager(), "CommitAllowingStateLoss");
                }
            }
        });
    }

    /**
     * Same as the variant above, but the QR branch uses the landlord code and qrCode2.
     */
    private void setCompanyUseElectLandlord(String cause) {
        YjwTools.getCompanyUse(this, 1, "surplusElectronicsContract", new CompanyUserListener() {
            @Override
            public void setCompanyUse(CompanyUseNum companyUseNum) {
                if (companyUseNum.isCompanyUse()) {
                    if (cause.equals("短信")) {
                        sendSignSms();
                        sendSignSmsLandlord();
                    } else {
                        if (TextUtils.isEmpty(qrCode2)) {
                            getLandlordQR();
                        } else {
                            showQrCodeDialogLandlord();
                        }
                    }
                } else {
                    new TenantDialogTwo(31, new TenantDialogOneListener() {
                        @Override
                        public void setOnClickDialogListener(int type, Boolean state) {
                            state.booleanValue();
                        }
                    }, YjwTools.getMseContent("surplusSmsNum", companyUseNum.getCompanyNum()), "余量提示")
                            .show(getSupportFragmentManager(), "CommitAllowingStateLoss");
                }
            }
        });
    }

    /**
     * Callbacks from EtTenantContractDialog: mail opens an address prompt for the current
     * contractId, and share fetches a download URL to hand to the share utility.
     */
    private EtTenantContractDialog.EtTenantContractListener sendDeliverListener = new EtTenantContractDialog.EtTenantContractListener() {
        @Override
        public void sendMail() {
            mailInputDialog = new MailInputDialog(mailInputListener, "电子合同", contractId);
            mailInputDialog.show(getSupportFragmentManager(), "MailInputDialog");
        }

        @Override
        public void sendWx() {
            getContractDownLoadUrl();
        }
    };

    /**
     * Forwards the entered address to sendContractMail, which dismisses the dialog on success.
     */
    private MailInputDialog.MailInputListener mailInputListener = new MailInputDialog.MailInputListener() {
        @Override
        public void sendEmail(String mail) {
            sendContractMail(mail);
        }
    };

    /**
     * Used by both the empty-template dialog and the selector. Emptying or cancelling closes the
     * activity, because without a template there is nothing to show.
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
            // A template picked from the dialog goes through the landlord generation call when the
            // original contractType is 1, and through the tenant one otherwise.
            electronicsContractVO = contractVO;
            if (contractType == 1) {
                getContractLandlord(contractVO.getBusinessType(), contractVO.getId(), contractVO.getContractType(), storeId, housingId, tenantsId);
            } else {
                getContract(contractVO.getBusinessType(), contractVO.getId(), contractVO.getContractType(), storeId, housingId, tenantsId);
            }
        }
    };

    /**
     * 获取下载地址
     */
    private void getContractDownLoadUrl() {
        // Sent as a POST with the contractId field. Only code 200 passes the URL and title to
        // SharePlatformUtils.setDownload; any other code shows nothing.
        HttpParams mParameters = HttpUtils.getHttpParams();
        mParameters.put("contractId", contractId);
        HttpUtils.post(this, HttpUrlW.getContractDownLoadUrl(), mParameters, new HttpCallBack() {
            @Override
            public void OnSucceess(String response) {
                Logger.d("获取下载地址 = " + response);
                EarnestDownLoadModel model = GsonUtils.parseFromJson(response, EarnestDownLoadModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if ("200".equals(model.getCode())) {
                    SharePlatformUtils.setDownload(ClueETenantContractActivity.this, model.getData().getUrl(), model.getData().getTitle());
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
     * 租客/房东 电子合同邮件
     */
    private void sendContractMail(String mail) {
        // Uses the id from the sign state. On code 200 it posts an EventBusModel("update",
        // "MailInputDialog") and dismisses the prompt, and the server message is toasted for every
        // parsed reply.
        HttpParams mParameters = HttpUtils.getHttpParams();
        mParameters.put("contractId", signStateReturnVO.getData().getContractId());
        mParameters.put("mail", mail);
        HttpUtils.post(this, HttpUrlW.sendContractMail(), mParameters, new HttpCallBack() {
            @Override
            public void OnSucceess(String response) {
                Logger.d(response);
                CommonWorkResult result = GsonUtils.parseFromJson(response, CommonWorkResult.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(result.getMessage());
                if ("200".equals(result.getCode())) {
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


    @Override
    public void sendSignSms() {
        // Requests the tenant signing-link SMS for the current contract with isqr 2. The server's
        // message is toasted whatever its code.
        HttpParams mParameters = HttpUtils.getHttpParams();
        mParameters.put("contractId", signStateReturnVO.getData().getContractId());
        mParameters.put("isqr", 2);
        HttpUtils.get(this, HttpUrlW.sendTenantsContractSignLink(), mParameters, new HttpCallBack() {
            @Override
            public void OnSucceess(String response) {
                Logger.d(response);
                CommonWorkResult result = GsonUtils.parseFromJson(response, CommonWorkResult.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(result.getMessage());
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
     * 短信----顾问签署电子合同 给房东签署
     */
    public void sendSignSmsLandlord() {
        // Same request as sendSignSms but to the landlord link endpoint. The setCompanyUseElect
        // branches call one or both of these.
        HttpParams mParameters = HttpUtils.getHttpParams();
        mParameters.put("contractId", signStateReturnVO.getData().getContractId());
        mParameters.put("isqr", 2);
        HttpUtils.get(this, HttpUrlW.sendTenantsLandlordContractSignLink(), mParameters, new HttpCallBack() {
            @Override
            public void OnSucceess(String response) {
                Logger.d(response);
                CommonWorkResult result = GsonUtils.parseFromJson(response, CommonWorkResult.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(result.getMessage());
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
    public void sendDownloadSms() {
        // Posts the contract id to HttpUrl.sendContract and toasts the server message whatever its
        // code.
        HttpParams mParameters = HttpUtils.getHttpParams();
        mParameters.put("contractId", signStateReturnVO.getData().getContractId());
        HttpUtils.post(this, HttpUrl.sendContract(), mParameters, new HttpCallBack() {
            @Override
            public void OnSucceess(String response) {
                Logger.d(response);
                CommonWorkResult result = GsonUtils.parseFromJson(response, CommonWorkResult.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(result.getMessage());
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
     * DeleteContractDialog reports the chosen reason code, which is forwarded unchanged as
     * delReason.
     */
    DeleteContractListener deleteContractListener = new DeleteContractListener() {
        @Override
        public void deleteContract(int reason) {
            deleteContractResult(reason);
        }
    };

    @Override
    public void deleteContractResult(int reason) {
        // Returns without a request when nothing has loaded, since the id comes from the sign
        // state.
        if (signStateReturnVO == null) {
            return;
        }
        HttpParams mParameters = HttpUtils.getHttpParams();
        mParameters.put("contractId", signStateReturnVO.getData().getContractId());
        mParameters.put("delReason", reason);
        HttpUtils.post(this, HttpUrl.delContract(), mParameters, new HttpCallBack() {
            @Override
            public void OnSucceess(String response) {
                Logger.d(response);
                CommonWorkResult result = GsonUtils.parseFromJson(response, CommonWorkResult.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(result.getMessage());
                if ("200".equals(result.getCode())) {
                    // On success it notifies subscribers listening for "ETenantContractActivity"
                    // that a contract was deleted, then closes this screen.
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


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // With a loaded contract this runs commit. Otherwise, for example after generation
            // returned a non-200 code, it reopens the template selector when templates were
            // fetched; in preview mode voList stays null and the tap does nothing.
            case R.id.tv_send:
                Logger.d("====11111");
                if (signStateReturnVO != null) {
                    commit();
                } else {
                    if (voList != null && voList.size() > 0) {
                        new LandRoomBoardSelectDialog(boardActionListener, voList, "租客合同生成")
                                .show(getSupportFragmentManager(), "LandlordBoardSelectDialog");
                    }
                }
                break;
            case R.id.ll_right_button:
                // Deletion starts from the dialog, whose callback carries the reason into
                // deleteContractResult.
                new DeleteContractDialog(deleteContractListener).show(getSupportFragmentManager(), "DeleteContractDialog");
                break;
            // The QR buttons do nothing until a contract has loaded, because commit7001 reads the
            // sign state.
            case R.id.tv_code:
                if (signStateReturnVO != null) {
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
     * Shows the cached tenant QR; callers reach this only after qrCode is non-empty or has just
     * been fetched.
     */
    public void showQrCodeDialog() {
        QrCodeDialog qrCodeDialog = new QrCodeDialog(qrCode);
        qrCodeDialog.show(getSupportFragmentManager(), "QrCodeDialog");
    }

    public void showQrCodeDialogLandlord() {
        QrCodeDialog qrCodeDialog = new QrCodeDialog(qrCode2);
        qrCodeDialog.show(getSupportFragmentManager(), "QrCodeDialog");
    }

    /**
     * The two code checks are mutually exclusive: non-200 toasts the message, while 200 caches the
     * data in qrCode and opens the dialog.
     */
    @Override
    public void getTenantsQR() {
        HttpParams mParameters = HttpUtils.getHttpParams();
        mParameters.put("contractId", signStateReturnVO.getData().getContractId());
        HttpUtils.get(this, HttpUrlW.getTenantsQR(), mParameters, new HttpCallBack() {
            @Override
            public void OnSucceess(String response) {
                Logger.d(response);
                CommonDataResult result = GsonUtils.parseFromJson(response, CommonDataResult.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(result.getCode())) {
                    ToasterUtils.show(result.getMessage());
                }
                if ("200".equals(result.getCode())) {
                    qrCode = result.getData();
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
     * 获取房东二维码
     */
    public void getLandlordQR() {
        // Mirrors getTenantsQR for the landlord endpoint and caches the result in qrCode2. Unlike
        // the tenant call, a network failure also shows a toast.
        HttpParams mParameters = HttpUtils.getHttpParams();
        mParameters.put("contractId", signStateReturnVO.getData().getContractId());
        HttpUtils.get(this, HttpUrlW.sendLandlordContractQr(), mParameters, new HttpCallBack() {
            @Override
            public void OnSucceess(String response) {
                Logger.d(response);
                CommonDataResult result = GsonUtils.parseFromJson(response, CommonDataResult.class);
                if (result == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(result.getCode())) {
                    ToasterUtils.show(result.getMessage());
                }
                if ("200".equals(result.getCode())) {
                    qrCode2 = result.getData();
                    showQrCodeDialogLandlord();
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络访问失败");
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
        // The wide viewport plus overview mode fit the contract page to the screen width, and zoom
        // is disabled so the layout stays fixed. JavaScript is enabled for the loaded contract
        // page.
        WebSettings mWebSettings = wvContract.getSettings();
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setSupportZoom(false);
        mWebSettings.setLoadWithOverviewMode(true);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;
        Log.d("maomao", "densityDpi = " + mDensity);
        // Picks a default zoom from the screen density: 240, 160 and 120 are the platform's high,
        // medium and low dpi buckets. Extra-high and TV densities also use FAR, and any other
        // density falls back to MEDIUM. Example: a 480 dpi screen gets MEDIUM.
        if (mDensity == 240) {
            mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_TV) {
            mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
    }

    @Override
    public void setWebChromeClient() {
        wvContract.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                // Progress below 99 keeps the overlay up and 99 or more removes it. Example:
                // callbacks at 10, 50 and 80 show a single dialog, and 100 dismisses it.
                if (newProgress >= 99) {
                    removeTextDialog();
                } else {
                    showTextDialog("电子合同生成中……");
                }
            }
        });
    }

    /**
     * Called on every progress step below 99. The isShowing check returns early, so repeated calls
     * keep one dialog instead of stacking new ones.
     */
    public void showTextDialog(String message) {
        // Exceptions from creating or showing the dialog are printed and not propagated, so a
        // failure here does not stop page loading.
        try {
            if (null == mTextDialog) {
                mTextDialog = new QuTextDialog(this);
            }
            if (null == mTextDialog || mTextDialog.isShowing()) {
                return;
            }
            mTextDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Dismisses only a dialog that is currently showing. Calls before the first show, or after a
     * dismiss, do nothing.
     */
    public void removeTextDialog() {
        try {
            if (mTextDialog != null && mTextDialog.isShowing())
                mTextDialog.dismiss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
