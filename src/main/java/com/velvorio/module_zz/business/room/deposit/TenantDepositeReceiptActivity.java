/*
 * Displays a deposit receipt and offers ways to pass it on. initView reads the receipt id, deposit
 * id and pay status from the Intent, configures the WebView and then requests the preview. The
 * preview response is rendered in the WebView, either as inline HTML or as a loaded URL. The
 * header share option leads to an email dialog or to a download-link request that is handed to
 * SharePlatformUtils; the send button opens a code dialog that reports back through setSend; the
 * next button moves on to TenantLandCodeActivity. A PDF pager path also exists: when a download
 * finishes, onSuccess builds an adapter and swaps the pager into remotePdfRoot.
 */
package com.velvorio.module_zz.business.room.deposit;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.TenantLandCodeListener;
import com.velvorio.mob.share.SharePlatformUtils;
import com.velvorio.module_all.activity.TenantLandCodeActivity;
import com.velvorio.module_all.dialog.BubbleQtDjjlDecShareMoreDialog;
import com.velvorio.module_all.dialog.TenantLandCodeDialog;
import com.velvorio.module_all.dialog.TenantLandCodeEmailDialog;
import com.velvorio.module_all.listeners.TenantDepositReceiptActivityController;
import com.velvorio.module_zz.model.EarnestDownLoadModel;
import com.velvorio.module_zz.model.EarnestPreviewModel;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.net.callback.LoggerUtil;
import com.velvorio.tools.FileUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.WindowUtils;
import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.model.HttpParams;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;

