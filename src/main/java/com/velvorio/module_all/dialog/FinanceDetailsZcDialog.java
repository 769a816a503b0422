/*
 * A dialog that lets a cashier mark one finance entry as paid out or received, or revert that
 * mark, with up to two transfer screenshots attached and, for expenses, a choice about immediate
 * payment. initView binds the views, registers on EventBus and runs initData, which sets the
 * labels from nature and cashier, starts the payment-setting requests for expenses and builds the
 * image adapters. Picked images upload through an EventBus loop: a type-5 event starts one upload
 * per image, and the upload callbacks post events back into setIdImage, which swaps each local
 * path for the returned URL. Saving posts the image paths first (financeAddImage) and then the
 * status (financeExamine), or opens the payment preview. The isOnDismiss flag tells a dismissal
 * that follows a finished server call apart from a user closing the dialog.
 */
package com.velvorio.module_all.dialog;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.CompanyUserListener;
import com.velvorio.listeners.TenantBillConfirmListener;
import com.velvorio.listeners.TenantDialogOneListener;
import com.velvorio.listeners.UpLoadImageListener;
import com.velvorio.module_all.adapter.BaseReclerAdapter;
import com.velvorio.module_all.adapter.GridImageAdapter;
import com.velvorio.module_all.adapter.GridImageUpdateOneAdapter;
import com.velvorio.module_all.event.CheckOutTenantVideoAndImageEvent;
import com.velvorio.module_all.listeners.FinanceDetailsZcDialogController;
import com.velvorio.module_zz.business.finance.FinancePaymentPreviewActivity;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.module_zz.model.CompanyUseNum;
import com.velvorio.module_zz.model.EventBusModel;
import com.velvorio.module_zz.model.FinanceImageDTO;
import com.velvorio.module_zz.model.FinanceImgVO;
import com.velvorio.module_zz.model.FinancePaymentSetDTO;
import com.velvorio.module_zz.model.FinancePaymentSetDTOModel;
import com.velvorio.module_zz.model.PaymentStatusDTO;
import com.velvorio.module_zz.model.PaymentStatusModel;
import com.velvorio.module_zz.model.TextColorPair;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.FullyGridLayoutManager;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ImageSelectUtils;
import com.velvorio.tools.MdUtils;
import com.velvorio.tools.OssUtils;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.YjwTools;
import com.velvorio.view.CustomToBeDialog;
import com.flyco.roundview.RoundTextView;
import com.flyco.roundview.RoundViewDelegate;
import com.google.gson.Gson;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every bound button is routed to the single onClick below through setOnclickListeners, and the
 * EventBus subscription on setIdImage feeds upload progress back into this same instance.
 */
public class FinanceDetailsZcDialog extends CustomToBeDialog implements FinanceDetailsZcDialogController, View.OnClickListener{

    private Context context;
    private String financeId;
    /**
     * Chooses the wording: 0 gives the expense labels and triggers the payment-setting requests,
     * and any other value gives the income labels with no payment section logic.
     */
    private int nature;
    /**
     * When 1, the dialog opens in revert mode: the save button carries a revert label, the handler
     * and time rows are shown, and any saved images are displayed read-only.
     */
    private int cashier;
    private String cashierName;
    /**
     * checkOutImgUrl is handed to OssUtils as the upload target for each picked image. zcjePrice
     * is display text that may end in "元", which is stripped wherever it is used as a number.
     */
    private String checkOutImgUrl,zcjePrice;
    /**
     * Images already stored for the entry. They are shown only in revert mode, and each id must
     * parse as a long.
     */
    private List<FinanceImgVO> cashierImgs;

    private TextView titleTv;
    private TextView zcjeTitleTv,zcjePriceTv;
    private LinearLayout shrLl;
    private TextView shrTitleTv,shrTv;
    private LinearLayout zsTimeLl;
    private TextView zsTimeTitleTv,zsTimeTv;//转账时间
    private RoundTextView tgRt;//通过
    private RoundTextView bhRt;//驳回
    private LinearLayout dfLl;//打款
    private LinearLayout bdfLl;//不打款
    private ImageView bdfIv;
    private LinearLayout ljdfLl;//立即打款
    private ImageView ljdfIv;
    private LinearLayout scLl;
    private TextView scTv;
    private RecyclerView scRv;
    private RelativeLayout decLl;
    private TextView textDec;
    private ImageView ivSelect;
    private RoundTextView cancelRt;//取消
    private RoundTextView saveRt;//保存

