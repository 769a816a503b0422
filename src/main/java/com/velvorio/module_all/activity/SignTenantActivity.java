/*
 * Captures a signature in landscape, saves it as a timestamped PNG, uploads it and returns the
 * resulting path as the activity result. Each stage is passed through SignEvent messages on the
 * default EventBus, which this activity both posts and handles on the main thread. Confirming
 * writes the file and posts type 8, the handler starts the upload, and the upload listener reports
 * types 1 to 4. The signType extra decides whether success ends the screen immediately or first
 * calls saveSign. The bus registration made in initView has to be undone in onDestroy.
 */
package com.velvorio.module_all.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.UpLoadImageListener;
import com.velvorio.module_all.event.SignEvent;
import com.velvorio.module_zz.model.AddAnnexDTO;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.FileUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.OssUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.SignatureView;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignTenantActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Record key sent as tableKeyId when the signature is saved to the server.
     */
    private String deliveryId;
    /**
     * Filled in initView; 1 returns the uploaded path directly, 2 saves it on the server before
     * returning.
     */
    private int signType;

    /**
     * Upload destination handed to OssUtils; it is null if the launching intent lacks
     * "uploadPath".
     */
    private String uploadPath;
    private TextView textHint;
    private SignatureView signature;
    private RoundTextView rtCancel;
    private RoundTextView rtClear;
    private RoundTextView rtConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The orientation is set before super.onCreate so it is already fixed when the base
        // class's creation runs.
        setFinalOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        deliveryId = getIntent().getStringExtra("deliveryId");
        uploadPath = getIntent().getStringExtra("uploadPath");
        // A missing "signType" extra defaults to 1.
        signType = getIntent().getIntExtra("signType", 1);

        textHint = findViewById(R.id.text_hint);
        signature = findViewById(R.id.signature);
        rtCancel = findViewById(R.id.rt_cancel);
        rtClear = findViewById(R.id.rt_clear);
        rtConfirm = findViewById(R.id.rt_confirm);

        signature.setPaintColor(Color.BLACK);
        signature.setPaintWidth(10);
        // Black pen of width 10 on the f5 colour; the clear button restores exactly these
        // settings.
        signature.setCanvasColor(getResources().getColor(R.color.f5));
        setOnclickListeners(this, rtCancel, rtClear, rtConfirm);
        // The hint shows only while the pad is empty: it hides on the first stroke and returns
        // after a clear.
        signature.setSingnListener(new SignatureView.SingnListener() {
            @Override
            public void onSined() {
                textHint.setVisibility(View.GONE);
            }

            @Override
            public void onCleared() {
                textHint.setVisibility(View.VISIBLE);
            }
        });
        // Registering twice would make EventBus throw, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Here super.onDestroy runs before unregistering, so the activity stays subscribed until
        // the base teardown has finished.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Starts the upload and relays the listener's callbacks as SignEvents 4, 1, 3 and 2, so the
     * handler reacts on the main thread.
     */
    public void uploadImg(String filePath) {
        OssUtils.upLoadImage(SignTenantActivity.this, uploadPath, filePath, new UpLoadImageListener() {
            @Override
            public void onFinish() {
                EventBus.getDefault().post(new SignEvent(4));
            }

            @Override
            public void onBefore() {
                EventBus.getDefault().post(new SignEvent(1));
            }

            @Override
            public void onSucceess(String path) {
                EventBus.getDefault().post(new SignEvent(3, path));
            }

            @Override
            public void onFailed() {
                EventBus.getDefault().post(new SignEvent(2));
            }
        });
    }


    // 事件类型：7 生成失败，8 开始上传，1 上传前，2 上传失败，3 上传成功，4 上传结束
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSignEvent(SignEvent signEvent) {
        // A normal run sees 8, then 1, then 3 or 2, and finally 4.
        if (signEvent.getType() == 7) {
            ToasterUtils.show("生成图片出错");
        } else if (signEvent.getType() == 8) {
            uploadImg(signEvent.getPath());
        } else if (signEvent.getType() == 1) {
            showProgressDialog();
        } else if (signEvent.getType() == 2) {
            ToasterUtils.show("上传图片失败");
        } else if (signEvent.getType() == 3) {
            // For type 1 a null path leaves the screen open without a result; type 2 passes the
            // path on to saveSign.
            if (signType == 1) {
                if (signEvent.getPath() != null) {
                    // Reusing the launching intent means the result carries the caller's original
                    // extras along with "path".
                    Intent intent = getIntent();
                    intent.putExtra("path", signEvent.getPath());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            } else if (signType == 2) {
                saveSign(signEvent.getPath());
            }
        } else if (signEvent.getType() == 4) {
            removeProgressDialog();
        }
    }

    /**
     * Attaches the uploaded path to deliveryId as business type 6 and finishes with that path only
     * when the reply code is "200".
     */
    private void saveSign(String path) {
        AddAnnexDTO dto = new AddAnnexDTO();
        dto.setAnnexPath(path);
        dto.setBusinessType(6);
        dto.setTableKeyId(deliveryId);

        // Reached only with signType 2, so the receipt-autograph URL is the one used.
        HttpUtils.post(this, signType == 1 ? HttpUrl.saveDeliveryAutograph() : signType == 2 ? HttpUrlW.saveReceiptAutograph() : "", new Gson().toJson(dto), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String response) {
                Logger.d("签名图片url = " + response);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(response, CommonWorkResult.class);
                // If the response does not parse, a generic failure toast is shown and the server
                // message is skipped.
                if (commonWorkResult == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                ToasterUtils.show(commonWorkResult.getMessage());
                if ("200".equals(commonWorkResult.getCode())) {
                    Intent intent = getIntent();
                    intent.putExtra("path", path);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void Before() {
                // The same progress dialog as the upload is shown and removed around this request.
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
            case R.id.rt_cancel:
                finish();
                break;
            case R.id.rt_clear:
                // Clearing resets pen colour, width and the f5 canvas so the pad matches its state
                // after initView.
                signature.clear();
                signature.setPaintColor(Color.BLACK);
                signature.setPaintWidth(10);
                signature.setCanvasColor(getResources().getColor(R.color.f5));
                break;
            case R.id.rt_confirm:
                // The PNG is written only after both storage permissions are granted; a refusal
                // just shows a toast.
                SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        try {
                            String path = FileUtils.getFileDirPath(SignTenantActivity.this) + "sign" + System.currentTimeMillis() + ".png";
                            // save returning false shows a toast; an IOException is only printed,
                            // with no message to the user.
                            if (signature.save(path)) {
                                Logger.d("================== 文件路径 = " + path);
                                // The upload is started through a type-8 event rather than a
                                // direct call, so it begins in the main-thread handler.
                                EventBus.getDefault().post(new SignEvent(8, path));
                            } else {
                                ToasterUtils.show("保存失败");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                        ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                    }
                });
                break;
        }
    }

    @Override
    public int getLayoutResource() {
        // Returns the layout holding text_hint, signature and the three buttons looked up in
        // initView.
        return R.layout.activity_sign_tenant;
    }
}
