/*
 * Collects a handwritten signature on a landscape screen, saves it as a PNG, uploads it and
 * returns the uploaded path to the caller as the activity result. Every stage runs through
 * SignEvent messages that the activity posts to the default EventBus and receives itself on the
 * main thread. The confirm button writes the file and posts type 8, getSignEvent then starts the
 * upload, and the upload listener posts types 1 to 4 back. The signType extra decides whether a
 * successful upload finishes at once or first goes through saveSign, which finishes only on server
 * code "200".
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

public class SignLandlordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Target folder passed to OssUtils.upLoadImage for the signature image; it is null when the
     * caller omits the "uploadPath" extra.
     */
    private String uploadPath;
    /**
     * The 0 here is overwritten in initView. Any value other than 1 or 2 makes a successful upload
     * neither finish the screen nor save.
     */
    private int signType = 0;//签名类型，1 直接返回上传路径 2 先提交保存再返回

    /**
     * Key of the record the signature is attached to; saveSign sends it as tableKeyId.
     */
    private String deliveryId;

    private TextView textHint;
    private SignatureView signature;
    private RoundTextView rtCancel;
    private RoundTextView rtClear;
    private RoundTextView rtConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set ahead of super.onCreate; keep this order so the orientation is in place before the
        // base class's creation steps run.
        setFinalOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // getIntExtra falls back to 1, so a caller that omits signType gets the
        // return-the-path-directly behaviour.
        deliveryId = getIntent().getStringExtra("deliveryId");
        uploadPath = getIntent().getStringExtra("uploadPath");
        signType = getIntent().getIntExtra("signType", 1);
        textHint = findViewById(R.id.text_hint);
        signature = findViewById(R.id.signature);
        rtCancel = findViewById(R.id.rt_cancel);
        rtClear = findViewById(R.id.rt_clear);
        rtConfirm = findViewById(R.id.rt_confirm);

        // The pen starts black at width 10 on the f5 colour resource.
        signature.setPaintColor(Color.BLACK);
        signature.setPaintWidth(10);
        signature.setCanvasColor(getResources().getColor(R.color.f5));
        setOnclickListeners(this, rtCancel, rtClear, rtConfirm);
        // The hint is hidden once the view reports a stroke and shown again after a clear, so it
        // appears only on an empty pad.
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

        // The guard matters because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops any late SignEvent from reaching a destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Uploads the local PNG to uploadPath and turns each listener callback into a SignEvent
     * instead of acting on it here. All UI work then happens in getSignEvent on the main thread,
     * whatever thread the listener runs on.
     */
    public void uploadImg(String filePath) {
        OssUtils.upLoadImage(SignLandlordActivity.this, uploadPath, filePath, new UpLoadImageListener() {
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
        // For a normal confirm the events arrive as 8 (start upload), 1 (dialog shown), then 3 or
        // 2, then 4 (dialog removed).
        if (signEvent.getType() == 7) {
            ToasterUtils.show("生成图片出错");
        } else if (signEvent.getType() == 8) {
            uploadImg(signEvent.getPath());
        } else if (signEvent.getType() == 1) {
            showProgressDialog();
        } else if (signEvent.getType() == 2) {
            ToasterUtils.show("上传图片失败");
        } else if (signEvent.getType() == 3) {
            // With type 1 a null path is ignored and the screen stays open; with type 2 the path
            // is first saved to the server.
            if (signType == 1) {
                if (signEvent.getPath() != null) {
                    // The launching intent is reused as the result data, so the caller gets back
                    // its own extras plus "path".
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
     * Records the uploaded path as an annex of deliveryId with business type 6. A non-"200" code
     * only shows the server's message and leaves the screen open.
     */
    private void saveSign(String path) {
        AddAnnexDTO dto = new AddAnnexDTO();
        dto.setAnnexPath(path);
        dto.setBusinessType(6);
        dto.setTableKeyId(deliveryId);

        // getSignEvent calls this only when signType is 2, so the request goes to the
        // receipt-autograph URL.
        HttpUtils.post(this, signType == 1 ? HttpUrl.saveDeliveryAutograph() : signType == 2 ? HttpUrlW.saveReceiptAutograph() : "", new Gson().toJson(dto), new HttpCallBack() {
            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String response) {
                Logger.d(response);
                CommonWorkResult commonWorkResult = GsonUtils.parseFromJson(response, CommonWorkResult.class);
                // A null parse result is treated as a failed request, and the server message is
                // not shown.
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
                // Before and Finished bracket the request with the same progress dialog the upload
                // used.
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
            // Clearing also resets the pen, and here the canvas becomes white, not the f5 colour
            // set in initView.
            case R.id.rt_clear:
                signature.clear();
                signature.setPaintColor(Color.BLACK);
                signature.setPaintWidth(10);
                signature.setCanvasColor(Color.WHITE);
                break;
            case R.id.rt_confirm:
                // Storage permissions are checked first; the file is written and the upload
                // started only from onAllPermissionOk.
                SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        try {
                            // The millisecond timestamp gives each confirm its own file, named
                            // sign<millis>.png under the app's file directory.
                            String path = FileUtils.getFileDirPath(SignLandlordActivity.this) + "sign" + System.currentTimeMillis() + ".png";
                            // A false return only shows a toast; an IOException is printed and the
                            // user sees nothing.
                            if (signature.save(path)) {
                                Logger.d("================== 文件路径 = " + path);
                                // Posting type 8 instead of calling uploadImg directly hands the
                                // upload start to the main-thread subscriber.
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
        // This screen uses the tenant layout, so every id looked up in initView must exist in that
        // layout.
        return R.layout.activity_sign_tenant;
    }
}