    /**
     * The order matters because setStateListTextView treats index 0 as tgRt and index 1 as bhRt
     * when it picks which button to highlight.
     */
    private List<RoundTextView> shList;
    private boolean isShow = true;
    /**
     * The value sent to financeExamine. Both the toggle buttons and the save handler overwrite it,
     * and the save handler decides the final value from the save label.
     */
    private int status =1;//1 通过  0驳回
    /**
     * Limits how many images the picker may return for the editable adapter, which matches the
     * two-image note in the upload prompt.
     */
    private int maxSc = 2;
    private PaymentStatusDTO paymentStatusDTO = null;
    private FinancePaymentSetDTO financePaymentSetDTO = null;
    /**
     * Stays -1 until setDfLl runs, so income entries and expense entries with no forced or chosen
     * option keep -1 and take the direct examine path on save.
     */
    private int paymentStatusResult = -1;//0代表不打款 1代表立即打款
    /**
     * When true, onDismiss may upload pending images in revert mode. It is set false just before
     * each dismiss that follows a successful server call, so that dismissal passes straight to
     * super.onDismiss.
     */
    private boolean isOnDismiss = true;
    /**
     * The high and low payment limits parsed in initDfLl. 0 means no limit was set or the value
     * did not convert.
     */
    private int hightV = 0;
    private int lowV = 0;

    /**
     * Only stores the arguments. Views do not exist yet, so all UI work waits for initView.
     */
    public FinanceDetailsZcDialog(Context context, String financeId, int nature,int cashier,String cashierName,
                                  String checkOutImgUrl, String zcjePrice, List<FinanceImgVO> cashierImgs) {
        this.context = context;
        this.financeId = financeId;
        this.nature = nature;
        this.cashier = cashier;
        this.cashierName = cashierName;
        this.checkOutImgUrl = checkOutImgUrl;
        this.zcjePrice = zcjePrice;
        this.cashierImgs = cashierImgs;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_finance_details_zc;
    }

