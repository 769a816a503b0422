/*
 * A bottom dialog for a user's avatar image with five actions: pick from the gallery, take a
 * photo, run ConnIntegrateUtils.restore, preview the current image, or cancel. The gallery and
 * camera actions first request storage or camera permission. An explanatory popup shows while a
 * permission is missing. Next they check the image quota with YjwTools.getCompanyUse, pick a file
 * path from the chosen LocalMedia and call uploadIdImg. uploadIdImg gets an upload path from
 * getToken, uploads the file through OssUtils, then posts a CallBackBean. Callers set userId,
 * currUserHead and the shuaxin listener before these actions run.
 */
package com.velvorio.module_all.dialog;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velvorio.BaseActivity;
import com.velvorio.R;
import com.velvorio.listeners.UpLoadImageListener;
import com.velvorio.module_zz.business.landlord.bean.CallBackBean;
import com.velvorio.module_zz.business.landlord.bean.ImgBackMsgBean;
import com.velvorio.tools.ConnIntegrateUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ImageSelectUtils;
import com.velvorio.tools.MdUtils;
import com.velvorio.tools.OssUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.tools.YjwTools;
import com.velvorio.view.CustomBottomDialog;
import com.velvorio.view.PermissionDescPop;
import com.google.gson.Gson;
import com.huawei.hms.framework.common.ContextCompat;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.util.ArrayList;
import java.util.List;

public class UploadImgDialog extends CustomBottomDialog{
    private TextView paizhao;
    private TextView shangchuan;
    private TextView quxiao;
    private TextView huifu;
    private TextView datu;
    /**
     * Called after a successful restore and after a successful upload callback, so it must be set
     * through setShuaxin before either action is used.
     */
    public shuaxin shuaxin;
    /**
     * Created only when a permission is missing, and kept in a field so both permission callbacks
     * can dismiss it; isShow guards against dismissing a popup left from an earlier click.
     */
    PermissionDescPop permissionDescPop;

    /**
     * Sent as both id and userId in the CallBackBean; stays an empty string if setUserId is never
     * called.
     */
    String userId = "";

    /**
     * The image shown by the preview action; while it is empty the preview is refused with a
     * toast.
     */
    private String currUserHead = ""; //编辑用户头像

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCurrUserHead(String currUserHead) {
        this.currUserHead = currUserHead;
    }

