/*
 * Shows a deposit receipt and lets the user pass it on. initView reads the receipt id, earnest id
 * and pay status from the launching Intent, configures the X5 WebView, then calls sendPreview.
 * That request either renders a returned HTML body or loads a returned URL in the WebView, and
 * hides the PDF container in both cases. The send button opens a code dialog that reports back
 * through setSend. The share dialog's WeChat choice fetches a download link for
 * SharePlatformUtils, and its email choice opens the email dialog.
 */
package com.velvorio.module_all.activity;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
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
 * 定金收条页面
 * 参数:receiptId 收条详情id
 */
public class JzTenantDepositeReceiptActivity extends BaseActivity implements TenantDepositReceiptActivityController,
        View.OnClickListener, DownloadFile.Listener, TenantLandCodeListener
{
    private TextView activityTitle;
    private RemotePDFViewPager remotePDFViewPager;
    private RelativeLayout remotePdfRoot;
    private PDFPagerAdapter adapter;
    private ImageView ivRightBotton;
    private TextView tvRightButton;
    private LinearLayout commenBackBtn;
    private RelativeLayout titleRl;
    private LinearLayout llRightButton;
    private WebView wvContract;
    /**
     * Sent as the "earnestId" request parameter by both network calls and handed to the dialogs.
     */
    private String receiptId;
    /**
     * Only forwarded to TenantLandCodeActivity; neither request here uses it.
     */
    private String earnestId;
    private RoundTextView tvSend;
    private RoundTextView tvNext;
    private LinearLayout ddscLl;
    /**
     * Read with a default of 1, so a missing extra shows the next button.
     */
    private int payStatus;

    @Override
    protected void initView()
    {
        setUseCommonHeadLayout(true);
        setTitle("定金收条");
        titleRl = findViewById(R.id.title_rl);
        commenBackBtn = findViewById(R.id.commen_back_btn);
        activityTitle = findViewById(R.id.activity_title);
        llRightButton = findViewById(R.id.ll_right_button);
        ivRightBotton = findViewById(R.id.iv_right_botton);
        tvRightButton = findViewById(R.id.tv_right_button);
        remotePdfRoot = findViewById(R.id.remote_pdf_root);
        wvContract = findViewById(R.id.wv_contract);
        ddscLl = findViewById(R.id.ddsc_ll);
        tvSend = findViewById(R.id.tv_send);
        tvNext = findViewById(R.id.tv_next);
        // Extras must be read before sendPreview below, because the request uses receiptId.
        receiptId = getIntent().getStringExtra("receiptId");
        earnestId = getIntent().getStringExtra("earnestId");
        payStatus = getIntent().getIntExtra("payStatus",1);

        // The WebView settings are applied before sendPreview so that content loaded from its
        // callback already uses them.
        setWebSettings();
        sendPreview();
        setOnclickListeners(this, llRightButton, tvNext,tvSend);
        // The listener is attached first, so the share dialog stays reachable only if this button
        // is made visible again.
        llRightButton.setVisibility(View.GONE);
        // Only 1 and 2 are handled; any other status leaves tvNext with its layout-defined
        // visibility.
        if (payStatus == 1){
            tvNext.setVisibility(View.VISIBLE);
        }else if (payStatus == 2){
            tvNext.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutResource()
    {
        return R.layout.activity_tenant_deposite_receipt;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.ll_right_button:
                setShareDialog();
                break;
            case R.id.tv_send:
                // Passing this activity as the listener makes the dialog call back into setSend.
                TenantLandCodeDialog dialog=new TenantLandCodeDialog(JzTenantDepositeReceiptActivity.this,receiptId,JzTenantDepositeReceiptActivity.this);
                dialog.show(getSupportFragmentManager(), "TenantLandCodeDialog");
                break;
            case R.id.tv_next:
                // Both ids are forwarded so the next screen has the same receipt context.
                JzTenantDepositeReceiptActivity.this.startActivity(new Intent(JzTenantDepositeReceiptActivity.this, TenantLandCodeActivity.class)
                        .putExtra("receiptId", receiptId)
                        .putExtra("earnestId", earnestId));
                break;
        }
    }

    @Override
    public void sendPreview()
    {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("earnestId",receiptId);
        // Before and Finished wrap the request in the shared progress dialog.
        HttpUtils.get(this,HttpUrlW.sendPreview(),params,new HttpCallBack(){

            @Override
            public void OnSucceess(String result)
            {
                LoggerUtil.d("获取预览地址"+result);
                EarnestPreviewModel model = GsonUtils.parseFromJson(result, EarnestPreviewModel.class);
                // A null model means the body could not be parsed as EarnestPreviewModel.
                if (model==null){
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // The code is compared as a string, and calling equals on the literal means a null
                // code falls to the error toast instead of throwing.
                if ("200".equals(model.getCode())){
                    // isCustom 2 means the server sent the receipt as inline HTML; any other value
                    // is treated as a page URL.
                    if (model.getData().getIsCustom()==2){
                        LoggerUtil.d("============= 你的问题0011 ");
                        remotePdfRoot.setVisibility(View.GONE);
                        wvContract.setVisibility(View.VISIBLE);
                        // The HTML is loaded with no base URL, so it is rendered as a standalone
                        // document.
                        wvContract.loadDataWithBaseURL(null,model.getData().getHtmlBody(), "text/html", "utf-8", null);
                    }else {
                        LoggerUtil.d("============= 你的问题0022 ");
                        remotePdfRoot.setVisibility(View.GONE);
                        wvContract.setVisibility(View.VISIBLE);
                        // Both branches hide remotePdfRoot, so the WebView is the only view that
                        // displays the preview.
                        wvContract.loadUrl(model.getData().getUrl());
                    }
                }else {
                    ToasterUtils.show(model.getMessage());
                }
            }

            @Override
            public void OnFailed()
            {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Before()
            {
                showProgressDialog();
            }

            @Override
            public void Finished()
            {
                removeProgressDialog();
            }
        });

    }

    @Override
    public void setShareDialog()
    {
        BubbleQtDjjlDecShareMoreDialog shareDialog = new BubbleQtDjjlDecShareMoreDialog(this);
        // setClickedView returns the base dialog type, so the result is cast back in order to
        // reach setClickListener.
        shareDialog= (BubbleQtDjjlDecShareMoreDialog) shareDialog.setClickedView(llRightButton);
        shareDialog.setClickListener(new BubbleQtDjjlDecShareMoreDialog.OnClickCustomButtonListener()
        {
            @Override
            public void WxPosition()
            {
                //微信
                getDownLoadUrl();
            }

            @Override
            public void YjPosition()
            {
                //邮件
                TenantLandCodeEmailDialog dialog=new TenantLandCodeEmailDialog(JzTenantDepositeReceiptActivity.this,receiptId);
                dialog.show(getSupportFragmentManager(), "TenantLandCodeEmailDialog");
            }
        });
        // The window flags follow whether the dialog is already showing at this point.
        if (shareDialog.isShowing())
        {
            WindowUtils.setFlags(shareDialog, true);
        }
        else
        {
            WindowUtils.setFlags(shareDialog, false);
        }
        // Touching outside does not close the dialog; only its own buttons do.
        shareDialog.setCanceledOnTouchOutside(false);
        shareDialog.show();
    }

    @Override
    public void getDownLoadUrl()
    {
        HttpParams params = HttpUtils.getHttpParams();
        // The same key and id as in sendPreview.
        params.put("earnestId",receiptId);
        HttpUtils.post(this, HttpUrlW.getDownLoadUrl(), params, new HttpCallBack()
        {

            @Override
            public void OnSucceess(String result)
            {
                LoggerUtil.d("获取下载地址 = " + result);
                EarnestDownLoadModel model = GsonUtils.parseFromJson(result, EarnestDownLoadModel.class);
                // As in sendPreview, a null model is reported as a network failure.
                if (model==null){
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                // A non-200 code is ignored silently, so nothing is shared and no message appears.
                if ("200".equals(model.getCode())){
                    // The server-supplied URL and title are passed straight to the share helper.
                    SharePlatformUtils.setDownload(JzTenantDepositeReceiptActivity.this,model.getData().getUrl(),model.getData().getTitle());
                }
            }

            // Failures here show no message; Finished still removes the progress dialog.
            @Override
            public void OnFailed()
            {

            }

            @Override
            public void Before()
            {
                showProgressDialog();
            }

            @Override
            public void Finished()
            {
                removeProgressDialog();
            }
        });
    }

    /**
     * Download progress from RemotePDFViewPager is not shown.
     */
    @Override
    public void onProgressUpdate(int progress, int total)
    {

    }

    /**
     * Creates the pager, which downloads the PDF at mUrl and reports to this activity's onSuccess
     * or onFailure.
     */
    private void setDownloadListener(String mUrl)
    {
        remotePDFViewPager = new RemotePDFViewPager(JzTenantDepositeReceiptActivity.this, mUrl, this);
        // A fixed id is given because the pager is created in code rather than inflated from the
        // layout.
        remotePDFViewPager.setId(R.id.pdf_view_page);
    }

    @Override
    public void onSuccess(String url, String destinationPath)
    {
        // The adapter opens the file by the name taken from the URL, which matches the file the
        // pager downloaded.
        adapter = new PDFPagerAdapter(JzTenantDepositeReceiptActivity.this, FileUtils.extractFileNameFromURL(url));
        remotePDFViewPager.setAdapter(adapter);
        updateLayout();
    }

    private void updateLayout()
    {

        // Earlier children are cleared so that repeated successes do not stack pagers inside
        // remotePdfRoot.
        remotePdfRoot.removeAllViewsInLayout();

        remotePdfRoot.addView(remotePDFViewPager, android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Download errors only raise a toast, and the PDF container keeps its previous contents.
     */
    @Override
    public void onFailure(Exception e)
    {
        ToasterUtils.show("数据加载错误");
    }

    @Override
    public void setWebSettings()
    {
        WebSettings webSettings = wvContract.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//设置js可以直接打开窗口，如window.open()
        webSettings.setUseWideViewPort(true);
        // SINGLE_COLUMN together with the wide viewport and overview mode fits the receipt page to
        // the screen width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(false);
        // JavaScript is enabled, so scripts in the server HTML or URL can run, including opening
        // windows as allowed above.
        webSettings.setJavaScriptEnabled(true);

        webSettings.setAllowFileAccess(true); //设置可以访问文件
        webSettings.setBuiltInZoomControls(false); //不使用内置的缩放控件
        webSettings.setSupportZoom(false); //设置不支持缩放

        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensityDpi = metrics.densityDpi;
        Log.d("maomao", "densityDpi = " + mDensityDpi);
        // Default zoom is chosen by exact density: 240 and XHIGH or TV map to FAR, 160 to MEDIUM
        // and 120 to CLOSE. Any other value, for example 480, falls through to MEDIUM.
        if (mDensityDpi == 240) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensityDpi == 160) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensityDpi == 120) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if(mDensityDpi == DisplayMetrics.DENSITY_XHIGH){
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensityDpi == DisplayMetrics.DENSITY_TV) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }else{
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }

    }

    //邮件发送 = dzyj
    @Override
    public void setSend(String string)
    {
        // Only the code "dzyj" (email) triggers an action; any other value does nothing, and a
        // null string would throw here.
        if (string.equals("dzyj")){
            TenantLandCodeEmailDialog dialog=new TenantLandCodeEmailDialog(JzTenantDepositeReceiptActivity.this,receiptId);
            dialog.show(getSupportFragmentManager(), "TenantLandCodeEmailDialog");
        }
    }
}
