/*
 * Displays a deposit receipt for the ids passed in the Intent and offers download, email and
 * land-code actions. initView binds the views, hides the action buttons, reads receiptId,
 * earnestId and payStatus, configures the WebView and then requests the preview. The preview reply
 * loads either an HTML body or a URL into the WebView. The header button opens a bubble menu whose
 * entries request a download URL or open an email dialog keyed by receiptId. The class also acts
 * as the DownloadFile.Listener for a RemotePDFViewPager shown in remotePdfRoot, and as the
 * TenantLandCodeListener through setSend.
 */
package com.velvorio.module_qtg.business.room.deposit;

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

public class QtgTenantDepositeReceiptActivity extends BaseActivity implements TenantDepositReceiptActivityController, View.OnClickListener, DownloadFile.Listener, TenantLandCodeListener {
    /**
     * Created in setDownloadListener. onSuccess and updateLayout use it, so that method must run
     * before a download completes.
     */
    private RemotePDFViewPager remotePDFViewPager;
    private RelativeLayout remotePdfRoot;

    private WebView wvContract;
    private RoundTextView tvSend;
    private RoundTextView tvNext;

    private LinearLayout llRightButton;

    /**
     * Sent to the server under the parameter name "earnestId" by both sendPreview and
     * getDownLoadUrl, and handed to the land-code dialogs.
     */
    private String receiptId;
    /**
     * Only forwarded to TenantLandCodeActivity.
     */
    private String earnestId;
    private int payStatus;
    private RelativeLayout titleRl;
    private LinearLayout commenBackBtn;
    private TextView activityTitle;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private PDFPagerAdapter adapter;

    private LinearLayout ddscLl;

    @Override
    protected void initView() {

        setUseCommonHeadLayout(true);
        setTitle("定金收条");

        titleRl = ((RelativeLayout) findViewById(R.id.title_rl));
        commenBackBtn = ((LinearLayout) findViewById(R.id.commen_back_btn));
        activityTitle = ((TextView) findViewById(R.id.activity_title));
        llRightButton = ((LinearLayout) findViewById(R.id.ll_right_button));
        ivRightBotton = ((ImageView) findViewById(R.id.iv_right_botton));
        tvRightButton = ((TextView) findViewById(R.id.tv_right_button));

        remotePdfRoot = ((RelativeLayout) findViewById(R.id.remote_pdf_root));
        wvContract = ((WebView) findViewById(R.id.wv_contract));
        ddscLl = ((LinearLayout) findViewById(R.id.ddsc_ll));
        tvSend = ((RoundTextView) findViewById(R.id.tv_send));
        tvNext = ((RoundTextView) findViewById(R.id.tv_next));

        // All three action views start hidden. Only tvNext can be shown again below, depending on
        // payStatus.
        ddscLl.setVisibility(View.GONE);
        tvNext.setVisibility(View.GONE);
        tvSend.setVisibility(View.GONE);

        receiptId = getIntent().getStringExtra("receiptId");
        earnestId = getIntent().getStringExtra("earnestId");
        // A missing extra counts as 1, which shows the tvNext button.
        payStatus = getIntent().getIntExtra("payStatus", 1);
        // The WebView settings are applied before the preview request, so the content it later
        // loads uses them.
        setWebSettings();
        sendPreview();

        setOnclickListeners(QtgTenantDepositeReceiptActivity.this, llRightButton, tvNext, tvSend);

        // The header button gets its click listener above but is hidden here, so the share menu
        // opens only once the button is visible again.
        llRightButton.setVisibility(View.GONE);

        // 1 shows tvNext. 2, or any other value, leaves it hidden, as set above.
        if (payStatus == 1) {
            tvNext.setVisibility(View.VISIBLE);
        } else if (payStatus == 2) {
            tvNext.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_tenant_deposite_receipt;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_right_button:  // 分享
                setShareDialog();
                break;
            case R.id.tv_send: // 申请电子落地码

                // This activity is passed in as the listener, so the dialog's result comes back
                // through setSend.
                TenantLandCodeDialog tenantLandCodeDialog = new TenantLandCodeDialog(QtgTenantDepositeReceiptActivity.this, receiptId, QtgTenantDepositeReceiptActivity.this);
                tenantLandCodeDialog.show(getSupportFragmentManager(), "TenantLandCodeDialog");

                break;
            case R.id.tv_next: // 去申请电子落地码
                // Passes both ids, because TenantLandCodeActivity receives receiptId and earnestId
                // separately.
                startActivity(new Intent(QtgTenantDepositeReceiptActivity.this, TenantLandCodeActivity.class)
                        .putExtra("receiptId", receiptId)
                        .putExtra("earnestId", earnestId));
                break;
        }
    }

