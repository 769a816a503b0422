/*
 * Scans an identity card or a bank card, taken by the camera view or picked as one image from the
 * album, with the Baidu OCR SDK, then broadcasts the recognised fields over EventBus and closes.
 * initView reads the intent extras mode and location, requests the OCR access token and registers
 * with EventBus. The album picker posts a ScanIdEvent with code 2, and freshCamera sends its path
 * to scanIdCard or scanBankCard according to mode. Whether location is empty picks between the
 * plain and the Landlord result events. onDestroy unregisters from EventBus and releases the HiAI
 * vision service that initHiAi connects.
 */
package com.velvorio.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.module_all.event.BankResultEvent;
import com.velvorio.module_all.event.BankResultLandlordEvent;
import com.velvorio.module_all.event.IdResultEvent;
import com.velvorio.module_all.event.IdResultLandlordEvent;
import com.velvorio.module_all.event.ScanIdEvent;
import com.velvorio.module_all.listeners.ScanIdActivityController;
import com.velvorio.tools.GlideEngine;
import com.velvorio.tools.YjwTools;
import com.velvorio.view.CameraSurfaceView;
import com.velvorio.view.CameraTopRectView;
import com.google.gson.Gson;
import com.huawei.hiai.vision.common.ConnectionCallback;
import com.huawei.hiai.vision.common.VisionBase;
import com.huawei.hiai.vision.internal.HwVisionManagerPlugin;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScanIdActivity extends BaseActivity implements ScanIdActivityController {
    /**
     * Set and cleared only by the HiAI connection callbacks; while it is true, initHiAi returns at
     * once.
     */
    private boolean connected = false;
    /**
     * Set in onDestroy so the disconnect callback can tell that the screen is being torn down.
     */
    private boolean isDestroyed = false;
    private OCR ocr;
    /**
     * 0 scans the front of an ID card and 1 scans a bank card; see initView for how other values
     * behave.
     */
    private int mode;
    private TextView tvModeDesc;
    private CameraSurfaceView mCameraSurfaceView;
    private ImageView button;
    private CameraTopRectView rectOnCamera;
    private boolean isClick = false;
    /**
     * Only whether it is empty matters: empty or absent posts IdResultEvent or BankResultEvent,
     * and any other value posts the Landlord variant.
     */
    private String location;
    @Override
    protected void initView() {
        ocr = OCR.getInstance(this);
        // Both token callbacks only log, so a failed token request shows the user nothing and the
        // screen stays usable.
        ocr.initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                Logger.d("onResult");
            }

            @Override
            public void onError(OCRError ocrError) {
                Logger.d("onError");
            }
        }, this);

        // Defaults to 0, so an intent without the extra scans an ID card.
        mode = getIntent().getIntExtra("mode",0);
        location = getIntent().getStringExtra("location");
        // Paired with the unregister in onDestroy; freshCamera receives ScanIdEvent on the main
        // thread.
        EventBus.getDefault().register(this);
        tvModeDesc = findViewById(R.id.tvModeDesc);
        mCameraSurfaceView = findViewById(R.id.cameraSurfaceView);
        rectOnCamera = findViewById(R.id.rectOnCamera);
        // The title tests mode==1 but the prompt below tests mode==0. With mode 2 the title asks
        // for an ID card, the prompt asks for a bank card, and freshCamera ignores code 2 events.
        mCameraSurfaceView.setTitle(mode==1?"请银行卡放入到方框中":"请将身份证放入到方框中");
        button = findViewById(R.id.takePic);
        tvModeDesc.setText("请对齐银行卡");
        if(mode==0) {
            rectOnCamera.setMode(mode);
            tvModeDesc.setText("请对齐身份证");
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                // takePicture runs only when isFastClick returns true, and any exception from the
                // camera closes the screen.
                if(YjwTools.getInstance().isFastClick()){
                    //防双击
                    try{
                        mCameraSurfaceView.takePicture();
                    }catch (Exception e){
                        e.printStackTrace();
                        finish();
                    }
                }
            }
        });
        findViewById(R.id.ivAlbum).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAlbum();
            }
        });
        findViewById(R.id.ivLight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flash is toggled from the camera view's own state, so no local flag can
                // drift out of step with it.
                if(mCameraSurfaceView.isOpenLight()){
                    mCameraSurfaceView.closeLight();
                }else{
                    mCameraSurfaceView.openLight();
                }
            }
        });
        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
    }


    /**
     * Code 1 refreshes the preview; code 2 carries an image path and starts recognition for mode 0
     * or 1. Any other code, or code 2 with another mode, only resets isClick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshCamera(ScanIdEvent event){
        isClick = false;
        if(event.getCode()==1){
            mCameraSurfaceView.freshCamera();
        }else if(event.getCode()==2){
            if(mode==0){
                scanIdCard(new File(event.getPath()));
            }else if(mode==1){
                scanBankCard(new File(event.getPath()));
            }
        }
    }

    @Override
    public void initHiAi() {
        if(connected){
            return;
        }
        // The connection is asynchronous: connected becomes true only in onServiceConnect, so a
        // second call made before that starts another init.
        VisionBase.init(this, new ConnectionCallback() {
            @Override
            public void onServiceConnect() {
                connected = true;
                Logger.d("onServiceConnect");
            }

            @Override
            public void onServiceDisconnect() {
                Logger.d("onServiceDisconnect");
                connected = false;
                if(isDestroyed){
                    return;
                }
            }
        });
    }
    @Override
    public void scanIdCard(File file) {
        // Both recognition callbacks remove this dialog.
        showProgressDialog();
        IDCardParams param = new IDCardParams();
        param.setImageFile(file);
        Logger.d("你的大小 = "+file.length());
        // Only the front side is recognised; name, number and address are read from it below.
        param.setIdCardSide("front");
        ocr.recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                removeProgressDialog();
                // A null result, like an error, returns without finish, so the camera screen stays
                // open for another try.
                if(result==null){
                    return;
                }
                Logger.d("recognizeIDCard onResult");
                // The event is posted only when all three fields are present, but the screen
                // closes whether or not anything was posted.
                if (result.getName() != null && result.getIdNumber() != null && result.getAddress() != null) {
                    if(TextUtils.isEmpty(location)) {
                        EventBus.getDefault().post(new IdResultEvent(result.getName().getWords(), result.getIdNumber().getWords(), result.getAddress().getWords()));
                    }else{
                        EventBus.getDefault().post(new IdResultLandlordEvent(result.getName().getWords(), result.getIdNumber().getWords(), result.getAddress().getWords()));
                    }
                }
                finish();
            }
            @Override
            public void onError(OCRError error) {
                removeProgressDialog();
                Logger.d(error.getMessage());
            }
        });
    }

    /**
     * Follows the same flow as scanIdCard for a bank card. The screen closes only when both bank
     * name and card number are non-empty; otherwise, as on error, it stays open.
     */
    public void scanBankCard(File file){
        showProgressDialog();
        BankCardParams param = new BankCardParams();
        param.setImageFile(file);
        ocr.recognizeBankCard(param, new OnResultListener<BankCardResult>() {
            @Override
            public void onResult(BankCardResult result) {
                removeProgressDialog();
                Logger.d(result.getBankName());
                Logger.d("recognizeBankCard onResult");
                if(TextUtils.isEmpty(result.getBankName())){
                    return;
                }
                if(TextUtils.isEmpty(result.getBankCardNumber())){
                    return;
                }
                if(TextUtils.isEmpty(location)) {
                    EventBus.getDefault().post(new BankResultEvent(result.getBankName(), result.getBankCardNumber()));
                }else{
                    EventBus.getDefault().post(new BankResultLandlordEvent(result.getBankName(), result.getBankCardNumber()));
                }
                finish();
            }

            @Override
            public void onError(OCRError error) {
                removeProgressDialog();
                Logger.d(error.getMessage());
            }
        });
    }

    /**
     * 开启相册选择
     */
    private void openAlbum() {
        // Opens the gallery for images only, with no camera entry and one selection allowed, and
        // compresses the choice. Its compressed path is posted as code 2 so freshCamera handles
        // it.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(false)
                .imageEngine(GlideEngine.createGlideEngine())// Main Glide Engine
                .maxSelectNum(1)
                .isCompress(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only the first entry is read, because maxSelectNum(1) allows a single
                        // selection.
                        LocalMedia localMedia = result.get(0);
                        EventBus.getDefault().post(new ScanIdEvent(2,localMedia.getCompressPath()));
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Set first so a disconnect callback that arrives during teardown sees it.
        isDestroyed = true;
        EventBus.getDefault().unregister(this);
        //释放
        try {
            // VisionBase.destroy runs only when the plugin instance exists; any exception is
            // printed and teardown still reaches super.onDestroy.
            if (HwVisionManagerPlugin.getInstance() != null) {
                VisionBase.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_scan_id;
    }
}