public class TenantDepositeReceiptActivity extends BaseActivity implements TenantDepositReceiptActivityController, View.OnClickListener,
        DownloadFile.Listener, TenantLandCodeListener {

    private LinearLayout commenBackBtn;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    /**
     * Pager created by setDownloadListener and given an adapter in onSuccess.
     */
    private RemotePDFViewPager remotePDFViewPager;
    private PDFPagerAdapter adapter;
    private WebView wvContract;
    private RelativeLayout remotePdfRoot;
    private RoundTextView tvNext;
    /**
     * Receipt id from the Intent. It is the id sent in both server requests and passed to the code
     * and email dialogs.
     */
    private String receiptId;
    /**
     * Deposit id from the Intent, used only when forwarding to TenantLandCodeActivity.
     */
    private String earnestId;
    private LinearLayout ddscLl;
    private RoundTextView tvSend;
    private RelativeLayout titleRl;
    /**
     * Pay status from the Intent, defaulting to 1; it decides whether the next button is visible.
     */
    private int payStatus;

    @Override
    protected void initView() {
        setUseCommonHeadLayout(true);
        setTitle("定金收条");
        titleRl = (RelativeLayout) findViewById(R.id.title_rl);
        commenBackBtn = (LinearLayout) findViewById(R.id.commen_back_btn);
        activityTitle = (TextView) findViewById(R.id.activity_title);
        llRightButton = (LinearLayout) findViewById(R.id.ll_right_button);
        ivRightBotton = (ImageView) findViewById(R.id.iv_right_botton);
        tvRightButton = (TextView) findViewById(R.id.tv_right_button);
        remotePdfRoot = (RelativeLayout) findViewById(R.id.remote_pdf_root);
        wvContract = (WebView) findViewById(R.id.wv_contract);
        ddscLl = (LinearLayout) findViewById(R.id.ddsc_ll);
        tvSend = (RoundTextView) findViewById(R.id.tv_send);
        tvNext = (RoundTextView) findViewById(R.id.tv_next);

        receiptId = getIntent().getStringExtra("receiptId");
        earnestId = getIntent().getStringExtra("earnestId");
        payStatus = getIntent().getIntExtra("payStatus", 1);
        // Settings are applied before sendPreview so that the page loaded in its callback already
        // uses them.
        setWebSettings();
        sendPreview();

        setOnclickListeners(this, llRightButton, tvNext, tvSend);

        // The header share entry starts hidden.
        llRightButton.setVisibility(View.GONE);
        // Status 1 shows the next button and 2 hides it; other values keep the layout's
        // visibility.
        if (payStatus == 1) tvNext.setVisibility(View.VISIBLE);
        else if (payStatus == 2) tvNext.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_right_button:
                setShareDialog();
                break;
            case R.id.tv_next:
                // Forwards both ids under the same keys they arrived with.
                startActivity(new Intent(this, TenantLandCodeActivity.class).putExtra("receiptId", receiptId).putExtra("earnestId", earnestId));
                break;
            case R.id.tv_send:
                // This activity is passed as the TenantLandCodeListener, so the dialog's result
                // comes back through setSend.
                TenantLandCodeDialog landCodeDialog = new TenantLandCodeDialog(this, receiptId, this);
                landCodeDialog.show(getSupportFragmentManager(), "TenantLandCodeDialog");
                break;
        }

    }

    @Override
    public void sendPreview() {
        HttpParams params = HttpUtils.getHttpParams();
        // The receipt id is sent under the parameter name earnestId; getDownLoadUrl uses the same
        // naming.
        params.put("earnestId", receiptId);
        HttpUtils.get(this, HttpUrlW.sendPreview(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String response) {
                LoggerUtil.d("获取预览地址" + response);
                EarnestPreviewModel model = GsonUtils.parseFromJson(response, EarnestPreviewModel.class);
                // If the response cannot be parsed, a generic failure toast is shown. If it parses
                // but its code is not "200", the server's message is shown instead. Only a "200"
                // response reaches the rendering branches.
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(model.getCode())) {
                    ToasterUtils.show(model.getMessage());
                    return;
                }
                // When isCustom is 2, the HTML body is loaded directly with no base URL; any other
                // value loads the returned URL. Both branches hide the PDF root and show the
                // WebView.
                if (model.getData().getIsCustom() == 2) {
                    LoggerUtil.d("============= 你的问题0011 ");
                    remotePdfRoot.setVisibility(View.GONE);
                    wvContract.setVisibility(View.VISIBLE);
                    wvContract.loadDataWithBaseURL(null, model.getData().getHtmlBody(), "text/html", "utf-8", null);
                } else {
                    LoggerUtil.d("============= 你的问题0022 ");
                    remotePdfRoot.setVisibility(View.GONE);
                    wvContract.setVisibility(View.VISIBLE);
                    wvContract.loadUrl(model.getData().getUrl());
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
    public void setShareDialog() {
        BubbleQtDjjlDecShareMoreDialog dialog = new BubbleQtDjjlDecShareMoreDialog(this);
        // The bubble is anchored to the header share button.
        dialog.setClickedView(llRightButton);
        dialog.setClickListener(new BubbleQtDjjlDecShareMoreDialog.OnClickCustomButtonListener() {
            @Override
            public void YjPosition() {
                // The email option opens the email dialog for this receipt.
                TenantLandCodeEmailDialog emailDialog = new TenantLandCodeEmailDialog(TenantDepositeReceiptActivity.this, receiptId);
                emailDialog.show(getSupportFragmentManager(), "TenantLandCodeEmailDialog");
            }

            @Override
            public void WxPosition() {
                // This option fetches a download link instead of sharing directly.
                getDownLoadUrl();
            }
        });

        if (dialog.isShowing()) {
            WindowUtils.setFlags(dialog, true);
        } else {
            WindowUtils.setFlags(dialog, false);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void getDownLoadUrl() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("earnestId", receiptId);
        HttpUtils.post(this, HttpUrlW.getDownLoadUrl(), params, new HttpCallBack() {
            @Override
            public void OnFailed() {
            }

            @Override
            public void OnSucceess(String response) {
                LoggerUtil.d("获取下载地址 = " + response);
                EarnestDownLoadModel model = GsonUtils.parseFromJson(response, EarnestDownLoadModel.class);
                if (model == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // Only a "200" response passes the link and title on to SharePlatformUtils. Other
                // codes end silently, unlike sendPreview, which shows the server's message.
                if ("200".equals(model.getCode())) {
                    SharePlatformUtils.setDownload(TenantDepositeReceiptActivity.this, model.getData().getUrl(), model.getData().getTitle());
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

    private void setDownloadListener(String mUrl) {
        // Creates the pager for mUrl with this activity as its DownloadFile.Listener, whose
        // callbacks are onSuccess, onFailure and onProgressUpdate below. The id gives the pager a
        // fixed view id once it is added.
        remotePDFViewPager = new RemotePDFViewPager(this, mUrl, this);
        remotePDFViewPager.setId(R.id.pdf_view_page);
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        // The adapter is built from the file name extracted from the URL rather than from
        // destinationPath.
        adapter = new PDFPagerAdapter(this, FileUtils.extractFileNameFromURL(url));
        remotePDFViewPager.setAdapter(adapter);
        updateLayout();
    }

    private void updateLayout() {
        // The container is cleared first so a repeated success leaves only the newest pager. That
        // pager is added at full width, with its height wrapping its content.
        remotePdfRoot.removeAllViewsInLayout();
        remotePdfRoot.addView(remotePDFViewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    @Override
    public void onFailure(Exception e) {
        // Any download error ends in the same data-loading error toast, and the exception itself
        // is not shown.
        ToasterUtils.show("数据加载错误");

    }

    @Override
    public void onProgressUpdate(int progress, int total) {

    }

    @Override
    public void setWebSettings() {
        com.tencent.smtt.sdk.WebSettings webSettings = wvContract.getSettings();
        // JavaScript and file access are enabled, a wide viewport with overview mode scales pages
        // to the screen width, and all zoom is turned off.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setLoadWithOverviewMode(true);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int densityDpi = metrics.densityDpi;
        Log.d("receipt", "densityDpi = " + densityDpi);
        // The default zoom is chosen from screen density. 240, DENSITY_XHIGH (320) and DENSITY_TV
        // (213) use FAR, 160 uses MEDIUM and 120 uses CLOSE. A 480 dpi screen, for example,
        // matches none of these and falls back to MEDIUM.
        if (densityDpi == 240) {
            webSettings.setDefaultZoom(com.tencent.smtt.sdk.WebSettings.ZoomDensity.FAR);
        } else if (densityDpi == 160) {
            webSettings.setDefaultZoom(com.tencent.smtt.sdk.WebSettings.ZoomDensity.MEDIUM);
        } else if (densityDpi == 120) {
            webSettings.setDefaultZoom(com.tencent.smtt.sdk.WebSettings.ZoomDensity.CLOSE);
        } else if (densityDpi == DisplayMetrics.DENSITY_XHIGH) {
            webSettings.setDefaultZoom(com.tencent.smtt.sdk.WebSettings.ZoomDensity.FAR);
        } else if (densityDpi == DisplayMetrics.DENSITY_TV) {
            webSettings.setDefaultZoom(com.tencent.smtt.sdk.WebSettings.ZoomDensity.FAR);
        } else {
            webSettings.setDefaultZoom(com.tencent.smtt.sdk.WebSettings.ZoomDensity.MEDIUM);
        }
    }

    @Override
    public void setSend(String msg) {
        // Only the "dzyj" message opens the email dialog for this receipt; any other message is
        // ignored.
        if (msg.equals("dzyj")) {
            TenantLandCodeEmailDialog emailDialog = new TenantLandCodeEmailDialog(this, receiptId);
            emailDialog.show(getSupportFragmentManager(), "TenantLandCodeEmailDialog");
        }

    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_tenant_deposite_receipt;
    }
}