    @Override
    protected void initView(View mView) {
        titleTv = (TextView) mView.findViewById(R.id.title_tv);
        zcjeTitleTv = (TextView) mView.findViewById(R.id.zcje_title_tv);
        zcjePriceTv = (TextView) mView.findViewById(R.id.zcje_price_tv);
        shrLl = (LinearLayout) mView.findViewById(R.id.shr_ll);
        shrTitleTv = (TextView) mView.findViewById(R.id.shr_title_tv);
        shrTv = (TextView) mView.findViewById(R.id.shr_tv);
        zsTimeLl = (LinearLayout) mView.findViewById(R.id.zs_time_ll);
        zsTimeTitleTv = (TextView) mView.findViewById(R.id.zs_time_title_tv);
        zsTimeTv = (TextView) mView.findViewById(R.id.zs_time_tv);
        tgRt = (RoundTextView) mView.findViewById(R.id.tg_rt);
        bhRt = (RoundTextView) mView.findViewById(R.id.bh_rt);
        dfLl = (LinearLayout) mView.findViewById(R.id.df_ll);
        bdfLl = (LinearLayout) mView.findViewById(R.id.bdf_ll);
        bdfIv = (ImageView) mView.findViewById(R.id.bdf_iv);
        ljdfLl = (LinearLayout) mView.findViewById(R.id.ljdf_ll);
        ljdfIv = (ImageView) mView.findViewById(R.id.ljdf_iv);
        scLl = (LinearLayout) mView.findViewById(R.id.sc_ll);
        scTv = (TextView) mView.findViewById(R.id.sc_tv);
        scRv = (RecyclerView) mView.findViewById(R.id.sc_rv);
        decLl = (RelativeLayout) mView.findViewById(R.id.dec_ll);
        textDec = (TextView) mView.findViewById(R.id.text_dec);
        ivSelect = (ImageView) mView.findViewById(R.id.iv_select);
        cancelRt = (RoundTextView) mView.findViewById(R.id.cancel_rt);
        saveRt = (RoundTextView) mView.findViewById(R.id.save_rt);
        // The isRegistered check matters because EventBus throws if the same subscriber is
        // registered twice, which could happen if initView runs again on this instance.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // Runs after all findViewById calls, because initData and initAdapter write to these views
        // directly.
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops upload events from reaching a destroyed dialog whose views and
        // adapters are gone.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Sets the click routing, the description text and the toggle list, then applies the
     * nature/cashier wording before building the adapters. Only the expense branch calls
     * paymentStatus.
     */
    private void initData(){

        setOnclickListeners(this,tgRt,bhRt,ivSelect,cancelRt,saveRt,bdfLl,ljdfLl);
        textDec.setText(getContent());
        shList = new ArrayList<RoundTextView>();
        shList.add(tgRt);
        shList.add(bhRt);

        if(nature == 0){
            tgRt.setText("已支出");
            bhRt.setText("未支出");
            zcjeTitleTv.setText("支出金额：");
            shrTitleTv.setText("支出人：");
            zsTimeTitleTv.setText("支出时间：");
            // The save label set here is later read back by onClick and onDismiss to tell save
            // mode from revert mode, so changing these strings changes that logic.
            if(cashier == 1){
                saveRt.setText("还原为未支出");
                shrLl.setVisibility(View.VISIBLE);
                zsTimeLl.setVisibility(View.VISIBLE);
            }else{
                saveRt.setText("保存");
                shrLl.setVisibility(View.GONE);
                zsTimeLl.setVisibility(View.GONE);
            }
            scTv.setText(getContentSc("上传支出款转出截图"));
            // Starts the request chain paymentStatus, then financePaymentInfo, then initDfLl. It
            // runs asynchronously, so the payment section settles after the dialog is already
            // shown.
            paymentStatus();
        }else{
            tgRt.setText("已收入");
            bhRt.setText("未收入");
            zcjeTitleTv.setText("收入金额：");
            shrTitleTv.setText("收入人：");
            zsTimeTitleTv.setText("收入时间：");
            if(cashier == 1){
                saveRt.setText("还原为未收入");
                shrLl.setVisibility(View.VISIBLE);
                zsTimeLl.setVisibility(View.VISIBLE);
            }else{
                saveRt.setText("保存");
                shrLl.setVisibility(View.GONE);
                zsTimeLl.setVisibility(View.GONE);
            }
            scTv.setText(getContentSc("上传收入款转出截图"));
        }
        // Shows the stored handler name, or falls back to the "userName" preference when the name
        // is null or empty.
        if(!TextUtils.isEmpty(cashierName)){
            shrTv.setText(cashierName);
        }else{
            shrTv.setText(PreferencesUtils.getString(context,"userName"));
        }

        // The displayed time is always the current date at the moment the dialog is built,
        // formatted by getTime, not a time carried by the entry.
        Calendar calendar = Calendar.getInstance();
        zsTimeTv.setText(getTime(calendar.getTime()));
        zcjePriceTv.setText(zcjePrice);
        initAdapter();

    }

    private FullyGridLayoutManager manager;
    private GridImageAdapter adapterSc;
    private GridImageUpdateOneAdapter adapterScOne;
    /**
     * Builds both adapters but attaches only one. adapterSc is always created, so the save and
     * dismiss code can read its data even when the read-only adapter is on screen.
     */
    private void initAdapter(){
        manager = new FullyGridLayoutManager(getContext(), 3, FullyGridLayoutManager.VERTICAL, false);
        scRv.setLayoutManager(manager);
        adapterScOne = new GridImageUpdateOneAdapter(new ArrayList<LocalMedia>(),context,R.layout.gv_filter_image);
        adapterScOne.setOnItemClickListener(cnClickListener);
        adapterSc = new GridImageAdapter(getContext(), scClickListener,R.layout.gv_filter_image);
        adapterSc.setSelectMax(maxSc);
        adapterSc.setOnItemClickListener(onItemScClickListener);

        // Saved images are shown read-only only in revert mode with a non-empty cashierImgs.
        // Otherwise the editable adapter with its add button is used. In the read-only case
        // adapterSc stays empty, so save skips the image upload.
        if(cashier == 1){
            if(cashierImgs != null && cashierImgs.size() > 0){
                List<LocalMedia> listOne = new ArrayList<LocalMedia>();
                listOne.clear();
                for (int i = 0; i < cashierImgs.size(); i++){
                    LocalMedia media = new LocalMedia();
                    media.setPosition(i);
                    // Long.parseLong throws NumberFormatException if an id is null or not a
                    // decimal long, which would stop the dialog from building its list.
                    media.setId(Long.parseLong(cashierImgs.get(i).getId()));
                    media.setPath(cashierImgs.get(i).getImgUrl());
                    listOne.add(media);
                }
                adapterScOne.setData(listOne);
                scRv.setAdapter(adapterScOne);
            }else{
                scRv.setAdapter(adapterSc);
            }

        }else{
            scRv.setAdapter(adapterSc);
        }

    }


    /**
     * Opens a preview only when the list is non-empty and the tapped entry's mime type resolves to
     * 1. Taps on any other type do nothing.
     */
    OnItemClickListener onItemScClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            List<LocalMedia> selectList = adapterSc.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                int pictureType = PictureMimeType.getMimeType(media.getMimeType());
                if (pictureType == 1) {//图片
                    MdUtils.getInstance().openPreviewPhoto(mContext,position,selectList);
                }
            }
        }
    };

    /**
     * The same preview rule applied to the read-only list of saved images.
     */
    BaseReclerAdapter.OnItemClickListener<LocalMedia> cnClickListener = new BaseReclerAdapter.OnItemClickListener<LocalMedia>() {
        @Override
        public void onIemClick(int position, LocalMedia item) {
           List<LocalMedia> selectList = adapterScOne.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                int pictureType = PictureMimeType.getMimeType(media.getMimeType());
                if (pictureType == 1) {//图片
                    MdUtils.getInstance().openPreviewPhoto(mContext,position,selectList);
                }
            }
        }
    };

    /**
     * Runs when the add cell is tapped. It asks for camera and storage permissions together and
     * opens the album/camera chooser only if all three are granted.
     */
    private GridImageAdapter.onAddPicClickListener scClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            SoulPermission.getInstance().checkAndRequestPermissions(
                    Permissions.build(Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE),
                    new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] allPermissions) {
                            new CheckOutVideoAndImageDialog(getActivity(), new TenantBillConfirmListener() {
                                @Override
                                public void confirm(String msg) {
                                    // The chooser returns "相册" for the album. Any other reply is
                                    // treated as the camera.
                                    if(msg.equals("相册")){
                                        // The current list is passed in so existing picks stay
                                        // selected, and the picker's result replaces the whole
                                        // list rather than adding to it.
                                        ImageSelectUtils.selectImages(getActivity(), adapterSc.getSelectMax(), adapterSc.getData(), new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                // Checks the company's remaining image quota against
                                                // the number of picked images before keeping them.
                                                // If the quota is refused, the picks are discarded
                                                // and a notice is shown.
                                                YjwTools.getCompanyUse(getActivity(), result.size(), "surplusImageNum", new CompanyUserListener() {
                                                    @Override
                                                    public void setCompanyUse(CompanyUseNum companyUse) {
                                                        if(companyUse.isCompanyUse()){
                                                            if(adapterSc != null){
                                                                // Replaces the whole adapter list with the picker
                                                                // result, so images that were uploaded and later
                                                                // deselected are dropped.
                                                                adapterSc.setList(result);
                                                                adapterSc.notifyDataSetChanged();
                                                            }
                                                            // A type-5 "sc" event makes setIdImage start one
                                                            // upload per image currently in adapterSc, including
                                                            // images already uploaded earlier.
                                                            EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5,"sc"));
                                                        }else{
                                                            new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                @Override
                                                                public void setOnClickDialogListener(int id, Boolean isPositive) {

                                                                }
                                                            },
                                                                    YjwTools.getMseContent("surplusImageNum",companyUse.getCompanyNum()),
                                                                    "余量提示").show(getChildFragmentManager(), "CommitAllowingStateLoss");
                                                        }
                                                    }
                                                });
                                            }
                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                                    }else {
                                        // Camera branch. It applies the same quota check and
                                        // upload trigger as the album branch.
                                        ImageSelectUtils.takeImage(getActivity(), adapterSc.getData(), new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                YjwTools.getCompanyUse(getActivity(), result.size(), "surplusImageNum", new CompanyUserListener() {
                                                    @Override
                                                    public void setCompanyUse(CompanyUseNum companyUse) {
                                                        if(companyUse.isCompanyUse()){
                                                            if(adapterSc != null){
                                                                adapterSc.setList(result);
                                                                adapterSc.notifyDataSetChanged();
                                                            }
                                                            EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(5,"sc"));
                                                        }else{
                                                            new TenantDialogTwo(31, new TenantDialogOneListener() {
                                                                @Override
                                                                public void setOnClickDialogListener(int id, Boolean isPositive) {

                                                                }
                                                            },
                                                                    YjwTools.getMseContent("surplusImageNum",companyUse.getCompanyNum()),
                                                                    "余量提示").show(getChildFragmentManager(), "CommitAllowingStateLoss");
                                                        }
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

                        @Override
                        public void onPermissionDenied(Permission[] refusedPermissions) {
                            ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                        }
                    });
        }
    };



    @Override
    public void onClick(View view) {

        // Dispatches on view id. The tg/bh cases only change the highlight and status, because the
        // request is sent from the save case.
        switch (view.getId()){
            case R.id.cancel_rt:
                dismiss();
                break;
            case R.id.save_rt:
//                保存 1 表示 收入或支出  0是 还原为未收入 或者还原为未支出
                if(saveRt.getText().toString().equals("保存")){
                    status = 1;
                }else{
                    status = 0;
                }
                if(status == 0){
                    Logger.d("========== 你的数据 " + PreferencesUtils.getString(mContext,"userType"));
                    // A revert is allowed only when the stored userType is "2" or "3". Any other
                    // value, including a missing one, shows the auth tip and stops.
                    if("2".equals(PreferencesUtils.getString(mContext,"userType")) || "3".equals(PreferencesUtils.getString(mContext,"userType"))) {
                    }else{
                        ToasterUtils.show(getString(R.string.auth_tip));
                        return;
                    }
                }
                // When editable images exist, they are uploaded first and financeExamine runs from
                // the upload callback. In that case the payment preview branch below is not
                // reached, whatever paymentStatusResult is.
                if(adapterSc.getData() != null && adapterSc.getData().size() > 0){
                    List<String> idList = new ArrayList<String>();
                    for(int j=0; j<adapterSc.getData().size(); j++){
                        // Sends each entry's current path. setIdImage replaces it with the
                        // uploaded URL when an upload succeeds.
                        idList.add((adapterSc.getData().get(j)).getPath());
                    }
                    FinanceImageDTO financeImageDTO = new FinanceImageDTO();
                    financeImageDTO.setFinanceId(financeId);
                    financeImageDTO.setImgType(1);
                    if(idList.size() > 0){
                        financeImageDTO.setImgs(idList);
                        // "click" makes financeAddImage continue to financeExamine on success
                        // instead of dismissing.
                        financeAddImage(financeImageDTO,"click");
                    }
                }else{
                    // Values -1 and 0, and any revert, examine directly. Only 1 (immediate payment)
                    // on a save leaves the dialog for the payment preview page, passing the amount
                    // without its "元" suffix, for example "3000元" becomes "3000".
                    if(paymentStatusResult < 1 || status == 0){
                        financeExamine();
                    }else{
                        FinancePaymentPreviewActivity.start(getContext(),financeId,zcjePrice.replace("元",""));
                        dismiss();
                    }
                }
                break;
            case R.id.tg_rt://已收入 -- 传1给财务改变状态
                setStateListTextView(0);
                break;
            case R.id.bh_rt:// 未收入 - 0
                setStateListTextView(1);
                break;
            case R.id.iv_select:
                // Starting from isShow true with the full text already set, the first tap keeps
                // the full text and flips the icon, and the second tap shows the short text.
                if(isShow){
                    textDec.setText(getContent());
                    ivSelect.setImageResource(R.mipmap.tenant_deposit_choose_up);
                    isShow = false;
                }else {
                    textDec.setText(getContentT());
                    ivSelect.setImageResource(R.mipmap.tenant_deposit_choose_down);
                    isShow = true;
                }
                break;
            case R.id.bdf_ll:
                setDfLl(0);
                break;
            case R.id.ljdf_ll:
                setDfLl(1);
                break;
        }

    }

    /**
     * Selects one payment option by swapping the two check icons and records it in
     * paymentStatusResult. With 0 (no payment) the screenshot section is shown. With 1 it is
     * hidden and the long payment description is shown. Other codes change nothing.
     */
    private void setDfLl(int code){
        if(code == 0){//不打款
            bdfIv.setImageResource(R.mipmap.login_down);
            ljdfIv.setImageResource(R.mipmap.login_up);
            paymentStatusResult = 0;
            textDec.setText(getContent());
            scLl.setVisibility(View.VISIBLE);
        }else if(code == 1){//立即打款
            bdfIv.setImageResource(R.mipmap.login_up);
            ljdfIv.setImageResource(R.mipmap.login_down);
            paymentStatusResult = 1;
            textDec.setText(getContentNew());
            scLl.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the given title with a grey hint about the two-image limit, using TextStringUtils to
     * colour each part separately.
     */
    private SpannableStringBuilder getContentSc(String sdqw){

        SpannableStringBuilder spannableStringBuilder = TextStringUtils.getForegroundColorSpan(
                new TextColorPair(sdqw,"#00332C"),
                new TextColorPair("(如微信、支付宝、\n网银等的转账截图，最多上传2张)","#666666"));
        return spannableStringBuilder;
    }

    /**
     * The default description, which is also restored when the no-payment option is chosen.
     */
    private SpannableStringBuilder getContent(){
        SpannableStringBuilder spannableStringBuilder = TextStringUtils.getForegroundColorSpan(
                new TextColorPair("说明：","#5C6665"),
                new TextColorPair("这里的出纳的意思是出纳人员（或负责管钱的人）在查实这笔款项已经收入后点击这里，表示此笔钱已经实际收款，完成了这笔项目的最后一环。"
                        ,"#8A9997"));
        return spannableStringBuilder;
    }

    /**
     * The longer description used only when immediate payment is selected, explaining that the
     * company wallet pays the landlord's registered account.
     */
    private SpannableStringBuilder getContentNew(){
        SpannableStringBuilder spannableStringBuilder = TextStringUtils.getForegroundColorSpan(
                new TextColorPair("说明：","#5C6665"),
                new TextColorPair("这里的出纳的意思是出纳人员（或负责管钱的人）在查实这笔款项已经到账或支出后点击 这里，表示此笔钱已经实际付款，完成了这笔账目的最后一环。 当勾选立即代付本条的时候，本财务支出将会授权支付平台从公司钱包账户划扣本次应付的资金 到此房登记的房东的收款银行卡账户。当选择代付的时候，必须保证房东收款账户名和持卡人姓名正 确且一致，否则支付会失败。"
                        ,"#8A9997"));
        return spannableStringBuilder;
    }

    /**
     * The short form shown by the iv_select toggle.
     */
    private SpannableStringBuilder getContentT(){
        SpannableStringBuilder spannableStringBuilder = TextStringUtils.getForegroundColorSpan(
                new TextColorPair("说明：","#00332C"),
                new TextColorPair("这里的出纳的意思是出纳人","#8A9997"));
        return spannableStringBuilder;
    }

    @Override
    public void setStateListTextView(int index) {
//        1 表示 收入或支出  0是 还原为未收入 或者还原为未支出
        if(index == 0){
            status = 1;
        }else{
            status = 0;
        }
        for(int i=0;i<shList.size(); i++){
            shList.get(i).getDelegate().
                    setBackgroundColor(i==index?Color.parseColor("#3665C0"):Color.parseColor("#FFFFFF"));
            shList.get(i).setTextColor(i==index?Color.parseColor("#FFFFFF"):Color.parseColor("#526663"));
        }
    }

    @Override
    public void financeExamine() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("financeId",financeId,new boolean[0]);
        httpParams.put("status",status,new boolean[0]);
        httpParams.put("type",3,new boolean[0]);
        HttpUtils.get(context, HttpUrlW.financeExamine(), httpParams, new HttpCallBack(){

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("财务审核功能 = " + result);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(result,CommonWorkResult.class);
                ToasterUtils.show(commonWorkResult.getMessage());
                // The posted model carries the status so the listening screen can update the
                // entry. isOnDismiss is cleared first so onDismiss will not upload images again.
                if("200".equals(commonWorkResult.getCode())){
                    EventBus.getDefault().post(new EventBusModel("3","FinanceDetailsActivity",status));
                    Logger.d("=========== 你进来了几次啊000000 ");
                    isOnDismiss = false;
                    dismiss();
                }
            }

            @Override
            public void Before() {
                // The progress dialog is shown only when a host activity exists and is not
                // finishing, because this request can also start from the image-upload callback.
                if(getActivity() != null && !getActivity().isFinishing()){
                    showProgressDialog();
                }
            }

            @Override
            public void Finished() {
                removeProgressDialog();
            }
        });
    }

    /**
     * First step of the payment chain. It takes no parameters, and on a "200" code it parses the
     * data field as JSON again into PaymentStatusDTO. On any other code or a failure the chain
     * stops and the payment section is left untouched.
     */
    private void paymentStatus() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.get(getContext(), HttpUrlW.paymentStatus(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("代付功能启用或关闭 = " + result);
                PaymentStatusModel paymentStatusModel = GsonUtils.parseFromJson(result, PaymentStatusModel.class);
                if ("200".equals(paymentStatusModel.getCode())) {
                    paymentStatusDTO = GsonUtils.parseFromJson(paymentStatusModel.getData(), PaymentStatusDTO.class);
                    financePaymentInfo();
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
     * Loads the payment limits. initDfLl runs after any successful response, so a non-"200" code
     * leaves financePaymentSetDTO null and the limits are skipped.
     */
    private void financePaymentInfo() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.get(getContext(), HttpUrlW.financePaymentInfo(), httpParams, new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("获取财务偏好【代付设置】数据 = " + result);
                FinancePaymentSetDTOModel financePaymentSetDTOModel = GsonUtils.parseFromJson(result, FinancePaymentSetDTOModel.class);
                if ("200".equals(financePaymentSetDTOModel.getCode())) {
                    financePaymentSetDTO = financePaymentSetDTOModel.getData();
                }

                initDfLl();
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
     * The payment row is shown only when both paymentStatus and walletStatus are 1. Otherwise it
     * is hidden.
     */
    private void initDfLl(){
        if(paymentStatusDTO != null){
            if(paymentStatusDTO.getPaymentStatus() == 1 && paymentStatusDTO.getWalletStatus() == 1){//启用代付功能
                dfLl.setVisibility(View.VISIBLE);
                // With no limit settings, the row is visible but no option is preselected, so
                // paymentStatusResult stays -1 until the user taps one.
                if(financePaymentSetDTO != null){//限额
                    // A limit string whose flag before ":" is "1" counts as set. The number is taken after the
                    // ":", so "1:5000" gives 5000. Values that don't convert become 0, which
                    // counts as no limit.
                    if(financePaymentSetDTO.getHightValue().startsWith("1:")){//有限额
                         hightV = ConvertUtil.convertToInt(financePaymentSetDTO.getHightValue().substring(financePaymentSetDTO.getHightValue().indexOf(":")).replace(":", ""),0);
                    }
                    if(financePaymentSetDTO.getLowValue().startsWith("1:")){//有限额
                        lowV = ConvertUtil.convertToInt(financePaymentSetDTO.getLowValue().substring(financePaymentSetDTO.getLowValue().indexOf(":")).replace(":", ""),0);
                    }

                    // The amount is read as a decimal number after dropping "元". Text that does
                    // not convert becomes 0.
                    double mZcjePrice = ConvertUtil.convertToDouble(zcjePrice.replace("元",""),0);
                    // With no limits, both options stay tappable and "no payment" is preselected.
                    if(hightV == 0 && lowV == 0){
                        bdfLl.setEnabled(true);
                        ljdfLl.setEnabled(true);
                        setDfLl(0);
                    }else{
                        // Above a set high limit, immediate payment is forced and locked. Below the
                        // low limit, no payment is forced and locked. If both apply, the low-limit
                        // branch runs last and wins. Amounts inside the range leave the choice
                        // unset, so paymentStatusResult stays -1.
                        if(hightV > 0 && mZcjePrice > hightV){
                            // Worked case: with hightV 5000 and lowV 100, an amount of 6000 forces
                            // immediate payment, 50 forces no payment, and 3000 matches neither
                            // and leaves both options as they were.
                            bdfLl.setEnabled(false);
                            ljdfLl.setEnabled(false);
                            setDfLl(1);
                        }
                        if(mZcjePrice < lowV){
                            bdfLl.setEnabled(false);
                            ljdfLl.setEnabled(false);
                            setDfLl(0);
                        }
                    }
                }
            }else{
                // Hiding the row means the user cannot choose, so paymentStatusResult stays -1 and
                // save goes straight to financeExamine.
                dfLl.setVisibility(View.GONE);
            }
        }

    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        Logger.d("====== 你的dismiss ");
        if(!saveRt.getText().toString().equals("保存") && isOnDismiss){

            if(adapterSc.getData() != null && adapterSc.getData().size() > 0){
                int index = 0;
                List<String> idList = new ArrayList<String>();
                for(int j=0; j<adapterSc.getData().size(); j++){
                    idList.add(adapterSc.getData().get(j).getPath());
                    index++;
                }
                FinanceImageDTO financeImageDTO = new FinanceImageDTO();
                financeImageDTO.setFinanceId(financeId);
                financeImageDTO.setImgType(1);
                Logger.d("============= 你的参数  = " + index +" == " + adapterSc.getData().size());
                // index counts the loop passes, so it equals the list size whenever idList is
                // non-empty.
                if(idList.size() > 0 && index == adapterSc.getData().size()){
                    financeImageDTO.setImgs(idList);
                    financeAddImage(financeImageDTO,"dismiss");
                }
            }else{
                // When revert mode has no editable images, the dismissal goes through normally
                // with no request.
                super.onDismiss(dialog);
            }

        }else{
            super.onDismiss(dialog);
        }

    }

    @Override
    public void financeAddImage(FinanceImageDTO financeImageDTO, String from) {

        HttpUtils.post(getContext(), HttpUrlW.financeAddImage(), new Gson().toJson(financeImageDTO), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("添加图片 = " + result);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(result, CommonWorkResult.class);
                if ("200".equals(commonWorkResult.getCode())) {
                    // Any value other than "dismiss", such as "click" from the save button, chains
                    // into the status request.
                    if (!from.equals("dismiss")) {//不是 退出弹窗的时候上传
                        financeExamine();
                    } else {
                        // Clearing the flag before dismiss stops onDismiss from uploading the same
                        // images again and lets the dialog close.
                        isOnDismiss = false;
                        EventBus.getDefault().post(new EventBusModel("financeAddImage", "FinanceDetailsActivity"));
                        dismiss();
                    }
                } else {
                    ToasterUtils.show(commonWorkResult.getMessage());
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
    public String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Uploads one local file and reports back only through events: type 1 before, 2 on finish, 3
     * on success with the list index and URL, and 4 on failure. The index ties the returned URL to
     * its adapter entry.
     */
    private void uploadIdImg(int index, String from, String path){
        OssUtils.upLoadImage((BaseActivity) getActivity(), checkOutImgUrl, path, new UpLoadImageListener() {
            @Override
            public void onFinish() {
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(2));
            }

            @Override
            public void onBefore() {
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(1));
            }

            @Override
            public void onSucceess(String imageUrl) {
                Logger.d(imageUrl);
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(3, index, from, imageUrl));
            }

            @Override
            public void onFailed() {
                EventBus.getDefault().post(new CheckOutTenantVideoAndImageEvent(4));
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIdImage(CheckOutTenantVideoAndImageEvent event) {
        if (event.getType() == 1) {
            showProgressDialog();
        } else if (event.getType() == 2) {
            removeProgressDialog();
        } else if (event.getType() == 3) {

            if (event.getMsg().equals("sc")) {
                // Stores the remote URL in place of the local path and sets a JPEG mime type, so
                // the preview check still treats the entry as an image after upload.
                adapterSc.getData().get(event.getPosition()).setPath(event.getUrl());
                adapterSc.getData().get(event.getPosition()).setMimeType("image/jpeg");
            }

        } else if (event.getType() == 4) {
            ToasterUtils.show("上传图片失败");
        } else if (event.getType() == 5) {
            if (event.getMsg().equals("sc")) {
                if (adapterSc.getData() != null && adapterSc.getData().size() > 0) {
                    for (int i = 0; i < adapterSc.getData().size(); i++) {
                        // Uploads the compressed file when the picker compressed the image, and
                        // the original file path otherwise.
                        String cameraPath = "";
                        if (adapterSc.getData().get(i).isCompressed()) {
                            cameraPath = adapterSc.getData().get(i).getCompressPath();
                        } else {
                            cameraPath = adapterSc.getData().get(i).getRealPath();
                        }
                        // Entries with no usable file path are skipped, so their paths stay
                        // unchanged and are sent as they are on save.
                        if (cameraPath != null) {
                            this.uploadIdImg(i, "sc", cameraPath);
                        }
                    }
                }
            }

        }
    }

}
