/*
 * Single-button dialog whose message and button text are set through setters before it is shown.
 * initView applies them once when the layout is built, so later setter calls do not change a
 * dialog already on screen.
 */
package com.velvorio.module_all.dialog;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.view.CustomDialog;

public class MsgDialog extends CustomDialog {

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvConfirm;
    private String btnMsg;
    private String titles;

    @Override
    protected void initView(View v) {
        tvTitle = v.findViewById(R.id.tv_title);
        tvContent = v.findViewById(R.id.tv_content);
        tvConfirm = v.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(v1 -> {
            dismiss();
        });
        // The message comes from titles, which both setTitle and setTitles write; null or empty
        // keeps the layout's text. On API 24 and up the HTML is parsed and flattened to a plain
        // string, which drops styling, while older versions keep the styled text.
        if (titles != null && !titles.equals("")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvContent.setText(Html.fromHtml(titles, Html.FROM_HTML_MODE_COMPACT).toString());
            } else {
                tvContent.setText(Html.fromHtml(titles));
            }
        }
        // A null or empty btnMsg keeps the button text from the layout.
        if (btnMsg != null && !btnMsg.equals("")) {
            tvConfirm.setText(btnMsg);
        }

    }

    public String getBtnMsg() {
        return btnMsg;
    }

    public void setBtnMsg(String btnMsg) {
        this.btnMsg = btnMsg;
    }

    public String getTitles() {
        return titles;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

    public void setTitle(String title) {
        this.titles = title;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_common_explain;
    }


}