    @Override
    public void bindView(View view) {
        shangchuan=(TextView)view.findViewById(R.id.shangchuan);
        paizhao=(TextView)view.findViewById(R.id.paizhao);
        quxiao=(TextView)view.findViewById(R.id.quxiao);
        huifu=(TextView)view.findViewById(R.id.huifu);
        datu=(TextView)view.findViewById(R.id.datu);
        shangchuan.setOnClickListener(v -> {
            // HMS ContextCompat returns a boolean here, false meaning not granted, so the popup
            // appears when either storage permission is missing.
            if(!ContextCompat.checkSelfPermission(mActivity,Manifest.permission.READ_EXTERNAL_STORAGE)
                    ||  !ContextCompat.checkSelfPermission(mActivity,Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                permissionDescPop = new PermissionDescPop(mActivity,2);
                new XPopup.Builder(mActivity).isCenterHorizontal(true).asCustom(permissionDescPop).show();
            }
            // The request runs whether or not the popup was shown; when both permissions are
            // already granted it goes straight to onAllPermissionOk.
            SoulPermission.getInstance().checkAndRequestPermissions(
                    Permissions.build(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] allPermissions) {
                            if(permissionDescPop != null && permissionDescPop.isShow()){
                                permissionDescPop.dismiss();
                            }
                            // At most one image can be chosen.
                            ImageSelectUtils.selectImages2(getActivity(), 1, null, new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> result) {
                                    // The quota check receives the number of selected images and
                                    // the key surplusImageNum, and the upload goes ahead only when
                                    // isCompanyUse is true.
                                    YjwTools.getCompanyUse(getActivity(), result.size(), "surplusImageNum", num -> {
                                        if (num.isCompanyUse()) {//可使用
                                            // Only the first item is used, which with a limit of
                                            // one is the whole selection.
                                            LocalMedia localMedia = result.get(0);
                                            String imgPath = "";
                                            // A cropped but uncompressed image uses the crop path,
                                            // any compressed image uses the compressed path, and
                                            // otherwise the real path is used; for example, cut
                                            // true and compressed true gives the compressed path.
                                            if(localMedia.isCut() && !localMedia.isCompressed()){ // 裁剪（未压缩）
                                                imgPath = localMedia.getCutPath();
                                            }else if(localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())){ //开启压缩  或  开启裁剪并且开启压缩
                                                imgPath = localMedia.getCompressPath();
                                            }else{
                                                imgPath = localMedia.getRealPath();
                                            }
                                            uploadIdImg(imgPath,userId);
                                        } else {//余量不足
                                            // Quota exhausted: shows a type 31 dialog with a no-op
                                            // listener and a message built from getCompanyNum.
                                            TenantDialogTwo atDialog = new TenantDialogTwo(31, (type, flag) -> {}, YjwTools.getMseContent("surplusImageNum", num.getCompanyNum()), "余量提示");
                                            atDialog.show(getChildFragmentManager(), "CommitAllowingStateLoss");
                                        }
                                    });
                                }
                                @Override
                                public void onCancel() {}
                            });
                        }

                        @Override
                        public void onPermissionDenied(Permission[] refusedPermissions) {
                            if(permissionDescPop != null && permissionDescPop.isShow()){
                                permissionDescPop.dismiss();
                            }
                            ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                        }
                    });

        });
        // Same flow as the gallery action, but it needs only CAMERA permission and uses popup type
        // 3.
        paizhao.setOnClickListener(v -> {
            if(!ContextCompat.checkSelfPermission(mActivity,Manifest.permission.CAMERA)){
                permissionDescPop = new PermissionDescPop(mActivity,3);
                new XPopup.Builder(mActivity).isCenterHorizontal(true).asCustom(permissionDescPop).show();
            }
            SoulPermission.getInstance().checkAndRequestPermissions(
                    Permissions.build(Manifest.permission.CAMERA),
                    new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] allPermissions) {
                            if(permissionDescPop != null && permissionDescPop.isShow()){
                                permissionDescPop.dismiss();
                            }
                            ImageSelectUtils.takeImage(getActivity(), null, new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> result) {
                                    // Same quota check and path choice as the gallery branch.
                                    YjwTools.getCompanyUse(getActivity(), result.size(), "surplusImageNum", num -> {
                                        if (num.isCompanyUse()) {//可使用
                                            LocalMedia localMedia = result.get(0);
                                            String imgPath = "";
                                            if(localMedia.isCut() && !localMedia.isCompressed()){ // 裁剪（未压缩）
                                                imgPath = localMedia.getCutPath();
                                            }else if(localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())){ //开启压缩  或  开启裁剪并且开启压缩
                                                imgPath = localMedia.getCompressPath();
                                            }else{
                                                imgPath = localMedia.getRealPath();
                                            }
                                            uploadIdImg(imgPath, userId);
                                        } else {//余量不足
                                            TenantDialogTwo atDialog = new TenantDialogTwo(31, (type, flag) -> {}, YjwTools.getMseContent("surplusImageNum", num.getCompanyNum()), "余量提示");
                                            atDialog.show(getChildFragmentManager(), "CommitAllowingStateLoss");
                                        }
                                    });
                                }
                                @Override
                                public void onCancel() {
                                }
                            });
                        }

                        @Override
                        public void onPermissionDenied(Permission[] refusedPermissions) {
                            if(permissionDescPop != null && permissionDescPop.isShow()){
                                permissionDescPop.dismiss();
                            }
                            ToasterUtils.show("您拒绝了相关权限的使用，无法进行该操作");
                        }
                    });

        });
        // On success it notifies shuaxin and closes the dialog; the before and finish callbacks do
        // nothing.
        huifu.setOnClickListener(v -> {
            ConnIntegrateUtils.getInstance().restore(getContext(), data -> {
                shuaxin.sx();
                dismiss();
            },()->{

            },()->{

            });
        });
        datu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(currUserHead)){
                    ToasterUtils.show("请先上传头像");
                    return;
                }
                // Wraps currUserHead in a one-item list typed as JPEG so the preview can open at
                // index 0.
                List<LocalMedia> mediaList = new ArrayList<>();

                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(currUserHead);
                localMedia.setMimeType("image/jpeg");
                mediaList.add(localMedia);

                MdUtils.getInstance().openPreviewPhoto(getContext(),0,mediaList);
            }
        });
        quxiao.setOnClickListener(v -> {
            dismiss();
        });
    }

    public void setShuaxin(shuaxin sx) {
        shuaxin = sx;
    }

    /**
     * Runs getToken first; the response must parse to a code of "200", otherwise its message is
     * shown as a toast. Its getData().getFilePath() becomes the upload target for imgPath, with a
     * progress dialog shown in onBefore and removed in onFinish.
     */
    public void uploadIdImg(String imgPath, String userId){
        ConnIntegrateUtils.getInstance().getToken(getActivity(), data -> {
            ImgBackMsgBean bean = GsonUtils.parseFromJson(data, ImgBackMsgBean.class);
            if(!bean.getCode().equals("200")){
                ToasterUtils.show(bean.getMessage());
                return;
            }
            // The hosting activity must be a BaseActivity or this cast throws.
            OssUtils.upLoadImage((BaseActivity) getActivity(), bean.getData().getFilePath(), imgPath, new UpLoadImageListener() {
                @Override
                public void onFinish() {
                    removeProgressDialog();
                }
                @Override
                public void onBefore() {
                    showProgressDialog();
                }
                @Override
                public void onSucceess(String s) {
                    // Fixed values fileType 7, main 2 and serialNum 1; both id and userId take the
                    // userId argument, and url is the upload result.
                    CallBackBean callBackBean = new CallBackBean();
                    callBackBean.setFileType(7);
                    callBackBean.setUrl(s);
                    callBackBean.setId(userId);
                    callBackBean.setUserId(userId);
                    callBackBean.setMain(2);
                    callBackBean.setSerialNum(1);

                    // The request's own before and finish callbacks show and remove the progress
                    // dialog, and only a successful reply notifies shuaxin.
                    ConnIntegrateUtils.getInstance().callBack(getActivity(), new Gson().toJson(callBackBean), data -> {
                        shuaxin.sx();
                    },() ->{
                        showProgressDialog();
                    },()->{
                        removeProgressDialog();
                    });
                    // Runs as soon as callBack is issued, not when it replies, so shuaxin.sx may
                    // run after the dialog has closed.
                    dismiss();

                }
                @Override
                public void onFailed() {

                }
            });
        }, new ConnIntegrateUtils.Before() {
            @Override
            public void befor() {

            }
        }, new ConnIntegrateUtils.Finisheds() {
            @Override
            public void finish() {

            }
        });

    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_upload_img;
    }

    /**
     * Has a single method, sx, which the dialog calls after a restore or an upload callback
     * succeeds.
     */
    public interface shuaxin {
        void sx();
    }
}
