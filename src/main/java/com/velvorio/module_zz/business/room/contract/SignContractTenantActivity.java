/*
 * Provides a landscape signing pad for a contract. Confirm saves the drawing as a PNG after
 * storage permissions are granted, uploads it through OssUtils, and then posts the uploaded URL
 * with the contract id and type to the server. Each step is driven by SignEvent types sent over
 * EventBus to getSignEvent: 8 (file saved) starts the upload, 1 and 4 show and hide progress, 2
 * reports failure, and 3 carries the URL on to the server call. When the server answers with code
 * "200", the activity finishes with RESULT_OK and the URL in the "path" extra. The activity is
 * registered with EventBus in initView and unregistered in onDestroy, so events are received only
 * in between.
 */
package com.velvorio.module_zz.business.room.contract;

import android.Manifest;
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
import com.velvorio.module_zz.business.room.contract.model.NormalContractSignDTO;
import com.velvorio.module_zz.model.CommonWorkResult;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.net.callback.EventBusUtil;
import com.velvorio.net.callback.LoggerUtil;
import com.velvorio.tools.FileUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.OssUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.SignatureView;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description： 合同签名页
 */
public class SignContractTenantActivity extends BaseActivity implements View.OnClickListener {

    private RoundTextView rtCancel;
    private RoundTextView rtClear;
    private RoundTextView rtConfirm;
    private SignatureView signature;
    private TextView textHint;

    /**
     * Destination path passed to OssUtils as the upload target, taken from the launching intent.
     */
    private String uploadPath;               // 存储图片路径
    private String contractId;               // 合同ID
    /**
     * Sent to the server unchanged alongside contractId when the signature is recorded.
     */
    private String type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Orientation is set before super.onCreate so that it is already in place when base-class
        // setup runs there.
        setFinalOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);             // 设置横屏
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        uploadPath = getIntent().getStringExtra("uploadPath");
        contractId = getIntent().getStringExtra("contractId");
        type = getIntent().getStringExtra("type");
        textHint = findViewById(R.id.text_hint);
        signature = findViewById(R.id.signature);
        rtCancel = findViewById(R.id.rt_cancel);
        rtClear = findViewById(R.id.rt_clear);
        rtConfirm = findViewById(R.id.rt_confirm);
        signature.setPaintColor(Color.BLACK);
        signature.setPaintWidth(10);
        signature.setCanvasColor(Color.TRANSPARENT);
        setOnclickListeners(this, rtCancel, rtClear, rtConfirm);
        // The hint is hidden as soon as something is drawn and shown again after the pad is
        // cleared.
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
        // Registration must come before Confirm can post type 8. Otherwise the saved file would
        // never be uploaded.
        EventBusUtil.eventBusRegister(this);
    }

    @Override
    protected void onDestroy() {
        EventBusUtil.eventBusUnRegister(this);
        super.onDestroy();
    }

    /**
     * 上传签名图片
     *
     * @param path
     */
    public void uploadImg(String path) {
        // Each upload callback is reposted as a SignEvent rather than handled here, so the UI work
        // runs in getSignEvent on the main thread whichever thread the callback comes from.
        OssUtils.upLoadImage(this, uploadPath, path, new UpLoadImageListener() {
            @Override
            public void onFinish() {
                EventBus.getDefault().post(new SignEvent(4));
            }

            @Override
            public void onBefore() {
                EventBus.getDefault().post(new SignEvent(1));
            }

            @Override
            public void onSucceess(String url) {
                EventBus.getDefault().post(new SignEvent(3, url));
            }

            @Override
            public void onFailed() {
                EventBus.getDefault().post(new SignEvent(2));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSignEvent(SignEvent event) {
        if (event.getType() == 7) {
            ToasterUtils.show("生成图片出错");
        } else if (event.getType() == 8) {
            uploadImg(event.getPath());
        } else if (event.getType() == 1) {
            showProgressDialog();
        } else if (event.getType() == 2) {
            ToasterUtils.show("上传图片失败");
        } else if (event.getType() == 3) {
            // A success event without a URL is ignored, leaving the user on the page with no
            // message.
            if (event.getPath() != null) {
                normalSignPictures(event.getPath());
            }
        } else if (event.getType() == 4) {
            removeProgressDialog();
        }
    }

    /**
     * 签订普通合同
     *
     * @param path
     */
    private void normalSignPictures(String path) {
        NormalContractSignDTO dto = new NormalContractSignDTO();
        dto.setContractId(contractId);
        dto.setType(type);
        dto.setUrl(path);

        // The DTO is serialized with Gson and sent as the POST body.
        HttpUtils.post(this,
                HttpUrlW.normalSignPictures(),
                new Gson().toJson(dto),
                new HttpCallBack() {
                    @Override
                    public void OnFailed() {
                        ToasterUtils.show("网络连接出错");
                    }

                    @Override
                    public void OnSucceess(String s) {
                        LoggerUtil.d("保存图片到合同 = " + s);
                        CommonWorkResult result = GsonUtils.parseFromJson(s, CommonWorkResult.class);
                        // A null result means the response could not be parsed into
                        // CommonWorkResult.
                        if (result == null) {
                            ToasterUtils.show("网络访问失败");
                            return;
                        }
                        // The server message is shown whatever the code is. Only "200" closes the
                        // page.
                        ToasterUtils.show(result.getMessage());
                        if ("200".equals(result.getCode())) {
                            Intent i = getIntent();
                            // The launching intent is reused as the result, with the uploaded URL
                            // added as "path".
                            i.putExtra("path", path);
                            setResult(RESULT_OK, i);
                            finish();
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
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rt_cancel) {
            finish();
        } else if (id == R.id.rt_clear) {
            signature.clear();
            // The paint color, width and canvas color from initView are set again, so the pad is
            // configured the same way after clearing.
            signature.setPaintColor(Color.BLACK);
            signature.setPaintWidth(10);
            signature.setCanvasColor(Color.TRANSPARENT);
        } else if (id == R.id.rt_confirm) {
            SoulPermission.getInstance()
                    .checkAndRequestPermissions(Permissions.build(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE),
                            new CheckRequestPermissionsListener() {
                                @Override
                                public void onAllPermissionOk(Permission[] allPermissions) {
                                    try {
                                        // The millisecond timestamp gives each save a new file
                                        // name of the form sign<millis>.png, so repeated confirms
                                        // do not reuse a name.
                                        String fileName = FileUtils.getFileDirPath(SignContractTenantActivity.this) +
                                                "sign" + System.currentTimeMillis() + ".png";
                                        if (signature.save(fileName)) {
                                            LoggerUtil.d("================== 文件路径 = " + fileName);
                                            // The upload is started through EventBus with type 8,
                                            // and getSignEvent passes the file path on to
                                            // uploadImg.
                                            EventBus.getDefault().post(new SignEvent(8, fileName));
                                        } else {
                                            ToasterUtils.show("保存失败");
                                        }
                                    } catch (IOException e) {
                                        // An IOException from saving is only printed, and the user
                                        // gets no message.
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onPermissionDenied(Permission[] refusedPermissions) {
                                    ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                                }
                            });
        }
    }

    @Override
    public int getLayoutResource() {
        // The layout must supply every view id looked up in initView.
        return R.layout.activity_sign_tenant;
    }
}
