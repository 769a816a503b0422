/*
 * Shows a deposit receipt in a WebView and offers actions to send or share it. initView reads
 * receiptId, earnestId and payStatus, configures the WebView, and requests the preview; the
 * response loads either an HTML body or a URL. The Send button opens TenantLandCodeDialog, which
 * calls back setSend, and the value "dzyj" opens the email dialog. The Next button opens
 * TenantLandCodeActivity. The share bubble offers email, or fetches a download URL that is handed
 * to SharePlatformUtils. The DownloadFile.Listener callbacks place a RemotePDFViewPager into
 * remotePdfRoot once a PDF download succeeds.
 */
package com.velvorio.module_all.activity;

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

/**
 * Acts as the listener for its own clicks, for PDF download progress, and for the code dialog's
 * setSend callback.
 */
public class HzTenantDepositeReceiptActivity extends BaseActivity implements TenantDepositReceiptActivityController, View.OnClickListener, DownloadFile.Listener, TenantLandCodeListener {
    private LinearLayout commenBackBtn;
    private RelativeLayout titleRl;
    private TextView activityTitle;
    private LinearLayout llRightButton;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private RoundTextView tvSend,tvNext;
    private RelativeLayout remotePdfRoot;
    private RemotePDFViewPager remotePDFViewPager;
    private PDFPagerAdapter adapter;
    private WebView wvContract;
    /**
     * receiptId is sent as the "earnestId" request parameter in both the preview and download
     * calls; earnestId itself is only forwarded to TenantLandCodeActivity.
     */
    private String receiptId,earnestId;
    private LinearLayout ddscLl;
    /**
     * 1 means unpaid and is the default when the extra is missing; 2 means paid. The value only
     * controls whether the Next button is visible.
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

        // Read before sendPreview, because that request sends receiptId.
        receiptId = getIntent().getStringExtra("receiptId");
        earnestId = getIntent().getStringExtra("earnestId");
        payStatus = getIntent().getIntExtra("payStatus", 1);


        //初始化webview
        setWebSettings();
        // Requested only after setWebSettings, because the response is loaded straight into
        // wvContract.
        sendPreview();


        setOnclickListeners(this,llRightButton,tvNext,tvSend);

        // The share entry point starts hidden, so setShareDialog is only reachable once this
        // button is shown.
        llRightButton.setVisibility(View.GONE);

        // 1: 未支付, 2: 已支付
        if(payStatus == 1){
            // A payStatus other than 1 or 2 leaves Next at whatever visibility the layout
            // declares.
            tvNext.setVisibility(View.VISIBLE);
        }else if(payStatus == 2){
            tvNext.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_right_button:
                setShareDialog();
                break;
            case R.id.tv_send:
                // The dialog receives this activity as its TenantLandCodeListener and reports the
                // chosen send method through setSend.
                new TenantLandCodeDialog(this,receiptId,this).show(getSupportFragmentManager(),"TenantLandCodeDialog");
                break;
            case R.id.tv_next:
                // Both ids are passed on so the next screen can address the same receipt.
                startActivity(new Intent(this, TenantLandCodeActivity.class).putExtra("receiptId",receiptId).putExtra("earnestId",earnestId));
                break;
        }
    }


    @Override
    public int getLayoutResource() {
        return R.layout.activity_tenant_deposite_receipt;
    }


    @Override
    public void sendPreview() {
        HttpParams params = HttpUtils.getHttpParams();
        // The key is "earnestId" but the value sent is receiptId.
        params.put("earnestId", receiptId);
        HttpUtils.get(this, HttpUrlW.sendPreview(), params, new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String s) {
                LoggerUtil.d("获取预览地址" + s);

                EarnestPreviewModel responseBean = GsonUtils.parseFromJson(s, EarnestPreviewModel.class);

                if (responseBean == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                // As elsewhere, success means the string code "200"; otherwise the server message
                // is shown.
                if (!"200".equals(responseBean.getCode())) {
                    ToasterUtils.show(responseBean.getMessage());
                    return;
                }

                // isCustom 2 means the server sent inline HTML; any other value means a URL to
                // load. Both branches hide the PDF container and show the WebView.
                if(responseBean.getData().getIsCustom()==2){
                    LoggerUtil.d("============= 你的问题0011 ");
                    remotePdfRoot.setVisibility(View.GONE);
                    wvContract.setVisibility(View.VISIBLE);
                    // With a null base URL, relative links inside the HTML have no base to resolve
                    // against; the final null leaves no history URL.
                    wvContract.loadDataWithBaseURL(null, responseBean.getData().getHtmlBody(), "text/html", "utf-8", null);
                }else{
                    LoggerUtil.d("============= 你的问题0022 ");
                    remotePdfRoot.setVisibility(View.GONE);
                    wvContract.setVisibility(View.VISIBLE);
                    wvContract.loadUrl(responseBean.getData().getUrl());
                }



            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    @Override
    public void setShareDialog() {
        // A new bubble is built on every call and anchored to the right header button.
        BubbleQtDjjlDecShareMoreDialog bubbleQtDjjlDecShareMoreDialog = new BubbleQtDjjlDecShareMoreDialog(this);
        bubbleQtDjjlDecShareMoreDialog.setClickedView(llRightButton);
        bubbleQtDjjlDecShareMoreDialog.setClickListener(new BubbleQtDjjlDecShareMoreDialog.OnClickCustomButtonListener() {
            @Override
            public void YjPosition() {
                //邮件分享
                new TenantLandCodeEmailDialog(HzTenantDepositeReceiptActivity.this, receiptId).show(getSupportFragmentManager(), "TenantLandCodeEmailDialog");

            }

            @Override
            public void WxPosition() {
                //微信分享
                getDownLoadUrl();
            }
        });

        // isShowing is checked before show() is called on this newly built dialog, and the result
        // picks the flag passed to WindowUtils.setFlags.
        if (bubbleQtDjjlDecShareMoreDialog.isShowing()) {
            WindowUtils.setFlags(bubbleQtDjjlDecShareMoreDialog, true);
        } else {
            WindowUtils.setFlags(bubbleQtDjjlDecShareMoreDialog, false);
        }
        // Tapping outside does not dismiss the bubble; only its own buttons act.
        bubbleQtDjjlDecShareMoreDialog.setCanceledOnTouchOutside(false);
        bubbleQtDjjlDecShareMoreDialog.show();

    }

    @Override
    public void getDownLoadUrl() {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("earnestId", receiptId);
        // Unlike the preview call, failures here are silent: OnFailed is empty and a non-200 code
        // returns without a toast.
        HttpUtils.post(this, HttpUrlW.getDownLoadUrl(), params, new HttpCallBack() {
            @Override
            public void Before() {
                showProgressDialog();
            }

            @Override
            public void OnFailed() {
            }

            @Override
            public void OnSucceess(String s) {
                LoggerUtil.d("获取下载地址 = " + s);
                EarnestDownLoadModel earnestDownLoadModelEarnestDownLoadModel = GsonUtils.parseFromJson(s, EarnestDownLoadModel.class);

                if (earnestDownLoadModelEarnestDownLoadModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }

                if (!"200".equals(earnestDownLoadModelEarnestDownLoadModel.getCode())) {
                    return;
                }

                // The returned URL and title are passed to SharePlatformUtils, which handles the
                // outgoing share from this activity.
                SharePlatformUtils.setDownload(HzTenantDepositeReceiptActivity.this, earnestDownLoadModelEarnestDownLoadModel.getData().getUrl(), earnestDownLoadModelEarnestDownLoadModel.getData().getTitle());

            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    private void setDownloadListener(String mUrl) {
        // The pager downloads mUrl and reports back through this activity's onProgressUpdate,
        // onSuccess and onFailure. It gets a fixed resource id before it is added to the layout.
        remotePDFViewPager = new RemotePDFViewPager(this, mUrl, this);
        remotePDFViewPager.setId(R.id.pdf_view_page);
    }

    @Override
    public void onProgressUpdate(int progress, int total) {

    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        // The adapter opens the downloaded file by the file name taken from the URL, not by
        // destinationPath.
        adapter = new PDFPagerAdapter(this, FileUtils.extractFileNameFromURL(url));
        remotePDFViewPager.setAdapter(adapter);
        updateLayout();
    }

    private void updateLayout() {
        // Clears any previous child so that only one pager is in the container, then adds it at
        // full width and wrap-content height.
        remotePdfRoot.removeAllViewsInLayout();
        remotePdfRoot.addView(remotePDFViewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onFailure(Exception e) {
        // Any download error only shows a toast; the container keeps its previous content.
        ToasterUtils.show("数据加载错误");
    }


    @Override
    public void setWebSettings() {
        WebSettings settings = wvContract.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // 设置js可以直接打开窗口，如window.open()

        // Together with setLoadWithOverviewMode below, this lets a page wider than the screen
        // start zoomed out to fit the screen width.
        settings.setUseWideViewPort(true);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 屏幕自适应网页
        settings.setDisplayZoomControls(false);

        settings.setJavaScriptEnabled(true); // 启用js

        settings.setAllowFileAccess(true); // 设置允许访问文件数据

        settings.setBuiltInZoomControls(false); // 不显示缩放按钮

        settings.setSupportZoom(false); // 不支持缩放

        settings.setLoadWithOverviewMode(true);

        // Default zoom is chosen by screen density: 240 dpi gives FAR, 160 gives MEDIUM, 120 gives
        // CLOSE, DENSITY_XHIGH (320) and DENSITY_TV (213) give FAR, and any other density, such as
        // 480, falls back to MEDIUM.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;
        Log.d("maomao", "densityDpi = " + mDensity);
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
    public void setSend(String type) {
        // Only "dzyj" triggers an action; any other type is ignored. A null type would throw here.
        if(type.equals("dzyj")){
            new TenantLandCodeEmailDialog(this,receiptId).show(getSupportFragmentManager(),"TenantLandCodeEmailDialog");
        }
    }
}
