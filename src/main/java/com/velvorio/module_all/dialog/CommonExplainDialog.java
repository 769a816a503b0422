/*
 * Base dialog that shows a title, an HTML-formatted body and one confirm button, with subclasses
 * supplying the texts through abstract getters. initView reads getTitle, getTitleColor,
 * getConfirmText and getContent when it binds the dialog_common_explain views, so a subclass must
 * have its data ready before the view is built. Pressing confirm first dismisses the dialog and
 * then passes getConfirmMSg's value to the ConfirmListener given to setConfirmListener, if one was
 * given. A nested global-layout listener and autoSplitText can rewrap the body into manual line
 * breaks measured against the text view's width.
 */
package com.velvorio.module_all.dialog;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.listeners.ConfirmListener;
import com.velvorio.tools.YjwTools;
import com.velvorio.view.CustomDialog;
import com.orhanobut.logger.Logger;

public abstract class CommonExplainDialog extends CustomDialog implements View.OnClickListener {
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvConfirm;
    private ConfirmListener confirmListener;

    public abstract String getContent();

    public abstract String getTitle();

    /**
     * Returns null by default, so initView falls back to the built-in label; override to show
     * other text.
     */
    public String getConfirmText() {
        return null;
    }

    /**
     * Null or empty keeps the layout's title colour; any other value must be a string
     * Color.parseColor accepts, such as "#FF0000", or it throws IllegalArgumentException.
     */
    public String getTitleColor() {
        return null;
    }

    /**
     * Evaluated when confirm is clicked, not when the view is built, so it can reflect state
     * changed while the dialog was open.
     */
    public abstract Object getConfirmMSg();

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    protected void initView(View v) {
        tvTitle = v.findViewById(R.id.tv_title);
        // getTitleColor is called twice, so an override should return the same value on each call.
        if (!TextUtils.isEmpty(getTitleColor())) {
            tvTitle.setTextColor(Color.parseColor(getTitleColor()));
        }
        tvTitle.setText(getTitle());
        tvContent = v.findViewById(R.id.tv_content);
        tvConfirm = v.findViewById(R.id.tv_confirm);
        tvConfirm.setText(TextUtils.isEmpty(getConfirmText()) ? "知道了":getConfirmText());
        tvConfirm.setOnClickListener(this);
        String content = getContent();
        Logger.d("initView: "+content);
        // The body is logged and then rendered as HTML through YjwTools rather than set as plain
        // text.
        YjwTools.getInstance().setTextHtml(tvContent, content);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_common_explain;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // The dialog is dismissed before the listener runs, so the listener sees it
                // already closing; confirmListener stays null until setConfirmListener is called.
                dismiss();
                if (confirmListener != null) {
                    confirmListener.confirm(getConfirmMSg());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Waits for a layout pass so tvContent has a real width to measure against, then swaps in the
     * rewrapped text.
     */
    private class OnTvGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        @Override
        public void onGlobalLayout() {
            String resultText = autoSplitText(tvContent);
            // An empty result leaves the listener attached for the next layout pass; otherwise it
            // is removed before setText so the relayout the new text causes does not run this
            // again.
            if (!TextUtils.isEmpty(resultText)) {
                tvContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                tvContent.setText(resultText);
            }
        }
    }

    /**
     * Inserts a newline wherever the next character would push a line past the view's width minus
     * its horizontal padding. Example: width 100px, each character 30px: characters 1 to 3 sum to
     * 90 and fit, the 4th makes 120, so a newline is appended, the width resets and cnt steps back
     * so the 4th character is measured again on the new line.
     */
    private String autoSplitText(final TextView tv) {
        final String rawText = tv.getText().toString(); // 原始文本
        final Paint tvPaint = tv.getPaint(); // paint，包含字体等信息
        final float tvWidth = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight(); // 控件可用宽度

        // 将原始文本按行拆分
        String[] rawTextLines = rawText.replaceAll("\r", "").split("\n");
        StringBuilder sbNewText = new StringBuilder();
        for (String rawTextLine : rawTextLines) {
            if (tvPaint.measureText(rawTextLine) <= tvWidth) {
                // 如果整行宽度在控件可用宽度之内，就不处理了
                sbNewText.append(rawTextLine);
            } else {
                // 如果整行宽度超过控件可用宽度，则按字符测量，在超过可用宽度的前一个字符处手动换行
                float lineWidth = 0;
                for (int cnt = 0; cnt != rawTextLine.length(); ++cnt) {
                    char ch = rawTextLine.charAt(cnt);
                    lineWidth += tvPaint.measureText(String.valueOf(ch));
                    if (lineWidth <= tvWidth) {
                        sbNewText.append(ch);
                    } else {
                        sbNewText.append("\n");
                        lineWidth = 0;
                        --cnt;
                    }
                }
            }
            // Each source line gets a trailing newline here, including the last one.
            sbNewText.append("\n");
        }

        //把结尾多余的\n去掉
        if (!rawText.endsWith("\n")) {
            // An empty raw text splits into one empty line, gets a single newline, and ends up as
            // an empty string after this removal.
            sbNewText.deleteCharAt(sbNewText.length() - 1);
        }
        return sbNewText.toString();
    }
}