    @Override
    public void sendPreview() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // The receipt id travels under the key "earnestId", the same mapping that getDownLoadUrl
        // uses.
        httpParams.put("earnestId", receiptId);
        HttpUtils.get(QtgTenantDepositeReceiptActivity.this, HttpUrlW.sendPreview(), httpParams, new HttpCallBack() {

            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void OnSucceess(String json) {
                LoggerUtil.d("获取预览地址" + json);
                EarnestPreviewModel earnestPreviewModel = GsonUtils.parseFromJson(json, EarnestPreviewModel.class);

                if (earnestPreviewModel != null) {
                    if ("200".equals(earnestPreviewModel.getCode())) {

                        // isCustom 2 loads the returned HTML body directly, with a null base URL.
                        // Any other value loads the returned URL. Both branches hide
                        // remotePdfRoot, so the PDF pager is never shown from this path.
                        if (earnestPreviewModel.getData().getIsCustom() == 2) {
                            LoggerUtil.d("============= 你的问题0011 ");
                            remotePdfRoot.setVisibility(View.GONE);
                            wvContract.setVisibility(View.VISIBLE);
                            wvContract.loadDataWithBaseURL(null, earnestPreviewModel.getData().getHtmlBody(), "text/html", "utf-8", null);
                        } else {
                            LoggerUtil.d("============= 你的问题0022 ");
                            remotePdfRoot.setVisibility(View.GONE);
                            wvContract.setVisibility(View.VISIBLE);
                            wvContract.loadUrl(earnestPreviewModel.getData().getUrl());

                        }

                    } else {
                        // A parsed reply with a code other than "200" shows the server's message
                        // and leaves the WebView empty.
                        ToasterUtils.show(earnestPreviewModel.getMessage());
                    }
                } else {
                    ToasterUtils.show("网络访问失败");
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    @Override
    public void setShareDialog() {
        // The bubble is anchored to the header button. The cast is needed because setClickedView
        // returns the base dialog type.
        BubbleQtDjjlDecShareMoreDialog bubbleQtDjjlDecShareMoreDialog = (BubbleQtDjjlDecShareMoreDialog) new BubbleQtDjjlDecShareMoreDialog(QtgTenantDepositeReceiptActivity.this).setClickedView(llRightButton);

        bubbleQtDjjlDecShareMoreDialog.setClickListener(new BubbleQtDjjlDecShareMoreDialog.OnClickCustomButtonListener() {

            // The first menu entry starts the download flow. The second opens the email dialog for
            // the same receipt.
            @Override
            public void WxPosition() { // 下载
                getDownLoadUrl();
            }

            @Override
            public void YjPosition() { // 邮件
                TenantLandCodeEmailDialog landCodeEmailDialog = new TenantLandCodeEmailDialog(QtgTenantDepositeReceiptActivity.this, receiptId);
                landCodeEmailDialog.show(getSupportFragmentManager(), "TenantLandCodeEmailDialog");
            }
        });

        // isShowing is read before show() is called on this newly built dialog, and its value is
        // the flag passed to WindowUtils.setFlags.
        if (bubbleQtDjjlDecShareMoreDialog.isShowing()) {
            WindowUtils.setFlags(bubbleQtDjjlDecShareMoreDialog, true);
        } else {
            WindowUtils.setFlags(bubbleQtDjjlDecShareMoreDialog, false);
        }

        // A touch outside does not close the bubble, so it closes only through its own controls.
        bubbleQtDjjlDecShareMoreDialog.setCanceledOnTouchOutside(false);
        bubbleQtDjjlDecShareMoreDialog.show();

    }

    @Override
    public void getDownLoadUrl() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // Uses the same receiptId-under-"earnestId" mapping as sendPreview.
        httpParams.put("earnestId", receiptId);
        HttpUtils.post(QtgTenantDepositeReceiptActivity.this, HttpUrlW.getDownLoadUrl(), httpParams, new HttpCallBack() {

            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void OnSucceess(String json) {
                LoggerUtil.d("获取下载地址 = " + json);
                EarnestDownLoadModel downLoadModel = GsonUtils.parseFromJson(json, EarnestDownLoadModel.class);
                if (downLoadModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                // On "200" the URL and title go to SharePlatformUtils.setDownload. Any other code
                // shows no message.
                if ("200".equals(downLoadModel.getCode())) {
                    SharePlatformUtils.setDownload(QtgTenantDepositeReceiptActivity.this, downLoadModel.getData().getUrl(), downLoadModel.getData().getTitle());
                }
            }

            @Override
            public void OnFailed() {

            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });

    }

    /**
     * here we initialize the DownloadFile.Listener , because we need the url to determine the destination path of our file.
     *
     * @param url
     */
    private void setDownloadListener(String url) {
        // Passing this as the listener routes download progress, success and failure to the three
        // callbacks below.
        remotePDFViewPager = new RemotePDFViewPager(this, url, this);
        remotePDFViewPager.setId(R.id.pdf_view_page);
    }

    /**
     * Inflate the PDFPagerAdapter when the file is completely downloaded
     *
     * @param url
     * @param absolutePath
     */
    @Override
    public void onSuccess(String url, String absolutePath) {
        // The adapter opens the file by the name taken from the URL, not by the absolutePath the
        // downloader reports.
        adapter = new PDFPagerAdapter(this, FileUtils.extractFileNameFromURL(url));
        remotePDFViewPager.setAdapter(adapter);
        updateLayout();
    }

    /**
     * Update the layout to contain the remotePDFViewPager
     */
    private void updateLayout() {
        // Clears any earlier content so the pager is the only child. It fills the width and wraps
        // its height.
        remotePdfRoot.removeAllViewsInLayout();
        remotePdfRoot.addView(remotePDFViewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onFailure(Exception e) {
        // Every download failure shows the same toast, and the exception is not logged.
        ToasterUtils.show("数据加载错误");
    }

    @Override
    public void onProgressUpdate(int progress, int total) {

    }

    @Override
    public void setWebSettings() {

        WebSettings settings = wvContract.getSettings();
        // JavaScript may open windows, and the wide viewport combined with overview mode below
        // fits the page to the screen width.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        settings.setDisplayZoomControls(false); // 不显示缩放控制按钮

        // JavaScript and file access are turned on for whatever HTML or URL the preview reply
        // supplies.
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);

        settings.setBuiltInZoomControls(false);

        settings.setSupportZoom(false); // 不支持缩放

        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        // 按屏幕密度选择默认缩放
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The density picks the default zoom. 120 dpi gives CLOSE; 160 gives MEDIUM; 213
        // (DENSITY_TV), 240 and 320 (DENSITY_XHIGH) give FAR. Any other density, such as 480,
        // falls through to MEDIUM.
        int mDensity = metrics.densityDpi;
        Log.d("ReceiptWebView", "densityDpi = " + mDensity);
        if (mDensity == 240) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_TV) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }

    }

    @Override
    public void setSend(String msg) {

        // Only the message "dzyj" opens the email dialog. Any other message is ignored.
        if (msg.equals("dzyj")) { // 邮件电子落地码
            TenantLandCodeEmailDialog landCodeEmailDialog = new TenantLandCodeEmailDialog(QtgTenantDepositeReceiptActivity.this, receiptId);
            landCodeEmailDialog.show(getSupportFragmentManager(), "TenantLandCodeEmailDialog");
        }

    }
}
