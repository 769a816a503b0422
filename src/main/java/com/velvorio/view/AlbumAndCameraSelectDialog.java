/*
 * A bottom dialog with three choices: cancel, take a photo, or pick from the album. Camera and
 * album both open the PictureSelector image picker, which sends its result to the stored listener;
 * the album picker hides its camera entry, allows one image and turns compression on. The callback
 * then gets the tapped option as 0 cancel, 1 camera or 2 album. The dialog dismisses itself after
 * any of these clicks.
 */
package com.velvorio.view;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.tools.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

public class AlbumAndCameraSelectDialog extends CustomBottomDialog implements View.OnClickListener {
    private DialogInterface.OnClickListener callback;
    private OnResultCallbackListener<LocalMedia> listener;
    private TextView tvCancel;
    private TextView tvCamera;
    private TextView tvAlbum;

    /**
     * Either argument may be null: a null listener skips launching the picker and a null callback
     * skips the notification.
     */
    public AlbumAndCameraSelectDialog(DialogInterface.OnClickListener callback, OnResultCallbackListener<LocalMedia> listener) {
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public void bindView(View view) {
        view.findViewById(R.id.tvCancel).setOnClickListener(this);
        view.findViewById(R.id.tvCamera).setOnClickListener(this);
        view.findViewById(R.id.tvAlbum).setOnClickListener(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_album_camera_select;
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.tvCancel){
          if (callback!=null){
              callback.onClick(getDialog(),0);
          }
        }else if (v.getId()==R.id.tvCamera){
            if (listener!=null){
                // The picker is launched before the callback runs and before the dialog dismisses.
                PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine()).forResult(listener);
            }
            if (callback!=null){
                callback.onClick(getDialog(),1);
            }
        }else if (v.getId()==R.id.tvAlbum){
            if (listener!=null){
                    PictureSelector.create(this)
                      .openGallery(PictureMimeType.ofImage())
                      .isCamera(false)
                     .imageEngine(GlideEngine.createGlideEngine())
                     .maxSelectNum(1)
                     .isCompress(true)
                      .forResult(listener);
            }
            if (callback!=null){
                callback.onClick(getDialog(),2);
            }
        }
        // Runs for every click, including the cancel one.
        dismiss();
    }
}
