/*
 * Custom dialog showing a fixed layout whose only wired control is a close view that dismisses it.
 */
package com.velvorio.module_all.dialog;

import android.view.View;
import android.widget.ImageView;

import com.velvorio.R;
import com.velvorio.view.CustomDialog;

public class ImgDialog extends CustomDialog {


    public ImgDialog() {

    }


    private ImageView guanbi;

    @Override
    protected void initView(View view) {
        // findViewById returns null if the layout lacks this id, so the next line would throw.
        guanbi = view.findViewById(R.id.guanbi);
        guanbi.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_gsiyeji;
    }
}
